package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCPropertyBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tble.ITableBuilder;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderBuilderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.tble.TableBuilderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.tble.TableCbImpl;

/**
 * 
 * A Castor Builder wrapper implementation of the 
 * ITCPropertyBuilder interface. 
 *
 * This interface is a builderable builder of an TCProperty,
 *
 * @see ITCPropertyBuilder
 * @see ITCProperty
 */
  class TCPropertyBuilderCbImpl
	 implements ITCPropertyBuilder 
{
    /**
     * A builder makes only one property. Each call to buildProperty replaces the previous one.
     */
    private TCPropertyCbImpl propImpl;


    /**
     * Build the element internally... The Builder can be used for the creation 
     * of only ONE property. Build must be called to make the property.
    */
    public ITCProperty buildProperty()
    {
	// This must be called before any other method here, since they all read propImpl.
	propImpl = new TCPropertyCbImpl();
	return propImpl;
    }

    /**
     * Creates a new TableBuilder to be used to configure an empty table which is
     * actually a property of THIS TCProperty. The TCProperty must contain a table
     * BEFORE calling this method.
     *
     * @return A TableBuilder instance which now has configuration access to a Table,
     * that is to be a property value of the current TCProperty.
     */	
    public ITableBuilder createTableBuilder()
    {
	// The table value is null unless createTableAsPropertyValue was called first. The cast
	// requires a TableCbImpl.
	return new TableBuilderCbImpl(
	    (TableCbImpl)propImpl.getTablePropertyValue());
    }
	

    /**
     * Create a CriteriaHeaderBuilder which will allow the construction of a 
     * CriteriaHeader to be used as the value of the ITCProperty currently under
     * construction. The ITCProperty must ALREADY have this property set.
     *
     * @return CriteriaHeaderBuilder that was creates the ICriteriaHeader.
     */	
    public ICriteriaHeaderBuilder createHeaderBuilder()
    {
	// The header value is null unless createCriteriaHeaderAsPropertyValue was called first.
	return new CriteriaHeaderBuilderCbImpl(
	    (CriteriaHeaderCbImpl)propImpl.getCriteriaHeaderPropertyValue());
    }
	

    /**
     * Fetch the result of building the ITCProperty that this Builder was built upon.
     * 
     * @return an ITCProperty that was create by this
     * Builder.
     */
    public ITCProperty fetchResult()
    {
	// Returns null if buildProperty was never called.
	return propImpl;
    }
}
