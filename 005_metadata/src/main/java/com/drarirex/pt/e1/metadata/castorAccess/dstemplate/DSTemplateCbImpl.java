package com.drarirex.pt.e1.metadata.castorAccess.dstemplate;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateOLInfo;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.DbAccessFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSComment;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSComments;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSPageTitle;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSPageTitles;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSTemplate;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSTemplateDetail;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSTemplateDetails;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSTemplateTemplateTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.exolab.castor.xml.Marshaller;

/**
 * This class is a Castor XML based implementation of IDSTemplate.
 */
public class DSTemplateCbImpl implements IDSTemplate, IMarshaler
{
	/**
	 * Factory Method for creating DSTemplate objects.
	 */
	public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory()
	{
		/**
		 * Factory method for creating IMetaDataObjects.
		 * 
		 * @param fromReader
		 *            The reader object used to create the DSTemplate.
		 * @return The newly constructed DSTemplateCbImpl object.
		 * @throws SerializationException
		 *             Thrown from any exceptions encountered creating the
		 *             object.
		 */
		public IMetaDataObject createMetadataObject(final Reader fromReader)
				throws SerializationException
		{
            // Parsing happens in the constructor, so any unmarshal failure reaches the caller as
            // SerializationException.
            return new DSTemplateCbImpl(fromReader);
		}

		
		/**
		 * Factory method for creating DSTemplateBuilderCbImpl builders.
		 * @return the newly constructed DSTemplateBuilderCbImpl object.
		 */
		public Builder createMetadataBuilder()
		{
			return new DSTemplateBuilderCbImpl();
		}
	};

	
	/**
	 * Cache of OL info keyed only by template name and shared by every instance in the process.
	 * The user and environment passed to getOLInfo are not part of the key, so the first lookup
	 * for a name answers all later ones. Null results are cached too, so a name with no usable OL
	 * info is not looked up again.
	 */
	private static Map olInfoMap = Collections.synchronizedMap(new HashMap());

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(
		DSTemplateCbImpl.class.getName());

	/**
	 * The wrapped DSTemplate object.
	 */
	private DSTemplate theDSTemplate;
	
	/**
	 * The aggregate collection for the Castor generated detail collection within DSTemplate
	 * This collection also implements (through partial implementation) the Collection interface (java.util.Collection)
	 * In that way, it multiplexes the java.util.Collection with a Castor collection.
	 */
	private AggregateCollection aggregateDSTemplateDetails;
	private AggregateCollection aggregateDSComments;
	private AggregateCollection aggregateDSPageTitles;
	

