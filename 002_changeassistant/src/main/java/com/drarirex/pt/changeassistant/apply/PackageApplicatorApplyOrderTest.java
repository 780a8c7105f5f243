package com.drarirex.pt.changeassistant.apply;

import com.drarirex.pt.changeassistant.packager.Product;
import com.drarirex.pt.changeassistant.packager.Resolution;
import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;
import com.drarirex.pt.changeassistant.wizard.PSEnvironmentInfo;
import com.drarirex.pt.environmentmanagement.mbeans.UpdateInfo;

import java.text.DateFormat;
import java.util.Date;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Checks PackageApplicator.orderPackages. Prerequisites must come before their dependants and
 * postrequisites after them, unrelated packages keep their input order, and unmet or cyclic
 * relationships throw UnsatisfiableUpdateRelationshipsException.
 */
public class PackageApplicatorApplyOrderTest extends TestCase {

    private PSUpdatePackage m_updateA;
    private PSUpdatePackage m_updateB;
    private PSUpdatePackage m_updateC;

    /**
     * Tests if an apply has no dependencies either in the environment
     * or in the apply set, then only the package is returned
     * @throws UnsatisfiableUpdateRelationshipsException
     */
    public void testAWithNoDependencies() throws UnsatisfiableUpdateRelationshipsException {
        PSEnvironmentInfo environment = new PSEnvironmentInfo(new MockEnvironment(new UpdateInfo[0]));
        // Passes if no exception is thrown; the result is not checked.
        PackageApplicator.orderPackages(environment, new PSUpdatePackage[] { m_updateA });
    }

    /**
     * Two packages, A and B, with no relationships, actual order A, B is not changed
     * Actual order B, A is not changed either
     * @throws UnsatisfiableUpdateRelationshipsException
     */
    public void testAandBWithNoDependencies() throws UnsatisfiableUpdateRelationshipsException {
        PSEnvironmentInfo environment = new PSEnvironmentInfo(new MockEnvironment(new UpdateInfo[0]));
        PSUpdatePackage[] orderedPackages = PackageApplicator.orderPackages(environment, new PSUpdatePackage[] {
                m_updateA, m_updateB });
        // This calls the private overload below, which compares element by element.
        assertEquals(new PSUpdatePackage[] { m_updateA, m_updateB }, orderedPackages);
        orderedPackages = PackageApplicator.orderPackages(environment, new PSUpdatePackage[] { m_updateB, m_updateA });
        assertEquals(new PSUpdatePackage[] { m_updateB, m_updateA }, orderedPackages);
    }

    /**
     * Package A is in the apply set and depends on A' (with Aprime
     * listed as a prerequisite), which is not in the apply set. Prerequisite is satisfied in the environment.
     * So, one only has to apply package A to the environment.
     * @throws UnsatisfiableUpdateRelationshipsException
     */
    public void testAWithOneAlreadyApplied () throws UnsatisfiableUpdateRelationshipsException {
        // The environment lists Aprime as already applied, so the prerequisite is met without it
        // being in the apply set.
        UpdateInfo updateAPrime = new UpdateInfo("Aprime","QEDMO","U");
        PSEnvironmentInfo environment = new PSEnvironmentInfo(new MockEnvironment(new UpdateInfo [] {updateAPrime}));
        // Only the ID is set, with no back link, because Aprime is not a package in the set.
        m_updateA.resolution.setPreRequisites(new String[] {"Aprime"});
        PackageApplicator.orderPackages(environment, new PSUpdatePackage[]{m_updateA});
    }

    /**
     * Package A is in the apply set and depends on A' (with Aprime
     * listed as a prerequisite), which is not in the apply set. Prerequisite is not satisfied in the environment.
     * So, Tests the failure condition
     */
    public void testAWithOneUnsatisfiablePreApplied () {
        PSEnvironmentInfo environment = new PSEnvironmentInfo(new MockEnvironment(new UpdateInfo[0]));
        // Aprime is neither in the environment nor in the apply set, so ordering must fail.
        m_updateA.resolution.setPreRequisites(new String[] {"Aprime"});
        try {
            PackageApplicator.orderPackages(environment, new PSUpdatePackage[] {m_updateA});
            fail("ordering did not detect unsatisfied prerequisite");
        } catch (UnsatisfiableUpdateRelationshipsException e) {
        }
    }

    /**
     * A is made a prerequisite of B but A is not already applied. Order of A and B is properly handled
     * @throws UnsatisfiableUpdateRelationshipsException
     */
    public void testAWithToBeApplied () throws UnsatisfiableUpdateRelationshipsException {
        PSEnvironmentInfo environment = new PSEnvironmentInfo(new MockEnvironment(new UpdateInfo[0]));
        setPreRequisites(m_updateB, new PSUpdatePackage[] {m_updateA});

        // B comes first in the input, so passing means the order was changed to put A before B.
        PSUpdatePackage[] orderedPackages = PackageApplicator.orderPackages(environment, new PSUpdatePackage[] {m_updateB,m_updateA});
        assertEquals(new PSUpdatePackage[] {m_updateA,m_updateB}, orderedPackages);
    }

