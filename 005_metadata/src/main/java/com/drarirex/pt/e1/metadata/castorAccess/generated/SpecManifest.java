/*
 * Holds a name and a PackageManifest for XML binding through Castor, with a separate choice value
 * that mirrors the manifest. Because setPackageManifest writes both fields, getChoiceValue and
 * getPackageManifest return the same object after it runs, and both are null before it does.
 * Marshal, unmarshal and validate hand the object to Castor's static helpers.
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

public class SpecManifest implements Serializable {
    private String _name;
    /**
     * Within this class it is written only by setPackageManifest, so it is either null or the
     * current PackageManifest.
     */
    private Object _choiceValue;
    private PackageManifest _packageManifest;

    public Object getChoiceValue() {
        return this._choiceValue;
    }

    public String getName() {
        return this._name;
    }

    public PackageManifest getPackageManifest() {
        return this._packageManifest;
    }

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

    public void setName(String name) {
        this._name = name;
    }

    public void setPackageManifest(PackageManifest packageManifest) {
        this._packageManifest = packageManifest;
        // Keeps the choice value in step with the manifest; without this line getChoiceValue would
        // still return null or an older manifest.
        this._choiceValue = packageManifest;
    }

    public static SpecManifest unmarshal(Reader reader) throws MarshalException, ValidationException {
        return (SpecManifest)Unmarshaller.unmarshal(SpecManifest.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
