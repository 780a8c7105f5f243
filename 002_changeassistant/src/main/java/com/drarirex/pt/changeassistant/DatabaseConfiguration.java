/*
 * Holds the settings for a source and a target database, plus shared values such as the database
 * type, Unicode option, PS_HOME path, product data, GUID and a list of file servers. Most members
 * are plain get/set pairs that store and return exactly what they receive. Four password fields
 * also have encrypt_set and decrypt_get variants that pass through Crypto: after an encrypt_set
 * the field holds cipher text, and the plain getter returns that cipher text. toXML and fromXML
 * convert the whole object to a DOM document and back through the project's XML encoding.
 */
package com.drarirex.pt.changeassistant;

import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.persistence.LoggingXMLEncoder;
import com.drarirex.pt.changeassistant.step.XMLDecodingException;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * DatabaseConfiguration objects represent the source and target
 * database configuration settings in change assistant.
 *
 */
public class DatabaseConfiguration {
	
	/**
	 * Leaves every String field null, the database type at 0 and the Unicode option at 1.
	 */
	public DatabaseConfiguration () {
		
	}
	
	/**
	 * Sets only the target database name; the source database name stays null.
	 */
	public DatabaseConfiguration (String DatabaseName) {
		m_TargetDatabaseName = DatabaseName;
	}
	
	/**
	 * Encodes this object with LoggingXMLEncoder into an in-memory byte buffer, turns the buffer
	 * into a String, then back into bytes, and parses those bytes into a Document. Any failure in
	 * encoding, parser setup or parsing is logged, and null is returned instead of an exception.
	 */
	public Document toXML() throws DOMException {
		Document m_XMLDocument = null;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			LoggingXMLEncoder e = new LoggingXMLEncoder(new BufferedOutputStream(out));
			// The encoder is closed before out is read so that everything written through the
			// BufferedOutputStream has reached the buffer.
			e.writeObject(this);
			e.close();

			// Both toString here and getBytes below use the platform default charset, so
			// characters survive the round trip only if that charset can represent them.
			String XML = out.toString();
			 
			 // Open Document Builder
			 DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			 DocumentBuilder db = dbf.newDocumentBuilder();

			 // Handle XML as a String
			 byte[] buff = XML.toString().getBytes();
			 InputStream streamIn = new ByteArrayInputStream(buff);
			 m_XMLDocument = db.parse(new InputSource(streamIn));
		}
		catch(Exception e) {
			Logger.caught(e);
		}
		
