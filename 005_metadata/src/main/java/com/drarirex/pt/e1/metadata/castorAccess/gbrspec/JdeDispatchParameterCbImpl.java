/*
 * Wraps a generated JdeDispParam so it can be handled as an IJdeDispatchParameter, holding two id
 * types, a type kind and an ERParamCOM parameter. Id types are stored as long values and are
 * converted to and from UnsignedInt on each access. The constructor fills in a missing ERParamCOM
 * and ERPARAM, so getParam always has a full structure under it. setParam swaps both the wrapper
 * and the generated child, which keeps the two in step.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IERParamCOM;
import com.drarirex.pt.e1.base.metadata.gbrspec.IJdeDispatchParameter;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERParamCOM;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam;

public class JdeDispatchParameterCbImpl 
			implements IJdeDispatchParameter, ICastorWrapper {
	
	private JdeDispParam thisCastorObj;
	private IERParamCOM erParamCom;
	
	public JdeDispatchParameterCbImpl(){
		// An empty JdeDispParam is created here; the other constructor then supplies its missing
		// children.
		this(new JdeDispParam());
	}
	
	public JdeDispatchParameterCbImpl(JdeDispParam castorObj){
		thisCastorObj = castorObj;
		//force initialization
		if (null == castorObj.getERParamCOM())
			castorObj.setERParamCOM(new ERParamCOM());
		if (null == castorObj.getERParamCOM().getERPARAM())
			castorObj.getERParamCOM().setERPARAM(new ERPARAM());
		// The wrapper is created only after both children exist, so it never wraps a missing
		// ERParamCOM or ERPARAM.
		erParamCom = new ERParamCOMCbImpl(castorObj.getERParamCOM());
	}

	/**
	 * @return the idType2
	 */
	public UnsignedInt getIdType2() {
		return new UnsignedInt(thisCastorObj.getIdType2());
	}

	/**
	 * @return the idType3
	 */
	public UnsignedInt getIdType3() {
		return new UnsignedInt(thisCastorObj.getIdType3());
	}

	/**
	 * @return the param
	 */
	public IERParamCOM getParam() {
		return erParamCom;
	}

	/**
	 * @return the typeKind
	 */
	public int getTypeKind() {
		return thisCastorObj.getTypeKind();
	}

	/**
	 * @param idType2 the idType2 to set
	 */
	public void setIdType2(UnsignedInt idType2) {
		// Converts back to the long form that JdeDispParam stores.
		thisCastorObj.setIdType2(idType2.toLong());
	}

	/**
	 * @param idType3 the idType3 to set
	 */
	public void setIdType3(UnsignedInt idType3) {
		thisCastorObj.setIdType3(idType3.toLong());
	}

	/**
	 * @param typeKind the typeKind to set
	 */
	public void setTypeKind(int typeKind) {
		thisCastorObj.setTypeKind(typeKind);
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.gbrspec.IJdeDispatchParameter#setParam(com.drarirex.pt.e1.base.metadata.gbrspec.IERParamCOM)
	 */
	public void setParam(IERParamCOM param) {
		erParamCom = param;
		// The argument must be an ERParamCOMCbImpl, because its generated ERParamCOM is taken out
		// and stored in the JdeDispParam.
		thisCastorObj.setERParamCOM(
				(ERParamCOM)((ERParamCOMCbImpl)param).getCastorObject());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
	 */
	public Object getCastorObject() {
		return thisCastorObj;
	}
	
}
