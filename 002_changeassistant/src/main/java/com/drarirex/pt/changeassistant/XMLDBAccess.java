/*
 * Stores and reads the Change Assistant data in an embedded Xindice XML:DB store, under a root
 * collection with templates, jobs and environments subcollections that are seeded from XML files
 * in the working directory. Each public method first registers the driver through openConnection
 * if the static database field is still null. It then opens the named collection through
 * DatabaseManager and closes it in a finally block. setXML runs an XPath query, and the list
 * getters walk the returned DOMs to build Products, Languages, Platforms and PeopleToolsObjects
 * values. verifyBaseCollection must run before the getters so the seed documents exist;
 * deleteDocument also removes jobs that depend on what it deletes.
 */
package com.drarirex.pt.changeassistant;

import com.drarirex.pt.changeassistant.apply.PackageApplicator;
import com.drarirex.pt.changeassistant.client.misc.Languages;
import com.drarirex.pt.changeassistant.client.misc.Platforms;
import com.drarirex.pt.changeassistant.client.misc.Products;
import com.drarirex.pt.changeassistant.client.stepproperties.PeopleToolsObjects;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.xindice.client.xmldb.services.CollectionManager;
import org.apache.xindice.xml.dom.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmldb.api.DatabaseManager;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.Database;
import org.xmldb.api.base.Resource;
import org.xmldb.api.base.ResourceIterator;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.base.XMLDBException;
import org.xmldb.api.modules.XMLResource;
import org.xmldb.api.modules.XPathQueryService;

public class XMLDBAccess {

 /**
  * The constructor does nothing; every member is static, so callers use the class without an
  * instance.
  */
 public XMLDBAccess()  throws Exception  {
   
 }


 	
	 //check for root Change Assistant Collection
	public static void verifyBaseCollection() throws Exception  {
       // The tree is built only when the root collection cannot be opened; if the root already
       // exists, nothing here is checked or added, even when a subcollection or seed document is
       // absent.
       if (!verifyCollection(cacollection)) {
         // The root must be created first because the subcollections and seed documents below are
         // added inside it; its name yields the cacollection URI.
         createCollection("xmldb:xindice-embed:///db", "changeassistant");
         
         //create subdirectories for templates, jobs, environments
         createCollection(cacollection, "templates");
         createCollection(cacollection, "jobs");
         createCollection(cacollection, "environments");
         
         //let's initialize the core 4 needed 
         //for DrariRex: Products, Platforms, Languages,
         //PeopleToolsObjects
         String dir = System.getProperty("user.dir");
         System.out.println(dir);

         // Each file is stored in the root collection under the given resource id; the getters
         // find the data with XPath over the root collection, not by these ids.
         addDocument(cacollection, dir+java.io.File.separator+"products.xml", "Products");
         addDocument(cacollection, dir+java.io.File.separator+"platforms.xml", "Platforms");
         addDocument(cacollection, dir+java.io.File.separator+"languages.xml", "Languages");
         addDocument(cacollection, dir+java.io.File.separator+"peopletoolsobjects.xml", "PeopleToolObjects");
         
      } 
      return;
	} //verify base collection

	//create a database connection
 public static void openConnection() throws Exception  {
  try {
    String driver = "org.apache.xindice.client.xmldb.DatabaseImpl";
    
    // Create the collection with driver   
    Class c = Class.forName(driver);
        
    // Create an instance of the database class
    database = (Database) c.newInstance();
        
    // Register the database
    DatabaseManager.registerDatabase(database);
  } catch (XMLDBException e) {
   // An XMLDBException from registration is logged and not rethrown; the database field has
   // already been assigned by then.
   Logger.caught(e);
   return;
  }
  finally {
   // The static col field is the one setXML assigns; it is closed here if it has been set.
   if (col != null) {
    col.close();
   }
  }
  
  return;        
 } //open Connection

 // close the database connection
 public static void closeConnection() throws Exception  {
  // Only the shared col field is closed; the driver stays registered and the database field keeps
  // its value.
  if (col != null) {
   col.close();
  }
  return;        
 } //close Connection
   
