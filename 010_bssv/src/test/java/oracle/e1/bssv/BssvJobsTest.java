/*
 * Runs the business services end to end against one host context started once for the class,
 * covering vouchers, voucher matches, change orders, address book entries, scanned invoices, PDF
 * merging, VAT checks, geocoding and order promising. All tests share two static values, the host
 * and a supplier address number created in startHost. Tests change host settings, read back tables
 * and media objects, and inspect the business function calls the host records. Outside services
 * are published on a free local port and stopped in finally, with their URL written into the
 * host's soft coding record before the service under test runs. storeVoucherDocument must run
 * before mergedParts, because it inserts the FFZPS411 row that the merge reads by the same unique
 * key.
 */
package oracle.e1.bssv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import oracle.e1.bssv.J740120.VIESVatIDValidationWLSProcessorJAXWS;
import oracle.e1.bssv.J740120.proxy.eu.europa.ec.taxud.vies.services.checkvat.types.CheckVatApprox;
import oracle.e1.bssv.J740120.proxy.eu.europa.ec.taxud.vies.services.checkvat.types.CheckVatApproxResponse;
import oracle.e1.bssv.J740120.valueobject.VIESVatIDValidationWLSVOJAXWS;
import oracle.e1.bssv.JC011500.LatLongProcessor;
import oracle.e1.bssv.JC011500.valueobject.UpdateAddressBookProximity;
import oracle.e1.bssv.JC34A020.GlobalOrderPromisingProcessor;
import oracle.e1.bssv.JC34A020.valueobject.InternalGetGlobalOrderPromising;
import oracle.e1.bssv.JFZPS410.FZPSCANMANPDFMergeProcessor;
import oracle.e1.bssv.JFZPS410.valueobject.InternalPDFMergeProcessorVO;
import oracle.e1.bssv.JP040000.AccountsPayableManager;
import oracle.e1.bssv.JP040000.valueobject.ConfirmProcessVoucherV2;
import oracle.e1.bssv.JP040000.valueobject.GetVoucher;
import oracle.e1.bssv.JP040000.valueobject.ProcessVoucher;
import oracle.e1.bssv.JP040000.valueobject.ProcessVoucherDetailV2;
import oracle.e1.bssv.JP040000.valueobject.ProcessVoucherV2;
import oracle.e1.bssv.JP040000.valueobject.ShowVoucher;
import oracle.e1.bssv.JP300000.EngineeringChangeOrderManager;
import oracle.e1.bssv.JP300000.valueobject.ProcessEngineeringChangeOrdersV3;
import oracle.e1.bssv.JP43B000.VoucherMatchManager;
import oracle.e1.bssv.JP43B000.valueobject.AdditionalChargeV6;
import oracle.e1.bssv.JP43B000.valueobject.ConfirmVoucherMatch;
import oracle.e1.bssv.JP43B000.valueobject.ProcessVoucherMatchV6;
import oracle.e1.bssv.JPFZPS30.ScanmanDataImportManager;
import oracle.e1.bssv.JPFZPS30.valueobject.ConfirmScanmanInvoiceVO;
import oracle.e1.bssv.JPFZPS30.valueobject.MOItem_Publish;
import oracle.e1.bssv.JPFZPS30.valueobject.ScanmanInvoiceVO;
import oracle.e1.bssv.JPFZPS31.FZSCANMANAuditMTOMManager;
import oracle.e1.bssv.JPFZPS31.valueobject.GetScanmanAuditMTOMVO;
import oracle.e1.bssv.JPFZPS31.valueobject.ShowScanmanAuditMTOMVO;
import oracle.e1.bssv.JPFZPS32.ScanmanVoucherDocumentManager;
import oracle.e1.bssv.JPFZPS32.valueobject.ProcessScanmanVoucherDocumentVO;
import oracle.e1.bssv.JPR01000.valueobject.RI_AddAddressBook;
import oracle.e1.bssv.JPRCUST0.RI_CustomABManager;
import oracle.e1.bssv.example.BssvExample;
import oracle.e1.bssv.example.LocalServices;
import oracle.e1.bssv.example.VatCheckEndpoint;
import oracle.e1.bssvfoundation.base.Context;
import oracle.e1.bssvfoundation.base.MOInfo;
import oracle.e1.bssvfoundation.exception.BusinessServiceException;
import oracle.e1.bssvfoundation.services.BSFNService;
import oracle.e1.bssvfoundation.services.BSSVDBField;
import oracle.e1.bssvfoundation.services.BSSVDBFieldMap;
import oracle.e1.bssvfoundation.services.BSSVDBWhereClauseBuilder;
import oracle.e1.bssvfoundation.services.BSSVDBWhereField;
import oracle.e1.bssvfoundation.util.MathNumeric;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.BeforeClass;
import org.junit.Test;

