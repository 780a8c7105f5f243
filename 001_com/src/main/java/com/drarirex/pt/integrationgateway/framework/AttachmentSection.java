/*
 * Reads the Attachment children of an AttachmentSection XML node into an array of Attachment
 * objects, and writes that array back out as an AttachmentSection XML string. For each Attachment
 * node, every known child element found has its text copied into the matching field, and missing
 * elements leave nulls. setAttachmentSection must run first for getAttachmentSection to write any
 * Attachment element. Otherwise the output is only the empty wrapper element.
 */
package com.drarirex.pt.integrationgateway.framework;

import com.drarirex.pt.common.XmlNode;
import com.drarirex.pt.common.XmlNodeList;

public class AttachmentSection
{
	/**
	 * Stays null until setAttachmentSection finds an Attachment list, and while it is null
	 * getAttachmentSection writes no Attachment elements.
	 */
	private Attachment[] attachments = null;

	/**
	 * Reads the Attachment entries of the AttachmentSection node under
	 * the given root node.
	 */
	public void setAttachmentSection(XmlNode rootNode)
	{
		XmlNode tmpNode = null;
		XmlNodeList attachmentList = null;
		try
		{
            tmpNode = rootNode.FindNodeUsingDom("AttachmentSection");
			// On either early return the array is not assigned, so it keeps whatever an earlier
			// call set, or null.
			if (tmpNode == null)
				return;
			attachmentList = tmpNode.FindNodes("Attachment");
			if (attachmentList == null)
				return;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Has one slot per Attachment node, kept in document order. For example, three nodes give
		// a length of 3 and slots 0 to 2.
		attachments = new Attachment[attachmentList.size()];

		for (int i = 0; i < attachmentList.size(); i++)
		{
			XmlNode attachmentNode = null;
			// Each entry has its own try, so a failure in one entry is printed and the loop moves
			// on to the next. The Attachment created at the top of the block stays in its slot,
			// holding any fields set before the failure.
			try
			{
				attachments[i] = new Attachment();
				attachmentNode = attachmentList.Get(i);
				tmpNode = attachmentNode.FindNodeUsingDom("Content-Id");
				if (tmpNode != null)
					attachments[i].setContentID(tmpNode.GetNodeValue());
				tmpNode = attachmentNode.FindNodeUsingDom("Content-Url");
				if (tmpNode != null)
					attachments[i].setContentURL(tmpNode.GetNodeValue());
				tmpNode = attachmentNode.FindNodeUsingDom("Content-Transfer-Encoding");
				if (tmpNode != null)
					attachments[i].setContentTransferEncoding(tmpNode
							.GetNodeValue());
				tmpNode = attachmentNode.FindNodeUsingDom("Content-Base");
				if (tmpNode != null)
					attachments[i].setContentBase(tmpNode.GetNodeValue());
				tmpNode = attachmentNode.FindNodeUsingDom("Content-Location");
				if (tmpNode != null)
					attachments[i].setContentLocation(tmpNode.GetNodeValue());
				tmpNode = attachmentNode.FindNodeUsingDom("Content-Disposition");
				if (tmpNode != null)
					attachments[i].setContentDisposition(tmpNode.GetNodeValue());
				tmpNode = attachmentNode.FindNodeUsingDom("Content-Language");
				if (tmpNode != null)
					attachments[i].setContentLanguage(tmpNode.GetNodeValue());
				tmpNode = attachmentNode.FindNodeUsingDom("Content-Description");
				if (tmpNode != null)
					attachments[i].setContentDescription(tmpNode.GetNodeValue());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public String getAttachmentSection()
	{
		// ResponseAsAttachment is always written as "N", whatever was read.
		String result = "<AttachmentSection ResponseAsAttachment=\"N\">";
		
		if(attachments != null)
		{
			for (int i = 0; i < attachments.length; i++)
			{
				result = result + "<Attachment>";
				// Each non-null field is wrapped in CDATA inside an element named as in the input.
				// For example, an entry with only Content-Id "a1" gives
				// <Attachment><Content-Id><![CDATA[a1]]></Content-Id></Attachment>.
				if (attachments[i].getContentID() != null)
					result = result + "<Content-Id><![CDATA[" + attachments[i].getContentID() + "]]></Content-Id>";
				if (attachments[i].getContentURL() != null)
					result = result + "<Content-Url><![CDATA["+ attachments[i].getContentURL() +"]]></Content-Url>";
				if (attachments[i].getContentTransferEncoding() != null)
					result = result + "<Content-Transfer-Encoding><![CDATA["+ attachments[i].getContentTransferEncoding() +"]]></Content-Transfer-Encoding>";
				if (attachments[i].getContentBase() != null)
					result = result + "<Content-Base><![CDATA["+ attachments[i].getContentBase() +"]]></Content-Base>";
				if (attachments[i].getContentLocation() != null)
					result = result + "<Content-Location><![CDATA["+ attachments[i].getContentLocation() +"]]></Content-Location>";
				if (attachments[i].getContentDisposition() != null)
					result = result + "<Content-Disposition><![CDATA["+ attachments[i].getContentDisposition() +"]]></Content-Disposition>";
				if (attachments[i].getContentLanguage() != null)
					result = result + "<Content-Language><![CDATA["+ attachments[i].getContentLanguage() +"]]></Content-Language>";
				if (attachments[i].getContentDescription() != null)
					result = result + "<Content-Description><![CDATA["+ attachments[i].getContentDescription() +"]]></Content-Description> ";
				result = result + "</Attachment>";
			}
		}
		// The closing tag is added even when the array is null, so the result is always a complete
		// element.
		result = result + "</AttachmentSection>";
		return result;
	}
}
