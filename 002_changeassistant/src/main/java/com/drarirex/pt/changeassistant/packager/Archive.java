package com.drarirex.pt.changeassistant.packager;

import com.drarirex.pt.changeassistant.logging.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * This class provides the functionality to create a zip archive for the Packager Output.
 * 
 */
public class Archive {
    /**
     * The parent folder
     */
    private String m_rootDir;

    /**
     * Default Constructor.
     */
    public Archive() {}

    /**
     * This function takes the Packager output directory and creates a ZIP file from its contents.
     * 
     * @param inputDir -
     *            Packager output directory
     * @return boolean - true if successful, false otherwise
     */
    public boolean generateArchive(String inputDir) {
        // Set from the manifest in step 1. The zip is named after it, and a file of that name is
        // skipped while walking the directory, so the archive does not pack itself.
        String zipFileName = null;

        // step 1: Update the Manifest for the number of manual steps.
        try {
            File aTempFile = new File(inputDir);
            if (aTempFile == null) {
                Logger.severe("File exception when trying to open" + inputDir);
                return false;
            }
            if (!aTempFile.isDirectory()) {
                Logger.severe("Invalid Directory specified as input: " + inputDir);
                return false;
            }

            // check if Manifest file name exists and generate the zip file
            // name accordingly
            String aTempStr = inputDir + File.separator + "manifest.xml";
            if (!checkIfFileExists(aTempStr)) {
                Logger.severe("manifest.XML file is missing in the Staging Directory");
                return false;
            }

            // Load the Manifest file and get the project name
            Manifest manifest = Manifest.get(aTempStr);
            String projectName = manifest.getProjectName();

            Resolution resolution;

            resolution = manifest.getResolution();
            // Naming rule: with a root update ID "123" the zip is "upd123ml.zip". Without one, an
            // update ID "123" gives "upd123.zip". With no resolution at all, project "PRJ" gives
            // "PRJ.zip".
            if (resolution != null) {
                String rootUpdateId = resolution.getRootUpdateID();

                if (rootUpdateId != null) {
                    zipFileName = "upd" + rootUpdateId + "ml.zip";
                } else {
                    zipFileName = "upd" + resolution.getUpdateID() + ".zip";
                }
            } else {
                zipFileName = projectName + ".zip";
            }

            // check if it is a valid directory
            aTempStr = inputDir;
            if (!checkIfDirectoryExists(aTempStr)) {
                Logger.severe("Not a valid Staging Directory");
                return false;
            }

            // check if the changeassistanttemplate sub directory exists
            aTempStr = inputDir + File.separator + "changeassistanttemplate";
            if (!checkIfDirectoryExists(aTempStr)) {
                Logger.severe("ChangeAssistantTemplate Directory is missing in the Staging Directory");
                return false;
            }

            // check if the XML template file exists
            aTempStr = inputDir + File.separator + "changeassistanttemplate" + File.separator + projectName + ".xml";
            if (!checkIfFileExists(aTempStr)) {
                Logger.severe("ChangeAssistantTemplate file is missing in the Staging Directory");
                return false;
            }
            // The manual step count is written into the manifest before the zip is built, so the
            // archived manifest carries the new count.
            String aTemplateFile = inputDir + File.separator + "changeassistanttemplate" + File.separator + projectName
                    + ".xml";
            // Now load the XML template file and find the number of manual steps
            manifest.setManualSteps(ChangePackage.getNumberofManualSteps(aTemplateFile));
            // Save the Manifest file
            if (!manifest.save(inputDir + File.separator + "manifest.xml")) {
                throw new Exception("Failed to save manifest file:" + inputDir + "\\manifest.xml");
            }
        } catch (Exception e) {
            // A failure while updating the manifest is logged and returned; steps 2 to 4 do not
            // run.
            Logger.severe("Failed To Update the Manifest");
            return false;
        }

        // step 2: Create ZipOutputStream
        FileOutputStream fos = null;
        ZipOutputStream zos = null;

        // The zip is written inside inputDir itself, which is why zipFilesInDirectory skips a file
        // with this name.
        String zipFilePath = inputDir + File.separator + zipFileName;
        try {
            fos = new FileOutputStream(zipFilePath);
        } catch (FileNotFoundException e) {
            // The frame exists only to own the dialog. It is disposed as soon as the dialog
            // closes, so no window stays open.
            JFrame frame = new JFrame("");
            JOptionPane.showMessageDialog(frame, "Archive Exception\n\n" + e.getMessage(), "Failed to create zip file",
                    JOptionPane.ERROR_MESSAGE);
            frame.dispose();
            return false;
        }
        zos = new ZipOutputStream(fos);

        // step 3: Recursively process all the files and zip them.
        try {
            m_rootDir = inputDir.substring(inputDir.lastIndexOf(File.separator) + 1);
            zipFilesInDirectory(inputDir, inputDir, zos, zipFileName);
        } catch (ArchiveException archiveException) {
            JFrame frame = new JFrame("");
            JOptionPane.showMessageDialog(frame, "Archive Exception\n\n" + archiveException.getMessage(),
                    "Failed to create zip file", JOptionPane.ERROR_MESSAGE);
            frame.dispose();
            return false;
        }

        // step 4: Close all the resource
        try {
            // Closing zos writes the zip central directory. The file is not a readable archive
            // until this close has run.
            zos.flush();
            zos.close();
            fos.close();
            return true;
        } catch (IOException ioException) {
            JFrame frame = new JFrame("");
            JOptionPane.showMessageDialog(frame, "Archive Exception\n\n" + ioException.getMessage(),
                    "Failed Archiving the Staging Directory", JOptionPane.ERROR_MESSAGE);
            frame.dispose();
            return false;
        }
    }// end generateArchive

