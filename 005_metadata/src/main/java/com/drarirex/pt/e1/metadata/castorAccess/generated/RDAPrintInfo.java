/*
 * Holds print settings as a plain bean that Castor reads from and writes to XML. There are six
 * numeric settings (page height, width, orientation, size, source and printer type) and six string
 * settings. Each numeric field is a primitive paired with a boolean flag, because a primitive
 * cannot be null: its setter stores the value and raises the flag, its delete method lowers the
 * flag, and its has method reports the flag. The strings have no flags, so null means unset.
 * unmarshal creates an instance from XML, marshal writes one out, and validate and isValid check
 * it against Castor's description of the class.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class RDAPrintInfo.
 */
@SuppressWarnings("serial")
public class RDAPrintInfo implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _pageHeight.
     */
    private long _pageHeight;

    /**
     * Keeps track of whether primitive field _pageHeight has been set already.
     */
    private boolean _has_pageHeight;

    /**
     * Field _pageOrientation.
     */
    private int _pageOrientation;

    /**
     * Keeps track of whether primitive field _pageOrientation has been set already.
     */
    private boolean _has_pageOrientation;

    /**
     * Field _pageSize.
     */
    private int _pageSize;

    /**
     * Keeps track of whether primitive field _pageSize has been set already.
     */
    private boolean _has_pageSize;

    /**
     * Field _pageSource.
     */
    private int _pageSource;

    /**
     * Keeps track of whether primitive field _pageSource has been set already.
     */
    private boolean _has_pageSource;

    /**
     * Field _pageWidth.
     */
    private long _pageWidth;

    /**
     * Keeps track of whether primitive field _pageWidth has been set already.
     */
    private boolean _has_pageWidth;

    /**
     * Field _RDAPrinterType.
     */
    private long _RDAPrinterType;

    /**
     * Keeps track of whether primitive field _RDAPrinterType has been set already.
     */
    private boolean _has_RDAPrinterType;

    /**
     * Field _RDACharacterSet.
     */
    private String _RDACharacterSet;

    /**
     * Field _RDACodePage.
     */
    private String _RDACodePage;

    /**
     * Field _RDAFont.
     */
    private String _RDAFont;

    /**
     * Field _RDAQueueName.
     */
    private String _RDAQueueName;

    /**
     * Field _RDAServerString1.
     */
    private String _RDAServerString1;

    /**
     * Field _RDAServerString2.
     */
    private String _RDAServerString2;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDAPrintInfo() {
        // After construction every numeric field is 0, every has flag is false and every string
        // field is null, so nothing counts as set until a setter runs.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deletePageHeight(
    ) {
        // Only the flag is cleared and _pageHeight keeps its last value. Example:
        // setPageHeight(1100) then deletePageHeight() gives hasPageHeight() false but
        // getPageHeight() still 1100, so readers must test the flag first.
        this._has_pageHeight= false;
    }

    /**
     * Method hasPageHeight.
     *
     * @return true if at least one PageHeight has been added
     */
    public boolean hasPageHeight(
    ) {
        // This flag is the only way to tell an unset height from an explicit 0, since
        // getPageHeight returns 0 in both cases on a fresh object.
        return this._has_pageHeight;
    }

    /**
     * Returns the value of field 'pageHeight'.
     *
     * @return the value of field 'PageHeight'.
     */
    public long getPageHeight(
    ) {
        // Returns the raw field without checking the flag: 0 before any set, and the last set
        // value after a delete.
        return this._pageHeight;
    }

    /**
     * Sets the value of field 'pageHeight'.
     *
     * @param pageHeight the value of field 'pageHeight'.
     */
    public void setPageHeight(
            final long pageHeight) {
        this._pageHeight = pageHeight;
        // Value and flag are written together; assigning the field without raising the flag would
        // leave hasPageHeight false and the value treated as absent.
        this._has_pageHeight = true;
    }

    /**
     */
    public void deletePageOrientation(
    ) {
        // As with the height, the orientation value survives here; only hasPageOrientation turns
        // false.
        this._has_pageOrientation= false;
    }

    /**
     * Method hasPageOrientation.
     *
     * @return true if at least one PageOrientation has been added
     */
    public boolean hasPageOrientation(
    ) {
        // True from the first setPageOrientation until the next deletePageOrientation; repeated
        // sets keep it true.
        return this._has_pageOrientation;
    }

    /**
     * Returns the value of field 'pageOrientation'.
     *
     * @return the value of field 'PageOrientation'.
     */
    public int getPageOrientation(
    ) {
        // Orientation is an int, unlike height and width, which are long; any int is stored, with
        // no range check in this class.
        return this._pageOrientation;
    }

    /**
     * Sets the value of field 'pageOrientation'.
     *
     * @param pageOrientation the value of field 'pageOrientation'.
     */
    public void setPageOrientation(
            final int pageOrientation) {
        this._pageOrientation = pageOrientation;
        // Raising the flag here is what marks 0 as a real orientation rather than a missing one.
        this._has_pageOrientation = true;
    }

    /**
     */
    public void deletePageSize(
    ) {
        // Clears only the flag; a later setPageSize overwrites the kept value and raises the flag
        // again.
        this._has_pageSize= false;
    }

    /**
     * Method hasPageSize.
     *
     * @return true if at least one PageSize has been added
     */
    public boolean hasPageSize(
    ) {
        return this._has_pageSize;
    }

    /**
     * Returns the value of field 'pageSize'.
     *
     * @return the value of field 'PageSize'.
     */
    public int getPageSize(
    ) {
        // Returns _pageSize whether or not it is set, so check hasPageSize to tell a set 0 from
        // the default.
        return this._pageSize;
    }

    /**
     * Sets the value of field 'pageSize'.
     *
     * @param pageSize the value of field 'pageSize'.
     */
    public void setPageSize(
            final int pageSize) {
        this._pageSize = pageSize;
        // The flag follows the value, so hasPageSize is true after this call even when pageSize is
        // 0.
        this._has_pageSize = true;
    }

    /**
     */
    public void deletePageSource(
    ) {
        // Leaves _pageSource untouched; calling this on a field that was never set is harmless and
        // keeps the flag false.
        this._has_pageSource= false;
    }

    /**
     * Method hasPageSource.
     *
     * @return true if at least one PageSource has been added
     */
    public boolean hasPageSource(
    ) {
        // Reports only the flag and says nothing about whether the stored source number is
        // non-zero.
        return this._has_pageSource;
    }

    /**
     * Returns the value of field 'pageSource'.
     *
     * @return the value of field 'PageSource'.
     */
    public int getPageSource(
    ) {
        return this._pageSource;
    }

    /**
     * Sets the value of field 'pageSource'.
     *
     * @param pageSource the value of field 'pageSource'.
     */
    public void setPageSource(
            final int pageSource) {
        this._pageSource = pageSource;
        // Both writes are plain field assignments with no synchronization in this class.
        this._has_pageSource = true;
    }

    /**
     */
    public void deletePageWidth(
    ) {
        // Width, like height, keeps its long value after the flag is cleared.
        this._has_pageWidth= false;
    }

    /**
     * Method hasPageWidth.
     *
     * @return true if at least one PageWidth has been added
     */
    public boolean hasPageWidth(
    ) {
        // Independent of hasPageHeight, so one dimension can be set while the other is not.
        return this._has_pageWidth;
    }

    /**
     * Returns the value of field 'pageWidth'.
     *
     * @return the value of field 'PageWidth'.
     */
    public long getPageWidth(
    ) {
        // Width is a long, so values beyond the int range are held without overflow; 0 is both the
        // default and a legal set value.
        return this._pageWidth;
    }

    /**
     * Sets the value of field 'pageWidth'.
     *
     * @param pageWidth the value of field 'pageWidth'.
     */
    public void setPageWidth(
            final long pageWidth) {
        this._pageWidth = pageWidth;
        // Sets the flag for width only; the height flag is unaffected.
        this._has_pageWidth = true;
    }

    /**
     */
    public void deleteRDAPrinterType(
    ) {
        // Clears only the printer type flag; the long value stays.
        this._has_RDAPrinterType= false;
    }

    /**
     * Method hasRDAPrinterType.
     *
     * @return true if at least one RDAPrinterType has been added
     */
    public boolean hasRDAPrinterType(
    ) {
        // Follows the same flag pattern as the page fields; the string fields have no has method.
        return this._has_RDAPrinterType;
    }

    /**
     * Returns the value of field 'RDAPrinterType'.
     *
     * @return the value of field 'RDAPrinterType'.
     */
    public long getRDAPrinterType(
    ) {
        return this._RDAPrinterType;
    }

    /**
     * Sets the value of field 'RDAPrinterType'.
     *
     * @param RDAPrinterType the value of field 'RDAPrinterType'.
     */
    public void setRDAPrinterType(
            final long RDAPrinterType) {
        this._RDAPrinterType = RDAPrinterType;
        // After this call hasRDAPrinterType stays true until deleteRDAPrinterType runs, whatever
        // value was passed.
        this._has_RDAPrinterType = true;
    }

    /**
     * Returns the value of field 'RDACharacterSet'.
     *
     * @return the value of field 'RDACharacterSet'.
     */
    public String getRDACharacterSet(
    ) {
        // There is no flag for this field: null means unset, either never assigned or set to null.
        return this._RDACharacterSet;
    }

    /**
     * Sets the value of field 'RDACharacterSet'.
     *
     * @param RDACharacterSet the value of field 'RDACharacterSet'.
     */
    public void setRDACharacterSet(
            final String RDACharacterSet) {
        // Passing null clears the setting; there is no separate delete method for the string
        // fields.
        this._RDACharacterSet = RDACharacterSet;
    }

    /**
     * Returns the value of field 'RDACodePage'.
     *
     * @return the value of field 'RDACodePage'.
     */
    public String getRDACodePage(
    ) {
        // Returns the stored reference as is; the string is not checked against any list of code
        // pages here.
        return this._RDACodePage;
    }

    /**
     * Sets the value of field 'RDACodePage'.
     *
     * @param RDACodePage the value of field 'RDACodePage'.
     */
    public void setRDACodePage(
            final String RDACodePage) {
        // Stores any string, empty or null, without checking it.
        this._RDACodePage = RDACodePage;
    }

    /**
     * Returns the value of field 'RDAFont'.
     *
     * @return the value of field 'RDAFont'.
     */
    public String getRDAFont(
    ) {
        return this._RDAFont;
    }

    /**
     * Sets the value of field 'RDAFont'.
     *
     * @param RDAFont the value of field 'RDAFont'.
     */
    public void setRDAFont(
            final String RDAFont) {
        // Independent of character set and code page; setting the font changes no other field.
        this._RDAFont = RDAFont;
    }

    /**
     * Returns the value of field 'RDAQueueName'.
     *
     * @return the value of field 'RDAQueueName'.
     */
    public String getRDAQueueName(
    ) {
        return this._RDAQueueName;
    }

    /**
     * Sets the value of field 'RDAQueueName'.
     *
     * @param RDAQueueName the value of field 'RDAQueueName'.
     */
    public void setRDAQueueName(
            final String RDAQueueName) {
        // A null queue name leaves the field unset, just as on a fresh object.
        this._RDAQueueName = RDAQueueName;
    }

    /**
     * Returns the value of field 'RDAServerString1'.
     *
     * @return the value of field 'RDAServerString1'.
     */
    public String getRDAServerString1(
    ) {
        return this._RDAServerString1;
    }

    /**
     * Sets the value of field 'RDAServerString1'.
     *
     * @param RDAServerString1 the value of field 'RDAServerString1'.
     */
    public void setRDAServerString1(
            final String RDAServerString1) {
        // The two server strings are separate fields with separate setters, so setting one leaves
        // the other as it is.
        this._RDAServerString1 = RDAServerString1;
    }

    /**
     * Returns the value of field 'RDAServerString2'.
     *
     * @return the value of field 'RDAServerString2'.
     */
    public String getRDAServerString2(
    ) {
        return this._RDAServerString2;
    }

    /**
     * Sets the value of field 'RDAServerString2'.
     *
     * @param RDAServerString2 the value of field 'RDAServerString2'.
     */
    public void setRDAServerString2(
            final String RDAServerString2) {
        this._RDAServerString2 = RDAServerString2;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Runs the full validate, whose exception is the signal of failure; catching it turns an
        // invalid object into false.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Only ValidationException is caught here; other runtime failures pass through to the
            // caller.
            return false;
        }
        // Reached only when validate returned normally.
        return true;
    }

    /**
     *
     *
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Hands the whole bean to Castor's static Marshaller, which writes it as XML to the
        // writer; invalid content or a SAX error comes back as the declared exceptions.
        Marshaller.marshal(this, out);
    }

    /**
     *
     *
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Gives the same content as the Writer form, emitted as SAX events to the handler instead
        // of as characters.
        Marshaller.marshal(this, handler);
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled RDAPrintInfo
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Static, so no instance is needed. The returned Object is cast to RDAPrintInfo, the class
        // passed as the target type, and malformed input surfaces as MarshalException.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo.class, reader);
    }

    /**
     *
     *
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator is made on each call, so no validation state is kept between calls or
        // stored in the bean.
        validator.validate(this);
    }

}
