/*
 * Fills in an item's short number and product number on the caller's ItemGroupSupplier and returns
 * the messages of the attempt. An item without a short number is searched by product number, then
 * catalog number, then supplier or free-form number with the entity as supplier. Whatever short
 * number results is then looked up again in F4101 to read its product number. Every query goes
 * through first, which returns one column of the first matching row.
 */
package oracle.e1.bssv.util.J4100010;

import oracle.e1.bssv.util.J4100010.valueobject.ItemGroupSupplier;
import oracle.e1.bssv.util.J4100010.valueobject.ProcessItemSupplier;
import oracle.e1.bssvfoundation.base.BusinessService;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.DBServiceException;
import oracle.e1.bssvfoundation.services.BSSVDBField;
import oracle.e1.bssvfoundation.services.BSSVDBResultSet;
import oracle.e1.bssvfoundation.services.BSSVDBWhereClauseBuilder;
import oracle.e1.bssvfoundation.services.BSSVDBWhereField;
import oracle.e1.bssvfoundation.util.E1Message;
import oracle.e1.bssvfoundation.util.E1MessageList;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * Resolves the short item number of an item given by second or third item number, or by the
 * supplier's item number (or free-form number) through the supplier's item cross-reference
 * (F4104, AN8 and CITM). The item master (F4101) gives the second and third numbers back. An item
 * that can't be found is an error (030FIS).
 */
public abstract class InventoryItemIdProcessor extends BusinessService {

    public static E1MessageList processInventoryItemId(IContext context, IConnection connection, ProcessItemSupplier vo) {
        E1MessageList messages = new E1MessageList();
        // The value object must carry an item group, since it is dereferenced without a check.
        ItemGroupSupplier item = vo.getItemGroupSupplier();
        try {
            // Zero is treated like no number.
            if (item.getItemId() == null || item.getItemId().intValue() == 0) {
                Object itm = null;
                // The supplier's number takes precedence over the free-form one.
                String supplierItem = item.getItemSupplier() != null ? item.getItemSupplier() : item.getItemFreeForm();
                if (item.getItemProduct() != null) {
                    itm = first(context, connection, "F4101", "F4101.ITM", "F4101.LITM", item.getItemProduct(), null, null);
                } else if (item.getItemCatalog() != null) {
                    itm = first(context, connection, "F4101", "F4101.ITM", "F4101.AITM", item.getItemCatalog(), null, null);
                } else if (supplierItem != null) {
                    // The entity id becomes the AN8 key; without one, null is passed as that key's
                    // value.
                    itm = first(context, connection, "F4104", "F4104.ITM", "F4104.CITM", supplierItem, "F4104.AN8",
                            vo.getEntityId() == null ? null : new MathNumeric(vo.getEntityId().intValue()));
                }
                if (itm == null) {
                    // The message names the supplier or free-form number, even when the search was
                    // by product or catalog number, and shows the text null when neither was
                    // given.
                    messages.addMessage(new E1Message(context, "030FIS", String.valueOf(supplierItem)));
                    return messages;
                }
                item.setItemId(Integer.valueOf(((MathNumeric) itm).intValue()));
            }
            // Runs for numbers the caller gave too, so a short number that is not in F4101 is
            // reported.
            Object litm = first(context, connection, "F4101", "F4101.LITM", "F4101.ITM",
                    new MathNumeric(item.getItemId().intValue()), null, null);
            if (litm == null) {
                messages.addMessage(new E1Message(context, "030FIS", item.getItemId().toString()));
            } else if (item.getItemProduct() == null) {
                // A product number the caller already set is kept.
                item.setItemProduct((String) litm);
            }
        } catch (DBServiceException e) {
            messages.addMessage(new E1Message(context, "005FIS", e.getMessage()));
        }
        return messages;
    }

    /** The value of field in the first row whose keys match, or null when there is none. */
    private static Object first(IContext context, IConnection connection, String table, String field,
            String keyField, Object key, String key2Field, Object key2) throws DBServiceException {
        BSSVDBWhereField[] where = key2Field == null
                ? new BSSVDBWhereField[] { new BSSVDBWhereField(null, new BSSVDBField(keyField), "=", key) }
                : new BSSVDBWhereField[] { new BSSVDBWhereField(null, new BSSVDBField(keyField), "=", key),
                        new BSSVDBWhereField(null, new BSSVDBField(key2Field), "=", key2) };
        BSSVDBResultSet rs = context.getDBService().select(context, connection, table, "TABLE", false, 1,
                new BSSVDBField[] { new BSSVDBField(field) }, null, new BSSVDBWhereClauseBuilder(context, where));
        // For example, first(ctx, c, "F4101", "F4101.ITM", "F4101.LITM", "A100", null, null)
        // selects ITM where LITM equals A100, and gives its value or null.
        return rs.getFieldMap().length == 0 ? null : rs.getFieldMap()[0].getValue(field);
    }
}
