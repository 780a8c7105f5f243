/*
 * Runs an end-to-end demonstration of the business services against one host context. main starts
 * the host once, then runs the selected jobs in a fixed order: the published services (address
 * book, vouchers, change orders, voucher match), the Scanman import chain, and the internal
 * processors. Only the internal processors need the HTTP listeners from startOutsideServices. The
 * services job creates a supplier and reuses its number in every voucher, while the Scanman job
 * chains import, audit retrieval, attachment and PDF merge by passing keys along. Value objects
 * whose classes differ per version are built by reflection through set.
 */
package oracle.e1.bssv.example;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.xml.ws.Endpoint;

import oracle.e1.bssv.J740120.VIESVatIDValidationWLSProcessorJAXWS;
import oracle.e1.bssv.J740120.valueobject.VIESVatIDValidationWLSVOJAXWS;
import oracle.e1.bssv.JC011500.LatLongProcessor;
import oracle.e1.bssv.JC011500.valueobject.UpdateAddressBookProximity;
import oracle.e1.bssv.JC34A020.GlobalOrderPromisingProcessor;
import oracle.e1.bssv.JC34A020.valueobject.InternalGetGlobalOrderPromising;
import oracle.e1.bssv.JC34A020.valueobject.InternalGlobalOrderPromisingDetail;
import oracle.e1.bssv.JC34A020.valueobject.InternalGlobalOrderPromisingResults;
import oracle.e1.bssv.JFZPS410.FZPSCANMANPDFMergeProcessor;
import oracle.e1.bssv.JFZPS410.valueobject.InternalPDFMergeProcessorVO;
import oracle.e1.bssv.JP040000.AccountsPayableManager;
import oracle.e1.bssv.JP040000.valueobject.GLDistributionV2;
import oracle.e1.bssv.JP040000.valueobject.GetVoucher;
import oracle.e1.bssv.JP040000.valueobject.ProcessVoucher;
import oracle.e1.bssv.JP040000.valueobject.ProcessVoucherDetailV2;
import oracle.e1.bssv.JP040000.valueobject.ProcessVoucherHeader;
import oracle.e1.bssv.JP040000.valueobject.ProcessVoucherV2;
import oracle.e1.bssv.JP040000.valueobject.ProcessVoucherV3;
import oracle.e1.bssv.JP040000.valueobject.Voucher;
import oracle.e1.bssv.JP300000.EngineeringChangeOrderManager;
import oracle.e1.bssv.JP300000.valueobject.EngineeringChangeOrderV3;
import oracle.e1.bssv.JP300000.valueobject.ItemV2;
import oracle.e1.bssv.JP300000.valueobject.ProcessEngineeringChangeOrders;
import oracle.e1.bssv.JP300000.valueobject.ProcessEngineeringChangeOrdersV2;
import oracle.e1.bssv.JP300000.valueobject.ProcessEngineeringChangeOrdersV3;
import oracle.e1.bssv.JP43B000.VoucherMatchManager;
import oracle.e1.bssv.JPFZPS30.ScanmanDataImportManager;
import oracle.e1.bssv.JPFZPS30.valueobject.AttachmentsVO;
import oracle.e1.bssv.JPFZPS30.valueobject.ConfirmScanmanInvoiceVO;
import oracle.e1.bssv.JPFZPS30.valueobject.HeaderFieldDataVO;
import oracle.e1.bssv.JPFZPS30.valueobject.MOItem_Publish;
import oracle.e1.bssv.JPFZPS30.valueobject.ScanmanInvoiceVO;
import oracle.e1.bssv.JPFZPS31.ScanmanAuditMTOMManager;
import oracle.e1.bssv.JPFZPS31.valueobject.GetScanmanAuditMTOMVO;
import oracle.e1.bssv.JPFZPS31.valueobject.ShowScanmanAuditMTOMVO;
import oracle.e1.bssv.JPFZPS32.ScanmanVoucherDocumentManager;
import oracle.e1.bssv.JPFZPS32.valueobject.ProcessScanmanVoucherDocumentVO;
import oracle.e1.bssv.JPR01000.valueobject.RI_AddAddressBook;
import oracle.e1.bssv.JPRCUST0.RI_CustomABManager;
import oracle.e1.bssv.util.J0100010.valueobject.Entity;
import oracle.e1.bssv.util.J4100010.valueobject.ItemGroupSupplier;
import oracle.e1.bssvfoundation.base.Context;
import oracle.e1.bssvfoundation.base.MOInfo;
import oracle.e1.bssvfoundation.exception.BusinessServiceException;
import oracle.e1.bssvfoundation.services.BSSVDBField;
import oracle.e1.bssvfoundation.util.E1MessageList;
import oracle.e1.bssvfoundation.util.MathNumeric;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

