/*
 * Builds an on-disk package for a generated SNMP agent from an AgentMibModule, and produces the
 * text of its configuration and start-up files. createPackage first prepares the tree under pkgDir
 * (removing pkgDir/data, creating mibs, mibs/classes and mibs/datafiles, copying LICENSE_AGREEMENT
 * and NETMREG_DATA from the working directory). It then copies the module's MIB file, its imported
 * MIB files, and the data files or classes named by node commands. The resource, registration and
 * run-script builders read agentName, subtree, port and pkgDir, so the setters must be called
 * before them; writeFile and writeINPFile put text on disk.
 */
package com.adventnet.snmp.mibs;

import com.adventnet.snmp.mibs.agent.ClassCommand;
import com.adventnet.snmp.mibs.agent.FileCommand;
import com.adventnet.utils.agent.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.StringTokenizer;

/** This class is used to create a package directory after creating an Agent.
 */
public class PackageAgent
{
	/**
	 * Root of the package; paths are built by appending File.separator and a name, so it should
	 * not end with a separator.
	 */
	String pkgDir;
	AgentMibModule currentModule;
	/**
	 * Cleared by CheckDirectories and set by MakeDirectories to describe the last directory that
	 * could not be created.
	 */
	String ErrorMessg;
	String agentName;
	String subtree;
	int port;
	/**
	 * The embedded double quotes make the value a quoted string in the generated resource file,
	 * with $PORT left for the shell to expand.
	 */
	private String command = "\"/etc/snmp/conf/RunSolsticeAgent.sh $PORT\"";

	/** Creates new PackageAgent */
	public PackageAgent()
	{
	}

	/**
	   Creates new PackageAgent with the given module and package directory.
	   @param module The Module to set.
	   @param pkgDir The Directory name.
	 */
	public PackageAgent(AgentMibModule module , String pkgDir)
	{
		this.currentModule = module;
		this.pkgDir = pkgDir;
		// Building the package happens at construction here; with the no-argument constructor,
		// setModule and setInstallDir must be called before createPackage.
		createPackage();
	}

	public void setModule(AgentMibModule module){
		this.currentModule = module;
	}

	public void setInstallDir(String dirName){
		this.pkgDir = dirName;
	}

