/*
 * Provides the file-system helpers that the QAS repository servlet relies on. It finds the
 * repository root from gateway properties, screens relative paths for forbidden sequences, creates
 * and deletes directories, and reads, writes and renames files as UTF-8 text. It holds no state,
 * so callers can create one instance per request and use it freely. Every repository path starts
 * from getRepositoryHome, which rereads the properties on each call rather than caching the
 * result. getStatusEnum stands apart from the file helpers and only maps status words to
 * QASDefines constants.
 */
package com.drarirex.pt.integrationgateway.qas;

import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * <P>
 * This class includes methods to perform miscellaneous tasks for the
 * QASRepository system.
 * </P>
 */
public class QASRepositoryUtil {

    /**
     * Determine the QASRepository home directory from the integrationGateway.properties
     * file.  
     */
    public String getRepositoryHome() {

        // An explicit ig.qas.repositoryHomeDir setting wins outright and is returned exactly as
        // configured, with no trailing slash added, which is why callers append "/" themselves.
        String qasRepoHome = IntegrationGatewayProperties.getIGProp(
            "ig.qas.repositoryHomeDir");

        if (qasRepoHome == null) {
            qasRepoHome = IntegrationGatewayProperties.getIGProp("ig.installdir");

            // Cut the install directory just before "/WEB-INF/classes" and
            // place the repository there.
            int index = qasRepoHome.indexOf("/WEB-INF/classes");
            // Keeping index + 1 characters retains the slash before WEB-INF. For example, an
            // install dir of "/opt/app/WEB-INF/classes" has the marker at index 8, is cut to
            // "/opt/app/" and becomes "/opt/app/QASRepository". If the marker is absent, indexOf
            // gives -1, the cut keeps zero characters, and the result is just "QASRepository".
            qasRepoHome = qasRepoHome.substring(0, index + 1);

            qasRepoHome = qasRepoHome + "QASRepository";
        }
        return qasRepoHome;
    }

    /**
     * Appends the given directory name to the repository home directory.
     * The repository home is the QASRepository subdirectory of the gateway
     * installdir unless the 'ig.qas.repositoryHomeDir' parameter is set in
     * the properties file.
     * 
     * @param dirName
     *          the directory name relative to the repository home.
     */
    public String getFullRepositoryPath(String dirName) {
        // The home is fetched fresh here, so a changed property takes effect on the next call. For
        // example, "blocks/a" becomes "<home>/blocks/a", and "/blocks/a" gives the same result
        // without a doubled slash. Only one leading slash is checked, so "//x" keeps both slashes.
        String dirPath = getRepositoryHome();

        // If the path doesn't start with a "/", then we append one. 
        if (!dirName.startsWith("/")) {
            dirPath += "/";
        }

        dirPath += dirName;
        return dirPath;
    }

    /**
     * The given directory name is validated to ensure that there are 
     * no invalid characters in the string. 
     * 
     * @param dirName The name of the directory that will be validated.
     * @return boolean true if directory name is valid; false if name contains invalid characters.
     */
    public boolean validateDirectory(String dirName) {
        // Make sure the path has no '..', '$', '%', '*', or ' ~'.
        if (dirName.indexOf("..") != -1 || dirName.indexOf('$') != -1 || 
            dirName.indexOf('%') != -1 || dirName.indexOf('*') != -1 ||
            dirName.indexOf(" ~") != -1) {
            // Matching is by substring, so "a..b" is rejected as well as "../". The tilde test
            // only matches a space followed by "~", so "a~b" passes. Slashes and absolute paths
            // are allowed.
            return false;
        }
        return true;
    }

    /**
     * The given directory name needs to be created on disk if it doesn't 
     * already exist.  
     * 
     * @param dirName directory name 
     * @return 'true' if the directory already exists or was created.
     *         'false' if the directory could not be created.
     */
    public boolean createDirectory(String dirName)
        throws QASException, SecurityException {

        boolean retValue = true;
        // Validation runs on the whole string as given. When a caller passes a path already joined
        // to the repository home, the home text must also be free of the forbidden sequences, or
        // the call throws INVALID_BLOCK_DIR with that path as its only parameter.
        if (!validateDirectory(dirName)) {
            String[] params = { dirName };
            throw new QASException(
                null,
                new MessageCatalogEntry(
                    QASDefines.INVALID_BLOCK_DIR,
                    params,
                    QASDefines.QAS_MESSAGE_SET_NBR,
                    null,
                    null),
                null);
        }
        File newDir = new File(dirName);
        // Check to see if the directory exists.  If not, then try 
        // to create it.
        if (!newDir.exists()) {
            // mkdirs also creates any missing parent directories. It returns false when creation
            // fails, and that false is the only failure signal besides the exception thrown for an
            // invalid name.
            retValue = newDir.mkdirs();
        }
        return retValue;
    }

