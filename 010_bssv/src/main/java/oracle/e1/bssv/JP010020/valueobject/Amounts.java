package oracle.e1.bssv.JP010020.valueobject;

import java.math.BigDecimal;

import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * A value object to hold amount information.
 *
 */
public class Amounts extends ValueObject
{
	/**
	 * Every field starts null, meaning not supplied. Each amount has two setters: the BigDecimal
	 * one stores its argument as given, null included, and the MathNumeric one skips null, so the
	 * previous value stays.
	 */
	private BigDecimal amountDue = null;
	private BigDecimal amountFinanceChargesPrior = null;
	private BigDecimal amountFinanceChargesYTD = null;
	/**
	 * The credit limit alone is held as a whole number in a Long, so any fractional part of a
	 * source amount is not kept.
	 */
	private Long amountCreditLimit = null;
	private BigDecimal amountInvoicePrior = null;
	private BigDecimal amountInvoiceCurrent = null;
	private BigDecimal amountHighBalance = null;
	private BigDecimal amountAppliedLast = null;
	private BigDecimal amountAddressBook1 = null;
	private BigDecimal amountAddressBook2 = null;
	private BigDecimal amountOpen = null;
	
	/**
	 * Constructor
	 */
	public Amounts()
	{
		//nothing to do
	}
	
	/**
	 * Setter for Due
	 * @param	amountDue	total amount due to the company for the indicated entity
	 */
	public void setAmountDue(BigDecimal amountDue)
	{
		// A bare null literal passed to setAmountDue does not compile, because both the BigDecimal
		// and the MathNumeric overload accept it. Cast the null to choose one. The same holds for
		// every paired setter in this class.
		this.amountDue = amountDue;
	}
	
	/**
	 * Setter for Due
	 * @param	amountDue	total amount due to the company for the indicated entity
	 */
	public void setAmountDue(MathNumeric amountDue)
	{
		// A null MathNumeric leaves the field as it was rather than clearing it. To reset the
		// field, pass a null BigDecimal to the other overload.
		if(amountDue != null)
			this.amountDue = amountDue.bigDecimalValue();
	}
	
	/**
	 * Getter for Due
	 * @return	BigDecimal	total amount due to the company for the indicated entity
	 */
	public BigDecimal getAmountDue()
	{
		return amountDue;
	}
	
	/**
	 * Setter for FinanceCharges Prior
	 * @param	amountFinanceChargesPrior	the previous year's total finance charges for the indicated entity
	 */
	public void setAmountFinanceChargesPrior(BigDecimal amountFinanceChargesPrior)
	{
		this.amountFinanceChargesPrior = amountFinanceChargesPrior;
	}
	
	/**
	 * Setter for FinanceCharges Prior
	 * @param	amountFinanceChargesPrior	the previous year's total finance charges for the indicated entity
	 */
	public void setAmountFinanceChargesPrior(MathNumeric amountFinanceChargesPrior)
	{
		if(amountFinanceChargesPrior != null)
			this.amountFinanceChargesPrior = amountFinanceChargesPrior.bigDecimalValue();
	}
	
	/**
	 * Getter for FinanceCharges Prior
	 * @return	BigDecimal	the previous year's total finance charges for the indicated entity
	 */
	public BigDecimal getAmountFinanceChargesPrior()
	{
		return amountFinanceChargesPrior;
	}
	
	/**
	 * Setter for FinanceCharges YTD
	 * @param	amountFinanceChargesYTD	the year-to-date finance charges for the indicated entity
	 */
	public void setAmountFinanceChargesYTD(BigDecimal amountFinanceChargesYTD)
	{
		this.amountFinanceChargesYTD = amountFinanceChargesYTD;
	}
	
	/**
	 * Setter for FinanceCharges YTD
	 * @param	amountFinanceChargesYTD	the year-to-date finance charges for the indicated entity
	 */
	public void setAmountFinanceChargesYTD(MathNumeric amountFinanceChargesYTD)
	{
		if(amountFinanceChargesYTD != null)
			this.amountFinanceChargesYTD = amountFinanceChargesYTD.bigDecimalValue();
	}
	
	/**
	 * Getter for FinanceCharges YTD
	 * @return	BigDecimal	the year-to-date finance charges for the indicated entity
	 */
	public BigDecimal getAmountFinanceChargesYTD()
	{
		return amountFinanceChargesYTD;
	}
	
	/**
	 * Setter for CreditLimit
	 * @param	amountCreditLimit	the credit limit for an entity
	 */
	public void setAmountCreditLimit(Long amountCreditLimit)
	{
		// Stored as given, so a null clears the limit, unlike the MathNumeric overload below.
		this.amountCreditLimit = amountCreditLimit;
	}
	
	/**
	 * Setter for CreditLimit
	 * @param	amountCreditLimit	the credit limit for an entity
	 */
	public void setAmountCreditLimit(MathNumeric amountCreditLimit)
	{
		// Only a whole number survives the conversion. A limit of 1500.75 comes back from the
		// getter as a Long without the .75, so a round trip through this object loses the
		// fraction. A null argument leaves the limit unchanged.
		if(amountCreditLimit != null)
			this.amountCreditLimit = new Long(amountCreditLimit.longValue());
	}
	
	/**
	 * Getter for CreditLimit
	 * @return Long	the credit limit for an entity
	 */
	public Long getAmountCreditLimit()
	{
		return amountCreditLimit;
	}
	
	/**
	 * Setter for InvoicePrior
	 * @param	amountInvoicePrior	the total of invoices for the previous year for an entity
	 */
	public void setAmountInvoicePrior(BigDecimal amountInvoicePrior)
	{
		this.amountInvoicePrior = amountInvoicePrior;
	}
	