	/**
	   Creates the package directory tree.
	 */
	public void createPackage(){
		String imports = null;
		String nodeName = null;
		// With no module, or a module without a file name, nothing is created or copied.
		if(currentModule != null)
			imports = currentModule.getFileName();
		if(imports != null){
			nodeName = new File(imports).getName();
			// Directory or licence-file setup must succeed before any MIB is copied.
			if(!CheckDirectories())
				return;
			try
			{
				FileReader fr = new FileReader(imports);
				// The MIB keeps its own file name, e.g. /x/y/FOO-MIB goes to pkgDir/mibs/FOO-MIB.
				String outFile = pkgDir + File.separator+"mibs"+File.separator+nodeName;
				FileWriter fw = new FileWriter(outFile);
				BufferedReader br = new BufferedReader(fr);
				BufferedWriter bw = new BufferedWriter(fw);
				while(br.ready())
					bw.write(br.read());
				br.close();
				bw.close();
				utils.print("mibFile over\n");
				try{
					// Each import's module name is taken as a file in the same directory as the
					// main MIB. A NullPointerException or ClassCastException ends the import
					// copying, but node processing still follows. A missing import file throws an
					// IOException to the outer handler, which skips all node copying.
					Enumeration enums = currentModule.objImports.elements();
					while(enums.hasMoreElements()){
						Imports im =(Imports) enums.nextElement();
						String imp = im.getModuleName();
						String lextmod = new File(imports).getParent()+File.separator+imp;
						fr = new FileReader(lextmod);
						fw = new FileWriter(pkgDir+File.separator+"mibs"+File.separator+im.getModuleName());
						br = new BufferedReader(fr);
						bw = new BufferedWriter(fw);
						while(br.ready())
							bw.write(br.read());
						br.close();
						bw.close();
					}
				}catch(NullPointerException ne){
				} catch (ClassCastException cce) {
				}
				String datafileDir = pkgDir+File.separator+"mibs"+File.separator+"datafiles"+File.separator;
				String classesDir = pkgDir+File.separator+"mibs"+File.separator+"classes"+File.separator;
				// A node's FILE-COMMAND wins; CLASS-COMMAND is looked at only when there is no
				// FileCommand. A null name or a failed copy returns from the whole method, so
				// later nodes are not processed.
				Enumeration e = currentModule.getNodeList().elements();
				while(e.hasMoreElements()){
					try{
						AgentMibNode node = (AgentMibNode)e.nextElement();
						Object obj = node.getCommands().getCommandTable().get("FILE-COMMAND");
						String fileName;
						if(obj instanceof FileCommand){
							fileName = ((FileCommand)obj).getFileName();
							if(fileName==null)
								return;
							if(fileCopy(false,fileName,datafileDir)){
								utils.println("Successfully copied  " + fileName);
							}
							else {
								utils.println("Not able to  copy the file  " + fileName);
								return;
							}
						}
						else{
							obj = node.getCommands().getCommandTable().get("CLASS-COMMAND");
							if(obj instanceof ClassCommand){
								fileName = ((ClassCommand)obj).getClassName();
								if(fileName == null)
									return;
								else if(fileName.indexOf("com.adventnet") == -1){
									if(fileCopy(true,fileName,classesDir)){
										utils.println("Class Successfully copied  " + fileName);
									}
									else {
										utils.println("Not able to  copy the class " + fileName);
										return;
									}
								}
							}
						}
					}catch(NullPointerException ne){
					}catch (ClassCastException cce) {
					}
				}
			}catch(Exception e){
				e.printStackTrace(System.out);
			}
		}
	}

	/**
	   Checks for the Directories.
	 */
	private boolean CheckDirectories(){
		// The steps run in order: clear pkgDir/data, create the four directories, then copy the
		// two licence files. The first failure stops the rest.
		ErrorMessg = "";
		deleteRecurse(new File(pkgDir+File.separator+"data"));
		if(!(MakeDirectories(pkgDir)))
			return false;
		if(!(MakeDirectories(pkgDir+File.separator+"mibs")))
			return false;
		if(!(MakeDirectories(pkgDir+File.separator+"mibs"+File.separator+"classes")))
			return false;
		if(!(MakeDirectories(pkgDir+File.separator+"mibs"+File.separator+"datafiles")))
			return false;
		if(!(CheckAndCopyFile("LICENSE_AGREEMENT"))) {
			utils.println("File LICENSE_AGREEMENT not found ");
			return false;
		}
		if(!(CheckAndCopyFile("NETMREG_DATA"))){
			utils.println("File NETMREG_DATA not found ");
			return false;
		}
		return true;
	}

	/**
	   Delete the given directory.
	*/
	private void deleteRecurse(File delFile){
		// Children are removed depth-first because File.delete cannot remove a non-empty
		// directory. Failures are only printed.
		if(delFile.isDirectory()){
			String s[] = delFile.list();
			for (int i = 0 ; i < s.length; i++){
				// Child paths are joined with "/" rather than File.separator.
				String fStr = new String(delFile.toString() + "/" + s[i]);
				utils.println("FileName =" + fStr );
				File f = new File(fStr);
				if (f.isDirectory() == true)
					deleteRecurse(f);
				else {
					try {
						boolean b = f.delete();
						if(!b)
							utils.println(f.toString() + " could not be deleted " );
						else
							utils.println(f.toString() + " deleted " );
					}
					catch(SecurityException e) {
						utils.println("Error while deleting file " + e);
					}
				}
			}
		}
		// Also reached for a plain file or a missing path; a missing path just prints that it
		// could not be deleted.
		try {
			boolean b = delFile.delete();
			if(!b) {
				utils.println(delFile.toString() + " could not be deleted " );
			}
			else
				utils.println(delFile.toString() + " deleted " );
		}
		catch(SecurityException e) {
			utils.println("Error while deleting directory " + e);
		}
	}

