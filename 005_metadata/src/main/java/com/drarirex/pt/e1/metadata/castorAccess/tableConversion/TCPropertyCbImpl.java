/*
 * Wraps a Castor TCProperty that holds a name plus at most one value: a criteria header, a table,
 * a string or an integer. Each setter and create method first calls clearProperties, so setting a
 * new value discards the old one in both the Castor object and the cached wrappers. getType infers
 * the kind from whichever Castor field is non-null. The header and table wrappers are built once,
 * either on unmarshalling or in the create methods, and the getters return those cached objects.
 */
package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Table;
import com.drarirex.pt.e1.metadata.castorAccess.tble.TableCbImpl;

public class TCPropertyCbImpl
    implements ITCProperty, com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper
{


	  private final static 
		  com.jdedwards.base.logging.E1Logger
	          sE1Logger = com.jdedwards.base.logging.JdeLog.getE1Logger(TCPropertyCbImpl.class.getName());

    /**
     * The aggregate argument is not used; each Castor TCProperty is wrapped on its own.
     */
    static AggrCollUtil.WrapperFactory wrapperFactory = 
	new AggrCollUtil.WrapperFactory() {
		public Object wrapObject(Object aggregate, Object castorObject)
		    throws SerializationException
		{
		    return new TCPropertyCbImpl((TCProperty)castorObject);
		}
				
		public String getTypeForInfo() { return "TC Property"; }
	    };
	
    private com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty castorTCProperty;

    private CriteriaHeaderCbImpl  creHeaderObj;
    private TableCbImpl           tableObj;

    /**
     * The unmarshalling constructor.
     * 
     * @param castorTCProperty The instantiated instance from an existing Cache.
     */
    public TCPropertyCbImpl( 
        com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty castorTCProperty)
        throws com.drarirex.pt.e1.base.metadata.exception.SerializationException
    {
        this.castorTCProperty = castorTCProperty;

        // check if there is a CRE_HEADER
        if(this.castorTCProperty.getCRE_HEADER() != null)
        {
            // Because of the else-if, a Castor property with both a header and a table gets only
            // the header wrapped, so getTablePropertyValue then returns null.
            this.creHeaderObj = 
                new CriteriaHeaderCbImpl(this.castorTCProperty.getCRE_HEADER());
        }
        // check if it is a table element
        else  if(this.castorTCProperty.getTable() != null)
        {
            this.tableObj = 
                new TableCbImpl(this.castorTCProperty.getTable());
        }
    }

    /**
     * The constructor for the initial creation of this object. This object 
     * will start out EMPTY.
     */
    public TCPropertyCbImpl() 
    {
        // No value field is set yet, so getType reports eTCPropEmpty until a value is assigned.
        this.castorTCProperty = new TCProperty();
    }
	
    public PropertyName getName()
    {
        return new PropertyName(this.castorTCProperty.getName());
    }

    public void setName(PropertyName name)  
    {
        if (name == null)
		{
		    throw new IllegalArgumentException("name cannot be null."); //$NON-NLS-1$
		}
        this.castorTCProperty.setName(name.toString());
    }

    /**
     * The checks run in a fixed order and the first non-null field wins: header, then table, then
     * string, then integer, otherwise empty.
     */
    public TCPropertyType getType() 
    {
        // start with the objects...
        if(this.castorTCProperty.getCRE_HEADER() != null)
        {
            return TCPropertyType.eTCPropCritObj;
        }
        if(this.castorTCProperty.getTable() != null)
        {
            return TCPropertyType.eTCPropTableCache;
        }
        // primitives
        if(this.castorTCProperty.getStringValue() != null)
        {
            return TCPropertyType.eTCPropString;
        }
        if(this.castorTCProperty.getIntegerValue() != null)
        {
            return TCPropertyType.eTCPropInt;
        }
        return TCPropertyType.eTCPropEmpty;
    }

    /* delete any property values that exist in the object */
    private void clearProperties()
    {
        // Clears both the Castor fields and the cached wrappers, so getType and the value getters
        // stay consistent with each other.
        this.castorTCProperty.setCRE_HEADER(null);
        this.castorTCProperty.setTable(null);
        this.castorTCProperty.setStringValue(null);
        this.castorTCProperty.setIntegerValue(null);
        
        this.creHeaderObj = null;
        this.tableObj = null;
    }
    
    public String getStringPropertyValue()
    {
        return this.castorTCProperty.getStringValue();
    }
	
    /**
     * A null string leaves every field null, so getType afterwards returns eTCPropEmpty rather
     * than eTCPropString.
     */
    public void setPropertyValue(String propertyValue)
    {
        this.clearProperties();
        this.castorTCProperty.setStringValue(propertyValue);
    }
	
    public int getIntPropertyValue()
    {
        // Only valid when an integer is set; after setPropertyValue("x") the IntegerValue holder
        // is null, so callers should check getType first.
        return this.castorTCProperty.getIntegerValue().getValue();
    }
	
    public void setPropertyValue(int propertyValue)
    {
        this.clearProperties();
        // The holder object is created first because the value is stored inside it, not directly
        // on the property.
        this.castorTCProperty.setIntegerValue(new com.drarirex.pt.e1.metadata.castorAccess.generated.IntegerValue());
        this.castorTCProperty.getIntegerValue().setValue(propertyValue);
    }
	
    public ICriteriaHeader getCriteriaHeaderPropertyValue()
    {
        return this.creHeaderObj;
    }
	
    public void createCriteriaHeaderAsPropertyValue()
    {
        this.clearProperties();
        this.castorTCProperty.setCRE_HEADER(new CRE_HEADER());
        // The wrapper is built on the header just stored, so later edits through it change this
        // property's Castor data.
        this.creHeaderObj = new CriteriaHeaderCbImpl(this.castorTCProperty.getCRE_HEADER());
    }

    public ITable getTablePropertyValue() 
    {
        return this.tableObj;
    }
	
    public void createTableAsPropertyValue()
    {
        this.clearProperties();
        this.castorTCProperty.setTable(new Table());
        try
        {
            this.tableObj = new TableCbImpl(this.castorTCProperty.getTable());
        }
        catch (SerializationException se)
        {
            // The checked exception is turned into an Error because wrapping a freshly created,
            // empty Table is not expected to fail.
            throw new Error("SerializationException should not be thrown here.  The table being wrapped is empty!");
        }
    }


    // implementation of ICastorWrapper:getCastorObject() method
    public Object getCastorObject()
    {
        return this.castorTCProperty;
     }

}
