/*
 * Holds a processVoucherV3 request and maps it with ProcessVoucherV2.map, which accepts the V3
 * header because it extends the V2 header.
 */
package oracle.e1.bssv.JP040000.valueobject;

import oracle.e1.bssv.J0400001.valueobject.InternalProcessVoucherV3;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.util.E1MessageList;

/**
 * Request of processVoucherV3: one voucher header with its pay items and GL distribution.
 */
public class ProcessVoucherV3 extends ValueObject {
    /**
     * Starts as an empty header, so mapping never begins from a null header unless a setter puts
     * one there.
     */
    private ProcessVoucherHeaderV3 processVoucherHeader = new ProcessVoucherHeaderV3();

    public ProcessVoucherHeaderV3 getProcessVoucherHeader() { return processVoucherHeader; }
    public void setProcessVoucherHeader(ProcessVoucherHeaderV3 processVoucherHeader) { this.processVoucherHeader = processVoucherHeader; }

    /**
     * The V3 internal object is passed where the V2 internal type is expected, so both versions
     * get identical header and detail mapping.
     */
    public E1MessageList mapFromPublished(IContext context, IConnection connection, InternalProcessVoucherV3 vo) {
        return ProcessVoucherV2.map(context, connection, processVoucherHeader, vo);
    }
}
