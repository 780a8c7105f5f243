/*
 * Reads a binary upgrade-template file one record at a time and builds a Template of chapters,
 * tasks and steps from it. convert keeps the current template, chapter and task as it goes, so
 * records must come parent before child: a template record first, a chapter before any task, and a
 * task before any step. Each step record goes through createStep. It maps the record's type text
 * to a class in the steps package, builds that class by reflection and copies the record's fields
 * onto it, turning packed bitmask numbers into comma-separated lists. main converts one file and
 * writes the result as XML twice, the second time after reading the first XML back.
 */
package com.drarirex.pt.changeassistant.converter;

import com.drarirex.pt.changeassistant.Chapter;
import com.drarirex.pt.changeassistant.Task;
import com.drarirex.pt.changeassistant.Template;
import com.drarirex.pt.changeassistant.XMLDBAccess;
import com.drarirex.pt.changeassistant.client.misc.Languages;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.step.CompareOrCopyStep;
import com.drarirex.pt.changeassistant.step.CopyStep;
import com.drarirex.pt.changeassistant.step.FileCopyStep;
import com.drarirex.pt.changeassistant.step.Step;
import com.drarirex.pt.changeassistant.step.XMLDecodingException;
import com.drarirex.pt.changeassistant.step.steps.BuildProject;
import com.drarirex.pt.changeassistant.step.steps.CompareAndReport;
import com.drarirex.pt.changeassistant.step.steps.CopyToFile;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.List;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;

public final class Converter
{
    /**
     * Every member is static; the private constructor stops instances from being created.
     */
    private Converter () { } 

    /**
     * Returns null when the stream holds no bytes, since only a TEMPLATE record creates the
     * template. A record whose node type is outside 0 to 3 matches no case in the switch and is
     * skipped.
     */
    public static Template convert (InputStream inStream)
    throws
        InvalidTemplateFileException,
        SecurityException,
        ClassNotFoundException,
        NoSuchMethodException,
        XMLDecodingException
    {
        try
        {
            // The wrapper is needed because UpgradeTemplateData reads through DataInputStream
            // methods.
            DataInputStream in = new DataInputStream (inStream);

            Template template = null;
            Chapter chapter  = null;
            Task task     = null;

            // Each pass reads exactly one fixed-size record, and the loop ends once available()
            // reports zero bytes left.
            while (in.available () > 0 )
            {
                try
                {
                    UpgradeTemplateData data = new UpgradeTemplateData (in);

                    switch (data.NodeType)
                    {
                        case NODETYPE.TEMPLATE :
                            // A second TEMPLATE record is rejected.
                            if (template != null)
                            {
                                throw new InvalidTemplateFileException (
                                        "Multiple template rows encountered",
                                        null
                                ); 
                            } 

                            template = new Template (data.StepDescription);
                            break;

                        case NODETYPE.TASK :
                            if (template == null)
                            {
                                throw new InvalidTemplateFileException (
                                        "No current template",
                                        null
                                ); 
                            } 
                            else if (chapter == null)
                            {
                                throw new InvalidTemplateFileException (
                                        "No current chapter",
                                        null
                                ); 
                            }
                            else
                            {
                                // The new task is attached to the most recent chapter and receives
                                // the STEP records that follow it.
                                task = chapter.createTask (data.StepDescription);
                            }
                            break;

                        case NODETYPE.STEP :
                            if (template == null)
                            {
                                throw new InvalidTemplateFileException (
                                        "No current template",
                                        null
                                ); 
                            } 
                            else if (chapter == null)
                            {
                                throw new InvalidTemplateFileException (
                                        "No current chapter",
                                        null
                                ); 
                            }
                            else if (task == null)
                            {
                                throw new InvalidTemplateFileException (
                                        "No current task",
                                        null
                                ); 
                            }
                            else
                            {
                                // Any failure inside createStep arrives as an
                                // InvalidTemplateFileException whose message names the step class.
                                Step  step  = createStep (data);

                                task.addStep (step);
                            }
                            break;

                        case NODETYPE.CHAPTER :
                            if (template == null)
                            {
                                throw new InvalidTemplateFileException (
                                        "No current template",
                                        null
                                ); 
                            } 
                            else
                            {
                                // Later TASK records go to this chapter. The task variable is not
                                // cleared here, so STEP records that come before the next TASK
                                // still go to the previous chapter's task.
                                chapter = template.createChapter (data.StepDescription);
                            }

                            break;
                    }
                }
                catch (IOException e1)
                {
                    // A short read inside the record constructor, such as a partial record at the
                    // end of the stream, arrives here as an EOFException.
                    InvalidTemplateFileException e = new InvalidTemplateFileException ("End Of File encountered", e1);
                    Logger.throwing (e);
                    throw e;
                } 
            }

            return template;
        }
        catch (Exception e1)
        {
            // This catch wraps every exception from the block, including the
            // InvalidTemplateFileExceptions thrown above, a second time and logs it, so the
            // specific reason becomes the cause of this outer exception.
            InvalidTemplateFileException e = new InvalidTemplateFileException ("Unexpected exception encountered", e1);
            Logger.throwing (e);
            throw e;
        }
    } 

