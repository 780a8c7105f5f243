/*
 * Adds accessors that read and write the inherited requestInfo object, and constructors that hand
 * their input straight to the parent, which builds requestInfo from a string, a stream, or headers
 * plus a body. main is a standalone exercise: it builds a request field by field, writes it out,
 * rebuilds it through the string and stream constructors, and builds one more from an XML message,
 * saving each stage to files.
 */
package com.drarirex.pt.integrationgateway.framework;

import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStreamWriter;

import javax.mail.internet.InternetHeaders;

/**
 * The internal IBRequest represents a request message. It gives additional access to the
 * queue name, sub queue, default data version and visited nodes of the request.
 */
public class InternalIBRequest extends IBRequest {
  
  /**
   * Each stage writes to a fixed path under C:\transformation, so that folder must exist;
   * otherwise the first file open throws and the remaining stages are skipped through the generic
   * catch.
   */
  public static void main(String[] args) {
    try {
      System.out.println("In main of InternalIBRequest (version 2)");
      InternalIBRequest req = new InternalIBRequest();
      req.setRequestingNode("FORD");
      req.addDestinationNode("FIRESTONE");
      req.addDestinationNode("GOODYEAR");
      // Two destinations are added and one is removed, so the request ends up with a single
      // destination.
      req.removeDestinationNode("FIRESTONE");
      req.setFinalDestinationNode("UNITEDAUTOPARTS");
      req.setOperationName("PURCHASE_ORDER");
	  req.setOperationType(PING_MSG_TYPE);
      req.setPassword("PASSWORD_PLACEHOLDER");
      req.setDistinguishedName("7387sdfjk20");
      req.setOriginatingUser("PTDMO");
      req.setOriginatingNode("FORD");
      req.setOriginatingProcess("INV_ITEM_DEFIN");
      req.setOriginatingTimeStamp("2001-03-05T09:27:46.647000-0800");
      req.addQsArg("parm1", "value1");
      req.addQsArg("parm2", "value2");
      // Only parm2 remains after this removal.
      req.removeQsArg("parm1");
      req.setCookies("CUSTOMER=WILE_E_COYOTE; PART_NUMBER=ROCKET_LAUNCHER_0001; SHIPPING=FEDEX");
      //Set ConnectorInfo
      ConnectorInfo ci = new ConnectorInfo();
      ci.setConnectorName("HTTPTC");
      ci.setConnectorClassName("HttpTargetConnector");
      ci.setRemoteFrameworkURL("http://gateway.example/HTTPListener");
      ci.setField("URL", "http://target.example");
      ci.setField("Username", "SampleUser");
      ci.setField("Password", "PASSWORD_PLACEHOLDER");
      ci.setField("HTTPMethod", "POST");
      ci.addHeader("Content-Type", "text/xml");
      ci.addHeader("Content-ID", "ContentSection");
      req.setConnectorInfo(ci);
      req.setPathInfo("/sounds/totally/madeup");
      req.setTransactionID("FORD.KAC_CHNL.1");
      req.setSubChannel("1MFG");
      req.setDefaultDataVersion("VERSION_1");		
      // Visited nodes are given as one semicolon-separated string and passed to setVisitedNodes
      // unchanged.
      req.setVisitedNodes("FORD;EBAY;UAP");
      //Add ContentSection's
      InternetHeaders ih = new InternetHeaders();
      ih.addHeader("Content-Type","text/plain; charset=UTF-8");
      ih.addHeader("Content-Transfer-Encoding", "8bit");

	  //Content Section with japanese characters to test the charset encoding
	  String jis =  new String ("\u4eca\u65e5\u306f\u4e16\u754c");
	  req.addContentSection(ih, "<This is the Request content with japanese characters "  + jis + " >");                                                                                                         
	  // Index 0 is the section just added, since the request had none before.
	  System.out.println("ContentSection:" + req.getContentSectionAt(0));
      //Generate the Message
      FileOutputStream reqFile = new FileOutputStream("C:\\transformation\\imimereq.txt");
      // This file holds the whole message as written and is read back later to build req3.
      req.writeTo(reqFile);
      reqFile.close();
	  FileWriter reqfw = new FileWriter("C:\\transformation\\iReqInfo.xml");
      reqfw.write(req.getInfoXMLString().toCharArray());
      reqfw.close();

      // Round trip through the string constructor: comparing iReqInfo.xml with iReq2Info.xml shows
      // which fields survive parsing.
      InternalIBRequest req2 = new InternalIBRequest(req.getContent());
      req2.getContent();
      FileOutputStream fos2 = new FileOutputStream("C:\\transformation\\imimereq2.txt");
      // The writer is set to UTF8 so the non-ASCII characters in the content section are written
      // intact.
      OutputStreamWriter req2osw = new OutputStreamWriter(fos2,"UTF8");
      req2osw.write(req2.getContent().toCharArray());
      req2osw.close();
	  FileWriter req2fw = new FileWriter("C:\\transformation\\iReq2Info.xml");
      req2fw.write(req2.getInfoXMLString().toCharArray());
      req2fw.close();
      
      FileInputStream fis = new FileInputStream("C:\\transformation\\imimereq.txt");
      // Stream constructor: rebuilds a request from the bytes written in the first stage, then
      // appends a second section with null headers.
      InternalIBRequest req3 = new InternalIBRequest(fis);
      req3.addContentSection(null,"<This is the Second Content Section>");
      FileOutputStream fos3 = new FileOutputStream("C:\\transformation\\imimereq3.txt");
      OutputStreamWriter req3osw = new OutputStreamWriter(fos3,"UTF8");
      req3osw.write(req3.getContent().toCharArray());
      req3osw.close();
      fos3.close();
	  FileWriter req3fw = new FileWriter("C:\\transformation\\iReq3Info.xml");
      req3fw.write(req3.getInfoXMLString().toCharArray());
      req3fw.close();
      fis.close();
      
      //Test PS XML MessageSet
      String PSXMLString = "<?xml version=\"1.0\"?><IBRequest><MessageName><![CDATA[Price&Check]]></MessageName><MessageType>Sync</MessageType><From><RequestingNode>PSFT</RequestingNode><Password>PASSWORD_PLACEHOLDER</Password><OrigUser>PTDMO</OrigUser><OrigNode>FORD</OrigNode><OrigProcess>INV_ITEM_DEFIN</OrigProcess><OrigTimeStamp>2001-03-05T09:27:46.647000-0800</OrigTimeStamp></From><To><DestinationNode>eBay</DestinationNode><FinalDestinationNode>eStore</FinalDestinationNode></To><ContentSections><ContentSection><NonRepudiation>Y</NonRepudiation><Data><PriceCheck><Item><Price>100.10</Price><Quantity>1</Quantity></Item><Item><Price>10.00</Price><Quantity>4</Quantity></Item></PriceCheck></Data></ContentSection></ContentSections></IBRequest>";
      InternetHeaders ps_ih = new InternetHeaders();
      ps_ih.addHeader("Content-Type","text/xml");
      
      // PS_XML selects how the parent reads requestString, unlike the string and stream
      // constructors used above.
      InternalIBRequest req4 = new InternalIBRequest(ps_ih,PSXMLString,PS_XML);
      FileOutputStream fos4 = new FileOutputStream("C:\\transformation\\imimereq4.txt");
      OutputStreamWriter req4osw = new OutputStreamWriter(fos4,"UTF8");
      req4osw.write(req4.getContent().toCharArray());
      req4osw.close();
      fos4.close();
      FileWriter req4fw = new FileWriter("C:\\transformation\\iReq4Info.xml");
      req4fw.write(req4.getInfoXMLString().toCharArray());
      req4fw.close();
      FileWriter cnt4fw = new FileWriter("C:\\transformation\\iReq4Cnt.xml");
      // Writes the first content section of the parsed XML message to a file of its own.
      cnt4fw.write(req4.getContentSectionAt(0).toCharArray());
      cnt4fw.close();

    }  catch (MessageMarshallingException mme) {
      // Builds a comma-separated parameter list: for parameters a, b, c the loop gives "
      // Parameters: a,b,c", with no comma after the last one.
      String s = "";
      //Parameters if any
      if(mme.getMessageParms() != null && (mme.getMessageParms().length != 0)) {
        s = s + " Parameters: ";
        String[] parms = mme.getMessageParms();
        for(int i=0;i<parms.length;i++) {
          s = s + parms[i];
          if(i != parms.length-1)
            s = s + ",";
        }
      }
      // Prints the message text, then the set and id in parentheses, then any parameters, as in
      // text(set,id) Parameters: a,b.
      System.out.println(mme.getMessage() + "("+ mme.getMessageSet() + "," + mme.getMessageId() +")"+ s);
    } catch (MessageUnmarshallingException mue) {
      String s = "";
      //Parameters if any
      if(mue.getMessageParms() != null && (mue.getMessageParms().length != 0)) {
        s = s + " Parameters: ";
        String[] parms = mue.getMessageParms();
        for(int i=0;i<parms.length;i++) {
          s = s + parms[i];
          if(i != parms.length-1)
            s = s + ",";
        }
      }
      System.out.println(mue.getMessage() + "("+ mue.getMessageSet() + "," + mue.getMessageId() +")"+ s);
    } catch (Exception e) {
      System.out.println("Exception:" + e.getMessage());
    }
  }

