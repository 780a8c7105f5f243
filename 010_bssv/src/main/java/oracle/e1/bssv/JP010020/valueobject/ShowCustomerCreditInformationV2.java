package oracle.e1.bssv.JP010020.valueobject;

import java.io.Serializable;
import java.math.BigDecimal;

import oracle.e1.bssv.J0100023.valueobject.InternalGetCustomerCreditInformation;
import oracle.e1.bssv.util.J0100010.valueobject.Entity;
import oracle.e1.bssvfoundation.base.MessageValueObject;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * ShowCustomerCreditInformationV2 is a class that represents information about
 * customer credit hold information
 * 
 *
 */
public class ShowCustomerCreditInformationV2 extends MessageValueObject implements
		Serializable {
	/**
	 * Created up front so that the copying constructor can fill the id fields. getEntity returns
	 * null only after setEntity(null).
	 */
	private Entity entity = new Entity();
	private BigDecimal amountTotalExposure = null;
	/**
	 * Kept as the MathNumeric reference passed in, with no conversion, and a null is stored as is,
	 * unlike the total exposure.
	 */
	private MathNumeric amountCreditLimit = null;
	private Boolean creditHoldExempt = null;
	private String customerNumberGLN = null;
	
	/**
	 * Constructor.
	 */
	public ShowCustomerCreditInformationV2() {
	}

	/*
	 * Constructor.
	 * @param internalVO J0100023.valueobject.InternalGetCustomerCreditInformation
	 *			Internal transaction value object to copy data from
	 */
	public ShowCustomerCreditInformationV2(InternalGetCustomerCreditInformation internalVO ) {
		// A null internalVO throws NullPointerException here, before anything is copied. Apart
		// from the GLN copied last, this matches the first version of the class.
		getEntity().setEntityId(internalVO.getMnCustomerNumber());
		getEntity().setEntityLongId(internalVO.getSzLongAddressNumber());
		getEntity().setEntityTaxId(internalVO.getSzTaxId());
		setAmountCreditLimit(internalVO.getMnAmountCreditLimit());
		setAmountTotalExposure(internalVO.getMnAmountTotalExposure());
		setCreditHoldExempt(internalVO.getCExemptCreditHold());	
		setCustomerNumberGLN(internalVO.getSzCustomerNumberGLN());
	}

	/**
	 * Stores the value as given, null included, whereas the MathNumeric overload skips null and
	 * keeps the earlier value.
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
		// The inherited transformToBoolean converts the String flag. The field is always replaced
		// with its result.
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
		// Reads the same field as isCreditHoldExempt. Bean introspection treats an is-prefixed
		// getter as a property getter only for primitive boolean, so this get form exposes the
		// Boolean.
		return creditHoldExempt;
	}

	/**
	 * Setter for entity.
	 * @param newValue Entity
	 */
	public void setEntity(Entity newValue) 
	{
		entity = newValue;
	}
	
	/**
	 * Getter for entity.
	 * @return Entity The entity object being computed on.
	 */
	public Entity getEntity() 
	{
		return entity;
	}

	/**
	 * Setter for customer number GLN.
	 * @param customerNumberGLN
	 */
	public void setCustomerNumberGLN(String customerNumberGLN)
	{
		// Stored as given with no trimming or checks, and a null clears it.
		this.customerNumberGLN = customerNumberGLN;
	}
	
	/**
	 * Getter for customer number GLN.
	 * @return String
	 */
	public String getCustomerNumberGLN()
	{
		return customerNumberGLN;
	}
}
