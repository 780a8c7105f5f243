package com.drarirex.pt.e1.metadata.castorAccess.dictionary;

import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.dictionary.IDDictSetter;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.SystemCode;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DataItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Provides access to Data Dictionary item data. Implements the IDDictSetter interface.
 * 
 * @see com.drarirex.pt.e1.base.metadata.dictionary.IDDictSetter
 */
public class DDictCbImpl implements IDDictSetter {
    
    /** Error message for unsupported method. */
    private static final String UNSUPPORTED_OP_STR = "Need to implement database access to support this method.";
    
    /** Castor data item. */
    private DataItem mCastorDataItem;
    
    /**
     * Default constructor.
     * Initializes the castor data item
     */
    public DDictCbImpl() {
        // Every setter writes straight into this DataItem, so an empty item is created before any
        // of them can be called.
        mCastorDataItem = new DataItem();
    }
    
    /**
     * Constructor.
     * 
     * @param aDataItem Castor data item
     */
    public DDictCbImpl(final DataItem aDataItem) {
        // The given item is kept by reference, not copied. Setters change the caller's object, and
        // it must not be null.
        mCastorDataItem = aDataItem;
    }
    
    /**
     * Sets the name of the data item.
     * 
     * @param aDictionaryItemName NID
     */
    public void setDictName(final NID aDictionaryItemName) {
        if (null == aDictionaryItemName) {
            throw new IllegalArgumentException("dict cannot be null");
        }
        mCastorDataItem.setAlias(aDictionaryItemName.toString());
    }

    /**
     * Sets the long name of the data item.
     * 
     * @param aLongName Long name.
     */
    public void setLongname(final IDDictSetter.DDLongName aLongName) {
        if (null == aLongName) {
            throw new IllegalArgumentException("name cannot be null");
        }
        mCastorDataItem.setLongName(aLongName.toString());
    }
  
    /** 
     * Sets the system code of the data item. System code may be null.
     * 
     * @param aSystemCode System Code
     */
    public void setSystemCode(final SystemCode aSystemCode) {
        String systemCode = null;
        // A null or empty system code is stored as null. getSystemCode turns it back into "", so
        // "" round-trips as "".
        if (null != aSystemCode
                && aSystemCode.toString().length() > 0) {
            systemCode = aSystemCode.toString();
        }
        mCastorDataItem.setSystemCode(systemCode);
    } 
    
    /** 
     * Sets a specific Edit/Validation/Data Type (EVDT).
     * EVDT must not be null. Use JdeEVDT.NoType as a default value.
     * 
     * @param aJdeEVDT JdeEVDT
     */
    public void setJdeEVDT(final JdeEVDT aJdeEVDT) {
        if (null == aJdeEVDT) {
            throw new IllegalArgumentException("evdt cannot be null");
        }
        
        // NoType has no EVDT counterpart and is stored as an unset EVD type. getJdeEVDT maps null
        // back to NoType, so the two methods must change together.
        if (aJdeEVDT == JdeEVDT.NoType) {
            mCastorDataItem.setEVDType(null);
        } else {
            mCastorDataItem.setEVDType(EVDT.fromValue(aJdeEVDT.toString()));
        }
    }
    
    /** 
     * Sets the length.
     * 
     * @param aLength Length
     */
    public void setLength(final int aLength) {
        mCastorDataItem.setLength(aLength);
    } 
    
    /** 
     * Sets the decimals.
     * 
     * @param aDecimals Decimals
     */
    public void setDecimals(final UnsignedShort aDecimals) {
        // A null argument throws NullPointerException here. The value is set first and deleted
        // afterwards when it is zero, so 0 ends up cleared rather than kept as an explicit 0.
        // Reversing the two steps would leave it set.
        mCastorDataItem.setDecimals(aDecimals.toInt());
        
        if (0 == aDecimals.toInt()) {
            mCastorDataItem.deleteDecimals();
        }
    }
                     
    /** 
     * Sets the display decimals.
     *      
     * @param aDispDecimals Disp Decimals
     */
    public void setDispDecimals(final UnsignedShort aDispDecimals) {
        // Same rule as setDecimals: a zero display decimals value is cleared right after being
        // set.
        mCastorDataItem.setDisplayDecimals(aDispDecimals.toInt());
        
        if (0 == aDispDecimals.toInt()) {
            mCastorDataItem.deleteDisplayDecimals();
        }
    } 
            
