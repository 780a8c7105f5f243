package com.drarirex.pt.remotedb;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Helper class to do one of the workers in a bulk insert operation
 */

class BulkInserter implements Runnable
{
	// This is so I can access the BindColumnInsertData method
	PSJRemoteDb m_ParentRdb = null;
	
	// this is the worker rdb with another connection to update.
	PSJRemoteDb m_rdb = null;

	// status wanted by caller
	// volatile because the caller will read/fetch as this thread is modifying.
	volatile long m_inserted = 0;
	/**
	 * Set by this thread when run() fails; checkForException() throws it to the caller.
	 */
	Exception m_savedException = null;
	volatile boolean m_terminateNow=false;
	
	/**
	 * Shared with the other workers; every read of it is done while holding its monitor, so each
	 * row goes to exactly one worker.
	 */
	ResultSet m_resultSet = null;
	ColumnSpec[] m_columns = null;
	// NB: This assumes the fromRdbname and the pt db are the same type so I don't
	// have to recompute the columns retrieved and the types, aka if fromRdb is not
	// in pt, then I can use the columns retrieved to retrieve so they match.
	BulkInserter(PSJRemoteDb parentRdb, String source, String sqlStr,
		ResultSet resultSet, ColumnSpec[] a_columns )
		throws Exception
	{
		m_ParentRdb = parentRdb;
		// open a new connection and create a similar statement.
		m_rdb = new PSJRemoteDb(source);
		
		// Each worker opens its own connection from source, so batches run in parallel with the
		// parent's connection.
		if ( !m_rdb.m_SupportsBatchUpdates )
			throw new Exception("Internal error, worker created for batch but db does not support it.");
			
		// Auto-commit is off so the rollback in the catch below can undo this worker's uncommitted
		// work.
		m_rdb.m_Conn.setAutoCommit(false);
		m_rdb.m_Stmt = m_rdb.m_Conn.prepareStatement(sqlStr);
		
		if ( m_rdb.m_Stmt == null ) throw new Exception("Internal error, failed to create worker statement.");
		
		m_resultSet = resultSet;
		m_columns = a_columns;
	}
	
	public void run()
	{
		try
		{
			ResultSetMetaData rsmd = m_resultSet.getMetaData();
			int numColumns = rsmd.getColumnCount();
			// Ends when a fetch adds no rows, when done() was called, or on any exception.
			the_row:
			while ( true )
			{
				// Termination is checked only between batches; a batch already being built still
				// executes.
				synchronized(this)
				{
					if ( m_terminateNow )
						break the_row;
				}
				/** Do what we came for */
				// hold this during the compute of next batch
				synchronized(m_resultSet)
				{
					// Up to 1001 rows per batch: the row that takes i from 1000 to 1001 is added
					// before the break. The batch executes after the result-set lock is released,
					// so other workers can fetch meanwhile.
					int i=0;

					// this takes advantage that a m_resultsSet/m_rdb.Stmt combination works together
					// and were both prepare to the same statement.
					// this should be reasonable okay and allows me to avoid have to pass a preparedStatement
					// around to be globally accessible. this is much neater.
					while ( m_resultSet.next() )
					{
						// Binds columns 1..numColumns in result-set order. Binding is done by the
						// parent, which reads m_columns.
						for (int k = 1; k <= numColumns; k++)
							m_ParentRdb.BindColumnInsertData(m_rdb.m_Stmt, k, rsmd, m_resultSet, m_columns);
			
						m_rdb.m_Stmt.addBatch();
						// inc counter if not reached limit.
						if (i++ >= PSJRemoteDb.g_BatchUpdateSize)
							break;
					}
					// nothing left to insert.
					if ( i <= 0 ) break the_row;
				}
				
				// execute the batch insert.
				m_inserted += m_rdb.ExecuteUpdate(m_rdb.m_Stmt);
			}
		}
		catch(Exception e)
		{
			// set for caller to determine how to behave.
			m_savedException = e;
			// roll-back so what happens is consistent
			if (m_rdb.m_Conn != null)
			try {
				// The failure is still reported through m_savedException, even if the rollback
				// itself fails.
				m_rdb.m_Conn.rollback();
				} catch(SQLException se2) 
				{
				}			
		}
		finally
		{
			/** get rid of work stuff */
			try
			{
				if ( m_rdb.m_Stmt != null )
					m_rdb.m_Stmt.close();
			} catch(SQLException se2) {}
			// Worker statement and connection are released on every exit path, including after an
			// exception.
			m_rdb.m_Stmt = null;
			
			if ( m_rdb != null )
			{
				m_rdb.Close();
				m_rdb = null;
			}
		}
	}
	/** api for obtaining information about the insert operation results */
	synchronized
	long
	getUpdateCount()
	{
		// Running total of the counts returned by each batch execution.
		return m_inserted;
	}
	
	synchronized
	void
	checkForException()
		throws Exception
	{
		if (m_savedException != null)
			throw m_savedException;
	}
	
	synchronized 
	void 
	done()
	{
		// Read at the top of each batch loop in run().
		m_terminateNow = true;
		// wake any waiting thread so terminate is seen.
		notify();
	}

}
