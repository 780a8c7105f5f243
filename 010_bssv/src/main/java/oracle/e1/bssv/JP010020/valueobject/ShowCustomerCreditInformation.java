package oracle.e1.bssv.JP010020.valueobject;

import java.io.Serializable;
import java.math.BigDecimal;

import oracle.e1.bssv.J0100023.valueobject.InternalGetCustomerCreditInformation;
import oracle.e1.bssv.util.J0100010.valueobject.Entity;
import oracle.e1.bssvfoundation.base.MessageValueObject;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * ShowCustomerCreditInformation is a class that represents information about
 * customer credit hold information
 * 
 *
 */
public class ShowCustomerCreditInformation extends MessageValueObject implements
		Serializable {
	/**
	 * Created up front so that getEntity does not return null unless setEntity(null) is called.
	 * The copying constructor relies on this to fill the id fields.
	 */
	private Entity entity = new Entity();
	private BigDecimal amountTotalExposure = null;
	/**
	 * Unlike the total exposure, the credit limit keeps the MathNumeric reference passed in, with
	 * no conversion, and a null is stored as is.
	 */
	private MathNumeric amountCreditLimit = null;
	private Boolean creditHoldExempt = null;
	
	/**
	 * Constructor.
	 */
	public ShowCustomerCreditInformation() {
	}

	/*
	 * Constructor.
	 * @param internalVO J0100023.valueobject.InternalGetCustomerCreditInformation
	 *			Internal transaction value object to copy data from
	 */
	public ShowCustomerCreditInformation(InternalGetCustomerCreditInformation internalVO ) {
		// A null internalVO throws NullPointerException here, before any field is copied.
		getEntity().setEntityId(internalVO.getMnCustomerNumber());
		getEntity().setEntityLongId(internalVO.getSzLongAddressNumber());
		getEntity().setEntityTaxId(internalVO.getSzTaxId());
		setAmountCreditLimit(internalVO.getMnAmountCreditLimit());
		setAmountTotalExposure(internalVO.getMnAmountTotalExposure());
		setCreditHoldExempt(internalVO.getCExemptCreditHold());		
	}

	/**
	 * Stores the value as given, null included, whereas the MathNumeric overload skips null.
	 */
	public void setAmountTotalExposure(BigDecimal amountTotalExposure) {
		this.amountTotalExposure = amountTotalExposure;
	}
	
    /**
     * Setter for AmountTotalExposure
     * @param amountTotalExposure	total exposure for customer
     */
    public void setAmountTotalExposure(MathNumeric amountTotalExposure) 
    {
    	if(amountTotalExposure != null)
    		this.amountTotalExposure = amountTotalExposure.asBigDecimal();
    }
    
    /**
	 * Getter for AmountTotalExposure
	 * @return	BigDecimal amountTotalExposure		total exposure for customer
	 */
	public BigDecimal getAmountTotalExposure() {
		return amountTotalExposure;
	}
	
	/**
	 * Setter for AmountCreditLimit
	 * @param amountCreditLimit	credit limit for customer
	 */
	public void setAmountCreditLimit(MathNumeric amountCreditLimit) {
		this.amountCreditLimit = amountCreditLimit;
	}
		
	/**
	 * Getter for AmountCreditLimit
	 * @return	MathNumeric amountCreditLimit	credit limit for customer
	 */
	public MathNumeric getAmountCreditLimit() {
		return amountCreditLimit;
	}

	/**
	 * Setter for CreditHoldExempt
	 * @param creditHoldExempt	credit on hold
	 */
	public void setCreditHoldExempt(Boolean creditHoldExempt) {
		this.creditHoldExempt = creditHoldExempt;
	}
	
	/**
	 * Setter for CreditHoldExempt
	 * @param creditHoldExempt	credit on hold
	 */
	public void setCreditHoldExempt(String creditHoldExempt) {
		// The inherited transformToBoolean turns the String flag into a Boolean. This overload
		// always replaces the field with whatever that returns.
		this.creditHoldExempt = transformToBoolean(creditHoldExempt);
	}

	/**
	 * Getter for CreditHoldExempt
	 * @return	Boolean is credit on hold exempt		Indicates credit on hold customer&squot;s data
	 */
	public Boolean isCreditHoldExempt() {
		return creditHoldExempt;
	}

	/**
	 * Getter for CreditHoldExempt
	 * @return	Boolean creditHoldExempt		Indicates credit on hold customer&squot;s data
	 */
	public Boolean getCreditHoldExempt() {
		// Reads the same field as isCreditHoldExempt. Bean introspection accepts an is-prefixed
		// getter only for primitive boolean, so this get form is what exposes the Boolean
		// property.
		return creditHoldExempt;
	}

	/**
	 * Setter for entity.
	 * @param newValue Entity
	 */
	public void setEntity(Entity newValue) {
		entity = newValue;
	}
	
	/**
	 * Getter for entity.
	 * @return Entity The entity object being computed on.
	 */
	public Entity getEntity() {
		return entity;
	}

}