	/**
	   Check for the given file.
	   @param filename The name of the file to Check.
	   @return boolean true if the file is found else false.
	 */
	private boolean CheckFile(String filename){
		File f = new File(filename);
		try {
			if(f.exists() == true)
				return true;
			else
				return false;
		}
		catch(SecurityException e) {
			utils.println("Error while Checking file" + filename + "  " +e);
			// When the check itself is refused, the file is treated as present and a copy is still
			// attempted.
			return true;
		}
	}

	/**
	   copy the src file to the destination file.
	   @param isClass Whether srcFile is a class name.
	   @param srcFile Is the file to be copied.
	   @param destFile Is the destination file.
	 */
	public boolean fileCopy(boolean isClass,String srcFile,String destFile){
		String dirSep = File.separator;
		String srcFileName=null,fileName=null;
		// Class case, e.g. "org.foo.Bar" with classesDir ".../mibs/classes/": the name becomes
		// org/foo/Bar, the directory .../mibs/classes/org/foo is created, and org/foo/Bar.class is
		// copied from mibs/classes relative to the working directory.
		if(isClass){
			if(srcFile.indexOf(".") != -1){
				srcFile = new String(srcFile.replace('.',File.separatorChar));
				String subValue = srcFile.substring(0,srcFile.lastIndexOf(dirSep));
				if(!MakeDirectories(destFile+subValue))
					return false;
			}
			fileName = srcFile.concat(".class");
			srcFileName = new String(fileName);
			srcFile =  "mibs"+dirSep+"classes"+dirSep+fileName;
		} else {
			// File case: only the last path part names the target, e.g. /a/b/data.txt is copied to
			// destFile + "data.txt". destFile must therefore end with a separator.
			srcFileName = srcFile;
			int last = srcFileName.lastIndexOf(dirSep);
			if(last != -1)
				srcFileName = srcFileName.substring(last+1);
		}
		// Copy errors are printed but not reported. The result is false only when a class's
		// package directory cannot be created.
		try {
			copyFileContents(srcFile, destFile+srcFileName);
		}
		catch(SecurityException e1) {
			System.out.println("Unable to copy the file "+srcFile);
			System.out.println("Reason is "+e1.toString());
		}
		catch(IOException i) {
			System.out.println("Unable to copy the file "+srcFile);
			System.out.println("Reason is "+i.toString());

		}

		return true;
	}

	/**
	 * Copies bytes in 4 KB chunks. The nested finally blocks close the output and then the input
	 * even when reading or writing throws.
	 */
	private void copyFileContents(String src, String dest) throws IOException {
		FileInputStream in = new FileInputStream(src);
		try {
			FileOutputStream out = new FileOutputStream(dest);
			try {
				byte[] buf = new byte[4096];
				int n;
				while((n = in.read(buf)) != -1)
					out.write(buf, 0, n);
			}
			finally {
				out.close();
			}
		}
		finally {
			in.close();
		}
	}

	/**
	   Creates the directory.
	   @param dirName The name of the directory to create
	   @return boolean true if the directory was created else false
	*/
	private boolean MakeDirectories(String dirName){
		File tempFile = new File(dirName);
		// An existing directory counts as success. A refused mkdirs returns false and records
		// ErrorMessg, while a SecurityException is only printed and still returns true.
		if(!(tempFile.isDirectory())){
			try {
				if(!(tempFile.mkdirs())){
					utils.println(tempFile.toString() + " could not be created " );
					ErrorMessg = tempFile.toString() +" could not be created ";
					return false;
				}
			}
			catch(SecurityException ex) {
				utils.println("Error while creating directory " + ex);
			}
		}
		return true;
	}

