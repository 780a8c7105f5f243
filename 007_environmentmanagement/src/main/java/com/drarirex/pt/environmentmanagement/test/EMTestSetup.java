/*
 * Wraps a JUnit test with setup and teardown for an environment hub. setUp sends stderr to
 * juniterr.dat and reads junit.cfg. It writes junit/tester.cfg, deletes the stored ids, persistent
 * storage and scratchpad, then launches startPIA.bat through PIAAdministrator and polls the hub
 * URL until a header EMHUB: UP comes back. tearDown destroys the TestICommandandCommand peer,
 * stops the PIA and deletes the environment data and the junit directory. The static main runs
 * outside the tests: "init" creates junit, copies psemf.jar to the agent and hub and copies
 * psappsrv.cfg, and "sendmail" mails the saved results. setUp writes into junit, which tearDown
 * removes, so init has to run before each test run.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.HTTP.EMFHttpConnection;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.utils.DirectoryUtils;
import com.drarirex.pt.environmentmanagement.utils.ExecStreamHandler;
import com.drarirex.pt.environmentmanagement.utils.SendEmail;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import junit.extensions.TestSetup;
import junit.framework.Test;

import org.apache.commons.httpclient.Header;

/**
 * Bring up the Hub etc before running tests.
 */
public class EMTestSetup extends TestSetup
{

	/*-----------------------------------------------------------------------------------------------------*/
	public EMTestSetup(Test test)
	{
		super(test);
	}

	/*-----------------------------------------------------------------------------------------------------*/
	/**
	 * Writes the tester configuration, clears old metadata, starts the hub PIA
	 * and waits until the hub reports that it is up.
	 */
	protected void setUp()
	{
		try
		{
			try
			{
				// Autoflush is on, so errors land in juniterr.dat as they are printed; sendMail
				// later attaches that file when it is not empty.
				System.setErr(new PrintStream(new BufferedOutputStream(new FileOutputStream("juniterr.dat")), true));
			}
			catch(FileNotFoundException e)
			{
				e.printStackTrace();
			}
			
						
			Properties properties = null;
			try
			{
				// If junit.cfg cannot be read, abortTest ends the JVM, so properties is never used
				// while null.
				properties = parseConfigFile();
			}
			catch(IOException e1)
			{
				abortTest("Fatal: junit.cfg not found in the local directory");
			}
			String absolute_path = (new File("junit_cfg")).getAbsolutePath();
	
	
			
			String pshome = properties.getProperty("PS_HOME");
			String hub_url = properties.getProperty("URL");
			String version = properties.getProperty("Version");
			
			String weblogic_hub_pshome = properties.getProperty("WEBLOGIC_HUB_PSHOME");
			String weblogic_hub_domain = properties.getProperty("WEBLOGIC_HUB_DOMAIN");
				
			File tester_cfg = new File("junit"+File.separator+"tester.cfg");
			// FileWriter throws if the junit directory does not exist, and the outer catch then
			// prints the trace and skips the rest of setup.
			FileWriter fw = new FileWriter(tester_cfg);
			
			/*Tester cfg*/
			String tester_cfg_content = "[Setup]\r\n"+
												 "PS_HOME="+pshome+"\r\n"+
												 "URL="+hub_url+"\r\n"+
												 "Version="+version+"\r\n";
	
			fw.write(tester_cfg_content);
			fw.flush();
			fw.close();
	
			/*Step 1- Nuke the ids, the persistent config and scratchpad*/
	
	
			DirectoryUtils.deleteDirectoryAndAllFilesInIt("envmetadata"+File.separator+"data"+File.separator+"ids");
			DirectoryUtils.deleteDirectoryAndAllFilesInIt("envmetadata"+File.separator+"PersistentStorage");
			DirectoryUtils.deleteDirectoryAndAllFilesInIt("envmetadata"+File.separator+"scratchpad");
	
		
			/*Write a bat file that starts the hub PIA */
			String startPIA_path_dir  				= 	weblogic_hub_pshome+
																File.separator+
																"webserv"+
																File.separator+
																weblogic_hub_domain;
			String startPIA_path	  				= 		startPIA_path_dir+File.separator+
																	"startPIA.cmd";
			File startPIA_bat 	= new File("junit"+File.separator+"startPIA.bat");
			fw = new FileWriter(startPIA_bat);
			fw.write("cd "+startPIA_path_dir+"\r\n"+startPIA_path+"\r\n");
			fw.flush();
			fw.close();
			
			PIAAdministrator pia_starter_thread = new PIAAdministrator();
			// The PIA is started on its own thread so this method can go on and poll the hub while
			// it starts.
			pia_starter_thread.start();
		
			/*Poll the hub every 10 seconds until it answers with the header EMHUB: UP*/
			boolean hub_down = true;
			int attempt = 0;
			while (hub_down == true)
			{
				try
				{
					// A fresh connection is opened on every attempt, so a hub that is not yet
					// listening only causes an exception, which the catch below turns into a wait.
					EMFHttpConnection _serverConnection = 
						EMFHttpConnection.getANewConnection(hub_url);
					Object[] from_hub = _serverConnection.getData();
					Header[] header_from_hub = null;
			
					if (from_hub != null)
						header_from_hub = (org.apache.commons.httpclient.Header[])from_hub[0];
				
					if (header_from_hub != null)
					{
						for (int iCount =0; iCount < header_from_hub.length;iCount++)
						{
							Header header = header_from_hub[iCount];
					
							if (header != null)
							{
								String name = header.getName();
								String value = header.getValue();
								if (name != null && value != null &&
									name.equals("EMHUB") &&
									value.equals("UP"))
								{
									hub_down = false;
									break;
								}							
							}
						}
					}
			
					if (hub_down == false)
					{
						break;
					}		
				
					// Together with the 60-attempt limit below, the 10-second sleeps give about 10
					// minutes (60 × 10 s) before setup gives up.
					Thread.sleep(10000);
				}
				catch(Exception e)
				{
					try
					{
						// A failed attempt also waits 10 seconds and still counts toward the 60
						// attempts.
						Thread.sleep(10000);
					}
					catch(InterruptedException e1)
					{
						e1.printStackTrace();
					}				
				}
				// The counter grows on every pass, whether it failed or got no UP header; on the
				// 60th, abortTest exits the JVM.
				if (++attempt == 60)
				{
					abortTest("Aborting: The HUB still not repsonding after 10 minutes. Or the HUB is not an 8.45 (or later) HUB");
				}
		
			} 		
		}
		catch(IOException e2)
		{
			e2.printStackTrace(); 
		}
	
	}


