/*
 * Replays recorded SNMP responses as the agent's varbind request listener. setConfFile reads a
 * list of recording files and the OID range each covers. A background thread then deserializes
 * each file into per-OID vectors of Transaction objects, registers every OID with the
 * RegistrationListener and gives each one a CounterValue cursor. Get, getnext and set requests go
 * through processRequest, which finds the per-agent-address Resource and the key's cursor, loads
 * the matching file's table through a size-limited cache, and answers from the transaction at the
 * cursor. Values overridden by a set or by changeValue are kept on the cursor and served in place
 * of the recording.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpCounter;
import com.adventnet.snmp.snmp2.SnmpCounter64;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpTimeticks;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.utils;
import com.adventnet.utils.btree.TreeCell;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OptionalDataException;
import java.io.RandomAccessFile;
import java.io.StreamCorruptedException;
import java.io.UTFDataFormatException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class provides API to read recorded tuple table
 * and return proper responses to the manager. 
 * It acts as VarBindRequestListener to the agent.
 */
public class PlayBack implements VarBindRequestListener,Runnable
{
   
    /**
     * Replay state for one registered OID, kept in counterTable under its holder key and shared by
     * all agent addresses that query it.
     */
    class CounterValue
    {
        /**
         * Index into the key's transaction vector of the next recorded response; it starts at 0
         * and only the request handlers move it.
         */
        int  value;
        String key;
        byte type;
        SnmpOID snmpOid;
        /**
         * Value of the key's first recorded transaction, fixed at registration and used as the
         * baseline that detects an override.
         */
        SnmpVar actualValue;
        /**
         * Value served instead of the recording whenever it differs from actualValue; a set that
         * does not match the recording, or changeValue, replaces it.
         */
        SnmpVar changedValue;

       	 /**
       	  * Compared case-insensitively after trimming with "enabled"; any other text leaves the
       	  * key answered normally.
       	  */
       	 String mask = "Disabled" ;
        CounterValue(String key, int value ,SnmpVar v1,SnmpVar v2,byte type)
        {
            this. key = key;
            this.type = type;
            // Built once from the key so that answers served from changedValue carry the
            // registered OID rather than the requested one.
            this.snmpOid=new SnmpOID(key);
            this.value = value;
            this.actualValue = v1;
            this.changedValue = v2;
        }
    }

    /**
     * Scratch state for one request, reused for every request from the same agent address; each
     * processRequest call overwrites key, counter and globalIndex before use.
     */
    class Resource
    {
        String key;
        Hashtable currentTable;
        Vector currentVec;
        Transaction trans;
        RecorderInfo matchedRec;
        CounterValue counter;
        /**
         * Stays at Integer.MAX_VALUE until selectMatchedRec sets it to the size of the key's
         * transaction vector.
         */
        int maxCount = Integer.MAX_VALUE;
        /**
         * Position of the handled varbind in the original request, used by getnext to look up the
         * OID the manager actually asked for.
         */
        int globalIndex;
    }
    
    public PlayBack()
    {
    }

    /**
     * Sets the initial playback mode; with false, every request is refused until startPlayback is
     * called.
     */
    public PlayBack(boolean state)
    {
        playbackRunning = state;
    }

    /** 
     * File name in which the recorded table is stored.
     * The default file name is ./conf/agent_sim/TestAgent.conf in all Operating Systems.
     */
    String confFile = new StringBuffer("." + File.separator + "conf" + File.separator +
                            "agent_sim" + File.separator + "TestAgent.conf").toString();
	/**
	 * One RecorderInfo per usable configuration line, in file order; this order decides which
	 * range wins in selectMatchedRec and which cached file is evicted first.
	 */
	Vector confFileVector;
	
    /**
     * @see #setConfFile
     *
     */
    private boolean doRegAfter = false;
    /**
     * Thread that runs registration, started either by setConfFile or by addRegistrationListener.
     */
    Thread th;

    /**
     * Sets the properties from the config file
     * and registers Playback as listener for
     * those OIDS in the given file
     */
    public PlayBack( String pathname , String file )
    {
        // Joins directory and file name with the platform separator; setConfFile later turns any
        // backslashes into forward slashes.
        String filename = new StringBuffer( pathname + File.separator + file ).toString();
        setConfFile ( filename);
    }

    /**
     * Sets the file name from which the table is read
     *
     * @param filename   name of the config file
     */
    public void setConfFile(String filename)
    {
		// Normalizes Windows separators so that the same path works when it is read and when it is
		// returned by getConfFile.
		filename = filename.replace('\\','/');
        confFile = filename;
        // All caches and cursors are rebuilt here, so switching configuration files drops every
        // override, mask and per-agent state set earlier.
        memoryTable = new Hashtable();
        counterTable = new Hashtable();
        resourceTable = new Hashtable();
        readConfFile(confFile);

        // Registration needs a listener; without one it is postponed and addRegistrationListener
        // starts the thread once a listener arrives.
        if(listener == null) 
        {
            utils.messageTrace("Playback listener is null, doreg after");
            doRegAfter = true; 
            return;
        }

        // Reading every recorded file can be slow, so registration runs on its own thread and
        // setConfFile returns once the configuration list has been read.
        th = new Thread(this);
        th.setPriority( Thread.NORM_PRIORITY ); 
        th.start();

    }

	/**
	 * Becomes true only after run has finished registering, so a caller can poll getCompleted to
	 * wait for registration.
	 */
	boolean completed = false;
    /**
     * Registration thread body: reports progress, loads and registers every recorded file, reports
     * the current playback mode, then marks completion.
     */
    public void run()
    {
        if(statusListener != null)
        {
            statusListener.processStatus(  
                    createStatusEvent("\nRegistration in process....\n"));
        }
        readFromFileAndRegister();
        if(statusListener != null)
        {
            if (playbackRunning)
            {
                statusListener.processStatus(
                        createStatusEvent("\nPlayback Mode : ON\n"));
            }
            else
            {   
                statusListener.processStatus(
                        createStatusEvent("\nPlayback Mode : OFF\n"));
            }

        }
		completed = true;
    }

	public boolean getCompleted()
	{
		return completed;
	}

    /**
     * Returns the name of the file being used for the table
     */
    public String getConfFile()
    {
        return confFile;
    }


    /**
     * Delimiters to separate fields in a line
     */
    private String fieldSeparator = " \t\n\r";

    /**
     * @see #addRegistrationListener
     */
    RegistrationListener  listener;
    
    /**
     * The files read are cached
     * Once the file is read, the hashtable is stored
     * in the memory table with filename as the key                 
     */
    private Hashtable memoryTable;

