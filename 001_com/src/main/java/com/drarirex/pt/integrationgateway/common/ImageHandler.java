/*
 * Handles an image request in one of two modes, chosen by a Mode header. ADD downloads each image
 * listed in an XML body as a separate HttpFileRetriever task on a thread pool, and DELETE removes
 * the listed files from a base directory. The constructor supplies the base path, the message
 * headers and the XML body; call then reads the headers, parses the body and walks each name
 * element. isInsideBase keeps deletions within the base directory.
 */
package com.drarirex.pt.integrationgateway.common;

import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;
import com.drarirex.pt.common.XmlNodeList;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.mail.Header;

class ImageHandler implements Callable  {
	
	Future<String>[] future=null;
	Callable<String> callable=null;
	ExecutorService executePoolIH =null;
	Path thePath=null;
	Path theFilePath=null;
	Header[] theHeaders=null;
	String fileData=null;
	/**
	 * Joins the base path and a file name in the DELETE branch.
	 */
	String SEP=FileSystems.getDefault().getSeparator();
	String fileName="";
	public ImageHandler(){
		
	}
	
	public ImageHandler(Path _path, Header[] _headers, String _content){
		thePath=_path;
		theHeaders=_headers;
		fileData=_content;
	}
	
	public String call(){
		Header header=null;
		String version="";
		String mode=null;
		byte [] fileByteData=null;
		XmlDocument adHocDoc=new XmlDocument();
		XmlNode rootNode=null;
		String fileName="";
		int poolsize=10;
		// Header names are compared ignoring case, and a repeated header overwrites the earlier
		// value. Without a Mode header, mode stays null, neither branch runs, and call just
		// returns "!Done!".
		for(int h=0;h<theHeaders.length;h++){
			header=theHeaders[h];
			if(header.getName().equalsIgnoreCase("Version")){
				version=header.getValue();
			}
			if(header.getName().equalsIgnoreCase("Mode")){
				mode=header.getValue();
			}
		}
		try{
			if(mode!=null && mode.equalsIgnoreCase("ADD")){
				adHocDoc.ParseXmlFromString(fileData);
				rootNode=adHocDoc.GetDocumentElement();
				XmlNodeList imagesNameNodeList=null;
				
				if (rootNode!=null){
					imagesNameNodeList=rootNode.GetElementsByTagName("name");
					if(imagesNameNodeList!=null){   //If there is nodes for image names
						XmlNode tmpNode=null;
						XmlNode urlNode=null;
						executePoolIH=Executors.newCachedThreadPool();
						// There is one slot per name element; a slot stays null when its element
						// has no url child.
						future=(Future<String>[])new Future[imagesNameNodeList.size()];  //Initialize a pool of Future(s) in the size of image elements
						for(int i=0;i<imagesNameNodeList.size();i++){
							tmpNode=imagesNameNodeList.Get(i);
							if(tmpNode!=null){
								fileName=tmpNode.GetNodeValue();
								// The version read from the headers is replaced here by the name
								// element's first attribute value.
								version=tmpNode.GetAttributeValue(0);
								urlNode= tmpNode.FindNode("url");
								String url="";
								if(urlNode !=null){
									url=urlNode.GetNodeValue();
									callable=new HttpFileRetriever(url, fileName,version,thePath);
									// This only queues the download, and call returns without
									// reading the futures.
									future[i]= executePoolIH.submit(callable);
								}
							}
						}
					}
				}
			}
			if(mode!=null && mode.equalsIgnoreCase("DELETE")){
				adHocDoc.ParseXmlFromString(fileData);
				rootNode=adHocDoc.GetDocumentElement();
				XmlNodeList imagesNameNodeList=null;
				
				if (rootNode!=null){
					imagesNameNodeList=rootNode.GetElementsByTagName("name");
					if(imagesNameNodeList!=null){   //If there are nodes for deletion
						XmlNode tmpNode=null;
						for(int i=0;i<imagesNameNodeList.size();i++){
							tmpNode=imagesNameNodeList.Get(i);
							if(tmpNode!=null){
								fileName=tmpNode.GetNodeValue();
								// Example: base /imgs with name "a.png" gives /imgs/a.png, while
								// name "../x" normalizes to /x and is skipped by the check below.
								Path filePath= FileSystems.getDefault().getPath(thePath+SEP+fileName);
								if(isInsideBase(filePath)){
									// The loop is inside the single try, so an IOException on one
									// file stops the remaining deletions and is logged below.
									Files.deleteIfExists(filePath);
								}
							}	
						}
					}
				}
			}	
		}catch(XmlException xe){
			xe.printStackTrace();
		}catch(IOException io){
			Logger.logError("ImageHandler: Delete","File Delete Failed For Some Reason...", null, null,
					Logger.LANGUAGE_EXCEPTION, io);
		}
		// The same result comes back for every mode and for caught exceptions.
		return "!Done!";
	}
	
	/**
	 * Both paths are made absolute and normalized before comparing. Example: base /imgs rejects
	 * /imgs/../etc (normalized to /etc), and an empty file name resolving to /imgs itself is also
	 * rejected by the equality test.
	 */
	private boolean isInsideBase(Path filePath){
		Path baseDir=FileSystems.getDefault().getPath(String.valueOf(thePath)).toAbsolutePath().normalize();
		Path target=filePath.toAbsolutePath().normalize();
		return target.startsWith(baseDir) && !target.equals(baseDir);
	}
}
