/*
 * Keeps one shared record of file transfers: a counter that issues sender transaction IDs, sender
 * and receiver tables mapping Integer transaction IDs to FileListTransferTransaction objects, and
 * a table mapping UUID strings to transaction IDs. The static initializer loads the record from
 * transhash.dat, reading XML first and falling back to Java serialization. Every mutating method
 * then calls saveStateInformation to rewrite the whole file. A sender typically gets an ID with
 * getANewTransactionID, links it to a UUID, reports chunk progress and finally calls
 * cleanupThisUUID. All instance methods synchronize on the object.
 */
package com.drarirex.pt.environmentmanagement.HTTP;

import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.thirdparty.UUID;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;
import com.drarirex.pt.environmentmanagement.utils.xml.EMFXMLEncoder;

import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

/**
 * This class holds the generated transaction IDs associated with the set
 * of transactions and files under that transaction that need to be sent
 * or recieved by this Agent.
 */

public class FileTransferMonitorHash implements Serializable
{   private FileTransferMonitorHash()
    {                
        // Empty tables and a counter of 0 are the state used when no saved file exists, and the
        // starting point that the XML decoder fills in through the setters.
        _senderhashtable = new Hashtable();    
        _receiverhashtable = new Hashtable();
        _uuidTransactionHash = new Hashtable();    
    }
    
    /**
     * The default handler, so that in case the file doesnt exist, this can still
     * create an object. The purpose is so that getMonitorHashInstance will never
     * return a null value.
     * @return FileTransferMonitorHash
     */
    public static FileTransferMonitorHash getNewDefaultInstance()
    {
        // The constructor is private, so the XML form of this object records a call to this
        // factory instead, and the decoder then replays the setter calls onto the returned
        // instance.
        return new FileTransferMonitorHash();
    }
    
    /**
     * Returns the last used transaction ID on the Sender end
     * @return Last used transaction ID
     */
    public synchronized Integer getLastUsedTransID()
    {
        // The int counter is wrapped in a new Integer so that the XML persistence delegate can
        // pass it straight back to setLastUsedTransID.
        return new Integer(_iLastUsedTransactionID);        
    }
    
    /**
     * Returns the hash of the actual data on the sender end
     * @return Hash of the data being sent
     */
    public synchronized Hashtable getSenderHashtable()
    {
        // Returns the live table, not a copy, so changes made through it bypass this object's
        // locking and are only persisted on the next saveStateInformation call.
        return _senderhashtable;        
    }
    
    /**
     * Returns the hash of the actual data on the receiver end
     * @return Hash of the data the reieiver end is recieving
     */
    public synchronized Hashtable getReceiverHashtable()
    {
        return _receiverhashtable;        
    }
    
    /**
     * Returns the hash of the associations between the UUID and the 
     * transaction ID
     * @return hash of associations between UUID and transaction id
     */
    public synchronized Hashtable getUUIDTransactionHashtable()
    {
        return _uuidTransactionHash;        
    }
    
    // the following functions set the hashes of data indicated by their names
    /**
     * Sets the Last used transaction ID.
     * @param lastid Last transaction ID as Integer
     */
    public synchronized void setLastUsedTransID(Integer lastid)
    {
        // Unboxes the argument, so null throws NullPointerException. None of these setters saves,
        // so the XML decoder calling them while loading the file never triggers a write.
        _iLastUsedTransactionID = lastid;        
    }

    public synchronized void setSenderHashtable(Hashtable ht)
    {
        _senderhashtable = ht;        
    }

    public synchronized void setReceiverHashtable(Hashtable ht)
    {
        _receiverhashtable = ht;        
    }

    public synchronized void setUUIDTransactionHashtable(Hashtable ht)
    {
        _uuidTransactionHash = ht;        
    }

    
    /**
     * Creates an entry in the Receiver end hash for a new transaction.
     * Creates the FileListTransferTransaction object
     * @param iTransactionID Transaction ID (int)
     * @param file_list_obj Object to hold the current transaction info
     */
    public synchronized void createReceiverHashEntry ( int iTransactionID,
                                                       FileListTransferTransaction file_list_obj)
    {
        // Keys are Integer objects built from the int ID, and every lookup in this class builds a
        // new Integer the same way, relying on Integer equality. An existing entry for the same ID
        // is replaced.
        _receiverhashtable.put ( new Integer ( iTransactionID ), file_list_obj);
        saveStateInformation();
    }
    
