/*
 * Downloads one file over HTTP and stores it in a directory, marking it with a user-defined file
 * attribute named file.version. call builds a PSHttp client from a factory that is given a
 * keystore setting, then issues a GET. A 200 response with a non-empty body creates the file. If
 * the file already exists, its stored version is compared and the file is rewritten only when the
 * version differs. Every failure is logged rather than thrown, and call always returns an empty
 * string, so the outcome shows only in the log and on disk.
 */
package com.drarirex.pt.integrationgateway.common;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.UserDefinedFileAttributeView;
import java.util.concurrent.Callable;

import psft.pt8.pshttp.PSHttp;
import psft.pt8.pshttp.PSHttpFactory;

class HttpFileRetriever implements Callable<String>
{
	String secureFileKeystorePath = IntegrationGatewayProperties.getIGProp("secureFileKeystorePath");
	String javaHome = IntegrationGatewayProperties.getPropertiesFileLocation();
	String configFile = javaHome + "integrationGateway.properties" ;
	/**
	 * The keystore setting is the implementation class name and the path of
	 * integrationGateway.properties, joined by a colon.
	 */
	String keyStoreStr =  "psft.pt8.pshttp.SecureFileKeyStoreImpl" + ":" + configFile;	
	PSHttp httpClient;
	PSHttpFactory fact;
	String fileUrlLocation = "";
	String fileName = "";
	String version = "";
	Path path = null;
    
	public HttpFileRetriever(String _fileUrlLocation, String _fileName, String _version, Path _pathLocatioin) {
		fileUrlLocation = _fileUrlLocation;
		fileName = _fileName;
		version = _version;
		path = _pathLocatioin;
	}
    @Override
	public String call() {
		try {
 		   fact = new PSHttpFactory();
 		   fact.setKeyStoreImpl(keyStoreStr);
 		   httpClient = fact.create(fileUrlLocation);
 		   httpClient.setRequestMethod("GET");
 		   // Any status other than 200 goes to the logging branch below, and no file is touched.
 		   if(httpClient.getResponseCode() == 200){
 			   byte[] theFileBytes = httpClient.getContent();

 			   try {
	 			      // An empty body creates no file, and it leaves an existing file alone.
	 			      if(theFileBytes.length > 0) {
	 			        // createFile throws FileAlreadyExistsException when the file is present,
	 			        // and that throw is what leads to the version check.
	 			        Path theFilePath = Files.createFile(FileSystems.getDefault().getPath(path + DocLayoutManager.SEP + fileName));
					    UserDefinedFileAttributeView view =
					        Files.getFileAttributeView(theFilePath, UserDefinedFileAttributeView.class);
					    
					    // The attribute is written before the content; where the file system has
					    // no user-defined attributes the view is null, and the outer catch logs
					    // the failure.
					    view.write("file.version", Charset.defaultCharset().encode(version));
					    Files.write(theFilePath, theFileBytes, StandardOpenOption.CREATE);
	 			      }
	 			} catch (FileAlreadyExistsException foe) {
	 			    // The file is already there: rewrite it only if its stored version differs
	 			    Path tmpPath = FileSystems.getDefault().getPath(path + DocLayoutManager.SEP + fileName);
				    UserDefinedFileAttributeView view =
				        Files.getFileAttributeView(tmpPath, UserDefinedFileAttributeView.class);
				    String attributeFname = "file.version";
				    ByteBuffer buf = null;
				    try {
				    	// If the file has no file.version attribute, size throws IOException,
				    	// which is logged, and the file is left as it is.
				    	buf = ByteBuffer.allocate(view.size(attributeFname));
				    	view.read(attributeFname, buf);
				    	buf.flip();
				    	String fileVersion = Charset.defaultCharset().decode(buf).toString();
				    	// Any difference at all triggers a rewrite: a stored "2" against a new "3"
				    	// rewrites the file, and an equal string skips it.
				    	if (version.compareTo(fileVersion)!=0){
						    view.write("file.version", Charset.defaultCharset().encode(version));
							// With no options given, Files.write truncates, so the old content is
							// fully replaced.
							Files.write(tmpPath, theFileBytes);
				    	}
				    } catch (IOException io) {
				    	Logger.logError("HttpFileRetreiver: call()", io.getMessage(), null,null,Logger.LANGUAGE_EXCEPTION, io);
				    }
				}
 		   }else{
 			  // 404 and 502 get their own log text; every other status is logged with its number.
 			  switch (httpClient.getResponseCode()) {
 			  	case HttpURLConnection.HTTP_NOT_FOUND:
 			  		Logger.logError("Http Status code (404) indicating that the requested resource is not available", fileUrlLocation + "Not Found", null,null,Logger.LANGUAGE_EXCEPTION, new Throwable("Http Status 404"));
 			  		break;
 			  	case HttpURLConnection.HTTP_BAD_GATEWAY:
 			  		Logger.logError("Http Status code (502) indicating that the HTTP server received an invalid response from a server it consulted when acting as a proxy or gateway.", fileUrlLocation, null,null,Logger.LANGUAGE_EXCEPTION, new Throwable("Http Status 502"));
 			  		break;
 			  	default: 
 			  		Logger.logError("Http Status code " + httpClient.getResponseCode() + "", fileUrlLocation, null,null,Logger.LANGUAGE_EXCEPTION, new Throwable("Http Status " + httpClient.getResponseCode()));
 			  }
 		   }
 		  }catch(Throwable t) {
 			 Logger.logError(t.getMessage(),fileUrlLocation, null,null,Logger.LANGUAGE_EXCEPTION, t);
 		  }
 		  return "";
	}
}
