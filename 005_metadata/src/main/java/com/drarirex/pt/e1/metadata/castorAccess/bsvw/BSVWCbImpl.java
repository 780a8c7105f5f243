/*
 * Wraps a Castor-generated BSVW element as business view metadata, so reads and writes go straight
 * to that element. marshal writes the element out as an XML document, and the Reader constructor
 * fills it by unmarshalling. Tables, columns, joins and keys are exposed as lazily created
 * AggregateCollections, each pairing a wrapper list with the element's own reference list;
 * unmarshal refills them by wrapping each generated child. Setters for defaulted numbers delete
 * the attribute when given the default, and string setters store one space for null or empty
 * input. A static map caches online info per view name across all instances.
 */
package com.drarirex.pt.e1.metadata.castorAccess.bsvw;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVW;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWOLInfo;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.DbAccessFactory;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.BSVW;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Column;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_ColumnCollection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Join;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_JoinCollection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Table;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_TableCollection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DbrefCollection;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.exolab.castor.xml.Marshaller;

/**
 * Business View Metadata implementation based on Castor Library.
 */
public class BSVWCbImpl implements IBSVW, ICastorWrapper, IMarshaler {

	/**
	 * Lets generic code obtain either a view parsed from a Reader or an empty builder through one
	 * factory object.
	 */
	public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory() {
		public IMetaDataObject createMetadataObject(Reader source)
				throws SerializationException {
			return new BSVWCbImpl(source);
		}

		public Builder createMetadataBuilder() {
			return new BSVWBuilderCbImpl();
		}
	};

	/**
	 * Shared by every instance and keyed by the view name string. It is synchronized because any
	 * instance's getOLInfo may read or write it; this class only ever puts into it.
	 */
	private static Map olInfoMap = Collections.synchronizedMap(new HashMap());

	private static final E1Logger sE1Logger = JdeLog
			.getE1Logger(BSVWCbImpl.class.getName());

	private static final int default_idStyle;
	private static final short default_Type;

	static {
		// Defaults come from a freshly constructed generated element, so setIdStyle and setNType
		// compare against whatever that class initialises.
		BSVW defaultBSVW = new BSVW();

		default_idStyle = defaultBSVW.getIdStyle();
		default_Type = defaultBSVW.getNType();
	}

	private BSVW theView;

	/**
	 * Each aggregate stays null until its getter first runs, and marshal resets an empty one to
	 * null.
	 */
	private AggregateCollection aggregateJoins;

	private AggregateCollection aggregateColumns;

	private AggregateCollection aggregateTables;

	private AggregateCollection aggregateDbrefs;

