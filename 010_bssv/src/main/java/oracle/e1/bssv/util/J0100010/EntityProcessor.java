/*
 * Fills in an entity's address number and returns the messages of the attempt, which are empty on
 * success. A non-zero number needs no lookup. Otherwise the long id, or failing that the tax id,
 * selects one F0101 row, and its AN8 is written into the entity the caller passed.
 */
package oracle.e1.bssv.util.J0100010;

import oracle.e1.bssv.util.J0100010.valueobject.Entity;
import oracle.e1.bssvfoundation.base.BusinessService;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.DBServiceException;
import oracle.e1.bssvfoundation.services.BSSVDBField;
import oracle.e1.bssvfoundation.services.BSSVDBFieldMap;
import oracle.e1.bssvfoundation.services.BSSVDBResultSet;
import oracle.e1.bssvfoundation.services.BSSVDBWhereClauseBuilder;
import oracle.e1.bssvfoundation.services.BSSVDBWhereField;
import oracle.e1.bssvfoundation.util.E1Message;
import oracle.e1.bssvfoundation.util.E1MessageList;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * Resolves the address number of an entity. An entity given by number is kept as it is; one
 * given by long address number or tax id is looked up in the address book (F0101.ALKY, F0101.TAX).
 * An entity that is missing or can't be found is an error (029FIS).
 */
public abstract class EntityProcessor extends BusinessService {

    public static E1MessageList processEntity(IContext context, IConnection connection, Entity entity) {
        E1MessageList messages = new E1MessageList();
        // A number of 0 counts as absent, just like null.
        if (entity != null && entity.getEntityId() != null && entity.getEntityId().intValue() != 0) {
            return messages;
        }
        String column = null, value = null;
        // The long id wins when both are given. Blank values count as absent, and the search value
        // is trimmed.
        if (entity != null && entity.getEntityLongId() != null && entity.getEntityLongId().trim().length() > 0) {
            column = "F0101.ALKY";
            value = entity.getEntityLongId().trim();
        } else if (entity != null && entity.getEntityTaxId() != null && entity.getEntityTaxId().trim().length() > 0) {
            column = "F0101.TAX";
            value = entity.getEntityTaxId().trim();
        }
        if (column == null) {
            // A null entity also ends here, reported with the text Entity.
            messages.addMessage(new E1Message(context, "029FIS", "Entity"));
            return messages;
        }
        try {
            // Asks for at most one row and only the AN8 column.
            BSSVDBResultSet rs = context.getDBService().select(context, connection, "F0101", "TABLE", false, 1,
                    new BSSVDBField[] { new BSSVDBField("F0101.AN8") }, null,
                    new BSSVDBWhereClauseBuilder(context, new BSSVDBWhereField[] {
                            new BSSVDBWhereField(null, new BSSVDBField(column), "=", value) }));
            BSSVDBFieldMap[] rows = rs.getFieldMap();
            if (rows.length == 0) {
                // The message carries the searched value, so an unknown long id is named in it.
                messages.addMessage(new E1Message(context, "029FIS", value));
            } else {
                entity.setEntityId(Integer.valueOf(((MathNumeric) rows[0].getValue("F0101.AN8")).intValue()));
            }
        } catch (DBServiceException e) {
            // On a database failure the entity is left unchanged.
            messages.addMessage(new E1Message(context, "005FIS", e.getMessage()));
        }
        return messages;
    }
}
