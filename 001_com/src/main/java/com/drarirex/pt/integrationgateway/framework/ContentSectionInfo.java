package com.drarirex.pt.integrationgateway.framework;

import java.util.Enumeration;

import javax.mail.Header;
import javax.mail.internet.InternetHeaders;

/**
 * 
 * The following will contain information of a integration broker 
 * ContentSection: its ID, content type, transfer encoding,
 * non-repudiation flag and headers.
*/


public class ContentSectionInfo
{
    private static final String DOLLAR_ENTITY = "$";
    /**
     * Escaped because replaceAll takes a regex, where a bare $ matches end of input. For example,
     * "a$b" becomes "a_b".
     */
    private static final String DOLLAR_ENTITY_REGEX = "\\" + DOLLAR_ENTITY;
    private static final String DOLLAR_ENTITY_REPLACEMENT = "_";
	private IBRequest ibRequest = null;
    // ContentSection ID
	private String ID;

	// Internet Headers for this ContentSection
	private InternetHeaders internetHeaders;
	
	private boolean nonRepudiation;

	/**
	 * Defaults used when no setter is called.
	 */
	private String contentType = "text/plain; charset=UTF-8";

	private String contentEncoding = "8bit";


	/**
	 * Only an IBRequest enables header filtering in getInternetHeaders. Any other message leaves
	 * ibRequest null.
	 */
	ContentSectionInfo(IBMessage ibMessage,String ID, InternetHeaders internetHeaders, boolean nonRepudiation)
	{
		this(ID,internetHeaders,nonRepudiation);
		if(ibMessage instanceof IBRequest)
		 this.ibRequest = (IBRequest)ibMessage; 
	}
	
    public ContentSectionInfo(String ID, InternetHeaders internetHeaders, boolean nonRepudiation)
    {

        this.ID = ID;
        this.internetHeaders = internetHeaders;
        this.nonRepudiation = nonRepudiation;
    }

    public String getID()
    {
        return ID;
    }

    public String getContentType()
    {
        return contentType;
    }

    public String getContentEncoding()
    {
        return contentEncoding;
    }

	public void setContentType(String _contentType)
	{
		this.contentType = _contentType;
	}

	public void setContentEncoding(String _contentEncod)
	{
		this.contentEncoding = _contentEncod;
	}

	/**
	 * Returns the unfiltered headers.
	 */
	InternetHeaders getAllInternetHeaders()
	{  	    
		return internetHeaders;
	}
	/*
	 * Filter out the encoding and length headers while handing them out for
	 * connectors.
	 */
	public InternetHeaders getInternetHeaders() 
	{		
		// Only filter when created for an IBRequest
		if(ibRequest != null)
		{
			// Any exception, such as a missing sendUncompressed or encoding header, falls back to
			// the unfiltered headers.
			try //If SendUncompressed is not present we will not filter
			{	
				String sendUncompressed = this.ibRequest.getConnectorInfo().getHeader("sendUncompressed");
				String contentSectionEncoding = this.internetHeaders.getHeader("encoding")[0];
				// Filters only when non-repudiation is off, sendUncompressed is Y and the encoding
				// is base64(deflate). All three checks ignore case.
				if(!isNonRepudiation() && sendUncompressed.equalsIgnoreCase("Y") && contentSectionEncoding.equalsIgnoreCase("base64(deflate)"))
				{	
					// A new set is returned, so the stored headers keep encoding, length and
					// encodedlength.
					InternetHeaders ih = new InternetHeaders();
					Enumeration headerEnum = this.internetHeaders.getAllHeaders();
					while(headerEnum.hasMoreElements())
					{
						Header header = (Header)headerEnum.nextElement();
						if(!header.getName().equalsIgnoreCase("encoding") && 
							!header.getName().equalsIgnoreCase("length") &&
							!header.getName().equalsIgnoreCase("encodedlength")
						)
						{
							ih.addHeader(header.getName(),header.getValue());
						}
					}
					return ih;
				}
			}
			catch(Exception e)
			{ return this.internetHeaders; }
		}
		return this.internetHeaders;
	}
	public boolean isNonRepudiation()
	{
		return nonRepudiation;
	}
	/**
	 * generate an output string of the ContentSection.
	 */
	public String getContentSectionString()
    {
        String contentSectionString = "";
        contentSectionString += "<ContentSection><ID>" + ID + "</ID>";
        contentSectionString += "<ContentType>" + contentType + "</ContentType>";
        contentSectionString += "<ContentTransfer>" + contentEncoding + "</ContentTransfer>";
        if(nonRepudiation)
        	contentSectionString += "<NonRepudiation>Y</NonRepudiation>";
        else
        	contentSectionString += "<NonRepudiation>N</NonRepudiation>";

        // go thru the ContentSection header and add them to this string
   		Enumeration headerEnum = this.internetHeaders.getAllHeaders();
   		boolean firstHeader = true;
   		while(headerEnum.hasMoreElements())
   		{
   			Header header = (Header)headerEnum.nextElement();

   			// Skip the Content-Length header.
   			if(header.getName().equalsIgnoreCase("Content-Length"))
   				continue;

   			// The Headers wrapper is written only if at least one header survives the
   			// Content-Length skip.
   			if(firstHeader)
   			{
   				contentSectionString += "<Headers>";
   				firstHeader = false;
   			}
            // Header names become node names, so replace any $ in them.
            String headername = header.getName();
            if ( headername.indexOf(DOLLAR_ENTITY) != -1 )
            {
                // Header names become element names, so a name like X$Y is written as X_Y.
                headername = headername.replaceAll(DOLLAR_ENTITY_REGEX,DOLLAR_ENTITY_REPLACEMENT);               
            }
   			contentSectionString += "<"+ headername +"><![CDATA[" + header.getValue() + "]]></"+ headername + ">";
   		}
   		if(!firstHeader) // meaning there was headers 
   			contentSectionString += "</Headers>";
    
   		// apendor end tag of ContentSection
   		contentSectionString += "</ContentSection>";
   
   		// return the Contentsection string
   		return contentSectionString;
    }	
	 
   /**
    * Set a ContentSection header; null keys or values are ignored.
   */
   public void setContentHeader(String key, String value)
   {
	// setHeader replaces any existing values for the key.
	if(key!= null && value!= null)
	     internetHeaders.setHeader(key, value);
   }
	public String getContentHeader(String _docId, String key)
	{
		// Starts as an empty array, so a null key returns null instead of querying the headers.
		String[] headerValue = new String[0];; 
		if(key != null)
			headerValue = internetHeaders.getHeader(key);
		if(headerValue == null || headerValue.length == 0)
			return null;
		// Only the first value is returned when a header repeats.
		return headerValue[0];
	}
}