	/**
	 * Default constructor, builds a new empty object.
	 */
	public DSTemplateCbImpl()
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "DSTemplateCbImpl called",
				null, null, null);
		}
		theDSTemplate = new DSTemplate();
		// Must run before initAggregateCollections, because each aggregate binds to the list taken
		// from these Castor members. A null member would fail there.
		initCastorCollectionMembers();
		initAggregateCollections(); 
	}

	/**
	 * A constructor that builds the instance from the xml read from a reader.
	 * The instance will be able to be written out immediately.
	 * 
	 * @param fromReader a <code>Reader</code> containing xml to build
	 * this instance from.
	 * @exception SerializationException Thrown from any exceptions 
	 * when encountered constructing the object.
	 */
	public DSTemplateCbImpl( final Reader fromReader ) throws SerializationException
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "DSTemplateCbImpl(Reader) called",
				null, null, null);
		}
		
		unmarshal(fromReader);
	}

	public JdeSpecType getSpecType()
	{
		return JdeSpecType.DSTMPL;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.drarirex.pt.e1.base.metadata.IMetaDataObject#getID()
	 */
	public String getID()
	{
		return TypeUtils.getObjectID(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getDsTemplateName()
	 */
	public NID getDsTemplateName()
	{
		return NID.createNIDNoThrow(theDSTemplate.getDsTemplateName());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setDsTemplateName(com.drarirex.pt.e1.base.metadata.types.NID)
	 */
	public void setDsTemplateName( NID dsTemplateName )
	{
	    // The template name is mandatory. Null is rejected rather than cleared, unlike the owner.
	    if (dsTemplateName != null)
			theDSTemplate.setDsTemplateName(dsTemplateName.toString());
		else
			throw new IllegalArgumentException(
				"ds template name should not be null");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getTemplateType()
	 */
	public TemplateType getTemplateType()
	{
		// The Castor enum and the interface enum are matched by label, so both must use the same
		// label strings.
		return TemplateType.getEnumFromLabel(
			theDSTemplate.getTemplateType().toString());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setTemplateType(com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate.TemplateType)
	 */
	public void setTemplateType( TemplateType templateType )
	{
	    // Converted by label, so a label the Castor type does not know makes fromValue fail.
	    if (templateType != null)
			theDSTemplate
				.setTemplateType(
					DSTemplateTemplateTypeType.fromValue(
						templateType.toString()));
		else
			throw new IllegalArgumentException(
				"template type should not be null");
	}

	public ShortTemplateName getShortTemplateName()
	{
		// An absent field gives null, not an empty ShortTemplateName.
		if (theDSTemplate.getShortTemplateName() != null)
			return new ShortTemplateName(
				theDSTemplate.getShortTemplateName());
		return null;
	}

	public void setShortTemplateName( ShortTemplateName s )
	{
		// Null or an empty name clears the element instead of storing an empty string. Unlike the
		// full name and system code, the short name is stored untrimmed.
		if (s != null && s.toString().length() > 0)
			theDSTemplate.setShortTemplateName(s.toString());
		else
			theDSTemplate.setShortTemplateName(null);
	}

	public FullTemplateName getFullTemplateName()
	{
		if (theDSTemplate.getFullTemplateName() != null)
			return new FullTemplateName(
				theDSTemplate.getFullTemplateName());
		return null;
	}

	public void setFullTemplateName( FullTemplateName f )
	{
		// Trimmed before storing; null or empty clears the element.
		if (f != null && f.toString().length() > 0)
			theDSTemplate.setFullTemplateName(f.toString().trim()); 
		else 
			theDSTemplate.setFullTemplateName(null);
	}

    public SystemCode getSystemCode()
    {
        if (theDSTemplate.getSystemCode() != null)
            return new SystemCode(theDSTemplate.getSystemCode());
        return null;
    }
    
    public void setSystemCode(SystemCode systemCode)
    {
        if (systemCode != null && systemCode.toString().length() > 0)
            theDSTemplate.setSystemCode(systemCode.toString().trim()); 
        else // Note we delete if incoming systemCode is empty
            theDSTemplate.setSystemCode(null);
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getOwner()
	 */
	public NID getOwner()
	{
		return NID.createNIDNoThrow(theDSTemplate.getOwner());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setOwner(com.drarirex.pt.e1.base.metadata.types.NID)
	 */
	public void setOwner( NID owner )
	{
	    if (owner != null)
			theDSTemplate.setOwner(owner.toString());
		else
			// set the Castor owner field to null so it won't be serialized.
			theDSTemplate.setOwner(null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getNextItemID()
	 */
	public UnsignedInt getNextItemID()
	{
		return new UnsignedInt(theDSTemplate.getNextItemID());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setNextItemID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setNextItemID( UnsignedInt nextItemID )
	{
	    // Required value; null is rejected instead of clearing the field.
	    if (nextItemID != null)
			theDSTemplate.setNextItemID(nextItemID.toLong());
		else
			throw new IllegalArgumentException(
				"ID of the next item should not be null");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getLengthInVersData()
	 */
	public UnsignedInt getLengthInVersData()
	{
		return new UnsignedInt(theDSTemplate.getLengthInVersData());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setLengthInVersData(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setLengthInVersData( UnsignedInt lengthInVersData )
	{
	    if (lengthInVersData != null)
			theDSTemplate.setLengthInVersData(lengthInVersData.toLong());
		else
			throw new IllegalArgumentException(
				"length should not be null");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getDSTemplateDetails()
	 */
	public Collection getDSTemplateDetails()
	{
		// Returns the live aggregate, not a copy. It is null after marshal has dropped an empty
		// detail collection.
		return aggregateDSTemplateDetails;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getDSComments()
	 */
	public Collection getDSComments()
	{
		return aggregateDSComments;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getDSPageTitles()
	 */
	public Collection getDSPageTitles()
	{
		return aggregateDSPageTitles;
	}

	/**
	 * Location where the object serializes itself to a Writer in XML format.
	 * 
	 * @param writeTo
	 *            The Writer to marshal the xml representation to.
	 * @throws SerializationException
	 *             Thrown when marshalling fails.
	 */
	public void marshal(final Writer writeTo) throws SerializationException
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger
				.debug(25, "DSTemplate begin marshal",
					null, null, null);
		}

		// drop empty collection members so they are not marshalled.
		
        if ((aggregateDSTemplateDetails != null) 
             && (aggregateDSTemplateDetails.size() == 0))
        {
          if (sE1Logger.isDebug())
          {
        	sE1Logger.debug(25, "DSTemplateDetail collection is empty, deleting for marshal",
                              null, null, null);
          }

          // Setting the Castor collection to null keeps Castor from writing an empty element. The
          // aggregate is dropped too, since it is bound to the dropped Castor list. Marshalling
          // therefore changes this object, and afterwards the matching getter returns null,
          // because only the constructor path builds aggregates.
          theDSTemplate.setDSTemplateDetails(null);
          aggregateDSTemplateDetails = null;
        }
 		
        if ((aggregateDSComments != null) 
             && (aggregateDSComments.size() == 0))
        {
          if (sE1Logger.isDebug())
          {
        	sE1Logger.debug(25, "DSComment collection is empty, deleting for marshal",
                              null, null, null);
          }

          theDSTemplate.setDSComments(null);
          aggregateDSComments = null;
        }

        if ((aggregateDSPageTitles != null) 
             && (aggregateDSPageTitles.size() == 0))
        {
          if (sE1Logger.isDebug())
          {
        	sE1Logger.debug(25, "DSPageTitle collection is empty, deleting for marshal",
                              null, null, null);
          }

          theDSTemplate.setDSPageTitles(null);
          aggregateDSPageTitles = null;
        }
 
        Marshaller marshaller = MarshallingUtility.getMarshaller(writeTo);
		// Marshal as a complete document so the XML declaration is written before the root
		// element.
		marshaller.setMarshalAsDocument(true);
		MarshallingUtility.marshalObject(theDSTemplate, marshaller);

		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "DSTemplate end marshal",
				null, null, null);
		}
	}
	
	private void initCastorCollectionMembers() 
	{
		// Empty Castor collections give the aggregates built next a list to bind to.
		theDSTemplate.setDSTemplateDetails(new DSTemplateDetails());
		theDSTemplate.setDSComments(new DSComments());
		theDSTemplate.setDSPageTitles(new DSPageTitles());
	}

	private void initAggregateCollections()
	{
		initDetailAggregateCollection();
		initCommentAggregateCollection();
		initPageTitleAggregateCollection();
	}

	private void initPageTitleAggregateCollection()
	{
		// The aggregate is built only once. Unmarshal relies on the field still being null when it
		// calls this, after the new root is in place.
		if (aggregateDSPageTitles == null)
		{
			ArrayList pageTitleArrayList = new ArrayList(); 
			// Binds the wrapper list to the list returned by getDSPageTitleAsReference, so
			// theDSTemplate must already hold the collection that will be marshalled.
			aggregateDSPageTitles = new AggregateCollection(DSPageTitleCbImpl.class, 
					pageTitleArrayList, 
					theDSTemplate.getDSPageTitles().getDSPageTitleAsReference());
		}
	}
	private void initCommentAggregateCollection()
	{
		if (aggregateDSComments == null)
		{
			ArrayList commentArrayList = new ArrayList(); 
			aggregateDSComments = new AggregateCollection(DSCommentCbImpl.class, 
					commentArrayList, 
					theDSTemplate.getDSComments().getDSCommentAsReference());
		}
	}
	private void initDetailAggregateCollection()
	{
		if (aggregateDSTemplateDetails == null)
		{
			ArrayList detailsArrayList = new ArrayList(); 
			aggregateDSTemplateDetails = new AggregateCollection(DSTemplateDetailCbImpl.class, 
						detailsArrayList, 
						theDSTemplate.getDSTemplateDetails().getDSTemplateDetailAsReference());		  
		}
	}

    /**
	 * Local implementation of unmarshal. It wraps Castor entities in JDE
	 * entities without copying.
	 * 
	 * @param inputStream the reader holding the xml to unmarshal.
	 * @throws SerializationException Thrown when unmarshalling fails.
	 */
	private void unmarshal(final Reader inputStream) throws SerializationException
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(
				25, "begin unmarshal", null, null, null);
		}
			
		// unmarshall Castor first.
		this.theDSTemplate = (DSTemplate)MarshallingUtility.unmarshalObject(
				inputStream, DSTemplate.class);

		// Populate the Castor DSTemplateDetails collection
		if (theDSTemplate.getDSTemplateDetails() != null)
		{
			// populate the wrapper classes.
			if (sE1Logger.isDebug())
			{
				sE1Logger.debug(25, 
								"populate DSTemplateDetails in wrapper classes",
								null, null, null);
			}

			// create aggregate Collection
			initDetailAggregateCollection();
			
            Iterator itr = theDSTemplate.getDSTemplateDetails()
					.getDSTemplateDetailAsReference().iterator();
            
			while (itr.hasNext())
			{
				// Each wrapper holds the unmarshalled Castor detail itself, not a copy, so edits
				// made through the wrapper appear in the next marshal.
				DSTemplateDetailCbImpl aCbImpl = 
                      new DSTemplateDetailCbImpl((DSTemplateDetail) itr.next());
				this.getDSTemplateDetails().add(aCbImpl);
            }
		} 
		else 
		{
			// The XML had no details element. An empty collection is created so that
			// getDSTemplateDetails returns an empty collection rather than null. If it is still
			// empty at marshal time, it is dropped again.
			theDSTemplate.setDSTemplateDetails(new DSTemplateDetails());
			// create aggregate Collection
			initDetailAggregateCollection();
		}
		
		// Populate the Castor DSComment collection
		if (theDSTemplate.getDSComments() != null)
		{
			// populate the wrapper classes.
			if (sE1Logger.isDebug())
			{
				sE1Logger.debug(25, 
						"populate DSComments in wrapper classes",
						null, null, null);
			}

			// create aggregate Collection
			initCommentAggregateCollection();

        	Iterator itr = theDSTemplate.getDSComments()
					.getDSCommentAsReference().iterator();
            
			while (itr.hasNext())
			{
				DSCommentCbImpl aCbImpl = 
                      new DSCommentCbImpl((DSComment) itr.next());
				this.getDSComments().add(aCbImpl);
            }
		} 
		else 
		{
			// Same rule as for the details: an absent comments element gives an empty, non-null
			// collection.
			theDSTemplate.setDSComments(new DSComments());
			// create aggregate Collection
			initCommentAggregateCollection();
		}
		
		// Populate the Castor DSPageTitle collection
		if (theDSTemplate.getDSPageTitles() != null)
		{
			// populate the wrapper classes.
			if (sE1Logger.isDebug())
			{
				sE1Logger.debug(25, 
						"populate DSPageTitles in wrapper classes",
						null, null, null);
			}

			// create aggregate Collection
			initPageTitleAggregateCollection();

        	Iterator itr = theDSTemplate.getDSPageTitles()
					.getDSPageTitleAsReference().iterator();
            
			while (itr.hasNext())
			{
				DSPageTitleCbImpl aCbImpl = 
                      new DSPageTitleCbImpl((DSPageTitle) itr.next());
				this.getDSPageTitles().add(aCbImpl);
            }
		} 
		else 
		{
			// Same rule as for the details: an absent page titles element gives an empty, non-null
			// collection.
			theDSTemplate.setDSPageTitles(new DSPageTitles());
			// create aggregate Collection
			initPageTitleAggregateCollection();
		}
		
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25,
					"Existing unmarshal", null, null, null);
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() 
	{
		return ReflectionBasedToStringHelper.toString("IDSTemplate",
			this);
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate
	 **/
	public IDSTemplateOLInfo getOLInfo(UserLoginInfo userLoginInfo, String environment)
	{
        // This uses containsKey rather than a null check on get, because null is a cached answer.
        // A cached null is returned without going to the database.
        if (olInfoMap.containsKey(this.getDsTemplateName().toString()))
                return (IDSTemplateOLInfo)olInfoMap.get(this.getDsTemplateName().toString());
        
		IDSTemplateOLInfo olInfo = DbAccessFactory.createDSTemplateOLInfo(this.getDsTemplateName().toString(), 
				                                                          userLoginInfo, environment);
        
        // OL info that lacks either a system code or a template description counts as missing and
        // is cached as null.
        if ((olInfo != null) 
                && ((olInfo.getSystemCode() == null) || olInfo.getTemplateDescription() == null))
            olInfo = null;
        
        olInfoMap.put(this.getDsTemplateName().toString(), olInfo);
        
        return olInfo; 
	}
}
