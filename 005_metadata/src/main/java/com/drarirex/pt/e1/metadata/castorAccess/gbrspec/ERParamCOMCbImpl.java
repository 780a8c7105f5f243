/*
 * Extends the ERPARAM wrapper with the fields of an ERParamCOM, which holds an ERPARAM inside it,
 * so the inherited accessors and the COM-specific ones work on one nested generated structure.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IERParamCOM;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERParamCOM;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class ERParamCOMCbImpl extends ERParamCbImpl implements IERParamCOM, ICastorWrapper {
    
    private static final boolean defaultOptional;
    private static final boolean defaultIsReturn;
    
    private ERParamCOM erParamCom;
    
    static{
        ERParamCOM blankCom = new ERParamCOM();
        defaultOptional = blankCom.getOptional();
        defaultIsReturn = blankCom.getReturnValue();
    }

    /**
     * super() has already created a blank ERPARAM; it is fetched from the parent and nested into
     * the new ERParamCOM, so both layers share it.
     */
    public ERParamCOMCbImpl() {
        erParamCom = new ERParamCOM();
        erParamCom.setERPARAM((ERPARAM) super.getCastorObject());
    }

    /**
     * The parent wraps the ERPARAM nested inside comObj, so changes made through either set of
     * accessors land in comObj.
     */
    public ERParamCOMCbImpl(ERParamCOM comObj){
        super(comObj.getERPARAM());
        erParamCom = comObj;
    }
    
    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("IERParamCOM", this);
    }

	public UnsignedInt getCOMTypeId() {
		return new UnsignedInt(erParamCom.getIdType());
	}

	/**
	 * comTypeID must not be null because it is dereferenced directly.
	 */
	public void setCOMTypeId(UnsignedInt comTypeID) {
		erParamCom.setIdType(comTypeID.toLong());
	}

	public boolean isOptional() {
		return erParamCom.getOptional();
	}

	/**
	 * The value is set and then deleted again when it equals the blank object's default, so only
	 * non-default values stay marked as present.
	 */
	public void setOptional(boolean optional) {
		erParamCom.setOptional(optional);
		if(defaultOptional == optional){
		    erParamCom.deleteOptional();
		}
	}

	public boolean isReturnValue() {
		return erParamCom.getReturnValue();
	}

	public void setReturnValue(boolean isReturn) {
		erParamCom.setReturnValue(isReturn);
		if(defaultIsReturn == isReturn){
		    erParamCom.deleteReturnValue(); 
		}
	}

    /**
     * Returns the outer ERParamCOM rather than the inherited ERPARAM, so callers that unwrap this
     * object get the COM form.
     */
    @Override
    public Object getCastorObject() {
        return erParamCom;
    }

}
