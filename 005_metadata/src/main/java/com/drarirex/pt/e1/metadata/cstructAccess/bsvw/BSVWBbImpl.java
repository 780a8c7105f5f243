package com.drarirex.pt.e1.metadata.cstructAccess.bsvw;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVW;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWOLInfo;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.DBREFBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;

/**
 * This class is a concrete implementation of IBSVW backed by a ByteBuffer
 * holding a BSVW_t structure.
 */
public class BSVWBbImpl extends MDObjBbImpl implements IBSVW {
   // Creates new instances of this class
   public static final IByteBufferSpecTypeFactory myFactory =
        new IByteBufferSpecTypeFactory() {
            // Wraps a buffer that already holds a BSVW structure. All counts are read back from
            // the buffer itself.
            public IMetaDataObject createMetadataObject(ByteBuffer aByteBuf) {
                return new BSVWBbImpl(aByteBuf);
            }

            // The builder copies a source IBSVW into a new buffer taken from theAccess.
            public Builder createMetadataBuilder(ByteBufferAccess theAccess) {
                return new BSVWBuilderBbImpl(theAccess);
            }
        };

   private static final int BSVW_USE_LENGTH = 4;

   // Format ID written into the buffer by initBuffer()
   private static final int ID_BOB_HEADER_B9_SP4 = 1;

   private static final E1Logger sE1Logger = JdeLog.getE1Logger(BSVWBbImpl.class.getName());

   private SpecFieldLVARLEN lVarLen = null;
   private SpecFieldUInt idFormatNum = null;
   private SpecFieldNID szView = null;
   private SpecFieldString szDescription = null;
   private SpecFieldUShort nTableCount = null;
   private SpecFieldUShort nPrimaryKeyColumnCount = null;
   private SpecFieldUShort nColumnCount = null;
   private SpecFieldUShort nJoinCount = null;
   private SpecFieldString szSystemCode = null;
   private SpecFieldString szBusinessViewUse = null;
   private SpecFieldInt idStyle = null;
   private SpecFieldShort nType = null;
   private SpecFieldNID szTable = null;

   private JdeNativeAlignmentMember nativeAlignMember;
   // Collections
   private BSVWColumnBbImpl[] colWrappers = null;
   private BSVWTableBbImpl[] tableWrappers = null;
   private DBREFBbImpl[] keyWrappers = null;
   private BSVWJoinBbImpl[] joinWrappers = null;

   private BSVWGTHeaderBbImpl mGTWrapper;

   /**
    * Builds a new object. The buffer is sized for the given counts, and then the header, the
    * arrays and the GT block are laid out in that order. initBuffer must run last because it reads
    * the wrapper array lengths and the buffer limit.
    */
   public BSVWBbImpl(ByteBufferAccess aBufAccess, int nTables, int nKeys, int nColumns,
                    int nJoins, int nGTs){
      // This call takes tables, columns, keys, joins, GTs, unlike this constructor and
      // setupCollections, which take tables, keys, columns, joins. Match each call to its own
      // parameter order.
      super(calcAndInitByteBuffer(nTables, nColumns, nKeys, nJoins, nGTs, aBufAccess));
      clearBuffer();

      if (sE1Logger.isDebug()) {
          StringBuffer sb = new StringBuffer(286);
          sb.append("new BSVWBbImpl. tables = ").append(nTables).append(" columns = ").append(nColumns);
          sb.append(" keys = ").append(nKeys).append(" joins = ").append(nJoins);
          sb.append(" GTs = ").append(nGTs);
          sE1Logger.debug(25, sb.toString(), null, null, null);
      }

      // The order must match calcNeededBufferSize: header, tables, keys, columns, joins, then the
      // GT header and the GTs.
      setupStructureAttributes();
      setupCollections(nTables, nKeys, nColumns, nJoins);
      mGTWrapper = new BSVWGTHeaderBbImpl(this.getSpecData(), nGTs);
      initBuffer();
   }


