/*
 * Holds four product identifiers read from a DOM element: product line, product, sub-product and
 * application release. The element constructor looks each one up by tag name through getValue,
 * while the no-argument constructor and setters let the values be filled in directly.
 */
package com.drarirex.pt.changeassistant.packager;

import java.io.Serializable;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.xml.transform.TransformerException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class Product implements Serializable {

	private String m_applicationRelease;
	private String m_subProduct;
	private String m_product;
	private String m_productLine;
	
	public Product() {
	}
	
	public Product(Element aTempNode) throws TransformerException {
		this.m_productLine = getValue(aTempNode,"IC_PRODUCTLINE");	
		this.m_product = getValue(aTempNode,"IC_PRODUCT");	
		this.m_subProduct = getValue(aTempNode,"IC_SUBPRODUCT");	
		this.m_applicationRelease = getValue(aTempNode,"IC_APP_REL");
	}
	
	/**
	 * getElementsByTagName searches all descendants, so the first match at any depth is used. A
	 * null parent yields a fixed error string, a missing tag shows an error dialog and yields
	 * null, and a matching element with no child yields null.
	 */
	private String getValue(Element parent, String name) 
	throws DOMException, TransformerException {
	
		if ( parent == null ) {
			return "Error Invalid Element";
		}
		
		NodeList nodes =  parent.getElementsByTagName(name);	

		if (nodes == null || nodes.getLength() == 0) {
			// A temporary frame parents the modal dialog and is disposed once the user closes it.
			JFrame frame = new JFrame("");
			JOptionPane.showMessageDialog(frame, 
								new StringBuffer().append("Invalid Key Name for ICE : ").append(name).toString(), 
								"Product", JOptionPane.ERROR_MESSAGE);
			frame.dispose();					
			return null;
		}
		Node node = (Node) nodes.item(0);	
		// The first child is cast to Text, so the value is read from an element whose content
		// begins with text.
		Text text = (Text) node.getFirstChild();
		String areturnStr = null;
		if(text != null) 
		{
			areturnStr = text.getNodeValue();// case 1: <IC_PRODUCTLINE>HRMS</IC_PRODUCTLINE>
		}			
		
		return areturnStr;
	}
	
	public String getApplicationRelease() {
		return m_applicationRelease;
	}
	
	public String getProduct() {
		return m_product;
	}
	
	public String getProductLine() {
		return m_productLine;
	}
	
	public String getSubProduct() {
		return m_subProduct;
	}
	public void setApplicationRelease(String applicationRelease) {
		m_applicationRelease = applicationRelease;
	}
	
	public void setProduct(String product) {
		m_product = product;
	}
	
	public void setProductLine(String productLine) {
		m_productLine = productLine;
	}
	
	public void setSubProduct(String subProduct) {
		m_subProduct = subProduct;
	}
		
}
