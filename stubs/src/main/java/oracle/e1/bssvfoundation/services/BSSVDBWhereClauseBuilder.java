// Stand-in for the business-service foundation (host that loads and publishes the services):
// the where clause of a select, update or delete, built as SQL with parameters.
package oracle.e1.bssvfoundation.services;

import java.util.Arrays;
import java.util.List;

import oracle.e1.bssvfoundation.base.IContext;

public class BSSVDBWhereClauseBuilder {
    private static final List<String> OPERATORS = Arrays.asList("=", "<>", "!=", "<", ">", "<=", ">=", "LIKE");
    final BSSVDBWhereField[] fields;

    public BSSVDBWhereClauseBuilder(IContext context, BSSVDBWhereField[] fields) { this.fields = fields; }

    String toSql(List<Object> params) {
        StringBuilder sql = new StringBuilder();
        for (int i = 0; fields != null && i < fields.length; i++) {
            BSSVDBWhereField f = fields[i];
            String op = f.operator.trim().toUpperCase();
            if (!OPERATORS.contains(op)) throw new IllegalArgumentException("Unknown operator " + f.operator);
            if (i > 0) sql.append("OR".equalsIgnoreCase(f.connector) ? " OR " : " AND ");
            sql.append(DBService.column(f.field)).append(' ').append(op).append(" ?");
            params.add(f.value);
        }
        return sql.length() == 0 ? "" : " WHERE " + sql;
    }
}
