package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.IllegalCallException;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteral;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteralItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Implementation of com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem interface.
 * <p>
 * Provides ways to parse and assemble the DSOBJ within this
 * class.
 * 
 */
public class DSOLiteralItemCbImpl implements DSOLiteralItem, ICastorWrapper
{  
    /**
     * Delimiter that is used to WRAP a literal value to preserve leading/trailing spaces
     * in a string.
     * <p>
     * On WRITING, a string that starts or ends with whitespace, or that already starts
     * and ends with this character, is wrapped with this character on both sides.
     * On READING, a string that starts and ends with this character is returned
     * without that outer pair.
     * <p>
     * Otherwise the string is stored unchanged.
     * <p>
     * This stripping/wrapping of these characters is SPECIFIC to the CB implementation.
     */
    private static final char LIT_WRAP_CHAR = '!';
    /**
     * String form of the wrap character, used for the startsWith and endsWith checks when reading.
     */
    private static final String LIT_WRAP_CHAR_STR = String.valueOf(LIT_WRAP_CHAR);
    
    /** The object that this DSO distinguishes. */
    private DSOBJ mCastorObject;

    /** Only used for StructType literals: */
    private Object mStructWrapper;
    
    /**
     * Create an empty DSOBJ.
     */    
    public DSOLiteralItemCbImpl()
    {
        // Builds the DSOBJ, DSOBJLiteral and DSOBJLiteralItem chain up front, so every accessor
        // can walk it without null checks. The data type is not set here, and every typed getter
        // and setter checks getDataType before touching the item.
        this.mCastorObject = new DSOBJ();
        DSOBJLiteral dsoLit;
        dsoLit = new DSOBJLiteral();
        dsoLit.setDSOBJLiteralItem(new DSOBJLiteralItem());
        this.mCastorObject.setDSOBJLiteral(dsoLit);
    }
    
    /**
     * Create a DSOBJ to represent this dataStruct object.
     * @param castorObject internal structure to represent this DSO.
     */
    public DSOLiteralItemCbImpl(DSOBJ castorObject)
    {
        // Rejects a DSOBJ without a literal item, because every accessor below walks that chain.
        if (castorObject == null || castorObject.getDSOBJLiteral() == null
            || castorObject.getDSOBJLiteral().getDSOBJLiteralItem() == null)
            throw new IllegalArgumentException("DSOBJ must contain DSOBJLiteralItem");
        this.mCastorObject = castorObject;
        
        // Handle structLiteral
        try
        {
            // Rebuilds the struct wrapper from whichever struct the stored item carries. Log font
            // is checked first, so if both are present only the log font is wrapped. If neither is
            // present, mStructWrapper stays null.
            if (castorObject.getDSOBJLiteral().getDSOBJLiteralItem().getERLogFont() != null)
            {
                this.setStructLiteral(new EventRuleLogFontCbImpl(castorObject.getDSOBJLiteral().getDSOBJLiteralItem().getERLogFont()));
            }
            else  if (castorObject.getDSOBJLiteral().getDSOBJLiteralItem().getERDDOverrides() != null)
            {
                this.setStructLiteral(new EventRuleDdOverridesCbImpl(castorObject.getDSOBJLiteral().getDSOBJLiteralItem().getERDDOverrides()));
            }
        }
        catch (IllegalCallException ice) // should never be thrown
        {
            // setStructLiteral throws IllegalCallException only when the stored data type is not
            // StructType, so a stored struct with another data type ends up here.
            throw new Error("Data type must be EVDT.StructType.");
        }
    }
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#getStringLiteral()
     */
    public String getStringLiteral()
        throws IllegalCallException
    {
        // StringType and CharType share the same string literal field.
        if (getDataType().equals(JdeEVDT.StringType) || getDataType().equals(JdeEVDT.CharType))
        {
            String literal = this.mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().getLiteralString();
            return handleLeadingAndTrailingSpacesOnGet(literal);
        }
        else
            throw new IllegalCallException("Literal value is not a string type");
    }

    
    /**
     * Get the string literal for the DSO.  Some special handling to support spaces leading/trailing
     * spaces.  Used by other implementations (like the DSOLiteralListCbImpl class).
     * 
     * @param literal string read that may or may not have the wrapper char on front/back
     * @return literal string with leading/trailing spaces handled
     */
    static String handleLeadingAndTrailingSpacesOnGet(String literal)
    {
        // To preserve leading/trailing spaces, a string may be wrapped...
        if (literal.startsWith(LIT_WRAP_CHAR_STR) && literal.endsWith(LIT_WRAP_CHAR_STR))
            literal = literal.substring(1, literal.length() - 1);
        // Only one outer pair is removed. For example, the stored value "! ab!" is returned as "
        // ab", and "a!b" is returned unchanged.
        return literal;
    }
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#setStringLiteral(String)
     */
    public void setStringLiteral(String stringLiteral)
        throws IllegalCallException
    {
        if (getDataType().equals(JdeEVDT.StringType) || getDataType().equals(JdeEVDT.CharType))
        {
            String literal = handleLeadingAndTrailingSpacesOnSet(stringLiteral);
            this.mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().setLiteralString(literal);
        }
        else
            throw new IllegalCallException("Literal value is not a string type");
    }

