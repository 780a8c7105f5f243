/*
 * Wraps a generated Castor GBRINVOKE object, held inside a GBRRecord, as an IGBRInvoke record of
 * type DISPINVOKE. Each constructor first sets invokeCastorObj and then calls initialize(). That
 * method wraps the DSOBJ child, if there is one, into dsObject. It also builds an
 * AggregateCollection over the Castor dispatch-parameter list and fills it with one
 * JdeDispatchParameterCbImpl for each JdeDispParam already present. The getters and setters read
 * and write the Castor fields directly, and myFactory is the entry point to create, wrap or get a
 * builder for these records.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInvoke;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class GBRInvokeCbImpl extends GBRRecordCbImpl implements IGBRInvoke
{

    
   /**
    * createGBRRecordCbImpl makes a record with a fresh Castor object, wrapGBRRecordCbImpl wraps an
    * existing GBRRecord, and createMetadataBuilder returns a GBRInvokeBuilderCbImpl.
    */
   public final static ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory()
   {
       public GBRRecordCbImpl createGBRRecordCbImpl()
       {
           return new GBRInvokeCbImpl();
       }
       public GBRRecordCbImpl wrapGBRRecordCbImpl( GBRRecord castoVidence )
       {
           return new GBRInvokeCbImpl( castoVidence );
       }
       public GBRRecordBuilder createMetadataBuilder()
       {
           return new GBRInvokeBuilderCbImpl();
       }
   };

    private GBRINVOKE invokeCastorObj;
    
    //aggregates
    private AggregateCollection aggregateDispParams;
    
    /**
     * Stays null when the Castor object has no DSOBJ, until setDSObject is called.
     */
    private DataStructObject dsObject;


    /**
     * Create a new wrapper class and a backing Castor object.
     */
    protected GBRInvokeCbImpl()
    {
        super();
        invokeCastorObj = new GBRINVOKE();
        // Attaches the new GBRINVOKE to the record from getRecord(). This must happen before
        // initialize(), which reads invokeCastorObj.
        this.getRecord().setGBRINVOKE( invokeCastorObj );
        initialize();
    }


    /**
     * Create a new wrapper class over an existing Castor object.
     * 
     * @param castorObj
     */
    private GBRInvokeCbImpl( GBRRecord castorObj )
    {
        super( castorObj );
        // Uses the GBRINVOKE already on the existing record, and initialize() then mirrors its
        // contents into wrappers.
        invokeCastorObj = castorObj.getGBRINVOKE();
        initialize();
    }

    
    /**
     * Method to initialize after constructor.
     */
    private void initialize()
    {
        //set up references to DataStructObject
        if( invokeCastorObj.getDSOBJ() != null )
        {
            // Runs only when a DSOBJ is present, so dsObject is null otherwise.
            dsObject = 
                DataStructObjectCbFactory.wrapDataStructObjectCBImpl( invokeCastorObj.getDSOBJ() );
        }
        
        
        //set up references to JdeDispatch Params!
        ArrayList dp = new ArrayList();        
        // Built over the live Castor list from getJdeDispParamAsReference. The loop below then
        // adds one wrapper for each element that list already holds.
        aggregateDispParams = new AggregateCollection( 
                JdeDispatchParameterCbImpl.class, dp, 
                invokeCastorObj.getJdeDispParamAsReference() );
        
        JdeDispatchParameterCbImpl jcbi;
        Iterator i = invokeCastorObj.getJdeDispParamAsReference().iterator();
        JdeDispParam jdp;
        while( i.hasNext() )
        {
            jdp = (JdeDispParam)i.next();
            jcbi = new JdeDispatchParameterCbImpl( jdp );
            // Adds through getJdeDispParams(), which returns this same aggregate.
            this.getJdeDispParams().add( jcbi );
        }
    }


    /**
     * @return GBRRecordType for this object
     */
    public IGBRRecord.GBRRecordType getRecordType()
    {
        return IGBRRecord.GBRRecordType.DISPINVOKE;
    }


    public DataStructObject getDSObject()
    {
        return dsObject;
    }
    
    
    public void setDSObject( DataStructObject dsObj )
    {
        if( dsObj == null ) throw new IllegalArgumentException( "dsObj cannot be null" );
        
        // dsObj must be an ICastorWrapper whose Castor object is a DSOBJ, or a ClassCastException
        // is thrown. The Castor child is replaced before the wrapper field.
        invokeCastorObj.setDSOBJ( (DSOBJ)((ICastorWrapper)dsObj).getCastorObject() );
        dsObject = dsObj;
    }


    public UnsignedShort getFlagWord()
    {
        // Builds a new UnsignedShort from the stored int on each call.
        return new UnsignedShort( invokeCastorObj.getWFlags() );
    }
    
    
    public Collection getJdeDispParams()
    {
        return aggregateDispParams;
    }


    public MethodName getMethodName()
    {
        return new MethodName( invokeCastorObj.getSzMethodName() );
    }

    
    public void setFlagWord( UnsignedShort flags )
    {
        // flags must not be null; its int value is stored.
        invokeCastorObj.setWFlags( flags.toInt() );
    }

    
    public void setMethodName( MethodName methodName )
    {
        invokeCastorObj.setSzMethodName( methodName.toString() );        
    }


    
    /**
     * @return GBRRecordBase object!
     */
    protected GBRRecordBase getRecordBase() 
    {
        // Gives the superclass the GBRINVOKE part of the record.
        return invokeCastorObj;
    }
    


}