    /**
     * This is a helper function of generateArchive that processes the files in the source folder one by one and creates
     * a zip file.
     * 
     * @param dirName
     *            name of the the directory
     * @param zos
     *            ZipOutputStream that will be used by the zipFunction
     */
    private void zipFilesInDirectory(String dirName, String rootPath, ZipOutputStream zos, String zipFileName)
            throws ArchiveException {
        // rootPath is passed unchanged down the recursion, so every entry name is relative to the
        // top staging directory and not to the current subfolder.
        try {
            File dirObj = new File(dirName);

            // check if the file exists
            if (!dirObj.exists()) {
                // A missing directory is only reported on standard output. It adds no entries and
                // throws nothing.
                System.out.println("Directory " + dirName + " does not exist.");

            } else {
                // check if the file is a directory
                if (!dirObj.isDirectory()) {
                    // if specified object is not a directory
                    JFrame frame = new JFrame("");
                    JOptionPane.showMessageDialog(frame, "Archive Exception\n\n" + dirName + " is not a directory.",
                            "Failed Archiving the Staging Directory", JOptionPane.ERROR_MESSAGE);
                    frame.dispose();
                    System.out.println(dirName + " is not a directory.");

                } else {
                    // list the files and directories of the direcotry
                    File[] fileList = dirObj.listFiles();

                    // reccurisvely process each file in the source folder
                    for (int i = 0; i < fileList.length; i++) {
                        // Only regular files become entries. Directories get no entry of their
                        // own, so empty folders do not appear in the archive.
                        if (fileList[i].isDirectory()) {
                            // invoke recursively for folder to parse all the files inside it
                            zipFilesInDirectory(fileList[i].getPath(), rootPath, zos, zipFileName);
                        } else if (fileList[i].isFile()) {
                            // The match is by name only, so a file with the zip's name in any
                            // subfolder is skipped as well.
                            if (zipFileName.compareTo(fileList[i].getName()) != 0) {
                                zipFunction(fileList[i].getPath(), rootPath, zos);
                            }
                        }
                    }
                }
            }
        } catch (IOException ioException) {
            // Only IOException is wrapped here. An ArchiveException from a nested call passes
            // through unchanged.
            throw new ArchiveException("Failed Archiving the Staging Directory", ioException);
        }
    }// end zipFilesInDirectory

