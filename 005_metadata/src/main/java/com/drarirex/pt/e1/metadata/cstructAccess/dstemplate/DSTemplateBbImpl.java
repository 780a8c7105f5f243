/*
 * Wraps a data structure template held in a ByteBuffer: a fixed header with name, type, short and
 * full names, owner, system code, next item ID, three child counts and a length, followed by
 * detail, comment and page title records. Parsing reads the header first and then uses its three
 * counts to create that many child wrappers over the same spec data. The other constructor sizes a
 * fresh buffer from counts the caller gives, clears it and writes the counts and defaults itself.
 * Setters write through the field wrappers, and the static sizing methods let reflective base code
 * measure the string fields.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dstemplate;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;

/**
 * Data Structure Template object wrapper for byte buffer.
 */
public class DSTemplateBbImpl extends MDObjBbImpl implements IDSTemplate
{
    /** Factory creating DSTemplate objects and builders from byte buffers. */
    public static final IByteBufferSpecTypeFactory myFactory = new IByteBufferSpecTypeFactory()
    {
        /**
         * @param data ByteBuffer containing raw data
         * @return the created spec object
         */
        public IMetaDataObject createMetadataObject(ByteBuffer data)
        {
            // The buffer must already hold a complete template, header plus all the child records
            // its counts announce.
            return new DSTemplateBbImpl(data);
        }

        public Builder createMetadataBuilder(ByteBufferAccess serBuffer)
        {
            // Builders work on the serializer's buffer access rather than on one record's bytes.
            return new DSTemplateBuilderBbImpl(serBuffer);
        }
    };

    /**
     * Maximum character counts of the three string fields. getUnknownFieldSize adds one slot to
     * each and converts it to bytes, so these values must agree with the wrappers built in
     * setupStructureAttributes.
     */
    private static final int DSTMPL_SHORTNAME_LENGTH = 14;
    private static final int DSTMPL_NAME_LENGTH      = 60;
    private static final int DSTMPL_SYSTEM_LENGTH     = 4;
    
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(DSTemplateBbImpl.class.getName());

    private SpecFieldLVARLEN lVarLen = null;
    private SpecFieldUInt idFormatNum = null;
    private SpecFieldNID szDsTmplName = null;
    private SpecFieldShort nTemplateType = null;
    private SpecFieldString szShortTemplateName = null;
    private SpecFieldString szTemplateName = null;
    private SpecFieldNID szOwner = null;
    private SpecFieldString szSystemCode = null;
    private SpecFieldUInt idItemNext = null;
    private SpecFieldShort nDtlCount = null;
    private SpecFieldShort nCommentCount = null;
    private SpecFieldShort nPageTitleCount = null;
    private SpecFieldUInt ulLengthInVersData = null;
    private JdeNativeAlignmentMember nativeAlignMember;

    /**
     * Child wrappers filled by setupCollections; each array's length equals the count used to
     * build it.
     */
    private DSTemplateDetailBbImpl detailWrappers[] = null;
    private DSCommentBbImpl   commentWrappers[] = null;
    private DSPageTitleBbImpl pageTitleWrappers[] = null;

    /**
     * Parses data into object structure.
     * @param data populate object attributes from data
     */
    public DSTemplateBbImpl( ByteBuffer data )
    {
        super(data);

        // The header must be parsed before setupCollections, because the child counts are read
        // from the header fields just created.
        setupStructureAttributes();
          // A count of zero gives an empty collection; a negative count read from the buffer makes
          // the array allocation throw NegativeArraySizeException.
          setupCollections(nDtlCount.getValue(), nCommentCount.getValue(), nPageTitleCount.getValue());

        if ( sE1Logger.isDebug() )
        {
            sE1Logger.debug( 25, "new DSTemplateBbImpl(ByteBuffer data) is called", null, null, null);
        }
    }

