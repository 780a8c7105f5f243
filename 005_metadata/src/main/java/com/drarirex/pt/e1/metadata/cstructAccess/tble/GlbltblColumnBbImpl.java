/*
 * Presents one data-dictionary column, stored in a ByteBuffer, as an ITableColumn.
 * setupStructureAttributes lays typed SpecField views over the buffer from getSpecData(), one per
 * stored attribute, and the accessors read and write through those views. Column-level values (SQL
 * name, alias, security and special flags) are handled on the outer class. The data-dictionary
 * attributes are exposed through the inner DDDictImpl returned by getDDict. Table name, sequence
 * number, descriptions and control text are not held here, and their accessors throw
 * UnsupportedOperationException.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.dictionary.IDDictSetter;
import com.drarirex.pt.e1.base.metadata.tble.ITableColumn;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.SystemCode;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldChar;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString10;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString30;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString32;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString4;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString40;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString6;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Definition for a table column in the data dictionary, stored in a glbltbl byte buffer.
 */
public class GlbltblColumnBbImpl extends MDObjBbImpl implements ITableColumn
{
    /**
     * Used by getUnknownFieldSize and the style-bit accessors to log failures at severe level with
     * code 25.
     */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GlbltblColumnBbImpl.class
            .getName());
    // Attributes
    private SpecFieldUInt mDontUseAnyMore1;
    private SpecFieldString30 mSQLName;

    private SpecFieldString4 mSystemCode;
    private SpecFieldUInt mEverestType;
    private SpecFieldUInt mLength;
    private SpecFieldUShort mDecimals;
    private SpecFieldUShort mDispDecimals;
    private SpecFieldString40 mDfltValue;

    // Edit and display info

    private SpecFieldString6 mAS400EditRule;
    private SpecFieldString40 mAS400EditParm1;
    private SpecFieldString40 mAS400EditParm2;
    private SpecFieldString6 mAS400DispRule;
    private SpecFieldString40 mAS400DispParm;

    private SpecFieldUInt mIdEditBhvr;
    private SpecFieldUInt mDontUseAnyMore2;
    private SpecFieldUInt mIdDispBhvr;
    private SpecFieldUShort mNextNumberIndex;
    private SpecFieldString4 mNextNumberSystem;
    private SpecFieldUInt mIdStyle; // Bitfield: 1 = upper case, 2 = blank allowed
    private SpecFieldNID mDict;
    /**
     * Read as true only when it holds 'Y'; setSecurity writes 'Y' or 'N'.
     */
    private SpecFieldChar mCanHaveSecurity;
    /**
     * Signed int: isCurrency treats only values above zero as true, and setCurrency writes 1 or 0.
     */
    private SpecFieldInt mCurrency;

    /**
     * Any non-zero char reads as special; setSpecial writes char 1 or '\0'.
     */
    private SpecFieldChar mSpecial;
    private SpecFieldChar mType;
    private SpecFieldString10 mAS400Class;
    private SpecFieldString40 mLongName;
    private SpecFieldNID mSearchFormName;
    private SpecFieldString32 mEditRuleBFName;
    private SpecFieldString32 mDispRuleBFName;

    private SpecFieldChar mGlossaryGroup;
    private SpecFieldChar mErrorLevel;
    private SpecFieldUInt mParent;
    private SpecFieldUShort mControlType;
    private SpecFieldChar mReserved1;
    private SpecFieldChar mReserved2;
    private SpecFieldChar mReserved3;
    private SpecFieldUInt mBehavior;
    private SpecFieldUInt mDontUseAnyMore3;
    private SpecFieldNID mDsTmplName;

    /**
     * One instance per column, returned by every getDDict call; it keeps no state of its own and
     * works directly on the outer fields.
     */
    private DDDictImpl mDictImpl = new DDDictImpl();

    /**
     * Never returns a size: it logs an AssertionError whose message names the field, then throws
     * that same error.
     */
    public static int getUnknownFieldSize(final Field unknownFld)
    {
        final AssertionError ae = new AssertionError(
                "GlbltblColumnBbImpl.getUnknownFieldSize() called for field "
                        + unknownFld.getName() + ", not implemented.");
        sE1Logger.severe(25, null, null, null, ae);
        throw ae;
    }

    public static int[] getComplexTypeFieldAndAlignmentSize(final Field complexFld)
    {
        /* Return null to skip all complex types. */
        return null;
    }

    /**
     * Reads an existing spec, so no field is cleared and each attribute keeps what the buffer
     * holds.
     */
    public GlbltblColumnBbImpl(final ByteBuffer specData)
    {
        super(specData);
        setupStructureAttributes();
    }

    /**
     * Constructor used when importing an ITableColumn.
     */
    public GlbltblColumnBbImpl(final ByteBuffer metadataCstruct, final ITableColumn importTC)
    {
        super(metadataCstruct);
        // Here importTC only decides whether fields are cleared; its attribute values are not
        // copied by this constructor.
        setupStructureAttributes(importTC);
    }

    @Override
    protected Object getFieldValue(final Field fld) throws IllegalAccessException
    {
        // Field.get checks access against the calling class, so this code in the declaring class
        // can read its own private fields without setAccessible.
        return fld.get(this);
    }

    @Override
    protected void setupStructureAttributes()
    {
        // Passing null means no import, so the buffer's existing values are left untouched.
        setupStructureAttributes(null);
    }

    protected void setupStructureAttributes(final ITableColumn aTableColumn)
    {
        // Every field below is built on this one buffer, in the same order as the fields are
        // declared.
        final ByteBuffer attrBuffer = getSpecData();

        mDontUseAnyMore1 = new SpecFieldUInt(attrBuffer);
        mSQLName = new SpecFieldString30(attrBuffer);

        mSystemCode = new SpecFieldString4(attrBuffer);
        mEverestType = new SpecFieldUInt(attrBuffer);
        mLength = new SpecFieldUInt(attrBuffer);
        mDecimals = new SpecFieldUShort(attrBuffer);
        mDispDecimals = new SpecFieldUShort(attrBuffer);
        mDfltValue = new SpecFieldString40(attrBuffer);

        mAS400EditRule = new SpecFieldString6(attrBuffer);
        mAS400EditParm1 = new SpecFieldString40(attrBuffer);
        mAS400EditParm2 = new SpecFieldString40(attrBuffer);
        mAS400DispRule = new SpecFieldString6(attrBuffer);
        mAS400DispParm = new SpecFieldString40(attrBuffer);

        mIdEditBhvr = new SpecFieldUInt(attrBuffer);
        mDontUseAnyMore2 = new SpecFieldUInt(attrBuffer);
        mIdDispBhvr = new SpecFieldUInt(attrBuffer);
        mNextNumberIndex = new SpecFieldUShort(attrBuffer);
        mNextNumberSystem = new SpecFieldString4(attrBuffer);
        mIdStyle = new SpecFieldUInt(attrBuffer);
        mDict = new SpecFieldNID(attrBuffer);
        mCanHaveSecurity = new SpecFieldChar(attrBuffer);
        mCurrency = new SpecFieldInt(attrBuffer);

        mSpecial = new SpecFieldChar(attrBuffer);
        mType = new SpecFieldChar(attrBuffer);

        mAS400Class = new SpecFieldString10(attrBuffer);

        mLongName = new SpecFieldString40(attrBuffer);

        /** ****************************************************** */
        /** Search Form and Rule Names */
        /** ****************************************************** */
        mSearchFormName = new SpecFieldNID(attrBuffer);
        mEditRuleBFName = new SpecFieldString32(attrBuffer);
        mDispRuleBFName = new SpecFieldString32(attrBuffer);

        mGlossaryGroup = new SpecFieldChar(attrBuffer);
        mErrorLevel = new SpecFieldChar(attrBuffer);
        mParent = new SpecFieldUInt(attrBuffer);
        mControlType = new SpecFieldUShort(attrBuffer);
        mReserved1 = new SpecFieldChar(attrBuffer);
        mReserved2 = new SpecFieldChar(attrBuffer);
        mReserved3 = new SpecFieldChar(attrBuffer);
        mBehavior = new SpecFieldUInt(attrBuffer);
        mDontUseAnyMore3 = new SpecFieldUInt(attrBuffer);
        mDsTmplName = new SpecFieldNID(attrBuffer);

        // Clear unused and reserved fields when importing a column.
        if (aTableColumn != null)
        {
            // mParent is zeroed here together with the reserved and retired fields; every other
            // attribute keeps whatever the buffer held.
            mDontUseAnyMore1.setValue(0L);
            mDontUseAnyMore2.setValue(0L);
            mParent.setValue(0L);

            mReserved1.setChar('\0');
            mReserved2.setChar('\0');
            mReserved3.setChar('\0');
            mDontUseAnyMore3.setValue(0L);
        }
    }

    public static int calcNeededBufferSize(ITableColumn a_importTC, int a_blobSize)
    {
        // The size depends only on this class and a_blobSize, so any column gives the same result
        // for the same blob size.
        return getNeededBufferSize(GlbltblColumnBbImpl.class, a_blobSize);
    }

    private class DDDictImpl implements IDDictSetter
    {
        public void setDictName(NID dictName)
        {
            if (dictName != null)
            {
                // A null argument is rejected before anything is written, so mDict keeps its
                // previous value; setColumnAlias writes the same field without this check.
                mDict.setNID(dictName);
            }
            else
            {
                throw new IllegalArgumentException("dict cannot be null");
            }
        }

        public NID getDictName()
        {
            return mDict.getNID();
        }

        public void setLongname(IDDictSetter.DDLongName inLongName)
        {
            if (inLongName != null)
            {
                // Stores the long name's toString text; null throws instead of clearing the field.
                mLongName.setString(inLongName.toString());
            }
            else
            {
                throw new IllegalArgumentException("Long name cannot be null.");
            }
        }

        public String getLongname()
        {
            return mLongName.toString();
        }

        public void setSystemCode(SystemCode inSystemCode)
        {
            if (inSystemCode != null)
            {
                mSystemCode.setString(inSystemCode.toString());
            }
            else
            {
                // Unlike setDictName and setLongname, null is not rejected here; it is passed to
                // setString, and the other optional text setters below follow the same pattern.
                mSystemCode.setString(null);
            }
        }

        public String getSystemCode()
        {
            return mSystemCode.toString();
        }

        public void setJdeEVDT(JdeEVDT inJdeEVDT)
        {
            // Stores the enum's number; a null argument throws NullPointerException from toInt.
            mEverestType.setValue(inJdeEVDT.toInt());
        }

        public int getEVDT()
        {
            return (int) mEverestType.getValue();
        }

        public JdeEVDT getJdeEVDT()
        {
            // Maps the stored number back to an enum through getEnumFromNum, while getEVDT returns
            // the raw number.
            return JdeEVDT.getEnumFromNum((int) mEverestType.getValue());
        }

        public void setLength(int inLength)
        {
            mLength.setValue(inLength);
        }

        public int getLength()
        {
            return (int) mLength.getValue();
        }

        public void setDecimals(UnsignedShort inDecimals)
        {
            // The UnsignedShort is stored through toInt; null throws NullPointerException, and the
            // same applies to setDispDecimals and setNextNumberIndex.
            mDecimals.setValue(inDecimals.toInt());
        }

        public int getDecimals()
        {
            return mDecimals.getValue();
        }

        public void setDispDecimals(UnsignedShort inDispDecimals)
        {
            mDispDecimals.setValue(inDispDecimals.toInt());
        }

        public int getDispDecimals()
        {
            return mDispDecimals.getValue();
        }

        public void setSearchFormName(NID inSearchFormName)
        {
            mSearchFormName.setNID(inSearchFormName);
        }

        public NID getSearchFormName()
        {
            return mSearchFormName.getNID();
        }

        public void setNextNumberIndex(UnsignedShort inNextNumberIndex)
        {
            mNextNumberIndex.setValue(inNextNumberIndex.toInt());
        }

        public int getNextNumberIndex()
        {
            return mNextNumberIndex.getValue();
        }

        public void setNextNumberSystem(SystemCode inNextNumberSystem)
        {
            if (inNextNumberSystem != null)
            {
                mNextNumberSystem.setString(inNextNumberSystem.toString());
            }
            else
            {
                mNextNumberSystem.setString(null);
            }
        }

        public String getNextNumberSystem()
        {
            return mNextNumberSystem.toString();
        }

        public void setUpperCase(boolean inIsUpperCase)
        {
            try
            {
                // Value 1 is the upper-case bit of mIdStyle. True sets the bit; false removes it
                // only when isBitValueSet reports it set.
                if (inIsUpperCase)
                {
                    mIdStyle.setBitValue(1L);
                }
                else if (mIdStyle.isBitValueSet(1))
                {
                    mIdStyle.removeBitValue(1L);
                }
            }
            catch (Exception e)
            {
                final StringBuffer buff = new StringBuffer(150);
                buff
                        .append("GlbltblColumnBbImpl.setUpperCase: Exception has Occurred - DDItem=");
                buff.append(mDict.toString());
                buff.append(".  ");
                // The failure is logged together with the dict name and is not rethrown, so the
                // caller cannot tell that the style was left unchanged.
                sE1Logger.severe(25, buff.toString(), null, null, e);
            }
        }

        public boolean isUpperCase()
        {
            boolean retVal = false;
            try
            {
                retVal = mIdStyle.isBitValueSet(1);
            }
            catch (Exception e)
            {
                final StringBuffer buff = new StringBuffer(150);
                buff
                        .append("GlbltblColumnBbImpl.isUpperCase: Exception has Occurred - DDItem=");
                buff.append(mDict.toString());
                buff.append(".  ");
                sE1Logger.severe(25, buff.toString(), null, null, e);
            }
            // Stays false if the bit test threw, so a logged failure reads the same as a cleared
            // bit.
            return retVal;
        }

        public void setAllowsBlank(boolean inAllowsBlank)
        {
            try
            {
                // Same scheme as setUpperCase, but using bit value 2 for blanks allowed.
                if (inAllowsBlank)
                {
                    mIdStyle.setBitValue(2L);
                }
                else if (mIdStyle.isBitValueSet(2))
                {
                    mIdStyle.removeBitValue(2L);
                }
            }
            catch (Exception e)
            {
                final StringBuffer buff = new StringBuffer(150);
                buff
                        .append("GlbltblColumnBbImpl.setAllowsBlank: Exception has Occurred - DDItem=");
                buff.append(mDict.toString());
                buff.append(".  ");
                sE1Logger.severe(25, buff.toString(), null, null, e);
            }
        }

        public boolean allowsBlank()
        {
            boolean retVal = false;
            try
            {
                retVal = mIdStyle.isBitValueSet(2);
            }
            catch (Exception e)
            {
                final StringBuffer buff = new StringBuffer(150);
                buff
                        .append("GlbltblColumnBbImpl.allowsBlank: Exception has Occurred - DDItem=");
                buff.append(mDict.toString());
                buff.append(".  ");
                sE1Logger.severe(25, buff.toString(), null, null, e);
            }
            // Returns false when the bit test failed, as isUpperCase does.
            return retVal;
        }

        public void setDefaultValue(IDdOverrides.DefaultValue inDefaultValue)
        {
            if (inDefaultValue != null)
            {
                mDfltValue.setString(inDefaultValue.toString());
            }
            else
            {
                mDfltValue.setString(null);
            }
        }

        public String getDefaultValue()
        {
            return mDfltValue.toString();
        }

        public void setEditRule(IDdOverrides.EditRule inEditRule)
        {
            if (inEditRule != null)
            {
                mAS400EditRule.setString(inEditRule.toString());
            }
            else
            {
                mAS400EditRule.setString(null);
            }
        }

        public String getEditRule()
        {
            return mAS400EditRule.toString();
        }

        public void setEditParm1(IDdOverrides.EditParm inEditParm1)
        {
            if (inEditParm1 != null)
            {
                mAS400EditParm1.setString(inEditParm1.toString());
            }
            else
            {
                mAS400EditParm1.setString(null);
            }
        }

        public String getEditParm1()
        {
            return mAS400EditParm1.toString();
        }

        public void setEditParm2(IDdOverrides.EditParm inEditParm2)
        {
            if (inEditParm2 != null)
            {
                mAS400EditParm2.setString(inEditParm2.toString());
            }
            else
            {
                mAS400EditParm2.setString(null);
            }
        }

        public String getEditParm2()
        {
            return mAS400EditParm2.toString();
        }

        public void setEditRuleBFName(FunctionName inEditRuleBFName)
        {
            if (inEditRuleBFName != null)
            {
                mEditRuleBFName.setString(inEditRuleBFName.toString());
            }
            else
            {
                mEditRuleBFName.setString(null);
            }
        }

        public String getEditRuleBFName()
        {
            return mEditRuleBFName.toString();
        }

        public void setDisplayRule(IDdOverrides.DispRule inDispRule)
        {
            if (inDispRule != null)
            {
                mAS400DispRule.setString(inDispRule.toString());
            }
            else
            {
                mAS400DispRule.setString(null);
            }
        }

        public String getDisplayRule()
        {
            final String retVal = mAS400DispRule.toString();
            // Only this getter trims its result, to at most 6 characters; for example, an
            // 8-character value "ABCDEFGH" comes back as "ABCDEF".
            return ((retVal.length() > 6) ? retVal.substring(0, 6) : retVal);
        }

        public void setDisplayParm(IDdOverrides.DispParm inDispParm)
        {
            if (inDispParm != null)
            {
                mAS400DispParm.setString(inDispParm.toString());
            }
            else
            {
                mAS400DispParm.setString(null);
            }
        }

        public String getDisplayParm()
        {
            return mAS400DispParm.toString();
        }

        public void setDisplayRuleBFName(FunctionName inDispRuleBFName)
        {
            if (inDispRuleBFName != null)
            {
                mDispRuleBFName.setString(inDispRuleBFName.toString());
            }
            else
            {
                mDispRuleBFName.setString(null);
            }
        }

        public String getDisplayRuleBFName()
        {
            return mDispRuleBFName.toString();
        }

        public void setCanHaveSecurity(boolean inCanHaveSecurity)
        {
            // Delegates to the outer setSecurity, so this view and the ITableColumn methods share
            // mCanHaveSecurity.
            setSecurity(inCanHaveSecurity);
        }

        public boolean canHaveSecurity()
        {
            return hasSecurity();
        }

        public String getDescription(String language)
        {
            // Descriptions are not kept in this structure, so every call throws.
            throw new UnsupportedOperationException(
                    "Descriptions is not supported by this implementation.");
        }

        public void setType(char inType)
        {
            mType.setChar(inType);
        }

        public char getType()
        {
            return mType.getChar();
        }

        public void setClass400(NID inClass400)
        {
            if (inClass400 != null)
            {
                // Stores the NID as text; getClass400 parses it back with createNIDNoThrow, the
                // NID factory's no-throw variant.
                mAS400Class.setString(inClass400.toString());
            }
            else
            {
                mAS400Class.setString(null);
            }
        }

        public NID getClass400()
        {
            return NID.createNIDNoThrow(mAS400Class.toString());
        }

        public void setCurrency(boolean inIsCurrency)
        {
            if (inIsCurrency)
            {
                mCurrency.setValue(1);
            }
            else
            {
                mCurrency.setValue(0);
            }
        }

        public boolean isCurrency()
        {
            boolean result = false;
            // Only a positive stored value counts; a negative value read from the buffer returns
            // false.
            if (mCurrency.getValue() > 0)
            {
                result = true;
            }
            return result;
        }

        public void setGlossaryClass(char glossaryClass)
        {
            mGlossaryGroup.setChar(glossaryClass);
        }

        public char getGlossaryClass()
        {
            return mGlossaryGroup.getChar();
        }

        public void setErrorLevel(char errorLevel)
        {
            mErrorLevel.setChar(errorLevel);
        }

        public char getErrorLevel()
        {
            return mErrorLevel.getChar();
        }

        public void setControlType(short controlType)
        {
            mControlType.setValue(controlType);
        }

        public short getControlType()
        {
            // The stored unsigned value is narrowed to short, so a stored 65535 comes back as -1.
            return (short) mControlType.getValue();
        }

        public String getControlText(String language, String altLanguage, int formID)
        {
            // Control text is not kept in this structure; both overloads throw.
            throw new UnsupportedOperationException(
                    "Control text is not supported by this implementation.");
        }

        public String getControlText(String language, String altLanguage, int formID,
                boolean refreshCache)
        {
            throw new UnsupportedOperationException(
                    "Control text is not supported by this implementation.");
        }
    }

    // Methods required to implement ITableColumn
    @Override
    public IDDictSetter getDDict()
    {
        return mDictImpl;
    }

    public java.lang.String getTableName()
    {
        // The table name is not stored in the column structure; setTableName throws as well.
        throw new UnsupportedOperationException("Not supported in this implementation.");
    }

    public java.lang.String getColumnAlias()
    {
        // Returns the text of mDict, the same field that DDDictImpl exposes as the dict name.
        return mDict.toString();
    }

    public int getSequenceNumber()
    {
        // The sequence number is not stored here; setSequenceNumber throws as well.
        throw new UnsupportedOperationException("Not supported in this implementation.");
    }

    public java.lang.String getColumnName()
    {
        return mSQLName.toString();
    }

    public void setTableName(NID inTableName)
    {
        throw new UnsupportedOperationException("Not supported in this implementation.");
    }

    public void setColumnAlias(NID inColumnAlias)
    {
        // Writes mDict directly, with no null check, unlike DDDictImpl.setDictName.
        mDict.setNID(inColumnAlias);
    }

    public void setColumnName(java.lang.String inColumnName)
    {
        // The text is passed straight to setString; the SQLColumnName overload below rejects null.
        mSQLName.setString(inColumnName);
    }

    public void setSequenceNumber(short inSequenceNumber)
    {
        throw new UnsupportedOperationException("Not supported in this implementation.");
    }

    public boolean hasSecurity()
    {
        boolean result = false;
        // Only 'Y' counts; 'N', '\0' or any other char reads as false.
        if (mCanHaveSecurity.getChar() == 'Y')
        {
            result = true;
        }
        return result;
    }

    public void setSecurity(boolean hasSecurity)
    {
        char byteToWrite = 'N';
        if (hasSecurity)
        {
            byteToWrite = 'Y';
        }
        // Always writes 'Y' or 'N', so after this call hasSecurity reflects the argument.
        mCanHaveSecurity.setChar(byteToWrite);
    }

    public boolean isSpecial()
    {
        boolean result = false;
        // Any non-zero char, including 'Y', reads as special.
        if (mSpecial.getChar() != '\0')
        {
            result = true;
        }
        return result;
    }

    public void setSpecial(boolean isSpecial)
    {
        char byteToWrite = '\0';
        if (isSpecial)
        {
            // Writes char 1, not 'Y'; isSpecial accepts any non-zero value.
            byteToWrite = (char) 1;
        }
        mSpecial.setChar(byteToWrite);
    }

    public void setColumnName(ITableColumn.SQLColumnName a_sqlColName)
    {
        // The typed name is stored as its toString text; null throws IllegalArgumentException and
        // leaves mSQLName unchanged.
        if (a_sqlColName != null)
            mSQLName.setString(a_sqlColName.toString());
        else
            throw new IllegalArgumentException("sqlColName cannot be null.");
    }
}
