/*
 * MCFPart asks getMockURL for a part's URL before storing the part, then calls write to store it
 * and get the real URL. deleteAttachments empties one message's folder. The servlet path property
 * is read on every call and put directly before the UID, so it must supply any separator the URL
 * needs.
 */
package com.drarirex.pt.integrationgateway.targetconnector.pop3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import psft.pt8.virusscan.VirusScanResult;

/**
 * Where message bodies and parts too large for the reply are stored: one folder per message UID
 * under the repository home, each file reached by the attachment servlet URL
 * (mcf.getmail.servletPath) followed by "UID/name". No virus scanner runs, so each write reports
 * a DISABLED scan.
 */
class MCFRepository
{
    private final MCFMailBox mailBox;
    private final File home;
    private String repositoryType = "FILE";
    private VirusScanResult scanResult;

    MCFRepository(MCFMailBox mailBox, String home)
    {
        this.mailBox = mailBox;
        this.home = new File(home);
    }

    void setRepositoryType(String type)
    {
        repositoryType = type;
    }

    private static String fileName(String contentType, String name, int index)
    {
        if (name != null && name.length() > 0) {
            // A given name keeps only its last path element behind the index, e.g. index 3 and
            // a/report.pdf give 3_report.pdf. Without a name, text/html types give 3.html and
            // anything else, null included, 3.txt.
            return index + "_" + new File(name).getName();
        }
        return index + (contentType != null && contentType.toLowerCase().startsWith("text/html") ? ".html" : ".txt");
    }

    /** The URL the content will have once written. */
    String getMockURL(String contentType, int index, String uid)
    {
        String servlet = mailBox.getProperties().getProperty("mcf.getmail.servletPath", "");
        return servlet + uid + "/" + fileName(contentType, null, index);
    }

    String write(String content, String contentType, String name, int index, String uid)
    {
        return write(content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8), contentType, name, index, uid);
    }

    /** Stores the content and returns its URL, or null when it could not be stored. */
    String write(byte[] content, String contentType, String name, int index, String uid)
    {
        // Replaced on every write, so getScanResult reports on the last write only.
        scanResult = new VirusScanResult(VirusScanResult.Result.DISABLED);
        File dir = new File(home, uid);
        String file = fileName(contentType, name, index);
        // The result is not checked: a folder that cannot be made shows up as the IOException
        // below. A file of the same name is overwritten.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, file))) {
            out.write(content);
        } catch (IOException e) {
            mailBox.getLogger().logError("MCFRepository: cannot store " + file + " (" + repositoryType + ")", e);
            return null;
        }
        return mailBox.getProperties().getProperty("mcf.getmail.servletPath", "") + uid + "/" + file;
    }

    VirusScanResult getScanResult()
    {
        return scanResult;
    }

    /** Removes what is stored for the message; true when nothing is left. */
    boolean deleteAttachments(String uid)
    {
        File dir = new File(home, uid);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Only files directly in the folder are removed, so a subfolder makes the folder's
                // delete fail and the result false. A missing folder gives true.
                f.delete();
            }
        }
        dir.delete();
        return !dir.exists();
    }
}
