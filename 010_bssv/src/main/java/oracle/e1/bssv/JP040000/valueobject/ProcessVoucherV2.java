/*
 * Holds a processVoucherV2 request and maps it into the internal V2 voucher. The static map first
 * reuses ProcessVoucher.mapHeader for the header fields. It then turns each pay item into an
 * InternalVoucherDetail and each GL distribution line into an InternalGlDistribution, in array
 * order. ProcessVoucherV3 calls the same map, so a change here alters both versions.
 */
package oracle.e1.bssv.JP040000.valueobject;

import oracle.e1.bssv.J0400001.valueobject.InternalGlDistribution;
import oracle.e1.bssv.J0400001.valueobject.InternalProcessVoucherV2;
import oracle.e1.bssv.J0400001.valueobject.InternalVoucherDetail;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.util.E1MessageList;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * Request of processVoucherV2: one voucher header with its pay items and GL distribution.
 */
public class ProcessVoucherV2 extends ValueObject {
    private ProcessVoucherHeaderV2 processVoucherHeader = new ProcessVoucherHeaderV2();

    public ProcessVoucherHeaderV2 getProcessVoucherHeader() { return processVoucherHeader; }
    public void setProcessVoucherHeader(ProcessVoucherHeaderV2 processVoucherHeader) { this.processVoucherHeader = processVoucherHeader; }

    public E1MessageList mapFromPublished(IContext context, IConnection connection, InternalProcessVoucherV2 vo) {
        return map(context, connection, processVoucherHeader, vo);
    }

    /** Maps the header, its pay items and its GL distribution; processVoucherV3 maps the same way. */
    static E1MessageList map(IContext context, IConnection connection, ProcessVoucherHeaderV2 header, InternalProcessVoucherV2 vo) {
        // Header messages start the list and the detail steps add none, so the result only ever
        // holds header messages.
        E1MessageList messages = ProcessVoucher.mapHeader(context, connection, header, vo);
        ProcessVoucherDetailV2 detail = header.getProcessVoucherDetail();
        // The internal lists are replaced only when the detail has at least one array. With both
        // arrays null, whatever lists vo already held stay in place.
        if (detail != null && (detail.getVoucher() != null || detail.getGlDistribution() != null)) {
            vo.setInternalVoucherDetail(new java.util.ArrayList());
            // The null check sits in the loop condition, so a missing pay-item array gives an
            // empty list instead of an exception. Example: 2 pay items and no GL array give a
            // detail list of 2 and an empty GL list.
            for (int i = 0; detail.getVoucher() != null && i < detail.getVoucher().length; i++) {
                Voucher payItem = detail.getVoucher()[i];
                InternalVoucherDetail d = new InternalVoucherDetail();
                if (payItem.getAmountGross() != null) d.setMnGrossAmount(new MathNumeric(payItem.getAmountGross()));
                if (payItem.getDateDue() != null) d.setJdDueDate(payItem.getDateDue().getTime());
                vo.getInternalVoucherDetail().add(d);
            }
            // Set even when there are no GL lines, so once either array is present both lists are
            // new.
            vo.setInternalGlDisbribution(new java.util.ArrayList());
            for (int i = 0; detail.getGlDistribution() != null && i < detail.getGlDistribution().length; i++) {
                GLDistributionV2 gl = detail.getGlDistribution()[i];
                InternalGlDistribution g = new InternalGlDistribution();
                // Only the domestic amount and the explanation are carried over for each GL line.
                if (gl.getAmountDomestic() != null) g.setMnAmount(new MathNumeric(gl.getAmountDomestic()));
                g.setSzExplanation(gl.getNameExplanationRemark());
                vo.getInternalGlDisbribution().add(g);
            }
        }
        return messages;
    }
}