    /**
     * Reads the config file and fills confFileVector
     * with one recorder entry per line
     */
    private void readConfFile( String filename )
    {
        // Rebuilt on every call, so an unreadable file leaves an empty list and processRequest
        // then refuses every request as stopped.
        confFileVector = new Vector();
        RandomAccessFile raf = null;
        String line = null;
		filename = filename.trim();
        try
        {
            // Any exception from the permission check is ignored; only the open below decides
            // whether reading continues.
            utils.checkFilePerms(filename,"r");
        }
        catch(Exception e){
        }
        try
        {
            raf = new RandomAccessFile ( filename , "r" );
        }
        catch(Exception e){
            // When the file cannot be opened the method returns with confFileVector empty.
            return;
        }
        try
        {
            // Reads until the file pointer reaches the length, so the null that readLine returns
            // at end of file is never reached.
            while(raf.length() > raf.getFilePointer())
            {
                line = null;
                line =raf.readLine();
                utils.debugPrintLow(new StringBuffer("read line = " ).append(line).toString());
                RecorderInfo record = new RecorderInfo ( );

                // Only lines whose first character is '#' count as comments; a '#' after leading
                // spaces is read as a directory name.
                if( line.startsWith("#") )
                {
                    continue;
                }

                StringTokenizer st = new StringTokenizer ( 
                        line , fieldSeparator );

                // Lines made up only of spaces, tabs or line breaks are skipped.
                if ( ! st.hasMoreElements() )
                {
                    continue;
                }
				// Expected fields in order: directory, file name, starting OID, ending OID, for
				// example "C:\rec file1 .1.3.1 .1.3.9", whose directory is stored as "C:/rec".
				String dirName = st.nextToken();
				utils.messageTrace("dirName1 = " + dirName);
				dirName = dirName.replace('\\','/');
				utils.messageTrace("dirName2 = " + dirName);
                record.setDirName( dirName );

                // A line with fewer than four fields throws from nextToken; the catch below ends
                // the loop, so that line and all later lines are dropped while earlier ones are
                // kept.
                record.setFileName( st.nextToken() );
                record.setStartingOid( st.nextToken() );
                record.setEndingOid( st.nextToken() );

                confFileVector.addElement(record);
            }
        }
        catch( Exception ioe )
        {
        }
        finally
        {
            try
            {
                // raf is never null here, because a failed open returns before this try block.
                if( raf == null )
                {
                    return;
                }
                raf.close();
            }
            catch( IOException ioex )
            {
            }
        }
    }


    
    /**
     * Reads from files & registers for those keys
     */
    private void readFromFileAndRegister()
    {
        Hashtable hashTable = null;
        boolean first = true;
		// Each configured record's file is read and every OID in it is registered in configuration
		// order.
		for( Enumeration e= confFileVector.elements() ; e.hasMoreElements(); )
		{
			RecorderInfo record = (RecorderInfo)e.nextElement();
			// A null table ends registration entirely, so records after a missing directory or an
			// unexpected read error are neither registered nor cached.
			if ((hashTable = readTable(record)) == null)
			{
				utils.debugPrintLow(new StringBuffer("problem in reading the file ").append(record.getFileName()).toString());
				return;
			}
			
			// Only the first file's table is kept in memoryTable; the others are registered and
			// then read again by selectMatchedRec when a request needs them.
			if(first)
			{
				memoryTable.put(record.getFileName() , hashTable);
				first = false;
			}

			doRegistration(hashTable);
		}
    }

    /**
     * @see RegistrationListener
     */
    public void addRegistrationListener(RegistrationListener list)
    {
        // Only the first listener is kept; later calls are ignored until
        // removeRegistrationListener clears it.
        if(listener == null)
        {
            listener = list;

            utils.messageTrace("Playback add reg listener is null, doreg after");
            // Set by setConfFile when it ran without a listener; registration then starts now, at
            // priority 7 instead of NORM_PRIORITY.
            if(doRegAfter) 
            {
                th = new Thread(this);
                th.setPriority( 7 ); 
                th.start();
            }
        }
    }


    /**
     * @see RegistrationListener
     */
    public void removeRegistrationListener(RegistrationListener list)
    {
        // Clears the listener only when the argument equals the current one.
        if( listener != null )
        {
            if (listener.equals(list))
            listener = null;
        }
    }


    /**
     * Does the registration for the list of keys
     */
    private void doRegistration(Hashtable hashTable)
    {
        // Registers every key of one file's table and creates its cursor with index 0 and
        // identical actual and changed values.
        Enumeration e = hashTable.keys();
        while( e.hasMoreElements())
        {
            String key = (String) e.nextElement();
            doRegistration(key);

			Vector vec = (Vector)hashTable.get(key);

			// Every vector put into the table by readTable holds at least one transaction, so
			// elementAt(0) is always present.
			byte type = ((Transaction)vec.elementAt(0)).getType();

			// A key whose first transaction has no varbind is registered without a cursor, and
			// processRequest answers it with a request timeout.
			if(((Transaction)vec.elementAt(0)).getVarBind() != null){
				SnmpVar var = ((Transaction)vec.elementAt(0)).getVarBind().getVariable();
			counterTable.put( key ,new CounterValue(key,0,var,var,type));
		}
		}
    }
    /**
     * Performs the registration for the key
     */
    private void doRegistration(String key)
    {
        RegistrationEvent event = null;
		int[] notSupp = null;
        try
        {
            event =  new RegistrationEvent ( this , 
                         	key.trim() , notSupp );
			// Registration is sent with status "modify" and a null array for the int[] argument of
			// RegistrationEvent.
			event.setStatus("modify");
            listener.registrationPerformed( event);
            utils.debugPrintLow(new StringBuffer("****registered for ").append(key).toString());
            
        }
        catch(Exception ex)
        {
            // A RegistrationException means another listener already owns the OID and is only
            // logged; other failures print a stack trace only at debug level 3.
            if (ex instanceof RegistrationException)
                utils.debugPrintMedium(new StringBuffer(" Listener exists for ").append(key).toString());
            else {
                if (utils.debugLevel == 3)
                    ex.printStackTrace(); 
             	}
        }
    }

    /**
     * Upper bound on the number of file tables selectMatchedRec keeps in memoryTable.
     */
    private int filesToRemember = 1;
    /**
     * CounterValue cursors keyed by OID string, filled during registration and read by the request
     * handlers, getValues and the value editing methods.
     */
    Hashtable counterTable;
    /**
     * Resource objects keyed by the requesting agent's address, created on first use in
     * processRequest.
     */
    Hashtable resourceTable;

    /**
     * Determines how many files this PlayBack should remember 
     *
     * @param count the number of files to remember
     */
    public void setFilesToRemember( int count )
    {
       filesToRemember = count;
    }