/**
 * Short example that does the foundation's part: it starts the host (settings, tables, business
 * functions), publishes local stand-ins of the outside services at the settings' endpoints and
 * runs the jobs of the business services on value objects made for the run.
 * Arguments: any of services, scanman, internal (default: all three).
 */
public class BssvExample {

    /**
     * Arguments are joined and matched by substring, so their order does not matter and jobs
     * always run as services, scanman, internal; an argument such as "services2" also selects
     * services.
     */
    public static void main(String[] args) throws Exception {
        Context host = startHost();
        String jobs = args.length == 0 ? "services scanman internal" : String.join(" ", args);
        if (jobs.contains("services")) services();
        if (jobs.contains("scanman")) scanman(host);
        if (jobs.contains("internal")) {
            // servers holds the VAT endpoint first and the two HTTP servers after it, the order
            // startOutsideServices returns; the finally block stops all three even when the job
            // throws, the servers with no delay.
            Object[] servers = startOutsideServices(host);
            try {
                internal(host);
            } finally {
                ((Endpoint) servers[0]).stop();
                ((com.sun.net.httpserver.HttpServer) servers[1]).stop(0);
                ((com.sun.net.httpserver.HttpServer) servers[2]).stop(0);
            }
        }
    }

    /** The host: default context from the settings, its tables and its business functions. */
    public static Context startHost() throws Exception {
        // Tables are created before the functions are registered, and both happen before any job
        // runs.
        Context host = Context.getDefault();
        host.createSchema();
        HostFunctions.register(host);
        return host;
    }

    /** Publishes the VAT check, geocoder and order promising at the ports of the soft-coding records. */
    public static Object[] startOutsideServices(Context host) throws Exception {
        // Data served by the three services: VAT number to name and address joined by '|', postal
        // code to latitude and longitude joined by a comma, and item number to quantity on hand.
        Map<String, String> register = new HashMap<String, String>();
        register.put("DE123456789", "Muster Handel GmbH|Hauptstrasse 1, 10115 Berlin");
        Map<String, String> gazetteer = new HashMap<String, String>();
        gazetteer.put("10115", "52.532,13.384");
        gazetteer.put("80331", "48.137,11.575");
        Map<String, BigDecimal> stock = new HashMap<String, BigDecimal>();
        stock.put("60003", new BigDecimal("5"));
        stock.put("60004", new BigDecimal("100"));
        // The VAT service is published at the full URL from the J740120 record, while the two HTTP
        // servers take only the port of their records.
        Endpoint vat = Endpoint.publish(endpoint(host, "J740120"), new VatCheckEndpoint(register));
        return new Object[] { vat, LocalServices.geocoder(port(host, "JC011500"), gazetteer),
                LocalServices.orderPromising(port(host, "JC34A020"), stock) };
    }

    /**
     * Reads the setting softcoding.<key> and returns the text between its <endpoint> and
     * </endpoint> tags; 10 is the length of the opening tag. The record must hold both tags, or
     * the slice is wrong or substring throws.
     */
    static String endpoint(Context host, String key) {
        String record = host.getSetting("softcoding." + key);
        return record.substring(record.indexOf("<endpoint>") + 10, record.indexOf("</endpoint>"));
    }

    /**
     * URI.getPort returns -1 when the endpoint URL carries no explicit port.
     */
    static int port(Context host, String key) {
        return java.net.URI.create(endpoint(host, key)).getPort();
    }

    // ---- published services ----

