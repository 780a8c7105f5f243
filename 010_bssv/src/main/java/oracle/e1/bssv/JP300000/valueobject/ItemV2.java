package oracle.e1.bssv.JP300000.valueobject;

import java.io.Serializable;

import oracle.e1.bssv.util.J4100010.valueobject.ItemGroupSupplier;
import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Value object for one item in an ECO request. Nested VOs are never null, but itemBranches stays
 * null until an array is set.
 */
public class ItemV2 extends ValueObject implements
		Serializable {



	private String description1 =null;

	private String description2 =null;

	private String glClassCode =null;

	/**
	 * Boxed Integer, so an unset shelf life stays null instead of being read as 0 days.
	 */
	private Integer daysShelfLife =null;

	private String lotProcessCode =null;

	private String lotStatusCode =null;

	private String stockingTypeCode =null;

	private String searchText =null;

	private String lineTypeCode =null;
	
	private String serialNumberFlag =null;

	/**
	 * Created eagerly so getItem() never returns null, even when the request omits the item.
	 */
	private ItemGroupSupplier item = new ItemGroupSupplier();

	private Processing processing = new Processing();

	private ItemDimensions itemDimensions = new ItemDimensions();

	private ItemBranch[] itemBranches;

	

	/**
	 * Setter for a Business Service Scalar Parameter
	 */
	
	public void setDescription1(String description1) {
		this.description1 = description1;
	}


	public String getDescription1() {
		return this.description1;
	}



	/**
	 * Setter for a Business Service Scalar Parameter
	 */
	

	public void setDescription2(String description2) {
		this.description2 = description2;
	}

	
	public String getDescription2() {
		return this.description2;
	}



	/**
	 * Setter for a Business Service Scalar Parameter
	 */
	public void setGlClassCode(String glClassCode) {
		this.glClassCode = glClassCode;
	}


	public String getGlClassCode() {
		return this.glClassCode;
	}

	/**
	 * Setter for a Business Service Scalar Parameter
	 */
	
	public void setDaysShelfLife(Integer daysShelfLife) {
		this.daysShelfLife = daysShelfLife;
	}


	public Integer getDaysShelfLife() {
		return this.daysShelfLife;
	}


	/**
	 * Setter for a Business Service Scalar Parameter
	 */
	
	
	public void setLotProcessCode(String lotProcessCode) {
		this.lotProcessCode = lotProcessCode;
	}


	public String getLotProcessCode() {
		return this.lotProcessCode;
	}




	/**
	 * Setter for a Business Service Scalar Parameter
	 */
	
	
	public void setLotStatusCode(String lotStatusCode) {
		this.lotStatusCode = lotStatusCode;
	}


	public String getLotStatusCode() {
		return this.lotStatusCode;
	}




	/**
	 * Setter for a Business Service Scalar Parameter
	 */
	

	public void setStockingTypeCode(String stockingTypeCode) {
		this.stockingTypeCode = stockingTypeCode;
	}


	public String getStockingTypeCode() {
		return this.stockingTypeCode;
	}



	/**
	 * Setter for a Business Service Scalar Parameter
	 */
	

	public void setLineTypeCode(String lineTypeCode) {
		this.lineTypeCode = lineTypeCode;
	}


	public String getLineTypeCode() {
		return this.lineTypeCode;
	}

	
	
	/**
	 * Setter for a Business Service Scalar Parameter
	 */
	

	public void setSerialNumberFlag(String serialNumberFlag) {
		this.serialNumberFlag = serialNumberFlag;
	}


	public String getSerialNumberFlag() {
		return this.serialNumberFlag;
	}


	/**
	 * Setter for a Business Service Scalar Parameter
	 */
	
	public void setSearchText(String searchText) {
		this.searchText = searchText;
	}


	public String getSearchText() {
		return this.searchText;
	}

	

	/**
	 * Setter for a Business Service VO Parameter
	 */
	public void setItem(ItemGroupSupplier item) {
		// Null becomes a fresh empty ItemGroupSupplier, keeping the never-null rule for this
		// field.
		if (item!= null) {
			this.item = item;
		}
		else {
			this.item = new ItemGroupSupplier();
		}
	}
	
	
	public ItemGroupSupplier getItem() {
		return this.item;
	}

	/**
	 * Setter for a Business Service VO Parameter
	 */
	public void setProcessing(Processing processing) {
		if (processing!= null) {
			this.processing = processing;
		}
		else {
			this.processing = new Processing();
		}
	}

	public Processing getProcessing() {
		return this.processing;
	}
	
	/**
	 * Setter for a Business Service VO Parameter
	 */
	public void setItemDimensions(ItemDimensions itemDimensions) {
		if (itemDimensions!= null) {
			this.itemDimensions = itemDimensions;
		}
		else {
			this.itemDimensions = new ItemDimensions();
		}
	}

	public ItemDimensions getItemDimensions() {
		return this.itemDimensions;
	}
	/**
	 * Setters and getters for a Business Service VO Array Parameter 
	 */
	public void setItemBranches(ItemBranch[] ItemBranches) {
		// A null argument leaves the current array untouched, so itemBranches cannot be reset to
		// null through this setter.
		if (ItemBranches != null) {
			this.itemBranches = ItemBranches;
		}
	}

	/**
	 * The parameter is named the same as the ItemBranch type. Only the value is assigned. It is a
	 * silent no-op when the array is unset or i is at least its length, and a negative i throws.
	 */
	public void setItemBranches(int i, ItemBranch ItemBranch) {
		if (itemBranches != null) {
			if (itemBranches.length > i) {
				itemBranches[i] = ItemBranch;
			}
		}
	}

	public ItemBranch[] getItemBranches() {
		return this.itemBranches;
	}

	/**
	 * Throws NullPointerException before an array is set and ArrayIndexOutOfBoundsException for an
	 * index outside 0..length-1.
	 */
	public ItemBranch getItemBranches(int i) {
		return this.itemBranches[i];
	}
}
