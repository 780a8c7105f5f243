/*
 * Implements IEnvironment for the apply-order tests, which wrap it in PSEnvironmentInfo to say
 * which updates are already applied. getUPDATE returns the array given to the constructor, and
 * every other getter returns null.
 */
package com.drarirex.pt.changeassistant.apply;

import com.drarirex.pt.changeassistant.IEnvironment;
import com.drarirex.pt.environmentmanagement.mbeans.UpdateInfo;

import java.util.Collection;

class MockEnvironment implements IEnvironment {

    /**
     * Returned unchanged by getUPDATE. An empty array models an environment with no applied
     * updates, as several tests use it.
     */
    UpdateInfo[] m_updates;

    public MockEnvironment(UpdateInfo[] updates) {
        m_updates = updates;
    }

    @Override
	public UpdateInfo[] getUPDATE() {
        return m_updates;
    }

    /**
     * This getter and each one below return null, so any code that reads these values from this
     * environment gets null.
     */
    @Override
	public String getSYSTEMTYPE() {
        return null;
    }

    @Override
	public String getGUID() {
        return null;
    }

    @Override
	public String getLONGNAME() {
        return null;
    }

    @Override
	public String getSHORTNAME() {
        return null;
    }

    @Override
	public String getPRODUCT_CATEGORY() {
        return null;
    }

    @Override
	public String getOWNERID() {
        return null;
    }

    @Override
	public String getPTPATCHLEVEL() {
        return null;
    }

    @Override
	public String getLICENSE_GROUP() {
        return null;
    }

    @Override
	public String getLICENSE_CODE() {
        return null;
    }

    @Override
	public String getUNICODE() {
        return null;
    }

    @Override
	public String getTOOLSREL() {
        return null;
    }

    @Override
	public String getDBTYPE() {
        return null;
    }

    @Override
	public String getDBNAME() {
        return null;
    }

    @Override
	public String getDBSERVERNAME() {
        return null;
    }

    @Override
	public String getVERSION() {
        return null;
    }

    @Override
	public String[] getLANGUAGE_CD() {
        return null;
    }

    @Override
	public Collection getMBeans() {
        return null;
    }

	@Override
	public String getMAINTLOGVALID() {
		return null;
	}

	@Override
	public String getDBSERVERNAME_MSSQL() {
		return null;
	}

}