    /**
     * Returns the handle to the singleton instance of this object that was either
     * created new, or retrieved from the persistent store
     * @return FileTransferHash
     */
    public synchronized static FileTransferMonitorHash getMonitorHashInstance()
    {
        // The instance is set once by the static initializer when the class is first loaded; this
        // method only returns it.
        return _onlyInstance;
    }
    
    /**
     * Returns the new Transaction ID on a file send.
     * Creates the object with the transaction ID, and files to be sent in.
     * @param fileList List of Files to be sent
     * @return Returns the new Transaction ID
     */
    public synchronized int getANewTransactionID( String[] fileList )
    {
        // The increment happens before use, so a fresh record issues 1 first. If the last used ID
        // was 4, the new transaction gets 5, is stored in the sender table under Integer 5, the
        // file is saved, and 5 is returned.
        _iLastUsedTransactionID++;
        FileListTransferTransaction new_list =
            new FileListTransferTransaction ( fileList, _iLastUsedTransactionID );
        
        _senderhashtable.put(new Integer( _iLastUsedTransactionID ), new_list );
        
        saveStateInformation();
        
        return _iLastUsedTransactionID;
    }
    
    /**
     * Allows us to associate This UUID with a particular Transaction ID
     * @param uuid_param UUID param 
     * @param iTransactionId Transaction ID
     */
    public synchronized void associateUUIDWithTransaction( UUID uuid_param,
                                                           int iTransactionId)
    {
        // Keyed by the UUID's string form, so both overloads of getTransactionIDForThisUUID find
        // the same entry. A second association for the same UUID overwrites the first.
        _uuidTransactionHash.put ( uuid_param.toString(),
                                   new Integer ( iTransactionId ) );
        saveStateInformation();
        
    }
    
    /**
     * Gets a transaction ID associated with this UUID 
     * @param uuid_param UUID param
     * @return Transaction ID associated with this uuid
     */
    public synchronized int getTransactionIDForThisUUID ( String uuid_param )
    {
        Integer int_obj = (Integer)_uuidTransactionHash.get( uuid_param );
        if ( int_obj == null )
        {
            // -1 is the value returned for a UUID string with no association.
            return -1;
        }
        return int_obj.intValue();
    }

    /**
     * Gets a transaction ID associated with this UUID 
     * @param uuid_param UUID param
     * @return Transaction ID associated with this uuid
     */
    public synchronized int getTransactionIDForThisUUID ( UUID uuid_param )
    {
        // Same lookup as the String overload after converting with toString; a null UUID throws
        // NullPointerException here.
        Integer int_obj = (Integer)_uuidTransactionHash.get( uuid_param.toString() );
        if ( int_obj == null )
        {
            return -1;
        }
        return int_obj.intValue();
    }



    /**
     * Gets a string version of the UUID associated with this transaction ID.
     * @param iTransactionID  Transaction ID
     * @return String version of the UUID associated with this transaction ID 
     */
    public synchronized String getUUIDStringForThisTransactionID(
            int iTransactionID )
    {

        //create an Integer version 
        Integer intTransID = new Integer( iTransactionID );
        
        // check if there Is a value for this transaction iD
        if (
            !_uuidTransactionHash.containsValue ( intTransID )
           )
        {
            return null;
        }
        
        String keyName = null;
        Integer keyValue = null;
        
        // containsValue has already scanned every value. This second pass walks the keys to find
        // which one maps to the ID. When several UUIDs share an ID, the one returned depends on
        // Hashtable enumeration order.
        Enumeration enumeration = _uuidTransactionHash.keys();
        while ( enumeration.hasMoreElements() )
        {
            keyName = ( String ) enumeration.nextElement();
        
            keyValue = ( Integer )_uuidTransactionHash.get ( keyName );
            if ( intTransID.equals ( keyValue ) )
            {
                return keyName;
            }
        }
        return null;
    }



