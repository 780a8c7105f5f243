/*
 * Writes a one-shot launcher script for psae, runs it, and returns the captured stdout and stderr.
 * runIt builds the psae command line from the connection values, each quoted by quoteScriptArg and
 * the database name case-adjusted by adjustDBNameCase. It writes that line after a set of
 * environment variables, into a batch file for os_type 1 or a shell script for os_type 2, then
 * starts the script and waits for it. A run counts as successful only when stdout holds the
 * program's "ended normally" line; every failure is logged and rethrown as
 * ProcessExecutionException, and sybinit.err is first removed for SYBASE. The static initializer
 * calls BaseConfig.wasPsconfigshExecuted at class load, before any runIt call reads
 * psconfigshNotExecuted.
 */
package com.drarirex.pt.environmentmanagement.utils;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.ProcessExecutionException;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.mbeans.BaseConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

public class RunPSAEProgram
{
static {BaseConfig.wasPsconfigshExecuted();}

/*********************************************************
 * Returns an array of strings, the first string is the output
 * and the 2nd is the error output.
 * @param os_type
 * @param ps_home_location
 * @param m_config_file_path
 * @param psae_executable_path
 * @param db_type
 * @param server_name
 * @param db_name
 * @param user_id
 * @param user_password
 * @param program_name
 * @return
 * @throws ProcessExecutionException
 */
	static public String[] runIt(int os_type,
	                             String ps_home_location,
	                             String m_config_file_path,
	                             String psae_executable_path,
	                             String db_type,
	                             String server_name,
	                             String db_name,
	                             String user_id,
	                             String user_password,
	                             String program_name) throws com.drarirex.pt.environmentmanagement.exceptions.ProcessExecutionException
	{
		String[] ret_value = null;
		
		EMFLogger logger = EMFLogger.getInstance("EMF_CATEGORY");

		String psae_bat_or_sh_file = null;
		String psae_file_location = psae_executable_path;
		String set_cfg_param = null;
		
			
    	// The same command line goes into both kinds of script, so quoting must follow os_type.
    	// For example, db_name "hrdmo" with db_type "ORACLE" becomes "HRDMO" after
    	// adjustDBNameCase, and then "'HRDMO'" for os_type 2 or plain HRDMO for os_type 1.
    	String exec_path_plus_params = new StringBuffer().append(psae_executable_path).
    		append(" -CT ").append( quoteScriptArg(db_type, os_type) ).
    		append(" -CS ").append( quoteScriptArg(server_name, os_type) ).
    		append(" -CD ").append(quoteScriptArg(adjustDBNameCase( db_name, db_type), os_type)).
    		append(" -CO ").append( quoteScriptArg(user_id, os_type) ).
    		append(" -CP ").append( quoteScriptArg(user_password, os_type) ).
    		append(" -R X -AI ").	
    		append( quoteScriptArg(program_name, os_type) ).toString();



		String PS_SERVDIR = new StringBuffer().append(ps_home_location).append(File.separator).append("appserv").toString();	

		// PS_SERVDIR ends up as the directory that holds the config file, so the appserv path
		// built above is replaced: "/ps/appserv/DOM/psappsrv.cfg" gives "/ps/appserv/DOM".
		// m_config_file_path must contain File.separator, because lastIndexOf returns -1 otherwise
		// and substring(0, -1) throws StringIndexOutOfBoundsException.
		PS_SERVDIR = m_config_file_path.substring(0, m_config_file_path.lastIndexOf(File.separator));


		try
		{
		
			//
			// create a bat file on windows and a sh file on unix to execute
			// psae
			//
			switch (os_type)
			{
				// The batch file is written under getEnvmetadataPath() + envmetadata/data, with
				// CRLF line ends. Any os_type other than 1 or 2 writes no script and leaves
				// psae_bat_or_sh_file null.
				case 1:
					//
					// create the batch file to run psae:
					//
					psae_bat_or_sh_file = new StringBuffer().append(EnvmetadataPath.getEnvmetadataPath()).append("envmetadata").
						append(File.separator).append("data").append(File.separator).
						append("emf_psae.bat").toString();
					
					File bat_file = new File(psae_bat_or_sh_file);
					FileWriter fw = new FileWriter(bat_file);
					
					 // The set lines come before the psae line so that the psae process started by
					 // the batch file inherits these variables.
					 fw.write(new StringBuffer().append("set PS_SERVDIR=").
							 append(PS_SERVDIR).toString());
					fw.write("\r\n");
					
					 fw.write(new StringBuffer().append("set PS_SERVER_CFG=").
						 append(m_config_file_path).toString());
					
					fw.write("\r\n");
					fw.write(new StringBuffer().append("set EMF_XML_PATH=").
								append(EnvmetadataPath.getEnvmetadataPath()).append("envmetadata").append(File.separator).append("data").append(File.separator).
								append("emf_psae.xml").toString());
					fw.write("\r\n");
					fw.write(exec_path_plus_params);
					fw.write("\r\n");
					// Closing here puts the whole file on disk before it is executed further down.
					fw.close();
					break;
				// The shell script path is relative, so it resolves against the JVM's working
				// directory; the chmod and the /bin/sh -c call later rely on the same working
				// directory.
				case 2:
					//
					// create the sh file to run psae:
					//
					psae_bat_or_sh_file = new StringBuffer().append("envmetadata").
						append(File.separator).append("data").append(File.separator).
						append("emf_psae.sh").toString();

					// copy psconfig.sh into the script only if it hasn't been run already in the VM
					FileOutputStream fos = new FileOutputStream(new File(psae_bat_or_sh_file));
					Runtime runtime = Runtime.getRuntime();
					// The script must be executable before it is started through /bin/sh -c,
					// and only its owner may read it.
					Process p = runtime.exec(new StringBuffer("chmod 700 .").
						append(File.separator).append(psae_bat_or_sh_file).toString());
					// This waits so that the mode change is finished before the script is written
					// and run below.
					p.waitFor();
					// The contents of psconfig.sh go first, so the DrariRex environment is set
					// up before the exports and the psae line run.
					if(BaseConfig.psconfigshNotExecuted()){
				// psconfig.sh is copied in 1024-byte chunks, writing only the i bytes each read
				// returned, so the last partial chunk is not padded.
				String psconfig_file = new StringBuffer().append(ps_home_location).append(File.separator).append("psconfig.sh").toString();
				FileInputStream fis = new FileInputStream(new File(psconfig_file));
				byte[] buf = new byte[1024];
				int i = 0;
				while ((i = fis.read(buf)) != -1) {
					fos.write(buf, 0, i);
				}
				fis.close();
}

					// Each variable is assigned and then exported so that psae, started later in
					// the same script, sees it in its environment.
					String append = new StringBuffer("PS_SERVDIR=").append(PS_SERVDIR).append("\n").
								append("export PS_SERVDIR\n").
								append("PS_SERVER_CFG=").append(m_config_file_path).append("\n").
								append("export PS_SERVER_CFG\n").
								append("EMF_XML_PATH=").append(EnvmetadataPath.getEnvmetadataPath()).append("envmetadata").append(File.separator).append("data").append(File.separator).
								append("emf_psae.xml").append("\n").
								append("export EMF_XML_PATH\n").toString();
					// On z/OS, DSNAOINI is added; $PS_HOME is written literally and expanded by
					// the shell when the script runs, so PS_HOME must be set by then, for example
					// by the copied psconfig.sh.
					if(OSInformation.isZOS())
						append = new StringBuffer().append(append).append("DSNAOINI=$PS_HOME/appserv/odbc.ini\n").append("export DSNAOINI\n").toString();
						
					// The psae invocation is the last line, so it runs after every assignment
					// above it.
					append = new StringBuffer().append(append).append(exec_path_plus_params).append("\n").toString();


                	// pw writes through fos; flush pushes the printed text into fos before fos is
                	// closed.
                	PrintWriter pw = new PrintWriter(fos);
					pw.print(append);
					pw.flush();
					fos.close();
					pw.close();

					break;
			}

		} catch (IOException e)
		{
			// IOException here can come from creating or writing either script, reading
			// psconfig.sh, or starting chmod; the executable path is the message argument and the
			// script path is offered for recovery.
			logger.error("error creating emf_psae.bat or .sh to execute app engine program SFMAINT using psae. Check permissions.");
			Vector v = new Vector();
			v.add(StringUtils.formatForLogging(psae_executable_path));
			Vector v_recovery = new Vector();
			v_recovery.add(StringUtils.formatForLogging(psae_bat_or_sh_file));
			throw new ProcessExecutionException(StringUtils.formatForLogging(psae_executable_path), 
				432, 923, v,
				v_recovery, null);
		} catch (InterruptedException e)
		{
			// In this block, InterruptedException can only come from waiting on the chmod process.
			logger.error(new StringBuffer("UNIX error :process changing permissions of ").
				append(psae_bat_or_sh_file).append(" was interrupted").toString());
			Vector v = new Vector();
			v.add(StringUtils.formatForLogging(psae_executable_path));
			Vector v_recovery = new Vector();
			v_recovery.add(StringUtils.formatForLogging(psae_bat_or_sh_file));
			throw new ProcessExecutionException(StringUtils.formatForLogging(psae_executable_path), 
				431, 922,
				v, v_recovery, null);
		}

		//
		// run psae to process this file:
		//
		try
		{

			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ByteArrayOutputStream err = new ByteArrayOutputStream();
			Runtime runtime = Runtime.getRuntime();
			java.lang.Process process = null;
		
			// This choice uses OSInformation rather than os_type: on Windows the batch path is
			// executed directly, otherwise it is passed to /bin/sh -c.
			if(OSInformation.isThisWindowsOS())
				process = runtime.exec(psae_bat_or_sh_file);
			else
				process = runtime.exec(new StringBuffer("/bin/sh -c ").append(psae_bat_or_sh_file).toString());

			// Each handler receives one of the child's streams and its own buffer; join is called
			// only after waitFor, so out and err are read only once both handlers have returned
			// from join.
			ExecStreamHandler outHandler = new ExecStreamHandler(process.getInputStream(), "stdout", out);
			ExecStreamHandler errHandler = new ExecStreamHandler(process.getErrorStream(), "stderr", err);
			process.waitFor();
			outHandler.join();
			errHandler.join();
		
			String out_str = out.toString();
			String err_str = err.toString();

			out.close();
			err.close();

			// Success is decided from the text alone, and the exit code is not read. For
			// program_name "SFMAINT", stdout must contain "Application Engine program SFMAINT
			// ended normally".
			String expected_output = new StringBuffer().append("Application Engine program ").
				append(program_name).append(" ended normally").toString();
			if (out_str.indexOf(expected_output) == -1)
			{
				logger.error(new StringBuffer().append(program_name).append(" did not end normally ").toString());
				// check sybinit.err:
				deleteSybaseErrorFile(db_type);
				
				Vector v_recovery = new Vector();
				v_recovery.add(new StringBuffer("config file: ").
				 	append(StringUtils.formatForLogging(m_config_file_path)).toString());
				
				throw new ProcessExecutionException(StringUtils.formatForLogging(psae_executable_path), 
					423, 914, 
					null, v_recovery, null);
			} else
			{
				// Index 0 holds stdout and index 1 holds stderr, as the method comment states.
				ret_value = new String[2];
				ret_value[0] = out_str;
				ret_value[1] = err_str;
			}
			return ret_value;
		} catch (java.io.IOException e)
		{			logger.error(new StringBuffer().append("ioexception while executing  ").
				append(psae_executable_path).toString());

			// check sybinit.err:
			deleteSybaseErrorFile(db_type);

			// Starting the script or reading its output failed.
			Vector v = new Vector();
			v.add(StringUtils.formatForLogging(psae_executable_path));
			throw new ProcessExecutionException(StringUtils.formatForLogging(psae_executable_path),
				424, 915,
				v, null, null);
		} catch (InterruptedException e)
		{
			logger.error(new StringBuffer().append("Interrupted exception while executing  ").
				append(psae_executable_path).toString());
			// check sybinit.err:
			deleteSybaseErrorFile(db_type);

			Vector v = new Vector();
			v.add(StringUtils.formatForLogging(psae_executable_path) );
			throw new ProcessExecutionException(StringUtils.formatForLogging(psae_executable_path), 
				425, 916,
				v, null, null);
		} catch (BaseEMFException e )
		{
			// A BaseEMFException from the try block is kept as the cause of the new exception
			// instead of being put into a Vector.
			logger.error(new StringBuffer().append("ExecStreamHandlerException while executing ").
				append(psae_executable_path).toString());

			// check sybinit.err:
			deleteSybaseErrorFile(db_type);

			throw new ProcessExecutionException(StringUtils.formatForLogging(psae_executable_path),
				421, 912,
				e);
		} finally
		{
			// The shell script is removed after every run, whether it succeeded or threw; the
			// batch file for os_type 1 is left in place.
			if (os_type == 2 && psae_bat_or_sh_file != null)
				new File(psae_bat_or_sh_file).delete();
		}
	}

