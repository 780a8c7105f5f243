/*
 * Runs the packaging pipeline end to end from the command line. It starts a ResolutionService on
 * the folder's SOAP.XML, then calls Packager.createPackage with a Data Mover command that runs
 * datamover.DataMover in a child JVM. It then zips the result with createArchive and reads the
 * archive back through ChangePackage. The optional first argument names the input folder;
 * otherwise the current directory is used. The service is stopped in the finally block even when
 * packaging throws.
 */
package com.drarirex.pt.changeassistant.packager;

import java.io.File;
import java.io.InputStream;
import java.util.zip.ZipFile;

import resolutionservice.ResolutionService;

/**
 * Does the host program's part for the change packager on this machine: starts the resolution
 * service stand-in over the folder's SOAP.XML, has Packager.createPackage build the package of
 * the folder's project PRJ.XML for resolution 123 in the folder's CP staging directory, with the
 * Data Mover stand-in run in this Java as the Data Mover command, zips it with createArchive and
 * prints what the zip holds.
 */
public class PackagerExample
{
    public static void main(String[] args) throws Exception
    {
        File folder = new File(args.length > 0 ? args[0] : ".");
        File staging = new File(folder, "CP");
        staging.mkdirs();
        // Uses this JVM's java binary and class path so the child process finds the same classes.
        // exportData trims the trailing space, splits the command on whitespace and appends the
        // export script path after -FP.
        String dataMover = new File(System.getProperty("java.home"), "bin" + File.separator + "java") + " -cp "
            + System.getProperty("java.class.path") + " datamover.DataMover -CT POSTGRES -CD HRDMO -CO PS -CP PS -FP ";
        ResolutionService service = new ResolutionService(0, new File(folder, "SOAP.XML"));
        try
        {
            int id = Packager.createPackage("PRJ", new File(folder, "PRJ.XML").getPath(), dataMover, staging.getPath(),
                "PPLSOFT", "PS", "PS", "123", service.getURL(), "HCM", "8.8", "ENG", new String[] {"ENG"}, null, null);
            System.out.println("createPackage returned " + id);
            // The staging path is read back from the static field because createPackage returns
            // only an int.
            String dir = ChangePackage.m_stagingDir;
            System.out.println("createArchive: " + Packager.createArchive(dir));
            // Expects createArchive to have written the zip inside the staging folder as <folder
            // name>.zip.
            String zip = dir + File.separator + new File(dir).getName() + ".zip";
            ChangePackage cp = ChangePackage.fromArchive(zip);
            Resolution resolution = cp.getManifest().getResolution();
            System.out.println(zip + ": resolution " + resolution.getUpdateID() + " \"" + resolution.getReason()
                + "\", project " + cp.getManifest().getProjectName());
            try (ZipFile entries = new ZipFile(zip))
            {
                entries.stream().forEach(e -> System.out.println("  " + e.getName()));
            }
            // getDatFile turns the name <folder>_msgcat_i into <folder>_msgcat.dat, so this entry
            // exists only when the project held messages.
            print("data " + new File(dir).getName() + "_msgcat.dat", cp.getDatFile(new File(dir).getName() + "_msgcat_i"));
            print("documentation", cp.getDocumentationFile(null));
        }
        finally
        {
            service.stop();
        }
    }

    private static void print(String title, InputStream in) throws Exception
    {
        try (InputStream i = in)
        {
            System.out.println(title + ":\n" + new String(i.readAllBytes(), "UTF-8"));
        }
    }
}
