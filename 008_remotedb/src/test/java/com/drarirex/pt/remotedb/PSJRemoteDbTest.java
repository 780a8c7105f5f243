/*
 * Integration tests run PSJRemoteDb against a local PostgreSQL database reached over JDBC with
 * fixed address and credentials. Setup runs once per class: it opens and closes a LOCALDB instance
 * so the runtime creates its tables, rebuilds a 2500-row source table, and adds a BADPWD
 * definition whose password fails to decrypt. Before each test the target table is emptied and
 * RMTDB is opened, and the open must succeed; after each test it is closed. The tests cover open
 * errors, table and column listing, query resolution, refusal of other statements, and copies into
 * the local table, which the sql helper then checks directly.
 */
package com.drarirex.pt.remotedb;

import static org.junit.Assert.*;

import DrariRex.PeopleCode.Name;
import DrariRex.PeopleCode.Rowset;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class PSJRemoteDbTest
{
  /**
   * The quoted name keeps its upper case in PostgreSQL. The same string is used in the DELETE and
   * count queries.
   */
  private static final String TARGET = "remotedb.\"PS_QE_RMT_EMP\"";
  /**
   * Target columns in the order of the six source columns of rmt_emp_big, so QE_COLD receives
   * salary, as the sum check shows.
   */
  private static final String[] COLS = {"QE_COLA", "QE_COLB", "QE_COLC", "QE_COLD", "QE_COLE", "QE_COLF"};
  private PSJRemoteDb rdb;

  private static Connection db() throws Exception
  {
    return DriverManager.getConnection("jdbc:postgresql://127.0.0.1:55432/whole", "whole", "whole");
  }

  /**
   * Returns the update count for statements without a result set (0 for DDL). For a query it
   * returns the first column of the first row as a long.
   */
  private static long sql(String sql) throws Exception
  {
    try (Connection c = db(); Statement st = c.createStatement())
    {
      if (!st.execute(sql))
        return st.getUpdateCount();
      ResultSet rs = st.getResultSet();
      rs.next();
      return rs.getLong(1);
    }
  }

  @BeforeClass
  public static void schema() throws Exception
  {
    new PSJRemoteDb("LOCALDB").Close(); // the runtime creates its tables on first use
    sql("DROP TABLE IF EXISTS remotedb.rmt_emp_big");
    // Row i has emplid 'E'||i and salary i*1.5, so the salaries of all 2500 rows add up to
    // 4,689,375.
    sql("CREATE TABLE remotedb.rmt_emp_big AS SELECT 'E' || i AS emplid, 'N' || i AS name, 'D' AS deptid,"
        + " i * 1.5 AS salary, DATE '2020-01-01' + i AS hire_dt, TIMESTAMP '2024-01-01' AS lastupddttm"
        + " FROM generate_series(1, 2500) i");
    // ON CONFLICT DO NOTHING lets this setup run again when the row is already present.
    sql("INSERT INTO remotedb.PSREMOTEDBDEFN VALUES ('BADPWD', '9', 'N', 'x', 'h', 1, 'RMTDSN', 'whole',"
        + " 'not encrypted', ' ', ' ') ON CONFLICT DO NOTHING");
  }

  @Before
  public void open() throws Exception
  {
    // The flag is static, so it is reset before every test whatever an earlier test left in it.
    PSJRemoteDb.g_NoTools = false;
    // Emptied first so that the row counts below start at zero.
    sql("DELETE FROM " + TARGET);
    rdb = new PSJRemoteDb("RMTDB");
    assertTrue(rdb.getErrStr(), rdb.success());
  }

  @After
  public void close()
  {
    rdb.Close();
  }

  @Test
  public void connectsAndReportsUnknownIdAndBadPassword() throws Exception
  {
    PSJRemoteDb unknown = new PSJRemoteDb("NOSUCH");
    assertFalse(unknown.success());
    assertTrue(unknown.getErrStr().contains("DataSource ID 'NOSUCH' does not exist"));
    // After a failed open, checkForException must throw.
    try
    {
      unknown.checkForException();
      fail();
    }
    catch (Exception expected)
    {
    }
    PSJRemoteDb bad = new PSJRemoteDb("BADPWD");
    assertFalse(bad.success());
    assertTrue(bad.getErrStr(), bad.getErrStr().contains("Decrypt failed"));
  }

  @Test
  public void listsTablesAndColumns() throws Exception
  {
    // Only one row, even though rmt_emp_big also exists, so the pattern is not matched as a
    // prefix.
    Rowset tables = rdb.GetListOfTables("rmt_emp");
    assertEquals(1, tables.getActiveRowCount());
    assertEquals("remotedb.rmt_emp", field(tables, 1, "PSRMT_TABLE", "TABLE_NAME"));
    assertEquals("TABLE", field(tables, 1, "PSRMT_TABLE", "TABLE_TYPE"));
    Rowset cols = rdb.GetListOfColumns("remotedb.rmt_emp", "%");
    assertEquals(6, cols.getActiveRowCount());
    // Columns come in table order, so row 4 is salary, reported with the number field type.
    assertEquals("salary", field(cols, 4, "PSRMT_COLUMN", "COLUMN_NAME"));
    assertEquals(Integer.valueOf(PSJRemoteDb.g_FieldTypeNumber), field(cols, 4, "PSRMT_COLUMN", "COLUMN_TYPE"));
    assertNull(rdb.GetListOfTables("two words"));
  }

  @Test
  public void nullPatternListsAllAndFailedQueryIsReported() throws Exception
  {
    assertTrue(rdb.GetListOfTables(null, 0).getActiveRowCount() > 1);
    assertEquals(6, rdb.GetListOfColumns("remotedb.rmt_emp", null).getActiveRowCount());
    // Both calls return null for a failing query and leave the error on the instance, which the
    // asserts below read.
    assertNull(rdb.ResolveQuery("SELECT emplid FROM no_such_table", null, null, 0));
    assertNull(rdb.ResolveQueryToRowset("SELECT emplid FROM no_such_table", null, null, "QE_RMT_EMP", 0));
    assertFalse(rdb.success());
    assertTrue(rdb.getErrStr(), rdb.getErrStr().contains("ExecuteQuery"));
  }

  private static Object field(Rowset rs, int row, String rec, String fld)
  {
    // Walks row, then record, then field by name. Rows are numbered from 1.
    return rs.GetRow(row).GetRecord(new Name("RECORD", rec)).GetField(new Name("FIELD", fld)).getValue();
  }

  @Test
  public void resolvesSelectsAndRefusesOtherStatements() throws Exception
  {
    // The value "10000" binds to :1 and selects two rows. The column aliases put the values into
    // fields QE_COLA and QE_COLD of the QE_RMT_EMP record.
    Rowset rs = rdb.ResolveQueryToRowset("SELECT emplid AS qe_cola, salary AS qe_cold FROM rmt_emp WHERE deptid = :1"
        + " ORDER BY emplid", new Object[] {"10000"}, null, "QE_RMT_EMP", 0);
    assertEquals(2, rs.getActiveRowCount());
    assertEquals("KU0002", field(rs, 2, "QE_RMT_EMP", "QE_COLA"));
    assertEquals(61000.5, ((Number) field(rs, 2, "QE_RMT_EMP", "QE_COLD")).doubleValue(), 0);
    // The last argument 2 caps the result at two rows, although the table holds three. Dates come
    // back as ISO strings.
    PSJResultSet r = rdb.ResolveQuery("SELECT emplid, hire_dt FROM rmt_emp ORDER BY emplid", null, null, 2);
    assertEquals(2, r.GetSize());
    assertEquals("KU0001", r.GetObjectData(1, 1));
    assertEquals("2019-03-01", r.GetObjectData(1, 2));
    assertNull(rdb.ResolveQuery("DELETE FROM rmt_emp", null, null, 0));
    assertFalse(rdb.success());
    assertTrue(rdb.getErrStr().contains("Only SELECT or %SELECT is allowed"));
  }

  @Test
  public void copiesQueryIntoLocalTableSeriallyAndWithThreads() throws Exception
  {
    String q = "SELECT * FROM rmt_emp_big";
    // The same query is copied once with -1 and once with 3 as the final argument, and each copy
    // inserts all 2500 rows.
    assertEquals(2500, rdb.ResolveQueryToTable(q, null, null, "PS_QE_RMT_EMP", 0, true, COLS, -1));
    assertEquals(2500, rdb.ResolveQueryToTable(q, null, null, "PS_QE_RMT_EMP", 0, true, COLS, 3));
    assertEquals(3, rdb.ResolveQueryToTable("SELECT * FROM rmt_emp", null, null, "PS_QE_RMT_EMP", 0, false, null));
    assertTrue(rdb.getErrStr(), rdb.success());
    // 2500 + 2500 + 3 = 5003 rows. The salary sum is 2 × 1.5 × 2500·2501/2 = 9,378,750, and the
    // LIKE 'E%' filter leaves out the three rmt_emp rows.
    assertEquals(5003, sql("SELECT count(*) FROM " + TARGET));
    assertEquals(2500 * 2501 / 2 * 1.5 * 2, sql("SELECT sum(\"QE_COLD\") FROM " + TARGET + " WHERE \"QE_COLA\" LIKE 'E%'"), 0);

    // An unknown target column copies nothing and marks the instance failed.
    assertEquals(0, rdb.ResolveQueryToTable(q, null, null, "PS_QE_RMT_EMP", 0, new String[] {"NOPE"}));
    assertFalse(rdb.success());
  }

  @Test
  public void copiesIntoNamedColumnsOfWiderTable() throws Exception
  {
    // Only the named columns are filled, in the query's column order. The join checks that each
    // pair landed correctly and that the unnamed QE_COLB stayed NULL.
    assertEquals(3, rdb.ResolveQueryToTable("SELECT salary, emplid FROM rmt_emp", null, null, "PS_QE_RMT_EMP", 0,
        new String[] {"QE_COLD", "QE_COLA"}));
    assertTrue(rdb.getErrStr(), rdb.success());
    assertEquals(3, sql("SELECT count(*) FROM " + TARGET + " t JOIN remotedb.rmt_emp e ON e.emplid = t.\"QE_COLA\""
        + " AND e.salary = t.\"QE_COLD\" AND t.\"QE_COLB\" IS NULL"));
  }

  @Test
  public void mainCopiesRemoteEmployees() throws Exception
  {
    // Running main with RMTDB must copy the three rmt_emp rows with ID, salary and hire date
    // intact.
    PSJRemoteDb.main(new String[] {"RMTDB"});
    assertEquals(3, sql("SELECT count(*) FROM " + TARGET + " t JOIN remotedb.rmt_emp e ON e.emplid = t.\"QE_COLA\""
        + " AND e.salary = t.\"QE_COLD\" AND e.hire_dt = t.\"QE_COLE\""));
  }
}
