/*
 * Keeps the peer's last JMX object name and numeric id on disk, per peer type and per hub, under
 * envmetadata/data/ids/<host-port>/<type>/peerstate.dat, mirrored in a static table keyed by type.
 * The single instance is built during class initialisation. It reads hubURL from
 * configuration.properties, derives the host-port folder and loads every stored type.
 * persistObjectNameAndPeerID writes an entry as XML and adds it to the table, getLastObjectName
 * reads it back, and cleanupStateForThisPeer removes the file, the type folder and the table
 * entry.
 */
package com.drarirex.pt.environmentmanagement.peer;

import com.drarirex.pt.environmentmanagement.hub.Connection;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;

import java.beans.ExceptionListener;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Properties;

import javax.management.MalformedObjectNameException;

/*
	Responsibility - persist data about the peer such as the objectname of the peer and the peerid
 */
public class PeerMetadataPersistance implements ExceptionListener
{
	private PeerMetadataPersistance()
	{
		_hash = new Hashtable();

		// read all objects from top level dir
		_logger = EMFLogger.getInstance("Checking for previous peerid");
		Properties properties = new Properties();

		try
		{
			// If the file cannot be read, the constructor returns with _hubURL and _hostDashPort
			// unset and nothing loaded.
			properties.load(new FileInputStream(new File(EnvmetadataPath.getEnvmetadataPath() + "envmetadata" + File.separator + "config" + File.separator + "configuration.properties")));
			_hubURL = properties.getProperty("hubURL");
			getHostDashPort();
		}
		catch (IOException e1)
		{
			System.out.println("Error reading configuration file");

			return;
		}

		String file_path = EnvmetadataPath.getEnvmetadataPath() + "envmetadata" + File.separator + "data";
		file_path = file_path + File.separator + "ids";
		file_path = file_path + File.separator + _hostDashPort;
		File topLevel = new File(file_path);

		if (!topLevel.exists() || !topLevel.isDirectory())
		{
			return;
		}

		// okay, now that the top level exists, read the sub-dirs
		File peers_under_this_hub = new File(file_path);

		if (peers_under_this_hub.isDirectory())
		{
			// get all files and read each of them
			File[] fl = peers_under_this_hub.listFiles();

			// Each child's name is taken as a peer type; a child without peerstate.dat ends the
			// scan, so later types are not loaded.
			for (int iCount = 0; iCount < fl.length; iCount++)
			{
				String type = fl[iCount].getName();
				String full_path = file_path + File.separator + type + File.separator + "peerstate.dat";
				XMLDecoder d = null;
				SerializedPeerData obj = null;

				try
				{
					// Passing this as the exception listener routes recoverable decoding errors to
					// exceptionThrown, which only prints a note; errors thrown out of readObject
					// fall through to the java.io fallback below.
					d = new XMLDecoder(new BufferedInputStream(new FileInputStream(full_path)), null, this);

					obj = (SerializedPeerData) d.readObject();
					d.close();
				}
				catch (FileNotFoundException e)
				{
					e.printStackTrace();
					return;
				}
				catch (Exception e)
				{
					// the data may still be in the older java.io serialized form
					try
					{
						FileInputStream fis = new FileInputStream(full_path);
						ObjectInputStream ois = new ObjectInputStream(fis);
						obj = (SerializedPeerData) ois.readObject();
						ois.close();
						fis.close();
					}
					catch (Exception e2)
					{
						e2.printStackTrace();
						return;
					}
				}

				_hash.put(type, obj);
			}
		}
	}

	public void addToTable(String type, SerializedPeerData data)
	{
		_hash.put (type, data);
	}

	public static PeerMetadataPersistance getInstance()
	{
		return _onlyinstance;
	}

	public String getHubURL()
	{
		return _hubURL;
	}

	public static ObjectName getLastObjectName(PeerSupport peer)
	{
		// Returns null when no entry exists for the peer's type or the stored name does not parse.
		SerializedPeerData data =(SerializedPeerData)_hash.get(peer.getType());

		if (data != null)
		{
			try
			{
				return new ObjectName(data._objectName);
			}
			catch (MalformedObjectNameException e)
			{
				e.printStackTrace();
			}
		}

		return null;
	}

	public static synchronized void cleanupStateForThisPeer(IPeer peer)
	{
		// make the complete path name and delete this file. Also remove the _type_ directory.
		String file_path = EnvmetadataPath.getEnvmetadataPath() + "envmetadata" + File.separator + "data";
		file_path = file_path + File.separator + "ids" + File.separator + _hostDashPort + File.separator + peer.getType();
		String till_dir = file_path;
		file_path = file_path + File.separator + "peerstate.dat";
		File f = new File(file_path);
		f.delete();

		// now, if all files under this type have been removed, delete the type directory as well
		File till_type_dir = new File(till_dir);

		if (till_type_dir.exists() && till_type_dir.isDirectory())
		{
			// File.delete removes a directory only when it is empty, so the type folder survives
			// if anything else remains in it; the table entry is removed either way.
			till_type_dir.delete();
		}

		_hash.remove(peer.getType());
	}

