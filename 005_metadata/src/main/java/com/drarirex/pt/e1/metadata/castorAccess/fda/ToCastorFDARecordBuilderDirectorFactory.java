package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilderDirectorFactory;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord.FDARecordTypes;

/**
 * Factory for FDARecordBuilderDirector which returns instances that build records with a
 * Castor format.
 * @see com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilderDirectorFactory
 */
public class ToCastorFDARecordBuilderDirectorFactory extends FDARecordBuilderDirectorFactory
{
	/** Local copy of the E1Logger. */
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(ToCastorFDARecordBuilderDirectorFactory.class.getName());

	/**
     * Create the appropriate record builder implementation based on the type.
     * 
	 * @param fdarecord
	 *            the fda record to create a builder
	 * @return a new or reused builder specific for the given FDA Record type		 
	 * @see com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilderDirectorFactory#createFDARecordBuilder(IFDARecord)
	 */
    public  FDARecordBuilder createFDARecordBuilder(IFDARecord fdarecord)
    {
    	// Every branch but DR_CONTROL returns a new builder whatever the record contains. Only the
    	// control factory also receives the record, so its choice of builder can depend on it.
    	FDARecordBuilder result = null;
    	
    	// Determine which type of record this is and provide the appropriate builder
        FDARecordTypes recordType = fdarecord.getRecordType();
        // The type is read once and compared by identity. A null record fails here with
        // NullPointerException.
        if (recordType == FDARecordTypes.DR_APPLICATION)
        {
        	result = new FDAApplicationBuilderCbImpl();
        }
        else if (recordType == FDARecordTypes.DR_FORM)
        {
        	result = new FDAFormBuilderCbImpl();
        }
        else if (recordType == FDARecordTypes.DR_CONTROL)
        {
        	result = FDAControlCbImpl.myFactory.createMetadataBuilder(fdarecord);
        }
        else if (recordType == FDARecordTypes.DR_COLUMN)
        {
        	result = new FDAColumnBuilderCbImpl();
        }        
        else if (recordType == FDARecordTypes.DR_DS)
        {
        	result = new FDADSTemplateExtensionBuilderCbImpl();
        }
        else if (recordType == FDARecordTypes.DR_HYPERITEM)
        {
        	result = new FDAHyperitemBuilderCbImpl();
        }
        else if (recordType == FDARecordTypes.DR_COMMANDCATEGORY)
        {
        	result = new FDABitmapStripBuilderCbImpl();
        }
        else if (recordType == FDARecordTypes.DR_PCKEY)
        {
        	result = new FDAPCKeyBuilderCbImpl();
        }		
        else if (recordType == FDARecordTypes.DR_TABPAGE)
        {
        	result = new FDATabPageBuilderCbImpl();
        }
        else if (recordType == FDARecordTypes.DR_TABPAGECHILD)
        {
        	result = new FDATabPageChildBuilderCbImpl();
        }
        else if (recordType == FDARecordTypes.DR_COMOBJECT)
        {
        	result = new FDAComObjectBuilderCbImpl();
        }	
        else if ( recordType == FDARecordTypes.DR_TEXTSEGMENT)
        {
        	result = new FDATextSegmentBuilderCbImpl();
        }
        else if ( recordType == FDARecordTypes.DR_SUBFORM) 
        {
        	result = new FDASubFormBuilderCbImpl();
        }
        else
        {
        	// Any type with no branch here ends up in this error, including a null type, which
        	// shows as "null" in the message. A new record type needs its own branch above before
        	// it can be built.
        	throw new IllegalArgumentException("The FDA record type, " + recordType + ", has no supported builder.");
        }
          
        return result;
    }
}
