/*
 * Holds one text entry of a data-structure template, keyed by template name, text type, item,
 * sequence and language, plus its text, help and update fields. FACTORY and marshal route reading
 * and writing of the JDB XML form through a new POTEXTDatabaseService each time. The last-update
 * moment is kept as one Date. setUpdatedDateTime builds it from a JDEDate and a numeric time, and
 * getUpdatedDate and getUpdatedTime split it back into those two parts. Setters that take NID,
 * Language or UnsignedInt store plain strings or numbers, so the getters return those plain forms.
 */
package com.drarirex.pt.e1.metadata.dataAccess.dataStructures;

import com.jdedwards.base.datatypes.SqlDate;
import com.jdedwards.base.datatypes.tagMathNumeric;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT;
import com.drarirex.pt.e1.base.metadata.dataStructures.POTextType;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.types.JDEDate;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;

import java.io.Reader;
import java.io.Writer;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public class POTEXTImpl implements IPOTEXT, IMarshaler {

	/**
	 * Castor specific factory method.
	 */
	public static final ICastorSpecTypeFactory FACTORY =
		new ICastorSpecTypeFactory() {

			// Parsing is left entirely to the database service, which returns the finished
			// metadata object.
			public IMetaDataObject createMetadataObject(Reader reader)
				throws SerializationException {
				return new POTEXTDatabaseService().unmarshalFromJdbXML(reader);
			}

			// The builder's result is an empty POTEXTImpl, so the caller must fill it through the
			// setters.
			public Builder createMetadataBuilder() {
				return new POTEXTBuilderImpl();
			}
		};

	private String mTemplateName;
	private POTextType mTextType;
	private int mItemNumber;
	private int mSequenceNumber;
	/**
	 * setLanguagePreference replaces null with the default language, but the full constructor
	 * stores whatever it is given, null included.
	 */
	private String mLanguagePref;
	private String mCreatedByUser;
	/**
	 * One Date holds both the date and the time of day of the last update.
	 */
	private Date mDateTimeUpdated;
	private String mPageTextString;
	private String mGlossaryOverride;
	/**
	 * A long, so the full unsigned range given to setTopicNumber fits.
	 */
	private long mTopicNumber;
	private String mTopicHelpFileName;
	private String mPoTextString;

	public void marshal(Writer writer) throws SerializationException {
		new POTEXTDatabaseService().marshalToJdbXML(writer, this);
	}

	public POTEXTImpl() {
	}

	/**
	 * Stores every argument as given, with no null checks or conversions, unlike the typed
	 * setters.
	 */
	public POTEXTImpl(
		String templateName,
		POTextType textType,
		int itemNum,
		int seqNum,
		String languagePref,
		String createdByUser,
		Date dateTimeUpdated,
		String pageTextString,
		String glossaryOverride,
		long topicNumber,
		String topHelpFileName,
		String poTextString) {
		super();
		mTemplateName = templateName;
		mTextType = textType;
		mItemNumber = itemNum;
		mSequenceNumber = seqNum;
		mLanguagePref = languagePref;
		mCreatedByUser = createdByUser;
		mDateTimeUpdated = dateTimeUpdated;
		mPageTextString = pageTextString;
		mGlossaryOverride = glossaryOverride;
		mTopicNumber = topicNumber;
		mTopicHelpFileName = topHelpFileName;
		mPoTextString = poTextString;
	}

	public String getTemplateName() {
		return mTemplateName;
	}

	public POTextType getTextType() {
		return mTextType;
	}

	public int getItemNumber() {
		return mItemNumber;
	}

	public int getSequenceNumber() {
		return mSequenceNumber;
	}

	public String getLanguagePreference() {
		return mLanguagePref;
	}

	public String getCreatedByUserString() {
		return mCreatedByUser;
	}

	public Date getUpdatedDateTime() {
		return mDateTimeUpdated;
	}

	public String getPageTextString() {
		return mPageTextString;
	}

	public String getGlossaryOverride() {
		return mGlossaryOverride;
	}

	public long getTopicNumber() {
		return mTopicNumber;
	}

	public String getTopicHelpFileName() {
		return mTopicHelpFileName;
	}

	public String getPOTextString() {
		return mPoTextString;
	}

	public JdeSpecType getSpecType() {
		return JdeSpecType.POTEXT;
	}

	public String getID() {
		return TypeUtils.getObjectID(this);
	}

	/**
	 * Joins eleven fields with "_" in declaration order, leaving out the sequence number; a null
	 * field prints as "null".
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer(125);
		sb.append(mTemplateName);
		sb.append("_");
		sb.append(mTextType);
		sb.append("_");
		sb.append(mItemNumber);
		sb.append("_");
		sb.append(mLanguagePref);
		sb.append("_");
		sb.append(mCreatedByUser);
		sb.append("_");
		sb.append(mDateTimeUpdated);
		sb.append("_");
		sb.append(mPageTextString);
		sb.append("_");
		sb.append(mGlossaryOverride);
		sb.append("_");
		sb.append(mTopicNumber);
		sb.append("_");
		sb.append(mTopicHelpFileName);
		sb.append("_");
		sb.append(mPoTextString);
		return sb.toString();
	}

	public void setTemplateName(NID templateName) {
		// A null templateName throws NullPointerException.
		mTemplateName = templateName.toString();
	}

	public void setTextType(POTextType textType) {
		mTextType = textType;
	}

	public void setItemNumber(int itemNumber) {
		mItemNumber = itemNumber;
	}

	public void setSequenceNumber(int sequenceNumber) {
		mSequenceNumber = sequenceNumber;
	}

	public void setLanguagePreference(Language languagePreference) {
		// A null language falls back to Language.DEFAULT_LANG, so this setter never stores null.
		mLanguagePref =
			((languagePreference != null)
				? languagePreference.toString()
				: Language.DEFAULT_LANG.toString());
	}

	public void setCreatedByUserString(String createdByUserString) {
		mCreatedByUser = createdByUserString;
	}

	public void setPageTextString(String textString) {
		mPageTextString = textString;
	}

	public void setGlossaryOverride(NID glossaryOverride) {
		// Unlike the template name, a null glossary override is allowed and stored as null.
		mGlossaryOverride = ((glossaryOverride != null) ? glossaryOverride.toString() : null);
	}

	public void setTopicNumber(UnsignedInt topicNumber) {
		// A null topic number is stored as 0.
		mTopicNumber = ((topicNumber != null) ? topicNumber.toLong() : 0);
	}

	public void setTopicHelpFileName(NID topicHelpFileName) {
		mTopicHelpFileName = ((topicHelpFileName != null) ? topicHelpFileName.toString() : null);
	}

	public void setPOTextString(String poTextString) {
		mPoTextString = poTextString;
	}

	public JDEDate getUpdatedDate() {
		JDEDate myDate = null;
		// With no update moment set, the result is null.
		if (mDateTimeUpdated != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(mDateTimeUpdated);
			// Calendar months count from 0, hence the +1; a March date gives month 3. Fields are
			// read in the default time zone of Calendar.getInstance.
			myDate =
				new JDEDate(
					(short) cal.get(Calendar.YEAR),
					(short) (cal.get(Calendar.MONTH) + 1),
					(short) cal.get(Calendar.DATE));
		}
		return myDate;
	}

	public void setUpdatedDateTime(JDEDate updatedDate, long updatedTime) {
		// The HHMMSS-style long is wrapped as a numeric value before it is combined with the date.
		tagMathNumeric jdeTime = new tagMathNumeric();
		jdeTime.setBigDecimalValue(new BigDecimal(updatedTime));

		SqlDate jdeDate = null;
		// A null updatedDate passes a null SqlDate on to createDateTime.
		if (updatedDate != null)
			jdeDate =
				new SqlDate(updatedDate.getYear(), updatedDate.getMonth(), updatedDate.getDay());

		mDateTimeUpdated = POTEXTDatabaseService.createDateTime(jdeDate, jdeTime);
	}

	/**
	 * Returns the update time as an HHMMSS number, or 0 when no update date is set.
	 */
	public long getUpdatedTime() {
		long time = 0;
		if (mDateTimeUpdated != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(mDateTimeUpdated);
			// Each part is padded to two digits so minutes and seconds keep their places: 09:05:07
			// gives "090507", parsed to 90507. Without padding it would give "957".
			StringBuffer buf = new StringBuffer(6);
			int temp = cal.get(Calendar.HOUR_OF_DAY);
			if (temp < 10) {
				buf.append("0");
			}
			buf.append(temp);
			temp = cal.get(Calendar.MINUTE);
			if (temp < 10) {
				buf.append("0");
			}
			buf.append(temp);
			temp = cal.get(Calendar.SECOND);
			if (temp < 10) {
				buf.append("0");
			}
			buf.append(temp);
			// Parsing drops the hour's leading zero, so any time before 10:00 has five or fewer
			// digits.
			time = Long.parseLong(buf.toString());
		}
		return time;
	}

}