    /**
    * Returns the number of files this PlayBack remembers
    */
    public int getFilesToRemember( )
    {
        return  filesToRemember;
    }

    /**
     * Reads the recorded transactions of the file
     * into a table of transaction vectors keyed by OID
     */
    private synchronized Hashtable readTable( RecorderInfo info )
    {
        // Builds a table from trimmed OID key to a vector of Transaction objects, in the order
        // they were recorded.
        Vector vec = null;
        Hashtable hashTable = new Hashtable();
        try
        {
			// A missing directory returns null, which stops registration in
			// readFromFileAndRegister.
			if(!( new File(info.getDirName()) ).exists()) 
			{
				utils.debugPrintLow("@@@@  1   @@@");
				return null;
			}
			FileInputStream in = new FileInputStream( info.getDirName() + File.separator + info.getFileName());
            ObjectInputStream oin = new ObjectInputStream(in);
            utils.methodTrace(new StringBuffer("Reading file ").append(info.getFileName()).append("\n").toString());
            try
            {

                // Reads objects until an exception ends the stream; reaching end of file is the
                // normal way out of this loop.
                while(true)
                {
                    Transaction trans = (Transaction) oin.readObject();
                    utils.debugPrintLow(new StringBuffer("readObject ").append(trans.getKey()).append("\n").toString());
                    vec = (Vector)hashTable.get(trans.getKey().trim());
                    if (vec == null)
                        vec = new Vector();
                    if (vec.size() > 0)
                    {
                        Transaction last =(Transaction) vec.lastElement();

                        // Transactions for dynamic syntaxes, sets (-93, the code setRequest
                        // passes) and failed requests are always kept as separate entries. A
                        // static getnext (-95) that follows a static, successful entry is merged
                        // into it by adding its first previous OID, and a repeated static get is
                        // dropped. For example getnext from A, getnext from B, get, set for one
                        // key give two entries: a getnext holding A and B, then the set.
                        if (isDynamicSyntax(last.getType()) ||
                               last.getCommand().byteValue() == -93 ||
                               last.getRequestFailed())
                           	vec.addElement(trans);
                        else if (isDynamicSyntax(trans.getType()) ||
                                     trans.getCommand().byteValue() == -93 ||
                                     trans.getRequestFailed())
                    	vec.addElement(trans);
                   	else if(trans.getCommand().byteValue() == -95) {
                   		// consecutive getnext records are merged into the previous one
                 		last.addPrevOids((String)trans.prevOidVec.elementAt(0));
                   		last.setCommand(new Byte((byte)-95));
					}
                    }
					else {
                    // The first transaction of a key is skipped when it is a get (-96) with a
                    // nonzero error status, so no vector is created from it.
                    if(trans.getCommand().byteValue() == -96 && trans.getErrStat() != null && trans.getErrStat().byteValue() != 0 )
						continue;
					vec.addElement(trans);
					}
				// Keys inside any subtree registered through skipTree are left out of the table,
				// so they are never registered or served.
				boolean isSkip = false;
            	Enumeration e = skipTree.keys();
            	while(e.hasMoreElements()){

                	int oid[] = utils.stringToIntArray((String)e.nextElement());
                	int oidFromFile[] = utils.stringToIntArray(trans.getKey().trim());
                	if(AgentUtil.isInSubTree(oid,oidFromFile)) {
						isSkip=true;break;
                	}

            	}
				// The same vector object is put back for every transaction of a key, so the table
				// always points to the merged, current list.
				if(!isSkip)
                hashTable.put( trans.getKey().trim() , vec);
                }
            }
            catch (Exception ex)
            {
                // Ending the read here still returns the entries read so far; only the three
                // corruption exceptions produce a warning, while end of file and any other error
                // end reading without one.
                oin.close();
                if (ex instanceof StreamCorruptedException ||
					ex instanceof OptionalDataException ||
					ex instanceof UTFDataFormatException	)
				{
					if(statusListener != null)
                    statusListener.processStatus(  createStatusEvent(
                        new StringBuffer("\nWarning!!!\n").append(info.getDirName()).append("/").append(info.getFileName()).append(" file is corrupted\n").toString()));
				}
            }

        }
        catch (Exception ex)
        {
            utils.debugPrintLow("@@@@  2   @@@");
			// An EOFException here comes from opening the object stream on an empty or truncated
			// file; a warning is sent and an empty table is returned, not null.
			if(ex instanceof EOFException )
			{
				if(statusListener != null)
            	statusListener.processStatus(  createStatusEvent( 
                    new StringBuffer("\nWarning!!!\n").append(info.getDirName()).append("/").append(info.getFileName()).append(" file is corrupted\n").toString()));
			}
			else if(ex instanceof FileNotFoundException )
			{
				// A missing file also returns an empty table after the warning.
				if(statusListener != null)
            	statusListener.processStatus(  createStatusEvent( 
                    new StringBuffer("\nWarning!!!\n").append(info.getDirName()).append("/").append(info.getFileName()).append(" file not found\n").toString()));
			}
			else
			{
           		// Any other exception while opening returns null, which readFromFileAndRegister
           		// treats as a failed file.
           		utils.debugPrintLow("@@@@  3   @@@");
           		return null; 
			}
        }

        return hashTable;
    }

    /**
     * Counter, Counter64 and Timeticks values change on their own
     */
    boolean isDynamicSyntax( byte syntax)
    {
        // 65, 70 and 67 are the codes getValues labels Counter, Counter64 and Timeticks, whose
        // recorded values are stepped through in order instead of being held until a set.
        if(syntax == 65 ||
           syntax == 70 ||
           syntax == 67)
        {
            return true;
        }
        else
        {
            return false;
        }
    }



	/**
	 * Entry point for agent to call while
	 * arrrival of varbind temporary register request
	 * And a copy is passed with this request listener.
	 */
	public void getRequest(VarBindRequestEvent event) 
		throws AgentSnmpException
	{
		utils.debugPrintLow("Pdu reached Playback Agent for getrequest");
		// -96 is the command code that processRequest and the recorded transactions use for get.
		processRequest(event,(byte)-96);
	}
	
    /**
     * When a getnext request arrives for a particular req oid,
     * this method gets the value from the vector & does a get.
     * The arguments are copied into request
     */
    public void getNextRequest(VarBindRequestEvent event) 
		throws AgentSnmpException
    {
		utils.debugPrintLow("Pdu reached Playback Agent for getnextrequest");
		// -95 is the command code for getnext in processRequest and the recordings.
		processRequest(event,(byte)-95);
    }

    
	/**
     * Gets the value fom the vector and sets to recved oid
     * The set can be done only if the manager issues a set on this value.
     * The arguments are copied into request
     */
	public synchronized void setRequest(VarBindRequestEvent event) 
		throws AgentSnmpException
	{
		utils.debugPrintLow("Pdu reached Playback Agent for setrequest");
		// -93 is the command code for set in processRequest and the recordings.
		processRequest(event,(byte)-93);
    }

