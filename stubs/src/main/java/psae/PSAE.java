/*
 * Stand-in for psae, the product's batch program runner on an installed home, a host program that
 * is not rebuilt. It takes the arguments that the environment agent passes (-CT database type,
 * -CS server, -CD database, -CO user, -CP password, -R run id, -AI program), signs on to that
 * database on the PostgreSQL server named by -CS (host:port) and runs the one program the agent
 * asks for, SFMAINT: it writes the file named by the environment variable EMF_XML_PATH with what
 * it reads there (the row of psae.environment, one element per column, each LANGUAGE_CD of
 * psae.language, each UPDATE of psae.maintenance_log, and DBNAME), and reports that the program
 * ended normally. A refused sign-on, a missing table or row, or another program ends abnormally.
 * The tables are those of psae/psae-schema.sql beside these classes.
 */
package psae;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

public class PSAE
{
	public static void main(String[] args)
	{
		Map<String, String> options = new HashMap<>();
		for (int i = 0; i + 1 < args.length; i += 2)
			options.put(args[i].toUpperCase(), args[i + 1]);
		String program = options.getOrDefault("-AI", "");
		try
		{
			if (!program.equals("SFMAINT"))
				throw new IllegalArgumentException("program " + program + " not found");
			String out = System.getenv("EMF_XML_PATH");
			if (out == null)
				throw new IllegalArgumentException("EMF_XML_PATH not set");
			String url = "jdbc:postgresql://" + options.getOrDefault("-CS", "") + "/"
				+ options.getOrDefault("-CD", "").toLowerCase();
			try (Connection db = DriverManager.getConnection(url, options.get("-CO"), options.get("-CP")))
			{
				Files.write(new File(out).toPath(), sfmaint(db).getBytes(StandardCharsets.UTF_8));
			}
			System.out.println("Application Engine program " + program + " ended normally");
		}
		catch (Exception e)
		{
			System.out.println("Application Engine program " + program + " ended abnormally: " + e.getMessage());
			System.exit(1);
		}
	}

	/** The environment of the signed-on database as the agent reads it. */
	static String sfmaint(Connection db) throws Exception
	{
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<EMF>\n");
		try (Statement s = db.createStatement())
		{
			try (ResultSet r = s.executeQuery("select current_database()"))
			{
				r.next();
				element(xml, "DBNAME", r.getString(1));
			}
			try (ResultSet r = s.executeQuery("select * from psae.environment"))
			{
				if (!r.next())
					throw new IllegalStateException("no row in psae.environment");
				ResultSetMetaData m = r.getMetaData();
				for (int i = 1; i <= m.getColumnCount(); i++)
					element(xml, m.getColumnLabel(i).toUpperCase(), r.getString(i));
			}
			try (ResultSet r = s.executeQuery("select language_cd from psae.language order by language_cd"))
			{
				while (r.next())
					element(xml, "LANGUAGE_CD", r.getString(1));
			}
			try (ResultSet r = s.executeQuery("select updateid, fixoprid, maintlogtype from psae.maintenance_log order by updateid"))
			{
				while (r.next())
				{
					xml.append("<UPDATE>");
					element(xml, "UPDATEID", r.getString(1));
					element(xml, "FIXOPRID", r.getString(2));
					element(xml, "MAINTLOGTYPE", r.getString(3));
					xml.append("</UPDATE>\n");
				}
			}
		}
		return xml.append("</EMF>\n").toString();
	}

	private static void element(StringBuilder xml, String name, String value)
	{
		String text = value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		xml.append('<').append(name).append('>').append(text).append("</").append(name).append(">\n");
	}
}
