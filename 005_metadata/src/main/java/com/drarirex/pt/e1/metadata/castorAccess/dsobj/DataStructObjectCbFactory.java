/*
 * Creates XML-form data structure objects in two ways: by record type for a new object, and by
 * inspecting a stored DSOBJ element for an object read from a document. Both paths lead to the
 * same implementation classes. The create path calls no-argument constructors, or passes the
 * record type where one class serves several types, while the wrap path passes the DSOBJ itself.
 * The create path throws IllegalArgumentException for an unlisted record type; the wrap path never
 * throws for a non-null DSOBJ and returns Undefined when it finds no known child.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOStruct;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject.DataStructObjectRecordType;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteral;

/**
 * Creates the XML-form data structure objects: new ones by record type, and wrappers of stored
 * DSOBJ elements by the one child element they hold.
 */
public final class DataStructObjectCbFactory
{
    private DataStructObjectCbFactory()
    {
    }

    public static DataStructObject createDataStructObjectCBImpl(DataStructObjectRecordType recordType)
    {
        // Delegates with no literal or struct type, so LITERAL yields a literal item.
        return createDataStructObjectCBImpl(recordType, null, null);
    }

    /**
     * @param litType the kind of literal for LITERAL; an item when null
     * @param structType not used: the XML form holds no struct objects
     */
    public static DataStructObject createDataStructObjectCBImpl(DataStructObjectRecordType recordType,
        DSOLiteral.LiteralType litType, DSOStruct.StructType structType)
    {
        // Each listed record type maps to one class. Types that share a class pass recordType on,
        // so the object keeps track of which of them it is.
        switch (recordType)
        {
            case COMEVENTPARAM:
                return new DSOCOMEventParameterCbImpl();
            case CONSTANT:
                return new DSOConstantCbImpl();
            case DDEFAULT:
                return new DSODictionaryDefaultCbImpl();
            case EXPRESSION:
                return new DSOExpressionCbImpl();
            case FILEIO:
                return new DSOFileIOCbImpl();
            case FORMCONTROL:
                return new DSOFormControlCbImpl();
            case FORMAT:
                return new DSOFormatCbImpl();
            case HYPERITEM:
                return new DSOHyperItemCbImpl();
            case INPUTCOLUMN:
                return new DSOInputColumnCbImpl();
            case INTEGER:
                return new DSOIntegerCbImpl();
            case DATASTRUCTMEMBER:
                return new DSOMemberCbImpl();
            case NID:
                return new DSONIDCbImpl();
            case OUTPUTCOLUMN:
                return new DSOOutputColumnCbImpl();
            case REPORTCONST:
                return new DSOReportConstantCbImpl();
            case REPORTSECTION:
                return new DSOReportSectionCbImpl();
            case SPCLVAL:
                return new DSOSpecialValueCbImpl();
            case SYSTEMVALUE:
                return new DSOSystemValueCbImpl();
            case SYSTEMVARIABLE:
                return new DSOSystemVariableCbImpl();
            case TABPAGE:
                return new DSOTabPageCbImpl();
            case TABLECOLUMN:
                return new DSOTableColumnCbImpl();
            case TABULARCELL:
                return new DSOTabularCellCbImpl();
            case TABULARROW:
                return new DSOTabularRowCbImpl();
            case TEXT:
                return new DSOTextCbImpl();
            case TEXTSUB:
                return new DSOTextSubstitutionCbImpl();
            case TEXTVARIABLE:
                return new DSOTextVariableCbImpl();
            case VARIABLE:
                return new DSOVariableCbImpl();
            // Business view table columns and their previous form share one class, told apart by
            // the record type passed in.
            case BUSVIEWTABLECOLUMN:
            case PREVBSTABLECOLUMN:
                return new DSOBusViewTableColumnCbImpl(recordType);
            // Grid, grid buffer and QBE columns share one class, which is also given the record
            // type.
            case GRIDCOLUMN:
            case GRIDBUFCOLUMN:
            case QBECOLUMN:
                return new DSOGridColumnCbImpl(recordType);
            // Report variables and their previous form share one class, told apart by the record
            // type.
            case REPORTVAR:
            case PREVREPORTVAR:
                return new DSOReportVariableCbImpl(recordType);
            case LITERAL:
                // For LITERAL, litType picks the class: a list or a range, and an item for null or
                // any other literal type.
                if (litType == DSOLiteral.LiteralType.LITERALTYPE_LIST)
                {
                    return new DSOLiteralListCbImpl();
                }
                if (litType == DSOLiteral.LiteralType.LITERALTYPE_RANGE)
                {
                    return new DSOLiteralRangeCbImpl();
                }
                return new DSOLiteralItemCbImpl();
            // UNDEFINED yields the empty Undefined object instead of throwing.
            case UNDEFINED:
                return new Undefined();
            // Every record type not named above reaches this point and throws, so a new record
            // type needs a case here before it can be created.
            default:
                throw new IllegalArgumentException("The data structure object type, " + recordType
                    + ", has no XML form.");
        }
    }