    static void services() throws Exception {
        // Runs the published services in sequence: one supplier is added first, and its address
        // number is reused for every voucher and voucher match below.
        RI_AddAddressBook ab = new RI_AddAddressBook();
        ab.setEntityName("Muster Handel GmbH");
        ab.setEntityTypeCode("V");
        // nanoTime makes the long address number differ from run to run.
        ab.setEntityLongId("SUP-" + System.nanoTime());
        ab.setAddressLine1("Hauptstrasse 1");
        ab.setCity("Berlin");
        ab.setPostalCode("10115");
        ab.setCountryCode("DE");
        Integer supplier = new RI_CustomABManager().customAddAddressBook(ab).getEntityId();
        System.out.println("customAddAddressBook: supplier " + supplier);

        AccountsPayableManager ap = new AccountsPayableManager();
        ProcessVoucher v1 = new ProcessVoucher();
        // The first voucher has a header only; V2 and V3 also get the two pay items from detail.
        fillHeader(v1.getProcessVoucherHeader(), supplier, "INV-1");
        System.out.println("processVoucher: " + key(ap.processVoucher(v1).getConfirmVoucherHeader().getVoucherKey()));
        ProcessVoucherV2 v2 = new ProcessVoucherV2();
        fillHeader(v2.getProcessVoucherHeader(), supplier, "INV-2");
        v2.getProcessVoucherHeader().setProcessVoucherDetail(detail());
        // The V2 key is kept so getVoucher can read that voucher back.
        oracle.e1.bssv.JP040000.valueobject.VoucherKey key2 = ap.processVoucherV2(v2).getConfirmVoucherHeader().getVoucherKey();
        System.out.println("processVoucherV2: " + key(key2));
        ProcessVoucherV3 v3 = new ProcessVoucherV3();
        fillHeader(v3.getProcessVoucherHeader(), supplier, "INV-3");
        v3.getProcessVoucherHeader().setProcessVoucherDetail(detail());
        System.out.println("processVoucherV3: " + key(ap.processVoucherV3(v3).getConfirmVoucherHeader().getVoucherKey()));
        GetVoucher get = new GetVoucher();
        get.setVoucherKey(key2);
        oracle.e1.bssv.JP040000.valueobject.ShowVoucher shown = ap.getVoucher(get);
        System.out.println("getVoucher: invoice " + shown.getSupplierInvoiceNumber() + ", " + shown.getVoucher().length + " pay items");
        // A header without an invoice number: the call is expected to throw
        // BusinessServiceException, which is printed. If it returns normally nothing is printed,
        // and any other exception ends the job.
        ProcessVoucher missing = new ProcessVoucher();
        fillHeader(missing.getProcessVoucherHeader(), supplier, null);
        try {
            ap.processVoucher(missing);
        } catch (BusinessServiceException e) {
            System.out.println("processVoucher without invoice number: BusinessServiceException " + e.getMessage().trim());
        }

        // One builder serves all three versions because ecos accepts any subtype of
        // ProcessEngineeringChangeOrdersV3, so the older request classes must extend it for this
        // to compile. Index 0 reads the number of the single change order sent.
        EngineeringChangeOrderManager eco = new EngineeringChangeOrderManager();
        System.out.println("processEngineeringChangeOrders: " + eco.processEngineeringChangeOrders(
                ecos(new ProcessEngineeringChangeOrders())).getEcoNumbers()[0]);
        System.out.println("processEngineeringChangeOrdersV2: " + eco.processEngineeringChangeOrdersV2(
                ecos(new ProcessEngineeringChangeOrdersV2())).getEcoNumbers()[0]);
        System.out.println("processEngineeringChangeOrdersV3: " + eco.processEngineeringChangeOrdersV3(
                ecos(new ProcessEngineeringChangeOrdersV3())).getEcoNumbers()[0]);

        VoucherMatchManager vm = new VoucherMatchManager();
        // The empty string selects the unversioned processVoucherMatch. Each name is looked up
        // with the request's exact runtime class as parameter type, and each result must be a
        // ConfirmVoucherMatch or the cast fails. Exceptions from the service arrive wrapped in
        // InvocationTargetException.
        String[] versions = { "", "V2", "V3", "V4", "V5", "V6" };
        for (String v : versions) {
            Object request = voucherMatch(v, supplier);
            Method m = VoucherMatchManager.class.getMethod("processVoucherMatch" + v, request.getClass());
            oracle.e1.bssv.JP43B000.valueobject.ConfirmVoucherMatch c = (oracle.e1.bssv.JP43B000.valueobject.ConfirmVoucherMatch) m.invoke(vm, request);
            System.out.println("processVoucherMatch" + v + ": " + c.getDocumentNumber() + " " + c.getDocumentTypeCode() + " " + c.getDocumentCompany());
        }
    }

