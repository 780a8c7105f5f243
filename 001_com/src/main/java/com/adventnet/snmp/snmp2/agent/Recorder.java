/*
 * Records proxied SNMP traffic: each request variable binding becomes a Transaction that is
 * completed from the matching response and serialized into one of several simulate<n>.rec files,
 * each owning a half-open OID range. setRequest must run before setResponse, since processRequest
 * builds the transVector that processResponse walks. confFileVector and streamHandles are parallel
 * vectors, so the stream at index i writes the file of the RecorderInfo at index i. When a file
 * holds more than maxTransactionPerFile transactions it is read back and split at its median key,
 * and the configuration file listing every file and its range is rewritten on a background thread.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.Sorter;
import com.adventnet.utils.agent.utils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Recorder implements ProxyPduListener {
	
public Recorder() 
{
	init();
}
		
String confFileName = "TestAgent.conf" ;
	
/**
 * Default directory for the configuration file and the .rec files, ./conf/agent_sim with the
 * platform separator; setConfFile or the two-argument constructor replace it.
 */
String confDirName = new StringBuffer(".").append(File.separator).append("conf").append(File.separator).append("agent_sim").toString() ;
	
String confFile = new StringBuffer(String.valueOf(confDirName)).append(File.separator).append(confFileName).toString();
	
/**
 * One RecorderInfo per recording file, in creation order; its index also selects the matching
 * stream in streamHandles.
 */
Vector confFileVector ;

Sorter qsort ;

/**
 * Record the latest transaction was routed to; processResponse reassigns it on each write, and
 * writeObject logs its range.
 */
RecorderInfo currentRec;

public Recorder(String confDirName, String confFileName)
{
      this.confDirName = confDirName;
      this.confFileName = confFileName;	
      confFile = new StringBuffer(String.valueOf(confDirName)).append(File.separator).
	                 append(confFileName).toString();
      init();
}

/**
 * Resets all recording state, so after setConfFile the next startRecorder starts again from
 * simulate0.rec because noOfPackets is back to zero.
 */
private void init()
{
      confFileVector   = new Vector ();
      streamHandles    = new Vector ();
      qsort = new Sorter();

      firstPacket = true;
      noOfPackets = 0;
      currentRec = null;
}

/**
 * The path is split into directory and name after '/' becomes the platform separator; a bare file
 * name gives a null parent, which createConfFile later replaces with '.'.
 */
public void setConfFile(String confFileAndPath)
{
      confFileAndPath = confFileAndPath.trim();
      confFileAndPath = confFileAndPath.replace('/', File.separatorChar);
      File cFile = new File(confFileAndPath);
      confDirName = cFile.getParent();
      confFileName = cFile.getName();
      confFile = confFileAndPath;
      init();
}

	public String getConfFile() {
			
		return confFile;
	}

/**
 * Rewrites the configuration file: comment lines already in it are kept, then one tab-separated
 * line per RecorderInfo is appended. It is synchronized because writeToConfFile calls it from a
 * new thread each time, so rewrites run one after another instead of interleaving. Any I/O failure
 * is swallowed.
 */
