/*
 * Gives a workflow's event-rule spec its own spec type. Reading, writing and building all come
 * from GBRSpecCbImpl, and only getSpecType differs. The static factory lets a spec-type lookup
 * either parse such an object from XML or start a new one.
 */
package com.drarirex.pt.e1.metadata.castorAccess.workflow;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.gbrspec.GBRSpecBuilderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.gbrspec.GBRSpecCbImpl;

import java.io.Reader;

/**
 * The XML form of a workflow's event rules: an event-rule spec of the WORKFLOW spec type.
 */
public class WorkflowGBRCbImpl extends GBRSpecCbImpl
{
    /**
     * Registered in ToCastorFactory for WORKFLOW.
     */
    public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory()
    {
        // The superclass constructor parses the XML from the reader, and a SerializationException
        // from that parse reaches the caller.
        public IMetaDataObject createMetadataObject(Reader reader) throws SerializationException
        {
            return new WorkflowGBRCbImpl(reader);
        }

        // New workflow specs use the same builder as other event-rule specs.
        public Builder createMetadataBuilder()
        {
            return new GBRSpecBuilderCbImpl();
        }
    };

    public WorkflowGBRCbImpl()
    {
        super();
    }

    public WorkflowGBRCbImpl(Reader reader) throws SerializationException
    {
        super(reader);
    }

    /**
     * This is the only behaviour that differs from GBRSpecCbImpl.
     */
    public JdeSpecType getSpecType()
    {
        return JdeSpecType.WORKFLOW;
    }
}
