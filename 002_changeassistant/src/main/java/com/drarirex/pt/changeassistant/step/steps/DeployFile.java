/*
 * Deploys one file from a job's change package to the hosts of an environment by building one
 * DeployFileCommand per matching agent. onExecuteDeployFiles loads the job, starts a fresh step
 * log, and reads the file reference and the staged file's size, date, MD5 and encoding. It then
 * filters: the environment's database type must match first, then the hub is queried for
 * application, batch, file and web servers whose host OS and, for file servers, tools release
 * match. Matches are merged into a set of FileDeployLocations, and runFileDeployCommands turns
 * each one into a command. Hub availability is shared through m_isEMFAvailable, and m_TOOLSREL
 * must be set by the database check before file servers are tested.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.FileMD5;
import com.drarirex.pt.changeassistant.IEnvironment;
import com.drarirex.pt.changeassistant.IServerInfo;
import com.drarirex.pt.changeassistant.Job;
import com.drarirex.pt.changeassistant.PSSamAccessTarget;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.XMLDBAccess;
import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.client.main.frmMain;
import com.drarirex.pt.changeassistant.commands.DeployFileCommand;
import com.drarirex.pt.changeassistant.commands.UnableToExecuteStepException;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.packager.FileReference;
import com.drarirex.pt.changeassistant.step.Step;
import com.drarirex.pt.changeassistant.step.XMLDecodingException;
import com.drarirex.pt.changeassistant.wizard.PSWizardApply;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.DisconnectedMBeanProxy;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.mbeans.HostConfigMBean;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.management.MalformedObjectNameException;

import org.w3c.dom.Document;

/**
 * A Step whose real work is in onExecuteDeployFiles; each run overwrites the per-file fields
 * below, so getters such as getMD5 reflect the last file retrieved.
 */