	/*-----------------------------------------------------------------------------------------------------*/
	private static String transform(String date_part)
	{
		// Reorders a six-character date part from month, day, year into year, month, day, so that
		// larger numbers mean later builds. For example, "031504" gives "04" + "03" + "15" =
		// "040315".
		String year_part = date_part.substring(4);
		String month_part = date_part.substring(0,2);
		String day_part = date_part.substring(2,4);
		return year_part+month_part+day_part;
	
	}



	/*-----------------------------------------------------------------------------------------------------*/
	private static void abortTest(String string)
	{
		// System.exit ends the whole JVM with status 0, so any abort stops the test run and not
		// just one test, and no code after a call runs.
		System.out.println(string +" Exiting !");
		System.exit(0);
	}


	/*-----------------------------------------------------------------------------------------------------*/
	/**
	 * Need to kill the PIA here. Also delete relevant directories
	 * @see junit.extensions.TestSetup#tearDown()
	 */
	protected void tearDown()
	{
		try
		{
			// The peer is destroyed before the PIA is stopped.
			TestICommandandCommand peer = TestICommandandCommand.getInstance();
			peer.destroy();
		}
		catch(BaseEMFException e)
		{
			e.printStackTrace();
		}
		PIAAdministrator.stopper();
	
		// Deleting junit removes the files written by init and setUp, so init has to run again
		// before the next setup.
		DirectoryUtils.deleteDirectoryAndAllFilesInIt("envmetadata"+File.separator+"data"+File.separator+"environment");
		DirectoryUtils.deleteDirectoryAndAllFilesInIt("junit");
	}



	/*-----------------------------------------------------------------------------------------------------*/
	private static Properties parseConfigFile() throws IOException
	{
		Properties prop = new Properties();
		// junit.cfg is read from the working directory in the java.util.Properties key=value
		// format.
		prop.load(new FileInputStream(new File("junit.cfg")));
		return prop;
	}


	/*-----------------------------------------------------------------------------------------------------*/
	public static void main(String[] args)
	{
		// args[0] must be present, or an ArrayIndexOutOfBoundsException is thrown; any value other
		// than init or sendmail does nothing.
		if ( args[0].equals("init"))
		{
			try
			{
				setupJars();
			}
			catch(IOException ioe)
			{
				abortTest(ioe.toString());
			}
		}
		if ( args[0].equals("sendmail"))
		{
	      sendMail();
		}
	}

