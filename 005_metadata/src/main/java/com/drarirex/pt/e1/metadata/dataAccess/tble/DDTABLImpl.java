/*
 * Holds the metadata for one table: its name, an optional SQL table name and Object Librarian
 * details (description, functional code, system code, column prefix). The OL details are either
 * passed in at construction or, when the object was built with a repository, fetched from that
 * repository on the first getOLInfo call and cached. FACTORY reads objects from XML through
 * DDTABLDatabaseService or hands out a DDTABLBuilderImpl, and marshal writes through the same
 * service. getOLInfo is synchronized, so a second caller waits and then finds the cached details
 * once the first lookup succeeds.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecDBRepository;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.tble.IDDTABL;
import com.drarirex.pt.e1.base.metadata.tble.IDDTableOLInfo;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;

import java.io.Reader;
import java.io.Writer;

/**
 * Representation of the DDTABL metadata type
 *  
 */
public class DDTABLImpl implements IDDTABL, IMetaDataObject, IMarshaler
{
    /**
     * Used only by getOLInfo to report a table the repository lookup could not find.
     */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(DDTABLImpl.class.getName());

    /** factory used to create DDTABL objects */
    public static final ICastorSpecTypeFactory FACTORY = new ICastorSpecTypeFactory()
    {

        // Each call creates a new DDTABLDatabaseService to parse the XML.
        public IMetaDataObject createMetadataObject(Reader xml) throws SerializationException
        {
            return new DDTABLDatabaseService().unmarshalFromJdbXML(xml);
        }

        public Builder createMetadataBuilder()
        {
            return new DDTABLBuilderImpl();
        }
    };


    private String mTableName;

    /**
     * No constructor sets this, so it stays null until setSQLTableName is called.
     */
    private ITable.SQLTableName mSQLTableName;

    /**
     * Null until the five-argument constructor or a successful getOLInfo lookup sets it; it stays
     * null after a failed lookup.
     */
    private OLInfoImpl olInfo;

    /**
     * Only the repository constructor sets this; without it getOLInfo cannot fill olInfo on
     * demand.
     */
    private JDESpecDBRepository myRepository;

    /**
     * Unmarshall
     */
    public DDTABLImpl()
    {
        // Leaves every field null, so getOLInfo on an object built this way throws
        // IllegalStateException.
        super();
    }

    /**
     * Used by the JDESpecDBRepository to lazy-initializate this object
     * 
     * @param tableName the name of this table
     * @param currRepository object representation of the JDE database
     */
    public DDTABLImpl(String tableName, JDESpecDBRepository currRepository)
    {
        // Checked first, so objects built by this constructor can always do the lookup in
        // getOLInfo; a null tableName then throws NullPointerException at trim.
        if (null == currRepository)
        {
            throw new IllegalArgumentException("DDTABLImpl - dbRepository cannot be null.");
        }

        // Trimmed, so a padded name such as "ABC  " is stored, and later looked up, as "ABC".
        mTableName = tableName.trim();
        myRepository = currRepository;
    }

    /**
     * Create a DDTABL explicitly
     * 
     * @param tableName name identifying the row of the table spec
     * @param tableDescription long name or alpha description of the table
     * @param functionalCode
     * @param systemCode
     * @param columnPrefix
     */
    public DDTABLImpl(String tableName, String tableDescription, String functionalCode, String systemCode,
            String columnPrefix)
    {
        // Stores the name untrimmed, unlike the repository constructor, and builds the OL details
        // at once, so getOLInfo returns them without needing a repository.
        this.mTableName = tableName;
        olInfo = new DDTABLImpl.OLInfoImpl(tableDescription, functionalCode, systemCode, columnPrefix);
    }

    public String getTableName()
    {
        return mTableName;
    }

