package com.drarirex.pt.common;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/*
 * ZipUtil - A ZIP (un)compression utility.
 */

public class ZipUtil
{

	/**
	 * Commands are matched ignoring case. Options are matched exactly as typed before any '='.
	 */
	private final static String COMMAND_ADD	= "-add";
	private final static String COMMAND_EXTRACT = "-extract";

	private final static String OPTION_DIRECTORIES	= "-directories";
	private final static String OPTION_EXCLUDE		= "-exclude";
	private final static String OPTION_RUNAFTER		= "-runafter";
	private final static String OPTION_PATH			= "-path";
	private final static String OPTION_RECURSE		= "-recurse";
	private final static String OPTION_SFX			= "-sfx";



	private final static String USAGE_CONTENT = "Usage: java com.drarirex.pt.common.ZipUtil command [options] archive file.1 file.n\n" +
			 "  Supported commands:\n" +
			 "    " + COMMAND_ADD + "\n" +
			 "    " + COMMAND_EXTRACT + "\n" +
			 "  Supported options:\n" +
			 "    " + OPTION_DIRECTORIES + "\n" +
			 "    " + OPTION_EXCLUDE + "\n" +
			 "    " + OPTION_PATH + "\n" +
			 "    " + OPTION_RECURSE + "\n" +
			 "    " + OPTION_RUNAFTER + "\n" +
			 "    " + OPTION_SFX + "\n";

	private boolean directoriesOption_ = false;
	private boolean excludeOption_ = false;
	private boolean runafterOption_ = false;
	private boolean pathOption_ = false;
	private boolean recurseOption_ = false;
	private boolean sfxOption_ = false;


	private String command_;
	private HashMap options_ = new HashMap();
	private String archive_;
	private Vector fileList_ = new Vector();

	private HashMap excludes_ = new HashMap();


	/**
	 * The size of the buffer used when reading/writing the content
	 */
	private static final int DATA_BLOCK_SIZE = 2048;

	private static final char FILE_SEP = '/'; //File separator char used in zip file

	private static final String ERR_CREATEDIR = "Error! Unable to create directory: ";
	private static final String ERR_EXTRACT = "Error extracting archive: ";

	private static final String SFX_STUB = "unzipsfx.exe";
	private static final String SFXAR_STUB = "unzipsfxar.exe";

	/**
	 * Prefix of the archive comment written with -runafter. The command follows it directly, e.g.
	 * "$AUTORUN$>setup.cmd".
	 */
	private final static String AUTORUN_TOKEN = "$AUTORUN$>";

	/**
	 * Parsing can end the process through exit() when the command word is invalid.
	 */
	private ZipUtil(String[] args) throws IOException
	{
		parseCommandLine(args);
	}

	/**
	 * Display the usage message.
	 *
	 */
	public static void usage()
	{
		System.out.println(USAGE_CONTENT);
	}

	/**
	 *
	 * Close the program.
	 *
	 */
	private void exit()
	{
		System.exit(0);
	}

	/**
	 * List the content of a directory.
	 *
	 * @param dir - The directory to list.
	 *
	 * @return Vector containing the list of files.
	 *
	 */
	private Vector listDir(File dir)
	{
		Vector files = new Vector();

		// list() returns null when dir is not a readable directory. Both that and an empty
		// directory yield an empty list.
		String[] fileNames = dir.list();
		if(null == fileNames || fileNames.length == 0)
			return files;

		for(int i = 0; i < fileNames.length; i++)
		{
			String fileName = fileNames[i];

			// Excludes match the bare name at every level, not a path, so excluding "tmp" skips
			// every file or folder named tmp.
			if(!excludes_.containsKey(fileName))
			{
				File file = new File(dir, fileNames[i]);

				if(file.isDirectory())
				{
					// Subdirectories are followed only with -recurse or -directories. Otherwise
					// only the files directly inside dir are taken.
					if(recurseOption_ || directoriesOption_)
					{
						files.addAll(listDir(file));
					}
				}
				else
				{
					files.add(file);
				}
			}
		}
		return files;
	}