    /**
     * Lets the sender know as to what the total number of file chunks is 
     * for the entire file.
     * @param iTransactionID the transaction ID
     * @param fileName The filename of the transaction file name
     * @param iTotalChunks The total number of chunks to be sent
     */
    public synchronized void setTotalFileChunks(  
                    int iTransactionID, String fileName, int iTotalChunks )
    {
        // Looks only in the sender table. An unknown ID changes nothing, but the file is still
        // rewritten below.
        FileListTransferTransaction file_list =
            ( FileListTransferTransaction )_senderhashtable.get ( new Integer ( 
                    iTransactionID ) );
        
        if ( file_list != null )
        {
            // The count is recorded per file name inside the transaction object, which the table
            // holds by reference.
            file_list.setTotalFileChunks ( fileName, iTotalChunks );
            _senderhashtable.put ( new Integer ( iTransactionID ), file_list );
        }

        saveStateInformation();
    }
    
    /**
     * On this end, we need to get the last file chunk index to
     * see the last one that was sent.
     * We increment all the chunks also.
     * @param iTransactionID Transaction ID whose chunks these are
     * @param fileName The file name of the file whose chunks these are
     */
    public synchronized void incrementSenderLastFileChunk(
            int iTransactionID, String fileName)
    {
        // Advances one file's chunk position in a sender transaction, then stores the entry and
        // rewrites the state file, so progress is on disk after each chunk.
        FileListTransferTransaction file_list =
            ( FileListTransferTransaction )_senderhashtable.get ( new Integer (
                iTransactionID ) );
        
        if ( file_list != null )
        {
            file_list.incrementFileChunk ( fileName );
        }
                        
        _senderhashtable.put ( new Integer ( iTransactionID ), file_list );
        saveStateInformation();
    }

    /**
     * On this end, we need to increment the file list index to
     * see where we are in the lsit of files now.
     * @param iTransactionID Transaction ID whose chunks these are
     * @param fileName The file name of the file whose chunks these are
     */
    public synchronized void incrementReceiverLastFileChunk(
            int iTransactionID, String fileName)
    {
        // Mirror of the sender version, acting on the receiver table.
        FileListTransferTransaction file_list =
            ( FileListTransferTransaction )_receiverhashtable.get ( new Integer ( 
                iTransactionID ) );
        
        if ( file_list != null )
        {
            file_list.incrementFileChunk ( fileName );
        }
                
        _receiverhashtable.put ( new Integer ( iTransactionID ), file_list );
        saveStateInformation();
        
    }

    /**
     * Highest transaction ID issued so far on the sender side; getANewTransactionID increments it
     * before use.
     */
    private int _iLastUsedTransactionID = 0;
    /**
     * Singleton returned by getMonitorHashInstance and written by saveStateInformation. It is
     * filled by the static block below, which runs after these field declarations in textual
     * order.
     */
    private static FileTransferMonitorHash _onlyInstance;
    private Hashtable _senderhashtable = null;
    private Hashtable _receiverhashtable = null;
    private Hashtable _uuidTransactionHash = null;
    private static transient EMFLogger _logger;
    /**
     * File name under the envmetadata data directory. The static loader and saveStateInformation
     * build the same path from it.
     */
    private static final String FILE_TRANSACTION_HASH_FILE = "transhash.dat";

    /**
     * We keep the SerialVersionUID here so that an instance persisted in the
     * serialized format still reads the values correctly.
     */
    private static final long serialVersionUID = 6224708002040923762L;
    
