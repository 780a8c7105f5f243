/*
 * Loads the content of a stored response file for a request. The lookup path is a base folder,
 * then one folder each for the requesting node, message name, message version and destination
 * node. In that folder it takes the file whose name ends in "_" plus the response name plus
 * ".response". addInputPath must be called before locate, because a null base becomes the text
 * "null" at the start of the path.
 */
package com.drarirex.pt.integrationgateway.eiptesttool;

import com.drarirex.pt.integrationgateway.common.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/*
 * Locates the response file based on the RequestingNode,MessageName, MessageVersion, DestinationNode and 
 * ResponseFileName.
 */
public class EIPResponseFileLocator {
	
	private String filepath;
	
	/**
	 * The "/" default is replaced in the constructor by the platform separator.
	 */
	private String fileSeparator="/";
	
	public static final String EIP_RESPONSE_FILE_EXTENSION = ".response";
	
	public EIPResponseFileLocator(){
		fileSeparator = System.getProperty("file.separator");	
	}
	/**
	 * Adds a trailing separator to a non-blank path, so on Windows "c:/temp/data" becomes
	 * "c:/temp/data\"; a null or blank path is stored unchanged.
	 */
	public void addInputPath(String path){
		this.filepath = path;
		
		//append the file separator at end of the file path if not already added  
		if(this.filepath !=null && filepath.trim().length()!=0){
			 if(!filepath.trim().endsWith(fileSeparator))
				 this.filepath = this.filepath.trim()+fileSeparator;			
		}
	}
		
	public String locate(String requestingNode, String messageName, String messageVersion, String destinationNode,
			String responseFileName) throws IOException, FileNotFoundException, UnsupportedEncodingException {
		
		// With base "/data/" and arguments qe_request, qe_sync, VERSION_1 and QE_DEST, this gives
		// "/data/qe_request/qe_sync/VERSION_1/QE_DEST/".
		String responseFilePath = this.filepath+requestingNode+fileSeparator+messageName+fileSeparator+
		messageVersion+fileSeparator+destinationNode+fileSeparator;
		
		File responseFileDirPath = new File(responseFilePath);
		// A missing folder, such as a wrong version, fails here before any listing is done.
		if (!responseFileDirPath.isDirectory()) {
			throw new FileNotFoundException("Invalid path " + responseFilePath + ".");
		}
		
		// For "test" this matches a file such as "001_test.response", but not a plain
		// "test.response", because the underscore is required.
		String responseFile = getResponseFileName(responseFileDirPath, responseFileName + EIP_RESPONSE_FILE_EXTENSION);
	
		if (responseFile == null) {
			
			throw new FileNotFoundException(responseFileName + " file not found in the directory " + responseFilePath + ".");
		}
		return FileUtil.loadFileContents(responseFilePath + responseFile);
	}

	/**
	 * Returns the name of the first file in the given directory whose name ends with
	 * "_" followed by the given response file name, or null if there is none.
	 */
	private String getResponseFileName(File fileDir, String responseFileName) {
		
		File[] filesList = fileDir.listFiles();
		
		// listFiles gives no fixed order, so when several files match, which one is returned is
		// not defined.
		for (int i = 0; i < filesList.length; i++) {
			
			if (filesList[i].getName().endsWith("_" + responseFileName)) {

				return filesList[i].getName();
			}
		}
		return null;
	}
	
	/**
	 * The first call expects a real file; the second uses an unknown version folder, and the third
	 * an unknown response name, to show both FileNotFoundException cases.
	 */
	public static void main(String[] args) throws Exception{
		EIPResponseFileLocator eipResponseFileLoator = new EIPResponseFileLocator();
		eipResponseFileLoator.addInputPath("c:/temp/data");
		
		System.out.println(eipResponseFileLoator.locate("qe_request","qe_sync","VERSION_1","QE_DEST","test"));
		try{
			System.out.println(eipResponseFileLoator.locate("qe_request","qe_sync","VERSI","QE_DEST","test"));
		}
		catch(Exception ioe){
			if ( ioe instanceof IOException )
				System.out.println("IOEXception occured : "+ioe.getMessage());
			else
				ioe.printStackTrace();		
		}
		try{
			System.out.println(eipResponseFileLoator.locate("qe_request","qe_sync","VERSION_1","QE_DEST","test1234"));
		}
		catch(Exception ioe){
			if ( ioe instanceof FileNotFoundException )
				System.out.println("FileNotFoundException occured "+ ioe.getMessage());
			else
				ioe.printStackTrace();		
		}
	}

}
