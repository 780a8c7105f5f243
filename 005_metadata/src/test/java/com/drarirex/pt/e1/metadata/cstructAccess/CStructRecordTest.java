/*
 * Checks that spec objects built as native byte records keep their values when the bytes are
 * wrapped again, and that copying between the XML-backed objects of ToCastorFactory and records
 * loses nothing. All record work goes through one shared ToByteBufferFactory: a test builds or
 * fills a record, takes a detached copy of its bytes with bytesOf, and wraps that copy again to
 * read it. The reflective copy helper moves values between two forms through their common
 * interface, and write marshals the XML form so that whole objects can be compared as text. The
 * layout test switches the record layout through system properties, which resetPlatform clears
 * after every test.
 */
package com.drarirex.pt.e1.metadata.cstructAccess;

import static org.junit.Assert.*;

import com.drarirex.pt.e1.base.metadata.bsfn.IBSFN;
import com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT;
import com.drarirex.pt.e1.base.metadata.dataStructures.POTextType;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOExpression;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral.LiteralContext;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.ExpressionHeader;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateDetail;
import com.drarirex.pt.e1.base.metadata.factory.bsfn.BSFNBuilder;
import com.drarirex.pt.e1.base.metadata.factory.dstemplate.DSTemplateBuilder;
import com.drarirex.pt.e1.base.metadata.factory.dstemplate.POTEXTBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.OperationHeaderType;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCHeader;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.ToCastorFactory;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOExpressionCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOLiteralItemCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.ExpressionHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpressionHeader;
import com.drarirex.pt.e1.metadata.castorAccess.tableConversion.TCColumnCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.tableConversion.TCFormatCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.tableConversion.TCHeaderCbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DataStructObjectBbFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.tableConversion.TCHeaderBbImpl;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;

public class CStructRecordTest {

    /**
     * These attribute values must survive the trip from XML into a record and back; the comparison
     * is made on re-marshalled text, not on these raw attributes.
     */
    private static final String BSFN_XML = "<BSFN xmlns='http://drarirex.com/e1/metadata/v1.0' szFcnName='F0101Add'"
        + " szSourceFileName='B0100001' szAuthor='B0100' szFcnBriefDesc='Add address' systemCode='01' szDsTmplName='D0100'"
        + " catObject='AB' catEvent='ADD' cSibflocn='1' wOrdinal='3'/>";

    /**
     * Runs after each test so the layout switches made in the layout test never reach a later
     * test; the properties are cleared, not restored, so any value given before the run is also
     * gone afterwards.
     */
    @After
    public void resetPlatform() {
        System.clearProperty("e1.platform.64bit");
        System.clearProperty("e1.esu.32bit");
    }

    /**
     * Shared by every test; the static block gives it its ByteBufferAccess once, before any record
     * is built or wrapped.
     */
    private static final ToByteBufferFactory FACTORY = new ToByteBufferFactory();

    static {
        FACTORY.setByteBufferAccess(new ByteBufferAccess());
    }

    /**
     * Each call builds a fresh record whose layout follows the platform properties in force at
     * that moment, which the layout test relies on when it builds one record per pass.
     */
    private static IBSFN newBsfn() throws Exception {
        return ((BSFNBuilder) FACTORY.createBuilder(JdeSpecType.BUSFUNC)).buildBSFN();
    }

    /** The record's bytes, as a reader of native records would get them. */
    private static ByteBuffer bytesOf(Object record) {
        ByteBuffer b = ((MDObjBbImpl) record).getSpecData();
        // The array is cloned so the copy shares no storage with the writer, and the byte order is
        // carried over because multi-byte fields are read in that order; wrap makes the limit the
        // whole array length, which the layout test reads as the record size.
        return ByteBuffer.wrap(b.array().clone()).order(b.order());
    }

