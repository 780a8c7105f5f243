/*
 * Pairs a sort order with a Dbref reference and converts the pair to and from XML through Castor.
 * The sort order starts as the SortOrderType value looked up for "A", while the Dbref stays null
 * until setDbref is called. Both members are objects, so absence shows as null rather than through
 * a separate has-flag.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType;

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

public class SequenceInfoType implements Serializable {
    private SortOrderType _sortOrder;
    private Dbref _dbref;

    /**
     * Both lines leave the same default in place; the setter call assigns the value the field
     * write has just stored.
     */
    public SequenceInfoType() {
        this._sortOrder = SortOrderType.fromValue("A");
        this.setSortOrder(SortOrderType.fromValue("A"));
    }

    public Dbref getDbref() {
        return this._dbref;
    }

    public SortOrderType getSortOrder() {
        return this._sortOrder;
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

    public void setDbref(Dbref dbref) {
        this._dbref = dbref;
    }

    /**
     * Stores whatever is passed, including null, replacing the "A" default.
     */
    public void setSortOrder(SortOrderType sortOrder) {
        this._sortOrder = sortOrder;
    }

    /**
     * Castor builds the instance from the reader's XML; the cast matches the class handed to
     * Castor.
     */
    public static SequenceInfoType unmarshal(Reader reader) throws MarshalException, ValidationException {
        return (SequenceInfoType)Unmarshaller.unmarshal(SequenceInfoType.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
