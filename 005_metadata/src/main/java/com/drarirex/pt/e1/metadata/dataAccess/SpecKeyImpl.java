package com.drarirex.pt.e1.metadata.dataAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides access to the value for Spec Keys from either
 * Specs or Spec View Definition Records. 
 * 
 * Invariants:
 * <ol>
 * <li>mAlias.length > 0</li>
 * </ol>
 *
 */
public abstract class SpecKeyImpl implements JDESpecKey {

	/**
	 * Constant used to signify that an index number is not applicable to 
	 * the Universal Database format.
	 */
	private static final int INDEX_NOT_APPLICABLE = -1;
	/**
	 * (Static) Implementation of the logging interface. 
	 */
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(SpecKeyImpl.class.getName());
	/**
	 * Mapping of location within this Key implementation
	 * to the value stored there. 
	 */
	private Map mValueMap = new HashMap();
	/**
	 * Mapping of Key Column Alias Name to location
	 * within this Key implementation.
	 */
	private Map mAliasLocationMap;
	/**
	 * The Index number used in the XML Format for this key.
	 * If called on an Universal Format Key, this will equal 
	 * INDEX_NOT_APPLICABLE.
	 */
	private int mSpecIndex;
	/**
	 * The relational database Index number for this key.
	 * If called on an Universal Format Key, this will equal 
	 * INDEX_NOT_APPLICABLE.
	 */
	private int mRdbIndex;
	/**
	 * The ordered array of aliases for each column in the Key.
	 * The column named at position N in this array is accessible
	 * when called with N to a get or set method that accepts an 
	 * ordinal position.
	 */
	private String[] mAlias;
	
