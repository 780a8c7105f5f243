/*
 * Holds one recording file's directory, name, OID range and transaction count; Recorder tests keys
 * against the range with isInRange and moves the bounds when it splits a file or sees a lower key.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.utils.agent.utils;

class RecorderInfo
{
    RecorderInfo(){}
	
    RecorderInfo(String dirName, String filename)
    {
		this.dirName = dirName;
		fileName = filename;
    }
	
    String fileName;
    String dirName;
	
    String getFileName() {
		return fileName;
    }
	
    void setFileName(String name)
    {
		fileName = name;
    }
	
    String getDirName() {
		
    	return dirName;
    }
	
    void setDirName(String name) {
		
    	dirName = name;
    }
	
    String startingOid = new String(".1") ;
	
    String getStartingOid() {
		return startingOid;
    }
	
    void setStartingOid(String soid)
    {
		startingOid = soid;
    }
	
    String endingOid = new String(".1.4") ;    
	int noOfTransactions ;
	
    String getEndingOid()
    {
		return endingOid;
    }
	
    void setEndingOid(String eoid)
    {
		endingOid = eoid;
    }

    /**
     * The range is half-open: a key equal to startingOid is inside and one equal to endingOid is
     * not, since only a -1 result against the end counts.
     */
    boolean isInRange(String oid)
    {
		if((compareTo(oid,startingOid) >= 0) && (compareTo(oid,endingOid) == -1))
		return true;
	
		return false;
    }

	private int compareTo(String oid1,String oid2)
	{
		int[] result = null,result1 = null ;
		result = utils.stringToIntArray(oid1);
		result1 = utils.stringToIntArray(oid2) ;
		return AgentUtil.compareTo(result,result1);
	}
    
}
