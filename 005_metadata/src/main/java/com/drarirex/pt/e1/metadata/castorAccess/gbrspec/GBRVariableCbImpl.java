/*
 * Wraps a generated GBRVAR record so it can be handled as an IGBRVariable: a variable name plus a
 * DSOVariable that describes the variable's data structure. An instance is either built empty by
 * the factory, which also creates the DSOBJ and DSOBJVariable beneath the GBRVAR, or built around
 * a GBRVAR already held by an unmarshalled GBRRecord. Name setters and getters read and write the
 * GBRVAR directly, while the DSOVariable wrapper is created once in the constructor over the
 * GBRVAR's DSOBJ and then handed out as is.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRVariable;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VarName;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOVariableCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJVariable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRVAR;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class GBRVariableCbImpl extends GBRRecordCbImpl 
				implements IGBRVariable{
		/**
		 * Gives three ways to get this type: a fresh empty record, a wrapper over an existing
		 * generated GBRRecord, or a GBRVariableBuilderCbImpl;
		 * ToCastorGBRRecordBuilderDirectorFactory registers it under the GBRVARIABLE record type.
		 */
		public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory(){

			@Override
			public GBRRecordCbImpl createGBRRecordCbImpl() {
				return new GBRVariableCbImpl();
			}

			@Override
			public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecord record) {
				return new GBRVariableCbImpl(record);
			}

			@Override
			public GBRRecordBuilder createMetadataBuilder() {
				return new GBRVariableBuilderCbImpl();
			}
		};
		
		private static final E1Logger	sE1Logger	= JdeLog.getE1Logger(GBRVariableCbImpl.class.getName());
		
		private GBRVAR	thisGBRVAR;
		private DSOVariable variable;
		
		/**
		 * Protected constructor, for use by the factory
		 * classes. This creates a new GBRVAR and the underlying DSOBJVariable
		 */
		protected GBRVariableCbImpl(){
			// The new GBRVAR is attached to the record returned by getRecord(), so the record and
			// this wrapper share one GBRVAR from the start.
			thisGBRVAR = new GBRVAR();
			getRecord().setGBRVAR(thisGBRVAR);
			//make sure the variable object isn't null
			DSOBJ obj = new DSOBJ();
			DSOBJVariable dsoVar = new DSOBJVariable();
			obj.setDSOBJVariable(dsoVar);
			thisGBRVAR.setDSOBJ(obj);
			
			// Built only after the DSOBJ is attached to the GBRVAR, so the wrapper sits over the
			// same DSOBJ that the GBRVAR holds.
			variable = new DSOVariableCbImpl(thisGBRVAR.getDSOBJ());
		}
		
		/**
		 * Private constructor used only by the static myFactory instance
		 * @param record the GBRRecord that wraps the GBRVAR 
		 */
		private GBRVariableCbImpl(GBRRecord record){
			// The record must already hold a GBRVAR with a DSOBJ, since both are read straight
			// away with no null check.
			super(record);
			if (sE1Logger.isDebug())
				sE1Logger.debug(25, "new GBRVariableCbImpl(GBRVAR)", null, null, null);
			
			thisGBRVAR = record.getGBRVAR();
			variable = new DSOVariableCbImpl(thisGBRVAR.getDSOBJ());
		}
	

		/* (non-Javadoc)
		 * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRVariable#getVariableName()
		 */
		public VarName getVariableName() {
			// A new VarName is made from the stored string on every call.
			return new VarName(thisGBRVAR.getSzVariableName());
		}

		/* (non-Javadoc)
		 * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRVariable#setVariableName(com.drarirex.pt.e1.base.metadata.gbrspec.types.VarName)
		 */
		public void setVariableName(VarName variableName) {
			// The name is stored in the GBRVAR only in its string form.
			thisGBRVAR.setSzVariableName(variableName.toString());
		}

		/* (non-Javadoc)
		 * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRVariable#getVariable()
		 */
		public DSOVariable getVariable() {
			// The same wrapper instance is returned on every call.
			return variable;
		}

		/* (non-Javadoc)
		 * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord#getRecordType()
		 */
		public GBRRecordType getRecordType() {
			return IGBRRecord.GBRRecordType.GBRVARIABLE;
		}
		
		/* (non-Javadoc)
		 * @see java.lang.Object#toString()
		 */
		public String toString(){
			return ReflectionBasedToStringHelper.toString("IGBRVariable", this);
		}

		/*
		 * Returns the wrapped GBRVAR as the record base.
		 */
		protected GBRRecordBase getRecordBase() {	
			// Lets the base class reach this record's GBRVAR through the shared GBRRecordBase
			// type.
			return thisGBRVAR;
		}
}