	public BSVWCbImpl() {
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "new BSVWCbImpl", null, null, null);
		// The collections are not created here; the first getter call attaches them.
		theView = new BSVW();
	}

	/**
	 * The parsed element replaces theView entirely, and a parse failure leaves the constructor
	 * with SerializationException.
	 */
	public BSVWCbImpl(Reader source) throws SerializationException {
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "new BSVWCbImpl( Reader )", null,
					null, null);
		// unmarshal from supplied source of data
		this.unmarshal(source);
	}

	// / Output objects to Castor format
	public void marshal(Writer target) throws SerializationException {
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "begin marshal", null, null, null);
		// An empty collection is detached before marshalling, so a view with zero columns emits no
		// empty column collection. The aggregate is reset too, so a later getColumns call builds
		// and attaches a fresh empty one.
		if ((null != aggregateColumns) && (0 == aggregateColumns.size())) {
			if (sE1Logger.isDebug())
				sE1Logger.debug(25,
						"columns collection is empty, deleting for marshal",
						null, null, null);
			theView.setBob_ColumnCollection(null);
			aggregateColumns = null;
		}
		if ((null != aggregateJoins) && (0 == aggregateJoins.size())) {
			if (sE1Logger.isDebug())
				sE1Logger.debug(25,
						"joins collection is empty, deleting for marshal",
						null, null, null);
			theView.setBob_JoinCollection(null);
			aggregateJoins = null;
		}
		if ((null != aggregateDbrefs) && (0 == aggregateDbrefs.size())) {
			if (sE1Logger.isDebug())
				sE1Logger.debug(25,
						"Dbrefs collection is empty, deleting for marshal",
						null, null, null);
			theView.setDbrefCollection(null);
			aggregateDbrefs = null;
		}
		if ((null != aggregateTables) && (0 == aggregateTables.size())) {
			if (sE1Logger.isDebug())
				sE1Logger.debug(25,
						"tables collection is empty, deleting for marshal",
						null, null, null);
			theView.setBob_TableCollection(null);
			aggregateTables = null;
		}
		// Writes a full document with the et prefix bound to the metadata types namespace.
		Marshaller marshaller = MarshallingUtility.getMarshaller(target);
		marshaller.setMarshalAsDocument(true);
		marshaller.setNamespaceMapping("et",
				"http://drarirex.com/e1/metadata/v1.0/erptypes");
		MarshallingUtility.marshalObject(theView, marshaller);
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "end marshal", null, null, null);

	}

	// / Overwrites object's values with Castor String
	private void unmarshal(Reader source) throws SerializationException {
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "begin unmarshal", null, null, null);
		// The aggregates are still null here, and wrappers are only made for collections present
		// in the parsed data.
		theView = (BSVW) MarshallingUtility.unmarshalObject(source, BSVW.class);

		// need to populate the wrapper objects from the castor objects
		if (null != theView.getBob_JoinCollection()) {
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(25,
						"populating Joins in wrapper classes", null, null, null);
			}
			// The iterator is taken from the parsed join list first, because the first getJoins
			// call in the loop attaches a new empty join collection to theView. The parsed joins
			// then reach the view only through the add on the aggregate.
			Iterator castorJoins = theView.getBob_JoinCollection()
					.getBob_JoinAsReference().iterator();
			while (castorJoins.hasNext()) {
				BSVWJoinCbImpl tempJoin = new BSVWJoinCbImpl(
						(Bob_Join) castorJoins.next());
				this.getJoins().add(tempJoin);
			}
		}
		if (null != theView.getBob_ColumnCollection()) {
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(25,
						"populating Columns in wrapper classes", null, null,
						null);
			}
			// Same pattern for columns: iterate the parsed list while getColumns swaps in the new
			// collection.
			Iterator castorColumns = theView.getBob_ColumnCollection()
					.getBob_ColumnAsReference().iterator();
			while (castorColumns.hasNext()) {
				BSVWColumnCbImpl tempCol = new BSVWColumnCbImpl(
						(Bob_Column) castorColumns.next());
				this.getColumns().add(tempCol);
			}
		}
		if (null != theView.getBob_TableCollection()) {
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(25,
						"populating Tables in wrapper classes", null, null,
						null);
			}
			// Same pattern for tables.
			Iterator castorTables = theView.getBob_TableCollection()
					.getBob_TableAsReference().iterator();
			while (castorTables.hasNext()) {
				BSVWTableCbImpl tempTab = new BSVWTableCbImpl(
						(Bob_Table) castorTables.next());
				this.getTables().add(tempTab);
			}
		}
		if (null != theView.getDbrefCollection()) {
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(25,
						"populating Dbrefs in wrapper classes", null, null,
						null);
			}
			// Keys come from the Dbref collection and are wrapped in DbrefCbImpl.
			Iterator castorDbrefs = theView.getDbrefCollection()
					.getDbrefAsReference().iterator();
			while (castorDbrefs.hasNext()) {
				DbrefCbImpl tempDbref = new DbrefCbImpl(
						(Dbref) castorDbrefs.next());
				this.getKeys().add(tempDbref);
			}
		}
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "end unmarshal", null, null, null);
	}

	public String toString() {
		// Builds the text by reflection under the label IBSVW.
		return ReflectionBasedToStringHelper.toString("IBSVW", this);
	}

	// ///////////////////////////////////////////////////////////////////////////
	// ICastorWrapper interface implementations

	public Object getCastorObject() {
		return theView;

	}

	// ///////////////////////////////////////////////////////////////////////////
	// BSVW attributes

	public NID getSzView() {
		return NID.createNIDNoThrow(theView.getSzView());
	}

	public void setSzView(NID szView) {
		theView.setSzView(szView.toString());
	}

	public int getIdStyle() {
		return theView.getIdStyle();
	}

	public BitSet getIdStyleBitSet() {
		return new BitSet(32); // sizeof int
	}

	public void setIdStyle(int idStyle) {
		// Compares against the default captured in the static block. For example, passing that
		// default after an earlier non-default value deletes the stored attribute instead of
		// overwriting it.
		if (default_idStyle != idStyle) {
			theView.setIdStyle(idStyle);
		} else { // prevent writing the element
			theView.deleteIdStyle();
		}
	}

	public void setIdStyle(BitSet idStyles) {
		// the bit-set form is ignored
	}

	public Types getNType() {
		return Types.getEnumFromNum(theView.getNType());
	}

	public void setNType(Types nType) {
		// The enum is compared by its short code, the same form the generated element stores.
		if (default_Type != nType.toShort()) {
			theView.setNType(nType.toShort());
		} else { // prevent writing the element
			theView.deleteNType();
		}
	}

	// ///////////////////////////////////////////////////////////////////////////
	// BSVW-specific methods

	public NID getSzTable() {
		// Returns null when no table name is set, unlike getSzView, which always hands the raw
		// value to NID.
		if (null != theView.getSzTable()) {
			return NID.createNIDNoThrow(theView.getSzTable());
		}

		return null;
	}

	public String getSzDescription() {
		return theView.getSzDescription();
	}

	public String getSzSystemCode() {
		return theView.getSzSystemCode();
	}

	public String getSzBusinessViewUse() {
		return theView.getSzBusinessViewUse();
	}

	public void setSzTable(NID nid) {
		// A null NID clears the table name instead of failing on toString.
		if (null != nid) {
			theView.setSzTable(nid.toString());
		} else {
			theView.setSzTable(null);
		}
	}

	public void setSzDescription(String szDescription) {
		// Blank input becomes a single space; for example, setSzDescription("") and
		// setSzDescription(null) both store " ". The system code and view use setters below follow
		// the same rule.
		if ((null != szDescription) && (szDescription.length() > 0)) {
			theView.setSzDescription(szDescription);
		} else {
			theView.setSzDescription(" ");
		}
	}

	public void setSzSystemCode(String szSystemCode) {
		if ((null != szSystemCode) && (szSystemCode.length() > 0)) {
			theView.setSzSystemCode(szSystemCode);
		} else {
			theView.setSzSystemCode(" ");
		}
	}

	public void setSzBusinessViewUse(String szBusinessViewUse) {
		if ((null != szBusinessViewUse) && (szBusinessViewUse.length() > 0)) {
			theView.setSzBusinessViewUse(szBusinessViewUse);
		} else {
			theView.setSzBusinessViewUse(" ");
		}

	}

	// ///////////////////////////////////////////////////////////////////////
	// Collections (Joins, Columns, Tables, Keys)

	public Collection getTables() {
		// The first call attaches a new empty generated collection to theView, replacing whatever
		// table collection it held. It then builds the aggregate over that collection's reference
		// list, and later calls reuse the aggregate.
		if (null == aggregateTables) { // auto-materialize (create memento)
			Bob_TableCollection castorTablesCollection = new Bob_TableCollection();

			// set memento collection into parent semantic-value object
			theView.setBob_TableCollection(castorTablesCollection);

			// reference to wrapper list
			List wrapperList = new ArrayList();

			// create aggregate collection:
			// - must do this only after above parent and list have been
			// "setup". It needs
			// references to the memento collection and to the underlying wrapper
			// list.
			aggregateTables = new AggregateCollection(BSVWTableCbImpl.class,
					wrapperList, castorTablesCollection
							.getBob_TableAsReference());
		}
		// The size is only read for logging; the debug check keeps the string building off the
		// normal path.
		if (sE1Logger.isDebug()) {
			StringBuffer sb = new StringBuffer(286);
			sb.append("returning").append(aggregateTables.size()).append(
					"Tables in getTables collection");
			sE1Logger.debug(25, sb.toString(), null, null, null);
		}
		return aggregateTables;
	}

	public Collection getColumns() {
		if (sE1Logger.isDebug()) {
			sE1Logger
					.debug(25, "entering getColumns", null, null,
							null);
		}
		// Same lazy creation as getTables, over the column collection.
		if (null == aggregateColumns) { // auto-materialize (create memento)
			Bob_ColumnCollection castorColumnsCollection = new Bob_ColumnCollection();

			// set memento collection into parent semantic-value object
			theView.setBob_ColumnCollection(castorColumnsCollection);

			// reference to wrapper list
			List wrapperList = new ArrayList();

			// create aggregate collection:
			// - must do this only after above parent and list have been
			// "setup". It needs
			// references to the memento collection and to the underlying wrapper
			// list.
			aggregateColumns = new AggregateCollection(
					BSVWColumnCbImpl.class, wrapperList, castorColumnsCollection
							.getBob_ColumnAsReference());
		}
		if (sE1Logger.isDebug()) {
			StringBuffer sb = new StringBuffer(286);
			sb.append("returning").append(aggregateColumns.size()).append(
					"Columns in getColumns collection");
			sE1Logger.debug(25, sb.toString(), null, null, null);
		}
		return aggregateColumns;
	}

	public Collection getJoins() {
		if (sE1Logger.isDebug()) {
			sE1Logger
					.debug(25, "entering getJoins", null, null, null);
		}
		// Same lazy creation, over the join collection.
		if (null == aggregateJoins) { // auto-materialize (create memento)
			Bob_JoinCollection castorJoinsCollection = new Bob_JoinCollection();

			// set memento collection into parent semantic-value object
			theView.setBob_JoinCollection(castorJoinsCollection);

			// reference to wrapper list
			List wrapperList = new ArrayList();

			// create aggregate collection:
			// - must do this only after above parent and list have been
			// "setup". It needs
			// references to the memento collection and to the underlying wrapper
			// list.
			aggregateJoins = new AggregateCollection(BSVWJoinCbImpl.class,
					wrapperList, castorJoinsCollection.getBob_JoinAsReference());
		}
		if (sE1Logger.isDebug()) {
			StringBuffer sb = new StringBuffer(286);
			sb.append("returning").append(aggregateJoins.size()).append(
					"Joins in getJoins collection");
			sE1Logger.debug(25, sb.toString(), null, null, null);
		}
		return aggregateJoins;
	}

	public Collection getKeys() {
		if (sE1Logger.isDebug()) {
			sE1Logger
					.debug(25, "entering getKeys", null, null, null);
		}
		// Keys are kept in the generated Dbref collection and wrapped as DbrefCbImpl.
		if (null == aggregateDbrefs) { // auto-materialize (create memento)
			DbrefCollection castorDbrefsCollection = new DbrefCollection();

			// set memento collection into parent semantic-value object
			theView.setDbrefCollection(castorDbrefsCollection);

			// reference to wrapper list
			List wrapperList = new ArrayList();

			// create aggregate collection:
			// - must do this only after above parent and list have been
			// "setup". It needs
			// references to the memento collection and to the underlying wrapper
			// list.
			aggregateDbrefs = new AggregateCollection(DbrefCbImpl.class,
					wrapperList, castorDbrefsCollection.getDbrefAsReference());
		}
		if (sE1Logger.isDebug()) {
			StringBuffer sb = new StringBuffer(286);
			sb.append("returning").append(aggregateDbrefs.size()).append(
					"Dbrefs in getKeys collection");
			sE1Logger.debug(25, sb.toString(), null, null, null);
		}
		return aggregateDbrefs;
	}

	public String[] getGTDataStructures() {
		// Returns the generated element's array of data structure names as given.
		return theView.getGT();
	}

	public void addGTDataStructure(NID szDataStructure) {
		// A null name is rejected before the list is touched. Add and remove both use the NID's
		// string form, so removal matches entries by that text.
		if (null == szDataStructure) {
			throw new IllegalArgumentException("getDataStructure is null");
		}

		theView.addGT(szDataStructure.toString());
	}

	public void removeGTDataStructure(NID szDataStructure) {
		if (null == szDataStructure) {
			throw new IllegalArgumentException("getDataStructure is null");
		}

		theView.removeGT(szDataStructure.toString());
	}
	// ///////////////////////////////////////////////////////////////////////
	// IMetadataObject interface implementation

	public JdeSpecType getSpecType() {
		return JdeSpecType.BUSVIEW;
	}

	public String getID() {
		return TypeUtils.getObjectID(this);
	}

	public IBSVWOLInfo getOLInfo(UserLoginInfo InstanceUserInfo,
			String szUpdateSystemCode) {

		// A cache hit returns the stored value even when it is null, so a view whose earlier
		// lookup gave nothing usable is not queried again.
		if (olInfoMap.containsKey(this.getSzView().toString()))
			return (IBSVWOLInfo) olInfoMap.get(this.getSzView().toString());

		IBSVWOLInfo olInfo = DbAccessFactory.createBSVWOLInfo(this.getSzView()
				.toString(), InstanceUserInfo, szUpdateSystemCode);
		// A result missing any of view use, description or system code is turned into null before
		// it is cached.
		if (null != olInfo
				&& (null == olInfo.getSzBusinessViewUse()
						|| null == olInfo.getSzDescription() || null == olInfo
						.getSzSystemCode()))
			olInfo = null;

		// The key is the view name string, so every instance with the same name shares one cached
		// result, whichever user info came first.
		olInfoMap.put(this.getSzView().toString(), olInfo);

		return olInfo;
	}
}
