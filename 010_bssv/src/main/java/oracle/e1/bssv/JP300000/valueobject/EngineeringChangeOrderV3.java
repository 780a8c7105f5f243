package oracle.e1.bssv.JP300000.valueobject;

import java.io.Serializable;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Value object for the V3 request. Nested VO fields are never null: they start as empty instances,
 * and their setters turn null into a new one. The items and partsList arrays stay null until set.
 */
public class EngineeringChangeOrderV3 extends ValueObject implements
		Serializable {

	private String ecoType = null;

	private Integer ecoNumber = null;

	private String ecoDescription = null;

	private String integrationID = null;

	private String branchPlant = null;

	private ECOEntry ecoEntry = new ECOEntry();

	private Type type = new Type();

	private Names names = new Names();

	private Dates dates = new Dates();

	private CategoryCodes categoryCodes = new CategoryCodes();

	private Processing processing = new Processing();

	private ItemV2[] items;

	private PartsListV2[] partsList;

	/**
	 * Setter for a Business Service Scalar Parameter
	 */
	public void setEcoType(String ecoType) {
		this.ecoType = ecoType;
	}

	public String getEcoType() {
		return this.ecoType;
	}

	/**
	 * Setter for a Business Service Scalar Parameter
	 */
	public void setEcoNumber(Integer ecoNumber) {
		this.ecoNumber = ecoNumber;
	}

	public Integer getEcoNumber() {
		return this.ecoNumber;
	}

	/**
	 * Setter for a Business Service Scalar Parameter
	 */
	public void setEcoDescription(String ecoDescription) {
		this.ecoDescription = ecoDescription;
	}

	public String getEcoDescription() {
		return this.ecoDescription;
	}

	/**
	 * Setter for a Business Service Scalar Parameter
	 */
	public void setBranchPlant(String branchPlant) {
		this.branchPlant = branchPlant;
	}

	public String getBranchPlant() {
		return this.branchPlant;
	}

	/**
	 * Setter for a Business Service VO Parameter
	 */
	public void setEcoEntry(ECOEntry ecoEntry) {
		// Null becomes an empty entry, so callers can chain getEcoEntry() without a null check.
		if (ecoEntry != null) {
			this.ecoEntry = ecoEntry;
		} 
		else {
			this.ecoEntry = new ECOEntry();
		}
	}

	public ECOEntry getEcoEntry() {
		return this.ecoEntry;
	}

	/**
	 * Setter for a Business Service VO Parameter
	 */
	public void setType(Type type) {
		if (type != null) {
			this.type = type;
		} else {
			this.type = new Type();
		}
	}

	public Type getType() {
		return this.type;
	}

	/**
	 * Setter for a Business Service VO Parameter
	 */
	public void setNames(Names names) {
		if (names != null) {
			this.names = names;
		} else {
			this.names = new Names();
		}
	}

	public Names getNames() {
		return this.names;
	}

	/**
	 * Setter for a Business Service VO Parameter
	 */
	public void setDates(Dates dates) {
		if (dates != null) {
			this.dates = dates;
		} else {
			this.dates = new Dates();
		}
	}

	public Dates getDates() {
		return this.dates;
	}

	/**
	 * Setter for a Business Service VO Parameter
	 */
	public void setCategoryCodes(CategoryCodes categoryCodes) {
		if (categoryCodes != null) {
			this.categoryCodes = categoryCodes;
		} else {
			this.categoryCodes = new CategoryCodes();
		}
	}

	public CategoryCodes getCategoryCodes() {
		return this.categoryCodes;
	}

	/**
	 * Setter for a Business Service VO Parameter
	 */
	public void setProcessing(Processing processing) {
		if (processing != null) {
			this.processing = processing;
		} else {
			this.processing = new Processing();
		}
	}

	public Processing getProcessing() {
		return this.processing;
	}

	/**
	 * Setters and getters for a Business Service VO Array Parameter
	 */
	public void setItems(ItemV2[] items) {
		// A null argument is ignored and the previous array is kept, so this setter can never
		// clear items back to null.
		if (items != null) {
			this.items = items;
		}
	}

	/**
	 * Does nothing if the array is unset or i is at least its length. A negative i still throws
	 * ArrayIndexOutOfBoundsException, since length > -1 is true.
	 */
	public void setItems(int i, ItemV2 item) {
		if (items != null) {
			if (items.length > i) {
				items[i] = item;
			}
		}
	}

	public ItemV2[] getItems() {
		return this.items;
	}

	/**
	 * No guard here, unlike the indexed setter. It throws NullPointerException if items was never
	 * set and ArrayIndexOutOfBoundsException if i is out of range.
	 */
	public ItemV2 getItems(int i) {
		return this.items[i];
	}

	/**
	 * Setters and getters for a Business Service VO Array Parameter
	 */
	public void setPartsList(PartsListV2[] partsList) {
		if (partsList != null) {
			this.partsList = partsList;
		}
	}

	/**
	 * The parameter shadows the field, so this. is required on every field access here.
	 */
	public void setPartsList(int i, PartsListV2 partsList) {
		if (this.partsList != null) {
			if (this.partsList.length > i) {
				this.partsList[i] = partsList;
			}
		}
	}

	public PartsListV2[] getPartsList() {
		return this.partsList;
	}

	/**
	 * Throws on an unset array or a bad index, the same as getItems(int).
	 */
	public PartsListV2 getPartsList(int i) {
		return this.partsList[i];
	}
	
	/**
	 * Setter for a Business Service Scalar Parameter
	 */
	public void setIntegrationID(String integrationID) {

		this.integrationID = integrationID;
	}

	public String getIntegrationID() {
		return this.integrationID;
	}
}