    /**
     * Set the string literal for the DSO.  Some special handling to support spaces leading/trailing
     * spaces.  Used by other implementations (like the DSOLiteralListCbImpl class).
     * 
     * @param stringLiteral string to store.
     * @return stringLiteral with special wrapper char written
     */
    static String handleLeadingAndTrailingSpacesOnSet(String stringLiteral)
    {
        // To preserve leading/trailing spaces, a string must be wrapped...
        String literal = stringLiteral;
        
        int length = stringLiteral.length();
        // An empty string is stored as is and never wrapped.
        if (length > 0)
        {
            // Put the wrapper on BOTH sides, if the item starts OR ENDS with a space
            char startChar = stringLiteral.charAt(0);
            char lastChar = stringLiteral.charAt(length - 1);
            // Only the first and last characters are checked. " ab" becomes "! ab!", while "!ab"
            // stays as is because only one end has the wrap character. A value that already reads
            // "!x!" is wrapped again as "!!x!!", so reading it back gives "!x!" and not "x".
            if (startChar == ' ' || startChar == '\t' || startChar == '\r' || startChar == '\n'
                || lastChar == ' ' || lastChar == '\t' || lastChar == '\r' || lastChar == '\n'
                || (startChar == LIT_WRAP_CHAR && lastChar == LIT_WRAP_CHAR))
            {
                literal = LIT_WRAP_CHAR + stringLiteral + LIT_WRAP_CHAR;
            }
        }
        return literal;
    }
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#getIntLiteral()
     */
    public int getIntLiteral()
        throws IllegalCallException
    {
        if (getDataType().equals(JdeEVDT.IntType) || getDataType().equals(JdeEVDT.LongType))
        {
            return this.mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().getLiteralInt();
        }
        else
            throw new IllegalCallException("Literal value is not an Integer type");
    }

    /**
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#setIntLiteral(int)
     */
    public void setIntLiteral(int intLiteral)
        throws IllegalCallException
    {
        if (getDataType().equals(JdeEVDT.IntType) || getDataType().equals(JdeEVDT.LongType))
        {
            this.mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().setLiteralInt(intLiteral);
        }
        else
            throw new IllegalCallException("Literal value is not an Integer type");
    }

    /** 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#getIDLiteral()
     */
    public UnsignedInt getIDLiteral()
        throws IllegalCallException 
    {
        // Use Unsigned int to properly support 4 byte LiteralID's...
        if (getDataType().equals(JdeEVDT.IDType))
        {
            // The ID is stored as a long. setIDLiteral writes UnsignedInt.toLong(), so the value
            // round-trips through this wrapper.
            return new UnsignedInt(this.mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().getLiteralID());
        }
        else
            throw new IllegalCallException("Literal value is not a EVDT.IDType type");
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#setIDLiteral(UnsignedInt)
     */
    public void setIDLiteral(UnsignedInt IDLiteral)
        throws IllegalCallException
    {
        // Use Unsigned int to properly support 4 byte LiteralID's...
        if (getDataType().equals(JdeEVDT.IDType))
        {
            this.mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().setLiteralID(IDLiteral.toLong());
        }
        else
            throw new IllegalCallException("Literal value is not a  EVDT.IDType type");
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#getStructLiteral()
     */
    public Object getStructLiteral()
        throws IllegalCallException
    {
        if (getDataType().equals(JdeEVDT.StructType))
        {
            // mStructWrapper is only assigned in setStructLiteral, which the constructor also
            // uses. A new instance with no struct returns null here.
            return this.mStructWrapper;   // The structLiteral is set via another implemented Castor class
       }
        else
            throw new IllegalCallException("Literal value is not a  EVDT.StructType type");
   }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#setStructLiteral(Object)
     */
    public void setStructLiteral(Object structLiteral)
        throws IllegalCallException
    {
        if (getDataType().equals(JdeEVDT.StructType))
        {
            // A null value clears the wrapper and both stored struct fields.
            if (structLiteral == null)
            {
                this.mStructWrapper = null;
                this.mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().setERDDOverrides(null);
                this.mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().setERLogFont(null);
            }
            else
            {
                // Setting dd overrides clears the stored log font; setting a log font leaves the stored dd overrides as they were.
                if (structLiteral instanceof EventRuleDdOverridesCbImpl)
                {
                    this.mStructWrapper = structLiteral;
                    this.mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().setERLogFont(null);
                    this.mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().setERDDOverrides(((EventRuleDdOverridesCbImpl)structLiteral).getCastorDdOverrides());
                }
                else if (structLiteral instanceof EventRuleLogFontCbImpl)
                {
                    this.mStructWrapper = structLiteral;
                    this.mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().setERLogFont(((EventRuleLogFontCbImpl)structLiteral).getCastorLogFont());
                }
                else
                    throw new IllegalArgumentException("structLiteral must be null or " +
                                                                    "of type DdOverridesCbImpl or JdeLogFontCbImpl.  " +
                                                                    "Not, " + structLiteral.getClass().toString());
            }
        }
        else
            throw new IllegalCallException("Literal value is not a  EVDT.StructType type");
    }
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#getDataType()
     */
    public JdeEVDT getDataType()
    {
        // Maps the generated EVDT to JdeEVDT through its label text, so both enums must use the
        // same labels.
        return JdeEVDT.getEnumFromLabel(this.mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().getIdEVDT().toString());
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#setDataType(com.drarirex.pt.e1.base.metadata.types.JdeEVDT)
     */
    public void setDataType(JdeEVDT dataType)
    {
        this.mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().setIdEVDT(EVDT.fromValue(dataType.toString()));
    }
            
    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject#getDSOType()
     */
    public DataStructObject.DataStructObjectRecordType getDSOType()
    {
        // Item, list and range literals all report LITERAL. Only the child of DSOBJLiteral tells
        // them apart.
        return DataStructObject.DataStructObjectRecordType.LITERAL;
    }
 
    /** 
     * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
     */
    public Object getCastorObject()
    {
        // Returns the DSOBJ held by this wrapper. Struct fields changed directly on it do not
        // update mStructWrapper.
        return mCastorObject;
    }
    
    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("DSOLiteralItem", this);
    }
}