    /** 
     * Sets the search Form. Use an null NID to represent blank Search Form.
     * 
     * @param aNid Search form nid
     */
    public void setSearchFormName(final NID aNid) {
        String searchFormNid = null;
        if (null != aNid) {
            searchFormNid = aNid.toString();
        }
        mCastorDataItem.setSearchFormID(searchFormNid);
    } 
    
    /** 
     * Sets the Next Number Index.
     * 
     * @param aNextNumberIndex Next Number Index
     */
    public void setNextNumberIndex(final UnsignedShort aNextNumberIndex) {
        // Same rule as setDecimals: index 0 is cleared right after being set.
        mCastorDataItem.setNextNumberIndex(aNextNumberIndex.toInt());
        
        if (aNextNumberIndex.toInt() == 0) {
            mCastorDataItem.deleteNextNumberIndex();
        }
    } 
    
    /** 
     * Sets the system code linked to the Next Number Index.
     * 
     * @param aSystemCode System Code
     */
    public void setNextNumberSystem(final SystemCode aSystemCode) {
        // Unlike setSystemCode, there is no null check here, so a null argument throws
        // NullPointerException. An empty code is stored as null, and getNextNumberSystem returns
        // it as "".
        String nextNumberSysCode = aSystemCode.toString();
        if (nextNumberSysCode.length() == 0)  {
            nextNumberSysCode = null;
        }
        mCastorDataItem.setNextNumberSystemCode(nextNumberSysCode);
    } 
    
    /** 
     * Sets the upper case flag.
     * 
     * @param aUpperCase Upper Case
     */
    public void setUpperCase(final boolean aUpperCase) {
        // Only true is kept. false is set and then cleared by the delete call that follows.
        mCastorDataItem.setUpperCaseOnly(aUpperCase);
        
        if (!aUpperCase) {
            mCastorDataItem.deleteUpperCaseOnly();
        }
    } 
    
    /** 
     * Sets the allows blank.
     * 
     * @param aAllowsBlank Allows Blank
     */
    public void setAllowsBlank(final boolean aAllowsBlank) {
        // Only true is kept. false is set and then cleared.
        mCastorDataItem.setAllowsBlank(aAllowsBlank);
        
        if (!aAllowsBlank) {
            mCastorDataItem.deleteAllowsBlank();
        }
    } 
    
    /** 
     * Sets the default value.
     * 
     * @param aDefaultValue Default Value
     */
    public void setDefaultValue(final IDdOverrides.DefaultValue aDefaultValue) {
        // Empty strings are stored as null, so unset and blank look the same in the item.
        // getDefaultValue turns null back into "". The edit and display setters below follow the
        // same rule.
        String defValue = aDefaultValue.toString();
        if (defValue.length() == 0)  {
            defValue = null;
        }
        mCastorDataItem.setDefaultValue(defValue);
    } 
    
    /** 
     * Sets the edit rule.
     * 
     * @param aEditRule Edit Rule
     */
    public void setEditRule(final IDdOverrides.EditRule aEditRule) {
        String mdEditRule = aEditRule.toString();
        if (mdEditRule.length() == 0) {
            mdEditRule = null;        
        }
        mCastorDataItem.setEditRule(mdEditRule);
    } 
    
    /** 
     * Sets the edit parameter 1.
     * 
     * @param aEditParm1 Edit Parameter 1
     */
    public void setEditParm1(final IDdOverrides.EditParm aEditParm1) {
        String mdEditParm1 = aEditParm1.toString();
        if (mdEditParm1.length() == 0) {
            mdEditParm1 = null;        
        }
        mCastorDataItem.setEditParm1(mdEditParm1);
    } 
    
    /** 
     * Sets the edit parameter 2.
     * 
     * @param aEditParm2 Edit Parameter 2
     */
    public void setEditParm2(final IDdOverrides.EditParm aEditParm2) {
        String mdEditParm2 = aEditParm2.toString();
        if (mdEditParm2.length() == 0) {
            mdEditParm2 = null;        
        }
        mCastorDataItem.setEditParm2(mdEditParm2);
    } 
    
