package com.drarirex.pt.changeassistant.packager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** This class handles file reference data. */
public class FileReference {
    /** File name taken from the file reference path. */
    private String m_fileName;

    /**
     * Path to the archive.
     */
    private String m_pathName;
    /** Filereference name. */
    private String m_fileReferenceName;
    /** File Reference type code. */
    private String m_typeCode;
    /**
     * FileReference Path and File Name.
     */
    private String m_filePathName;
    /**
     * Flag that denotes if file is binary or ASCII.
     */
    private String m_binaryFlag;
    /**
     * Update template text.
     */
    private String m_updateTemplateText;
    /**
     * Database platform.
     */
    private Integer m_databasePlatform;
    /**
     * Operating system.
     */
    private Integer m_operatingSystem;
    /**
     * People Soft Server Flag.
     */
    private Integer m_drarirexServer;
    /**
     * Unix directory security.
     */
    private Integer m_unixDirectorySecurity;
    /**
     * Project Name.
     */
    private String m_projectName;
    /**
     * Update ID used to build paths inside the archive.
     */
    private String m_fileNameID;
    /**
     * root flag.
     */
    private boolean m_rootID;
    /**
     * Constructor taking an already loaded project document.
     * 
     * @param projectDoc -
     *            Document
     * @param typeCode -
     *            String
     * @param fileName -
     *            String
     * @param projectName -
     *            String
     * @throws FileReferenceException -
     *             Throws this exception if either the file name or the type code is null
     */
    public FileReference(Document projectDoc, String typeCode, String fileName, String projectName)
            throws FileReferenceException {
        // Validation
        if (typeCode == null || fileName == null) {
            // Both typeCode and fileName are required before any lookup; projectName may be null.
            throw new FileReferenceException("Type code/ File name is null", null);
        }

        m_fileReferenceName = fileName;
        m_typeCode = typeCode;

        m_projectName = projectName;

        // The row is selected by m_fileReferenceName and m_typeCode, so both must be assigned
        // before this call.
        InitializeVariables(projectDoc);
    }// FileReference

    /**
     * Constructor. Takes the path name of the archive given the type code and file name and the type code. This tries
     * to locate the file reference in the zip file
     * 
     * @param pathToZip
     *            the zip file containing binary files
     * @param typeCode
     *            The file reference types - EFS, IFS, S/U, BPL etc
     * @param fileName
     *            The file name
     * @throws FileReferenceException
     *             if the file reference is undefined in the changefile
     */
    public FileReference(String pathToZip, String typeCode, String fileName, String projectName)
            throws FileNotFoundException, FileReferenceException {
        // Validation
        if (typeCode == null || fileName == null) {
            throw new FileReferenceException("Type code/ File name is null", null);
        }

        // Get the file name which contains file references from the
        // archive which is currently open
        String projectFileName = getProjectFileName(pathToZip, typeCode, fileName, projectName);

        // Load the file reference xml file which is in the changedefn xml file
        Document aFileReferenceXML = null;
        try {
            // m_pathName was set by getProjectFileName just above. If the manifest has no
            // resolution, projectFileName is null; getDocumentFromZip rejects it, and the
            // constructor throws FileReferenceException.
            aFileReferenceXML = Archive.getDocumentFromZip(m_pathName, projectFileName, "FRM", null);
            // Get the Element Root for the file reference xml file
            InitializeVariables(aFileReferenceXML);
        } catch (Exception e) {
            // Every failure, including ArchiveException, is rethrown as FileReferenceException
            // with the same message.
            throw new FileReferenceException(e.getMessage(), e);
        }
    }

    /**
     * Constructor. Reads the file reference from the given document, using the archive for the download files.
     * 
     * @param pathToZip
     *            the zip file containing the changedefn xml for the given file reference
     * @param typeCode
     *            The file reference types - EFS, IFS, S/U, BPL etc
     * @param fileName
     *            The file name
     * @param projectName -
     *            String
     * @throws FileReferenceException
     *             if the file reference is undefined in the changefile
     */
    public FileReference(String pathToZip, String typeCode, String fileName, String projectName, Document document)
            throws FileNotFoundException, FileReferenceException {
        // Validation
        if (typeCode == null || fileName == null) {
            throw new FileReferenceException("Type code/ File name is null", null);
        }

        // Get the file name which contains file references from the
        // archive which is currently open
        getProjectFileName(pathToZip, typeCode, fileName, projectName);

        // Load the file reference xml file which is in the changedefn xml file
        try {
            // Get the Element Root for the file reference xml file
            InitializeVariables(document);
        } catch (Exception e) {
            throw new FileReferenceException(e.getMessage(), e);
        }
    }