    /**
     * Runs once on class load. With no file, a fresh empty instance becomes the singleton.
     * Otherwise the file is decoded as XML, with FileTransferMonitorHashEL told of decoder
     * exceptions. If that throws anything other than FileNotFoundException, the file is read as a
     * Java-serialized object, which depends on serialVersionUID matching.
     */
    static
    {
        String data_file_location = null;
        
        // create the logger and configure it for the category
        _logger = EMFLogger.getInstance( "EMF_CATEGORY" );
        
        // try and read the file 
        data_file_location=
            EnvmetadataPath.getEnvmetadataPath() + "envmetadata" + 
            File.separator + "data";
        
        data_file_location = data_file_location + File.separator +
            FILE_TRANSACTION_HASH_FILE;
        
        File f=new File(data_file_location);
        if (!f.exists()){
            _onlyInstance = new FileTransferMonitorHash();
        }
        else{
            XMLDecoder d=null;
            try {
                d = new XMLDecoder(
                            new BufferedInputStream(
                            new FileInputStream(data_file_location)),
                                      null, new FileTransferMonitorHashEL());
                // readObject returns the first object in the file, which the XML stores as a
                // getNewDefaultInstance call followed by setter statements.
                _onlyInstance =
                    (FileTransferMonitorHash)d.readObject();
                d.close();
            }
            catch (FileNotFoundException e) {
                _logger.error("FileNotFoundException in FileTransferMonitorHash");
                e.printStackTrace();
            }
            catch (Exception e) {
                // assuming this is an old file still in the old serialized format,
                // read it and set it as the default.  it will be saved next time around
                // with XMLEncoder
                try {
                        FileInputStream fis = new FileInputStream(data_file_location);
                        ObjectInputStream ois = new ObjectInputStream(fis);
                       
                        _onlyInstance = (FileTransferMonitorHash) ois.readObject();
                        ois.close();
                        fis.close();

                }
                catch (Exception e2) {      
                    e2.printStackTrace();
                }
            }
        }
    }
    
    /** 
     * Save State information.  this is public so that besides the hash values changing,
     * the I/O can be monitored for the entire file transfer
     */
    public static synchronized void saveStateInformation()
    {
        // Builds the data directory path the same way as the static loader and creates it with
        // mkdirs, so the first save works before the directory exists.
        String data_file_location = EnvmetadataPath.getEnvmetadataPath() + "envmetadata" +
        File.separator + "data";
        
        File f=new File(data_file_location);

        f.mkdirs();

        data_file_location = data_file_location + File.separator +
        FILE_TRANSACTION_HASH_FILE;

        EMFXMLEncoder e=null;
        try {
              // FileOutputStream truncates the file, so each call replaces the whole saved state
              // with the singleton, whichever instance triggered the save.
              e = new EMFXMLEncoder(new BufferedOutputStream(
                        new FileOutputStream(data_file_location)));

              e.writeObject(_onlyInstance);
              e.close();
        }
        catch (FileNotFoundException e1) {    
            // Only FileNotFoundException is caught here; a failed save is printed and the
            // in-memory state is kept.
            e1.printStackTrace();
        }
    }

    /**
     * Indicates on the sender end, if a particular transaction is complete or not
     * @param iTransactionID Transaction ID to check for completion
     * @return TRUE if all data has been sent, and has been acknowledged by the peer
     */
    public synchronized boolean isThisSenderTransactionComplete(int iTransactionID)
    {
        FileListTransferTransaction from_hash_list = null;
        
        from_hash_list = (FileListTransferTransaction)
                _senderhashtable.get( new Integer ( iTransactionID ) );
        // An unknown transaction ID reports incomplete rather than throwing.
        if ( from_hash_list != null )
        {
            return from_hash_list.isThisTransactionComplete();
        }
        return false;
    }

    /**
     * Indicates on the receiver end, if a particular transaction is complete or not
     * @param iTransactionID Transaction ID to check for completion
     * @return TRUE if all data has been recieved, and acknowledged 
     */
    public synchronized boolean isThisRecieverTransactionComplete(int iTransactionID)
    {
        FileListTransferTransaction from_hash_list = null;
        
        from_hash_list = (FileListTransferTransaction)
                _receiverhashtable.get( new Integer ( iTransactionID ) );
        // Same rule on the receiver table: a missing ID reads as not complete.
        if ( from_hash_list != null )
        {
            return from_hash_list.isThisTransactionComplete();
        }
        return false;
        
    }
    
