/*
 * Command-line driver that runs one SOAP message file through either PSGatewaySenderHandler or
 * PSGatewayReceiverHandler and writes the result to a file. main checks the mode word and the
 * argument count, then calls processSender or processReceiver. The sender path builds a
 * PSGatewayMessageContext from the message plus a key=value configuration file and attaches a
 * WSSConfigInfo for the receiving node. The receiver path passes the message alone and writes it
 * both before and after processing. Errors inside either path are printed with a stack trace
 * instead of being thrown.
 */
package com.drarirex.pt.security.wss;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;

public class WSSTestHarness
{

	public static void main(String[] args) throws Exception
	{

		// With no arguments or only a mode word, the general usage is printed. The mode word is
		// matched ignoring case, and a wrong count for a known mode prints that mode's usage and
		// returns.
		if(args.length<=1){
			System.out.println("\n\nWSSTestHarness Usage: java com.drarirex.pt.security.wss.WSSTestHarness " +
					"Sender <XML SOAPMSG FileName> <Config Data FileName> <Output Data FileName>");
			System.out.println("OR java com.drarirex.pt.security.wss.WSSTestHarness Receiver <XML SOAPMSG FileName> <Output Data FileName>");		
		}
		else if(args[0].equalsIgnoreCase("sender")){
			if(args.length!=4){
				System.out.println("Usage: java com.drarirex.pt.security.wss.WSSTestHarness " +
						"Sender <XML SOAPMSG FileName> <Config Data FileName> <Output Data FileName>");		
				return;
			}
			processSender(args[1],args[2], args[3]);
		}
		else if(args[0].equalsIgnoreCase("receiver")){
			if(args.length!=3){
				System.out.println("Usage: java com.drarirex.pt.security.wss.WSSTestHarness " +
						"Receiver <XML SOAPMSG FileName> <Output Data FileName>");		
				return;
			}
			processReceiver(args[1], args[2]);

		}
		else{ 
			System.out.println("\n\nWSSTestHarness Usage: java com.drarirex.pt.security.wss.WSSTestHarness " +
					"Sender <XML SOAPMSG FileName> <Config Data FileName> <Output Data FileName>");
			System.out.println("OR java com.drarirex.pt.security.wss.WSSTestHarness Receiver <XML SOAPMSG FileName> <Output Data FileName>");		
		}


	}
	
	

	
	
