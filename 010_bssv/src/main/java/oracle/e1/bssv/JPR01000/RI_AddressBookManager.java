/*
 * Stores an entity from the request value object. If the name is missing or blank it adds a
 * message and skips the database. Otherwise, while holding the class lock, it reads the highest
 * F0101 address number and inserts the master row under the next number. The F0116 address row is
 * inserted under the same number after the lock is released. Any error message leads to a
 * BusinessServiceException carrying all messages as text. Otherwise the confirmation returns the
 * new number and the message list.
 */
package oracle.e1.bssv.JPR01000;

import oracle.e1.bssv.JPR01000.valueobject.RI_AddAddressBook;
import oracle.e1.bssv.JPR01000.valueobject.RI_ConfirmAddAddressBook;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.base.PublishedBusinessService;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BusinessServiceException;
import oracle.e1.bssvfoundation.exception.DBServiceException;
import oracle.e1.bssvfoundation.services.BSSVDBField;
import oracle.e1.bssvfoundation.services.BSSVDBFieldMap;
import oracle.e1.bssvfoundation.services.BSSVDBSortDirection;
import oracle.e1.bssvfoundation.services.BSSVDBSortField;
import oracle.e1.bssvfoundation.services.IDBService;
import oracle.e1.bssvfoundation.util.E1Message;
import oracle.e1.bssvfoundation.util.E1MessageList;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * Reference address book manager: adds an entity to the address book master (F0101) and its
 * address (F0116) under the next free address number. The name is required (032FIS).
 */
public class RI_AddressBookManager extends PublishedBusinessService {

    public RI_ConfirmAddAddressBook addAddressBook(IContext context, IConnection connection, RI_AddAddressBook vo)
            throws BusinessServiceException {
        E1MessageList messages = new E1MessageList();
        RI_ConfirmAddAddressBook confirm = new RI_ConfirmAddAddressBook();
        // A whitespace-only name counts as missing; the message names the entityName field.
        if (vo.getEntityName() == null || vo.getEntityName().trim().length() == 0) {
            messages.addMessage(new E1Message(context, "032FIS", "entityName"));
        } else {
            try {
                IDBService db = context.getDBService();
                MathNumeric an8;
                // The highest number is read and the next one taken by one request at a time.
                synchronized (RI_AddressBookManager.class) {
                    // Sorted descending on AN8, so the first field map, when there is one, holds
                    // the highest number in use.
                    BSSVDBFieldMap[] last = db.select(context, connection, "F0101", "TABLE", false, 1,
                            new BSSVDBField[] { new BSSVDBField("F0101.AN8") },
                            new BSSVDBSortField[] { new BSSVDBSortField(new BSSVDBField("F0101.AN8"), BSSVDBSortDirection.DESCENDING) },
                            null).getFieldMap();
                    // An empty table gives 1; otherwise the highest number plus one, so a highest
                    // AN8 of 4711 gives 4712.
                    an8 = new MathNumeric(last.length == 0 ? 1 : ((MathNumeric) last[0].getValue("F0101.AN8")).intValue() + 1);
                    // The insert stays inside the lock so that no other request can read the same
                    // highest number before this row exists.
                    db.insert(context, connection, "F0101", "TABLE",
                            new BSSVDBField[] { new BSSVDBField("F0101.AN8"), new BSSVDBField("F0101.ALPH"), new BSSVDBField("F0101.AT1"),
                                    new BSSVDBField("F0101.TAX"), new BSSVDBField("F0101.ALKY") },
                            new Object[] { an8, vo.getEntityName(), vo.getEntityTypeCode(), vo.getEntityTaxId(), vo.getEntityLongId() });
                }
                // The address row is keyed by the same AN8 as the master row. It needs no lock
                // because that number is already taken.
                db.insert(context, connection, "F0116", "TABLE",
                        new BSSVDBField[] { new BSSVDBField("F0116.AN8"), new BSSVDBField("F0116.ADD1"), new BSSVDBField("F0116.CTY1"),
                                new BSSVDBField("F0116.ADDS"), new BSSVDBField("F0116.ADDZ"), new BSSVDBField("F0116.CTR") },
                        new Object[] { an8, vo.getAddressLine1(), vo.getCity(), vo.getStateCode(), vo.getPostalCode(), vo.getCountryCode() });
                confirm.setEntityId(Integer.valueOf(an8.intValue()));
            } catch (DBServiceException e) {
                // A database failure in the select or either insert becomes a message, which the
                // check below turns into an exception.
                messages.addMessage(new E1Message(context, "005FIS", e.getMessage()));
            }
        }
        // Error messages, whether from validation or the database, are thrown together as one
        // exception instead of being returned in the confirmation.
        if (messages.hasErrors()) {
            throw new BusinessServiceException(messages.getMessagesAsString(), context);
        }
        confirm.setE1MessageList(messages);
        return confirm;
    }
}
