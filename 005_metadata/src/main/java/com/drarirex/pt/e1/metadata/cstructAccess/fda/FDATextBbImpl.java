package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.util.Statics;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.fda.IFDAText;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldChar;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNullTermString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Implementation class of FDA Text Record.
 *
 */
public class FDATextBbImpl extends MDObjBbImpl implements IFDAText {

    /**
     * The only creation paths used by the spec type factory. One wraps an existing buffer; the
     * other gives a builder that allocates new records.
     */
    public static final IByteBufferSpecTypeFactory myFactory = new IByteBufferSpecTypeFactory() {

        public IMetaDataObject createMetadataObject(ByteBuffer bb) {
            return new FDATextBbImpl(bb);
        }

        public Builder createMetadataBuilder(ByteBufferAccess bb) {
            return new FDATextBuilderBbImpl(bb);
        }
    };

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAHyperitemBbImpl.class.getName());

    private SpecFieldLVARLEN lVarLen;
    private SpecFieldUInt formatNumId;
    private SpecFieldNID applicationName;
    private SpecFieldUInt textId;
    private SpecFieldString language;
    private SpecFieldString systemCode;
    private SpecFieldChar textType;
    private SpecFieldString text;

    /**
     * Constructor taking a ByteBuffer as argument
     * 
     * @param bb
     *          The buffer with the initial values.
     */
    public FDATextBbImpl(ByteBuffer bb) {
        // Wraps a record that already exists. The text length is not known, so the text is read as
        // a null-terminated string.
        super(bb);
        setupStructureAttributes();
        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "new FDATextBbImpl(ByteBuffer data) is called", null, null, null);
    }

    /**
     * Constructor taking a ByteBufferAccess and a text length as arguments
     * 
     * @param bba
     *          The {@link ByteBufferAccess} to use
     * @param textLength
     *          The length of text
     */
    public FDATextBbImpl(ByteBufferAccess bba, int textLength) {
        // Allocates room for exactly textLength characters. The buffer is cleared before the
        // fields are laid over it, so unset fields start empty.
        super(bba.getByteBuffer(calcNeededBufferSize(textLength)));
        clearBuffer();
        setupStructureAttributes(textLength);
        // Runs last, so its length taken from the buffer limit replaces the one written in
        // setupStructureAttributes(textLength).
        initBuffer();
        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "new FDATextBbImpl(ByteBufferAccess dataAccess, IFDAText template) is called", null,
                    null, null);
    }

    /**
     * Writes the total length from the buffer limit and resets the format number to zero. It
     * depends on the limit ending at the record's last byte.
     */
    public void initBuffer() {
        /* Total length is the string length + byte length of lengths and flag */
        lVarLen.setValue(getSpecData().limit());
        formatNumId.setValue(0L);
    }

    @Override
    protected Object getFieldValue(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.IMetaDataObject#getSpecType()
     */
    public JdeSpecType getSpecType() {
        return JdeSpecType.FDATEXT;
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.IMetaDataObject#getID()
     */
    public String getID() {
        return TypeUtils.getObjectID(this);
    }

    protected void setupStructureAttributes() {
        // -1 is the marker for "existing record, length unknown".
        setupStructureAttributes(-1);
    }

    protected void setupStructureAttributes(final int textLength) {
        ByteBuffer data = getSpecData();

        // Fields are taken from the buffer in this order, which is the record layout. The text
        // must stay last because its size varies.
        lVarLen = new SpecFieldLVARLEN(data);
        formatNumId = new SpecFieldUInt(data);
        applicationName = new SpecFieldNID(data);
        textId = new SpecFieldUInt(data);
        language = new SpecFieldString(2, data);
        systemCode = new SpecFieldString(4, data);
        textType = new SpecFieldChar(data);

        if (-1 == textLength) {
            // Text read from an existing record has characters that are illegal in XML scrubbed
            // out. Text created with a fixed length does not.
            text = new SpecFieldNullTermString(data);
            text.enableIllegalXMLCharacterScrubber();
        } else {
            text = new SpecFieldString(textLength, data);
            // The length covers the bytes from the record start to the end of the text field.
            lVarLen.setValue(data.position() - getByteBufferStartPos());
        }
    }

    /**
     * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#getUnknownFieldSize(Field)
     */
    static public int getUnknownFieldSize(Field field) {
        // Sizes for the fields whose size is not fixed by type. They follow 2 length bytes plus 2
        // bytes per character: language 2 + 2×2 = 6, systemCode 2 + 4×2 = 10, empty text 2.
        try {
            if (field.equals(FDATextBbImpl.class.getDeclaredField("language")))
                return 6;
            else if (field.equals(FDATextBbImpl.class.getDeclaredField("systemCode")))
                return 10;
            else if (field.equals(FDATextBbImpl.class.getDeclaredField("text")))
                return 2; // JDE string of 0 length (2 length bytes)
            else
                throw new AssertionError(field.getName()
                        + " attribute needs to be supported by getUnknownFieldSize().");
        } catch (NoSuchFieldException nsfEx) {
            // A missing field name is logged before it is thrown, so a renamed field shows up in
            // the log as well.
            AssertionError e = new AssertionError(
                    "Could not find known attribute name!  Name of attribute could have changed.");
            sE1Logger.severe(25, null, null, null, e);
            throw e;
        }
    }

    /**
     * Calculates the buffer size needed for a text of the given length.
     * 
     * @param textLength
     *          The length of text
     * @return the needed buffer size
     */
    public static int calcNeededBufferSize(int textLength) {
        // The base size includes an empty text, and each character adds 2 bytes. For example,
        // textLength 10 adds 20 bytes.
        return MDObjBbImpl.getNeededBufferSize(FDATextBbImpl.class)
                + (textLength * 2); // Length of string (remember they are 2 byte chars)
    }

    /**
     * Application Name accessor
     * 
     * @return NID applicationName
     * 
     * @see com.drarirex.pt.e1.base.metadata.fda.IFDAText#getApplicationName()
     */
    public NID getApplicationName() {
        return this.applicationName.getNID();
    }

    /**
     * Application name mutator
     * 
     * @param nid
     *          Application Name
     */
    public void setApplicationName(NID nid) {
        if (null == nid)
            throw new IllegalArgumentException("Application Name should not be null");
        applicationName.setNID(nid);
    }

    /**
     * Text Id Accessor
     * 
     * @return UnsignedInt textId
     * 
     * @see com.drarirex.pt.e1.base.metadata.fda.IFDAText#getTextId()
     */
    public UnsignedInt getTextId() {
        return new UnsignedInt(textId.getValue());
    }

    /**
     * Text Id mutator
     * 
     * @param textId
     *          Text Id
     */
    public void setTextId(final UnsignedInt textId) {
        if (null == textId)
            throw new IllegalArgumentException("Text Id should not be null");
        this.textId.setValue(textId.toLong());
    }

    /**
     * Language accessor
     * 
     * @return Language
     * 
     * @see com.drarirex.pt.e1.base.metadata.fda.IFDAText#getLanguage()
     */
    public Language getLanguage() {
        // A null or blank stored language reads back as the default language, never as an empty
        // one.
        Language ret = Language.DEFAULT_LANG;
        String langStr = language.toString();
        if (!Statics.isNullOrBlank(langStr))
            ret = new Language(langStr);
        return ret;
    }

    /**
     * Language mutator
     * 
     * @param language
     *          the language, or null for the default language
     */
    public void setLanguage(Language language) {
        // Null is stored as the default language's string, so reading it back gives the default,
        // not null.
        if (null == language)
            this.language.setString(Language.DEFAULT_LANG.toString());
        else
            this.language.setString(language.toString());
    }

    /**
     * Text type getter
     * 
     * @return char text Type
     * 
     * @see com.drarirex.pt.e1.base.metadata.fda.IFDAText#getTextType()
     */
    public char getTextType() {
        return this.textType.getChar();
    }

    /**
     * Text type mutator
     * 
     * @param textType
     *          the text type
     */
    public void setTextType(char textType) {
        this.textType.setChar(textType);
    }

    /**
     * Text string getter
     * 
     * @return String
     * 
     * @see com.drarirex.pt.e1.base.metadata.fda.IFDAText#getTextString()
     */
    public String getTextString() {
        return text.toString();
    }

    /**
     * Text string mutator
     * 
     * @param textString
     *          the text
     */
    public void setTextString(final String textString) {
        // Null is rejected. Any other string is written into the text field as it is.
        if (null == textString)
            throw new IllegalArgumentException("Text String should not be null");
        this.text.setString(textString);
    }
}
