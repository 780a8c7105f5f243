/*
 * Builds RDACalculationCbImpl records of the one record type given at construction and lets a
 * data-structure expression be attached to the record it built. The type is stored here without
 * any check, so an unsupported type shows up only when buildRDARecord constructs the calculation
 * and that constructor throws an Error. setRDACalculationDSOBJ reads the record back through
 * fetchResult and casts it to RDACalculationCbImpl, so it expects buildRDARecord to have stored
 * one first.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.IRDACalculationBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDACalculation;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOBuilderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOExpressionCbImpl;

public class RDACalculationBuilderCbImpl extends RDARecordBuilder implements IRDACalculationBuilder {
	IRDARecord.RDARecordType recTypeToBuild;
	/**
	 * @param pRecTypeToBuild
	 */
	public RDACalculationBuilderCbImpl(IRDARecord.RDARecordType pRecTypeToBuild) {
		recTypeToBuild = pRecTypeToBuild;
	}
	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder#buildRDARecord()
	 */
	public IRDARecord buildRDARecord() {
		setRDARecord(new RDACalculationCbImpl(recTypeToBuild));
		return fetchResult();
	}
	
	private IRDACalculation getRDACalculation() {
		return (IRDACalculation) fetchResult();
	}
	
	
	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.factory.rda.IRDACalculationBuilder#createNewBuilderForRDACalculationDSOBJ()
	 */
	public DSOBuilder createNewBuilderForRDACalculationDSOBJ() {
		// Returns a new DSOBuilderCbImpl on every call; setRDACalculationDSOBJ casts whatever it
		// receives to DSOExpressionCbImpl, so any other DataStructObject fails there with a
		// ClassCastException.
		return new DSOBuilderCbImpl();
	}
	/**
	 * @param pDSO
	 * @see com.drarirex.pt.e1.base.metadata.factory.rda.IRDACalculationBuilder#setRDACalculationDSOBJ(com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject)
	 */
	public void setRDACalculationDSOBJ(DataStructObject pDSO) {
		((RDACalculationCbImpl)getRDACalculation()).setCalculationRecord((DSOExpressionCbImpl)pDSO);
	}

}
