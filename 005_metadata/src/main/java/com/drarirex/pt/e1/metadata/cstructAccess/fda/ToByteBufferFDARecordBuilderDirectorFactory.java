/*
 * Maps each FDA record type to the factory that knows its ByteBuffer layout, and hands out
 * builders from those factories. A static table, filled once when the class loads, is indexed by
 * each type's getArrayIndex(); types not listed keep a null slot. createFDARecordBuilder looks up
 * the table by the given record's type and asks that factory for a builder around the record set
 * earlier through setTargetFDARecord.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilderDirectorFactory;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * This FDARecordBuilder factory is for use with the ByteBuffer based serializer.
 */
public class ToByteBufferFDARecordBuilderDirectorFactory extends FDARecordBuilderDirectorFactory {

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(ToByteBufferFDARecordBuilderDirectorFactory.class.getName());
	private static final IFDABbImplFactory[] factories;
	/**
	 * Record that createFDARecordBuilder wraps; it belongs to each instance, while the factory
	 * table is shared by all instances.
	 */
	private IFDARecord target;


	static {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "Starting to create the factory map.", null, null, null);
		}

		// Sized to the number of record types so every getArrayIndex() value has a slot; any slot
		// not assigned below stays null.
		factories = new IFDABbImplFactory[IFDARecord.FDARecordTypes.getNumOfTypes()];

		factories[IFDARecord.FDARecordTypes.DR_APPLICATION.getArrayIndex()] = FDAApplicationBbImpl.myFactory;
		factories[IFDARecord.FDARecordTypes.DR_FORM.getArrayIndex()] = FDAFormBbImpl.myFactory;
		factories[IFDARecord.FDARecordTypes.DR_CONTROL.getArrayIndex()] = FDAControlBbImpl.myFactory;
		factories[IFDARecord.FDARecordTypes.DR_COLUMN.getArrayIndex()] = FDAColumnBbImpl.myFactory;
		factories[IFDARecord.FDARecordTypes.DR_DS.getArrayIndex()] = FDADSTemplateExtensionBbImpl.myFactory;
		factories[IFDARecord.FDARecordTypes.DR_HYPERITEM.getArrayIndex()] = FDAHyperitemBbImpl.myFactory;
		factories[IFDARecord.FDARecordTypes.DR_COMMANDCATEGORY.getArrayIndex()] = FDABitmapStripBbImpl.myFactory;
		factories[IFDARecord.FDARecordTypes.DR_PCKEY.getArrayIndex()] = FDAPCKeyBbImpl.myFactory;
		factories[IFDARecord.FDARecordTypes.DR_TABPAGE.getArrayIndex()] = FDATabPageBbImpl.myFactory;
		factories[IFDARecord.FDARecordTypes.DR_TABPAGECHILD.getArrayIndex()] = FDATabPageChildBbImpl.myFactory;
		factories[IFDARecord.FDARecordTypes.DR_COMOBJECT.getArrayIndex()] = FDAComObjectBbImpl.myFactory;
		factories[IFDARecord.FDARecordTypes.DR_TEXTSEGMENT.getArrayIndex()] = FDATextSegmentBbImpl.myFactory;
		factories[IFDARecord.FDARecordTypes.DR_SUBFORM.getArrayIndex()] = FDASubFormBbImpl.myFactory;

		logSupportedFDARecordTypes(factories, sE1Logger);

		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "Finished creating the factory map.", null, null, null);
		}
	}
    /**
     * Returns the factories registered here, indexed by record type.
     * @return IFDABbImplFactory[]
     */
    static IFDABbImplFactory[] getFactories() {
    	// Returns the shared array itself, so a write by a caller in this package changes the
    	// table for every instance.
    	return factories;
    }

	public ToByteBufferFDARecordBuilderDirectorFactory() {
		super();
	}

	public FDARecordBuilder createFDARecordBuilder(IFDARecord fdaRecord) {
		IFDARecord.FDARecordTypes typeInfo = fdaRecord.getRecordType();	

		// For example, a text-segment record indexes to FDATextSegmentBbImpl.myFactory; a type
		// with no entry ends in the IllegalArgumentException below.
		IFDABbImplFactory targetFactory = factories[typeInfo.getArrayIndex()];
		if (null == targetFactory) {
			throw new IllegalArgumentException("The FDA record type, " + typeInfo + ", has no supported factory.");
		}

		// The argument only picks the factory; the builder wraps target, the record last passed to
		// setTargetFDARecord.
		return targetFactory.createMetadataBuilder(target);
	}

	public void setTargetFDARecord(IFDARecord record) {
		this.target = record;
	}

}
