/*
 * Implements DSOBuilder by walking objects that already exist in byte buffers rather than creating
 * new ones. A builder either holds one current object or an iterator over a struct's parameters.
 * In iterator mode, each buildDSO call moves the current object to the next DataStructObject. The
 * sub-builder factories cast the current object to the implementation they need: a struct, an
 * expression or an ER reference. The struct case yields builders over its inner object or over its
 * parameter list, the expression case yields a builder over its operation header, and the
 * ER-reference case yields a GBR factory targeted at its record. Building without a template is
 * not supported.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOStruct;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.OperationHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilderDirectorFactory;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IERParamBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRParamBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.ERParamBuilderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.GBRParamBuilderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.ToByteBufferGBRRecordBuilderDirectorFactory;

import java.util.Iterator;

public class DSOBuilderBbImpl implements DSOBuilder
{
    /**
     * May hold any DataStructObject; each helper below casts it to the implementation its caller
     * requires.
     */
    private DataStructObject currentDSOStruct;
    /**
     * Set only by the iterator constructor. While it is non-null, buildDSO replaces
     * currentDSOStruct on every call.
     */
    private Iterator paramItr;
    
    public DSOBuilderBbImpl(DataStructObject currentDSOStruct)
    {
        this.currentDSOStruct = currentDSOStruct;
    }
    
    public  DSOBuilderBbImpl( Iterator paramItr )
    {
        this.paramItr = paramItr;
    }
    

    public DataStructObject fetchResult()
    {        
        // In iterator mode this is null until buildDSO has been called at least once.
        return currentDSOStruct;
    }

    /* @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#buildDSO(com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject)
     */
    public DataStructObject buildDSO(DataStructObject exprHdr)
    {
        // The exprHdr argument is not read; the result comes from the iterator, or else from the
        // object given to the constructor.
        if( paramItr != null )
        {
            DataStructObject structParam = null;
            Object paramObj = null;
            // Advance to the next DataStructObject among the parameters.
            do
            {
                // next() is called before any hasNext() check, so an exhausted iterator throws
                // NoSuchElementException. If the elements run out without a DataStructObject, the
                // last element reaches the cast below and throws ClassCastException. For example,
                // with [an ERParam, A, B], the first call skips the ERParam and returns A, and the
                // second call returns B.
                paramObj = paramItr.next();
            } while (!( paramObj instanceof DataStructObject) && paramItr.hasNext() );
            this.currentDSOStruct = (DataStructObject) paramObj;
        }
        return this.currentDSOStruct;
    }

    public DataStructObject buildDSO(DataStructObject.DataStructObjectRecordType type)
    {
        throw new UnsupportedOperationException( "Building of DSOBJ objects without a template is not supported in the cstruct implementation." );
    }

    
    public DataStructObject buildDSO(DataStructObject.DataStructObjectRecordType type, DSOLiteral.LiteralType litExpType, DSOStruct.StructType structExpType)
    {
        throw new UnsupportedOperationException( "Building of DSOBJ objects without a template is not supported in the cstruct implementation." );
    }

    public DSOBuilder createNewBuilderForDSOStruct()
    {
        // The new builder wraps the struct's inner object and holds no iterator.
        return new DSOBuilderBbImpl(getDSOStruct().getDSObject());
    }

    /**
     * A null currentDSOStruct passes the cast and comes back as null, so callers then fail with
     * NullPointerException rather than the Error below.
     */
    private DSOStructBbImpl getDSOStruct()
    {
        try
        {
            return (DSOStructBbImpl)currentDSOStruct;        
        }
        catch( ClassCastException clscexcept )
        {
            String className = (null == currentDSOStruct) ? "this.currentDSOStruct is null!" :
                                                            currentDSOStruct.getClass().getName();
            throw new Error( "Current DataStructObject must be of type DSOStructBbImpl!. Not : " + className  );
        }
    }

    private DSOExpressionBbImpl getDSOExpression()
    {
        try
        {
            return (DSOExpressionBbImpl) currentDSOStruct;        
        }
        catch( ClassCastException clscexcept )
        {
            String className = (null == currentDSOStruct ) ? "this.currentDSOStruct is null!" :
                                                            currentDSOStruct.getClass().getName();
            throw new Error( "Current DataStructObject must be of type DSOExpressionBbImpl!. Not : " + className );
        }
    }

    /* @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#addDSOBJToStruct(com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject)
     */
    public void addDSOBJToStruct(DataStructObject dsobj)
    {
        // Nothing is added. The call only checks that the given object is the very instance,
        // compared by reference, already inside the current struct.
        DataStructObject structDsobj = getDSOStruct().getDSObject();
        if( !( structDsobj == dsobj ))
        {
            throw new AssertionError( "getDSOStruct().getDSObject() == dsobj" );
        }
    }

    /* @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#createNewBuilderForOpHdrs()
     */
    public OperationHeaderBuilder createNewBuilderForOpHdrs()
    {
        // The current object must be an expression whose data holds an OperationHeaderBbImpl; any
        // other header type throws ClassCastException.
        return new OperationHeaderBuilderBbImpl( (OperationHeaderBbImpl)(getDSOExpression().getData().getOperation()) );
    }

    /* @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#addOpHeader(com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader)
     */
    public void addOpHeader(OperationHeader nextOpHeader)
    {
        
    }

    /* @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#createNewBuilderForStructTxtSubArgs()
     */
    public DSOBuilder createNewBuilderForStructTxtSubArgs()
    {
        // Gives a builder in iterator mode over the struct's objects, so successive buildDSO calls
        // step through them.
        return new DSOBuilderBbImpl(getDSOStruct().getObjects().iterator());
    }

    /* @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#createNewBuilderForERParams()
     */
    public IERParamBuilder createNewBuilderForERParams()
    {
        return new ERParamBuilderBbImpl(getDSOStruct().getObjects().iterator());
    }

    /* @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#createNewBuilderForGBRParams()
     */
    public IGBRParamBuilder createNewBuilderForGBRParams()
    {
        return new GBRParamBuilderBbImpl(getDSOStruct().getObjects().iterator());
    }

    /* @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#addDSOToDSOStruct(com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject)
     */
    public void addDSOToDSOStruct(DataStructObject exp)
    {
        
    }

    /* @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#addERParamToDSOStruct(com.drarirex.pt.e1.base.metadata.gbrspec.IERParam)
     */
    public void addERParamToDSOStruct(IERParam erParam)
    {
        
    }

    /* @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#addGBRParamToDSOStruct(com.drarirex.pt.e1.base.metadata.gbrspec.IGBRParam)
     */
    public void addGBRParamToDSOStruct(IGBRParam gbrParam)
    {
        
    }

    /* @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#getGBRRecordFactory()
     */
    public GBRRecordBuilderDirectorFactory getGBRRecordFactory()
    {
        // The cast assumes createToByteBufferFactory() returns a
        // ToByteBufferGBRRecordBuilderDirectorFactory. The target record is set before the factory
        // is returned, so callers get one that is already aimed at the ER reference's data.
        GBRRecordBuilderDirectorFactory gbrFactory = GBRRecordBuilderDirectorFactory.createToByteBufferFactory();
        ((ToByteBufferGBRRecordBuilderDirectorFactory) gbrFactory).setTargetGBRRecord(getDSOERRef().getData());
        return gbrFactory;
    }

    /**
     * The same cast pattern as getDSOStruct: null is returned unchanged, and any other type throws
     * Error with its class name.
     */
    private DSOERRefBbImpl getDSOERRef()
    {
        try
        {
            return (DSOERRefBbImpl) currentDSOStruct;        
        }
        catch( ClassCastException clscexcept )
        {
            String className = (null == currentDSOStruct ) ? "this.currentDSOStruct is null!" :
                                                            currentDSOStruct.getClass().getName();
            throw new Error( "Current DataStructObject must be of type DSOERRefBbImpl!. Not : " + className );
        }
    }

    /* @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#setRecordInERRef(com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord)
     */
    public void setRecordInERRef(IGBRRecord rec)
    {
        
    }
    
}
