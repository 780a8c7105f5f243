/*
 * Reads address book entries with their first address. getAddressBook selects F0101 rows, then
 * runs one F0116 select per row keyed by that row's AN8, copies the first address row into an
 * InternalShowAddressBook and collects those rows. Entries without any F0116 row are dropped, and
 * database failures come back in the returned message list.
 */
package oracle.e1.bssv.JC011500;

import java.util.ArrayList;

import oracle.e1.bssv.JC011500.valueobject.InternalGetAddressBook;
import oracle.e1.bssv.JC011500.valueobject.InternalShowAddressBook;
import oracle.e1.bssvfoundation.base.BusinessService;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.DBServiceException;
import oracle.e1.bssvfoundation.services.BSSVDBField;
import oracle.e1.bssvfoundation.services.BSSVDBFieldMap;
import oracle.e1.bssvfoundation.services.BSSVDBSortDirection;
import oracle.e1.bssvfoundation.services.BSSVDBSortField;
import oracle.e1.bssvfoundation.services.BSSVDBWhereClauseBuilder;
import oracle.e1.bssvfoundation.services.BSSVDBWhereField;
import oracle.e1.bssvfoundation.util.E1Message;
import oracle.e1.bssvfoundation.util.E1MessageList;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * Address book query of the geocoding job: the address book entries (F0101), all of them or the
 * one of the address number in the where fields, each with its address (F0116). Results are set
 * only when there is at least one entry.
 */
public abstract class LocalABQueryProcessor extends BusinessService {

    /**
     * The returned list is new on each call: empty on success, and holding one message when a
     * select throws DBServiceException.
     */
    public static E1MessageList getAddressBook(IContext context, IConnection connection, InternalGetAddressBook internalVO) {
        E1MessageList messages = new E1MessageList();
        // A null AN8 means no where clause, and so every entry is read. The where-fields object
        // itself is read without a null check.
        MathNumeric an8 = internalVO.getQueryWhereFields().getF0101_AN8();
        try {
            // The sort field asks for AN8 ascending, so results keep that order. For example, a
            // filter of AN8 100 gives only entries numbered 100.
            BSSVDBFieldMap[] entries = context.getDBService().select(context, connection, "F0101", "TABLE", false, -1L,
                    new BSSVDBField[] { new BSSVDBField("F0101.AN8"), new BSSVDBField("F0101.ALPH") },
                    new BSSVDBSortField[] { new BSSVDBSortField(new BSSVDBField("F0101.AN8"), BSSVDBSortDirection.ASCENDING) },
                    an8 == null ? null : where(context, "F0101.AN8", an8)).getFieldMap();
            ArrayList<InternalShowAddressBook> results = new ArrayList<InternalShowAddressBook>();
            for (BSSVDBFieldMap entry : entries) {
                InternalShowAddressBook r = new InternalShowAddressBook();
                r.setF0101_AN8((MathNumeric) entry.getValue("F0101.AN8"));
                // ALPH is cast as read, so unlike the address fields it may be null.
                r.setF0101_ALPH((String) entry.getValue("F0101.ALPH"));
                // Keyed by the entry's own AN8 rather than the caller's filter, with no sort
                // field. With 3 entries this runs 4 selects in all.
                BSSVDBFieldMap[] addresses = context.getDBService().select(context, connection, "F0116", "TABLE", false, 1,
                        new BSSVDBField[] { new BSSVDBField("F0116.ADD1"), new BSSVDBField("F0116.ADD2"), new BSSVDBField("F0116.CTY1"),
                                new BSSVDBField("F0116.ADDS"), new BSSVDBField("F0116.ADDZ"), new BSSVDBField("F0116.CTR") },
                        null, where(context, "F0116.AN8", r.getF0101_AN8())).getFieldMap();
                // Only the first address row is used, and an entry with none is skipped. So 3
                // entries of which 1 lacks an address give 2 results.
                if (addresses.length > 0) {
                    r.setF0116_ADD1(text(addresses[0], "F0116.ADD1"));
                    r.setF0116_ADD2(text(addresses[0], "F0116.ADD2"));
                    r.setF0116_CTY1(text(addresses[0], "F0116.CTY1"));
                    r.setF0116_ADDS(text(addresses[0], "F0116.ADDS"));
                    r.setF0116_ADDZ(text(addresses[0], "F0116.ADDZ"));
                    r.setF0116_CTR(text(addresses[0], "F0116.CTR"));
                    results.add(r);
                }
            }
            // When nothing is found, queryResults keeps its old value, which is null on a new
            // InternalGetAddressBook. Callers must therefore test for null rather than for an
            // empty list.
            if (!results.isEmpty()) internalVO.setQueryResults(results);
        } catch (DBServiceException e) {
            // A DBServiceException from any select ends the whole run, and rows read before it are
            // not set as results.
            messages.addMessage(new E1Message(context, "005FIS", e.getMessage()));
        }
        return messages;
    }

    /**
     * Builds one "field = value" condition, used both for the F0101 filter and for each F0116
     * lookup.
     */
    private static BSSVDBWhereClauseBuilder where(IContext context, String field, Object value) {
        return new BSSVDBWhereClauseBuilder(context, new BSSVDBWhereField[] { new BSSVDBWhereField(null, new BSSVDBField(field), "=", value) });
    }

    // the caller trims every address field, so a missing one is empty text
    private static String text(BSSVDBFieldMap row, String field) {
        // A non-null value must be a String, or the cast throws ClassCastException.
        Object v = row.getValue(field);
        return v == null ? "" : (String) v;
    }
}
