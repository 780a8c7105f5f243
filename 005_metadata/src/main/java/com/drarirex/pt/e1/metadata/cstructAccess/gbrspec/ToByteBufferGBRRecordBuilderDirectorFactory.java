/*
 * Maps each GBR record type to a factory that creates a builder writing that record into a
 * ByteBuffer. A static table indexed by each type's array index is filled once when the class
 * loads, and any type not assigned there stays null. createGBRRecordBuilder looks up the requested
 * type's factory and hands it the target record stored by setTargetGBRRecord. The target is per
 * instance, while the table is shared by all instances.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilderDirectorFactory;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

public class ToByteBufferGBRRecordBuilderDirectorFactory extends GBRRecordBuilderDirectorFactory
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(ToByteBufferGBRRecordBuilderDirectorFactory.class.getName());
	/**
	 * Sized to the number of record types so that each type's getArrayIndex() selects exactly one
	 * slot; slots not filled below remain null.
	 */
	private static final IByteBufferGBRRecordFactory[] factories = new IByteBufferGBRRecordFactory[IGBRRecord.GBRRecordType.getNumOfTypes()];
	
	private IGBRRecord target;

	static
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "Starting to create the factory map.",
													 null,null,null);
		}

    factories[IGBRRecord.GBRRecordType.GBRBF.getArrayIndex()] = GBRBFBbImpl.myFactory;
		factories[IGBRRecord.GBRRecordType.GRT_IF.getArrayIndex()] = GBRIfBbImpl.myFactory;
    factories[IGBRRecord.GBRRecordType.GRT_WHILE.getArrayIndex()] = GBRWhileBbImpl.myFactory;
    factories[IGBRRecord.GBRRecordType.GBRVARIABLE.getArrayIndex()] = GBRVariableBbImpl.myFactory;
    factories[IGBRRecord.GBRRecordType.GBRFI.getArrayIndex()] = GBRFormInterConnectBbImpl.myFactory;
    factories[IGBRRecord.GBRRecordType.GBRASSIGN.getArrayIndex()] = GBRAssignmentBbImpl.myFactory;
    factories[IGBRRecord.GBRRecordType.COMEVENT.getArrayIndex()] = GBRCOMEventBbImpl.myFactory;
    // This type's factory comes from a constant named MY_FACTORY rather than myFactory.
    factories[IGBRRecord.GBRRecordType.SystemLevelBSFN.getArrayIndex()] = GBRSystemLevelBSFNBbImpl.MY_FACTORY;
    factories[IGBRRecord.GBRRecordType.OPTIONS.getArrayIndex()] = GBROptionsBbImpl.myFactory;
    factories[IGBRRecord.GBRRecordType.GBRRI.getArrayIndex()] = GBRReportInterConnectBbImpl.myFactory;
    factories[IGBRRecord.GBRRecordType.FILEIO_OP.getArrayIndex()] = GBRFileIOOperationBbImpl.myFactory;
    factories[IGBRRecord.GBRRecordType.GBRCOMMENT.getArrayIndex()] = GBRCommentBbImpl.myFactory;
    factories[IGBRRecord.GBRRecordType.INTERFACEVAR.getArrayIndex()] = GBRInterfaceVarBbImpl.myFactory;
    factories[IGBRRecord.GBRRecordType.DISPINVOKE.getArrayIndex()] = com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.GBRInvokeBbImpl.myFactory;
    //The following GBRRecordType don't need real record, use SimpleRecTypeFactory:
    factories[IGBRRecord.GBRRecordType.EndWhile.getArrayIndex()] = new GBRNoRecordBbImpl.SimpleRecTypeFactory(IGBRRecord.GBRRecordType.EndWhile);
    factories[IGBRRecord.GBRRecordType.EndIf.getArrayIndex()] = new GBRNoRecordBbImpl.SimpleRecTypeFactory(IGBRRecord.GBRRecordType.EndIf);
    factories[IGBRRecord.GBRRecordType.Else.getArrayIndex()] = new GBRNoRecordBbImpl.SimpleRecTypeFactory(IGBRRecord.GBRRecordType.Else);
    factories[IGBRRecord.GBRRecordType.GBREvent.getArrayIndex()] = new GBRNoRecordBbImpl.SimpleRecTypeFactory(IGBRRecord.GBRRecordType.GBREvent);
    // Else-if has its own record factory, unlike the Else, EndIf and EndWhile markers above it.
    factories[IGBRRecord.GBRRecordType.GRT_ELSEIF.getArrayIndex()] = com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.GBRElseIfBbImpl.myFactory;

    // Runs after every slot is assigned, so the logged list shows the finished table.
    logSupportedGBRRecordTypes(factories, sE1Logger);      
    
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "Finished creating the factory map.",
													 null,null,null);
		}
	}

	/* package */ static IByteBufferGBRRecordFactory[] getFactories()
	{
		// Returns the shared array itself, so a package caller that writes into it changes the
		// lookup for every instance.
		return (factories);
	}

	public GBRRecordBuilder createGBRRecordBuilder(IGBRRecord.GBRRecordType pGBRType)
	{
		IByteBufferGBRRecordFactory theFactory = factories[pGBRType.getArrayIndex()];
		// Types that were never assigned in the static block, or were assigned null, end up here
		// and are rejected with IllegalArgumentException.
		if (null == theFactory)
		{
			throw new IllegalArgumentException ("The GBR record type, " + pGBRType + ", has no supported factory." );
		}
		// Passes the target exactly as last set; if setTargetGBRRecord was never called, the
		// factory receives null.
		return theFactory.createMetadataBuilder(target);
	}

	public void setTargetGBRRecord(IGBRRecord pTarget)
	{
		target = pTarget;
	}
}
