package com.drarirex.pt.environmentmanagement.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class CopyrightSetter
{

	public static void main(String[] args)
	{
		try
		{
			// Exactly three arguments are required: manifest path, template path, source root.
			if (args.length != 3)
			{
				System.out.println("Usage: copyrightsetter <nocopyright_file_path> <copyright_header_template_path> <path_to_environmentmanagement_src>");
				return;
			}

			String nocopyright_file_path = args[0];
			String copyright_header_template_path = args[1];
			String path_to_environmentmanagement_src = args[2];

			File nocopyright_file = new File(nocopyright_file_path);

			File copyright_header_template_file = new File(copyright_header_template_path);

			if (!copyright_header_template_file.exists())
			{
				System.out.println("Copyright header file not found :" + copyright_header_template_file);
				return;
			}

			FileReader fr = new FileReader(copyright_header_template_path);
			BufferedReader br = new BufferedReader(fr);
			while (true)
			{
				String line_read = br.readLine();
				if (line_read == null)
				{
					break;
				}
				// Every template line ends in CRLF, so the header always ends with a line break.
				copyright_header = copyright_header + line_read + "\r\n";
			}

			fr.close();
			br.close();

			fr = new FileReader(nocopyright_file);
			br = new BufferedReader(fr);

			while (true)
			{
				String nocopyright_line = br.readLine();
				if (nocopyright_line == null)
				{
					break;
				}

				if (nocopyright_line.startsWith(">"))
				{
					// The path is everything after the first "." in the line, trimmed, and the
					// root is joined without adding a separator; e.g. root "C:/src" and line ">
					// ./com/x/A.java" gives "/com/x/A.java" and then "C:/src/com/x/A.java". A line
					// with no "." yields the whole line, ">" included.
					String file_relative_path = nocopyright_line.substring(nocopyright_line.indexOf(".") + 1).trim();
					String file_absolute_path = path_to_environmentmanagement_src + file_relative_path;
					try
					{
						setcopyrightheader(file_absolute_path);
					}
					catch (Exception e)
					{
						System.out.println("error setting copyright header for file " + file_absolute_path + " Error:" + e);
					}

				}

			}
			fr.close();
			br.close();

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	private static void setcopyrightheader(String file_absolute_path) throws Exception
	{
		// Numbers files in manifest order, counting ones that go on to fail.
		counter++;
		System.out.println("" + counter + " processing file:" + file_absolute_path);
		File file_to_update = new File(file_absolute_path);

		if (!file_to_update.exists())
		{
			throw new Exception("File Not Found:" + file_absolute_path);
		}

		String file_content = "";
		FileReader fr = new FileReader(file_to_update);
		BufferedReader br = new BufferedReader(fr);
		boolean file_read = false;
		while (!file_read)
		{
			String line_read = br.readLine();
			if (line_read == null)
			{
				file_read = true;
				break;
			}
			// Lines are rejoined with CRLF whatever the file used before, and a last line without
			// a newline gains one.
			file_content = file_content + line_read + "\r\n";
		}

		fr.close();
		br.close();

		//append the copyright header to the top of the content
		file_content = copyright_header + "\r\n" + file_content;

		File parent_dir = new File(file_to_update.getParent());
		if (!parent_dir.canWrite())
		{
			throw new Exception(
				"Cannot rename file "
					+ file_to_update.getAbsolutePath()
					+ " Please check permissions to write to that directory");
		}

		// The original is moved aside before the new content is written under its name.
		file_to_update.renameTo(new File(file_absolute_path + ".nocopyright"));

		FileWriter fw = new FileWriter(new File(file_absolute_path));
		fw.write(file_content);
		fw.flush();
		fw.close();

		//Now delete the renamed original
		File ftodelete = new File(file_absolute_path + ".nocopyright");
		ftodelete.delete();

	}

	/**
	 * Filled once by main and read by every setcopyrightheader call.
	 */
	private static String copyright_header = "";

	private static int counter = 0;
}