/** One test per job of the business services, on the foundation stand-in and the local outside services. */
public class BssvJobsTest {
    /**
     * Shared by every test and set once in startHost; settings changed through it stay visible to
     * later tests unless a test puts them back.
     */
    private static Context host;
    /**
     * Address number of the entry added in startHost, used as the supplier of the vouchers and
     * voucher matches built below.
     */
    private static Integer supplier;

    @BeforeClass
    public static void startHost() throws Exception {
        host = BssvExample.startHost();
        RI_AddAddressBook ab = new RI_AddAddressBook();
        ab.setEntityName("Test Supplier");
        // The nanoTime suffix gives each run its own long id, such as "T-81234567890123", so
        // entries from earlier runs against the same database do not share it.
        ab.setEntityLongId("T-" + System.nanoTime());
        // The supplier number is whatever entity id the add returns; later tests only pass it on.
        supplier = new RI_CustomABManager().customAddAddressBook(ab).getEntityId();
    }

    /**
     * Binding port 0 lets the operating system choose a free port; the socket is closed by
     * try-with-resources before the number is returned, so a local service can bind it next.
     */
    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    private static String endpoint(String key, String url) {
        // A missing setting leaves record null, and the replaceFirst call below then throws
        // NullPointerException.
        String record = host.getSetting("softcoding." + key);
        host.setSetting("softcoding." + key, record.replaceFirst("<endpoint>[^<]*</endpoint>", "<endpoint>" + url + "</endpoint>"));
        return url;
    }

    @Test
    public void voucherIsWrittenReadBackAndNeedsItsInvoiceNumber() throws Exception {
        AccountsPayableManager ap = new AccountsPayableManager();
        ProcessVoucherV2 v2 = new ProcessVoucherV2();
        BssvExample.fillHeader(v2.getProcessVoucherHeader(), supplier, "T-INV");
        v2.getProcessVoucherHeader().setProcessVoucherDetail(BssvExample.detail());
        ConfirmProcessVoucherV2 c = ap.processVoucherV2(v2);
        // The key's company and the second detail line's pay item "002" show that pay items are
        // numbered in detail order, starting at "001".
        assertEquals("00001", c.getConfirmVoucherHeader().getVoucherKey().getDocumentCompany());
        assertEquals("002", c.getConfirmVoucherHeader().getConfirmVoucherDetail().getVoucherLineKey()[1].getDocumentPayItem());

        GetVoucher get = new GetVoucher();
        get.setVoucherKey(c.getConfirmVoucherHeader().getVoucherKey());
        ShowVoucher shown = ap.getVoucher(get);
        assertEquals("T-INV", shown.getSupplierInvoiceNumber());
        // compareTo is used instead of equals so that 19 and 19.00 count as equal whatever scale
        // the service returns.
        assertEquals(0, new BigDecimal("19").compareTo(shown.getVoucher()[1].getAmountGross()));

        ProcessVoucher v1 = new ProcessVoucher();
        // A null invoice number is passed to the older ProcessVoucher entry point, which must
        // refuse it.
        BssvExample.fillHeader(v1.getProcessVoucherHeader(), supplier, null);
        try {
            ap.processVoucher(v1);
            fail("voucher without invoice number");
        } catch (BusinessServiceException e) {
            // The error must name the business function parameter szInvoiceNumber; the message is
            // also shown if the assertion fails.
            assertTrue(e.getMessage(), e.getMessage().contains("szInvoiceNumber"));
        }
    }

    @Test
    public void glLinesWithoutPayItemsAndTaxFieldsOfAChargeReachTheHost() throws Exception {
        ProcessVoucherV2 v2 = new ProcessVoucherV2();
        BssvExample.fillHeader(v2.getProcessVoucherHeader(), supplier, "T-GL");
        ProcessVoucherDetailV2 detail = new ProcessVoucherDetailV2();
        // Only the GL distribution is copied from the example detail, so this voucher has GL lines
        // but no pay items.
        detail.setGlDistribution(BssvExample.detail().getGlDistribution());
        v2.getProcessVoucherHeader().setProcessVoucherDetail(detail);
        ConfirmProcessVoucherV2 c = new AccountsPayableManager().processVoucherV2(v2);
        // The first GL line is numbered 1 in the confirmation.
        assertEquals(Integer.valueOf(1), c.getConfirmVoucherHeader().getConfirmVoucherDetail().getGlKey()[0].getDocumentLineNumber());

        ProcessVoucherMatchV6 match = (ProcessVoucherMatchV6) BssvExample.voucherMatch("V6", supplier);
        AdditionalChargeV6 charge = new AdditionalChargeV6();
        charge.setAdditionalChargeAmt(new BigDecimal("5.00"));
        charge.setLineTaxableCode("Y");
        // The two tax fields of the charge are what the assertions below look for in the recorded
        // call.
        charge.setTaxOverride("1");
        match.getHeader().setAdditionalCharge(new AdditionalChargeV6[] { charge });
        new VoucherMatchManager().processVoucherMatchV6(match);
        // The params map is keyed by business function parameter name, so the assertions check
        // that both charge fields reached the host under their parameter names.
        Map<String, Object> params = lastCall("VoucherMatchAdditionalCharge").params;
        assertEquals("Y", params.get("cLineTaxableCode"));
        assertEquals("1", params.get("cTaxOverride"));
    }

