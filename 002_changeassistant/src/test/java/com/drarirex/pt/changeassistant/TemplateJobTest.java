package com.drarirex.pt.changeassistant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.drarirex.pt.changeassistant.apply.PackageApplicator;
import com.drarirex.pt.changeassistant.client.misc.Platforms;
import com.drarirex.pt.changeassistant.step.steps.ManualStop;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** Templates, jobs and environments as the main window keeps them in the embedded XML:DB store. */
public class TemplateJobTest
{
    @BeforeClass
    public static void store() throws Exception
    {
        ApplyJobTest.store();
        PackageApplicator.clearJobSet();
    }

    @Test
    public void templateIsSavedOpenedAndDeletedWithItsJobs() throws Exception
    {
        Template template = new Template("UPGRADE");
        template.createChapter("Prepare").createTask("Backup").addStep(new ManualStop("Stop", "Stop the servers"));
        template.save("UPGRADE");
        assertArrayEquals(new String[] {"UPGRADE"}, Utils.getDocumentList(Utils.MODE_TEMPLATES));

        Template opened = Template.fromXML(XMLDBAccess.retrieveDocument(XMLDBAccess.templatescollection, "UPGRADE"));
        Chapter chapter = (Chapter) opened.getChapters().get(0);
        Task task = (Task) chapter.getTasks().get(0);
        assertEquals("Backup", task.getName());
        assertEquals("Stop the servers", ((com.drarirex.pt.changeassistant.step.Step) task.getSteps().get(0)).getDescription());

        DatabaseConfiguration env = new DatabaseConfiguration("HRDMO");
        env.encrypt_setTargetAccessPassword("s3cret");
        XMLDBAccess.saveDocument(XMLDBAccess.environmentscollection, env.toXML(), "HRDMO");
        Job job = new Job("JOB1", "UPGRADE", "HRDMO", "Update");
        job.save("JOB1");
        Job reopened = Job.fromXML(XMLDBAccess.retrieveDocument(XMLDBAccess.jobscollection, "JOB1"));
        assertEquals("s3cret", reopened.getEnvironment().decrypt_getTargetAccessPassword());
        assertNotNull(reopened.findStepStatus((com.drarirex.pt.changeassistant.step.Step)
            ((Task) ((Chapter) reopened.getChapters().get(0)).getTasks().get(0)).getSteps().get(0)));

        XMLDBAccess.deleteDocument(XMLDBAccess.templatescollection, "UPGRADE");
        assertEquals(0, Utils.getDocumentList(Utils.MODE_TEMPLATES).length);
        assertEquals(0, Utils.getDocumentList(Utils.MODE_JOBS).length);
        assertNull(XMLDBAccess.retrieveDocument(XMLDBAccess.jobscollection, "JOB1"));
    }

    @Test
    public void passwordsAreKeptEncrypted()
    {
        String stored = Crypto.encrypt("pw");
        assertFalse(stored.contains("pw"));
        assertEquals("pw", Crypto.decrypt(stored));
    }

    @Test
    public void platformListIsQueriedFromTheStore() throws Exception
    {
        List platforms = XMLDBAccess.getPlatforms();
        assertEquals(6, platforms.size());
        assertEquals("2", Utils.convertPlatformStringToInt("ORACLE", 3));
        assertEquals("Sybase", ((Platforms) platforms.get(4)).getPlatformDescr());
    }
}
