/*
 * Holds five request values with getters and setters, each null until set. mnAddressNumber is a
 * MathNumeric and the other four are Strings, including cMode and cEnableLocation, so nothing here
 * limits those two to one character. Setters store whatever is passed, null included, and no
 * default or validation is applied.
 */
package oracle.e1.bssv.JC011500.valueobject;

import java.io.Serializable;

import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.util.MathNumeric;

public class UpdateAddressBookProximity extends ValueObject implements Serializable
{
    private MathNumeric mnAddressNumber = null;
    private String cMode = null;
    private String cEnableLocation = null;
    private String szSearchType = null;
    private String szSessionID = null;

    /**
     * The no-argument constructor leaves every field null, so a freshly built object carries no
     * values until its setters are called.
     */
    public UpdateAddressBookProximity()
    {
    }


    public void setMnAddressNumber(MathNumeric mnAddressNumber)
    {
        this.mnAddressNumber = mnAddressNumber;
    }

    public MathNumeric getMnAddressNumber()
    {
        return this.mnAddressNumber;
    }

    public void setCMode(String cMode)
    {
        this.cMode = cMode;
    }

    public String getCMode()
    {
        return this.cMode;
    }

    public void setCEnableLocation(String cEnableLocation)
    {
        this.cEnableLocation = cEnableLocation;
    }

    public String getCEnableLocation()
    {
        return this.cEnableLocation;
    }

    public void setSzSearchType(String szSearchType)
    {
        this.szSearchType = szSearchType;
    }

    public String getSzSearchType()
    {
        return this.szSearchType;
    }

    public void setSzSessionID(String szSessionID)
    {
        this.szSessionID = szSessionID;
    }

    public String getSzSessionID()
    {
        return this.szSessionID;
    }

}