    /**
     * The host's call list keeps growing across all tests, so it is scanned from the end and the
     * latest call of the named function wins. An AssertionError is thrown when no call of that
     * function was recorded.
     */
    private static BSFNService.Call lastCall(String function) {
        List<BSFNService.Call> calls = host.getBSFNService().getCalls();
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).function.equals(function)) return calls.get(i);
        }
        throw new AssertionError("no call of " + function);
    }

    @Test
    public void changeOrderAndVoucherMatchGetTheirNumbers() throws Exception {
        Integer eco = new EngineeringChangeOrderManager().processEngineeringChangeOrdersV3(
                BssvExample.ecos(new ProcessEngineeringChangeOrdersV3())).getEcoNumbers()[0];
        assertNotNull(eco);
        ConfirmVoucherMatch match = new VoucherMatchManager().processVoucherMatchV6(
                (ProcessVoucherMatchV6) BssvExample.voucherMatch("V6", supplier));
        assertEquals("PV", match.getDocumentTypeCode());
        // The match's document number must be exactly one more than the ECO number, so no other
        // number may be drawn between these two calls.
        assertEquals(eco.intValue() + 1, match.getDocumentNumber().intValue());
    }

    @Test
    public void voucherMatchOfAnUnknownSupplierFails() throws Exception {
        // Built without a supplier number and then given a long id that no address book entry has,
        // so the supplier lookup has nothing to find.
        ProcessVoucherMatchV6 request = (ProcessVoucherMatchV6) BssvExample.voucherMatch("V6", null);
        request.getHeader().getSupplier().setEntityLongId("NO-SUCH-SUPPLIER");
        try {
            new VoucherMatchManager().processVoucherMatchV6(request);
            fail("unknown supplier");
        } catch (BusinessServiceException e) {
            // The message must contain the code and the unknown long id together, exactly as
            // written here.
            assertTrue(e.getMessage(), e.getMessage().contains("029FIS: NO-SUCH-SUPPLIER"));
        }
    }

    @Test(expected = BusinessServiceException.class)
    public void addressBookEntryNeedsAName() throws Exception {
        // An entry with no fields set, not even a name, must be refused with a
        // BusinessServiceException, which the annotation expects.
        new RI_CustomABManager().customAddAddressBook(new RI_AddAddressBook());
    }

    @Test
    public void twoAddressBookEntriesAddedAtOnceGetTheirOwnNumbers() throws Exception {
        // The test holds this connection's table lock until both adding threads are waiting on it,
        // so their inserts run as close together as the database allows.
        oracle.e1.bssvfoundation.connection.BSSVConnection lock = host.getNewConnection(false);
        // The list is synchronized because both threads add to it; each thread adds either the new
        // entity id or the exception it caught.
        final List<Object> results = Collections.synchronizedList(new ArrayList<Object>());
        Thread[] adds = new Thread[2];
        try (java.sql.Statement st = lock.getJdbcConnection().createStatement()) {
            // Reads of F0101 go on, inserts wait until the lock is released.
            st.execute("LOCK TABLE bssv.f0101 IN EXCLUSIVE MODE");
            for (int i = 0; i < adds.length; i++) {
                final String name = "Concurrent " + i;
                // Each thread opens its own connection and closes it in finally, whether the add
                // succeeded or failed.
                adds[i] = new Thread(() -> {
                    oracle.e1.bssvfoundation.connection.BSSVConnection own = host.getNewConnection(true);
                    try {
                        RI_AddAddressBook ab = new RI_AddAddressBook();
                        ab.setEntityName(name);
                        results.add(new oracle.e1.bssv.JPR01000.RI_AddressBookManager().addAddressBook(host, own, ab).getEntityId());
                    } catch (Exception e) {
                        results.add(e);
                    } finally {
                        own.close();
                    }
                });
                adds[i].start();
            }
            // Polls pg_locks up to 40 times at 50 ms, about two seconds in all, until both inserts
            // show as waiting on bssv.f0101. If that never happens, the lock is released anyway
            // once the loop ends.
            for (int waited = 0; waited < 40; waited++) {
                java.sql.ResultSet rs = st.executeQuery("SELECT count(*) FROM pg_locks WHERE NOT granted AND relation = 'bssv.f0101'::regclass");
                rs.next();
                if (rs.getInt(1) == adds.length) break;
                Thread.sleep(50);
            }
        } finally {
            // Rolling back ends the transaction that holds the table lock, so PostgreSQL releases
            // it and both waiting inserts continue at once.
            lock.rollback();
            lock.close();
        }
        // Each thread gets up to ten seconds; a thread still running then adds nothing, and the
        // size assertion fails.
        for (Thread add : adds) add.join(10000);
        assertEquals(2, results.size());
        for (Object result : results) assertTrue(String.valueOf(result), result instanceof Integer);
        // Two Integer ids that are not equal show that the concurrent adds did not take the same
        // address number.
        assertTrue(!results.get(0).equals(results.get(1)));
    }

    @Test
    public void scanmanDocumentIsImportedRetrievedAttachedAndMerged() throws Exception {
        // The import reads its BI Publisher template path from this host property, so it must be
        // set before importScanmanData runs.
        host.setSetting("property.JFZPS300_PDF_BIPTEMPLATE_PATH", BssvExample.template().toString());
        ConfirmScanmanInvoiceVO confirm = new ScanmanDataImportManager().importScanmanData(BssvExample.scanmanInvoice());
        assertEquals("SUCCESS", confirm.getBssvImportResult());

        GetScanmanAuditMTOMVO get = new GetScanmanAuditMTOMVO();
        get.setSzScanmanGUID_FZSMGUID(confirm.getScanmanUUID());
        ShowScanmanAuditMTOMVO shown = new FZSCANMANAuditMTOMManager().retrieveScanmanAuditMTOM(get);
        // One imported XML invoice leads to three stored media items, and the first of them is a
        // PDF rendered from the invoice.
        assertEquals(3, shown.getMoItems().length);
        try (PDDocument pdf = PDDocument.load(shown.getMoItems()[0].getSzData())) {
            assertTrue(new PDFTextStripper().getText(pdf).contains("Invoice number: R-2026-001"));
        }

        MOItem_Publish pdf = pdfItem("scan.PDF", BssvExample.onePagePdf());
        // The same one-page PDF is stored three times, so a merge under the name "merged" must
        // give "merged.pdf" with three pages.
        MOInfo merged = (MOInfo) mergedParts(storeVoucherDocument(pdf, pdf, pdf), "merged").get(0);
        assertEquals("merged.pdf", merged.getSzItemName());
        try (PDDocument d = PDDocument.load(merged.getSzDataAsByteArray())) {
            assertEquals(3, d.getNumberOfPages());
        }
    }

    @Test
    public void eachXmlFileOfAnInvoiceGetsItsPdfs() throws Exception {
        host.setSetting("property.JFZPS300_PDF_BIPTEMPLATE_PATH", BssvExample.template().toString());
        ScanmanInvoiceVO invoice = BssvExample.scanmanInvoice();
        // The first attachment is the invoice's XML; a copy with its own name and sequence number
        // 2 is added beside it.
        MOItem_Publish xml = invoice.getAttachments().getMoItems()[0];
        MOItem_Publish second = new MOItem_Publish();
        second.setSzItemName("second.xml");
        second.setSzMoType(xml.getSzMoType());
        second.setSzData(xml.getSzData());
        second.setMoSeqNo(2);
        invoice.getAttachments().setMoItems(new MOItem_Publish[] { xml, second });
        // The call count is taken before the import so that only the calls made by this import are
        // checked below.
        int before = host.getBSFNService().getCalls().size();
        ConfirmScanmanInvoiceVO confirm = new ScanmanDataImportManager().importScanmanData(invoice);

        GetScanmanAuditMTOMVO get = new GetScanmanAuditMTOMVO();
        get.setSzScanmanGUID_FZSMGUID(confirm.getScanmanUUID());
        // Six items, twice the three from one XML file, show that each XML attachment gets its own
        // PDFs.
        assertEquals(6, new FZSCANMANAuditMTOMManager().retrieveScanmanAuditMTOM(get).getMoItems().length);
        List<BSFNService.Call> calls = host.getBSFNService().getCalls();
        for (BSFNService.Call call : calls.subList(before, calls.size())) {
            // Every post-processing call of this import must pass szXMLEmbeddedImage as "NO".
            if (call.function.equals("FZPSCANMANDataImportXMLPostProc")) assertEquals("NO", call.params.get("szXMLEmbeddedImage"));
        }
    }

    @Test
    public void aFirstPdfOverTheSizeCapOpensNoEmptyPart() throws Exception {
        // The PDF over one megabyte comes first, followed by a small one-page PDF.
        long ukid = storeVoucherDocument(pdfItem("big.pdf", pdfOverOneMegabyte()), pdfItem("small.pdf", BssvExample.onePagePdf()));
        String cap = host.getSetting("property.JFZPS410_MERGEPDF_MAXSIZE");
        // The cap is lowered only for the merge, and the old value is put back in finally so later
        // tests see it again.
        host.setSetting("property.JFZPS410_MERGEPDF_MAXSIZE", "1");
        ArrayList parts;
        try {
            parts = mergedParts(ukid, "parts");
        } finally {
            host.setSetting("property.JFZPS410_MERGEPDF_MAXSIZE", cap);
        }
        // Two parts, named "parts_1.pdf" and "parts_2.pdf" with one page each, show that the
        // oversize first PDF fills part 1 alone and no empty part comes before it.
        assertEquals(2, parts.size());
        for (int i = 0; i < 2; i++) {
            MOInfo part = (MOInfo) parts.get(i);
            assertEquals("parts_" + (i + 1) + ".pdf", part.getSzItemName());
            try (PDDocument d = PDDocument.load(part.getSzDataAsByteArray())) {
                assertEquals(1, d.getNumberOfPages());
            }
        }
    }

    private static MOItem_Publish pdfItem(String name, byte[] data) {
        MOItem_Publish item = new MOItem_Publish();
        item.setSzItemName(name);
        // Each PDF in these tests is stored with media object type "5", the same type given by
        // both storeVoucherDocument and the merge input.
        item.setSzMoType("5");
        item.setSzData(data);
        return item;
    }

    /** Attaches the PDFs to a new voucher and lists that voucher for merging; gives its unique key. */
    private static long storeVoucherDocument(MOItem_Publish... pdfs) throws Exception {
        ProcessScanmanVoucherDocumentVO doc = new ProcessScanmanVoucherDocumentVO();
        // Taking nanoTime modulo one billion keeps the key to at most nine digits, for example
        // 123456789, and the same value serves as the voucher's document number.
        long ukid = System.nanoTime() % 1000000000L;
        doc.setSzMoName("GT0411S");
        // The key is company, document type, document number and suffix joined by "|", for example
        // "00001|PV|123456789|001", matching the FFZPS411 row inserted below.
        doc.setSzMoKey("00001|PV|" + ukid + "|001");
        doc.setBssvReturnCode("OK");
        doc.setMoItems(pdfs);
        assertEquals("OK", new ScanmanVoucherDocumentManager().addScanmanVoucherDocument(doc).getBssvReturnCode());
        // This row lists the voucher for merging; UKID and DOC both carry ukid, so mergedParts can
        // find the voucher from the unique key alone.
        host.getDBService().insert(host, null, "FFZPS411", "TABLE",
                new BSSVDBField[] { new BSSVDBField("FFZPS411.UKID"), new BSSVDBField("FFZPS411.KCO"), new BSSVDBField("FFZPS411.DCT"),
                        new BSSVDBField("FFZPS411.DOC"), new BSSVDBField("FFZPS411.SFX") },
                new Object[] { new MathNumeric(ukid), "00001", "PV", new MathNumeric(ukid), "001" });
        return ukid;
    }

    /** Merges the voucher's PDFs under the given file name and gives the merged media objects. */
    private static ArrayList mergedParts(long ukid, String name) throws Exception {
        InternalPDFMergeProcessorVO merge = new InternalPDFMergeProcessorVO();
        merge.setMnUniqueKeyIDInternal(new MathNumeric(ukid));
        merge.setSzMergedFileNameOverride(name);
        // The merge stores its output as media objects under GTFZPS410, keyed by the unique key,
        // which the query below reads back.
        FZPSCANMANPDFMergeProcessor.mergePDFInternal(host, null, merge);
        MOInfo query = new MOInfo();
        query.setSzMoName("GTFZPS410");
        query.setSzMoKey(String.valueOf(ukid));
        // Downloading is switched on so that each returned MOInfo carries the PDF bytes the tests
        // load.
        query.setDownloadMediaObject(true);
        return host.getMOService().select(host, null, query);
    }

    /** A one-page PDF whose uncompressed page content is larger than one megabyte. */
    private static byte[] pdfOverOneMegabyte() throws Exception {
        try (PDDocument d = new PDDocument(); java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream()) {
            PDPage page = new PDPage();
            d.addPage(page);
            // Compression is off, so each rectangle stays as plain text in the page content.
            // 120000 rectangles of a few bytes each add up to more than one megabyte, which the
            // assertion after saving checks.
            try (PDPageContentStream content = new PDPageContentStream(d, page, PDPageContentStream.AppendMode.OVERWRITE, false)) {
                for (int i = 0; i < 120000; i++) content.addRect(0, 0, 1, 1);
            }
            d.save(out);
            assertTrue(out.size() > 1024 * 1024);
            return out.toByteArray();
        }
    }

    @Test
    public void vatNumberIsCheckedThroughTheWebService() throws Exception {
        String url = endpoint("J740120", "http://127.0.0.1:" + freePort() + "/checkVatService");
        // The map links "DE" plus the number to "name|address". The address is "Strasse 1 " five
        // times, 50 characters in all.
        Endpoint vat = Endpoint.publish(url, new VatCheckEndpoint(Collections.singletonMap("DE123456789", "Muster GmbH|" + repeat("Strasse 1 ", 5))));
        try {
            VIESVatIDValidationWLSVOJAXWS vo = new VIESVatIDValidationWLSVOJAXWS();
            vo.setSzCountryCode("DE");
            vo.setSzVATRegistrationNumber("123456789");
            // A successful check returns no E1 messages and writes its answer back into vo.
            assertTrue(VIESVatIDValidationWLSProcessorJAXWS.VIESVatIDValidationWLSJAXWS(host, null, vo).getE1Messages().length == 0);
            assertEquals("Y", vo.getCValidationResponse());
            assertEquals("Muster GmbH", vo.getSzName());
            assertEquals(repeat("Strasse 1 ", 4), vo.getSzAddressLine1());
            assertEquals("Strasse 1 ", vo.getSzAddressLine2());
            // The same vo is reused with a number the published service does not know, and the
            // answer must switch to "N".
            vo.setSzVATRegistrationNumber("000000000");
            VIESVatIDValidationWLSProcessorJAXWS.VIESVatIDValidationWLSJAXWS(host, null, vo);
            assertEquals("N", vo.getCValidationResponse());
        } finally {
            vat.stop();
        }
    }

    @Test
    public void vatCheckWithoutTraderNameKeepsAddressAndDate() throws Exception {
        String url = endpoint("J740120", "http://127.0.0.1:" + freePort() + "/checkVatService");
        Endpoint vat = Endpoint.publish(url, new NamelessVatCheck());
        try {
            VIESVatIDValidationWLSVOJAXWS vo = new VIESVatIDValidationWLSVOJAXWS();
            vo.setSzCountryCode("DE");
            vo.setSzVATRegistrationNumber("123456789");
            assertEquals(0, VIESVatIDValidationWLSProcessorJAXWS.VIESVatIDValidationWLSJAXWS(host, null, vo).getE1Messages().length);
            assertEquals("Y", vo.getCValidationResponse());
            // Without a trader name, the address from the reply is still copied and the request
            // send date is still set.
            assertEquals("Strasse 1", vo.getSzAddressLine1());
            assertNotNull(vo.getJdRequestSendDate());
        } finally {
            vat.stop();
        }
    }

    /** The VAT check answering without the optional trader name. */
    @WebService(serviceName = "checkVatService", portName = "checkVatPort", targetNamespace = "urn:ec.europa.eu:taxud:vies:services:checkVat",
            endpointInterface = "oracle.e1.bssv.J740120.proxy.CheckVatPortType")
    public static class NamelessVatCheck extends VatCheckEndpoint {
        /**
         * Answers only for DE123456789, with the name "Muster GmbH" and the single address
         * "Strasse 1".
         */
        public NamelessVatCheck() {
            super(Collections.singletonMap("DE123456789", "Muster GmbH|Strasse 1"));
        }

        @Override
        public CheckVatApproxResponse checkVatApprox(CheckVatApprox request) {
            // The parent builds the normal reply, and only the trader name is cleared, so the
            // address and the rest stay as the parent set them.
            CheckVatApproxResponse response = super.checkVatApprox(request);
            response.setTraderName(null);
            return response;
        }
    }

    private static String repeat(String s, int n) {
        // Builds n NUL characters and replaces each with s, so repeat("ab", 3) gives "ababab" and
        // n = 0 gives "".
        return new String(new char[n]).replace("\0", s);
    }

    @Test
    public void addressesOfASessionAreGeocodedIntoF0119() throws Exception {
        int port = freePort();
        endpoint("JC011500", "http://127.0.0.1:" + port + "/geocoder/gcserver");
        // The geocoder answers the postal code 80331 with latitude 48.137 and longitude 11.575.
        com.sun.net.httpserver.HttpServer geocoder = LocalServices.geocoder(port, Collections.singletonMap("80331", "48.137,11.575"));
        try {
            // The session's one address is in 80331, so the known coordinates are expected in
            // F0119 for its address number.
            MathNumeric an8 = geocodeOneAddressOfASession();
            BSSVDBFieldMap[] rows = host.getDBService().select(host, null, "F0119", "TABLE", false, -1L,
                    new BSSVDBField[] { new BSSVDBField("F0119.NLATT"), new BSSVDBField("F0119.EV01") }, null,
                    new BSSVDBWhereClauseBuilder(host, new BSSVDBWhereField[] { new BSSVDBWhereField(null, new BSSVDBField("F0119.AN8"), "=", an8) }))
                    .getFieldMap();
            assertEquals(48.137, ((MathNumeric) rows[0].getValue("F0119.NLATT")).doubleValue(), 1e-9);
            // EV01 is "0" for an address the geocoder found; the other tests expect "1" for an
            // address that is flagged.
            assertEquals("0", rows[0].getValue("F0119.EV01"));
        } finally {
            geocoder.stop(0);
        }
    }

    @Test
    public void aRowWithoutStreetAndARowNearTheMeridianAreFlaggedByTheirOwnAddress() throws Exception {
        int port = freePort();
        endpoint("JC011500", "http://127.0.0.1:" + port + "/geocoder/gcserver");
        Map<String, String> gazetteer = new HashMap<String, String>();
        // London's longitude is negative and close to zero, which tests that a value just west of
        // the meridian is kept with its sign.
        gazetteer.put("EC1A", "51.515,-0.098");
        gazetteer.put("80331", "48.137,11.575");
        com.sun.net.httpserver.HttpServer geocoder = LocalServices.geocoder(port, gazetteer);
        try {
            UpdateAddressBookProximity vo = new UpdateAddressBookProximity();
            vo.setCMode("1");
            vo.setSzSessionID("T" + System.nanoTime());
            // The two address numbers differ by one, so each row of the session is checked under
            // its own number.
            MathNumeric london = new MathNumeric(System.nanoTime() % 100000000L);
            MathNumeric noStreet = new MathNumeric(london.intValue() + 1);
            BSSVDBField[] columns = { new BSSVDBField("F0116T.UOID"), new BSSVDBField("F0116T.AN8"), new BSSVDBField("F0116T.ADD1"),
                    new BSSVDBField("F0116T.CTY1"), new BSSVDBField("F0116T.ADDZ") };
            host.getDBService().insert(host, null, "F0116T", "TABLE", columns, new Object[] { vo.getSzSessionID(), london, "1 Long Lane", "London", "EC1A" });
            // This row has a postal code the geocoder knows, but ADD1 is null, so only this row
            // must be flagged.
            host.getDBService().insert(host, null, "F0116T", "TABLE", columns, new Object[] { vo.getSzSessionID(), noStreet, null, "Muenchen", "80331" });
            assertEquals(0, LatLongProcessor.getProcessLatLong(host, null, vo).getE1Messages().length);
            assertEquals("0", geocode(london).getValue("F0119.EV01"));
            // The longitude read back must keep its minus sign: -0.098, not 0.098.
            assertEquals(-0.098, ((MathNumeric) geocode(london).getValue("F0119.NLONG")).doubleValue(), 1e-9);
            assertEquals("1", geocode(noStreet).getValue("F0119.EV01"));
        } finally {
            geocoder.stop(0);
        }
    }

    @Test
    public void aGeocoderAnswerThatIsNoXmlLeavesTheRowUnfound() throws Exception {
        int port = freePort();
        endpoint("JC011500", "http://127.0.0.1:" + port + "/geocoder/gcserver");
        // This server is built by hand instead of through LocalServices so that it can send a body
        // that is not XML.
        com.sun.net.httpserver.HttpServer geocoder = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", port), 0);
        geocoder.createContext("/geocoder/gcserver", exchange -> {
            byte[] body = "Service temporarily unavailable".getBytes("UTF-8");
            // Status 200 with plain text tests the content, not the HTTP status; the row must
            // still end up flagged "1".
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        geocoder.start();
        try {
            MathNumeric an8 = geocodeOneAddressOfASession();
            assertEquals("1", geocode(an8).getValue("F0119.EV01"));
        } finally {
            geocoder.stop(0);
        }
    }

    /** Geocodes a session of one address (in 80331), which ends without messages; returns its address number. */
    private static MathNumeric geocodeOneAddressOfASession() throws Exception {
        UpdateAddressBookProximity vo = new UpdateAddressBookProximity();
        vo.setCMode("1");
        vo.setSzSessionID("T" + System.nanoTime());
        // The address number is nanoTime modulo one hundred million, at most eight digits, and it
        // is returned for the caller to look up in F0119.
        MathNumeric an8 = new MathNumeric(System.nanoTime() % 100000000L);
        host.getDBService().insert(host, null, "F0116T", "TABLE",
                new BSSVDBField[] { new BSSVDBField("F0116T.UOID"), new BSSVDBField("F0116T.AN8"), new BSSVDBField("F0116T.ADD1"),
                    new BSSVDBField("F0116T.CTY1"), new BSSVDBField("F0116T.ADDZ") },
                new Object[] { vo.getSzSessionID(), an8, "Marienplatz 1", "Muenchen", "80331" });
        // Even a session whose address cannot be geocoded must end with no E1 messages; tests
        // check the result only through F0119.
        assertEquals(0, LatLongProcessor.getProcessLatLong(host, null, vo).getE1Messages().length);
        return an8;
    }

    private static BSSVDBFieldMap geocode(MathNumeric an8) throws Exception {
        // Returns the first F0119 row for the address number; with no row, the [0] index throws
        // ArrayIndexOutOfBoundsException.
        return host.getDBService().select(host, null, "F0119", "TABLE", false, -1L,
                new BSSVDBField[] { new BSSVDBField("F0119.NLONG"), new BSSVDBField("F0119.EV01") }, null,
                new BSSVDBWhereClauseBuilder(host, new BSSVDBWhereField[] { new BSSVDBWhereField(null, new BSSVDBField("F0119.AN8"), "=", an8) }))
                .getFieldMap()[0];
    }

    @Test
    public void orderLinesArePromisedFromTheReply() throws Exception {
        int port = freePort();
        endpoint("JC34A020", "http://127.0.0.1:" + port + "/promiseSalesOrders");
        Map<String, BigDecimal> stock = new HashMap<String, BigDecimal>();
        // Item 60003 has 4 in stock and item 60004 has 50.
        stock.put("60003", new BigDecimal("4"));
        stock.put("60004", new BigDecimal("50"));
        com.sun.net.httpserver.HttpServer gop = LocalServices.orderPromising(port, stock);
        try {
            InternalGetGlobalOrderPromising vo = BssvExample.orderToPromise();
            // The requested ship date of the first line is kept so the promised date can be
            // measured against it.
            java.util.Date requested = vo.getDetail()[0].getjdPromisedShipDate();
            assertEquals(0, GlobalOrderPromisingProcessor.getGlobalOrderPromising(host, null, vo).getE1Messages().length);
            assertEquals(2, vo.getResults().length);
            // stripTrailingZeros and toPlainString turn a line number such as 1.000 into "1"
            // before comparing.
            assertEquals("1", vo.getResults()[0].getMnLineNo().bigDecimalValue().stripTrailingZeros().toPlainString());
            assertEquals(4, vo.getResults()[0].getMnPlanningQuantityAvailable().intValue());
            // The difference in milliseconds divided by 86400000 and rounded gives days; the first
            // line must be promised 7 days after the requested date.
            assertEquals(7, Math.round((vo.getResults()[0].getJdCompletedPromisedShipDate().getTime() - requested.getTime()) / 86400000.0));
            // The second line shows 10 available, although the reply's stock for 60004 is 50.
            assertEquals(10, vo.getResults()[1].getMnPlanningQuantityAvailable().intValue());
        } finally {
            gop.stop(0);
        }
    }

    @Test
    public void orderLinesWithoutALineSetFlagArePromisedWhenPartialLinesAreNotAllowed() throws Exception {
        int port = freePort();
        endpoint("JC34A020", "http://127.0.0.1:" + port + "/promiseSalesOrders");
        com.sun.net.httpserver.HttpServer gop = LocalServices.orderPromising(port, Collections.singletonMap("60003", new BigDecimal("50")));
        try {
            InternalGetGlobalOrderPromising vo = BssvExample.orderToPromise();
            for (oracle.e1.bssv.JC34A020.valueobject.InternalGlobalOrderPromisingDetail line : vo.getDetail()) {
                // Every line gets 0 for partial line shipment, so lines are promised without a
                // line set flag.
                line.setNOPPartialLineShipment(Integer.valueOf(0));
            }
            assertEquals(0, GlobalOrderPromisingProcessor.getGlobalOrderPromising(host, null, vo).getE1Messages().length);
            // Only 60003 is in stock here, yet both lines must still come back as results.
            assertEquals(2, vo.getResults().length);
        } finally {
            gop.stop(0);
        }
    }
}
