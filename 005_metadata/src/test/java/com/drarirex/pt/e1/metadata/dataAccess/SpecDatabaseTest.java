/*
 * Runs spec lookups, reads and writes against a local PostgreSQL database. createTables runs the
 * table script, removes and re-inserts the fixture rows that the tests assert on, and only then
 * opens one SpecDBRepositoryImpl, which all tests share and which close closes once at the end.
 * Some tests reach the database through XML-backed objects that ask for librarian and dictionary
 * data, others through SpecAccessImpl on that repository. The last test also switches submit rules
 * through system properties and clears them in a finally block.
 */
package com.drarirex.pt.e1.metadata.dataAccess;

import static org.junit.Assert.*;

import com.drarirex.pt.e1.base.metadata.bsfn.IBSFN;
import com.drarirex.pt.e1.base.metadata.bsfn.IBSFNOLInfo;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumnDDInfo;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecResultSet;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ToCastorFactory;
import com.drarirex.pt.e1.metadata.castorAccess.bsfn.BSFNCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.bsvw.BSVWColumnCbImpl;
import com.drarirex.pt.e1.metadata.dataAccess.bsfn.BSFNPrimarySpecKeyImpl;
import com.drarirex.pt.e1.metadata.dataAccess.bsfn.BSFNSpecKey2Impl;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDCLMNDatabaseService;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDCLMNImpl;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDCLMNPrimarySpecKeyImpl;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDTABLImpl;
import com.jdedwards.base.util.UserLoginInfo;

import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Needs the local PostgreSQL database that .ci/db starts. */
public class SpecDatabaseTest {

    /**
     * The login used both to open the repository and for each per-object lookup.
     */
    private static final UserLoginInfo USER = new UserLoginInfo("JDE", "JDE", "DV920", "*ALL");
    private static SpecDBRepositoryImpl repository;

