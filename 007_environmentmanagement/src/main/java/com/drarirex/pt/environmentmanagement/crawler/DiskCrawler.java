/*
 * Walks a directory tree from a start directory and, in each directory, asks every known product
 * whether it is installed there. For each product that claims the directory, its matcher validates
 * the install against the shared XML document and, if the component is found, appends its results
 * under the shared root element. Recursion visits subdirectories depth-first and stops a fixed
 * number of levels below the start.
 */
package com.drarirex.pt.environmentmanagement.crawler;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.utils.StringUtils;

import java.io.File;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class is responsible to do the actual task of crawling down 
 * the directory structure specified, and detect the existance of 
 * different components.
 */
public class DiskCrawler 
{
	/**
	 * Product order matters: getMatchingProductForThisDir returns indices into this array.
	 */
	InstalledProduct[] _products;
	/**
	 * The start directory is level 0 and recursion returns once the level exceeds 5, so six levels
	 * in all (0 to 5) are examined.
	 */
	private static final int MAX_LEVELS_DOWN=5;
	private EMFLogger m_logger;
	private Element _rootNode;
	private Document _xmlDoc;
	
	public DiskCrawler(InstalledProduct[] products,Element root_node,Document param_xmlDoc)
	{
		_products=products;
		m_logger = EMFLogger.getInstance("EMF_CATEGORY");
		_rootNode=root_node;
		_xmlDoc=param_xmlDoc;
	}
	
	/**
	 * Entry point: a start path that is not an existing directory is only logged, and nothing is
	 * crawled or appended.
	 */
	public void matchPatternsFromHereDown(String dir_name)
	{
		if(doesDirExist(dir_name)==false)
		{
			String str=ResourceIDMapper.getStringMapping(448);
			// The trailing backslash is stripped only for the logged message; the crawl is not
			// started in this branch.
			if(dir_name.charAt(dir_name.length()-1)=='\\')
			{
				dir_name=dir_name.substring(0,dir_name.length()-1);
			}
			Vector v=new Vector();
			v.add(dir_name);
			String final_str=StringUtils.replacePercentagesWithValues(str, v);
			m_logger.error(final_str);
			return;
		}
		matchPatternsFromHereDown(dir_name,0);
	}

	private boolean doesDirExist(String path) {
		File f=new File(path);
		if(f.exists() && f.isDirectory())
		{
			return true;
		}
		return false;
	}

	private void matchPatternsFromHereDown(String dir_name,int iLevel)
	{
		m_logger.debug("Processing - "+dir_name);
		if(dir_name.compareToIgnoreCase("c:\\informix")==0)
		{
			int i=1;
			i++;
		}
		if(iLevel>MAX_LEVELS_DOWN)
		{
			return ;	
		}
		Vector v=getMatchingProductForThisDir(dir_name);
		if(v!=null)
		{
			if(v.size()>0)
			{
				for(int iCount=0;iCount<v.size();iCount++)
				{
					int iMatchingProduct=(Integer)(v.elementAt(iCount));
					String str=ResourceIDMapper.getStringMapping(450);
					Vector v1=new Vector();
					v1.add(_products[iMatchingProduct]._productName);
					String final_str=StringUtils.replacePercentagesWithValues(str, v1);
					m_logger.info(final_str);
					IMatcher this_product_matcher=_products[iMatchingProduct].getMatcher();
					// validateExistance must run before isComponentInstalled, which reports the
					// outcome of that validation for this directory.
					this_product_matcher.validateExistance(dir_name,_xmlDoc);					
					if(this_product_matcher.isComponentInstalled())
					{
						try 
						{
							this_product_matcher.appendSearchResultsXMLString(_rootNode);	
						} catch (BaseEMFException e) {
							e.printStackTrace();
							m_logger.error(e.traceBack());
						}
					}
				}// for counter
			}// if vector length > 0
		}// if not null
		// listFiles returns null for unreadable paths; such directories are simply not descended
		// into.
		File f=new File(dir_name);
		File list[]=f.listFiles();
		if(list!=null)
		{
			for(int iCount=0;iCount<list.length;iCount++)
			{
				if(list[iCount].isDirectory())
				{
					matchPatternsFromHereDown(list[iCount].getAbsolutePath(),iLevel+1);					
				}
			}											
		}
	}
	
	/**
	 * Returns the Integer indices of all products that claim this directory; the vector is empty,
	 * never null, when there are none or _products is null.
	 */
	private Vector getMatchingProductForThisDir(String dir_name)
	{
		Vector v=new Vector();
		if(_products!=null)
		{
			for(int iCount=0;iCount<_products.length;iCount++)
			{			
				if(_products[iCount].isProductInsalltedInThisDir(dir_name))
				{
					v.add(new Integer(iCount));
				}
			}
			return v; 
		}
		return v;
	}
}
