/*
 * Wraps a generated Bob_Column element as a business view column and forwards each getter and
 * setter to it. Defaulted numbers are deleted when set to the default captured from a fresh
 * Bob_Column. The required value is tied to the low flag bit: setting a non-zero required value
 * sets that bit, and getIFlags and setIFlags both force it on while the column is required.
 * getDDInfo looks up data dictionary info through DbAccessFactory by the column's dictionary name.
 */
package com.drarirex.pt.e1.metadata.castorAccess.bsvw;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumnDDInfo;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbAccessFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Column;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Business View Column Implementation based on Castor library.
 */
public class BSVWColumnCbImpl implements IBSVWColumn, ICastorWrapper {
	private static final E1Logger sE1Logger = JdeLog
			.getE1Logger(BSVWColumnCbImpl.class.getName());

	private static final long default_idInstance;

	private static final int default_bRequired;

	private static final int default_iFlags;

	static {
		// Defaults are read from a fresh generated column, so the comparisons below follow
		// whatever that class initialises.
		Bob_Column defaultBBVWColumn = new Bob_Column();

		default_idInstance = defaultBBVWColumn.getIdInstance();
		default_bRequired = defaultBBVWColumn.getBRequired();
		default_iFlags = defaultBBVWColumn.getIFlags();
	} // static initializer

	private Bob_Column theColumn;

	public BSVWColumnCbImpl() {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "new BSVWColumnCbImpl", null, null,
					null);
		}
		theColumn = new Bob_Column();
	}

	/**
	 * Wraps the given element directly, as unmarshal in BSVWCbImpl does, so later changes through
	 * this wrapper land in that element.
	 */
	public BSVWColumnCbImpl(Bob_Column theColumn) {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25,
					"new BSVWColumnCbImpl( Bob_Column)", null, null, null);
		}
		this.theColumn = theColumn;
	}

	public String toString() {
		return ReflectionBasedToStringHelper.toString("IBSVWColumn", this);
	}

	// //////////////////////////////////////////////////////////////////////////
	// ICastorWrapper interface implementations

	public Object getCastorObject() {
		return theColumn;

	}

	// ///////////////////////////////////////////////////////////////////////
	// IMetadata attributes methods

	public long getIdInstance() {
		return theColumn.getIdInstance();
	}

	public void setIdInstance(UnsignedInt idInstance) {
		// The unsigned value is compared in its long form against the captured default.
		if (default_idInstance != idInstance.toLong()) {
			theColumn.setIdInstance(idInstance.toLong());
		} else { // prevent writing the element
			theColumn.deleteIdInstance();
		}
	}

	// ///////////////////////////////////////////////////////////////////////
	// IBSVWColumn-specific methods

	public int getBRequired() {
		return theColumn.getBRequired();
	}

	public void setBRequired(int bRequired) {
		if (default_bRequired != bRequired) {
			theColumn.setBRequired(bRequired);
		} else { // prevent writing the element
			theColumn.deleteBRequired();
		}
		// Example: with stored flags 4, setBRequired(1) calls setIFlags(5). Setting the required
		// value back to 0 does not clear the bit already stored.
		if (0 != bRequired) { // 'IsRequired' implies the required mode flag
			this.setIFlags((this.getIFlags() | 1));
		}
	}

	public int getIFlags() {
		int iFlags = theColumn.getIFlags();
		// The bit is reported even when the stored flags lack it, because the required value alone
		// implies it.
		if (0 != this.getBRequired()) { // IsRequired
			iFlags |= 1;
		}

		return iFlags;
	}

	public void setIFlags(int iFlags) {
		// While the column is required, setIFlags(0) stores 1 unless 1 is the default, which
		// deletes the attribute.
		if (0 != this.getBRequired()) { // IsRequired
			iFlags |= 1;
		}
		if (default_iFlags != iFlags) {
			theColumn.setIFlags(iFlags);
		} else { // prevent writing the element
			theColumn.deleteIFlags();
		}
	}

	public int getNSeq() {
		return theColumn.getNSeq();
	}

	public void setNSeq(UnsignedShort nSeq) {
		// The unsigned short is stored in its int form.
		theColumn.setNSeq(nSeq.toInt());
	}

	public void setSzTable(NID szTable) {
		theColumn.setSzTable(szTable.toString());
	}

	public NID getSzTable() {
		return NID.createNIDNoThrow(theColumn.getSzTable());
	}

	public NID getSzDict() {
		return NID.createNIDNoThrow(theColumn.getSzDict());
	}

	public void setSzDict(NID szDict) {
		theColumn.setSzDict(szDict.toString());
	}

	public IBSVWColumnDDInfo getDDInfo(UserLoginInfo InstanceUserInfo) {
		// The dictionary name is passed as a string with the caller's login info, and the result
		// comes straight from the factory.
		return DbAccessFactory.createBSVWColumnDDInfo(this.getSzDict()
				.toString(), InstanceUserInfo);
	}

}
