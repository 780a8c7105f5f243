/*
 * Writes specs of two types into a package file, closes the writer, reopens the same path for
 * reading and checks counts and key lookups; a second test opens a file that does not exist. The
 * writing side only inserts: update and deleteAll each fail, with different exception types.
 */
package com.drarirex.pt.e1.metadata.dataAccess;

import static org.junit.Assert.*;

import com.drarirex.pt.e1.base.metadata.bsfn.IBSFN;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecManager;
import com.drarirex.pt.e1.base.metadata.dataAccess.SpecAccessWrite;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.bsfn.BSFNCbImpl;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDCLMNImpl;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDCLMNPrimarySpecKeyImpl;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SpecFileRepositoryTest {

    /**
     * Gives each test a new directory that is removed afterwards, so no package outlives its test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesSpecsIntoAPackageAndReadsThemBack() throws Exception {
        String path = new File(folder.getRoot(), "package.zip").getPath();
        // This constructor opens the path for writing; reading uses the AccessMode constructor
        // further down.
        SpecFileRepositoryImpl out = new SpecFileRepositoryImpl(path, "JDE");
        SpecAccessWrite bsfns = (SpecAccessWrite) out.getSpecAccess(JdeSpecType.BUSFUNC);
        BSFNCbImpl bsfn = new BSFNCbImpl();
        bsfn.setFunctionName(new FunctionName("F0101Add"));
        bsfn.setModuleName(new NID("B0100"));
        bsfns.insert(bsfn);
        SpecAccessWrite columns = (SpecAccessWrite) out.getSpecAccess(JdeSpecType.DDCLMN);
        columns.insert(new DDCLMNImpl("F0101", "AN8", "ABAN8", 1));
        columns.insert(new DDCLMNImpl("F0101", "ALPH", "ABALPH", 2));
        columns.insert(new DDCLMNImpl("F0116", "AN8", "ALAN8", 1));
        // count without a key spans all three rows across both tables.
        assertEquals(3, columns.count());
        try {
            // update throws UnsupportedOperationException and deleteAll throws
            // IllegalStateException, so each catch names its own type.
            columns.update(new DDCLMNImpl("F0101", "AN8", "X", 1));
            fail();
        } catch (UnsupportedOperationException expected) {
            // packages are written once
        }
        try {
            columns.deleteAll();
            fail();
        } catch (IllegalStateException expected) {
            // packages are written once
        }
        // Reading below depends on this close having finished the file.
        out.close();

        SpecFileRepositoryImpl in = new SpecFileRepositoryImpl(path, JDESpecManager.AccessMode.READ);
        JDESpecAccess readBsfns = (JDESpecAccess) in.getSpecAccess(JdeSpecType.BUSFUNC);
        assertEquals(1, readBsfns.count());
        IBSFN back = (IBSFN) readBsfns.select().fetchNext().getMetaDataObject();
        assertEquals("F0101Add", back.getFunctionName().toString());

        JDESpecAccess readColumns = (JDESpecAccess) in.getSpecAccess(JdeSpecType.DDCLMN);
        DDCLMNPrimarySpecKeyImpl key = new DDCLMNPrimarySpecKeyImpl();
        key.setTableName(new NID("F0101"));
        // The key with only the table set matches the two F0101 rows, not the F0116 row.
        assertEquals(2, readColumns.count(key));
        key.setDataDictionaryAlias(new NID("ALPH"));
        assertEquals("ABALPH", ((DDCLMNImpl) readColumns.selectSingle(key).getMetaDataObject()).getColumnName());
        // With F9999 and ALPH nothing matches, and selectSingle returns null rather than throwing.
        key.setTableName(new NID("F9999"));
        assertNull(readColumns.selectSingle(key));
        in.close();
    }

    @Test
    public void aMissingPackageCannotBeOpened() {
        try {
            new SpecFileRepositoryImpl(new File(folder.getRoot(), "none.zip").getPath(), JDESpecManager.AccessMode.READ);
            fail();
        } catch (JDESpecException expected) {
            // The underlying failure is kept as the cause.
            assertNotNull(expected.getCause());
        }
    }
}
