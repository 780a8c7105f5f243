/*
 * Applies a list of RegistrySettings through native functions from the psjreg library, writing
 * each entry as a string or integer value in list order. Once all entries are written, it sends a
 * SetRegistryResponseCommand carrying the step name to the return peer. Any exception stops the
 * loop, is logged and makes execute return false without sending the response.
 */
package com.drarirex.pt.changeassistant.commands;

import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

import java.util.ArrayList;

public class SetRegistryCommand implements ICommand
{
	private String m_returnPeerAddress;
	/**
	 * A raw list: each element must be a RegistrySettings, or the cast in execute throws.
	 */
	private ArrayList m_registrySettings;
	private String m_stepName;

	public SetRegistryCommand(ObjectName returnPeerAddress, ArrayList registrySettings, String stepName)
	{
		// Kept as a string and rebuilt into an ObjectName when replying.
		m_returnPeerAddress = returnPeerAddress.toString();
		m_registrySettings = registrySettings;
		m_stepName = stepName;

	}

	public boolean execute(IPeer peer)
	{
		try {
			for (int i=0; i<m_registrySettings.size(); i++)
			{
				RegistrySettings registrySettings = (RegistrySettings)m_registrySettings.get(i);
				// A null string value selects the integer write; the native return codes are not
				// checked.
				if (registrySettings.getstringValue() != null)
					WriteStringSetting(registrySettings.gethKey(), registrySettings.getsubKey(), registrySettings.getvariable(), registrySettings.getstringValue());
				else
					WriteIntegerSetting(registrySettings.gethKey(), registrySettings.getsubKey(), registrySettings.getvariable(), registrySettings.getintValue());
				}
				// With an empty list no writes run and the response is still sent.
				ICommand command = new SetRegistryResponseCommand(m_stepName);
				peer.send(new ObjectName(m_returnPeerAddress), command);
				return true;
		} catch (Exception e) {
			Logger.caught(e);
			return false;
		}
	}

	/**
	 * Runs once at class initialization; if the library cannot be found the class fails to load
	 * and no instance can be created.
	 */
	static 
	{
			System.loadLibrary("psjreg");
	}
	
	public native  String GetStringSetting(String hKey, String subKey, String variable, String stringValue);
	
	public native  int GetIntegerSetting(String hKey, String subKey, String variable, int intValue);
		
	public static native int WriteStringSetting(String hKey, String subKey, String variable, String stringValue);
	
	public static native int WriteIntegerSetting(String hKey, String subKey, String variable, int intValue);
			
}