    public synchronized IDDTableOLInfo getOLInfo()
    {
        // only initilize this class if called
        if (null == olInfo)
        {
            // Reached by objects from the no-argument constructor, which have neither OL details
            // nor a repository.
            if (null == myRepository)
            {
                throw new IllegalStateException("Object must have a valid JDESpecDBRepository reference to support"
                        + " lazy initialzation.");
            }

            try
            {
                // Looks up by the stored table name; a JDESpecException leaves olInfo null, so
                // this call returns null and the next call tries the lookup again.
                JDESpecDBRepository.OLRecord rcd = myRepository.getOLRecord(this.mTableName);
                olInfo = new DDTABLImpl.OLInfoImpl(rcd.getDescription(), rcd.getFunctionalCode(), rcd.getSystemCode(),
                        rcd.getColumnPrefix());
            }
            catch (JDESpecException ex)
            {
                StringBuffer msg = new StringBuffer(286);
                msg.append("The table, ");
                msg.append(mTableName);
                msg.append(", does not exist in the F9860 table.  ");
                msg.append("Usually means a table in the package being accessed");
                msg.append(" had been deleted after the package ");
                msg.append("was built.");
                // Logged with the exception and not rethrown, so callers must handle a null
                // result.
                sE1Logger.severe(25, msg.toString(), null, null, ex);
            }
        }
        return olInfo;
    }

    /**
     * A Type to identify the metadata contained in this object
     * 
     * @return JdeSpecType
     */
    public JdeSpecType getSpecType()
    {
        return JdeSpecType.DDTABL;
    }

    /**
     * Return the fully qualified ID to the caller
     * 
     * @return the unique table name of the object
     * @see TypeUtils#getObjectID(IMetaDataObject)
     */
    public String getID()
    {
        return TypeUtils.getObjectID(this);
    }

    public String toString()
    {
        // Concatenating with an empty string yields "null" when no name is set instead of
        // throwing.
        return "" + mTableName;
    }

    /**
     * Marshal this object to JdbXML
     * 
     * @param writer output
     * 
     * @throws SerializationException
     */
    public void marshal(Writer writer) throws SerializationException
    {
        // Uses a new DDTABLDatabaseService, the same service that FACTORY uses to read XML.
        DDTABLDatabaseService svc = new DDTABLDatabaseService();
        svc.marshalToJdbXML(writer, this);
    }

    public void setTableName(NID tableName)
    {
        // Stores the NID's String form without trimming; a null NID throws NullPointerException.
        mTableName = tableName.toString();
    }

    public ITable.SQLTableName getSQLTableName()
    {
        return mSQLTableName;
    }

    public void setSQLTableName(ITable.SQLTableName name)
    {
        mSQLTableName = name;
    }

    /**
     * This class represents OL (Object Librarian) Information
     *  
     */
    private static class OLInfoImpl implements IDDTableOLInfo
    {
        private String mTableDescription;

        private String mFunctionalUseCode;

        private String mSystemCode;

        private String mColumnPrefix;

        /**
         * The fields are set only here and have no setters, so the details never change after
         * construction.
         */
        OLInfoImpl(String tableDescription, String functionalUseCode, String systemCode, String columnPrefix)
        {
            this.mTableDescription = tableDescription;
            this.mFunctionalUseCode = functionalUseCode;
            this.mSystemCode = systemCode;
            this.mColumnPrefix = columnPrefix;
        }

        public String getTableDescription()
        {
            return this.mTableDescription;
        }

        public String getFunctionalUseCode()
        {
            return this.mFunctionalUseCode;
        }

        public String getSystemCode()
        {
            return this.mSystemCode;
        }

        public String getColumnPrefix()
        {
            return this.mColumnPrefix;
        }

        public String toString()
        {
            // Joins the four values with underscores: description "Orders", codes "A" and "01" and
            // prefix "OR" give "Orders_A_01_OR"; a null value prints as "null".
            StringBuffer b = new StringBuffer(40);
            b.append(mTableDescription);
            b.append("_");
            b.append(mFunctionalUseCode);
            b.append("_");
            b.append(mSystemCode);
            b.append("_");
            b.append(mColumnPrefix);
            return b.toString();
        }
    }
}
