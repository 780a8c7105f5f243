/*
 * One column of a business view: its dictionary item, owning table, instance, sequence, flags and
 * required indicator. Setters take unsigned wrapper types while getters return plain long or int,
 * and getDDInfo supplies dictionary details for a given user.
 */
package com.drarirex.pt.e1.base.metadata.bsvw;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.jdedwards.base.util.UserLoginInfo;

public interface IBSVWColumn {
    int getBRequired();
    IBSVWColumnDDInfo getDDInfo(UserLoginInfo InstanceUserInfo);
    int getIFlags();
    long getIdInstance();
    int getNSeq();
    NID getSzDict();
    NID getSzTable();
    void setBRequired(int bRequired);
    void setIFlags(int iFlags);
    void setIdInstance(UnsignedInt idInstance);
    void setNSeq(UnsignedShort nSeq);
    void setSzDict(NID szDict);
    void setSzTable(NID szTable);
}
