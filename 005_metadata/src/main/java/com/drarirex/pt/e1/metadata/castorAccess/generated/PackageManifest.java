package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * A named manifest with built and deployed dates and an ordered list of UpdatePackage entries. The
 * constructor creates the list, so it is non-null unless setUpdatePackageAsReference is given
 * null.
 */
public class PackageManifest implements java.io.Serializable {

      //----------------/
     //- Constructors -/
    //----------------/

    public PackageManifest() {
        super();
        // Every list method below dereferences this field without a null check. Without this line,
        // each of them would throw NullPointerException on a new instance.
        this._updatePackageList = new java.util.ArrayList<UpdatePackage>();
    }


      //-----------/
     //- Methods -/
    //-----------/


    /**
     * Method addUpdatePackage
     * 
     * @param vUpdatePackage
     */
    public void addUpdatePackage(com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage vUpdatePackage)
        throws java.lang.IndexOutOfBoundsException
    {
        this._updatePackageList.add(vUpdatePackage);
    } //-- void addUpdatePackage(com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage) 

    /**
     * Method addUpdatePackage
     * 
     * @param index
     * @param vUpdatePackage
     */
    public void addUpdatePackage(int index, com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage vUpdatePackage)
        throws java.lang.IndexOutOfBoundsException
    {
        // index may equal the current size, which appends. Any index outside 0..size throws
        // IndexOutOfBoundsException from the list. Later entries shift up by one.
        this._updatePackageList.add(index, vUpdatePackage);
    } //-- void addUpdatePackage(int, com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage) 

    /**
     * Method enumerateUpdatePackage
     */
    public java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage> enumerateUpdatePackage()
    {
        // Wraps the live list. Adding or removing entries while enumerating can throw
        // ConcurrentModificationException on the default ArrayList.
        return java.util.Collections.enumeration(this._updatePackageList);
    } //-- java.util.Enumeration enumerateUpdatePackage() 

    /**
     * Returns the value of field 'built'.
     * 
     * @return Date
     * @return the value of field 'built'.
     */
    public java.util.Date getBuilt()
    {
        // Returns the stored Date itself, so changing it changes the manifest.
        return this._built;
    } //-- java.util.Date getBuilt() 

    /**
     * Returns the value of field 'deployed'.
     * 
     * @return Date
     * @return the value of field 'deployed'.
     */
    public java.util.Date getDeployed()
    {
        return this._deployed;
    } //-- java.util.Date getDeployed() 

    /**
     * Returns the value of field 'name'.
     * 
     * @return String
     * @return the value of field 'name'.
     */
    public java.lang.String getName()
    {
        return this._name;
    } //-- java.lang.String getName() 

    /**
     * Method getUpdatePackage
     * 
     * @param index
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage getUpdatePackage(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= this._updatePackageList.size()) {
            // On an empty list the message reads "not in range [0..-1]".
            throw new IndexOutOfBoundsException("getUpdatePackage: Index value '" + index + "' not in range [0.." + (this._updatePackageList.size() - 1) + "]");
        }
        
        return (UpdatePackage) _updatePackageList.get(index);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage getUpdatePackage(int) 

    /**
     * Method getUpdatePackage
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage[] getUpdatePackage()
    {
        // toArray allocates a new array of the right size whenever this zero-length one is too
        // small. Writing into the result never changes the list.
        com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage[] array = new com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage[0];
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage[]) this._updatePackageList.toArray(array);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage[] getUpdatePackage() 

    /**
     * Method getUpdatePackageAsReference
     */
    public java.util.List<UpdatePackage> getUpdatePackageAsReference()
    {
        // Returns the live list, not a copy, so changes made through it change the manifest. It
        // stays attached across setUpdatePackage calls, because those clear and refill this same
        // list.
        return this._updatePackageList;
    } //-- java.util.List getUpdatePackageAsReference() 

    /**
     * Method getUpdatePackageCount
     */
    public int getUpdatePackageCount()
    {
        return this._updatePackageList.size();
    } //-- int getUpdatePackageCount() 

