/*
 * Imports one scanned invoice into EnterpriseOne. internalScanmanDataImport writes header, audit,
 * amount and line-item rows through business functions inside one manual-commit transaction. Only
 * after that transaction commits does it fill the tag table, attach media objects and store
 * searchable text. Each call helper packs a value object into BSFNParameters, runs one named
 * business function and copies its outputs back into the same object, so callers read results from
 * the object they passed in. The UUID and audit record number returned by the header call are
 * threaded into every later call. XML attachments get a PDF either decoded from an embedded image
 * or rendered from an RTF template, and media-object inserts go through reflection on MOInfo and
 * the context's MO service.
 */
package oracle.e1.bssv.JFZPS300;

import com.fenvetec.JDEAtinaOverrideServicesConstants;
import com.jdedwards.base.Color;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import oracle.e1.bssv.JFZPS300.valueobject.InternalScanmanAmountsFieldsVO;
import oracle.e1.bssv.JFZPS300.valueobject.InternalScanmanBase64Image;
import oracle.e1.bssv.JFZPS300.valueobject.InternalScanmanDataImportVO;
import oracle.e1.bssv.JFZPS300.valueobject.InternalScanmanLineItemsFieldsVO;
import oracle.e1.bssv.JFZPS300.valueobject.InternalScanmanMOPathVO;
import oracle.e1.bssv.JFZPS300.valueobject.InternalScanmanMediaObjectFileNameCheck;
import oracle.e1.bssv.JFZPS300.valueobject.InternalScanmanPopulateSearchTagTable;
import oracle.e1.bssv.JFZPS300.valueobject.InternalScanmanPopulateTagTable;
import oracle.e1.bssv.JFZPS300.valueobject.InternalScanmanXMLAmountContentsPDF;
import oracle.e1.bssv.JFZPS300.valueobject.InternalScanmanXMLHeaderContentsPDF;
import oracle.e1.bssv.JFZPS300.valueobject.InternalScanmanXMLPostProcess;
import oracle.e1.bssv.JFZPS300.valueobject.InternalScanmanXMLProcessor;
import oracle.e1.bssv.JFZPS300.valueobject.MOItem_Internal;
import oracle.e1.bssvfoundation.base.BSFNParameters;
import oracle.e1.bssvfoundation.base.BusinessService;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BSFNServiceInvalidArgException;
import oracle.e1.bssvfoundation.exception.BSFNServiceSystemException;
import oracle.e1.bssvfoundation.exception.BSSVConnectionException;
import oracle.e1.bssvfoundation.exception.ServicePropertyException;
import oracle.e1.bssvfoundation.services.IBSFNService;
import oracle.e1.bssvfoundation.util.E1Message;
import oracle.e1.bssvfoundation.util.E1MessageList;
import oracle.e1.bssvfoundation.util.MathNumeric;
import oracle.xdo.template.FOProcessor;
import oracle.xdo.template.RTFProcessor;

import org.apache.commons.codec.binary.Base64;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.text.PDFTextStripper;

/**
 * Holds only static members, and internalScanmanDataImport is the only one that is not private;
 * the abstract modifier means the class is never instantiated.
 */