	/**
	   Check for the file and copy it to pkgDir
	*/
	private boolean CheckAndCopyFile(String fileName){

		// fileName is resolved against the working directory and copied into the root of pkgDir
		// under the same name.
		if(!(CheckFile(fileName)))
			return false;
		if(!(fileCopy(false,fileName,(pkgDir+File.separator))))
			return false;
		return true;
	}

	/**
	   Writes the data to the filename
	   @param data The data that have to be written
	   @param fileName The name of the file
	   @return boolean true if the file was written else false
	*/
	public boolean writeFile(String data,String fileName){
		FileOutputStream fFile = null;
		try {
			fFile = new FileOutputStream(fileName);
			DataOutputStream fOut = new DataOutputStream(fFile);
			// writeBytes keeps only the low eight bits of each char, so characters outside Latin-1
			// are not written faithfully. Any IOException returns false.
			fOut.writeBytes(data);
			fOut.flush();
			fFile.close();
		}
		catch(IOException i) {
			utils.println(" Error writing file = " + fileName);
			return false;
		}
		return true;
	}

	/**
	   Prepares the resource configuration file contents for the agent.
	   @return String with the resource configuration
	*/
	public String writeResourceFile(){
		// Unset fields appear as the text "null" in the result, because string concatenation turns
		// a null reference into "null".
		StringBuffer licenseBuf = new StringBuffer();
		licenseBuf.append("#!/bin/sh\n\n");
		licenseBuf.append("# Resource Configuration file \n");
		licenseBuf.append("# This code was generated by AdventNet AgentToolkit version 3.1 \n\n");
		licenseBuf.append("# File Name: "+agentName+".rsrc\n");
		licenseBuf.append("\nresource =\n");
		licenseBuf.append("{\n\t{\n" );
		licenseBuf.append("\t\tregistration_file = \"/etc/snmp/conf/"+agentName+".reg\"\n" );
		licenseBuf.append("\t\tpolicy = \"spawn\"\n" );
		licenseBuf.append("\t\ttype = \"legacy\"\n" );
		licenseBuf.append("\t\tcommand = "+command+"\n" );
		licenseBuf.append("\t}\n" );
		licenseBuf.append("}" );
		return licenseBuf.toString();
	}

	/**
	   Prepares the agent registration file contents.
	   @return String with the registration file contents
	*/
	public String writeRegFile(){
		StringBuffer licenseBuf = new StringBuffer();
		licenseBuf.append("#!/bin/sh \n\n");
		licenseBuf.append("# Agent Registration File \n");
		licenseBuf.append("# This code was generated by AdventNet AgentToolkit version 3.1 \n\n");
		licenseBuf.append("# File Name: "+agentName+".reg\n");
		licenseBuf.append("\nmacros = { \n");
		// subtree is written as given, and port is 0 if setPort was never called.
		licenseBuf.append("  regOID = " + subtree+"\n");
		licenseBuf.append("}\n");
		licenseBuf.append("\n#################\n" );
		licenseBuf.append("# agents # \n" );
		licenseBuf.append("##################\n" );
		licenseBuf.append("\nagents = \n" );
		licenseBuf.append("{\n" );
		licenseBuf.append("\t{\n" );
		licenseBuf.append("\t\tname = \""+agentName+"\"\n" );
		licenseBuf.append("\t\tsubtrees = {  regOID } \n" );
		licenseBuf.append("\t\ttimeout = 200000\n" );
		licenseBuf.append("\t\twatch-dog-time = 60 \n" );
		licenseBuf.append("\t\tport = "+port+"\n" );
		licenseBuf.append("\t}\n" );
		licenseBuf.append("}" );
		return licenseBuf.toString();
	}

