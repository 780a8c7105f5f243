/*
 * Maps a table column's fixed-layout record onto a ByteBuffer. Each spec field wrapper is created
 * in layout order, so a field's position comes only from construction order plus the alignment
 * padding put between groups. A nested main-column record comes first, then the fixed fields, then
 * six variable-length strings whose character counts come from six size fields earlier in the same
 * record. The one-argument constructor reads an existing record, while the two-argument one sizes
 * the strings from another column's dictionary and stores how far the buffer advanced past the
 * data size. Static helpers report sizes by reflected field, and an inner dictionary view reads
 * and writes the same fields.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.dictionary.IDDDict;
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
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Implements ITableColumn over the buffer. Table name and sequence number are not held in the
 * record, so their accessors throw UnsupportedOperationException.
 */
public class TableColumnBbImpl extends MDObjBbImpl implements ITableColumn
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(
        TableColumnBbImpl.class.getName());
    /**
     * Nested record at the start of the column, holding the SQL name, the special flag and the
     * column security flag. It pads itself to its own alignment, so mSzDict starts after that
     * padding.
     */
    private MainColumnBbImpl mMainCol;
    private SpecFieldNID mSzDict;
    private SpecFieldString mSzSystemCode;
    private SpecFieldUInt mIdEverestType;
    private SpecFieldUInt mNLength;
    private SpecFieldUShort mNDecimals;
    private SpecFieldUShort mNDispDecimals;
    private SpecFieldUInt mIdEditBhvr;
    private SpecFieldUInt mIdDispBhvr;
    private SpecFieldUShort mNNextNumberIndex;
    private SpecFieldString mSzNextNumberSystem;
    private SpecFieldUInt mIdStyle;
    private SpecFieldUInt mLAddedSize;  // additional size of the object buffer beyond its data size
    /**
     * These six fields hold the byte sizes of the six variable strings. setupStructureAttributes
     * reads them once to size the matching *Data fields, so changing one later does not resize any
     * string.
     */
    private SpecFieldUShort mCSizeDfltValue;
    private SpecFieldUShort mCSizeAS400EditRule;
    private SpecFieldUShort mCSizeAS400EditParm1;
    private SpecFieldUShort mCSizeAS400EditParm2;
    private SpecFieldUShort mCSizeAS400DispRule;
    private SpecFieldUShort mCSizeAS400DispParm;
    private SpecFieldLPVOID mSzDfltValue;
    private SpecFieldLPVOID mSzAS400EditRule;
    private SpecFieldLPVOID mSzAS400EditParm1;
    private SpecFieldLPVOID mSzAS400EditParm2;
    private SpecFieldLPVOID mSzAS400DispRule;
    private SpecFieldLPVOID mSzAS400DispParm;
    private SpecFieldLPVOID mHNode;
    private SpecFieldUShort mCCanHaveSecurity;
    private SpecFieldInt mNCopy;
    private SpecFieldInt mNCurrency;
    private SpecFieldChar mCType;
    private SpecFieldNID mSzAS400Class;
    private SpecFieldString mSzLongName;
    private SpecFieldNID mSzSearchFormName;
    private SpecFieldString mSzEditRuleBFName;
    private SpecFieldString mSzDispRuleBFName;
    private SpecFieldChar mCGlossaryGroup;
    private SpecFieldChar mCErrorLevel;
    private SpecFieldUShort mNControlType;
    private SpecFieldChar mCReserved1;
    private SpecFieldChar mCReserved2;
    private SpecFieldChar mCReserved3;
    private SpecFieldUInt mIdBehavior;
    private SpecFieldNID mSzDsTmplName;
    /**
     * The *Data fields are created last, so they occupy the bytes after the fixed part, in this
     * declared order. Their capacity is fixed when they are created.
     */
    private SpecFieldString mSzDfltValueData;
    private SpecFieldString mSzAS400EditRuleData;
    private SpecFieldString mSzAS400EditParm1Data;
    private SpecFieldString mSzAS400EditParm2Data;
    private SpecFieldString mSzAS400DispRuleData;
    private SpecFieldString mSzAS400DispParmData;

    /** Data dictionary view backed by this column's buffer fields. */
    private DDDictImpl mDictImpl;

    /**
     * Constructor that does not set values on the underTable column. Only used when byte buffer already contains the
     * table column.
     *
     * @param dataBuffer
     */
    public TableColumnBbImpl(ByteBuffer dataBuffer)
    {
        super(dataBuffer);
        mDictImpl = new DDDictImpl();
        // With no source column, the six size fields are read from the existing bytes, so the
        // variable strings get the lengths already stored in the buffer.
        setupStructureAttributes();
    }

    /**
     * Constructor to populate buffer with passed in table column.
     *
     * @param dataBuffer
     * @param col
     */
    public TableColumnBbImpl(ByteBuffer dataBuffer, ITableColumn col)
    {
        super(dataBuffer);

        mDictImpl = new DDDictImpl();

        // Sizes the variable strings from col's dictionary. col, its dictionary and the six
        // dictionary strings must not be null, because length() is called on each. Other column
        // values are not copied here and are written through the setters.
        setupStructureAttributes(col);

        // now setup the additional buffer padding
        final int lAddedSize = dataBuffer.position() - (getByteBufferStartPos() + getDataSize());

        // The added size is the buffer position after setup minus (start position + data size).
        // For example, start 100, data size 400 and end position 520 give 20. A negative result is
        // stored as 0, since the field is unsigned.
        if (lAddedSize < 0)
        {
            if (sE1Logger.isDebug())
            {
                StringBuffer sb = new StringBuffer(286);
                sb.append("TableColumnBbImpl - setting lAddedSize to zero ");
                sb.append("because the calculated size is ");
                sb.append(lAddedSize);

                sE1Logger.debug(25, sb.toString(), null, null, null);
            }

            this.mLAddedSize.setValue(0);
        }
        else
        {
            this.mLAddedSize.setValue(lAddedSize);
        }
    }

    /**
     * Reads the given field reflectively from this object.
     */
    protected Object getFieldValue(Field field) throws IllegalAccessException
    {
        // Field.get is called from this class's own code, so the private fields declared here can
        // be read without setAccessible.
        return field.get(this);
    }

    protected void setupStructureAttributes()
    {
        // A null column means every size comes from the bytes already in the buffer.
        setupStructureAttributes(null);
    }

    private void setupStructureAttributes(ITableColumn col)
    {
        ByteBuffer byteBuffer = getSpecData();
        // Every 64-bit alignment step below pads relative to this start position, not to the
        // buffer's origin.
        final int startPosition = byteBuffer.position();

        // Constructing the nested record consumes its bytes and its padding from the shared
        // buffer, advancing the position for the fields that follow.
        mMainCol = new MainColumnBbImpl(byteBuffer);
        mSzDict = new SpecFieldNID(byteBuffer);
        mSzSystemCode = new SpecFieldString(4, byteBuffer);

        // align the buffer for the following fields
        calc64BitStructureAlignment(byteBuffer, startPosition);

        // Offsets come purely from the order of these constructor calls. Reordering, inserting or
        // removing a field shifts every later field and breaks reading of records already in a
        // buffer.
        mIdEverestType = new SpecFieldUInt(byteBuffer);
        mNLength = new SpecFieldUInt(byteBuffer);
        mNDecimals = new SpecFieldUShort(byteBuffer);
        mNDispDecimals = new SpecFieldUShort(byteBuffer);
        mIdEditBhvr = new SpecFieldUInt(byteBuffer);
        mIdDispBhvr = new SpecFieldUInt(byteBuffer);
        mNNextNumberIndex = new SpecFieldUShort(byteBuffer);
        mSzNextNumberSystem = new SpecFieldString(4, byteBuffer);
        mIdStyle = new SpecFieldUInt(byteBuffer);
        // In the two-argument constructor this value is overwritten after setup with the computed
        // added size.
        mLAddedSize = new SpecFieldUInt(byteBuffer);
        // These sizes are read from the buffer here. When a column is supplied, they are
        // overwritten below before the *Data fields are built from them.
        mCSizeDfltValue = new SpecFieldUShort(byteBuffer);
        mCSizeAS400EditRule = new SpecFieldUShort(byteBuffer);
        mCSizeAS400EditParm1 = new SpecFieldUShort(byteBuffer);
        mCSizeAS400EditParm2 = new SpecFieldUShort(byteBuffer);
        mCSizeAS400DispRule = new SpecFieldUShort(byteBuffer);
        mCSizeAS400DispParm = new SpecFieldUShort(byteBuffer);

        // align the buffer before the pointer fields
        calc64BitStructureAlignment(byteBuffer, startPosition);

        // The pointer-sized group starts only after the alignment step above, so it lands on a
        // boundary relative to the record start.
        mSzDfltValue = new SpecFieldLPVOID(byteBuffer);
        mSzAS400EditRule = new SpecFieldLPVOID(byteBuffer);
        mSzAS400EditParm1 = new SpecFieldLPVOID(byteBuffer);
        mSzAS400EditParm2 = new SpecFieldLPVOID(byteBuffer);
        mSzAS400DispRule = new SpecFieldLPVOID(byteBuffer);
        mSzAS400DispParm = new SpecFieldLPVOID(byteBuffer);
        mHNode = new SpecFieldLPVOID(byteBuffer);
        mCCanHaveSecurity = new SpecFieldUShort(byteBuffer);
        mNCopy = new SpecFieldInt(byteBuffer);

        // align the buffer for the following fields
        calc64BitStructureAlignment(byteBuffer, startPosition);

        // Aligned again because the preceding group ends with a ushort and an int.
        mNCurrency = new SpecFieldInt(byteBuffer);
        mCType = new SpecFieldChar(byteBuffer);
        mSzAS400Class = new SpecFieldNID(byteBuffer);
        mSzLongName = new SpecFieldString(40, byteBuffer);
        mSzSearchFormName = new SpecFieldNID(byteBuffer);
        mSzEditRuleBFName = new SpecFieldString(32, byteBuffer);
        mSzDispRuleBFName = new SpecFieldString(32, byteBuffer);
        mCGlossaryGroup = new SpecFieldChar(byteBuffer);
        mCErrorLevel = new SpecFieldChar(byteBuffer);
        mNControlType = new SpecFieldUShort(byteBuffer);
        mCReserved1 = new SpecFieldChar(byteBuffer);
        mCReserved2 = new SpecFieldChar(byteBuffer);
        mCReserved3 = new SpecFieldChar(byteBuffer);

        // Last fixed field. The fixed part is then padded to the alignment taken from the second
        // element of getStructureSizes before the variable strings begin.
        mIdBehavior = new SpecFieldUInt(byteBuffer);
        mSzDsTmplName = new SpecFieldNID(byteBuffer);
        // align the buffer for the start of the variable length items

        alignBufferPosition(byteBuffer, getStructureSizes(this.getClass())[1]);

        // Only the two-argument constructor takes this branch. It writes the byte size of each
        // dictionary string so the *Data fields below get room for exactly those values.
        if (col != null)
        {
            // setup length of variables
            IDDDict dict = col.getDDict();
            // getNumBytes turns a character count into the byte size that is stored. getNumChars
            // below turns it back when the string field is created.
            mCSizeDfltValue.setValue(SpecFieldString.getNumBytes(dict.getDefaultValue().length()));
            mCSizeAS400EditRule.setValue(SpecFieldString.getNumBytes(dict.getEditRule().length()));
            mCSizeAS400EditParm1.setValue(SpecFieldString.getNumBytes(dict.getEditParm1().length()));
            mCSizeAS400EditParm2.setValue(SpecFieldString.getNumBytes(dict.getEditParm2().length()));
            mCSizeAS400DispRule.setValue(SpecFieldString.getNumBytes(dict.getDisplayRule().length()));
            mCSizeAS400DispParm.setValue(SpecFieldString.getNumBytes(dict.getDisplayParm().length()));
        }

        // Built in the order default value, edit rule, edit parm 1, edit parm 2, display rule,
        // display parm. calcNeededBufferSize adds its sizes in the same order, and the two must
        // stay in step.
        mSzDfltValueData = new SpecFieldString(SpecFieldString.getNumChars(mCSizeDfltValue.getValue()), byteBuffer);
        mSzAS400EditRuleData = new SpecFieldString(SpecFieldString.getNumChars(mCSizeAS400EditRule.getValue()),
            byteBuffer);
        mSzAS400EditParm1Data = new SpecFieldString(SpecFieldString.getNumChars(mCSizeAS400EditParm1.getValue()),
            byteBuffer);
        mSzAS400EditParm2Data = new SpecFieldString(SpecFieldString.getNumChars(mCSizeAS400EditParm2.getValue()),
            byteBuffer);
        mSzAS400DispRuleData = new SpecFieldString(SpecFieldString.getNumChars(mCSizeAS400DispRule.getValue()),
            byteBuffer);
        mSzAS400DispParmData = new SpecFieldString(SpecFieldString.getNumChars(mCSizeAS400DispParm.getValue()),
            byteBuffer);
    }

    /** Calculates the buffer size needed in order to create this object in a buffer. */
    public static int calcNeededBufferSize(ITableColumn tCol, int startPosition)
    {
        // Starts from the size of the fixed part when it is placed at startPosition.
        int extraSize = getNeededBufferSize(TableColumnBbImpl.class, startPosition);

        // add the aligned sizes of the variable length strings taken from the column's dictionary
        IDDDict dict = tCol.getDDict();
        // Each string's aligned size is computed at the running offset startPosition + extraSize,
        // so its padding depends on where the previous string ended. The dictionary strings must
        // not be null.
        extraSize += calcAlignedSize(startPosition + extraSize, SpecFieldString.getNumBytes(dict.getDefaultValue()
            .length()), SpecFieldString.BYTE_ALIGNMENT_SIZE);
        extraSize += calcAlignedSize(startPosition + extraSize, SpecFieldString.getNumBytes(dict.getEditRule().length()),
            SpecFieldString.BYTE_ALIGNMENT_SIZE);
        extraSize += calcAlignedSize(startPosition + extraSize,
            SpecFieldString.getNumBytes(dict.getEditParm1().length()), SpecFieldString.BYTE_ALIGNMENT_SIZE);
        extraSize += calcAlignedSize(startPosition + extraSize,
            SpecFieldString.getNumBytes(dict.getEditParm2().length()), SpecFieldString.BYTE_ALIGNMENT_SIZE);
        extraSize += calcAlignedSize(startPosition + extraSize,
            SpecFieldString.getNumBytes(dict.getDisplayRule().length()), SpecFieldString.BYTE_ALIGNMENT_SIZE);
        extraSize += calcAlignedSize(startPosition + extraSize,
            SpecFieldString.getNumBytes(dict.getDisplayParm().length()), SpecFieldString.BYTE_ALIGNMENT_SIZE);
        // The total covers the fixed part plus all six aligned variable strings, in the order
        // setupStructureAttributes lays them out.
        return extraSize;
    }

    public static int getUnknownFieldSize(Field atField)
    {
        int fieldSize = 0; // initialized to zero since there is a defined scenario to return that value
        try
        {
            // Each branch looks up a declared field by its literal name. Renaming a field without
            // changing the string raises NoSuchFieldException, which is turned into an
            // AssertionError below.
            if (atField.equals(TableColumnBbImpl.class.getDeclaredField("mSzSystemCode")))
            {
                // Fixed byte sizes for the fixed-length string fields. mSzSystemCode and
                // mSzNextNumberSystem both take 10.
                fieldSize = 10;
            }
            else if (atField.equals(TableColumnBbImpl.class.getDeclaredField("mSzNextNumberSystem")))
            {
                fieldSize = 10;
            }
            else if (atField.equals(TableColumnBbImpl.class.getDeclaredField("mSzLongName")))
            {
                fieldSize = 82;
            }
            else if (atField.equals(TableColumnBbImpl.class.getDeclaredField("mSzEditRuleBFName")))
            {
                fieldSize = 66;
            }
            else if (atField.equals(TableColumnBbImpl.class.getDeclaredField("mSzDispRuleBFName")))
            {
                fieldSize = 66;
            }
            else if (atField.equals(TableColumnBbImpl.class.getDeclaredField("mSzDfltValueData"))
                || atField.equals(TableColumnBbImpl.class.getDeclaredField("mSzAS400EditRuleData"))
                || atField.equals(TableColumnBbImpl.class.getDeclaredField("mSzAS400EditParm1Data"))
                || atField.equals(TableColumnBbImpl.class.getDeclaredField("mSzAS400EditParm2Data"))
                || atField.equals(TableColumnBbImpl.class.getDeclaredField("mSzAS400DispRuleData"))
                || atField.equals(TableColumnBbImpl.class.getDeclaredField("mSzAS400DispParmData")))
            {
                // The variable strings report 0 because their length differs per record.
                // calcNeededBufferSize adds their sizes separately.
                fieldSize = 0;
            }
            else
            { // received unknown field to calc
                // Any other field asked about here throws an AssertionError. This is an Error, so
                // the NoSuchFieldException handler does not catch it, and each new field that
                // needs this method must be listed.
                final AssertionError e = new AssertionError(atField.getName()
                    + " attribute needs to be supported by getUnknownFieldSize().");
                throw e;
            }
        }
        catch (NoSuchFieldException e)
        {
            final AssertionError ae = new AssertionError("Could not find known attribute name!  "
                + "Name of attribute could have changed.");
            // Logged at severe before being thrown, so the failure is recorded even if a caller
            // catches the error.
            sE1Logger.severe(25, null, null, null, ae);
            throw ae;
        }
        return fieldSize;
    }

    public static int[] getComplexTypeFieldAndAlignmentSize(Field atField)
    {
        // Null is the result for every field except mMainCol.
        int[] fieldSize = null; // initialized to null since there is a defined scenario to return that value
        try
        {
            if (atField.equals(TableColumnBbImpl.class.getDeclaredField("mMainCol")))
            {
                // The nested record's sizes come from its own class, so its layout is described by
                // MainColumnBbImpl alone.
                fieldSize = getStructureSizes(MainColumnBbImpl.class);
            }
        }
        catch (NoSuchFieldException e)
        {
            final AssertionError ae = new AssertionError("Could not find known attribute name!  "
                + "Name of attribute could have changed.");
            sE1Logger.severe(25, null, null, null, ae);
            throw ae;
        }
        // null signals that the field is not a complex type
        return fieldSize;
    }

    public void setColumnName(SQLColumnName sqlColName)
    {
        // Rejects null, unlike setColumnName(String), which passes its argument on unchecked.
        if (sqlColName == null)
        {
            throw new IllegalArgumentException("sqlColName cannot be null.");
        }
        mMainCol.mSzSQLName.setString(sqlColName.toString());
    }

    public boolean isSpecial()
    {
        // Any nonzero stored value reads as true. setSpecial writes only 1 or 0.
        return mMainCol.mCSpecial.getValue() != 0;
    }

    public void setSpecial(boolean isSpecial)
    {
        mMainCol.mCSpecial.setValue(isSpecial ? 1 : 0);
    }

    public boolean hasSecurity()
    {
        // Any nonzero stored value reads as true. setSecurity writes only 1 or 0.
        return mMainCol.mBColHasSecurity.getValue() != 0;
    }

    public void setSecurity(boolean hasSecurity)
    {
        mMainCol.mBColHasSecurity.setValue(hasSecurity ? 1 : 0);
    }

    public IDDictSetter getDDict()
    {
        // Returns the same view every time. It reads and writes this column's own spec fields, so
        // changes through it and through this object affect the same record.
        return mDictImpl;
    }

    /**
     * Not supported by the Black Book implementation for Table column objects.
     */
    public String getTableName()
    {
        throw new UnsupportedOperationException("Not supported in this implementation.");
    }

    /**
     * Returns the dict name as the column alias.
     */
    public String getColumnAlias()
    {
        // The alias is the dictionary name field, the same one that DDDictImpl.getDictName reads.
        return mSzDict.toString();
    }

    /**
     * Returns the sql column name.
     */
    public String getColumnName()
    {
        return mMainCol.mSzSQLName.toString();
    }

    /**
     * Not supported by the Black Book implementation for Table column objects.
     */
    public int getSequenceNumber()
    {
        throw new UnsupportedOperationException("Not supported in this implementation.");
    }

    /**
     * Not supported by the Black Book implementation for Table column objects.
     */
    public void setTableName(NID tblName)
    {
        throw new UnsupportedOperationException("Not supported in this implementation.");
    }

    /**
     * Sets the dict name as the column alias.
     */
    public void setColumnAlias(NID colAlias)
    {
        // Writes the same field as DDDictImpl.setDictName, but without that method's null check.
        mSzDict.setNID(colAlias);
    }

    /**
     * Sets the sql column name.
     */
    public void setColumnName(String colName)
    {
        // No null check here, unlike the SQLColumnName overload.
        mMainCol.mSzSQLName.setString(colName);
    }

    /**
     * Not supported by the Black Book implementation for Table column objects.
     */
    public void setSequenceNumber(short sequenceNum)
    {
        throw new UnsupportedOperationException("Not supported in this implementation.");
    }

    /**
     * Specific implementation of IDDDict setters and getters needed for this cstruction access impl of ITableColumn.
     */
    private class DDDictImpl implements IDDictSetter
    {
        /**
         * Rejects null before writing the dictionary name shared with the column alias.
         */
        public void setDictName(NID name)
        {
            if (name == null)
            {
                throw new IllegalArgumentException("dict cannot be null");
            }
            mSzDict.setNID(name);
        }

        public void setLongname(DDLongName desc)
        {
            if (desc == null)
            {
                throw new IllegalArgumentException("Long name cannot be null.");
            }
            mSzLongName.setString(desc.toString());
        }

        public void setSystemCode(SystemCode sc)
        {
            // A null system code is passed on to setString as null rather than rejected.
            mSzSystemCode.setString(sc != null ? sc.toString() : null);
        }

        public void setJdeEVDT(JdeEVDT dataType)
        {
            // dataType must not be null, since toInt is called on it.
            mIdEverestType.setValue(dataType.toInt());
        }

        public void setLength(int dispLength)
        {
            mNLength.setValue(dispLength);
        }

        public void setDecimals(UnsignedShort decPos)
        {
            // decPos must not be null. The same holds for the other UnsignedShort setters.
            mNDecimals.setValue(decPos.toInt());
        }

        public void setDispDecimals(UnsignedShort showDec)
        {
            mNDispDecimals.setValue(showDec.toInt());
        }

        public void setSearchFormName(NID formName)
        {
            mSzSearchFormName.setNID(formName);
        }

        public void setNextNumberIndex(UnsignedShort index)
        {
            mNNextNumberIndex.setValue(index.toInt());
        }

        public void setNextNumberSystem(SystemCode sc)
        {
            mSzNextNumberSystem.setString(sc != null ? sc.toString() : null);
        }

        public void setUpperCase(boolean isUpper)
        {
            try
            {
                // style bit 1 marks upper case
                if (isUpper)
                {
                    // setUpperCase and setAllowsBlank both change mIdStyle, using the values 1 and
                    // 2. A failure is logged at severe and swallowed, so the caller gets no sign
                    // that the style was left unchanged.
                    mIdStyle.setBitValue(1L);
                }
                else
                {
                    // Removal happens only when the value is currently set.
                    if (mIdStyle.isBitValueSet(1)) // remove only if exists
                    {
                        mIdStyle.removeBitValue(1L);
                    }
                }
            }
            catch (Exception e)
            {
                StringBuffer sbLog = new StringBuffer(150);
                sbLog.append("TableColumnBbImpl.setUpperCase: Exception has Occurred -  DDItem=");
                sbLog.append(mSzDict);
                sbLog.append(".  ");

                sE1Logger.severe(25, sbLog.toString(), null, null, e);
            }
        }

        public void setAllowsBlank(boolean allowsBlank)
        {
            try
            {
                // style bit 2 marks that blanks are allowed
                if (allowsBlank)
                {
                    mIdStyle.setBitValue(2L);
                }
                else
                {
                    if (mIdStyle.isBitValueSet(2)) // only if exists
                    {
                        mIdStyle.removeBitValue(2L);
                    }
                }
            }
            catch (Exception e)
            {
                StringBuffer sbLog = new StringBuffer(150);
                sbLog.append("TableColumnBbImpl.setAllowsBlank: Exception has Occurred -  DDItem=");
                sbLog.append(mSzDict);
                sbLog.append(".  ");

                sE1Logger.severe(25, sbLog.toString(), null, null, e);
            }
        }

        public void setDefaultValue(IDdOverrides.DefaultValue defaultValue)
        {
            // The string's capacity was fixed at construction from mCSizeDfltValue. Setting a
            // value here does not update that size field.
            mSzDfltValueData.setString(defaultValue != null ? defaultValue.toString() : null);
        }

        public String getDefaultValue()
        {
            return mSzDfltValueData.toString();
        }

        public void setEditRule(IDdOverrides.EditRule rule)
        {
            mSzAS400EditRuleData.setString(rule != null ? rule.toString() : null);
        }

        public String getEditRule()
        {
            return mSzAS400EditRuleData.toString();
        }

        public void setEditParm1(IDdOverrides.EditParm parm)
        {
            mSzAS400EditParm1Data.setString(parm != null ? parm.toString() : null);
        }

        public String getEditParm1()
        {
            return mSzAS400EditParm1Data.toString();
        }

        public void setEditParm2(IDdOverrides.EditParm parm)
        {
            mSzAS400EditParm2Data.setString(parm != null ? parm.toString() : null);
        }

        public String getEditParm2()
        {
            return mSzAS400EditParm2Data.toString();
        }

        public void setEditRuleBFName(FunctionName name)
        {
            mSzEditRuleBFName.setString(name != null ? name.toString() : null);
        }

        public String getEditRuleBFName()
        {
            return mSzEditRuleBFName.toString();
        }

        public void setDisplayRule(IDdOverrides.DispRule rule)
        {
            mSzAS400DispRuleData.setString(rule != null ? rule.toString() : null);
        }

        public String getDisplayRule()
        {
            // Only the returned value is cut. For example, "ABCDEFGH" returns as "ABCDEF", the
            // stored data is untouched, and a rule of six characters or fewer comes back as is.
            String rule = mSzAS400DispRuleData.toString();
            // the display rule is returned truncated to 6 characters
            if (rule.length() > 6)
            {
                rule = rule.substring(0, 6);
            }
            return rule;
        }

        public void setDisplayParm(IDdOverrides.DispParm parm)
        {
            mSzAS400DispParmData.setString(parm != null ? parm.toString() : null);
        }

        public String getDisplayParm()
        {
            return mSzAS400DispParmData.toString();
        }

        public void setDisplayRuleBFName(FunctionName name)
        {
            mSzDispRuleBFName.setString(name != null ? name.toString() : null);
        }

        public String getDisplayRuleBFName()
        {
            return mSzDispRuleBFName.toString();
        }

        public void setCanHaveSecurity(boolean value)
        {
            mCCanHaveSecurity.setValue(value ? 1 : 0);
        }

        public boolean canHaveSecurity()
        {
            // Any nonzero stored value reads as true.
            return mCCanHaveSecurity.getValue() > 0;
        }

        public void setType(char type)
        {
            mCType.setChar(type);
        }

        public char getType()
        {
            return mCType.getChar();
        }

        public void setClass400(NID class400)
        {
            mSzAS400Class.setNID(class400);
        }

        public NID getClass400()
        {
            return mSzAS400Class.getNID();
        }

        public void setGlossaryClass(char gClass)
        {
            mCGlossaryGroup.setChar(gClass);
        }

        public char getGlossaryClass()
        {
            return mCGlossaryGroup.getChar();
        }

        public void setErrorLevel(char errorLevel)
        {
            mCErrorLevel.setChar(errorLevel);
        }

        public char getErrorLevel()
        {
            return mCErrorLevel.getChar();
        }

        public void setControlType(short controlType)
        {
            // The short is passed on to the unsigned field as an int.
            mNControlType.setValue(controlType);
        }

        public short getControlType()
        {
            // Narrowed to short, so a stored 40000 comes back as -25536.
            return (short) mNControlType.getValue();
        }

        public void setCurrency(boolean value)
        {
            mNCurrency.setValue(value ? 1 : 0);
        }

        public boolean isCurrency()
        {
            // Only a positive stored value reads as true. The setter writes only 1 or 0.
            return mNCurrency.getValue() > 0;
        }

        /**************************************************************************************************************
         *  BEGIN METHODS NOT SUPPORTED IN IMPL
         **************************************************************************************************************/
        /**
         * Not supported by the Black Book implementation for Table column objects.
         */
        public String getDescription(String key)
        {
            throw new UnsupportedOperationException("Descriptions is not supported by this implementation.");
        }

        /**
         * Not supported by the Black Book implementation for Table column objects.
         */
        public String getControlText(String tableName, String boolValue, int pageIndex)
        {
            throw new UnsupportedOperationException("Control text is not supported by this implementation.");
        }

        /**
         * Not supported by the Black Book implementation for Table column objects.
         */
        public String getControlText(String tableName, String boolValue, int pageIndex, boolean byDictItem)
        {
            throw new UnsupportedOperationException("Control text is not supported by this implementation.");
        }
        /**************************************************************************************************************
         *  END METHODS NOT SUPPORTED IN IMPL
         **************************************************************************************************************/
        /**************************************************************************************************************
         *  BEGIN METHODS TO WE ARE GETTING THE INFO FROM THE COLUMN (AKA TABLE VERSION OF A DDITEM
         **************************************************************************************************************/
        /**
         * Gets this column's dict name.
         */
        public NID getDictName()
        {
            // Reads the same field that getColumnAlias returns as a string.
            return mSzDict.getNID();
        }

        public String getLongname()
        {
            return mSzLongName.toString();
        }

        public String getSystemCode()
        {
            return mSzSystemCode.toString();
        }

        public int getEVDT()
        {
            return (int) mIdEverestType.getValue();
        }

        public JdeEVDT getJdeEVDT()
        {
            // The stored type number is mapped to the enum through JdeEVDT.getEnumFromNum.
            return JdeEVDT.getEnumFromNum((int) mIdEverestType.getValue());
        }

        public int getLength()
        {
            return (int) mNLength.getValue();
        }

        public int getDecimals()
        {
            return mNDecimals.getValue();
        }

        public int getDispDecimals()
        {
            return mNDispDecimals.getValue();
        }

        public NID getSearchFormName()
        {
            return mSzSearchFormName.getNID();
        }

        public int getNextNumberIndex()
        {
            return mNNextNumberIndex.getValue();
        }

        public String getNextNumberSystem()
        {
            return mSzNextNumberSystem.toString();
        }

        public boolean isUpperCase()
        {
            // Stays false if the bit check throws. The exception is logged rather than passed on.
            boolean upCase = false;

            try
            {
                upCase = mIdStyle.isBitValueSet(1);
            }
            catch (Exception e)
            {
                StringBuffer sbLog = new StringBuffer(150);
                sbLog.append("TableColumnBbImpl.isUpperCase:  Exception has Occurred - DDItem=");
                sbLog.append(mSzDict);
                sbLog.append(".  ");

                sE1Logger.severe(25, sbLog.toString(), null, null, e);
            }

            return upCase;
        }

        public boolean allowsBlank()
        {
            // Stays false if the bit check throws. The exception is logged rather than passed on.
            boolean allowBlanks = false;

            try
            {
                allowBlanks = mIdStyle.isBitValueSet(2);
            }
            catch (Exception e)
            {
                StringBuffer sbLog = new StringBuffer(150);
                sbLog.append("TableColumnBbImpl.allowsBlank:  Exception has Occurred - DDItem=");
                sbLog.append(mSzDict);
                sbLog.append(".  ");

                sE1Logger.severe(25, sbLog.toString(), null, null, e);
            }

            return allowBlanks;
        }
        /**************************************************************************************************************
         *  END METHODS TO WE ARE GETTING THE INFO FROM THE COLUMN (AKA TABLE VERSION OF A DDITEM
         **************************************************************************************************************/
    }

    /**
     * The MainColumn cstruct nested at the start of a table column.
     */
    protected static class MainColumnBbImpl extends MDObjBbImpl
    {
        /**
         * The SQL name, special flag, pointer slot and security flag, laid out in construction
         * order.
         */
        private SpecFieldString mSzSQLName;
        private SpecFieldUShort mCSpecial;
        private SpecFieldLPVOID mLpColumn;
        private SpecFieldInt mBColHasSecurity;

        MainColumnBbImpl(ByteBuffer byteBuffer)
        {
            super(byteBuffer);
            // Fields are consumed from the shared buffer's current position. The buffer is then
            // padded to this record's alignment so the enclosing record continues on a boundary.
            setupStructureAttributes();
            
            // pad the buffer to the structure's alignment size
            alignBufferPosition(byteBuffer, getStructureSizes(this.getClass())[1]);
        }

        protected void setupStructureAttributes()
        {
            final ByteBuffer byteBuffer = getSpecData();
            // Alignment below pads relative to this start position.
            final int startPosition = byteBuffer.position();

            // A fixed 30-character string. Its byte size comes from getUnknownFieldSize.
            mSzSQLName = new SpecFieldString(30, byteBuffer);
            mCSpecial = new SpecFieldUShort(byteBuffer);

            // need to add alignment calc here since lpColumn is Pointer type
            calc64BitStructureAlignment(byteBuffer, startPosition);

            // Placed only after the alignment step so the pointer slot sits on a boundary.
            mLpColumn = new SpecFieldLPVOID(byteBuffer);
            mBColHasSecurity = new SpecFieldInt(byteBuffer);
        }

        public static int getUnknownFieldSize(Field atField)
        {
            int fieldSize = 0; // initialized to zero since there is a defined scenario to return that value
            try
            {
                // Looks up the field by literal name. A rename without updating the string leads
                // to an AssertionError.
                if (atField.equals(MainColumnBbImpl.class.getDeclaredField("mSzSQLName")))
                {
                    fieldSize = 62;
                }
                else
                { // received unknown field to calc
                    // Any field other than mSzSQLName asked about here throws an AssertionError,
                    // so a new string field must be listed.
                    final AssertionError e = new AssertionError(atField.getName()
                        + " attribute needs to be supported by getUnknownFieldSize().");
                    throw e;
                }
            }
            catch (NoSuchFieldException e)
            {
                final AssertionError ae = new AssertionError("Could not find known attribute name!  "
                    + "Name of attribute could have changed.");
                sE1Logger.severe(25, null, null, null, ae);
                throw ae;
            }
            return fieldSize;
        }

        /**
         * Reads the given field reflectively from this object.
         */
        protected Object getFieldValue(Field field) throws IllegalAccessException
        {
            // Called from this nested class's own code, so its private fields can be read without
            // setAccessible.
            return field.get(this);
        }
   }
}
