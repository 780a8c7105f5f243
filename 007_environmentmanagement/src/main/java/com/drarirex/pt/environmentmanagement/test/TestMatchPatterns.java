/*
 * JUnit 3 test that loads search-results.xml from envmetadata/data and runs a DiskCrawler's
 * pattern matching from a fixed Windows directory downward. It passes unless loading the document
 * or the matching call throws.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.crawler.DiskCrawler;
import com.drarirex.pt.environmentmanagement.crawler.InstalledProduct;
import com.drarirex.pt.environmentmanagement.utils.xml.DomParseUtils;

import java.io.File;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Simple JUnit test case for the disk crawler pattern matching.
 */
public class TestMatchPatterns extends TestCase {

	public static void main (String[] args)
	{
		TestRunner.run (suite ());
	}

	public static Test suite ( )
	{
		return new TestSuite (TestMatchPatterns.class);
	}
	
	public void testmatchPattern() throws Exception
	{
		InstalledProduct[] products = null;
		Document doc = DomParseUtils.getDocument("envmetadata"+File.separator+"data"+File.separator+"search-results.xml");
		Element elem = null;
		
		
		// The product array and the element are both passed as null, so only the parsed document
		// carries data into the crawler.
		DiskCrawler d= new DiskCrawler(products, elem, doc);
		d.matchPatternsFromHereDown("C:\\PT8.44-110c");
	}
	}
