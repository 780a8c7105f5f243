package com.drarirex.pt.integrationgateway.framework;

import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStreamWriter;

/** 
 * Integration Broker Internal Response class.
 *
 * 
 * This class is used to represent the response message of type IBResponse
 * from within Integration Broker. The class does not provide any additional
 * functionality beyond the public IBResponse. However, its methods offer a few
 * definitions beyond what is made available to the connectors. Thus, within
 * Integration Broker it is possible to use this class instead of the IBResponse
 * to gain access to more information.
 */
public class InternalIBResponse extends IBResponse
{
	
	/**
	 * Manual round trip. It builds a response and writes its content and info XML under a fixed
	 * Windows directory. It then rebuilds IBResponse objects from the content string and from the
	 * written file. Any exception only prints its message, so a missing directory ends the run
	 * quietly.
	 */
	public static void main (String [] args)
	{
		try {
			System.out.println("In main of IBResponse");
			InternalIBResponse resp;
			
			resp = new InternalIBResponse();
			resp.setTransactionID("FORD","RESP","1");
			resp.setMessageID(10);
			resp.setDefaultMessage("Little Error %1 %2");
			resp.addMessageParm("for");
			resp.addMessageParm("example");
			resp.setCookies("CUSTOMER="+"WILE_E_COYOTE;"+" PART_NUMBER="+"ROCKET_LAUNCHER_0001;"+" SHIPPING="+"FEDEX");
			resp.setOriginatingTimeStamp("2001-03-05T09:27:46.647000-0800");
			resp.setPublicationID("100");
			resp.addContentSection(null,"<This is the Response content>");
			System.out.println("ContentSection:"+resp.getContentSectionAt(0));
			FileOutputStream rspFile = new FileOutputStream("C:\\transformation\\imimersp.txt");
			resp.writeTo(rspFile);
			rspFile.close();
			// FileWriter encodes with the platform default charset, while the later copies are
			// written explicitly as UTF-8.
			FileWriter rspfw = new FileWriter("C:\\transformation\\iRspInfo.xml");
			rspfw.write(resp.getInfoXMLString().toCharArray());
			rspfw.close();
			
			IBResponse rsp2 = new IBResponse(resp.getContent());
			rsp2.getContent();
			FileOutputStream fos2=new FileOutputStream("C:\\transformation\\imimersp2.txt");
			OutputStreamWriter rsp2osw = new OutputStreamWriter(fos2,"UTF8");
			rsp2osw.write(rsp2.getContent().toCharArray());
			rsp2osw.close();	
			// Reads back the file written and closed above, so it must stay after rspFile.close().
			FileInputStream fis=new FileInputStream("C:\\transformation\\imimersp.txt");
			IBResponse rsp3= new IBResponse(fis);
			FileOutputStream fos3=new FileOutputStream("C:\\transformation\\imimersp3.txt");
			OutputStreamWriter rsp3osw=new OutputStreamWriter(fos3,"UTF8");
			rsp3osw.write(rsp3.getContent().toCharArray());
			rsp3osw.close();
			rsp3osw.close();
			fis.close();
			
		}
		catch (Exception e) { System.out.println("Exception:"+e.getMessage());}	
	}
	
	
	
	
	
	/**
     * Instantiate a new InternalIBResponse instance.
     */
    public InternalIBResponse()
    {
        super();
    }
    
    /**
     * Instantiate a new InternalIBResponse with an input message content.
     *
     * @param      messageContent       The message content of the new response message.
     * @exception  MessageUnmarshallingException only if underlying classes throws it.
     */        
    public InternalIBResponse(String messageContent) throws MessageUnmarshallingException            
    {
        super( messageContent );
    }
    
    /**
     * Instantiate a new InternalIBResponse with the associated request and input 
     * message content.
     *
     * @param      _request             The associated initiating request.
     * @param      messageContent       The message content of the new response message.
     * @exception  MessageUnmarshallingException only if underlying classes throws it.
     */        
    public InternalIBResponse(IBRequest _request, String messageContent) throws MessageUnmarshallingException
    {
        super( _request, messageContent );
    }

    /**
     * Instantiate a new InternalIBResponse with an input message content.
     *
     * @param      messageContent       The message content of the new response message.
     * @exception  MessageUnmarshallingException only if underlying classes throws it.
     */        
    public InternalIBResponse(InputStream messageContent) throws MessageUnmarshallingException            
    {
        super( messageContent );
    }    

    
   /** 
    * Get the originationg timestamp for this response message.  See documentation 
    * for setOriginatingTimeStamp(String) for a full description.
    * @return     The originationg timestamp for this response message.  See documentation for details.
    */
    public String getOriginatingTimeStamp()
    {
        return origTimeStamp;
    }
    
    /** 
     * Get the publication ID of this response message. See documentation 
     * for setPublicationID(String) for a full description.
     *
     * @return     The publication ID for this message.
     */
    public String getPublicationID()
    {
        return publicationID;
    }


    /**
     * Adds nothing to IBResponse; the call is passed through unchanged.
     */
    @Override
    public String getInfoXMLString() throws MessageMarshallingException
    {
        return super.getInfoXMLString();
    }

   /** 
    * Set the originationg timestamp for this response message.  See documentation for details.
    * @param      originatingTimeStamp    originatingTimeStamp for this response message.  See documentation for full details.
    */
    public void setOriginatingTimeStamp(String originatingTimeStamp)
    {        
        // Stored as given, with no format check; main passes an ISO 8601 style string with an
        // offset.
        origTimeStamp= originatingTimeStamp;
    }

    /** 
     * Sets the publication ID of this response message.
     *
     * @param      publicationID       Publication ID for this response message.
     */
    @Override
    public void setPublicationID(String publicationID)
    {
	// Writes the inherited field that getPublicationID returns; null and empty values are kept as
	// given.
	this.publicationID = publicationID;
    }

}
