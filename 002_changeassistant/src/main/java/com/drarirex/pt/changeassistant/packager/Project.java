package com.drarirex.pt.changeassistant.packager;

import java.io.InputStream;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class represents the project element of the Change Package.
 */

public class Project
{
    /**
     * These fields belong to each Project, so every instance keeps its own package and path.
     */
    private String m_pathName;
    private String m_projectPath;
    private Manifest m_manifest;

    /**
     * This is the constructor to create the new project
     *
     * @param pathName - the name of the change package
     * @throws ChangePackageException if the manifest of the change package cannot be read
     */
    public Project(String pathName)
            throws ChangePackageException
    {
        m_pathName = pathName;
        try
        {
            m_manifest = Manifest.getManifestFromZip(m_pathName);

            Resolution resolution = m_manifest.getResolution();
            String  aTempStr      = resolution.getRootUpdateID();

            // Without a root update ID the folder is "upd" plus the update ID: update 123 with
            // project Prj gives upd123\Prj. With root update ID 123 it is upd123ml\Prj.
            if ( aTempStr == null )
            {
                aTempStr = resolution.getUpdateID();
                 m_projectPath = "upd" + aTempStr + "\\" + m_manifest.getProjectName();
            }
            else
            {
                m_projectPath = "upd" + aTempStr + "ml"+ "\\" + m_manifest.getProjectName();
            }

        }
        catch (ChangePackageException e)
        {
           // The failure is printed and passed on, so no Project is left without its manifest.
           e.printStackTrace();
           throw e;
        }
    }
    /**
     * This is the constructor to create the new project
     *
     * @param pathName - the name of the change package
     * @param manifest - the manifest of the change package
     */
    public Project(String pathName, Manifest manifest)
    {
        m_pathName = pathName;
        m_manifest = manifest;
        // Same path rule as the other constructor. The manifest must be non-null here, since it is
        // used directly.
        Resolution resolution = m_manifest.getResolution();
        String  aTempStr      = resolution.getRootUpdateID();

        if ( aTempStr == null )
        {
            aTempStr = resolution.getUpdateID();
            m_projectPath = "upd" + aTempStr + "\\" + m_manifest.getProjectName();
        }
        else
        {
            m_projectPath = "upd" + aTempStr + "ml"+ "\\" + m_manifest.getProjectName();
        }

    }

	/**
	 * This method gets the InputStream for Project.ini file
	 * @return the InputStream containing the Project.ini contents
	 * @throws ProjectException if the project.ini is not found
	 */
    public InputStream getIni()
            throws ProjectException
    {
        InputStream   ainiFile;
        // The file name upper-cases the project name but the folder keeps its case: project Prj
        // gives upd123\Prj\PRJ.ini. Entry names inside the zip use backslashes.
        String aFilename = m_projectPath + "\\" + m_manifest.getProjectName().toUpperCase() + ".ini";
        try
        {
            ainiFile = Archive.getInputStreamFromZip(m_pathName, aFilename);
		}
        catch (Exception e)
        {
            // Any read failure becomes a ProjectException with no message or cause.
            throw new ProjectException();
        }
        return ainiFile;
    }

	/**
	 * This method gets the Document for reformattedproject.xml file
	 * @return the Document containing the reformatedproject.xml contents
	 * @throws ProjectException if the reformattedproject.xml is not found
	 */
    public Document getContent()
            throws ProjectException
    {
        Document      aProjectContent;
        // The entry name is fixed in lower case, unlike the upper-cased .ini and .XML names.
        String aFilename         = m_projectPath + "\\"+"reformattedproject.xml";
        try
        {
            aProjectContent = Archive.getDocumentFromZip(m_pathName, aFilename);
        }
        catch (Exception e)
        {
            throw new ProjectException();
        }
        return aProjectContent;
    }

	/**
	 * This method gets the Document for reformattedproject.xml file
	 * @param aClassType the class type passed on to the archive reader
	 * @param pjmParser the PJM parser passed on to the archive reader
	 * @return the Document containing the reformatedproject.xml contents
	 * @throws ProjectException if the reformattedproject.xml is not found
	 */
    public Document getContent(String aClassType, PjmParser pjmParser)
            throws ProjectException
    {
        Document      aProjectContent;
        String aFilename         = m_projectPath + "\\"+"reformattedproject.xml";
        try
        {
            aProjectContent = Archive.getDocumentFromZip(m_pathName, aFilename, aClassType, pjmParser);
        }
        catch (Exception e)
        {
            throw new ProjectException();
        }
        return aProjectContent;
    }

    /**
     * THis is the static method to get the project name from the  Project document
     *
     * @return projectName    project name
     *
     */
    public static String getProjectName(Document m_projectDoc)
    throws ProjectException
    {
    	JFrame aLoaderFrame;
    	Element elemRoot = m_projectDoc.getDocumentElement ();
    	// error condition something is wrong with xml data .. root element is missing
    	if (elemRoot == null)
    	{
    		// The dialog is modal, so the exception is thrown only after the user closes it.
    		aLoaderFrame = new JFrame ("");
    		JOptionPane.showMessageDialog (aLoaderFrame, "Root element is null in input project XML file ", "Input Error", JOptionPane.ERROR_MESSAGE);
    		aLoaderFrame.dispose();
    		throw new ProjectException();
    	}

    	try {
            // Only the first matching text node is read. If none matches, the null result makes
            // getNodeValue fail, which lands in the catch below and reports a missing name.
            Node projectNameNode = XPathAPI.selectSingleNode(elemRoot, "//instance[@class='PJM']/rowset[@name='PjmDefn']/row/szProjectName/text()");
            return projectNameNode.getNodeValue();
    	} catch (Exception e) {
    		aLoaderFrame = new JFrame ("");
    		JOptionPane.showMessageDialog (aLoaderFrame, "Project name not specified in input project XML file ", "Input Error", JOptionPane.ERROR_MESSAGE);
    		aLoaderFrame.dispose();
    		throw new ProjectException();
    	}
    }

    /**
     * This method gets InputStream for project file
     *
     * @return InputStream
     * @throws ProjectException if the project file is not found
     */
    public InputStream getProject()
            throws ProjectException
    {
        InputStream         aProjectFile;
        // Project Prj gives upd123\Prj\PRJ.XML.
        String aFilename         = m_projectPath + "\\"+ m_manifest.getProjectName().toUpperCase()+".XML";
        try
        {
         aProjectFile      = Archive.getInputStreamFromZip(m_pathName, aFilename);
        }
        catch (Exception e)
        {
            throw new ProjectException();
        }
        return aProjectFile;
    }

}