 // retrieve a Set
	public static ResourceSet setXML(String setCollection, String xPath) throws Exception  {
			ResourceSet resultSet = null;

			try {
	 			if (database == null) {
	     		openConnection();
	 			}
	 			col = DatabaseManager.getCollection(setCollection);
	 
		 		// Declare the XPath Query
	 			String xpath = xPath; 
       
				// Query the collection
	 			XPathQueryService service = 
	     	(XPathQueryService) col.getService("XPathQueryService", "1.0");
				
	 			resultSet = service.query(xpath);
	  		
				} catch (XMLDBException e) {
	       Logger.caught(e);
	       return resultSet;
			}	finally {
					if (col != null) {
       		col.close();
	 			}	
			}

    return resultSet;
   } //set XML

	//return an arraylist of product lines
	public static List getProductLines() throws Exception  {
		// Collections.synchronizedList locks each single call on the list; callers that iterate it
		// still have to synchronize on it themselves.
		List listItems = Collections.synchronizedList(new ArrayList()); 
  	 ResourceSet resultSet = setXML(cacollection, "//Products/ProductLine[@Name]");
    	ResourceIterator results = resultSet.getIterator();
    	while(results.hasMoreResources()) {
     		org.xmldb.api.base.Resource resource = results.nextResource();
     		// Only XMLResource results can be read as a DOM; results of any other resource type
     		// are skipped.
     		if (resource.getResourceType().equals("XMLResource")) {
      		XMLResource xmlres = (XMLResource)resource;
      		Document doc = (Document) xmlres.getContentAsDOM();
					NodeList nodes = doc.getElementsByTagName("ProductLine");
					Element pline;
					// Only the first ProductLine element of each result DOM is read, so each
					// result adds at most one name.
					pline = (Element)nodes.item(0);
				  // The [@Name] predicate in the query limits matches to ProductLine elements that
				  // carry a Name attribute, which this read relies on.
				  String tempLine = pline.getAttributeNode("Name").getValue();
				  String tLine = null;
					listItems.add(new String(tempLine));
				} //document is an xmlResource
    	} //while resources
    return listItems;
 	}

	//traverse the XMLDB and create an array of products given product line
	public static List getProducts(String productline) throws Exception  {
		List listItems = Collections.synchronizedList(new ArrayList()); 
    	ResourceSet resultSet = setXML(cacollection, 
    		                "//Products/ProductLine[@Name]");
    	ResourceIterator results = resultSet.getIterator();
    	while(results.hasMoreResources()) {
     		Resource resource = results.nextResource();
     		if (resource.getResourceType().equals("XMLResource")) {
      		XMLResource xmlres = (XMLResource)resource;
      		Document doc = (Document) xmlres.getContentAsDOM();
					NodeList nodes = doc.getElementsByTagName("ProductLine");
					int count = nodes.getLength();
					Node node;
					Element pline;
					for (int i=0;i<count;i++) {
						pline = (Element)nodes.item(i);
						String tempProductLine = pline.getAttributeNode("Name").getValue();
						// The comparison is exact and case-sensitive, and only the stored name is
						// trimmed: a stored ' HRMS ' matches the argument 'HRMS', but 'hrms' or '
						// HRMS' do not.
						if (productline.compareTo(tempProductLine.trim())==0) {
							NodeList products = pline.getChildNodes();
							int count2 = products.getLength();
							for (int i2=0; i2<count2; i2++) {
								Element productdetails = null;
								// Child nodes include the whitespace text between elements; only
								// Element children count as products.
								if (products.item(i2) instanceof Element) {
									productdetails = (Element)products.item(i2);
									NodeList productdetailslist = productdetails.getChildNodes();
									int count3 = productdetailslist.getLength();
									String productname = null;
									String productcode = null;
									for (int i3=0; i3<count3; i3++) {
										node = productdetailslist.item(i3);
										//Get product details
										String tempNodeName = node.getNodeName();
										// Children with other names, including text nodes, fail
										// both tests and are ignored; if Name or Code appears
										// twice, the later value wins.
										if (tempNodeName.compareTo("Name")==0)
											productname = new String(Utils.getNodeValue(node));
										else if (tempNodeName.compareTo("Code")==0)
											productcode = new String(Utils.getNodeValue(node));
									} //iterate through one product element
									Products prod = new Products(productname, productcode);
									listItems.add(prod);
								} //if product is an element
							} //iterate products element
						} //if pline Name equals productline
					} //iterate product lines
				} //document is an xmlResource
    	} //while resources
    return listItems;
 	} //getProduct()

