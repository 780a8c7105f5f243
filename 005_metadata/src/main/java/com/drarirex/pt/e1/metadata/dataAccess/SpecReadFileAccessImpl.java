package com.drarirex.pt.e1.metadata.dataAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecResultSet;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.fileAccess.ReadRepository;

/**
 * Control of access to a specific spec type (JDESpecType) in read-only 
 * FileRepository.
 *
 */
public class SpecReadFileAccessImpl implements JDESpecAccess {

	/**
	 * (Static) Implementation of the logging interface.
	 */
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(SpecReadFileAccessImpl.class.getName());
	/**
	 * The core class that manages the repository files.
	 */
	private ReadRepository repository;
	/**
	 * Since the repository is segmented by JDESpecType, this instance only
	 * accesses these specs.
	 */
	private JdeSpecType specType;
	
	/**
	 * Constructor.
	 * 
	 * @param readRep the access to manage the repository components
	 * @param type the specs managed by this instance
	 * 
	 * @pre readRep != null
	 * @pre type != null
	 */
	SpecReadFileAccessImpl(ReadRepository readRep, JdeSpecType type) {
		// Both are checked here because every count and select call passes them straight to the
		// repository.
		if ((null == readRep) || (null == type)) {
			throw new IllegalArgumentException("readRep and/or type cannot be null.");
		}
		repository = readRep;
		specType = type;
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess#count()
	 */
	public long count() throws JDESpecException {
		return repository.getCount("", specType);
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess#count(com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey)
	 */
	public long count(JDESpecKey key) throws JDESpecException {
		// The key is reduced to its ID string, so a null key fails with NullPointerException.
		return repository.getCount(key.getIDAsString(), specType);
	}

	/**
	 * Since only one file is needed to find all the specs for a specific type, ignore
	 * the index parameter.
	 * 
	 * @return the number of specs from the file for a type
	 */
	public long count(JDESpecKey key, int index) throws JDESpecException {
		// index is accepted only to satisfy JDESpecAccess; the result always equals count(key).
		return repository.getCount(key.getIDAsString(), specType);
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess#select()
	 */
	public JDESpecResultSet select() throws JDESpecException {
		// Each call wraps the repository's selection in a new result set.
		return new SpecFileResultSetImpl(repository.selectAll(specType));
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess#select(com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey)
	 */
	public JDESpecResultSet select(JDESpecKey key) throws JDESpecException {
		return new SpecFileResultSetImpl(repository.select(key.getIDAsString(), specType));
	}

	/**
	 * Since only one file is needed to find all the specs for a specific type, ignore
	 * the index parameter.
	 * 
	 * @return the specs from the file for a type limited by the key
	 */
	public JDESpecResultSet select(JDESpecKey key, int index) throws JDESpecException {
		return new SpecFileResultSetImpl(repository.select(key.getIDAsString(), specType));
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess#selectSingle(com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey)
	 */
	public JDESpecData selectSingle(JDESpecKey key) throws JDESpecException {
		JDESpecData result = null;
		JDESpecResultSet rs = select(key);
		// Only the first matching spec is returned and any further matches are ignored. With no
		// match the result is null.
		if (rs.hasNext()) {
			try {
				result = rs.fetchNext();
			} finally {
				// close() is reached only when a row exists. SpecFileResultSetImpl.close() does
				// nothing, so an empty set holds nothing to release.
				rs.close();
			}
		}
		return result;
	}

	/**
	 * Since only one file is needed to find all the specs for a specific type, ignore
	 * the index parameter.
	 * 
	 * @return the JDESpecData from the file of the type matching the key
	 */
	public JDESpecData selectSingle(JDESpecKey key, int index) throws JDESpecException {
		// index has no effect; this gives the same result as selectSingle(key).
		return selectSingle(key);
	}
}
