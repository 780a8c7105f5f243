/*
 * Both methods rewrite a file in place by copying it line by line into a sibling file named with
 * ".tmp" appended, then deleting the original and renaming the copy onto its path. readLine drops
 * each line ending and BufferedWriter.newLine writes the platform separator, so every ending
 * becomes the platform's. transfromLineSeparators keeps the given encoding and only runs for names
 * in m_encodings. transformASCIIToDefaultEncoding only runs for ASCII names and writes in the
 * platform default charset. Both are static synchronized, so calls are serialised within one JVM,
 * and a failed rename is logged rather than thrown.
 */
package com.drarirex.pt.environmentmanagement.utils;

import com.drarirex.pt.environmentmanagement.logging.EMFLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Vector;

/**
 * File helpers that rewrite a file in place through a temporary ".tmp" copy.
 */
public class FileUtils {
    /**
     * Rewrites the file line by line in the given encoding so that it ends up
     * with the platform line separator. Unsupported encodings are ignored.
     */
    public static synchronized void transfromLineSeparators(File original_file,
                    String encoding) throws IOException {
        // Null arguments return silently without touching the file.
        if(encoding == null || original_file == null) {
            return;
        }
        // Vector.contains uses equals, so the match is case-sensitive: "utf-8" is skipped even
        // though Java accepts it.
        if(!m_encodings.contains(encoding)) {
            return;
        }
        File temp_original_file = new File(original_file.getAbsolutePath());
        // An absolute path has no parent only when it is a filesystem root such as "/", so nothing
        // is written then.
        File parent = temp_original_file.getParentFile();
        if(parent == null) {
            m_logger
                            .error("unable to transform line separators from file"
                                            + original_file.getAbsolutePath());
            return;
        }
        // For /data/conf.ini the copy is /data/conf.ini.tmp, and FileOutputStream overwrites any
        // existing file of that name.
        String target_path = parent.getAbsolutePath() + File.separator
                        + original_file.getName() + ".tmp";
        FileInputStream fis = new FileInputStream(original_file);
        InputStreamReader isr = new InputStreamReader(fis, encoding);
        BufferedReader br = new BufferedReader(isr);
        File target = new File(target_path);
        FileOutputStream fos = new FileOutputStream(target);
        OutputStreamWriter osr = new OutputStreamWriter(fos, encoding);
        BufferedWriter bw = new BufferedWriter(osr);
        String read = "";
        // readLine treats \n, \r and \r\n alike, so mixed endings all become one kind. A last line
        // without an ending gains one, and an empty file yields an empty copy.
        while(true) {
            read = br.readLine();
            if(read == null) {
                break;
            }
            bw.write(read);
            bw.newLine();
            bw.flush();
        }
        fis.close();
        isr.close();
        br.close();
        fos.close();
        osr.close();
        bw.close();
        // The result of delete is not checked, and only the rename's outcome is logged.
        original_file.delete();
        boolean result = target.renameTo(original_file);
        // When the rename fails, the converted text stays only in the .tmp file.
        if(!result) {
            m_logger
                            .error("unable to rename file during line separator transformation");
        }
        return;
    }

    /**
     * Rewrites an ASCII file in the platform default encoding. Other encodings
     * are ignored.
     */
    public static synchronized void transformASCIIToDefaultEncoding(
                    File original_file, String encoding) throws IOException {
        if(encoding == null || original_file == null) {
            return;
        }
        // Only the exact names "ASCII" and "US-ASCII" pass; any other name leaves the file as it
        // is.
        if(!(encoding.equals("ASCII") || encoding.equals("US-ASCII"))) {
            return;
        }
        File temp_original_file = new File(original_file.getAbsolutePath());
        File parent = temp_original_file.getParentFile();
        if(parent == null) {
            m_logger
                            .error("unable to transform ascii to EBCDIC from file "
                                            + original_file.getAbsolutePath());
            return;
        }
        String target_path = parent.getAbsolutePath() + File.separator
                        + original_file.getName() + ".tmp";
        FileInputStream fis = new FileInputStream(original_file);
        InputStreamReader isr = new InputStreamReader(fis, encoding);
        BufferedReader br = new BufferedReader(isr);
        File target = new File(target_path);
        FileOutputStream fos = new FileOutputStream(target);
        // No charset is given, so the writer uses the platform default; this is what changes the
        // file's encoding.
        OutputStreamWriter osr = new OutputStreamWriter(fos);
        BufferedWriter bw = new BufferedWriter(osr);
        String read = "";
        while(true) {
            read = br.readLine();
            if(read == null) {
                break;
            }
            bw.write(read);
            bw.newLine();
            bw.flush();
        }
        fis.close();
        isr.close();
        br.close();
        fos.close();
        osr.close();
        bw.close();
        original_file.delete();
        boolean result = target.renameTo(original_file);
        if(!result) {
            m_logger
                            .error("unable to rename file during ascii to ebcdic transformation");
        }
        return;
    }

    /**
     * The static block fills this list with six encoding names, and transfromLineSeparators checks
     * against it.
     */
    static Vector        m_encodings = new Vector();

    private static EMFLogger m_logger;

    static {
        m_encodings.add("ASCII");
        m_encodings.add("US-ASCII");
        m_encodings.add("UTF-8");
        m_encodings.add("UTF-16");
        m_encodings.add("UTF-16LE");
        m_encodings.add("UTF-16BE");
        m_logger = EMFLogger.getInstance("EMF_CATEGORY");
    }
}
