/*
 * Carries one optional integer format reference for Castor XML binding, with a boolean alongside
 * that says whether the number was ever set. setFormatRef stores the value and raises the flag,
 * and deleteFormatRef lowers the flag without touching the number. Marshal, unmarshal and validate
 * pass the object to Castor's static helpers.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class RefTableFormat implements Serializable {
    private int _formatRef;
    private boolean _has_formatRef;

    /**
     * Leaves _formatRef unchanged, so getFormatRef keeps returning the old value; only
     * hasFormatRef changes.
     */
    public void deleteFormatRef() {
        this._has_formatRef = false;
    }

    /**
     * A fresh object returns 0 here while hasFormatRef is false.
     */
    public int getFormatRef() {
        return this._formatRef;
    }

    public boolean hasFormatRef() {
        return this._has_formatRef;
    }

    /**
     * Converts the ValidationException thrown by validate into a false result instead of letting
     * it propagate.
     */
    public boolean isValid() {
        try {
            this.validate();
            return true;
        } catch (ValidationException vex) {
            return false;
        }
    }

    public void marshal(Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public void setFormatRef(int formatRef) {
        this._formatRef = formatRef;
        this._has_formatRef = true;
    }

    public static RefTableFormat unmarshal(Reader reader) throws MarshalException, ValidationException {
        return (RefTableFormat)Unmarshaller.unmarshal(RefTableFormat.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
