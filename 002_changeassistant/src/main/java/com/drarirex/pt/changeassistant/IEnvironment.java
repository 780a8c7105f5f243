/*
 * Read-only view of an environment's attributes: a GUID and names, database type, name and server
 * names, tools and patch levels, license values, Unicode flag, language codes, an array of
 * UpdateInfo records and a collection of MBeans.
 */
package com.drarirex.pt.changeassistant;

import com.drarirex.pt.environmentmanagement.mbeans.UpdateInfo;

import java.util.Collection;

public interface IEnvironment
{
	public String getMAINTLOGVALID();
	public String getSYSTEMTYPE();
	public String getGUID();

	public String getLONGNAME();
	public String getSHORTNAME();
	public String getPRODUCT_CATEGORY();
	public String getOWNERID();
	public String getPTPATCHLEVEL();
	public String getLICENSE_GROUP();
	public String getLICENSE_CODE();
	public String getUNICODE();
	public String getTOOLSREL();
	public UpdateInfo[] getUPDATE();
	public String getDBTYPE();
	public String getDBNAME();
	public String getDBSERVERNAME();
	public String getDBSERVERNAME_MSSQL();
	public String getVERSION();
	public String[] getLANGUAGE_CD();
	public Collection getMBeans();
}
