/*
 * Configures log4j once, when the class loads, from a Logconfig.properties file under the
 * envmetadata path, and hands out thin wrappers over named log4j loggers. The static initializer
 * first points the rolling file appender in an existing config at the absolute logs location. If
 * the file is missing or empty, it then writes default settings and calls itself again to pick
 * them up. Each level method forwards to log4j with this class's name as the caller boundary.
 */
package com.drarirex.pt.environmentmanagement.logging;

import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.helpers.LogLog;

public class EMFLogger {
    Logger _logger = null;

    /**
     * Must use this method to get an actual instance.
     * @param inName logging context name
     */
    public static EMFLogger getInstance(final String inName) {
        // Each call builds a new wrapper, but log4j's getLogger returns the same logger for a
        // given name, so wrappers with one name share level and appenders.
        return new EMFLogger(inName);
    }

    /** @see org.apache.log4j.Logger#debug(Object) */
    public void debug(final Object inMessage) {
        // Passing FQCN instead of calling debug directly lets log4j report the code that called
        // this wrapper as the location, not this class.
        _logger.log(FQCN, Level.DEBUG, inMessage, null);
    }

    /** @see org.apache.log4j.Logger#error(Object) */
    public void error(final Object inMessage) {
        _logger.log(FQCN, Level.ERROR, inMessage, null);
    }

    /** @see org.apache.log4j.Logger#fatal(Object) */
    public void fatal(final Object inMessage) {
        _logger.log(FQCN, Level.FATAL, inMessage, null);
    }

    /** @see org.apache.log4j.Logger#info(Object) */
    public void info(final Object inMessage) {
        _logger.log(FQCN, Level.INFO, inMessage, null);
    }

    /** @see org.apache.log4j.Logger#warn(Object) */
    public void warn(final Object inMessage) {
        _logger.log(FQCN, Level.WARN, inMessage, null);
    }

    static {
        // Runs once on class load, so logging is configured before any instance can log.
        initializeLogger();
    }

    private static void initializeLogger() {
        // check for Logconfig.properties
        String cfg_path = new String(EnvmetadataPath.getEnvmetadataPath() + "envmetadata" + File.separator + "config"
                + File.separator + "Logconfig.properties");
        // This can throw an unexpected exception; swallow it and continue on
        // to try to
        // fix/recreate the logging configuration file.
        try {
            Properties properties = new Properties();
            FileInputStream fis = null;
            FileOutputStream fos = null;
            try {
                fis = new FileInputStream(cfg_path);
                properties.load(fis);
            } catch (IOException e) {
            }
            // An absent file or key leaves this null, so the equals below throws and the outer
            // catch ends this block before the store.
            String original = properties.getProperty("log4j.appender.R.File");
            String replacement = EnvmetadataPath.getEnvmetadataPath() + "envmetadata" + File.separator + "logs"
                    + File.separator + "emf.log";
            if (!original.equals(replacement)) {
                properties.setProperty("log4j.appender.R.File", replacement);
            }
            try {
                fos = new FileOutputStream(cfg_path);
                properties.store(fos, null);
            } catch (IOException e) {
            }
            fis.close();
            fos.close();
        } catch (Exception e) {
            // We swallow all exceptions.
        }
        File f;
        f = new File(cfg_path);

        // Checked after the rewrite above, so a file that existed but was empty also reaches the
        // defaults here.
        if (!f.exists() || f.length() == 0) // if the config file is missing, or
                                            // empty
        {
            // Create the subdirectories (envmetadata/config) that do
            // not exist
            f.getParentFile().mkdirs();
            // Create the default directory for logs envmetadata/logs
            // if it
            // does not exist
            String logs_dir = EnvmetadataPath.getEnvmetadataPath() + "envmetadata" + File.separator + "logs";
            File logs_directory = new File(logs_dir);
            logs_directory.mkdirs();
            LogLog.warn("unable to find config file for logging, or the file is empty. Using default settings");
            Properties properties = new Properties();
            properties.put("log4j.rootLogger", "info, stdout, R");

            properties.put("log4j.appender.stdout", "org.apache.log4j.ConsoleAppender");
            properties.put("log4j.appender.stdout.layout", "org.apache.log4j.PatternLayout");
            properties.put("log4j.appender.stdout.layout.ConversionPattern", "%p %t %c - %m%n");

            properties.put("log4j.appender.R", "org.apache.log4j.RollingFileAppender");
            // Written as a relative path here; the recursive call below rewrites it to the
            // absolute logs path before configuring.
            properties.put("log4j.appender.R.File", "envmetadata" + File.separator + "logs" + File.separator
                    + "emf.log");
            properties.put("log4j.appender.R.MaxFileSize", "1024KB");
            properties.put("log4j.appender.R.MaxBackupIndex", "1");

            properties.put("log4j.appender.R.layout", "org.apache.log4j.PatternLayout");
            properties.put("log4j.appender.R.layout.ConversionPattern", "%d %t %c - %m%n");

            try {
                FileOutputStream fos = new FileOutputStream(cfg_path);
                properties.store(fos, null);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                // When the defaults cannot be saved, log4j is configured from memory with the
                // absolute path and the recursion is skipped, since the file would still be
                // missing and each pass would land here again.
                properties.put("log4j.appender.R.File", logs_dir + File.separator + "emf.log");
                PropertyConfigurator.configure(properties);
                return;
            }
            // On this second pass the file exists and is non-empty, so the rewrite step sets
            // R.File to the absolute path and saves it, and the else branch configures from the
            // file.
            initializeLogger();
        } else {
            PropertyConfigurator.configure(cfg_path);
        }
    }

    private EMFLogger(final String inName) {
        _logger = Logger.getLogger(inName);
    }

    // fully qualified class name passed to log4j for caller location
    static String FQCN = EMFLogger.class.getName() + ".";
}
