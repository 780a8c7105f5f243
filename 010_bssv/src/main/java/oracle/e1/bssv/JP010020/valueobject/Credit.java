package oracle.e1.bssv.JP010020.valueobject;

import java.util.Calendar;
import java.util.Date;

import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * Credit rating details for an entity. Numbers and dates can be set either as the stored Java
 * type, which is kept as given with null clearing the field, or as MathNumeric or Date. Those are
 * converted first, and a null argument is ignored so an earlier value stays in place.
 */
public class Credit extends ValueObject
{
    //Credit Rating Information
    //Credit rating information for an entity
	private Long amountCreditLimit; //mnCreditLimit				
	/**
	 * Held as an Integer, so a source amount must fit the int range, and only its whole-number
	 * part is kept.
	 */
	private Integer administrationCreditLimit; //mnAdminstrationCreditLimit
	private String creditMessageCode; //szCreditMessage
	private String creditManagerCode; //szCreditManager
	private String creditMessageCodeTemporary; //szTemporaryCreditMessage
	private String dunBradStreetRatingCode; //szDunAndBradstreetRating
	private String experianRatingCode; //szCreditRiskAssessment
	private String ABCCodeSales; //szAccountAging
	private String ABCCodeMargin; //szAccountAgingMobileAirlines
	private String ABCCodeAverageDays; //szAccountAgingStoreAndForward
	private Calendar dateExperianRating; //jdDateRiskAssessmentFrom
	private Calendar dateDunBradStreetRating; //jdDunAndBradstreetFrom
	private Calendar dateStatementReceived; //jdStatementDate
	
	
	/**
	 * Setter for AmountCreditLimit
	 * @param	amountCreditLimit	credit limit
	 */
	public void setAmountCreditLimit(Long amountCreditLimit) {
		this.amountCreditLimit = amountCreditLimit;
	}
	
	/**
	 * Setter for AmountCreditLimit
	 * @param	amountCreditLimit	credit limit
	 */  
    public void setAmountCreditLimit(MathNumeric amountCreditLimit)
    {
        // A null argument leaves the existing limit. A non-null one keeps only the whole-number
        // part, for example 2500.40 is stored as a Long without the .40.
        if(amountCreditLimit != null)
	        this.amountCreditLimit = new Long(amountCreditLimit.longValue());
    }
    
	/**
	 * Getter for AmountCreditLimit
	 * @return	Long	credit limit
	 */    
	public Long getAmountCreditLimit() {
		return amountCreditLimit;
	}
	
	/**
	 * Setter for AdministrationCreditLimit
	 * @param	administrationCreditLimit	credit limit for administrative change
	 */
	public void setAdministrationCreditLimit(Integer administrationCreditLimit) {
		this.administrationCreditLimit = administrationCreditLimit;
	}
	
	/**
	 * Setter for AdministrationCreditLimit
	 * @param	administrationCreditLimit	credit limit for administrative change
	 */
    public void setAdministrationCreditLimit(MathNumeric administrationCreditLimit)
    {
        // The value is narrowed through intValue, so it has to fit in an int to come back
        // unchanged from the getter.
        if(administrationCreditLimit != null)
	        this.administrationCreditLimit = new Integer(administrationCreditLimit.intValue());
    }
    
	/**
	 * Getter for AdministrationCreditLimit
	 * @return	Integer	credit limit for administrative change
	 */   
	public Integer getAdministrationCreditLimit() {
		return administrationCreditLimit;
	}
	
	/**
	 * Setter for CreditMessageCode
	 * @param	creditMessageCode	code for message related to credit
	 */
	public void setCreditMessageCode(String creditMessageCode) {
		this.creditMessageCode = creditMessageCode;
	}
	
	/**
	 * Getter for CreditMessageCode
	 * @return	String	code for message related to credit
	 */
	public String getCreditMessageCode() {
		return creditMessageCode;
	}
	
	/**
	 * Setter for CreditManagerCode
	 * @param creditManagerCode		credit manager
	 */
	public void setCreditManagerCode(String creditManagerCode) {
		this.creditManagerCode = creditManagerCode;
	}
	
	/**
	 * Getter for CreditManagerCode
	 * @return						credit manager
	 */
	public String getCreditManagerCode() {
		return creditManagerCode;
	}
	
	/**
	 * Setter for CreditMessageCodeTemporary
	 * @param creditMessageCodeTemporary	code for temporary credit message
	 */
	public void setCreditMessageCodeTemporary(String creditMessageCodeTemporary) {
		this.creditMessageCodeTemporary = creditMessageCodeTemporary;
	}
	
	/**
	 * Getter for CreditMessageCodeTemporary
	 * @return								code for temporary credit message
	 */
	public String getCreditMessageCodeTemporary() {
		return creditMessageCodeTemporary;
	}
	
	/**
	 * Setter for DunBradStreetRatingCode
	 * @param dunBradStreetRatingCode	DUN & BRADSTREET rating
	 */
	public void setDunBradStreetRatingCode(String dunBradStreetRatingCode) {
		this.dunBradStreetRatingCode = dunBradStreetRatingCode;
	}
	
	/**
	 * Getter for DunBradStreetRatingCode
	 * @return							DUN & BRADSTREET rating
	 */
	public String getDunBradStreetRatingCode() {
		return dunBradStreetRatingCode;
	}
	