	//return an arraylist of languages
	public static List getLanguages() throws Exception  {
		List listItems = Collections.synchronizedList(new ArrayList()); 
  	 	ResourceSet resultSet = setXML(cacollection, "//Languages");
    	ResourceIterator results = resultSet.getIterator();
    	while(results.hasMoreResources()) {
     		Resource resource = results.nextResource();
     		if (resource.getResourceType().equals("XMLResource")) {
      		XMLResource xmlres = (XMLResource)resource;
      		Document doc = (Document) xmlres.getContentAsDOM();
					NodeList nodes = doc.getElementsByTagName("Language");
					int count = nodes.getLength();
					Element languagedetails;
					NodeList languagedetailslist;
					Node node;
					for (int i=0; i<count; i++) {
						languagedetails = (Element)nodes.item(i);
						languagedetailslist = languagedetails.getChildNodes();
						int count2 = languagedetailslist.getLength();
						String languagename=null;
						String languagecode=null;
						for (int i2=0; i2<count2; i2++) {
							node = languagedetailslist.item(i2);
							String tempNodeName = node.getNodeName();
								if (tempNodeName.compareTo("Name")==0) 
									languagename = new String(Utils.getNodeValue(node));
								else if (tempNodeName.compareTo("Code")==0) 
									languagecode = new String(Utils.getNodeValue(node));
						} //inner for loop
						// A fresh pair of values is built for each Language element, so a missing
						// child never carries over a value from the previous language.
						Languages lang = new Languages(languagename, "", languagecode);
						listItems.add(lang);
					} //outer for loop
				} //document is an xmlResource
    	} //while resources
	  return listItems;
  } //getLanguages()

	//return an arraylist of languages with short names
	public static List getSLanguages() throws Exception  {
		List listItems = Collections.synchronizedList(new ArrayList()); 
  	 		ResourceSet resultSet = setXML(cacollection, "//Languages");
    	 	ResourceIterator results = resultSet.getIterator();
    	 	while(results.hasMoreResources()) {
     			Resource resource = results.nextResource();
     			if (resource.getResourceType().equals("XMLResource")) {
      				XMLResource xmlres = (XMLResource)resource;
      				Document doc = (Document) xmlres.getContentAsDOM();
					NodeList nodes = doc.getElementsByTagName("Language");
					int count = nodes.getLength();
					Element languagedetails;
					NodeList languagedetailslist;
					Node node;
					for (int i=0; i<count; i++) {
						languagedetails = (Element)nodes.item(i);
						languagedetailslist = languagedetails.getChildNodes();
						int count2 = languagedetailslist.getLength();
						String languageshortname=null;
						String languagecode=null;
						for (int i2=0; i2<count2; i2++) {
							node = languagedetailslist.item(i2);
							String tempNodeName = node.getNodeName();
							if (tempNodeName.compareTo("ShortName")==0) 
								languageshortname = new String(Utils.getNodeValue(node));
							else if (tempNodeName.compareTo("Code")==0) 
								languagecode = new String(Utils.getNodeValue(node));
						} //inner for loop
						Languages lang = new Languages("", languageshortname, languagecode);
						listItems.add(lang);
					} //outer for loop
				} //document is an xmlResource
    	} //while resources
	  return listItems;
  } //getShortLanguages()


