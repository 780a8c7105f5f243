/*
 * Runs a hard-coded end-to-end check of the change packager against fixed local paths and a
 * gateway URL, reporting results through message dialogs and printed stack traces. main runs three
 * steps in order. basetest builds a package through Packager.createPackage. testafterzip archives
 * the package folder and reads its manifest back. testCA edits the manifest inside the zip, writes
 * it back, reopens the archive as a ChangePackage and copies each component stream to a temp file
 * through printInputStream. The last two steps both rely on c:\temp\CP\<package>\<package>.zip
 * existing when they run.
 */
package com.drarirex.pt.changeassistant.packager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class Tester {
	Tester() {
	}

	public static void main(String args[]) {
		// The package name is "upd" followed by the resolution ID used below; the later steps
		// build the zip path from it.
		String packageName = "upd100465";
		String Language = null;
		String projectName = "TEST2";
		String resolutionID = "100465";

		basetest(projectName, resolutionID);

		// testafterzip must run before testCA, because testCA modifies and reopens the archive
		// that this step produces and reads.
		testafterzip(packageName);
		testCA(packageName, Language);
		// The empty frame only parents the modal dialog and is disposed once the dialog is
		// dismissed.
		JFrame frame = new JFrame("");
		JOptionPane.showMessageDialog(frame, "Tests Completed successfully",
				"Success", JOptionPane.ERROR_MESSAGE);
		frame.dispose();
	}

	/**
	 * Copies the whole stream into a new temp file whose name starts with name and ends in ".tmp",
	 * then closes both the file and the input, so callers hand each stream over without closing it
	 * themselves.
	 */
	private static void printInputStream(final String name,
			final InputStream inFileRef) throws IOException {
		final int BUFFER = 10000;
		final byte[] buf = new byte[BUFFER];

		// TODO --- need to close gracefully and delete temp files
		final File temp = File.createTempFile(name, ".tmp");
		final FileOutputStream fos = new FileOutputStream(temp);
		new BufferedOutputStream(fos, BUFFER);

		// read returns -1 at end of stream and may fill less than BUFFER bytes, so only the first
		// len bytes of buf are written each pass.
		for (int len = inFileRef.read(buf, 0, BUFFER); len != -1; len = inFileRef
				.read(buf, 0, BUFFER))
			fos.write(buf, 0, len);

		fos.close();
		inFileRef.close();
	}

	private static void basetest(final String projectName,
			final String resolutionID) {
		final String url = "http://gateway.example:8090/PSIGW/HttpListeningConnector";
		// For project TEST2 this gives C:\temp\TEST2\TEST2.XML.
		final String sourceFileName = new StringBuffer()
				.append("C:\\temp\\")
				.append(projectName)
				.append("\\")
				.append(projectName)
				.append(".XML")
				.toString();
		final String stagingDirectory = "C:\\temp\\CP";

		// The command ends with the -FP flag followed by a space and no value.
		final String dataMoverCommand = new StringBuffer()
				.append("c:/ptdvl/bin/client/winx86u/psdmtx -CT")
				.append(" MICROSFT -CD Q844903A -CO")
				.append(" QEDMO -CP CP_PASSWORD_PLACEHOLDER")
				.append(" -FP ")
				.toString();

		// Parallel arrays of 100 slots: index 0 holds the same script once with the %tmp% variable
		// and once as an absolute path, and the other slots stay null.
		final String[] aExpandedFileRef = new String[100];

		final String[] aEnvFileRef = new String[100];

		aEnvFileRef[0] = "%tmp%\\100465_accgp_i.dms";
		aExpandedFileRef[0] = "c:\\temp\\100465_accgp_i.dms";

		try {
			final int x = Packager.createPackage(projectName, sourceFileName,
					dataMoverCommand, stagingDirectory, "PPLSOFT", "ed",
					"ed1", resolutionID, url, "HCM", "8.8", "ENG",
					new String[] { "ENG" }, aEnvFileRef, aExpandedFileRef);
			// A nonzero return is reported as success and zero as failure; an exception only
			// prints its stack trace and shows no dialog.
			if (x != 0) {
				JFrame frame = new JFrame("");
				JOptionPane.showMessageDialog(frame,
						"Package created  successfully", "Success",
						JOptionPane.ERROR_MESSAGE);
				frame.dispose();
			} else {
				JFrame frame = new JFrame("");
				JOptionPane.showMessageDialog(frame, "Package created  Failed",
						"Failed", JOptionPane.ERROR_MESSAGE);
				frame.dispose();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private static void testafterzip(final String packageName) {
		final String zipFullPath = new StringBuffer().append("c:\\temp\\CP\\")
				.append(packageName).toString();
		Packager.createArchive(zipFullPath);

		try {
			final Manifest mp = Manifest.getManifestFromZip(new StringBuffer()
					.append("c:\\temp\\CP\\").append(packageName).append("\\")
					.append(packageName).append(".zip").toString());
			// The result is discarded, so the step only checks that manual steps can be read
			// without a ChangePackageException.
			mp.getManualSteps();
		} catch (ChangePackageException e1) {
			e1.printStackTrace();
		}
	}

	private static void testCA(final String packageName, final String Language) {
		/* test processing after ZIP file creation */
		final String zipFileName = new StringBuffer().append("c:\\temp\\CP\\")
				.append(packageName).append("\\").append(packageName).append(
						".zip").toString();
		InputStream inFileRef = null;
		Manifest mp = null;
		String aResolutionID = null;
		try {
			mp = Manifest.getManifestFromZip(zipFileName);
			final Resolution resolution = mp.getResolution();
			if (resolution != null) {
				// The root update ID is preferred, and the plain update ID is used only when no
				// root ID is set.
				aResolutionID = resolution.getRootUpdateID();
				if (aResolutionID == null) {
					aResolutionID = resolution.getUpdateID();
				}
			}
			// The changed description is written back into the same zip before fromArchive reopens
			// it below.
			resolution.setDescription("test descr");
			mp.setResolution(resolution);
			mp.updateManifest(zipFileName);

			final ChangePackage cp = ChangePackage.fromArchive(zipFileName);
			// The component name is the package name joined to the base name of the data mover
			// script listed in basetest.
			inFileRef = cp.getDatFile("upd100465_accgp_i");
			printInputStream("data", inFileRef);

			inFileRef = cp.getDataMoverScript("upd100465_accgp_i");
			printInputStream("dms", inFileRef);

			inFileRef = cp.getDocumentationFile(null);
			printInputStream("doc", inFileRef);

			final Project project = cp.getProject();

			inFileRef = project.getIni();
			printInputStream("ini", inFileRef);

			inFileRef = project.getProject();
			printInputStream("proj", inFileRef);

			project.getContent();

			cp.getTemplate();
			final String typecode = "COBOL";
			final String filename = "100465_ACCGP_I_DMS";
			final FileReference fileRef = cp.getFileReference(typecode,
					filename);

			inFileRef = fileRef.getContent();
			printInputStream("fileref", inFileRef);

			// Each value is overwritten straight away, so these calls only have to complete
			// without throwing.
			String atempStr = null;
			Integer x = null;
			atempStr = fileRef.getFileSourcePath();
			atempStr = fileRef.getUpdateTemplateText();
			x = fileRef.getDBPlatform();
			x = fileRef.getOSPlatform();
			x = fileRef.getDrariRexServer();
			x = fileRef.getUnixDirectorySecurity();
		} catch (Exception e) {
			// One catch covers the whole body, so the first failure skips every remaining step.
			e.printStackTrace();
		}
	}

	private static void testice() {
		try {
			final String url = "http://gateway2.example/PSIGW/HttpListeningConnector";
			final String stagingDirectory = "c:\\temp\\testpackage";

			// Setting the look-and-feel first makes Swing components created afterwards use it; if
			// the class cannot be loaded, the exception lands in the catch below.
			UIManager
					.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");

			Packager.getResolutionInfo("PTADMIN", "PTADMIN", "117278", url,
					stagingDirectory);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/***************************************************************************
	 * Use Cases - Change Packager
	 * 
	 * @throws IOException
	 * @throws FileReferenceException
	 * @throws ChangePackageException
	 **************************************************************************/
	public void usecaseChangePackager() throws ChangePackageException,
			FileReferenceException, IOException {
		Document project = null;
		String outputDir = null;
		String inputDir = null;
	}

	/***************************************************************************
	 * Use Cases --- Change Assistant
	 * 
	 * @throws IOException
	 * @throws FileNotFoundException
	 * @throws FileReferenceException
	 * @throws ChangePackageException
	 **************************************************************************/
	public void usecaseChangeAssistant() throws ParserConfigurationException,
			SAXException, IOException, TransformerException,
			FileReferenceException, FileNotFoundException,
			ChangePackageException {
		String filename = null;

		ChangePackage cp = ChangePackage.fromArchive(filename);

		try {

			cp.getTemplate();
			Project project = cp.getProject();
			project.getIni();

			project.getContent();
			String name = null;
			String typecode = null;
			FileReference fileRef = cp.getFileReference(typecode, name);
			fileRef.getContent();
			try {
				cp.getManifest();
			} catch (Exception e1) {
				e1.printStackTrace();
			}

		} catch (ChangePackageException e) {
			e.printStackTrace();
		} catch (ProjectException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Use Cases --- Update Gateway
	 * 
	 * @throws ChangePackageException
	 * @throws FileNotFoundException
	 */
	public void usecaseUpdateGateway() throws FileNotFoundException,
			ChangePackageException {
		String filename = null;
		ChangePackage cp = ChangePackage.fromArchive(filename);
		try {
			cp.getManifest();
		} catch (Exception e) {

			e.printStackTrace();
		}

		Long[] prereqs = new Long[10];
		prereqs[0] = new Long(112345L);
		prereqs[1] = new Long(112345L);
	}

	public void usecaseApplicationDesignerIntegration() {
	}
}
