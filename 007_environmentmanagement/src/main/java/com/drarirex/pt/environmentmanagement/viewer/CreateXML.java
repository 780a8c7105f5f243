package com.drarirex.pt.environmentmanagement.viewer;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class CreateXML {

  private String name;
  private String dir;
  private String sep = System.getProperty("file.separator");
  public boolean hasError = false;
  public String strError = "";
  
  /**
   * CreateXML constructor
   * 
   * Sets DIR and NAME.<BR>
   * DIR is set to {user's current directory}/envmetadata/data.<BR><BR>
   * File name has the value: {user's current directory}/envmetadata/data/viewer.xml
   * 
   */
  public CreateXML()
  {
    
    // When the data directory is missing, name stays null and hasError is set, so callers must
    // check hasError before using getName.
    if (isCorrectDir())
    {
      name = dir + sep + "viewer.xml";
      checkFile(name);
    }
  }
  
  /**
   * Determine if the {user's current directory}/envmetadata/data/ path exists.
   * 
   * @return boolean True if it exists, False if it doesn't
   */
  public boolean isCorrectDir()
  {
    String currDir = System.getProperty("user.dir");
    dir = currDir + sep + "envmetadata" + sep + "data";
    
    File f = new File(dir);
    
    if (f.exists() && f.isDirectory())
    {
      return true;
    }
    else
    {
      strError = "Incorrect Directory: " + dir;
      hasError = true;
      return false;
    }
  }
  
  /**
   * Returns the name of file.<BR>
   * File name has the value: {user's current directory}/envmetadata/data/viewer.xml
   * 
   * @return String The file path. 
   */
  public String getName()
  {
    return name;
  }

  /**
   * Creates the file. An existing writable file is first renamed to a
   * unique time-stamped name.
   * 
   * @param name File name that is being created
   * @return boolean  True if the file was created, False otherwise
   */
  public boolean checkFile(String name)
  {
    File f = new File (name);
    
    if (f.exists())
    {
      if (f.canWrite())
      {
      //create unique file name
      try {
      
      Calendar c1 = new GregorianCalendar();
      int Year = c1.get(Calendar.YEAR);
      int Month = c1.get(Calendar.MONTH); // Note: zero based!
      Month = Month+1;
      int Day = c1.get(Calendar.DAY_OF_MONTH);
      int Hour = c1.get(Calendar.HOUR_OF_DAY); // 24 hour time
      int Minute = c1.get(Calendar.MINUTE);
      
        // createTempFile only supplies an unused name, such as
        // viewer.xml_<year>_<month>_<day>_<hour>_<minute>_<generated suffix>.xml. The file it
        // creates is deleted next, so renameTo can move the old file onto that name.
        File ftmp = File.createTempFile(f.getName()+"_"+Year+"_"+Month+"_"+Day+"_"+Hour+"_"+Minute+"_" , ".xml", f.getParentFile());
        ftmp.delete();
        String ftmpname = ftmp.getName();
        String fdir = f.getParent();
        String fPath = f.getAbsolutePath();
        ftmp = new File (fdir, ftmpname);
        String ftmpPath = ftmp.getAbsolutePath();
    
        System.out.println(fPath + " exists.  Renaming it to");
        System.out.println(ftmpPath);
        f.renameTo(ftmp); //rename the file
        f = new File(name);
        // This leaves an empty file at the original path, and GetEnvInfo later serializes the
        // document there.
        f.createNewFile();  //create original file name for writing
        return true;
      } catch (Exception e) 
        {
          strError = e.toString();
          hasError = true;
          return false;
        }

      }
      else
      {
        // An existing read-only file returns false without setting hasError, so the constructor's
        // caller sees no error.
        return false;
      }
    }
    else
    {
      try {
        
      if (f.createNewFile())
      {
        return true;
      }
      else
      {
        return false;
      }
      } catch (Exception e) 
        {
          strError = e.toString();
          hasError = true;
          return false;
        }
    }
  }
  
  
}
