package com.drarirex.pt.e1.metadata.dataAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.database.base.JDBException;
import com.jdedwards.database.base.JDBFieldMap;
import com.jdedwards.database.base.JDBResultSet;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecDBRepository;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecResultSet;

import java.util.NoSuchElementException;

/**
 * Class SpecResultSetImpl
 * 
 * This implements the JDESpecResultSet interface to return spec data.
 */
public class SpecResultSetImpl implements JDESpecResultSet {

	// The JDBj resultSet that will fetch data
	private JDBResultSet mResultSet;


	/**
	 * Both the service and the repository are passed to every newSpecData call, so each fetched
	 * row becomes spec data tied to this repository.
	 */
	private SpecDatabaseService mSpecDatabaseService;

	private JDESpecDBRepository mMyRepository;

	private static final E1Logger sE1Logger = JdeLog
			.getE1Logger(SpecResultSetImpl.class.getName());
	/**
	 * SpecResultSetImpl constructor.
	 * 
	 * @param resultSet
	 *            JDBResultSet
	 */
	public SpecResultSetImpl(JDBResultSet resultSet, SpecDatabaseService service,
			JDESpecDBRepository repository) {
		// No null checks here. Only closeTemplate tolerates a null result set; every fetch and
		// hasNext call dereferences it.
		mResultSet = resultSet;
		mSpecDatabaseService = service;
		mMyRepository = repository;
	}

	/**
	 * Get the spec repository
	 * 
	 * @return JDESpecDBRepository
	 */
	protected JDESpecDBRepository getRepository() {
		return mMyRepository;
	}

	/**
	 * Get the service bean
	 * 
	 * @return SpecDatabaseService
	 */
	protected SpecDatabaseService getService() {
		return mSpecDatabaseService;
	}

	/**
	 * Close the result set handle. implementation of JDESpecResultSet.close()
	 */
	public void close() {
		if (sE1Logger.isDebug())
			sE1Logger.debug(25,
					" Closing JDBj result set. ", null, null, null);

		// close never throws. A JDBException from closeTemplate is logged as severe and swallowed,
		// so callers cannot tell the close failed.
		try {
			closeTemplate();
			if (sE1Logger.isDebug())
				sE1Logger.debug(25,
						" Closed JDBj resultSet. ", null, null, null);

		} catch (JDBException e) {
			sE1Logger.severe(25,
					"JDBj result set could not be closed.", null, null, e);
		}

	}

	/**
	 * Return next object on the stream
	 * 
	 * @exception com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException
	 *                Thrown when there is a metadata exception that needs to be
	 *                client visible
	 * @return JDESpecData
	 */
	public JDESpecData fetchNext() throws JDESpecException {
		JDESpecData retValue = null;

		if (sE1Logger.isDebug())
			sE1Logger.debug(25,
					" Entering SpecResultSetImpl.fetchNext(). ", null, null,
					null);

		// Fetch the next record
		try {

			// Any JDBException becomes a JDBj_FETCH_FAILURE, while a JDESpecException from the
			// template passes through unchanged.
			retValue = fetchNextSingleTemplate();
		} catch (JDBException e) {
			throw new JDESpecException(
					JDESpecErrorCode.JDBj_FETCH_FAILURE);
		}

		if (sE1Logger.isDebug())
			sE1Logger.debug(25,
					" Exiting SpecResultSetImpl.fetchNext(). ", null, null,
					null);

		return retValue;
	}

	/**
	 * Method to retrieve an 'array' of next X rows
	 * 
	 * @return JDESpecData[] array based on the count parameter
	 * @param count
	 *            int
	 */
	public JDESpecData[] fetchNext(int count) throws JDESpecException {

		JDESpecData[] retArray = null;
		if (sE1Logger.isDebug())
			sE1Logger
					.debug(25,
							" Entering SpecResultSetImpl.fetchNext(int) with numRows =  "
									+ count, null, null, null);

		// Fetch the next set of records
		try {
			retArray = fetchNextMutipleTemplate(count);

			if (sE1Logger.isDebug())
				sE1Logger.debug(25,
						" Exiting SpecResultSetImpl.fetchNext(int). Rows fetched =  "
								+ retArray.length, null, null, null);
		} catch (JDBException e) {
			throw new JDESpecException(
					JDESpecErrorCode.JDBj_FETCH_FAILURE);
		}

		return retArray;

	}

