/*
 * Checks that the XML access layer reads and writes each spec type without losing values.
 * ToCastorFactory parses documents into metadata objects and hands out builders, and write
 * marshals an object back to XML through IMarshaler. The round-trip checks use reflection: fill
 * sets each simple property to a distinct sample value and records what the getters return,
 * roundTrip writes the object and reads it back, and read collects the same getters from the copy
 * so that the two maps can be compared. The counter makes each sample value distinct within one
 * test, so values swapped between properties show up as differences.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import static org.junit.Assert.*;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsfn.IBSFN;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVW;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWTable;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.bsfn.BSFNBuilder;
import com.drarirex.pt.e1.base.metadata.factory.bsvw.BSVWBuilderCommon;
import com.drarirex.pt.e1.base.metadata.factory.dstemplate.DSTemplateBuilder;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDABuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRSpecBuilder;
import com.drarirex.pt.e1.base.metadata.factory.manifest.ISpecManifestBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDASpecBuilder;
import com.drarirex.pt.e1.base.metadata.factory.smarttemplate.ISmartTemplateBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tble.ITableBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDA;
import com.drarirex.pt.e1.base.metadata.fda.IFDAApplication;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBR;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRComment;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDA;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDAReport;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOLiteralItemCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOTableColumnCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.EventRuleDdOverridesCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.EventRuleLogFontCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.fda.FDAApplicationCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.fda.FDAColumnCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.fda.FDAControlCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class CastorRoundTripTest {

    /**
     * The namespace attribute is appended to the root element of each spec document; the DD* and
     * POTEXT documents go without it.
     */
    private static final String NS = " xmlns='http://drarirex.com/e1/metadata/v1.0'";
    /**
     * JUnit 4 makes a new instance for each test method, so the factory and the counter start
     * fresh in each test.
     */
    private final ToCastorFactory factory = new ToCastorFactory();
    private int counter;

    @Test
    public void readsEveryRegisteredSpecType() throws Exception {
        // One document per spec type, keyed by the JdeSpecType constant name. WORKFLOW reuses the
        // GBRSPEC root element.
        String[][] docs = {
            {"SVRHDR", "<ASVRHeader" + NS + "/>"}, {"SVRDTL", "<ASVRDetail" + NS + "/>"}, {"BUSVIEW", "<BSVW" + NS + "/>"},
            {"BUSFUNC", "<BSFN" + NS + " szFcnName='F0101Add' szSourceFileName='B0100' szAuthor='B0100'/>"},
            {"GBRSPEC", "<GBRSPEC" + NS + "/>"}, {"WORKFLOW", "<GBRSPEC" + NS + "/>"}, {"GBRLINK", "<GBRLink" + NS + "/>"},
            {"SMRTTMPL", "<SmartTemplateHeader" + NS + "/>"}, {"DSTMPL", "<DSTemplate" + NS + "/>"},
            {"FDASPEC", "<FDA" + NS + " ApplicationName='P01012'><FDARecord><FDAApplication/></FDARecord></FDA>"},
            {"FDATEXT", "<FDAText" + NS + "/>"}, {"RDASPEC", "<RDASPEC" + NS + "/>"}, {"RDATEXT", "<RDAText" + NS + "/>"},
            {"GLBLTBL", "<Table" + NS + "/>"}, {"MANIFEST", "<SpecManifest" + NS + "/>"},
            {"DDCLMN", "<DDCLMN><OBNM>F0101</OBNM><OBND>AN8</OBND><CLMN>ABAN8</CLMN><PSEQ>1</PSEQ></DDCLMN>"},
            {"DDKEYD", "<DDKEYD><OBNM>F0101</OBNM><INID>1</INID><CMPI>1</CMPI><OBND>AN8</OBND><ORDB>D</ORDB></DDKEYD>"},
            {"DDKEYH", "<DDKEYH><OBNM>F0101</OBNM><INID>1</INID><IDSC>Key</IDSC><PRIM>1</PRIM><UNIQ>0</UNIQ></DDKEYH>"},
            {"DDTABL", "<DDTABL><OBNM>F0101</OBNM><MD>Address Book</MD><SY>01</SY></DDTABL>"},
            {"POTEXT", "<POTEXT><OBNM>T01</OBNM><POTP>0</POTP><ITNUM>1</ITNUM><SQNUM>1</SQNUM><POTX>Hi</POTX></POTEXT>"}};
        // Fails if a spec type is added without a document here.
        assertEquals(JdeSpecType.getNumOfSpecTypes(), docs.length);
        for (String[] d : docs) {
            JdeSpecType type = JdeSpecType.valueOf(d[0]);
            IMetaDataObject o = factory.createMetaDataObj(new StringReader(d[1]), type);
            assertEquals(type, o.getSpecType());
            String once = write(o);
            // Reads, writes, reads again and writes again; the two written forms must be equal, so
            // the first output must read back to itself. The type name serves as the failure
            // message.
            assertEquals(d[0], once, write(factory.createMetaDataObj(new StringReader(once), type)));
        }
        // docs[3] is the BUSFUNC document. With no location attribute, the location reads back as
        // SERVER.
        IBSFN bsfn = (IBSFN) factory.createMetaDataObj(new StringReader(docs[3][1]), JdeSpecType.BUSFUNC);
        assertEquals("F0101Add", bsfn.getFunctionName().toString());
        assertEquals(IBSFN.Types.SERVER, bsfn.getBSFNLocation());
    }

    @Test
    public void malformedOrInvalidDocumentsAreRefused() throws Exception {
        // Five bad documents: an unclosed tag, an out-of-range location, a non-numeric ordinal, an
        // unknown child element and a bad date. Each must fail with the MARSHAL_EXCEPTION error
        // code.
        for (String doc : new String[] {"<BSFN" + NS + " szFcnName='x'", "<BSFN" + NS + " cSibflocn='9'/>",
            "<BSFN" + NS + " wOrdinal='abc'/>", "<BSFN" + NS + "><nosuch/></BSFN>",
            "<SpecManifest" + NS + "><PackageManifest Built='not-a-date'/></SpecManifest>"}) {
            try {
                // The spec type is chosen from the root element.
                factory.createMetaDataObj(new StringReader(doc),
                    doc.startsWith("<BSFN") ? JdeSpecType.BUSFUNC : JdeSpecType.MANIFEST);
                fail(doc);
            } catch (SerializationException expected) {
                assertEquals(SerializationException.ErrorCode.MARSHAL_EXCEPTION, expected.getErrorCode());
            }
        }
        try {
            // A source that is not a Reader must be refused with a message that names its class.
            factory.createMetaDataObj("not a reader", JdeSpecType.BUSFUNC);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("java.lang.String"));
        }
    }

    @Test
    public void businessFunctionAndTemplateRoundTrip() throws Exception {
        BSFNBuilder b = (BSFNBuilder) factory.createBuilder(JdeSpecType.BUSFUNC);
        // assertRoundTrip also checks that fetchResult hands back the very object that was built.
        assertRoundTrip(b, JdeSpecType.BUSFUNC, b.buildBSFN());
        DSTemplateBuilder t = (DSTemplateBuilder) factory.createBuilder(JdeSpecType.DSTMPL);
        assertRoundTrip(t, JdeSpecType.DSTMPL, t.buildHeader(null));
        ISmartTemplateBuilder s = (ISmartTemplateBuilder) factory.createBuilder(JdeSpecType.SMRTTMPL);
        assertRoundTrip(s, JdeSpecType.SMRTTMPL, s.buildHeader(null));
    }

    @Test
    public void businessViewRoundTripKeepsTablesAndColumns() throws Exception {
        BSVWBuilderCommon b = (BSVWBuilderCommon) factory.createBuilder(JdeSpecType.BUSVIEW);
        IBSVW view = b.buildHeader(null);
        fill(view);
        // The table and column are expected to be attached to the view built above, as the size
        // check after the round trip shows.
        Map<String, String> table = fill(b.buildTable());
        Map<String, String> column = fill(b.buildColumn());
        IBSVW back = (IBSVW) roundTrip(view, JdeSpecType.BUSVIEW);
        assertEquals(1, back.getTables().size());
        // Only the first table and column are compared, on the properties fill was able to set.
        assertEquals(table, read(back.getTables().iterator().next(), table));
        assertEquals(column, read(back.getColumns().iterator().next(), column));
    }

    @Test
    public void formReportAndEventRulesKeepTheirRecords() throws Exception {
        FDABuilder fb = (FDABuilder) factory.createBuilder(JdeSpecType.FDASPEC);
        IFDA fda = fb.buildFDASpec(null);
        // The record builder comes from the spec builder's own director factory, and an empty
        // FDAApplicationCbImpl selects the record kind.
        IFDAApplication app = (IFDAApplication) fb.getFDARecordBuilderDirectorFactory()
            .createFDARecordBuilder(new FDAApplicationCbImpl()).buildFDARecord();
        Map<String, String> appValues = fill(app);
        fb.setFDARecord(app);
        assertRoundTrip(fb, JdeSpecType.FDASPEC, fda);
        // A second, separate round trip is read for its record, because assertRoundTrip does not
        // return its copy.
        assertEquals(appValues, read(((IFDA) roundTrip(fda, JdeSpecType.FDASPEC)).getFDARecord(), appValues));

        RDASpecBuilder rb = (RDASpecBuilder) factory.createBuilder(JdeSpecType.RDASPEC);
        IRDA rda = rb.buildRDASpec(null);
        IRDARecord report = rb.getRDARecordBuilderDirectorFactory()
            .createRDARecordBuilder(IRDARecord.RDARecordType.RDAREPORT).buildRDARecord();
        Map<String, String> reportValues = fill(report);
        // A report's font needs its character set to be read back.
        Map<String, String> fontValues = fill(((IRDAReport) report).getLogFont());
        // The report record is attached after it has been filled, so the marshalled spec carries
        // those values.
        rb.setRDARecord(report);
        assertRoundTrip(rb, JdeSpecType.RDASPEC, rda);
        IRDARecord reportBack = ((IRDA) roundTrip(rda, JdeSpecType.RDASPEC)).getRDARecord();
        assertEquals(IRDARecord.RDARecordType.RDAREPORT, reportBack.getRecordType());
        assertEquals(reportValues, read(reportBack, reportValues));
        assertEquals(fontValues, read(((IRDAReport) reportBack).getLogFont(), fontValues));

        GBRSpecBuilder gb = (GBRSpecBuilder) factory.createBuilder(JdeSpecType.GBRSPEC);
        IGBR gbr = gb.buildGBRSpec(null);
        IGBRComment comment = (IGBRComment) gb.getGBRRecordBuilderDirectorFactory()
            .createGBRRecordBuilder(IGBRRecord.GBRRecordType.GBRCOMMENT).buildGBRRecord();
        // Set by hand instead of by fill, so the checks below can name the expected text and flag.
        comment.setCommentText(new IGBRComment.CommentText("Find the customer"));
        comment.setDisabled(true);
        gb.addGBRRecordToCollection(comment);
        // EndIf is added after the comment; reading them back in order checks that the record
        // order is kept.
        gb.addGBRRecordToCollection(gb.getGBRRecordBuilderDirectorFactory()
            .createGBRRecordBuilder(IGBRRecord.GBRRecordType.EndIf).buildGBRRecord());
        Iterator records = ((IGBR) roundTrip(gbr, JdeSpecType.GBRSPEC)).getGBRRecords().iterator();
        IGBRComment commentBack = (IGBRComment) records.next();
        assertEquals("Find the customer", commentBack.getCommentText().toString());
        assertTrue(commentBack.isDisabled());
        IGBRRecord endIf = (IGBRRecord) records.next();
        assertEquals(IGBRRecord.GBRRecordType.EndIf, endIf.getRecordType());
        // Nothing set EndIf's disabled flag, so it must read back false.
        assertFalse(endIf.isDisabled());
    }

    @Test
    public void tableAndManifestRoundTrip() throws Exception {
        ITableBuilder tb = (ITableBuilder) factory.createBuilder(JdeSpecType.GLBLTBL);
        assertRoundTrip(tb, JdeSpecType.GLBLTBL, tb.buildTable(null));
        ISpecManifestBuilder mb = (ISpecManifestBuilder) factory.createBuilder(JdeSpecType.MANIFEST);
        assertRoundTrip(mb, JdeSpecType.MANIFEST, mb.buildSpecManifest(null));
    }

    @Test
    public void replacedAndRemovedPartsAreWrittenAsLastSet() throws Exception {
        DSOLiteralItemCbImpl literal = new DSOLiteralItemCbImpl();
        literal.setDataType(JdeEVDT.StructType);
        literal.setStructLiteral(new EventRuleLogFontCbImpl());
        // Setting the struct literal twice must leave only the second one, as its type after
        // writing and reading shows.
        literal.setStructLiteral(new EventRuleDdOverridesCbImpl());
        assertTrue(new DSOLiteralItemCbImpl((DSOBJ) literal.getCastorObject()).getStructLiteral()
            instanceof EventRuleDdOverridesCbImpl);

        DSOTableColumnCbImpl column = new DSOTableColumnCbImpl();
        // getDBREF returns the live part, so setting the dictionary item on it changes what the
        // column writes.
        column.getDBREF().setSzDict(new NID("AN8"));
        assertEquals(new NID("AN8"), new DSOTableColumnCbImpl((DSOBJ) column.getCastorObject()).getDBREF().getSzDict());
        DSOTableColumnCbImpl other = new DSOTableColumnCbImpl();
        // The dictionary item must carry over to another column through setDBREF.
        other.setDBREF(column.getDBREF());
        assertEquals(new NID("AN8"), other.getDBREF().getSzDict());

        FDAControlCbImpl control = new FDAControlCbImpl();
        control.createDdOverrides();
        control.getDdOverrides().setIsBlankAllowed(true);
        // Once removed, the overrides must be missing from the output even though a property on
        // them was set.
        control.removeDdOverrides();
        assertFalse(write(control).contains("DdOverrides"));
        FDAColumnCbImpl gridColumn = new FDAColumnCbImpl();
        // The grid column's overrides can be used without calling a create method first.
        gridColumn.getDdOverrides().setIsBlankAllowed(true);
        gridColumn.removeDdOverrides();
        assertFalse(write(gridColumn).contains("DdOverrides"));
    }

    private void assertRoundTrip(Builder builder, JdeSpecType type, Object built) throws Exception {
        IMetaDataObject o = builder.fetchResult();
        assertSame(built, o);
        Map<String, String> values = fill(o);
        // An empty map would make the comparison below pass trivially, so fill must have set at
        // least one property.
        assertFalse(values.isEmpty());
        assertEquals(values, read(roundTrip(o, type), values));
    }

    private IMetaDataObject roundTrip(Object o, JdeSpecType type) throws Exception {
        return factory.createMetaDataObj(new StringReader(write(o)), type);
    }

    private static String write(Object o) throws SerializationException {
        StringWriter w = new StringWriter();
        ((IMarshaler) o).marshal(w);
        return w.toString();
    }

    /** Sets every property the object takes a plain value for, and returns what it reads back. */
    private Map<String, String> fill(Object o) throws Exception {
        Map<String, String> values = new TreeMap<String, String>();
        for (Method set : o.getClass().getMethods()) {
            // The getter is looked up from the name after its first three letters before the
            // filter below runs, so it is also tried for methods that are not setters.
            Method get = getter(o, set.getName().substring(3));
            // Keeps only non-static setters with one parameter and a matching getter.
            if (!set.getName().startsWith("set") || set.getParameterCount() != 1 || get == null
                || Modifier.isStatic(set.getModifiers())) {
                continue;
            }
            // Types that have no sample give null and are skipped.
            Object v = sample(set.getParameterTypes()[0]);
            if (v != null) {
                try {
                    set.invoke(o, v);
                    // The getter's string form is recorded, not the value set, so a setter that
                    // changes its input still compares correctly; a setter that throws leaves no
                    // entry.
                    values.put(get.getName(), String.valueOf(get.invoke(o)));
                } catch (Exception refused) {
                    // a value the property does not take
                }
            }
        }
        return values;
    }

    private static Map<String, String> read(Object o, Map<String, String> like) throws Exception {
        Map<String, String> values = new TreeMap<String, String>();
        for (String name : like.keySet()) {
            // The keys are getter names, so each getter is called directly on the copy.
            values.put(name, String.valueOf(o.getClass().getMethod(name).invoke(o)));
        }
        return values;
    }

    private static Method getter(Object o, String property) {
        // "get" is tried before "is", so a property that has both is read through get.
        for (String prefix : new String[] {"get", "is"}) {
            try {
                return o.getClass().getMethod(prefix + property);
            } catch (NoSuchMethodException e) {
                // try the next prefix
            }
        }
        return null;
    }

    private Object sample(Class<?> t) throws Exception {
        // Each call uses up a number, even when the type gets no sample; for example, the first
        // string sample is "V1".
        int n = ++counter;
        if (t == String.class) return "V" + n;
        if (t == int.class) return n;
        if (t == long.class) return (long) n;
        if (t == short.class) return (short) n;
        // true is used because false would match a default and would not show that the setter had
        // an effect.
        if (t == boolean.class) return true;
        if (t == UnsignedInt.class) return new UnsignedInt(n);
        if (t == UnsignedShort.class) return new UnsignedShort(n);
        // The remainder keeps the value between 0 and 99; for example, n = 205 gives 5.
        if (t == UnsignedByte.class) return new UnsignedByte(n % 100);
        if (t.isEnum()) {
            Object[] c = t.getEnumConstants();
            // The enum's last constant is used; for a three-constant enum, that is the third.
            return c[c.length - 1];
        }
        try {
            // Any other type with a String constructor, such as NID, gets a "V" + n instance.
            return t.getConstructor(String.class).newInstance("V" + n);
        } catch (NoSuchMethodException e) {
            // A type with no String constructor gets null, so fill leaves that property unset.
            return null;
        }
    }
}