	/**
	 * Strip the given prefix from the path and replace the platform separator.
	 *
	 * @param path - The path to process.
	 *
	 * @return the path without the prefix.
	 *
	 */
	private String processPath(String path, String stripPath, char pathSeparator)
	{
		if (!path.startsWith(stripPath))
			throw new IllegalArgumentException("Invalid entry: " + path + "; expected to start with " + stripPath);
		return path.substring(stripPath.length()).replace(File.separatorChar, pathSeparator);
	}

	/**
	 *
	 * @param name - name of the file including extension.
	 * @return the name unchanged.
	 *
	 */
	private String processName(String name)
	{
		return name;
	}

	/**
	 *
	 * @param files the list of files to add to the archive.
	 * @throws IOException ZIP related exceptions
	 *
	 */
	private void add(Vector files) throws IOException
	{
		// One buffer serves both the stub copy and every file copy.
		byte[] b = new byte[DATA_BLOCK_SIZE];

	    // Opening truncates any existing archive before the stub or any entry is written.
	    FileOutputStream outfile = new FileOutputStream(archive_);

	    boolean setComment = false;

	    InputStream unzipsfxFile = null;

		if(sfxOption_)
		{
			// The stub bytes go in front of the ZIP data, and with -runafter the variant stub is
			// used. Both are loaded from the system class path.
			String stubName = SFX_STUB; //$NON-NLS-1$

			if(runafterOption_) stubName = SFXAR_STUB; //$NON-NLS-1$

			try
			{
				unzipsfxFile = ClassLoader.getSystemResourceAsStream(stubName);

				int i = 0;

				while((i = unzipsfxFile.read(b)) != -1)
				{
					outfile.write(b, 0, i);
				}

				unzipsfxFile.close();
			}
			catch(Exception e)
			{
				// If the stub cannot be found or read, the error is printed and the archive is
				// still written.
				if((null != unzipsfxFile))
				{
					unzipsfxFile.close();
				}
				System.err.println("Unable to locate self-extacting stub: " + stubName); //$NON-NLS-1$
				e.printStackTrace();
			}
		}

		ZipOutputStream zos = new ZipOutputStream(outfile);

		InputStream is = null;

		if(runafterOption_)
		{
			String command = (String) options_.get(OPTION_RUNAFTER);

			// A bare -runafter with no '=' value sets the flag but writes no comment.
			if(null != command && command.length() > 0)
			{
				zos.setComment(AUTORUN_TOKEN + command);
			}
		}

		//Iterate over all the entry
		Iterator fileIter = files.iterator();

		String fileName = null;
		while(fileIter.hasNext())
		{
			try
			{
				File file = (File) fileIter.next();


				// With -path or -directories the entry name is the path built from the argument,
				// with separators turned to '/', e.g. dir\sub\a.txt becomes dir/sub/a.txt on
				// Windows. Otherwise only the base name is kept, so equal names from different
				// folders make a duplicate entry, which ZipOutputStream rejects.
				if(pathOption_ || directoriesOption_)
				{
					fileName = file.getPath().replace(File.separatorChar, FILE_SEP);
				}
				else
				{
					fileName =  file.getName();
				}
				System.out.println("Adding: " + fileName); //$NON-NLS-1$

				is = new FileInputStream(file);

				ZipEntry zipEntry = new ZipEntry(fileName);

				zos.putNextEntry(zipEntry);

				int len = 0;
				while((len = is.read(b)) != -1)
				{
					zos.write(b, 0, len);
				}

				is.close();
			}
			catch(Exception e)
			{
				// A failure on one file is printed and the loop goes on with the next file.
				if(null != is)
				{
					is.close();
				}
				System.err.println("Error: File " + fileName + " does not exist"); //$NON-NLS-1$
				e.printStackTrace();
			}
			zos.closeEntry();
		}
		zos.close();
		System.out.println("Adding files completed."); //$NON-NLS-1$
	}

