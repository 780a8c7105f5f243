/*
 * Maps a table-conversion header structure onto a ByteBuffer: a fixed run of numeric, NID and
 * string fields, then seven array descriptors, then the child column, format, table, input-table,
 * output-table and property structures. A header is built in one of two ways: it reads an existing
 * buffer and takes each child count from its descriptor, or it copies an ITCHeader into the buffer
 * and writes each count and child from that source. Children are built in a fixed order because
 * later kinds link to earlier ones: formats take the column array, tables take the formats, and
 * input and output tables take the tables. calcNeededBufferSize sums the sizes in that same order,
 * and the collection getters expose the child arrays.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tableConversion;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.TCUtil;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCHeader;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCInputTable;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCOutputTable;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class TCHdrBbImpl extends MDObjBbImpl implements ITCHeader {
    /**
     * Written into the version field only when a header is created from an ITCHeader; read mode
     * leaves whatever value the buffer already holds.
     */
    private static final int TC_UNISPEC_VERSION = 131072;
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(TCHdrBbImpl.class.getName());

    /**
     * Fixed part of the structure, created on the shared buffer in the order
     * setupStructureAttributes lists them.
     */
    private SpecFieldInt version;
    private SpecFieldInt nNextSeq;
    private SpecFieldNID szVersion;
    private SpecFieldNID szReport;
    private SpecFieldNID szPOTemplate;
    private SpecFieldString szVersionTitle;
    private SpecFieldNID szReportInterconnect;
    private SpecFieldString szFromEnv;
    private SpecFieldString szToEnv;
    /**
     * Array descriptors; in read mode aData through aProps supply the counts that size the tc
     * arrays below, while aEvents gets no child array in this class.
     */
    private TCArrayBbImpl aData;
    private TCArrayBbImpl aFormats;
    private TCArrayBbImpl aTables;
    private TCArrayBbImpl aInputTables;
    private TCArrayBbImpl aOutputTables;
    private TCArrayBbImpl aEvents;
    private TCArrayBbImpl aProps;
    private SpecFieldLPVOID pRT;
    /**
     * Child wrappers filled by buildCollections; the collection getters return views of these
     * arrays.
     */
    private TCColumnBbImpl[] tcColumns;
    private TCFormatBbImpl[] tcFormats;
    private TCTableBbImpl[] tcTables;
    private TCInputTableBbImpl[] tcInpTables;
    private TCOutputTableBbImpl[] tcOutTables;
    private TCPropertyBbImpl[] tcProperties;

    /**
     * Wraps a buffer that already holds a header; each child array is sized from the count stored
     * in its descriptor.
     */
    TCHdrBbImpl(ByteBuffer aSpecDataByteBuffer) throws SerializationException {
        super(aSpecDataByteBuffer);
        this.setupStructureAttributes(null);
    }

    /**
     * Writes newElement into the buffer; the version is set only after setupStructureAttributes
     * because the field object does not exist until that has run.
     */
    TCHdrBbImpl(ByteBuffer aSpecDataByteBuffer, ITCHeader newElement) throws SerializationException {
        super(aSpecDataByteBuffer);
        this.setupStructureAttributes(newElement);
        this.version.setValue(TC_UNISPEC_VERSION);
    }

    @Override
    protected Object getFieldValue(Field declaredField) throws IllegalAccessException {
        return declaredField.get(this);
    }

    @Override
    protected void setupStructureAttributes() {
        throw new Error("Do not call this method.  Call the overloaded version instead.");
    }

    /**
     * Creates the fixed fields and descriptors one after another on the shared buffer, then the
     * children; a null newElement selects read mode.
     */
    protected void setupStructureAttributes(ITCHeader newElement) throws SerializationException {
        ByteBuffer specBuffer = this.getSpecData();

        this.version = new SpecFieldInt(specBuffer);
        this.nNextSeq = new SpecFieldInt(specBuffer);
        this.szVersion = new SpecFieldNID(specBuffer);
        this.szReport = new SpecFieldNID(specBuffer);
        this.szPOTemplate = new SpecFieldNID(specBuffer);
        this.szVersionTitle = new SpecFieldString(50, specBuffer);
        this.szReportInterconnect = new SpecFieldNID(specBuffer);
        this.szFromEnv = new SpecFieldString(30, specBuffer);
        this.szToEnv = new SpecFieldString(30, specBuffer);
        this.aData = new TCArrayBbImpl(specBuffer);
        this.aFormats = new TCArrayBbImpl(specBuffer);
        this.aTables = new TCArrayBbImpl(specBuffer);
        this.aInputTables = new TCArrayBbImpl(specBuffer);
        this.aOutputTables = new TCArrayBbImpl(specBuffer);
        this.aEvents = new TCArrayBbImpl(specBuffer);
        this.aProps = new TCArrayBbImpl(specBuffer);
        this.pRT = new SpecFieldLPVOID(specBuffer);

        if (null == newElement) {
            buildCollections();
        } else {
            buildCollections(newElement);
        }
    }

    /**
     * Copy mode: for each child kind, sizes the array from the source collection, stores that
     * count in the matching descriptor, and builds each child from its source item in iteration
     * order.
     */
    private void buildCollections(ITCHeader newElement) throws SerializationException {
        ByteBuffer specBuffer = this.getSpecData();
        this.tcColumns = new TCColumnBbImpl[newElement.getDataColumns().size()];
        this.aData.setNumOfItems(this.tcColumns.length);
        Iterator columnItr = newElement.getDataColumns().iterator();
        int index = 0;
        while (columnItr.hasNext()) {
            ITCColumn newColumn = (ITCColumn) columnItr.next();
            this.tcColumns[index++] = new TCColumnBbImpl(specBuffer, newColumn);
        }

        this.tcFormats = new TCFormatBbImpl[newElement.getTableFormats().size()];
        this.aFormats.setNumOfItems(this.tcFormats.length);
        Iterator formatItr = newElement.getTableFormats().iterator();
        index = 0;
        while (formatItr.hasNext()) {
            ITCFormat newFormat = (ITCFormat) formatItr.next();
            // Formats receive the new column array, which is already complete, so they can link to
            // the columns written before them.
            this.tcFormats[index++] = new TCFormatBbImpl(specBuffer, newFormat, this.tcColumns);
        }

        this.tcTables = new TCTableBbImpl[newElement.getTables().size()];
        this.aTables.setNumOfItems(this.tcTables.length);
        Iterator tableItr = newElement.getTables().iterator();
        index = 0;
        while (tableItr.hasNext()) {
            ITCTable newTable = (ITCTable) tableItr.next();
            // Tables likewise receive the finished format array.
            this.tcTables[index++] = new TCTableBbImpl(specBuffer, newTable, this.tcFormats);
        }

        this.tcInpTables = new TCInputTableBbImpl[newElement.getInputTables().size()];
        this.aInputTables.setNumOfItems(this.tcInpTables.length);
        Iterator inpTableItr = newElement.getInputTables().iterator();
        index = 0;
        // Input and output tables are matched to the new tables by the source table's sequence
        // number, and the matched table's position in tcTables is passed on; for example, a source
        // input table that refers to sequence 7 and matches the third new table is given index 2.
        List tableList = Arrays.asList(this.tcTables);
        while (inpTableItr.hasNext()) {
            ITCInputTable it = (ITCInputTable) inpTableItr.next();
            TCTableBbImpl tempTable = (TCTableBbImpl) TCUtil.findTable(tableList, it.getTableRef().getSequence());
            this.tcInpTables[index++] =
                    new TCInputTableBbImpl(specBuffer, tempTable, tableList.indexOf(tempTable), it);
        }

        this.tcOutTables = new TCOutputTableBbImpl[newElement.getOutputTables().size()];
        this.aOutputTables.setNumOfItems(this.tcOutTables.length);
        index = 0;
        // Output tables reach their source table through getTable() rather than getTableRef(), but
        // they are resolved the same way.
        for (ITCOutputTable ot : (Collection<ITCOutputTable>) newElement.getOutputTables()) {
            ITCTable oldTable = ot.getTable();
            TCTableBbImpl newTable = (TCTableBbImpl) TCUtil.findTable(tableList, oldTable.getSequence());
            this.tcOutTables[index++] = new TCOutputTableBbImpl(specBuffer, newTable, tableList.indexOf(newTable));
        }

        this.tcProperties = new TCPropertyBbImpl[newElement.getProperties().size()];
        this.aProps.setNumOfItems(this.tcProperties.length);
        Iterator propsItr = newElement.getProperties().iterator();
        index = 0;
        while (propsItr.hasNext()) {
            ITCProperty newProperty = (ITCProperty) propsItr.next();
            this.tcProperties[index++] = new TCPropertyBbImpl(specBuffer, newProperty);
        }
    }

    /**
     * Read mode: sizes each child array from its descriptor's stored count and builds that many
     * wrappers, in the same order of kinds as copy mode; a count of zero gives an empty array.
     */
    private void buildCollections() throws SerializationException {
        ByteBuffer specBuffer = this.getSpecData();
        this.tcColumns = new TCColumnBbImpl[this.aData.getNumOfItems()];

        for (int index = 0; index < tcColumns.length; index++) {
            this.tcColumns[index] = new TCColumnBbImpl(specBuffer);
        }

        this.tcFormats = new TCFormatBbImpl[this.aFormats.getNumOfItems()];

        for (int index = 0; index < tcFormats.length; index++) {
            this.tcFormats[index] = new TCFormatBbImpl(specBuffer, this.tcColumns);
        }

        this.tcTables = new TCTableBbImpl[this.aTables.getNumOfItems()];

        for (int index = 0; index < tcTables.length; index++) {
            this.tcTables[index] = new TCTableBbImpl(specBuffer, this.tcFormats);
        }

        this.tcInpTables = new TCInputTableBbImpl[this.aInputTables.getNumOfItems()];

        for (int index = 0; index < tcInpTables.length; index++) {
            // In read mode, input and output tables receive the whole table array, not a single
            // table that has already been resolved.
            this.tcInpTables[index] = new TCInputTableBbImpl(specBuffer, this.tcTables);
        }

        this.tcOutTables = new TCOutputTableBbImpl[this.aOutputTables.getNumOfItems()];

        for (int index = 0; index < tcOutTables.length; index++) {
            this.tcOutTables[index] = new TCOutputTableBbImpl(specBuffer, this.tcTables);
        }

        this.tcProperties = new TCPropertyBbImpl[this.aProps.getNumOfItems()];

        for (int index = 0; index < tcProperties.length; index++) {
            this.tcProperties[index] = new TCPropertyBbImpl(specBuffer);
        }
    }

    /**
     * Returns the bytes needed for the header and all of its children when it starts at
     * startingPosition. Each child is sized at its own absolute offset, which is startingPosition
     * plus the bytes counted so far, so its alignment depends on where it lands: with
     * startingPosition 16 and a fixed part of 200 bytes, the first column is sized at offset 216.
     */
    public static int calcNeededBufferSize(ITCHeader newElement, int startingPosition) {
        int result = MDObjBbImpl.getNeededBufferSize(TCHdrBbImpl.class, startingPosition);

        for (ITCColumn singleItem : (Collection<ITCColumn>) newElement.getDataColumns()) {
            result += TCColumnBbImpl.calcNeededBufferSize(singleItem, startingPosition + result);
        }

        for (ITCFormat singleItem : (Collection<ITCFormat>) newElement.getTableFormats()) {
            result += TCFormatBbImpl.calcNeededBufferSize(singleItem, startingPosition + result);
        }

        for (ITCTable singleItem : (Collection<ITCTable>) newElement.getTables()) {
            result += TCTableBbImpl.calcNeededBufferSize(singleItem, startingPosition + result);
        }

        for (ITCInputTable singleItem : (Collection<ITCInputTable>) newElement.getInputTables()) {
            result += TCInputTableBbImpl.calcNeededBufferSize(singleItem, startingPosition + result);
        }

        for (ITCOutputTable singleItem : (Collection<ITCOutputTable>) newElement.getOutputTables()) {
            result += TCOutputTableBbImpl.calcNeededBufferSize(singleItem, startingPosition + result);
        }

        for (ITCProperty singleItem : (Collection<ITCProperty>) newElement.getProperties()) {
            result += TCPropertyBbImpl.calcNeededBufferSize(singleItem, startingPosition + result);
        }

        // Index 1 of getStructureSizes is used as this structure's alignment, and
        // calcAlignedSize's result for the end offset is added to the total.
        int structureByteAlignment = MDObjBbImpl.getStructureSizes(TCHdrBbImpl.class)[1];
        return result + MDObjBbImpl
                .calcAlignedSize(startingPosition + result, 0, structureByteAlignment);
    }

    /**
     * Gives the byte size of each fixed-length string field: the character count from
     * setupStructureAttributes plus one, times two, so (50 + 1) times 2 = 102 and (30 + 1) times 2
     * = 62. Any other field raises an AssertionError.
     */
    public static int getUnknownFieldSize(Field attribute) {
        try {

            // Sizes in bytes of the two-byte character strings, including the terminator
            if (attribute.equals(TCHdrBbImpl.class.getDeclaredField("szVersionTitle"))) {
                return 102;
            } else if (attribute.equals(TCHdrBbImpl.class.getDeclaredField("szFromEnv"))) {
                return 62;
            } else if (attribute.equals(TCHdrBbImpl.class.getDeclaredField("szToEnv"))) {
                return 62;
            }

            throw new AssertionError(
                    attribute.getName() + " attribute needs to be supported by getUnknownFieldSize().");

        } catch (NoSuchFieldException foundBadAttribute) {
            AssertionError assertionError = new AssertionError(
                    "Could not find known attribute name!  Name of attribute could have changed.");
            sE1Logger.severe(25, null, null, null, assertionError);
            throw assertionError;
        }
    }

    /**
     * Returns TCArrayBbImpl's structure sizes for each of the seven descriptor fields and null for
     * any other field; this list must match the TCArrayBbImpl fields declared above.
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field attribute) {
        try {
            if (attribute.equals(TCHdrBbImpl.class.getDeclaredField("aData"))
                    || attribute.equals(TCHdrBbImpl.class.getDeclaredField("aFormats"))
                    || attribute.equals(TCHdrBbImpl.class.getDeclaredField("aTables"))
                    || attribute.equals(TCHdrBbImpl.class.getDeclaredField("aInputTables"))
                    || attribute.equals(TCHdrBbImpl.class.getDeclaredField("aOutputTables"))
                    || attribute.equals(TCHdrBbImpl.class.getDeclaredField("aEvents"))
                    || attribute.equals(TCHdrBbImpl.class.getDeclaredField("aProps"))) {
                return MDObjBbImpl.getStructureSizes(TCArrayBbImpl.class);
            }
            return null;
        } catch (NoSuchFieldException ex) {
            throw new AssertionError(
                    "Could not find known attribute name!  Name of attribute could have changed.");
        }

    }

    public void setReportName(NID aNID) {
        this.szReport.setNID(aNID);
    }

    public void setVersionName(NID aNID) {
        this.szVersion.setNID(aNID);
    }

    /**
     * nNextSeq is stored and returned exactly as given; nothing in this class derives sequences
     * from it.
     */
    public int getNextSequence() {
        return this.nNextSeq.getValue();
    }

    public void setNextSequence(int sequence) {
        this.nNextSeq.setValue(sequence);
    }

    public NID getPOTemplate() {
        return this.szPOTemplate.getNID();
    }

    public void setPOTemplate(NID aPOTemplate) {
        this.szPOTemplate.setNID(aPOTemplate);
    }

    /**
     * Titles and environments are rebuilt from the string on each call, so the object returned
     * does not reflect later writes to the buffer.
     */
    public ITCHeader.VersionTitle getTitle() {
        return new VersionTitle(this.szVersionTitle.toString());
    }

    public void setTitle(VersionTitle aTitle) {
        this.szVersionTitle.setString(aTitle.toString());
    }

    public NID getInterconnectTemplate() {
        return this.szReportInterconnect.getNID();
    }

    public void setInterconnectTemplate(NID aInterconnectTemplate) {
        this.szReportInterconnect.setNID(aInterconnectTemplate);
    }

    public ITCHeader.Environment getFromEnvironment() {
        return new Environment(this.szFromEnv.toString());
    }

    public void setFromEnvironment(Environment aEnvironment) {
        this.szFromEnv.setString(aEnvironment.toString());
    }

    public ITCHeader.Environment getToEnvironment() {
        return new Environment(this.szToEnv.toString());
    }

    public void setToEnvironment(Environment aEnvironment) {
        this.szToEnv.setString(aEnvironment.toString());
    }

    /**
     * Arrays.asList gives a fixed-size view backed by tcColumns: add and remove throw
     * UnsupportedOperationException, and set replaces the array element. The other collection
     * getters below behave the same way.
     */
    public Collection getDataColumns() {
        return Arrays.asList(this.tcColumns);
    }

    public Collection getTableFormats() {
        return Arrays.asList(this.tcFormats);
    }

    public Collection getTables() {
        return Arrays.asList(this.tcTables);
    }

    public Collection getInputTables() {
        return Arrays.asList(this.tcInpTables);
    }

    public Collection getOutputTables() {
        return Arrays.asList(this.tcOutTables);
    }

    public Collection getProperties() {
        return Arrays.asList(this.tcProperties);
    }

    /**
     * Always TCSPEC, the same value as TCHeaderBbImpl.MY_TYPE.
     */
    public IRDARecord.RDARecordType getRecordType() {
        return IRDARecord.RDARecordType.TCSPEC;
    }

    /**
     * Returns a new key on each call, and all four of its elements are zero whatever the header
     * contains.
     */
    public IRDARecordKey getKeyInfo() {
        return new IRDARecordKey() {

            public UnsignedInt getKeyElement1() {
                return UnsignedInt.ZERO_VALUE;
            }

            public UnsignedInt getKeyElement2() {
                return UnsignedInt.ZERO_VALUE;
            }

            public UnsignedShort getKeyElement3() {
                return UnsignedShort.ZERO_VALUE;
            }

            public UnsignedInt getKeyElement4() {
                return UnsignedInt.ZERO_VALUE;
            }
        };
    }

}
