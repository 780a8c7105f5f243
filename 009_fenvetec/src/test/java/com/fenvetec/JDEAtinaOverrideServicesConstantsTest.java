/*
 * Checks how service properties are looked up: a value in service-constants.properties in the
 * working directory takes precedence, a blank value there falls back to the default argument, and
 * otherwise the built-in value applies. A name defined nowhere throws ServicePropertyException
 * even when a default is given.
 */
package com.fenvetec;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import oracle.e1.bssvfoundation.exception.ServicePropertyException;

import org.junit.Test;

/** The property file in the working directory overrides the foundation's service properties. */
public class JDEAtinaOverrideServicesConstantsTest {

    @Test
    public void propertyFileOverridesAndBlankFallsBackToDefault() throws Exception {
        File file = new File(System.getProperty("user.dir"), "service-constants.properties");
        // The property file is written in ISO-8859-1, the encoding Properties.load uses for
        // streams, and it includes one key whose value is blank.
        Files.write(file.toPath(), "DEMO=from file\nJFZPS410_MERGEPDF_MAXSIZE=\n".getBytes("ISO-8859-1"));
        try {
            assertEquals("from file", JDEAtinaOverrideServicesConstants.getSvcPropertyValue(null, "DEMO"));
            // With no default argument, the blank value in the file comes back as "".
            assertEquals("", JDEAtinaOverrideServicesConstants.getSvcPropertyValue(null, "JFZPS410_MERGEPDF_MAXSIZE"));
            assertEquals("7", JDEAtinaOverrideServicesConstants.getSvcPropertyValue(null, "JFZPS410_MERGEPDF_MAXSIZE", "7"));
            // A key that is not in the file resolves to its built-in value "5".
            assertEquals("5", JDEAtinaOverrideServicesConstants.getSvcPropertyValue(null, "JFZPS300_MOTYPE_FILE"));
        } finally {
            file.delete();
        }
        // Once the file is deleted, the same key falls back to its built-in value "50", so the
        // file is read on each call and not cached.
        assertEquals("50", JDEAtinaOverrideServicesConstants.getSvcPropertyValue(null, "JFZPS410_MERGEPDF_MAXSIZE"));
    }

    @Test(expected = ServicePropertyException.class)
    public void propertyDefinedNowhereIsAnError() throws Exception {
        // A default argument does not save a name that neither the file nor the built-in values
        // define.
        JDEAtinaOverrideServicesConstants.getSvcPropertyValue(null, "NO_SUCH_PROPERTY", "x");
    }
}