    /**
     * Method isValid
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method iterateUpdatePackage
     */
    public java.util.Iterator<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage> iterateUpdatePackage()
    {
        // Iterator over the live list. Its remove() takes the entry out of the manifest.
        return this._updatePackageList.iterator();
    } //-- java.util.Iterator iterateUpdatePackage() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeAllUpdatePackage
     */
    public void removeAllUpdatePackage()
    {
        this._updatePackageList.clear();
    } //-- void removeAllUpdatePackage() 

    /**
     * Method removeUpdatePackage
     * 
     * @param vUpdatePackage
     */
    public boolean removeUpdatePackage(com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage vUpdatePackage)
    {
        // Removes only the first entry that equals() the argument. Returns false and leaves the
        // list unchanged when no entry matches.
        boolean removed = _updatePackageList.remove(vUpdatePackage);
        return removed;
    } //-- boolean removeUpdatePackage(com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage) 

    /**
     * Method removeUpdatePackageAt
     * 
     * @param index
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage removeUpdatePackageAt(int index)
    {
        // There is no bounds check here, so an out-of-range index throws IndexOutOfBoundsException
        // from the list. Later entries shift down by one.
        java.lang.Object obj = this._updatePackageList.remove(index);
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage) obj;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage removeUpdatePackageAt(int) 

    /**
     * Sets the value of field 'built'.
     * 
     * @param built the value of field 'built'.
     */
    public void setBuilt(java.util.Date built)
    {
        // Stores the caller's Date without copying it.
        this._built = built;
    } //-- void setBuilt(java.util.Date) 

    /**
     * Sets the value of field 'deployed'.
     * 
     * @param deployed the value of field 'deployed'.
     */
    public void setDeployed(java.util.Date deployed)
    {
        this._deployed = deployed;
    } //-- void setDeployed(java.util.Date) 

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(java.lang.String name)
    {
        this._name = name;
    } //-- void setName(java.lang.String) 

    /**
     * Method setUpdatePackage
     * 
     * @param index
     * @param vUpdatePackage
     */
    public void setUpdatePackage(int index, com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage vUpdatePackage)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= this._updatePackageList.size()) {
            // Replaces an existing entry and cannot append, so index must be below the current
            // size.
            throw new IndexOutOfBoundsException("setUpdatePackage: Index value '" + index + "' not in range [0.." + (this._updatePackageList.size() - 1) + "]");
        }
        
        this._updatePackageList.set(index, vUpdatePackage);
    } //-- void setUpdatePackage(int, com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage) 

    /**
     * Method setUpdatePackage
     * 
     * @param vUpdatePackageArray
     */
    public void setUpdatePackage(com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage[] vUpdatePackageArray)
    {
        //-- copy array
        _updatePackageList.clear();
        
        // The list has already been cleared, so a null array throws here and leaves the manifest
        // with no packages. Null elements are kept as they are.
        for (int i = 0; i < vUpdatePackageArray.length; i++) {
                this._updatePackageList.add(vUpdatePackageArray[i]);
        }
    } //-- void setUpdatePackage(com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage[]) 

    /**
     * Method setUpdatePackage
     * 
     * @param updatePackageList
     */
    public void setUpdatePackage(java.util.List<UpdatePackage> updatePackageList)
    {
        // If the argument is this manifest's own list, from getUpdatePackageAsReference, clearing
        // it empties the argument too, and the manifest ends up empty. A null argument throws
        // after the clear has already run.
        this._updatePackageList.clear();
        this._updatePackageList.addAll(updatePackageList);
    } //-- void setUpdatePackage(java.util.List) 

    /**
     * Method setUpdatePackageAsReference
     * 
     * @param updatePackageList
     */
    public void setUpdatePackageAsReference(java.util.List<UpdatePackage> updatePackageList)
    {
        // Adopts the caller's list, so later changes on either side are visible to both. A null or
        // unmodifiable list makes later add, set and remove calls throw.
        this._updatePackageList = updatePackageList;
    } //-- void setUpdatePackageAsReference(java.util.List) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.PackageManifest unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.PackageManifest) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.PackageManifest.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.PackageManifest unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

    /**
     * Field _name
     */
    private java.lang.String _name;

    /**
     * Field _built
     */
    private java.util.Date _built;

    /**
     * Field _deployed
     */
    private java.util.Date _deployed;

    /**
     * Field _updatePackageList
     */
    private java.util.List<UpdatePackage> _updatePackageList;

}
