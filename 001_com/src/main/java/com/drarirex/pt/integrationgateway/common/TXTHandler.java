/*
 * Runs as a Callable task that writes files described by an XML payload into a given directory.
 * call parses the content string. For each "name" element under the root it uses that node's value
 * as the file name and the value of its "data" child as the file body. A file is created only if
 * its normalized absolute path lies strictly inside the directory and does not exist yet. Parse
 * and I/O errors are printed, and call returns "!DONE!" in every case.
 */
package com.drarirex.pt.integrationgateway.common;

import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;
import com.drarirex.pt.common.XmlNodeList;

import java.io.IOException;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.concurrent.Callable;

import javax.mail.Header;

class TXTHandler
    implements Callable {

    Path thePath = null;
    
    Path  theFilePath = null;

    Header[] theHeaders = null;

    String SEP = FileSystems.getDefault().getSeparator();

    String theContent = null;

    public TXTHandler() {

    }

    public TXTHandler(Path _path, Header[] _headers, String _content) {
        thePath = _path;
        theHeaders = _headers;
        theContent = _content;
    }

    /**
     * The return value never shows whether any file was written, so callers cannot use it to
     * detect failure.
     */
    public String call() {
        XmlDocument adHocDoc = new XmlDocument();
        XmlNode rootNode = null;
        XmlNode fileNameNode = null;
        XmlNode fileDataNode = null;
        try {
            adHocDoc.ParseXmlFromString(theContent);
            rootNode = adHocDoc.GetDocumentElement();

            if (rootNode != null) {
                XmlNodeList nodeList = rootNode.FindNodes("name");

                if (nodeList != null) {
                    for (int i = 0; i < nodeList.size(); i++) {
                        fileNameNode = nodeList.Get(i);

                        // Both values are reset for each entry, so an entry with no data child
                        // never reuses the previous entry's content.
                        String fileNameVal = "";
                        String fileDataVal = "";

                        if (fileNameNode != null) {
                            fileNameVal = fileNameNode.GetNodeValue();
                            // The data node is looked up beneath the name node, so the payload
                            // must nest data inside name.
                            fileDataNode = fileNameNode.FindNode("data");

                            if (fileDataNode != null) {
                                fileDataVal = fileDataNode.GetNodeValue();
                                // Both paths are normalized the same way, so ".." segments are
                                // resolved before the containment test. For example, directory
                                // /out with name "../x" gives /x, which does not start with /out
                                // and is skipped. An empty name resolves to /out itself and is
                                // rejected by the equals check.
                                Path basePath = FileSystems.getDefault()
                                                           .getPath(thePath + SEP)
                                                           .toAbsolutePath().normalize();
                                Path targetPath = FileSystems.getDefault()
                                                             .getPath(thePath + SEP + fileNameVal)
                                                             .toAbsolutePath().normalize();

                                // A file that already exists is kept as it is, and the later
                                // entries are still written.
                                if (targetPath.startsWith(basePath) && !targetPath.equals(basePath)
                                        && !Files.exists(targetPath)) {
                                    theFilePath = Files.createFile(targetPath);

                                    // getBytes uses the platform default charset, so the bytes
                                    // written depend on the JVM's default encoding.
                                    Files.write(theFilePath, fileDataVal.getBytes(),
                                                StandardOpenOption.CREATE);
                                }
                            }
                        }
                    }
                }
            }
        } catch (XmlException xe) {
            xe.printStackTrace();
        } catch (IOException io) {
            // The catch sits outside the loop, so any IOException stops processing of the
            // remaining entries. Only FileAlreadyExistsException is kept out of the printed
            // output.
            if (!(io instanceof FileAlreadyExistsException)) {
                io.printStackTrace();
            }
        }
        return "!DONE!";
    }
}