    @Test
    public void writesANewRecordAndReadsItInPlace() throws Exception {
        IBSFN w = newBsfn();
        w.setFunctionName(new FunctionName("F0101Add"));
        w.setModuleName(new NID("B0100"));
        w.setWOrdinal(new UnsignedShort(3));
        w.setBSFNLocation(IBSFN.Types.SERVER);
        ByteBuffer buf = bytesOf(w);
        // r is wrapped over buf itself rather than over another copy, so setters on r write
        // straight into buf.
        IBSFN r = (IBSFN) FACTORY.createMetaDataObj(buf, JdeSpecType.BUSFUNC);
        assertEquals(JdeSpecType.BUSFUNC, r.getSpecType());
        assertEquals("F0101Add", r.getFunctionName().toString());
        assertEquals(new NID("B0100"), r.getModuleName());
        assertEquals(3, r.getWOrdinal().toInt());
        assertEquals(IBSFN.Types.SERVER, r.getBSFNLocation());
        r.setFunctionName(new FunctionName("X"));
        // Rewinds so the second wrap starts at the record's first byte, whatever position the
        // first read left; seeing X proves the setter changed the bytes in place.
        buf.position(0);
        assertEquals("X", ((IBSFN) FACTORY.createMetaDataObj(buf, JdeSpecType.BUSFUNC)).getFunctionName().toString());
    }

    @Test
    public void xmlSpecCopiedIntoARecordAndBackMatches() throws Exception {
        ToCastorFactory castor = new ToCastorFactory();
        IBSFN xml = (IBSFN) castor.createMetaDataObj(new StringReader(BSFN_XML), JdeSpecType.BUSFUNC);
        IBSFN record = newBsfn();
        // Only properties whose getter and matching setter both appear on IBSFN are copied.
        copy(IBSFN.class, xml, record);
        IBSFN read = (IBSFN) FACTORY.createMetaDataObj(bytesOf(record), JdeSpecType.BUSFUNC);
        IBSFN back = ((BSFNBuilder) castor.createBuilder(JdeSpecType.BUSFUNC)).buildBSFN();
        // The record's values go into a fresh object from the XML factory's own builder, so both
        // sides of the comparison are marshalled by the same code.
        copy(IBSFN.class, read, back);
        // Comparing the marshalled text checks every copied property, not just the few that the
        // first test asserts.
        assertEquals(write(xml), write(back));
    }

    /** A template with a detail, copied by a caller that drives each form's builder with the source. */
    @Test
    public void xmlTemplateCopiedIntoARecordAndBackMatches() throws Exception {
        ToCastorFactory castor = new ToCastorFactory();
        DSTemplateBuilder b = (DSTemplateBuilder) castor.createBuilder(JdeSpecType.DSTMPL);
        IDSTemplate t = b.buildHeader(null);
        t.setDsTemplateName(new NID("D0100"));
        t.setSystemCode(new IDSTemplate.SystemCode("01"));
        t.setTemplateType(IDSTemplate.TemplateType.BSFN);
        t.setNextItemID(new UnsignedInt(8));
        t.setLengthInVersData(new UnsignedInt(12));
        // The detail is never added to t by hand; it comes from the same builder after
        // buildHeader, the order that copyTemplate also keeps.
        IDSTemplateDetail d = b.buildDSTemplateDetail();
        d.setDDAlias(new NID("AN8"));
        d.setItemID(new UnsignedInt(7));
        d.setRequired(true);
        d.setDisplaySequence((short) 2);
        d.setFieldName(new IDSTemplateDetail.FieldName("mnAddressNumber"));
        d.setLengthInVersData(new UnsignedInt(12));
        d.setCopyWord(COPYWORD.INANDOUT);
        d.setIOType(IDSTemplateDetail.IOType.BOTH);
        // The expected text is marshalled first and then parsed back, so the final comparison is
        // between two outputs of the same marshaller.
        String xml = write(t);
        IDSTemplate read = (IDSTemplate) castor.createMetaDataObj(new StringReader(xml), JdeSpecType.DSTMPL);
        // The parsed template goes into a record through the record factory's builder, is read
        // back from a detached copy of its bytes, and is then copied once more into the XML form.
        IDSTemplate record = copyTemplate(read, (DSTemplateBuilder) FACTORY.createBuilder(JdeSpecType.DSTMPL));
        IDSTemplate fromRecord = (IDSTemplate) FACTORY.createMetaDataObj(bytesOf(record), JdeSpecType.DSTMPL);
        assertEquals(xml, write(copyTemplate(fromRecord, (DSTemplateBuilder) castor.createBuilder(JdeSpecType.DSTMPL))));
    }

    /**
     * buildHeader gets the source header, so the builder works from it; details are built only
     * afterwards from the same builder, and each source detail is copied through IDSTemplateDetail
     * in the order that getDSTemplateDetails returns them.
     */
    private static IDSTemplate copyTemplate(IDSTemplate from, DSTemplateBuilder builder) throws Exception {
        IDSTemplate to = builder.buildHeader(from);
        copy(IDSTemplate.class, from, to);
        for (Object detail : from.getDSTemplateDetails()) {
            copy(IDSTemplateDetail.class, detail, builder.buildDSTemplateDetail());
        }
        return to;
    }