private synchronized void createConfFile()
{
	RandomAccessFile confRFile = null;
	File file = null;
		if(confDirName == null)
		{
			confDirName = new String(".");
		}
			file = new File(confDirName);
			if(!file.exists())
				file.mkdir();
			
		File filePath = new File(file,confFileName);
		
		if(!filePath.exists())
		{
			FileOutputStream fos;
			try 
			{
				fos = new FileOutputStream(filePath);
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
		}
	StringBuffer sb;
	try
	{
           utils.checkFilePerms(confFile, "rw");
	   confRFile = new RandomAccessFile(confFile, "rw");

	    sb = new StringBuffer();

		while(confRFile.length() > confRFile.getFilePointer())
		{
	   	   String curLine = confRFile.readLine().trim();
		   if(curLine.startsWith("#"))  // keep the comment lines
		   {
			sb.append(new StringBuffer(curLine).append("\n").toString());
		   }
		   if(curLine.startsWith("\n")) // check for the blank line?
		   {
			sb.append("\n");
		   }
		}
	    	confRFile.close();
		for (Enumeration configvector = confFileVector.elements(); configvector.hasMoreElements();)
	   	{
			// Only on the first rewrite that has a record, the collected comment lines are dropped
			// and replaced by the header, which later rewrites then keep as an ordinary comment
			// line.
			if(firstPacket)
			{
				sb = new StringBuffer();
				sb.append( "# DirectoryName\tFileName\t\t\tStartingOid\t\tEndingOid" + "\n");
				firstPacket = false;
			}
		  RecorderInfo curInfo = (RecorderInfo)configvector.nextElement();
		  sb.append(curInfo.getDirName());
		  sb.append("\t");
		  sb.append(curInfo.getFileName());
		  sb.append("\t");
		  sb.append(curInfo.getStartingOid());
		  sb.append("\t");
		  sb.append(curInfo.getEndingOid());
		  sb.append("\n");
		}
		// The old file is deleted and written afresh with the whole buffer, so each record appears
		// once per rewrite rather than being appended again.
		File f = new File(confFile);
		f.delete();
		FileOutputStream filos = new FileOutputStream(confFile);
		DataOutputStream dos = new DataOutputStream(filos);
		dos.writeBytes(sb.toString());
		filos.close();
	}
	catch(Exception e)
	{
	     return;
	}

}


/**
 * True until createConfFile first writes the header; only init sets it back.
 */
private boolean firstPacket = true;
/**
 * Counts transactions (one per variable binding) handled by processResponse, not PDUs;
 * startRecorder treats zero as a fresh start.
 */
int noOfPackets ;

Transaction currentTrans ;
Vector transVector;
Thread th;

/**
 * Ignored while the recorder is stopped; otherwise logs the PDU bytes and turns each variable
 * binding into a pending Transaction.
 */
public void setRequest(ProxyPduEvent ppe)
{
      if(recorderRunning  == false)
      {
	  return;
      }

      utils.messageTrace("*** inside setrereuest");
      SnmpPDU pdu = ppe.getPdu();
      String data = null;
      data = AgentUtil.printOctets(pdu.getData(),pdu.getData().length);
      utils.messageTrace("***Print Octets***\n" + data);
      processRequest(ppe.getPdu());
}

/**
 * Also ignored while stopped; a null PDU is still passed on so each pending transaction is stored
 * as failed with the error text.
 */
public void setResponse(ProxyPduEvent ppe)
{
       if(recorderRunning  == false)
       {
	  return;
       }
       utils.messageTrace("*** inside setresponse");
       SnmpPDU pdu = ppe.getPdu();
       String data = null;
       if(pdu != null)
	{
      		data = AgentUtil.printOctets(pdu.getData(),pdu.getData().length);
      		utils.messageTrace("***Print Octets***\n" + data);
	}
	processResponse(ppe.getPdu(),ppe.getError());
}

/**
 * Replaces transVector, so pending transactions from an earlier request are dropped when the next
 * request arrives; transaction i matches variable binding i.
 */
private void processRequest(SnmpPDU reqpdu)
{
	utils.messageTrace("*** inside processrequest++++++++");

	transVector = new Vector();
	for(int i=0;i<reqpdu.getVariableBindings().size();i++)
	{
	      transVector.addElement(new Transaction(reqpdu,i));
	}
}



/**
 * Loads every Transaction from a record file into the cache, grouped by key into vectors. The
 * record's output stream is closed first so the file is complete, and afterwards it is reopened
 * empty, which leaves the cache as the only copy until splitAndAssignCurrentRec writes it back. If
 * the file cannot be opened the method returns before reopening.
 */
private void readFromFile(Hashtable cacheHashTab, String folderName, String fileName)
{
          int index = confFileVector.indexOf(currentRec);

	  try
	  {
		  ((ObjectOutputStream)streamHandles.elementAt(index)).close();
	  }
	  catch(Exception e) {	}

  	  ObjectInputStream  ois = null ;
	  Transaction    tempTrans = null ;
	  FileInputStream    fis = null;
	  int tempcounter = 0;
    
	  try
	  {
	        fis = new FileInputStream(new StringBuffer(String.valueOf(folderName)).append(File.separator).append(fileName).toString());
	  	ois = new ObjectInputStream(fis);

		// reading stops at the end of the file
		try
		{
		while(true)
		{
		     tempTrans = (Transaction) ois.readObject();
		     Vector cacheVector = (Vector)cacheHashTab.get(tempTrans.getKey());
		     if(cacheVector == null)
		     { 
	      		cacheVector = new Vector ();
		     }
		     // Each key's vector keeps the transactions in the order they were read from the file.
		     cacheVector.addElement(tempTrans);
		     cacheHashTab.put(tempTrans.getKey(),cacheVector);
		     utils.debugPrintLow(new StringBuffer(++tempcounter + "  Read from ").append(fileName).append(" key ").append(tempTrans.getKey().trim()).toString());
	         }
		}
		catch(Exception e) {  }
	     
	  }
	  catch(Exception e)
	  {
		return;
	  }
       
	  streamHandles.setElementAt(writeObject(currentRec.getDirName(),currentRec.getFileName(),null),index);
	}

	/**
	 * Sorts in place by comparing every pair i<j and swapping when compareTo returns 1, so it
	 * takes about n*n/2 comparisons.
	 */
	private void sortArray(String[] array)
    	{
		int length = array.length;

		for (int i=0; i < length; i++)
		{
			for (int j=(i+1); j < length; j++)
			{
				if (compareTo(array[i], array[j]) == 1)
				{
					String swap = array[i];
					array[i] = array[j];
					array[j] = swap;
				}
			}
    		}
   
    }

	/**
	 * Both OIDs are parsed from dotted strings into int arrays and compared by
	 * AgentUtil.compareTo; callers test the result against 1, -1 and zero.
	 */
	private int compareTo(String oid1,String oid2)
	{
		int[] result = null,result1 = null ;
		result = utils.stringToIntArray(oid1);
		result1 = utils.stringToIntArray(oid2) ;
		return AgentUtil.compareTo(result,result1);

	}

/**
 * Splits the current record at the median of the cached keys: the current file keeps keys below
 * the median and a new simulate<n>.rec, appended to both parallel vectors, takes the median and
 * above up to the old ending OID. With 5 distinct keys the median is keys[2], so two keys stay and
 * three move. Counts are rebuilt from the rewritten transactions, the configuration is rewritten,
 * and currentRec moves to the new record when the triggering key is at or above the median.
 */
private void splitAndAssignCurrentRec(Hashtable cache,String key)
{
	Enumeration en = null ;
	ObjectOutputStream ous = null , ous1 = null  ;
	int recno = 0 ;
	int index = -1 ;
        Vector cacheVector ;
    	Transaction tempTrans = null ;
    	int limit = cache.size() ;

	// With fewer than two distinct keys there is no median to split on, so the file is just
	// rewritten from the cache into the reopened stream and its count stays over the limit.
	if(limit < 2)
	{
	    	utils.debugPrintHigh("Warning !!!\nNo:of transactions " +
              		             "per Oid exceeded MaxTransactionPerFile!!!");
		index = confFileVector.indexOf(currentRec);

		try
		{
                	((ObjectOutputStream)streamHandles.elementAt(index)).close();
            	}
		catch(Exception e){}
            
	        streamHandles.setElementAt( writeObject(currentRec.getDirName(),currentRec.getFileName(),null),index);
		currentRec.noOfTransactions = 0;

		for(Enumeration e = cache.keys(); e.hasMoreElements();)
		{
	            cacheVector = (Vector)cache.get((String)e.nextElement());
                    for(int i = 0; i < cacheVector.size() ; ++i)
                    {
		    	tempTrans = (Transaction)cacheVector.elementAt(i);
			writeObject((ObjectOutputStream)streamHandles.elementAt(index),tempTrans);
		        ++currentRec.noOfTransactions;
		    }
            
		}


		return;
	} 
    
        String[] keys = new String[limit];
		
	for (en = cache.keys(); en.hasMoreElements();)
        {
	    keys[recno++] = (String)en.nextElement();
        } 

        try
	{
            qsort.sort(keys,null);
        }
        catch(Exception e)
        {
		utils.messageTrace("Exception = " + e);
        }

    // limit/2 picks the upper middle for an even count, e.g. 4 keys give keys[2].
    String med = keys[limit/2];
	    
	index = confFileVector.indexOf(currentRec);

	try
	{
		((ObjectOutputStream)streamHandles.elementAt(index)).close();
        }
	catch(Exception e){return ;}
           
	streamHandles.setElementAt(writeObject(currentRec.getDirName(),currentRec.getFileName(),null),index);
        
	// The new file is numbered by the record count before it is added, e.g. simulate1.rec when one
	// record exists; the stream is added just before the RecorderInfo so both vectors grow to the
	// same size.
	RecorderInfo newRec = new RecorderInfo(confDirName,new StringBuffer("simulate").append(confFileVector.size()).append(".rec").toString());

	streamHandles.addElement(writeObject(confDirName,new StringBuffer("simulate").append(confFileVector.size()).append(".rec").toString(),null));
	confFileVector.addElement(newRec);
        
	String tmpEndingOid = currentRec.getEndingOid() ; 
	      
	// The old range [start, end) becomes [start, med) here and [med, end) in the new record, so
	// the ranges still tile without overlap.
	currentRec.setEndingOid(med) ;
	newRec.setStartingOid(med) ;
	newRec.setEndingOid(tmpEndingOid) ;
	currentRec.noOfTransactions = 0 ; 
	newRec.noOfTransactions = 0 ;

	ous = (ObjectOutputStream)streamHandles.elementAt(confFileVector.indexOf(currentRec));
	ous1 = (ObjectOutputStream)streamHandles.elementAt(confFileVector.indexOf(newRec));
	int tempcount = 0 ;
    
        String key1;
	for(en = cache.keys(); en.hasMoreElements();)
	{
	    key1 = (String)en.nextElement();
       	    cacheVector = (Vector) cache.get(key1);
	    utils.debugPrintLow(new StringBuffer("key ").append(key1).append("size ").append(cacheVector.size()).toString());
	    for(int l = 0; l < cacheVector.size() ; ++l)
	    {
		tempTrans = (Transaction)cacheVector.elementAt(l);
       
       		// Same test as isInRange on the new record's lower bound: keys comparing at or above
       		// med go to the new file.
       		if((compareTo(tempTrans.getKey(),med) >= 0) )
	    	{
	    	    utils.messageTrace(new StringBuffer(++tempcount + "  Writing into ").append(newRec.getFileName()).append(" key ").append(tempTrans.getKey()).toString());
		    writeObject(ous1,tempTrans);
		    ++newRec.noOfTransactions;  
		    utils.debugPrintLow("\nDiscard the above") ;
		    utils.debugPrintLow(new StringBuffer("***conf filename : ").append(newRec.getFileName()).toString()) ;
		    utils.debugPrintLow(new StringBuffer("***starting Oid  : ").append(newRec.getStartingOid()).toString()) ;
		    utils.debugPrintLow(new StringBuffer("***Ending   Oid  : ").append(newRec.getEndingOid()).toString()) ;
		}
         else
	    	{
	    	    utils.messageTrace(new StringBuffer(++tempcount + "  Writing into ").append(currentRec.getFileName()).append(" key ").append(tempTrans.getKey()).toString());
		    writeObject(ous,tempTrans);
		    ++currentRec.noOfTransactions;
		}
	     }
	    
	}
        
	writeToConfFile();
	if(compareTo(key,med) >= 0)
	{
	    this.currentRec = newRec ;
	}
}


/**
 * Finds the record for currentTrans's key, scanning from the newest record back to the first, and
 * splits it if it already holds more than maxTransactionPerFile transactions. The first record
 * alone is widened downward when the key sorts below its starting OID. With the default limit of
 * 500 the split happens when the 502nd transaction for a file arrives, since the count is 501 by
 * then. The scan stops at the first match.
 */
private void doSplittingIfNecessary()
{
	
	int k = confFileVector.size() - 1 ;
	for(; k >= 0 ; --k)
       {
    	    currentRec = (RecorderInfo)confFileVector.elementAt(k);
    	    if(k == 0  && ((compareTo(currentRec.getStartingOid(),currentTrans.getKey()) == 1 )))
	    {
		currentRec.setStartingOid(currentTrans.getKey()) ;
                
		if(currentRec.noOfTransactions > maxTransactionPerFile)
	    	{
	            Hashtable cacheHashTab = new Hashtable ();
	            readFromFile(cacheHashTab, currentRec.getDirName(),currentRec.getFileName());
         	    splitAndAssignCurrentRec(cacheHashTab,currentTrans.getKey());
         	}
         break;
     	    }
    
    	    else if(currentRec.isInRange(currentTrans.getKey()) == true)
	    {
        
        	if(currentRec.noOfTransactions > maxTransactionPerFile)
        	{
        	    Hashtable cacheHashTab = new Hashtable ();
        	    readFromFile(cacheHashTab, currentRec.getDirName(),currentRec.getFileName());
        	    splitAndAssignCurrentRec(cacheHashTab,currentTrans.getKey());
		}
   		break;
        }
    
 }


}

/**
 * Requires a prior processRequest, since transVector is walked here; a response with a different
 * binding count is only logged, and each pending transaction is finished with the binding at its
 * own index.
 */
private void processResponse (SnmpPDU respdu,String errmsg)
{
	
	if(respdu != null && transVector.size() != respdu.getVariableBindings().size())
		utils.messageTrace("Recorder 6666");
	else
		utils.messageTrace("Recorder 16161");
		
	for (int i1=0;i1<transVector.size();i1++)
	{	
		currentTrans = (Transaction)(transVector.elementAt(i1));
		utils.debugPrintLow(new StringBuffer("no:of packets received ").append(noOfPackets++).toString());
		processResponse(respdu,errmsg,i1);
	}
}

/**
 * Each call starts a new thread running createConfFile; a thread still running is not stopped,
 * only its reference is dropped, and the synchronized method makes the runs take turns.
 */
private void writeToConfFile()
{
	if(th != null && th.isAlive())
	{
		th = null;
	}
	
	th = new Thread(new Runnable(){
		
		public void run()
		{
			createConfFile();
		}
	});
	
	th.start();
}

/**
 * Fills in one transaction, then routes it: the error text is stored, a missing response marks it
 * as failed, the binding type is recorded, the target file is split if full, and the transaction
 * is serialized into the first record whose range holds its key.
 */
private void processResponse (SnmpPDU respdu,String errmsg,int index)
{
	SnmpVarBind varBind = null;
	
	if (respdu != null)
		varBind = (SnmpVarBind)respdu.getVariableBinding(index);

		currentTrans.setError(errmsg) ;

		if(respdu == null)
		{
		    currentTrans.setRequestFailed(new Boolean (true)) ;
		}
		else
		{
		    currentTrans.setResponsePdu(respdu,index);
		}
    //Set the starting Oid in conf file..
		if(noOfPackets <= 1)
		currentRec.setStartingOid(currentTrans.getKey()) ;

		// The configuration is rewritten after every transaction, not only after splits.
		writeToConfFile();

    byte varbindtype ;
	if(respdu != null)
 	{  
	    varbindtype = varBind.getVariable().getType();
	    currentTrans.setType(new Byte(varbindtype));
    }
	else
    {
			// Without a response there is no binding to take a type from, so a fixed type byte of
			// 2 is stored.
			currentTrans.setType(new Byte((byte)2));
	}

	// Splitting runs before the write below so the transaction lands in whichever half now covers
	// its key.
	doSplittingIfNecessary();

	// GetNext request PDU type (0xA1)
	if(currentTrans.getCommand().byteValue() == -95)
	{
		currentTrans.addPrevOids(currentTrans.getRequestOid());
	    }

	// Ranges do not overlap, so the first record that contains the key is the only one; its count
	// rises so the next split check sees it.
	for (Enumeration configvector = confFileVector.elements(); configvector.hasMoreElements();)
	{
	    currentRec = (RecorderInfo)configvector.nextElement();
	    if(currentRec.isInRange(currentTrans.getKey()))
	    {
    		int indexOfRec = confFileVector.indexOf(currentRec);
		writeObject((ObjectOutputStream)streamHandles.elementAt(indexOfRec),currentTrans);
		++currentRec.noOfTransactions ;
		break;
	    }
	}

}

    
    /**
     * Threshold read by doSplittingIfNecessary; a file is split only once its count exceeds it.
     */
    int maxTransactionPerFile = 500;
    RecorderRegistrationListener l;
    /**
     * One open ObjectOutputStream per record file, parallel to confFileVector.
     */
    Vector streamHandles;

    /**
     * Last stream opened by writeObject(String, String, Object); only that method assigns it.
     */
    ObjectOutputStream data;
    public void setMaxTransactionPerFile(int k)
    {
	maxTransactionPerFile = k ;
    }

    public int getMaxTransactionPerFile()
    {
		return (maxTransactionPerFile);
    }

    /**
     * The listener is not stored; it is told right away that registration was performed, with this
     * recorder as the event source.
     */
    public void addRecorderRegistrationListener(RecorderRegistrationListener l)
    {
	    l.recorderRegistrationPerformed(new RecorderRegistrationEvent(this)) ;   
	    utils.methodTrace("registration performed for recording");
    }

    public void removeRecorderRegistrationListener(RecorderRegistrationListener l)
    {
    }
    
    /**
     * Creates the folder if needed and opens the file for writing from the start, so an existing
     * file with that name is truncated; the optional first object is written before the stream is
     * returned. On any failure it prints the trace and returns null.
     */
    private ObjectOutputStream writeObject(String folderName, String fileName,Object obj)
    {	
      FileOutputStream fos = null  ;
      try
      {
      	
          File folder = new File(folderName);

	      if(!folder.exists())
	      {
			folder.mkdirs();
	      }
    
    	  fos = new FileOutputStream(new StringBuffer(String.valueOf(folder)).append(File.separator).append(fileName).toString());
          data = new ObjectOutputStream(fos);

	      if(obj != null)
		  {
	          writeObject(data,obj);
		  }

		   return(data);
      }
      catch(Exception e)
      {
		e.printStackTrace();
		return(null);
      }
    }

	/**
	 * reset after each write clears the stream's table of already-written objects, so a
	 * Transaction instance written again after changes is serialized in full instead of as a back
	 * reference to its earlier state.
	 */
	private void writeObject(ObjectOutputStream out, Object object)
	{
		if(object instanceof Transaction)
		{
			utils.debugPrintLow(new StringBuffer("\nSerialized for ").append(((Transaction)object).getKey()).toString());
		}

		try{
		    out.writeObject(object);
		    out.reset();
                        
		    // for logging the files Oid here	
			utils.debugPrintLow("The files are....");
			
			for(int fileno = 0; fileno < confFileVector.size(); ++fileno)
            {
				RecorderInfo ri = (RecorderInfo)(confFileVector.elementAt(fileno));
				utils.debugPrintLow(new StringBuffer(ri.getFileName()).append("\t").append(ri.getStartingOid()).append("\t").append(ri.getEndingOid()).toString());
            }
			
			utils.debugPrintLow(new StringBuffer("***conf filename : ").append(currentRec.getFileName()).toString()) ;
		    utils.debugPrintLow(new StringBuffer("***starting Oid  : ").append(currentRec.getStartingOid()).toString()) ;
		    utils.debugPrintLow(new StringBuffer("***Ending   Oid  : ").append(currentRec.getEndingOid()).toString()) ;

		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
    
    /**
     * Reads a single object from the file; a missing folder is created and yields null, as does
     * any read failure.
     */
    private Object readObject(String folderName, String fileName)
    {
        	
	FileInputStream fis = null ;
	Object   obj = null ;
	ObjectInputStream  ois  = null ;
	Object result = null ;

	try
	{   
	    File folder = new File(folderName);
	    if(!folder.exists())
	    {
	    folder.mkdirs();
	    return null;
	}
        
	    fis = new FileInputStream(new StringBuffer(String.valueOf(folder)).append(File.separator).append(fileName).toString());
	    ois = new ObjectInputStream(fis); 
	    result = ois.readObject();

	}catch(Exception e)
	    {
		return null ;
	    }

	return result ;
    }

    /**
     * Gates setRequest and setResponse; set by startRecorder and cleared by stopRecorder.
     */
    private boolean recorderRunning = false;

    public void startRecorder()
    {
	 recorderRunning = true;
	 if(statusListener != null)
	 {
	  StatusEvent sev = createStatusEvent("\nRecorder Mode : ON\n");
	  statusListener.processStatus(sev);
	 }
	 
	 // Only on a start with no recorded transactions: createConfFile runs first, which also sets
	 // confDirName to '.' when it was null, and then simulate0.rec is opened as a record with the
	 // default range of RecorderInfo.
	 if(noOfPackets == 0) 
	 {
	    createConfFile();
	    RecorderInfo newRec = new RecorderInfo(confDirName,new StringBuffer("simulate").append(0).append(".rec").toString());
	   
	    streamHandles.addElement(writeObject(confDirName,new StringBuffer("simulate").append(0).append(".rec").toString(),null));
	    confFileVector.addElement(newRec);
        
	    currentRec = newRec ;
	    }		   
	}
	
	public void stopRecorder()
	{
	 if(statusListener != null)
	 {
	  StatusEvent sev = createStatusEvent("\nRecorder Mode : OFF\n");
	  statusListener.processStatus(sev);
	 }
	 recorderRunning = false;
	 // Streams stay open so recording can resume; pending data is flushed to disk.
	 for (Enumeration en = streamHandles.elements(); en.hasMoreElements();)
	 {
	  ObjectOutputStream out = (ObjectOutputStream)en.nextElement();
	  try
	  {
	   if(out != null)
	    out.flush();
	  }
	  catch(IOException e) { }
	 }
	}		   
	
 public int getNumberOfPackets()
 {
  return noOfPackets;
 }

 StatusListener statusListener;
 /**
  * Only one listener is kept; a new one replaces the old and is told the current mode at once.
  */
 public void addStatusListener(StatusListener statusListener)
 {
  this.statusListener = statusListener;
  if(recorderRunning)
  {
   this.statusListener.processStatus(createStatusEvent("\nRecorder Mode : ON\n"));
  }
  else
  {
   this.statusListener.processStatus(createStatusEvent("\nRecorder Mode : OFF\n"));
  }
 }

 /**
  * Clears the listener whatever argument is passed.
  */
 public void removeStatusListener(StatusListener statusListener)
 {
  this.statusListener = null;
 }

 private StatusEvent createStatusEvent(String msg)
 {
  return new StatusEvent(this, msg);
 }

 /**
  * Closes every record stream when the recorder is collected.
  */
 public void finalize() 
 throws Throwable
 {
	 utils.messageTrace("*******  Inside Recorder finalize ****");
	 if(streamHandles == null)
		 return;
	 
	 for (Enumeration streamHandlesVector = streamHandles.elements() ; streamHandlesVector.hasMoreElements() ;) 
		 ((ObjectOutputStream)streamHandlesVector.nextElement()).close();
 }
}
