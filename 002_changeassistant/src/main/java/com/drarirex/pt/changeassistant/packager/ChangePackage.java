/*
 * Builds a change package folder from a project object list, and reads entries back out of a
 * finished package zip. Generation runs through generateContent, which needs the static settings
 * filled in first. It copies the project, updates the manifest, and calls exportData to run the
 * external Data Mover command once per object type, then writes the template and the documentation
 * stylesheet. Reading starts at fromArchive, which loads the manifest. Every accessor then derives
 * the package folder from the manifest's resolution and looks up backslash-separated entry names
 * in the zip.
 */
package com.drarirex.pt.changeassistant.packager;

import com.drarirex.pt.changeassistant.Chapter;
import com.drarirex.pt.changeassistant.Task;
import com.drarirex.pt.changeassistant.Template;
import com.drarirex.pt.changeassistant.step.steps.DataMoverUser;
import com.drarirex.pt.changeassistant.step.steps.ManualStop;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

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
    /**
     * When set, generateContent writes here and ignores its argument.
     */
    public static String m_stagingDir;
    public static String m_rootUpdateID;
    private static String m_projectName;
    private static String m_dbType;

    /**
     * For a package being generated this is the project XML file; for one opened by fromArchive it
     * is the zip that every entry reader opens.
     */
    private final String m_pathName;
    /**
     * Set only by fromArchive. getTemplate, folder and the other archive readers call methods on
     * it, so they need a package opened that way.
     */
    private Manifest m_manifest;
    /**
     * Must be set before generateContent when the project holds access groups or messages, because
     * exportData splits it into the program and its arguments.
     */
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
        // A null name, a missing path or a directory is rejected before any manifest is read.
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
        // A manifest with no resolution also makes this false.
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
        // listFiles returns null when dir is not a directory or cannot be listed. The loop then
        // does nothing and only the final delete is tried.
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++)
        {
            if (files[i].isDirectory())
            {
                // Subdirectories are emptied first because File.delete removes only empty
                // directories.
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
        // Turns off external general entities, so entity references to outside files are not
        // resolved while the template is parsed.
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        Template template = Template.fromXML(factory.newDocumentBuilder().parse(new File(templateFile)));
        int count = 0;
        // Walks chapters, then tasks, then steps. Each step that instanceof matches as a
        // ManualStop, subclasses included, adds one.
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
     * the operator, the project's object list in the project folder, the data of its access groups
     * and messages exported with the Data Mover command into data, with their import scripts in
     * scripts, the Change Assistant template that imports them and, in the installation folder,
     * the stylesheet that the Packager turns that template into the installation document with.
     */
    public void generateContent(String stagingDirectory) throws Exception
    {
        // The staging folder's name is also the prefix of the data and script names built below.
        File dir = new File(m_stagingDir != null ? m_stagingDir : stagingDirectory);
        File projectDir = new File(dir, m_projectName);
        projectDir.mkdirs();
        // The object list is copied byte for byte as reformattedproject.xml, the name that
        // getFileReferenceDoc reads back from the archive.
        copy(new FileInputStream(m_pathName), new FileOutputStream(new File(projectDir, "reformattedproject.xml")));
        // An existing, non-empty manifest is loaded and updated, so whatever else it holds, such
        // as its resolution, is kept. A missing file has length 0 and starts a new manifest.
        Manifest manifest = new File(dir, "manifest.xml").length() > 0
            ? Manifest.get(new File(dir, "manifest.xml").getPath()) : new Manifest();
        manifest.setProjectName(m_projectName);
        // A null operator leaves the operator already in the loaded manifest unchanged.
        if (m_operatorID != null)
        {
            manifest.setOperatorID(m_operatorID);
        }
        if (!manifest.save(new File(dir, "manifest.xml").getPath()))
        {
            throw new ChangePackageException("Failed to save the manifest file", null);
        }
        // One chapter and one task, both named after the project, collect a DataMoverUser step for
        // each object type that gets exported.
        Template template = new Template(m_projectName);
        Task task = template.createChapter(m_projectName).createTask("Import data");
        PjmInstance project = new PjmInstance(m_pathName);
        // The two arrays run in parallel: index 0 is access groups with suffix _accgp, and index 1
        // is messages with suffix _msgcat.
        long[] types = {Packager.OBJECTTYPE.ACCESSGROUP, Packager.OBJECTTYPE.MESSAGE};
        String[] parts = {"_accgp", "_msgcat"};
        for (int i = 0; i < types.length; i++)
        {
            String keys = "";
            for (Iterator o = project.getSpecialObjectTypesList().iterator(); o.hasNext();)
            {
                ObjectType object = (ObjectType) o.next();
                if (object.m_iObjectType == types[i])
                {
                    // Joins the two key values with a dot, and the regex drops a single trailing
                    // dot. For example, "ADMIN" and "" give "ADMIN." and then "ADMIN".
                    String key = (object.m_szObjectValue0 + "." + object.m_szObjectValue1).replaceAll("\\.$", "");
                    // Quotes each key as an SQL string literal, doubling any quote inside it, and
                    // separates keys with a comma and space. Keys A and O'B give 'A', 'O''B'.
                    keys += (keys.length() > 0 ? ", '" : "'") + key.replace("'", "''") + "'";
                }
            }
            // A type with no objects in the project gets neither an export nor an import step.
            if (keys.length() > 0)
            {
                // For a staging folder named pkg, this gives pkg_accgp or pkg_msgcat.
                String name = dir.getName() + parts[i];
                // getObjectTypesList is indexed by the type code itself. Its display name,
                // upper-cased with spaces turned into underscores, becomes the exported record, so
                // a name "a b" gives A_B.
                String type = ((ObjectType) project.getObjectTypesList().get((int) types[i])).m_sObjectName;
                exportData(dir, name, type.toUpperCase().replace(' ', '_'), keys);
                DataMoverUser step = new DataMoverUser(name + "_i", "Imports the " + type + " data of the package");
                // The procedure name is the import script that exportData writes, name_i.
                // getDataMoverScript and getDatFile resolve that same name when the package is
                // read.
                step.setScriptProcedure(name + "_i");
                task.addStep(step);
            }
        }
        new File(dir, "changeassistanttemplate").mkdirs();
        // An identity transformer serializes the template DOM unchanged into
        // changeassistanttemplate/<project>.xml, which is the first name getTemplate tries.
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(template.toXML()),
            new StreamResult(new File(dir, "changeassistanttemplate" + File.separator + m_projectName + ".xml")));
        Resolution resolution = manifest.getResolution();
        // The manifest's resolution chooses the folder. No resolution gives install; a root update
        // ID R gives updR_install_ml; otherwise update ID U gives updU_install. These are the
        // names getDocumentationFile looks for.
        File docDir = new File(dir, resolution == null ? "install" : resolution.getRootUpdateID() != null
            ? "upd" + resolution.getRootUpdateID() + "_install_ml" : "upd" + resolution.getUpdateID() + "_install");
        docDir.mkdirs();
        write(new File(docDir, "ChangeAssistantTemplate.xsl"), DOCUMENTATION_XSL);
    }

    /**
     * Runs the Data Mover command on an export script, written to the temporary folder, that writes
     * the records with the given keys into data/&lt;name&gt;.dat, and writes the import script
     * scripts/&lt;name&gt;_i.dms that loads them.
     */
    private void exportData(File dir, String name, String record, String keys) throws Exception
    {
        File scripts = new File(dir, "scripts");
        File data = new File(dir, "data");
        scripts.mkdirs();
        data.mkdirs();
        // The export script and its log go to the system temporary folder, not the package folder,
        // so they are not packaged.
        File export = new File(System.getProperty("java.io.tmpdir"), name + "_e.dms");
        // Absolute paths make the script independent of the directory Data Mover runs in.
        write(export, "SET LOG " + new File(export.getParent(), name + "_e.log").getAbsolutePath() + ";\n"
            + "SET OUTPUT " + new File(data, name + ".dat").getAbsolutePath() + ";\n"
            + "EXPORT " + record + " WHERE KEY IN (" + keys + ");\n");
        // For example, "C:\Program Files\dm.exe -CT X" splits into [C:\Program, Files\dm.exe, -CT,
        // X].
        List<String> args = new ArrayList<>(Arrays.asList(m_dataMoverCommand.trim().split("\\s+")));
        // A program path with spaces is split into several words, so the leading words are joined
        // again up to the first run of them that names a file.
        for (int n = 2; n <= args.size() && !new File(args.get(0)).isFile(); n++)
        {
            String program = String.join(" ", args.subList(0, n));
            if (new File(program).isFile())
            {
                args.subList(1, n).clear();
                args.set(0, program);
            }
        }
        // The export script's absolute path is appended as the last argument.
        args.add(export.getAbsolutePath());
        // inheritIO sends the tool's output to this process's console, so no unread pipe can fill
        // up and block waitFor.
        Process p = new ProcessBuilder(args).inheritIO().start();
        // Any non-zero exit stops generation, so the import script is only written after a
        // successful export.
        if (p.waitFor() != 0)
        {
            throw new ChangePackageException("Data Mover export failed: " + export, null);
        }
        // The import script keeps the <%OUTPUTDIRECTORY%> and <%STAGINGDIRECTORY%> placeholders as
        // literal text instead of absolute paths.
        write(new File(scripts, name + "_i.dms"), "SET LOG <%OUTPUTDIRECTORY%>" + File.separator + name + "_i.log;\n"
            + "SET INPUT <%STAGINGDIRECTORY%>" + File.separator + "Data" + File.separator + name + ".dat;\n"
            + "IMPORT *;\n");
    }

    private static void write(File file, String text) throws IOException
    {
        // Encodes the text as UTF-8 and overwrites any existing file; copy closes the output
        // stream.
        copy(new ByteArrayInputStream(text.getBytes("UTF-8")), new FileOutputStream(file));
    }

    /** Lists the template's chapters, tasks and steps, with each step's description. */
    private static final String DOCUMENTATION_XSL =
        "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">\n"
        + "<xsl:output method=\"html\"/>\n"
        + "<xsl:template match=\"/\"><html><body>"
        + "<h1>Installation: <xsl:value-of select=\"java/object/string[1]\"/></h1>"
        + "<xsl:for-each select=\"//object[@class='com.drarirex.pt.changeassistant.Chapter']\">"
        + "<h2><xsl:value-of select=\"string[1]\"/></h2>"
        + "<xsl:for-each select=\".//object[@class='com.drarirex.pt.changeassistant.Task']\">"
        + "<h3><xsl:value-of select=\"string[1]\"/></h3><ol>"
        + "<xsl:for-each select=\"void[@method='addStep']/object\">"
        + "<li><xsl:value-of select=\"string[1]\"/>: <xsl:value-of select=\"string[2]\"/></li>"
        + "</xsl:for-each></ol></xsl:for-each></xsl:for-each>"
        + "</body></html></xsl:template>\n</xsl:stylesheet>\n";

    public Manifest getManifest()
    {
        return m_manifest;
    }

    public Project getProject()
    {
        // A new Project is built from the archive path and manifest on every call.
        return new Project(m_pathName, m_manifest);
    }

    public Template getTemplate() throws ChangePackageException
    {
        String name = m_manifest.getProjectName();
        // Zip entry names are case-sensitive, so the exact name is tried first, then lower case,
        // then with an upper-case extension.
        String[] names = {name + ".xml", name.toLowerCase() + ".xml", name + ".XML"};
        for (int i = 0; i < names.length; i++)
        {
            try
            {
                // Entry path: the package folder, then changeassistanttemplate, then the file
                // name, joined with backslashes.
                return Template.fromXML(Archive.getDocumentFromZip(m_pathName,
                    folder() + "\\changeassistanttemplate\\" + names[i]));
            }
            catch (ArchiveException e)
            {
                // An ArchiveException moves on to the next name and is rethrown only for the last
                // one. Any other exception, such as a parse error, stops the search at once.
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
        // Cuts at the last "_i", so "pkg_msgcat_i" reads pkg_msgcat.dat. A name without "_i", or
        // one that starts with it (index 0), is used whole.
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
        // Root update ID R gives updRml; otherwise update ID U gives updU. Every entry path starts
        // with this folder.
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
        // try-with-resources closes both streams even when a read or write throws, so callers hand
        // over ownership of the streams they pass in.
        try (InputStream i = in; OutputStream o = out)
        {
            byte[] b = new byte[8192];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = i.read(b)) > 0;)
            {
                o.write(b, 0, n);
            }
        }
    }
}