    private void processRequest(VarBindRequestEvent event,byte command)	
		throws AgentSnmpException
	{
		// While playback is stopped, or no configuration line was read, every request fails with a
		// bad value error on index 0.
		if ( playbackRunning == false || confFileVector.size() == 0   )
        {
			try{
				AgentUtil.throwBadValue("Playback is stopped");
			} catch(AgentSnmpException ex) {
				Vector v = new Vector();
				v.addElement(new VarBindAndFailure(ex,0));
            	event.setFailedList(v);
     			return;
			}
        }
		// Resources are per agent address, so requests arriving through different agent addresses
		// do not share scratch state.
		Resource  res = (Resource)resourceTable.get(event.getAgentAddress());
		if(res == null){
			res = new Resource();
			resourceTable.put(event.getAgentAddress(),res);
		}
		Vector leafNodes = event.getLeafNodes();
		Vector varBinds = event.getVarBindList();
		TreeCell AgentNode1 = (AgentNode)leafNodes.elementAt(0);
		
		SnmpVarBind varBid = (SnmpVarBind)varBinds.elementAt(0);
		utils.messageTrace("@@@@@@@@@@@ Size of varbind recieved =" + varBinds.size());
		utils.messageTrace("Varbind1 received " + varBid.toString());
		utils.messageTrace("node1 = "+AgentNode1.getSubId());
		// Only the first varbind, leaf node and global index of the event are handled; the holder
		// key identifies the registered OID and its cursor.
		res.key = utils.intArrayToString(event.getHolderKey());
		utils.messageTrace("Holder key value = " + res.key);
		res.counter = (CounterValue)counterTable.get(res.key);
		// Keys without a cursor answer with a request timeout instead of a recorded value.
		if(res.counter == null) {
			Vector v = new Vector();
			v.addElement(new VarBindAndFailure(
				new AgentSnmpException("Request Timedout",AgentUtil.SNMP_REQUEST_TIMEOUT),0));
				
			event.setFailedList(v);
			return;
		}
		Vector varBindList = event.getVarBindList();
		
		Vector v = new Vector();
		Vector l_nodes = event.getLeafNodes();
		SnmpVarBind currentVarBind = (SnmpVarBind) varBindList.elementAt(0);
		AgentNode node = (AgentNode) l_nodes.elementAt(0);
		// Kept for getnext, which needs the OID originally requested at this position.
		res.globalIndex = ((Integer)event.getGlobalIndexList().elementAt(0)).intValue();
		try
		{
			// Handlers fill currentVarBind in place and signal SNMP errors by throwing
			// AgentSnmpException, which is turned into a failure entry for index 0.
			switch (command)
			{
				case -96				:
					processGetRequest(event,currentVarBind,res);
             		break;
             
				case -95    		:
					processGetNextRequest(event,currentVarBind,res);
             		break;

				case -93				:
					processSetRequest(event,currentVarBind,res);
             		break;
             
			}
		}
		catch (AgentSnmpException ase)
		{
			utils.debugPrintMedium(ase.toTagString());
			v.addElement(new VarBindAndFailure(ase,0));
		}
		// Always set, so a successful request reports an empty failure list.
		event.setFailedList(v);
			
	}
	
	/**
	 * Finds the configuration record covering the key, loads its table and sets currentVec and
	 * maxCount for the key.
	 */
	private void selectMatchedRec(Resource res)
	{
        String key = res.key; 
		for(Enumeration e = confFileVector.elements();e.hasMoreElements();)
		{
			RecorderInfo record = (RecorderInfo)e.nextElement();		
			// The first record in configuration order whose range contains the key is used, even
			// when later ranges overlap it.
			if(record.isInRange(key))
			{
				res.matchedRec = record;
				break;
			}
		}
		if(res.matchedRec == null)
		{
			utils.messageTrace("key is not matched with filename");
			return;
		}
		
        // Tables are cached under the file name only, so two records naming the same file share
        // one cached table.
        res.currentTable =(Hashtable)memoryTable.get(res.matchedRec.getFileName());
        if ( res.currentTable == null )
        {
			res.currentTable =readTable(res.matchedRec);
			// When the cache is full, the first cached file in configuration order is dropped
			// before the new one is added; with filesToRemember 1 and file A cached, a request
			// needing file B evicts A and caches B.
			if ( memoryTable.size() >= filesToRemember )
			{
				for(Enumeration e = confFileVector.elements();e.hasMoreElements();)
				{
					RecorderInfo record = (RecorderInfo)e.nextElement();
					Hashtable tempTable = (Hashtable)memoryTable.get(record.getFileName());
					if ( tempTable != null )
					{
						memoryTable.remove( record.getFileName() );
						break;
					}
				}
				memoryTable.put(res.matchedRec.getFileName() , res.currentTable);
			}
			else
			{
				memoryTable.put(res.matchedRec.getFileName() , res.currentTable);
			}
            
        }
        res.currentVec = (Vector)res.currentTable.get( key );

		// maxCount is the number of recorded responses for this key; handlers compare the cursor
		// with it to detect the end of the recording.
		res.maxCount = res.currentVec.size();
	}
    /**
     * Called when a get request come for a particular oid
     * If the oid equals to the file oid, 
     * It compares the recorded varbind and the corresponding Recorded Matching record.
     * when not matching returns error.
     * If matches (Error status & index is set)
     * returns the matching record value with Error status & index.
     * @see #copyVarBind
     *
     */
    private void processGetRequest ( VarBindRequestEvent event , SnmpVarBind currentVarBind , Resource res ) 
		throws AgentSnmpException
    {
    	
		utils.debugPrintLow("***reached processGetReq...");
		// A masked key answers get with end of MIB view for index 0.
		if((res.counter.mask.toLowerCase().trim()).equals("enabled"))
			{
				utils.messageTrace(res.key+" is masked, hence returning");
				AgentUtil.throwEndOfMibView(0);
			}
        boolean endOfRec = false;
        // For static syntaxes an override, or a cursor still at 0, is answered directly from
        // changedValue; before any set this is the first recorded value, returned without recorded
        // errors and without moving the cursor.
        if ( ! isDynamicSyntax(res.counter.type) ) {
        	if ( !res.counter.actualValue.equals(res.counter.changedValue) || 
				 res.counter.value == 0 ) {
				copyVarBind(res.counter.snmpOid,res.counter.changedValue,currentVarBind);
				return;
			}
		} else {

       		SnmpVar var = res.counter.actualValue;
       		SnmpVar changed = res.counter.changedValue;

        	// For dynamic syntaxes only the wrapped objects are compared, and the recording is
        	// served unless an override changed the value.
        	if ( ! var.getVarObject().equals(changed.getVarObject()))
				{
				copyVarBind(res.counter.snmpOid,res.counter.changedValue,currentVarBind);
				return;
				}
    	}
    
		// The table and vector are resolved on every request, because the cache may have evicted
		// the file since the last one.
		selectMatchedRec(res);

        // At the end of the recording a successful static set as last entry is replayed again: the
        // cursor steps back one and endOfRec restores it after the answer. Any other last entry
        // makes further gets fail with a bad value.
        if(res.counter.value >= res.maxCount)
        {

			Transaction trans = (Transaction)res.currentVec.elementAt(res.counter.value -1);
			if((trans.getCommand().byteValue() == -93) && 
					(!isDynamicSyntax(trans.getType()) && 
					 !trans.getRequestFailed())) {
				endOfRec = true;
				res.counter.value--;
			}
			else
				AgentUtil.throwBadValue("End of this vector");
			
            utils.debugPrintLow(new StringBuffer("End of this vector ").append(res.key).toString());

        }

        // Example with entries get v1 then set v2 after the set has moved the cursor to 2: 2
        // reaches maxCount 2, the set is static, so the cursor becomes 1, v2 is answered and the
        // cursor returns to 2.
        res.trans = (Transaction)res.currentVec.elementAt(res.counter.value);

		// A recorded set at the cursor means a set is expected next, so a get there fails with a
		// general error unless it is the replayed final set.
		if(res.trans.getCommand().byteValue() != -96 && 
				res.trans.getCommand().byteValue() != -95 &&
				!endOfRec) {
			utils.debugPrintLow("*****11111111");
			AgentUtil.throwGenErr();
		}

        // A recorded failed request is consumed and reproduced as an exception carrying the
        // recorded error text.
        if(res.trans.getRequestFailed())
        {
			utils.debugPrintLow("*****222222");
            res.counter.value++;
            throw new AgentSnmpException(
                new StringBuffer("Problem in sending pdu").append(res.trans.getError()).toString());
		
		}
		
        // Dynamic values advance one entry per get but stop at the last, which is then repeated;
        // static values do not move here, so the same answer repeats until a set advances the
        // cursor.
        if(isDynamicSyntax(res.trans.getType()) && res.counter.value+1 < res.maxCount )
        {
            res.counter.value++;
        }
		if(endOfRec) 
			res.counter.value++;

		// Copies the recorded varbind and reproduces any recorded error status and index.
		copyVarBind(res.trans,currentVarBind);
	}


