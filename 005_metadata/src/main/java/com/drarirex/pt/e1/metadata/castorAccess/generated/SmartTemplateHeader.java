/*
 * Groups an ordered list of SmartTemplateDetail entries under a template name, a named mapping
 * name and a default-mapping flag, and moves the whole tree to and from XML through Castor. The
 * list is the shared state behind every add, get, set, remove, count, enumeration and iteration
 * method, so each one sees the others' changes. The flag follows the has-flag pattern: it starts
 * true but counts as set only after setDefaultNamedMappingFlag.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class SmartTemplateHeader implements Serializable {
    private String _dataStructureTemplateName;
    private String _namedMappingName;
    /**
     * Defaults to true while _has_defaultNamedMappingFlag stays false, so a fresh header reports
     * the flag as unset yet returns true.
     */
    private boolean _defaultNamedMappingFlag = true;
    private boolean _has_defaultNamedMappingFlag;
    private List<SmartTemplateDetail> _smartTemplateDetailList = new ArrayList<>();

    public void addSmartTemplateDetail(SmartTemplateDetail vSmartTemplateDetail) throws IndexOutOfBoundsException {
        this._smartTemplateDetailList.add(vSmartTemplateDetail);
    }

    /**
     * List.add with an index accepts 0 through size; for a list of 3 entries, index 3 appends and
     * index 4 throws IndexOutOfBoundsException.
     */
    public void addSmartTemplateDetail(int index, SmartTemplateDetail vSmartTemplateDetail) throws IndexOutOfBoundsException {
        this._smartTemplateDetailList.add(index, vSmartTemplateDetail);
    }

    public void deleteDefaultNamedMappingFlag() {
        this._has_defaultNamedMappingFlag = false;
    }

    /**
     * Wraps an iterator over the live list, not a copy.
     */
    public Enumeration<? extends SmartTemplateDetail> enumerateSmartTemplateDetail() {
        return Collections.enumeration(this._smartTemplateDetailList);
    }

    public String getDataStructureTemplateName() {
        return this._dataStructureTemplateName;
    }

    public boolean getDefaultNamedMappingFlag() {
        return this._defaultNamedMappingFlag;
    }

    public String getNamedMappingName() {
        return this._namedMappingName;
    }

    public SmartTemplateDetail getSmartTemplateDetail(int index) throws IndexOutOfBoundsException {
        // Checks the range itself to give a message naming the bounds; on an empty list, index 0
        // fails with the range shown as [0..-1].
        if (index < 0 || index >= this._smartTemplateDetailList.size()) {
            throw new IndexOutOfBoundsException("getSmartTemplateDetail: Index value '" + index + "' not in range [0.." + (this._smartTemplateDetailList.size() - 1) + "]");
        }
        return this._smartTemplateDetailList.get(index);
    }

    public SmartTemplateDetail[] getSmartTemplateDetail() {
        // toArray with an empty array allocates a new array of the list's size, so the caller gets
        // a copy that does not track later changes.
        SmartTemplateDetail[] array = new SmartTemplateDetail[0];
        return this._smartTemplateDetailList.toArray(array);
    }

    /**
     * Hands out the internal list itself; changes made through it show up in every other method.
     */
    public List<SmartTemplateDetail> getSmartTemplateDetailAsReference() {
        return this._smartTemplateDetailList;
    }

    public int getSmartTemplateDetailCount() {
        return this._smartTemplateDetailList.size();
    }

    public boolean hasDefaultNamedMappingFlag() {
        return this._has_defaultNamedMappingFlag;
    }

    public boolean isDefaultNamedMappingFlag() {
        return this._defaultNamedMappingFlag;
    }

    public boolean isValid() {
        try {
            this.validate();
            return true;
        } catch (ValidationException vex) {
            return false;
        }
    }

    public Iterator<? extends SmartTemplateDetail> iterateSmartTemplateDetail() {
        return this._smartTemplateDetailList.iterator();
    }

    public void marshal(Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public void removeAllSmartTemplateDetail() {
        this._smartTemplateDetailList.clear();
    }

    /**
     * Removes the first entry the list finds equal; SmartTemplateDetail keeps Object's equality,
     * so only the same instance matches.
     */
    public boolean removeSmartTemplateDetail(SmartTemplateDetail vSmartTemplateDetail) {
        return this._smartTemplateDetailList.remove(vSmartTemplateDetail);
    }

    /**
     * Has no range check of its own; an index outside 0..size-1 fails inside the list's remove.
     */
    public SmartTemplateDetail removeSmartTemplateDetailAt(int index) {
        return this._smartTemplateDetailList.remove(index);
    }

    public void setDataStructureTemplateName(String dataStructureTemplateName) {
        this._dataStructureTemplateName = dataStructureTemplateName;
    }

    public void setDefaultNamedMappingFlag(boolean vDefaultNamedMappingFlag) {
        this._defaultNamedMappingFlag = vDefaultNamedMappingFlag;
        this._has_defaultNamedMappingFlag = true;
    }

    public void setNamedMappingName(String namedMappingName) {
        this._namedMappingName = namedMappingName;
    }

    public void setSmartTemplateDetail(int index, SmartTemplateDetail vSmartTemplateDetail) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._smartTemplateDetailList.size()) {
            throw new IndexOutOfBoundsException("setSmartTemplateDetail: Index value '" + index + "' not in range [0.." + (this._smartTemplateDetailList.size() - 1) + "]");
        }
        this._smartTemplateDetailList.set(index, vSmartTemplateDetail);
    }

    /**
     * Clears first, then copies the array's elements in order; a null array throws after the
     * clear, leaving the list empty.
     */
    public void setSmartTemplateDetail(SmartTemplateDetail[] smartTemplateDetailArray) {
        this._smartTemplateDetailList.clear();
        for (int i = 0; i < smartTemplateDetailArray.length; ++i) {
            this._smartTemplateDetailList.add(smartTemplateDetailArray[i]);
        }
    }

    /**
     * Copies the given entries after clearing; passing the list obtained from
     * getSmartTemplateDetailAsReference empties it, because the clear runs before addAll reads it.
     */
    public void setSmartTemplateDetail(List<SmartTemplateDetail> vSmartTemplateDetailList) {
        this._smartTemplateDetailList.clear();
        this._smartTemplateDetailList.addAll(vSmartTemplateDetailList);
    }

    /**
     * Adopts the caller's list without copying, so later changes made by either side are shared.
     */
    public void setSmartTemplateDetailAsReference(List<SmartTemplateDetail> smartTemplateDetailList) {
        this._smartTemplateDetailList = smartTemplateDetailList;
    }

    public static SmartTemplateHeader unmarshal(Reader reader) throws MarshalException, ValidationException {
        return (SmartTemplateHeader)Unmarshaller.unmarshal(SmartTemplateHeader.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
