/*
 * Wraps a generated ERPARAM behind IERParam, translating its enum-like fields to COPYWORD and
 * JdeEVDT and keeping a DataStructObject wrapper alongside the raw DSOBJ it carries.
 * Default-valued enums are stored as null in ERPARAM and turned back into the defaults on read, so
 * the generated object only holds values that differ from its own defaults.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class ERParamCbImpl implements IERParam, ICastorWrapper{

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(ERParamCbImpl.class.getName());

    private static final COPYWORD default_copyword;
    private static final JdeEVDT default_idType;

    private ERPARAM thisERParam;

    /**
     * Package-private wrapper over the DSOBJ stored in thisERParam, set along with it by
     * setFromObject or by the wrapping constructor.
     */
    DataStructObject fromObject;

    static {
        // The blank object's values are read once at class load and become the defaults that the
        // setters compare against.
        ERPARAM blankParam = new ERPARAM();
        default_copyword = COPYWORD.getEnumFromLabel(blankParam.getWCopyWord().toString());
        default_idType = JdeEVDT.getEnumFromLabel(blankParam.getIdType().toString());
    }

    public ERParamCbImpl() {
        thisERParam = new ERPARAM();
    }

    /**
     * The ERPARAM reference is adopted as is, and its DSOBJ is wrapped only when present, so
     * fromObject stays null for a parameter without one.
     */
    public ERParamCbImpl(ERPARAM castorObj) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new ERParamCbImpl(ERPARAM)", null, null, null);
        }

        thisERParam = castorObj;
        if (thisERParam.getDSOBJ() != null)
            fromObject =
                    DataStructObjectCbFactory.wrapDataStructObjectCBImpl(thisERParam.getDSOBJ());
    }

    public void setItemID(UnsignedInt itemId) {
        thisERParam.setIdItem(itemId.toLong());
    }

    public UnsignedInt getItemID() {
        return new UnsignedInt(thisERParam.getIdItem());
    }

    public void setEVDTTypeID(JdeEVDT evdtTypeId) {
        // For example, passing default_idType stores null, and getEVDTTypeID then sees null and
        // returns default_idType again; null input is treated the same way.
        if ((default_idType.equals(evdtTypeId)) || (evdtTypeId == null)) {
            thisERParam.setIdType(null);
        } else {
            thisERParam.setIdType(EVDT.fromValue(evdtTypeId.toString()));
        }
    }

    public JdeEVDT getEVDTTypeID() {
        if (null == thisERParam.getIdType()) {
            return default_idType;
        }
        return JdeEVDT.getEnumFromLabel(thisERParam.getIdType().toString());
    }

    public COPYWORD getCopyWord() {
        if (null == thisERParam.getWCopyWord()) {
            return default_copyword;
        }

        return COPYWORD.getEnumFromLabel(thisERParam.getWCopyWord().toString());
    }

    /**
     * Unlike setEVDTTypeID, a null copyWord is not mapped to the default: it fails the equals
     * check and then throws when toString is called on it.
     */
    public void setCopyWord(COPYWORD copyWord) {
        if (default_copyword.equals(copyWord)) {
            thisERParam.setWCopyWord(null);
        } else {
            CopyWord castorCopyWord = CopyWord.fromValue(copyWord.toString());

            thisERParam.setWCopyWord(castorCopyWord);
        }
    }

    public DataStructObject getFromObject() {
        return fromObject;
    }

    public void setFromObject(DataStructObject frmObj) {
        if (frmObj == null) {
            throw new IllegalArgumentException("frmObj cannot be null");
        }

        // frmObj must implement ICastorWrapper with a DSOBJ inside, otherwise the casts throw
        // ClassCastException; both the raw DSOBJ and the wrapper are kept, so the generated object
        // and getFromObject agree.
        DSOBJ castorDSOBJ = (DSOBJ) ((ICastorWrapper) frmObj).getCastorObject();
        thisERParam.setDSOBJ(castorDSOBJ);
        fromObject = frmObj;
    }
    
    @Override
    public Object getCastorObject() {
        return thisERParam;
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("IERParam", this);
    }

}