    /**
     * @return the wrapper of the stored object, or null for null
     */
    public static DataStructObject wrapDataStructObjectCBImpl(DSOBJ dsobj)
    {
        // A null DSOBJ yields null, unlike a DSOBJ with no child, which yields Undefined.
        if (dsobj == null)
        {
            return null;
        }
        // Children are tested in this fixed order, and the first non-null one decides the class,
        // so a DSOBJ holding two children is wrapped by whichever test comes first.
        if (dsobj.getDSOBJCOMEventParam() != null)
        {
            return new DSOCOMEventParameterCbImpl(dsobj);
        }
        if (dsobj.getDSOBJConstant() != null)
        {
            return new DSOConstantCbImpl(dsobj);
        }
        if (dsobj.getDSOBJDDefault() != null)
        {
            return new DSODictionaryDefaultCbImpl(dsobj);
        }
        if (dsobj.getDSOBJExpression() != null)
        {
            return new DSOExpressionCbImpl(dsobj);
        }
        if (dsobj.getDSOBJFileIO() != null)
        {
            return new DSOFileIOCbImpl(dsobj);
        }
        if (dsobj.getDSOBJFormControl() != null)
        {
            return new DSOFormControlCbImpl(dsobj);
        }
        if (dsobj.getDSOBJFormat() != null)
        {
            return new DSOFormatCbImpl(dsobj);
        }
        if (dsobj.getDSOBJHyperItem() != null)
        {
            return new DSOHyperItemCbImpl(dsobj);
        }
        if (dsobj.getDSOBJInputColumn() != null)
        {
            return new DSOInputColumnCbImpl(dsobj);
        }
        if (dsobj.getDSOBJInteger() != null)
        {
            return new DSOIntegerCbImpl(dsobj);
        }
        if (dsobj.getDSOBJMember() != null)
        {
            return new DSOMemberCbImpl(dsobj);
        }
        if (dsobj.getDSOBJNID() != null)
        {
            return new DSONIDCbImpl(dsobj);
        }
        if (dsobj.getDSOBJOutputColumn() != null)
        {
            return new DSOOutputColumnCbImpl(dsobj);
        }
        if (dsobj.getDSOBJReportConstant() != null)
        {
            return new DSOReportConstantCbImpl(dsobj);
        }
        if (dsobj.getDSOBJReportSection() != null)
        {
            return new DSOReportSectionCbImpl(dsobj);
        }
        if (dsobj.getDSOBJSpecialValue() != null)
        {
            return new DSOSpecialValueCbImpl(dsobj);
        }
        if (dsobj.getDSOBJSystemValue() != null)
        {
            return new DSOSystemValueCbImpl(dsobj);
        }
        if (dsobj.getDSOBJSystemVariable() != null)
        {
            return new DSOSystemVariableCbImpl(dsobj);
        }
        if (dsobj.getDSOBJTabPage() != null)
        {
            return new DSOTabPageCbImpl(dsobj);
        }
        if (dsobj.getDSOBJTableColumn() != null)
        {
            return new DSOTableColumnCbImpl(dsobj);
        }
        if (dsobj.getDSOBJTabularCell() != null)
        {
            return new DSOTabularCellCbImpl(dsobj);
        }
        if (dsobj.getDSOBJTabularRow() != null)
        {
            return new DSOTabularRowCbImpl(dsobj);
        }
        if (dsobj.getDSOBJText() != null)
        {
            return new DSOTextCbImpl(dsobj);
        }
        if (dsobj.getDSOBJTextSub() != null)
        {
            return new DSOTextSubstitutionCbImpl(dsobj);
        }
        if (dsobj.getDSOBJTextVariable() != null)
        {
            return new DSOTextVariableCbImpl(dsobj);
        }
        if (dsobj.getDSOBJVariable() != null)
        {
            return new DSOVariableCbImpl(dsobj);
        }
        // Either of the two business view column children leads to one class, which receives the
        // whole DSOBJ instead of a record type.
        if (dsobj.getDSOBJBSTableColumn() != null || dsobj.getDSOBJPrevBSTableColumn() != null)
        {
            return new DSOBusViewTableColumnCbImpl(dsobj);
        }
        // Any of the grid, grid buffer or QBE column children leads to the grid column class,
        // again given the whole DSOBJ.
        if (dsobj.getDSOBJGridColumn() != null || dsobj.getDSOBJGridBuffColumn() != null || dsobj.getDSOBJQBEGridColumn() != null)
        {
            return new DSOGridColumnCbImpl(dsobj);
        }
        // Either report variable child leads to the report variable class.
        if (dsobj.getDSOBJReportVariable() != null || dsobj.getDSOBJPrevReportVariable() != null)
        {
            return new DSOReportVariableCbImpl(dsobj);
        }
        // Literals are tested last. Inside DSOBJLiteral a list child wins over a range child, and
        // a literal with neither is wrapped as an item, matching the create path's default.
        DSOBJLiteral literal = dsobj.getDSOBJLiteral();
        if (literal != null)
        {
            if (literal.getDSOBJLiteralList() != null)
            {
                return new DSOLiteralListCbImpl(dsobj);
            }
            if (literal.getDSOBJLiteralRange() != null)
            {
                return new DSOLiteralRangeCbImpl(dsobj);
            }
            return new DSOLiteralItemCbImpl(dsobj);
        }
        // A DSOBJ with no child stands for no object.
        return new Undefined();
    }

    /**
     * The object of no type, as an empty DSOBJ.
     */
    private static final class Undefined implements DataStructObject, ICastorWrapper
    {
        /**
         * Each Undefined gets its own empty DSOBJ, so its Castor object is never shared with
         * another Undefined.
         */
        private final DSOBJ dsobj = new DSOBJ();

        public DataStructObjectRecordType getDSOType()
        {
            // Always UNDEFINED, whatever the DSOBJ passed to the factory held.
            return DataStructObjectRecordType.UNDEFINED;
        }

        public Object getCastorObject()
        {
            // Returns the same DSOBJ on every call, so adding one Undefined to an
            // AggregateCollection twice puts its DSOBJ into the Castor list only once, by the
            // identity check.
            return dsobj;
        }
    }
}