    /**
     * Fills the fields shared by all voucher versions: action A, company 1, today's invoice date
     * and a gross of 119.00; invoice may be null. getSupplier must return an existing object,
     * since its entity id is set in place.
     */
    public static void fillHeader(ProcessVoucherHeader h, Integer supplier, String invoice) {
        h.setActionType("A");
        h.setCompany("1");
        h.getSupplier().setEntityId(supplier);
        h.setSupplierInvoiceNumber(invoice);
        h.setDateInvoice(Calendar.getInstance());
        h.setAmountGross(new BigDecimal("119.00"));
    }

    /**
     * Two pay items of 100.00 and 19.00 add up to 119.00, which equals both the header gross from
     * fillHeader and the single GL line amount.
     */
    public static ProcessVoucherDetailV2 detail() {
        ProcessVoucherDetailV2 d = new ProcessVoucherDetailV2();
        Voucher a = new Voucher();
        a.setAmountGross(new BigDecimal("100.00"));
        Voucher b = new Voucher();
        b.setAmountGross(new BigDecimal("19.00"));
        d.setVoucher(new Voucher[] { a, b });
        GLDistributionV2 gl = new GLDistributionV2();
        gl.setAmountDomestic(new BigDecimal("119.00"));
        gl.setNameExplanationRemark("office supplies");
        d.setGlDistribution(new GLDistributionV2[] { gl });
        return d;
    }

    /**
     * Formats a voucher key as document number, type and company separated by spaces.
     */
    static String key(oracle.e1.bssv.JP040000.valueobject.VoucherKey k) {
        return k.getDocumentNumber() + " " + k.getDocumentTypeCode() + " " + k.getDocumentCompany();
    }

    /**
     * Sets one change order with a single item on the given request and returns that same object,
     * so the caller keeps the concrete request type it passed in.
     */
    public static <T extends ProcessEngineeringChangeOrdersV3> T ecos(T request) {
        EngineeringChangeOrderV3 eco = new EngineeringChangeOrderV3();
        eco.setEcoType("EN");
        eco.setEcoDescription("Stronger hinge");
        eco.setBranchPlant("M30");
        ItemV2 item = new ItemV2();
        item.getItem().setItemId(Integer.valueOf(60003));
        eco.setItems(new ItemV2[] { item });
        request.setEngineeringChangeOrders(new EngineeringChangeOrderV3[] { eco });
        return request;
    }

    /** A voucher match request of the version, built through its header and detail classes. */
    public static Object voucherMatch(String version, Integer supplier) throws Exception {
        String pkg = "oracle.e1.bssv.JP43B000.valueobject.";
        // Header and detail class suffixes by version: empty, V2 and V3 use the V3 classes, V4 and
        // V5 use their own, and V6 uses a V6 header with a V5 detail. For example, version V6
        // gives HeaderV6 and DetailV5.
        String hv = version.isEmpty() || version.equals("V2") ? "V3" : version;
        String dv = hv.equals("V6") ? "V5" : hv;
        Object request = Class.forName(pkg + "ProcessVoucherMatch" + version).getDeclaredConstructor().newInstance();
        Object header = Class.forName(pkg + "Header" + hv).getDeclaredConstructor().newInstance();
        // The same Entity serves as both supplier and remit-to.
        Entity s = new Entity();
        s.setEntityId(supplier);
        set(header, "Supplier", s);
        set(header, "RemitTo", s);
        set(header, "Company", "1");
        set(header, "SupplierInvoiceNumber", "MATCH-" + version);
        oracle.e1.bssv.JP43B000.valueobject.PurchaseOrderKey po = new oracle.e1.bssv.JP43B000.valueobject.PurchaseOrderKey();
        po.setDocumentNumber(Integer.valueOf(4711));
        po.setDocumentTypeCode("OP");
        po.setDocumentCompany("1");
        set(header, "PurchaseOrderKey", po);
        oracle.e1.bssv.JP43B000.valueobject.Dates dates = new oracle.e1.bssv.JP43B000.valueobject.Dates();
        dates.setDateInvoice(Calendar.getInstance());
        dates.setDateAccounting(Calendar.getInstance());
        set(header, "Dates", dates);
        Class<?> detailClass = Class.forName(pkg + "Detail" + dv);
        Object detail = detailClass.getDeclaredConstructor().newInstance();
        oracle.e1.bssv.JP43B000.valueobject.PurchaseOrderLineKey line = new oracle.e1.bssv.JP43B000.valueobject.PurchaseOrderLineKey();
        line.setDocumentLineNumber(new BigDecimal("1.000"));
        set(detail, "PurchaseOrderLineKey", line);
        oracle.e1.bssv.JP43B000.valueobject.Quantity qty = new oracle.e1.bssv.JP43B000.valueobject.Quantity();
        qty.setQuantityToPay(new BigDecimal("2"));
        set(detail, "Quantity", qty);
        ItemGroupSupplier item = new ItemGroupSupplier();
        item.setItemId(Integer.valueOf(60004));
        set(detail, "Item", item);
        // The array is created with the detail class as component type, so set finds the setter
        // taking an array of that class; an Object[] would not be an instance of that parameter
        // type.
        Object details = Array.newInstance(detailClass, 1);
        Array.set(details, 0, detail);
        set(header, "Detail", details);
        set(request, "Header", header);
        return request;
    }

