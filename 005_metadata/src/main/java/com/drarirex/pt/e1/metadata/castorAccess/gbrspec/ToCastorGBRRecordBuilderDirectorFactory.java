package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilderDirectorFactory;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord.GBRRecordType;

/**
 * A factory class that creates {@link GBRRecordBuilder} objects
 * on which {@link GBRRecordBuilder#buildGBRRecord()} can be called.<br><br>
 * This class does this by looking up the {@link ICastorGBRRecordFactory} registered for each GBRRecordType.
 */
public class ToCastorGBRRecordBuilderDirectorFactory extends GBRRecordBuilderDirectorFactory{
	private static final E1Logger	sE1Logger	= JdeLog.getE1Logger(ToCastorGBRRecordBuilderDirectorFactory.class.getName());
	//the factories, indexed by the array index of their GBRRecordType
	private static final ICastorGBRRecordFactory[] factories = new ICastorGBRRecordFactory[GBRRecordType.getNumOfTypes()];
	//put each of the factory types in the array in the correct index
	//this way, the correct ToCastor factory will be available at the locations specified by the appropriate GBRRecordType enum value
	static {
		// Each factory sits at its type's array index, so a lookup is one array access, and the
		// array length comes from getNumOfTypes(). Any type not listed here stays null and is
		// rejected by createGBRRecordBuilder. Filling these slots also initializes each listed
		// class and its static myFactory.
		factories[GBRRecordType.GBRBF.getArrayIndex()] = GBRBFCbImpl.myFactory;
		factories[GBRRecordType.GRT_IF.getArrayIndex()] = GBRIfCbImpl.myFactory;
		factories[GBRRecordType.GRT_WHILE.getArrayIndex()] = GBRWhileCbImpl.myFactory;
		factories[GBRRecordType.GBRVARIABLE.getArrayIndex()] = GBRVariableCbImpl.myFactory;
		factories[GBRRecordType.GBRFI.getArrayIndex()] = GBRFormInterConnectCbImpl.myFactory;
		factories[GBRRecordType.GBRASSIGN.getArrayIndex()] = GBRAssignmentCbImpl.myFactory;
		factories[GBRRecordType.COMEVENT.getArrayIndex()] = GBRCOMEventCbImpl.myFactory;
		factories[GBRRecordType.SystemLevelBSFN.getArrayIndex()] = GBRSystemLevelBSFNCbImpl.myFactory;
		factories[GBRRecordType.OPTIONS.getArrayIndex()] = GBROptionsCbImpl.myFactory;
		factories[GBRRecordType.GBRRI.getArrayIndex()] = GBRReportInterConnectCbImpl.myFactory;
		factories[GBRRecordType.FILEIO_OP.getArrayIndex()] = GBRFileIOOperationCbImpl.myFactory;
		factories[GBRRecordType.GBRCOMMENT.getArrayIndex()] = GBRCommentCbImpl.myFactory;
		factories[GBRRecordType.INTERFACEVAR.getArrayIndex()] = GBRInterfaceVarCbImpl.myFactory;
		factories[GBRRecordType.DISPINVOKE.getArrayIndex()] = GBRInvokeCbImpl.myFactory;
		factories[GBRRecordType.GBREvent.getArrayIndex()] = GBREventCbImpl.myFactory;
		factories[GBRRecordType.EndWhile.getArrayIndex()] = GBREndWhileCbImpl.myFactory;
		factories[GBRRecordType.Else.getArrayIndex()] = GBRElseCbImpl.myFactory;
		factories[GBRRecordType.EndIf.getArrayIndex()] = GBREndIfCbImpl.myFactory;
		factories[GBRRecordType.GRT_ELSEIF.getArrayIndex()] = GBRElseIfCbImpl.myFactory;
		
		// Runs only after every slot is filled, so the log reflects the final table.
		logSupportedGBRRecordTypes(factories, sE1Logger);
	}

	/**
	 * Gives direct access to the {@link #factories} array
	 * @return the array of factory objects
	 */
	static ICastorGBRRecordFactory[] getFactories(){
		// Returns the array itself, not a copy, so a write through it changes the lookup for every
		// caller.
		return factories;
	}
	
	/**
	 * Creates and returns a {@link GBRRecordBuilder} that can create 
	 * instances of the specified type
	 * @param objType a non-null {@link GBRRecordType}
	 * @return a {@link GBRRecordBuilder} that can create 
	 * instances of the specified type
	 * @throws IllegalArgumentException if the specified GBRRecordType doesn't have a factory
	 */
	public GBRRecordBuilder createGBRRecordBuilder(GBRRecordType objType) {
		//get the factory, ensure it isn't null
		ICastorGBRRecordFactory currentFactory = factories[objType.getArrayIndex()];
		//bail without further ado if the factory is null
		if (currentFactory == null)
			throw new IllegalArgumentException("The GBR record type, "+objType+", has no supported factory.");
		// Reached only when a factory is registered for the type. Each call returns a fresh
		// builder from that factory.
		return currentFactory.createMetadataBuilder();
	}
	
}