public class DeployFile
extends Step
{
  public DeployFile(String p_strName, String p_strDescription) throws XMLDecodingException
  {
     super(p_strName, p_strDescription, 0);
  }

  /**
   * Returns the commands to send, or null when none were built. An environment management failure
   * clears the list and fails the step. Any other exception is logged, and it also clears the list
   * and fails the step.
   */
  public ICommand[] onExecuteDeployFiles(DatabaseConfiguration p_configuration,
                                    IPeer p_peer,
                                    String p_strJobUID,
                                    Status p_status)
    throws UnableToExecuteStepException
  {
    List listCommandObjects = new ArrayList();
    Settings.get();
    try
    {
      String strPeerID = null;
      String strPath = null;
	  // The log file name combines the script procedure with the type code, for example a
	  // procedure "DEPLOY" and type code "X" give "DEPLOY(X).LOG".
	  String strThisScriptProcedure = getScriptProcedure() + "(" + m_typeCode + ")";
	  frmMain.clearActivity();
	  Document d = XMLDBAccess.retrieveDocument("xmldb:xindice-embed:///db/changeassistant/jobs", p_strJobUID);
	  Job j = Job.fromXML(d);

	  // The log must be assigned before the first writeOutput call, because writeOutput appends to
	  // m_logFile; deleting any existing file makes each run start an empty log.
	  m_logFile = new File(Utils.getCAOutputDirectoryForJob(p_strJobUID) + strThisScriptProcedure + ".LOG");
	  Utils.IfExistsDeleteFile(m_logFile);
	  writeOutput(p_strJobUID, "Deploy File for " + getDescription());
	  // The project name is the job's template name with "softwareupdate." removed, and the
	  // reference is looked up by change package, type code and this step's name.
	  FileReference fr = new FileReference(j.getChangePackageName(), m_typeCode, super.getName(), (j.getTemplateName()).replaceAll("softwareupdate.", ""));
	  writeOutput(p_strJobUID, "Retrieving File Reference Data.");
	  // The target path comes from the database before the file is read, so a missing path fails
	  // the step before any file or hub work.
	  String fileRefPath = getTargetPathFromFileTypeCode(p_configuration, p_strJobUID);
	  File file = retrieveFileFromChangePackage(p_strJobUID, fr);
	  String fileRefEncodingType =  Utils.detectCharacterEncoding(file).name();
	  int fileRefServerValue = fr.getDrariRexServer();
	  int fileRefDBPlatformValue = fr.getDBPlatform();
	  int fileRefOSPlatformValue = fr.getOSPlatform();
	  // The raw Unix permission mask is stored first and then converted in place by
	  // setDirectorySecurity; running the conversion twice would reinterpret an already converted
	  // value.
	  m_directorySecurity = fr.getUnixDirectorySecurity();
	  setDirectorySecurity();
	  // Database and server matching fill the location set; commands are built from it only
	  // afterwards, so an empty set yields no commands and a null return.
	  Set deployToLocations = addFileDeployCommands(p_configuration, p_peer, p_strJobUID,
			  listCommandObjects, fileRefPath, file, fileRefServerValue, fileRefDBPlatformValue,
			  fileRefOSPlatformValue);
	  runFileDeployCommands(p_configuration, p_peer, p_strJobUID, deployToLocations, listCommandObjects, fr, fileRefEncodingType);
	} catch (BaseEMFException e) {
		listCommandObjects.clear();
		throw new UnableToExecuteStepException("Step Failed", e);
	} catch(Exception e) {
		Logger.caught(e);
		listCommandObjects.clear();
		throw new UnableToExecuteStepException("Step Failed", e);
    }

    if (listCommandObjects.size() > 0)
    {
      return (ICommand[])listCommandObjects.toArray(new ICommand[0]);
    }
    else
    {
      return null;
    }
  }

  private void runFileDeployCommands(DatabaseConfiguration p_configuration, IPeer p_peer,
		  String p_strJobUID, Set deployToLocations, List listCommandObjects,
		  FileReference fr, String fileRefEncodingType) throws MalformedObjectNameException, FileNotFoundException, IOException, InterruptedException {
	  // An empty set means the database type, the server queries or the OS checks matched nothing;
	  // the warning is logged and the loop below does nothing.
	  if (deployToLocations.size() == 0) {
		  writeOutput(p_strJobUID, "No matching target location found.");
	  }

	  Iterator iDeployFilesTo = deployToLocations.iterator();

	  while (iDeployFilesTo.hasNext()) {
		  ICommand command = null;
		  FileDeployLocations fDL = (FileDeployLocations) iDeployFilesTo.next();
		  // The server object is a proxy; unwrapping its handler gives the hub ObjectName, whose
		  // peerid key identifies the agent that will receive the command.
		  DisconnectedMBeanProxy objUnwrapped =
			  ((com.drarirex.pt.environmentmanagement.utils.ShapedProxy)
				   (java.lang.reflect.Proxy.getInvocationHandler(fDL.m_psftServer))).getContainedObject();
		  ObjectName name = objUnwrapped.getObjectName();
		  command = createDeployFileCommandForAgent(fDL, name, p_peer, p_strJobUID, fr, fileRefEncodingType);
		  // A null command means the location is this peer itself, has no peerid, or is not in
		  // state 1, so it is left out of the returned list.
		  if (command != null) {
			  listCommandObjects.add(command);
		  }
	  }
  }

  private Set addFileDeployCommands(DatabaseConfiguration p_configuration, IPeer p_peer,
		  String p_strJobUID, List listCommandObjects, String fileRefPath, File file,
		  int fileRefServerValue, int fileRefDBPlatformValue, int fileRefOSPlatformValue)
		  throws MalformedObjectNameException, FileNotFoundException, IOException, InterruptedException, BaseEMFException {
	  Set deployToLocations = new HashSet();
	  // Server queries run only when the environment's database type is accepted, and that check
	  // also sets m_TOOLSREL for the file server test.
	  if (validateFileRefAndEnvironmentDBMatch(fileRefDBPlatformValue, p_configuration, p_peer, p_strJobUID)) { // validate file ref and environment DBTYPE against fileRefDBPlatformValue
		  deployToLocations = validateFileRefAndEnvironmentPSServerAndOSMatch(p_configuration, p_peer,
				  deployToLocations, listCommandObjects, fileRefPath, file, fileRefServerValue,
				  fileRefOSPlatformValue, p_strJobUID);
	  }
	  return deployToLocations;
  }

  private Set validateFileRefAndEnvironmentPSServerAndOSMatch(DatabaseConfiguration p_configuration,
		  IPeer p_peer, Set deployToLocations, List listCommandObjects, String fileRefPath,
		  File file, int fileRefServerValue, int fileRefOSPlatformValue, String p_strJobUID)
		  throws MalformedObjectNameException, FileNotFoundException, IOException, InterruptedException, BaseEMFException {
	  try {
		  // if file ref applies to application servers
		  if (isBitSet(fileRefServerValue, 0x01)) {
			  // get application server(s)
			  IServerInfo[] states = null;
			  // Each hub query is preceded by a single revalidation check, which throws if agents
			  // are still pending rather than waiting.
			  checkEMFRevalidateState(p_strJobUID, p_peer, false);
			  states = performHubQueryForServers("Application Server", p_configuration.getGUID());
			  deployToLocations = enumerateServers(p_configuration, p_peer, deployToLocations,
					  listCommandObjects, fileRefPath, file, fileRefOSPlatformValue, states,
					  p_strJobUID, "Application Server");
		  }
		  if (isBitSet(fileRefServerValue, 0x02)) {
			  // get batch server(s)
			  IServerInfo[] states = null;
			  checkEMFRevalidateState(p_strJobUID, p_peer, false);
			  states = performHubQueryForServers("Process Scheduler", p_configuration.getGUID());
			  deployToLocations = enumerateServers(p_configuration, p_peer, deployToLocations,
					  listCommandObjects, fileRefPath, file, fileRefOSPlatformValue, states,
					  p_strJobUID, "Batch Server");
		  }
		  if (isBitSet(fileRefServerValue, 0x08)) {
			  // get file server(s)
			  IServerInfo[] states = null;
			  checkEMFRevalidateState(p_strJobUID, p_peer, false);
			  states = performHubQueryForServers("File Server", p_configuration.getGUID());
			  // File servers are restricted to those selected in the configuration; with no
			  // selection the method returns null and no file server is used.
			  states = removeNonSelectedServers(states, p_configuration);
			  if (states != null && states.length > 0) {
				  deployToLocations = enumerateServers(p_configuration, p_peer, deployToLocations,
						  listCommandObjects, fileRefPath, file, fileRefOSPlatformValue, states,
						  p_strJobUID, "File Server");
			  }
		  }
		  if (isBitSet(fileRefServerValue, 0x10)) {
			  // get web server(s)
			  IServerInfo[] states = null;
			  checkEMFRevalidateState(p_strJobUID, p_peer, false);
			  states = performHubQueryForServers("Web Server", p_configuration.getGUID());
			  deployToLocations = enumerateServers(p_configuration, p_peer, deployToLocations,
					  listCommandObjects, fileRefPath, file, fileRefOSPlatformValue, states,
					  p_strJobUID, "Web Server");
		  }
		  return deployToLocations;
	  } catch (BaseEMFException e) {
		  writeOutput(p_strJobUID, "Environment Management Components are Unavailable, retry or check the status of the Hub and Agents.");
		  m_isEMFAvailable = false;
		  throw e;
	  }
  }

  /**
   * Keeps only the servers whose ObjectName string exactly equals a name in the configuration's
   * file server list; a name listed twice adds that server twice.
   */
  private IServerInfo[] removeNonSelectedServers(IServerInfo[] states,
		  DatabaseConfiguration p_configuration) {
	  Vector vectorOfSelectedServers = new Vector();
	  String[] selectedFileServers = p_configuration.getFileServers();
	  if (selectedFileServers != null) {
		  for (int i=0; i < states.length; i++) {
			  // fileServer is an IServerInfo object
			  IServerInfo fileServer = states[i];
			  // need to get the name of fileServer from objUnwrapped
			  DisconnectedMBeanProxy objUnwrapped =
				  ((com.drarirex.pt.environmentmanagement.utils.ShapedProxy)
					   (java.lang.reflect.Proxy.getInvocationHandler(fileServer))).getContainedObject();
			  ObjectName fileServerObjectName = objUnwrapped.getObjectName();
			  String fileServerName = fileServerObjectName.toString();
			  for (int j=0; j < selectedFileServers.length; j++) {
				  if (selectedFileServers[j].compareTo(fileServerName) == 0) {
					  vectorOfSelectedServers.add(fileServer);
				  }
			  }
		  }
		  // Returns an empty array when servers exist but none are selected, which the caller
		  // skips just like null.
		  return (IServerInfo[]) vectorOfSelectedServers.toArray(new IServerInfo[0]);
	  }
	  return null;
}

private Set enumerateServers(DatabaseConfiguration p_configuration, IPeer p_peer,
		Set deployToLocations, List listCommandObjects, String fileRefPath, File file,
		int fileRefOSPlatformValue, IServerInfo[] states, String p_strJobUID, String typeOfServer)
            throws MalformedObjectNameException, FileNotFoundException, IOException, InterruptedException, BaseEMFException {
	  try {
		  // The same set object is passed down and returned for every server, so locations
		  // collected from earlier server kinds are kept and merged with new ones.
		  for (int stateCount = 0; stateCount < states.length; stateCount++) {
			  IServerInfo state = states[stateCount];
			  String configPath = state.getConfigPath();
			  String hostName = state.getHostName();
			  deployToLocations = matchHostWithServerTypeAndOS(p_configuration, p_peer,
									  listCommandObjects,
									  fileRefPath, file, fileRefOSPlatformValue, state, configPath,
									  hostName, typeOfServer, deployToLocations, p_strJobUID);
		  }
		  return deployToLocations;
	  } catch (NullPointerException e) {
		  Logger.caught(e);
	  }
	  return deployToLocations;
  }

private Set matchHostWithServerTypeAndOS(DatabaseConfiguration p_configuration, IPeer p_peer,
		List listCommandObjects, String fileRefPath, File file, int fileRefOSPlatformValue,
		IServerInfo state, String psftTargetPath, String hostName, String typeOfServer,
		Set deployToLocations, String p_strJobUID)
            throws MalformedObjectNameException, FileNotFoundException, IOException, InterruptedException, BaseEMFException {

	  // The server's config path replaces %PS_HOME% in the file reference path, so each server can
	  // get a different target directory.
	  String targetPath = createTargetPath(fileRefPath, psftTargetPath);
	  if (validateFileRefAndEnvironmentOSMatch(fileRefOSPlatformValue, p_configuration.getGUID(), hostName, p_peer, p_strJobUID)) {
			  if (validateFileRefAndEnvironmentAdditionalCritera(state, typeOfServer)) {
				  // The location records the file, its modification time, the owning peer, the
				  // server kind label and the server's state, which later decides whether a
				  // command is built.
				  FileDeployLocations fdl = new FileDeployLocations(hostName, targetPath,
						 state, fileRefOSPlatformValue, file, file.lastModified(), p_peer,
						 typeOfServer, state.getState());
				  String fdlPeerID = getPeerIDOfAgent (fdl);
				  FileDeployLocations fDL = null;
				  Iterator iDeployFilesTo = deployToLocations.iterator();
				  // merge with an existing location on the same agent and path
				  while (iDeployFilesTo.hasNext()) {
					  fDL = (FileDeployLocations) iDeployFilesTo.next();
					  String fDLPeerID = getPeerIDOfAgent (fDL);
					  // A location that compares equal and has the same peerid is replaced by the
					  // new one, whose label joins both kinds, for example "Application Server,
					  // Batch Server", so one command covers both.
					  if ((fdl.compareTo(fDL) == 0) && (fdlPeerID.compareTo(fDLPeerID) == 0)) {
						  deployToLocations.remove(fDL);
						  fdl.m_typeOfServer = fDL.m_typeOfServer + ", " + fdl.m_typeOfServer;
						  break;
					  }
				  }
				  // HashSet add happens after the removal, so the merged entry takes the place of
				  // the old one rather than sitting beside it.
				  deployToLocations.add(fdl);
			  }
	  }
	  return deployToLocations;
  }

/**
 * Unwraps the location's server proxy and reads the peerid key of its ObjectName; the value is
 * null when that key is absent.
 */
private String getPeerIDOfAgent (FileDeployLocations fDL) {
	DisconnectedMBeanProxy objUnwrapped =
		  ((com.drarirex.pt.environmentmanagement.utils.ShapedProxy)
			   (java.lang.reflect.Proxy.getInvocationHandler(fDL.m_psftServer))).getContainedObject();
	ObjectName name = objUnwrapped.getObjectName();
	return name.getKeyProperty("peerid");
}


private ICommand createDeployFileCommandForAgent(FileDeployLocations fDL, ObjectName name, IPeer p_peer,
		String p_strJobUID, FileReference fr, String encodingType)
            throws MalformedObjectNameException, FileNotFoundException, IOException, InterruptedException {
	  // The Change Assistant's own peer id is read from its ObjectName id key, and the agent's
	  // from the server's peerid key.
	  String changeAssistantPeerID = p_peer.getPeerName().getKeyProperty("id");
	  String agentPeerID = name.getKeyProperty("peerid");
	  if (agentPeerID != null) {
		  if (agentPeerID.compareToIgnoreCase(changeAssistantPeerID) == 0) { // avoid sending commands to oneself
			  return null;
		  }
		  // Commands are addressed to the agent's peer ObjectName built from its peerid, not to
		  // the server MBean itself.
		  ObjectName target = new ObjectName("com.drarirex.emf.peer:id=" + agentPeerID);
		  String[] fileNames = new String[1];
		  // The command carries one file name, the absolute local path of the staged file.
		  fileNames[0] = new String(fDL.m_file.getAbsolutePath());
		  // Only a location whose server state is 1 gets a command; any other state writes the
		  // warning lines below and yields null.
		  if (fDL.getState() == 1) {
			  // A binary flag of "1" builds the command without an encoding; any other value
			  // treats the file as text and passes the encoding detected in onExecuteDeployFiles.
			  if (fr.getBinaryFlag().compareTo("1") == 0) { // compare binary flag
				  // The path sent is converted by setOSPath, and the command also carries the step
				  // id, file name, MD5, converted directory permissions, host name, server labels
				  // and file date.
				  return (new DeployFileCommand(fDL.m_peer.getConnection().getPeerName(), target, fileNames,
						                        super.getID(), setOSPath(fDL.m_osPlatform, fDL.getPath()),
						                        m_fileName, getMD5(), m_directorySecurity, fDL.getHostName(),
						                        fDL.m_typeOfServer, fDL.m_fileDate));
			  } else { // text file, pass the detected encoding
				  return (new DeployFileCommand(fDL.m_peer.getConnection().getPeerName(), target, fileNames,
		                                         super.getID(), setOSPath(fDL.m_osPlatform, fDL.getPath()),
		                                         m_fileName, getMD5(), m_directorySecurity, fDL.getHostName(),
		                                         fDL.m_typeOfServer, fDL.m_fileDate, encodingType));
			  }
		  } else {
			  writeOutput(p_strJobUID, "Warning: Unable to deploy file to " + fDL.m_hostName + " (PeerID: " + agentPeerID + ")");
			  writeOutput(p_strJobUID, "   Detected the following servers installed that match the File Reference: " + fDL.m_typeOfServer);
			  writeOutput(p_strJobUID, "   Trying to deploy " + fDL.m_file.getName() + " to " + fDL.m_path);
			  writeOutput(p_strJobUID, "   The agent on " + fDL.m_hostName + " may not be running.");
		  }
	  }
	  return null;
  }

  /**
   * Finds the hub host whose name equals hostName exactly and accepts it when its OS bit is in the
   * file reference's OS mask; for example mask 0x41 and a host OS "Linux" give bit 0x40 and a
   * match.
   */
  private boolean validateFileRefAndEnvironmentOSMatch(int fileRefOSPlatformValue, String guid, String hostName, IPeer p_peer, String p_strJobUID) throws BaseEMFException {
	  // get all host names as HostConfigMBean and see if one matches hostName
	  HostConfigMBean[] hosts = null;
	  checkEMFRevalidateState(p_strJobUID, p_peer, false);
	  try {
		hosts = performHubQueryForHosts();
	  } catch (BaseEMFException e) {
		  throw e;
	  }
	  // No host with that name returns false, so the server is skipped.
	  for (int i=0; i < hosts.length; i++) {
		  if (hostName.compareTo(hosts[i].getHostName()) == 0) {
			  // convertOS returns 0 for an unrecognised OS name, and isBitSet with constant 0 is
			  // true for any mask, so such a host is accepted.
			  if (isBitSet(fileRefOSPlatformValue, convertOS(hosts[i].getOsType()))) {
				  return true;
			  }
		  }
	  }
	  return false;
  }

  /**
   * Server kinds other than "File Server" always pass; a file server passes only when its
   * TOOLSRELBIN contains m_TOOLSREL, which validateFileRefAndEnvironmentDBMatch must have set
   * beforehand.
   */
  private boolean validateFileRefAndEnvironmentAdditionalCritera(IServerInfo state, String typeOfServer) {
	    if ((typeOfServer.compareTo("File Server") == 0) && (state.getTOOLSRELBIN().indexOf(m_TOOLSREL) > -1)) {
		    return true;
	    } else if(typeOfServer.compareTo("File Server") != 0) {
	    	return true;
	    } else {
	    	return false;
	    }
  }

  /**
   * Returns no command; this step's commands come from onExecuteDeployFiles instead.
   */
  public ICommand onExecute(DatabaseConfiguration p_configuration, IPeer p_peer, String p_strJobUID, Status p_status)
  {
    return null;
  }

  // 00000001: Windows
  // 00000002: AIX
  // 00000004: HP
  // 00000008: Sun
  // 00000016: OS390
  // 00000032: OSF
  // 00000064: Linux
  private int convertOS(String OS) {
	  // The checks run in order on the upper-cased name and the first substring found wins; OS390
	  // and Z/OS share bit 0x10.
	  if (OS.toUpperCase().indexOf("WINDOWS") > -1) {
		  return 0x01;
	  } else if (OS.toUpperCase().indexOf("AIX") > -1) {
		  return 0x02;
	  } else if (OS.toUpperCase().indexOf("HP") > -1) {
		  return 0x04;
	  } else if (OS.toUpperCase().indexOf("SUN") > -1) {
		  return 0x08;
	  } else if (OS.toUpperCase().indexOf("OS390") > -1) {
		  return 0x10;
	  } else if (OS.toUpperCase().indexOf("OSF1") > -1) {
		  return 0x20;
	  } else if (OS.toUpperCase().indexOf("LINUX") > -1) {
		  return 0x40;
	  } else if (OS.toUpperCase().indexOf("Z/OS") > -1) {
		  return 0x10;
	  } else {
		  // Zero marks an unrecognised OS.
		  return 0x00;
	  }
  }

  // 0000001: Oracle
  // 0000002: Sybase
  // 0000004: DB2 UDB for OS/390 1
  // 0000008: Informix
  // 0000016: DB2 UDB for OS/390 2
  // 0000032: DB2 UDB for OS/400
  private boolean validateFileRefAndEnvironmentDBMatch(int fileRefDBPlatformValue, DatabaseConfiguration p_configuration, IPeer p_peer, String p_strJobUID) throws BaseEMFException {
	  // Only the environment whose GUID equals the configuration's GUID is tested; a value of 0
	  // accepts any database, and otherwise any set bit whose code matches the environment's
	  // converted DBTYPE accepts it, for example 0x03 accepts code "7" or "4".
	  IEnvironment[] environments = null;
	  try {
		  environments = getEnvironments(p_peer, p_strJobUID);
		  for (int i=0; i < environments.length; i++ ) {
			  // Assigned for each environment visited, so when the method returns true m_TOOLSREL
			  // holds the matched environment's value.
			  m_TOOLSREL = environments[i].getTOOLSREL();
			  if (environments[i].getGUID().compareTo(p_configuration.getGUID()) == 0) {
				  if (fileRefDBPlatformValue == 0) {
					  return true;
				  } else if (((fileRefDBPlatformValue & 0x01) == 0x01) && (Utils.convertPlatformStringToInt((environments[i].getDBTYPE()), 3)).compareTo("7") == 0) { // oracle
					  return true;
				  } else if (((fileRefDBPlatformValue & 0x02) == 0x02) && (Utils.convertPlatformStringToInt((environments[i].getDBTYPE()), 3)).compareTo("4") == 0) { // sybase
					  return true;
				  } else if (((fileRefDBPlatformValue & 0x04) == 0x04) && (Utils.convertPlatformStringToInt((environments[i].getDBTYPE()), 3)).compareTo("3") == 0) { // db2/os390(1)
					  return true;
				  } else if (((fileRefDBPlatformValue & 0x08) == 0x08) && (Utils.convertPlatformStringToInt((environments[i].getDBTYPE()), 3)).compareTo("2") == 0) { // informix
					  return true;
				  } else if (((fileRefDBPlatformValue & 0x10) == 0x10) && (Utils.convertPlatformStringToInt((environments[i].getDBTYPE()), 3)).compareTo("6") == 0) { // db2/os390(2)
					  return true;
				  } else if (((fileRefDBPlatformValue & 0x20) == 0x20) && (Utils.convertPlatformStringToInt((environments[i].getDBTYPE()), 3)).compareTo("1") == 0) { // db2/os400
					  return true;
				  }
			  }
		  }
		  return false; // we got here because we didn't match the DBTYPE to the guid/toolsrel
	  } catch (BaseEMFException e) {
		  writeOutput(p_strJobUID, "Environment Management Components are Unavailable, retry or check the status of the Hub and Agents.");
		  m_isEMFAvailable = false;
		  throw e;
	  }
  }

  private IEnvironment[] getEnvironments(IPeer p_peer, String p_strJobUID) throws BaseEMFException {
	  IEnvironment[] environments = null;
	  // Unlike the other checks this one retries, waiting up to four times for agents to finish
	  // revalidating before giving up.
	  checkEMFRevalidateState(p_strJobUID, p_peer, true);
	  environments = performHubQueryForEnvironments();
	  writeOutput(p_strJobUID, "Contacting EM Hub.");
	  return environments;
  }

  /**
   * Returns true when every bit of constant is set in value, for example value 0x05 with constant
   * 0x04 is true and with 0x02 false.
   */
  private boolean isBitSet(int value, int constant) {
	  if (value != 0) {
		  if ((value & constant) == constant)
			  return true;
		  return false;
	  } else {
		  // A mask of 0 means the file reference does not restrict this dimension.
		  return true; // no bits set matches everything
	  }

  }

  public boolean isExecuteScript()
  {
    return(m_executeScript);
  }

  public void setExecuteScript(boolean b)
  {
    m_executeScript = b;
  }

  public String getMD5()
  {
    return m_MD5;
  }

  public void setMD5(String md5)
  {
    m_MD5 = md5;
  }

  public String getFileName()
  {
    return m_fileName;
  }

  public long getFileSize() {
	  return m_fileSize;
  }

  public void writeOutput(String p_strJobUID, String p_strOutput)
  {
    String strThisScriptProcedure = getScriptProcedure();
    writeOutput(p_strJobUID, p_strOutput, strThisScriptProcedure);
  }

  /**
   * Appends one line ending in CRLF to the step log and shows it in the main window's activity
   * view; I/O and other errors are logged and never reach the caller.
   */
  public void writeOutput(String p_strJobUID, String p_strOutput, String p_strScriptProcedure)
  {
    p_strScriptProcedure = Utils.SearchAndReplace(p_strScriptProcedure, m_typeCode + "\\", "");
    try
    {
      BufferedWriter bw = null;
      // An existing log is opened in append mode; otherwise a new file is created, so repeated
      // calls build the log one line at a time.
      if (m_logFile.exists()) {
      bw = new BufferedWriter(new FileWriter(m_logFile, true));
      } else {
    	bw = new BufferedWriter(new FileWriter(m_logFile, false));
      }
        bw.write(p_strOutput + "\r\n");
        bw.close();
	    frmMain.readActivity(p_strOutput, getWriteOutput());
    }
    catch (IOException iox)
    {
      Logger.caught(iox);
    }
    catch (Exception x)
    {
      Logger.caught(x);
    }

  }

  /**
   * Turns the nine-bit mask into a number whose decimal digits read like a Unix mode: bits
   * 0x01-0x04 make the first digit, 0x08-0x20 the second, 0x40-0x100 the third, each weighted 1,
   * 2, 4.
   */
  private void setDirectorySecurity() {
	  int digitone = 0;
	  int digittwo = 0;
	  int digitthree = 0;

	  if ((m_directorySecurity & 0x01) == 0x01) { // execute permissions (1)
		  digitone++;
	  }
	  if ((m_directorySecurity & 0x02) == 0x02) { // write permissions (2)
		  digitone = digitone + 2;
	  }
	  if ((m_directorySecurity & 0x04) == 0x04) { // read permissions (4)
		  digitone = digitone + 4;
	  }
	  if ((m_directorySecurity & 0x08) == 0x08) { // execute permissions (1)
		  digittwo++;
	  }
	  if ((m_directorySecurity & 0x10) == 0x10) { // write permissions (2)
		  digittwo = digittwo + 2;
	  }
	  if ((m_directorySecurity & 0x20) == 0x20) { // read permissions (4)
		  digittwo = digittwo + 4;
	  }
	  if ((m_directorySecurity & 0x40) == 0x40) { // execute permissions (1)
		  digitthree++;
	  }
	  if ((m_directorySecurity & 0x80) == 0x80) { // write permissions (2)
		  digitthree = digitthree + 2;
	  }
	  if ((m_directorySecurity & 0x100) == 0x100) { // read permissions (4)
		  digitthree = digitthree + 4;
	  }
	  // For example 0x1FF gives "777" and 777, and 0x0F gives digits 7, 1, 0 and 710; a first
	  // digit of 0 disappears when parsed, so "077" becomes 77.
	  String combinedDigits = Integer.toString(digitone) + Integer.toString(digittwo) + Integer.toString(digitthree);
	  m_directorySecurity = Integer.parseInt(combinedDigits);
  }

  /**
   * Public entry for reading this step's target path; a database lookup failure is logged to the
   * step and rethrown as a new BaseEMFException.
   */
  public String getTargetPath(DatabaseConfiguration p_configuration, String p_strJobUID) throws BaseEMFException {
	  Settings.get();
	  String targetPath = null;
	  try {
		  Document d = XMLDBAccess.retrieveDocument("xmldb:xindice-embed:///db/changeassistant/jobs", p_strJobUID);
		  Job j = Job.fromXML(d);

		  String projectName = ((j.getTemplateName().replaceAll("softwareupdate.", "")));
		  String changePackage = j.getChangePackageName();
		  String fileRefName = super.getName();

		  new FileReference(changePackage, m_typeCode, fileRefName, projectName);
	  } catch (Exception e) {
  		Logger.caught(e);
	  }
	  try {
		  targetPath = getTargetPathFromFileTypeCode(p_configuration, p_strJobUID);
	  } catch (BaseEMFException e) {
		  writeOutput(p_strJobUID, "Unable to retrieve Target Path from the database.");
		  throw new BaseEMFException();
	  }
	  return targetPath;
  }

  /**
   * Looks up the target path for this step's type code in the target database, using the
   * configuration's connection details and the database type converted by Utils.
   */
  private String getTargetPathFromFileTypeCode(DatabaseConfiguration p_configuration, String p_strJobUID) throws BaseEMFException {
	  try {
		  PSSamAccessTarget samAccess = new PSSamAccessTarget();
		  String fileRefPath = samAccess.GetFileRefPath(
		    (Utils.convertPlatformStringToInt(Integer.toString(p_configuration.getDatabaseType()), 2)),
		    p_configuration.getTargetDatabaseName(),
		    p_configuration.getTargetDatabaseServerName(),
		    p_configuration.getTargetAccessID(),
		    p_configuration.decrypt_getTargetAccessPassword(),
		    p_configuration.getTargetAccessID(),
		    p_configuration.decrypt_getTargetAccessPassword(),
		    m_typeCode,
		    p_configuration.getTargetOwnerID());
		  // An empty or blank path is treated as a failure and is reported through
		  // BaseEMFException like hub errors, which onExecuteDeployFiles turns into a failed step.
		  if (fileRefPath.trim().length() == 0 || fileRefPath.trim() == null) {
			  writeOutput(p_strJobUID, "Unable to retrieve Target Path from the database.");
			  throw new BaseEMFException();
		  }
		  return fileRefPath.trim();

	  } catch(UnsatisfiedLinkError e) {
		  writeOutput(p_strJobUID, "Unable to load PSJCA.dll. Make sure <PS_HOME>\\bin\\client\\winx86 is set in the PATH environment variable.");
		  throw new BaseEMFException();
	  }

  }

 /**
  * Replaces %PS_HOME% in any case with the server's config path and drops one trailing backslash,
  * for example "%PS_HOME%\appserv\" with "C:\PT" gives "C:\PT\appserv".
  */
 private String createTargetPath(String fileRefPath, String configPath) {
	 String targetPath;
	 if (fileRefPath.toUpperCase().indexOf("%PS_HOME%") > -1) {
		String hostPath = configPath;
		// replaceAll reads backslashes in the replacement as escapes, so each one is doubled first
		// to keep the config path's backslashes literal.
		hostPath = hostPath.replaceAll("\\\\", "\\\\\\\\");
		targetPath = fileRefPath.replaceAll("(?i)%ps_home%", hostPath);
	 } else {
		 targetPath = fileRefPath;
	 }
	 if (targetPath.endsWith("\\")) { // remove backslash from direct entry
		targetPath = targetPath.substring(0,targetPath.length()-1); // removing the trailing slash
	 }
	 return targetPath;
 }

 /**
  * OS value 1 keeps backslashes; any other value gets every backslash turned into a forward slash,
  * for example "C:\PT\x" becomes "C:/PT/x".
  */
 private String setOSPath(int OS, String targetPath) {
	 if (OS != 1) {
		 return targetPath.replaceAll("\\\\", "/");
	 } else {
		 return targetPath;
	 }
}

 private File retrieveFileFromChangePackage(String p_strJobUID, FileReference fr) {
		writeOutput(p_strJobUID, "Retrieving File.");
		// Get File object for the file we are going to deploy
		m_fileName = fr.getFileName();
		File file = new File(Utils.getCAStagingDirectoryForJob(p_strJobUID) + "\\scripts\\" + m_typeCode + "\\" + m_fileName);
		m_fileSize = file.length();
		writeOutput(p_strJobUID, "   File Size: " + m_fileSize + " bytes");
		m_fileDate = file.lastModified();
		// The Calendar is used only to format the modification time for the log line.
		Date date = new Date(m_fileDate);
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		writeOutput(p_strJobUID, "   File Date: " + cal.getTime());
		FileMD5 fm = new FileMD5(file);
		setMD5(fm.getMD5());
		return file;
 }

 /**
  * With retry true the hub is asked up to five times, sleeping 30 seconds between attempts, so it
  * can wait about two minutes; with retry false there is one check and no sleep.
  */
 public void checkEMFRevalidateState(String p_strJobUID, IPeer p_peer, boolean retry) throws BaseEMFException {
	 int retryCount;
	 if (retry) {
		 retryCount = 5;
	 } else {
		 retryCount = 1;
	 }
	 for (int i=0; i < retryCount; i++) {
		try {
			// A hub failure or a null host list throws at once instead of being retried.
			performHubQueryForHosts();
		} catch (BaseEMFException e) {
			throw e;
		}
		 // The check succeeds as soon as the peer reports no unavailable agents.
		 if (p_peer.getUnavailableAgents().length() == 0) return; // no agents pending revalidation
		 if (i < retryCount - 1) {
			 writeOutput(p_strJobUID, "Environment Management is currently revalidating or recrawling agents. Trying again in 30 seconds.");
			 try
			    {
				   long numMillisecondsToSleep = 30000; // sleep 30 seconds
				   // An interrupted sleep is ignored and the loop simply moves to its next
				   // attempt.
				   Thread.sleep(numMillisecondsToSleep);
			    }
			    catch (InterruptedException e)
			    {

			    }
		 }
	 }
	 // Reached only after every attempt still found agents pending, so the step fails with this
	 // message.
	 writeOutput(p_strJobUID, "Environment Management is currently revalidating or recrawling agents. Unable to deploy file at this time.");
	 throw new BaseEMFException ("Environment Management is currently revalidating or recrawling agents. Unable to deploy file at this time.", null);
 }

 private IEnvironment[] performHubQueryForEnvironments() throws BaseEMFException {
	 // Once any hub query fails, this flag stays false, since nothing in this class sets it back,
	 // and every later query returns null without contacting the hub.
	 if (m_isEMFAvailable) {
		 try {
			 return PSWizardApply.getEnvironments();
		} catch (BaseEMFException e) {
			m_isEMFAvailable = false;
			throw e;
		}
	 }
	return null;
 }

 public IServerInfo[] performHubQueryForServers(String type, String GUID) throws BaseEMFException {
	 if (m_isEMFAvailable) {
		 try {
			 return PSWizardApply.getServers(GUID, type);
		} catch (BaseEMFException e) {
			m_isEMFAvailable = false;
			throw e;
		}
	 }
	return null;
 }

 private HostConfigMBean[] performHubQueryForHosts() throws BaseEMFException {
	 if (m_isEMFAvailable) {
		 try {
			HostConfigMBean[] hosts = PSWizardApply.getFDHosts();
			// A null host list is treated as a hub failure, so it also marks the hub unavailable.
			if (hosts == null) throw new BaseEMFException();
			return hosts;
		} catch (BaseEMFException e) {
			m_isEMFAvailable = false;
			throw e;
		}
	 }
	return null;
 }

 /**
  * Writes a failure line for error codes 100 and 101; any other code writes nothing.
  */
 public void writeErrorMessages(int errorCode, String jobUID) {
	 if (errorCode == 100) {
		 writeOutput(jobUID, "FAILURE: Unable to Deploy File, retry or check the status of the Hub and Agents.");
	 } else if (errorCode == 101) {
		 writeOutput(jobUID, "FAILURE: Unable to Deploy File. Drive does not exist.");
	 }
 }

  private File m_logFile;
  private boolean m_executeScript;

  /**
   * Shared by every hub query method; one failed query switches all later queries in this instance
   * to returning null.
   */
  private boolean m_isEMFAvailable = true; // hasn't been accessed yet
  private String m_MD5;
  private String m_fileName;
  /**
   * Written by validateFileRefAndEnvironmentDBMatch and read by
   * validateFileRefAndEnvironmentAdditionalCritera.
   */
  private String m_TOOLSREL; // needed here because its used in two places within this class
  /**
   * Holds the raw permission mask from the file reference until setDirectorySecurity replaces it
   * with the mode-like number sent to agents.
   */
  private int m_directorySecurity;
  private long m_fileSize;
  /**
   * Modification time of the staged file in milliseconds since the epoch, as read from
   * File.lastModified.
   */
  private long m_fileDate;
}
