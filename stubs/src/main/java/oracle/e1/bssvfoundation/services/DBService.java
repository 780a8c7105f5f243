// Stand-in for the business-service foundation (host that loads and publishes the services):
// IDBService over JDBC (PostgreSQL). Table F0119 is table bssv.f0119 (see bssvfoundation-schema.sql);
// numeric columns come back as MathNumeric, integer as Integer, date as java.util.Date, text as String.
package oracle.e1.bssvfoundation.services;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import oracle.e1.bssvfoundation.base.Context;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.DBServiceException;
import oracle.e1.bssvfoundation.util.MathNumeric;

public class DBService implements IDBService {
    private final Context host;

    public DBService(Context host) { this.host = host; }

    static String name(String s) {
        if (!s.matches("[A-Za-z0-9_]+")) throw new IllegalArgumentException("Bad name " + s);
        return "\"" + s.toLowerCase() + "\"";
    }

    static String table(String t) { return "bssv." + name(t); }

    static String column(BSSVDBField f) {
        String n = f.getName();
        return name(n.substring(n.indexOf('.') + 1));
    }

    public BSSVDBResultSet select(IContext context, IConnection connection, String table, String tableType,
            boolean distinct, long maxRows, BSSVDBField[] fields, BSSVDBSortField[] sort,
            BSSVDBWhereClauseBuilder where) throws DBServiceException {
        List<Object> params = new ArrayList<Object>();
        StringBuilder sql = new StringBuilder(distinct ? "SELECT DISTINCT " : "SELECT ");
        for (int i = 0; i < fields.length; i++) sql.append(i > 0 ? ", " : "").append(column(fields[i]));
        sql.append(" FROM ").append(table(table));
        if (where != null) sql.append(where.toSql(params));
        for (int i = 0; sort != null && i < sort.length; i++) {
            sql.append(i == 0 ? " ORDER BY " : ", ").append(column(sort[i].field))
               .append(sort[i].direction == BSSVDBSortDirection.DESCENDING ? " DESC" : "");
        }
        if (maxRows > 0) sql.append(" LIMIT ").append(maxRows + 1);
        List<BSSVDBFieldMap> rows = new ArrayList<BSSVDBFieldMap>();
        try (PreparedStatement ps = prepare(connection, sql.toString(), params); ResultSet rs = ps.executeQuery()) {
            ResultSetMetaData md = rs.getMetaData();
            while (rs.next()) {
                BSSVDBFieldMap row = new BSSVDBFieldMap();
                for (int i = 0; i < fields.length; i++) row.values.put(fields[i].getName(), read(rs, i + 1, md.getColumnType(i + 1)));
                rows.add(row);
            }
        } catch (SQLException e) {
            throw new DBServiceException(e.getMessage(), e);
        }
        boolean more = maxRows > 0 && rows.size() > maxRows;
        if (more) rows.remove(rows.size() - 1);
        return new BSSVDBResultSet(rows.toArray(new BSSVDBFieldMap[0]), more);
    }

    public void insert(IContext context, IConnection connection, String table, String tableType,
            BSSVDBField[] fields, Object[] values) throws DBServiceException {
        StringBuilder cols = new StringBuilder(), marks = new StringBuilder();
        for (int i = 0; i < fields.length; i++) {
            cols.append(i > 0 ? ", " : "").append(column(fields[i]));
            marks.append(i > 0 ? ", ?" : "?");
        }
        execute(connection, "INSERT INTO " + table(table) + " (" + cols + ") VALUES (" + marks + ")", java.util.Arrays.asList(values));
    }

    public void update(IContext context, IConnection connection, String table, String tableType,
            BSSVDBField[] fields, Object[] values, BSSVDBWhereClauseBuilder where) throws DBServiceException {
        List<Object> params = new ArrayList<Object>(java.util.Arrays.asList(values));
        StringBuilder sql = new StringBuilder("UPDATE " + table(table) + " SET ");
        for (int i = 0; i < fields.length; i++) sql.append(i > 0 ? ", " : "").append(column(fields[i])).append(" = ?");
        execute(connection, sql + where.toSql(params), params);
    }

    public void delete(IContext context, IConnection connection, String table, String tableType,
            BSSVDBWhereClauseBuilder where) throws DBServiceException {
        List<Object> params = new ArrayList<Object>();
        execute(connection, "DELETE FROM " + table(table) + where.toSql(params), params);
    }

    private void execute(IConnection connection, String sql, List<Object> params) throws DBServiceException {
        try (PreparedStatement ps = prepare(connection, sql, params)) {
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new DBServiceException(e.getMessage(), e);
        }
    }

    private PreparedStatement prepare(IConnection connection, String sql, List<Object> params) throws SQLException {
        PreparedStatement ps = host.connectionFor(connection).getJdbcConnection().prepareStatement(sql);
        for (int i = 0; i < params.size(); i++) {
            Object v = params.get(i);
            if (v instanceof MathNumeric) v = ((MathNumeric) v).bigDecimalValue();
            else if (v instanceof java.util.Date && !(v instanceof java.sql.Date)) v = new java.sql.Date(((java.util.Date) v).getTime());
            else if (v instanceof java.util.Calendar) v = new java.sql.Date(((java.util.Calendar) v).getTimeInMillis());
            if (v == null) ps.setNull(i + 1, Types.NULL); else ps.setObject(i + 1, v);
        }
        return ps;
    }

    private static Object read(ResultSet rs, int i, int type) throws SQLException {
        switch (type) {
            case Types.NUMERIC: case Types.DECIMAL: case Types.BIGINT: case Types.DOUBLE: {
                BigDecimal d = rs.getBigDecimal(i);
                return d == null ? null : new MathNumeric(d);
            }
            case Types.INTEGER: case Types.SMALLINT: {
                int n = rs.getInt(i);
                return rs.wasNull() ? null : Integer.valueOf(n);
            }
            case Types.DATE: return rs.getDate(i);
            case Types.BINARY: case Types.VARBINARY: case Types.LONGVARBINARY: return rs.getBytes(i);
            default: return rs.getString(i);
        }
    }
}
