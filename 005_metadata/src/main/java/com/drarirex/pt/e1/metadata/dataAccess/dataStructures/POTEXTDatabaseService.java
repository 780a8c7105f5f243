/*
 * Converts processing-option template texts to and from POTEXT rows. toFieldMap stores the text
 * type as its number and the update time as epoch milliseconds. fromFieldMap reads both back as
 * trimmed text and parses them, so database rows and JDB XML rows convert the same way.
 * createDateTime is a standalone helper that merges a date with an HHMMSS time.
 */
package com.drarirex.pt.e1.metadata.dataAccess.dataStructures;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataStructures.POTextType;
import com.drarirex.pt.e1.metadata.dataAccess.RowValues;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDatabaseService;
import com.jdedwards.base.datatypes.SqlDate;
import com.jdedwards.base.datatypes.tagMathNumeric;
import com.jdedwards.database.base.JDBFieldMap;

import java.util.Calendar;
import java.util.Date;

/**
 * The POTEXT table: the texts of processing-option templates (template OBNM, text type POTP, item
 * ITNUM, sequence SQNUM, language LNGP, user USR, update time UPDT in milliseconds, page text
 * PTXT, glossary override GLOV, help topic TOPN and file THFN, text POTX).
 */
public class POTEXTDatabaseService extends SpecDatabaseService
{
    private static final String[] FIELDS = {"OBNM", "POTP", "ITNUM", "SQNUM", "LNGP", "USR", "UPDT", "PTXT", "GLOV",
        "TOPN", "THFN", "POTX"};
    /**
     * update matches rows on these five columns, so all of them must be set by toFieldMap.
     */
    private static final String[] KEY = {"OBNM", "POTP", "ITNUM", "SQNUM", "LNGP"};

    /**
     * Joins a date and a time of day given as an HHMMSS number.
     *
     * @return the point in time, or null without a date
     */
    public static Date createDateTime(SqlDate date, tagMathNumeric time)
    {
        if (date == null)
        {
            return null;
        }
        // A null time counts as midnight; the decimal is truncated to an int.
        int hhmmss = time == null ? 0 : time.getBigDecimalValue().intValue();
        // The calendar uses the default time zone, so the resulting instant depends on it.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // For 143005: 143005 / 10000 is hour 14, 143005 / 100 % 100 is minute 30, 143005 % 100 is
        // second 5, giving 14:30:05 on the date.
        cal.set(Calendar.HOUR_OF_DAY, hhmmss / 10000);
        cal.set(Calendar.MINUTE, hhmmss / 100 % 100);
        cal.set(Calendar.SECOND, hhmmss % 100);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    protected String getTableName()
    {
        return "POTEXT";
    }

    public String[] getFields()
    {
        return FIELDS;
    }

    public String[] getPrimaryKeyAliases()
    {
        return KEY;
    }

    public JDBFieldMap toFieldMap(IMetaDataObject metadataObject)
    {
        // Only POTEXTImpl is accepted; another type throws ClassCastException.
        POTEXTImpl t = (POTEXTImpl) metadataObject;
        JDBFieldMap row = new JDBFieldMap();
        row.setValue("OBNM", t.getTemplateName());
        row.setValue("POTP", t.getTextType() == null ? null : Integer.valueOf(t.getTextType().toInt()));
        row.setValue("ITNUM", Integer.valueOf(t.getItemNumber()));
        row.setValue("SQNUM", Integer.valueOf(t.getSequenceNumber()));
        row.setValue("LNGP", t.getLanguagePreference());
        row.setValue("USR", t.getCreatedByUserString());
        // UPDT holds epoch milliseconds, which fromFieldMap turns back into a Date with
        // Long.parseLong.
        row.setValue("UPDT", t.getUpdatedDateTime() == null ? null : Long.valueOf(t.getUpdatedDateTime().getTime()));
        row.setValue("PTXT", t.getPageTextString());
        row.setValue("GLOV", t.getGlossaryOverride());
        row.setValue("TOPN", Long.valueOf(t.getTopicNumber()));
        row.setValue("THFN", t.getTopicHelpFileName());
        row.setValue("POTX", t.getPOTextString());
        return row;
    }

    protected IMetaDataObject fromFieldMap(JDBFieldMap row)
    {
        // POTP and UPDT are read as text and parsed here so a typed number and JDB XML text both
        // work; a null column stays null.
        String type = RowValues.getString(row, "POTP");
        String updated = RowValues.getString(row, "UPDT");
        // Arguments follow the FIELDS order; missing ITNUM, SQNUM and TOPN read as 0.
        return new POTEXTImpl(RowValues.getString(row, "OBNM"),
            type == null ? null : POTextType.getEnumFromNum(Integer.parseInt(type)), RowValues.getInt(row, "ITNUM"),
            RowValues.getInt(row, "SQNUM"), RowValues.getString(row, "LNGP"), RowValues.getString(row, "USR"),
            updated == null ? null : new Date(Long.parseLong(updated)), RowValues.getString(row, "PTXT"),
            RowValues.getString(row, "GLOV"), RowValues.getLong(row, "TOPN"), RowValues.getString(row, "THFN"),
            RowValues.getString(row, "POTX"));
    }
}
