/*
 * Maintains a per-node folder tree under a map folder beside the gateway root, driven by the
 * content sections of an IBRequest. processRequest reads each section's Mode, Type, LayoutName,
 * TemplateName and Version headers and checks the node, layout or template, js, css and images
 * paths. It then hands file writing to TXTHandler or ImageHandler on a shared thread pool, walks a
 * folder with DirectoryCleaner, moves a node folder, or builds an XML listing with
 * getTemplatesLayoutsImages. Versions are kept as user-defined file attributes: dir.version on js
 * and css folders and file.version on image files.
 */
package com.drarirex.pt.integrationgateway.common;

import com.drarirex.pt.integrationgateway.framework.IBRequest;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.UserDefinedFileAttributeView;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantLock;

import javax.mail.Header;

/*
 * Class will manage layouts, templates, and images.
 * It is really a wrapper class to file management utilities added to the standard API java.nio.file.  
 */
public class DocLayoutManager {
	private static ReentrantLock lock = new ReentrantLock();

	private static final String xmlDec = "<?xml version=\"1.0\"?>";
	private static final String nameOpen = "<name>";
	private static final String nameCls = "</name>";
	private static final String versionOpen = "<version>";
	private static final String versionCls = "</version>";

	private static String gatewayRootPath = IntegrationGatewayProperties.getPropertiesFileLocation();

	private static final String DOCUMENT_PATH_ROOT = "map";
	
	private static final String JS_PATH = "js";
	private static final String CSS_PATH = "css";
	private static final String IMAGE_PATH = "images";
	
	/**
	 * Platform separator used to join every path as a string before
	 * FileSystems.getDefault().getPath parses it.
	 */
	public static final String SEP = FileSystems.getDefault().getSeparator();
	
	/**
	 * Shared by all requests: at most ten handler tasks run at once, and further submissions wait
	 * in the pool's queue.
	 */
	private static ExecutorService executePool = Executors.newFixedThreadPool(10);

	/**
	 * Set back to false after each successful node rename.
	 */
	private static boolean ALL_DIRECTORIES_CREATED = false; 
  
	private static boolean defaultsMoved = false;
	

	/*
	 * Pull the desired Header Value..
	 */
	private static String getHeaderVal(Header[] _hdrs, String _HeaderName){
		Header header = null;
		String hdrValue = null;
		
		// Scans every header without stopping, so when a name repeats the last match wins; names
		// compare case-insensitively, and an absent header gives null.
		for(int h = 0; h < _hdrs.length; h++){
			header = _hdrs[h];
			if(header.getName().equalsIgnoreCase(_HeaderName)){
				hdrValue = header.getValue();
			}
		}
		return hdrValue;
	}
	
