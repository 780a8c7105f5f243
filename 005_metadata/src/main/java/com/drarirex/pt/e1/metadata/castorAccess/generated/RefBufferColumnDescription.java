/*
 * Holds one optional integer column reference and moves it to and from XML through Castor. A
 * primitive int cannot express absence, so a companion boolean records whether the reference has
 * been set. The setter raises that flag and deleteColumnRef lowers it. Validation, marshalling and
 * unmarshalling all hand the whole object to Castor's static Marshaller, Unmarshaller and
 * Validator.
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

public class RefBufferColumnDescription implements Serializable {
    private int _columnRef;
    private boolean _has_columnRef;

    /**
     * Only lowers the flag; the stored number stays, so getColumnRef still returns the last value
     * set.
     */
    public void deleteColumnRef() {
        this._has_columnRef = false;
    }

    /**
     * Returns 0 if the reference was never set; check hasColumnRef to tell that apart from a real
     * reference of 0.
     */
    public int getColumnRef() {
        return this._columnRef;
    }

    public boolean hasColumnRef() {
        return this._has_columnRef;
    }

    /**
     * Turns the ValidationException from validate into false, so callers can test validity without
     * a try block.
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

    public void setColumnRef(int columnRef) {
        this._columnRef = columnRef;
        this._has_columnRef = true;
    }

    public static RefBufferColumnDescription unmarshal(Reader reader) throws MarshalException, ValidationException {
        return (RefBufferColumnDescription)Unmarshaller.unmarshal(RefBufferColumnDescription.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