    /**
     * Searches the public methods, inherited ones included, for the first setter of that name with
     * one parameter that accepts value, and invokes it. A null value never matches, since
     * isInstance is false for null. When nothing matches, NoSuchMethodException names the class
     * and setter.
     */
    static void set(Object target, String property, Object value) throws Exception {
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals("set" + property) && m.getParameterCount() == 1
                    && m.getParameterTypes()[0].isInstance(value)) {
                m.invoke(target, value);
                return;
            }
        }
        throw new NoSuchMethodException(target.getClass().getSimpleName() + ".set" + property);
    }

    // ---- Scanman document import ----

    static void scanman(Context host) throws Exception {
        // Points the JFZPS300 template setting at a temporary copy of the bundled template before
        // the import runs.
        host.setSetting("property.JFZPS300_PDF_BIPTEMPLATE_PATH", template().toString());
        ScanmanInvoiceVO invoice = scanmanInvoice();
        // The UUID returned by the import is the key for reading its audit data back.
        ConfirmScanmanInvoiceVO confirm = new ScanmanDataImportManager().importScanmanData(invoice);
        System.out.println("importScanmanData: " + confirm.getScanmanUUID() + " " + confirm.getBssvImportResult());

        GetScanmanAuditMTOMVO get = new GetScanmanAuditMTOMVO();
        get.setSzScanmanGUID_FZSMGUID(confirm.getScanmanUUID());
        ShowScanmanAuditMTOMVO shown = new ScanmanAuditMTOMManager().retrieveScanmanAuditMTOM(get);
        // The audit items use the JPFZPS31 MOItem_Publish, a different class from the imported
        // JPFZPS30 one, hence the full name; getSzData must be non-null for each item.
        for (oracle.e1.bssv.JPFZPS31.valueobject.MOItem_Publish mo : shown.getMoItems()) {
            System.out.println("retrieveScanmanAuditMTOM: " + mo.getMoSeqNo() + " " + mo.getSzItemName() + " " + mo.getSzData().length + " bytes");
        }

        ProcessScanmanVoucherDocumentVO doc = new ProcessScanmanVoucherDocumentVO();
        doc.setSzMoName("GT0411S");
        // The key has four parts separated by '|': company, type, number and suffix. The number is
        // the current time in seconds, so each run uses a new key. The same parts are split out
        // again below.
        doc.setSzMoKey("00001|PV|" + (System.currentTimeMillis() / 1000) + "|001");
        doc.setBssvReturnCode("OK");
        doc.setJdeUserID("BSSV");
        MOItem_Publish pdf = new MOItem_Publish();
        pdf.setSzItemName("invoice.pdf");
        pdf.setSzMoType("5");
        pdf.setSzData(onePagePdf());
        // Both entries refer to the same item object, so the two one-page attachments share one
        // byte array.
        doc.setMoItems(new MOItem_Publish[] { pdf, pdf });
        System.out.println("addScanmanVoucherDocument: " + new ScanmanVoucherDocumentManager().addScanmanVoucherDocument(doc).getBssvReturnCode());

        // the merge reads the voucher's detail record (FFZPS411) and its GT0411S attachments
        String[] key = doc.getSzMoKey().split("\\|");
        // split takes a regex, hence the escaped pipe. key[2], the number, becomes both the UKID
        // and the document number of the detail row.
        MathNumeric ukid = new MathNumeric(Long.parseLong(key[2]));
        host.getDBService().insert(host, null, "FFZPS411", "TABLE",
                new BSSVDBField[] { new BSSVDBField("FFZPS411.UKID"), new BSSVDBField("FFZPS411.KCO"), new BSSVDBField("FFZPS411.DCT"),
                        new BSSVDBField("FFZPS411.DOC"), new BSSVDBField("FFZPS411.SFX") },
                new Object[] { ukid, key[0], key[1], new MathNumeric(Long.parseLong(key[2])), key[3] });
        InternalPDFMergeProcessorVO merge = new InternalPDFMergeProcessorVO();
        merge.setMnUniqueKeyIDInternal(ukid);
        merge.setSzMergedFileNameOverride("");
        // The merge result is read back as media object GTFZPS410, keyed by the UKID as decimal
        // text; get(0) throws when the merge stored nothing.
        FZPSCANMANPDFMergeProcessor.mergePDFInternal(host, null, merge);
        MOInfo query = new MOInfo();
        query.setSzMoName("GTFZPS410");
        query.setSzMoKey(String.valueOf(ukid.intValue()));
        query.setDownloadMediaObject(true);
        ArrayList merged = host.getMOService().select(host, null, query);
        MOInfo out = (MOInfo) merged.get(0);
        // Parses the merged bytes to report the page count; try-with-resources closes the
        // document.
        try (PDDocument d = PDDocument.load(out.getSzDataAsByteArray())) {
            System.out.println("mergePDFInternal: " + merge.getCErrorCode() + " " + out.getSzItemName() + " with " + d.getNumberOfPages() + " pages");
        }
    }

    /** An invoice as the scanning service sends it: header fields and its UBL XML (no embedded image). */
    public static ScanmanInvoiceVO scanmanInvoice() throws Exception {
        // One header field whose OCR and invoice values agree, plus the invoice XML as attachment
        // item 1. The item and the attachment set use the same MO type.
        ScanmanInvoiceVO invoice = new ScanmanInvoiceVO();
        HeaderFieldDataVO number = new HeaderFieldDataVO();
        number.setName("InvoiceNumber");
        number.setOcrValue("R-2026-001");
        number.setInvoiceValue("R-2026-001");
        invoice.getFields().setField(new HeaderFieldDataVO[] { number });
        MOItem_Publish xml = new MOItem_Publish();
        xml.setSzItemName("invoice.xml");
        xml.setSzMoType("SAErrorFile");
        xml.setSzData(("<?xml version=\"1.0\"?><Invoice xmlns=\"urn:oasis:names:specification:ubl:schema:xsd:Invoice-2\""
                + " xmlns:cbc=\"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2\">"
                + "<cbc:ID>R-2026-001</cbc:ID><cbc:IssueDate>2026-12-14</cbc:IssueDate>"
                + "<cbc:PayableAmount>119.00</cbc:PayableAmount></Invoice>").getBytes(StandardCharsets.UTF_8));
        xml.setMoSeqNo(1);
        AttachmentsVO attachments = new AttachmentsVO();
        attachments.setMoItems(new MOItem_Publish[] { xml });
        attachments.setScanmanMOType("SAErrorFile");
        invoice.setAttachments(attachments);
        return invoice;
    }

    /** The invoice template of the PDF made from the XML, copied out of the class path. */
    public static Path template() throws Exception {
        // getResourceAsStream returns null when the resource is missing, and in.readAllBytes then
        // throws NullPointerException. The file is deleted when the JVM exits.
        Path file = Files.createTempFile("scanman-invoice", ".rtf");
        try (InputStream in = BssvExample.class.getResourceAsStream("/JFZPS300/scanman-invoice.rtf")) {
            Files.write(file, in.readAllBytes());
        }
        file.toFile().deleteOnExit();
        return file;
    }

    public static byte[] onePagePdf() throws Exception {
        // Saves a document with one empty page into memory; both the document and the stream are
        // closed on return.
        try (PDDocument d = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            d.addPage(new PDPage());
            d.save(out);
            return out.toByteArray();
        }
    }

    // ---- internal processors against the outside services ----

    static void internal(Context host) throws Exception {
        // The VAT processor writes its result back into vat, so the fields are read from that same
        // object afterwards; m is appended to each printed line.
        VIESVatIDValidationWLSVOJAXWS vat = new VIESVatIDValidationWLSVOJAXWS();
        vat.setSzCountryCode("DE");
        vat.setSzVATRegistrationNumber("123456789");
        vat.setSzRequesterCountryCode("DE");
        vat.setSzReqVATRegistrationNumber("987654321");
        E1MessageList m = VIESVatIDValidationWLSProcessorJAXWS.VIESVatIDValidationWLSJAXWS(host, null, vat);
        System.out.println("VAT check: valid " + vat.getCValidationResponse() + ", " + vat.getSzName() + ", " + vat.getSzAddressLine1() + m);

        UpdateAddressBookProximity geo = new UpdateAddressBookProximity();
        // A fresh session id per run keys the F0116T work row. Its address number 9000001 is the
        // one looked up in F0119 afterwards, and its postal code has an entry in the gazetteer.
        geo.setSzSessionID("S" + System.nanoTime());
        geo.setCMode("1");
        host.getDBService().insert(host, null, "F0116T", "TABLE",
                new BSSVDBField[] { new BSSVDBField("F0116T.UOID"), new BSSVDBField("F0116T.AN8"), new BSSVDBField("F0116T.ALPH"),
                        new BSSVDBField("F0116T.ADD1"), new BSSVDBField("F0116T.CTY1"), new BSSVDBField("F0116T.ADDZ"), new BSSVDBField("F0116T.CTR") },
                new Object[] { geo.getSzSessionID(), new MathNumeric(9000001), "Muster Handel GmbH", "Hauptstrasse 1", "Berlin", "10115", "DE" });
        m = LatLongProcessor.getProcessLatLong(host, null, geo);
        // Only the existence of an F0119 row for that number is checked: a non-empty result maps
        // to an empty array, an empty one to null.
        Object[] row = host.getDBService().select(host, null, "F0119", "TABLE", false, 1,
                new BSSVDBField[] { new BSSVDBField("F0119.NLATT"), new BSSVDBField("F0119.NLONG") }, null,
                new oracle.e1.bssvfoundation.services.BSSVDBWhereClauseBuilder(host, new oracle.e1.bssvfoundation.services.BSSVDBWhereField[] {
                        new oracle.e1.bssvfoundation.services.BSSVDBWhereField(null, new BSSVDBField("F0119.AN8"), "=", new MathNumeric(9000001)) }))
                .getFieldMap().length == 0 ? null : new Object[0];
        System.out.println("geocoding: F0119 row " + (row != null ? "written" : "missing") + m);

        InternalGetGlobalOrderPromising gop = orderToPromise();
        m = GlobalOrderPromisingProcessor.getGlobalOrderPromising(host, null, gop);
        for (InternalGlobalOrderPromisingResults r : gop.getResults()) {
            System.out.println("order promising: line " + r.getMnLineNo() + " available " + r.getMnPlanningQuantityAvailable()
                    + " ship " + r.getJdCompletedPromisedShipDate() + m);
        }
    }

    /** A sales order of two lines to promise. */
    public static InternalGetGlobalOrderPromising orderToPromise() {
        // Partial shipment is allowed both for the order and for each line, with no substitutes
        // and today as the promised ship date.
        InternalGetGlobalOrderPromising gop = new InternalGetGlobalOrderPromising();
        gop.setMnOrderNo(new MathNumeric(5001));
        gop.setSzOrderCompany("00001");
        gop.setNOrderType(Integer.valueOf(1));
        gop.setNIsNotification(Integer.valueOf(0));
        gop.setNOPPartialOrderShipment(Integer.valueOf(1));
        InternalGlobalOrderPromisingDetail[] lines = new InternalGlobalOrderPromisingDetail[2];
        // Lines are numbered 1 and 2, and item numbers run 60003 and 60004 to match the stock map.
        for (int i = 0; i < 2; i++) {
            lines[i] = new InternalGlobalOrderPromisingDetail();
            lines[i].setMnLineNo(new MathNumeric(i + 1));
            lines[i].setMnShortItemNumber(new MathNumeric(60003 + i));
            lines[i].setMnPlanningQuantityOrdered(new MathNumeric(10));
            lines[i].setSzPlanningUnitOfMeasure("EA");
            lines[i].setSzBusinessUnit("M30");
            lines[i].setSzModeOfTransport("TRK");
            lines[i].setjdPromisedShipDate(new Date());
            lines[i].setNPreviouslyPromised(Integer.valueOf(0));
            lines[i].setNOPSubstitutesAllowed(Integer.valueOf(0));
            lines[i].setNOPPartialLineShipment(Integer.valueOf(1));
        }
        gop.setDetail(lines);
        return gop;
    }
}