	/**
	 *
	 * Parse a command line option.
	 *
	 * @param arg the command line option string.
	 * @return the part of the option without the parameters.
	 *
	 */
	private String parseOption(String arg)
	{
		// Splits at the first '=', so "-runafter=a=b" yields option "-runafter" here and "a=b"
		// from parseProperty.
		int pos = arg.indexOf('=');

		if(-1 == pos)
		{
			return arg;
		}
		else
		{
			return arg.substring(0, pos);
		}
	}

	/**
	 *
	 * Parse the parameters of a command line option.
	 *
	 * This method assumes the option and parameters are separated by an '=' sign.
	 *
	 * @param arg - the command line option string.
	 * @return the parameters of the option, or an empty string if there are none.
	 *
	 */
	private String parseProperty(String arg)
	{
		int pos = arg.indexOf('=');

		if(-1 == pos)
			return ""; //$NON-NLS-1$

		return arg.substring(pos + 1, arg.length());
	}
	/**
	 *
	 * Parse the exclude list. The excludes are used to identify the files that will
	 * not be compressed into the archive. All the excludes are stored in a map in order to make them
	 * easier to search.
	 *
	 */
	private void parseExcludeList()
	{
		// Only called when -exclude is present, so the value is never null. Names are separated by
		// spaces and must reach the program as one argument, e.g. "-exclude=a.log b.tmp".
		String excludeList = (String) options_.get(OPTION_EXCLUDE);

		StringTokenizer st = new StringTokenizer(excludeList, " "); //$NON-NLS-1$

		while(st.hasMoreTokens())
		{
			String fileName = st.nextToken();
			// The map serves as a set and its values are unused.
			excludes_.put(fileName, ""); //$NON-NLS-1$
		}
	}

	/**
	 *
	 * Set internal boolean values to reflect the options set in the command line.
	 *
	 */
	private void setOptions()
	{
		directoriesOption_ = options_.containsKey(OPTION_DIRECTORIES);
		excludeOption_ = options_.containsKey(OPTION_EXCLUDE);
		runafterOption_ = options_.containsKey(OPTION_RUNAFTER);
		pathOption_ = options_.containsKey(OPTION_PATH);
		recurseOption_ = options_.containsKey(OPTION_RECURSE);
		sfxOption_ = options_.containsKey(OPTION_SFX);
	}

	/**
	 *
	 * Execute the command requested: create an archive or extract it.
	 *
	 */
	private void processCommand() throws IOException
	{
		// Any command other than extract is an add, since parseCommandLine has already rejected
		// other words.
		if(COMMAND_EXTRACT.equalsIgnoreCase(command_))
		{
			try
			{
				// The first file argument is the destination directory
				String pathName = fileList_.isEmpty() ? null : (String) fileList_.get(0);

				File path;
				if(null != pathName && pathName.length() > 0)
				{
					path = new File(pathName);
				}
				else
				{
					path = new File("."); //$NON-NLS-1$
				}
				extract(new File(archive_), path);
			}
			catch(IOException e)
			{
				// Extraction errors are printed, not rethrown, so main still returns normally.
				System.err.println(ERR_EXTRACT + archive_);
				e.printStackTrace();
			}
		}
		else
		{
			Vector files = new Vector();

			//Iterate over all the entry
			Iterator fileIter = fileList_.iterator();

			while(fileIter.hasNext())
			{
				String fileName = (String) fileIter.next();

				if(!excludes_.containsKey(fileName))
				{
					File file = new File(fileName);
					// Missing files are reported and skipped. add still runs, so an empty list
					// writes an archive with no entries.
					if(file.exists())
					{
						if(file.isDirectory())
						{
							files.addAll(listDir(file));
						}
						else
						{
							files.add(file);
						}
					}
					else
					{
						System.out.println("File: " + fileName + " does not exist."); //$NON-NLS-1$
					}
				}
			}
			add(files);
		}

	}

