package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCFormatBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCPropertyBuilder;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderBuilderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;

import java.util.List;

/**
 * This class represents a temporary location for information necessary to build an
 * ITCFormat object.
 *
 */
class TCFormatBuilderCbImpl implements ITCFormatBuilder {
	private TCFormatCbImpl formatImpl;
	private TCPropertyBuilderCbImpl propBuilder = new TCPropertyBuilderCbImpl();
	/**
	 * This is the header's column list. It is passed to every format built here, so all of them
	 * index columns against the same list.
	 */
	private List tcHeaderCols;

	/**
	 * Constructor.
	 * 
	 * @param _tcHeaderCols the list of columns from my parent (the header)
	 */
	TCFormatBuilderCbImpl(final List _tcHeaderCols) {
		tcHeaderCols = _tcHeaderCols;
	}

	/**
	 * Builds the TCFormatCbImpl object.
	 * 
	 * @return the built ITCFormat object.
	 * @see com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCFormatBuilder#buildTCFormat()
	 */
	public ITCFormat buildTCFormat() {
		// Each call replaces the current format. addProperty, createHeaderBuilder and fetchResult
		// act only on the newest one.
		formatImpl = new TCFormatCbImpl(tcHeaderCols);
		
		return formatImpl;
	}

	/**
	 * @return the ITCPropertyBuilder used to build the associated ITC elements.
	 * @see com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCFormatBuilder#getPropertyBuilder()
	 */
	public ITCPropertyBuilder getPropertyBuilder() {
		return propBuilder;
	}

	/**
	 * @param property to be added
	 * @see com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCFormatBuilder#addProperty(com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty)
	 */
	public void addProperty(ITCProperty property) {
		// buildTCFormat must run first, or formatImpl is null.
		formatImpl.getProperties().add(property);
	}

	/**
	 * @return ICriteriaHeaderBuilder
	 * @see com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCFormatBuilder#createHeaderBuilder()
	 */
	public ICriteriaHeaderBuilder createHeaderBuilder() {
		// The format's criteria header is null until createCriteriaHeader is called on it, so call
		// that first.
		return new CriteriaHeaderBuilderCbImpl((CriteriaHeaderCbImpl) formatImpl
				.getCriteriaHeader());
	}

	/**
	 * @return the most recently built ITCFormat object.
	 */
	public ITCFormat fetchResult() {
		return formatImpl;
	}

}