	/**
	 * Setter for experianRatingCode
	 * @param experianRatingCode	EXPERIAN credit rating code.
	 */
	public void setExperianRatingCode(String experianRatingCode) {
		this.experianRatingCode = experianRatingCode;
	}
	
	/**
	 * Getter for experianRatingCode
	 * @return						EXPERIAN credit rating code.
	 */
	public String getExperianRatingCode() {
		return experianRatingCode;
	}
	
	/**
	 * Setter for ABCCodeSales
	 * @param aBCCodeSales	Billings based ABC code.
	 */
	public void setABCCodeSales(String aBCCodeSales) {
		ABCCodeSales = aBCCodeSales;
	}
	
	/**
	 * Getter for ABCCodeSales
	 * @return				Billings based ABC code.
	 */
	public String getABCCodeSales() {
		return ABCCodeSales;
	}
	
	/**
	 * Setter for ABCCodeMargin
	 * @param aBCCodeMargin		Margin based ABC code.
	 */
	public void setABCCodeMargin(String aBCCodeMargin) {
		ABCCodeMargin = aBCCodeMargin;
	}
	
	/**
	 * Getter for ABCCodeMargin
	 * @return					Margin based ABC code.
	 */
	public String getABCCodeMargin() {
		return ABCCodeMargin;
	}
	
	/**
	 * Setter for ABCCodeAverageDays
	 * @param aBCCodeAverageDays	Average days based ABC code.
	 */
	public void setABCCodeAverageDays(String aBCCodeAverageDays) {
		ABCCodeAverageDays = aBCCodeAverageDays;
	}
	
	/**
	 * Getter for ABCCodeAverageDays
	 * @return						Average days based ABC code.
	 */
	public String getABCCodeAverageDays() {
		return ABCCodeAverageDays;
	}
	
	/**
	 * Setter for DateExperianRating
	 * @param dateExperianRating	Date Experian data is sent to company.
	 */
	public void setDateExperianRating(Calendar dateExperianRating) {
		// The caller's Calendar is stored by reference, not copied, so the caller's later changes
		// to it show through this object and through the getter.
		this.dateExperianRating = dateExperianRating;
	}
	
	/**
	 * Setter for DateExperianRating
	 * @param dateExperianRating	Date Experian data is sent to company.
	 */
	public void setDateExperianRating(Date dateExperianRating)
	{
		// A null Date is ignored and any earlier date is kept. To clear the field, pass a null
		// Calendar to the other overload.
		if (dateExperianRating != null)
		{
			// Calendar.getInstance uses the JVM default time zone and locale. The instant matches
			// the Date, but the day and hour fields read from it depend on server settings.
			Calendar date = Calendar.getInstance();
			// setTime takes the Date's millisecond value, so later changes to the passed Date do
			// not reach the stored Calendar.
			date.setTime(dateExperianRating);
			this.dateExperianRating = date;
		}
	}

	/**
	 * Getter for DateExperianRating
	 * @return						Date Experian data is sent to company.
	 */
	public Calendar getDateExperianRating() {
		// Returns the stored instance itself, so changing the returned Calendar changes this
		// object.
		return dateExperianRating;
	}
	
	/**
	 * Setter for DateDunBradStreetRating
	 * @param dateDunBradStreetRating	Date DUN & BRADSTREET data is sent to company.
	 */
	public void setDateDunBradStreetRating(Calendar dateDunBradStreetRating) {
		this.dateDunBradStreetRating = dateDunBradStreetRating;
	}
	
	/**
	 * Setter for DateDunBradStreetRating
	 * @param dateDunBradStreetRating	Date DUN & BRADSTREET data is sent to company.
	 */
	public void setDateDunBradStreetRating(Date dateDunBradStreetRating)
	{
		// Same conversion as the Date overload of setDateExperianRating: default time zone, and a
		// null leaves the earlier value.
		if (dateDunBradStreetRating != null)
		{
			Calendar date = Calendar.getInstance();
			date.setTime(dateDunBradStreetRating);
			this.dateDunBradStreetRating = date;
		}
	}

	/**
	 * Getter for DateDunBradStreetRating
	 * @return							Date DUN & BRADSTREET data is sent to company.
	 */
	public Calendar getDateDunBradStreetRating() {
		return dateDunBradStreetRating;
	}
	
	/**
	 * Setter for DateStatementReceived
	 * @param dateStatementReceived		Date statement is received.
	 */
	public void setDateStatementReceived(Calendar dateStatementReceived) {
		this.dateStatementReceived = dateStatementReceived;
	}
	
	/**
	 * Setter for DateStatementReceived
	 * @param dateStatementReceived		Date statement is received.
	 */
	public void setDateStatementReceived(Date dateStatementReceived)
	{
		// Same conversion as the other Date setters: a fresh Calendar in the default time zone,
		// and a null is ignored.
		if (dateStatementReceived != null)
		{
			Calendar date = Calendar.getInstance();
			date.setTime(dateStatementReceived);
			this.dateStatementReceived = date;
		}
	}

	/**
	 * Getter for DateStatementReceived
	 * @return							Date statement is received.
	 */
	public Calendar getDateStatementReceived() {
		return dateStatementReceived;
	}
}