	//return a list of PeopleTools Object Types
	public static List getPeopleToolsObjects() throws Exception  {
		List listItems = Collections.synchronizedList(new ArrayList()); 
    	ResourceSet resultSet = setXML(cacollection, "//PeopleToolsObjects");
    	ResourceIterator results = resultSet.getIterator();
    	while(results.hasMoreResources()) {
     		Resource resource = results.nextResource();
     		if (resource.getResourceType().equals("XMLResource")) {
      		XMLResource xmlres = (XMLResource)resource;
      		Document doc = (Document) xmlres.getContentAsDOM();
					NodeList nodes = doc.getElementsByTagName("Object");
					int count = nodes.getLength();
					Element objectdetails;
					for (int i=0; i<count; i++) {
						objectdetails = (Element)nodes.item(i);
						String objectname = objectdetails.getAttribute("name");
						String objectcode = objectdetails.getAttribute("code");						
						PeopleToolsObjects pto = new PeopleToolsObjects(objectname, objectcode);
						listItems.add(pto);
					} //for loop
				} //document is an xml resource
    	} //while resources
    return listItems;
 	} //getPeopleToolsObjects()

 	//return a list of Platforms
	public static List getPlatforms() throws Exception  {
		List listItems = Collections.synchronizedList(new ArrayList());
    		ResourceSet resultSet = setXML(cacollection, "//Platforms");
    		ResourceIterator results = resultSet.getIterator();
    		while(results.hasMoreResources()) {
     			Resource resource = results.nextResource();
     			if (resource.getResourceType().equals("XMLResource")) {
      				XMLResource xmlres = (XMLResource)resource;
      				Document doc = (Document) xmlres.getContentAsDOM();
					NodeList nodes = doc.getElementsByTagName("Platform");
					int count = nodes.getLength();
					Element platformdetails;
					NodeList platformdetailslist;
					Node node;
					for (int i=0; i<count; i++) {
						platformdetails = (Element)nodes.item(i);
						platformdetailslist = platformdetails.getChildNodes();
						int count2 = platformdetailslist.getLength();
						String platformname=null;
						String platformshortname=null;
						String platformcode=null;
						for (int i2=0; i2<count2; i2++) {
							node = platformdetailslist.item(i2);
							String tempNodeName = node.getNodeName();
							if (tempNodeName.compareTo("Name")==0) 
								platformname = new String(Utils.getNodeValue(node));
							else if (tempNodeName.compareTo("ShortName")==0) 
								platformshortname = new String(Utils.getNodeValue(node));
							else if (tempNodeName.compareTo("Code")==0) 
								platformcode = new String(Utils.getNodeValue(node));
						} //inner for loop
						Platforms plat = new Platforms(platformname, platformshortname, platformcode);
						listItems.add(plat);
					} //outer for loop
				} //document is an xmlResource
    		} //while resources
    	return listItems;
 	} //getPlatforms()


 //check if the collection exists
 private static boolean verifyCollection(String setCollection) throws Exception {
  boolean isCollection = false;
  Collection col = null;

  try {
   
    if (database == null) {
      openConnection();
    }
    col = DatabaseManager.getCollection(setCollection);
    if (col != null)
    	isCollection = true;
  	} catch (XMLDBException e) {
    	Logger.caught(e);
      return isCollection;
  	}
  finally {
   if (col != null) {
    col.close();
   }
  }
  return isCollection;
 } //verifyCollection

 //check if the document exists
 public static boolean verifyDocument(String setCollection, String setDocument) throws Exception  {
  boolean isDocument = false; 
  boolean isCollection = false;
  Collection col = null;
  try {
   	if (database == null) {
    	openConnection();
   	}
   	col = DatabaseManager.getCollection(setCollection);
   	XMLResource document = (XMLResource) col.getResource(setDocument);
   	if (document != null)
    	isDocument = true;
  } catch (XMLDBException e) {
    System.err.println("XML:DB Exception occured "+ e.errorCode);
    return isDocument;
  }
  finally {
   	if (col != null) {
    	col.close();
   }
  }
  return isDocument;
	} 

	//create a new collection within the collection hierarchy
	public static void createCollection(String setCollection, String createCollectionName) throws Exception  {
		Collection col = null;
	  	try {
    	 	if (database == null) {
     		openConnection();
    	 	}

	     	col = DatabaseManager.getCollection(setCollection);

	     	CollectionManager service =
	            (CollectionManager) col.getService("CollectionManager", "1.0");

	     	// The name is joined into the XML text unescaped, so it must not contain quotes or
	     	// markup characters, or DOMParser receives malformed configuration.
	     	String collectionConfig = "<collection compressed=\"true\" name=\"" + createCollectionName + "\">"
	                                 + "   <filer class=\"org.apache.xindice.core.filer.BTreeFiler\" gzip=\"true\"/>"
	                                 + "</collection>";

	     	service.createCollection(createCollectionName, DOMParser.toDocument(collectionConfig));

  	} catch (XMLDBException e) {
   		Logger.caught(e);
   		return;
  	}
  	finally {
   		if (col != null) {
    		col.close();
   		}
  	}
  	return;
	} //create Collection


