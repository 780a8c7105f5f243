/*
 * The public constructors turn a message, multipart or attachment into MCFPart leaves, which
 * getEmbeddedParts returns. Each leaf keeps its body as text or bytes and decides at construction
 * whether it goes inline or to the repository. The caller then gives each leaf its UID and index
 * and fills its reply row with toXml. enforceDownloads on that row then stores a repository-bound
 * body and puts in its real URL. status holds 0, 1 for a part that could not be read, or the
 * repository failure code.
 */
package com.drarirex.pt.integrationgateway.targetconnector.pop3;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

import javax.mail.BodyPart;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.ContentType;

import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;

/**
 * One part of a mail message: a text part or an attachment. A part made from a whole message or
 * multipart only collects its leaf parts (getEmbeddedParts). A part is written to the message's
 * repository instead of the reply when downloading is forced or it is larger than the part
 * threshold; its reply row (MCFEM_RES_PART) then carries the URL.
 */
class MCFPart
{
    private final MCFMessage message;
    /**
     * Leaf parts in the order the message holds them; nested multiparts are flattened into this
     * list.
     */
    private final ArrayList embedded = new ArrayList();
    private String contentType;
    private String fileName;
    private String text;
    private byte[] data;
    private boolean attachment;
    private boolean downloadToRepository;
    private int status;
    private String uid;
    private int index;

    /** Collects the leaf parts of a message or multipart. */
    MCFPart(Object content, long threshold, MCFMessage message, boolean forceDownload)
    {
        this.message = message;
        try {
            // Only a Part is asked for its content; a bare Multipart is used as is. Content that
            // is neither Part nor Multipart adds nothing.
            Object c = content instanceof Part ? ((Part) content).getContent() : content;
            if (c instanceof Multipart) {
                collect((Multipart) c, threshold, forceDownload);
            } else if (content instanceof Part) {
                embedded.add(new MCFPart((Part) content, threshold, message, forceDownload));
            }
        } catch (Exception e) {
            // Parts collected before the failure stay in embedded.
            message.logError("MCFPart: cannot read the message parts", e);
            status = 1;
        }
    }

    /** An attachment read from its decoded stream. */
    MCFPart(Part part, long threshold, MCFMessage message, String name, InputStream decoded, boolean forceDownload)
    {
        this.message = message;
        attachment = true;
        fileName = name;
        try {
            contentType = part.getContentType();
            data = readAll(decoded != null ? decoded : part.getInputStream());
        } catch (Exception e) {
            message.logError("MCFPart: cannot read attachment " + name, e);
            status = 1;
        }
        // Strictly above the threshold goes to the repository: with a threshold of 1000, a
        // 1000-byte attachment stays inline and a 1001-byte one does not.
        downloadToRepository = forceDownload || getSize() > threshold;
    }

    private MCFPart(Part part, long threshold, MCFMessage message, boolean forceDownload) throws Exception
    {
        this.message = message;
        contentType = part.getContentType();
        fileName = part.getFileName();
        // A file name alone makes a part an attachment, whatever its disposition.
        attachment = fileName != null || Part.ATTACHMENT.equalsIgnoreCase(part.getDisposition());
        Object c = part.getContent();
        // Only a String body that is not an attachment is kept as text; everything else is read as
        // raw bytes.
        if (!attachment && c instanceof String) {
            text = (String) c;
        } else {
            data = readAll(part.getInputStream());
        }
        // Forcing applies only to attachments here; for body text, size alone decides.
        downloadToRepository = (attachment && forceDownload) || getSize() > threshold;
    }

