package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYH;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;

import java.io.Reader;
import java.io.Writer;

/**
 * Object model by which DDKEYHs are represented in JdJava.
 *  
 */
public class DDKEYHImpl implements IDDKEYH, IMetaDataObject, IMarshaler
{
    /**
     * Construction factory for DDKEYHs
     */
    public static final ICastorSpecTypeFactory FACTORY = new ICastorSpecTypeFactory()
    {
        // Each call creates a new DDKEYHDatabaseService to read the JdbXML.
        public IMetaDataObject createMetadataObject(Reader xml) throws SerializationException
        {
            return new DDKEYHDatabaseService().unmarshalFromJdbXML(xml);
        }

        public Builder createMetadataBuilder()
        {
            return new DDKEYHBuilderImpl();
        }
    };

    private String mObjectName;

    private long mIndexIdentifier;

    private String mDescription;

    private boolean mIsPrimary;

    private boolean mIsUnique;

    /**
     * Build an empty DDKEYH
     *  
     */
    public DDKEYHImpl()
    {
        super();
    }

    /**
     * Build a DDKEYH as directed within the parameters within this method
     * 
     * @param objectName object name (table name) this index is based on.
     * @param indexIdentifier identifies this index within the referenced table
     * @param description human-readable description of index's columns, if it is built on multiple columns
     * @param primary true if index is a primary key
     * @param unique true if index elements are unique
     */
    public DDKEYHImpl(String objectName, long indexIdentifier, String description, boolean primary, boolean unique)
    {
        // Both strings are trimmed, so a null objectName or description throws
        // NullPointerException. The setters do not trim.
        mObjectName = objectName.trim();
        mIndexIdentifier = indexIdentifier;
        mDescription = description.trim();
        mIsPrimary = primary;
        mIsUnique = unique;
    }

    /**
     * {@inheritDoc}
     */
    public String getTableName()
    {
        return mObjectName;
    }

    /**
     * {@inheritDoc}
     */
    public long getIndexIdentifier()
    {
        return mIndexIdentifier;
    }

    /**
     * {@inheritDoc}
     */
    public String getDescription()
    {
        return mDescription;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isPrimary()
    {
        return mIsPrimary;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isUnique()
    {
        return mIsUnique;
    }

    /**
     * {@inheritDoc}
     */
    public JdeSpecType getSpecType()
    {
        return JdeSpecType.DDKEYH;
    }

    /**
     * {@inheritDoc}
     */
    public String getID()
    {
        return TypeUtils.getObjectID(this);
    }

    /**
     * {@inheritDoc}
     */
    public String toString()
    {
        // Fields are joined with underscores, for example "TBL_3_desc_true_false". A null name or
        // description appears as "null".
        StringBuffer b = new StringBuffer(50);
        b.append(mObjectName);
        b.append("_");
        b.append(mIndexIdentifier);
        b.append("_");
        b.append(mDescription);
        b.append("_");
        b.append(mIsPrimary);
        b.append("_");
        b.append(mIsUnique);
        return b.toString();
    }
    
    /**
     * Marshal this object to JdbXML
     * 
     * @param writer writer
     * 
     * @throws SerializationException
     */
    public void marshal(Writer writer) throws SerializationException
    {
        // A new service is created for every call, so marshalling keeps no state between calls.
        DDKEYHDatabaseService svc = new DDKEYHDatabaseService();
        svc.marshalToJdbXML(writer, this);
    }

    /**
     * {@inheritDoc}
     */
    public void setTableName(NID tableName)
    {
        // Stored untrimmed, unlike the constructor. A null NID throws NullPointerException.
        mObjectName = tableName.toString();
    }

    /**
     * {@inheritDoc}
     */
    public void setIndexIdentifier(UnsignedInt indexIdentifier)
    {
        // A null identifier is stored as 0 rather than rejected.
        mIndexIdentifier = indexIdentifier != null ? indexIdentifier.toLong() : 0L;
    }
    
    /**
     * {@inheritDoc}
     */
    public void setDescription(IndexDescription description)
    {
        // A null description stays null rather than becoming an empty string, so toString then
        // shows "null".
        mDescription = description != null ? description.toString() : null;
    }

    /**
     * {@inheritDoc}
     * @see com.drarirex.pt.e1.base.metadata.tble.IDDKEYH#setPrimary(boolean)
     */
    public void setPrimary(boolean isPrimary)
    {
        mIsPrimary = isPrimary;
    }

    /**
     * {@inheritDoc}
     * @see com.drarirex.pt.e1.base.metadata.tble.IDDKEYH#setUnique(boolean)
     */
    public void setUnique(boolean isUnique)
    {
        mIsUnique = isUnique;
    }
}