public abstract class ScanmanDataImportProcessor extends BusinessService {
	/**
	 * Service property naming the media-object type for file attachments. insertMediaObject and
	 * insertFileMediaObject read it with trim() and fall back to FILE when the lookup throws
	 * ServicePropertyException.
	 */
	private static final String SVC_CONSTANT_MOTYPE_FILE  = "JFZPS300_MOTYPE_FILE";
	/**
	 * Service property holding the RTF template path for createJavaPdfwTemplate; when it cannot be
	 * read, no PDF is rendered and the caller's output stream stays empty.
	 */
	private static final String SVC_CONSTANT_PDF_BIPTEMPLATE_PATH  = "JFZPS300_PDF_BIPTEMPLATE_PATH";
	
	
	/**
	 * Runs the whole import and returns the accumulated messages. internalVO is updated in place,
	 * and on any failure before the commit its ScanmanUUID is set to a single blank. After the
	 * first transaction the steps do not stop each other: a failure caught around the tag-table
	 * call is recorded in messages, but the XML and media-object steps that follow still run.
	 */
	public static E1MessageList internalScanmanDataImport(IContext context, IConnection connection, InternalScanmanDataImportVO internalVO) {

		startInternalMethod(context, "internalScanmanDataImport", internalVO);
		
		E1MessageList messages = new E1MessageList();
		// Becomes true only after the first transaction commits; together with the error check, it
		// gates every post-import step below.
		boolean scanmanDataCreated = false;
		// Set when an attachment matches the XML error-file test, and never reset afterwards
		// within this call.
		boolean scanmanHasXMLImport = false;
		// Holds YES or NO for the XML post-process call; the parse result of each matching item
		// overwrites it.
		String scanmanEmbeddedImage = "NO";
		
		// Opened with auto-commit off, so the header, audit, amount and line-item rows persist
		// together at the commit below or not at all; the caller's connection is not used for
		// these writes.
		IConnection manualCommit = context.getNewConnection(false);
		try {
			
			// Create header/audit/amount/line items data
			
			E1MessageList bsfnHeaderMessages = new E1MessageList();
			// The header helper stores the returned invoice UUID and audit record number in
			// internalVO. The audit, amount and line-item calls below read those values, so this
			// call must come first.
			bsfnHeaderMessages = callFZPSCANMANDataImportHeader(context,manualCommit,internalVO);
			messages.addMessages(bsfnHeaderMessages);
			
			// Each later step runs only while the accumulated list holds no error, so the first
			// error-level message stops all further inserts of this transaction.
			if (!messages.hasErrors()){
				E1MessageList bsfnAuditMessages = new E1MessageList();
				bsfnAuditMessages = callFZPSCANMANDataImportAudit(context,manualCommit,internalVO);
				messages.addMessages(bsfnAuditMessages);

				if (!messages.hasErrors()){
					
					if (internalVO.getInternalAmountsFieldData() != null) {
						// The loop always walks every entry, but once an error appears the
						// remaining entries are skipped by the check inside it.
						for (int i = 0; i < internalVO.getInternalAmountsFieldData().size(); i++) {
							InternalScanmanAmountsFieldsVO amountData = (InternalScanmanAmountsFieldsVO) internalVO.getInternalAmountsFieldData().get(i);
							if (!messages.hasErrors()){
								E1MessageList bsfnAmountMessages = new E1MessageList();
								// List entries are updated in place with the audit number and UUID
								// from the header result, so each amounts call carries the keys of
								// the header row just written.
								amountData.setMnScanmanAuditRecordNr(internalVO.getMnScanmanAuditRecordNr());
								amountData.setVarScanmanInvoiceUUID(internalVO.getScanmanUUID());
								amountData.setMnAmountLineNumber(new MathNumeric(i+1)); 
								bsfnAmountMessages = callFZPSCANMANDataImportAmounts(context,manualCommit,amountData);
								messages.addMessages(bsfnAmountMessages);
							}
						}
					}

					if (!messages.hasErrors()){
												
						if (internalVO.getInternalLineItemsFieldData() != null) {
							for (int i = 0; i < internalVO.getInternalLineItemsFieldData().size(); i++) {
								// Line items follow the same rules as amounts: keys copied from
								// the header result, numbering from one by position, and skipping
								// after the first error.
								InternalScanmanLineItemsFieldsVO lineItemData = (InternalScanmanLineItemsFieldsVO) internalVO.getInternalLineItemsFieldData().get(i);
								if (!messages.hasErrors()) {
									E1MessageList bsfnLineMessages = new E1MessageList();
									lineItemData.setMnScanmanAuditRecordNr(internalVO.getMnScanmanAuditRecordNr());
									lineItemData.setVarScanmanInvoiceUUID(internalVO.getScanmanUUID());
									lineItemData.setMnLineItemsLineNumber(new MathNumeric(i+1));
									bsfnLineMessages = callFZPSCANMANDataImportLineItems(context,manualCommit,lineItemData);
									messages.addMessages(bsfnLineMessages);
								}
							}
						}

						// This point is reached only when the header, the audit and every amount
						// call raised no error. A line item error rolls the whole import back and
						// blanks the UUID, as for the earlier steps.
						if (!messages.hasErrors()){
							// The commit makes header, audit, amounts and line items visible
							// together. scanmanDataCreated is set only after the commit returns,
							// so a commit that throws leaves the flag false.
							manualCommit.commit();
							scanmanDataCreated = true;
						}else{
							// A single blank UUID marks the import as failed in the value object
							// the caller gets back.
							internalVO.setScanmanUUID(" ");
							manualCommit.rollback();
						}
						// The transaction connection is closed on every branch, including after
						// commit, so each post-import step opens its own connection.
						manualCommit.close();
					}else{
						internalVO.setScanmanUUID(" ");
						manualCommit.rollback();
						manualCommit.close();
					}
				}else{
					internalVO.setScanmanUUID(" ");
					manualCommit.rollback();
					manualCommit.close();
				}
			}else{
				// The header call failed, so the transaction is rolled back and the UUID blanked,
				// as in the other failure branches.
				internalVO.setScanmanUUID(" ");
				manualCommit.rollback();
				manualCommit.close();
			}
		} catch (BSSVConnectionException e) {
			// On an exception the connection is closed without a commit call, and
			// scanmanDataCreated stays false, so the post-import steps are skipped and the UUID is
			// blanked further down.
			messages.addMessage(new E1Message(context,"006FIS",e.getMessage()));
			manualCommit.close();
		} catch (Exception e) {
			// Any exception that is not a BSSVConnectionException is recorded under message code
			// Z56001FIS with the exception text.
			messages.addMessage(new E1Message(context,"Z56001FIS",e.getMessage()));
			manualCommit.close();
		}
		
		// First, populate the tag table for the imported invoice
		if (!messages.hasErrors() && scanmanDataCreated){
			InternalScanmanPopulateTagTable tagVO = new InternalScanmanPopulateTagTable();
			tagVO.setVarScanmanInvoiceUUID(internalVO.getScanmanUUID());
			
			// The tag table gets its own manual-commit connection, so its rows commit
			// independently of the media-object work that follows.
			IConnection manualCommitTag = context.getNewConnection(false);
	    	try {
	    		// Tag rows are keyed only by the committed invoice UUID, so this call must follow
	    		// the commit above.
	    		callFZPSCANMANPopulateTagFile(context, manualCommitTag, tagVO);
	    		manualCommitTag.commit();
	    		manualCommitTag.close();
	    	} catch (BSSVConnectionException e) {
	    		messages.addMessage(new E1Message(context,"006FIS",e.getMessage()));
	    		manualCommitTag.close();
	    	} catch (Exception e) {
	    		messages.addMessage(new E1Message(context,"Z56001FIS",e.getMessage()));
	    		manualCommitTag.close();
	    	}

		//Second, retrieve the Image Path we are going to need when importing the embedded image
	    	InternalScanmanMOPathVO moPath = new InternalScanmanMOPathVO();
	    	// The MO path and invoke flag are fetched once and reused for every media-object
	    	// insert below; this call runs on the caller's connection, not on a manual-commit one.
	    	callFZPSCANMANRetrieveMOPath(context, connection, moPath);

		//Third, import embedded image into media objects
		IConnection manualCommitXML = context.getNewConnection(false);
			//a) One of the available attachments is a XML file. We need to check for that
	    	try{
	    		//Create a loop at this point, to process array
	    		MOItem_Internal[] moItemsXML = internalVO.getInternalAttachments().getMoItems();
	    		// The XML pass goes through the whole attachment array; the non-XML pass further
	    		// down runs over it again.
	    		for(int i=0;i<moItemsXML.length;i++){
	    			MOItem_Internal moItemXML = moItemsXML[i];
	    			// toLowerCase makes the extension test case-insensitive, so INV1.XML matches.
	    			// A null item name throws here, and the catch below records it as Z56001FIS.
	    			String lowerItemName = moItemXML.getSzItemName().toLowerCase();
	    			// The MO type test is case-sensitive and uses contains, so any type string
	    			// containing SAErrorFile qualifies.
	    			if((lowerItemName.contains(".xml") && moItemXML.getSzMoType().contains("SAErrorFile"))){
	    				scanmanHasXMLImport = true;
	    				//b) At this point, we parse the XML and look for an embedded image.
			    		// If we do not get an embedded image, then we use the XML body as input and format it using the configured PDF template
			    		InternalScanmanXMLProcessor internalVO_XML = new InternalScanmanXMLProcessor();
			    		// After the parse, internalVO_XML is read for isEmbeddedImage and
			    		// getXmlBinaryAttachment, so the parse must run before either branch
			    		// below.
			    		internalVO_XML.setByteInputValue(moItemXML.getSzData());
			    		internalVO_XML.setScanmanUUID(internalVO.getScanmanUUID());
			    		ScanmanInvoiceXMLParserProcessor.parseScanmanInvoiceXML(context,manualCommitXML,internalVO_XML);
			    		// The parse's writes are committed and the connection closed right away,
			    		// so they persist even if this item's media-object steps fail later.
			    		manualCommitXML.commit();
			    		manualCommitXML.close();
			    		
			    		//c) Post-process the imported XML record
			    		if(scanmanHasXMLImport){
			        		// Post-processing uses its own connection and commits on its own. If
			        		// it fails, a message is added, but the image handling below still
			        		// runs.
			        		IConnection manualCommitXMLPost = context.getNewConnection(false);
			                try {
			                	InternalScanmanXMLPostProcess internalVO_XMLPost = new InternalScanmanXMLPostProcess();
			                	internalVO_XMLPost.setVarScanmanInvoiceUUID(internalVO.getScanmanUUID());
			                	// The flag reflects whether this item's parse found an embedded image.
			                	scanmanEmbeddedImage = internalVO_XML.isEmbeddedImage() ? "YES" : "NO";
			                	internalVO_XMLPost.setSzXMLEmbeddedImage(scanmanEmbeddedImage);
			        			callFZPSCANMANDataImportXMLPostProc(context, manualCommitXMLPost, internalVO_XMLPost);
			        			manualCommitXMLPost.commit();
			        			manualCommitXMLPost.close();
			        		} catch (BSSVConnectionException e) {
			        			messages.addMessage(new E1Message(context,"006FIS",e.getMessage()));
			        			manualCommitXMLPost.close();
			        		} catch (Exception e) {
			        			messages.addMessage(new E1Message(context,"Z56001FIS",e.getMessage()));
			        			manualCommitXMLPost.close();
			        		}
			    		}
			    		
			    		// A fresh connection replaces the one closed after the parse, because the
			    		// media-object insert below needs an open transaction.
			    		manualCommitXML = context.getNewConnection(false);
			    		context.getBSSVLogger().debug(context, "XML Processing finished, ready for media object processing");
			    		// The PDF bytes come from one of two sources: a decoded embedded image, or
			    		// a document rendered from the XML through the RTF template. Both branches
			    		// then build the same pair of media-object records.
			    		if(internalVO_XML.isEmbeddedImage()){
				    		context.getBSSVLogger().debug(context, "Image attachment detected");
				    		scanmanEmbeddedImage = "YES";
				    		// c) If a valid embedded image is returned, we insert it as an additional "document" type media object
		            		//Create more than one object here
				    		MOItem_Internal[] internalSourceRecord = new MOItem_Internal[2];
				    		// The embedded image arrives as Base64 text; decodeBase64 turns it
				    		// back into the raw file bytes that both records carry.
				    		byte[] newImage   = Base64.decodeBase64(internalVO_XML.getXmlBinaryAttachment().toString());
				    		
				    		// Create Image Type Record
				    		MOItem_Internal mo_CreateSourceRecords = new MOItem_Internal();
				    		InternalScanmanMediaObjectFileNameCheck checkMOName = new InternalScanmanMediaObjectFileNameCheck();
				    		checkMOName.setSzFileName_NFLF(moItemXML.getSzItemName());
				    		// The checked name is stored back on the original attachment, so the
				    		// second pass and insertMediaObject see the rewritten name too.
				    		callFZPSCANMANMOFileNameCheck(context, connection, checkMOName);
				    		moItemXML.setSzItemName(checkMOName.getSzFileName_NFLF());
				    		
				    		String sourceItemName = moItemXML.getSzItemName();
				    		// Drops the last four characters and appends .pdf, so a checked name
				    		// inv_01.xml becomes inv_01.pdf. A name shorter than four characters
				    		// throws here, and the catch below records it as Z56001FIS.
				    		sourceItemName = sourceItemName.substring(0, sourceItemName.length() -4);
				    		sourceItemName = sourceItemName + ".pdf";  
				    		
				    		mo_CreateSourceRecords.setSzItemName(sourceItemName);
				    		mo_CreateSourceRecords.setSzMoType("SASourceImage");
				    		mo_CreateSourceRecords.setSzData(newImage);
				    		// Both records share sequence number i+1, the attachment's position
				    		// counted from one.
				    		mo_CreateSourceRecords.setMoSeqNo(i+1);
				    		internalSourceRecord[0] = mo_CreateSourceRecords;
				    		
				    		MOItem_Internal mo_CreateSourceRecords2 = new MOItem_Internal();

				    		String sourceItemName2 = moItemXML.getSzItemName();
				    		// sourceItemName has the same length as the checked name, because four
				    		// characters were cut and four added, so this yields the same stem.
				    		// For inv_01.xml both lengths are 10 and both names become inv_01.pdf.
				    		sourceItemName2 = sourceItemName2.substring(0, sourceItemName.length() -4);
				    		sourceItemName2 = sourceItemName2 + ".pdf";  
				    		
				    		mo_CreateSourceRecords2.setSzItemName(sourceItemName2);
				    		// The type given here only reaches setSzScanmanMOType_AA15 in
				    		// insertFileMediaObject, which then replaces it with the configured
				    		// file type for the insert itself.
				    		mo_CreateSourceRecords2.setSzMoType("SAOutputPdf");
				    		mo_CreateSourceRecords2.setSzData(newImage);
				    		mo_CreateSourceRecords2.setMoSeqNo(i+1);
				    		internalSourceRecord[1] = mo_CreateSourceRecords2;

				    		E1MessageList mtomMOMessages3 = new E1MessageList();
				    		// Inserted on this item's manual-commit connection, which is committed
				    		// right after the branch.
				    		mtomMOMessages3 = insertFileMediaObject(context,manualCommitXML,internalVO, moPath,internalSourceRecord);			    			
					    		
				    	} else {
				    		context.getBSSVLogger().debug(context, "No Image attachment detected, dummy PDF to be created");
			    			//We call the method to create the legibility PDF if there is no valid embedded image included
				    		ByteArrayOutputStream byteArrayOutputStreamForPDF = new ByteArrayOutputStream();
				    		// Renders the XML through the configured RTF template into
				    		// byteArrayOutputStreamForPDF. If the template property is missing or
				    		// rendering fails, the stream stays empty or holds whatever was
				    		// written before the failure, and the records below are still built
				    		// from it.
				    		createJavaPdfwTemplate(context,connection,internalVO,moPath,byteArrayOutputStreamForPDF, internalVO_XML);
				    		// No embedded image was found for this item.
				    		scanmanEmbeddedImage = "NO";
				    		// c) again, create the same images as for standard Scanman processing
		            		//Create more than one object here
				    		MOItem_Internal[] internalSourceRecord = new MOItem_Internal[2];
				    		// With no template configured, this is a zero-length array, and both
				    		// records are inserted with no bytes.
				    		byte[] newImage = byteArrayOutputStreamForPDF.toByteArray();
				    		
				    		// Create Image Type Record
				    		MOItem_Internal mo_CreateSourceRecords = new MOItem_Internal();
				    		InternalScanmanMediaObjectFileNameCheck checkMOName = new InternalScanmanMediaObjectFileNameCheck();
				    		checkMOName.setSzFileName_NFLF(moItemXML.getSzItemName());
				    		callFZPSCANMANMOFileNameCheck(context, connection, checkMOName);
				    		moItemXML.setSzItemName(checkMOName.getSzFileName_NFLF());
				    		
				    		// Naming follows the embedded-image branch: the stem of the checked
				    		// name plus .pdf for both records.
				    		String sourceItemName = moItemXML.getSzItemName();
				    		sourceItemName = sourceItemName.substring(0, sourceItemName.length() -4);
				    		sourceItemName = sourceItemName + ".pdf";  
				    		
				    		mo_CreateSourceRecords.setSzItemName(sourceItemName);
				    		mo_CreateSourceRecords.setSzMoType("SASourceImage");
				    		mo_CreateSourceRecords.setSzData(newImage);
				    		mo_CreateSourceRecords.setMoSeqNo(i+1);
				    		internalSourceRecord[0] = mo_CreateSourceRecords;

				    		MOItem_Internal mo_CreateSourceRecords2 = new MOItem_Internal();

				    		String sourceItemName2 = moItemXML.getSzItemName();
				    		sourceItemName2 = sourceItemName2.substring(0, sourceItemName.length() -4);
				    		sourceItemName2 = sourceItemName2 + ".pdf";  
				    		
				    		mo_CreateSourceRecords2.setSzItemName(sourceItemName2);
				    		mo_CreateSourceRecords2.setSzMoType("SAOutputPdf");
				    		mo_CreateSourceRecords2.setSzData(newImage);
				    		mo_CreateSourceRecords2.setMoSeqNo(i+1);
				    		internalSourceRecord[1] = mo_CreateSourceRecords2;

				    		E1MessageList mtomMOMessages3 = new E1MessageList();
				    		mtomMOMessages3 = insertFileMediaObject(context,manualCommitXML,internalVO, moPath,internalSourceRecord);
				    	}
			    		
			    		// Each matching item commits its own media objects, and a new connection
			    		// is then opened for the next item, so the loop always ends holding one
			    		// open, unused connection.
			    		manualCommitXML.commit();
			    		manualCommitXML.close();
			    		manualCommitXML = context.getNewConnection(false);
	    			}	
	    		}
	    		// Closes that last connection; when no attachment matched, this is the connection
	    		// opened before the loop.
	    		manualCommitXML.close();
	    	} catch (BSSVConnectionException e) {
	    		// A failure anywhere in the XML loop ends processing of the remaining XML items,
	    		// while anything earlier items committed stays committed.
	    		messages.addMessage(new E1Message(context,"006FIS",e.getMessage()));
	    		manualCommitXML.close();
	    	} catch (Exception e) {
	    		messages.addMessage(new E1Message(context,"Z56001FIS",e.getMessage()));
	    		manualCommitXML.close();
	    	}
		//Fourth, for source images other than XML, store the Base64 content and the extracted text
			//d) Import media object
	    	MOItem_Internal[] moItems = internalVO.getInternalAttachments().getMoItems();
	    	// Starts as NONE and is set to YES only in the text branch; once YES, it stays YES for
	    	// later attachments.
	    	String createAdditional = new String("NONE");
	    	int listSize = 0;
	    	for(int i=0;i<moItems.length;i++){
    			MOItem_Internal moItem = moItems[i];
    			String lowerItemName = moItem.getSzItemName().toLowerCase();
    			// Selects attachments whose type contains SASourceImage, whose lowercased name has
    			// no .xml and whose data is present. The SASourceImage records built in the XML
    			// branch live in separate arrays and are not part of this list.
    			if((moItem.getSzMoType().contains("SASourceImage") && !(lowerItemName.contains(".xml")) && moItem.getSzData() != null)){
    				
    				// Insert attached file in Base 64 in new table
    				String encodedToBase64 = null;
    				// The whole file is Base64-encoded before chunking, at four characters per
    				// three input bytes: a 45,000-byte file yields 60,000 characters.
    				encodedToBase64 = Base64.encodeBase64String(moItem.getSzData());
    				
    				List<String> stringsList = new ArrayList<String>();
					  
    				    // Splits the encoded text into 30000-character chunks plus a shorter last
    				    // one. For example, 75,000 characters give chunks starting at 0, 30000 and
    				    // 60000, the last holding 15,000. Empty data gives no chunks and no rows.
    				    for(int j=0; j < encodedToBase64.length(); j+= 30000) {
    				        stringsList.add(
    				        		encodedToBase64.substring(j,  Math.min(j+30000, encodedToBase64.length()))
    				        );
    				    }	
    				    
    				    // Each chunk is a separate call in process mode 1, sent in order under the
    				    // same file name and invoice UUID; no chunk index is passed.
    				    for(int j=0; j < stringsList.size();j++){
	    					InternalScanmanBase64Image internalVO_Base64 = new InternalScanmanBase64Image();
	    				      internalVO_Base64.setCProcessMode("1");
	    				      internalVO_Base64.setSzBase64Text(stringsList.get(j));
	    				      
	    				      InternalScanmanMediaObjectFileNameCheck checkMOName = new InternalScanmanMediaObjectFileNameCheck();
				    		  checkMOName.setSzFileName_NFLF(moItem.getSzItemName());
				    		  // The name check runs again for every chunk, and each result is
				    		  // written back to moItem before the next chunk.
				    		  callFZPSCANMANMOFileNameCheck(context, connection, checkMOName);
				    		  moItem.setSzItemName(checkMOName.getSzFileName_NFLF());
				    		  
	    				      internalVO_Base64.setSzFileName(moItem.getSzItemName());
	    				      internalVO_Base64.setVarScanmanInvoiceUUID(internalVO.getScanmanUUID());
	    				      // Runs on the caller's connection, so these rows commit with the
	    				      // caller's transaction rather than a manual-commit one.
	    				      callFZPScanmanPopulateBase64File(context,connection,internalVO_Base64);
	    				}
					try {
					    // PDFBox parses the attachment bytes as a PDF. Data that is not a PDF
					    // throws IOException, which is printed and skips text extraction for this
					    // item only.
					    PDDocument document = PDDocument.load(moItem.getSzData());
					    PDFTextStripper pdfStripper = new PDFTextStripper();
					    // getText returns the text of all pages; the document is closed before the
					    // text is used.
					    String parsedText = pdfStripper.getText(document);
					    String parsedTrimmedText = "";
					    document.close();
					    // An empty or null extract creates neither the text media object nor
					    // search tags for this attachment.
					    if(parsedText != null && parsedText.length() != 0){
					    	// Keeps at most the first 30000 characters: a 45,000-character extract
					    	// is cut to 30,000, and a shorter one is kept whole.
					    	if(parsedText.length() > 30000){
						    	parsedTrimmedText = parsedText.substring(0,30000);
						    }else{
						    	parsedTrimmedText = parsedText;
						    }
					    	// Create Source Raw Text record and insert it as a text media object
					    	MOItem_Internal[] internalAdditionalRecords = new MOItem_Internal[1];
					    	MOItem_Internal mo_AdditionalRecords = new MOItem_Internal();
					    	
					    	InternalScanmanMediaObjectFileNameCheck checkMOName = new InternalScanmanMediaObjectFileNameCheck();
				    		checkMOName.setSzFileName_NFLF(moItem.getSzItemName());
				    		callFZPSCANMANMOFileNameCheck(context, connection, checkMOName);
				    		moItem.setSzItemName(checkMOName.getSzFileName_NFLF());
					    	
					    	mo_AdditionalRecords.setSzItemName(moItem.getSzItemName());
					    	mo_AdditionalRecords.setSzMoType("SASourceRaw");
					    	// getBytes() encodes with the platform default charset, so the stored
					    	// text bytes depend on the server's setting.
					    	mo_AdditionalRecords.setSzData(parsedTrimmedText.getBytes());
					    	// The text record always gets sequence number 1, whatever the
					    	// attachment's position.
					    	mo_AdditionalRecords.setMoSeqNo(1);
					    	
					    	internalAdditionalRecords[0] = mo_AdditionalRecords;
				    		// createAdditional is set just before it is tested, so the branch
				    		// below runs whenever text was extracted.
				    		createAdditional = "YES";
				    		
				    		
					    	if(createAdditional.equalsIgnoreCase("YES")){
					    		E1MessageList mtomMOMessages2 = new E1MessageList();
					    		// insertTextMediaObject records the SASourceRaw type, replaces it
					    		// with TEXT and inserts on the caller's connection.
					    		mtomMOMessages2 = insertTextMediaObject(context,connection,internalVO, moPath,internalAdditionalRecords);
					    		
					    		//Lastly, we populate the Search Tag table with the parsed PDF text
					    		  InternalScanmanPopulateSearchTagTable searchData = new InternalScanmanPopulateSearchTagTable();
					    		  searchData.setVarScanmanInvoiceUUID(internalVO.getScanmanUUID());
					    		  searchData.setVarOCRRawText(parsedTrimmedText);
					    		  // The search tags receive the same trimmed text as the media
					    		  // object, at most 30000 characters.
					    		  callFZPSCANMANPopulateSearchTagFile(context,connection,searchData);
					    	}
					    }
					} catch (IOException e) {
					    // Only IOException is caught here. It is printed, no message is added, and
					    // the loop moves on to the next attachment.
					    e.printStackTrace();
					}
    			}
    		}
	    	E1MessageList mtomMOMessages = new E1MessageList();
	    	// Inserts every attachment in the original array, XML and source images alike, on the
	    	// caller's connection; this also rewrites each item's name and MO type in place.
	    	mtomMOMessages = insertMediaObject(context,connection,internalVO, moPath);
	    	
		    // A failed insert for an item arrives here as a 007FIS message and joins the returned
		    // list.
		    messages.addMessages(mtomMOMessages);
		    
		}else{
			// Blanks the UUID when the rows were not committed, including when messages already
			// held an error.
			internalVO.setScanmanUUID(" ");
		}
		
		// Paired with the startInternalMethod call at entry, under the same method name.
		finishInternalMethod(context, "internalScanmanDataImport");
		
		return messages;
	}