	//return an array of document names in the collection
	public static String [] getListOfDocuments(String setCollection) throws Exception  {
		String []listRes = null;
 		Collection col = null;

 		try {
    		if (database == null) {
      			openConnection();
    		}

    		col = DatabaseManager.getCollection(setCollection);
		    listRes = col.listResources();
  		} catch (XMLDBException e) {
   			Logger.caught(e);
   			return listRes;
 		} 
 		finally {
    		if (col != null) {
      			col.close();
    		}
  	}
  	return listRes;
	} //getListofDocuments()

	/**
	 * Creates a resource with the given id from a DOM and stores it. Unlike the read methods, it
	 * logs an XMLDBException and rethrows it, so the caller sees the failure.
	 */
	public static void saveDocument(String setCollection, Document doc, String name) throws Exception  {
		 Collection col = null;
 		 try {
    		if (database == null) {
      			openConnection();
    		}

    		col = DatabaseManager.getCollection(setCollection);

    		XMLResource document =
        		(XMLResource) col.createResource(name, "XMLResource");

    		document.setContentAsDOM(doc);

    		col.storeResource(document);

  		} catch (XMLDBException e) {
   			Logger.caught(e);
   			throw e;
  		} finally {
    		if (col != null) {
      			col.close();
    		}
  		}
	} //save document

	//add a document to XMLDB
	public static void addDocument(String setCollection, String fileName, String name) throws Exception  {
 		Collection col = null;
 		try {
    		if (database == null) {
      			openConnection();
    		}

    		col = DatabaseManager.getCollection(setCollection);
		    String data = Utils.readFileFromDisk(fileName);
    		XMLResource document =
        		(XMLResource) col.createResource(name, "XMLResource");

    		document.setContent(data);
    		col.storeResource(document);

  			} catch (XMLDBException e) {
   				Logger.caught(e);
   				throw e;
  			} finally {
    			if (col != null) {
      				col.close();
    			}
  		}
	} //addDocument()

	/**
	 * Returns the stored resource as a DOM. It returns null when the id is absent (logged as
	 * severe) or when XML:DB throws (logged).
	 */
	public static Document retrieveDocument(String setCollection, String fileName) throws Exception  {
  		Document doc = null;
  		Collection col = null;

  		try {

    		if (database == null) {
      			openConnection();
    		}

    		col = DatabaseManager.getCollection(setCollection);
    		XMLResource document = (XMLResource) col.getResource(fileName);
    		if (document != null) {
        		doc = (Document)document.getContentAsDOM();
    		} else {
        		Logger.severe("Document '"+fileName+"' not found in "+setCollection+" collection");
    		}
  		} catch (XMLDBException e) {
   			Logger.caught(e);
   			return doc;
  		} finally {
    		if (col != null) {
      			col.close();
    		}
  		}
 		return doc;
	} //retrieveDocument

