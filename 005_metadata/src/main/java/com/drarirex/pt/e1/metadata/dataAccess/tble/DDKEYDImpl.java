/*
 * Holds one DDKEYD row: table name, index identifier, column sequence, column alias and sort
 * order. The static FACTORY rebuilds instances from a Reader through DDKEYDDatabaseService or
 * hands out a DDKEYDBuilderImpl. marshal writes the instance back through a new
 * DDKEYDDatabaseService, so reading and writing both go through that one service class.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;

import java.io.Reader;
import java.io.Writer;

/**
 * Contains all the attributes for the RDB spec DDKEYD.
 */
public class DDKEYDImpl
   implements IDDKEYD, IMetaDataObject, IMarshaler
{
   /**
    * The factory is shared, but each call makes its own service or builder, so nothing is kept
    * between calls.
    */
   public static final ICastorSpecTypeFactory FACTORY =
      new ICastorSpecTypeFactory() {
         public IMetaDataObject createMetadataObject(Reader marshaledRep)
         throws SerializationException
         {
            DDKEYDDatabaseService ddkeydDS =
               new DDKEYDDatabaseService();
            return ddkeydDS.unmarshalFromJdbXML(marshaledRep);
         }

         public Builder createMetadataBuilder()
         {
            return new DDKEYDBuilderImpl();
         }
      };

   /**
    * Each call makes a new service, passes it this whole object and writes to the given Writer.
    * Any SerializationException goes on to the caller.
    */
   public void marshal(Writer writer) throws SerializationException
   {
      DDKEYDDatabaseService service = new DDKEYDDatabaseService();
      service.marshalToJdbXML(writer, this);
   }

   private String mObjectName;
   private long mIndexIdentifier;
   private int mColumnSequence;
   private String mColumnAlias;
   private OrderBy mOrderBy;

   /**
    * Constructor
    */
   public DDKEYDImpl()
   {
   }

   /**
    * Object name and column alias are trimmed, so null for either throws NullPointerException, and
    * " T1 " is stored as "T1". The setters below do not trim.
    */
   public DDKEYDImpl(
      String anObjectName,
      long anIndexIdentifier,
      int aColumnSequence,
      String aColumnAlias,
      OrderBy anOrderBy)
   {
      this.mObjectName = anObjectName.trim();
      this.mIndexIdentifier = anIndexIdentifier;
      this.mColumnSequence = aColumnSequence;
      this.mColumnAlias = aColumnAlias.trim();
      this.mOrderBy = anOrderBy;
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
    * Getter and Setter for the indexIdentifier
    */
   public long getIndexIdentifier()
   {
      return this.mIndexIdentifier;
   }
   public void setIndexIdentifier(UnsignedInt anIndexIdentifier)
   {
      // A null identifier is stored as 0 instead of failing.
      this.mIndexIdentifier = anIndexIdentifier != null ? anIndexIdentifier.toLong() : 0;
   }

   /**
    * Getter and Setter for the column sequence.
    */
   public int getColumnSequence()
   {
      return this.mColumnSequence;
   }
   public void setColumnSequence(int aColumnSequence)
   {
      this.mColumnSequence = aColumnSequence;
   }

   /**
    * Getter and Setter for the aColumnAlias  or data dictionary alias
    */
   public String getColumnAlias()
   {
      return this.mColumnAlias;
   }
   public void setColumnAlias(NID aColumnAlias)
   {
      // Unlike the constructor, this stores the value exactly as toString gives it, with no trim.
      this.mColumnAlias = aColumnAlias.toString();
   }

   /**
    * Getter and setter for the aOrderBy parameter
    */
   public OrderBy getOrderBy()
   {
      return this.mOrderBy;
   }
   public void setOrderBy(OrderBy anOrderBy)
   {
      this.mOrderBy = anOrderBy;
   }

   /**
    * Returns the spec type
    */
   public JdeSpecType getSpecType()
   {
      return JdeSpecType.DDKEYD;
   }

   /**
    * Returns the ID for the spec, this is used to help
    * determine uniqueness.
    */
   public String getID()
   {
      return TypeUtils.getObjectID(this);
   }

   public String toString()
   {
      // Fields are joined by underscores in a fixed order. For example, table T1, index 2,
      // sequence 3 and alias AB give "T1_2_3_AB_" followed by the OrderBy's string form. A null
      // field prints as "null", and the capacity of 50 is only a starting size.
      StringBuffer buf = new StringBuffer(50);

      buf.append(this.mObjectName);
      buf.append("_");
      buf.append(this.mIndexIdentifier);
      buf.append("_");
      buf.append(this.mColumnSequence);
      buf.append("_");
      buf.append(this.mColumnAlias);
      buf.append("_");
      buf.append(this.mOrderBy);

      return buf.toString();
   }
}