	/**
	 * Setter for InvoicePrior
	 * @param	amountInvoicePrior	the total of invoices for the previous year for an entity
	 */
	public void setAmountInvoicePrior(MathNumeric amountInvoicePrior)
	{
		if(amountInvoicePrior != null)
			this.amountInvoicePrior = amountInvoicePrior.bigDecimalValue();
	}
	
	/**
	 * Getter for InvoicePrior
	 * @return	BigDecimal	the total of invoices for the previous year for an entity
	 */
	public BigDecimal getAmountInvoicePrior()
	{
		return amountInvoicePrior;
	}
	
	/**
	 * Setter for InvoiceCurrent
	 * @param	amountInvoiceCurrent	the total oustanding balance of all invoices for an entity (or amount owed)
	 */
	public void setAmountInvoiceCurrent(BigDecimal amountInvoiceCurrent)
	{
		this.amountInvoiceCurrent = amountInvoiceCurrent;
	}
	
	/**
	 * Setter for InvoiceCurrent
	 * @param	amountInvoiceCurrent	the total oustanding balance of all invoices for an entity (or amount owed)
	 */
	public void setAmountInvoiceCurrent(MathNumeric amountInvoiceCurrent)
	{
		if(amountInvoiceCurrent != null)
			this.amountInvoiceCurrent = amountInvoiceCurrent.bigDecimalValue();
	}
	
	/**
	 * Getter for InvoiceCurrent
	 * @return	BigDecimal	the total oustanding balance of all invoices for an entity (or amount owed)
	 */
	public BigDecimal getAmountInvoiceCurrent()
	{
		return amountInvoiceCurrent;
	}
	
	/**
	 * Setter for HighBalance
	 * @param	amountHighBalance	the highest account balance for an entity for the current year
	 */
	public void setAmountHighBalance(BigDecimal amountHighBalance)
	{
		this.amountHighBalance = amountHighBalance;
	}
	
	/**
	 * Setter for HighBalance
	 * @param	amountHighBalance	the highest account balance for an entity for the current year
	 */
	public void setAmountHighBalance(MathNumeric amountHighBalance)
	{
		if(amountHighBalance != null)
			this.amountHighBalance = amountHighBalance.bigDecimalValue();
	}
	
	/**
	 * Getter for HighBalance
	 * @return	BigDecimal	the highest account balance for an entity for the current year
	 */
	public BigDecimal getAmountHighBalance()
	{
		return amountHighBalance;
	}
	
	/**
	 * Setter for AppliedLast
	 * @param	amountAppliedLast	the amount of the last cash received applied to the indicated entity
	 */
	public void setAmountAppliedLast(BigDecimal amountAppliedLast)
	{
		this.amountAppliedLast = amountAppliedLast;
	}
	
	/**
	 * Setter for AppliedLast
	 * @param	amountAppliedLast	the amount of the last cash received applied to the indicated entity
	 */
	public void setAmountAppliedLast(MathNumeric amountAppliedLast)
	{
		if(amountAppliedLast != null)
			this.amountAppliedLast = amountAppliedLast.bigDecimalValue();
	}
	
	/**
	 * Getter for AppliedLast
	 * @return	BigDecimal	the amount of the last cash received applied to the indicated entity
	 */
	public BigDecimal getAmountAppliedLast()
	{
		return amountAppliedLast;
	}
	
	/**
	 * Setter for AddressBook1
	 * @param	amountAddressBook1	available for user-defined information
	 */
	public void setAmountAddressBook1(BigDecimal amountAddressBook1)
	{
		this.amountAddressBook1 = amountAddressBook1;
	}
	
	/**
	 * Setter for AddressBook1
	 * @param	amountAddressBook1	available for user-defined information
	 */
	public void setAmountAddressBook1(MathNumeric amountAddressBook1)
	{
		if(amountAddressBook1 != null)
			this.amountAddressBook1 = amountAddressBook1.bigDecimalValue();
	}
	
	/**
	 * Getter for AddressBook1
	 * @return	BigDecimal	available for user-defined information
	 */
	public BigDecimal getAmountAddressBook1()
	{
		return amountAddressBook1;
	}
	
	/**
	 * Setter for AddressBook2
	 * @param	amountAddressBook2	available for user-defined information
	 */
	public void setAmountAddressBook2(BigDecimal amountAddressBook2)
	{
		this.amountAddressBook2 = amountAddressBook2;
	}
	
	/**
	 * Setter for AddressBook2
	 * @param	amountAddressBook2	available for user-defined information
	 */
	public void setAmountAddressBook2(MathNumeric amountAddressBook2)
	{
		if(amountAddressBook2 != null)
			this.amountAddressBook2 = amountAddressBook2.bigDecimalValue();
	}
	
	/**
	 * Getter for AddressBook2
	 * @return	BigDecimal	available for user-defined information
	 */
	public BigDecimal getAmountAddressBook2()
	{
		return amountAddressBook2;
	}
	
	/**
	 * Setter for Open
	 * @param	amountOpen		the total of the open A/R invoices for the entity
	 */
	public void setAmountOpen(BigDecimal amountOpen)
	{
		this.amountOpen = amountOpen;
	}
	
	/**
	 * Setter for Open
	 * @param	amountOpen		the total of the open A/R invoices for the entity
	 */
	public void setAmountOpen(MathNumeric amountOpen)
	{
		if(amountOpen != null)
			this.amountOpen = amountOpen.bigDecimalValue();
	}
	
	/**
	 * Getter for Open
	 * @return	BigDecimal		the total of the open A/R invoices for the entity
	 */
	public BigDecimal getAmountOpen()
	{
		return amountOpen;
	}
}
