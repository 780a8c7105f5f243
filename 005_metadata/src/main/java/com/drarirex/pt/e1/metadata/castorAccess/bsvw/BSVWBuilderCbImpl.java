/*
 * Builds one business view metadata object piece by piece. buildHeader creates a fresh BSVWCbImpl
 * and keeps it as the current object. Each later buildTable, buildColumn, buildKey or buildJoin
 * call creates an empty wrapper, appends it to the matching collection of that object, and returns
 * it so the caller can fill in its fields. buildHeader must run first, because the other build
 * methods dereference the object it stores. Calling it again starts a new object, and the builder
 * no longer reaches the earlier one.
 */
package com.drarirex.pt.e1.metadata.castorAccess.bsvw;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVW;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWTable;
import com.drarirex.pt.e1.base.metadata.factory.bsvw.BSVWBuilderCommon;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;

public class BSVWBuilderCbImpl extends BSVWBuilderCommon {

	private static final E1Logger sE1Logger = JdeLog
			.getE1Logger(BSVWBuilderCbImpl.class.getName());

	// Metadata object that will be built.
	private BSVWCbImpl bsvwSpecObj;

	/**
	 * @see BSVWBuilderCommon#buildHeader(IBSVW)
	 */
	public IBSVW buildHeader(IBSVW dpObj) {
		logBuildHeader(dpObj);
		// The passed-in object is only logged. The new view starts empty rather than copied from
		// it, and it replaces any view this builder made before.
		bsvwSpecObj = new BSVWCbImpl();
		return bsvwSpecObj;
	}

	/**
	 * @see BSVWBuilderCommon#buildTable()
	 */
	public IBSVWTable buildTable() {
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "buildTable() called.", null, null,
					null);
		BSVWTableCbImpl spec = new BSVWTableCbImpl();
		// The table is appended before it is returned, so the caller fills in a table that already
		// belongs to the view.
		bsvwSpecObj.getTables().add(spec);
		return spec;
	}

	/**
	 * @see BSVWBuilderCommon#buildColumn()
	 */
	public IBSVWColumn buildColumn() {
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "buildColumn() called.", null, null,
					null);
		BSVWColumnCbImpl spec = new BSVWColumnCbImpl();
		bsvwSpecObj.getColumns().add(spec);
		return spec;
	}

	/**
	 * @see BSVWBuilderCommon#buildKey()
	 */
	public IDBREF buildKey() {
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "buildKey() called.", null, null,
					null);
		// Keys wrap a freshly constructed generated Dbref in the shared DbrefCbImpl rather than in
		// a view-specific type.
		DbrefCbImpl spec = new DbrefCbImpl(new Dbref());
		bsvwSpecObj.getKeys().add(spec);
		return spec;
	}

	/**
	 * @see BSVWBuilderCommon#buildJoin()
	 */
	public IBSVWJoin buildJoin() {
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "buildJoin() called.", null, null,
					null);
		BSVWJoinCbImpl spec = new BSVWJoinCbImpl();
		bsvwSpecObj.getJoins().add(spec);
		return spec;
	}

	protected E1Logger getLogger() {
		return sE1Logger;
	}

	protected IBSVW getBSVWObject() {
		return bsvwSpecObj;
	}
}
