/*
 * A plain holder for one object type's number, name, counters, four value strings and integer
 * flags. All fields are public and are read and written directly.
 */
package com.drarirex.pt.changeassistant.packager;

public class ObjectType {
	public int m_iObjectType;
	public String m_sObjectName;
	public int m_iObjectCount;
	public int m_iExecuteAECount;
	public int m_iExecuteFileRefCount;
	public int m_iDeployFileRefCount;
	public String m_szObjectValue0;
	public String m_szObjectValue1;
	public String m_szObjectValue2;
	public String m_szObjectValue3;
	public int	m_bExecute;
	public int   m_eUpgradeAction;
	public int   m_bTakeAction;


	/**
	 * Resets every counter and flag to 0 and every value string to empty, then stores the given
	 * type number and name.
	 */
	public ObjectType(int iObjectType, String sObjectType) {
		m_iObjectType = 0;
		m_sObjectName = "";
		m_iObjectCount = 0;
		m_iExecuteAECount = 0;
		m_iExecuteFileRefCount = 0;
        m_iDeployFileRefCount = 0;
		m_szObjectValue0 = "";
		m_szObjectValue1 = "";
		m_szObjectValue2 = "";
		m_szObjectValue3 = "";
		m_bExecute = 0;
		m_eUpgradeAction = 0;
		m_bTakeAction = 0;

		m_iObjectType = iObjectType;
		m_sObjectName = sObjectType;
	}


	public static void main(String[] args) {
	}
}