    /** A long literal and an expression's text and name, copied into a record sized for them and read back. */
    @Test
    public void dataStructObjectsCopiedIntoARecordKeepTheirValues() throws Exception {
        DSOLiteralItemCbImpl literal = new DSOLiteralItemCbImpl();
        literal.setDataType(JdeEVDT.LongType);
        // 70000 is above 65535, so it fits in no 16-bit field; reading it back unchanged shows
        // that the LongType literal keeps wider storage.
        literal.setIntLiteral(70000);
        assertEquals(70000, ((DSOLiteralItem) copyAndReadBack(literal)).getIntLiteral());

        ExpressionHeader header = new ExpressionHeaderCbImpl(new DSOBJExpressionHeader());
        header.getOperation().setOperationType(new OperationHeaderType("ADD"));
        header.getOperation().setReturnDataType(JdeEVDT.IntType);
        // The text and name are strings of any length, so the record built for them must be sized
        // to hold them.
        header.setExpressionText("mnQty + 1");
        header.setExpressionName("NextQty");
        DSOExpressionCbImpl expression = new DSOExpressionCbImpl();
        expression.setData(header);
        expression.setResultDataType(JdeEVDT.IntType);
        ExpressionHeader back = ((DSOExpression) copyAndReadBack(expression)).getData();
        assertEquals("mnQty + 1", back.getExpressionText());
        assertEquals("NextQty", back.getExpressionName());
    }

    private static DataStructObject copyAndReadBack(DataStructObject from) throws Exception {
        DataStructObjectBbFactory f = DataStructObjectBbFactory.getInstance();
        int dso = DataStructObjectBbFactory.getSizeAndAlignmentForDSOBJ()[0];
        // The record is the fixed head of dso bytes plus the body size that the factory computes
        // for this source when the body starts at offset dso; for example, a 40-byte head and a
        // 24-byte body give a 64-byte record.
        ByteBuffer record = ByteBuffer.allocate(dso + f.calcNeededBodyBufferSizeForDSOBJ(from, dso));
        // body is a second view of the same array, positioned just past the head, so data of
        // varying length is written after the fixed part while both views fill one record.
        ByteBuffer body = record.duplicate();
        body.position(dso);
        // The same LiteralContext is used for writing and for reading, so literal offsets are read
        // back the way they were written.
        f.createDSOBbImpl(from.getDSOType(), from, record, body, LiteralContext.LIT_OFFSET_FROM_BLOB);
        // Reads from a cloned array, so the result comes from the bytes alone and not from the
        // objects that wrote them.
        return f.wrapDataStructObjectBbImpl(ByteBuffer.wrap(record.array().clone()), LiteralContext.LIT_OFFSET_FROM_BLOB);
    }

    /** A new text record, whose text type is not set yet, reads as a comment. */
    @Test
    public void newTextRecordReadsAsComment() throws Exception {
        IPOTEXT xml = (IPOTEXT) new ToCastorFactory().createMetaDataObj(new StringReader(
            "<POTEXT><OBNM>T01</OBNM><POTP>0</POTP><ITNUM>1</ITNUM><SQNUM>1</SQNUM><POTX>Hi</POTX></POTEXT>"), JdeSpecType.POTEXT);
        // The record is built from the parsed object, whose POTP is 0, and must still report
        // COMMENT.
        IPOTEXT record = ((POTEXTBuilder) FACTORY.createBuilder(JdeSpecType.POTEXT)).buildIPOTEXT(xml);
        assertEquals(POTextType.COMMENT, record.getTextType());
    }

