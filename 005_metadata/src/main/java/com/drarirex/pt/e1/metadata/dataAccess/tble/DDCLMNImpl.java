package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.tble.IDDCLMN;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;

import java.io.Reader;
import java.io.Writer;

/**
 * Contains all the attributes for the RDB spec DDCLMN.
 */
public class DDCLMNImpl
   implements IDDCLMN, IMetaDataObject, IMarshaler
{
   /**
    * Reading and building both go through DDCLMNDatabaseService, as marshal does below.
    */
   public static final ICastorSpecTypeFactory FACTORY =
      new ICastorSpecTypeFactory() {
         public IMetaDataObject createMetadataObject(Reader marshaledRep)
         throws SerializationException
         {
            DDCLMNDatabaseService ddclmnDS =
               new DDCLMNDatabaseService();
            return ddclmnDS.unmarshalFromJdbXML(marshaledRep);
         }

         public Builder createMetadataBuilder()
         {
            return new DDCLMNBuilderImpl();
         }
      };

   public void marshal(Writer writer) throws SerializationException
   {
      DDCLMNDatabaseService service = new DDCLMNDatabaseService();
      service.marshalToJdbXML(writer, this);
   }

   private String mObjectName;
   private String mDdObjectName;
   private String mColumnName;
   private int mSequenceNumber;

   /**
    * Constructor
    */
   public DDCLMNImpl()
   {
   }

   /**
    * All three strings are trimmed, so none may be null. The setters below do not trim.
    */
   public DDCLMNImpl(
      String anObjectName,
      String aDdObjectName,
      String aColumnName,
      int aSequenceNumber)
   {
      this.mObjectName = anObjectName.trim();
      this.mDdObjectName = aDdObjectName.trim();
      this.mColumnName = aColumnName.trim();
      this.mSequenceNumber = aSequenceNumber;
   }

   /**
    * Getter and Setter for the objectName or table name
    */
   public String getTableName()
   {
      return this.mObjectName;
   }
   public void setTableName(NID anObjectName)
   {
      this.mObjectName = anObjectName.toString();
   }

   /**
    * Getter and Setter for ddObjectName or data dictionary alias
    */
   public String getColumnAlias()
   {
      return this.mDdObjectName;
   }

   /**
    * Getter and Setter for ddObjectName or data dictionary alias
    */
   public void setColumnAlias(NID aDdObjectName)
   {
      this.mDdObjectName = aDdObjectName.toString();
   }

   /**
    * Getter and Setter for the column name.
    */
   public String getColumnName()
   {
      return this.mColumnName;
   }

   /**
    * Getter and Setter for the column name.
    */
   public void setColumnName(String aColumnName)
   {
      this.mColumnName = aColumnName;
   }

   /**
    * Getter and Setter for the sequence number.
    */
   public int getSequenceNumber()
   {
      return this.mSequenceNumber;
   }

   /**
    * Getter and Setter for the sequence number.
    */
   public void setSequenceNumber(short aSequenceNumber)
   {
      // The short widens into the int field with no loss.
      this.mSequenceNumber = aSequenceNumber;
   }

   /**
    * Returns the spec type
    */
   public JdeSpecType getSpecType()
   {
      return JdeSpecType.DDCLMN;
   }

   /**
    * Returns the ID for the spec, this is used to help
    * determine uniqueness.
    */
   public String getID()
   {
      return TypeUtils.getObjectID(this);
   }

   /**
    * Joins the fields with underscores, e.g. "T1_A1_C1_3". A null field prints as "null".
    */
   public String toString()
   {
      StringBuffer buf = new StringBuffer(40);

      buf.append(this.mObjectName);
      buf.append("_");
      buf.append(this.mDdObjectName);
      buf.append("_");
      buf.append(this.mColumnName);
      buf.append("_");
      buf.append(this.mSequenceNumber);

      return buf.toString();
   }
}