    /** 
     * Sets the edit rule function.
     * 
     * @param aEditRuleBfName Edit Rule Function
     */
    public void setEditRuleBFName(final FunctionName aEditRuleBfName) {        
        String mdEditRuleFunction = aEditRuleBfName.toString();
        
        if (mdEditRuleFunction.length() == 0) {
            mdEditRuleFunction = null;
        }
        mCastorDataItem.setEditRuleFunction(mdEditRuleFunction);        
    } 
    
    /** 
     * Sets the display rule.
     * 
     * @param aDispRule Display Rule
     */
    public void setDisplayRule(final IDdOverrides.DispRule aDispRule) {
        String displayRule = aDispRule.toString();
        if (displayRule.length() == 0) {
            displayRule = null;
        }
        mCastorDataItem.setDisplayRule(displayRule);
    } 
    
    /** 
     * Sets the display parameter.
     * 
     * @param aDispParm Display Parameter
     */
    public void setDisplayParm(final IDdOverrides.DispParm aDispParm) {
        String displayParm = aDispParm.toString();
        if (displayParm.length() == 0) {
            displayParm = null;
        }
        mCastorDataItem.setDisplayParm(displayParm);
    } 
    
    /** 
     * Sets the display rule function.
     * 
     * @param aBfName Display Rule Function
     */
    public void setDisplayRuleBFName(final FunctionName aBfName) {
        String displayRuleFunction = aBfName.toString();
        if (displayRuleFunction.length() == 0) {
            displayRuleFunction = null;
        }
        mCastorDataItem.setDisplayRuleFunction(displayRuleFunction);
    } 
    
    /** 
     * Sets the Can Have Security flag.
     * 
     * @param aCanHaveSecurity Can Have Security
     */
    public void setCanHaveSecurity(final boolean aCanHaveSecurity) {
        // Only true is kept. false is set and then cleared.
        mCastorDataItem.setCanHaveSecurity(aCanHaveSecurity);

        if (!aCanHaveSecurity) {
            mCastorDataItem.deleteCanHaveSecurity();
        }
    } 
    
    /** 
     * Sets the Type.
     * 
     * @param aType Type
     */
    public void setType(final char aType) {
        // The null character is stored as a single blank, so the item always gets a one-character
        // string. getType then returns ' ', not '\0'.
        mCastorDataItem.setType(getValidSingleChar(aType));
    } 

    /** 
     * Sets the Class 400.
     * 
     * @param aClass400 Class 400
     */
    public void setClass400(final NID aClass400) {
        // A null NID stores a null class. getClass400 reads it back through createNIDNoThrow.
        String class400 = null;
        if (null != aClass400) {
            class400 = aClass400.toString();
        }
        mCastorDataItem.setAS400Class(class400);
    } 
     
    /** 
     * Sets the Glossary Class.
     * 
     * @param aGlossaryClass Glossary Class
     */
    public void setGlossaryClass(final char aGlossaryClass) {
        mCastorDataItem.setGlossaryClass(getValidSingleChar(aGlossaryClass));
    } 
    
    /**
     * Returns the character as a one-character string, or a blank for the null character.
     * 
     * @param aChar Character
     * @return  One-character string
     */
    private static String getValidSingleChar(final char aChar) {
    
        String param = " "; 
        // String.valueOf of a char always gives a one-character string. For example, 'A' becomes
        // "A" and '\0' becomes " ".
        if ('\0' != aChar) {
            param = String.valueOf(aChar);
        }
        
        if (param.length() != 1) {
            param = " ";
        }
        
        return param;
    }
     
    /** 
     * Sets the Error Level.
     * 
     * @param aErrorLevel Error Level
     */
    public void setErrorLevel(final char aErrorLevel) {
        // Both blank and the null character are stored as null. getErrorLevel returns ' ' for
        // null, so '\0' comes back as ' '.
        if (' ' == aErrorLevel || '\0' == aErrorLevel) {
            mCastorDataItem.setErrorLevel(null);
        } else {
            mCastorDataItem.setErrorLevel(String.valueOf(aErrorLevel));
        }
    } 
    
    /** 
     * Sets the Control Type.
     * 
     * @param aControlType Control Type
     */
    public void setControlType(final short aControlType) {
        // A zero control type is cleared after being set, like the other numeric fields.
        mCastorDataItem.setControlType(aControlType);
        
        if (0 == aControlType) {
            mCastorDataItem.deleteControlType();
        }
    } 
    
