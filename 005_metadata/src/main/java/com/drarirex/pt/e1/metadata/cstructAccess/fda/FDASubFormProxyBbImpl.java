/*
 * Subform proxy control record built on FDAControlBbImpl. Its two union areas, U and Y, hold
 * subform proxy members. setUpUUnion and setUpYUnion each create their member over getSpecData and
 * register it as the active member with the base class. The proxy name is read and written through
 * the U member, and the application name through the Y member. The constructors are private, so
 * instances come only from the nested factory, which extends FDAInternalControlFactory and
 * overrides only the wrap, create and builder methods.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDASubFormProxy;
import com.drarirex.pt.e1.base.metadata.types.NID;

import java.nio.ByteBuffer;

/**
 * FDASubFormProxy object implementation.
 * 
 */
public class FDASubFormProxyBbImpl extends FDAControlBbImpl implements
        IFDASubFormProxy
{
    
    /**
     * Assigned only in setUpUUnion; the subform proxy name accessors go through it.
     */
    private UUnionMember_SubformProxy uUnionData;

    private YUnionMember_SubformProxy yUnionData;

    /**
     * Wrap an FDASubFormProxy around an existing buffer, as from workstation
     * (used by factory).
     */
    private FDASubFormProxyBbImpl(ByteBuffer dataAccess)
    {
        // No union setup here; this constructor relies on the superclass constructor.
        super( dataAccess);        
    }
    
    private FDASubFormProxyBbImpl( ByteBuffer dataAccess, IFDASubFormProxy toCopy)
    {
        // toCopy goes to the FDAControlBbImpl copy constructor; this class adds nothing to the
        // copy.
        super( dataAccess, toCopy);
    }
    
    /*
     *  (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.metadata.cstructAccess.fda.FDAControlBbImpl#getMainWrapperClass()
     */
    @Override
    public Class getMainWrapperClass() 
    {
        // Reports the base control class rather than this subclass.
        return FDAControlBbImpl.class;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.metadata.cstructAccess.fda.FDAControlBbImpl#setUpUUnion
     * ()
     */
    @Override
    protected void setUpUUnion() 
    {
        final ByteBuffer buf = getSpecData();
        // The member is laid over the same spec buffer, so reading and writing it changes the
        // record's bytes.
        uUnionData = new UUnionMember_SubformProxy(buf);
        // Registering the member as active lets the base class use it for the U union.
        setActiveUUnionMember(uUnionData);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.metadata.cstructAccess.fda.FDAControlBbImpl#setUpYUnion
     * ()
     */
    @Override
    protected void setUpYUnion() 
    {
        final ByteBuffer buf = getSpecData();
        yUnionData = new YUnionMember_SubformProxy(buf);
        setActiveYUnionMember(yUnionData);
    }
    
    /*
     *  (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.fda.IFDASubFormProxy#getSubformProxyName()
     */
    public NID getSubformProxyName()
    {
        // Throws NullPointerException if setUpUUnion has not assigned uUnionData.
        return uUnionData.getSubformProxyName();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.fda.IFDASubFormProxy#setSubformProxyName
     * (com.drarirex.pt.e1.base.metadata.types.NID)
     */
    public void setSubformProxyName(NID psname)
    {
       uUnionData.setSubformProxyName(psname);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.fda.IFDASubFormProxy#getSubformProxyApplicationName
     * ()
     */
    public NID getSubformProxyApplicationName()
    {
        // Reads from the Y union member, so it depends on setUpYUnion having run.
        return yUnionData.getSubFormApplicationName();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.fda.IFDASubFormProxy#setSubformProxyApplicationName
     * (com.drarirex.pt.e1.base.metadata.types.NID)
     */
    public void setSubformProxyApplicationName(NID psAppname)
    {
        // The application name is passed to the Y union member without a null check here.
        yUnionData.setSubFormApplicationName(psAppname);
    }

    /** Implementation of factory to allow creation of FDASubFormProxy objects. */
    static final IFDABbImplFactory myFactory = new FDAInternalControlFactory()
    {
        public IFDARecord wrapFDARecordBbImpl( ByteBuffer dataAccess)
        {
            return new FDASubFormProxyBbImpl(dataAccess);
        }
        public IFDARecord createFDARecordBbImpl( ByteBuffer dataAccess, IFDARecord toCopy)
        {
            // The cast requires toCopy to be an IFDASubFormProxy; other record types throw
            // ClassCastException.
            return new FDASubFormProxyBbImpl(dataAccess, (IFDASubFormProxy)toCopy);
        }
        
        public FDARecordBuilder createMetadataBuilder( IFDARecord toCopy )
        {
            // The builder gets the source record, not the new buffer-backed record.
            return new FDASubFormProxyBuilderBbImpl((IFDASubFormProxy)toCopy);
        }
    };
    
    private static final E1Logger sE1Logger = JdeLog.getE1Logger( FDASubFormProxyBbImpl.class.getName());

}
