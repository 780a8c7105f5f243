package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFormInterConnect;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VersionDesc;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DataStructObjectBbFactory;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral.LiteralContext;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * Form interconnect record over the spec data buffer. One setup routine serves both paths:
 * building from a source record and wrapping an existing buffer when the source is null.
 */
public class GBRFormInterConnectBbImpl extends MDObjBbImpl implements IGBRFormInterConnect, IGBRRecordBbInfo {

    /** Defines the Gbrspec Record Object Type. */
    private static final IGBRRecord.GBRRecordType REC_TYPE = IGBRRecord.GBRRecordType.GBRFI;

    /**
     * Defines the Factory Object to be used by the GBRRecordPersistenceManagerBbImpl in order to call the static factory methods for the IGBRRecord this
     * class implements.
     */
    public static final IByteBufferGBRRecordFactory myFactory = new IByteBufferGBRRecordFactory() {
        public IGBRRecord createGBRRecordBbImpl(ByteBuffer bb, IGBRRecord record) throws SerializationException {
            return new GBRFormInterConnectBbImpl(bb, (IGBRFormInterConnect) record);
        }

        public GBRRecordBuilder createMetadataBuilder(IGBRRecord record) {
            return new GBRFIBuilderBbImpl((IGBRFormInterConnect) record);
        }

        public IGBRRecord wrapGBRRecordBbImpl(ByteBuffer bb) throws SerializationException {
            return new GBRFormInterConnectBbImpl(bb);
        }

        public int calcNeededBufferSizeForGBRRecord(IGBRRecord record, int offset) {
            return GBRFormInterConnectBbImpl.calcNeededBufferSize((IGBRFormInterConnect) record, offset);
        }
    };

    /** The maximum length of the parameter description field. */
    private static final int MAXLEN_PARAMDESC = 40;

