/*
 * Receives HTTP requests from remote QAS servers and acts on the repository that QASRepositoryUtil
 * locates on disk. GET answers with a fixed "Active" status document. POST carries a MIME
 * multipart body whose parts, looked up by Content-ID, either name a directory and cutoff number
 * to purge, or name a block path along with the block's data to store. Both POST paths validate
 * the relative path and resolve it under the repository home. Every failure becomes an XML Error
 * response rather than an HTTP error status, so callers must read the Status element. After a
 * block is stored, QASFileSynchronizer is told that a file was created.
 */
package com.drarirex.pt.integrationgateway.qas;

import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import psft.pt8.util.PSHttpUtil;

/**
 * This servlet class accepts connections from remote QAS servers in 
 * order to express various intentions regarding the QAS repository.  
 * 
 * doGet() # tells the caller the gateway is up, 
 * doPost() # tells the gateway to save a block file, or to purge
 *            repository entries.
 */
public class QASRepositoryWriter extends HttpServlet {

    @Override
    public void service(HttpServletRequest request, HttpServletResponse responseInner) 
        throws IOException, ServletException {

        // Every HTTP method passes through this gate first. When isRequestMethodPermitted returns
        // false, the request is never dispatched to doGet or doPost.
        if (!PSHttpUtil.isRequestMethodPermitted(request, responseInner))
            return;

        super.service(request, responseInner);
    }

    /**
     * The doGet() method reports that this gateway is active.
     *  
     */
    public void doGet(
        HttpServletRequest request,
        HttpServletResponse response)
        throws ServletException, IOException {

        String respXml = null;

        // The reply is identical on every call and touches neither the request body nor the
        // repository, so it only tells the caller that the servlet answers.
        response.setContentType("text/xml; charset=UTF-8");
        respXml = "<?xml version='1.0' ?>"; 
        respXml += "<Response>";
        respXml += "<Status>Active</Status>";
        respXml += "</Response>";

        response.getWriter().write(respXml);
    }

    /** The doPost() method will be responsible for publishing the results
     * via posting them into a repository.  It also serves as a 
     * means to purge the repository if a PurgeDirectory part is passed
     * in.
     */
    public void doPost(
        HttpServletRequest request,
        HttpServletResponse response)
        throws ServletException, IOException {
        MimeMessage mimeMsg = null;
        MimeBodyPart bodyPart = null;
        MimeMultipart multiPart = null;
        String respXmlStr = null;
        boolean bPurgeRequest = false;

        String dirName = null;
        String blockData = null;

        QASRepositoryUtil qasUtil = new QASRepositoryUtil();

        // Everything in this block either completes or throws. Both catch clauses below turn the
        // exception into an Error document, so a failed request is reported in the body rather
        // than as an exception leaving the servlet.
        try {
            // Set output content type to text/xml 
            response.setContentType("text/xml");

            // QAS requests are sent as a MimeMessage passed as an InputStream.
            mimeMsg = new MimeMessage(null, request.getInputStream());

            // Retrieve the MimeBodyParts from the MimeMessage object.  It
            // could be a purge request.
            Object obj = mimeMsg.getContent();
            // The message is only parsed and never sent, so no mail session is needed. A body that
            // is not multipart, such as plain text, is rejected with INVALID_MIME_FORMAT before
            // any part lookup.
            if (!(obj instanceof MimeMultipart)) {
                throw new QASException(
                    null,
                    new MessageCatalogEntry(
                    QASDefines.INVALID_MIME_FORMAT,
                    null,
                    QASDefines.QAS_MESSAGE_SET_NBR,
                    null,
                    null),
                    null);
            }
            multiPart = (MimeMultipart)obj;
            // getBodyPart(String) finds a part by its Content-ID, not by position. A
            // PurgeDirectory part takes precedence when BlockDirectory is also present, so one
            // request can never both purge and store.
            bodyPart = (MimeBodyPart)multiPart.getBodyPart("PurgeDirectory");
            if (bodyPart != null) {
                bPurgeRequest = true;
            } else {
                bodyPart = (MimeBodyPart)multiPart.getBodyPart("BlockDirectory");
            }
            if (bodyPart == null) {
                // When neither part exists, the single message parameter names both alternatives
                // in one string.
                String[] params = { "BlockDirectoryorPurgeDirectory" };
                throw new QASException(
                    null,
                    new MessageCatalogEntry(
                        QASDefines.MIME_BODYPART_NOTFOUND,
                        params,
                        QASDefines.QAS_MESSAGE_SET_NBR,
                        null,
                        null),
                    null);
            }
            // Pull the repository reference from the first MIME body part.  
            dirName = (String)bodyPart.getContent();
            // The cast assumes a text part. A part whose content is not a String raises
            // ClassCastException, which the generic catch reports under the fixed message set 228.
            // The value is passed on unvalidated, because the purge and store paths each check
            // their own path format.
            if (dirName == null) {
                String[] params = { "NULL" };
                throw new QASException(
                    null,
                    new MessageCatalogEntry(
                        QASDefines.INVALID_BLOCK_DIR,
                        params,
                        QASDefines.QAS_MESSAGE_SET_NBR,
                        null,
                        null),
                    null);
            }

            if (bPurgeRequest) {
                purgeRepository(dirName, qasUtil);
            } else {
                // Storing needs a second part, BlockData, holding the block text. It is looked up
                // only after the directory part has been found.
                bodyPart = (MimeBodyPart)multiPart.getBodyPart("BlockData");
                if (bodyPart == null) {
                    String[] params = { "BlockData" };
                    throw new QASException(
                        null,
                        new MessageCatalogEntry(
                            QASDefines.MIME_BODYPART_NOTFOUND,
                            params,
                            QASDefines.QAS_MESSAGE_SET_NBR,
                            null,
                            null),
                        null);
                }
                blockData = (String)bodyPart.getContent();
                if (blockData == null) {
                    throw new QASException(
                        null,
                        new MessageCatalogEntry(
                            QASDefines.NULL_DATA_ERROR,
                            null,
                            QASDefines.QAS_MESSAGE_SET_NBR,
                            null,
                            null),
                        null);
                }
                // An IOException from writing the block is not a QASException, so it reaches the
                // generic catch and is reported with set 228 and id 101.
                persistQueryResults(dirName, blockData, qasUtil);
            }

            respXmlStr = createXmlResponse(true, null);

        } catch (QASException qasEx) {
            // A QASException carries its own catalog set, id and parameters, and these go into the
            // response unchanged.
            respXmlStr = createXmlResponse(false, qasEx);
        } catch (Exception ex) {
            // Any other exception, including runtime ones such as ClassCastException, gets the
            // generic error form.
            respXmlStr = createXmlResponse(false, ex);
        }

        // Writing happens after the catch blocks, so every POST produces exactly one document with
        // either Success or Error.
        response.getWriter().write(respXmlStr);
    }

