/*
 * Runs the psreleaseinfo tool and returns its stdout as a string. On Windows, runIt executes
 * psreleaseinfo_dir/psreleaseinfo directly. Elsewhere it first writes
 * envmetadata/data/emf_psreleaseinfo.sh, which holds psconfig.sh's contents when
 * BaseConfig.psconfigshNotExecuted() is true, followed by the executable path; it then makes the
 * script executable and runs it through /bin/sh -c. Errors are logged and rethrown as
 * ProcessExecutionException. executableExists checks separately whether the binary is present
 * under a PS_HOME.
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
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

public class RunPSReleaseInfo {

	static {BaseConfig.wasPsconfigshExecuted();}
	/**
	 * CLIENT and SERVER are the only type values that executableExists accepts, and on Windows
	 * they become a path segment.
	 */
	public static final String CLIENT = "client";
	public static final String SERVER = "server";
	private static final String WINX86 = "WinX86";
	private static final String BIN = "bin";
	private static final String PSRELEASEINFOEXE = "psreleaseinfo.exe";
	private static final String PSRELEASEINFO = "psreleaseinfo";
	
	/*****************************************************************
	 * 
	 * Returns the string output from psreleaseinfo
	 * @param ps_home_location
	 * @param psreleaseinfo_dir
	 * @return
	 * @throws ProcessExecutionException
	 ****************************************************************/
	static public String runIt(String ps_home_location, String psreleaseinfo_dir) throws ProcessExecutionException
	{
		String ret_value = null;
		EMFLogger logger = EMFLogger.getInstance("EMF_CATEGORY");

		String ps_release_info_exec = "";
		try
		{
			if(OSInformation.isThisWindowsOS())
				ps_release_info_exec = new StringBuffer().append(psreleaseinfo_dir).append(File.separator).append("psreleaseinfo").toString();			
			else
			{
				// This is a relative path, so it resolves against the working directory, like the
				// "./envmetadata/..." path passed to /bin/sh below.
				String emf_psrelaseinfo_sh_file = new StringBuffer().append("envmetadata").
				append(File.separator).append("data").append(File.separator).
				append("emf_psreleaseinfo").append(".sh").toString();


					// copy psconfig.sh into the script only if it hasn't been run already in the VM
				FileOutputStream fos = new FileOutputStream(new File(emf_psrelaseinfo_sh_file));
				if(BaseConfig.psconfigshNotExecuted()){
					String psconfig_file = new StringBuffer().append(ps_home_location).append(File.separator).append("psconfig.sh").toString();
					FileInputStream fis = new FileInputStream(new File(psconfig_file));
					byte[] buf = new byte[1024];
					int i = 0;
					while ((i = fis.read(buf)) != -1) {
						fos.write(buf, 0, i);
					}
					fis.close();
				}
				
				// The executable path is the script's last line, so it runs after any psconfig.sh
				// content copied in above.
				String append = new StringBuffer().append(psreleaseinfo_dir).append(File.separator).append(PSRELEASEINFO).append("\n").toString();

				PrintWriter pw = new PrintWriter(fos);
				pw.print(append);
				pw.flush();
				fos.close();
				pw.close();	
				
			
			// The mode is changed after the script is written, and waitFor makes sure the change
			// is finished before the script is started.
			Runtime runtime = Runtime.getRuntime();
			Process p = runtime.exec(new StringBuffer("chmod 755 .").
				append(File.separator).append(emf_psrelaseinfo_sh_file).toString());
			p.waitFor();				
				
				ps_release_info_exec = new StringBuffer().append("/bin/sh -c .") .
				append(File.separator).append("envmetadata").
				append(File.separator).append("data").append(File.separator).
				append("emf_psreleaseinfo").append(".sh").toString();					
			}
			
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ByteArrayOutputStream err = new ByteArrayOutputStream();
			Runtime runtime = Runtime.getRuntime();
			// On Windows the single-element array keeps a path containing spaces as one argument;
			// the String form of exec splits the shell command on whitespace into /bin/sh, -c and
			// the script path.
			Process process = OSInformation.isThisWindowsOS() ? runtime.exec(new String[] {ps_release_info_exec}) : runtime.exec(ps_release_info_exec);
			// Both handlers are joined after waitFor, so out holds the full output before it is
			// read.
			ExecStreamHandler outHandler = new ExecStreamHandler(process.getInputStream(), "stdout", out);
			ExecStreamHandler errHandler = new ExecStreamHandler(process.getErrorStream(), "stderr", err);
			process.waitFor();
			outHandler.join();
			errHandler.join();
		
			String out_str = out.toString();
			// stderr is collected but discarded; only stdout is returned, and neither the exit
			// code nor any marker text is checked.
			err.toString();

			out.close();
			err.close();
			
			ret_value = out_str;
			return ret_value;
		} catch (java.io.IOException e)
		{
			logger.error(new StringBuffer().
				append("ioexception while executing psreleaseinfo.exe path:").append(ps_release_info_exec).toString());

			Vector v = new Vector();
			v.add(StringUtils.formatForLogging(ps_release_info_exec));
			throw new ProcessExecutionException(StringUtils.formatForLogging(ps_release_info_exec),
				424, 929,
				v, null, null);
		} catch (InterruptedException e)
		{
			logger.error(new StringBuffer().
				append("interrupted exception while executing psreleaseinfo.exe path:").append(ps_release_info_exec).toString());
			Vector v = new Vector();
			v.add(StringUtils.formatForLogging(ps_release_info_exec) );
			throw new ProcessExecutionException(StringUtils.formatForLogging(ps_release_info_exec), 
				425, 930,
				v, null, null);

		} catch (BaseEMFException e )
		{
			// The BaseEMFException is kept as the cause.
			logger.error(new StringBuffer().
				append("ExecStreamHandlerException while executing ").append(ps_release_info_exec).toString());
			throw new ProcessExecutionException(StringUtils.formatForLogging(ps_release_info_exec),
				439, 912,
				e);
		}

	}

	/****************************************************
	 * Returns true if the psreleaseinfo executable
	 * can be found in the PS_HOME directory passed in. 
	 * @param pshome
	 * @param type
	 * @return
	 ****************************************************/
	public static boolean executableExists(String pshome, String type)
	{
		// type must exactly match "client" or "server"; null or any other value returns false
		// without touching the disk.
		if( type != null && (type.equals(CLIENT) || type.equals(SERVER)))
		{

			String path_to_psreleaseinfo = pshome;
			// Windows: "C:\PS" with "client" gives C:\PS\bin\client\WinX86\psreleaseinfo.exe.
			// Elsewhere, type is not used in the path: "/ps" gives /ps/bin/psreleaseinfo.
			if(OSInformation.isThisWindowsOS())
				path_to_psreleaseinfo = new StringBuffer().append(path_to_psreleaseinfo).append(File.separator).append(BIN).append(File.separator).append(type).append(File.separator).append(WINX86).append(File.separator).append(PSRELEASEINFOEXE).toString();		
			else
				path_to_psreleaseinfo = new StringBuffer().append(path_to_psreleaseinfo).append(File.separator).append(BIN).append(File.separator).append(PSRELEASEINFO).toString();
			File f = new File(path_to_psreleaseinfo);
	
			return( f.exists() );
		}
		return false;
	}
}
