/*
 * Stand-in for the Data Mover command-line program (psdmtx), another program that is not rebuilt.
 * Run as: DataMover -CT dbtype -CD database -CO user -CP password -FP script. It reads the
 * script's statements (ended by ';', lines starting "--" or "REM" are comments) and carries out
 * SET LOG, SET OUTPUT and EXPORT. It holds no database, so each EXPORT writes its statement and the
 * database it names into the output file, with no rows. Any other statement stops the run: the log
 * then ends "Unsuccessful completion" and the exit status is 1.
 */
package datamover;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DataMover
{
	public static void main(String[] args) throws IOException
	{
		Map<String, String> options = new HashMap<>();
		for (int i = 0; i + 1 < args.length; i += 2)
			options.put(args[i].toUpperCase(), args[i + 1]);
		String script = options.get("-FP");
		if (script == null || !new File(script).isFile())
		{
			System.err.println("PSDMTX Error: no script file: " + script);
			System.exit(1);
		}
		StringBuilder text = new StringBuilder();
		for (String line : Files.readAllLines(new File(script).toPath()))
		{
			String t = line.trim();
			if (!t.startsWith("--") && !t.toUpperCase().startsWith("REM"))
				text.append(line).append('\n');
		}
		StringBuilder log = new StringBuilder("Started: " + new Date() + "\n");
		File logFile = null;
		Writer output = null;
		boolean ok = true;
		try
		{
			for (String s : text.toString().split(";"))
			{
				String statement = s.trim().replaceAll("\\s+", " ");
				String upper = statement.toUpperCase();
				if (statement.isEmpty())
					continue;
				if (upper.startsWith("SET LOG "))
					logFile = new File(statement.substring(8).trim());
				else if (upper.startsWith("SET OUTPUT "))
				{
					if (output != null)
						output.close();
					output = new FileWriter(statement.substring(11).trim());
					output.write("REM Database: " + options.get("-CD") + " (" + options.get("-CT") + ")\n");
				}
				else if (upper.startsWith("EXPORT ") && output != null)
				{
					output.write(statement + ";\n");
					log.append("Exporting ").append(statement.substring(7)).append("\n Rows: 0\n");
				}
				else
				{
					log.append("PSDMTX Error: statement not carried out: ").append(statement).append('\n');
					ok = false;
					break;
				}
			}
		}
		finally
		{
			if (output != null)
				output.close();
		}
		log.append("Ended: ").append(new Date()).append('\n')
			.append(ok ? "Successful completion\n" : "Unsuccessful completion\n");
		if (logFile != null)
			Files.write(logFile.toPath(), log.toString().getBytes());
		System.out.print(log);
		System.exit(ok ? 0 : 1);
	}
}