    /** Static logger. */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRFormInterConnectBbImpl.class.getName());

    /** The default literal context for all interconnects. */
    private static final LiteralContext LitContext = LiteralContext.LIT_OFFSET_FROM_LIT;

    //*****************************************************************************    
    // State Variables for Persistence    /// BEGIN STATE VARIABLES/////////////////
    //*****************************************************************************
    /** The number of ERParams that are in the current record. */
    private SpecFieldUShort iParamCount = null;

    /** Pointer to the version data. */
    private SpecFieldLPVOID lpVersion = null;

    /** The application name. */
    private SpecFieldNID szApplication = null;

    /** The application description. */
    private SpecFieldLPVOID lpszDesc = null;

    /** The name of the template used to create the form. */
    private SpecFieldNID szTmplName = null;

    /** The form name. */
    private SpecFieldNID szForm = null;

    /** The version description. */
    private SpecFieldString szVersionDesc = null;

    /** The version data structure object. */
    private DataStructObject versionObject = null;

    /** The list of flags specific to the interconnect. */
    private SpecFieldUInt dwFlags = null;

    /** The list of ERParams. */
    private ERParamBbImpl zParams[] = null;

    //*****************************************************************************    
    // Variables for Persistence    /// END STATE VARIABLES/////////////////
    //*****************************************************************************    

    /** NO_OP implementation since the delegator may be pointed to us at construction. */
    private IGBRRecord recordInfo = GBRRecordBbImpl.NO_OP_IMPL;

    /** Constructor for use when writing a new object to a buffer. */
    public GBRFormInterConnectBbImpl(ByteBuffer bb, IGBRFormInterConnect builtFrom) throws SerializationException {
        super(bb);
        setupStructureAttributes(builtFrom);
    }

    /** Constructor for use when wrapping an existing object in a buffer. */
    public GBRFormInterConnectBbImpl(ByteBuffer oneRecordBB) throws SerializationException {
        // A null source makes setup read the existing buffer instead of writing.
        this(oneRecordBB, null);
    }

    protected void setupStructureAttributes() {
        // Always throws. All setup must go through the overload that takes the source record.
        throw new java.lang.Error("Do not call this version of this method.  Call the overloaded version.");
    }

    protected void setupStructureAttributes(IGBRFormInterConnect boundBy) throws SerializationException {
        ByteBuffer bbObjectSpec = getSpecData();

        // The creation order must match the stored layout. The version object sits between the
        // version description and the flags.
        iParamCount = new SpecFieldUShort(bbObjectSpec);
        lpVersion = new SpecFieldLPVOID(bbObjectSpec);
        szApplication = new SpecFieldNID(bbObjectSpec);
        lpszDesc = new SpecFieldLPVOID(bbObjectSpec);
        szTmplName = new SpecFieldNID(bbObjectSpec);
        szForm = new SpecFieldNID(bbObjectSpec);
        // The 40-character limit applies to the text. The field's byte size in the layout comes
        // from getUnknownFieldSize instead.
        szVersionDesc = new SpecFieldString(MAXLEN_PARAMDESC, bbObjectSpec);
        szVersionDesc.enableIllegalXMLCharacterScrubber();

        // Decide what to do.
        ByteBuffer bbLiteralData = null;
        // When wrapping, the version object is read from the spec buffer. When building, a literal
        // data buffer is derived from the spec buffer and the params, and the version object
        // writes its literals there.
        if (null == boundBy) {
            versionObject = DataStructObjectBbFactory.getInstance().wrapDataStructObjectBbImpl(bbObjectSpec, LitContext);
        } else {
            bbLiteralData = GBRInterconnectUtility.getLiteralDataBuffer(bbObjectSpec, boundBy.getParams());
            versionObject = DataStructObjectBbFactory.getInstance().createDSOBbImpl(
                boundBy.getVersionObject().getDSOType(),
                boundBy.getVersionObject(),
                bbObjectSpec,
                bbLiteralData,
                LitContext
            );
        }

        // Created after the version object so that it follows it in the layout.
        dwFlags = new SpecFieldUInt(bbObjectSpec);

        if (null == boundBy) {
            setupPopulatedCollections();
        } else {
            setupEmptyCollections(boundBy, bbLiteralData);
            // Set only after the params are written, from the source size.
            iParamCount.setValue(boundBy.getParams().size());
            // Moves the spec buffer past the literal data so that whatever follows starts after
            // the literals. bbLiteralData is non-null only on this build path.
            bbObjectSpec.position(bbLiteralData.position());
        }

        dumpFieldValues();
    }

    // This method is only called during "wrap" operations.
    private void setupPopulatedCollections() throws SerializationException {
        ByteBuffer bbObjectSpec = getSpecData();

        // Reads exactly the stored count. Unlike the file I/O record, zero yields an empty array
        // and no placeholder.
        zParams = new ERParamBbImpl[iParamCount.getValue()];
        for (int i = 0; i < iParamCount.getValue(); i++) {
            zParams[i] = new ERParamBbImpl(bbObjectSpec, LitContext);
        }
    }

    private void setupEmptyCollections(IGBRFormInterConnect boundBy, ByteBuffer bbLiteralData) throws SerializationException {
        // All params share bbLiteralData, so each one's literals follow the previous one's.
        zParams = new ERParamBbImpl[boundBy.getParams().size()];
        ByteBuffer bbObjectSpec = getSpecData();

        int i = 0;
        Iterator iter = boundBy.getParams().iterator();
        while (iter.hasNext()) {
            zParams[i] = new ERParamBbImpl(bbObjectSpec, LitContext, bbLiteralData, (IERParam) iter.next());
            i++;
        }
    }

    /**
     * Calculates the size needed in the buffer for the given object.
     * 
     * @param builtFrom The data that is to be stored in the buffer.
     * @return an integer representation of the size needed for the buffer.
     */
    public static int calcNeededBufferSize(IGBRFormInterConnect builtFrom, int offsetToStartOfStructure) {
        // Unlike the file I/O record, the header size here depends on the params. The body is then
        // sized from its absolute start, header size plus offset.
        int size = GBRInterconnectUtility.calcNeededBufferSizeForHeader(GBRFormInterConnectBbImpl.class, builtFrom.getParams(), offsetToStartOfStructure);
        size += GBRInterconnectUtility.calcNeededBufferSizeForBody(
            builtFrom.getParams(),
            builtFrom.getVersionObject(),
            size + offsetToStartOfStructure
        );
        return size;
    }

    /** 
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFormInterConnect#getApplicationName()
     */
    public NID getApplicationName() {
        return NID.createNIDNoThrow(szApplication.toString());
    }

    /**
     * Sets the Application name.
     * @param applicationName The application NID.
     */
    public void setApplicationName(NID applicationName) {
        szApplication.setNID(applicationName);
    }

    /** 
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFormInterConnect#getTmplName()
     */
    public NID getTmplName() {
        return NID.createNIDNoThrow(szTmplName.toString());
    }

    /**
     * Sets the Tmpl name.
     * @param tmplName The tmpl name NID.
     */
    public void setTmplName(NID tmplName) {
        szTmplName.setNID(tmplName);
    }

    /** 
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFormInterConnect#getFormName()
     */
    public NID getFormName() {
        return NID.createNIDNoThrow(szForm.toString());
    }

    /**
     * Sets the Form name.
     * @param formName The Form name NID.
     */
    public void setFormName(NID formName) {
        szForm.setNID(formName);
    }

    /** 
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFormInterConnect#getVersionDesc()
     */
    public VersionDesc getVersionDesc() {
        return new VersionDesc(szVersionDesc.toString());
    }

    /**
     * Sets the Version Description.
     * @param versionDesc The Version Description.
     */
    public void setVersionDesc(VersionDesc versionDesc) {
        szVersionDesc.setString(versionDesc.toString());
    }

    /** 
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFormInterConnect#getVersionObject()
     */
    public DataStructObject getVersionObject() {
        return versionObject;
    }

    /** 
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFormInterConnect#getFlagWord()
     */
    public UnsignedInt getFlagWord() {
        long value = dwFlags.getValue();
        // Values of zero or below return the shared ZERO_VALUE constant instead of a new instance.
        UnsignedInt returnValue = UnsignedInt.ZERO_VALUE;
        if (value > 0) {
            returnValue = new UnsignedInt(value);
        }
        return returnValue;
    }

    /**
     * Sets the interconnect flags.
     * @param flags The flags word.
     */
    public void setFlagWord(UnsignedInt flags) {
        dwFlags.setValue(flags.toLong());
    }

    /** 
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFormInterConnect#getParams()
     */
    public Collection getParams() {
        // This is a fixed-size view backed by zParams. Adding or removing elements throws
        // UnsupportedOperationException.
        return Arrays.asList(zParams);
    }

    /** 
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFormInterConnect#getRecordType()
     */
    public GBRRecordType getRecordType() {
        return REC_TYPE;
    }

    /** 
     * 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return ReflectionBasedToStringHelper.toString("IGBRFormInterConnect", this);
    }

    /**
     * @param f The field used to find the complex type size.
     * @return An int array of size 2 in which element 0 is the total size required and element 1 is the alignment required.  Returns null if not
     * an object that requires special processing.
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field f) {
        try {
            // Only versionObject needs special sizing; null tells the caller to size other fields
            // normally. The string must match the field name.
            if (!f.equals(GBRFormInterConnectBbImpl.class.getDeclaredField("versionObject"))) {
                return null;
            }
        } catch (NoSuchFieldException eEx) {
            throw new java.lang.AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
        }

        return DataStructObjectBbFactory.getSizeAndAlignmentForDSOBJ();
    }

    /**
     * <p>This is to provide custom serialization for fields that are not implemented.</p>
     * 
     * @param f The field in which we need to get the size of the field in the underlying data structure.
     * @return the size of the field.  Throws an AssertionError if the method does not support this field.
     */
    public static int getUnknownFieldSize(Field f) {
        try {
            // szVersionDesc is the only supported field. Any other field raises an AssertionError.
            if (f.equals(GBRFormInterConnectBbImpl.class.getDeclaredField("szVersionDesc"))) {
                return 82;
            }
        } catch (NoSuchFieldException eEx) {
            AssertionError ae = new java.lang.AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
            // Logged before throwing so a renamed field is recorded even if the error is swallowed
            // higher up.
            sE1Logger.severe(25, null, null, null, ae);
            throw ae;
        }
        throw new java.lang.AssertionError(f.getName() + " attribute needs to be supported by getUnknownFieldSize().");
    }

    protected Object getFieldValue(Field f) throws IllegalAccessException {
        return f.get(this);
    }

    /** 
     * 
     * @see com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.IGBRRecordBbInfo#isDisabled()
     */
    public boolean isDisabled() {
        return recordInfo.isDisabled();
    }

    /** 
     * 
     * @see com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.IGBRRecordBbInfo#setDisabled(boolean)
     */
    public void setDisabled(boolean disabled) {
        // Until a delegate is set, the no-op record answers.
        recordInfo.setDisabled(disabled);
    }

    /** 
     * 
     * @see com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.IGBRRecordBbInfo#setIGBRRecordDelegate(com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord)
     */
    public void setIGBRRecordDelegate(IGBRRecord recordInfo) {
        // Rejecting null keeps recordInfo non-null, so the disabled accessors never fail.
        if (recordInfo == null) {
            throw new IllegalArgumentException("record cannot be null.");
        }
        this.recordInfo = recordInfo;
    }

    public IGBRRecord getIGBRRecordDelegate() {
        return recordInfo;
    }

}