	/**
	   This will prepare the necessary environment variables required
	   for running the agent
	   @return String with the environment variables and its values
	*/
	public String writeRunFile(String javahome,String application,boolean isSubAgent,boolean isCommand){
		StringBuffer runSolsticeString = new StringBuffer();
		String dirSep = File.separator;
		// The separators come from the JVM running this code, not from the machine that will run
		// the script.
		String pathSep = System.getProperty("path.separator");
		runSolsticeString.append("#!/bin/sh \n\n");
		if(isSubAgent)
			runSolsticeString.append("# This scripts starts the Sub Agent \n");
		else
			runSolsticeString.append("# This scripts starts the Agent \n");
		runSolsticeString.append("# This code was generated by AdventNet AgentToolkit version 3.1 \n\n");
		if(isSubAgent){
			runSolsticeString.append("AGENTPORT=$1\n\n");
			runSolsticeString.append("TARGET_DIR=/etc/snmp/conf/\n");
			runSolsticeString.append("cd $TARGET_DIR\n\n");
		}
		runSolsticeString.append("# set JAVA_HOME here\n");
		runSolsticeString.append("JAVA_HOME="+javahome+"\n");
		runSolsticeString.append("export JAVA_HOME \n\n");
		runSolsticeString.append("# Set CLASSPATH with various jar files, classes dir and data files\n");
		// The classpath starts with an empty entry, then each jar in pkgDir, then optionally
		// mibs/classes and mibs/datafiles, and ends with ".". For example, with ":" and jars a.jar
		// and b.jar and isCommand true, the line reads
		// CLASSPATH=:a.jar:b.jar:mibs/classes:mibs/datafiles:.
		runSolsticeString.append("CLASSPATH="+pathSep+getJarFiles(pathSep));
		if(isCommand){
			runSolsticeString.append("mibs"+dirSep+"classes"+pathSep+"mibs"+dirSep+"datafiles"+pathSep);
		}
		runSolsticeString.append(".\n\n");
		runSolsticeString.append("# Add java path with CLASSPATH\n");
		runSolsticeString.append("CLASSPATH=$CLASSPATH"+pathSep+"$JAVA_HOME"+dirSep+"lib"+dirSep+"classes.zip\n\n");
		runSolsticeString.append("export CLASSPATH\n\n");
		runSolsticeString.append("PATH=$JAVA_HOME/bin"+pathSep+"$PATH\n");
		runSolsticeString.append("export PATH\n\n");
		// The script ends by starting the class application + "_appln" with a 200 MB maximum heap
		// and no trailing newline.
		runSolsticeString.append("java -mx200M "+application+"_appln");
		return runSolsticeString.toString();
	}
	/**
	 * This is the JVM's line separator, used by the Windows script and setup.inp, while the Unix
	 * script uses "\n".
	 */
	String ls = System.getProperty("line.separator");
	/**
	 * Mirrors writeRunFile with rem/set and %VAR% syntax, without a shell header or export lines.
	 * In the sub-agent case TARGET_DIR is set to an empty value.
	 */
	public String writeWindowsRunFile(String javahome,String application,boolean isSubAgent,boolean isCommand){
		StringBuffer runSolsticeString = new StringBuffer();
		String dirSep = File.separator;
		String pathSep = System.getProperty("path.separator");
		if(isSubAgent)
			runSolsticeString.append("rem This scripts starts the Sub Agent "+ls);
		else
			runSolsticeString.append("rem This scripts starts the Agent "+ls);
		runSolsticeString.append("rem This code was generated by AdventNet AgentToolkit version 3.1 "+ls+ls);
		if(isSubAgent){
			runSolsticeString.append("set AGENTPORT=%1"+ls);
			runSolsticeString.append("set TARGET_DIR="+ls);
			runSolsticeString.append("cd %TARGET_DIR%"+ls+ls);
		}
		runSolsticeString.append("rem set JAVA_HOME here"+ls);
		runSolsticeString.append("set JAVA_HOME="+javahome+ls );
		runSolsticeString.append("rem Set CLASSPATH with various jar files, classes dir and data files"+ls);
		runSolsticeString.append("set CLASSPATH="+pathSep+getJarFiles(pathSep));
		if(isCommand){
			runSolsticeString.append("mibs"+dirSep+"classes"+pathSep+"mibs"+dirSep+"datafiles"+pathSep);
		}
		runSolsticeString.append("."+ls+ls);
		runSolsticeString.append("rem Add java path with CLASSPATH"+ls);
		runSolsticeString.append("set CLASSPATH=%CLASSPATH%"+pathSep+"%JAVA_HOME%"+dirSep+"lib"+dirSep+"classes.zip"+ls+ls);
		runSolsticeString.append("set PATH=%JAVA_HOME%"+dirSep+"bin"+pathSep+"%PATH%"+ls);
		runSolsticeString.append("java -mx200M "+application+"_appln");
		return runSolsticeString.toString();
	}