    @BeforeClass
    public static void createTables() throws Exception {
        try (InputStream in = SpecDatabaseTest.class.getResourceAsStream("/com/jdedwards/database/spec-tables.sql");
            Connection c = DriverManager.getConnection("jdbc:postgresql://localhost:55432/whole", "whole", "whole");
            Statement st = c.createStatement()) {
            // The delimiter \A matches only at the start of input, so next returns the whole
            // script as one token and it runs in a single execute call.
            st.execute(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
            // Fixture keys are deleted before they are inserted, so a rerun against the same
            // database starts from the same rows instead of failing on duplicates; ddclmn is
            // emptied for F0101 because the CRUD test leaves a row behind and its counts must
            // start from zero.
            st.execute("DELETE FROM f9860 WHERE obnm IN ('B0100', 'F0101')");
            st.execute("DELETE FROM f9862 WHERE fctn IN ('F0101Add', 'F0101Upd')");
            st.execute("DELETE FROM f9210 WHERE dtai = 'AN8'");
            st.execute("DELETE FROM ddclmn WHERE obnm = 'F0101'");
            // B0100 holds the system code 01 that the lookup test asserts, and F0101 carries the
            // description and the AB prefix that the table-definition test reads; the values
            // follow the column order of the script's f9860.
            st.execute("INSERT INTO f9860 VALUES ('B0100', 'Address book functions', '01', 'BSFN', NULL, NULL),"
                + " ('F0101', 'Address Book Master', '01', NULL, 'MST', 'AB')");
            // Two function rows with different descriptions, so a lookup that returned the wrong
            // function's row would be caught.
            st.execute("INSERT INTO f9862 VALUES ('F0101Add', 'Add an address', 'ADD', 'MASTER'),"
                + " ('F0101Upd', 'Update an address', 'UPD', 'MASTER')");
            // Supplies the 8 and 2 that the dictionary lookup asserts for AN8.
            st.execute("INSERT INTO f9210 VALUES ('AN8', 9, 8, 0, 2)");
        }
        // Opened only after the fixture rows are in place and the setup connection has been
        // closed.
        repository = new SpecDBRepositoryImpl(USER);
    }

    @AfterClass
    public static void close() {
        repository.close();
    }

    @Test
    public void objectLibrarianAndDictionaryLookups() {
        BSFNCbImpl bsfn = new BSFNCbImpl();
        bsfn.setModuleName(new NID("B0100"));
        bsfn.setFunctionName(new FunctionName("F0101Add"));
        // The module and function names pick the rows: 01 is in the B0100 row, while the
        // description and ADD are in the F0101Add row.
        IBSFNOLInfo ol = bsfn.getOLInfo(USER, "DV920");
        assertEquals("01", ol.getSystemCode());
        assertEquals("Add an address", ol.getFunctionBriefDesc());
        assertEquals("ADD", ol.getCategoryObject());

        BSVWColumnCbImpl column = new BSVWColumnCbImpl();
        column.setSzDict(new NID("AN8"));
        IBSVWColumnDDInfo dd = column.getDDInfo(USER);
        assertEquals(8, dd.getIdLength());
        assertEquals(2, dd.getDispDecimals());
        // An alias with no dictionary row gives null rather than an exception.
        column.setSzDict(new NID("NOSUCH"));
        assertNull(column.getDDInfo(USER));
    }

    @Test
    public void eachFunctionOfAModuleGetsItsOwnLibrarianInfo() {
        // Both functions share module B0100, so each lookup must still return its own function's
        // description.
        for (String[] fn : new String[][] {{"F0101Add", "Add an address"}, {"F0101Upd", "Update an address"}}) {
            BSFNCbImpl bsfn = new BSFNCbImpl();
            bsfn.setModuleName(new NID("B0100"));
            bsfn.setFunctionName(new FunctionName(fn[0]));
            assertEquals(fn[1], bsfn.getOLInfo(USER, "DV920").getFunctionBriefDesc());
        }
    }

    @Test
    public void specAccessInsertsSelectsUpdatesAndDeletesRows() throws Exception {
        SpecAccessImpl access = new SpecAccessImpl(repository, JdeSpecType.DDCLMN);
        // These are two columns of F0101; the key below, with only the table name set, matches
        // both, which gives the count of 2.
        access.insert(new DDCLMNImpl("F0101", "AN8", "ABAN8", 1));
        access.insert(new DDCLMNImpl("F0101", "ALPH", "ABALPH", 2));
        DDCLMNPrimarySpecKeyImpl key = new DDCLMNPrimarySpecKeyImpl();
        key.setTableName(new NID("F0101"));
        assertEquals(2, access.count(key, 1));
        // Adding the alias narrows the key to the ALPH row alone.
        key.setDataDictionaryAlias(new NID("ALPH"));
        DDCLMNImpl alph = (DDCLMNImpl) access.selectSingle(key).getMetaDataObject();
        assertEquals("ABALPH", alph.getColumnName());

        alph.setColumnName("ABALPH2");
        // The row to change is found from the object itself; reading with the same key must then
        // show the new name and exactly one row.
        access.update(alph);
        JDESpecResultSet rows = access.select(key);
        JDESpecData row = rows.fetchNext();
        assertEquals("ABALPH2", ((DDCLMNImpl) row.getMetaDataObject()).getColumnName());
        assertFalse(rows.hasNext());
        rows.close();

        // Deletes only the ALPH row, so a key with just the table name then finds the AN8 row
        // alone.
        access.delete(key);
        key = new DDCLMNPrimarySpecKeyImpl();
        key.setTableName(new NID("F0101"));
        assertEquals(1, access.count(key, 1));
        try {
            // AN8 is still stored, so inserting it again must fail with a JDESpecException that
            // carries an error code.
            access.insert(new DDCLMNImpl("F0101", "AN8", "ABAN8", 1));
            fail("duplicate key");
        } catch (JDESpecException expected) {
            assertNotNull(expected.getErrorCode());
        }
    }

    @Test
    public void partlyFilledKeysCompareAndHash() {
        // Keys that hold the same value in different fields must differ, and equal keys must hash
        // alike, so the set keeps only one of the two alias keys.
        DDCLMNPrimarySpecKeyImpl byAlias = new DDCLMNPrimarySpecKeyImpl();
        byAlias.setDataDictionaryAlias(new NID("AN8"));
        DDCLMNPrimarySpecKeyImpl sameAlias = new DDCLMNPrimarySpecKeyImpl();
        sameAlias.setDataDictionaryAlias(new NID("AN8"));
        DDCLMNPrimarySpecKeyImpl byTable = new DDCLMNPrimarySpecKeyImpl();
        byTable.setTableName(new NID("AN8"));
        assertFalse(byAlias.equals(byTable));
        assertEquals(byAlias, sameAlias);
        assertEquals(1, new HashSet<Object>(Arrays.asList(byAlias, sameAlias)).size());
    }

    @Test
    public void rowWithANonNumericNumberIsRefused() {
        try {
            // PSEQ holds x where a number is expected, so unmarshalling must fail with
            // MARSHAL_EXCEPTION.
            new DDCLMNDatabaseService().unmarshalFromJdbXML(
                new StringReader("<DDCLMN><OBNM>F0101</OBNM><OBND>AN8</OBND><PSEQ>x</PSEQ></DDCLMN>"));
            fail();
        } catch (SerializationException expected) {
            assertEquals(SerializationException.ErrorCode.MARSHAL_EXCEPTION, expected.getErrorCode());
        }
    }

    @Test
    public void xmlSpecRowsAreStoredDeflatedAndReadBack() throws Exception {
        SpecAccessImpl access = new SpecAccessImpl(repository, JdeSpecType.BUSFUNC);
        // Clears every BUSFUNC row first, so the final check that select finds nothing depends
        // only on this test.
        access.deleteAll();
        IBSFN bsfn = (IBSFN) new ToCastorFactory().createMetaDataObj(new StringReader("<BSFN"
            + " xmlns='http://drarirex.com/e1/metadata/v1.0' szFcnName='F0101Add' szSourceFileName='B0100001'"
            + " szAuthor='B0100' szFcnBriefDesc='Add address' systemCode='01' szDsTmplName='D0100' catObject='AB'"
            + " catEvent='ADD' cSibflocn='1' wOrdinal='3'/>"), JdeSpecType.BUSFUNC);
        access.insert(bsfn);
        BSFNPrimarySpecKeyImpl key = new BSFNPrimarySpecKeyImpl();
        key.setFunctionName(new FunctionName("F0101Add"));
        JDESpecData data = access.selectSingle(key);
        assertEquals(new NID("D0100"), ((IBSFN) data.getMetaDataObject()).getDsTemplateName());
        // The row's text is the assertion message, so a failure shows what was stored.
        assertTrue(data.toString(), data.toString().contains("Add address"));

        bsfn.setFcnBriefDesc(new IBSFN.FcnBriefDesc("Add or change"));
        access.update(bsfn);
        // A second key type, by object name, must find the updated row and only that row.
        BSFNSpecKey2Impl byObject = new BSFNSpecKey2Impl();
        byObject.setObjectName(new NID("B0100"));
        JDESpecResultSet rows = access.select(byObject);
        assertEquals("Add or change", ((IBSFN) rows.fetchNext().getMetaDataObject()).getFcnBriefDesc().toString());
        assertFalse(rows.hasNext());
        rows.close();
        access.delete(key);
        // select with no key returns every row, so none may remain after the delete.
        assertFalse(access.select().hasNext());
    }

    @Test
    public void tableDefinitionReadsItsLibrarianRecordAndSubmitRule() {
        // The name is passed with a trailing blank and must still match the F0101 row.
        DDTABLImpl table = new DDTABLImpl("F0101 ", repository);
        assertEquals("Address Book Master", table.getOLInfo().getTableDescription());
        assertEquals("AB", table.getOLInfo().getColumnPrefix());
        // A table the object librarian does not know is logged and has no librarian record.
        assertNull(new DDTABLImpl("F0000", repository).getOLInfo());

        SpecUtilityImpl utility = new SpecUtilityImpl();
        // With neither property set, PKG1 may be submitted.
        assertTrue(utility.canSubmitSpecs("PKG1", "DV920"));
        // With the setting at 0 and PKG1 and PKG2 listed for DV920, a listed package is refused
        // and an unlisted one is allowed; the finally block clears both properties so a failed
        // assertion leaves no setting behind.
        System.setProperty("METADATA.AllowInstallSpecJobInSO", "0");
        System.setProperty("packagebuild.sharedspecs.DV920", "PKG1,PKG2");
        try {
            assertFalse(utility.canSubmitSpecs("PKG1", "DV920"));
            assertTrue(utility.canSubmitSpecs("PKG3", "DV920"));
        } finally {
            System.clearProperty("METADATA.AllowInstallSpecJobInSO");
            System.clearProperty("packagebuild.sharedspecs.DV920");
        }
    }
}
