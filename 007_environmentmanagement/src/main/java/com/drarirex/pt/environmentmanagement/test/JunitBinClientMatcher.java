/*
 * Runs BinClientMatcher against an installation named by PS_HOME in junit/tester.cfg. One test
 * builds an empty DOM document with a Components root, writes it to
 * envmetadata/data/search-results.xml, and asks the matcher to look for the component under
 * PS_HOME. It asserts that the component is installed, lets the matcher append its results under
 * the root, and writes the document again under the same file name. The other tests call
 * getInstalledProductsDefinitions and check that the first search-result root node name is
 * "client".
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.crawler.BinClientMatcher;
import com.drarirex.pt.environmentmanagement.crawler.IMatcher;
import com.drarirex.pt.environmentmanagement.utils.INIReader;
import com.drarirex.pt.environmentmanagement.utils.xml.DomParseUtils;

import java.io.File;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import org.apache.xerces.dom.DOMImplementationImpl;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * JUNIT test for BinClientMatcher.
 */
public class JunitBinClientMatcher extends TestCase {

    /**
     * Built again for each test method, since JUnit creates a new instance for each one.
     */
    IMatcher m_binClient = new BinClientMatcher();

    private static final String CLIENT = "client";

    static Class suiteClass;
    /**
     * This method is used for command line test.
     * @param args arguments for command line.
     */
    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    /**
     *
     * @return suite to run the test
     */
    public static Test suite() {
        return new TestSuite(suiteClass == null ? suiteClass = JunitBinClientMatcher.classForName(
                "com.drarirex.pt.environmentmanagement.test.JunitBinClientMatcher") : suiteClass);
    }

    /**
     *
     * @throws  Exception
     */
    public void testValidate() throws Exception {
        // The path is relative, so it is resolved against the working directory.
        INIReader reader = new INIReader("junit" + File.separator + "tester.cfg");


        reader.parseINIFileToCreateHash();

        String path = reader.getValue2("Setup", "PS_HOME");
        String XMLFileName = "envmetadata" + File.separator + "data" + File.separator + "search-results.xml";
        String nameRoot = "Components";

        // createDocument with a null namespace and a null doctype gives a document whose only node
        // is the root element Components.
        DOMImplementation impl =
                DOMImplementationImpl.getDOMImplementation();

        Document xmlDoc = null;

        xmlDoc = impl.createDocument(null, nameRoot, null);

        Node root = xmlDoc.getDocumentElement();
        DomParseUtils.serializeDocXml(XMLFileName,xmlDoc);

        // validateExistance runs first; the installed check and the results appended below come
        // after it.
        m_binClient.validateExistance(path, xmlDoc);
        Assert.assertTrue(m_binClient.isComponentInstalled());

        System.out.println(root);
        m_binClient.appendSearchResultsXMLString((Element)root);
        // Written again under the same file name, now with the matcher's results under the root.
        DomParseUtils.serializeDocXml(XMLFileName,xmlDoc);
    }
 /**
     *
     * @throws Exception
     */
    public void testgetInstalledProductsDefinitions() throws Exception {

        // Makes no assertion; the test passes unless the call throws.
        m_binClient.getInstalledProductsDefinitions();
    }

    /**
     *
     * @throws  Exception
     */
    public void testgetRootNodeNameForSearchResults() throws Exception {
        String[] RootNodeNAme = m_binClient.getRootNodeNameForSearchResults();
        Assert.assertEquals(RootNodeNAme[0],CLIENT);
    }
    /**
     *
     * @param shortName the name of the class
     * @return the class that matches the name
     */
    static Class classForName(String shortName) {
        try {
            return Class.forName(shortName);
        } catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }

    }

}