    /** A table conversion whose format had its buffer column removed is saved and loads again. */
    @Test
    public void tableConversionLoadsWithAFreedColumnSlot() throws Exception {
        ITCHeader xml = new TCHeaderCbImpl();
        ITCColumn column = new TCColumnCbImpl();
        column.setName(new ITCColumn.ColumnName("ABAN8"));
        column.setSequence(1);
        xml.getDataColumns().add(column);
        // The format gets its own list holding the header's columns, and it refers to the column
        // through addBufferColumnRef.
        ITCFormat format = new TCFormatCbImpl(new ArrayList(xml.getDataColumns()));
        format.setName(new ITCFormat.FormatName("F1"));
        format.setSequence(1);
        format.addBufferColumnRef(column);
        xml.getTableFormats().add(format);
        // The buffer is exactly the size the factory computes for this header from offset 0, so
        // the record, its format and its column reference must fit with no slack.
        ByteBuffer buf = ByteBuffer.allocate(TCHeaderBbImpl.myFactory.calcNeededBufferSizeForRDARecord(xml, 0));
        ITCHeader record = (ITCHeader) TCHeaderBbImpl.myFactory.createRDARecordBbImpl(buf, xml);
        ITCFormat saved = (ITCFormat) record.getTableFormats().iterator().next();
        ITCColumn savedColumn = (ITCColumn) record.getDataColumns().iterator().next();
        // The saved format already refers to the column from the source; adding it again and then
        // removing it must leave a format with no buffer columns that still loads.
        saved.addBufferColumnRef(savedColumn);
        saved.removeBufferColumnRef(savedColumn);
        // Loading from a cloned array reads only what was written into buf.
        ITCHeader loaded = (ITCHeader) TCHeaderBbImpl.myFactory.wrapRDARecordBbImpl(ByteBuffer.wrap(buf.array().clone()));
        assertEquals(0, ((ITCFormat) loaded.getTableFormats().iterator().next()).getBufferColumns().length);
    }

    /** Offsets and sizes of the business function and DBREF structures, padded and packed. */
    @Test
    public void layoutFollowsAlignmentOf64BitAndPacked32BitRecords() throws Exception {
        // Row 0 is the padded 64-bit layout and row 1 the packed 32-bit one; each row gives the
        // record size, the offset of the template name's first character, the DBREF size and the
        // offset of its instance id. For example, padding costs 512 - 502 = 10 bytes in the record
        // and 64 - 48 = 16 bytes in a DBREF.
        int[][] expect = {{512, 476, 64, 24}, {502, 474, 48, 22}};
        for (int packed = 0; packed < 2; packed++) {
            // The two properties are always set to opposite values, so pass 0 asks only for the
            // 64-bit layout and pass 1 only for the packed 32-bit one.
            System.setProperty("e1.platform.64bit", String.valueOf(packed == 0));
            System.setProperty("e1.esu.32bit", String.valueOf(packed == 1));
            IBSFN w = newBsfn();
            w.setDsTemplateName(new NID("D0100"));
            ByteBuffer b = bytesOf(w);
            assertEquals(expect[packed][0], b.limit());
            // The record's first int holds its own total size, the same 512 or 502 as its limit.
            assertEquals(expect[packed][0], b.getInt(0));
            // getChar reads two bytes, so at offset 476 or 474 it must find the D of D0100.
            assertEquals('D', b.getChar(expect[packed][1]));
            assertEquals(expect[packed][2], MDObjBbImpl.getNeededBufferSize(DBREFBbImpl.class));
            ByteBuffer d = ByteBuffer.allocate(expect[packed][2]);
            // The DBREF is built over a buffer of exactly its needed size; setting the instance id
            // must write 9 at byte 24 or 22 and leave d positioned at its end, 64 or 48.
            DBREFBbImpl ref = new DBREFBbImpl(d);
            ref.setIdInstance(new UnsignedInt(9));
            assertEquals(9, d.getInt(expect[packed][3]));
            assertEquals(expect[packed][2], d.position());
        }
    }

    /**
     * For each public no-argument method of type whose name starts with get, looks up a setter
     * named set plus the same suffix that takes exactly the getter's return type, and skips the
     * getter when there is none; methods named with is are never paired. Working through the
     * interface keeps the copy to the shared contract, and because getMethods gives no fixed
     * order, no property may depend on another being set first. The getter's result is handed to
     * the setter unchanged.
     */
    private static void copy(Class<?> type, Object from, Object to) throws Exception {
        for (Method get : type.getMethods()) {
            if (!get.getName().startsWith("get") || get.getParameterCount() != 0) {
                continue;
            }
            Method set;
            try {
                set = type.getMethod("set" + get.getName().substring(3), get.getReturnType());
            } catch (NoSuchMethodException e) {
                continue;
            }
            set.invoke(to, get.invoke(from));
        }
    }

    /**
     * Only objects that implement IMarshaler can be written; the round-trip tests compare the
     * resulting XML text.
     */
    private static String write(Object o) throws Exception {
        StringWriter w = new StringWriter();
        ((IMarshaler) o).marshal(w);
        return w.toString();
    }
}
