/*
 * Wraps a generated DSItem that maps a "from" data structure object to a "to" one, together with a
 * copy word, data item, dictionary id, page, display sequence, prompt id and item id. The
 * constructor first makes sure that both the from and the to containers exist, each holding a
 * DSOBJ. It then wraps each one, so the setters can always write into a container. Several numeric
 * setters write their value and then delete the element when the value is zero.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DsObjFrom;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DsObjTo;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord;

public class DSItemCbImpl implements IDSItem, ICastorWrapper
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(DSItemCbImpl.class.getName());
    private DSItem thisCastorObj;

    /**
     * These wrappers are cached and kept in step with the DSOBJ inside the matching container by
     * the setters.
     */
    private DataStructObject dsoFrom;
    private DataStructObject dsoTo;
    public DSItemCbImpl()
    {
        this(new DSItem());
    }
    public DSItemCbImpl(DSItem castorObject)
    {
        thisCastorObj = castorObject;
        // A missing container is created with an empty DSOBJ. This applies both to a new DSItem
        // and to a parsed one that lacks the element.
        if(null ==thisCastorObj.getDsObjFrom()){
        	DsObjFrom dsFrom = new DsObjFrom();
        	dsFrom.setDSOBJ(new DSOBJ());
        	thisCastorObj.setDsObjFrom(dsFrom);
        }
        if(null ==thisCastorObj.getDsObjTo()){
        	DsObjTo dsTo = new DsObjTo();
        	dsTo.setDSOBJ(new DSOBJ());
        	thisCastorObj.setDsObjTo(dsTo);
        }
        dsoTo = DataStructObjectCbFactory.wrapDataStructObjectCBImpl(thisCastorObj.getDsObjTo().getDSOBJ());
        dsoFrom=DataStructObjectCbFactory.wrapDataStructObjectCBImpl(thisCastorObj.getDsObjFrom().getDSOBJ());
        
    }
    /**
     * Requires a copy word to be set, because its label is read directly.
     */
    public COPYWORD getCopyWord()
    {
        return COPYWORD.getEnumFromLabel(thisCastorObj.getCopyWord().toString());
    }
    public IDSItem.DataItem getDataItem()
    {
        return new IDSItem.DataItem(thisCastorObj.getDataItem());
    }
    public NID getDictionaryId()
    {
        return NID.createNIDNoThrow(thisCastorObj.getDictionaryId());
    }
    public short getDisplaySequence()
    {
        return thisCastorObj.getDisplaySeq();
    }
    public DataStructObject getDsObjFrom()
    {
        return dsoFrom;
    }
    public void setDsObjFrom(DataStructObject ds)
    {

    	if(ds==null) throw new IllegalArgumentException("frmObj cannot be null");
    	// The argument must be an ICastorWrapper holding a DSOBJ. The container is updated before
    	// the cached wrapper.
    	thisCastorObj.getDsObjFrom().setDSOBJ((DSOBJ)((ICastorWrapper) ds).getCastorObject());
        this.dsoFrom=ds;
    }
    public DataStructObject getDsObjTo()
    {
        return dsoTo;
    }
    public void setDsObjTo(DataStructObject ds)
    {
    	if(null==ds)throw new IllegalArgumentException("toObj cannot be null");
    	thisCastorObj.getDsObjTo().setDSOBJ((DSOBJ)((ICastorWrapper) ds).getCastorObject());
        this.dsoTo = ds;
    }

    public UnsignedInt getDsPromptId()
    {
        return new UnsignedInt(thisCastorObj.getDsPromptId());
    }
    public UnsignedInt getItemId()
    {
        return new UnsignedInt(thisCastorObj.getItemId());
    }
    public short getPage()
    {
        return thisCastorObj.getPage();
    }
    /**
     * Null is logged when debug logging is on and is replaced by COPYWORD.EMPTY, so a copy word is
     * always written.
     */
    public void setCopyWord(COPYWORD val)
    {
        if(val==null)
        {
            if (sE1Logger.isDebug())
            {
                sE1Logger.debug(25, "setCopyWord() passed null.  Setting copyword to EMPTY.", null, null, null);
            }
            val=COPYWORD.EMPTY;
        }  
    	
    	 thisCastorObj.setCopyWord(CopyWord.fromValue(val.toString()));
    }
    /**
     * Both null and an empty data item store null.
     */
    public void setDataItem(IDSItem.DataItem val)
    {
        if(val!=null&&val.toString().length()>0)
        	thisCastorObj.setDataItem(val.toString());
        else
        	thisCastorObj.setDataItem(null);
    }
    public void setDictionaryId(NID nid)
    {
        if(nid!=null)
        	thisCastorObj.setDictionaryId(nid.toString());
        else
        	thisCastorObj.setDictionaryId(null);
    }
    /**
     * The value is set first and then deleted if it is zero. For example, 3 is stored, while 0
     * removes the element.
     */
    public void setDisplaySequence(short val)
    {
    	thisCastorObj.setDisplaySeq(val);
    	if(val==0)thisCastorObj.deleteDisplaySeq();
    }
    /**
     * The argument must be non-null. A zero prompt id is removed in the same way as a zero display
     * sequence.
     */
    public void setDsPromptId(UnsignedInt val)
    {
    	thisCastorObj.setDsPromptId(val.toLong());
    	if(val.toLong()==0)thisCastorObj.deleteDsPromptId();
    }
    public void setItemId(UnsignedInt val)
    {
    	// Unlike page, display sequence and prompt id, a zero item id is kept.
    	thisCastorObj.setItemId(val.toLong());
    }
    public void setPage(short val)
    {
    	thisCastorObj.setPage(val);
    	if(val==0)thisCastorObj.deletePage();
    }

   
    public Object getCastorObject()
    {
        return thisCastorObj;
    }
}