    /**
     * Creates empty object.
     * Instantiates DSTemplate object in a ByteBuffer taken from ByteBufferAccess,
     * sized for the fixed data and the given number of details, comments and page titles.
     * @param serBuffer ByteBufferAccess which contains metadata objects
     * @param detailCount number of dstemplatedetail objects in collection
     * @param commentCount number of dscomment objects in collection
     * @param pageTitleCount number of dspagetitle objects in collection
     */
    public DSTemplateBbImpl( 
            ByteBufferAccess serBuffer, short detailCount, short commentCount, short pageTitleCount)
    {
        // The buffer is requested already sized for the header plus every child record, because
        // nothing in this class enlarges it later.
        super( serBuffer.getByteBuffer(calcNeededBufferSize(detailCount, commentCount, pageTitleCount)) );

        // The buffer is cleared before the wrappers are built, so fields not set below keep their
        // cleared state.
        clearBuffer();
        setupStructureAttributes();
        // Counts come from the arguments here and not from the header, which holds no counts until
        // they are written below.
        setupCollections( detailCount, commentCount, pageTitleCount );
        
        // Records the spec buffer's limit as the record's variable length.
        this.lVarLen.setValue( getSpecData().limit() );
        this.idFormatNum.setValue( 0l );
        this.szTemplateName.setString( "");
        this.szSystemCode.setString( "");
        // The counts are stored so that parsing this buffer later creates the same number of child
        // wrappers as were laid out here.
        this.nDtlCount.setValue( detailCount );
        this.nCommentCount.setValue( commentCount );
        this.nPageTitleCount.setValue( pageTitleCount );
        
        if ( sE1Logger.isDebug() )
        {
            sE1Logger.debug( 25, "new DSTemplateBbImpl(ByteBuffer data) is called", null, null, null);
        }
    }

    /**
     * Each wrapper is created on the shared spec data in declaration order. This order, the
     * declared fields and the sizes from getUnknownFieldSize must all describe the same layout.
     */
    protected void setupStructureAttributes()
    {
        ByteBuffer specData = getSpecData();
        this.lVarLen = new SpecFieldLVARLEN( specData );
        this.idFormatNum = new SpecFieldUInt( specData );
        this.szDsTmplName = new SpecFieldNID( specData );
        this.nTemplateType = new SpecFieldShort( specData );
        this.szShortTemplateName = new SpecFieldString( DSTMPL_SHORTNAME_LENGTH, specData );
        this.szTemplateName = new SpecFieldString( DSTMPL_NAME_LENGTH, specData );
        this.szOwner = new SpecFieldNID( specData );
        this.szSystemCode = new SpecFieldString( DSTMPL_SYSTEM_LENGTH, specData );
        this.idItemNext = new SpecFieldUInt( specData );
        this.nDtlCount = new SpecFieldShort( specData );
        this.nCommentCount = new SpecFieldShort( specData );
        this.nPageTitleCount = new SpecFieldShort( specData );
        this.ulLengthInVersData = new SpecFieldUInt( specData );
        this.nativeAlignMember = new JdeNativeAlignmentMember(specData);

        dumpFieldValues();
    }

    /**
     * Details come first, then comments, then page titles, each child taking its data from the
     * same spec buffer after the header. calcNeededBufferSize adds the arrays in this same order.
     */
    private void setupCollections( short detailCount, short commentCount, short pageTitleCount )
    {
        ByteBuffer specData = getSpecData();
        this.detailWrappers =  new DSTemplateDetailBbImpl[detailCount];
        for ( int i = 0; i < detailCount; i++ )
        {
            this.detailWrappers[i] = new DSTemplateDetailBbImpl( specData );
        }

        this.commentWrappers =  new DSCommentBbImpl[commentCount];
        for ( int i = 0; i < commentCount; i++ )
        {
            this.commentWrappers[i] = new DSCommentBbImpl( specData );
        }

        this.pageTitleWrappers =  new DSPageTitleBbImpl[pageTitleCount];
        for ( int i = 0; i < pageTitleCount; i++ )
        {
            this.pageTitleWrappers[i] = new DSPageTitleBbImpl( specData );
        }
    }