	/*****************************************
 	* Returns the full path to psae given its containing directory.
 	* @return String
 	* @param psae_location
 	* @param tmp_os_id
 	*****************************************/
	public static String getPSAEProgramLocation(String psae_location, int tmp_os_id)
	{
		File psae_file = null;
		String psae_file_location = null;

		// os_type 1 appends psae.exe and 2 appends psae; any other value returns null. For
		// example, "/ps/bin" with 2 gives "/ps/bin/psae".
		switch (tmp_os_id)
		{
			case 1:

				psae_file_location = new StringBuffer().append(psae_location).append(File.separator).append(
					"psae.exe").toString();				

				break;

			case 2:

				psae_file_location = new StringBuffer().append(psae_location).append(File.separator).append(
					"psae").toString();				

				break;

			
		}

		return psae_file_location;
	}

	/****************************************************
	 * Returns true if the given assumed_location string
	 * exists.  
	 * @return boolean
	 * @param assumed_location
	 ****************************************************/
	public static boolean doesPSAEProgramExist(String assumed_location)
	{
		File psae_file = new File(assumed_location);
		return psae_file.exists();
	}
	
	/************************************************
	 * Deletes emf_psae.xml if it exists.
	 ************************************************/
	static public void deleteEMFPSAEXMLFile()
	{
		// This is the same path that the scripts export as EMF_XML_PATH.
		File f = new File(new StringBuffer().append(EnvmetadataPath.getEnvmetadataPath()).append("envmetadata").append(File.separator).append("data").append(File.separator).
			append("emf_psae.xml").toString());
		if(f.exists()) f.delete();
	}