	/**
	 * Creates a SpecKey for a Universal Database Format Key.
	 * 
	 * @param keyColAliasMap a Map of Key Column Alias Name, Integer(location).
	 * @param keyColAlias the array of Key Alias Name ordered by location.
	 * 
	 * @pre keyColAliasMap != null
	 * @pre keyColAliasMap.size() == keyColAlias.length
	 * @pre every element of keyColAlias is also a key in keyColAliasMap
	 */
	public SpecKeyImpl(Map keyColAliasMap, String[] keyColAlias) {
		// Both index numbers become INDEX_NOT_APPLICABLE (-1) for a Universal Database Format key.
		this(INDEX_NOT_APPLICABLE,  INDEX_NOT_APPLICABLE, keyColAliasMap, keyColAlias);
	}
	/**
	 * Creates a SpecKey for both the XML Format and Universal Database Format.
	 * 
	 * @param specIdx the Key's spec Index number
	 * @param rdbIdx the Key's relational database Index number
	 * @param keyColAliasMap a Map of Key Column Alias Name, Integer(location)
	 * @param keyColAlias the array of Key Alias Name ordered by location
	 * 
	 * @pre keyColAliasMap != null
	 * @pre keyColAliasMap.size() == keyColAlias.length
	 * @pre every element of keyColAlias is also a key in keyColAliasMap
	 */
	public SpecKeyImpl(int specIdx, int rdbIdx, Map keyColAliasMap, String[] keyColAlias) {
		// The map and array are stored by reference, not copied, so later changes by the caller
		// alter this key. The map's Integer locations are expected to lie within mAlias, because
		// the alias-based setters check only that the alias exists.
		mAliasLocationMap = keyColAliasMap;
		mSpecIndex = specIdx;
		mRdbIndex = rdbIdx;
		mAlias = keyColAlias;
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey#containsValue(int)
	 */
	public boolean containsValue(int index) {
		// Every access to mValueMap locks on the map itself. The alias map and alias array are not
		// changed after construction except by releaseSpecKeys(), and are read without a lock.
		synchronized (mValueMap) {
			return mValueMap.containsKey(Integer.valueOf(index));
		}
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey#containsValue(java.lang.String)
	 */
	public boolean containsValue(String alias) {
		// An unknown alias answers false here, while the getters and setters throw
		// IllegalArgumentException for it.
		if (!(mAliasLocationMap.containsKey(alias))) {
			return false;
		}
		
		Integer location = (Integer) mAliasLocationMap.get(alias);
		
		synchronized (mValueMap) {
			return mValueMap.containsKey(location);
		}
	}

	/**
	 * @post $result != null
	 */
	public String[] getColumnAliases() {
		return mAlias;
	}


	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey#getColumnCount()
	 */
	public int getColumnCount() {
		// Counts the alias map, while index checks use mAlias.length; the constructor
		// preconditions keep the two equal.
		return mAliasLocationMap.size();
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey#getIndexNumber()
	 */
	public int getIndexNumber() {
		return mSpecIndex;
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey#getRDBIndexNumber()
	 */
	public int getRDBIndexNumber() {
		return mRdbIndex;
	}



	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey#getInt(int)
	 */
	public int getInt(int index) {
		checkValidity(index);
		Object value; 
		
		synchronized (mValueMap) {
			value = mValueMap.get(new Integer(index));
		}
	
		// Only allow reading of Numbers.
		if ((null == value) || !(value instanceof Number)) {
		    // An unset location reads as null and fails the same way as a non-numeric value.
		    StringBuffer errMsg = new StringBuffer(286);
		    errMsg.append("Specified location ");
		    errMsg.append(index);
		    errMsg.append(" does not store a number. Use getValue() to retrieve the actual value.");
		    sE1Logger.severe(25, errMsg.toString(), null, null, null);
			throw new IllegalArgumentException("Specified location " + index + " does not store a number. Use getValue() to retrieve the actual value.");
		}
		
		// Any Number is narrowed with intValue(): a Double 3.9 gives 3, and a Long 4294967301
		// (2^32 + 5) gives 5.
		return ((Number) value).intValue();
	}
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey#getInt(java.lang.String)
	 */
	public int getInt(String alias) {
		// Validating the alias first guarantees the map lookup below returns a location, so
		// unboxing it cannot hit null.
		checkValidity(alias);
		// Retrieve column number (location) for alias
		Integer location = (Integer) mAliasLocationMap.get(alias);
		return getInt(location.intValue());
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey#getKeyValueCount()
	 */
	public int getKeyValueCount() {
		synchronized (mValueMap) {
			return mValueMap.size();
		}
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey#getValue(int)
	 */
	public Object getValue(int index) {
		checkValidity(index);
		synchronized (mValueMap) {
			return mValueMap.get(new Integer(index));
		}
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey#getValue(java.lang.String)
	 */
	public Object getValue(String alias) {
		checkValidity(alias);
		// Retrieve column number (location) for alias
		Integer location = (Integer) mAliasLocationMap.get(alias);
		return getValue(location.intValue());
	}
	
	/**
	 * Store the value in the location.
	 * 
	 * @param location the location within this row of a key
	 * @param value the value to store in the location
	 * 
	 * @pre location >= 0
	 */
	public void setValue(int location, int value) {
		checkValidity(location);

		synchronized (mValueMap) {
			mValueMap.put(new Integer(location), Integer.valueOf(value));
		}
	}

	/**
	 * Store the value in the location.
	 * 
	 * @param alias the name of the column for this key
	 * @param value the value to store in the location
	 */
	public void setValue(String alias, int value) {
		// The location comes from the alias map and is not range-checked again here.
		checkValidity(alias);
		Integer location = (Integer) mAliasLocationMap.get(alias);

		synchronized (mValueMap) {
			mValueMap.put(location, Integer.valueOf(value));
		}
	}

	/**
	 * Store the Object at the location.
	 * 
	 * @param location the location within this row of a key
	 * @param value the value to store in the location
	 * 
	 * @pre location >= 0
	 */
	public void setValue(int location, Object value) {
		checkValidity(location);

		synchronized (mValueMap) {
			mValueMap.put(new Integer(location), value);
		}
	}

	/**
	 * Store the Object at the location.
	 * 
	 * @param alias the name of the column for this key
	 * @param value the value to store in the location
	 */
	public void setValue(String alias, Object value) {
		checkValidity(alias);
		Integer location = (Integer) mAliasLocationMap.get(alias);

		synchronized (mValueMap) {
			mValueMap.put(location, value);
		}
	}

	
	
	/**
	 * Define equals by comparing unique key fields. 
	 * 
	 * @return true if both objects are the same class
	 * 		   and contain the same values, false otherwise.
	 * 
	 * @pre $arg1 != null
	 */
	public boolean equals(Object compare) {
		if (compare == this) {
			return true;
		}
		if (compare.getClass() != getClass()){
			return false;
		}
				
		SpecKeyImpl otherKey = (SpecKeyImpl) compare;
		
		// Only the class and the stored values decide equality. Aliases and the spec and RDB index
		// numbers are not compared.
		if (this.getKeyValueCount() != otherKey.getKeyValueCount()) {
			return false;
		}
		
		// Compares the stored location-to-value mapping, the same mapping hashCode() uses, so equal
		// keys get equal hash codes.
		Map values;
		synchronized (mValueMap) {
			values = new HashMap(mValueMap);
		}
		synchronized (otherKey.mValueMap) {
			return values.equals(otherKey.mValueMap);
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// A 17/37 fold of the same location-to-value mapping that equals() compares.
		int code = 17;
				
		synchronized (mValueMap) {
			code = 37 * code + mValueMap.hashCode();
		}
		
		return code;
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey#toString()
	 */
	public String toString() {
		// Prints every alias, set or not, and an unset location appears as null, e.g. X=1,Y=null.
		// The buffer starts at 20 chars per column.
		String[] cols = this.getColumnAliases();
		
		// Best guess guestimate of how big this string will get
		StringBuffer buf = new StringBuffer(20 * cols.length);

		for (int i = 0; i < cols.length; i++) {
			if (i > 0) {
				buf.append(",");
			}
			buf.append(cols[i]);
			buf.append("=");
			buf.append(getValue(i));
		}

		return buf.toString();
	}
	
	/**
	 * Verifies that the index is a valid position in the array of aliases.
	 * 
	 * @param index the value from a get/set method
	 */
	private void checkValidity(int index) {
		// Locations run from 0 to mAlias.length-1. Anything else is logged as severe before the
		// exception is thrown.
		if ((index < 0) || (index >= mAlias.length)) {
		    StringBuffer errMsg = new StringBuffer(286);
		    errMsg.append("Specified location ");
		    errMsg.append(index);
		    errMsg.append(" is outside the Spec Key limit");
		    sE1Logger.severe(25, errMsg.toString(), null, null, null);			
			throw new IllegalArgumentException("Specified location " + index + " is outside the Spec Key limit");
		}
	}
	
	/**
	 * Verifies that the alias exists in this key.
	 * 
	 * @param alias the value from a get/set method
	 */
	private void checkValidity(String alias) {
		if (!(mAliasLocationMap.containsKey(alias))) {
			sE1Logger.severe(25, alias + " does not exist in  Spec Key", null, null, null);
			throw new IllegalArgumentException(alias + " does not exist in  Spec Key");
		}
	}

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey#getIDAsString()
     */
    public String getIDAsString() {
        return TypeUtils.getSpecKey(this);
    }
    
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey#releaseSpecKeys()
	 */
	public void releaseSpecKeys() {
		// After this the key is unusable: any method that touches either map throws
		// NullPointerException.
		mValueMap.clear();
		mValueMap = null;
		mAliasLocationMap = null;
	}
}
