/*
 * Reads the search-results.xml document and turns each top-level element under its root into an
 * object. For each element child of the root, the text of its MBEANCLASS child names a class,
 * which is loaded and created through its no-argument constructor. Every other element child then
 * becomes a call to set<TagName>(String) with that child's text; a Host node built by HostMatcher,
 * for example, leads to setOsType, setHostName and setIpAddress. A problem with one node or one
 * property is logged and skipped, so the remaining nodes are still processed. The created objects
 * build up in a Vector that getInstantiatedMBeans returns.
 */
package com.drarirex.pt.environmentmanagement.crawler;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.EMFFileParseException;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;
import com.drarirex.pt.environmentmanagement.utils.xml.DomParseUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

//*************************************************************************
/**
 *  This class will instantiate all the mBeans that are found by the crawler
 * 
 * 
 *
 */
//*************************************************************************

public class MBeanInstantiator
{
   //Private Members
   //------------------------------------------------------------------------------------------
   private Vector        _instantiatedMBeans   = new Vector() ;
   private EMFLogger    _logger               = EMFLogger.getInstance("EMF_CATEGORY");
   
   //public methods
   //------------------------------------------------------------------------------------------
   public Vector getInstantiatedMBeans()
   {
      // The same Vector is returned every time, and each call to instantiateMBeans adds to it;
      // nothing here ever clears it.
      return _instantiatedMBeans ;
   }
         