    /**
     * This is a helper function of zipFilesInDirectory that actually zips a given file.
     * 
     * @param filePath
     *            name of the the file to be zipped
     * @param zos
     *            ZipOutputStream
     */
    private void zipFunction(String filePath, String rootPath, ZipOutputStream zos) throws IOException {
        // create the input stream
        FileInputStream fis = new FileInputStream(filePath);
        // get the file object
        File sourceFile = new File(filePath);
        // extract the last Modified Time
        long lastModifiedTime = sourceFile.lastModified();

        // create a buffered input stream
        BufferedInputStream bis = new BufferedInputStream(fis);

        // get the relative file name
        String zipPath = filePath.substring(rootPath.length() + 1);
        zipPath = m_rootDir + "\\" + zipPath.replace(File.separatorChar, '\\');
        // create a Zip Entry
        ZipEntry fileEntry = new ZipEntry(zipPath);
        // set the Zip Entry Last Modified Time
        fileEntry.setTime(lastModifiedTime);
        // Putnext Entry to carry out the compression
        zos.putNextEntry(fileEntry);
        // write the file to the ZipOutputStream in blocks of up to 1024 bytes
        byte[] data = new byte[1024];
        int read;

        // read returns -1 only at end of stream. Each pass writes just the bytes read, so a final
        // short block is not padded.
        while ((read = bis.read(data, 0, 1024)) > -1) {
            zos.write(data, 0, read);
        }

        // close the File Input Stream, Buffered Input Stream
        fis.close();
        bis.close();
    }// end zipFunction

    /**
     * This function returns a InputStream for the given fileName from the archive specified by pathName.
     * 
     * @param pathName
     *            name of the archive
     * @param fileName
     *            file whose stream is required
     * @return inputStream InputStream
     * @throws IOException
     *             I/O errors in accessing the archive
     */
    public static InputStream getInputStreamFromZip(String pathName, String fileName) throws IOException,
            ArchiveException {
        // Both arguments are checked before the archive is opened.
        if (pathName == null || fileName == null) {
            throw new ArchiveException("Null pathName or fileName", null);
        }

        // The ZipFile is not closed here because the returned stream reads through it.
        ZipFile zipFile = new ZipFile(pathName);
        ZipEntry zipEntry = getEntry(zipFile, fileName, pathName);
        return zipFile.getInputStream(zipEntry);
    }

    /**
     * This function returns a Document representation of the specified xml file in an archive
     * 
     * @param pathName
     *            name of the archive
     * @param fileName
     *            file whose stream is required
     * @return Document
     * @throws IOException
     *             I/O errors in accessing the archive
     */
    public static Document getDocumentFromZip(String pathName, String fileName) throws IOException, ArchiveException {
        if (pathName == null || fileName == null) {
            throw new ArchiveException("Null pathName or fileName", null);
        }
        ZipFile zipFile = new ZipFile(pathName);
        ZipEntry zipEntry = getEntry(zipFile, fileName, pathName);

        InputStream inputStream = zipFile.getInputStream(zipEntry);
        DocumentBuilderFactory builderFactory;
        builderFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = null;
        Document aDocument = null;
        try {
            // do not resolve external entities or external DTDs
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // Features must be set on the factory before newDocumentBuilder; a builder created
            // earlier would not have them.
            builder = builderFactory.newDocumentBuilder();
            aDocument = builder.parse(inputStream);
            inputStream.close();
            zipFile.close();
            return aDocument;
        } catch (Exception e) {
            // Any parse or configuration failure, including an unsupported feature name, comes
            // back as ArchiveException.
            throw new ArchiveException("Unable to parse XML contained in " + pathName, e);
        }
    }

