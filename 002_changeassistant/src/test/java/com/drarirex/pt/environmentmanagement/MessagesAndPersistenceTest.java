package com.drarirex.pt.environmentmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.drarirex.pt.environmentmanagement.exceptions.ProcessExecutionException;
import com.drarirex.pt.environmentmanagement.hub.StateInformationSupport;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.MBeanAttributeInfo;
import com.drarirex.pt.environmentmanagement.utils.PSRegAccess;
import com.drarirex.pt.environmentmanagement.utils.xml.EMFXMLEncoder;

import java.beans.XMLDecoder;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;

public class MessagesAndPersistenceTest
{
    @Test
    public void windowsPathKeepsItsBackslashesInMessage()
    {
        ProcessExecutionException e = new ProcessExecutionException("C:\\ps\\bin\\psae", 432, 923, null);
        assertEquals("An input/output error occurred running psae C:\\ps\\bin\\psae.", e.getExceptionSpecificState());
    }

    @Test
    public void hubPersistenceWritesAliasesThroughTheirGetters() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        EMFXMLEncoder encoder = new EMFXMLEncoder(new BufferedOutputStream(bytes));
        encoder.writeObject(new Attribute("HostName", "alpha"));
        encoder.writeObject(new MBeanAttributeInfo("HostName", "java.lang.String", "host", true, false, false));
        encoder.close();
        XMLDecoder decoder = new XMLDecoder(new ByteArrayInputStream(bytes.toByteArray()));
        Attribute back = (Attribute) decoder.readObject();
        assertEquals("HostName", back.getName());
        assertEquals("alpha", back.getValue());
        assertEquals(Boolean.FALSE, ((MBeanAttributeInfo) decoder.readObject()).getIsWritable());
    }

    @Test
    public void hubStateKeepsTheMomentOfItsDates() throws Exception
    {
        Calendar touched = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
        touched.setTimeInMillis(1234567890123L);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        EMFXMLEncoder encoder = new EMFXMLEncoder(new BufferedOutputStream(bytes));
        List<Exception> errors = new ArrayList<>();
        encoder.setExceptionListener(errors::add);
        encoder.writeObject(new StateInformationSupport("com.drarirex.emf.peer:id=3", 1, touched, 10000));
        encoder.close();
        StateInformationSupport back = (StateInformationSupport) new XMLDecoder(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(1234567890123L, back.getLastTouchTime().getTimeInMillis());
        assertEquals("[]", errors.toString());
    }

    @Test
    public void registryReadsOdbcServerOrFailsWithoutHelper() throws Exception
    {
        File dir = Files.createTempDirectory("psreg").toFile();
        System.setProperty("psjreg.store", new File(dir, "registry.properties").getPath());
        File dll = new File(dir, "bin/client/winx86");
        dll.mkdirs();
        new PSRegAccess(dll.getPath()).WriteStringSetting("HKEY_LOCAL_MACHINE", "SOFTWARE\\ODBC\\ODBC.INI\\HR", "Server", "dbhost");
        assertEquals("dbhost", PSRegAccess.getDBServerNameFromRegistry(dir.getPath(), "HR", null));
        try {
            new PSRegAccess(new File(dir, "missing").getPath());
            fail("no helper there");
        } catch (ProcessExecutionException expected) {
        }
    }
}
