package com.drarirex.pt.environmentmanagement.crawler;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

//*************************************************************************
/**
 * This interface defines the functions that need to be implemented in 
 * order to match different component types.
 *
 *
 */
//*************************************************************************
public interface IMatcher
{
   //-------------------------------------------------------------------------
   /**
    * This function will validate that the component is infact installed 
    * in the supplied directory name.
    * 
    */
      //-------------------------------------------------------------------------
   public  void validateExistance(String toCheck, Document d) ; 

   /**
    * Reports the outcome of the most recent validateExistance call, so call that first for each
    * directory; HostMatcher resets the result at the start of each validation.
    */
   public  boolean isComponentInstalled() ;
   
   //------------------------------------------------------------------------
   
   public boolean appendSearchResultsXMLString(Element root) throws BaseEMFException;
   
   //-------------------------------------------------------------------------
   /**
    * This function returns the XML root nodes that should be searches for
    * if this component is installed.
    *
    * @return Element[]
    *
   */
   //-------------------------------------------------------------------------
   public Element[] appendRecognizedPattersForComponents(Document d) throws BaseEMFException ;
   
   //--------------------------------------------------------------------------
   //This functin returns the generic definition for this 
   //component.
   //--------------------------------------------------------------------------
   public InstalledProduct[] getInstalledProductsDefinitions() ;
   
   //This funciton returns the node names for the roots of 
   //the discovered objects. (like DomainConfig and PortalConfig). This
   //way if an XML tree needs to walked.
   public String[] getRootNodeNameForSearchResults() ; 
}
