package com.drarirex.pt.changeassistant.packager;

import com.drarirex.pt.changeassistant.Chapter;
import com.drarirex.pt.changeassistant.Task;
import com.drarirex.pt.changeassistant.Template;
import com.drarirex.pt.changeassistant.step.steps.ManualStop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * A change package: a zip archive whose entries lie under the package folder "upd&lt;id&gt;"
 * (with "ml" after a root update ID): manifest.xml, the project folder, the Change Assistant
 * template in changeassistanttemplate, the Data Mover scripts in scripts, their data in data and
 * the installation document in upd&lt;id&gt;_install. The static fields hold the settings that the
 * Packager gathers before it generates a package into the staging directory.
 */
public class ChangePackage
{
    public static String m_operatorID;
    public static String m_baseLanguage;
    public static String m_primaryID;
    public static String[] m_envFileRef;
    public static String[] m_expandedFileRef;
    public static String[] m_Languages;
    public static String m_productLine;
    public static String m_applicationRelease;
    public static String m_stagingDir;
    public static String m_rootUpdateID;
    private static String m_projectName;
    private static String m_dbType;

    private final String m_pathName;
    private Manifest m_manifest;
    private String m_dataMoverCommand;

    /**
     * A package to be generated from the project's object list.
     */
    public ChangePackage(String sourceFileName)
    {
        m_pathName = sourceFileName;
    }

    /**
     * Opens a package archive.
     */
    public static ChangePackage fromArchive(String zipFileName) throws ChangePackageException
    {
        if (zipFileName == null || !new File(zipFileName).isFile())
        {
            throw new ChangePackageException("Change Package not found: " + zipFileName, null);
        }
        ChangePackage cp = new ChangePackage(zipFileName);
        cp.m_manifest = Manifest.getManifestFromZip(zipFileName);
        return cp;
    }

    /**
     * @return true when the archive holds a manifest that can be read
     */
    public static boolean checkVersionFromArchive(String zipFileName) throws ChangePackageException
    {
        Manifest manifest = Manifest.getManifestFromZip(zipFileName);
        return manifest != null && manifest.getResolution() != null;
    }

    public static void setProjectName(String projectName)
    {
        m_projectName = projectName;
    }

    public static void setDBType(String dbType)
    {
        m_dbType = dbType;
    }

