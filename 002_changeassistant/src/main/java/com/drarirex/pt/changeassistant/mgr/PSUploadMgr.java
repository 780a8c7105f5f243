/*
 * Uploads a list of files, or a single named file, to a server URL through the inherited upload
 * methods, logging the customer details and the outcome of each run. For uploadProcess(), callers
 * set the server URL, customer info and file list first; the two-argument overload takes the URL
 * and file name directly.
 */
package com.drarirex.pt.changeassistant.mgr;

import com.drarirex.pt.changeassistant.client.main.EMHProperties;
import com.drarirex.pt.changeassistant.common.http.PSHttpSession;
import com.drarirex.pt.changeassistant.common.http.PSHttpUpload;
import com.drarirex.pt.changeassistant.common.util.PSFile;

import java.io.File;
import java.util.Calendar;

/**
 * This class handles processing upload file.
 */
public class PSUploadMgr extends PSHttpUpload {
    private File[] m_fileList;
    private PSHttpSession m_httpSession;
    private String m_name;
    private String m_customerName;
    private String m_companyName;
    private String m_customerID;
    private String m_serverURL;

    /**
     * Leaves the customer fields null, so uploadProcess logs them as the text null unless
     * setCustomerInfo is called; the named constructor starts them as empty strings.
     */
    public PSUploadMgr(PSHttpSession httpSession) {
        m_fileList = null;
        if (httpSession != null) {
            m_httpSession = httpSession;
        } else {
            m_httpSession = new PSHttpSession();
        }
        setHttpSession(m_httpSession);
    }

    public PSUploadMgr(PSHttpSession httpSession, String name) {
        super(name);
        writeLog(name);
        m_fileList = null;
        m_customerName = "";
        m_companyName = "";
        m_customerID = "";

        if (httpSession != null) {
            m_httpSession = httpSession;
        } else {
            m_httpSession = new PSHttpSession();
        }

        setHttpSession(m_httpSession);
    }

    public void setCustomerInfo(String customerID, String customerName,
            String companyName) {
        m_companyName = companyName;
        m_customerID = customerID;
        m_customerName = customerName;
    }

    public void setList(File[] list) {
        m_fileList = list;
    }

    public void setServerURL(String url) {
        m_serverURL = url;
    }

    /**
     * Returns true only when the list is non-null and every file uploads. An empty list counts as
     * success, and a null list fails without any upload.
     */
    public boolean uploadProcess() {
        boolean bReturn = false;
        PSFile logFile = getLogFile();
        // Uses the URL stored by setServerURL, which must be called first.
        setURL(m_serverURL);
        if (m_name != null) {
            writeLog(m_name);
        }
        writeLog("Started: " + Calendar.getInstance().getTime());
        if (logFile != null) {
            writeLog("Logging status in " + logFile.getAbsoluteFile());
        }
        writeLog("Authorized User: " + m_customerName);
        writeLog("Company Name: " + m_companyName);
        writeLog("Customer ID: " + m_customerID);
        // The hub URL comes from EMHProperties, not from m_serverURL, so the logged value can
        // differ from the upload target.
        writeLog("Environment Management Hub URL "
                + EMHProperties.get().get("hubURL"));
        if (m_fileList != null) {
            boolean bSuccess = true;
            int count = 0;
            int uploaded = 0;
            // The progress total is the number of files in the list.
            setUploadSize(m_fileList.length);
            for (count = 0; count < m_fileList.length; count++) {
                // Each file is passed by absolute path; a failure is recorded, but the loop
                // continues with the remaining files.
                bReturn = upload(m_fileList[count].getAbsolutePath());
                if (!bReturn && bSuccess) {
                    bSuccess = false;
                }
                if (bReturn) {
                    uploaded++;
                }
            }
            // This total is logged even when it is zero.
            writeLog("Total files uploaded: " + uploaded);
            bReturn = bSuccess;
        } else {
            writeLog("Error: invalid file list.");
        }

        writeLog("Ended: " + Calendar.getInstance().getTime());
        // No status code is set here, only the logged outcome and the return value.
        if (bReturn) {
            writeLog("Successful completion"
                    + System.getProperty("line.separator"));
        } else {
            writeLog("Unsuccessful completion"
                    + System.getProperty("line.separator"));
        }
        if (logFile != null) {
            logFile.close();
        }
        logFile = null;
        return bReturn;
    }

    /**
     * Sends one file, given by name, to serverURL through the base class no-argument upload, then
     * closes the log file if there is one.
     */
    public boolean uploadProcess(String serverURL, String name) {
        boolean bReturn = false;
        setURL(serverURL);
        setInputFile(name);
        if (m_name != null) {
            writeLog(m_name);
        }
        writeLog("Started: " + Calendar.getInstance().getTime());
        if (getLogFile() != null) {
            writeLog("Logging status in " + getLogFile().getAbsoluteFile());
        }

        bReturn = upload();
        writeLog("Ended: " + Calendar.getInstance().getTime());
        if (bReturn) {
            writeLog("Successful completion"
                    + System.getProperty("line.separator"));
        } else {
            writeLog("Unsuccessful completion"
                    + System.getProperty("line.separator"));
        }
        if (getLogFile() != null) {
            getLogFile().close();
        }
        return bReturn;
    }
}