   //------------------------------------------------------------------------------------------
   /**
    * This function reads the search-results.xml file and instantiates   
    * all the mbean s that are defined in that file.
    * @throws BaseEMFException 
    * 
    */
   //------------------------------------------------------------------------------------------
   public void instantiateMBeans() throws BaseEMFException
   {
      //Read the file and parse out 
      //all the entries 
      Document rootDoc = null;
      // The result of getEnvmetadataPath is joined straight to "envmetadata" with no separator
      // added, so that path must already end in one.
      rootDoc = DomParseUtils.getDocument(EnvmetadataPath.getEnvmetadataPath() + "envmetadata" + File.separator + "data" + File.separator + "search-results.xml");
      // A file that cannot be read or parsed is the one failure that stops the whole run; per-node
      // problems further down are only logged.
      if(rootDoc == null)
      {
         EMFFileParseException ex = new EMFFileParseException("search-results.xml", 413, 905, null);
         throw ex;
      }
      
      Node   rootNode = null;
      rootNode = rootDoc.getDocumentElement();

     /**
      * Get a list of all child nodes for the root node.
      */
     NodeList nodeList = rootNode.getChildNodes();
       
      for (int i = 0; i < nodeList.getLength(); i++) 
      {
         Node to_work_on  =   null ;
         
         Node n = nodeList.item(i);
         // Whitespace and comment nodes between the top-level elements are skipped, so only real
         // elements are treated as components.
         if (n.getNodeType() == Node.ELEMENT_NODE)
         {
            to_work_on  =   n ; 
         }
         else
         {
            continue ;
         }
         
         //Get the value of the MBEANCLASS and then the subnodes
         //under the given host node
         String mBeanClass =   unMarshellThisNodeAndGetMBeanClass(to_work_on) ;
         
         // These pairs include the MBEANCLASS entry itself, which the loop below skips by name.
         Vector v = unMarshellThisNodeAndGetNameValuePairs(to_work_on) ;
         
         // A node with no MBEANCLASS child produces no object and adds nothing to the Vector.
         if(mBeanClass == null)
         {
            _logger.error("Error!. Missing MBean class for node "+to_work_on.getNodeName()+". Ignoring this component");
         }
         else
         {
            //Attempt to instantiate this mbean
            //And create the mean
            Class clazz = null ;
            Object mbean_obj  =  null ;
            try
            {
               clazz = Class.forName(mBeanClass);
            }
            catch(ClassNotFoundException e)
            {
               _logger.error("ClassNotFoundException while creating MBean "+mBeanClass+". Ignoring this MBean");
               // An unknown class moves on to the next node. An empty MBEANCLASS element yields ""
               // rather than null, so it ends up here too.
               continue ;
            }
            
            try
            {
               // The class needs a public no-argument constructor; otherwise one of the catches
               // below logs the error and the object is not added.
               mbean_obj  =  clazz.newInstance();
               
               if(v != null)
               {         
                  for(int iCount2 = 0; iCount2 < v.size(); iCount2++)
                  {
                     String[] nvPair = (String[]) v.elementAt(iCount2) ;
                     if(nvPair.length != 2)
                     {
                        _logger.error("Error getting properties for MBean "+mBeanClass+". Ignoring the MBean");
                     }
                     else
                     {
                        String property_name = nvPair[0] ;
                        String property_value = nvPair[1] ;
                        
                        // MBEANCLASS holds the class name rather than a property, so no setter is
                        // called for it.
                        if(property_name.compareTo("MBEANCLASS") ==  0)
                           continue ;
                        
                        //Call the functin on the clz
                        Object[] arguments = new Object[]
                        {
                           property_value      
                        };
      
                        //Find if method exists. This method takes a single String arg
                        Class c = mbean_obj.getClass();
                        // The String class is looked up once and kept in stringClass for all later
                        // properties.
                        Class[] parameterTypes = new Class[]
                        {
                           (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))) 
                        };
                        Method   setMethod   =   null ;
                        // The setter name is "set" plus the exact, case-sensitive tag name, so
                        // IpAddress maps to setIpAddress.
                        String setMethodName = "set" + property_name ;
                        try
                        {
                           _logger.debug("calling "+setMethodName+" on mBeanClass");
                           // getMethod finds only public methods whose single parameter is exactly
                           // String.
                           setMethod   =  c.getMethod( setMethodName, parameterTypes);
                           setMethod.invoke(mbean_obj, arguments);
                        }
                        catch(NoSuchMethodException e)
                        {
                           // A missing or failing setter affects only this one property; the
                           // object is still added at the end.
                           _logger.error("Failed calling "+setMethodName+" on mBeanClass");
                        }
                        catch(IllegalAccessException e)
                        {
                           _logger.error("Failed calling "+setMethodName+" on mBeanClass");
                        }
                        catch(InvocationTargetException e)
                        {
                           _logger.error("Failed calling "+setMethodName+" on mBeanClass");
                        }
                        
                     }//end else
                     
                  }//end for
               }//end if
               
               // The object is added even if some of its setters failed, so it may be only partly
               // configured.
               _instantiatedMBeans.add(mbean_obj);
            }
            catch(InstantiationException e)
            {
               _logger.error("InstantiationException while creating MBean "+mBeanClass+". Ignoring this MBean");
            }
            catch(IllegalAccessException e)
            {
               _logger.error("InstantiationException while creating MBean "+mBeanClass+". Ignoring this MBean");
            }
            
         }
         
      }
      
   } //end method
   
   //private methods
   //-------------------------------------------------------------------------------
   private String  unMarshellThisNodeAndGetMBeanClass(Node to_work_on) 
   {
      NodeList nodes = to_work_on.getChildNodes() ;
      for(int i = 0; i < nodes.getLength(); i++)
      {
         Node n = nodes.item(i);
         if(n.getNodeType() == Node.ELEMENT_NODE)
         {
            // If there are several MBEANCLASS children, the first one in document order is used.
            if(n.getNodeName().equals("MBEANCLASS"))
            {
               return unmarshallText(n) ;
            }
         }
      }
      return null ;
   }//end method
   
   /**
    * Returns one {tagName, text} pair per element child, in document order. A repeated tag
    * therefore triggers one setter call for each occurrence.
    */
   private Vector unMarshellThisNodeAndGetNameValuePairs(Node to_work_on) 
   {
      Vector ret_value = null ;
      NodeList nodes = to_work_on.getChildNodes() ;
      if(nodes != null)
      {
         ret_value = new Vector() ;
      }
      
      for(int i = 0; i < nodes.getLength(); i++)
      {
         Node n = nodes.item(i);
         if(n.getNodeType() == Node.ELEMENT_NODE)
         {
            String[]  nvPair = new String[2] ;
            nvPair[0] = n.getNodeName() ;
            nvPair[1] =   unmarshallText(n) ;
            ret_value.add(nvPair);
            
         }
      }
            
      return ret_value;
   }//end method
   
   
   /**
    * Joins only the direct text-node children. For <HostName>a<x/>b</HostName> the result is "ab",
    * and CDATA sections or text inside nested elements are ignored.
    */
   private String unmarshallText(Node textNode)
   {
      StringBuffer buf = new StringBuffer();
      
      NodeList nodes = textNode.getChildNodes();
      for (int i = 0; i < nodes.getLength(); i++) {
         Node n = nodes.item(i);
         if (n.getNodeType() == Node.TEXT_NODE) {
            buf.append(n.getNodeValue());
         }
      }
      return buf.toString(); 
   } //end method
   
   //Local definitions
   //-------------------------------------------------------------------------------
   // cached String class, looked up on first use
   static Class stringClass ;   
   
   /**
    * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it can be
    * called inside the array initializer above without a try block.
    */
   static  Class classForName(String className)
   {
      try
      {
        return Class.forName(className);
      }
      catch (ClassNotFoundException e) 
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

}//end class