	/**
	 * Writes the recorded OID and value into the outgoing varbind before the error check, so the
	 * value is set even when the recorded error is thrown.
	 */
	private void copyVarBind(Transaction trans,SnmpVarBind currentVarBind)
		throws AgentSnmpException
	{
		currentVarBind.setObjectID( 
			trans.getVarBind().getObjectID() );

		currentVarBind.setVariable( 
			trans.getVarBind().getVariable() );
		utils.debugPrintLow(new StringBuffer("****Varbing****\n").append(currentVarBind.toString()).toString());

		// A nonzero recorded error status or index is rethrown as the same SNMP error, so the
		// manager sees the recorded error response.
		if(trans.getErrStat().byteValue() != 0 
			|| trans.getErrIndex().byteValue() != 0)
			{
				throw new AgentSnmpException("Playback Mode",
					trans.getErrStat().byteValue(),
					trans.getErrIndex().byteValue());
			}

	}


	/**
	 * Answers with a value that is not taken from a recorded transaction, so no recorded error
	 * status is reproduced.
	 */
	private void copyVarBind(SnmpOID oid,SnmpVar var,SnmpVarBind currentVarBind)
	{
		currentVarBind.setObjectID(oid);

		currentVarBind.setVariable(var);

	}

    /** 
     * When a getnext request arrives for a particular oid,
     * the next recorded value is returned if the incoming oid
     * is a valid predecessor of the registered key.
     */
    private void processGetNextRequest ( VarBindRequestEvent event , 
		SnmpVarBind currentVarBind , Resource res) throws AgentSnmpException
    {
		utils.debugPrintLow("***reached processGetNext...");
		// The OID the manager sent; currentVarBind already carries the registered key chosen by
		// the agent's tree walk.
		String incOid = (String)event.getOriginalOIDList().elementAt(res.globalIndex);
		String newincOid =  currentVarBind.getObjectID().toString();
		utils.debugPrintLow(new StringBuffer("incOid = ").append(incOid).toString());
		utils.debugPrintLow(new StringBuffer("newincOid = ").append(newincOid).toString());
		// A getnext on the key itself must be answered by the following OID, so this key reports
		// end of MIB view.
		if(incOid.equals(res.key)) {
			utils.messageTrace("1.Throwing End of MibView");
			utils.messageTrace(new StringBuffer("key = ").append(res.key).toString());
			AgentUtil.throwEndOfMibView(0);
		}

		// A masked key answers getnext with a mask error.
		if((res.counter.mask.toLowerCase().trim()).equals("enabled")) {
			utils.messageTrace(res.key+" is masked, hence returning");
			AgentUtil.throwMaskErr();
		}
		
		boolean endOfRec = false;
        if(!isDynamicSyntax(res.counter.type)) {
        	// The same override rule as for get, written as the negation of "no override and
        	// cursor past 0".
        	if(!(res.counter.actualValue.equals(res.counter.changedValue) && 
				 res.counter.value != 0)) {
				copyVarBind(res.counter.snmpOid,res.counter.changedValue,currentVarBind);
		 		return;
            }
        } else {

			SnmpVar var = res.counter.actualValue;
			SnmpVar changed = res.counter.changedValue;
			if(!var.getVarObject().equals(changed.getVarObject())) {
				copyVarBind(res.counter.snmpOid,res.counter.changedValue,currentVarBind);
		 		return;
		  	}	
		}


		// End-of-recording handling matches processGetRequest: only a successful static final set
		// is replayed.
		selectMatchedRec(res);
        if(res.counter.value >= res.maxCount)
        {

			Transaction trans = (Transaction)res.currentVec.elementAt(res.counter.value -1);
			if(trans.getCommand().byteValue() == -93 && 
					!isDynamicSyntax(trans.getType()) && 
					!trans.getRequestFailed()) {
				endOfRec = true;
				res.counter.value--;
			}
			else 
				AgentUtil.throwBadValue("End of this vector");

            utils.debugPrintLow(new StringBuffer("End of this vector ").append(res.key).toString());
		}
        res.trans = (Transaction)res.currentVec.elementAt(res.counter.value);
		res.trans.printObjects();
		utils.messageTrace("12345");

		// Rejects a getnext whose requested OID could not have led to this key in the recording.
		boolean isPresentInPrevPpdu = checkIfInPrevOids(incOid,res);

		// The cursor moved back for a replayed final set is restored before the bad value error is
		// thrown.
		if(!isPresentInPrevPpdu) { 
			utils.debugPrintLow(new StringBuffer("*******reg Oid = ").append(res.key).toString());
			utils.debugPrintLow(new StringBuffer("*******Incoming Oid = ").append(incOid).toString());
				utils.debugPrintLow("*****11111111");
				if(endOfRec) res.counter.value++;
				AgentUtil.throwBadValue("Invalid Operation done");
		}

		if(res.trans.getCommand().byteValue() != -96 && 
				res.trans.getCommand().byteValue() != -95 && !endOfRec) {
			utils.debugPrintLow("*****22222");
			AgentUtil.throwGenErr();
		}

        if(res.trans.getRequestFailed())
        {
			utils.debugPrintLow("*****333333");
            res.counter.value++;
            throw new AgentSnmpException(
                new StringBuffer("Problem in sending pdu").append(res.trans.getError()).toString());
		}

        // Cursor advance follows the same rules as for get: dynamic values step up to the last
        // entry and static ones stay.
        if(isDynamicSyntax(res.trans.getType()) && res.counter.value+1 < res.maxCount )
        {
            res.counter.value++;
        }
		if(endOfRec) 
			res.counter.value++;
		
		copyVarBind(res.trans,currentVarBind);
	}