	private static void processSender(String soapMsgFile,  
			                       String confDataFile, 
			                       String outFile){
		
		System.out.println("---------------------------------------------------\n\n");

		System.out.println("Beginning PSGatewaySenderHandler TestCase");
		PSGatewaySenderHandler wsshndlr = null;
		StringBuffer  buffer=new StringBuffer();

		try {
			FileInputStream fstream = new FileInputStream(soapMsgFile);
			BufferedReader in = new BufferedReader(new InputStreamReader(fstream, "UTF8"));

		    PSGatewayMessageContext msgctx = new PSGatewayMessageContext();            
			// Read characters from the input stream
			String soapMsg="", str="";
			int ch;
			// Reads the whole file one decoded char at a time, so line breaks that readLine would
			// drop are kept in the message.
			while((ch=in.read())>-1){
				buffer.append((char)ch);
			}
			soapMsg = buffer.toString();
			msgctx.setSOAPMessageString(soapMsg);
		    System.out.println("========= Incoming SOAPMessage = \n" + soapMsg + "\n");
		    
		    FileInputStream fstream_dat = new FileInputStream(confDataFile);
			BufferedReader in_dat = new BufferedReader(new InputStreamReader(fstream_dat, "UTF8"));
					
          // These defaults cover settings the file omits; encryptType H makes WSSConfigInfo select
          // only the UsernameToken for encryption.
          String receiver_node="",encrypt="",encryptType ="H",dSig="",tokenType="";

          while((str = in_dat.readLine() )!=null){
        	  // Each line is checked against the key prefixes ignoring case, so "userid= u1"
        	  // yields u1 after trimming. The first matching prefix wins, unmatched lines are
        	  // ignored, and a repeated key keeps its last value.
        	  if (str.toUpperCase().startsWith("UserID=".toUpperCase())){
        		  msgctx.setUsername(str.substring("UserID=".length()).trim());
        	  }else if (str.toUpperCase().startsWith("Password=".toUpperCase())){
        		  msgctx.setPassword(str.substring("Password=".length()).trim());
        	  }else if (str.toUpperCase().startsWith("SenderNodeName=".toUpperCase())){
        		  msgctx.setProperty("LocalCertAlias",str.substring("SenderNodeName=".length()).trim());
        	  }else if (str.toUpperCase().startsWith("ReceiverNodeName=".toUpperCase())){
        		  receiver_node = str.substring("ReceiverNodeName=".length()).trim();
        	  }else if (str.toUpperCase().startsWith("WSSTokenType=".toUpperCase())){
        		  tokenType = str.substring("WSSTokenType=".length()).trim();
        	  }else if (str.toUpperCase().startsWith("Encrypt=".toUpperCase())){
        		  encrypt = str.substring("Encrypt=".length()).trim();
        	  }else if (str.toUpperCase().startsWith("DSign=".toUpperCase())){
        		  dSig = str.substring("DSign=".length()).trim();
        	  }else if (str.toUpperCase().startsWith("EncryptType=".toUpperCase())){
        		  encryptType = str.substring("EncryptType=".length()).trim();
        	  }

          }
          in.close();
          in_dat.close();
          System.out.println("Configuration Setting: receiver_node = " + receiver_node + ", local_node = "+msgctx.getProperty("LocalCertAlias"));
          System.out.println("WSSTokenType = " + tokenType + ", Encryption = " + encrypt +", dsig = " + dSig);
          System.out.println("EncryptType = " +encryptType );
          WSSConfigInfo cfgInfo = null;
          boolean isEncrypt = false, isDSig = false;
          // Only the word true, in any case, turns encryption or signing on; a missing or other
          // value leaves it off.
          if("true".equalsIgnoreCase(encrypt)) {
        	  isEncrypt=true;
          }
          if("true".equalsIgnoreCase(dSig)){
        	  isDSig=true;
          }
          // An empty keyWSS11 sets neither WSS 1.1 flag: it does not start with {1}, and the
          // request flag needs null.
          cfgInfo = new WSSConfigInfo(receiver_node, tokenType, encryptType, isEncrypt, isDSig, "");
          msgctx.setProperty("com.drarirex.pt.security.wss.RemoteNode", cfgInfo);
                 
		   wsshndlr = new PSGatewaySenderHandler();
		
     	   // The returned string is the outgoing message, written to outFile as UTF-8 below.
     	   String ret_msg_1 = wsshndlr.invoke(msgctx,true);

		   System.out.println("********** After Processing, Adding "+tokenType+" for User ["+msgctx.getUsername()+"], password ["+msgctx.getPassword()+"] \n"+
		                       "Outgoing SOAPMessage = \n"+ret_msg_1+"\n");
	       System.out.println("End PSWSSSenderHander TestCase, please check outputfile "+outFile);
		   System.out.println("---------------------------------------------------\n\n");
           FileOutputStream out = new FileOutputStream(outFile);
		   out.write(ret_msg_1.getBytes("UTF8"));

		}catch (Exception e) {
			System.out.println("WSSTestHarness - Sender Processing Error");
			e.printStackTrace();
		}

		
		
	}
	
	
	private static void processReceiver (String soapMsgFile,
			String outFile){
		
		                      
		
		System.out.println("---------------------------------------------------\n\n");
		System.out.println("Beginning PSGatewayReceiverHandler TestCase \n");
		PSGatewayReceiverHandler wss_receiverhndlr = null;
		
		
		StringBuffer  buffer=new StringBuffer();
		try {
			FileInputStream fstream = new FileInputStream(soapMsgFile);
			BufferedReader in = new BufferedReader(new InputStreamReader(fstream, "UTF8"));
            // The output file is opened before the handler runs; p writes header lines and out
            // writes raw UTF-8 bytes into the same file.
            FileOutputStream out = new FileOutputStream(outFile);
            PrintStream p = new PrintStream( out ); 

		    PSGatewayMessageContext msgCtx = new PSGatewayMessageContext();            
			// Read in the test soap message string
		    String  soapMsg="";
			int ch;
			while((ch=in.read())>-1){
				buffer.append((char)ch);
			}
			
			soapMsg = buffer.toString();
			p.println("BEFORE --\n");
			out.write(soapMsg.getBytes("UTF8"));
			
			msgCtx.setSOAPMessageString(soapMsg);
		    System.out.println("========= Incoming SOAPMessage = \n" + soapMsg + "\n");
		    in.close();		    

			wss_receiverhndlr = new PSGatewayReceiverHandler();

            // Unlike the sender path, no RemoteNode property is placed on the context before the
            // handler runs.
            PSGatewayMessageContext ret_msgctx = wss_receiverhndlr.invoke(msgCtx);
            

		   	// A null result skips only this console dump; the file writes below still read
		   	// ret_msgctx, so a null result goes to the catch block.
		   	if (ret_msgctx != null) {
				
				System.out.println("********** After Processing, SOAPMessage = \n"+
						ret_msgctx.getSOAPMessageString()+"\n");
		
				System.out.println("********** UserID = ["+ret_msgctx.getUsername()+"], Password = ["
						+ret_msgctx.getPassword()+"]\n");
		
			}

			System.out.println("End PSGatewayReceiverHandler TestCase, Please check outputfile "+outFile);
			System.out.println("---------------------------------------------------\n\n");

			p.println("********** After Processing, SOAPMessage = \n ");
			String soapMsg1 = ret_msgctx.getSOAPMessageString();

                        // Rewrite a UTF-16 encoding declaration to UTF-8, since the output is written as UTF-8
                        if((soapMsg1.indexOf("encoding=")<soapMsg1.indexOf(">") )&& soapMsg1.indexOf("UTF-16")>0 &&(soapMsg1.indexOf("UTF-16")<soapMsg1.indexOf(">"))) {
                           // Example: a result starting with <?xml version="1.0"
                           // encoding="UTF-16"?> has both markers before the first >, so its
                           // declaration becomes UTF-8. A UTF-16 that appears only after the first
                           // > is left as it is.
                           soapMsg1= soapMsg1.replaceFirst("UTF-16", "UTF-8");
                        }

                        out.write(soapMsg1.getBytes("UTF8"));

			p.println("\n********** UserID = ["+ret_msgctx.getUsername()+"], Password = ["
					+ret_msgctx.getPassword()+"]\n");

		    // Closing p also closes out, which ends the output file on the success path.
		    p.close();
						
		} catch (Exception e) {
			System.out.println("WSSTestHarness - Receiver Processing Error:");
		    e.printStackTrace();
		}		
	}

	
}
