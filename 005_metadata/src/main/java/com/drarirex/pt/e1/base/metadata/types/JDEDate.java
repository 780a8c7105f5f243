/*
 * Holds an immutable date as three shorts, printed as zero-padded year-month-day and compared
 * field by field.
 */
package com.drarirex.pt.e1.base.metadata.types;

/** A calendar date as year, month (1-12) and day. */
public class JDEDate implements java.io.Serializable {

    private final short year;
    private final short month;
    private final short day;

    public JDEDate(short year, short month, short day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public short getYear() {
        return year;
    }

    public short getMonth() {
        return month;
    }

    public short getDay() {
        return day;
    }

    public String toString() {
        // The year pads to four digits and the month and day to two, so year 7, month 3, day 9
        // prints as 0007-03-09.
        return String.format("%04d-%02d-%02d", year, month, day);
    }

    public boolean equals(Object o) {
        return o instanceof JDEDate && ((JDEDate) o).year == year && ((JDEDate) o).month == month
            && ((JDEDate) o).day == day;
    }

    public int hashCode() {
        // Because months stay below 13 and days below 32, valid dates hash apart; year 1, month 2,
        // day 3 gives (13 + 2) * 32 + 3 = 483.
        return (year * 13 + month) * 32 + day;
    }
}