		return m_XMLDocument;
	}
	
	/**
	 * Decodes the document and casts the result. A document that decodes to some other type makes
	 * the cast throw ClassCastException.
	 */
	public static DatabaseConfiguration fromXML(Document document) throws XMLDecodingException {
		
		DatabaseConfiguration databaseConfiguration = null;
		
		databaseConfiguration = (DatabaseConfiguration) com.drarirex.pt.changeassistant.XMLEncoding.fromXML(document);
		
		return databaseConfiguration;
	}
	
	
	/**
     * Returns the databaseType.
     * @return int type of database
     */
    public int getDatabaseType() {
        // Holds 0 until setDatabaseType is called; the codes are stored and returned without any
        // interpretation here.
        return m_databaseType;
    }

    /**
     * Returns the m_InstalledLanguages.
     * @return String Languages installed on the database
     */
    public String getInstalledLanguages() {
        return m_InstalledLanguages;
    }

    /**
     * Returns the m_InstalledProducts
     * 	@return String products installed on the database
     */
    public String getInstalledProducts() {
		return m_InstalledProducts;
	}

	/**
     * Returns the m_ProductLine
     * @return String the product line
     */
    public String getProductLine() {
		return m_ProductLine;
	}

	/**
     * Returns the m_Industry
     * @return String the industry
     */
    public String getIndustry() {
		return m_Industry;
	}

	/**
     * Returns the m_PSHOME which is the Path of the PS_HOME Directory
     * @return String Path of PS_HOME Directory
     */
    public String getPSHOME() {
        return m_PSHOME;
    }

    /**
     * Returns the m_SourceAccessID
     * @return String Source Database configurations access ID
     */
    public String getSourceAccessID() {
        return m_SourceAccessID;
    }

    /**
     * Returns the m_SourceAccessPassword
     * @return String Source Database configurations access password
     */
    public String getSourceAccessPassword() {
        // Returns the stored form unchanged, which is cipher text when the value came in through
        // encrypt_setSourceAccessPassword.
        return m_SourceAccessPassword;
    }

    /**
     * Returns the m_SourceAccessPassword with Decrypted Password
     * @return String DecryptedSource Database configurations access password
     */
    public String decrypt_getSourceAccessPassword() {
        // Expects the field to hold text produced by Crypto.encrypt. Returns null when the field
        // is null or when decoding throws.
        return Crypto.decrypt(m_SourceAccessPassword);
    }

    /**
     * Returns the m_SourceDatabaseName
     * @return String Source Database configuration Database Name (PSDB1 etc)
     */
    public String getSourceDatabaseName() {
        return m_SourceDatabaseName;
    }

    /**
     * Returns the m_SourceDatabaseServerName
     * @return String Source Database configuration Server Name
     */
    public String getSourceDatabaseServerName() {
        return m_SourceDatabaseServerName;
    }

    /**
     * Returns the m_SourceHostName
     * @return String Source Database configuration Database Host Name
     */
    public String getSourceHostName() {
        return m_SourceHostName;
    }

    /**
     * Returns the m_SourceDSN
     * @return String Source Database configuration Database ODBC User Data Source Name DSN
     */
    public String getSourceDSN() {
        return m_SourceDSN;
    }

    /**
     * Returns the m_SourceOwnerID
     * @return String Source Database configuration Database Owner ID (SYSADM etc)
     */
    public String getSourceOwnerID() {
        return m_SourceOwnerID;
    }

    /**
     * Returns the m_SourceUserID
     * @return String SourceUserID (SYSADM etc)
     */
    public String getSourceUserID() {
        return m_SourceUserID;
    }

    /**
     * Returns the m_SourceUserPassword
     * @return String SourceUserPassword
     */
    public String getSourceUserPassword() {
        // No decryption happens here. Use decrypt_getSourceUserPassword when the field was filled
        // by the encrypting setter.
        return m_SourceUserPassword;
    }
    
    
    /**
     * Returns the Decrypted m_SourceUserPassword
     * @return String Decrypted SourceUserPassword
     */
    public String decrypt_getSourceUserPassword() {
        // Gives the plain password back only if the field was written by
        // encrypt_setSourceUserPassword, or by a plain setter given text that was already
        // encrypted.
        return Crypto.decrypt(m_SourceUserPassword);
    }
    
    
    /**
     * Returns the m_SQLQueryExecutable
     * @return String SQL query executable
     */
    public String getSQLQueryExecutable() {
        return m_SQLQueryExecutable;
    }


    /**
     * Returns the m_TargetAccessID
     * @return String Target Database configuration access ID
     */
    public String getTargetAccessID() {
        return m_TargetAccessID;
    }

    /**
     * Returns the m_TargetAccessPassword
     * @return String Target Database configuration access password
     */
    public String getTargetAccessPassword() {
        // Returns whatever was last stored, whether plain text from setTargetAccessPassword or
        // cipher text from encrypt_setTargetAccessPassword.
        return m_TargetAccessPassword;
    }
    
    
    /**
     * Returns the m_TargetAccessPassword with Decrypted value
     * @return String Decrypted Target Database configuration access password
     */
    public String decrypt_getTargetAccessPassword() {
        // Null in the field gives null. Text that Crypto cannot decode is logged inside Crypto
        // rather than thrown to the caller.
        return Crypto.decrypt(m_TargetAccessPassword);
    }
    

    /**
     * Returns the m_TargetBaseLanguage
     * @return String Target Database configuration Base Language code
     */
    public String getTargetBaseLanguage() {
        return m_TargetBaseLanguage;
    }

    /**
     * Returns the m_TargetDatabaseName
     * @return String Target Database configuration Database Name (PSDB1 etc)
     */
    public String getTargetDatabaseName() {
        return m_TargetDatabaseName;
    }

    /**
     * Returns the m_TargetDatabaseServerName
     * @return String Target Database configuration Server Name
     */
    public String getTargetDatabaseServerName() {
        return m_TargetDatabaseServerName;
    }

    /**
     * Returns the m_TargetHostName
     * @return String Target Database configuration Database Host Name
     */
    public String getTargetHostName() {
        return m_TargetHostName;
    }

    /**
     * Returns the m_TargetDSN
     * @return String Target Database configuration Database ODBC User Data Source Name DSN
     */
    public String getTargetDSN() {
        return m_TargetDSN;
    }

    /**
     * Returns the m_TargetOwnerID
     * @return String Target Database configuration Database Owner ID
     */
    public String getTargetOwnerID() {
        return m_TargetOwnerID;
    }

    /**
     * Returns the m_TargetUserID
     * @return String TargetUserID
     */
    public String getTargetUserID() {
        return m_TargetUserID;
    }

    /**
     * Returns the m_TargetUserPassword
     * @return String Target User Password
     */
    public String getTargetUserPassword() {
        // Returns the raw field, so callers that need the plain password must know which setter
        // wrote it.
        return m_TargetUserPassword;
    }
    
    /**
     * Returns the decrypted m_TargetUserPassword
     * @return String Decrypted Target User Password
     */
    public String decrypt_getTargetUserPassword() {
        // Counterpart of encrypt_setTargetUserPassword; the same static salt and key must be in
        // place for the round trip to work.
        return Crypto.decrypt(m_TargetUserPassword);
    }
      
    /**
     * Returns whether the database is Unicode or not
     * @return int unicode option
     */
    public int getUnicodeOption()
    {
    	// Returns 1 if the option was never set, because of the field's initial value.
    	return m_UnicodeOption;
    }

	/**
	 * Returns an Array of Strings of file servers for this database.
	 * @return String[] fileservers
	 */
	public String[] getFileServers() {
		// Returns the internal array itself, not a copy, so writing into it changes this object.
		// It is null until a list is set or a server is added.
		return m_FileServers;
	}

	/**
     * Sets the databaseType.
     * @param databaseType The databaseType to set
     */
    public void setDatabaseType(int databaseType) {
        m_databaseType = databaseType;
    }

    
    /**
     * Sets the m_InstalledLanguages
     * @param installedLanguages The languages installed on the database
     */
    public void setInstalledLanguages(String installedLanguages) {
        m_InstalledLanguages = installedLanguages;
    }

    /**
     * Sets the m_InstalledProducts
     * @param installedProducts The products installed on a database
     */
    public void setInstalledProducts(String installedProducts) {
		m_InstalledProducts = installedProducts;
	}
    
    /**
     * Sets the m_ProductLine
     * @param productLine The product line
     */
    public void setProductLine(String productLine) {
		m_ProductLine = productLine;
	}

    /**
     * Sets the m_Industry
     * @param industry The industry
     */
    public void setIndustry(String industry) {
		m_Industry = industry;
	}
    
    /**
     * Sets the m_PSHOME
     * @param home The path of the PS_HOME Directory
     */
    public void setPSHOME(String home) {
        m_PSHOME = home;
    }

    /**
     * Sets the m_SourceAccessID
     * @param sourceAccessID Access ID of Source Database configuration
     */
    public void setSourceAccessID(String sourceAccessID) {
        m_SourceAccessID = sourceAccessID;
    }

    /**
     * Sets the m_SourceAccessPassword
     * @param sourceAccessPassword Access Password of Source Database configuration
     */
    public void setSourceAccessPassword(String sourceAccessPassword) {
        // Stores the value as given without encrypting it. decrypt_getSourceAccessPassword only
        // works afterwards if the value passed in was already cipher text.
        m_SourceAccessPassword = sourceAccessPassword;
        
    }
    
    
    /**
     * Encrypts and sets the m_SourceAccessPassword 
     * @param sourceAccessPassword Access Password of Source Database configuration
     */
    public void encrypt_setSourceAccessPassword(String sourceAccessPassword) {
        // A null password stays null, since Crypto.encrypt returns null for null input.
        m_SourceAccessPassword = Crypto.encrypt(sourceAccessPassword);
        
    }
    

    /**
     * Sets the m_SourceDatabaseName
     * @param sourceDatabaseName Database Name PSDB1 etc of Source Database configuration
     */
    public void setSourceDatabaseName(String sourceDatabaseName) {
        m_SourceDatabaseName = sourceDatabaseName;
    }

    /**
     * Sets the m_SourceDatabaseServerName
     * @param sourceDatabaseServerName Source Database server name of Source Database configuration
     */
    public void setSourceDatabaseServerName(String sourceDatabaseServerName) {
        m_SourceDatabaseServerName = sourceDatabaseServerName;
    }

    /**
     * Sets the m_SourceHostName
     * @param sourceHostName Source Host Name of Source Database configuration
     */
    public void setSourceHostName(String sourceHostName) {
        m_SourceHostName = sourceHostName;
    }

    /**
     * Sets the m_SourceDSN
     * @param sourceDSN ODBC User Data Source Name DSN
     */
    public void setSourceDSN(String sourceDSN) {
        m_SourceDSN = sourceDSN;
    }

    /**
     * Sets the m_SourceOwnerID
     * @param sourceOwnerID Source Database Owner ID of Source Database configuration
     */
    public void setSourceOwnerID(String sourceOwnerID) {
        m_SourceOwnerID = sourceOwnerID;
    }

    /**
     * Sets the m_SourceUserID
     * @param sourceUserID SourceUserID of Source Database configuration
     */
    public void setSourceUserID(String sourceUserID) {
        m_SourceUserID = sourceUserID;
    }

    /**
     * Sets the m_SourceUserPassword
     * @param sourceUserPassword SourceUserPassword of Source Database configuration
     */
    public void setSourceUserPassword(String sourceUserPassword) {
        // Stores the password exactly as passed in; nothing here encrypts or checks it.
        m_SourceUserPassword = sourceUserPassword;
    }
    
    /**
     * Encrypts and sets the m_SourceUserPassword
     * @param sourceUserPassword SourceUserPassword of Source Database configuration
     */
    public void encrypt_setSourceUserPassword(String sourceUserPassword) {
        // The stored value is Crypto output, so getSourceUserPassword will afterwards return
        // cipher text rather than the password typed in.
        m_SourceUserPassword = Crypto.encrypt(sourceUserPassword);
    }
    
    /**
     * Sets the m_SQLQueryExecutable
     * @param sqlQueryExecutable SQL query executable
     */
    public void setSQLQueryExecutable(String sqlQueryExecutable) {
        m_SQLQueryExecutable = sqlQueryExecutable;
    }

    
    /**
     * Sets the m_TargetAccessID
     * @param targetAccessID Target Database configuration access ID
     */
    public void setTargetAccessID(String targetAccessID) {
        m_TargetAccessID = targetAccessID;
    }

    /**
     * Sets the m_TargetAccessPassword
     * @param targetAccessPassword Target Database configuration access password
     */
    public void setTargetAccessPassword(String targetAccessPassword) {
        // Plain store. Mixing this with decrypt_getTargetAccessPassword on unencrypted text makes
        // decryption fail and return null.
        m_TargetAccessPassword = targetAccessPassword;
    }
    
    /**
     * Encrypts and sets the m_TargetAccessPassword
     * @param targetAccessPassword Target Database configuration access password
     */
    public void encrypt_setTargetAccessPassword(String targetAccessPassword) {
        // Encrypts on every call, so passing text that is already encrypted wraps it a second
        // time.
        m_TargetAccessPassword = Crypto.encrypt(targetAccessPassword);
    }

    /**
     * Sets the m_TargetBaseLanguage
     * @param targetBaseLanguage Target Database configuration Base Language code
     */
    public void setTargetBaseLanguage(String targetBaseLanguage) {
        m_TargetBaseLanguage = targetBaseLanguage;
    }

    /**
     * Sets the m_TargetDatabaseName
     * @param targetDatabaseName Target Database configuration Database Name
     */
    public void setTargetDatabaseName(String targetDatabaseName) {
        m_TargetDatabaseName = targetDatabaseName;
    }

    /**
     * Sets the m_TargetDatabaseServerName
     * @param targetDatabaseServerName Target Database configuration Server Name
     */
    public void setTargetDatabaseServerName(String targetDatabaseServerName) {
        m_TargetDatabaseServerName = targetDatabaseServerName;
    }

    /**
     * Sets the m_TargetHostName
     * @param targetHostName Target Database configuration Database Host Name
     */
    public void setTargetHostName(String targetHostName) {
        m_TargetHostName = targetHostName;
    }

    /**
     * Sets the m_TargetDSN
     * @param targetDSN Target Database configuration ODBC User Data Source Name DSN
     */
    public void setTargetDSN(String targetDSN) {
        m_TargetDSN = targetDSN;
    }

    /**
     * Sets the m_TargetOwnerID
     * @param targetOwnerID Target Database configuration Database Owner ID
     */
    public void setTargetOwnerID(String targetOwnerID) {
        m_TargetOwnerID = targetOwnerID;
    }

    /**
     * Sets the m_TargetUserID
     * @param targetUserID Target User ID
     */
    public void setTargetUserID(String targetUserID) {
        m_TargetUserID = targetUserID;
    }

    /**
     * Sets the m_TargetUserPassword
     * @param targetUserPassword Target User Password
     */
    public void setTargetUserPassword(String targetUserPassword) {
        // Stores the password as passed in, without encryption.
        m_TargetUserPassword = targetUserPassword;
    }
    
    /**
     * Encrypts and sets the m_TargetUserPassword
     * @param targetUserPassword Target User Password
     */
    public void encrypt_setTargetUserPassword(String targetUserPassword) {
        // Overwrites the field with fresh cipher text; passing null clears it.
        m_TargetUserPassword = Crypto.encrypt(targetUserPassword);
    }

    /**
	 * Sets the array of file servers.
	 * @param fileservers
	 */
	public void setFileServers(String[] fileservers) {
		// Keeps the caller's array by reference. A later addFileServer builds a new array, so the
		// caller's copy then stops tracking this object.
		m_FileServers = fileservers;
	}

	/**
	 * Adds a FileServer to the array of file servers.
	 * It gets complicated here because we use arrays instead of Collections.
	 * @param fileserver
     * 
	 */
	
	public void addFileServer(String fileserver)
	{
        // A null list becomes a one-element array. Otherwise the old entries are copied into a
        // Vector, the new one is appended and a fresh array is built, so the length grows by one
        // per call. For example, ["a","b"] plus "c" gives ["a","b","c"]; duplicates and null
        // entries are kept.
        if ( m_FileServers == null ) {
            m_FileServers = new String[ 1 ];
            m_FileServers[ 0 ] = fileserver;
        }
        else {
            Vector vectorOfServers = new Vector( m_FileServers.length );
            
            for ( int i = 0; i < m_FileServers.length; ++i )
                vectorOfServers.add( m_FileServers[ i ] );
            
            vectorOfServers.add( fileserver );
            // Passing an empty String[] makes toArray allocate a String[] of the right size, so
            // the cast to String[] succeeds.
            m_FileServers = (String [])vectorOfServers.toArray( new String[] {} );
        }
	}

	public String getGUID() {
		return m_guid;
	}
	
	public void setGUID(String _guid) {
		m_guid = _guid;
	}

    /**
     * Sets database Unicode option
     * @param _unicode
     */
    public void setUnicodeOption(int _unicode)
    {
        m_UnicodeOption = _unicode;
    }

    
    /* Private members */
    private int m_databaseType;
    /**
     * Starts at 1 rather than 0, unlike m_databaseType.
     */
    private int m_UnicodeOption = 1;
    private String m_SQLQueryExecutable;
    private String m_TargetBaseLanguage;
    private String m_SourceDatabaseName;
    private String m_SourceUserID;
    /**
     * Together with the other password fields below, this holds either plain text or Crypto
     * output, depending on which setter wrote it last.
     */
    private String m_SourceUserPassword;
    private String m_SourceHostName;
    private String m_SourceDSN;
    private String m_SourceDatabaseServerName;
    private String m_SourceAccessID;
    private String m_SourceAccessPassword;
    private String m_SourceOwnerID;
    private String m_TargetDatabaseName;
    private String m_TargetUserID;
    private String m_TargetUserPassword;
    private String m_TargetHostName;
    private String m_TargetDSN;
    private String m_TargetDatabaseServerName;
    private String m_TargetAccessID;
    private String m_TargetAccessPassword;
    private String m_TargetOwnerID;
    private String m_PSHOME;
    private String m_ProductLine;
    private String m_Industry;
    private String m_InstalledProducts;
    private String m_InstalledLanguages;
    private String m_guid;
    /**
     * Null until setFileServers or the first addFileServer call.
     */
    private String[] m_FileServers;
}