	/*
	 * @param IBRequest _IBrequest
	 * @return String.
	 * 
	 * Will parse the message and call the needed handler. (TXTHandler, ImageHandler)
	 */
	public static String processRequest(IBRequest _IBrequest){
		Future<String> future = null;
		Callable<String> callable = null;
		int contentSecCtn = _IBrequest.getContentSectionCount();
		String theResponse = "";
		String reqNode = _IBrequest.getRequestingNode();
		String layoutName = null;
		String templateName = null;
		String mode = "";
		String type = null;
		
		// Drops the last eight characters of the properties location; a shorter location makes
		// substring throw, which the generic catch logs, leaving the empty response.
		String psigwRoot = gatewayRootPath.substring(0 ,gatewayRootPath.length() - 8);
		
		Path psigwDocNodeJsPath = null;
		Path psigwDocNodeCssPath = null;
		Path psigwDocNodeImagePath = null;
		
		Header[] headers = null;
		Header header = null;
		String origNode = "";
		String newNode = "";
		String insertPth = "";
		/*
		 * Process Each Request (Really, Just Pulls the ContentSection and Header and Calls the appropriate
		 * service.
		 */
		try{

			//NODEROOT/map/[nodename]/[IMAGE]
			psigwDocNodeImagePath = FileSystems.getDefault().getPath(psigwRoot + SEP + DOCUMENT_PATH_ROOT + SEP + reqNode + SEP + IMAGE_PATH);
			
			Path mapRootPath = FileSystems.getDefault().getPath(psigwRoot + SEP + DOCUMENT_PATH_ROOT);
			// Creates nothing; it only rejects a requesting node that would resolve to the map
			// folder itself or outside it. For example, a node of ".." normalizes to the parent of
			// map and throws IOException, ending all section processing.
			checkPath(mapRootPath, FileSystems.getDefault().getPath(psigwRoot + SEP + DOCUMENT_PATH_ROOT + SEP + reqNode));
			
			
			// Each content section is handled on its own. A section is skipped if it has no Mode
			// header, or if it names no layout or template, has no Type header, and has a Mode
			// other than Sync or Rename. The path
			// variables live outside this loop, so a section without a layout or template reuses
			// the previous section's js and css paths.
			for(int csc = 0; csc < contentSecCtn; csc++){

				// A failure anywhere in a section, such as an ADD with no Type header calling
				// toUpperCase on null, jumps to the catch blocks and skips every later section.
				headers = _IBrequest.getHeadersAt(csc);
				mode = getHeaderVal(headers, "Mode");
				type = getHeaderVal(headers, "Type");
				layoutName = getHeaderVal(headers, "LayoutName");
				templateName = getHeaderVal(headers, "TemplateName");
				String version = getHeaderVal(headers, "Version");
			
				/*
				 * If image or sync, no extra informaiton exists
				 */
				if(mode != null && (layoutName != null || 
				   templateName != null || 
				   mode.equalsIgnoreCase("Sync") || 
				   mode.equalsIgnoreCase("Rename") || 
				   type != null)){
					
					// Layout wins when both LayoutName and TemplateName are present; a template
					// sets only the css path, so js keeps whatever an earlier layout section set,
					// or null.
					if(layoutName != null){
						
						//NODEROOT/map/[nodename]/layouts/[layout]/[js]
						//NODEROOT/map/[nodename]/layouts/[layout]/[css]
						
						insertPth = "layouts" + SEP + layoutName;
						// The layout folder must lie strictly below the node's layouts folder, so
						// a LayoutName such as ../x, or an empty name that normalizes to layouts
						// itself, throws.
						checkPath(FileSystems.getDefault().getPath(psigwRoot + SEP + DOCUMENT_PATH_ROOT + SEP + reqNode + SEP + "layouts"),
								  FileSystems.getDefault().getPath(psigwRoot + SEP + DOCUMENT_PATH_ROOT + SEP + reqNode + SEP + insertPth));
						psigwDocNodeJsPath = FileSystems.getDefault().getPath(psigwRoot + SEP  + DOCUMENT_PATH_ROOT + SEP + reqNode + SEP + insertPth + SEP + JS_PATH);
						psigwDocNodeCssPath = FileSystems.getDefault().getPath(psigwRoot + SEP  + DOCUMENT_PATH_ROOT + SEP + reqNode + SEP + insertPth + SEP + CSS_PATH);
						
					}else if (templateName != null){
						//NODEROOT/map/[nodename]/templates/[template]/[css]						
						insertPth = "templates" + SEP + templateName;
						// Same containment check as for layouts, against the node's templates
						// folder.
						checkPath(FileSystems.getDefault().getPath(psigwRoot + SEP + DOCUMENT_PATH_ROOT + SEP + reqNode + SEP + "templates"),
								  FileSystems.getDefault().getPath(psigwRoot + SEP + DOCUMENT_PATH_ROOT + SEP + reqNode + SEP + insertPth));
						psigwDocNodeCssPath = FileSystems.getDefault().getPath(psigwRoot + SEP  + DOCUMENT_PATH_ROOT + SEP + reqNode + SEP + insertPth + SEP + CSS_PATH);
					}
					/*
					 * Create the directories if needed for requested file
					 */
					
					directoryCheck(psigwDocNodeImagePath);
					// Sync and Rename sections only need the images folder; other modes create
					// missing js and css folders and stamp them with the Version header, which
					// directoryVersionCheck later compares against.
					if(!mode.equalsIgnoreCase("Sync") && !mode.equalsIgnoreCase("RENAME")){
						directoryCheck(psigwDocNodeCssPath, version);
						directoryCheck(psigwDocNodeJsPath, version);
					}
						
					// Mode is non-null here because the guard above requires it; unknown modes
					// fall to default and do nothing.
					switch(getHeaderVal(headers, "Mode").toUpperCase()){
						
					case "ADD":
						
						switch(getHeaderVal(headers, "Type").toUpperCase()){
							
							case "CSS":
								/*
								 * Check versions after the directory is created...
								 */
								directoryVersionCheck(psigwDocNodeCssPath, version);
								callable	= new TXTHandler(psigwDocNodeCssPath, headers, _IBrequest.getContentSectionAt(csc));
								// Submitted without waiting: processRequest returns before the
								// handler finishes, and a handler's exception stays in the Future
								// rather than reaching the catch blocks below.
								future = executePool.submit(callable);
								
								break;
				
							case "JS":
								/*
								 * Check versions after the directory is created...
								 */
								directoryVersionCheck(psigwDocNodeJsPath, version);
								callable	= new TXTHandler(psigwDocNodeJsPath, headers, _IBrequest.getContentSectionAt(csc));
								future = executePool.submit(callable);
								
								break;
				
							case "IMAGE":
								// Images get no version check; ImageHandler receives the node's
								// images folder.
								callable	= new ImageHandler(psigwDocNodeImagePath, headers, _IBrequest.getContentSectionAt(csc));
								future = executePool.submit(callable);
								break;
							}
						
						break;						
				
					case "DELETE":
						if(getHeaderVal(headers, "Type") != null && getHeaderVal(headers, "Type").equalsIgnoreCase("Image")){
							callable	= new ImageHandler(psigwDocNodeImagePath, headers, _IBrequest.getContentSectionAt(csc));
							future = executePool.submit(callable);
						} else {
							// Non-image deletes need a js or css path from this or an earlier
							// section whose folder exists; the walk then starts at that layout or
							// template folder named by insertPth, not at the js or css folder
							// itself.
							if((psigwDocNodeJsPath != null && Files.exists(psigwDocNodeJsPath)) || (psigwDocNodeCssPath != null && Files.exists(psigwDocNodeCssPath))){

								Path pathToDelete = FileSystems.getDefault().getPath(psigwRoot + SEP + DOCUMENT_PATH_ROOT + SEP + reqNode + SEP + insertPth);
								Files.walkFileTree(pathToDelete, new DirectoryCleaner());
							}
						}
						break;
				
					case "RENAME":
						origNode = getHeaderVal(headers, "OrigNode");
						newNode = getHeaderVal(headers, "NewNode");
						// Both node names go through checkPath against the map root, so a name
						// resolving to map itself or outside it throws; a missing original folder
						// just skips the move.
						Path origNodePath = checkPath(mapRootPath, FileSystems.getDefault().getPath(psigwRoot + SEP + DOCUMENT_PATH_ROOT + SEP + origNode));
						
						if(Files.exists(origNodePath, LinkOption.NOFOLLOW_LINKS)){
						
							Path psigwDocLayoutNodePathRN = checkPath(mapRootPath, FileSystems.getDefault().getPath(psigwRoot + SEP + DOCUMENT_PATH_ROOT + SEP + newNode));
							
							// ATOMIC_MOVE throws AtomicMoveNotSupportedException when the file
							// system cannot do the move as one step, which lands in the
							// IOException catch.
							Files.move(origNodePath, psigwDocLayoutNodePathRN, StandardCopyOption.ATOMIC_MOVE);
							ALL_DIRECTORIES_CREATED = false;
						
							Logger.logMessage("DocLayoutManger:processRequest(): Renamed from: " +
											  origNode + " -To: " + newNode, _IBrequest, Logger.LOW_IMPORTANCE_INFORMATION);
						}
						break;
				
					case "SYNC":
						/*
						 * For each "versions" group of files, send the name and version of each layout, 
						 * template, and image found (documentRoot)/node/(Node-Root-Dir)/
						 */
						Path tmpPath = FileSystems.getDefault().getPath(psigwRoot + SEP + DOCUMENT_PATH_ROOT + SEP + reqNode);
						
						// Only SYNC sets the response, so with several Sync sections the last
						// listing is returned; control then falls into default, which only breaks.
						theResponse = getTemplatesLayoutsImages(tmpPath);
					default: 
						break;
					}
				}
			}
		}catch(MessageMarshallingException me){
			Logger.logError("MessageMarshallingException!", me.getDefaultMessage(), _IBrequest, null, Logger.STANDARD_GATEWAY_EXCEPTION, me);
		}catch(IOException io){
			Logger.logError("IOException!", io.getMessage(), _IBrequest, null, Logger.STANDARD_GATEWAY_EXCEPTION, io);
		}catch(Exception e){
			Logger.logError("Exception!", e.getMessage(), _IBrequest, null, Logger.STANDARD_GATEWAY_EXCEPTION, e);
		}
		return theResponse;
	}
	
