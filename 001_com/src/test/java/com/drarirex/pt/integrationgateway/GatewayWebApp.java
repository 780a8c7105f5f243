/*
 * Brings up one shared gateway web app for the tests and lets them change its settings and call
 * its servlets over HTTP. start copies the webapp's WEB-INF and the compiled targetconnector
 * classes into a fresh temp folder, points the install and log settings at it, and serves it with
 * Jetty on a free port. webInf and base are set only after the first start. set rewrites
 * integrationGateway.properties on disk and passes the file to IntegrationGatewayProperties, so
 * the running gateway sees the change without a restart.
 */
package com.drarirex.pt.integrationgateway;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.Properties;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;

import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;

/**
 * The gateway web app as the README starts it: src/main/webapp/WEB-INF copied to a folder of the
 * run, its properties pointed at that folder, served by Jetty at /PSIGW.
 */
final class GatewayWebApp
{
    /**
     * WEB-INF of the copied web app; tests build file paths from it and from its parent.
     */
    static File webInf;
    /**
     * URL prefix ending in a slash, so a servlet name can be appended directly.
     */
    static String base;
    /**
     * Null until the first start; a non-null value is what makes later starts skip the setup.
     */
    private static Server server;

    /** Starts the web app once; extra settings are added to integrationGateway.properties. */
    static synchronized void start(Map<String, String> settings) throws Exception
    {
        if (server == null) {
            File root = Files.createTempDirectory("gateway").toFile();
            webInf = new File(root, "WEB-INF");
            new File(webInf, "classes").mkdirs();
            new File(webInf, "logs").mkdirs();
            // The relative path is resolved against the working directory. Only top-level entries
            // are copied, since Files.copy on a directory creates it empty without copying its
            // entries.
            for (File f : new File("src/main/webapp/WEB-INF").listFiles()) {
                Files.copy(f.toPath(), new File(webInf, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            File tc = new File(webInf, "classes/com/drarirex/pt/integrationgateway/targetconnector");
            tc.mkdirs();
            // Finds the classes location that holds IntegrationGatewayProperties and copies the
            // plain files of its targetconnector package into the fresh folder. REPLACE_EXISTING
            // is not needed here because the folder is new.
            for (File f : new File(new File(IntegrationGatewayProperties.class.getProtectionDomain().getCodeSource().getLocation().toURI()),
                    "com/drarirex/pt/integrationgateway/targetconnector").listFiles()) {
                if (f.isFile()) {
                    Files.copy(f.toPath(), new File(tc, f.getName()).toPath());
                }
            }
            set("ig.installdir", new File(webInf, "classes").getPath());
            set("ig.errorLog.filename", new File(webInf, "logs/errorLog.html").getPath());
            set("ig.messageLog.filename", new File(webInf, "logs/msgLog.html").getPath());
            set("ig.transactionLog.directory", new File(webInf, "logs").getPath() + File.separator);
            // Port 0 lets the OS choose a free port; the real port is read back after start to
            // build base.
            server = new Server(0);
            WebAppContext ctx = new WebAppContext(root.getPath(), "/PSIGW");
            // With parent-first loading, the web app uses the test classpath's classes, so the
            // IntegrationGatewayProperties that set() updates is the same class the servlets read.
            ctx.setParentLoaderPriority(true);
            server.setHandler(ctx);
            server.start();
            base = "http://127.0.0.1:" + server.getURI().getPort() + "/PSIGW/";
        }
        // Settings are applied on every call, also when the server is already running.
        for (Map.Entry<String, String> e : settings.entrySet()) {
            set(e.getKey(), e.getValue());
        }
    }

    /** Writes one setting to the properties file and reloads it. */
    static void set(String key, String value) throws Exception
    {
        File f = new File(webInf, "integrationGateway.properties");
        // Load, change one key, store: the whole file is rewritten, other keys keep their values,
        // but Properties.store drops comments and key order.
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(f)) {
            p.load(in);
        }
        p.setProperty(key, value);
        try (OutputStream out = new FileOutputStream(f)) {
            p.store(out, null);
        }
        // The stored file is read again instead of passing p, so the gateway sees exactly what is
        // on disk.
        try (InputStream in = new FileInputStream(f)) {
            IntegrationGatewayProperties.setIGProps(in);
        }
    }

    /** POSTs the body (GET when null) and returns "status\nbody". */
    static String call(String servlet, String body, String... headers) throws Exception
    {
        HttpURLConnection c = (HttpURLConnection) new URL(base + servlet).openConnection();
        // Headers come as name/value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last name.
        for (int i = 0; i < headers.length; i += 2) {
            c.setRequestProperty(headers[i], headers[i + 1]);
        }
        if (body != null) {
            // Setting doOutput makes HttpURLConnection send a POST; without a body the request
            // stays a GET.
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes("UTF-8"));
        }
        int code = c.getResponseCode();
        // From status 400 up, the body is in the error stream, which can be null; hence the null
        // check below.
        InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(bos);
        }
        // For example, a 200 with body <a/> returns "200\n<a/>".
        return code + "\n" + bos.toString("UTF-8");
    }
}