	/**
	 *
	 * Parse the command line.
	 *
	 * @param args array of command line options.
	 *
	 */
	private void parseCommandLine(String[] args)
	{
		boolean correctCommandLine = true;

		// args must hold at least the command word.
		command_ = args[0];

		if(!COMMAND_ADD.equalsIgnoreCase(command_) &&
				!COMMAND_EXTRACT.equalsIgnoreCase(command_)) {
			System.err.println("Error in command!"); //$NON-NLS-1$
			usage();
			exit();
		}

		//Parse all the options
		int i;
		for(i = 1; i < args.length; i++)
		{
			String arg = args[i];

			// The first argument without a leading '-' is the archive. Only options before it
			// count, and every later argument is a file even if it starts with '-'. Flags are set
			// only here, so a line with no archive leaves all options off.
			if(!arg.startsWith("-"))
			{
				setOptions();
				archive_ = arg;
				break;
			}
			else
			{
				// A repeated option keeps its last value.
				options_.put(parseOption(arg), parseProperty(arg));
			}
		}

		//Parse the files to zip
		for(int j = i+1; j < args.length; j++)
		{
			// After the break, i points at the archive, so files start after it. With no archive
			// this loop does not run.
			fileList_.add(args[j]);
		}

		if(excludeOption_)
		{
			parseExcludeList();
		}
	}

	/**
	 *
	 * Extract the content of the archive into the destination directory.
	 *
	 * @param zipFile
	 * @param destDir
	 * @throws IOException ZIP related exceptions.
	 *
	 */
	private void extract(File zipFile, File destDir) throws IOException
	{
		ZipFile archiveFile = new ZipFile(zipFile);
		try
		{
			Enumeration entryEnum = archiveFile.entries();
			int bufSize = DATA_BLOCK_SIZE;
			while(entryEnum.hasMoreElements())
			{
				ZipEntry zipEntry = (ZipEntry)entryEnum.nextElement();
				File file;
				if(null != destDir)
				{
					file = new File(destDir, zipEntry.getName());
					// Reject entries that would be written outside the destination directory
					if(!file.getCanonicalFile().toPath().startsWith(destDir.getCanonicalFile().toPath()))
					{
						throw new IOException("Invalid entry: " + zipEntry.getName());
					}
				}
				else
				{
					// Reached only with a null destDir, which processCommand never passes. The
					// name is resolved against the working directory.
					file = new File(zipEntry.getName());
				}
				if(zipEntry.isDirectory())
				{
					if(!file.isDirectory() && !file.mkdirs())
					{
						throw new IOException(ERR_CREATEDIR + file);
					}
				}
				else
				{
					// Parent folders are created here too, since an archive need not list
					// directory entries before their files.
					File parent = file.getParentFile();
					if(null != parent && ! parent.exists() && ! parent.mkdirs()) {
						throw new IOException(ERR_CREATEDIR + parent);
					}
					InputStream is = archiveFile.getInputStream(zipEntry);
					try
					{
						// An existing file of the same name is overwritten.
						FileOutputStream fos = new FileOutputStream(file);
						BufferedOutputStream bos = new BufferedOutputStream(fos, bufSize);
						try
						{
							int read = -1;
							byte[] buf = new byte[bufSize];
							while((read = is.read(buf, 0, bufSize)) >= 0)
							{
								bos.write(buf, 0, read);
							}
							bos.flush();
						}
						finally
						{
							// Closing the buffered stream also closes fos.
							bos.close();
						}
					}
					finally
					{
						is.close();
					}
				}
			}
		}
		finally
		{
			archiveFile.close();
		}
	}
	/**
	 * Main entry for ZipUtil.
	 *
	 * @param args array of command line options
	 *
	 */
	public static void main(String[] args) throws IOException
	{
		ZipUtil zip = new ZipUtil(args);
		zip.processCommand();
	}

}