	/*
	 * Ensures the path lies below the given base directory.
	 */
	private static Path checkPath(Path _base, Path _path) throws IOException{
		// Both sides are made absolute and normalized before comparing: base /r/map and path
		// /r/map/a/../../b normalize to /r/b, which is outside and throws. startsWith compares
		// whole name elements, so /r/mapx is not inside /r/map. The caller gets the path back as
		// given, not the normalized form.
		Path base = _base.toAbsolutePath().normalize();
		Path target = _path.toAbsolutePath().normalize();
		if(target.equals(base) || !target.startsWith(base)){
			throw new IOException("Path is outside of " + base + ": " + _path);
		}
		return _path;
	}
	
	/*
	 * @param Path _thePath
	 * @return void.
	 * 
	 * Simple method to create directory's desired by the Path argument, if needed. NoFollow 
	 * is used so symbolic links are not followed.
	 */
	private static void directoryCheck(Path _thePath) throws IOException{

		if(_thePath == null){
			return;
		}

		// With NOFOLLOW_LINKS, an existing symbolic link counts as present even if its target is
		// missing, so nothing is created in its place.
		if(!Files.exists(_thePath, LinkOption.NOFOLLOW_LINKS)){
			Files.createDirectories(_thePath);

		}
	}
	
	/*
	 * This version is for new directories of Layouts, Templates
	 */
	private static void directoryCheck(Path _thePath, String _version) throws IOException{

		if(_thePath == null){
			return;
		}

		// The version attribute is written only when the folder is newly created; an existing
		// folder keeps its stored version for directoryVersionCheck to compare.
		if(!Files.exists(_thePath, LinkOption.NOFOLLOW_LINKS)){
			Files.createDirectories(_thePath);
			UserDefinedFileAttributeView view =	Files.getFileAttributeView(
												_thePath, UserDefinedFileAttributeView.class);
			
			String attributeDname = "dir.version";
			view.write(attributeDname, Charset.defaultCharset().encode(_version));
		}
	}

	
	/**
	 * Compares the folder's stored dir.version with the requested one. On any difference it walks
	 * the folder with DirectoryCleaner, recreates it and stores the new version. A folder without
	 * dir.version makes view.size throw inside the try, which is logged and leaves the folder
	 * unchanged.
	 */
	private static void directoryVersionCheck(Path _thePath, String _version) throws IOException{
		
		if(_thePath == null){
			return;
		}
		
		if(Files.exists(_thePath, LinkOption.NOFOLLOW_LINKS)){
			UserDefinedFileAttributeView view =	Files.getFileAttributeView(
												_thePath, UserDefinedFileAttributeView.class);
			
			String attributeDname = "dir.version";
			
			ByteBuffer buf = null;
			try{
				// view.size gives the attribute length in bytes, so the buffer fits exactly; flip
				// sets the limit to the bytes read before decoding.
				buf = ByteBuffer.allocate(view.size(attributeDname));
				view.read(attributeDname, buf);
				buf.flip();
				String version = Charset.defaultCharset().decode(buf).toString();
				
				// Plain string comparison: "1.0" and "1.00" differ, so either change triggers the
				// walk and rewrite.
				if(version.compareTo(_version) != 0){
					Files.walkFileTree(_thePath, new DirectoryCleaner());
					Files.createDirectories(_thePath);
					view.write(attributeDname, Charset.defaultCharset().encode(_version));
					/*
					 * Do a trace message...
					 */
					Logger.logMessage("DocLayoutManager: Directory Version Update...", null, Logger.LOW_IMPORTANCE_INFORMATION);
				}
			}catch(IOException io){
				Logger.logError("DoclayoutManager: directoryVersionCheck()", null, null, Logger.LANGUAGE_EXCEPTION, io);
			}
		}
	}
	