    /**
     * Field.get checks access against the calling class, so the private header fields can only be
     * read reflectively through this override.
     */
    protected Object getFieldValue(Field barefield) throws IllegalAccessException
    {
        return barefield.get(this);
    }

    /**
     * Returns the size to use for allocated bytes when field attribute is a char[].
     * This allows handling of size of field to be handled seperately from definition (ie. changed size).
     * @param barefield Field attribute for the field currently processed.
     * @return Size in bytes of how much to allocate when field is a char[].
     */
    public static int getUnknownFieldSize(Field barefield)
    {
        try
        {
            // Fields are matched by comparing Field objects, so only these three declared fields
            // get a size.
            if ( barefield.equals( DSTemplateBbImpl.class.getDeclaredField("szShortTemplateName") ) )
            {
                // Each char takes Character.SIZE / Byte.SIZE = 2 bytes, with one extra slot: the
                // short name takes (14 + 1) * 16 / 8 = 30 bytes, the full name (60 + 1) * 2 = 122
                // and the system code (4 + 1) * 2 = 10.
                return (DSTMPL_SHORTNAME_LENGTH + 1) * Character.SIZE / Byte.SIZE;
            }
            else if ( barefield.equals( DSTemplateBbImpl.class.getDeclaredField("szTemplateName") ) )
            {
                return (DSTMPL_NAME_LENGTH + 1) * Character.SIZE / Byte.SIZE;
            }
            else if ( barefield.equals( DSTemplateBbImpl.class.getDeclaredField("szSystemCode") ) )
            {
                return (DSTMPL_SYSTEM_LENGTH + 1) * Character.SIZE /Byte.SIZE;
            }
        }
        catch ( NoSuchFieldException nsf )
        {
            // getDeclaredField fails if any of the three fields is renamed. The error is logged as
            // severe before it is thrown.
            AssertionError ase = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
            sE1Logger.severe( 25, null, null, null, ase );
            throw ase;
        }
    
        // Any other field passed in has no known size, so the method fails instead of guessing
        // one.
        throw new AssertionError ( barefield.getName() + " attribute needs to be supported by getUnknownFieldSize().");
    }

    /**
     * Returns the size/alignment to use if field attribute is a RAW type.
     * This allows handling of size/alignment of field to be handled seperately from definition (ie. changed size).
     * @param bareField Field attribute for the field currently processed.
     * @return always null.
     */
    public static int[] getComplexTypeFieldAndAlignmentSize( Field bareField )
    {
        return null;
    }

    /** {@inheritDoc} */
    public JdeSpecType getSpecType()
    {
        return JdeSpecType.DSTMPL;
    }

    /** {@inheritDoc} */
    public String getID()
    {
        return TypeUtils.getObjectID( this );
    }

    /**
     * Calculates the buffer size needed for a template with its collections.
     * @param detailCount number of dstemplatedetail items to build
     * @param stmplItemCount number of dscomment items to build
     * @param bmpArrayCount number of dspagetitle items to build
     * @return needed size for the built object
     */
    private static int calcNeededBufferSize( short detailCount, short stmplItemCount, short bmpArrayCount )
    {
        // Starts from the fixed header size, then adds each child array in turn, passing the
        // running total as the starting point for the next array.
        int neededSize = getNeededBufferSize(DSTemplateBbImpl.class);
        neededSize += getNeededBufferSizeForArray(detailCount, DSTemplateDetailBbImpl.class, neededSize);
        neededSize += getNeededBufferSizeForArray( stmplItemCount, DSCommentBbImpl.class, neededSize);
        neededSize += getNeededBufferSizeForArray( bmpArrayCount, DSPageTitleBbImpl.class, neededSize);
        return neededSize;
    }

    public NID getDsTemplateName()
    {
        return this.szDsTmplName.getNID();
    }

