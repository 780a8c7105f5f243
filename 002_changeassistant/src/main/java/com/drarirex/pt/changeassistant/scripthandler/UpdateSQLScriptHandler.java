/*
 * Copies a SQL script into the job's staging directory as scriptName.SQL, rewriting it for
 * database types 1, 2 and 4 and copying the bytes unchanged for any other type. For the rewritten
 * types, addHeaderAndCopy first passes the script's comment lines through checkForComments. It
 * then adds connection or session header lines the script lacks, and streams the remaining lines
 * through substituteValues, which uses scriptRules and scriptSubstitutes to choose lines and the
 * parent's bindVariablesToValues to replace them. Each presence check and each repositioning opens
 * a fresh LineReader on the source through resetTheReadBuffer. m_jobName must be set before the
 * staging and output directories are looked up.
 */
package com.drarirex.pt.changeassistant.scripthandler;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.questionbinder.LineReader;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class UpdateSQLScriptHandler extends UpdateScriptHandler { 

	
	/**
	 * Set by scriptSubstitutes on every line it is given: the upper-cased line with its first
	 * SPOOL removed, used as the log name in type 2 spool rewrites.
	 */
	private String m_logFile;
	/**
	 * Set by updateScriptFile or moveFile before any directory lookup; addHeaderAndCopy and
	 * scriptSubstitutes read it to build the job's output path.
	 */
	private String m_jobName;
	
	public UpdateSQLScriptHandler(DatabaseConfiguration environment, String scriptFile, String scriptName, String jobName){
				
		// The work is done during construction, so creating the handler writes the target file.
		int dbtype = environment.getDatabaseType();
        switch(dbtype){
        	case 1:
        	case 2:
        	case 4:		updateScriptFile(environment, scriptFile, scriptName, jobName);break;
        	default: 	moveFile(environment, scriptFile, scriptName, jobName); break;
        }
	}

	/**
	 * Does nothing when the source file is missing. The target is written with a BOM in the
	 * charset detected from the source, and the source reader skips the counted BOM bytes so they
	 * do not reach the output as text.
	 */
	private void updateScriptFile(DatabaseConfiguration environment, String scriptFile, String scriptName, String jobName) {
		File sourceFile = new File(scriptFile);
	    if (sourceFile.exists()){

	    m_jobName = jobName;
	    
	    String charSet = Utils.detectCharacterEncoding(sourceFile).name();
   		int BOMBytesToSkipCount = Utils.howManyBOMBytes(sourceFile);
	     
	     File targetFile = new File(Utils.getCAStagingDirectoryForJob(m_jobName) + scriptName + ".SQL");
    	 BufferedWriter bw = Utils.fileOpenWriteWithBOM(targetFile,charSet);
             
	       // addHeaderAndCopy returns the same writer it was given, and that writer is closed
	       // here.
	       bw = addHeaderAndCopy(resetTheReadBuffer(sourceFile,charSet,BOMBytesToSkipCount), bw, environment,scriptName, sourceFile,charSet, BOMBytesToSkipCount);
	       
	       try {
	    	 	bw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	       }
	}
	
	/**
	 * Every call opens a new stream positioned just after the BOM; on a missing file it logs and
	 * returns null.
	 */
	private LineReader resetTheReadBuffer(File sourceFile,String charSet,int BOMBytesToSkipCount){
		 LineReader lr = null;
	     try {
	    	 lr = new LineReader(new FileInputStream(sourceFile),BOMBytesToSkipCount, charSet);
		 } catch (FileNotFoundException e) {
			 Logger.caught(e);
	     }
	     return lr;
	}

	/**
	 * Copies byte for byte in 4096-byte chunks with no rewriting, for database types other than 1,
	 * 2 and 4; a missing source leaves no target.
	 */
	private void moveFile(DatabaseConfiguration environment, String scriptFile, String scriptName, String jobName) {
		File sourceFile = new File(scriptFile);
	    if (sourceFile.exists()){
	     
	     m_jobName = jobName;
	     
	     File targetFile = new File(Utils.getCAStagingDirectoryForJob(m_jobName) + scriptName + ".SQL");
             
	     // input/output streams, buffer
	     FileInputStream from = null; 
	     FileOutputStream to = null;
	     try {
				from = new FileInputStream(sourceFile);
				to = new FileOutputStream(targetFile);
			} catch (FileNotFoundException e) {
				Logger.caught(e);
			}
	     
	     byte[] buffer = new byte[4096];
	     int read;
	     
	     try {
				while ((read = from.read(buffer)) != -1)
					to.write(buffer, 0, read); 

				from.close();
				to.close();
			} catch (IOException e1) {
				Logger.caught(e1);
			}
	     
	    }

	}

	/**
	 * Lines that scriptRules rejects, such as comments, are returned unchanged; the writer
	 * parameter is not used here.
	 */
	public String substituteValues(DatabaseConfiguration environment, BufferedWriter bw, String thisLine){
		
		if (scriptRules(thisLine)){
			ArrayList ss = scriptSubstitutes(environment, thisLine);
			thisLine = super.bindVariablesToValues(thisLine, ss);
		}
		return thisLine;
	}

	private BufferedWriter addHeaderAndCopy(LineReader lr, BufferedWriter bw, 
			DatabaseConfiguration environment, String scriptName, File sourceFile, String charSet,int BOMBytesToSkipCount){
		
		int dbtype = environment.getDatabaseType();

	     try {
	    	 
					// lr now points just past the copied comment lines (or at the file start), so
					// header lines land after the comments and before the body.
					lr = checkForComments(lr, bw, sourceFile, charSet, BOMBytesToSkipCount);
		    
		    	 // Each header line is written only when no source line begins with it, ignoring
		    	 // case; for example, a script with a line starting 'set echo on' gets no extra
		    	 // SET ECHO ON.
		    	 switch(dbtype){
		    	 	case 1:
			    	 
						if (!checkForSpecificSyntax(resetTheReadBuffer(sourceFile, charSet, BOMBytesToSkipCount), "CONNECT TO ")){
							bw.write("CONNECT TO " + environment.getTargetDatabaseName() +
               	    			" user " + environment.getTargetAccessID() + " using " + 
               	    			environment.decrypt_getTargetAccessPassword() + ";"+ "\r\n");
						} 
						if (!checkForSpecificSyntax(resetTheReadBuffer(sourceFile, charSet, BOMBytesToSkipCount), "SET CURRENT SQLID")){
							bw.write("SET CURRENT SQLID = '" + environment.getTargetOwnerID() + "';" + "\r\n");
						} 			    	 
			    	 	 break;
		    	 	case 2:
		    	 		if (!checkForSpecificSyntax(resetTheReadBuffer(sourceFile, charSet, BOMBytesToSkipCount), "SET ECHO ON")) 
		    	 			bw.write("SET ECHO ON" + "\r\n");
		    	 	 	if (!checkForSpecificSyntax(resetTheReadBuffer(sourceFile, charSet, BOMBytesToSkipCount), "SET TIME ON")) 
		    	 	 	bw.write("SET TIME ON" + "\r\n");	
		    	 	 	if (!checkForSpecificSyntax(resetTheReadBuffer(sourceFile, charSet, BOMBytesToSkipCount), "SPOOL"))
		    	 		bw.write("SPOOL " + Utils.getCAOutputDirectoryForJob(m_jobName) + scriptName + ".LOG" +
		    	 			"\r\n");
		    	 	    break;
		    	 	case 4:
		    	 		if (!checkForSpecificSyntax(resetTheReadBuffer(sourceFile, charSet, BOMBytesToSkipCount), "CONNECT TO "))
		    	 			bw.write("CONNECT TO " + environment.getTargetDatabaseName() + 
		    	 					" user " + environment.getTargetAccessID() + " using " +
		    	 					environment.decrypt_getTargetAccessPassword() + ";" + "\r\n");
		    	 		break;
		    	 }
       	  
		    		String s;
			        while ((s = lr.readLine()) != null) {
			        	String thisLine = substituteValues(environment, bw, s);
				        bw.write((thisLine));
			        }    
			        
			        // For type 2 only the SPOOL OFF write is guarded by the check; EXIT is always
			        // written as the last line.
			        switch(dbtype){
		    		case 2:
		    			if (!checkForSpecificSyntax(resetTheReadBuffer(sourceFile, charSet, BOMBytesToSkipCount), "SPOOL OFF"))
			    			bw.write("\r\nSPOOL OFF\r\n");
			    			bw.write("EXIT" + "\r\n");
			    			break;
			    	}
	     } catch (IOException e) {
			 Logger.caught(e);
	     }
	    return bw;
	}
	
	/**
	 * Writes lines starting with '--' and returns a fresh reader placed at the first later line
	 * that contains no '--' anywhere. Example: for '--a', '--b', 'SELECT 1', linesRead is 3 at
	 * SELECT, the fresh reader skips 2 lines, and its next readLine yields 'SELECT 1'. If end of
	 * file comes first, the returned reader starts at line one, so the main loop re-reads every
	 * line, including comments already written.
	 */
	private LineReader checkForComments(LineReader lr, BufferedWriter bw, File sourceFile, String charSet, int BOMBytesToSkipCount) throws IOException {
		
		boolean commentsFound = false;
		int linesRead = 0;
	    
		String s;
		// Copy the leading comment block; if none is found, start over from the beginning
        while ((s = lr.readLine()) != null) {
        	linesRead++;
        	if (s.indexOf("--") == 0){
        		bw.write(s);
        		commentsFound = true;
        	}else {
        		if (commentsFound && s.indexOf("--") == -1) {
        			LineReader fresh = resetTheReadBuffer(sourceFile, charSet, BOMBytesToSkipCount);
        			for (int i = 1; i < linesRead; i++)
        				fresh.readLine();
        			return fresh;
        		}
        	}
        }
		return resetTheReadBuffer(sourceFile, charSet, BOMBytesToSkipCount);
	}
	
    /**
     * Reads br to the end unless a line starts with Syntax, compared in upper case; an IOException
     * is logged and counts as not found.
     */
    private boolean checkForSpecificSyntax(LineReader br, String Syntax) {

		boolean syntaxExists = false;
		
		try {
		String s;
        while ((s = br.readLine()) != null) {
        	if (s.toUpperCase().indexOf(Syntax.toUpperCase()) == 0)
        		return(true);
        }    }
		 catch (IOException e) {
			 Logger.caught(e);
		 }
	return syntaxExists;
	}
	
	/**
	 * '--' must start the line; REMARK is matched case-sensitively, so 'remark x' is still
	 * processed.
	 */
	public boolean scriptRules(String thisLine){
        
		 if (thisLine.indexOf("--") == 0 || thisLine.indexOf("REMARK") == 0) 
    		return(false);
		 else{
			 return(true);
		 }
	}
	
	/**
	 * For type 1, a line containing either CONNECT TO or SET CURRENT SQLID gets both substitutes,
	 * and each one then rewrites the line only if it meets substituteValue's position rule.
	 */
	public ArrayList scriptSubstitutes(DatabaseConfiguration environment, String thisLine){
		
			
		// Example: 'spool mylog.lst' becomes ' MYLOG.LST', so the type 2 rewrite yields 'SPOOL '
		// plus the job output directory plus 'MYLOG.LST', with the original name upper-cased.
		m_logFile =  thisLine.toUpperCase().replaceFirst("SPOOL", "");
		
		//Store in BindVariables Object String you want to find and 
		//String you want to replace it with
    	ArrayList substitutes = new ArrayList();
    	int dbtype = environment.getDatabaseType();
    	
        switch(dbtype){
        	case 1:
        		if ((thisLine.toUpperCase().indexOf("CONNECT TO") > -1) || 
        				(thisLine.toUpperCase().indexOf("SET CURRENT SQLID") > -1)){
        			
        			BindVariables bv = new BindVariables(
        	        		"CONNECT TO",
        	        		"CONNECT TO " + environment.getTargetDatabaseName() +
        	    			" user " + environment.getTargetAccessID() + " using " + 
        	    			environment.decrypt_getTargetAccessPassword() + ";"+ "\r\n",
        	        		1, 0);
        	        substitutes.add(bv);
        	        
        	        bv = new BindVariables(
        	        		"SET CURRENT SQLID",
        	        		"SET CURRENT SQLID = '" + environment.getTargetOwnerID() + "';" + "\r\n",
        	        		1, 0);
        	        substitutes.add(bv);           	    				
        			
        		}
        		break;
        		
        	case 2:
        		// SPOOL OFF lines are excluded so the closing command is kept as written.
        		if ((thisLine.toUpperCase().indexOf("SPOOL OFF") == -1) && (thisLine.toUpperCase().indexOf("SPOOL") > -1)){
        			
        			BindVariables bv = new BindVariables(
        	        		"SPOOL",
        	        		"SPOOL " + Utils.getCAOutputDirectoryForJob(m_jobName) + m_logFile.trim() + "\r\n",
        	        		1, 0);
        	        substitutes.add(bv);
        		}
        		break;
        		
        	case 4:
        		if (thisLine.toUpperCase().indexOf("CONNECT TO") > -1){
                
            		BindVariables bv = new BindVariables(
            	    		"CONNECT TO",
            	    		"CONNECT TO " + environment.getTargetDatabaseName() + 
            	    		" user " + environment.getTargetAccessID() + " using " + 
            	    		environment.decrypt_getTargetAccessPassword() + ";"+ "\r\n",
            	       		1, 0);
            		
            		substitutes.add(bv);
        		}
        		break;
        }
		return substitutes;
	}
}