	/**
	 * Removes a resource and, depending on its collection, the jobs that depend on it. Deleting a
	 * template removes every job built from it. Deleting a job that belongs to the current job set
	 * removes the set's later jobs. PackageApplicator supplies the start index and the job names,
	 * and the set is cleared once the removals are done.
	 */
	public static void deleteDocument(String setCollection, String fileName) throws Exception  {
		Collection col = null;
		Collection jobCol = null;
		int startIndex = -1;
		boolean inJobSet = false;
		// Job-set handling applies only when Utils reports the resource as part of a job set and
		// findNextJobIndexInSet returns something other than -1; otherwise inJobSet stays false
		// and jobSet stays null.
		if (Utils.isInJobSet(setCollection,fileName) == true)
		{
			startIndex = PackageApplicator.findNextJobIndexInSet();
			if (startIndex != -1) 
				inJobSet = true;
		}
		String jobSet[] = null;
		if (inJobSet)
			jobSet = PackageApplicator.getJobSet();
		try {
			if (database == null) {
				openConnection();
			}

			col = DatabaseManager.getCollection(setCollection);

			XMLResource document=null;

			if (col!=null) {
				document = (XMLResource)col.getResource(fileName);
			}

			String templName = null;
			//if we're removing template, search for jobs associated
			//and delete them, too
			boolean isTemplate = (setCollection.equals(templatescollection));
			if (document != null) {
				if (isTemplate) {
					Document tempDoc = (Document)document.getContentAsDOM();
					Template templInst = Template.fromXML(tempDoc);
					templName = templInst.getName();
					
					//Interrogate Jobs collection for templates which
					//match that
					jobCol = DatabaseManager.getCollection(jobscollection);
					String []jobList = null;
					if (jobCol!=null)
						jobList =jobCol.listResources();
					XMLResource jobRes=null;
					Document jobDoc = null;
					Job jobInst = null;
					//iterate through jobList
					if (jobList!=null) {
						// Each job is parsed so its template name can be compared with the deleted
						// template's name. Jobs of other templates are still removed when their
						// name appears in the job set after startIndex.
						for (int i=0; i<jobList.length; i++) {
							jobRes = (XMLResource)jobCol.getResource(jobList[i]);
							if (jobRes!=null)
                				jobDoc = (Document)jobRes.getContentAsDOM();
							else {
								Logger.severe("Document '"+jobList[i]+"' not found in "+jobscollection+" collection");
                    		}
							jobInst = Job.fromXML(jobDoc);
							if (jobInst.getTemplateName().equals(templName)) {
								jobCol.removeResource(jobRes); //bye-bye
							} else if (inJobSet) {
								//also should remove jobs from job set
								for(int j=startIndex+1; j<jobSet.length; j++) {
									if ((jobInst.getName()).equals(jobSet[j])) {
										jobCol.removeResource(jobRes); //bye-bye
									}	
								}
							}
						} //iterate through list
					} //if list is not null
				} //is template
				else if (setCollection.equals(jobscollection)&& inJobSet) {
					//remove all the jobs in the jobset which come after the current one
					jobCol = DatabaseManager.getCollection(jobscollection);
					XMLResource jobRes=null;
					// Example: with jobSet {A, B, C, D}, startIndex 1 and fileName C, the loop
					// visits C and D and removes only D; C is removed afterwards by the general
					// delete below.
					for(int k=startIndex+1; k<jobSet.length; k++) {
						if (!(jobSet[k].equals(fileName))) {
							jobRes = (XMLResource)jobCol.getResource(jobSet[k]);
							jobCol.removeResource(jobRes); //bye-bye
						}
					}
				} //is a job
            	// Delete the document
				col.removeResource(document);
				
				// The job set is cleared only after the removals above have used jobSet and
				// startIndex.
				if (inJobSet)
					PackageApplicator.clearJobSet();
        	} //document != null

			} catch (XMLDBException e) {
			// XML:DB failures are logged and not rethrown, so a failed delete returns normally.
			Logger.caught(e);
		}
		finally {
			if (col != null) {
				col.close();
					// jobCol is closed only inside the col check, so it is closed only when col
					// was opened too.
					if (jobCol != null) {
						jobCol.close();
					}
    		}
       	}

	} //delete a document

	// DatabaseManager statics
	static Collection col = null;
	/**
	 * Set by openConnection; every method checks whether it is null to decide if the driver still
	 * needs registering.
	 */
	static Database database;
	/**
	 * URIs in the embedded Xindice store; the templates, jobs and environments URIs are the root
	 * URI plus the names verifyBaseCollection creates.
	 */
	public static final String cacollection="xmldb:xindice-embed:///db/changeassistant";
	public static final String templatescollection="xmldb:xindice-embed:///db/changeassistant/templates";
	public static final String environmentscollection="xmldb:xindice-embed:///db/changeassistant/environments";
	public static final String jobscollection="xmldb:xindice-embed:///db/changeassistant/jobs";
	public static final String processescollection="xmldb:xindice-embed:///db/changeassistant/processes";

}
