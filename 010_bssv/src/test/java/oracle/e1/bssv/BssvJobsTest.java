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
import java.util.Map;

import javax.xml.ws.Endpoint;

import oracle.e1.bssv.J740120.VIESVatIDValidationWLSProcessorJAXWS;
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
import oracle.e1.bssv.JP040000.valueobject.ProcessVoucherV2;
import oracle.e1.bssv.JP040000.valueobject.ShowVoucher;
import oracle.e1.bssv.JP300000.EngineeringChangeOrderManager;
import oracle.e1.bssv.JP300000.valueobject.ProcessEngineeringChangeOrdersV3;
import oracle.e1.bssv.JP43B000.VoucherMatchManager;
import oracle.e1.bssv.JP43B000.valueobject.ConfirmVoucherMatch;
import oracle.e1.bssv.JP43B000.valueobject.ProcessVoucherMatchV6;
import oracle.e1.bssv.JPFZPS30.ScanmanDataImportManager;
import oracle.e1.bssv.JPFZPS30.valueobject.ConfirmScanmanInvoiceVO;
import oracle.e1.bssv.JPFZPS30.valueobject.MOItem_Publish;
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
import oracle.e1.bssvfoundation.services.BSSVDBField;
import oracle.e1.bssvfoundation.services.BSSVDBFieldMap;
import oracle.e1.bssvfoundation.services.BSSVDBWhereClauseBuilder;
import oracle.e1.bssvfoundation.services.BSSVDBWhereField;
import oracle.e1.bssvfoundation.util.MathNumeric;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.BeforeClass;
import org.junit.Test;

/** One test per job of the business services, on the foundation stand-in and the local outside services. */
public class BssvJobsTest {
    private static Context host;
    private static Integer supplier;