    /**
     * This method reads the entire contents of the given file as a very long
     * string.
     *  
     * @param fileName
     *          A string containing the path to the file to be read.
     */
    public String readFromFile(String fileName) throws IOException {
        BufferedInputStream fileInput =
            new BufferedInputStream(new FileInputStream(fileName));
        int fileLen = fileInput.available();
        byte fileData[] = new byte[fileLen];
        fileInput.read(fileData, 0, fileLen);
        fileInput.close();
        // The bytes are decoded as UTF-8, the same encoding writeToFile uses, so text written by
        // one is read back unchanged by the other.
        return new String(fileData, "UTF-8");
    }

    /**
     * This method writes the given data string into the given file.
     *  
     * @param fileName
     *          A string containing the path to the file to be written.
     * @param data
     *          A string containing the data to write to the file.
     */
    public void writeToFile(String fileName, String data)
        throws IOException {
        // FileOutputStream creates the file or truncates an existing one, so each call replaces
        // the previous content rather than appending to it.
        BufferedOutputStream outFile =
            new BufferedOutputStream(new FileOutputStream(fileName));

        //Copy data buffer to a file
        outFile.write(data.getBytes("UTF-8"));

        //Close the file
        outFile.close();
    }

    /**
     * This method will rename the old file to the new file name.  If the 
     * rename fails, the old file just stays where it is.
     * 
     * @param oldName
     *          Full path of the file to be renamed.
     * @param newName
     *          The new full path of the file to be renamed.
     */
    public void renameFile(String oldName, String newName) {
        File oldFile = new File(oldName);
        File newFile = new File(newName);
        // The boolean from renameTo is discarded, so a failed rename is invisible to callers, and
        // the old file keeps its name and content.
        oldFile.renameTo(newFile);
    }

    /**
     * Recursively delete a directory on disk. 
     * @param dirName
     *          The full path of directory to be deleted.
     */
    public boolean deleteDirectory(String dirName) {
        File dir = new File(dirName);

        // If it is a directory, then we first need to delete the files/
        // subdirectories within.
        if (dir.isDirectory()) {
            // Children are removed depth first, because File.delete only removes an empty
            // directory. For a plain file, isDirectory is false, the loop is skipped, and the file
            // itself is deleted.
            String[] fileList = dir.list();
            for (int count = 0; count < fileList.length; count++) {
                String subDir = dirName + "/" + fileList[count];
                boolean bSuccess = deleteDirectory(subDir);
                if (!bSuccess) {
                    // The first child that cannot be deleted stops the walk and returns false.
                    // That child, its later siblings and the parent stay in place, while earlier
                    // siblings are already gone.
                    return false;
                }
            }
        }
        // Now delete the requested file/directory.
        return dir.delete();

    }

    /** Integer Representation of Status String; 0 if the string is unknown.
     */
    public int getStatusEnum(String StatusStr) {
        // Matching is exact and case-sensitive, so "Success" or " running" fall through to the
        // default 0.
        int statusEnum = 0;
        if (StatusStr.equals("idNotFound")) {
            statusEnum = QASDefines.STATUS_ENUM_ID_NOTFOUND;
        } else if (StatusStr.equals("running")) {
            statusEnum = QASDefines.STATUS_ENUM_RUNNING;
        } else if (StatusStr.equals("success")) {
            statusEnum = QASDefines.STATUS_ENUM_SUCCESS;
        } else if (StatusStr.equals("error")) {
            statusEnum = QASDefines.STATUS_ENUM_ERROR;
        } else if (StatusStr.equals("killed")) {
            statusEnum = QASDefines.STATUS_ENUM_KILLED;
        } else if (StatusStr.equals("blockNotFound")) {
            statusEnum = QASDefines.STATUS_ENUM_BLOCK_NOTFOUND;
        }
        return statusEnum;
    }

}