	/**
	 * Checks whether the incoming getnext oid is one that precedes the
	 * registered key in the recording
	 */
	private boolean checkIfInPrevOids(String incOid,Resource res )
		throws AgentSnmpException
	{
		// Accepts the requested OID when any of several checks passes: it appears among the
		// previous OIDs of this key's entries, it sorts before the key, it equals an earlier key
		// of the table, it appears among the previous OIDs of an earlier key, it lies between the
		// preceding key and this key, or this key is the start of the matched record's range.
		int i=0,j=0;
		Vector prevOidVec = null;
		for(i=0;i<res.currentVec.size();i++)
		{
			prevOidVec = ((Transaction)res.currentVec.elementAt(i)).prevOidVec ;
			if(prevOidVec != null ) {
				for(j=0;j<prevOidVec.size();j++)
				{
					if(((String)prevOidVec.elementAt(j)).equals(incOid))
							return true;
				}
			}
		}

		String prevKey = null;

		// compareTo returning -1 means the requested OID sorts before the key, which a getnext may
		// legally skip from.
		if(compareTo(incOid,res.key) == -1 ) 
			return true;

		// Keys of the whole current file are collected and sorted in OID order to locate this
		// key's predecessor.
		String tempKeys[] = new String[res.currentTable.size()]; 
		Enumeration e = res.currentTable.keys();
		int count = 0;
		while(e.hasMoreElements()) 
			tempKeys[count++] = (String)e.nextElement();

		sortArray(tempKeys);
		for(i=0;i< tempKeys.length ;i++)
		{
			utils.messageTrace("key["+i+"] = "+tempKeys[i]);
		}

		// i ends at this key's position; the key is always found, because currentVec came from
		// this table.
		for(i=0;i< tempKeys.length ;i++)
		{
			if(tempKeys[i].equals(res.key))
				{
				utils.messageTrace("i = " + i+" key ="+res.key);
				break;
				}
		}
		
		if(i>0)
			{
			prevKey = tempKeys[i-1];
		utils.messageTrace("Prev key ="+prevKey);
			}

		// Only keys before the key's position are checked, since a getnext from any of them may
		// land on this key.
		for(int l=0;l<i;l++) //to check from begining to that position...
		{
			if( compareTo(incOid , tempKeys[l]) == 0)
				return true;
		}


		// Walks backward through earlier keys, accepting an OID recorded as a getnext origin for
		// any of them.
		for(int k=i-1;k>=0;k--)
		{
			Vector key_Vec = (Vector)res.currentTable.get(tempKeys[k]);
			for(j=0;j<key_Vec.size();j++)
			{
				prevOidVec = ((Transaction)key_Vec.elementAt(j)).prevOidVec ;
				if(prevOidVec != null ) {
					for(int l=0;l<prevOidVec.size();l++)
					{
						if( ((String)prevOidVec.elementAt(l)).equals(incOid))
								return true;
					}
				}
			}
		}


		utils.messageTrace("prevKey = "+prevKey);
		utils.messageTrace("incOid = "+incOid);
		
		// With a predecessor, an OID from the predecessor up to just below the key is accepted;
		// for the first key, anything below it is.
		if(prevKey != null ) {

			if( (compareTo(incOid , prevKey) >= 0) && (compareTo(incOid , res.key) == -1))
				return true;
		}
		else {
			if(compareTo(incOid , res.key) == -1) //lessthan current key...
				return true;
		}

		// A key equal to the starting OID of its range is the first key of the file and accepts
		// any requested OID.
		if( res.matchedRec.getStartingOid().equals(res.key)) // beginof MibView..
				return true;

		return false;
	}

	/**
	 * Exchange sort into ascending OID order using compareTo, run on every getnext that reaches
	 * this point; it takes quadratic time in the number of keys.
	 */
	private void sortArray(String tempKeys[] )
	{
		String temp;
		utils.messageTrace("Sorting : " +tempKeys.length);
		utils.messageTrace("time :" +System.currentTimeMillis());
		for(int i=0;i< tempKeys.length ;i++)
		{
			for(int j = i+1;j< tempKeys.length ;j++)
			{
				if(compareTo(tempKeys[i],tempKeys[j])==1)
				{
					temp = tempKeys[i];
					tempKeys[i] = tempKeys[j];
					tempKeys[j] = temp;
				}		
			}
		}
		utils.messageTrace("over !! time :" +System.currentTimeMillis());
	}

	/**
	 * Compares the dotted OID strings as int arrays rather than as text, so the ordering follows
	 * the numeric components.
	 */
	private int compareTo(String temp1,String temp2)
	{
		return AgentUtil.compareTo(
			utils.stringToIntArray(temp1),utils.stringToIntArray(temp2));
	}