	/*-----------------------------------------------------------------------------------------------------*/
	private static char[] loadFile(String filename, char [] char_array)	
	{
		try
		{
			// The char_array passed in is ignored and replaced by a new array sized to the file
			// length in bytes. The whole file is taken in one read call.
			File output_file = new File(filename);
			FileReader fr = new FileReader(output_file);
			BufferedReader br = new BufferedReader(fr);

			long file_size = output_file.length();
			char_array = new char[(int)file_size];
			br.read(char_array);
			fr.close();
			br.close();
			return char_array;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// On any failure, such as a missing file, the error is printed and null is returned.
			return null;
		}
	}

	/*-----------------------------------------------------------------------------------------------------*/
	private static void sendMail()
	{
		char [] file_read=null; 
		char [] error_read=null; 
		String errors="";
		
		file_read = loadFile("junitoutput.dat",file_read);	
		

		
		File error_file = new File("juniterr.dat");
		// The errors section, with a banner and the contents of juniterr.dat, is added only when
		// that file exists and is not empty.
		if (	error_file != null && 
				error_file.exists()	&&
				error_file.length() > 0)
		{
			errors	+= 	"\r\n";
			errors	+=		"****************************************"+
							"\r\n";
			errors += 		"errors :"+"\r\n"+
							"****************************************"+
							"\r\n";
			errors	+= new String(loadFile("juniterr.dat",error_read)); 
		}
		
		System.out.println(
			"Sending :"+
			"\r\n"+
			new String(file_read)+
			errors
		);
		Date dDate = new Date();
		// The FULL US-locale date format is used to make the mail subject.
		DateFormat dFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.US);



		Properties properties = null;
		String email_from = "";
		String smtp_host = "";
		String smtp_port = "";
		String mailing_list = "";

		try
		{
			properties = parseConfigFile();  
		}
		catch(IOException ioe)
		{
			abortTest("Cannot send emails: junit.cfg not found in the local directory");
		}

		// EMAIL_FROM, SMTP_HOST, SMTP_PORT and MAILINGLIST are each required. A missing or empty
		// one makes abortTest exit before any mail is sent.
		email_from = (String)properties.get("EMAIL_FROM");  
		if (email_from != null && email_from.length() > 0)
		{
			email_from = email_from.trim();
		}
		else
		{
			abortTest("Cannot send email: EMAIL_FROM not defined in junit.cfg");
		}
		smtp_host = (String)properties.get("SMTP_HOST");  
		if (smtp_host != null && smtp_host.length() > 0)
		{
			smtp_host = smtp_host.trim();
		}
		else
		{
			abortTest("Cannot send email: SMTP_HOST not defined in junit.cfg");
		}
		smtp_port = (String)properties.get("SMTP_PORT");  

		if (smtp_port != null && smtp_port.length() > 0)
		{
			smtp_port = smtp_port.trim();
		}
		else
		{
			abortTest("Cannot send email: SMTP_PORT not defined in junit.cfg");
		}
		int smtp_port_int = 0;
		try
		{
			// A port that is not a whole number, for example "25a", throws NumberFormatException
			// and aborts the send.
			smtp_port_int = new Integer(smtp_port).intValue();  
		}
		catch(NumberFormatException nfe)
		{
			abortTest("Cannot send email: SMTP_PORT format incorrect in junit.config"); 
		}

		mailing_list = (String)properties.get("MAILINGLIST");  
		if (mailing_list == null || mailing_list.length() == 0)
		{
			abortTest("Cannot send email: No MAILINIGLIST defined in junit.config");
		}


