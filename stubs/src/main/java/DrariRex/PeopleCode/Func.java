/*
 * Stand-in for the script runtime's built-in functions (DrariRex.PeopleCode), a host that can't
 * be had. Records, SQL objects and rowsets work on the runtime's own database, reached through
 * the url, user and password of the class-path file peoplecode.properties; on the first
 * connection the statements of the class-path file named by its "schema" key are run.
 * Encrypt and Decrypt use AES-GCM with a key made from the given key string (an empty one means
 * the runtime's default key).
 */
package DrariRex.PeopleCode;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Func
{
	private static final String DEFAULT_KEY = "DrariRex.PeopleCode default key";
	private static Connection connection;

	private Func()
	{
	}

	static synchronized Connection connection() throws SQLException
	{
		if (connection == null || connection.isClosed())
		{
			Properties p = new Properties();
			try (InputStream in = resource("peoplecode.properties"))
			{
				p.load(in);
				connection = DriverManager.getConnection(p.getProperty("url"), p.getProperty("user"), p.getProperty("password"));
				if (p.getProperty("schema") != null)
					try (InputStream sql = resource(p.getProperty("schema")); Statement st = connection.createStatement())
					{
						for (String s : new String(sql.readAllBytes(), StandardCharsets.UTF_8).split(";\\s*(\\n|$)"))
							if (!s.replaceAll("(?m)^\\s*--.*$", "").isBlank())
								st.execute(s);
					}
			}
			catch (IOException e)
			{
				throw new SQLException(e);
			}
		}
		return connection;
	}

	private static InputStream resource(String name) throws IOException
	{
		InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(name);
		if (in == null)
			throw new IOException(name + " not found on the class path");
		return in;
	}

	public static Record CreateRecord(Name rec)
	{
		return new Record(rec.getName());
	}

	public static SQL CreateSQL(String sql, Object[] binds)
	{
		return new SQL(sql, binds);
	}

	public static Rowset CreateRowset(Name rec, Object[] children)
	{
		return new Rowset(rec.getName());
	}

	public static String Encrypt(String key, String value)
	{
		try
		{
			byte[] iv = new byte[12];
			new SecureRandom().nextBytes(iv);
			byte[] ct = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(value.getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(ByteBuffer.allocate(iv.length + ct.length).put(iv).put(ct).array());
		}
		catch (GeneralSecurityException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** @throws IllegalArgumentException when the value was not encrypted with this key. */
	public static String Decrypt(String key, String value)
	{
		try
		{
			byte[] all = Base64.getDecoder().decode(value);
			byte[] iv = java.util.Arrays.copyOf(all, 12);
			return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(all, 12, all.length - 12), StandardCharsets.UTF_8);
		}
		catch (GeneralSecurityException | RuntimeException e)
		{
			throw new IllegalArgumentException("Decrypt failed: the value was not encrypted with this key", e);
		}
	}

	private static Cipher cipher(int mode, String key, byte[] iv) throws GeneralSecurityException
	{
		byte[] k = MessageDigest.getInstance("SHA-256").digest(
				(key == null || key.isEmpty() ? DEFAULT_KEY : key).getBytes(StandardCharsets.UTF_8));
		Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
		c.init(mode, new SecretKeySpec(k, "AES"), new GCMParameterSpec(128, iv));
		return c;
	}
}
