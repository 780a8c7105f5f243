package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.util.Statics;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.rda.IRDAText;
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
 * Wraps an RDAText spec structure held in a ByteBuffer. Field offsets come from the order in which
 * setupStructureAttributes lays the SpecFields over the buffer, so that order is the structure
 * layout.
 */
public class RDATextBbImpl extends MDObjBbImpl implements IRDAText
{
    /*static variable used for building specs based on IRDAText*/
    private static final int LANGUAGESIZE = 2;
    private static final int SYSTEMCODESIZE = 4;

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDATextBbImpl.class.getName());

    /**
     * createMetadataObject wraps a buffer that already holds an RDAText. createMetadataBuilder
     * returns a builder that allocates a new buffer for each text it builds.
     */
    public static final IByteBufferSpecTypeFactory myFactory = new IByteBufferSpecTypeFactory()
    {
        public IMetaDataObject createMetadataObject(final ByteBuffer buffer)
        {
            return new RDATextBbImpl(buffer);
        }

        public Builder createMetadataBuilder(final ByteBufferAccess dataAccess)
        {
            return new RDATextBuilderBbImpl(dataAccess);
        }     
    };

    
    /*declare all required fields based on the structure specified in spec.h: RDAText*/

    /*variable that contains the size of the buffer this structure*/
    private SpecFieldLVARLEN lVarLen = null;
    private SpecFieldUInt    idFormatNum = null;
    private SpecFieldNID     reportName = null;
    private SpecFieldNID     version = null;
    private SpecFieldUInt    idText = null;
    private SpecFieldString  szLanguage = null;
    private SpecFieldString  szSystemCode = null;
    private SpecFieldChar    cTextType = null;
    private SpecFieldString  szText = null;

    
    // wraps an existing cstruct buffer
    public RDATextBbImpl(final ByteBuffer buffer)
    {
        super(buffer);

        setupStructureAttributes();
    }
    
    // Returns an instance according to the passed argument.
    public RDATextBbImpl(final ByteBufferAccess dataAccess, final IRDAText rdatext)
    {
        // The buffer is sized from rdatext before any field exists, so rdatext and its text must
        // not be null here.
        super(dataAccess.getByteBuffer(calcNeededBufferSize(rdatext)));

        // Runs before setupStructureAttributes(rdatext), which writes lVarLen into the buffer.
        clearBuffer();
        setupStructureAttributes(rdatext);
        if (sE1Logger.isDebug())
            sE1Logger.debug(25,
                "new RDATextBbImpl(ByteBufferAccess dataAccess) is called", 
                null, // no args 
                null, // no sCollectionId 
                null); // no throwable
    }

    public JdeSpecType getSpecType()
    {
        return JdeSpecType.RDATEXT;
    }
    
    @Override
    public String getID()
    {
        return TypeUtils.getObjectID(this);
    }

    /**
     * Retrieves the currently configured value for the specified {@link Field}.
     * @param field the field whose value will be retrieved.
     * @return the value for the specified field, boxed if necessary.
     * @exception IllegalAccessException if the underlying field is inaccessible.
     */
    protected Object getFieldValue(final Field field) throws IllegalAccessException
    {
        // The "field" object wraps a field in this object.  The "get" call retrieves the
        // value for the given "field" in the object.
        return field.get(this);
    }

    protected void setupStructureAttributes()
    {
        // A null rdatext selects the read path, where the text is read as a null-terminated string
        // instead of being sized from a source object.
        setupStructureAttributes(null);
    }
    
    /** Extracts the values from a spec buffer and maps them to class attributes.
     * @param rdatext 
     */
    private void setupStructureAttributes(final IRDAText rdatext)
    {
        // Each SpecField constructor takes its bytes at the buffer's current position and moves
        // past them. Line 145 relies on this, so reordering these lines moves every later field.
        final ByteBuffer buffer = getSpecData();

        // Assign each spec attribute a value based on fields in the spec-buffer.
        lVarLen = new SpecFieldLVARLEN (buffer);
        idFormatNum = new SpecFieldUInt (buffer);
        reportName = new SpecFieldNID (buffer);
        version = new SpecFieldNID (buffer);
        idText = new SpecFieldUInt (buffer);
        szLanguage = new SpecFieldString (LANGUAGESIZE, buffer);
        szSystemCode = new SpecFieldString (SYSTEMCODESIZE, buffer);
        cTextType = new SpecFieldChar (buffer);

        // with variable length string build string spec field byfsize and 
        // after final size calc skip remaining fields
        if(null == rdatext)
        {
            // The scrubber is enabled only for text read from an existing buffer, never for text
            // laid out by the build path.
            szText = new SpecFieldNullTermString(buffer);
            szText.enableIllegalXMLCharacterScrubber();
        }
        else
        {
            // On build, the text field is sized to the source text's length, so the buffer
            // position after it marks the end of the structure.
            szText = new SpecFieldString(rdatext.getText().length(), buffer);

            // calc the local var so that on next build process the layout will match
            lVarLen.setValue(buffer.position() - getByteBufferStartPos());
        }
    }


    // Utility function to identify valueless spec fields
    public static int getUnknownFieldSize(final Field field)
    {
        // Reports sizes for the string fields whose length their type does not fix. Any other
        // field raises an AssertionError. A renamed field raises one through NoSuchFieldException,
        // logged first. Each size is twice the character count plus 2: language 2*2+2 = 6, system
        // code 4*2+2 = 10, text 0*2+2 = 2. calcNeededBufferSize then adds 2 bytes per text
        // character.
        int fieldSize = 0;
        try 
        {
            if (field.equals(RDATextBbImpl.class.getDeclaredField("szLanguage"))) fieldSize = LANGUAGESIZE*3;
            else if (field.equals(RDATextBbImpl.class.getDeclaredField("szSystemCode"))) fieldSize = 10;
            else if (field.equals(RDATextBbImpl.class.getDeclaredField("szText"))) fieldSize = 2;
            else 
            {
                throw new AssertionError(field.getName() + " attribute needs to be supported by getUnknownFieldSize().");
            }
        } 
        catch (NoSuchFieldException e) 
        { 
        	AssertionError err = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
        	sE1Logger.severe(25, null, null, null, err);
        	throw err;
        }
        
        return fieldSize;
    }

    /**
     * @param   rdatext reference to an RDAText builder.
     * @return      the size of the buffer needed to hold all the values in 
     *              this object in CStruct form.
     */
    public static int calcNeededBufferSize(final IRDAText rdatext)
    {
        // Calculate the size of the spec element.  getNeededBufferSize will add the size of each field
        // in the object.  This will include the size of the sub elements but not the associated empty
        // arrays which must be added on
        // size needed for varlen terminted string
        return getNeededBufferSize(RDATextBbImpl.class) + (rdatext.getText().length() * 2);  
    }

    // see if member type find the embedded complex type and alignment offset
    public static int[] getComplexTypeFieldAndAlignmentSize(@SuppressWarnings("unused") final Field field)
    {
        // Null means that no field in this structure needs alignment handling.
        return null;  // no fields here have alignment issues
    }
    
    /**
     * Retrieves the ReportName.
     * @return the value for ReportName.
     */
    public NID getReportName()
    {
        // Builds a new NID from the stored name's string instead of returning the field's NID.
        return NID.createNIDNoThrow(this.reportName.getNID().toString());
    }

    /**
     * Sets the ReportName.
     * @param the value for ReportName.
     */
    public void setReportName(final NID reportName)
    {
        this.reportName.setNID(reportName);
    }
    
    /**
     * Retrieves the Version.
     * @return the value for Version.
     */
    public NID getVersionName()
    {
        return NID.createNIDNoThrow(this.version.getNID().toString());
    }

    /**
     * Sets the Version.
     * @param the value for Version.
     */
    public void setVersiontName(final NID version)
    {
        this.version.setNID(version);
    }
    
    /**
     * Retrieves the idText.
     * @return the value of idText.
     */
    public UnsignedInt getTextID()
    {
        return new UnsignedInt(this.idText.getValue());
    }

    /**
     * Sets the idtext.
     * @param the value for idtext.
     */
    public void setTextID(final UnsignedInt idText)
    {
        this.idText.setValue(idText.toLong());
    }


    /**
     * Retrieves the value of language
     * @return the value for language
     */
    public Language getTextLanguage()
    {
        // A null or blank stored language reads back as Language.DEFAULT_LANG.
        Language val = Language.DEFAULT_LANG;
        String langVal = this.szLanguage.toString();
        if (!Statics.isNullOrBlank(langVal))
        {
            val = new Language(langVal);
        }
        return val;

    }

    /**
     * Sets the value for language
     * @param language must not be null.
     */
    public void setTextLanguage(final Language language)
    {
        // language must not be null, because toString() is called on it.
        this.szLanguage.setString(language.toString());
    }

    /**
     * Retrieves the system code.
     * @return the system code for this RDA Text element.
     */
    public RDATextSystemCode getSystemCode()
    {
        return new RDATextSystemCode(this.szSystemCode.toString());
    }

    /**
     * Sets the system code.
     * @param sysCode may be null.
     */
    public void setSystemCode(final RDATextSystemCode sysCode)
    {
        if (null != sysCode)
        {
            this.szSystemCode.setString(sysCode.toString());
        }
        else
        {
            // A null system code is passed to the field as null.
            this.szSystemCode.setString(null);
        }
    }

    
    /**
     * Retrieves the Text.
     * @return The text for this RDAText element.
     */
    public String getText()
    {
        return this.szText.toString();
    }

    /**
     * Sets the Text.
     * @param text must not be null.
     */
    public void setText(final String text)
    {
        this.szText.setString(text);
    }

    
}
