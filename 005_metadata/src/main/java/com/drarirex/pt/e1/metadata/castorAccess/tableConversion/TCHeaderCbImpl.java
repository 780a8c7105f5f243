package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCHeader;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCHeader;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A Castor Builder wrapper implementation of the Table Conversion Specification
 * interface, ITCHeader.
 *
 *
 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCHeader
 */
public class TCHeaderCbImpl implements ITCHeader, ICastorWrapper {

    /**
     * The logger is created once per class and shared by all instances.
     */
    private final static E1Logger sE1Logger = JdeLog.getE1Logger(TCHeaderCbImpl.class.getName());

    /**
     * This is the generated object every accessor reads and writes. getCastorObject returns this
     * same instance, so changes made through the wrapper show up in what gets marshalled.
     */
    private TCHeader castorTC;

    /**
     * Each aggregate pairs a list of wrappers with the header list it was built over in
     * initialize. The getters return these aggregates themselves, which their docs call live
     * links.
     */
    private AggregateCollection aggregateTables;
    private AggregateCollection aggregateColumns;
    private AggregateCollection aggregateFormats;
    private AggregateCollection aggregateInputTables;
    private AggregateCollection aggregateOutputTables;
    private AggregateCollection aggregateProperties;

    /**
     * The unmarshalling constructor. Reconstitutes a TCHeaderCbImpl from a
     * Castor TCHeader.
     *
     * @param castorTC The instantiated from an existing Cache for a Table
     * Conversion Specification.
     * @exception SerializationException if one of the contained elements could
     * not be wrapped.
     */
    public TCHeaderCbImpl(TCHeader castorTC) throws SerializationException {
        this.castorTC = castorTC;
        // initialize must run before the wrapping calls below. Those calls add to the collections
        // returned by getDataColumns and the other getters, and those fields stay null until
        // initialize sets them.
        initialize();
        AggrCollUtil.wrapCastorCollection(
                this,
                this.castorTC.getTCColumnAsReference(),
                this.getDataColumns(),
                TCColumnCbImpl.wrapperFactory);
        AggrCollUtil.wrapCastorCollection(
                this,
                this.castorTC.getTCFormatAsReference(),
                this.getTableFormats(),
                TCFormatCbImpl.wrapperFactory);
        // The tables must be wrapped before the input and output tables. Their factories look up
        // their table by index in getTables(). If this step moved below them, every lookup would
        // find an empty list and the load would fail with UNKNOWN_TC_REF.
        AggrCollUtil.wrapCastorCollection(
                this,
                this.castorTC.getTCTableAsReference(),
                this.getTables(),
                TCTableCbImpl.wrapperFactory);
        AggrCollUtil.wrapCastorCollection(
                this,
                this.castorTC.getTCInputTableAsReference(),
                this.getInputTables(),
                TCInputTableCbImpl.wrapperFactory);
        AggrCollUtil.wrapCastorCollection(
                this,
                this.castorTC.getTCOutputTableAsReference(),
                this.getOutputTables(),
                TCOutputTableCbImpl.wrapperFactory);
        // Properties do not refer to tables, so their position in this sequence does not matter.
        AggrCollUtil.wrapCastorCollection(
                this,
                this.castorTC.getTCPropertyAsReference(),
                this.getProperties(),
                TCPropertyCbImpl.wrapperFactory);
    }

    /**
     * The constructor for the initial creation of this object. This object will
     * start out EMPTY.
     */
    public TCHeaderCbImpl() {
        this.castorTC = new TCHeader();
        initialize();
    }