    @BeforeClass
    public static void startHost() throws Exception {
        host = BssvExample.startHost();
        RI_AddAddressBook ab = new RI_AddAddressBook();
        ab.setEntityName("Test Supplier");
        ab.setEntityLongId("T-" + System.nanoTime());
        supplier = new RI_CustomABManager().customAddAddressBook(ab).getEntityId();
    }

    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    private static String endpoint(String key, String url) {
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
        assertEquals("00001", c.getConfirmVoucherHeader().getVoucherKey().getDocumentCompany());
        assertEquals("002", c.getConfirmVoucherHeader().getConfirmVoucherDetail().getVoucherLineKey()[1].getDocumentPayItem());

        GetVoucher get = new GetVoucher();
        get.setVoucherKey(c.getConfirmVoucherHeader().getVoucherKey());
        ShowVoucher shown = ap.getVoucher(get);
        assertEquals("T-INV", shown.getSupplierInvoiceNumber());
        assertEquals(0, new BigDecimal("19").compareTo(shown.getVoucher()[1].getAmountGross()));

        ProcessVoucher v1 = new ProcessVoucher();
        BssvExample.fillHeader(v1.getProcessVoucherHeader(), supplier, null);
        try {
            ap.processVoucher(v1);
            fail("voucher without invoice number");
        } catch (BusinessServiceException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("szInvoiceNumber"));
        }
    }

    @Test
    public void changeOrderAndVoucherMatchGetTheirNumbers() throws Exception {
        Integer eco = new EngineeringChangeOrderManager().processEngineeringChangeOrdersV3(
                BssvExample.ecos(new ProcessEngineeringChangeOrdersV3())).getEcoNumbers()[0];
        assertNotNull(eco);
        ConfirmVoucherMatch match = new VoucherMatchManager().processVoucherMatchV6(
                (ProcessVoucherMatchV6) BssvExample.voucherMatch("V6", supplier));
        assertEquals("PV", match.getDocumentTypeCode());
        assertEquals(eco.intValue() + 1, match.getDocumentNumber().intValue());
    }

    @Test
    public void voucherMatchOfAnUnknownSupplierFails() throws Exception {
        ProcessVoucherMatchV6 request = (ProcessVoucherMatchV6) BssvExample.voucherMatch("V6", null);
        request.getHeader().getSupplier().setEntityLongId("NO-SUCH-SUPPLIER");
        try {
            new VoucherMatchManager().processVoucherMatchV6(request);
            fail("unknown supplier");
        } catch (BusinessServiceException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("029FIS: NO-SUCH-SUPPLIER"));
        }
    }

    @Test(expected = BusinessServiceException.class)
    public void addressBookEntryNeedsAName() throws Exception {
        new RI_CustomABManager().customAddAddressBook(new RI_AddAddressBook());
    }

    @Test
    public void scanmanDocumentIsImportedRetrievedAttachedAndMerged() throws Exception {
        host.setSetting("property.JFZPS300_PDF_BIPTEMPLATE_PATH", BssvExample.template().toString());
        ConfirmScanmanInvoiceVO confirm = new ScanmanDataImportManager().importScanmanData(BssvExample.scanmanInvoice());
        assertEquals("SUCCESS", confirm.getBssvImportResult());

        GetScanmanAuditMTOMVO get = new GetScanmanAuditMTOMVO();
        get.setSzScanmanGUID_FZSMGUID(confirm.getScanmanUUID());
        ShowScanmanAuditMTOMVO shown = new FZSCANMANAuditMTOMManager().retrieveScanmanAuditMTOM(get);
        assertEquals(3, shown.getMoItems().length);
        try (PDDocument pdf = PDDocument.load(shown.getMoItems()[0].getSzData())) {
            assertTrue(new PDFTextStripper().getText(pdf).contains("Invoice number: R-2026-001"));
        }

        ProcessScanmanVoucherDocumentVO doc = new ProcessScanmanVoucherDocumentVO();
        long ukid = System.nanoTime() % 1000000000L;
        doc.setSzMoName("GT0411S");
        doc.setSzMoKey("00001|PV|" + ukid + "|001");
        doc.setBssvReturnCode("OK");
        MOItem_Publish pdf = new MOItem_Publish();
        pdf.setSzItemName("scan.PDF");
        pdf.setSzMoType("5");
        pdf.setSzData(BssvExample.onePagePdf());
        doc.setMoItems(new MOItem_Publish[] { pdf, pdf, pdf });
        assertEquals("OK", new ScanmanVoucherDocumentManager().addScanmanVoucherDocument(doc).getBssvReturnCode());

        host.getDBService().insert(host, null, "FFZPS411", "TABLE",
                new BSSVDBField[] { new BSSVDBField("FFZPS411.UKID"), new BSSVDBField("FFZPS411.KCO"), new BSSVDBField("FFZPS411.DCT"),
                        new BSSVDBField("FFZPS411.DOC"), new BSSVDBField("FFZPS411.SFX") },
                new Object[] { new MathNumeric(ukid), "00001", "PV", new MathNumeric(ukid), "001" });
        InternalPDFMergeProcessorVO merge = new InternalPDFMergeProcessorVO();
        merge.setMnUniqueKeyIDInternal(new MathNumeric(ukid));
        merge.setSzMergedFileNameOverride("merged");
        FZPSCANMANPDFMergeProcessor.mergePDFInternal(host, null, merge);
        MOInfo query = new MOInfo();
        query.setSzMoName("GTFZPS410");
        query.setSzMoKey(String.valueOf(ukid));
        query.setDownloadMediaObject(true);
        MOInfo merged = (MOInfo) host.getMOService().select(host, null, query).get(0);
        assertEquals("merged.pdf", merged.getSzItemName());
        try (PDDocument d = PDDocument.load(merged.getSzDataAsByteArray())) {
            assertEquals(3, d.getNumberOfPages());
        }
    }

    @Test
    public void vatNumberIsCheckedThroughTheWebService() throws Exception {
        String url = endpoint("J740120", "http://127.0.0.1:" + freePort() + "/checkVatService");
        Endpoint vat = Endpoint.publish(url, new VatCheckEndpoint(Collections.singletonMap("DE123456789", "Muster GmbH|" + repeat("Strasse 1 ", 5))));
        try {
            VIESVatIDValidationWLSVOJAXWS vo = new VIESVatIDValidationWLSVOJAXWS();
            vo.setSzCountryCode("DE");
            vo.setSzVATRegistrationNumber("123456789");
            assertTrue(VIESVatIDValidationWLSProcessorJAXWS.VIESVatIDValidationWLSJAXWS(host, null, vo).getE1Messages().length == 0);
            assertEquals("Y", vo.getCValidationResponse());
            assertEquals("Muster GmbH", vo.getSzName());
            assertEquals(repeat("Strasse 1 ", 4), vo.getSzAddressLine1());
            assertEquals("Strasse 1 ", vo.getSzAddressLine2());
            vo.setSzVATRegistrationNumber("000000000");
            VIESVatIDValidationWLSProcessorJAXWS.VIESVatIDValidationWLSJAXWS(host, null, vo);
            assertEquals("N", vo.getCValidationResponse());
        } finally {
            vat.stop();
        }
    }

    private static String repeat(String s, int n) {
        return new String(new char[n]).replace("\0", s);
    }

    @Test
    public void addressesOfASessionAreGeocodedIntoF0119() throws Exception {
        int port = freePort();
        endpoint("JC011500", "http://127.0.0.1:" + port + "/geocoder/gcserver");
        com.sun.net.httpserver.HttpServer geocoder = LocalServices.geocoder(port, Collections.singletonMap("80331", "48.137,11.575"));
        try {
            UpdateAddressBookProximity vo = new UpdateAddressBookProximity();
            vo.setCMode("1");
            vo.setSzSessionID("T" + System.nanoTime());
            MathNumeric an8 = new MathNumeric(System.nanoTime() % 100000000L);
            host.getDBService().insert(host, null, "F0116T", "TABLE",
                    new BSSVDBField[] { new BSSVDBField("F0116T.UOID"), new BSSVDBField("F0116T.AN8"), new BSSVDBField("F0116T.ADD1"),
                            new BSSVDBField("F0116T.CTY1"), new BSSVDBField("F0116T.ADDZ") },
                    new Object[] { vo.getSzSessionID(), an8, "Marienplatz 1", "Muenchen", "80331" });
            assertEquals(0, LatLongProcessor.getProcessLatLong(host, null, vo).getE1Messages().length);
            BSSVDBFieldMap[] rows = host.getDBService().select(host, null, "F0119", "TABLE", false, -1L,
                    new BSSVDBField[] { new BSSVDBField("F0119.NLATT"), new BSSVDBField("F0119.EV01") }, null,
                    new BSSVDBWhereClauseBuilder(host, new BSSVDBWhereField[] { new BSSVDBWhereField(null, new BSSVDBField("F0119.AN8"), "=", an8) }))
                    .getFieldMap();
            assertEquals(48.137, ((MathNumeric) rows[0].getValue("F0119.NLATT")).doubleValue(), 1e-9);
            assertEquals("0", rows[0].getValue("F0119.EV01"));
        } finally {
            geocoder.stop(0);
        }
    }

    @Test
    public void orderLinesArePromisedFromTheReply() throws Exception {
        int port = freePort();
        endpoint("JC34A020", "http://127.0.0.1:" + port + "/promiseSalesOrders");
        Map<String, BigDecimal> stock = new HashMap<String, BigDecimal>();
        stock.put("60003", new BigDecimal("4"));
        stock.put("60004", new BigDecimal("50"));
        com.sun.net.httpserver.HttpServer gop = LocalServices.orderPromising(port, stock);
        try {
            InternalGetGlobalOrderPromising vo = BssvExample.orderToPromise();
            java.util.Date requested = vo.getDetail()[0].getjdPromisedShipDate();
            assertEquals(0, GlobalOrderPromisingProcessor.getGlobalOrderPromising(host, null, vo).getE1Messages().length);
            assertEquals(2, vo.getResults().length);
            assertEquals("1", vo.getResults()[0].getMnLineNo().bigDecimalValue().stripTrailingZeros().toPlainString());
            assertEquals(4, vo.getResults()[0].getMnPlanningQuantityAvailable().intValue());
            assertEquals(7, Math.round((vo.getResults()[0].getJdCompletedPromisedShipDate().getTime() - requested.getTime()) / 86400000.0));
            assertEquals(10, vo.getResults()[1].getMnPlanningQuantityAvailable().intValue());
        } finally {
            gop.stop(0);
        }
    }
}