    /**
     * Deletes the directory with everything in it.
     */
    public static void deleteStagingDirectory(File dir)
    {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++)
        {
            if (files[i].isDirectory())
            {
                deleteStagingDirectory(files[i]);
            }
            else
            {
                files[i].delete();
            }
        }
        dir.delete();
    }

    /**
     * @return the number of manual stop steps in the template file
     */
    public static int getNumberofManualSteps(String templateFile) throws Exception
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        Template template = Template.fromXML(factory.newDocumentBuilder().parse(new File(templateFile)));
        int count = 0;
        for (Iterator c = template.getChapters().iterator(); c.hasNext();)
        {
            for (Iterator t = ((Chapter) c.next()).getTasks().iterator(); t.hasNext();)
            {
                for (Iterator s = ((Task) t.next()).getSteps().iterator(); s.hasNext();)
                {
                    if (s.next() instanceof ManualStop)
                    {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    public void setDataMoverCommand(String dataMoverCommand)
    {
        m_dataMoverCommand = dataMoverCommand;
    }

    /**
     * Writes the package folder into the staging directory: the manifest naming the project and
     * the operator, and the project's object list in the project folder.
     */
    public void generateContent(String stagingDirectory) throws Exception
    {
        File dir = new File(m_stagingDir != null ? m_stagingDir : stagingDirectory);
        File projectDir = new File(dir, m_projectName);
        projectDir.mkdirs();
        copy(new FileInputStream(m_pathName), new FileOutputStream(new File(projectDir, "reformattedproject.xml")));
        Manifest manifest = new File(dir, "manifest.xml").length() > 0
            ? Manifest.get(new File(dir, "manifest.xml").getPath()) : new Manifest();
        manifest.setProjectName(m_projectName);
        if (m_operatorID != null)
        {
            manifest.setOperatorID(m_operatorID);
        }
        if (!manifest.save(new File(dir, "manifest.xml").getPath()))
        {
            throw new ChangePackageException("Failed to save the manifest file", null);
        }
    }

    public Manifest getManifest()
    {
        return m_manifest;
    }

    public Project getProject()
    {
        return new Project(m_pathName, m_manifest);
    }

    public Template getTemplate() throws ChangePackageException
    {
        String name = m_manifest.getProjectName();
        String[] names = {name + ".xml", name.toLowerCase() + ".xml", name + ".XML"};
        for (int i = 0; i < names.length; i++)
        {
            try
            {
                return Template.fromXML(Archive.getDocumentFromZip(m_pathName,
                    folder() + "\\changeassistanttemplate\\" + names[i]));
            }
            catch (ArchiveException e)
            {
                if (i == names.length - 1)
                {
                    throw new ChangePackageException(e.getMessage(), e);
                }
            }
            catch (Exception e)
            {
                throw new ChangePackageException(e.getMessage(), e);
            }
        }
        return null;
    }

    /**
     * @return the project's file references, read from its reformatted project
     */
    public Document getFileReferenceDoc() throws ChangePackageException
    {
        try
        {
            return Archive.getDocumentFromZip(m_pathName,
                folder() + "\\" + m_manifest.getProjectName() + "\\reformattedproject.xml", "FRM", null);
        }
        catch (Exception e)
        {
            throw new ChangePackageException(e.getMessage(), e);
        }
    }

    public FileReference getFileReference(String typeCode, String name) throws ChangePackageException
    {
        try
        {
            return new FileReference(m_pathName, typeCode, name, m_manifest.getProjectName());
        }
        catch (Exception e)
        {
            throw new ChangePackageException(e.getMessage(), e);
        }
    }

    public FileReference getFileReference(String typeCode, String name, Document document)
        throws ChangePackageException
    {
        try
        {
            return new FileReference(m_pathName, typeCode, name, m_manifest.getProjectName(), document);
        }
        catch (Exception e)
        {
            throw new ChangePackageException(e.getMessage(), e);
        }
    }

    /**
     * @param scriptName the script's name without ".dms"
     */
    public InputStream getDataMoverScript(String scriptName) throws ChangePackageException
    {
        return entry("scripts\\" + scriptName + ".dms");
    }

    /**
     * @param scriptName the name of the import script ("x_i"), whose data is x.dat
     */
    public InputStream getDatFile(String scriptName) throws ChangePackageException
    {
        int i = scriptName.lastIndexOf("_i");
        return entry("data\\" + (i > 0 ? scriptName.substring(0, i) : scriptName) + ".dat");
    }

    /**
     * @param updateID the update ID, or null for the manifest's
     */
    public InputStream getDocumentationFile(String updateID) throws ChangePackageException
    {
        Resolution resolution = m_manifest.getResolution();
        String doc = resolution != null && resolution.getRootUpdateID() != null
            ? "upd" + resolution.getRootUpdateID() + "_install_ml"
            : "upd" + (updateID != null ? updateID : resolution.getUpdateID()) + "_install";
        return entry(doc + "\\" + doc + ".htm");
    }

    /**
     * The package folder: upd&lt;root update ID&gt;ml or upd&lt;update ID&gt;.
     */
    private String folder()
    {
        Resolution resolution = m_manifest.getResolution();
        return resolution.getRootUpdateID() != null ? "upd" + resolution.getRootUpdateID() + "ml"
            : "upd" + resolution.getUpdateID();
    }

    private InputStream entry(String name) throws ChangePackageException
    {
        try
        {
            return Archive.getInputStreamFromZip(m_pathName, folder() + "\\" + name);
        }
        catch (Exception e)
        {
            throw new ChangePackageException(e.getMessage(), e);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException
    {
        try (InputStream i = in; OutputStream o = out)
        {
            byte[] b = new byte[8192];
            for (int n; (n = i.read(b)) > 0;)
            {
                o.write(b, 0, n);
            }
        }
    }
}