	/*
	 * Copy the Dir Stream to the newPath...
	 * 
	 */
	private static void  moveFiles(DirectoryStream _ds, Path _dest) throws IOException{
		// Copies each stream entry into _dest under the same file name and leaves the sources in
		// place; an existing target makes Files.copy throw FileAlreadyExistsException, stopping
		// the loop.
		Iterator it = _ds.iterator();

		while(it.hasNext()){
		    Path fpath = (Path) it.next();
		    Files.copy(fpath, _dest.resolve(fpath.getFileName()));
		    
		}
	}
	
    /**
     * Reads one file's file.version attribute; when it is missing the IOException is printed and
     * an empty string is returned.
     */
    private static String getVersion(Path _path, boolean isFile){
    	String fileVersion = "";
    	
    	UserDefinedFileAttributeView view =	Files.getFileAttributeView(
				_path, UserDefinedFileAttributeView.class);
    	String attributeFname = "file.version";
    	
    	ByteBuffer buf = null;
    	
		try{
			buf = ByteBuffer.allocate(view.size(attributeFname));
			view.read(attributeFname, buf);
			buf.flip();
			fileVersion = Charset.defaultCharset().decode(buf).toString();
		
		}catch(IOException io){
			io.printStackTrace();
		}
    	
    	return fileVersion;
    }
    
