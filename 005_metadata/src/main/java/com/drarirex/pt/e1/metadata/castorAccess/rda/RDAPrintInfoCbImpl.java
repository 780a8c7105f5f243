/*
 * Adapts a Castor-generated RDAPrintInfo to the IRDAPrintInfo interface. Each accessor reads or
 * writes one field of the wrapped instance. Numeric fields follow one rule: setting zero deletes
 * the field, and an absent field reads back as ZERO_VALUE. Text fields follow another: null or
 * blank input clears the field, and an absent field reads back as the type's EMPTY_STRING
 * constant. getCastorObject exposes the same live instance for marshalling.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.rda.IRDAPrintInfo;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * This class is a wrapper class for RDAPrintInfo object generated from the
 * Castor CodeGeneration process. It utilizes the RDAPrintInfo class to provide
 * an easy means of accessing the data from the generated class.
 * 
 * 
 */
public class RDAPrintInfoCbImpl implements IRDAPrintInfo, ICastorWrapper {
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDAPrintInfoCbImpl.class.getName());
	/**
	 * This object is shared, not copied, so changes made through it or through the returned Castor
	 * object are visible to both.
	 */
	private RDAPrintInfo thisRDAPrintInfo;
	
	public RDAPrintInfoCbImpl() {
		// Delegates to the wrapping constructor, so both paths log and assign the field in the
		// same way.
		this(new RDAPrintInfo());
	}
	
	public RDAPrintInfoCbImpl(RDAPrintInfo rdap) {
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "new RDAPrintInfoCbImpl(RDAPrintInfo)", null, null, null);
		thisRDAPrintInfo = rdap;
	}

	public UnsignedShort getPageSize() {
		// A missing page size reads as zero, so setPageSize(0) followed by getPageSize gives
		// ZERO_VALUE, whether the field was deleted or never present.
		return (thisRDAPrintInfo.hasPageSize()) ? new UnsignedShort(thisRDAPrintInfo.getPageSize()) : UnsignedShort.ZERO_VALUE;
	}

	public void setPageSize(UnsignedShort i) {
		// The value is written first and then deleted when it is zero, which leaves the field
		// absent rather than stored as 0.
		thisRDAPrintInfo.setPageSize(i.toInt());
		if( 0 == i.toInt())
			thisRDAPrintInfo.deletePageSize();
	}

	public UnsignedInt getPageWidth() {
		return (thisRDAPrintInfo.hasPageWidth()) ? new UnsignedInt(thisRDAPrintInfo.getPageWidth()) : UnsignedInt.ZERO_VALUE;
	}

	public void setPageWidth(UnsignedInt i) {
		thisRDAPrintInfo.setPageWidth(i.toLong());
		if( 0L == i.toLong())
			thisRDAPrintInfo.deletePageWidth();
	}

	public UnsignedInt getPageHeight() {
		return (thisRDAPrintInfo.hasPageHeight()) ? new UnsignedInt(thisRDAPrintInfo.getPageHeight()) : UnsignedInt.ZERO_VALUE;
	}

	public void setPageHeight(UnsignedInt i) {
		thisRDAPrintInfo.setPageHeight(i.toLong());
		if( 0L == i.toLong())
			thisRDAPrintInfo.deletePageHeight();
	}

	public UnsignedShort getPageSource() {
		return (thisRDAPrintInfo.hasPageSource()) ? new UnsignedShort(thisRDAPrintInfo.getPageSource()) : UnsignedShort.ZERO_VALUE;
	}

	public void setPageSource(UnsignedShort i) {
		thisRDAPrintInfo.setPageSource(i.toInt());
		if( 0 == i.toInt())
			thisRDAPrintInfo.deletePageSource();
	}

	public UnsignedShort getPageOrientation() {
		return (thisRDAPrintInfo.hasPageOrientation()) ? new UnsignedShort(thisRDAPrintInfo.getPageOrientation()) : UnsignedShort.ZERO_VALUE;
	}

	public void setPageOrientation(UnsignedShort i) {
		thisRDAPrintInfo.setPageOrientation(i.toInt());
		if( 0 == i.toInt())
			thisRDAPrintInfo.deletePageOrientation();
	}

	public RDAFont getFont() {
		// An absent font is returned as RDAFont.EMPTY_STRING rather than null, so callers can call
		// toString on the result without a null check.
		return (null == thisRDAPrintInfo.getRDAFont()) ? RDAFont.EMPTY_STRING : new RDAFont(thisRDAPrintInfo.getRDAFont());
	}

	public void setFont(RDAFont rdaFont) {
		// A blank name such as "  " is stored as null, so it reads back as EMPTY_STRING rather
		// than the spaces that were passed in.
		if (null == rdaFont || rdaFont.toString().trim().length() == 0)
			thisRDAPrintInfo.setRDAFont(null);
		else
			thisRDAPrintInfo.setRDAFont(rdaFont.toString());
	}

	public RDACharacterSet getCharacterSet() {
		return (null == thisRDAPrintInfo.getRDACharacterSet()) ? RDACharacterSet.EMPTY_STRING : new RDACharacterSet(thisRDAPrintInfo.getRDACharacterSet());
	}

	public void setCharacterSet(RDACharacterSet chset) {
		if (null == chset || chset.toString().trim().length() == 0)
			thisRDAPrintInfo.setRDACharacterSet(null);
		else
			thisRDAPrintInfo.setRDACharacterSet(chset.toString());
	}

	public RDACodePage getCodePage() {
		return (null == thisRDAPrintInfo.getRDACodePage()) ? RDACodePage.EMPTY_STRING : new RDACodePage(thisRDAPrintInfo.getRDACodePage());
	}

	public void setCodePage(RDACodePage rdacp) {
		if (null == rdacp || rdacp.toString().trim().length() == 0)
			thisRDAPrintInfo.setRDACodePage(null);
		else
			thisRDAPrintInfo.setRDACodePage(rdacp.toString());
	}

	public RDAServerString getServerString1() {
		return (null == thisRDAPrintInfo.getRDAServerString1()) ? RDAServerString.EMPTY_STRING : new RDAServerString(thisRDAPrintInfo.getRDAServerString1());
	}

	public void setServerString1(RDAServerString srvstr) {
		if (null == srvstr || srvstr.toString().trim().length() == 0)
			thisRDAPrintInfo.setRDAServerString1(null);
		else
			thisRDAPrintInfo.setRDAServerString1(srvstr.toString());
	}

	public RDAServerString getServerString2() {
		// Uses the same null-to-EMPTY_STRING rule as the first server string, kept in a separate
		// field of the generated object.
		return (null == thisRDAPrintInfo.getRDAServerString2()) ? RDAServerString.EMPTY_STRING : new RDAServerString(thisRDAPrintInfo.getRDAServerString2());
	}

	public void setServerString2(RDAServerString svstr) {
		if (null == svstr || svstr.toString().trim().length() == 0)
			thisRDAPrintInfo.setRDAServerString2(null);
		else
			thisRDAPrintInfo.setRDAServerString2(svstr.toString());
	}

	public UnsignedInt getPrinterType() {
		// The printer type is a long-valued field that follows the same zero-means-absent rule as
		// the page fields.
		return (thisRDAPrintInfo.hasRDAPrinterType()) ? new UnsignedInt(thisRDAPrintInfo.getRDAPrinterType()) : UnsignedInt.ZERO_VALUE;
	}

	public void setPrinterType(UnsignedInt i) {
		thisRDAPrintInfo.setRDAPrinterType(i.toLong());
		if( 0L == i.toLong())
			thisRDAPrintInfo.deleteRDAPrinterType();
	}

	public RDAQueue getQueueName() {
		// An absent queue name yields RDAQueue.EMPTY_STRING, matching setQueueName, which clears
		// null or blank input.
		return (null == thisRDAPrintInfo.getRDAQueueName()) ? RDAQueue.EMPTY_STRING : new RDAQueue(thisRDAPrintInfo.getRDAQueueName());
	}

	public void setQueueName(RDAQueue queue) {
		if (null == queue || queue.toString().trim().length() == 0)
			thisRDAPrintInfo.setRDAQueueName(null);
		else
			thisRDAPrintInfo.setRDAQueueName(queue.toString());
	}

	public Object getCastorObject()
	{
		return thisRDAPrintInfo;
	}
	
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("IRDAPrintInfo", this);
	}
}
