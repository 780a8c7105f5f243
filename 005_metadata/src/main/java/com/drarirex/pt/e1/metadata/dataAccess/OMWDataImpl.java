package com.drarirex.pt.e1.metadata.dataAccess;

import com.jdedwards.database.base.JDBException;
import com.jdedwards.database.base.JDBFieldMap;
import com.drarirex.pt.e1.base.metadata.dataAccess.OMWData;

/**
 * Container for the JDEOMW table row's data. 
 * 
 */
public class OMWDataImpl implements OMWData
{
	private String futureFlag;
	private String languageFlag;
	private String mergeOptionFlag;
	private String modificationFlag;
	private String versionFlag;

	/**
	 * Reads the five flag columns once from the field map; the fields have no setters, so the
	 * row's values stay fixed after construction. Each value is cast to String, so a column
	 * holding another type fails here with a ClassCastException.
	 */
	public OMWDataImpl(JDBFieldMap map) throws JDBException
	{
		versionFlag = (String)map.getValue(OMWFields.VERSION_FIELD.getName());
		modificationFlag = (String)map.getValue(OMWFields.MODIFICATION_FLAG_FIELD.getName());
		mergeOptionFlag = (String)map.getValue(OMWFields.MERGEOPTION_FIELD.getName());
		languageFlag = (String)map.getValue(OMWFields.LANGUAGE_FLAG_FIELD.getName());
		futureFlag = (String)map.getValue(OMWFields.FUTURE_FLAG_FIELD.getName());
	}
	
	/**
	 * Answers this row's future flag.
	 * 
	 * @return this row's future flag
	 */
	public String getFutureFlagField()
	{
		return futureFlag;
	}

	/**
	 * Answers this row's language flag.
	 * 
	 * @return this row's language flag
	 */
	public String getLanguageFlagField()
	{
		return languageFlag;
	}
	
	/**
	 * Answers this row's merge option flag.
	 * 
	 * @return this row's merge option flag
	 */
	public String getMergeOptionField()
	{
		return mergeOptionFlag;
	}

	/**
	 * Answers this row's modification flag.
	 * 
	 * @return this row's modification flag
	 */
	public String getModificationFlagField()
	{
		return modificationFlag;
	}

	/**
	 * Answers this row's versionFlag.
	 * 
	 * @return this row's versionFlag
	 */
	public String getVersionField()
	{
		return versionFlag;
	}

	/**
	 * Overridden to dump out the contents of this object
	 */
	public String toString()
	{
		// Joins the flags with "_" in field order (future, language, merge option, modification,
		// version), not in read order; a null flag prints as "null". For example, flags "1", "E",
		// "0", "2", "3" give "1_E_0_2_3".
		StringBuffer b = new StringBuffer();
		b.append(futureFlag);
		b.append("_");
		b.append(languageFlag);
		b.append("_");
		b.append(mergeOptionFlag);
		b.append("_");
		b.append(modificationFlag);
		b.append("_");
		b.append(versionFlag);
		return b.toString();
	}

}