    /**
     * Cached Class for String, filled on first use inside createStep through loadClass.
     */
    static  Class  stringClass;
    /**
     * Builds the step in three stages: resolve the class from the record's Type, construct it with
     * StepDescription as both String arguments, then copy the common fields followed by the fields
     * of each step supertype the object matches. Any exception inside, from an unknown class to a
     * blank numeric field reaching Integer.parseInt, is wrapped with the class name in the
     * message.
     */
    private static Step createStep (UpgradeTemplateData data)
    throws
        InvalidTemplateFileException
    {
        // For example, a Type of "Build Project" becomes "BuildProject".
        String stepClassName = formatStepName (data.Type);

        if(stepClassName.compareTo("CopyToFile") == 0)
        {
        	System.out.println("");
        }
        
        // Two formatted names differ from their class names and are remapped:
        // "CustomDefinedProcess" becomes ExecuteProcess, and "CompareandReport" (from "Compare and
        // Report") becomes CompareAndReport.
        if (stepClassName.compareTo("CustomDefinedProcess") == 0)
        	stepClassName = "ExecuteProcess";
        
        if (stepClassName.compareTo("CompareandReport") == 0)
        	stepClassName = "CompareAndReport";
        	
        try
        {
            // The class must be in the steps package; an unknown name throws
            // ClassNotFoundException, which the catch below wraps.
            Class stepClass = Class.forName (
                    "com.drarirex.pt.changeassistant.step.steps." + stepClassName
            );
 
            // The class needs a public constructor that takes two Strings. loadClass reports
            // failure as NoClassDefFoundError, which is an Error and so escapes the catch below.
            Constructor constructor = stepClass.getConstructor
            (
                    new Class []
                    {
                    		stringClass == null ? (stringClass = loadClass ("java.lang.String")) : stringClass,
                            stringClass == null ? (stringClass = loadClass ("java.lang.String")) : stringClass
                    }
            );

            // StepDescription fills both constructor arguments.
            Step step = (Step) constructor.newInstance
            (        
                    new Object []
                    {    
                            data.StepDescription,
                            data.StepDescription               

                    }
            );

            step.setAuthor 				(data.Author);       
            step.setConcurrentExecution	(data.Parallel);
            step.setUpgradeType 		(data.MP);
            step.setDBLocation 			(data.DBLocation);
            step.setErrors 				(data.Errors);
            step.setLanguage 			(data.Language);
            // A blank DocLink sets the language type to "I".
            if (data.DocLink.compareTo("") == 0)
            	step.setLanguageType 		("I");
            else
            	step.setLanguageType 		(data.DocLink);
            step.setLastUpdatedBy 		(data.LastUpdateId);
            
            // Only the codes C and S are mapped below; any other value, blank included, leaves the
            // location unset on the step.
            String location = data.Location;
            // Map the old location codes C and S to L and R
            if (location.compareTo("C") == 0)
            	step.setLocation 			("L");
            else if (location.compareTo("S") == 0)
            	step.setLocation 			("R");
            
            step.setParameters 			(data.Parameters);
            // Platform is a bitmask that is split from the highest bit down. Each i from 8 to 2
            // tests the value 2^(i-1); when it fits, that bit's code is appended and the value is
            // subtracted. For example 200 = 128 + 64 + 8 yields "6", then "2", then "4", giving
            // "6,2,4". The bit value 1 is never tested, and a value under 2 leaves platformValue
            // null.
            double originalPlatformValue = data.Platform;
            double tempPlatformValue = 0;
            String convertPlatformValue = null;
            String platformValue = null;
            // Convert Platform bitwise # to String format
            for (double i = 8; i > 1; i--)
            {
            	if ((originalPlatformValue >= Math.pow (2, i - 1)))
            	{
            		tempPlatformValue = originalPlatformValue - (Math.pow(2, i-1));
            		if (tempPlatformValue >= 0 )
            		{
            			if (i == 8)
                			convertPlatformValue = "6";
        				else if (i == 7)
        					convertPlatformValue = "2";
            			else if (i == 6)
            				convertPlatformValue = "7";
            			else if (i == 5)
            				convertPlatformValue = "3";
            			else if (i == 4)
            				convertPlatformValue = "4";
            			else if (i == 3)
            				convertPlatformValue = "1";
            			else if (i == 2)
            				convertPlatformValue = "";
            			if(platformValue == null)
            				platformValue = convertPlatformValue;
            			else
            			{
            				platformValue = platformValue + "," + convertPlatformValue;
            			}           			
            			originalPlatformValue = tempPlatformValue;
            		}
                }
            }            
            step.setPlatform 			(platformValue);
            step.setProductLine 		(data.ProductLine);
            step.setProducts 			(data.Products); 
            step.setScriptProcedure 	(data.ScriptProcedure);

            if (step instanceof Step)
            {
            	// No step-specific attributes
            }
            // These instanceof checks are not exclusive: a class that extends several of the step
            // types runs each matching block in order.
            if (step instanceof CompareOrCopyStep)
            {
            	CompareOrCopyStep tCompareOrCopyStep = (CompareOrCopyStep)step;
            	tCompareOrCopyStep.setAuditFlagsKeep 			(data.AuditFlagsKeep);
            	// Integer.parseInt throws on a blank one-character field, and the final catch
            	// turns that into InvalidTemplateFileException.
            	tCompareOrCopyStep.setChartFieldOption1 		(Integer.parseInt(data.ChartFieldOption1));
                tCompareOrCopyStep.setChartFieldOption2 		(Integer.parseInt(data.ChartFieldOption2));
                tCompareOrCopyStep.setCommitLimit 				(data.CommitLimit);
                // CopyToFile steps always copy all object types, whatever the record's Objects
                // field holds.
                if (step instanceof CopyToFile){
                	tCompareOrCopyStep.setPeopleToolsObjects 		("All");  
                }else{
                	// Objects holds a decimal number as text and is parsed into a double, so it
                	// can exceed the range of a long.
                	double originalObjectsValue = Double.parseDouble(data.Objects);
                	// Bit masks that stand for "all objects"
                	double allValue16 = Math.pow(2, 67) + 32768;
                	double allValue15 = Math.pow(2, 66) + 49152;
                	double tempNegative1 = originalObjectsValue - allValue16;
                	double tempNegative2 = originalObjectsValue - allValue15;
                	// "All" is chosen only when the value exactly matches one of the two masks;
                	// any other value is split into bit positions.
                	if (tempNegative1 == 0 || tempNegative2 == 0)
                	{
                		tCompareOrCopyStep.setPeopleToolsObjects("All");
                	}
                	else
                	{
                        double tempObjectValue = 0;
                		String objectValue = null;
                		// Walks bit positions from 67 down to 0, subtracting each power of two
                		// that fits and putting its index in front, so positions come out in
                		// ascending order. For example "5" matches position 2 and then position 0,
                		// giving "0,2". A value of 0 leaves objectValue null.
                		for (int i = 67; i >= 0; i--)
                		{
                			if ((originalObjectsValue >= Math.pow (2, (i + 1) -1)))
                			{
                				tempObjectValue = originalObjectsValue - (Math.pow(2, (i+1)-1));
                				if (tempObjectValue >= 0 )
                				{
                					if(objectValue == null)
                						objectValue = Integer.toString(i);
                					else
                					{
                						objectValue = Integer.toString(i) + "," + objectValue;
                					}
                					originalObjectsValue = tempObjectValue;
                				}
                			}
                		}
                		tCompareOrCopyStep.setPeopleToolsObjects(objectValue);
             	}
                } 
                // A blank permission-list field defaults to 1; any other value must parse as an
                // integer.
                if(data.PortalStructuresPermissionList.compareTo("") == 0)
                	tCompareOrCopyStep.setPortalStructuresPermissionList (1);
                else
                    tCompareOrCopyStep.setPortalStructuresPermissionList (Integer.parseInt(data.PortalStructuresPermissionList));
                tCompareOrCopyStep.setTargetDDL (data.TargetDDL);
            }
            if (step instanceof CopyStep)
            {
            	CopyStep tCopyStep = (CopyStep)step;
            	// CopyLanguages is a bitmask over the list from XMLDBAccess.getLanguages: bit i
            	// selects the language at index i. Zero means "All".
            	double originalCopyLanguagesValue = data.CopyLanguages;
            	if (originalCopyLanguagesValue!= 0)
            	{
            	    double tempCopyLanguagesValue = 0;
            	    String CopyLanguagesValue = null;
            	    List languageList = null;
            	    languageList = XMLDBAccess.getLanguages();
            		// Starts at the list size and counts down, putting each code in front, so
            		// codes appear in list order. For example, a mask of 5 on a four-language list
            		// matches bits 2 and 0 and yields the code at index 0, a comma, then the code
            		// at index 2.
            		for (int i = languageList.size(); i > -1; i--)
            		{
            			if ((originalCopyLanguagesValue >= Math.pow (2, (i + 1) -1)))
            			{
            			    tempCopyLanguagesValue = originalCopyLanguagesValue - (Math.pow(2, (i+1)-1));
            				if (tempCopyLanguagesValue >= 0 )
            				{
            					Languages tLanguages = (Languages)languageList.get(i);
            					if(CopyLanguagesValue == null)
            						CopyLanguagesValue = tLanguages.getLanguageCode();
            					else
            					{
            						CopyLanguagesValue = tLanguages.getLanguageCode() + "," + CopyLanguagesValue;
            					}
            					originalCopyLanguagesValue = tempCopyLanguagesValue;
            				}
            		    }
            	    }
                	tCopyStep.setCopyLanguages (CopyLanguagesValue);
            	}else
    				tCopyStep.setCopyLanguages ("All");
            }
            if (step instanceof FileCopyStep)
            {
            	FileCopyStep tFileCopyStep = (FileCopyStep)step;
            	tFileCopyStep.setImportDirectory (data.ImportDirectory);
            	// A blank OverrideDependencies field defaults to 0.
            	if(data.OverrideDependencies.compareTo("") == 0)
            		tFileCopyStep.setOverrideDependencies (0);
            	else
                    tFileCopyStep.setOverrideDependencies (Integer.parseInt (data.OverrideDependencies));
            }
            // Every build option is copied straight from the record. Only CreateTrigger is parsed
            // from text, so a blank value there makes the step fail.
            if (step instanceof BuildProject)
            { 
            	BuildProject tBuildProject = (BuildProject)step;
            	tBuildProject.setAlterAdds 							(data.AlterAdds);
            	tBuildProject.setAlterByTableRename 				(data.AlterByTableRename); 
            	tBuildProject.setAlterChanges 						(data.AlterChanges); 
            	tBuildProject.setAlterDeletes 						(data.AlterDeletes); 
            	tBuildProject.setAlterDropOption 					(data.AlterDropOption);
            	tBuildProject.setAlterRenames 						(data.AlterRenames); 
            	tBuildProject.setAlterTableFilename 				(data.AlterTableFilename); 
            	tBuildProject.setAlterTables 						(data.AlterTables); 
            	tBuildProject.setAlterTruncateOption 				(data.AlterTruncateOption); 
            	tBuildProject.setAlwaysOverwrite 					(data.AlwaysOverwrite); 
            	tBuildProject.setCreateIndexes 						(data.CreateIndexes); 
            	tBuildProject.setCreateIndexFilename 				(data.CreateIndexFilename);
            	tBuildProject.setCreateTableFilename 				(data.CreateTableFilename);
            	tBuildProject.setCreateTables 						(data.CreateTables);
            	tBuildProject.setCreateTrigger 						(Integer.parseInt(data.CreateTrigger));
            	tBuildProject.setCreateTriggerFilename 				(data.CreateTriggerFilename);  
            	tBuildProject.setCreateViewFilename 				(data.CreateViewFilename);  
            	tBuildProject.setCreateViews 						(data.CreateViews); 
            	tBuildProject.setExecuteOption 						(data.ExecuteOption);
            	tBuildProject.setForceAlterOption 					(data.ForceAlterOption); 
            	tBuildProject.setIndexOption 						(data.IndexOption);  
            	tBuildProject.setLogComments 						(data.LogCommments); 
            	tBuildProject.setLogErrors 							(data.LogErrors);   
            	tBuildProject.setLogFilename 						(data.LogFilename); 
            	tBuildProject.setLogSettings 						(data.LogSettings); 
            	tBuildProject.setLogToScript 						(data.LogToScript);
            	tBuildProject.setLogToWindow 						(data.LogToWindow); 
            	tBuildProject.setOutputToSingleFile 				(data.OutputToSingleFile);
            	tBuildProject.setOutputToSingleFilename 			(data.OutputToSingleFilename);
            	tBuildProject.setTableOption 						(data.TableOption);
            	tBuildProject.setUnicodeScript 						(data.UnicodeScript);
            	tBuildProject.setViewOption 						(data.ViewOption);
            }
            if (step instanceof CompareAndReport)
            {
            	CompareAndReport tCompareAndReport = (CompareAndReport)step;
            	tCompareAndReport.setCompareType					(data.CompareType);      
            	tCompareAndReport.setCompareByRelease				(data.CompareByRelease);
            	// Decoded the same way as CopyLanguages above: bit i picks the language at index
            	// i, and zero means "All".
            	double originalCompareLanguagesValue = data.CompareLanguages;
            	if (originalCompareLanguagesValue!= 0)
            	{
            	    String CompareLanguagesValue = null;
            	    double tempCompareLanguagesValue = 0;
            	    List languageList = null;
            	    languageList = XMLDBAccess.getLanguages();
            		for (int i = languageList.size(); i > -1; i--)
            		{
            			if ((originalCompareLanguagesValue >= Math.pow (2, (i + 1) -1)))
            			{
            				tempCompareLanguagesValue = originalCompareLanguagesValue - (Math.pow(2, (i+1)-1));
            				if (tempCompareLanguagesValue >= 0 )
            				{
            					Languages tLanguages = (Languages)languageList.get(i);
            					if(CompareLanguagesValue == null)
            						CompareLanguagesValue = tLanguages.getLanguageCode();
            					else
            					{
            						CompareLanguagesValue = tLanguages.getLanguageCode() + "," + CompareLanguagesValue;
            					}
            					originalCompareLanguagesValue = tempCompareLanguagesValue;
            				}
            				
            		    }
            	    }
                	tCompareAndReport.setCompareLanguages				(CompareLanguagesValue);
            	}else
    				tCompareAndReport.setCompareLanguages				("All");
            	// Blank text fields fall back to fixed defaults: the font "Lucida Sans Unicode", 5
            	// diff lines and report option 1. A zero ReportFilter falls back to 16232832.
            	if(data.FontName.compareTo("") == 0)
            		tCompareAndReport.setFontName				("Lucida Sans Unicode");
            	else	
            		tCompareAndReport.setFontName				(data.FontName);
            	tCompareAndReport.setFontSize						(data.FontSize);
           	if (data.PeopleCodeDiffLines.compareTo("") == 0)
            		tCompareAndReport.setPeopleCodeDiffLines			(5);      
            	else
            		tCompareAndReport.setPeopleCodeDiffLines			(Integer.parseInt(data.PeopleCodeDiffLines));
            	if (data.PeopleCodeReportOption.compareTo("") == 0)
            		tCompareAndReport.setPeopleCodeReportOption			(1); 
            	else
            		tCompareAndReport.setPeopleCodeReportOption			(Integer.parseInt(data.PeopleCodeReportOption));
            	if(data.ReportFilter == 0)
            		tCompareAndReport.setReportFilter				(16232832);
            	else
            		tCompareAndReport.setReportFilter				(data.ReportFilter);
            	
            	tCompareAndReport.setReportOutput					(data.ReportOutput);
            	tCompareAndReport.setTargetOrientation				(data.TargetOrientation);
            	// The three report colours are always set to "000000", whatever colour fields the
            	// record holds.
            	tCompareAndReport.setReportAdditionsColor			("000000");
            	tCompareAndReport.setReportDeletionsColor			("000000");
            	tCompareAndReport.setReportDifferencesColor			("000000");            	
            }
 
            return step;
        }
        catch (Exception e)
        {
            throw new InvalidTemplateFileException (
                    "Unable to create Step('" + stepClassName + ")",
                    e
            );
        }
    }

