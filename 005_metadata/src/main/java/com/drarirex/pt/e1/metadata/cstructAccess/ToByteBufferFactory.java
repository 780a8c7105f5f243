/*
 * Maps each supported spec type to a factory for its ByteBuffer-backed metadata objects, then
 * sends every request through that table. A static block fills the table once, at class load, and
 * logs which types are supported. createBuilder hands the factory the ByteBufferAccess stored by
 * setByteBufferAccess, so that setter must be called before any builder is made. createMetaDataObj
 * instead wraps a ByteBuffer the caller already holds. Spec types whose slot in the table is empty
 * are rejected with IllegalArgumentException.
 */
package com.drarirex.pt.e1.metadata.cstructAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.MetadataFactory;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.cstructAccess.bsfn.BSFNBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.bsvw.BSVWBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.dstemplate.DSTemplateBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.dstemplate.POTEXTBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.fda.ASVRDetailBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.fda.ASVRHeaderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.fda.FDASpecBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.fda.FDATextBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.gbrlink.GBRLinkBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.GBRSpecBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.manifest.SpecManifestBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.rda.RDASpecBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.rda.RDATextBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.smarttemplate.SmartTemplateHeaderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.tble.DDCLMNBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.tble.DDKEYDBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.tble.DDKEYHBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.tble.DDTABLBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.tble.GlbltblBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.workflow.WorkflowGBRBbImpl;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.nio.ByteBuffer;

/**
 *         Create the appropriate factories based on the specType indicated.
 *         <p>
 *         MDObjBbImpl objects will be returned, as they are <i>Metadata
 *         Objects</i> (MDOB), which decorate a ByteBuffer containing the data.
 */