    /**
     * This method gets the required file name from the manifest file
     * 
     * @param pathToZip -
     *            String
     * @param typeCode -
     *            String
     * @param fileName -
     *            String
     * @param projectName -
     *            String
     * @return projectFileName The name of the file to return.
     * @throws FileReferenceException -
     *             Throws this exception if the manifest cannot be read.
     */
    private String getProjectFileName(String pathToZip, String typeCode, String fileName, String projectName)
            throws FileReferenceException {
        // Initialize variables
        m_pathName = pathToZip;
        // Besides returning the name, this method sets the fields that getContent and
        // getLastModifiedTime read later. The five-argument constructor calls it only for these
        // fields.
        m_fileReferenceName = fileName;
        m_typeCode = typeCode;
        m_projectName = projectName;

        String projectFileName = null;
        Resolution resolution;

        try {
            Manifest manifest = Manifest.getManifestFromZip(pathToZip);
            resolution = manifest.getResolution();

            // With a root update ID the project lives under the "upd<id>ml" folder,
            // otherwise under "upd<id>".
            if (resolution != null) {
                m_fileNameID = resolution.getRootUpdateID();
                if (m_fileNameID == null) {
                    m_fileNameID = resolution.getUpdateID();
                    // Example with File.separator '\': update ID "123" and project "PRJ" give
                    // "upd123\PRJ\reformattedproject.xml". A root ID "123" gives
                    // "upd123ml\PRJ\reformattedproject.xml" and sets m_rootID.
                    projectFileName = "upd" + m_fileNameID + File.separator + m_projectName + File.separator
                            + "reformattedproject.xml";
                } else {
                    projectFileName = "upd" + m_fileNameID + "ml" + File.separator + m_projectName + File.separator
                            + "reformattedproject.xml";
                    m_rootID = true;
                }
            }
        } catch (ChangePackageException e1) {
            // The manifest failure is reported without its cause.
            throw new FileReferenceException("manifest does not exist", null);
        }

        // Null when the manifest has no resolution.
        return projectFileName;

    }

    /**
     * Quotes a value as an XPath string literal, using concat() when it holds both quote kinds.
     */
    private static String toXPathLiteral(String value) {
        // XPath 1.0 literals have no escape, so the other quote kind or concat() is used. Example:
        // it's "x" becomes concat('it', "'", 's "x"'). A null value becomes the text "null".
        String text = String.valueOf(value);
        if (text.indexOf('\'') < 0) {
            return "'" + text + "'";
        }
        if (text.indexOf('"') < 0) {
            return "\"" + text + "\"";
        }
        return "concat('" + text.replace("'", "', \"'\", '") + "')";
    }

    /**
     * Used for initialize the different variables Element Root is the root element of the FileReference XML file.
     * 
     * @param projectDoc
     *            Document
     * @throws FileReferenceException
     */
    private void InitializeVariables(Document projectDoc) throws FileReferenceException {
        Element elemRoot;
        Element elemFileRef;
        try {
            elemRoot = projectDoc.getDocumentElement();

            // A row must match both the name text and the type code; selectSingleNode takes the
            // first such row.
            String fileReferenceRow = "/project/instance[@class='FRM']/rowset/row"
                    + "[szFilerefname/text()=" + toXPathLiteral(m_fileReferenceName) + " and szFilereftypecode = "
                    + toXPathLiteral(m_typeCode) + "]";

            if (elemRoot == null) {
                throw new FileReferenceException("Element Root is null", null);
            }
            elemFileRef = (Element) XPathAPI.selectSingleNode(elemRoot, fileReferenceRow);
            if (elemFileRef == null) {
                throw new FileReferenceException("Element File reference is null", null);
            }
            // Each of these children must exist with a text node, otherwise getChildElementValue
            // throws and no later field is set.
            m_binaryFlag = getChildElementValue(elemFileRef, "nFilerefbinary");
            m_filePathName = getChildElementValue(elemFileRef, "szFilerefpathandfile");
            // The part after the last backslash: "a\b\c.dll" gives "c.dll", and a path with no
            // backslash is kept whole.
            m_fileName = m_filePathName.substring(m_filePathName.lastIndexOf("\\") + 1);
            m_updateTemplateText = getChildElementValue(elemFileRef, "szCatemplatetext");
            // Integer.valueOf throws NumberFormatException on non-numeric text, which is rethrown
            // as FileReferenceException.
            m_databasePlatform = Integer.valueOf(getChildElementValue(elemFileRef, "nDbplatform"));
            m_operatingSystem = Integer.valueOf(getChildElementValue(elemFileRef, "nOsplatform"));
            m_drarirexServer = Integer.valueOf(getChildElementValue(elemFileRef, "nPsserver"));
            m_unixDirectorySecurity = Integer.valueOf(getChildElementValue(elemFileRef, "nDir_security"));
        } catch (Exception e) {
            throw new FileReferenceException(e.getMessage(), e);
        }
    }// initializeValues