    /**
     * Removes " - " before single spaces, so "A - B" becomes "AB" rather than "A-B".
     */
    private static String formatStepName (String name)
    {
        name = name.replaceAll (" - ", "");
        name = name.replaceAll (" ", "");
        return name;
    }

    /**
     * Converts a file at a fixed path and writes the template as UTF-8 XML. It then rebuilds a
     * second template from the DOM, marks it as an update and writes that as well. Exceptions are
     * only logged.
     */
    public static void  main (String [] args)
    {
        try
        {
            FileInputStream in = new FileInputStream (new File ("C:/Enterprise_Upgrade_8.1x_to_8.4x.db"));

            Template template = convert (in);

            // This DOM is kept for Template.fromXML below; the serializer is given a fresh toXML
            // result.
            Document document = template.toXML ();

            FileOutputStream out = new FileOutputStream 
            ("c:/temp/Enterprise_Upgrade_8.1x_to_8.4x_ConvertedFromDB.xml");

            XMLSerializer serializer = new XMLSerializer (
                    out,
                    new OutputFormat ("xml", "UTF-8", false)
            );

            serializer.serialize (template.toXML ());

            out.close ();

            Template template2 = Template.fromXML (document);

            template2.setUpdate (true);

            out = new FileOutputStream 
            ("c:/temp/Enterprise_Upgrade_8.1x_to_8.4x_ConvertedFromDB_round2.xml");

            serializer = new XMLSerializer (
                    out,
                    new OutputFormat ("xml", "UTF-8", false)
            );


            serializer.serialize (template2.toXML ());

            out.close ();
        }
        catch (Exception e)
        {
            Logger.caught (e);
        }
    } 

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so the failure is not caught as an
     * Exception.
     */
    static Class loadClass (String className)
    {
        try
        {
            return Class.forName (className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError (e.getMessage ());
        }
    }
}
