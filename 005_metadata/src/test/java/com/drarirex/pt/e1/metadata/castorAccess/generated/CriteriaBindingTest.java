/*
 * Reads a criteria document straight through the generated Castor classes, checks its values under
 * their XML attribute names, changes the operator through the CriteriaNodeCbImpl wrapper, and
 * checks that writing and reading again keeps every value.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import static org.junit.Assert.*;

import com.drarirex.pt.e1.base.metadata.ICriteriaNode;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaNodeCbImpl;

import java.io.StringReader;
import java.io.StringWriter;

import org.exolab.castor.xml.Unmarshaller;
import org.junit.Test;

/** The criteria family (CRE_HEADER, CRE_NODE, zSubject, zPredicate, DSOBJ) read and written through Castor. */
public class CriteriaBindingTest {

    /**
     * The column reference sits in a second namespace under the et prefix; the written form must
     * keep that namespace on Dbref.
     */
    private static final String DOC = "<CRE_HEADER xmlns='http://drarirex.com/e1/metadata/v1.0' szView='V0101A'>"
        + "<CRE_NODE logicOp='OR' idEVDT='String' bProtected='true' eCompType='NOT_IN'>"
        + "<zSubject><DSOBJ><DSOBJTableColumn iSeq='3'><et:Dbref xmlns:et='http://drarirex.com/e1/metadata/v1.0/erptypes'"
        + " szDict='AN8' szTable='F0101'/></DSOBJTableColumn></DSOBJ></zSubject>"
        + "<zPredicate><DSOBJ><DSOBJSystemVariable idEVDT='Int' idVariable='2'/></DSOBJ></zPredicate>"
        + "</CRE_NODE></CRE_HEADER>";

    @Test
    public void criteriaReadByTheirXmlNamesAndWrittenBack() throws Exception {
        CRE_HEADER header = (CRE_HEADER) Unmarshaller.unmarshal(CRE_HEADER.class, new StringReader(DOC));
        assertEquals("V0101A", header.getSzView());
        CRE_NODE node = header.getCRE_NODE(0);
        assertEquals("OR", node.getLogicOp().toString());
        assertEquals("NOT_IN", node.getECompType().toString());
        assertTrue(node.getBProtected());
        DSOBJTableColumn column = node.getZSubject().getDSOBJ().getDSOBJTableColumn();
        assertEquals(3, column.getISeq());
        assertEquals("AN8", column.getDbref().getSzDict());
        assertEquals("F0101", column.getDbref().getSzTable());
        assertEquals("2", node.getZPredicate().getDSOBJ().getDSOBJSystemVariable().getIdVariable().toString());

        // The wrapper stores its default operator (the one a new CRE_NODE holds) as absent.
        CriteriaNodeCbImpl wrapper = new CriteriaNodeCbImpl(node);
        assertEquals(ICriteriaNode.CRECOMPREL.NOT_IN, wrapper.getCompType());
        // The node held OR from the document, and the wrapper turns setting AND into a cleared
        // attribute.
        wrapper.setNextOpearator(ICriteriaNode.LOGICAL_OP.AND);
        assertNull(node.getLogicOp());

        StringWriter once = new StringWriter();
        header.marshal(once);
        // The first written form has no logicOp on the node and must still keep bProtected and the
        // Dbref namespace.
        assertTrue(once.toString(), once.toString().contains("bProtected=\"true\""));
        assertTrue(once.toString(), once.toString().contains("v1.0/erptypes\" szDict=\"AN8\""));
        StringWriter twice = new StringWriter();
        CRE_HEADER back = CRE_HEADER.unmarshal(new StringReader(once.toString()));
        // The absent attribute reads back through a new wrapper as AND.
        assertEquals(ICriteriaNode.LOGICAL_OP.AND, new CriteriaNodeCbImpl(back.getCRE_NODE(0)).getNextOperator());
        back.marshal(twice);
        // A new CRE_NODE holds the default, so it is written back by name.
        assertEquals(once.toString().replace("<CRE_NODE ", "<CRE_NODE logicOp=\"AND\" "), twice.toString());
    }

}
