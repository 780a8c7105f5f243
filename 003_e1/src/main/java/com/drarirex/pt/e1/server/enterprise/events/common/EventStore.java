package com.drarirex.pt.e1.server.enterprise.events.common;

import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.common.events.naming.JNDIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Properties;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.naming.NamingException;

/**
 * What the event system's logic classes share: the settings (e1events.properties, each key
 * overridable by a system property "e1events.KEY"), the event store in the database (tables
 * E1EV_*, made from e1ev_schema.sql on first use) and the JMS objects bound in JNDI.
 */
public final class EventStore
{
	/** PBKDF2 iterations of the passwords stored in E1EV_USER. */
	private static final int PASSWORD_ITERATIONS = 100000;
	private static Properties sSettings;
	private static boolean sSchemaReady;

	private EventStore()
	{
	}

	public static synchronized String setting(String key)
	{
		if (sSettings == null)
		{
			Properties p = new Properties();
			try (InputStream in = EventStore.class.getResourceAsStream("/e1events.properties"))
			{
				p.load(in);
			}
			catch (IOException e)
			{
				throw new EventProcessingFatalException("Cannot read e1events.properties", e);
			}
			sSettings = p;
		}
		return System.getProperty("e1events." + key, sSettings.getProperty(key));
	}

	public static Connection connect() throws EventProcessingException
	{
		try
		{
			Connection c = DriverManager.getConnection(setting("db.url"), setting("db.user"), setting("db.password"));
			createSchema(c);
			return c;
		}
		catch (SQLException | IOException e)
		{
			throw new EventProcessingException("Event store unavailable: " + e.getMessage(), e);
		}
	}

	private static synchronized void createSchema(Connection c) throws SQLException, IOException
	{
		if (sSchemaReady)
			return;
		try (InputStream in = EventStore.class.getResourceAsStream("/e1ev_schema.sql"); Statement st = c.createStatement())
		{
			for (String sql : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";"))
				if (sql.trim().length() > 0)
					st.execute(sql);
		}
		sSchemaReady = true;
	}

	/** Runs an update with the given parameters and returns the row count. */
	public static int update(String sql, Object... params) throws EventProcessingException
	{
		try (Connection c = connect(); PreparedStatement ps = prepare(c, sql, params))
		{
			return ps.executeUpdate();
		}
		catch (SQLException e)
		{
			throw new EventProcessingException("Event store update failed: " + e.getMessage(), e);
		}
	}

	/** Runs a query and returns its rows, each as an array of column values. */
	public static List<Object[]> query(String sql, Object... params) throws EventProcessingException
	{
		try (Connection c = connect(); PreparedStatement ps = prepare(c, sql, params); ResultSet rs = ps.executeQuery())
		{
			List<Object[]> rows = new ArrayList<>();
			int n = rs.getMetaData().getColumnCount();
			while (rs.next())
			{
				Object[] row = new Object[n];
				for (int i = 0; i < n; i++)
					row[i] = rs.getObject(i + 1);
				rows.add(row);
			}
			return rows;
		}
		catch (SQLException e)
		{
			throw new EventProcessingException("Event store query failed: " + e.getMessage(), e);
		}
	}

	/** The single number a query returns, 0 for none. */
	public static long number(String sql, Object... params) throws EventProcessingException
	{
		List<Object[]> rows = query(sql, params);
		return rows.isEmpty() || rows.get(0)[0] == null ? 0 : ((Number) rows.get(0)[0]).longValue();
	}

	/** The form E1EV_USER keeps a password in: a random salt and the password's PBKDF2 hash with it, both Base64, joined by ':'. */
	public static String hashPassword(String password)
	{
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		return Base64.getEncoder().encodeToString(salt) + ":" + Base64.getEncoder().encodeToString(pbkdf2(password, salt));
	}

	/** Whether the password is the one kept in the stored form made by hashPassword. */
	public static boolean checkPassword(String password, String stored)
	{
		String[] parts = stored.split(":");
		return password != null && parts.length == 2
				&& MessageDigest.isEqual(Base64.getDecoder().decode(parts[1]), pbkdf2(password, Base64.getDecoder().decode(parts[0])));
	}

	private static byte[] pbkdf2(String password, byte[] salt)
	{
		try
		{
			return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(new PBEKeySpec(password.toCharArray(), salt, PASSWORD_ITERATIONS, 256))
					.getEncoded();
		}
		catch (GeneralSecurityException e)
		{
			throw new EventProcessingFatalException("Cannot hash password", e);
		}
	}

	private static PreparedStatement prepare(Connection c, String sql, Object[] params) throws SQLException
	{
		PreparedStatement ps = c.prepareStatement(sql);
		for (int i = 0; i < params.length; i++)
			ps.setObject(i + 1, params[i]);
		return ps;
	}

	public static Object lookup(String name) throws EventProcessingException
	{
		try
		{
			return JNDIUtil.lookup(name);
		}
		catch (NamingException e)
		{
			throw new EventProcessingException("Not bound in JNDI: " + name, e);
		}
	}

	/** A new connection from the event system's JMS connection factory. */
	public static javax.jms.Connection jmsConnection() throws EventProcessingException
	{
		try
		{
			return ((ConnectionFactory) lookup(setting("jms.connectionFactory"))).createConnection();
		}
		catch (JMSException e)
		{
			throw new EventProcessingException("JMS connection failed: " + e.getMessage(), e);
		}
	}
}