    /** 
     * Sets the Currency flag.
     * 
     * @param aCurrency Is currency
     */
    public void setCurrency(final boolean aCurrency) {
        // Only true is kept. false is set and then cleared.
        mCastorDataItem.setIsCurrency(aCurrency);
        
        if (!aCurrency) {
            mCastorDataItem.deleteIsCurrency();
        }
    } 

    /**
     * Returns the name of the data item.
     * 
     * @return a NID of the data item
     */
    @Override
    public NID getDictName() {
        return new NID(mCastorDataItem.getAlias());
    }

    /**
     * Returns the long name of the data item.
     * 
     * @return a long name of the data item
     */
    public String getLongname() {
        return mCastorDataItem.getLongName();
    }
    
    /**
     * Returns the given string, or an empty string if it is null.
     * 
     * @param aString String
     * @return String
     */
    private static String getValidString(final String aString) {
        // Every string getter goes through here, so callers get "" rather than null for fields the
        // setters stored as null.
        if (null == aString) {
            return "";
        }
        return aString;
    }
    
    /**
     * Returns the system code.
     * 
     * @return the system code
     */
    public String getSystemCode() {
        return getValidString(mCastorDataItem.getSystemCode());
    }

    /**
     * Returns the EVDT.
     * 
     * @return the EVDT
     */
    public int getEVDT() {
        return getJdeEVDT().toInt();
    }
    
    /**
     * Returns the actual JDE_EVDT value.
     * 
     * @return JDE_EVDT value.
     */
    public JdeEVDT getJdeEVDT() {
        // JdeEVDT.NoType is stored as an unset EVD type
        if (null == mCastorDataItem.getEVDType()) {
            return JdeEVDT.NoType;
        }
        // The stored EVDT's string form is looked up as a JdeEVDT label. This is the reverse of
        // EVDT.fromValue in setJdeEVDT.
        return JdeEVDT.getEnumFromLabel(mCastorDataItem.getEVDType().toString());
    }

    /**
     * Returns the length of the data item.
     * 
     * @return the length of the data item
     */
    public int getLength() {
        return mCastorDataItem.getLength();
    }

    /**
     * Returns the decimals of the data item.
     * 
     * @return the decimals of the data item
     */
    public int getDecimals() {
        return mCastorDataItem.getDecimals();
    }

    /**
     * Returns the display decimals of the data item.
     * 
     * @return the display decimals of the data item
     */
    public int getDispDecimals() {
        return mCastorDataItem.getDisplayDecimals();
    }

    /**
     * Returns the search form name of the data item.
     * 
     * @return the search form name of the data item
     */
    public NID getSearchFormName() {
        // The search form ID is null when setSearchFormName got a null NID, so the no-throw
        // factory is used here.
        return NID.createNIDNoThrow(mCastorDataItem.getSearchFormID());
    }

    /**
     * Returns the Next Number Index.
     * 
     * @return the Next Number Index
     */
    public int getNextNumberIndex() {
        return mCastorDataItem.getNextNumberIndex();
    }

    /**
     * Returns the system code linked to the Next Number Index field.
     * 
     * @return the System Code
     */
    public String getNextNumberSystem() {
        return getValidString(mCastorDataItem.getNextNumberSystemCode());
    }

    /** 
     * Returns the Upper Case flag.
     * 
     * @return Upper Case
     */
    public boolean isUpperCase() {
        return mCastorDataItem.getUpperCaseOnly();
    }

    /** 
     * Returns the Allows Blank flag.
     * 
     * @return Allows Blank
     */
    public boolean allowsBlank() {
        return mCastorDataItem.getAllowsBlank();
    }

    /** 
     * Returns the default value.
     * 
     * @return  Default Value
     */
    @Override
    public String getDefaultValue() {
        return getValidString(mCastorDataItem.getDefaultValue());
    }

    /** 
     * Returns the edit rule.
     * 
     * @return Edit Rule
     */
    @Override
    public String getEditRule() {
        return getValidString(mCastorDataItem.getEditRule());
    }

    /** 
     * Returns the edit parameter 1.
     * 
     * @return Edit Parameter 1
     */
    @Override
    public String getEditParm1() {
        return getValidString(mCastorDataItem.getEditParm1());
    }

