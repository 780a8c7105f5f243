/*
 * Builds the command line that runs pside.exe to compare a source database with a target database,
 * writing its log and reports to the job's output directory. It also holds the compare and report
 * options, which callers set through the setters. When bDecrypt is true, getCommandLine deletes
 * the previous run's log, pushes compare settings into the registry through PSRegAccessCA and uses
 * the decrypted passwords. When it is false, it does none of that and masks both passwords with
 * "*". In both cases the fixed argument string is merged with the step parameters through
 * Utils.updateParametersPass1 and then Pass2 before it is returned.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.PSRegAccessCA;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.step.CompareOrCopyStep;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Compare and report step.
 */
public class CompareAndReport extends CompareOrCopyStep
{
  /**
   * Ctor
   * @param a_name name of this step
   */
    public CompareAndReport(
        String a_name,
        String a_strTableSetImportFilename)
    {
        super(a_name, a_strTableSetImportFilename, 1);
    }
    
    /**
     * Gets the pside compare command line.
     */    
    public String getCommandLine(
        DatabaseConfiguration a_DBConfig, 
        String a_strJobId, 
        Status a_status,
        boolean bDecrypt) 
    {	        
        // Settings supplies PSHOME, which is joined directly to "bin\\client\\..." with no
        // separator in between, so PSHOME must already end in a path separator.
        Settings settings = Settings.get();
        
        // bEncrypt is only a copy of bDecrypt, and every branch below is keyed on it.
        boolean bEncrypt = bDecrypt;
        
        // discard the LOG file of a prior run
        if(bEncrypt)
        {        
            // This path is built the same way as the -LF argument below (output directory + script
            // procedure + ".LOG"), so the file removed is the one pside will write to. The result
            // of delete is not checked.
            File fileRed = new File(Utils.getCAOutputDirectoryForJob(a_strJobId) + getScriptProcedure() + ".LOG");
                                    
            if( fileRed.exists() )
                fileRed.delete();
            
            ArrayList settingsVals;
            
            // The registry values come from this step's options and the job id. They are written
            // before the command line is returned, and only on the decrypt path, so a masked call
            // leaves the registry unchanged.
            settingsVals = PSRegAccessCA.setPSIDESettingsForCompare(this, a_DBConfig, a_strJobId);

            // drop in all the new values into the registry
            PSRegAccessCA.SetRegistrySettings(settingsVals);
            
            // The decrypted passwords are stored in instance fields rather than locals. They
            // therefore stay on this object after the call until a later masked call overwrites
            // them with "*".
            m_strSourcePassword = a_DBConfig .decrypt_getSourceUserPassword();
            m_strTargetPassword = a_DBConfig .decrypt_getTargetUserPassword();
        }
        else
        {
        	// passwords are masked when the command line is not decrypted
        	m_strSourcePassword = "*";
        	// In masked mode every argument except the two passwords is identical to the real
        	// command, so the string can be shown or logged.
        	m_strTargetPassword = "*";
        }

        String strCommandLinePrefix;
        
        // -CT gets the database type converted by convertPlatformStringToInt with 2. The source
        // connection uses -CS/-CD/-CO/-CP and the target uses -TS/-TD/-TO/-TP. "PROJECT=" and
        // "#COMPAREBYVALUE=" are left in the string for the macro swap below.
        strCommandLinePrefix = "" +
                settings.getPSHOME() + "bin\\client\\winx86\\pside.exe -CT " +
                Utils.convertPlatformStringToInt(Integer.toString(a_DBConfig.getDatabaseType()), 2) +
                " -CS " + a_DBConfig.getSourceDatabaseServerName() + 
                " -CD " + a_DBConfig.getSourceDatabaseName() + 
                " -CO " + a_DBConfig.getSourceUserID() + 
                " -CP " + m_strSourcePassword + 
                " -PJM PROJECT= " + 
                " -TS " + a_DBConfig.getTargetDatabaseServerName() + 
                " -TD " + a_DBConfig.getTargetDatabaseName() + 
                " -TO " + a_DBConfig.getTargetUserID() + 
                " -TP " + m_strTargetPassword +
                " -LF " + Utils.getCAOutputDirectoryForJob(a_strJobId) + getScriptProcedure() + ".LOG" + 
                " -CL " + getCommitLimit() +
                " -AF " + getAuditFlagsKeep() +
                " -DDL " + getTargetDDL() +
                " -OBJ " + getPeopleToolsObjects() + 
                " -LNG " + getCompareLanguages() +
                " -CMT " + getCompareType() +
                " -TGT " + getTargetOrientation() +
                " -CBY #COMPAREBYVALUE=" +
                " -ROD " + Utils.getCAOutputDirectoryForJob(a_strJobId) +
                " -PPL " + getPortalStructuresPermissionList() +
                " -HIDE -QUIET -SS NO -SN NO";

        // do the macro swap
        String rawParms = getParameters();        
        // " #COMPAREBYVALUE=" is appended every time, so the parameter string handed to the swap
        // always carries that key, matching the token already in the prefix.
        rawParms = rawParms + " #COMPAREBYVALUE=" ;
        
        // Pass1 expands the raw parameters against the database configuration and the job id. Its
        // output is what Pass2 merges, so the two passes must run in this order.
        String tempParms = Utils.updateParametersPass1(a_DBConfig, rawParms, a_strJobId);

        // Pass2 takes the prefix, the expanded parameters and this step, and its result replaces
        // the prefix as the returned command line.
        strCommandLinePrefix = Utils.updateParametersPass2(a_DBConfig, strCommandLinePrefix, tempParms, this);        
        
        return strCommandLinePrefix;
    }    
    