    private void collect(Multipart mp, long threshold, boolean forceDownload) throws Exception
    {
        for (int i = 0; i < mp.getCount(); i++) {
            BodyPart bp = mp.getBodyPart(i);
            // Recursing keeps only leaves, so a nested multipart adds its own parts, not itself.
            if (bp.getContent() instanceof Multipart) {
                collect((Multipart) bp.getContent(), threshold, forceDownload);
            } else {
                embedded.add(new MCFPart(bp, threshold, message, forceDownload));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    Collection getEmbeddedParts()
    {
        return embedded;
    }

    /**
     * Call this before toXml and enforceDownloads, which build repository names and URLs from
     * these values.
     */
    void setID(String uid, int index)
    {
        this.uid = uid;
        this.index = index;
    }

    void download()
    {
        downloadToRepository = true;
    }

    boolean IsAttachment()
    {
        return attachment;
    }

    /**
     * A repository failure in status does not count as fatal.
     */
    boolean fatalErrorOccured()
    {
        return status == 1;
    }

    int getStatus()
    {
        return status;
    }

    String getFileName()
    {
        return fileName;
    }

    int getSize()
    {
        // Text counts chars and data counts bytes, so the threshold is compared in the unit of
        // whichever the part holds.
        return text != null ? text.length() : (data == null ? 0 : data.length);
    }

    /** Fills the part's reply row; a part bound for the repository gets the URL it will have. */
    void toXml(XmlNode row) throws XmlException
    {
        if (fileName != null) {
            row.FindNodeUsingDom("MCF_FILENAME").SetNodeValue(fileName);
        }
        if (contentType != null) {
            row.FindNodeUsingDom("MCF_CONTENT_TYPE").SetNodeValue(contentType);
        }
        if (downloadToRepository) {
            // The mock URL is built without the file name, so for a named part enforceDownloads
            // later writes a different real URL into the same fields.
            setURL(row, message.attachRepository.getMockURL(contentType, index, uid));
        } else {
            row.FindNodeUsingDom("MCF_IS_ATT_URL").SetNodeValue("0");
            if (text != null && isText()) {
                row.FindNodeUsingDom("MCF_EMAIL_TEXT").SetNodeValue(XMLString.stripInvalidChars(text));
            } else if (data != null) {
                row.FindNodeUsingDom("MCF_FILE_DATA").SetNodeValue(java.util.Base64.getEncoder().encodeToString(data));
            }
        }
    }

    private boolean isText()
    {
        try {
            // A missing content type counts as text; one that cannot be parsed does not.
            return contentType == null || "text".equalsIgnoreCase(new ContentType(contentType).getPrimaryType());
        } catch (javax.mail.internet.ParseException e) {
            return false;
        }
    }

    private static void setURL(XmlNode row, String url) throws XmlException
    {
        // The limit counts bytes in the platform charset. A 300-byte URL, for example, sets the
        // flag to 0 and blanks both URL fields.
        boolean ok = url != null && url.length() > 0 && url.getBytes().length <= 254;
        row.FindNodeUsingDom("MCF_IS_ATT_URL").SetNodeValue(ok ? "1" : "0");
        row.FindNodeUsingDom("MCF_ATT_URL").SetNodeValue(ok ? url : "");
        row.FindNodeUsingDom("MCF_ATT_LONGURL").SetNodeValue(ok ? url : "");
    }

    /** Writes a part bound for the repository and puts its real URL in the row; status 8 if that fails. */
    void enforceDownloads(XmlNode row) throws XmlException
    {
        // Inline parts and a missing row are left unchanged.
        if (!downloadToRepository || row == null) {
            return;
        }
        String url = text != null ? message.attachRepository.write(text, contentType, fileName, index, uid)
            : message.attachRepository.write(data, contentType, fileName, index, uid);
        if (url == null || url.getBytes().length > 254) {
            // The row's URL fields are then cleared, but fatalErrorOccured stays false.
            status = MCFXmlTagDefn.REPOSITORY_FAILURE;
            url = null;
        }
        setURL(row, url);
    }

    static String getEmptyXml()
    {
        return MCFXmlTagDefn.BEGIN_PART + MCFXmlTagDefn.EMPTY_PART_FILEDATA + MCFXmlTagDefn.EMPTY_PART_FILENAME
            + MCFXmlTagDefn.EMPTY_PART_EMAILTEXT + MCFXmlTagDefn.EMPTY_PART_CONTENTTYPE + MCFXmlTagDefn.EMPTY_PART_ISATT
            + MCFXmlTagDefn.EMPTY_PART_ATTURL + MCFXmlTagDefn.EMPTY_PART_ATTLONGURL + MCFXmlTagDefn.END_PART;
    }
}