		// MAILINGLIST is split on commas and each entry is trimmed. For "a@x, b" only "a@x" gets a
		// mail, because entries without "@" are skipped.
		StringTokenizer stok = new StringTokenizer(mailing_list,",");  
		String email_to = ""; 
		while (stok.hasMoreTokens()) 
		{
		   String token = stok.nextToken();  
		   email_to = token.trim();  
		   if (email_to.indexOf("@") != -1)  
		   {
			// Each recipient gets a separate SendEmail with the same body: the saved output
			// followed by the errors section.
			SendEmail sendemail = 
			  new SendEmail(smtp_host,
							smtp_port_int,
							"\r\n"+new String(file_read)+"\r\n"+errors,
							"EM Junit results for "+dFormat.format(dDate),
							email_to,email_from);
			  sendemail.send();  
		   }
		}


	}





	/*-----------------------------------------------------------------------------------------------------*/
	/* This requires the junit.cfg file to be present to be initialised. */
	private static void setupJars() throws IOException
	{
		Properties properties = null;
		try
		{
			properties = parseConfigFile();  
		}
		catch(IOException e)
		{
			abortTest(" junit.cfg not found in the local directory");
		} 
		String absolute_path = (new File("junit_cfg")).getAbsolutePath();
		// The name "junit_cfg" only serves to resolve the current directory as its parent, which
		// must be writable for junit and the batch files.
		if (!((new File(absolute_path)).getParentFile().canWrite()))
		{
			abortTest("Fatal: cannot write in the current directory");
		}
		File junit_dir = new File("junit");
		junit_dir.mkdir();


		/*Get the pshome from the configuration file */
		String pshome = properties.getProperty("PS_HOME");
		String qdrive = properties.getProperty("QDRIVE");
		String build_prefix = properties.getProperty("BUILDPREFIX");
		String psemfjar_location = properties.getProperty("PSEMFJAR_LOCATION");
		String psappsrvcfg_location =properties.getProperty("PSAPPSRVCFG_LOCATION");
		String weblogic_hub_pshome = properties.getProperty("WEBLOGIC_HUB_PSHOME");
		String weblogic_hub_domain = properties.getProperty("WEBLOGIC_HUB_DOMAIN");
		
		File psemfjar_original = null;
		File psappsrvcfg_original = null;
		// Explicit PSEMFJAR_LOCATION and PSAPPSRVCFG_LOCATION take priority; both must be
		// non-empty, or the QDRIVE scan below is used instead.
		if (			psemfjar_location != null &&
				psemfjar_location.length() > 0	&&
			psappsrvcfg_location != null		&&
				psappsrvcfg_location.length() > 0)
		{
			   psemfjar_original = new File(
				psemfjar_location+File.separator+
				"psemf.jar"
			);		

			   psappsrvcfg_original = new File(
				psappsrvcfg_location	+
				File.separator+	"psappsrv.cfg"); 
		}
		else
		{
			/*check if Q drive is valid */
			if (qdrive == null || qdrive.length() == 0) 
			{
				abortTest("No psemfjar location is specified and no qdrive is specidied in junit.cfg");
			}
		
			File qdrive_directory = new File(qdrive);
			if (qdrive_directory == null 	|| 
				qdrive_directory.exists() == false	||
				qdrive_directory.isDirectory() == false)
			{
				abortTest("The qdrive configured is not a valid directory");
			}
		
		
			File [] filelist = qdrive_directory.listFiles();
			Map initialmap = new HashMap();
			for (int iCount =0; iCount < filelist.length;iCount++)
			{
				File fileitem = filelist[iCount];
				String fileitem_name = fileitem.getName();
				// A build directory counts only if its name starts with BUILDPREFIX, does not end
				// in retail or debug, and holds web/environmentmanagement/psemf.jar.
				if (			fileitem.isDirectory() 	&&  
							fileitem_name.startsWith(build_prefix)  &&
							!fileitem_name.endsWith("retail") 		&&
							!fileitem_name.endsWith("debug")		&&
								(new File(
							fileitem.getAbsolutePath()				+
								File.separator							+
							"web"									+
								File.separator							+	
							"environmentmanagement"					+	
								File.separator							+	
							"psemf.jar")						
											).exists()					
							)
				{
	               // The part after the last dot is taken as the date. For a folder named
	               // prefix.031504 the key becomes "040315"; a later folder with the same key
	               // replaces the earlier path in the map.
	               String date_part = fileitem_name.substring(fileitem_name.lastIndexOf(".")+1);
				   initialmap.put(transform(date_part),fileitem.getAbsolutePath());
				}
			}
		
			Set key_set = initialmap.keySet();
			Iterator iter = key_set.iterator();
			int max_encountered = 0;
			while (iter.hasNext())
			{
				String key = (String)iter.next();
				// Keys are compared as integers, so "040315" counts as 40315. A key that is not a
				// number throws NumberFormatException.
				int int_key = new Integer(key).intValue();
				if (int_key > max_encountered)
				{
					max_encountered = int_key;
				}
		
			}
			// A max of 0 means no folder qualified, because every parsed key is compared against a
			// starting value of 0.
			if (max_encountered == 0)
			{
				abortTest("No nightly psemf.jar found for the Q drive and build prefix specified ");
			}
			else
			{
				String key_to_retrieve = max_encountered+"";
				// Parsing as an integer dropped the leading zero, so one "0" is added back to
				// match the map key; 40315 becomes "040315".
				if (key_to_retrieve.length() < 6)
				{
					key_to_retrieve = "0"+key_to_retrieve;
				}
				String final_path = (String)initialmap.get(key_to_retrieve);
			
				psemfjar_original = new File(
					final_path		+
					File.separator	+
					"web"			+	
					File.separator	+	
					"environmentmanagement"	+	
					File.separator	+	
					"psemf.jar"								
				);	
				
				System.out.println("****************************************"+"\r\n");
				System.out.println("pesmf.jar used ---> "+psemfjar_original.getAbsolutePath()+"\r\n");
				System.out.println("****************************************"+"\r\n");
			
				// psappsrv.cfg is taken from the source tree of the same chosen build as
				// psemf.jar, and its absence aborts the setup.
				psappsrvcfg_original = new File(
					final_path				+
					File.separator			+	
					"src"					+	
					File.separator			+	
					"com"					+	
					File.separator			+
					"drarirex"				+
					File.separator			+	
					"pt"						+
					File.separator			+
					"environmentmanagement"		+	
					File.separator			+	
					"psappsrv.cfg"			
				);
				if (!psappsrvcfg_original.exists())
				{
					abortTest("Cannot get psappsrv.cfg from Q drive");
				}
			}
		}
		/*First stop the HUB PIA*/
		String stopPIA_path_dir  				= 	weblogic_hub_pshome+
															File.separator+
															"webserv"+
															File.separator+
															weblogic_hub_domain;
		String stopPIA_path	  				= 		stopPIA_path_dir+File.separator+
																	"stopPIA.cmd";
		File stopPIA_bat 	= new File("junit"+File.separator+"stopPIA.bat");
		FileWriter fw = new FileWriter(stopPIA_bat);
		fw.write("cd "+stopPIA_path_dir+"\r\n"+stopPIA_path+"\r\n");
		fw.flush();
		fw.close();
		// The hub PIA is stopped right after stopPIA.bat is written, before psemf.jar is copied
		// over the hub's copy.
		PIAAdministrator.stopper();
		
		/*Write the psemf.jar copy commands into a bat file and execute it*/
		String psemfjar_copy_agent_path = 	(new File(
							"lib"+File.separator+
							"psemf.jar.agent"
						)).getAbsolutePath();
		String psemfjar_copy_hub_path = weblogic_hub_pshome+
										File.separator+
										"webserv"+
										File.separator+
										weblogic_hub_domain+
										File.separator+
										"applications"+
										File.separator+
										"drarirex"+
										File.separator+
										"PSEMHUB"+
										File.separator+
										"WEB-INF"+
										File.separator+
										"lib"+
										File.separator+
										"psemf.jar";
	
		File copyjar_bat 	= new File("junit"+File.separator+"copyjar.bat");
		fw = new FileWriter(copyjar_bat);
	
		/*1. psemfjar copy into agent lib  file */
		String copyjar_string = "copy /Y "+
				psemfjar_original.getAbsolutePath()+
				" "+
				psemfjar_copy_agent_path;
	
		copyjar_string += "\r\n";
				
		/*2. psemfjar copy into hub lib  file */
		copyjar_string += "copy /Y "+
					psemfjar_original.getAbsolutePath()+
					" "+
					psemfjar_copy_hub_path;
	
		copyjar_string += "\r\n";
		
		fw.write(copyjar_string);
		fw.flush();
		fw.close();
	
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		Runtime runtime = Runtime.getRuntime();
		Process process = runtime.exec("junit"+File.separator+"copyjar.bat");
		try
		{
			// Both output streams of the batch process are drained on separate handlers, so the
			// process cannot block on a full pipe.
			ExecStreamHandler outHandler =
				new ExecStreamHandler( process.getInputStream(), "stdout", out );
			ExecStreamHandler errHandler =
				new ExecStreamHandler( process.getErrorStream(),  "stderr", err );
			// waitFor is followed by the joins, so all output is in the buffers before they are
			// closed.
			process.waitFor();
			outHandler.join();
			errHandler.join();
			out.toString();
			err.toString();
			out.close();
			err.close();
		}
		catch(Exception e)
		{
			e.printStackTrace(); 
		}
		
		
		/*Copy the appserver psappsrv.cfg into the junit directory.*/
		File psappsrvcfg_copy = new File("junit"+
					File.separator+
					"psappsrv.cfg");
					
		// The config is copied character by character into junit/psappsrv.cfg, using an array one
		// character larger than the file's byte length.
		FileReader fr = new FileReader(psappsrvcfg_original);
		BufferedReader br = new BufferedReader(fr);
	
		long file_size = psappsrvcfg_original.length();
		char [] file_read = new char[(int)(file_size+1L)];
		br.read(file_read);
		fr.close();
		br.close();
		fw = new FileWriter(psappsrvcfg_copy);
		fw.write(file_read);
		fw.flush();
		fw.close();

	}

}