    /**
     * Create the requested XML response based on success or failure
     * and the exception that may be passed in.
     * 
     * @param bSuccess
     *          true if the status was successful; false otherwise.
     * @param t
     *          if not null, then a throw objet will indicate the reason
     *          that the request failed.
     */
    protected String createXmlResponse(boolean bSuccess, Throwable t) {
        // The document is built by string concatenation, and the success form holds nothing but
        // the Status element.
        String respXml = "<?xml version=\"1.0\"?>";
        respXml += "<Response>";

        if (bSuccess) {
            respXml += "<Status>Success</Status>";
            respXml += "</Response>";
            return respXml;
        }

        respXml += "<Status>Error</Status>";

        // Only the parameters pass through escapeXml; the message set and id are inserted as their
        // plain string forms.
        if (t instanceof QASException) {
            QASException qasEx = (QASException)t;
            respXml += ("<MessageSet>" + qasEx.getMessageSet() + "</MessageSet>");
            respXml += ("<MessageId>" + qasEx.getMessageId() + "</MessageId>");
            String[] parms = qasEx.getMessageParms();
            if (parms != null) {
                for (int parmCount = 0; parmCount < parms.length; parmCount++) {
                    respXml += ("<Parameter>" + escapeXml(parms[parmCount]) + "</Parameter>");   
                }
            }
        } else {
            // Exceptions from outside QAS carry no catalog entry, so the fixed set 228 and id 101
            // are used. The exception's toString, its class name plus message, becomes the only
            // parameter.
            respXml += ("<MessageSet>228</MessageSet>");
            respXml += ("<MessageId>101</MessageId>");
            respXml += ("<Parameter>" + escapeXml(t.toString()) +"</Parameter>");
        }

        respXml += "</Response>";
        return respXml;
    }