    /**
     * Returns the dir.version of a layout or template folder's js or css subfolder. When both
     * exist, the one iterated last wins; a failed read leaves an empty string or the earlier
     * value.
     */
    private static String getVersion(Path _path){
		UserDefinedFileAttributeView view; 
		String dirVersion = "";
		
		try (DirectoryStream ds = Files.newDirectoryStream(_path)) {
			Iterator iter = ds.iterator();

			while(iter.hasNext()){
				Path tmpPath = (Path)iter.next();	
				
				if(Files.isDirectory(tmpPath)){
					if(tmpPath.endsWith(JS_PATH) || tmpPath.endsWith(CSS_PATH)){
						view = Files.getFileAttributeView(
								 tmpPath, UserDefinedFileAttributeView.class);
		
						String attributeFname = "dir.version";
		
						ByteBuffer buf = null;
		
						try{
							buf = ByteBuffer.allocate(view.size(attributeFname));
							view.read(attributeFname, buf);
							buf.flip();
							
							dirVersion = Charset.defaultCharset().decode(buf).toString();
				
						}catch(IOException io){
							io.printStackTrace();
						}
					}
				}
			}
		}catch (IOException io){
			
		}
		
    	return dirVersion;
    }
	
    /**
     * Builds the Sync XML for one node folder, where each name element carries a version read from
     * file attributes. The layouts, templates and images lists are appended in that fixed order,
     * whatever order the directory stream yields them.
     */
    private static String getTemplatesLayoutsImages(Path _thePath) throws IOException{
    	
    	
		
		StringBuilder finalResponse = new StringBuilder();
		finalResponse.append("<?xml version=\"1.0\"?><Sync>");
		
		StringBuilder templatesSB = new StringBuilder();
		StringBuilder layoutsSB = new StringBuilder();
		StringBuilder imagesSB = new StringBuilder();
    	
		try (DirectoryStream ds = Files.newDirectoryStream(_thePath)) {
    	
		Iterator dsi = ds.iterator();
    	
		while(dsi.hasNext()){
    
			Path dirpath = (Path)dsi.next();
    		
    		if(Files.isDirectory(dirpath) &&  dirpath.endsWith("layouts")){
    			
	    		try (DirectoryStream dsl = Files.newDirectoryStream(dirpath)) {
	    		
	    		Iterator dsli = dsl.iterator();
	    		layoutsSB.append("<layouts>");
	    		
	    		while(dsli.hasNext()){ 		
	    			Path layoutsPath = (Path)dsli.next();			
	    			
	    			// The last path element is the entry's own name, so .../layouts/main gives
	    			// main.
	    			Path layoutName = layoutsPath.getName(layoutsPath.getNameCount()  - 1);
    				String layoutNameStr = layoutName.toString();
    				
					String layoutVerson = getVersion(layoutsPath);

					layoutsSB.append("<name version = \"").append(layoutVerson + "\">").append(layoutNameStr).append("</name>");
	    		}
	    		layoutsSB.append("</layouts>");
	    		}
    		} else if (Files.isDirectory(dirpath) &&  dirpath.endsWith("templates")){
    		    			
    			try (DirectoryStream dst = Files.newDirectoryStream(dirpath)) {
    		    		
    			Iterator dslt = dst.iterator();
	    		
	    		templatesSB.append("<templates>");
	    		while(dslt.hasNext()){ 		
	    			Path tmppath = (Path)dslt.next();			
    				Path templateName = tmppath.getName(tmppath.getNameCount() - 1);
    				String templateNameStr = templateName.toString();
    				
					String templateVerson = getVersion(tmppath);
					
    				templatesSB.append("<name version = \"").append(templateVerson + "\">").append(templateNameStr).append("</name>");
    			}

	    		templatesSB.append("</templates>");
	    		}
    		} else if(Files.isDirectory(dirpath) && dirpath.endsWith("images")){
    	
	    		try (DirectoryStream dsf =  Files.newDirectoryStream(dirpath)) {
	    		Iterator itdsf = dsf.iterator();
	    		imagesSB.append("<images>");
	    		while(itdsf.hasNext()){
					Path fPath =  (Path)itdsf.next();
					// Only regular files are listed for images, while layouts and templates list
					// every entry, files included.
					if(Files.isRegularFile(fPath)){
						String fileName = fPath.getFileName().toString();
						
						String fileVersion = getVersion(fPath, true);
						
						imagesSB.append("<name version = \"").append(fileVersion + "\">").append(fileName).append("</name>");
					}
	    		}    		
	    		imagesSB.append("</images></Sync>");
	    		}
    		} 
      	}
    		
		}
		finalResponse.append(layoutsSB.toString()).append(templatesSB.toString()).append(imagesSB.toString());
    		
		return finalResponse.toString();
    }

}