    /**
     * Called when set request comes and matching is done if that oid is registered.
     * If the value or the recorded command does not match,
     * the incoming value is stored as the changed value of the key.
     */
    private void processSetRequest ( VarBindRequestEvent event , 
		SnmpVarBind currentVarBind , Resource res) throws AgentSnmpException
    {
		utils.debugPrintLow("***reached processSet...");
		// A masked key rejects set with a general error.
		if((res.counter.mask.toLowerCase().trim()).equals("enabled"))
			{
				utils.messageTrace(res.key+" is masked, hence returning");
        		AgentUtil.throwGenErr();// Failed to modify the obj
			}
		
		selectMatchedRec(res);
       	
		// Incoming value object, compared with the recorded one at the cursor.
		Object value = currentVarBind.getVariable().getVarObject();

		if(res.counter.value < res.maxCount)
       		res.trans = (Transaction)res.currentVec.elementAt(res.counter.value);
        
		boolean incremented = false;

        // When the cursor is on a static recorded get or getnext, the set is matched against the
        // following entry, so the cursor is moved forward and incremented remembers to undo it.
        if(res.counter.value >= 0 && res.counter.value < res.maxCount && !isDynamicSyntax(res.trans.getType()) 
			&& ((Transaction)res.currentVec.elementAt(res.counter.value)).getCommand().byteValue() != -93 ) 
		{
			++(res.counter.value);
			incremented = true;
		}

        // Past the end of the recording the set is still accepted: the cursor is restored and the
        // value becomes the override served by later gets and getnexts, with no error returned.
        if (  res.counter.value >= res.maxCount  )
        {
            utils.debugPrintLow(new StringBuffer("End of this vector ").append(res.key).toString());

			if(incremented)
				res.counter.value--;
			res.counter.changedValue = currentVarBind.getVariable();
           	if( statusListener != null )
            {
                statusListener.processStatus(
                    createStatusEvent( new StringBuffer(
                    "value changed for key =").append(res.key).toString()));
            }

        	if(	playbackRunning && statusListener != null )
            {
                statusListener.processStatus( createStatusEvent(
                                        "\nPlayback Mode : ON\n"));
            }
            else if( statusListener != null )
            {   
            	statusListener.processStatus( createStatusEvent("\nPlayback Mode : OFF\n"));
            }
			return;
        }


        res.trans = (Transaction)res.currentVec.elementAt(res.counter.value);
		Object value1 = res.trans.getVarBind().getVariable().getVarObject();
		utils.messageTrace( new StringBuffer("counter value = ").append(res.counter.value).toString());
		utils.messageTrace(new StringBuffer("incoming varb = ").append(currentVarBind.toString()).toString());
		utils.messageTrace(new StringBuffer("stored varb   = ").append(res.trans.getVarBind().toString()).toString());

       	// A value different from the recording is also taken as an override; restoring the cursor
       	// keeps it on the entry it held before the set.
       	if(!value1.equals(value))
        {

			utils.debugPrintLow("*****11111111");
			if(incremented)
				res.counter.value--;
			res.counter.changedValue = currentVarBind.getVariable();
            if( statusListener != null )
            {
                statusListener.processStatus(
                    createStatusEvent( new StringBuffer(
                    "value changed for key =").append(res.key).toString()));
            }

            if(	playbackRunning && statusListener != null )
            {
                statusListener.processStatus( createStatusEvent(
                                        "\nPlayback Mode : ON\n"));
            }
            else if( statusListener != null )
            {
                statusListener.processStatus( createStatusEvent(
                                        "\nPlayback Mode : OFF\n"));   
            }
			return;
		}
		 

        // Matching value but no recorded set at this position: the cursor is stepped back for
        // static types and the value is stored as an override.
        if(res.trans.getCommand().byteValue() != -93)
        {
			utils.debugPrintLow("*****222222");
			if(!isDynamicSyntax(res.trans.getType())) {
            	--(res.counter.value);
			}

			res.counter.changedValue = currentVarBind.getVariable();
            if( statusListener != null )
            {
                statusListener.processStatus(
                    createStatusEvent( new StringBuffer(
                    "value changed for key =").append(res.key).toString()));
            }

            if(	playbackRunning && statusListener != null )
            {
                statusListener.processStatus( createStatusEvent(
                                        "\nPlayback Mode : ON\n"));
            }
            else if( statusListener != null )
            {
            	statusListener.processStatus( createStatusEvent(
                                        "\nPlayback Mode : OFF\n"));
            }
			return;
		}

		// A matching recorded set is consumed: static types always advance, dynamic ones only
		// while another entry follows. For entries get v1 then set v2, a set of v2 with the cursor
		// at 0 moves it to 1 above, matches here and leaves it at 2.
		if(!isDynamicSyntax(res.trans.getType())) 
        	++(res.counter.value);
		else if(res.counter.value+1 < res.maxCount ) 
        	++(res.counter.value);

        // A recorded failed set is reproduced as an exception after the cursor has already moved
        // past it.
        if(res.trans.getRequestFailed())
        {
			utils.debugPrintLow("*****333333");
          
            throw new AgentSnmpException(
                new StringBuffer("Problem in sending pdu").append(res.trans.getError()).toString());

		}

		// A matching set answers with the recorded varbind and recorded error status.
		copyVarBind(res.trans, currentVarBind) ;

    }

	/**
	 * Read on every request; false makes processRequest refuse everything with a bad value error.
	 */
	private boolean playbackRunning = true;
    StatusListener statusListener;
	
	/**
	 * Resumes replay without touching cursors or overrides.
	 */
	public void startPlayback()
    {
        playbackRunning = true;
        if( statusListener != null )
            statusListener.processStatus(createStatusEvent("\nPlayback Mode : ON\n"));
    }


    public void stopPlayback()
    {
        playbackRunning = false;
        if( statusListener != null )
            statusListener.processStatus(createStatusEvent("\nPlayback Mode : OFF\n"));
    }

    public boolean isPlayBackRunning ( )
    {
        return playbackRunning;
    }

    /**
     * Replaces any earlier listener and reports the current mode to the new one at once.
     */
    public  void addStatusListener(StatusListener sl)
    {
        statusListener = sl;
        if( playbackRunning )
            statusListener.processStatus(createStatusEvent("\nPlayback Mode : ON\n"));
        else
        {
            statusListener.processStatus(createStatusEvent("\nPlayback Mode : OFF\n"));
       
        }
    }
    
    /**
     * Clears the listener whatever the argument is.
     */
    public void removeStatusListener(StatusListener sl)
    {
        statusListener = null;
    }
    
    private StatusEvent createStatusEvent (String status )
    {
        return new StatusEvent((Object)this,status);
    }