	public static synchronized void persistObjectNameAndPeerID(Connection c, PeerSupport peer)
	{
		ObjectName name = c.getPeerName();

		// Nothing is written until the connection has a name.
		if (name == null)
		{
			return;
		}

		_logger.debug ("Persisting ObjectName " + name.toString() + " and peerid");
		// The name must carry a numeric id key property; this parse runs outside the try block, so
		// a missing or non-numeric id propagates to the caller.
		long peerID = Long.parseLong(name.getKeyProperty("id"));
		SerializedPeerData data = new SerializedPeerData(name.toString(), peerID);

		// The folder name is the peer type and the path includes the hub host-port,
		// so there is one stored peer id per peer type per hub.
		String file_path = EnvmetadataPath.getEnvmetadataPath() + "envmetadata" + File.separator + "data";
		file_path = file_path + File.separator + "ids" + File.separator + _hostDashPort + File.separator + peer.getType();
		File f = new File(file_path);
		// mkdirs creates the host-port and type folders on first use and leaves existing ones
		// alone.
		f.mkdirs();
		file_path = file_path + File.separator + "peerstate.dat";
		f = new File(file_path);

		try
		{
			XMLEncoder e = null;

			try
			{
				 e = new XMLEncoder(
					new BufferedOutputStream(
						new FileOutputStream(file_path)));
			}
			catch(FileNotFoundException e1)
			{
				e1.printStackTrace();
				return;
			}

			// Setting the persistent delegate for the instance.
			e.setPersistenceDelegate(
				serializedPeerDataClass ==
				null ? serializedPeerDataClass =
					  classForName(
					   "com.drarirex.pt.environmentmanagement.peer.SerializedPeerData")
					   : serializedPeerDataClass,
						new com.drarirex.pt.environmentmanagement.peer.SerializedPeerDataPersistenceDelegate());

			// Write the object to the file stream.
			e.writeObject(data);

			// Close the xml stream.
			e.close();

			// Add it to the local hashtable.
			PeerMetadataPersistance instance = getInstance();
			// The entry object that was written becomes the in-memory value for this type,
			// replacing any earlier one.
			instance.addToTable(peer.getType(), data);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void getHostDashPort()
	{
		// hosturl will look like http://<host>:<port>
		// for the top level path, we need this to be
		// <host>-<port>. so let's do that now

		// we are really trying to split the url wrt http:// and '/'
		// get the index of "//" in the url
		if (_hubURL == null || _hubURL.length() == 0)
		{
			_hostDashPort = "embedded";
			return;
		}

		String  slashSlash = new String("//");
		int iSlashSlashIndex = _hubURL.indexOf(slashSlash);
		int iTakeFrom = iSlashSlashIndex + slashSlash.length();
		String postSlashSlash = _hubURL.substring(iTakeFrom, _hubURL.length());

		int iTakeUntil 	  = postSlashSlash.length();

		// if the string contains another '/'
		if (postSlashSlash.indexOf('/') != -1)
		{
			// get the index of that
			iTakeUntil  = postSlashSlash.indexOf('/');
		}

		// this string is now host:port
		String hostColonPort = postSlashSlash.substring(0, iTakeUntil);

		_hostDashPort = hostColonPort.replace(':', '-');

		return;
	}

	/**
	 * Called by the XMLDecoder for errors it recovers from; the exception is only reported through
	 * a console note, and decoding continues.
	 */
	public void exceptionThrown(Exception e)
	{
		/* Mask the exception if previous version of data exist */
		//it is being upgraded from the java.io way of serialization to the java.beans serialization
		System.out.println("PeerMetadataPersistance object is being upgraded to use XMLEncoding.");
	}

	/**
	 * Turns a ClassNotFoundException into the unchecked NoClassDefFoundError, so callers need no
	 * checked handling; used to look up and cache serializedPeerDataClass once.
	 */
	static Class classForName(String className)
	{
		try
		{
			return (Class.forName(className));
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Created first during class initialisation. Its constructor assigns the static fields
	 * declared below, which have no initialisers and so keep those values, before the static block
	 * replaces the logger.
	 */
	private static PeerMetadataPersistance _onlyinstance = new PeerMetadataPersistance();
	private static Hashtable _hash;
	private static EMFLogger _logger;
	private static String _hubURL;
	private static String _hostDashPort;   // the hostdashport portion of the hubURL host:port
	static Class serializedPeerDataClass;

	// runs after the instance is created and replaces the logger it set
	static
	{
		_logger = EMFLogger.getInstance("EMF_CATEGORY");
	}
}