    /**
     * Builds the six aggregates over the lists of the current castorTC. Both constructors must
     * assign castorTC before calling this.
     */
    private void initialize() {
        this.aggregateTables = new AggregateCollection(
                TCTableCbImpl.class,
                new ArrayList(),
                this.castorTC.getTCTableAsReference());
        this.aggregateColumns = new AggregateCollection(
                TCColumnCbImpl.class,
                new ArrayList(),
                this.castorTC.getTCColumnAsReference());
        this.aggregateFormats = new AggregateCollection(
                TCFormatCbImpl.class,
                new ArrayList(),
                this.castorTC.getTCFormatAsReference());
        this.aggregateInputTables = new AggregateCollection(
                TCInputTableCbImpl.class,
                new ArrayList(),
                this.castorTC.getTCInputTableAsReference());
        this.aggregateOutputTables = new AggregateCollection(
                TCOutputTableCbImpl.class,
                new ArrayList(),
                this.castorTC.getTCOutputTableAsReference());
        this.aggregateProperties = new AggregateCollection(
                TCPropertyCbImpl.class,
                new ArrayList(),
                this.castorTC.getTCPropertyAsReference());
    }

    /**
     * Accesses the next sequence value to be used in the Table Conversion
     * Specification for Sequencing.
     *
     * @return The next sequence number to be used in the RDA.
     */
    public int getNextSequence() {
        return castorTC.getNextSequenceID();
    }

    /**
     * Allows the Marshalling Information for the Table Conversion Specification
     * to change the value of the next sequence number to be used in the RDA.
     *
     * @param nextSequence The next sequence number to be used when creating new
     * sequenced items in the serialized form of this Table Conversion
     * Specification (TCSpec).
     */
    public void setNextSequence(int nextSequence) {
        castorTC.setNextSequenceID(nextSequence);
    }

    /**
     * Retrieve the template used by this Table Conversion Specification.
     *
     * @return The template id.
     */
    public NID getPOTemplate() {
        // The template is kept in the header as the string form of the NID, or as null once it has
        // been cleared.
        return NID.createNIDNoThrow(castorTC.getPOTemplate());
    }

    /**
     * Sets a reference as to what base template this conversion belongs to.
     *
     * @param nid The nid of the PO Template. If NULL, the template is cleared.
     */
    public void setPOTemplate(NID nid) {

        // A null nid stores null and clears the template. Any other nid is stored as its string
        // form, which getPOTemplate turns back into a NID.
        String poTemplate = null;

        if (nid != null) {
            poTemplate = nid.toString();
        }

        castorTC.setPOTemplate(poTemplate);
    }

    /**
     * Retrieves the version title for this Table Conversion Specification.
     *
     * @return The version title for this Table Conversion Specification.
     */
    public VersionTitle getTitle() {
        return new VersionTitle(castorTC.getTitle());
    }

    /**
     * Sets the version title for this Table Conversion Specification. This is
     * the version name used to distinguish a Table Conversion version between a
     * Base (Original) and a Case (Copy)
     *
     * @param title A string-based VersionTitle that may represent a Table
     * Conversion Version (Title) identifier used to distinguish between a Base
     * (Original) and a Case (Version).
     */
    public void setTitle(VersionTitle title) {

        String vTitle = null;

        // An empty title is stored as null, the same as a null title, so the two cannot be told
        // apart once set.
        if (null != title && title.toString().length() > 0) {
            vTitle = title.toString();
        }

        castorTC.setTitle(vTitle);
    }

    /**
     * Retrieves the default interconnect Specification used for execution of
     * this Table Conversion Specification.
     *
     * @return The default interconnect specification for execution of this Table
     * Conversion specification.
     */
    public NID getInterconnectTemplate() {
        // The interconnect specification is kept in the header's DSName field.
        return NID.createNIDNoThrow(castorTC.getDSName());
    }

    /**
     * Sets a default interconnect Specification used for execution of this
     * Table Conversion Specification.
     *
     * @param nid The nid of the interconnect Specification. If NULL, the
     * interconnect Specification is cleared.
     */
    public void setInterconnectTemplate(NID nid) {
        // As with setPOTemplate, a null nid stores null and clears the specification.
        String interconnectSpec = null;

        if (nid != null) {
            interconnectSpec = nid.toString();
        }

        castorTC.setDSName(interconnectSpec);
    }