    /**
     * Used for initialize the different variables Element Root is the root element of the FileReference XML file.
     * 
     * @param elemRoot
     *            DOMFile Reference Element
     * @throws FileReferenceException
     */
    private void InitializeVariables(Element elemRoot) throws FileReferenceException {
        Element elemFileRef;
        try {
            // The expression starts with "/", so it is evaluated from the document root of
            // elemRoot, whichever element is passed.
            String fileReferenceRow = "/project/instance[@class='FRM']/rowset/row"
                    + "[szFilerefname/text()=" + toXPathLiteral(m_fileReferenceName) + " and szFilereftypecode = "
                    + toXPathLiteral(m_typeCode) + "]";

            if (elemRoot == null) {
                throw new FileReferenceException("Element Root is null", null);
            }
            elemFileRef = (Element) XPathAPI.selectSingleNode(elemRoot, fileReferenceRow);
            if (elemFileRef == null) {
                throw new FileReferenceException("Element File reference is null", null);
            }
            m_binaryFlag = getChildElementValue(elemFileRef, "nFilerefbinary");
            m_filePathName = getChildElementValue(elemFileRef, "szFilerefpathandfile");
            m_fileName = m_filePathName.substring(m_filePathName.lastIndexOf("\\") + 1);
            m_updateTemplateText = getChildElementValue(elemFileRef, "szCatemplatetext");
            m_databasePlatform = Integer.valueOf(getChildElementValue(elemFileRef, "nDbplatform"));
            m_operatingSystem = Integer.valueOf(getChildElementValue(elemFileRef, "nOsplatform"));
            m_drarirexServer = Integer.valueOf(getChildElementValue(elemFileRef, "nPsserver"));
            m_unixDirectorySecurity = Integer.valueOf(getChildElementValue(elemFileRef, "nDir_security"));
        } catch (Exception e) {
            throw new FileReferenceException(e.getMessage(), e);
        }
    }// initializeValues

    /**
     * Unix Directory security.
     * 
     * @return m_unixDirectorySecurity -
     *         <code>Integer</code>
     */
    public Integer getUnixDirectorySecurity() {
        return m_unixDirectorySecurity;
    }

    /**
     * DRARIREX Server Flag.
     * 
     * @return m_drarirexServer -
     *         <code>Integer</code>
     */
    public Integer getDrariRexServer() {
        return m_drarirexServer;
    }

    /**
     * Get operating system.
     * 
     * @return m_operatingSystem -
     *         <code>Integer</code>
     */
    public Integer getOSPlatform() {
        return m_operatingSystem;
    }

    /**
     * Get database platform.
     * 
     * @return m_databasePlatform -
     *         <code>Integer</code>
     */
    public Integer getDBPlatform() {
        return m_databasePlatform;
    }

    /**
     * Get update template text.
     * 
     * @return m_updateTemplateText -
     *         <code>String</code>
     */
    public String getUpdateTemplateText() {
        return m_updateTemplateText;
    }

    /**
     * Get file source path.
     * 
     * @return m_filePathName -
     *         <code>String</code>
     */
    public String getFileSourcePath() {
        return m_filePathName;
    }

