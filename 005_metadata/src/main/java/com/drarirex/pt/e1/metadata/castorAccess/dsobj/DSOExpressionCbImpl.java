package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOExpression;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.ExpressionHeader;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpression;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpressionHeader;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wraps a DSOBJ whose DSOBJExpression part holds the result data type and an expression header.
 * The header wrapper and the castor header inside the DSOBJ must always be the same object.
 */
public class DSOExpressionCbImpl implements DSOExpression, ICastorWrapper {

    private DSOBJ mCastorObject;
    private ExpressionHeaderCbImpl mExpressionHeader;

    /**
     * Create new instance of the object wrapper.
     */
    public DSOExpressionCbImpl() {
        mCastorObject = new DSOBJ();
        mCastorObject.setDSOBJExpression(new DSOBJExpression());
        mExpressionHeader = new ExpressionHeaderCbImpl();
        // Attach the header wrapper's own castor object, so edits made through getData() land in
        // mCastorObject.
        mCastorObject.getDSOBJExpression().setDSOBJExpressionHeader(
                (DSOBJExpressionHeader) mExpressionHeader.getCastorObject());
    }

    /**
     * Create a new instance of the object wrapper from castor object.
     * 
     * @param castorObject
     *            Castor object, which must contain <code>DSOBJExpression</code>
     *            object.
     */
    public DSOExpressionCbImpl(final DSOBJ castorObject) {
        if (castorObject == null || castorObject.getDSOBJExpression() == null)
            throw new IllegalArgumentException(
                    "DSOBJ must contain DSOBJExpression");
        mCastorObject = castorObject;
        // The header wrapper is built around the existing castor header, so both views share one
        // object.
        mExpressionHeader = new ExpressionHeaderCbImpl(
                mCastorObject.getDSOBJExpression().getDSOBJExpressionHeader());
    }

    /**
     * Returns the JDE data type of the expression's result. See
     * {@link JdeEVDT} for valid types.
     * 
     * @return The JDE data type of the expression's result.
     */
    public JdeEVDT getResultDataType() {
        // The stored EVDT value is mapped to JdeEVDT through its string label, so the two enums
        // must use the same labels.
        return JdeEVDT.getEnumFromLabel(mCastorObject.getDSOBJExpression()
                .getIdEVDT().toString());
    }

    /**
     * Sets the JDE data type of the expression's result. See {@link JdeEVDT}
     * for valid types.
     * 
     * @param resultDataType
     *            The JDE data type of the expression's result.
     */
    public void setResultDataType(final JdeEVDT resultDataType) {
        // The mapping runs the other way by label too, relying on JdeEVDT and EVDT sharing their
        // labels.
        mCastorObject.getDSOBJExpression().setIdEVDT(
                EVDT.fromValue(resultDataType.toString()));
    }

    /**
     * Returns the <code>ExpressionHeader</code> object of this
     * <code>DSOExpression</code> object.
     * 
     * @return <code>ExpressionHeader</code> object for this
     *         <code>DSOExpression</code> object.
     */
    public ExpressionHeader getData() {
        // Returns the live wrapper, so changes to it write straight into the castor header.
        return mExpressionHeader;
    }

    /**
     * Replaces the <code>ExpressionHeader</code> object of this
     * <code>DSOExpression</code> object with the given header.
     * 
     * @param data
     *            <code>ExpressionHeader</code> object to set for this
     *            <code>DSOExpression</code> object.
     */
    public void setData(ExpressionHeader data) {
        // The passed header is used directly; its contents are not copied.
        mExpressionHeader = (ExpressionHeaderCbImpl) data;
        // The wrapper and the castor header are replaced together so that they keep pointing at
        // the same object.
        mCastorObject.getDSOBJExpression().setDSOBJExpressionHeader(
                (DSOBJExpressionHeader) mExpressionHeader.getCastorObject());
    }

    public Object getCastorObject() {
        return mCastorObject;
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.EXPRESSION;
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("DSOExpression", this);
    }
}