    /**
     * Gets the list of files associated with this Transaction on the Sender end
     * @param iTransactionID transaction whose file list is required
     * @return String array of file names to be sent
     */
    public synchronized String[] getSenderFileListForThisTransaction(
            int iTransactionID)
    {
        FileListTransferTransaction from_hash_list = 
            ( FileListTransferTransaction )_senderhashtable.get ( new Integer (
                iTransactionID ) );
        
        if ( from_hash_list != null )
        {
            // Reads the transaction's entity array directly and copies each file name into a new
            // array in the same order. An unknown ID returns null, not an empty array.
            FileEntityTransferTransaction arr[] = 
                from_hash_list._fileEntityTransactionList;
            String ret_value[] = new String[arr.length];
            
            for ( int iCount = 0; iCount < arr.length; iCount++ )
            {
                ret_value[iCount] = new String ( arr[iCount].getFileName() );
            }
            
            return ret_value;
        }
        
        return null;
        
    }
    
    /**
     * Figures out what was sent, and what not, and creates the list of file copies 
     * for the other end.
     * @param iTransactionID transaction Id for which we require this object
     * @return FileListTransferTransaction
     */
    public synchronized FileListTransferTransaction createFileListObjectToSendToPeer(
            int iTransactionID )
    {
        FileListTransferTransaction from_hash_list = 
            ( FileListTransferTransaction )_senderhashtable.get ( new Integer (
                iTransactionID ) );
        
        if ( from_hash_list != null )
        {
            // The copy describing what was and was not sent is built by the transaction object
            // itself.
            return from_hash_list.createThisObjectForPeer();
        }

        return null;
    }
    

    /**
     * Figures out what was sent, and what not, and creates the list of file copies 
     * for the other end.
     * This is the easier API for the peer to call.
     * It all hinges around the UUID association to the Tranaction ID
     * @param uuid_param UUID param
     * @return FileListTransferTransaction
     */
    public synchronized FileListTransferTransaction createFileListObjectToSendToPeer(
            UUID uuid_param )
    {
        // Resolves the UUID to its transaction ID, with -1 when unknown, and builds the peer copy
        // from that sender entry. The copy is then stored in the receiver table under the current
        // last used transaction ID before saving.
        int iTransactionID = getTransactionIDForThisUUID( uuid_param );
        
        FileListTransferTransaction ret_value = 
            createFileListObjectToSendToPeer ( iTransactionID );
        
        // Put this into the receiver hash for future ready 
        _receiverhashtable.put ( new Integer ( _iLastUsedTransactionID ), ret_value );
        saveStateInformation();
        
        return ret_value;
    }

    /**
     * Remove the files associated with This UUID from the transaction hash
     * @param uuid UUIS
     */
    public synchronized void cleanupThisUUID(UUID uuid)
    {
        // A null UUID, or one with no association, returns without changing anything or saving.
        if ( uuid == null )
        {
            return;
        }
        // the association hash is keyed by the string form of the UUID
        Integer transaction_id = (Integer)_uuidTransactionHash.get( uuid.toString() );
        if ( transaction_id == null )
        {
            return;
        }
        // The same ID is removed from both the sender and receiver tables, then the UUID link
        // itself, so none of the three tables still refers to the transaction.
        _senderhashtable.remove( transaction_id );
        _receiverhashtable.remove( transaction_id );
        _uuidTransactionHash.remove( uuid.toString() );
        
        saveStateInformation();
    }
    
    /**
     * Get a Set of file lists that are currently in a transaction, but not yet 
     * completed
     * @return Set of incomplete sender file lists
     */
    public synchronized Set getIncompleteFileLists()
    {
        // Collects the sender transaction objects that are not yet complete. The set holds the
        // live objects from the table, and it is empty when nothing is pending.
        Set file_list_set = new HashSet();        
        
        Set transactions = _senderhashtable.keySet();
        Iterator iter = transactions.iterator();
        while ( iter.hasNext() )
        {
            Integer transaction = ( Integer )iter.next();
            // Java monitors are reentrant, so this nested call to a synchronized method on the
            // same object does not block.
            if ( isThisSenderTransactionComplete ( transaction.intValue() ) == false )
            {
                file_list_set.add ( _senderhashtable.get( transaction ) );
            }            
        }
        return file_list_set;        
    }



}