public class ToByteBufferFactory extends MetadataFactory implements ByteBufferAccessSetter
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(ToByteBufferFactory.class.getName());
    /**
     * The Factory array that maps a specType to a specific factory for
     * creating that spec type.
     */
    private static final IByteBufferSpecTypeFactory factories [] = new IByteBufferSpecTypeFactory[JdeSpecType.getNumOfSpecTypes()];
    
    /**
     * The ByteBufferAccess to sub-out a new ByteBuffer to put data into.
     */
    private ByteBufferAccess byteBuffAccess;
    
    /**
     * The array has one slot per spec type, indexed by getArrayIndex. Any type not assigned here
     * keeps a null slot, which both create methods treat as unsupported. A new spec type therefore
     * needs a line here before either create method will accept it.
     */
    static
    {
        //Map each supported spec type to its factory.
        factories[JdeSpecType.SVRHDR.getArrayIndex()] = ASVRHeaderBbImpl.myFactory;
        factories[JdeSpecType.SVRDTL.getArrayIndex()] = ASVRDetailBbImpl.myFactory;  
        factories[JdeSpecType.BUSVIEW.getArrayIndex()] = BSVWBbImpl.myFactory;
        factories[JdeSpecType.BUSFUNC.getArrayIndex()] = BSFNBbImpl.MY_FACTORY;
        factories[JdeSpecType.GBRSPEC.getArrayIndex()] = GBRSpecBbImpl.myFactory;
        factories[JdeSpecType.WORKFLOW.getArrayIndex()] = WorkflowGBRBbImpl.myFactory;
        factories[JdeSpecType.GBRLINK.getArrayIndex()] = GBRLinkBbImpl.myFactory;
        factories[JdeSpecType.SMRTTMPL.getArrayIndex()] = SmartTemplateHeaderBbImpl.myFactory;
        factories[JdeSpecType.DSTMPL.getArrayIndex()] = DSTemplateBbImpl.myFactory;
        
        factories[JdeSpecType.FDASPEC.getArrayIndex()] = FDASpecBbImpl.myFactory;
        factories[JdeSpecType.FDATEXT.getArrayIndex()] = FDATextBbImpl.myFactory;
        
        factories[JdeSpecType.RDASPEC.getArrayIndex()] = RDASpecBbImpl.myFactory;
        factories[JdeSpecType.RDATEXT.getArrayIndex()] = RDATextBbImpl.myFactory;
        
        factories[JdeSpecType.GLBLTBL.getArrayIndex()] = GlbltblBbImpl.MY_FACTORY;
        
        factories[JdeSpecType.MANIFEST.getArrayIndex()] = SpecManifestBbImpl.MY_FACTORY;
        
        factories[JdeSpecType.DDCLMN.getArrayIndex()] = DDCLMNBbImpl.MY_FACTORY;
        factories[JdeSpecType.DDKEYD.getArrayIndex()] = DDKEYDBbImpl.MY_FACTORY;
        factories[JdeSpecType.DDKEYH.getArrayIndex()] = DDKEYHBbImpl.MY_FACTORY;
        factories[JdeSpecType.DDTABL.getArrayIndex()] = DDTABLBbImpl.MY_FACTORY;
        
        factories[JdeSpecType.POTEXT.getArrayIndex()] = POTEXTBbImpl.MY_FACTORY;
        
        // Runs after every assignment, so the logged set of types matches what lookups will find.
        logSupportedSpecTypes(factories, sE1Logger);
    }

    /**
     * Default constructor.
     */
    public ToByteBufferFactory()
    {
    }
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.factory.MetadataFactory#createBuilder(JdeSpecType)
     */
    public Builder createBuilder(JdeSpecType aSpecType) throws SerializationException
    {
        // This is a plain array read, so the factory is chosen without any search. An unassigned
        // slot yields null and is turned into an exception below.
        IByteBufferSpecTypeFactory factory = factories[aSpecType.getArrayIndex()];
        if(null == factory)
        {
            throw new IllegalArgumentException("The spec type, " + aSpecType + ", has no supported factory.");
        }
        // Passes whatever ByteBufferAccess is stored at the moment of the call, which is null
        // until setByteBufferAccess has run. The BSFN builder keeps this reference and asks it for
        // a buffer only when buildBSFN is called, so a missing access does not fail here but at
        // build time.
        return factory.createMetadataBuilder(byteBuffAccess);
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.factory.MetadataFactory#createMetaDataObj(java.lang.Object,JdeSpecType)
     */
    public IMetaDataObject createMetaDataObj(Object src, JdeSpecType aSpecType) throws SerializationException
    {
        // The factory is checked before src is cast. An unsupported spec type is therefore
        // reported even when src is also the wrong type.
        IByteBufferSpecTypeFactory factory = factories[aSpecType.getArrayIndex()];
        if(null == factory)
        {
            throw new IllegalArgumentException("The spec type, " + aSpecType + ", has no supported factory.");
        }
        ByteBuffer byteBuf = null;
        try
        {
            // Casting null succeeds in Java, so a null src is not caught here and is passed on to
            // the factory.
            byteBuf = (ByteBuffer)src;
        }
        catch(ClassCastException cce)
        {
            // src cannot be null at this point, because a null reference never raises
            // ClassCastException, so getClass is reached only for a non-null object.
            throw new IllegalArgumentException("src must be of type java.nio.ByteBuffer.  It cannot be of type, " + src.getClass().getName());
        }
        return factory.createMetadataObject(byteBuf);
    }

    /**
     * Sets the implementing ByteBufferAccess object.  This is mandatory as
     * this is how internal classes will retrieve ByteBuffer instances.
     * 
     * @param aByteBuffAccess The ByteBufferAccess object to use to access 
     * ByteBuffer instances.
     * 
     */
    public void setByteBufferAccess(ByteBufferAccess aByteBuffAccess)
    {
        // A null argument is logged as severe and rejected. The earlier ByteBufferAccess, if there
        // is one, stays in place.
        if(null == aByteBuffAccess)
        {
            String error = new String("setByteBufferAccess() - cannot set with a null ByteBufferAccess.");
            sE1Logger.severe(25,error, null, null, null);
            throw new IllegalArgumentException(error);
        }
        // Replaces any earlier value. Builders created after this call receive the new access,
        // while builders created before it keep the one they were given.
        byteBuffAccess = aByteBuffAccess;
        
        return;
    }
}