	/**
	 * Sends the file-level values plus thirty each of field names, OCR values, canonical invoice
	 * values and error texts to FZPSCANMANDataImportHeader. After a normal return, it copies the
	 * returned invoice UUID, audit record number and error code into internalVO. When execute
	 * throws, it returns a one-message list instead (018FIS for invalid arguments, 019FIS for
	 * system errors) and leaves internalVO unchanged.
	 */
	private static E1MessageList callFZPSCANMANDataImportHeader(IContext context, IConnection connection, InternalScanmanDataImportVO internalVO) {

		BSFNParameters bsfnParams = new BSFNParameters();
		bsfnParams.setValue("szTransactionOriginator", internalVO.getTransactionOriginator());
		bsfnParams.setValue("szScanmanFaultCode", internalVO.getFaultCode());
		bsfnParams.setValue("szScanmanOriginalFileName", internalVO.getOriginalFileName());
		bsfnParams.setValue("varScanmanFaultDescription", internalVO.getFaultDescription());

			
		// Field names start at FieldName1, while the first slot of the OCR, canon and error groups
		// has no number suffix; each string must match the business function's parameter name
		// exactly.
		bsfnParams.setValue("szScanmanFieldName1", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName1());
		bsfnParams.setValue("szScanmanFieldName2", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName2());
		bsfnParams.setValue("szScanmanFieldName3", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName3());
		bsfnParams.setValue("szScanmanFieldName4", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName4());
		bsfnParams.setValue("szScanmanFieldName5", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName5());
		bsfnParams.setValue("szScanmanFieldName6", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName6());
		bsfnParams.setValue("szScanmanFieldName7", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName7());
		bsfnParams.setValue("szScanmanFieldName8", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName8());
		bsfnParams.setValue("szScanmanFieldName9", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName9());
		bsfnParams.setValue("szScanmanFieldName10", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName10());
		bsfnParams.setValue("szScanmanFieldName11", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName11());
		bsfnParams.setValue("szScanmanFieldName12", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName12());
		bsfnParams.setValue("szScanmanFieldName13", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName13());
		bsfnParams.setValue("szScanmanFieldName14", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName14());
		bsfnParams.setValue("szScanmanFieldName15", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName15());
		bsfnParams.setValue("szScanmanFieldName16", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName16());
		bsfnParams.setValue("szScanmanFieldName17", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName17());
		bsfnParams.setValue("szScanmanFieldName18", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName18());
		bsfnParams.setValue("szScanmanFieldName19", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName19());
		bsfnParams.setValue("szScanmanFieldName20", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName20());
		bsfnParams.setValue("szScanmanFieldName21", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName21());
		bsfnParams.setValue("szScanmanFieldName22", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName22());
		bsfnParams.setValue("szScanmanFieldName23", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName23());
		bsfnParams.setValue("szScanmanFieldName24", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName24());
		bsfnParams.setValue("szScanmanFieldName25", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName25());
		bsfnParams.setValue("szScanmanFieldName26", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName26());
		bsfnParams.setValue("szScanmanFieldName27", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName27());
		bsfnParams.setValue("szScanmanFieldName28", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName28());
		bsfnParams.setValue("szScanmanFieldName29", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName29());
		bsfnParams.setValue("szScanmanFieldName30", internalVO.getInternalHeaderFieldData().getSzScanmanFieldName30());

		bsfnParams.setValue("szScanmanFieldOCRValue", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue());
		bsfnParams.setValue("szScanmanFieldOCRValue2", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue2());
		bsfnParams.setValue("szScanmanFieldOCRValue3", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue3());
		bsfnParams.setValue("szScanmanFieldOCRValue4", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue4());
		bsfnParams.setValue("szScanmanFieldOCRValue5", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue5());
		bsfnParams.setValue("szScanmanFieldOCRValue6", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue6());
		bsfnParams.setValue("szScanmanFieldOCRValue7", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue7());
		bsfnParams.setValue("szScanmanFieldOCRValue8", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue8());
		bsfnParams.setValue("szScanmanFieldOCRValue9", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue9());
		bsfnParams.setValue("szScanmanFieldOCRValue10", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue10());
		bsfnParams.setValue("szScanmanFieldOCRValue11", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue11());
		bsfnParams.setValue("szScanmanFieldOCRValue12", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue12());
		bsfnParams.setValue("szScanmanFieldOCRValue13", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue13());
		bsfnParams.setValue("szScanmanFieldOCRValue14", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue14());
		bsfnParams.setValue("szScanmanFieldOCRValue15", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue15());
		bsfnParams.setValue("szScanmanFieldOCRValue16", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue16());
		bsfnParams.setValue("szScanmanFieldOCRValue17", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue17());
		bsfnParams.setValue("szScanmanFieldOCRValue18", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue18());
		bsfnParams.setValue("szScanmanFieldOCRValue19", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue19());
		bsfnParams.setValue("szScanmanFieldOCRValue20", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue20());	
		bsfnParams.setValue("szScanmanFieldOCRValue21", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue21());
		bsfnParams.setValue("szScanmanFieldOCRValue22", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue22());
		bsfnParams.setValue("szScanmanFieldOCRValue23", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue23());
		bsfnParams.setValue("szScanmanFieldOCRValue24", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue24());
		bsfnParams.setValue("szScanmanFieldOCRValue25", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue25());
		bsfnParams.setValue("szScanmanFieldOCRValue26", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue26());
		bsfnParams.setValue("szScanmanFieldOCRValue27", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue27());
		bsfnParams.setValue("szScanmanFieldOCRValue28", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue28());
		bsfnParams.setValue("szScanmanFieldOCRValue29", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue29());
		bsfnParams.setValue("szScanmanFieldOCRValue30", internalVO.getInternalHeaderFieldData().getSzScanmanFieldOCRValue30());

		bsfnParams.setValue("szScanmanFieldInvoiceCanon", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon2", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon2());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon3", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon3());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon4", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon4());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon5", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon5());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon6", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon6());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon7", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon7());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon8", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon8());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon9", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon9());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon10", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon10());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon11", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon11());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon12", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon12());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon13", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon13());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon14", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon14());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon15", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon15());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon16", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon16());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon17", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon17());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon18", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon18());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon19", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon19());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon20", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon20());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon21", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon21());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon22", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon22());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon23", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon23());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon24", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon24());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon25", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon25());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon26", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon26());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon27", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon27());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon28", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon28());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon29", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon29());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon30", internalVO.getInternalHeaderFieldData().getSzScanmanFieldInvoiceCanon30());
		
		bsfnParams.setValue("szScanmanFieldError", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError());
		bsfnParams.setValue("szScanmanFieldError2", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError2());
		bsfnParams.setValue("szScanmanFieldError3", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError3());
		bsfnParams.setValue("szScanmanFieldError4", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError4());
		bsfnParams.setValue("szScanmanFieldError5", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError5());
		bsfnParams.setValue("szScanmanFieldError6", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError6());
		bsfnParams.setValue("szScanmanFieldError7", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError7());
		bsfnParams.setValue("szScanmanFieldError8", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError8());
		bsfnParams.setValue("szScanmanFieldError9", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError9());
		bsfnParams.setValue("szScanmanFieldError10", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError10());
		bsfnParams.setValue("szScanmanFieldError11", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError11());
		bsfnParams.setValue("szScanmanFieldError12", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError12());
		bsfnParams.setValue("szScanmanFieldError13", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError13());
		bsfnParams.setValue("szScanmanFieldError14", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError14());
		bsfnParams.setValue("szScanmanFieldError15", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError15());
		bsfnParams.setValue("szScanmanFieldError16", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError16());
		bsfnParams.setValue("szScanmanFieldError17", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError17());
		bsfnParams.setValue("szScanmanFieldError18", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError18());
		bsfnParams.setValue("szScanmanFieldError19", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError19());
		bsfnParams.setValue("szScanmanFieldError20", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError20());
		bsfnParams.setValue("szScanmanFieldError21", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError21());
		bsfnParams.setValue("szScanmanFieldError22", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError22());
		bsfnParams.setValue("szScanmanFieldError23", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError23());
		bsfnParams.setValue("szScanmanFieldError24", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError24());
		bsfnParams.setValue("szScanmanFieldError25", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError25());
		bsfnParams.setValue("szScanmanFieldError26", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError26());
		bsfnParams.setValue("szScanmanFieldError27", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError27());
		bsfnParams.setValue("szScanmanFieldError28", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError28());
		bsfnParams.setValue("szScanmanFieldError29", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError29());
		bsfnParams.setValue("szScanmanFieldError30", internalVO.getInternalHeaderFieldData().getSzScanmanFieldError30());
					
		try {
			IBSFNService bsfnService = context.getBSFNService();
			// execute runs on the connection passed in, so the inserts commit or roll back with
			// the caller's manual-commit transaction.
			bsfnService.execute(context, connection, "FZPSCANMANDataImportHeader", bsfnParams);

		} catch (BSFNServiceInvalidArgException invalidArgEx) {
			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context,
					"018FIS", invalidArgEx.getMessage()));

			return returnMessages;

		} catch (BSFNServiceSystemException systemEx) {

			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context, "019FIS",
					systemEx.getMessage()));
			return returnMessages;
		}
		
		// Output values are read from the same BSFNParameters after execute; the UUID and audit
		// number set here become the keys for every later call.
		internalVO.setScanmanUUID((String) bsfnParams.getValue("varScanmanInvoiceUUID"));
		internalVO.setMnScanmanAuditRecordNr((MathNumeric) bsfnParams.getValue("mnScanmanAuditRecordNr"));
		internalVO.setCBSFNErrorCode(bsfnParams.getValue("cErrorCode").toString());
	
		// Returns the business function's own messages; the caller tests them with hasErrors() to
		// decide whether to continue.
		return bsfnParams.getE1MessageList();

	}

	/**
	 * Writes the audit record for the invoice: the UUID and audit number from the header call,
	 * twenty field names and twenty OCR values, with no canonical or error groups. Only cErrorCode
	 * is copied back; exceptions become 018FIS or 019FIS messages, as in the header helper.
	 */
	private static E1MessageList callFZPSCANMANDataImportAudit(IContext context, IConnection connection, InternalScanmanDataImportVO internalVO) {

		BSFNParameters bsfnParams = new BSFNParameters();
		bsfnParams.setValue("varScanmanInvoiceUUID", internalVO.getScanmanUUID());
		bsfnParams.setValue("mnScanmanAuditRecordNr", internalVO.getMnScanmanAuditRecordNr());
			
		bsfnParams.setValue("szScanmanFieldName1", internalVO.getInternalAuditFieldData().getSzScanmanFieldName1());
		bsfnParams.setValue("szScanmanFieldName2", internalVO.getInternalAuditFieldData().getSzScanmanFieldName2());
		bsfnParams.setValue("szScanmanFieldName3", internalVO.getInternalAuditFieldData().getSzScanmanFieldName3());
		bsfnParams.setValue("szScanmanFieldName4", internalVO.getInternalAuditFieldData().getSzScanmanFieldName4());
		bsfnParams.setValue("szScanmanFieldName5", internalVO.getInternalAuditFieldData().getSzScanmanFieldName5());
		bsfnParams.setValue("szScanmanFieldName6", internalVO.getInternalAuditFieldData().getSzScanmanFieldName6());
		bsfnParams.setValue("szScanmanFieldName7", internalVO.getInternalAuditFieldData().getSzScanmanFieldName7());
		bsfnParams.setValue("szScanmanFieldName8", internalVO.getInternalAuditFieldData().getSzScanmanFieldName8());
		bsfnParams.setValue("szScanmanFieldName9", internalVO.getInternalAuditFieldData().getSzScanmanFieldName9());
		bsfnParams.setValue("szScanmanFieldName10", internalVO.getInternalAuditFieldData().getSzScanmanFieldName10());
		bsfnParams.setValue("szScanmanFieldName11", internalVO.getInternalAuditFieldData().getSzScanmanFieldName11());
		bsfnParams.setValue("szScanmanFieldName12", internalVO.getInternalAuditFieldData().getSzScanmanFieldName12());
		bsfnParams.setValue("szScanmanFieldName13", internalVO.getInternalAuditFieldData().getSzScanmanFieldName13());
		bsfnParams.setValue("szScanmanFieldName14", internalVO.getInternalAuditFieldData().getSzScanmanFieldName14());
		bsfnParams.setValue("szScanmanFieldName15", internalVO.getInternalAuditFieldData().getSzScanmanFieldName15());
		bsfnParams.setValue("szScanmanFieldName16", internalVO.getInternalAuditFieldData().getSzScanmanFieldName16());
		bsfnParams.setValue("szScanmanFieldName17", internalVO.getInternalAuditFieldData().getSzScanmanFieldName17());
		bsfnParams.setValue("szScanmanFieldName18", internalVO.getInternalAuditFieldData().getSzScanmanFieldName18());
		bsfnParams.setValue("szScanmanFieldName19", internalVO.getInternalAuditFieldData().getSzScanmanFieldName19());
		bsfnParams.setValue("szScanmanFieldName20", internalVO.getInternalAuditFieldData().getSzScanmanFieldName20());

		bsfnParams.setValue("szScanmanFieldOCRValue", internalVO.getInternalAuditFieldData().getSzScanmanFieldOCRValue());
		bsfnParams.setValue("szScanmanFieldOCRValue2", internalVO.getInternalAuditFieldData().getSzScanmanFieldOCRValue2());
		bsfnParams.setValue("szScanmanFieldOCRValue3", internalVO.getInternalAuditFieldData().getSzScanmanFieldOCRValue3());
		bsfnParams.setValue("szScanmanFieldOCRValue4", internalVO.getInternalAuditFieldData().getSzScanmanFieldOCRValue4());
		bsfnParams.setValue("szScanmanFieldOCRValue5", internalVO.getInternalAuditFieldData().getSzScanmanFieldOCRValue5());
		bsfnParams.setValue("szScanmanFieldOCRValue6", internalVO.getInternalAuditFieldData().getSzScanmanFieldOCRValue6());
		bsfnParams.setValue("szScanmanFieldOCRValue7", internalVO.getInternalAuditFieldData().getSzScanmanFieldOCRValue7());
		bsfnParams.setValue("szScanmanFieldOCRValue8", internalVO.getInternalAuditFieldData().getSzScanmanFieldOCRValue8());
		bsfnParams.setValue("szScanmanFieldOCRValue9", internalVO.getInternalAuditFieldData().getSzScanmanFieldOCRValue9());
		bsfnParams.setValue("szScanmanFieldOCRValue10", internalVO.getInternalAuditFieldData().getSzScanmanFieldOCRValue10());
		bsfnParams.setValue("szScanmanFieldOCRValue11", internalVO.getInternalAuditFieldData().getSzScanmanFieldOCRValue11());
		bsfnParams.setValue("szScanmanFieldOCRValue12", internalVO.getInternalAuditFieldData().getSzScanmanFieldOCRValue12());
		bsfnParams.setValue("szScanmanFieldOCRValue13", internalVO.getInternalAuditFieldData().getSzScanmanFieldOCRValue13());
		bsfnParams.setValue("szScanmanFieldOCRValue14", internalVO.getInternalAuditFieldData().getSzScanmanFieldOCRValue14());
		bsfnParams.setValue("szScanmanFieldOCRValue15", internalVO.getInternalAuditFieldData().getSzScanmanFieldOCRValue15());
		bsfnParams.setValue("szScanmanFieldOCRValue16", internalVO.getInternalAuditFieldData().getSzScanmanFieldOCRValue16());
		bsfnParams.setValue("szScanmanFieldOCRValue17", internalVO.getInternalAuditFieldData().getSzScanmanFieldOCRValue17());
		bsfnParams.setValue("szScanmanFieldOCRValue18", internalVO.getInternalAuditFieldData().getSzScanmanFieldOCRValue18());
		bsfnParams.setValue("szScanmanFieldOCRValue19", internalVO.getInternalAuditFieldData().getSzScanmanFieldOCRValue19());
		bsfnParams.setValue("szScanmanFieldOCRValue20", internalVO.getInternalAuditFieldData().getSzScanmanFieldOCRValue20());
		
					
		try {
			IBSFNService bsfnService = context.getBSFNService();
			bsfnService.execute(context, connection, "FZPSCANMANDataImportAudit", bsfnParams);

		} catch (BSFNServiceInvalidArgException invalidArgEx) {
			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context,
					"018FIS", invalidArgEx.getMessage()));

			return returnMessages;

		} catch (BSFNServiceSystemException systemEx) {

			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context, "019FIS",
					systemEx.getMessage()));
			return returnMessages;
		}
	
		internalVO.setCBSFNErrorCode(bsfnParams.getValue("cErrorCode").toString());
	
		return bsfnParams.getE1MessageList();

	}

	/**
	 * Attaches every item of internalVO's attachments as a media object, building an MOInfo by
	 * reflection for each item and calling insert on the context's MO service. The configured
	 * type, or FILE, applies unless the MO path flag is Y; then the type becomes URL and the file
	 * name is the full MO path plus the item name. Each item is tried on its own: any exception is
	 * printed and added as a 007FIS message, and the loop continues.
	 */
	private static E1MessageList insertMediaObject(IContext context, IConnection connection, InternalScanmanDataImportVO internalVO, InternalScanmanMOPathVO moPath) {
	      E1MessageList returnMessages = new E1MessageList();
	      String szMOType = null;
	      try {
	    	  // The configured type is trimmed; a ServicePropertyException falls back to FILE.
	    	  szMOType = JDEAtinaOverrideServicesConstants.getSvcPropertyValue(context, SVC_CONSTANT_MOTYPE_FILE).trim();
	      } catch (ServicePropertyException se) {
	    	  szMOType = "FILE";
	      }
	      
	      MOItem_Internal[] moItems = internalVO.getInternalAttachments().getMoItems();
	      
	      for(int i=0;i<moItems.length;i++){
	    	    try{
	    	    	MOItem_Internal moItem = moItems[i];
	    	        // MOInfo and the MO service are reached only by reflection, so a missing class
	    	        // or method shows up at run time as a 007FIS message for each item.
	    	        Class moInfoClass = Class.forName("oracle.e1.bssvfoundation.base.MOInfo");
	    	        Object moInfoInstance = moInfoClass.newInstance();
	    	        Class[] parameterTypes1 = new Class[] { String.class };
	    	        Method setSzMoNameMethod = moInfoClass.getMethod("setSzMoName", parameterTypes1);
	    	        setSzMoNameMethod.invoke(moInfoInstance, internalVO.getInternalAttachments().getSzMoName());
	    	        
	    	        // These two fields are set on the shared attachments object before its MO key
	    	        // is read. Each item overwrites them, so after the loop they hold the last
	    	        // item's UUID and original type.
	    	        internalVO.getInternalAttachments().setSzScanmanGUID_FZSMGUID(internalVO.getScanmanUUID());
	    	        // Records the item's incoming type before it is replaced by URL or the
	    	        // configured type below.
	    	        internalVO.getInternalAttachments().setSzScanmanMOType_AA15(moItem.getSzMoType());
	    	        
	    	        Method setSzMoKeyMethod = moInfoClass.getMethod("setSzMoKey", parameterTypes1);
	    	        setSzMoKeyMethod.invoke(moInfoInstance, internalVO.getInternalAttachments().getSzMoKey());
	    	        
	    	        InternalScanmanMediaObjectFileNameCheck checkMOName = new InternalScanmanMediaObjectFileNameCheck();
		    		checkMOName.setSzFileName_NFLF(moItem.getSzItemName());
		    		// The check result is written back to the attachment, so setSzItemName and any
		    		// later reader see the checked name.
		    		callFZPSCANMANMOFileNameCheck(context, connection, checkMOName);
		    		moItem.setSzItemName(checkMOName.getSzFileName_NFLF());
	    	        Method setSzItemNameMethod = moInfoClass.getMethod("setSzItemName", parameterTypes1);
	    	        setSzItemNameMethod.invoke(moInfoInstance, moItem.getSzItemName());
	    	        
	    	        if(moPath.getCInvokeYN().equalsIgnoreCase("Y")){
	    	        	// concat joins path and name directly with no separator, so the path from
	    	        	// FZPSCANMANRetrieveMOPath must already end with one.
	    	        	String szItemMOPath = moPath.getSzFullMOPath().concat(moItem.getSzItemName());
	    	        	Method setSzFileNameMethod = moInfoClass.getMethod("setSzFileName", parameterTypes1);
	    	        	setSzFileNameMethod.invoke(moInfoInstance,szItemMOPath);
	    	        }
	    	      
	    	        //If we say it is the MO Path to be invoked, then we will override the MO type as URL
	    	        if(moPath.getCInvokeYN().equalsIgnoreCase("Y")){
	    	        	// A flag of Y, compared case-insensitively, makes the type URL so the
	    	        	// media object points at the file name built above; any other flag value
	    	        	// uses the configured type.
	    	        	moItem.setSzMoType("URL");
	    	        } else {
	    	        	moItem.setSzMoType(szMOType);
	    	        }
	    	        
	    	        Method setSzMoTypeMethod = moInfoClass.getMethod("setSzMoType", parameterTypes1);
	    	        setSzMoTypeMethod.invoke(moInfoInstance, moItem.getSzMoType());
	    	        Class[] parameterTypes3 = new Class[] { Object.class };
	    	        Method setSzDataMethod = moInfoClass.getMethod("setSzData", parameterTypes3);
	    	        // The data is passed as a one-element argument array, matching the single
	    	        // Object parameter of setSzData.
	    	        setSzDataMethod.invoke(moInfoInstance, new Object[] { moItem.getSzData() });
	    	        // getMOService is looked up on the context's runtime class, and insert on the
	    	        // returned service's runtime class with the exact signature IContext,
	    	        // IConnection, MOInfo.
	    	        Method getMOServiceMethod = context.getClass().getMethod("getMOService", new Class[0]);
	    	        Object moServiceInstance = getMOServiceMethod.invoke(context, new Object[0]);
	    	        Class[] parameterTypes2 = new Class[] { IContext.class, IConnection.class, moInfoClass };
	    	        Method insertMethod = moServiceInstance.getClass().getMethod("insert", parameterTypes2);
	    	        // The insert runs on the caller's connection, so the media objects commit with
	    	        // the caller's transaction.
	    	        insertMethod.invoke(moServiceInstance, context, connection, moInfoInstance);
	    	      }
	    	      catch(Exception e){
	    	        e.printStackTrace();
	    	        returnMessages.addMessage(new E1Message(context, "007FIS", e.getMessage()));
	    	      }
	    	}

	      return returnMessages;
	}
	
	/**
	 * Writes one amount line to FZPSCANMANDataImportAmounts: the UUID and audit number copied in
	 * by the caller, ten each of field names, OCR values, canonical values and error texts, and
	 * the line number. cErrorCode is copied back after a normal return; exceptions become 018FIS
	 * or 019FIS messages.
	 */
	private static E1MessageList callFZPSCANMANDataImportAmounts(IContext context, IConnection connection, InternalScanmanAmountsFieldsVO internalVO) {

		BSFNParameters bsfnParams = new BSFNParameters();
		bsfnParams.setValue("varScanmanInvoiceUUID", internalVO.getVarScanmanInvoiceUUID());
		bsfnParams.setValue("mnScanmanAuditRecordNr", internalVO.getMnScanmanAuditRecordNr());
			
		bsfnParams.setValue("szScanmanFieldName1", internalVO.getSzScanmanFieldName1());
		bsfnParams.setValue("szScanmanFieldName2", internalVO.getSzScanmanFieldName2());
		bsfnParams.setValue("szScanmanFieldName3", internalVO.getSzScanmanFieldName3());
		bsfnParams.setValue("szScanmanFieldName4", internalVO.getSzScanmanFieldName4());
		bsfnParams.setValue("szScanmanFieldName5", internalVO.getSzScanmanFieldName5());
		bsfnParams.setValue("szScanmanFieldName6", internalVO.getSzScanmanFieldName6());
		bsfnParams.setValue("szScanmanFieldName7", internalVO.getSzScanmanFieldName7());
		bsfnParams.setValue("szScanmanFieldName8", internalVO.getSzScanmanFieldName8());
		bsfnParams.setValue("szScanmanFieldName9", internalVO.getSzScanmanFieldName9());
		bsfnParams.setValue("szScanmanFieldName10", internalVO.getSzScanmanFieldName10());

		bsfnParams.setValue("szScanmanFieldOCRValue", internalVO.getSzScanmanFieldOCRValue());
		bsfnParams.setValue("szScanmanFieldOCRValue2", internalVO.getSzScanmanFieldOCRValue2());
		bsfnParams.setValue("szScanmanFieldOCRValue3", internalVO.getSzScanmanFieldOCRValue3());
		bsfnParams.setValue("szScanmanFieldOCRValue4", internalVO.getSzScanmanFieldOCRValue4());
		bsfnParams.setValue("szScanmanFieldOCRValue5", internalVO.getSzScanmanFieldOCRValue5());
		bsfnParams.setValue("szScanmanFieldOCRValue6", internalVO.getSzScanmanFieldOCRValue6());
		bsfnParams.setValue("szScanmanFieldOCRValue7", internalVO.getSzScanmanFieldOCRValue7());
		bsfnParams.setValue("szScanmanFieldOCRValue8", internalVO.getSzScanmanFieldOCRValue8());
		bsfnParams.setValue("szScanmanFieldOCRValue9", internalVO.getSzScanmanFieldOCRValue9());
		bsfnParams.setValue("szScanmanFieldOCRValue10", internalVO.getSzScanmanFieldOCRValue10());

		bsfnParams.setValue("szScanmanFieldInvoiceCanon", internalVO.getSzScanmanFieldInvoiceCanon());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon2", internalVO.getSzScanmanFieldInvoiceCanon2());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon3", internalVO.getSzScanmanFieldInvoiceCanon3());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon4", internalVO.getSzScanmanFieldInvoiceCanon4());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon5", internalVO.getSzScanmanFieldInvoiceCanon5());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon6", internalVO.getSzScanmanFieldInvoiceCanon6());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon7", internalVO.getSzScanmanFieldInvoiceCanon7());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon8", internalVO.getSzScanmanFieldInvoiceCanon8());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon9", internalVO.getSzScanmanFieldInvoiceCanon9());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon10", internalVO.getSzScanmanFieldInvoiceCanon10());

		bsfnParams.setValue("szScanmanFieldError", internalVO.getSzScanmanFieldError());
		bsfnParams.setValue("szScanmanFieldError2", internalVO.getSzScanmanFieldError2());
		bsfnParams.setValue("szScanmanFieldError3", internalVO.getSzScanmanFieldError3());
		bsfnParams.setValue("szScanmanFieldError4", internalVO.getSzScanmanFieldError4());
		bsfnParams.setValue("szScanmanFieldError5", internalVO.getSzScanmanFieldError5());
		bsfnParams.setValue("szScanmanFieldError6", internalVO.getSzScanmanFieldError6());
		bsfnParams.setValue("szScanmanFieldError7", internalVO.getSzScanmanFieldError7());
		bsfnParams.setValue("szScanmanFieldError8", internalVO.getSzScanmanFieldError8());
		bsfnParams.setValue("szScanmanFieldError9", internalVO.getSzScanmanFieldError9());
		bsfnParams.setValue("szScanmanFieldError10", internalVO.getSzScanmanFieldError10());
		
		// The one-based line number set by the caller's loop.
		bsfnParams.setValue("mnAmountLineNumber", internalVO.getMnAmountLineNumber());
		
		
					
		try {
			IBSFNService bsfnService = context.getBSFNService();
			bsfnService.execute(context, connection, "FZPSCANMANDataImportAmounts", bsfnParams);

		} catch (BSFNServiceInvalidArgException invalidArgEx) {
			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context,
					"018FIS", invalidArgEx.getMessage()));

			return returnMessages;

		} catch (BSFNServiceSystemException systemEx) {

			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context, "019FIS",
					systemEx.getMessage()));
			return returnMessages;
		}
	
		internalVO.setCErrorCode(bsfnParams.getValue("cErrorCode").toString());
	
		return bsfnParams.getE1MessageList();

	}
	
	/**
	 * Same shape as the amounts helper, for one line item, calling FZPSCANMANDataImportLineItems.
	 */
	private static E1MessageList callFZPSCANMANDataImportLineItems(IContext context, IConnection connection, InternalScanmanLineItemsFieldsVO internalVO) {

		BSFNParameters bsfnParams = new BSFNParameters();
		bsfnParams.setValue("varScanmanInvoiceUUID", internalVO.getVarScanmanInvoiceUUID());
		bsfnParams.setValue("mnScanmanAuditRecordNr", internalVO.getMnScanmanAuditRecordNr());
			
		bsfnParams.setValue("szScanmanFieldName1", internalVO.getSzScanmanFieldName1());
		bsfnParams.setValue("szScanmanFieldName2", internalVO.getSzScanmanFieldName2());
		bsfnParams.setValue("szScanmanFieldName3", internalVO.getSzScanmanFieldName3());
		bsfnParams.setValue("szScanmanFieldName4", internalVO.getSzScanmanFieldName4());
		bsfnParams.setValue("szScanmanFieldName5", internalVO.getSzScanmanFieldName5());
		bsfnParams.setValue("szScanmanFieldName6", internalVO.getSzScanmanFieldName6());
		bsfnParams.setValue("szScanmanFieldName7", internalVO.getSzScanmanFieldName7());
		bsfnParams.setValue("szScanmanFieldName8", internalVO.getSzScanmanFieldName8());
		bsfnParams.setValue("szScanmanFieldName9", internalVO.getSzScanmanFieldName9());
		bsfnParams.setValue("szScanmanFieldName10", internalVO.getSzScanmanFieldName10());

		bsfnParams.setValue("szScanmanFieldOCRValue", internalVO.getSzScanmanFieldOCRValue());
		bsfnParams.setValue("szScanmanFieldOCRValue2", internalVO.getSzScanmanFieldOCRValue2());
		bsfnParams.setValue("szScanmanFieldOCRValue3", internalVO.getSzScanmanFieldOCRValue3());
		bsfnParams.setValue("szScanmanFieldOCRValue4", internalVO.getSzScanmanFieldOCRValue4());
		bsfnParams.setValue("szScanmanFieldOCRValue5", internalVO.getSzScanmanFieldOCRValue5());
		bsfnParams.setValue("szScanmanFieldOCRValue6", internalVO.getSzScanmanFieldOCRValue6());
		bsfnParams.setValue("szScanmanFieldOCRValue7", internalVO.getSzScanmanFieldOCRValue7());
		bsfnParams.setValue("szScanmanFieldOCRValue8", internalVO.getSzScanmanFieldOCRValue8());
		bsfnParams.setValue("szScanmanFieldOCRValue9", internalVO.getSzScanmanFieldOCRValue9());
		bsfnParams.setValue("szScanmanFieldOCRValue10", internalVO.getSzScanmanFieldOCRValue10());

		bsfnParams.setValue("szScanmanFieldInvoiceCanon", internalVO.getSzScanmanFieldInvoiceCanon());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon2", internalVO.getSzScanmanFieldInvoiceCanon2());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon3", internalVO.getSzScanmanFieldInvoiceCanon3());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon4", internalVO.getSzScanmanFieldInvoiceCanon4());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon5", internalVO.getSzScanmanFieldInvoiceCanon5());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon6", internalVO.getSzScanmanFieldInvoiceCanon6());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon7", internalVO.getSzScanmanFieldInvoiceCanon7());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon8", internalVO.getSzScanmanFieldInvoiceCanon8());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon9", internalVO.getSzScanmanFieldInvoiceCanon9());
		bsfnParams.setValue("szScanmanFieldInvoiceCanon10", internalVO.getSzScanmanFieldInvoiceCanon10());

		bsfnParams.setValue("szScanmanFieldError", internalVO.getSzScanmanFieldError());
		bsfnParams.setValue("szScanmanFieldError2", internalVO.getSzScanmanFieldError2());
		bsfnParams.setValue("szScanmanFieldError3", internalVO.getSzScanmanFieldError3());
		bsfnParams.setValue("szScanmanFieldError4", internalVO.getSzScanmanFieldError4());
		bsfnParams.setValue("szScanmanFieldError5", internalVO.getSzScanmanFieldError5());
		bsfnParams.setValue("szScanmanFieldError6", internalVO.getSzScanmanFieldError6());
		bsfnParams.setValue("szScanmanFieldError7", internalVO.getSzScanmanFieldError7());
		bsfnParams.setValue("szScanmanFieldError8", internalVO.getSzScanmanFieldError8());
		bsfnParams.setValue("szScanmanFieldError9", internalVO.getSzScanmanFieldError9());
		bsfnParams.setValue("szScanmanFieldError10", internalVO.getSzScanmanFieldError10());
		
		// The parameter string is mnLineItemLineNumber while the getter is
		// getMnLineItemsLineNumber; the string is what the business function sees.
		bsfnParams.setValue("mnLineItemLineNumber", internalVO.getMnLineItemsLineNumber());
		
		
					
		try {
			IBSFNService bsfnService = context.getBSFNService();
			bsfnService.execute(context, connection, "FZPSCANMANDataImportLineItems", bsfnParams);

		} catch (BSFNServiceInvalidArgException invalidArgEx) {
			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context,
					"018FIS", invalidArgEx.getMessage()));

			return returnMessages;

		} catch (BSFNServiceSystemException systemEx) {

			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context, "019FIS",
					systemEx.getMessage()));
			return returnMessages;
		}
	
		internalVO.setCErrorCode(bsfnParams.getValue("cErrorCode").toString());
	
		return bsfnParams.getE1MessageList();

	}

	/**
	 * Calls FZPSCANMANRetrieveMOPath with no inputs and stores the returned full MO path and
	 * invoke flag in internalVO. When execute throws, those fields are not set, and internalVO
	 * keeps the values of the freshly constructed object the caller passed.
	 */
	private static E1MessageList callFZPSCANMANRetrieveMOPath(IContext context, IConnection connection, InternalScanmanMOPathVO internalVO) {

		BSFNParameters bsfnParams = new BSFNParameters();			
					
		try {
			IBSFNService bsfnService = context.getBSFNService();
			bsfnService.execute(context, connection, "FZPSCANMANRetrieveMOPath", bsfnParams);

		} catch (BSFNServiceInvalidArgException invalidArgEx) {
			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context,
					"018FIS", invalidArgEx.getMessage()));

			return returnMessages;

		} catch (BSFNServiceSystemException systemEx) {

			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context, "019FIS",
					systemEx.getMessage()));
			return returnMessages;
		}
		
		internalVO.setSzFullMOPath((String) bsfnParams.getValue("szFullMOPath"));
		// cInvokeYN is stored as text via toString(); insertMediaObject compares it
		// case-insensitively with Y.
		internalVO.setCInvokeYN(bsfnParams.getValue("cInvokeYN").toString());

		return bsfnParams.getE1MessageList();

	}

	
	/**
	 * Inserts each given record as a TEXT media object by the same reflective route as
	 * insertMediaObject, with no MO path handling and no service-property lookup. The record's own
	 * type, SASourceRaw from the caller, is recorded on the attachments object before being
	 * replaced with TEXT. Per-record failures become 007FIS messages.
	 */
	private static E1MessageList insertTextMediaObject(IContext context, IConnection connection, InternalScanmanDataImportVO internalVO, InternalScanmanMOPathVO moPath, MOItem_Internal[] internalAdditionalRecords) {
	      E1MessageList returnMessages = new E1MessageList();
	      MOItem_Internal[] moItems = internalAdditionalRecords;
	      for(int i=0;i<moItems.length;i++){
	    	  try{
	    	        MOItem_Internal moItem = moItems[i];
	    	        Class moInfoClass = Class.forName("oracle.e1.bssvfoundation.base.MOInfo");
	    	        Object moInfoInstance = moInfoClass.newInstance();
	    	        Class[] parameterTypes1 = new Class[] { String.class };
	    	        Method setSzMoNameMethod = moInfoClass.getMethod("setSzMoName", parameterTypes1);
	    	        setSzMoNameMethod.invoke(moInfoInstance, internalVO.getInternalAttachments().getSzMoName());
	    	        
	    	        // Populating new fields
	    	        internalVO.getInternalAttachments().setSzScanmanGUID_FZSMGUID(internalVO.getScanmanUUID());
	    	        internalVO.getInternalAttachments().setSzScanmanMOType_AA15(moItem.getSzMoType());
	    	        
	    	        Method setSzMoKeyMethod = moInfoClass.getMethod("setSzMoKey", parameterTypes1);
	    	        setSzMoKeyMethod.invoke(moInfoInstance, internalVO.getInternalAttachments().getSzMoKey());
	    	        
	    	        InternalScanmanMediaObjectFileNameCheck checkMOName = new InternalScanmanMediaObjectFileNameCheck();
		    		checkMOName.setSzFileName_NFLF(moItem.getSzItemName());
		    		callFZPSCANMANMOFileNameCheck(context, connection, checkMOName);
		    		moItem.setSzItemName(checkMOName.getSzFileName_NFLF());
	    	        Method setSzItemNameMethod = moInfoClass.getMethod("setSzItemName", parameterTypes1);
	    	        setSzItemNameMethod.invoke(moInfoInstance, moItem.getSzItemName());
	    	      
	    	        moItem.setSzMoType("TEXT");
	    	        Method setSzMoTypeMethod = moInfoClass.getMethod("setSzMoType", parameterTypes1);
	    	        setSzMoTypeMethod.invoke(moInfoInstance, moItem.getSzMoType());
	    	        Class[] parameterTypes3 = new Class[] { Object.class };
	    	        Method setSzDataMethod = moInfoClass.getMethod("setSzData", parameterTypes3);
	    	        setSzDataMethod.invoke(moInfoInstance, new Object[] { moItem.getSzData() });
	    	        Method getMOServiceMethod = context.getClass().getMethod("getMOService", new Class[0]);
	    	        Object moServiceInstance = getMOServiceMethod.invoke(context, new Object[0]);
	    	        Class[] parameterTypes2 = new Class[] { IContext.class, IConnection.class, moInfoClass };
	    	        Method insertMethod = moServiceInstance.getClass().getMethod("insert", parameterTypes2);
	    	        insertMethod.invoke(moServiceInstance, context, connection, moInfoInstance);
	    	      }
	    	      catch(Exception e){
	    	        e.printStackTrace();
	    	        returnMessages.addMessage(new E1Message(context, "007FIS", e.getMessage()));
	    	      }
	    	}

	      return returnMessages;
	}
	
	/**
	 * Inserts each given record with the configured file media-object type, or FILE, by the same
	 * reflective route as insertMediaObject but without the URL case. The caller commits the
	 * connection it passes once per XML item.
	 */
	private static E1MessageList insertFileMediaObject(IContext context, IConnection connection, InternalScanmanDataImportVO internalVO, InternalScanmanMOPathVO moPath, MOItem_Internal[] internalAdditionalRecords) {
	      E1MessageList returnMessages = new E1MessageList();
	      String szMOType = null;
	      try {
	    	  szMOType = JDEAtinaOverrideServicesConstants.getSvcPropertyValue(context, SVC_CONSTANT_MOTYPE_FILE).trim();
	      } catch (ServicePropertyException se) {
	    	  szMOType = "FILE";
	      }
	      
	      MOItem_Internal[] moItems = internalAdditionalRecords;
	      for(int i=0;i<moItems.length;i++){
	    	    try{
	    	    	MOItem_Internal moItem = moItems[i];
	    	        Class moInfoClass = Class.forName("oracle.e1.bssvfoundation.base.MOInfo");
	    	        Object moInfoInstance = moInfoClass.newInstance();
	    	        Class[] parameterTypes1 = new Class[] { String.class };
	    	        Method setSzMoNameMethod = moInfoClass.getMethod("setSzMoName", parameterTypes1);
	    	        setSzMoNameMethod.invoke(moInfoInstance, internalVO.getInternalAttachments().getSzMoName());
	    	        
	    	        // Populating new fields
	    	        internalVO.getInternalAttachments().setSzScanmanGUID_FZSMGUID(internalVO.getScanmanUUID());
	    	        internalVO.getInternalAttachments().setSzScanmanMOType_AA15(moItem.getSzMoType());
	    	        
	    	        Method setSzMoKeyMethod = moInfoClass.getMethod("setSzMoKey", parameterTypes1);
	    	        setSzMoKeyMethod.invoke(moInfoInstance, internalVO.getInternalAttachments().getSzMoKey());
	    	        
	    	        InternalScanmanMediaObjectFileNameCheck checkMOName = new InternalScanmanMediaObjectFileNameCheck();
		    		checkMOName.setSzFileName_NFLF(moItem.getSzItemName());
		    		callFZPSCANMANMOFileNameCheck(context, connection, checkMOName);
		    		moItem.setSzItemName(checkMOName.getSzFileName_NFLF());
	    	        Method setSzItemNameMethod = moInfoClass.getMethod("setSzItemName", parameterTypes1);
	    	        setSzItemNameMethod.invoke(moInfoInstance, moItem.getSzItemName());
	    	      
	    	        // The record's own type was already copied to the attachments object above;
	    	        // the type actually inserted is the configured one.
	    	        moItem.setSzMoType(szMOType);
	    	        Method setSzMoTypeMethod = moInfoClass.getMethod("setSzMoType", parameterTypes1);
	    	        setSzMoTypeMethod.invoke(moInfoInstance, moItem.getSzMoType());
	    	        Class[] parameterTypes3 = new Class[] { Object.class };
	    	        Method setSzDataMethod = moInfoClass.getMethod("setSzData", parameterTypes3);
	    	        setSzDataMethod.invoke(moInfoInstance, new Object[] { moItem.getSzData() });
	    	        Method getMOServiceMethod = context.getClass().getMethod("getMOService", new Class[0]);
	    	        Object moServiceInstance = getMOServiceMethod.invoke(context, new Object[0]);
	    	        Class[] parameterTypes2 = new Class[] { IContext.class, IConnection.class, moInfoClass };
	    	        Method insertMethod = moServiceInstance.getClass().getMethod("insert", parameterTypes2);
	    	        insertMethod.invoke(moServiceInstance, context, connection, moInfoInstance);
	    	      }
	    	      catch(Exception e){
	    	        e.printStackTrace();
	    	        returnMessages.addMessage(new E1Message(context, "007FIS", e.getMessage()));
	    	      }
	    	}

	      return returnMessages;
	}
	
	/**
	 * Calls FZPSCANMANDataImportXMLPostProc with the invoice UUID and the YES or NO embedded-image
	 * flag, then copies cErrorCode back after a normal return.
	 */
	private static E1MessageList callFZPSCANMANDataImportXMLPostProc(IContext context, IConnection connection, InternalScanmanXMLPostProcess internalVO) {

		BSFNParameters bsfnParams = new BSFNParameters();
		bsfnParams.setValue("varScanmanInvoiceUUID", internalVO.getVarScanmanInvoiceUUID());
		bsfnParams.setValue("szXMLEmbeddedImage", internalVO.getSzXMLEmbeddedImage());
					
		try {
			IBSFNService bsfnService = context.getBSFNService();
			bsfnService.execute(context, connection, "FZPSCANMANDataImportXMLPostProc", bsfnParams);

		} catch (BSFNServiceInvalidArgException invalidArgEx) {
			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context,
					"018FIS", invalidArgEx.getMessage()));

			return returnMessages;

		} catch (BSFNServiceSystemException systemEx) {

			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context, "019FIS",
					systemEx.getMessage()));
			return returnMessages;
		}
		

		internalVO.setCErrorCode(bsfnParams.getValue("cErrorCode").toString());
	
		return bsfnParams.getE1MessageList();

	}

	/**
	 * Draws a one-page PDF with PDFBox: a notice line, then header blocks and amount blocks. Their
	 * labels, values, positions and font sizes come from two business functions, each called once
	 * per block. Each function is called repeatedly, passing back the block ID it last returned,
	 * until its error code is no longer 0. The document is saved into byteArrayOutputStreamforPDF,
	 * IOException is printed, and the returned message list is always empty.
	 */
	private static E1MessageList createJavaPdf(IContext context, IConnection connection, InternalScanmanDataImportVO internalVO, InternalScanmanMOPathVO moPath, ByteArrayOutputStream byteArrayOutputStreamforPDF) {

		E1MessageList returnMessages = new E1MessageList();

	    // All drawing goes onto the single page added below, and the document is closed after
	    // saving on the normal path.
	    PDDocument testDoc = new PDDocument();
	    try{
	    	// Create a new page
	    	PDPage page = new PDPage();
	    	// Add the page to the document
	    	testDoc.addPage(page);
	    	
	    	//Create a new font object and select the font to be used
	    	PDFont font = PDType1Font.HELVETICA;
	    	
	    	Color color = Color.blue;
	    	
	    	//Begin the Content stream
	    	PDPageContentStream contents = new PDPageContentStream(testDoc, page);

	    	// Notice line at the top of the page
	    	contents.beginText();
	    	// Coordinates are PDF points from the bottom-left corner; on PDFBox's default page of
	    	// 612 by 792 points, y 770 sits 22 points below the top edge.
	    	contents.newLineAtOffset(45,770);
	    	//Set the font, set font size
	    	contents.setFont(font, 6);
	    	
	    	contents.showText("This PDF document has been auto-generated by Scanman as no matching and embedded image was found in the uploaded XML file.");
	    	contents.endText();

	    	float pageValueX = 10;
	    	float pageValueY = 730;

	    	// Header blocks: keep fetching until the business function returns a non-zero error code
	    	InternalScanmanXMLHeaderContentsPDF headerContents = new InternalScanmanXMLHeaderContentsPDF();
	    	headerContents.setMnScanmanAuditRecordNr(internalVO.getMnScanmanAuditRecordNr());
	    	headerContents.setScanmanInvoiceUUID(internalVO.getScanmanUUID());
	    	// The error code is preset to 0 so the loop condition has a value to read; the helper
	    	// changes it only when a call returns normally.
	    	headerContents.setCErrorCode("0");
	    	callFZPSCANMANDataImportXMLPDFHeader(context, connection, headerContents);
	    	// Each pass draws the trimmed label at the header coordinates and the trimmed value at
	    	// the content coordinates, then asks for the next block; any code other than 0,
	    	// compared case-insensitively, ends the loop.
	    	while(headerContents.getCErrorCode().equalsIgnoreCase("0")){
	    		contents.beginText();
	    		contents.newLineAtOffset(headerContents.getMnHeaderXCoord().floatValue(), headerContents.getMnHeaderYCoord().floatValue());
	    		contents.setFont(font, headerContents.getMnHeaderFontSize().floatValue());
	    		contents.showText(headerContents.getSzContentHeaderDesc().trim());
	    		contents.endText();

	    		// The value is a separate text object, so its position and font size are set
	    		// independently of the label's.
	    		contents.beginText();
	    		contents.newLineAtOffset(headerContents.getMnContentXCoord().floatValue(), headerContents.getMnContentYCoord().floatValue());
	    		contents.setFont(font, headerContents.getMnContentFontSize().floatValue());
	    		contents.showText(headerContents.getSzScanmanFieldOCRValue().trim());
	    		contents.endText();

	    		// The block ID returned by the previous call is sent back in this call and acts as
	    		// the cursor through the blocks.
	    		callFZPSCANMANDataImportXMLPDFHeader(context, connection, headerContents);
	    	}

	    	// Amount blocks, same pattern as the header blocks
	    	InternalScanmanXMLAmountContentsPDF amountContents = new InternalScanmanXMLAmountContentsPDF();
	    	amountContents.setMnScanmanAuditRecordNr(internalVO.getMnScanmanAuditRecordNr());
	    	amountContents.setScanmanInvoiceUUID(internalVO.getScanmanUUID());
	    	amountContents.setCErrorCode("0");
	    	callFZPSCANMANDataImportXMLPDFAmount(context, connection, amountContents);
	    	while(amountContents.getCErrorCode().equalsIgnoreCase("0")){
	    		contents.beginText();
	    		contents.newLineAtOffset(amountContents.getMnHeaderXCoord().floatValue(), amountContents.getMnHeaderYCoord().floatValue());
	    		contents.setFont(font, amountContents.getMnHeaderFontSize().floatValue());
	    		contents.showText(amountContents.getSzContentHeaderDesc().trim());
	    		contents.endText();

	    		contents.beginText();
	    		contents.newLineAtOffset(amountContents.getMnContentXCoord().floatValue(), amountContents.getMnContentYCoord().floatValue());
	    		contents.setFont(font, amountContents.getMnContentFontSize().floatValue());
	    		contents.showText(amountContents.getSzScanmanFieldOCRValue().trim());
	    		contents.endText();

	    		// Same cursor pattern as the header loop: the returned block ID goes back in until
	    		// cErrorCode leaves 0.
	    		callFZPSCANMANDataImportXMLPDFAmount(context, connection, amountContents);
	    	}
	    	
	    	// The content stream is closed before the document is saved, so the page's drawing
	    	// operators are complete when written.
	    	contents.saveGraphicsState();
	    	//Make sure that the content stream is closed:
	    	contents.close();

	    	//Save the results and ensure that the document is properly closed:
	    	testDoc.save(byteArrayOutputStreamforPDF);
	        testDoc.close();

	      } catch (IOException e) {
	    		System.out.println(e.getMessage());
	    	
	      }

	      return returnMessages;
	}
	
	/**
	 * Renders the attachment's XML into a PDF through an RTF template. RTFProcessor converts the
	 * template at the configured path into an XSL-FO stylesheet held in memory. FOProcessor then
	 * merges the cleaned XML with that stylesheet and writes into byteArrayOutputStreamforPDF.
	 * Before that, the XML is cut to start at its declaration, stripped of cbc: and cac: prefixes,
	 * and its default namespace is made prefixed. Failures are only logged, and the returned list
	 * is always empty.
	 */
	private static E1MessageList createJavaPdfwTemplate(IContext context, IConnection connection, InternalScanmanDataImportVO internalVO, InternalScanmanMOPathVO moPath, ByteArrayOutputStream byteArrayOutputStreamforPDF, InternalScanmanXMLProcessor internalVO_XML) {

		E1MessageList returnMessages = new E1MessageList();

		context.getBSSVLogger().debug(context, "Inside dummy PDF creation method");
		//Get our template path from the service property
		String szRTFTemplatePath = null;
	    try {
	    	// Without the template property, the method returns before touching the output stream,
	    	// leaving it empty for the caller.
	    	szRTFTemplatePath = JDEAtinaOverrideServicesConstants.getSvcPropertyValue(context, SVC_CONSTANT_PDF_BIPTEMPLATE_PATH).trim();
	    } catch (ServicePropertyException se) {
	    	context.getBSSVLogger().debug(context, "No Template defined");
	    	return returnMessages;
	    }
	    
	    try
	      {
		      //Special Handling required for special characters
		    String xml2String = null;
		    // ISO-8859-1 maps each byte to exactly one character, so decoding never fails and
		    // every byte value is kept; a multi-byte UTF-8 character appears as two or more
		    // characters here.
		    xml2String = new String (internalVO_XML.getByteInputValue(), StandardCharsets.ISO_8859_1);
		      
		    context.getBSSVLogger().debug(context, "XML passed in (before cleaning up special characters)");
		    context.getBSSVLogger().debug(context, xml2String);
		    
		    // Cuts off anything before the XML declaration. If the text has no <?xml version,
		    // indexOf returns -1, substring throws, and the catch below only logs the failure.
		    int xmltagIndex = xml2String.indexOf("<?xml version");
		    xml2String = xml2String.substring(xmltagIndex);
		    
		   context.getBSSVLogger().debug(context, "XML passed in (after cleanup)");
		   context.getBSSVLogger().debug(context, xml2String);
		   // The replacements are plain text: cbc:ID becomes ID, and the same strings inside data
		   // values are removed as well.
		   xml2String = xml2String.replace("cbc:", "");
		   xml2String = xml2String.replace("cac:", "");
		   // Turning the default namespace declaration into a prefixed one leaves unprefixed
		   // elements in no namespace, so template paths written without namespaces can match
		   // them.
		   xml2String = xml2String.replace("xmlns=", "xmlns:temp=");
		    
	       // getBytes() re-encodes the cleaned string with the platform default charset.
	       InputStream targetStream = new ByteArrayInputStream(xml2String.getBytes());
	       
	       //Xdo Conversion
		       RTFProcessor rtfp = new RTFProcessor(szRTFTemplatePath.trim());
		       
		       //Create an OutputStream to hold the XSL File in memory (instead of a physical file)
		       ByteArrayOutputStream byteArrayOutputStreamforXSL = new ByteArrayOutputStream();
		       // The stylesheet never touches disk: it is written to a ByteArrayOutputStream and
		       // read back through a ByteArrayInputStream.
		       rtfp.setOutput(byteArrayOutputStreamforXSL);
		       // process() must finish before the buffer is read as the FO template below, or the
		       // template would be empty.
		       rtfp.process();
		       
		       //Merge the XML data with the XSL template into the PDF stream
		       FOProcessor p1 = new FOProcessor();
		       p1.setData(targetStream);
		       
		       //Now convert the outputstream to an InputStream
		       InputStream inputStreamXSL = new ByteArrayInputStream(byteArrayOutputStreamforXSL.toByteArray());		       
		       
		       p1.setTemplate(inputStreamXSL);
		       p1.setOutput(byteArrayOutputStreamforPDF);
		       // generate() writes the merged result into the caller's stream, whose bytes the
		       // caller stores as the PDF of both media-object records.
		       p1.generate();
		       
		       context.getBSSVLogger().debug(context, "PDF creation success");
		   }
	    catch(Exception e) 
	      {
	        // Any exception, such as a bad template path or malformed XML, is printed and logged,
	        // and whatever the stream already holds is left as is.
	        System.out.println(e.getMessage());
	        context.getBSSVLogger().debug(context, "PDF creation failed");
	        context.getBSSVLogger().debug(context, e.getMessage());
	      }
	      return returnMessages;
	}

	/**
	 * Draws a fixed one-page PDF with two images read from local files, the notice line and three
	 * sample text lines. It saves the result to a file named after the invoice UUID with .pdf
	 * added. IOException is printed, and the returned message list is always empty.
	 */
	private static E1MessageList createJavaPdf_Old(IContext context, IConnection connection, InternalScanmanDataImportVO internalVO, InternalScanmanMOPathVO moPath) {

		E1MessageList returnMessages = new E1MessageList();

		String pdfName = "TEMP";
	    PDDocument testDoc = new PDDocument();
	    try{
	    	// Create a new page
	    	PDPage page = new PDPage();
	    	// Add the page to the document
	    	testDoc.addPage(page);
	    	
	    	//Create a new font object and select the font to be used
	    	//In the below example we are using the Helvetica font
	    	PDFont font = PDType1Font.HELVETICA;
	    	
	    	Color color = Color.blue;
	    	
	    	// We need to read an image
	    	PDImageXObject testImage = PDImageXObject.createFromFile("c:\\JHOX\\scanman.png",testDoc);
	    	PDImageXObject testLogo = PDImageXObject.createFromFile("c:\\JHOX\\forza.png",testDoc);
	    	
	    	//Begin the Content stream
	    	PDPageContentStream contents = new PDPageContentStream(testDoc, page);

	    	//Draw the image in page
	    	// params: image file, x & y pos, width, height
	    	contents.drawImage(testImage,5,760,30,30);
	    	// Without a width and height, the logo is drawn at its own image size.
	    	contents.drawImage(testLogo,120,730);

	    	// Notice line at the top of the page
	    	contents.beginText();
	    	contents.newLineAtOffset(45,770);
	    	//Set the font, set font size
	    	contents.setFont(font, 6);
	    	
	    	contents.showText("This PDF document has been auto-generated by Scanman as no matching and embedded image was found in the uploaded XML file.");
	    	contents.endText();

	    	// Sample text line
	    	contents.beginText();
	    	contents.newLineAtOffset(10,720);
	    	//Set the font, set font size
	    	contents.setFont(font,8);
	    	contents.showText("Line 1: this is the first line of the PDF document.");
	    	contents.endText();

	    	// Sample text line
	    	contents.beginText();
	    	contents.newLineAtOffset(10,710);
	    	//Set the font, set font size
	    	contents.setFont(font,8);
	    	contents.showText("Line 2: this is the second line of the PDF document.");
	    	contents.endText();

	    	// Sample text line
	    	contents.beginText();
	    	contents.newLineAtOffset(10,700);
	    	//Set the font, set font size
	    	contents.setFont(font,8);
	    	contents.showText("Line 3: this is already the third line of the PDF document.");
	    	contents.endText();
	    	
	    	contents.saveGraphicsState();
	    	//Make sure that the content stream is closed:
	    	contents.close();

	    	//Save the results and ensure that the document is properly closed:
	    	pdfName = internalVO.getScanmanUUID();
	    	pdfName = pdfName + ".pdf";
	    	pdfName = "c:\\" + pdfName;
	    	
	    	testDoc.save(pdfName);
	    	testDoc.close();

	      } catch (IOException e) {
	    		System.out.println(e.getMessage());
	    	
	      }

	      return returnMessages;
	}
		
	/**
	 * Sends one Base64 chunk to FZPScanmanPopulateBase64File, with its file name, invoice UUID and
	 * process mode. Unlike most helpers here, it reads no output values back.
	 */
	private static E1MessageList callFZPScanmanPopulateBase64File(IContext context, IConnection connection, InternalScanmanBase64Image internalVO) {

		BSFNParameters bsfnParams = new BSFNParameters();
		bsfnParams.setValue("varScanmanInvoiceUUID", internalVO.getVarScanmanInvoiceUUID());
		bsfnParams.setValue("szBase64Text", internalVO.getSzBase64Text());
		bsfnParams.setValue("szFileName", internalVO.getSzFileName());
		bsfnParams.setValue("cProcessMode",internalVO.getCProcessMode());
							
		try {
			IBSFNService bsfnService = context.getBSFNService();
			bsfnService.execute(context, connection, "FZPScanmanPopulateBase64File", bsfnParams);

		} catch (BSFNServiceInvalidArgException invalidArgEx) {
			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context,
					"018FIS", invalidArgEx.getMessage()));

			return returnMessages;

		} catch (BSFNServiceSystemException systemEx) {

			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context, "019FIS",
					systemEx.getMessage()));
			return returnMessages;
		}
	
		return bsfnParams.getE1MessageList();

	}

	/**
	 * Asks FZPSCANMANPopulateTagFile to build tag rows for the invoice from its UUID alone, then
	 * copies cErrorCode back after a normal return.
	 */
	private static E1MessageList callFZPSCANMANPopulateTagFile(IContext context, IConnection connection, InternalScanmanPopulateTagTable internalVO) {

		BSFNParameters bsfnParams = new BSFNParameters();
		bsfnParams.setValue("varScanmanInvoiceUUID", internalVO.getVarScanmanInvoiceUUID());
							
		try {
			IBSFNService bsfnService = context.getBSFNService();
			bsfnService.execute(context, connection, "FZPSCANMANPopulateTagFile", bsfnParams);

		} catch (BSFNServiceInvalidArgException invalidArgEx) {
			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context,
					"018FIS", invalidArgEx.getMessage()));

			return returnMessages;

		} catch (BSFNServiceSystemException systemEx) {

			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context, "019FIS",
					systemEx.getMessage()));
			return returnMessages;
		}
		internalVO.setCErrorCode(bsfnParams.getValue("cErrorCode").toString());
	
		return bsfnParams.getE1MessageList();

	}

	/**
	 * Passes a file name to FZPSCANMANMOFileNameCheck and stores the returned value in the same
	 * field, so callers read the checked name from internalVO. When execute throws, the field
	 * keeps the original name and callers go on with it.
	 */
	private static E1MessageList callFZPSCANMANMOFileNameCheck(IContext context, IConnection connection, InternalScanmanMediaObjectFileNameCheck internalVO) {

		BSFNParameters bsfnParams = new BSFNParameters();
		bsfnParams.setValue("szFileName_NFLF", internalVO.getSzFileName_NFLF());

		try {
			IBSFNService bsfnService = context.getBSFNService();
			bsfnService.execute(context, connection, "FZPSCANMANMOFileNameCheck", bsfnParams);

		} catch (BSFNServiceInvalidArgException invalidArgEx) {
			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context,
					"018FIS", invalidArgEx.getMessage()));

			return returnMessages;

		} catch (BSFNServiceSystemException systemEx) {

			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context, "019FIS",
					systemEx.getMessage()));
			return returnMessages;
		}
		internalVO.setSzFileName_NFLF((String) bsfnParams.getValue("szFileName_NFLF"));
		return bsfnParams.getE1MessageList();

	}

	/**
	 * Sends the invoice UUID and the extracted text to FZPSCANMANPopulateSearchTagFile; no output
	 * values are read back.
	 */
	private static E1MessageList callFZPSCANMANPopulateSearchTagFile(IContext context, IConnection connection, InternalScanmanPopulateSearchTagTable internalVO) {

		BSFNParameters bsfnParams = new BSFNParameters();
		bsfnParams.setValue("varScanmanInvoiceUUID", internalVO.getVarScanmanInvoiceUUID());
		bsfnParams.setValue("varOCRRawText", internalVO.getVarOCRRawText());
							
		try {
			IBSFNService bsfnService = context.getBSFNService();
			bsfnService.execute(context, connection, "FZPSCANMANPopulateSearchTagFile", bsfnParams);

		} catch (BSFNServiceInvalidArgException invalidArgEx) {
			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context,
					"018FIS", invalidArgEx.getMessage()));

			return returnMessages;

		} catch (BSFNServiceSystemException systemEx) {

			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context, "019FIS",
					systemEx.getMessage()));
			return returnMessages;
		}
	
		return bsfnParams.getE1MessageList();

	}

	/**
	 * Fetches one header block for the generated PDF. It sends the invoice UUID, audit number and
	 * current block ID. It copies back the next block ID, the error code, the field's name, OCR
	 * and canonical values, the label text, and the font sizes and coordinates for label and
	 * value. When execute throws, none of these fields change, including cErrorCode.
	 */
	private static E1MessageList callFZPSCANMANDataImportXMLPDFHeader(IContext context, IConnection connection, InternalScanmanXMLHeaderContentsPDF internalVO) {

		BSFNParameters bsfnParams = new BSFNParameters();
		// This parameter name has no var prefix, unlike the UUID parameter of the other helpers;
		// the string is what the business function sees.
		bsfnParams.setValue("ScanmanInvoiceUUID", internalVO.getScanmanInvoiceUUID());
		bsfnParams.setValue("mnScanmanAuditRecordNr", internalVO.getMnScanmanAuditRecordNr());
		bsfnParams.setValue("szScanmanBlockID", internalVO.getSzScanmanBlockID());
					
		try {
			IBSFNService bsfnService = context.getBSFNService();
			bsfnService.execute(context, connection, "FZPSCANMANDataImportXMLPDFHeader", bsfnParams);

		} catch (BSFNServiceInvalidArgException invalidArgEx) {
			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context,
					"018FIS", invalidArgEx.getMessage()));

			return returnMessages;

		} catch (BSFNServiceSystemException systemEx) {

			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context, "019FIS",
					systemEx.getMessage()));
			return returnMessages;
		}
		
		internalVO.setSzScanmanBlockID((String) bsfnParams.getValue("szScanmanBlockID"));
		internalVO.setCErrorCode(bsfnParams.getValue("cErrorCode").toString());
		internalVO.setSzScanmanFieldName((String) bsfnParams.getValue("szScanmanFieldName"));
		internalVO.setSzScanmanFieldOCRValue((String) bsfnParams.getValue("szScanmanFieldOCRValue"));
		internalVO.setSzScanmanFieldInvoiceCanon((String) bsfnParams.getValue("szScanmanFieldInvoiceCanon"));
		internalVO.setSzContentHeaderDesc((String) bsfnParams.getValue("szContentHeaderDesc"));
		internalVO.setMnHeaderFontSize((MathNumeric) bsfnParams.getValue("mnHeaderFontSize"));
		internalVO.setMnHeaderXCoord((MathNumeric) bsfnParams.getValue("mnHeaderXCoord"));
		internalVO.setMnHeaderYCoord((MathNumeric) bsfnParams.getValue("mnHeaderYCoord"));
		internalVO.setMnContentFontSize((MathNumeric) bsfnParams.getValue("mnContentFontSize"));
		internalVO.setMnContentXCoord((MathNumeric) bsfnParams.getValue("mnContentXCoord"));
		internalVO.setMnContentYCoord((MathNumeric) bsfnParams.getValue("mnContentYCoord"));
	
		return bsfnParams.getE1MessageList();

	}

	/**
	 * Same exchange as the header-block helper, for the amount blocks of the generated PDF,
	 * through FZPSCANMANDataImportXMLPDFAmount; on an exception, cErrorCode likewise stays as it
	 * was.
	 */
	private static E1MessageList callFZPSCANMANDataImportXMLPDFAmount(IContext context, IConnection connection, InternalScanmanXMLAmountContentsPDF internalVO) {

		BSFNParameters bsfnParams = new BSFNParameters();
		bsfnParams.setValue("ScanmanInvoiceUUID", internalVO.getScanmanInvoiceUUID());
		bsfnParams.setValue("mnScanmanAuditRecordNr", internalVO.getMnScanmanAuditRecordNr());
		bsfnParams.setValue("szScanmanBlockID", internalVO.getSzScanmanBlockID());
					
		try {
			IBSFNService bsfnService = context.getBSFNService();
			bsfnService.execute(context, connection, "FZPSCANMANDataImportXMLPDFAmount", bsfnParams);

		} catch (BSFNServiceInvalidArgException invalidArgEx) {
			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context,
					"018FIS", invalidArgEx.getMessage()));

			return returnMessages;

		} catch (BSFNServiceSystemException systemEx) {

			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context, "019FIS",
					systemEx.getMessage()));
			return returnMessages;
		}
		
		internalVO.setSzScanmanBlockID((String) bsfnParams.getValue("szScanmanBlockID"));
		internalVO.setCErrorCode(bsfnParams.getValue("cErrorCode").toString());
		internalVO.setSzScanmanFieldName((String) bsfnParams.getValue("szScanmanFieldName"));
		internalVO.setSzScanmanFieldOCRValue((String) bsfnParams.getValue("szScanmanFieldOCRValue"));
		internalVO.setSzScanmanFieldInvoiceCanon((String) bsfnParams.getValue("szScanmanFieldInvoiceCanon"));
		internalVO.setSzContentHeaderDesc((String) bsfnParams.getValue("szContentHeaderDesc"));
		internalVO.setMnHeaderFontSize((MathNumeric) bsfnParams.getValue("mnHeaderFontSize"));
		internalVO.setMnHeaderXCoord((MathNumeric) bsfnParams.getValue("mnHeaderXCoord"));
		internalVO.setMnHeaderYCoord((MathNumeric) bsfnParams.getValue("mnHeaderYCoord"));
		internalVO.setMnContentFontSize((MathNumeric) bsfnParams.getValue("mnContentFontSize"));
		internalVO.setMnContentXCoord((MathNumeric) bsfnParams.getValue("mnContentXCoord"));
		internalVO.setMnContentYCoord((MathNumeric) bsfnParams.getValue("mnContentYCoord"));
	
		return bsfnParams.getE1MessageList();

	}

}
