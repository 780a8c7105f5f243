/*
 * Wraps a Castor-generated SmartTemplateHeader as an ISmartTemplateHeader spec of type SMRTTMPL
 * and reads or writes it as XML. An instance comes either empty from the no-argument constructor,
 * which the builder uses, or from a Reader through unmarshal, which myFactory also reaches. In
 * both cases the detail rows are exposed through an AggregateCollection of
 * SmartTemplateDetailCbImpl wrappers, created over the generated header's detail list. unmarshal
 * fills that collection with one wrapper per parsed detail, and marshal writes the generated
 * header back out as a complete document.
 */
package com.drarirex.pt.e1.metadata.castorAccess.smarttemplate;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateHeader;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail;
import com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateHeader;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.exolab.castor.xml.Marshaller;

public class SmartTemplateHeaderCbImpl
    implements
    ISmartTemplateHeader,
        IMarshaler
{
    /**
     * Offers the two ways of producing this spec: parsing a Reader into a populated header, or
     * returning a builder that assembles one from scratch.
     */
    public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory()
    {
        public IMetaDataObject createMetadataObject(Reader sourceReader)
            throws SerializationException
        {
            return new SmartTemplateHeaderCbImpl(sourceReader);
        }
        
        public Builder createMetadataBuilder()
        {
            return (new SmartTemplateBuilderCbImpl());
        }
        
    };
    
    private static final E1Logger sE1Logger =
        JdeLog.getE1Logger(SmartTemplateHeaderCbImpl.class.getName());
    
    /**
     * Holds the header fields and the detail list; unmarshal replaces it wholesale.
     */
    private SmartTemplateHeader theSmartTemplateHeader;
    
    //default values
    private static final boolean defaultNamedMappingFlag;
    /**
     * The named-mapping flag's default is taken once from a new generated header, so that
     * setDefaultNamedMappingFlag can compare against it.
     */
    static
    {
        SmartTemplateHeader sth = new SmartTemplateHeader();
        defaultNamedMappingFlag = sth.getDefaultNamedMappingFlag();
    }
    
    /**
     * Null until initAggregateCollection runs. Both constructors reach that method, so a
     * successfully constructed object never returns null from getSmartTemplateDetail.
     */
    private AggregateCollection aggregateDetails;
    
    /*--------------------------------------------------------------------------*/
    public SmartTemplateHeaderCbImpl()
    {
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "new SmartTemplateHeaderCbImpl", null, null, null);
        }
        // The generated header must exist before initAggregateCollection, because that method
        // passes the header's detail list reference to the collection.
        this.theSmartTemplateHeader = new SmartTemplateHeader();
        initAggregateCollection();
    }
    
    /*--------------------------------------------------------------------------*/
    public SmartTemplateHeaderCbImpl(Reader smrttmplReader)
        throws SerializationException
    {
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "SmartTemplateHeaderCbImpl(Reader) called", null, null, null);
        }
        
        // Sets both the generated header and the detail collection. If parsing throws
        // SerializationException, construction fails.
        unmarshal(smrttmplReader);
    }
    
    /*--------------------------------------------------------------------------*/
    public JdeSpecType getSpecType()
    {
        return JdeSpecType.SMRTTMPL;
    }
    
    /*--------------------------------------------------------------------------*/
    public String getID()
    {
        return TypeUtils.getObjectID(this);
    }
    
    /*--------------------------------------------------------------------------*/
    public void setDataStructureTemplateName(NID szDataStructureTemplateName)
    {
        // Null throws, so the template name cannot be cleared; a non-null NID is stored in its
        // string form.
        if (szDataStructureTemplateName == null)
        {
            throw new IllegalArgumentException("szDataStructureTemplateName should not be null");
        }
        
        this.theSmartTemplateHeader.setDataStructureTemplateName(szDataStructureTemplateName
            .toString());
    }
    
    /*--------------------------------------------------------------------------*/
    public NID getDataStructureTemplateName()
    {
        return (NID.createNIDNoThrow(this.theSmartTemplateHeader.getDataStructureTemplateName()));
    }
    
    /*--------------------------------------------------------------------------*/
    public void setNamedMappingName(NID szNamedMappingName)
    {
        // Same rule as the template name: null throws and cannot clear the value.
        if (szNamedMappingName == null)
        {
            throw new IllegalArgumentException("szNamedMappingName should not be null");
        }
        
        this.theSmartTemplateHeader.setNamedMappingName(szNamedMappingName.toString());
    }
    
    /*--------------------------------------------------------------------------*/
    public NID getNamedMappingName()
    {
        return (NID.createNIDNoThrow(this.theSmartTemplateHeader.getNamedMappingName()));
    }
    
    /*--------------------------------------------------------------------------*/
    public void setDefaultNamedMappingFlag(boolean bDefaultNamedMappingFlag)
    {
        // A flag equal to the generated default goes through the delete method instead of being
        // stored explicitly.
        if (defaultNamedMappingFlag != bDefaultNamedMappingFlag)
        {
            this.theSmartTemplateHeader.setDefaultNamedMappingFlag(bDefaultNamedMappingFlag);
        }
        else
        {
            this.theSmartTemplateHeader.deleteDefaultNamedMappingFlag();
        }
    }
    
    /*--------------------------------------------------------------------------*/
    public boolean getDefaultNamedMappingFlag()
    {
        return (this.theSmartTemplateHeader.getDefaultNamedMappingFlag());
    }
    
    /*--------------------------------------------------------------------------*/
    public Collection getSmartTemplateDetail()
    {
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "entering getSmartTemplateDetail", null, null, null);
        }
        
        // Returns the live aggregate collection, not a copy; the builder and unmarshal add detail
        // wrappers to it directly.
        return this.aggregateDetails;
    }
    
    /*--------------------------------------------------------------------------*/
    private void initAggregateCollection()
    {
        // The null check means a second call keeps the existing collection and its wrappers
        // instead of replacing them. A new collection starts from an empty seed list and is tied
        // to the wrapper class and to the generated header's detail list reference.
        if (null == this.aggregateDetails)
        {
            // Create seed collection
            Collection seedCollection = new ArrayList();
            // Create our aggregate collection
            this.aggregateDetails =
                new AggregateCollection(SmartTemplateDetailCbImpl.class,
                    seedCollection, this.theSmartTemplateHeader.getSmartTemplateDetailAsReference());
        }
        
        if (sE1Logger.isDebug())
        {
            StringBuffer aStr = new StringBuffer(286);
            aStr.append("returning");
            aStr.append(this.aggregateDetails.size());
            aStr.append("SmartTemplateDetail in getSmartTemplateDetail collection");
            
            sE1Logger.debug(25, aStr.toString(), null, null, null);
        }
    }
    
    /*--------------------------------------------------------------------------*/
    public void marshal(Writer outputWriter)
        throws SerializationException
    {
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "Entering marshal", null, null, null);
        }
        
        // A null writer is rejected before any marshaller is requested.
        if (outputWriter == null)
        {
            sE1Logger.debug(25, "Output writer for marshal is null", null, null, null);
            
            throw new IllegalArgumentException("output writer should not be null");
        }
        
        Marshaller marshaller = MarshallingUtility.getMarshaller(outputWriter);
        // Marshals as a full document rather than a fragment, so the output starts with an XML
        // declaration.
        marshaller.setMarshalAsDocument(true);
        
        MarshallingUtility.marshalObject(this.theSmartTemplateHeader, marshaller);
        
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "Exiting marshal", null, null, null);
        }
    }
    
    /*--------------------------------------------------------------------------*/
    private void unmarshal(Reader inputReader)
        throws SerializationException
    {
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "Entering unmarshal", null, null, null);
        }
        
        // The header must be assigned before initAggregateCollection runs, because that method
        // reads this header's detail list; in the other order it would dereference a null header.
        this.theSmartTemplateHeader =
            (SmartTemplateHeader) MarshallingUtility.unmarshalObject(inputReader,
                SmartTemplateHeader.class);
        
        // Initialize collection if needed
        this.initAggregateCollection();
        
        // Each parsed generated detail gets a wrapper that shares the same object. Edits made
        // through the wrappers therefore change the parsed header that marshal later writes.
        if (null != this.theSmartTemplateHeader.getSmartTemplateDetail())
        {
            if (sE1Logger.isDebug())
            {
                sE1Logger.debug(25, "Populating SmartTemplateDetail in wrapper classes", null, null, null);
            }
            
            Collection aCol = this.theSmartTemplateHeader.getSmartTemplateDetailAsReference();
            Iterator aColIt = aCol.iterator();
            while (aColIt.hasNext())
            {
                SmartTemplateDetail aSmartTemplateDetail = (SmartTemplateDetail) aColIt.next();
                
                SmartTemplateDetailCbImpl aSmartTemplateDetailImp =
                    new SmartTemplateDetailCbImpl(aSmartTemplateDetail);
                // Add SmartTemplateDetailImp bean to getSmartTemplateDetail collection
                this.getSmartTemplateDetail().add(aSmartTemplateDetailImp);
            }
        }
        
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "Existing unmarshal", null, null, null);
        }
    }
    
    /*--------------------------------------------------------------------------*/
    public Object getCastorObject()
    {
        // Returns the generated header itself, including every change made through the setters and
        // the detail wrappers.
        return this.theSmartTemplateHeader;
    }
    
    /**
     * Builds the text through ReflectionBasedToStringHelper, labelled with the interface name.
     */
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString(
            "ISmartTemplateHeader", this);
    }
}