    public void setDsTemplateName(NID dsTemplateName)
    {
        if (null != dsTemplateName)
        {
            this.szDsTmplName.setNID(dsTemplateName);
        }
        else
        {
            throw new IllegalArgumentException("DataStructureTemplateName must not be null");
        }
    }

    public TemplateType getTemplateType()
    {
        return TemplateType.getEnumFromNum( this.nTemplateType.getValue() );
    }

    public void setTemplateType(TemplateType templateType)
    {
        if (templateType != null)
        {
            this.nTemplateType.setValue(templateType.toShort());
        }
        else
        {
            throw new IllegalArgumentException("TemplateType type must not be null");
        }
    }

    public ShortTemplateName getShortTemplateName()
    {
        if(null == this.szShortTemplateName)
        {
            return null;
        }
        else
        {
            return new ShortTemplateName(this.szShortTemplateName.toString()); 
        }
    }

    /**
     * Unlike the required fields, the three string setters pass null on to the wrapper instead of
     * rejecting it.
     */
    public void setShortTemplateName(ShortTemplateName shortTemplateName)
    {
        // This can be null
        if(null != shortTemplateName)
        {
            this.szShortTemplateName.setString(shortTemplateName.toString());
        }
        else
        {
            this.szShortTemplateName.setString(null);
        }
    }

    public FullTemplateName getFullTemplateName()
    {
        if(null == this.szTemplateName)
        {
            return null;
        }
        else
        {
            return new FullTemplateName(this.szTemplateName.toString()); 
        }
    }

    public void setFullTemplateName(FullTemplateName fullTemplateName)
    {
        // This can be null
        if(null != fullTemplateName)
        {
            this.szTemplateName.setString(fullTemplateName.toString());
        }
        else
        {
            this.szTemplateName.setString(null);
        }
    }

    public SystemCode getSystemCode()
    {
        if(null == this.szSystemCode)
        {
            return null;
        }
        else
        {
            return new SystemCode(this.szSystemCode.toString()); 
        }
    }

    public void setSystemCode(SystemCode systemCode)
    {
        // This can be null
        if(null != systemCode)
        {
            this.szSystemCode.setString(systemCode.toString());
        }
        else
        {
            this.szSystemCode.setString(null);
        }
    }

    public NID getOwner()
    {
        if(null == this.szOwner)
        {
            return null;
        }
        else
        {
            return this.szOwner.getNID();
        }
    }

    /**
     * No null check here, unlike setDsTemplateName: a null owner is passed to the wrapper as is.
     */
    public void setOwner(NID owner)
    {
        // This can be null
        this.szOwner.setNID(owner);
    }

    public UnsignedInt getNextItemID()
    {
        return new UnsignedInt(idItemNext.getValue());
    }

    public void setNextItemID(UnsignedInt nextItemID)
    {
        // Required value: null is rejected before anything is written.
        if (null != nextItemID)
        {
            this.idItemNext.setValue(nextItemID.toLong());
        }
        else
        {
            throw new IllegalArgumentException("nextItemID must not be null");
        }
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the wrapper array, so add or remove throws
     * UnsupportedOperationException. The same holds for the comment and page title collections.
     */
    public Collection getDSTemplateDetails()
    {
        return Arrays.asList(this.detailWrappers);
    }

    public Collection getDSComments()
    {
        return Arrays.asList(this.commentWrappers);
    }

    public Collection getDSPageTitles()
    {
        return Arrays.asList(this.pageTitleWrappers);
    }

    public UnsignedInt getLengthInVersData()
    {
        // This stored value is separate from lVarLen, which the empty-object constructor sets from
        // the spec buffer limit; this one is only changed through the setter below.
        return new UnsignedInt(ulLengthInVersData.getValue());
    }

    public void setLengthInVersData(UnsignedInt lengthInVersData)
    {
        if (null != lengthInVersData)
        {
            this.ulLengthInVersData.setValue(lengthInVersData.toLong());
        }
        else
        {
            throw new IllegalArgumentException("lengthInVersData cannot be null.");
        }
    }
}