	/**
	 * Method to check if there is any more data to be returned from the
	 * resultset.
	 * 
	 * @return boolean
	 */
	public boolean hasNext() {
		boolean retValue = false;
		if (sE1Logger.isDebug())
			sE1Logger.debug(25,
					" Entering SpecResultSetImpl.hasNext()", null, null, null);

		try {
			// On a JDBException this logs and returns false, so a database error looks the same to
			// callers as the end of data.
			retValue = hasNextTemplate();
		} catch (JDBException e) {
			sE1Logger.severe(25,
					"JDBj resultSet.hasMoreRows() returned an error.", null,
					null, e);
		}
		if (sE1Logger.isDebug())
			sE1Logger.debug(25,
					" Exiting SpecResultSetImpl.hasNext() with " + retValue, null, null, null);

		return retValue;
	}

	/**
	 * Return next element in resultSet. implementation of
	 * com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecResultSet.next()
	 */
	public Object next() {
		Object data;
		// Checking first makes an exhausted iterator throw NoSuchElementException, as the Iterator
		// contract requires, instead of fetching past the end.
		if (!hasNext()) {
			sE1Logger.severe(25,
					"No more data in SpecResultSet", null, null, null);
			throw new NoSuchElementException("No more data in SpecResultSet");
		}
		try {
			data = nextTemplate();
		} catch (Exception e) {
			// Any exception from nextTemplate, including runtime ones, reaches the caller as a
			// NoSuchElementException.
			sE1Logger.severe(25,
					"Data exists in SpecResultSet but cannot be retrieved.", null, null, e);
			throw new NoSuchElementException(
					"Data exists in SpecResultSet but cannot be retrieved.");

		}

		return data;
	}

	/**
	 * Remove from resultSet
	 * com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecResultSet.remove()
	 */
	public void remove() {
		sE1Logger
				.severe(
						25,
						"JDESpecResult implementation of Iterator does not support remove().",
						null, null, null);
		// remove always throws; rows can only be read, never removed through this iterator.
		throw new UnsupportedOperationException(
				"JDESpecResult implementation of Iterator does not support remove().");
	}

	///////// Template Methods to be overridden in subclasses ////////////////

	/**
	 * closeTemplate - Overriding this method in subclasses will allow for the
	 * clean up of other resources such as prepared statements and db connects.
	 * 
	 */
	protected void closeTemplate() throws JDBException {

		// With this guard, close on an instance built with a null result set does nothing.
		if (mResultSet != null) {
			mResultSet.close();
		}
	}

	/**
	 * fetchNextSingleTemplate - Overriding this method in subclasses will allow
	 * for the use of other non-static spec data objects.
	 * 
	 * @return JDESpecData
	 */
	protected JDESpecData fetchNextSingleTemplate() throws JDBException,
			JDESpecException {

		// Fetch the next record
		JDBFieldMap fieldMap = mResultSet.fetchNext();

		return mSpecDatabaseService.newSpecData(fieldMap, mMyRepository);
	}

	/**
	 * Method to fetchNext array of records.
	 * 
	 * @return JDESpecData[]
	 * @param numrows
	 *            int
	 */
	protected JDESpecData[] fetchNextMutipleTemplate(int numrows)
			throws JDBException, JDESpecException {
		JDESpecData[] retArray = null;
		// Fetch the next set of records
		JDBFieldMap[] fieldMapArray = mResultSet.fetchNext(numrows);

		// Spec data is built one per returned field map, in the same order; zero rows give an
		// empty array.
		retArray = new JDESpecData[fieldMapArray.length];

		for (int i = 0; i < fieldMapArray.length; i++) {
			retArray[i] = mSpecDatabaseService.newSpecData(fieldMapArray[i],
					mMyRepository);

		}

		return retArray;

	}

	/**
	 * Method to check if there is any more data to be returned from the
	 * resultset.
	 * 
	 * @return boolean
	 */
	protected boolean hasNextTemplate() throws JDBException {

		return mResultSet.hasMoreRows();

	}

	/**
	 * Template method to get next element in resultSet.
	 * 
	 * @return Object
	 */
	protected Object nextTemplate() throws JDBException, JDESpecException {

		// fetch the next record
		JDBFieldMap fieldMap = mResultSet.fetchNext();
		// This does the same conversion as fetchNextSingleTemplate. A subclass overriding one
		// should override the other so that next() and fetchNext() return the same kind of object.
		return mSpecDatabaseService.newSpecData(fieldMap, mMyRepository);

	}
}
