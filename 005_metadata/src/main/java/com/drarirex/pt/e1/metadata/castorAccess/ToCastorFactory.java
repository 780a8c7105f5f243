/*
 * Maps each supported spec type to a per-type factory and passes requests for builders or for
 * deserialized metadata objects to the factory registered for that type. A static array holds
 * these factories. It is indexed by each spec type's array index, sized to the total number of
 * spec types, and filled once when the class loads, so any type not registered keeps a null slot.
 * Both public methods look up the slot for the requested type, reject a null slot with
 * IllegalArgumentException, and then delegate. Object creation also requires the source to be a
 * Reader, which the registered factory parses into the concrete metadata object.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.MetadataFactory;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.castorAccess.bsfn.BSFNCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.bsvw.BSVWCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.dstemplate.DSTemplateCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.fda.ASVRDetailCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.fda.ASVRHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.fda.FDACbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.fda.FDATextCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.gbrlink.GBRLinkCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.gbrspec.GBRSpecCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.manifest.SpecManifestCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.rda.RDASpecCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.rda.RDATextCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.smarttemplate.SmartTemplateHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.tble.TableCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.workflow.WorkflowGBRCbImpl;
import com.drarirex.pt.e1.metadata.dataAccess.dataStructures.POTEXTImpl;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDCLMNImpl;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDKEYDImpl;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDKEYHImpl;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDTABLImpl;

import java.io.Reader;

/**
 * Concrete implementation of the MetadataFactory.  This factory creates types that use Castor XML serialization
 */
public class ToCastorFactory extends MetadataFactory
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(ToCastorFactory.class.getName());
    /**
     * One slot per spec type, addressed by getArrayIndex(). A slot left null marks a type this
     * factory cannot handle, and both lookups below turn that into IllegalArgumentException.
     */
    private static final ICastorSpecTypeFactory[] factories = new ICastorSpecTypeFactory[JdeSpecType.getNumOfSpecTypes()];

    static {
        // Registration table: each line binds one spec type's index to the factory object exposed
        // by its wrapper class. A spec type without a line here fails at lookup in both public
        // methods.
        factories[JdeSpecType.SVRHDR.getArrayIndex()] = ASVRHeaderCbImpl.myFactory;
        factories[JdeSpecType.SVRDTL.getArrayIndex()] = ASVRDetailCbImpl.myFactory;
        factories[JdeSpecType.BUSVIEW.getArrayIndex()] = BSVWCbImpl.myFactory;
        factories[JdeSpecType.BUSFUNC.getArrayIndex()] = BSFNCbImpl.myFactory;
        factories[JdeSpecType.GBRSPEC.getArrayIndex()] = GBRSpecCbImpl.myFactory;
        factories[JdeSpecType.WORKFLOW.getArrayIndex()] = WorkflowGBRCbImpl.myFactory;
        factories[JdeSpecType.GBRLINK.getArrayIndex()] = GBRLinkCbImpl.myFactory;
        factories[JdeSpecType.SMRTTMPL.getArrayIndex()] = SmartTemplateHeaderCbImpl.myFactory;
        factories[JdeSpecType.DSTMPL.getArrayIndex()] = DSTemplateCbImpl.myFactory;
        factories[JdeSpecType.FDASPEC.getArrayIndex()] = FDACbImpl.myFactory;
        factories[JdeSpecType.FDATEXT.getArrayIndex()] = FDATextCbImpl.myFactory;
        factories[JdeSpecType.RDASPEC.getArrayIndex()] = RDASpecCbImpl.myFactory;
        factories[JdeSpecType.RDATEXT.getArrayIndex()] = RDATextCbImpl.myFactory;
        factories[JdeSpecType.GLBLTBL.getArrayIndex()] = TableCbImpl.myFactory;
        // The manifest and the data-dictionary and text types expose their factories under other
        // field names, but each is stored and used the same way as the entries above.
        factories[JdeSpecType.MANIFEST.getArrayIndex()] = SpecManifestCbImpl.MY_FACTORY;
        factories[JdeSpecType.DDCLMN.getArrayIndex()] = DDCLMNImpl.FACTORY;
        factories[JdeSpecType.DDKEYD.getArrayIndex()] = DDKEYDImpl.FACTORY;
        factories[JdeSpecType.DDKEYH.getArrayIndex()] = DDKEYHImpl.FACTORY;
        factories[JdeSpecType.DDTABL.getArrayIndex()] = DDTABLImpl.FACTORY;
        factories[JdeSpecType.POTEXT.getArrayIndex()] = POTEXTImpl.FACTORY;
        // Called after every registration line, so the whole filled table is what gets logged.
        logSupportedSpecTypes(factories, sE1Logger);
    }

    /**
     * Returns a fresh builder from the registered factory without parsing anything. For example,
     * BUSFUNC resolves to the business function factory, which returns a new builder that holds no
     * result until its build method runs.
     */
    public Builder createBuilder(JdeSpecType type) throws SerializationException
    {
            // The type's array index picks the slot; a null type would throw NullPointerException
            // here, before the factory check.
            ICastorSpecTypeFactory factory = factories[type.getArrayIndex()];
            if (factory == null)
                throw new IllegalArgumentException("The spec type, " + type +
                                ", has no supported factory.");

            return factory.createMetadataBuilder();
    }

    /** Creates a IMetaDataObject.
     * 
     * @param src - The Castor implementation of this class requires that src be of java.io.Reader type.
     * 
     * @param type - This is the spec type of the object
     * 
     * @return The retrieved object
     * 
     * @throws SerializationException If any problems occurs during object creation
     * 
     * @throws IllegalArgumentException If no factory supports the spec type or if src is not of java.io.Reader
     */
    public IMetaDataObject createMetaDataObj (Object src, JdeSpecType type)
                    throws SerializationException
    {
            ICastorSpecTypeFactory factory = factories[type.getArrayIndex()];
            if (factory == null)
                throw new IllegalArgumentException("The spec type, " + type +
                                ", has no supported factory.");

            // Casting null succeeds, so a null src reaches the factory as a null reader; only a
            // non-null object of another class lands in the catch.
            java.io.Reader reader = null;
            try
            {
                    reader = (java.io.Reader)src;
            }
            catch (ClassCastException ccEx)
            {
                    throw new IllegalArgumentException("src must be of type java.io.Reader.  It cannot be of type, " + 
                                    src.getClass().getName());
            }

            // The factory parses the reader into the concrete metadata object; a
            // SerializationException raised while parsing propagates unchanged to the caller.
            return factory.createMetadataObject(reader);
    }
}