    /**
     * Escapes XML markup characters in text placed into the response.
     */
    private static String escapeXml(String value) {
        String text = String.valueOf(value);
        // String.valueOf turns a null parameter into the text "null" instead of failing.
        // Ampersands are replaced first, so the "&" inside entities added afterwards is not
        // escaped again; for example, "a<b&c" becomes "a&lt;b&amp;c". Quotes are left alone,
        // because values only appear as element text.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Purge the repository entries below the given directory. We expect
     * the directory name to be passed in as:
     *   <DIRECTORY>/<DATE as integer, e.g. yyyymmdd>
     * All numerically named subdirectories of the given directory whose
     * value is less than or equal to the one passed in are deleted.
     * 
     * @param dirName 
     *          The directory and date of the repository entries to delete.
     */
    protected void purgeRepository(String dirName, QASRepositoryUtil qasUtil)
        throws QASException {
        String dir = null;
        int purgeDate = 0;
        try {
            // The base is the repository home plus a slash, and only the first token of dirName is
            // appended to it, so a purge only looks inside that one directory.
            dir = qasUtil.getRepositoryHome() + "/";
            // StringTokenizer drops empty tokens, so "logs/500", "/logs/500" and "logs//500" all
            // give exactly two tokens. "a/b/500" gives three and is rejected.
            StringTokenizer tokens = new StringTokenizer(dirName, "/", false);
            if (!qasUtil.validateDirectory(dirName) || tokens.countTokens() != 2) {
                String[] params = { dirName };
                throw new QASException(
                    null,
                    new MessageCatalogEntry(
                        QASDefines.INVALID_BLOCK_DIR,
                        params,
                        QASDefines.QAS_MESSAGE_SET_NBR,
                        null,
                        null),
                    null);
            }

            dir += tokens.nextToken();
            // For example, "logs/500" makes dir "<home>/logs" and purgeDate 500. A second token
            // that is not a valid int, including one too large for int, throws
            // NumberFormatException, which the outer handler reports as INVALID_BLOCK_DIR.
            purgeDate = Integer.parseInt(tokens.nextToken());

            File dbDir = new File(dir);
            // If the directory doesn't exist, there is nothing to purge.
            if (!dbDir.isDirectory())
                return;

            String[] dateDirs = dbDir.list();
            for (int count = 0; count < dateDirs.length; count++) {
                try {
                    int qasDirDate = Integer.parseInt(dateDirs[count]);
                    // With purgeDate 500, entries "100" and "500" are deleted, "600" is kept, and
                    // "tmp" fails to parse and is skipped. A negative name such as "-3" does parse
                    // and is deleted.
                    if (qasDirDate <= purgeDate) {
                        String delDir = dir + "/" + dateDirs[count];
                        // The result of deleteDirectory is ignored. An entry that cannot be fully
                        // removed does not stop the others from being purged, and the caller still
                        // receives Success.
                        qasUtil.deleteDirectory(delDir);
                    }
                } catch (NumberFormatException nfEx) {
                    // If a non-integer directory is in the location, then skip it.
                }
            }
        } catch (NumberFormatException nfEx) {
            // Only the parse of purgeDate can reach this handler, because the per-entry parse
            // inside the loop has its own catch.
            String[] params = { dirName };
            throw new QASException(
                null,
                new MessageCatalogEntry(
                    QASDefines.INVALID_BLOCK_DIR,
                    params,
                    QASDefines.QAS_MESSAGE_SET_NBR,
                    null,
                    null),
                null);
        }

    }

    /**
     * Store the results of the search/block query in to the expected repository. 
     *
     * @param blockFilePath
     *          string containing the path of the BLOCKFILE used in the query.
     * @param blockData
     *          string containing all of the data found in the BLOCKFILE.
     */
    private void persistQueryResults(
        String blockFilePath,
        String blockData,
        QASRepositoryUtil qasUtil) throws QASException, IOException {
        try {
            String blockFile = null;
            int blockId = 0;

            // tmpFile starts as the repository home, grows into the block's directory, and finally
            // becomes the temporary file path.
            String tmpFile = qasUtil.getRepositoryHome() + "/";
            StringTokenizer tokens = new StringTokenizer(blockFilePath, "/", false);
            // Expects three directory levels followed by the numeric block id.
            int numTokens = tokens.countTokens();
            // countTokens is taken before any token is consumed, and empty tokens are dropped, so
            // "a/b/c/42" and "/a/b/c/42/" both qualify while any other depth is rejected.
            if (!qasUtil.validateDirectory(blockFilePath) || numTokens != 4) {
                String[] params = { blockFilePath };
                throw new QASException(
                    null,
                    new MessageCatalogEntry(
                        QASDefines.INVALID_BLOCK_DIR,
                        params,
                        QASDefines.QAS_MESSAGE_SET_NBR,
                        null,
                        null),
                    null);
            }

            // The first three tokens become directories, each followed by a slash, which leaves
            // exactly one token for the block id.
            for (int i = 0; i < numTokens - 1; i++) {
                tmpFile += tokens.nextToken() + "/";
            }
            blockId = Integer.parseInt(tokens.nextToken());
            // For example, "a/b/c/42" gives tmpFile "<home>/a/b/c/" and blockFile
            // "<home>/a/b/c/Block_42.xml". Because the id is parsed as an int, "042" also maps to
            // Block_42.xml.
            blockFile = tmpFile + "Block_" + blockId + ".xml";

            // The directories must exist before the write. createDirectory validates the full path
            // again, and its false result on a failed mkdirs is not checked here, so a missing
            // directory only shows up as an IOException from the write.
            qasUtil.createDirectory(tmpFile);

            // We write the data to a temporary file, and then rename it to 
            // the final file, so the final file never holds partial results.
            tmpFile += blockId;
            // The temporary file is named by the bare id in the same directory, for example
            // "<home>/a/b/c/42", so the rename never moves the file to another directory.
            qasUtil.writeToFile(tmpFile, blockData);
            qasUtil.renameFile(tmpFile, blockFile);

            // The notification is sent only after the rename call returns; any exception earlier
            // in this method skips it.
            QASFileSynchronizer.getInstance().notifyFileCreation();
        } catch (NumberFormatException nfEx) {
            // A non-numeric or out-of-range block id lands here and is reported with the path
            // exactly as the caller sent it.
            String[] params = { blockFilePath };
            throw new QASException(
                null,
                new MessageCatalogEntry(
                    QASDefines.INVALID_BLOCK_DIR,
                    params,
                    QASDefines.QAS_MESSAGE_SET_NBR,
                    null,
                    null),
                null);
        }
    }
}