    /**
     * Returns value of required tags underneath File reference tag.
     * 
     * @param elemFileRef
     *            Node
     * @param aChildElementName
     *            String
     * @return aChildElementValue
     * @throws FileReferenceException
     */
    private String getChildElementValue(Element elemFileRef, String aChildElementName) throws FileReferenceException {
        String aChildElementValue;
        String textFileRefPath;
        // Selecting "name/text()" returns the first text child, e.g. "nDbplatform/text()". An
        // empty element has no text node and so counts as missing. The value is not trimmed.
        aChildElementName += "/text()";
        Node nodeTextFileRefPath;
        try {
            nodeTextFileRefPath = XPathAPI.selectSingleNode(elemFileRef, aChildElementName);
            if (nodeTextFileRefPath == null) {
                throw new FileReferenceException(
                        "Required Tag not found in the project.xml " + aChildElementName, null);
            }
            textFileRefPath = nodeTextFileRefPath.getNodeValue();
            aChildElementValue = textFileRefPath;
            return aChildElementValue;
        } catch (Exception e) {
            throw new FileReferenceException(e.getMessage(), e);
        }
    }// GetChildElementValue

    /**
     * Get node value.
     * 
     * @param node
     *            Node - The parser node
     * @return value String
     */
    private String GetNodeValue(Node node) {
        // For non-element nodes the node value is returned. For element
        // nodes the trimmed value of the first child is returned, or null
        // if there is none.
        if (node != null) {
            if (node.getNodeType() != Node.ELEMENT_NODE) {
                return node.getNodeValue();
            } else {
                Node childNode = node.getFirstChild();
                if (childNode != null && childNode.getNodeValue() != null) {
                    // Cut the String to eliminate unnecessary
                    // blanks
                    return childNode.getNodeValue().trim();
                }

            }
        }
        return null;
    }// end GetNodeValue

    /**
     * Returns the path of the file inside the archive, built from the update ID, the type code and the file name of
     * szFilerefpathandfile.
     */
    private String getLocationToFile() {
        String locationToFile = null;

        /* create a file using the pathname */
        File relativeFileName = new File(m_filePathName.replace('\\', '/'));
        /* with a root update ID the files live under the "ml" folder */
        if (m_rootID) {
            locationToFile = ("upd" + m_fileNameID + "ml") + File.separator + ("upd" + m_fileNameID + "_batch")
                    + File.separator + "filereferences" + File.separator + m_typeCode.toLowerCase() + File.separator
                    + relativeFileName.getName();
        } else {
            locationToFile = ("upd" + m_fileNameID) + File.separator + ("upd" + m_fileNameID + "_batch") + File.separator
                    + "filereferences" + File.separator + m_typeCode.toLowerCase() + File.separator
                    + relativeFileName.getName();
        }
        return locationToFile;
    }

    /**
     * Gets an inputStream to read the contents of the archived file. It is the caller's responsibility to close the
     * stream.
     */
    public InputStream getContent() throws FileReferenceException {
        InputStream inputStream;
        try {
            // The path is built with File.separator. getEntry retries it with '/' when the entry
            // is not found as given.
            inputStream = Archive.getInputStreamFromZip(m_pathName, getLocationToFile());
        } catch (Exception e) {
            throw new FileReferenceException(e.getMessage(), e);
        }
        return inputStream;
    }

    /**
     * String.
     * 
     * @return m_binaryFlag -
     *         <code>String</code>
     */
    public String getBinaryFlag() {
        return m_binaryFlag;
    }

    /**
     * Sets the binary flag.
     * 
     * @param binaryFlag
     *            String
     */
    public void setBinaryFlag(String binaryFlag) {
        m_binaryFlag = binaryFlag;
    }

    /**
     * Get file name.
     * 
     * @return m_fileName
     *         String
     */
    public String getFileName() {
        return m_fileName;
    }

    /**
     * Set file name.
     * 
     * @param fileName
     *            String
     */
    public void setFileName(String fileName) {
        m_fileName = fileName;
    }

    /**
     * Get the last modified time.
     * 
     * @return time -
     *         <code>long</code>
     */
    public long getLastModifiedTime() {
        long time = 0;
        try {
            // Any failure, such as a missing archive or entry, gives 0 instead of an exception.
            time = Archive.getModifiedDateTime(m_pathName, getLocationToFile());
        } catch (Exception e) {}
        return time;
    }

}