    /** 
     * Returns the edit parameter 2.
     * 
     * @return Edit Parameter 2
     */
    @Override
    public String getEditParm2() {
        return getValidString(mCastorDataItem.getEditParm2());
    }

    /** 
     * Returns the edit rule function.
     * 
     * @return Edit Rule Function
     */
    public String getEditRuleBFName() {
        return getValidString(mCastorDataItem.getEditRuleFunction());
    }

    /** 
     * Returns the display rule.
     * 
     * @return Display Rule
     */
    @Override
    public String getDisplayRule() {
        return getValidString((mCastorDataItem.getDisplayRule()));
    }

    /** 
     * Returns the display parameter.
     * 
     * @return Display Parameter
     */
    @Override
    public String getDisplayParm() {
        return getValidString(((mCastorDataItem.getDisplayParm())));
    }

    /** 
     * Returns the display rule function.
     * 
     * @return Display Rule Function
     */
    public String getDisplayRuleBFName() {
        return getValidString(mCastorDataItem.getDisplayRuleFunction());
    }

    /** 
     * Returns the Can Have Security flag.
     * 
     * @return Can Have Security
     */
    public boolean canHaveSecurity() {
        return mCastorDataItem.getCanHaveSecurity();
    }

    /** 
     * Returns the Type.
     * 
     * @return Type
     */
    public char getType() {
        return getValidChar(mCastorDataItem.getType());
    }

    /** 
     * Returns the Class 400.
     * 
     * @return Class 400
     */
    public NID getClass400() {
        return NID.createNIDNoThrow(mCastorDataItem.getAS400Class());
    }

     /** 
     * Returns the Glossary Class.
     * 
     * @return Glossary Class
     */
    public char getGlossaryClass() {
        return getValidChar(mCastorDataItem.getGlossaryClass());
    }
     
    /**
     * Returns the first character of the string, or a blank if it is null or empty.
     * 
     * @param aString String
     * @return Character
     */
    private static char getValidChar(final String aString) {
        
        char aChar = ' ';
        // Only the first character is used. A null or empty string gives ' '.
        if (null != aString && aString.length() > 0) {
            aChar = aString.charAt(0); 
        }
        
        return aChar;
    }

    /** 
     * Returns the Error Level.
     * 
     * @return Error Level
     */
    public char getErrorLevel() {
        return getValidChar(mCastorDataItem.getErrorLevel());
    }

    /** 
     * Returns the Control Type.
     * 
     * @return Control Type
     */
    public short getControlType() {
        return mCastorDataItem.getControlType();
    }

    /** 
     * Not supported; always throws UnsupportedOperationException.
     * 
     * @param   aOperation      Operation
     * @return never returns normally
     */
    public String getDescription(final String aOperation) {
        // There is no data item field behind this operation, so every call throws.
        throw new UnsupportedOperationException(UNSUPPORTED_OP_STR);
    } 

    /** 
     * Returns the currency flag
     * 
     * @return boolean isCurrency
     */
    public boolean isCurrency() {
        return mCastorDataItem.getIsCurrency();
    } 

    /** 
     * Not supported; always throws UnsupportedOperationException.
     * 
     * @param aDdict Ddict
     * @param aQualifier Qualifier
     * @param aSequenceNumber Sequence Number
     * @return never returns normally
     */
    public String getControlText(
            final String aDdict, final String aQualifier, final int aSequenceNumber) {
        throw new UnsupportedOperationException(UNSUPPORTED_OP_STR);
    } 

    /** 
     * Not supported; always throws UnsupportedOperationException.
     * 
     * @param aDdict        Data dictionary item name
     * @param aQualifier    Data dictionary item qualifier
     * @param aSeq          Data dictionary item sequence number
     * @param doComplete    Flag Whether to complete
     * @return never returns normally
     */
    public String getControlText(final String aDdict,
            final String aQualifier,
            final int aSeq,
            final boolean doComplete) {
        throw new UnsupportedOperationException(UNSUPPORTED_OP_STR);
    } 
    
    /**
     * Returns a readable string representation of this instance.
     * @return String representation of this instance
     */
    @Override
    public String toString() {
        // The representation is labelled "IDDDict", not with this class's name.
        return ReflectionBasedToStringHelper.toString(
                "IDDDict", this);
    }
}
