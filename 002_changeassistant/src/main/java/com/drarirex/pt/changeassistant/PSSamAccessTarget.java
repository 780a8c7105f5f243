/*
 * Asks native code for the target database's release and declares native calls that check whether
 * a project exists and look up a file reference path. GetPSTargetRelease builds the eight
 * connection arguments from the target side of a DatabaseConfiguration. It tries the lock release
 * first and calls the status release only when that result is blank.
 */
package com.drarirex.pt.changeassistant;

/* Reads the target database release through the native psjca library,
 * which is loaded when the class is initialized. */
public class PSSamAccessTarget {

    static {
        try {
    		// The library loads once, when the class initializes. If it is missing, the
    		// UnsatisfiedLinkError propagates and the class cannot be initialized.
    		System.loadLibrary("psjca");
        } catch(UnsatisfiedLinkError e) {
        	throw e;
        }
    }

   public PSSamAccessTarget() {
    }

    // falls back to the status release when no lock release is found
    public static String GetPSTargetRelease(DatabaseConfiguration d) {
		
   	PSSamAccessTarget SamAccess = new PSSamAccessTarget();
   	String psTargetRelease = SamAccess.GetPSLockRelease(Utils.convertPlatformStringToInt(Integer.toString(d.getDatabaseType()),2),
	               d.getTargetDatabaseName(), d.getTargetDatabaseServerName(),
	               d.getTargetAccessID(), d.decrypt_getTargetAccessPassword(),
	               d.getTargetAccessID(), d.decrypt_getTargetAccessPassword(),
	               d.getTargetOwnerID());
		
	   // trim() makes a result of only spaces, such as "   ", count as empty, so it also triggers
	   // the status lookup.
	   if (psTargetRelease.trim().compareTo("") == 0) {   	
	   	psTargetRelease = SamAccess.GetPSStatusRelease(Utils.convertPlatformStringToInt(Integer.toString(d.getDatabaseType()),2),
		               d.getTargetDatabaseName(), d.getTargetDatabaseServerName(),
		               d.getTargetAccessID(), d.decrypt_getTargetAccessPassword(),
		               d.getTargetAccessID(), d.decrypt_getTargetAccessPassword(),
		               d.getTargetOwnerID());
        }
       
		return psTargetRelease;
    }

    public native String GetPSLockRelease(String dbType, String dbName, String serverName, String accessID,
            String accessPassword, String authID, String authPassword, String userID);

    public native String GetPSStatusRelease(String dbType, String dbName, String serverName, String accessID,
            String accessPassword, String authID, String authPassword, String userID);
    
    /**
     * Takes the same eight connection arguments plus a project name and returns whether that
     * project exists.
     */
    public native boolean DoesProjectExist(String dbType, String dbName, String serverName, String accessID,
            String accessPassword, String authID, String authPassword, String userID, String projectName);
    
    /**
     * Takes the same eight connection arguments plus a path name and returns the matching file
     * reference path as a string.
     */
    public native String GetFileRefPath(String dbType, String dbName, String serverName, String accessID,
            String accessPassword, String authID, String authPassword, String userID, String pathName);
}