    /**
     * The collection counts come from the header fields just read, so setupStructureAttributes
     * must run before setupCollections. The GT wrapper reads its own count.
     */
    public BSVWBbImpl(final ByteBuffer aBytBuf /*The ByteBuffer to create the object from*/) {
        super(aBytBuf);

        setupStructureAttributes();
        setupCollections(nTableCount.getValue(), nPrimaryKeyColumnCount.getValue(), nColumnCount.getValue(),
                nJoinCount.getValue());
        mGTWrapper = new BSVWGTHeaderBbImpl(this.getSpecData());

        if (sE1Logger.isDebug()) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("new existing BSVWBbImpl. tables = ").append(nTableCount.getValue()).append(" columns = ").append(nColumnCount.getValue());
            sb.append(" keys = ").append(nPrimaryKeyColumnCount.getValue()).append(" joins = ").append(nJoinCount.getValue());
            sb.append(" GTs = ").append(mGTWrapper.getNumOfGTs());
            sE1Logger.debug(25, sb.toString(), null, null, null);
        }

    }


   /**************************** HELPER METHODS *******************************/

   /**
    * Calculates how large the ByteBuffer which backs up this BSVW object needs to be.
    * Creates a ByteBuffer of that size utilizing the ByteBufferAccess parameter.
    * @param theByteBufferAccess The ByteBufferAccess used to create a ByteBuffer
    * @return The newly created object which is the size exactly needed to store all
    * members of this BSVW object of the input parameters
    */
   private static ByteBuffer calcAndInitByteBuffer(int tables, int columns, int keys,
              int joins, int gts, ByteBufferAccess theByteBufferAccess)
   {
      int totalSize = calcNeededBufferSize(tables, columns, keys, joins, gts);
      return theByteBufferAccess.getByteBuffer(totalSize);
   }

   /**
    * Creates the IBSVWTable, IDBREF, IBSVWColumn, and IBSVWJoin collections from the underlying
    * ByteBuffer.  The GT collection is set up in the constructors.
    */
   private void setupCollections(int numTables, int numKeys, int numColumns, int numJoins) {
      // Every wrapper is created on the same buffer, one after another. Keep the order tables,
      // keys, columns, joins so it matches the sizes added up in calcNeededBufferSize. A zero
      // count gives an empty array.
      ByteBuffer theBuffer = getSpecData();
      tableWrappers = new BSVWTableBbImpl[numTables];

      for (int ii = 0; ii < numTables; ii++) {
         tableWrappers[ii] = new BSVWTableBbImpl(theBuffer);
      }

      keyWrappers = new DBREFBbImpl[numKeys];
      for (int ii = 0; ii < numKeys; ii++) {
         keyWrappers[ii] = new DBREFBbImpl(theBuffer);
      }

      colWrappers = new BSVWColumnBbImpl[numColumns];
      for (int ii = 0; ii < numColumns; ii++) {
         colWrappers[ii] = new BSVWColumnBbImpl(theBuffer);
      }

      joinWrappers = new BSVWJoinBbImpl[numJoins];
      for (int ii = 0; ii < numJoins; ii++) {
         joinWrappers[ii] = new BSVWJoinBbImpl(theBuffer);
      }
   }


   /**
    * Sets up the objects to refer to areas in the ByteBuffer, and regulates reading and writing
    *  to/from the ByteBuffer.
    */
   protected void setupStructureAttributes() {

      // Fields are created in the order of the C structure, and each one takes the next place in
      // the buffer. Adding, removing or reordering fields changes the layout and the size computed
      // from this class.
      ByteBuffer theBuffer = getSpecData();
      // lVarLen and idFormatNum sit at the beginning of the buffer

      lVarLen = new SpecFieldLVARLEN(theBuffer);
      idFormatNum = new SpecFieldUInt(theBuffer);

      szView = new SpecFieldNID(theBuffer);
      // The lengths 60 and 4 given here pair with the byte sizes returned by getUnknownFieldSize.
      // Change them together.
      szDescription = new SpecFieldString(60, theBuffer);
      nTableCount = new SpecFieldUShort(theBuffer);
      nPrimaryKeyColumnCount = new SpecFieldUShort(theBuffer);
      nColumnCount = new SpecFieldUShort(theBuffer);
      nJoinCount = new SpecFieldUShort(theBuffer);
      szSystemCode = new SpecFieldString(4, theBuffer);
      szBusinessViewUse = new SpecFieldString(BSVW_USE_LENGTH, theBuffer);

      idStyle = new SpecFieldInt(theBuffer);

      nType = new SpecFieldShort(theBuffer);
      szTable = new SpecFieldNID(theBuffer);

      nativeAlignMember = new JdeNativeAlignmentMember(theBuffer);

      this.dumpFieldValues();

   }

   /********************* IBSVW INTERFACE METHODS ***********************/
   public NID getSzView() {
      return szView.getNID();
   }

   public void setSzView(NID aView) {
      szView.setNID(aView);
   }

   public int getIdStyle() {
      return idStyle.getValue();
   }

   /**
    * Always returns an empty BitSet.
    *
    */
   public BitSet getIdStyleBitSet() {
      return new BitSet(32);
   }

   public void setIdStyle(int aIdStyle) {
      idStyle.setValue(aIdStyle);
   }

   /**
    * Does nothing.
    *
    */
   public void setIdStyle(BitSet aIdStyleBitSet) {
   }

   public IBSVW.Types getNType() {
      return IBSVW.Types.getEnumFromNum(nType.getValue());
   }

   public void setNType(IBSVW.Types type) {
      nType.setValue(type.toShort());
   }

   public NID getSzTable() {
      return szTable.getNID();
   }

   public String getSzDescription() {
      return szDescription.toString();
   }

   public String getSzSystemCode() {
      return szSystemCode.toString();
   }

   public String getSzBusinessViewUse() {
      return szBusinessViewUse.toString();
   }

   public void setSzTable(NID aTable) {
      szTable.setNID(aTable);
   }

   public void setSzDescription(String aDescription) {
      szDescription.setString(aDescription);
   }

   public void setSzSystemCode(String aSystemCode) {
      szSystemCode.setString(aSystemCode);
   }

   public void setSzBusinessViewUse(String aBusinessViewUse) {
      szBusinessViewUse.setString(aBusinessViewUse);
   }

   /**
    * Arrays.asList gives a fixed-size view over the wrapper array. Elements can be read or
    * replaced, but add and remove throw UnsupportedOperationException. The same holds for
    * getColumns, getJoins and getKeys.
    */
   public Collection getTables() {
      return Arrays.asList(tableWrappers);
   }

   public Collection getColumns() {
      return Arrays.asList(colWrappers);
   }

   public Collection getJoins() {
      return Arrays.asList(joinWrappers);
   }

   public String[] getGTDataStructures() {
      return mGTWrapper.getGTDataStructures();
   }


   /** {@inheritDoc}
    *
    * Delegates to the GT header wrapper.
    */
   public void addGTDataStructure(NID aDataStructure) {
      mGTWrapper.addGTDataStructure(aDataStructure);
   }


   /** {@inheritDoc}
    *
    * @throws UnsupportedOperationException Always; not supported for c-structure wrappers.
    */
   public void removeGTDataStructure(NID aDataStructure) {
      throw new UnsupportedOperationException("removeGTDataStructure is not supported for c-structure wrappers.");
   }


   public Collection getKeys() {
      return Arrays.asList(keyWrappers);
   }


    /**
     * Calculates how many bytes a ByteBuffer needs to be which represents ALL of the members
     * of this BSVW object.  This accounts for the underlying SpecField usage in each member
     * and sums that needed size with all other members of this object.
     * @param numTables The number of Tables
     * @param numColumns The number of Columns
     * @param numKeys The number of Keys
     * @param numJoins The number of Joins
     * @param numGTs The number of Global Tables
     * @return The size needed to accommodate a BSVW structure with all of the above members.
     */
    private static int calcNeededBufferSize(int numTables, int numColumns, int numKeys,
                                            int numJoins, int numGTs) {
        // Each array call receives the running total, which is where that array begins. Keep these
        // calls in the same order in which the constructors create the wrappers.
        int totalSize = MDObjBbImpl.getNeededBufferSize(BSVWBbImpl.class);

        totalSize += MDObjBbImpl.getNeededBufferSizeForArray(numTables, BSVWTableBbImpl.class, totalSize);
        totalSize += MDObjBbImpl.getNeededBufferSizeForArray(numKeys, DBREFBbImpl.class, totalSize);
        totalSize += MDObjBbImpl.getNeededBufferSizeForArray(numColumns, BSVWColumnBbImpl.class, totalSize);
        totalSize += MDObjBbImpl.getNeededBufferSizeForArray(numJoins, BSVWJoinBbImpl.class, totalSize);

        // The GT header is counted even when numGTs is 0.
        totalSize += MDObjBbImpl.getNeededBufferSize(BSVWGTHeaderBbImpl.class);
        totalSize += MDObjBbImpl.getNeededBufferSizeForArray(numGTs, BSVWGTBbImpl.class, totalSize);

        return totalSize;
    }


    @Override
    public JdeSpecType getSpecType() {
        return JdeSpecType.BUSVIEW;
    }

    public static int[] getComplexTypeFieldAndAlignmentSize(Field fieldToGetSizeOf)
    {
    	return null;
    }

    @Override
    public String getID() {
        return TypeUtils.getObjectID(this);
    }


    /**
     * @param fieldToGetSizeOf The name of the field to get the "unknown field size" of
     * @return The size of the field to return.
     * @throws AssertionError If an assumption is made that is not valid.
     */
    public static int getUnknownFieldSize(Field fieldToGetSizeOf) {
        // Fields are matched by their declared name. Renaming any of these three fields makes
        // getDeclaredField throw, which ends in the AssertionError below.
        try {
            if (fieldToGetSizeOf.equals(BSVWBbImpl.class.getDeclaredField("szDescription"))) {
                // Each size is twice the length given to SpecFieldString, plus 2: 60 gives 122,
                // and 4 gives 10.
                return 122;
            }
            else if (fieldToGetSizeOf.equals(BSVWBbImpl.class.getDeclaredField("szSystemCode"))) {
                return 10;
            }
            else if (fieldToGetSizeOf.equals(BSVWBbImpl.class.getDeclaredField("szBusinessViewUse"))) {
                return 10;
            }
        }
        catch (NoSuchFieldException ex) {
            AssertionError ae = new AssertionError(
               "Could not find known attribute name!  Name of attribute could have changed.");
            sE1Logger.severe(25, null, null, null, ae);
            throw ae;
        }

        // Any other field reaching this point has no known size, so sizing fails here.
        throw new AssertionError(fieldToGetSizeOf.getName() +
           " attribute needs to be supported by getUnknownFieldSize().");
    }

    /**
     * Writes the length, format ID and collection counts into the buffer.
     */
   private void initBuffer(){
      // Stores the whole buffer size, covering the header and all arrays, as the structure length.
      lVarLen.setValue(this.getSpecData().limit());
      idFormatNum.setValue(ID_BOB_HEADER_B9_SP4);

      // The casts keep only the low 16 bits, so each count must fit in 0–65535 for the header to
      // agree with the arrays.
      nColumnCount.setValue((short)colWrappers.length);
      nJoinCount.setValue((short)joinWrappers.length);
      nTableCount.setValue((short)tableWrappers.length);
      nPrimaryKeyColumnCount.setValue((short)keyWrappers.length);
   }


    /**
     * Helper method which implements method defined in MDObjBbImpl.
     */
    protected Object getFieldValue(Field fieldToValCall) throws IllegalAccessException {
        // Field.get checks access against the calling class, so each class reads its own private
        // SpecFields here.
        return fieldToValCall.get(this);
    }


    /**
     * Always returns null.
     */
    public IBSVWOLInfo getOLInfo(UserLoginInfo actor, String aName) {
        return null;
    }


}
