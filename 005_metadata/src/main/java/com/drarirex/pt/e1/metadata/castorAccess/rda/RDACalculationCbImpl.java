/*
 * Wraps a Castor-generated RDACalc as an IRDACalculation, keeping the generated object and a
 * DSOExpressionCbImpl view of its expression in step. The type-based constructor first runs the
 * RDACalc constructor and then sets the calc type from the record type, and getRecordType maps the
 * calc type back the other way. Optional event and sequence IDs are stored as absent when zero and
 * read back as zero when absent. getKeyInfo presents section, object, event and sequence as a
 * four-part record key.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOExpression;
import com.drarirex.pt.e1.base.metadata.rda.IRDACalculation;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOExpressionCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpression;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpressionHeader;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDACalc;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDACalcCalcTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class RDACalculationCbImpl implements IRDACalculation, ICastorWrapper {
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDACalculationCbImpl.class.getName());
	private RDACalc thisRDACalc;
	/**
	 * Wraps the same DSOBJExpression held by thisRDACalc; setCalculationRecord replaces both
	 * together so they do not drift apart.
	 */
	private DSOExpressionCbImpl dsoExpObj;
	
	public RDACalculationCbImpl(IRDARecord.RDARecordType pType) {
		// Runs the RDACalc constructor first so the expression wrapper exists before the calc type
		// is set. For example, a type whose code is 13 ends with calc type ROW.
		this(new RDACalc());
		// record type codes: 4 plain calculation, 13 row calculation, 14 cell calculation
		switch (pType.toShort()) {
			case 4 :
				thisRDACalc.setCalcType(null);
				break;
			case 13 :
				thisRDACalc.setCalcType(RDACalcCalcTypeType.ROW);
				break;
			case 14 :
				thisRDACalc.setCalcType(RDACalcCalcTypeType.CELL);
				break;
			default :
				// This is an Error rather than an Exception, so a catch of Exception in callers
				// does not stop it.
				throw new Error("The RDA Record type, " + pType + ", is not supported.");
		}
	}
	
	
	public RDACalculationCbImpl(RDACalc pCalc) {
		if (sE1Logger.isDebug()) sE1Logger.debug(25, "new RDACalculationCbImpl(RDACalc)", null, null, null);
		thisRDACalc = pCalc;
		// Makes sure an expression with a header is present, so dsoExpObj always has something to
		// wrap even for a calc that was loaded without one.
		if (null == pCalc.getDSOBJExpression()) {
			pCalc.setDSOBJExpression(new DSOBJExpression());
			pCalc.getDSOBJExpression().setDSOBJExpressionHeader(new DSOBJExpressionHeader());
		}
		// DSOExpressionCbImpl takes a DSOBJ, so a temporary DSOBJ is made only to carry the calc's
		// own expression object into the wrapper.
		DSOBJ tmpDSO = new DSOBJ();
		tmpDSO.setDSOBJExpression(pCalc.getDSOBJExpression());
		dsoExpObj = new DSOExpressionCbImpl(tmpDSO);
	}
	
	public UnsignedInt getSectionID() {
		return new UnsignedInt(thisRDACalc.getSectionID());
	}

	public void setSectionID(UnsignedInt sectID) {
		thisRDACalc.setSectionID(sectID.toLong());
	}

	public UnsignedInt getObjectID() {
		return new UnsignedInt(thisRDACalc.getObjectID());
	}

	public void setObjectID(UnsignedInt pOID) {
		thisRDACalc.setObjectID(pOID.toLong());
	}

	public UnsignedShort getEventID() {
		if (thisRDACalc.hasEventID())
			return new UnsignedShort(thisRDACalc.getEventID());
		// An absent event ID reads as zero, matching setEventID, which stores zero as absent.
		return UnsignedShort.ZERO_VALUE;
	}

	public void setEventID(UnsignedShort pEventID) {
		thisRDACalc.setEventID(pEventID.toInt());
		// The value is set first and then deleted when zero, so the optional element is left out
		// and a later get returns ZERO_VALUE; setSequenceID follows the same rule.
		if (pEventID.toInt() == 0) {
			thisRDACalc.deleteEventID();	
		}
	}

	public UnsignedInt getSequenceID() {
		if (thisRDACalc.hasSequenceID())
			return new UnsignedInt(thisRDACalc.getSequenceID());
		return UnsignedInt.ZERO_VALUE;
	}

	public void setSequenceID(UnsignedInt pSequenceID) {
		thisRDACalc.setSequenceID(pSequenceID.toLong());
		if (pSequenceID.toLong() == 0) {
			thisRDACalc.deleteSequenceID();	
		}
	}

	@Override
	public DSOExpression getCalculationRecord() {
		return dsoExpObj;
	}

	public void setCalculationRecord(DSOExpressionCbImpl pRec) {
		if (null == pRec) {
	   		throw new IllegalArgumentException("Expression Object cannot be null");
		}
		// Since pRec.getCastorObject() would return a DSOBJ, we get the Expression from the DSOBJ.
		thisRDACalc.setDSOBJExpression(((DSOBJ)pRec.getCastorObject()).getDSOBJExpression());
		this.dsoExpObj = pRec;
	}


	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getRecordType()
	 */
	@Override
	public IRDARecord.RDARecordType getRecordType() {
		if (null == thisRDACalc.getCalcType()) {
			return IRDARecord.RDARecordType.RDACALC;
		}
		// A null calc type and REGULAR both mean a plain calculation. Other values are matched
		// against the enum constant names ignoring case, for example ROW gives RDAROWCALC, and
		// anything else throws an Error.
		if (thisRDACalc.getCalcType().value().equalsIgnoreCase(RDACalcCalcTypeType.REGULAR.name()))
			return IRDARecord.RDARecordType.RDACALC;
		else
		if (thisRDACalc.getCalcType().value().equalsIgnoreCase(RDACalcCalcTypeType.CELL.name()))
			return IRDARecord.RDARecordType.RDACELLCALC;
		else
		if (thisRDACalc.getCalcType().value().equalsIgnoreCase(RDACalcCalcTypeType.ROW.name()))
			return IRDARecord.RDARecordType.RDAROWCALC;
		else
			throw new Error("The Calculation type, " + thisRDACalc.getCalcType() + ", is not supported.");
	}


	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getKeyInfo()
	 */
	@Override
	public IRDARecordKey getKeyInfo() {
		// The key reads the current fields on each call rather than copying them, so later setter
		// calls show through in a key already handed out.
		return new IRDARecordKey() {
			
			@Override
			public UnsignedInt getKeyElement1() {
				return getSectionID();
			}
			
			@Override
			public UnsignedInt getKeyElement2() {
				return getObjectID();
			}
			
			@Override
			public UnsignedShort getKeyElement3() {
				return getEventID();
			}
			
			@Override
			public UnsignedInt getKeyElement4() {
				return getSequenceID();
			}
			
		};
	}
	
	@Override
	public Object getCastorObject() {
		// Returns the wrapped RDACalc itself, which is the same object the setters change.
		return thisRDACalc;
	}
	
	@Override
	public String toString() {
		return ReflectionBasedToStringHelper.toString("IRDACalculation", this);
	}

}