	/**
	   Sets the agentName.
	   @param agent The name given for the agent.
	 */
	public void setAgentName(String agent){
		this.agentName = agent;
	}

	/**
	   Sets the subtree.
	   @param oid The subtree of the agent.
	*/
	public void setSubTree(String oid){
		this.subtree = oid;
	}

	/**
	   Sets the port.
	   @param port The port on which the agent will be running.
	*/
	public void setPort(int port){
		this.port = port;
	}

	private String getJarFiles(String pathSep) {
		// pkgDir must name an existing directory, since list() is read without a null check. Names
		// are relative, so the classpath only resolves when the script runs from pkgDir.
		String fileList[] = new File(pkgDir+File.separator+".").list();
		String tempString=null;
		StringBuffer jarBuf = new StringBuffer();
		for (int i=0;i<fileList.length ;i++ ) {
			tempString = fileList[i];
			int lastval = tempString.lastIndexOf(".");
			if(lastval != -1){
				tempString = tempString.substring(lastval+1,tempString.length());
				// Only an exact lower-case "jar" suffix after the last dot counts, so x.JAR or a
				// file named plain jar is left out. Each match is followed by pathSep, and the
				// result is empty when there are none.
				if(tempString.equals("jar")){
					jarBuf.append(fileList[i]+pathSep);
				}
			}
		}
		return jarBuf.toString();
	}

	public void writeINPFile(String mibsPath,String timeout){

		StringTokenizer st;
		String mibName = "NULL";
		if(currentModule != null){
			String tmpName = currentModule.getFileName ();
			// Keeps only the last separator-delimited token, i.e. the MIB's file name; "NULL"
			// stays when there is no module.
			st = new StringTokenizer(tmpName,File.separator);
			while(st.hasMoreTokens()){
				mibName = st.nextToken (File.separator);
			}
		}
		if(mibsPath != null){
			st = new StringTokenizer(mibsPath,File.separator);
			while(st.hasMoreTokens()){
				// Reduces mibsPath to its last component, e.g. /opt/agent/mibs becomes mibs. A
				// null path is written as "NULL".
				mibsPath = st.nextToken(File.separator);
			}
		} else
			mibsPath = "NULL";
		StringBuffer data = new StringBuffer();
		data.append(mibsPath+ls);
		data.append(mibName+ls);
		data.append(timeout+ls);
		try {
			// setup.inp is written to the working directory, not pkgDir, replacing any existing
			// file. It holds three lines: MIB directory name, MIB file name and timeout. Errors
			// are printed, not returned.
			FileOutputStream fOS = new FileOutputStream("setup.inp");
			DataOutputStream topOutput = new DataOutputStream (fOS);
			topOutput.writeBytes (data.toString());
			topOutput.close();
		} catch(Exception e) {
			e.printStackTrace(System.out);
			System.out.println("Error while writing setup.inp");
		}
	}

	private String getFileNameAlone(String name){
		// Returns the part after the last separator, e.g. a/b/c.mib gives c.mib; a name without a
		// separator is returned unchanged.
		int lastval = name.lastIndexOf(File.separator);
		if(lastval != -1){
			name = name.substring(lastval+1,name.length());
		}
		return name;
	}
}