    /**
     * Returns four rows with one column per key: OID, type name, recorded value and current value.
     * Columns follow the hashtable's enumeration order, not OID order; a Counter with actual 5 and
     * changed 9 gives the column key, "Counter", "5", "9".
     */
    public String[][] getValues()
    {
        if(counterTable == null)
            return null;
        // Each branch below fills rows 2 and 3 and increments count once, so every key occupies
        // exactly one column.
        String table[][] = new String[4][counterTable.size()];
		int count = 0;
		for(Enumeration e = counterTable.keys(); e.hasMoreElements() ;)
		{

            String key = (String)e.nextElement();
			table[0][count] = key;

            CounterValue value = (CounterValue)counterTable.get(key);
            // The type name comes from the changed value's syntax code; codes not listed are shown
            // as "UnKnown".
            switch(value.changedValue.getType()) 
            {
                case 2 :
                    table[1][count] = "Integer";
                    break;
                case 4 :
                    table[1][count] = "String";
                    break;
                case 6 :
                    table[1][count] = "ObjectID";
                    break;
                case 64 :
                    table[1][count] = "IpAddress";
                    break;
                case 65 :
                    table[1][count] = "Counter";
                    break;
                case 66 :
                    table[1][count] = "Gauge";
                    break;
                case 67 :
                    table[1][count] = "Timeticks";
                    break;
                case 70 :
                    table[1][count] = "Counter64";
                    break;
                default :
                    table[1][count] = "UnKnown";
                    break;    
            }

           // Integer-valued syntaxes are printed from their Integer object and the counter, gauge
           // and time syntaxes from their Long object.
           if(value.changedValue instanceof SnmpInt ) 
           {
               table[2][count]= String.valueOf((Integer)value.actualValue.getVarObject());
               table[3][count++]= String.valueOf((Integer)value.changedValue.getVarObject());
           }

           else if(value.changedValue instanceof SnmpCounter64 || 
                   value.changedValue instanceof SnmpTimeticks ||
                   value.changedValue instanceof SnmpCounter ||
                   value.changedValue instanceof SnmpGauge ||
                   value.changedValue instanceof SnmpUnsignedInt)
           {
               table[2][count]= String.valueOf((Long)value.actualValue.getVarObject());
               table[3][count++]= String.valueOf((Long)value.changedValue.getVarObject());
           }

           else if (value.changedValue instanceof SnmpString)
           {
			// String values under these three OID prefixes are shown through toByteString instead
			// of as trimmed text.
			if (key.startsWith(".1.3.6.1.2.1.3.1.1.2") ||
				key.startsWith(".1.3.6.1.2.1.4.22.1.2") ||
				key.startsWith(".1.3.6.1.2.1.2.2.1.6") )
			{
				table[2][count] = ((SnmpString)value.actualValue).toByteString();
				table[3][count++]= ((SnmpString)value.changedValue).toByteString();
			} else {
				table[2][count] = ((String)value.actualValue.getVarObject()).trim();
				table[3][count++]= ((String)value.changedValue.getVarObject()).trim();
			}
           }
           else
           {
               if(value.changedValue.getVarObject() instanceof String)
               {
                   table[2][count]= ((String)value.actualValue.getVarObject()).trim();
                   table[3][count++]= ((String)value.changedValue.getVarObject()).trim();
               }
               else
               {
                   table[2][count]= value.actualValue.toString();
                   table[3][count++]= value.changedValue.toString();
               }
           }
        }
        return table;
	}
    
    /**
     * Returns the current value of a key as text, using the same byte-string rule as getValues for
     * the three listed OID prefixes.
     */
    public String getChangedValue( String key) 
    {
        String val = null;
        CounterValue value = (CounterValue)counterTable.get(key);
        if (! (value.changedValue instanceof SnmpString))
            return value.changedValue.getVarObject().toString();

		if( (key.startsWith(".1.3.6.1.2.1.3.1.1.2") ||
			key.startsWith(".1.3.6.1.2.1.4.22.1.2") ||
			key.startsWith(".1.3.6.1.2.1.2.2.1.6")) )
		{
			val = ((SnmpString)value.changedValue).toByteString();
		} else {
            val = value.changedValue.getVarObject().toString();
		}
        return val;
    }
    
    /**
     * Parses the text using the syntax of the recorded value and stores it as the override; for an
     * Integer key, "abc" fails to parse and the method returns false, leaving the old value.
     */
    public boolean changeValue( String key , String changedValue)
    {
        CounterValue value = (CounterValue)counterTable.get(key);
        SnmpVar var = getSnmpVar(value.actualValue.getType(),changedValue);
        if(var == null)
            return false;
        value.changedValue = var;
        return true;
    }

    /**
	* Method to be called with the given key and the mask;
	* the mask is one among Enabled or Disabled.
	* @param key oid in string format
	* @param mask among Enabled or Disabled 
	*/

	public void changeMask ( String key , String mask )
	{
		// The mask takes effect on the next request for the key, since every handler reads it
		// first.
		CounterValue cv = (CounterValue)counterTable.get(key);
		
		cv.mask = mask ;
		
	}

    /**
     * Builds an SnmpVar of the given syntax from text, or returns null when the number cannot be
     * parsed or the syntax is not one of those handled.
     */
    private SnmpVar getSnmpVar( byte type , String value)
    {
        long longValue = 0;
        int intValue = 0;
        switch(type)
        {
            case 2 :
                try
                {
                    intValue = Integer.parseInt(value);
                }
                catch (NumberFormatException e) { return null; }
                return new SnmpInt(intValue);
            case 4 :
                return new SnmpString(value);
            case 6 :
                return new SnmpOID(value);
            case 64 :
                return new SnmpIpAddress(value);
            case 65 :
                try
                {
                    longValue = Long.parseLong(value);
                }
                catch (NumberFormatException e){ return null; }
                return new SnmpCounter(longValue);
            case 66 :
                try
                {
                    longValue = Long.parseLong(value);
                }
                catch (NumberFormatException e){ return null; }
                // Code 66 produces an SnmpUnsignedInt.
                return new SnmpUnsignedInt(longValue);
            case 67 :
                try
                {
                    longValue = Long.parseLong(value);
                }
                catch (NumberFormatException e){ return null; }
                return new SnmpTimeticks(longValue);
            case 70 :
                try
                {
                    longValue = Long.parseLong(value);
                }
                catch (NumberFormatException e){ return null; }
                // Counter64 is built from a single long, so only values that fit in a long can be
                // entered.
                return new SnmpCounter64(new long[]{longValue});
        }
        return null;
    }

	/**
	 * OID prefixes whose subtrees readTable leaves out.
	 */
	Hashtable skipTree = new Hashtable();

	/**
	 * Only affects tables read afterwards, so it must be called before registration or before a
	 * file is loaded by a request.
	 */
	public void skipTree(String oid){
		skipTree.put(oid,new Object());
	}
}
