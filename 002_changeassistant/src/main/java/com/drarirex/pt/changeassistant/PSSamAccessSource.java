/*
 * Asks native code for the source database's release. GetPSSourceRelease turns a
 * DatabaseConfiguration into the eight string arguments of the native GetRelease call and returns
 * its result unchanged.
 */
package com.drarirex.pt.changeassistant;

/* Reads the source database release through the native psjca library,
 * which is loaded when the class is initialized. */
public class PSSamAccessSource {

    static {
    	System.loadLibrary("psjca");
    }
    
    public PSSamAccessSource() {
    }

    public static String GetPSSourceRelease(DatabaseConfiguration d) {
		
    	PSSamAccessSource SamAccess = new PSSamAccessSource();
        // The source access ID and decrypted password fill both the access and the auth parameter
        // pairs. The source owner ID is passed as the user ID.
        String psSourceRelease = SamAccess.GetRelease(Utils.convertPlatformStringToInt(Integer.toString(d.getDatabaseType()),2),
		                d.getSourceDatabaseName(), d.getSourceDatabaseServerName(),
		                d.getSourceAccessID(), d.decrypt_getSourceAccessPassword(),
		                d.getSourceAccessID(), d.decrypt_getSourceAccessPassword(),
		                d.getSourceOwnerID());
		return psSourceRelease;
    }

    public native String GetRelease(String dbType, String dbName, String serverName, String accessID,
			String accessPassword, String authID, String authPassword, String userID);
}