	/******************************************************
	 * If this is a sybase change, we check to see if sybinit.err
	 * is there.  If it is we will delete it.
	 *
	 * @param db_type
	 *******************************************************/
	static public void deleteSybaseErrorFile(String db_type)
	{
		// The match is case-sensitive on "SYBASE", and sybinit.err is resolved against the working
		// directory.
		if(db_type != null && db_type.equals("SYBASE"))
		{
			File sybase_error_file = new File("sybinit.err");
			if(sybase_error_file.exists())
			{
				sybase_error_file.delete();
			}
		}
	}

	// Writes a value as one literal argument in the generated batch (1) or sh (2) script.
	private static String quoteScriptArg(String value, int os_type)
	{
		// String.valueOf turns a null value into the text "null".
		String s = String.valueOf(value);
		StringBuffer sb = new StringBuffer();
		if (os_type == 2)
		{
			// For sh, the value is wrapped in single quotes, so the shell expands nothing in it;
			// an embedded quote closes the quoting, adds an escaped quote and reopens it. O'Brien
			// becomes 'O'\''Brien'.
			sb.append('\'');
			for (int i = 0; i < s.length(); i++)
			{
				char c = s.charAt(i);
				if (c == '\'')
					sb.append("'\\''");
				else
					sb.append(c);
			}
			sb.append('\'');
		} else if (os_type == 1)
		{
			for (int i = 0; i < s.length(); i++)
			{
				char c = s.charAt(i);
				// For batch, each of &|<>^()" is escaped with a caret, % is doubled, and CR or LF
				// is dropped so that a value cannot start a new command line. a&b%c becomes
				// a^&b%%c.
				if ("&|<>^()\"".indexOf(c) >= 0)
					sb.append('^').append(c);
				else if (c == '%')
					sb.append("%%");
				else if (c != '\r' && c != '\n')
					sb.append(c);
			}
		} else
		{
			// Any other os_type returns the text unchanged.
			return s;
		}
		return sb.toString();
	}

	// Upper-cases the database name, except for DB2UNIX.
	private static String adjustDBNameCase(String db_name, String db_type)
	{
		// db_type and db_name must be non-null, or equalsIgnoreCase or new String throws
		// NullPointerException. The test ignores case, so "db2unix" also keeps its name as given.
		if( db_type.equalsIgnoreCase("DB2UNIX") )
		{
			return db_name;
		} else
		{
			String upper_db_name = new String(db_name);
			return upper_db_name.toUpperCase();
		}
	}


}
