/*
 * Registers handlers on the host's business-function service that answer with validation messages,
 * generated numbers and fixed values. Every handler closes over one instance, so its counter and
 * its voucher state are shared. Voucher, voucher-match and change-order numbers therefore come
 * from a single sequence. A voucher needs its calls in order: VoucherHeader stores the header and
 * empties the pay items, each VoucherPayItem appends an amount, and VoucherEnd writes one row per
 * stored amount and returns the number.
 */
package oracle.e1.bssv.example;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import oracle.e1.bssvfoundation.base.BSFNParameters;
import oracle.e1.bssvfoundation.base.Context;
import oracle.e1.bssvfoundation.exception.DBServiceException;
import oracle.e1.bssvfoundation.services.BSFNService;
import oracle.e1.bssvfoundation.services.BSSVDBField;
import oracle.e1.bssvfoundation.util.E1Message;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * The host's part of the example: the business functions that the services call, answered the
 * way the host's functions answer. Vouchers are written to the supplier ledger (F0411) under the
 * next document number; every function checks the parameters it requires (0001 when one is
 * missing).
 */
public class HostFunctions {
    private final Context host;
    /**
     * Seeded from the clock so that numbers differ between runs: the seconds modulo 1000000, times
     * 10, which is at most 9999990 and stays within int range. If the seconds end in 000123, the
     * seed is 1230 and the first number handed out is 1231. Each later caller gets the next
     * integer.
     */
    private final AtomicInteger nextNumber = new AtomicInteger((int) (System.currentTimeMillis() / 1000 % 1000000) * 10);
    /**
     * Header of the voucher being built. VoucherEnd reads the company, supplier, invoice number,
     * invoice date and gross amount from it, so a VoucherHeader call must come first.
     */
    private BSFNParameters voucherHeader;
    private final List<MathNumeric> payItems = new ArrayList<MathNumeric>();

    private HostFunctions(Context host) {
        this.host = host;
    }

    /** Registers the functions on the host's business-function service. */
    public static void register(Context host) {
        HostFunctions f = new HostFunctions(host);
        BSFNService s = host.getBSFNService();
        s.register("VoucherHeader", p -> {
            // A header that lacks any required field leaves the previous header and its pay items
            // in place.
            if (f.required(p, "szCompany", "mnSupplier", "szInvoiceNumber")) {
                f.voucherHeader = p;
                f.payItems.clear();
            }
        });
        // Only pay items with a gross amount are kept, and that value must be a MathNumeric or the
        // cast fails.
        s.register("VoucherPayItem", p -> { if (f.required(p, "mnGrossAmount")) f.payItems.add((MathNumeric) p.getValue("mnGrossAmount")); });
        s.register("VoucherGLDistribution", p -> f.required(p, "mnAmount"));
        s.register("VoucherEnd", f::endVoucher);
        s.register("VoucherMatchHeader", p -> f.required(p, "szInvoiceNumber", "mnSupplier", "mnOrderNumber"));
        s.register("VoucherMatchDetail", p -> f.required(p, "mnOrderLineNumber"));
        s.register("VoucherMatchAdditionalCharge", p -> f.required(p, "mnAdditionalChargeAmount"));
        s.register("VoucherMatchEnd", p -> {
            // Takes a number without checking any parameter, and copies szCompany as the document
            // company, which is null when szCompany is absent.
            p.setValue("mnDocumentNumber", new MathNumeric(f.nextNumber.incrementAndGet()));
            p.setValue("szDocumentType", "PV");
            p.setValue("szDocumentCompany", p.getValue("szCompany"));
        });
        s.register("EngineeringChangeOrder", p -> {
            // A caller that already supplies an order number keeps it, and no number is consumed.
            if (f.required(p, "szOrderType", "szDescription", "szBranchPlant") && p.getValue("mnOrderNumber") == null)
                p.setValue("mnOrderNumber", new MathNumeric(f.nextNumber.incrementAndGet()));
        });
        s.register("GetAuditInfo", p -> {
            p.setValue("szUserName", "BSSV");
            p.setValue("jdDate", new Date());
            // The time is the integer HHmmss, so 09:05:07 becomes 90507 with the leading zero
            // dropped.
            p.setValue("mnTime", new MathNumeric(Integer.parseInt(new java.text.SimpleDateFormat("HHmmss").format(new Date()))));
            p.setValue("szWorkstation_UserId", "LOCAL");
        });
        // Scanman import: the staging functions answer success; the header gives the document its UUID
        for (String n : new String[] { "FZPSCANMANDataImportAudit", "FZPSCANMANDataImportAmounts", "FZPSCANMANDataImportLineItems",
                "FZPSCANMANPopulateTagFile", "FZPSCANMANPopulateSearchTagFile", "FZPScanmanPopulateBase64File",
                "FZPSCANMANDataImportXMLPostProc", "FZPSCANMANMOFileNameCheck" }) {
            s.register(n, p -> p.setValue("cErrorCode", "0"));
        }
        s.register("FZPSCANMANDataImportHeader", p -> {
            p.setValue("varScanmanInvoiceUUID", UUID.randomUUID().toString());
            p.setValue("mnScanmanAuditRecordNr", new MathNumeric(1));
            p.setValue("cErrorCode", "0");
        });
        s.register("FZPSCANMANRetrieveMOPath", p -> {
            p.setValue("szFullMOPath", "");
            p.setValue("cInvokeYN", "N");
        });
    }