    /**
     * This function returns a Document representation of the specified xml file in an archive
     * 
     * @param pathName
     *            name of the archive
     * @param fileName
     *            file whose stream is required
     * @param aContentClass
     *            class of xml content
     * @param pjmParser
     *            parser used when the content class is PJM
     * @return Document
     * @throws IOException
     *             I/O errors in accessing the archive
     */
    public static Document getDocumentFromZip(String pathName, String fileName, String aContentClass,
            PjmParser pjmParser) throws IOException, ArchiveException {
        if (pathName == null || fileName == null) {
            throw new ArchiveException("Null pathName or fileName", null);
        }
        ZipFile zipFile = new ZipFile(pathName);
        ZipEntry zipEntry = getEntry(zipFile, fileName, pathName);

        InputStream inputStream = zipFile.getInputStream(zipEntry);
        Document aDocument = null;
        try {
            ProjectXmlParser aParser = new ProjectXmlParser(inputStream);
            // The match is case-insensitive. PJM content is parsed through pjmParser, which must
            // then be non-null and serves as both handlers. A null aContentClass fails inside the
            // try and so also comes back as ArchiveException.
            if (aContentClass.compareToIgnoreCase("PJM") == 0) {
                aParser.invokeSAXHandler(pjmParser, pjmParser);
                aDocument = pjmParser.getDocument();
            } else {
                aDocument = aParser.getInstanceDom(aContentClass);
            }
            inputStream.close();
            zipFile.close();
            return aDocument;
        } catch (Exception e) {
            throw new ArchiveException("Unable to parse XML contained in " + pathName, e);
        }
    }

    /**
     * This function returns the last modified date time for the given fileName from the archive specified by pathName.
     * 
     * @param pathName
     *            name of the archive
     * @param fileName
     *            file whose modified date/time is required
     * @return date/time object
     * @throws IOException
     *             I/O errors in accessing the archive
     */
    public static long getModifiedDateTime(String pathName, String fileName) throws IOException, ArchiveException {
        if (pathName == null || fileName == null) {
            throw new ArchiveException("Null pathName or fileName", null);
        }
        ZipFile zipFile = new ZipFile(pathName);
        try {
            ZipEntry zipEntry = getEntry(zipFile, fileName, pathName);
            // getTime gives milliseconds since the epoch, or -1 when the entry has no time recorded.
            return zipEntry.getTime();
        } finally {
            zipFile.close();
        }
    }

    /**
     * Checks the presence of the given file and returns true / false
     */
    private boolean checkIfFileExists(String inputFileName) {
        // exists() is also true for a directory of that name.
        File aTempFile = new File(inputFileName);

        if (aTempFile.exists()) {
            return true;
        }
        return false;
    }

    /**
     * True only when the path exists and is a directory.
     */
    private boolean checkIfDirectoryExists(String inputDir) {
        File aTempFile = new File(inputDir);

        if (aTempFile == null) {
            return false;
        }
        if (!aTempFile.isDirectory()) {
            return false;
        }
        return true;
    }

    /**
     * Entry names must match exactly. The name is tried as given first, then with each backslash
     * turned into '/', e.g. "upd123\a.xml" becomes "upd123/a.xml".
     */
    private static ZipEntry getEntry(ZipFile zipFile, String fileName, String pathName) throws ArchiveException {
        // Try to retrieve entry using fileName as provided
        ZipEntry zipEntry = zipFile.getEntry(fileName);

        // If ZipEntry was not found try to retrieve using the normalized fileName with '/'
        // substituted for '\'.
        if (zipEntry == null) {
            // The regex "\\\\" matches a single backslash character.
            fileName = fileName.replaceAll("\\\\", "/");
            zipEntry = zipFile.getEntry(fileName);
        }
        if (zipEntry == null) {
            // The message shows the normalized name, i.e. the last one tried.
            throw new ArchiveException(fileName + " is missing from archive " + pathName, null);
        }
        return zipEntry;
    }
}// end class Archive
