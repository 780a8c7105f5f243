/*
 * Holds the eight content fields of one attachment as plain strings, which AttachmentSection fills
 * from XML and reads back when writing XML. Each setter stores its value as given, with no checks,
 * and each getter returns it unchanged.
 */
package com.drarirex.pt.integrationgateway.framework;

public class Attachment
{
	/**
	 * Every field starts as null, and null means absent: AttachmentSection leaves a field null
	 * when its element is missing and skips null fields when it writes XML.
	 */
	private String contentID = null;
	private String contentURL = null;
	private String contentTransferEncoding = null;
	private String contentBase = null;
	private String contentLocation = null;
	private String contentDisposition = null;
	private String contentLanguage = null;
	private String contentDescription = null;
	
	public void setContentID(String cid)
	{contentID = cid;}
	public void setContentURL(String url)
	{contentURL = url;}
	public void setContentTransferEncoding(String et)
	{contentTransferEncoding = et;}
	public void setContentBase(String b)
	{contentBase = b;}
	public void setContentLocation(String loc)
	{contentLocation = loc;}
	public void setContentDisposition(String dis)
	{contentDisposition = dis;}
	public void setContentLanguage(String lang)
	{contentLanguage = lang;}
	public void setContentDescription(String des)
	{contentDescription = des;}
	
	public String getContentID()
	{return contentID;}
	public String getContentURL()
	{return contentURL;}
	public String getContentTransferEncoding()
	{return contentTransferEncoding;}
	public String getContentBase()
	{return contentBase;}
	public String getContentLocation()
	{return contentLocation;}
	public String getContentDisposition()
	{return contentDisposition;}
	public String getContentLanguage()
	{return contentLanguage;}
	public String getContentDescription()
	{return contentDescription;}
}
