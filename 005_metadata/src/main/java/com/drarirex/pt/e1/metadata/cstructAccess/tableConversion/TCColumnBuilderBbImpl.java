package com.drarirex.pt.e1.metadata.cstructAccess.tableConversion;

import com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCColumnBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCPropertyBuilder;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;

import java.util.Iterator;

/**
 * ITCColumnBuilder implementation for ByteBuffer impl.
 */
class TCColumnBuilderBbImpl implements ITCColumnBuilder
{
	private TCColumnBbImpl columnImpl;

	/**
	 * Iterator to be used with this class.
	 */
	private Iterator myItr;

	/**
	 * Builder to be used by this class.
	 */
	private TCPropertyBuilderBbImpl propBuilder =
		new TCPropertyBuilderBbImpl();

	// 
	// functions for internal use
	///////////////////////////////////////////////////////////////////

	/**
	 * Set the iterator object.
	 * @param itr the ITCColumn iterator
	 */
	public void setIterator(Iterator itr)
	{
		myItr = itr;
	}

	//
	// function for general use
	////////////////////////////////////////////////////////////////////

	/**
	 * Build a ITCColumn objects
	 * @return ITCColumn.
	 */
	public ITCColumn buildTCColumn()
	{
		// setIterator must be called first. Each call advances to the next existing column and
		// throws NoSuchElementException once the columns run out.
		columnImpl = (TCColumnBbImpl) myItr.next();
		return columnImpl;
	}

	/**
	 * Get the instance of ITCProperty builder
	 * @return ITCPropertyBuilder
	 */
	public ITCPropertyBuilder getPropertyBuilder()
	{
		// Uses the column most recently returned by buildTCColumn. Calling this before any
		// buildTCColumn call throws NullPointerException.
		propBuilder.setIterator(columnImpl.getProperties().iterator());
		return propBuilder;
	}

	/**
	 * Add ITCProperty object
	 * @param prop the ITCProperty object.
	 */
	public void addProperty(ITCProperty prop)
	{
	}

	/**
	 * Finish building and return the resulting metadata object.
	 * @return ITCColumn
	 */
	public ITCColumn fetchResult()
	{
		// The last column handed out, or null if buildTCColumn has not been called.
		return columnImpl;
	}
}