  public InternalIBRequest() {
      super();
  }
  
  /**
   * Parses a whole message string; parse failures surface as MessageUnmarshallingException.
   */
  public InternalIBRequest(String messageContent) throws MessageUnmarshallingException {
    super(messageContent);
  }  
  /**
   * Reads the message from the stream; the caller still owns the stream and closes it, as main
   * does.
   */
  public InternalIBRequest(InputStream messageContent) throws MessageUnmarshallingException {
    super(messageContent);
  }
  
  /**
   * inputType chooses how requestString is read; main passes PS_XML for an XML message.
   */
  public InternalIBRequest(InternetHeaders internetHeaders, String requestString, int inputType)
    throws MessageUnmarshallingException {

	super(internetHeaders, requestString, inputType);
  }

  /**
   * Each of these accessors goes through requestInfo, which the parent sets up in every
   * constructor path.
   */
  public String getSubQueue() {
    return requestInfo.getSubQueue();
  }

  public String getQueueName() {
	return requestInfo.getQueue();
  }

  public String getDefaultDataVersion() {
	return this.requestInfo.getDefaultDataVersion();
  }

  public String getVisitedNodes() {
	return this.requestInfo.getVisitedNodes();
  }

  /**
   * Only delegates to the parent; marshalling failures pass through unchanged.
   */
  @Override
  public String getInfoXMLString() throws MessageMarshallingException {
	return super.getInfoXMLString();
  }

  /**
   * The parameter is named subChannel, but the value is stored as the sub-queue of requestInfo,
   * the same value getSubQueue returns.
   */
  @Override
  public void setSubQueue(String subChannel) {
	this.requestInfo.setSubQueue(subChannel);
  }

  public void setDefaultDataVersion(String defaultDataVersion) {
    this.requestInfo.setDefaultDataVersion(defaultDataVersion);
  }

  /**
   * Stored as one string, with no splitting on the separators.
   */
  public void setVisitedNodes(String visitedNodes) {
	this.requestInfo.setVisitedNodes(visitedNodes);
  }

}