    /**
     * Retrieves the Source (or From) Environment for this Table Conversion
     * Specification.
     *
     * @return The above described attribute.
     */
    public Environment getFromEnvironment() {
        return new Environment(castorTC.getFromEnv());
    }

    /**
     * Sets the From Environment that this Table Conversion Specification will
     * process upon.
     *
     * @param env The Environment to use as the source.
     */
    public void setFromEnvironment(Environment env) {
        String environ = null;

        // An empty environment is stored as null, the same as a null environment.
        if (env != null && env.toString().length() > 0) {
            environ = env.toString();
        }

        castorTC.setFromEnv(environ);
    }

    /**
     * Retrieves the Destination (or To) Environment for this Table Conversion
     * Specification.
     *
     * @return The above described attribute.
     */
    public Environment getToEnvironment() {
        return new Environment(castorTC.getToEnv());
    }

    /**
     * Sets the To Environment that this Table Conversion will process upon.
     *
     * @param env The Environment to use as the destination.
     */
    public void setToEnvironment(Environment env) {
        String environ = null;

        // An empty environment is stored as null, the same as a null environment.
        if (env != null && env.toString().length() > 0) {
            environ = env.toString();
        }

        castorTC.setToEnv(environ);
    }

    /**
     * Retrieves a reference to the Column collection. This will never be NULL,
     * but it may contain zero elements.
     *
     * @return The reference (or live-link) to the collection of Columns in the
     * Table Conversion Specification.
     */
    public Collection getDataColumns() {
        return this.aggregateColumns;
    }

    /**
     * Retrieves a reference to the Format collection for this Table Conversion
     * Specification. This will never be NULL, but it may contain zero elements.
     *
     * @return The reference (or live-link) to the collection of Formats in the
     * Table Conversion Specification.
     */
    public Collection getTableFormats() {
        return this.aggregateFormats;
    }

    /**
     * Retrieves a reference to the Table collection for this Table Conversion
     * Specification. This will never be NULL, but it may contain zero elements.
     *
     * @return The reference (or live-link) to the collection of Tables in the
     * Table Conversion Specification.
     */
    public Collection getTables() {
        return this.aggregateTables;
    }

    /**
     * Retrieves a reference to the Input Table collection for this Table
     * Conversion Specification. This is not NULL, but may be an empty
     * collection. Default value is EMPTY.
     *
     * @return The reference (or live-link) to the collection of Input Tables in
     * the Table Conversion Specification.
     */
    public Collection getInputTables() {
        return this.aggregateInputTables;
    }

    /**
     * Retrieves a reference to the Output Table collection for this Table
     * Conversion Specification. This is not NULL, but may be an empty
     * collection. Default value is EMPTY.
     *
     * @return The reference (or live-link) to the collection of Output Tables
     * in the Table Conversion Specification.
     */
    public Collection getOutputTables() {
        return this.aggregateOutputTables;
    }

    /**
     * Retrieves a reference to the external properties for this Table
     * Conversion Specification. Never NULL, but may be an empty collection.
     *
     * @return The reference (or live-link) to the collection of Properties
     * in the Table Conversion Specification.
     */
    public Collection getProperties() {
        return this.aggregateProperties;
    }

    /**
     * All instances of IRDARecord must be able to return their RDARecordType
     *
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord
     */
    public IRDARecord.RDARecordType getRecordType() {
        // Every table conversion header reports the same record type, TCSPEC.
        return IRDARecord.RDARecordType.TCSPEC;
    }

    /**
     * Returns the record key of this specification; all key elements are zero.
     *
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey
     */
    public IRDARecordKey getKeyInfo() {
        // A new ZeroKey is built on every call. Callers comparing keys must therefore compare the
        // key elements, not the object identity.
        class ZeroKey implements IRDARecordKey {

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
        }
        return new ZeroKey();
    }

    // implementation of ICastorWrapper:getCastorObject() method
    public Object getCastorObject() {
        // Returns the wrapped object itself, not a copy.
        return castorTC;
    }
}