    /**
     * Asserting a post-requisite
     * @throws UnsatisfiableUpdateRelationshipsException
     */
    public void testAWithToBeAppliedPostRequisite () throws UnsatisfiableUpdateRelationshipsException {
        PSEnvironmentInfo environment = new PSEnvironmentInfo(new MockEnvironment(new UpdateInfo[0]));
        // B is a postrequisite of A, so B must follow A even though it is given first.
        setPostRequisites(m_updateA, new PSUpdatePackage[] {m_updateB});

        PSUpdatePackage[] orderedPackages = PackageApplicator.orderPackages(environment, new PSUpdatePackage[] {m_updateB,m_updateA});
        assertEquals(new PSUpdatePackage[] {m_updateA,m_updateB}, orderedPackages);
    }


    /**
     * ordering C,B,A but A-->B and B-->C (prerequisite and post-requisite) shuffles accordingly
     * @throws UnsatisfiableUpdateRelationshipsException
     */

    public void testBWithToBeAppliedAPrePrequisiteCPostRequisite () throws UnsatisfiableUpdateRelationshipsException {
        PSEnvironmentInfo environment = new PSEnvironmentInfo(new MockEnvironment(new UpdateInfo[0]));
        setPreRequisites(m_updateB, new PSUpdatePackage[] {m_updateA});
        setPostRequisites(m_updateB, new PSUpdatePackage[] {m_updateC});

        // Input is fully reversed, and the only valid result is A, B, C.
        PSUpdatePackage[] orderedPackages = PackageApplicator.orderPackages(environment, new PSUpdatePackage[] {m_updateC,m_updateB,m_updateA});
        assertEquals(new PSUpdatePackage[] {m_updateA,m_updateB,m_updateC}, orderedPackages);
    }


    /**
     *  A, B and C are in the apply set and B depends on A, C depends on B and A depends on C.
     *  Tests the cyclic dependency by trying to apply packages.
     */
    public void testAtoBtoCtoAPrerequisites () {
        PSEnvironmentInfo environment = new PSEnvironmentInfo(new MockEnvironment(new UpdateInfo[0]));
        setPreRequisites(m_updateB, new PSUpdatePackage[] {m_updateA});
        setPreRequisites(m_updateC, new PSUpdatePackage[] {m_updateB});
        // This closes the cycle A -> B -> C -> A, so no order satisfies all three.
        setPreRequisites(m_updateA, new PSUpdatePackage[] {m_updateC});

        try {
            PackageApplicator.orderPackages(environment, new PSUpdatePackage[] {m_updateC, m_updateB, m_updateA});
            fail("ordering did not detect cyclic dependency");
        } catch (UnsatisfiableUpdateRelationshipsException e) {
        }
    }

    /**
     * Records the relationship both ways: the ID list on the dependent resolution and a back link
     * on each prerequisite. Both are set so that whichever one orderPackages reads is consistent.
     */
    private void setPreRequisites (PSUpdatePackage update, PSUpdatePackage[] prereqs) {
        String[] prereqIDs = new String [prereqs.length];
        for (int i = 0; i < prereqs.length; i++) {
             PSUpdatePackage prereq = prereqs[i];
             prereqIDs[i] = prereq.id;
             prereq.addPrereqFor(update.resolution);
        }
        update.resolution.setPreRequisites(prereqIDs);
    }

    private void setPostRequisites (PSUpdatePackage update, PSUpdatePackage[] postreqs) {
        String[] postreqIDs = new String [postreqs.length];
        for (int i = 0; i < postreqs.length; i++) {
             PSUpdatePackage prereq = postreqs[i];
             postreqIDs[i] = prereq.id;
             prereq.addPostreqFor(update.resolution);
        }
        update.resolution.setPostRequisites(postreqIDs);
    }

    /**
     * The TestCase assertEquals on two arrays compares them as objects, not by contents, so this
     * overload checks length and then each position.
     */
    private void assertEquals (PSUpdatePackage[] expected, PSUpdatePackage[] actual) {
        Assert.assertTrue("length of expected updates does not equal actual length ", expected.length == actual.length);
        for (int i = 0; i < expected.length; i++)
            Assert.assertEquals("expected update not found in correct order", expected[i], actual[i]);
    }

    /**
     * Runs before every test. Tests change the resolutions' relationships, so fresh packages keep
     * one test from affecting the next.
     */
    protected void setUp() throws Exception {
         m_updateA = createUpdate("A");
         m_updateB = createUpdate("B");
         m_updateC = createUpdate("C");
    }

    private PSUpdatePackage createUpdate(String updateID) {
        PSUpdatePackage update = new PSUpdatePackage();

        Resolution resolution = new Resolution();
        resolution.setDescription("A test resolution description Update " + updateID);
        resolution.setLanguageCodes(new String[] {"ENG", "GER"});
        // The date is the current time in the default locale's format, so it differs from run to
        // run.
        resolution.setPostDateTime(DateFormat.getInstance().format(new Date()));
        resolution.setPostRequisites(new String[0]);
        resolution.setPreRequisites(new String[0]);
        resolution.setReason("A test resolution reason for Update " + updateID);
        resolution.setUpdateID(updateID);

        Product product = new Product();
        product.setApplicationRelease("8.9");
        product.setProduct("Sales Automation");
        product.setProductLine("CRM");
        resolution.setProductInfo(new Product[] {product});

        update.resolution = resolution;
        // The package id must equal the resolution's update ID, because the helpers above list
        // prerequisites by id.
        update.id = resolution.getUpdateID();
        update.descr = resolution.getDescription();
        update.longDescr = resolution.getReason();

        return update;
    }



}
