// Stand-in for the business-service foundation (host that loads and publishes the services):
// table access of the host.
package oracle.e1.bssvfoundation.services;

import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.DBServiceException;

public interface IDBService {
    BSSVDBResultSet select(IContext context, IConnection connection, String table, String tableType,
            boolean distinct, long maxRows, BSSVDBField[] fields, BSSVDBSortField[] sort,
            BSSVDBWhereClauseBuilder where) throws DBServiceException;

    void insert(IContext context, IConnection connection, String table, String tableType,
            BSSVDBField[] fields, Object[] values) throws DBServiceException;

    void update(IContext context, IConnection connection, String table, String tableType,
            BSSVDBField[] fields, Object[] values, BSSVDBWhereClauseBuilder where) throws DBServiceException;

    void delete(IContext context, IConnection connection, String table, String tableType,
            BSSVDBWhereClauseBuilder where) throws DBServiceException;
}
