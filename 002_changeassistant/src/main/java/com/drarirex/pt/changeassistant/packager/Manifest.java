/*
 * Holds the details of a change package: project name, operator ID, step counts, a Resolution, and
 * arrays of object types and update IDs. save encodes it as XML with a LoggingXMLEncoder, and get
 * decodes it again with XMLEncoding.fromXML, from either a file or a Document. getManifestFromZip
 * reads the manifest entry from a package zip. updateManifest puts this object's encoding into the
 * zip by writing a temporary zip, backing up the original, deleting it and renaming the temporary
 * zip into its place. Failures are printed to standard output when there is no display, and shown
 * in a Swing error dialog otherwise.
 */
package com.drarirex.pt.changeassistant.packager;

import com.drarirex.pt.changeassistant.XMLEncoding;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.persistence.LoggingXMLEncoder;
import com.drarirex.pt.changeassistant.step.XMLDecodingException;

import java.awt.GraphicsEnvironment;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class Manifest {
  
  /**
   * Computed once when the class loads. Every error report checks it to choose between the console
   * and a dialog.
   */
  private static boolean m_nonGraphics = GraphicsEnvironment.isHeadless();
  /**
   * The manifest entry sits under a folder named after the package, for example
   * hrpatch\manifest.xml.
   */
  private static final String MANIFEST_FILENAME = "manifest.xml";

  private int manualSteps;
  private int manualStepsAdded;
  private int nonRepeatableSteps;
  private String projectName;
  private String operatorID;
  private Resolution aResolution;
  /**
   * Both arrays start with 100 null slots. The setters replace the array reference, and the
   * getters return that same array, so changes made by callers show through.
   */
  private String[] objectTypes =  new String[100];
  private String[] updateIDs =  new String[100];

  /**
   * This method parses the passed manifest file and decodes the Manifest from it.
   * 
   * An empty file name returns a new, empty Manifest. A file name that doesn't
   * exist throws an Exception.
   * 
   */          
  public static Manifest get(String manifestFileName) throws Exception {

    // Sets the calling thread's context class loader to the system class loader before decoding,
    // and leaves it set afterwards.
    Thread.currentThread().setContextClassLoader(ClassLoader.getSystemClassLoader());

    // An empty name gives a new Manifest with default values. A null name throws
    // NullPointerException here.
    if(manifestFileName.length() > 0) {
        // create the manifest file from it.
        File file = new File(manifestFileName);
          
        if(file.exists()) {
            try {
                // create the parser factory and Document builder factory             
                DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
                // don't resolve external entities
                builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                // With both external entity kinds turned off, the parse reads only the manifest
                // file itself.
                DocumentBuilder builder = builderFactory.newDocumentBuilder();
                
                Document document = builder.parse( new InputSource(new FileInputStream(file) ) );
                
                Object obj = XMLEncoding.fromXML(document);
                // A document that decodes to some other type throws ClassCastException here.
                return (Manifest)obj;
            } catch(Exception e) {
                throw e;
            }
         }
         else {
            Logger.severe("File does not exist: " + manifestFileName);
            throw new Exception("Invalid File specified as input to manifest constructor");
         }
    }
    else {
        return new Manifest();
    }
  }

  public static Manifest get(Document aManifest) {
    try {                
        // A decoding failure is printed and null is returned, so callers, getManifestFromZip among
        // them, must expect null.
        return (Manifest)XMLEncoding.fromXML(aManifest);
    } catch (XMLDecodingException e) {
        e.printStackTrace();
        return null;    
    }
  }   

  public String getProjectName() {
    return projectName;
  }

  /**
   * Returns true only if writeObject finishes. Any exception is logged and gives false, and the
   * encoder is closed in either case.
   */
  public boolean save(OutputStream out) {

    LoggingXMLEncoder encoder = null;
        
    try {

        encoder = new LoggingXMLEncoder(out);
        encoder.writeObject(this);
        
        return true;
    }
    catch (Exception e) {

        Logger.caught(e);
        return false;
    }
    finally {

        if (encoder != null) {

            encoder.close();
        }
    }
  }

  public boolean save(String manifestFileName) {

    try {
        // FileOutputStream creates or truncates the file. A path that cannot be opened, such as
        // one in a missing folder, gives false.
        return save(new FileOutputStream(manifestFileName));
    }
    catch (FileNotFoundException e) {

        Logger.caught(e);
        return false;
    }
  }

  public Resolution getResolution() {
    return aResolution;
  }

  public void setResolution(Resolution resolution) {
    aResolution = resolution;
  }

  public void setProjectName(String string) {
    projectName = string;
  }

  public static Manifest getManifestFromZip(String zipFileName) throws ChangePackageException {
	File	aTempFile = new File(zipFileName);
	
	// The package name is the text before the first dot, in lower case, so C:\pkgs\HRPatch.zip
	// gives hrpatch. A name with no dot makes substring throw StringIndexOutOfBoundsException
	// before the try block.
	String aPackageName = aTempFile.getName();
	aPackageName = aPackageName.substring(0, aPackageName.indexOf(".") );
	aPackageName = aPackageName.toLowerCase();
	
	String aFilename =  aPackageName + "\\" + Manifest.MANIFEST_FILENAME ;
	
	Document manifestDocument = null;
	try {
	  manifestDocument = Archive.getDocumentFromZip(zipFileName, aFilename);
	  
	  return Manifest.get(manifestDocument);
	}catch(Exception e) {
	  // Failures while reading the zip are rethrown as ChangePackageException. A manifest that
	  // fails to decode comes back as null rather than an exception.
	  throw new ChangePackageException( e.getMessage(),e);
	}
  }

  /**
   * Returns true only when the original zip has been replaced by a copy that holds this manifest.
   * The entry name is built the same way as in getManifestFromZip.
   */
  public boolean updateManifest(String zipName){
    
    try {
      File zipFile = new File(zipName);
      
      String aPackageName = zipFile.getName();
      aPackageName = aPackageName.substring(0, aPackageName.indexOf(".") );
      aPackageName = aPackageName.toLowerCase();
      
      String aFilename =  aPackageName + "\\" + Manifest.MANIFEST_FILENAME ;
      // The new zip is built beside the original under the same name with .tmp added.
      File tempZipFile = new File(zipName+".tmp");

      ZipFile zip = new ZipFile(zipName);
      System.out.println(zipName + " opened.");
      
      boolean jarUpdated = false;

      try {
        ZipOutputStream tempJar = new ZipOutputStream(new FileOutputStream(tempZipFile));
	try {
	  
	  // The manifest is encoded in memory first, so a failed encoding stops the update before any
	  // entry has been written.
	  ByteArrayOutputStream outManifest = new ByteArrayOutputStream();
	  if(!save(outManifest)) {
	    throw new IOException("Manifest could not be encoded");
	  }
  	  // The new manifest is written first. The copy loop then skips the old entry by its exact
  	  // name, so the archive holds a single manifest.
  	  tempJar.putNextEntry(new ZipEntry(aFilename));
  	  tempJar.write(outManifest.toByteArray());
          ZipEntry fileEntry = null;
          ZipEntry entry =  null;
          long lTimeIn = 0;
          for(Enumeration entries = zip.entries(); entries.hasMoreElements();) {
            entry = (ZipEntry)entries.nextElement();
            lTimeIn = entry.getTime();
            if (!entry.getName().equals(aFilename) ) {
              InputStream entryStream = zip.getInputStream(entry);
              
              // A new ZipEntry carrying only the name and the original time makes the output
              // stream work out sizes and compression itself.
              fileEntry = new ZipEntry(entry.getName());
              // keep the timestamp of the original entry
              fileEntry.setTime(lTimeIn);
              
              tempJar.putNextEntry(fileEntry);
              byte[] buffer = new byte[4096];
              int read;
              while((read = entryStream.read(buffer)) != -1) {
                tempJar.write(buffer,0,read);
              }//while            
            }
            
          }//loop through the zip entries.
          jarUpdated = true;
        }catch(Exception ex) {
          System.out.println(ex);
          // A ZipOutputStream with no entries throws when it is closed, so a stub entry lets the
          // close succeed. jarUpdated stays false, so the temporary zip is then deleted.
          tempJar.putNextEntry(new ZipEntry("stub"));
        }finally {
          tempJar.close();
        }
      }finally {
        // The source zip is closed even when writing the temporary zip throws.
        zip.close();
        System.out.println(zipName + " closed.");
      }
      
      if(jarUpdated) {
        String ErrorMsg 	= null;
        File atempFile = null;
        	// The backup goes to a file named backup*.xml in the system temporary folder, although
        	// its content is a copy of the zip.
        	atempFile = File.createTempFile("backup", ".xml");
        	
        // The order is copy to backup, delete the original, then rename the temporary zip into
        // place. The original is deleted only after a full backup exists.
        if(CopyFileBuffer(zipFile.getAbsolutePath(),atempFile.getAbsolutePath()) ) {
            // if deletion success, then the new zip is renamed as the correct name
            if(zipFile.delete()) {
              	if(!tempZipFile.renameTo(zipFile)) {
                    //rename failed, try to restore the zip file from the backup
                    ErrorMsg = "Failed to rename newly generated zip file : " + tempZipFile.getName();
                    // If the rename fails, the backup is renamed back to the zip's name. The
                    // rename error message stays set, so the method still reports the failure and
                    // returns false.
                    if(!atempFile.renameTo(zipFile) ) {
                        ErrorMsg = "Failed to restore : " + zipFile.getName() + 
                        			"\n\n Restore from back up : " + atempFile.getAbsolutePath();
	        			    }
	        			    else {
		        		  tempZipFile.delete();
			        	  atempFile.deleteOnExit();
	        			    }
        			}//eof of rename-to of temporary zip file
    		    }
    		    else {
          			//Failed to delete zip file
          			ErrorMsg = "Failed to delete : " + zipFile.getName();
          			// When the original cannot be deleted it is left unchanged and the temporary
          			// zip is removed.
          			tempZipFile.delete();
    		    }//eof delete of zip file
    		    
    		    // Any error message set above is reported once, and false is returned.
    		    if(ErrorMsg != null) {
                  if(m_nonGraphics) {
                      System.out.println("Failed to Update Manifest file: Manifest Exception\n\n" + ErrorMsg );
                  } else {
                      JFrame frame = new JFrame("");
                      JOptionPane.showMessageDialog(frame, "Manifest Exception\n\n" + ErrorMsg, 
        				                        "Failed to Update Manifest file", JOptionPane.ERROR_MESSAGE);
                      frame.dispose();
                  }
                  return false;
    		    }//eof error message
        }
        else {
        	// The backup copy failed, so the original zip has not been touched.
        	if(m_nonGraphics) {
                System.out.println("Failed to Update Manifest file: Manifest Exception\n\n Not able to create backup file before deleting the zip file");
            } else {
                JFrame frame = new JFrame("");
    		        JOptionPane.showMessageDialog(frame, 
    		                                      "Manifest Exception\n\n Not able to create backup file before deleting the zip file", 
            	                              "Failed to Update Manifest file", JOptionPane.ERROR_MESSAGE);
            	frame.dispose();
            }
            return false;
        }
        System.out.println(zipName + " updated.");
        return true;
      }
      else {
        // The copy failed part way. The failure was only printed above, and the temporary zip is
        // removed before returning false.
        tempZipFile.delete();
      }
      return false;
    }
    catch(IOException e) {
        // IOExceptions from opening the zip, creating the temporary zip or making the backup file
        // end up here. They are reported only when they have a message, and false is returned in
        // every case.
        if(e.getMessage() != null) {
            if(m_nonGraphics) {
                System.out.println("Failed to create zip file: Archive Exception\n\n" + e.getMessage());
            } else {
                JFrame frame = new JFrame("");
    		        JOptionPane.showMessageDialog(frame, "Archive Exception\n\n" + e.getMessage(), 
                                              	"Failed to create zip file", JOptionPane.ERROR_MESSAGE);
    		        frame.dispose();
            }
        }
      return false;
    }
  }


/**
 * Copies one file to another byte for byte, creating or truncating the destination. It reports any
 * open, read, write or close failure and returns false.
 */
private boolean CopyFileBuffer(String aTempSourceStr, String aTempDestStr) {
    File source_file = new File(aTempSourceStr);
    File destination_file = new File (aTempDestStr);
    
    FileInputStream source = null;
    FileOutputStream destination = null;

    try {
      source = new FileInputStream (source_file);
      destination = new FileOutputStream (destination_file);
    }
    catch (FileNotFoundException e) 
    {   
        if(m_nonGraphics) {
            System.out.println("File Error\n" + e.getMessage());
        } else {
            JFrame frame = new JFrame("");
            JOptionPane.showMessageDialog(frame, e.getMessage(), 
                                      	"File Error", JOptionPane.ERROR_MESSAGE);
    	      frame.dispose();
        }
      return false;
    }

    // Copy in 1024-byte chunks
    byte[] buffer = new byte[1024];
    int bytes_read;
    try {
      // The loop ends when read returns -1. Writing only bytes_read bytes keeps the last, partial
      // chunk exact.
      while(true) {
        bytes_read = source.read(buffer);
        if (bytes_read == -1) break;
        destination.write(buffer, 0, bytes_read);
      }
    }
    catch (IOException e)
    {
      if(m_nonGraphics) {
          System.out.println("File Error\n" + e.getMessage());
      }
      else {
        JFrame frame = new JFrame("");
        JOptionPane.showMessageDialog(frame, e.getMessage(), "File Error", JOptionPane.ERROR_MESSAGE);
	      frame.dispose();
      }
      return false;
    }
    
    // Returns true only if both streams close without error.
    try {
        source.close();
        destination.close();
        return true;
    }
    catch (IOException e)
    {
      if(m_nonGraphics) {
          System.out.println("File Error\n" + e.getMessage());
      }
      else {
        JFrame frame = new JFrame("");
        JOptionPane.showMessageDialog(frame, e.getMessage(), 
                                    "File Error", JOptionPane.ERROR_MESSAGE);
    	  frame.dispose();
      }
      return false;
    }
    

  }

  public String getOperatorID() {
    return operatorID;
  }

  public void setOperatorID(String string) {
    operatorID = string;
  }

  public String[] getObjectTypes() {
    return objectTypes;
  }

  public void setObjectTypes(String[] strings) {
    objectTypes = strings;
  }

  public int getManualSteps() {
    return manualSteps;
  }

  public int getManualStepsAdded() {
    return manualStepsAdded;
  }

  public int getNonRepeatableSteps() {
    return nonRepeatableSteps;
  }

  public void setManualSteps(int i) {
    manualSteps = i;
  }

  public void setManualStepsAdded(int i) {
    manualStepsAdded = i;
  }

  public void setNonRepeatableSteps(int i) {
    nonRepeatableSteps = i;
  }

  public String[] getUpdateIDs() {
    return updateIDs;
  }

  public void setUpdateIDs(String[] strings) {
    updateIDs = strings;
  }


  
}