    /**
     * The getters and setters below only read and write the option fields declared at the end of
     * the class; none of them validates its value.
     */
    public int getCompareBy()
    {
        return this.m_CompareBy;
    }

    public Calendar getCompareByDate()
    {
        return this.m_CompareByDate;
    }

    public String getCompareByRelease()
    {
        return this.m_CompareByRelease;
    }

    public String getCompareLanguages()
    {
        return this.m_CompareLanguages;
    }

    public int getCompareType()
    {
        return this.m_CompareType;
    }

    public String getFontName()
    {
        return this.m_FontName;
    }

    public String getFontSize()
    {
        return this.m_FontSize;
    }

    public int getPeopleCodeDiffLines()
    {
        return this.m_PeopleCodeDiffLines;
    }

    public int getPeopleCodeReportOption()
    {
        return this.m_PeopleCodeReportOption;
    }

    public int getReportFilter()
    {
        return this.m_ReportFilter;
    }

    public String getReportOutput()
    {
        return this.m_ReportOutput;
    }

    public int getTargetOrientation()
    {
        return this.m_TargetOrientation;
    }

    public String getReportAdditionsColor() {
        return m_ReportAdditionsColor;
    }

    public String getReportDeletionsColor() {
        return m_ReportDeletionsColor;
    }

    public String getReportDifferencesColor() {
        return m_ReportDifferencesColor;
    }

    public void setCompareBy(
        int a_CompareBy)
    {
        this.m_CompareBy = a_CompareBy;
    }

    public void setCompareByDate(
        Calendar a_CompareByDate)
    {
        this.m_CompareByDate = a_CompareByDate;
    }

    public void setCompareByRelease(
        String a_CompareByRelease)
    {
        this.m_CompareByRelease = a_CompareByRelease;
    }

    public void setCompareLanguages(
        String a_CompareLanguages)
    {
        this.m_CompareLanguages = a_CompareLanguages;
    }

    public void setCompareType(
        int a_CompareType)
    {
        this.m_CompareType = a_CompareType;
    }

    public void setFontName(
        String a_FontName)
    {
        this.m_FontName = a_FontName;
    }

    public void setFontSize(
        String a_FontSize)
    {
        this.m_FontSize = a_FontSize;
    }

    public void setPeopleCodeDiffLines(
        int a_PeopleCodeDiffLines)
    {
        this.m_PeopleCodeDiffLines = a_PeopleCodeDiffLines;
    }

    public void setPeopleCodeReportOption(
        int a_PeopleCodeReportOption)
    {
        this.m_PeopleCodeReportOption = a_PeopleCodeReportOption;
    }

    public void setReportFilter(
        int a_ReportFilter)
    {
        this.m_ReportFilter = a_ReportFilter;
    }

    public void setReportOutput(
        String a_ReportOutput)
    {
        this.m_ReportOutput = a_ReportOutput;
    }

    public void setTargetOrientation(
        int a_TargetOrientation)
    {
        this.m_TargetOrientation = a_TargetOrientation;
    }

    public void setReportAdditionsColor(String a_ReportAdditionsColor) {
        m_ReportAdditionsColor = a_ReportAdditionsColor;
    }

    public void setReportDeletionsColor(String a_ReportDeletionsColor) {
        m_ReportDeletionsColor = a_ReportDeletionsColor;
    }

    public void setReportDifferencesColor(String a_ReportDifferencesColor) {
        m_ReportDifferencesColor = a_ReportDifferencesColor;
    }

    /**
     * Only m_CompareType (-CMT), m_TargetOrientation (-TGT) and m_CompareLanguages (-LNG) appear
     * in the command line built here. The other options are reachable only through the getters, on
     * this object, which is passed to PSRegAccessCA.setPSIDESettingsForCompare.
     */
    private int m_CompareBy = 0;
    private int m_CompareType = 1;
    private String m_CompareByRelease = "Core 7.50.00.000";
    /**
     * The default is a new GregorianCalendar, so it holds the date and time at which this step
     * object was constructed.
     */
    private Calendar m_CompareByDate = new GregorianCalendar();
    private String m_CompareLanguages = "All";
    private int m_PeopleCodeReportOption = 1;
    private int m_PeopleCodeDiffLines = 5;
    private String m_ReportOutput = "CAOutputDirectory";
    private int m_ReportFilter = 16232832;
    private String m_FontName = "Lucida Sans Unicode";
    private String m_FontSize = "6";
    private int m_TargetOrientation = 0;
    /**
     * All three report colors default to the same string "000000", so additions, deletions and
     * differences share one color until a setter changes one of them.
     */
    private String m_ReportAdditionsColor = "000000";
    private String m_ReportDeletionsColor = "000000";
    private String m_ReportDifferencesColor = "000000";
    
    /**
     * These fields are package-private and are written only by getCommandLine: either the
     * decrypted passwords or "*".
     */
    String m_strSourcePassword;
    String m_strTargetPassword;    
}