    /** Adds error 0001 for each required parameter that is missing; true when none is. */
    private boolean required(BSFNParameters p, String... names) {
        boolean ok = true;
        for (String n : names) {
            Object v = p.getValue(n);
            if (v == null || v.toString().trim().isEmpty()) {
                p.getE1MessageList().addMessage(new E1Message(null, "0001", n + " is required"));
                ok = false;
            }
        }
        return ok;
    }

    private void endVoucher(BSFNParameters p) {
        String action = String.valueOf(p.getValue("cDocumentAction"));
        // Action D in either case, or 4, returns without a number or a row. A missing action
        // becomes the string "null" and goes on to write.
        if (action.equalsIgnoreCase("D") || action.equals("4")) return;
        // The number is taken before any insert, so a failed write still uses it up.
        MathNumeric doc = new MathNumeric(nextNumber.incrementAndGet());
        String company = (String) voucherHeader.getValue("szCompany");
        // Without pay items, the header's gross amount becomes the single item; if that is absent
        // too, the row gets zero.
        if (payItems.isEmpty()) payItems.add((MathNumeric) voucherHeader.getValue("mnGrossAmount"));
        try {
            for (int i = 0; i < payItems.size(); i++) {
                Date invoiceDate = (Date) voucherHeader.getValue("jdInvoiceDate");
                // Writes one row per pay item under the same number, with the suffix set to the
                // index plus one, padded to three digits: two items give 001 and 002.
                host.getDBService().insert(host, null, "F0411", "TABLE",
                        new BSSVDBField[] { new BSSVDBField("F0411.DOC"), new BSSVDBField("F0411.DCT"), new BSSVDBField("F0411.KCO"),
                                new BSSVDBField("F0411.SFX"), new BSSVDBField("F0411.AN8"), new BSSVDBField("F0411.VINV"),
                                new BSSVDBField("F0411.DIVJ"), new BSSVDBField("F0411.AG") },
                        new Object[] { doc, "PV", company, String.format("%03d", i + 1), voucherHeader.getValue("mnSupplier"),
                                voucherHeader.getValue("szInvoiceNumber"), invoiceDate,
                                payItems.get(i) == null ? new MathNumeric(BigDecimal.ZERO) : payItems.get(i) });
            }
        } catch (DBServiceException e) {
            // Rows inserted before the failure stay, and the output parameters are left unset.
            p.getE1MessageList().addMessage(new E1Message(null, "005FIS", e.getMessage()));
            return;
        }
        p.setValue("mnDocumentNumber", doc);
        p.setValue("szDocumentType", "PV");
        p.setValue("szCompanyKey", company);
    }
}
