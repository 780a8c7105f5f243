/*
 * Merges the PDF attachments found for one unique key ID into one or more new PDF media objects.
 * mergePDFInternal reads FFZPS411 rows whose UKID matches the value object's key and turns each
 * row into a pipe-joined text key. It then finds the F00165 attachments under each key whose item
 * name contains ".pdf" and downloads their bytes through the media object service, which is
 * reached by reflection. PDFBox joins the bytes, starting a new output file whenever the running
 * size passes a configured megabyte limit, and each output is inserted as a media object. Failures
 * do not propagate: each step catches its exceptions, sets error code "2" and a description on the
 * shared value object, and later steps still run.
 */
package oracle.e1.bssv.JFZPS410;

import com.fenvetec.JDEAtinaOverrideServicesConstants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.e1.bssv.JFZPS410.valueobject.InternalPDFMergeProcessorVO;
import oracle.e1.bssv.JFZPS410.valueobject.InternalSelectionRecordDetail;
import oracle.e1.bssv.JFZPS410.valueobject.MOItem_Internal;
import oracle.e1.bssv.JFZPS410.valueobject.MediaObjectDetailRecordInfoVO;
import oracle.e1.bssvfoundation.base.BusinessService;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.DBServiceException;
import oracle.e1.bssvfoundation.exception.ServicePropertyException;
import oracle.e1.bssvfoundation.services.BSSVDBField;
import oracle.e1.bssvfoundation.services.BSSVDBFieldMap;
import oracle.e1.bssvfoundation.services.BSSVDBResultSet;
import oracle.e1.bssvfoundation.services.BSSVDBSortDirection;
import oracle.e1.bssvfoundation.services.BSSVDBSortField;
import oracle.e1.bssvfoundation.services.BSSVDBWhereClauseBuilder;
import oracle.e1.bssvfoundation.services.BSSVDBWhereField;
import oracle.e1.bssvfoundation.services.IDBService;
import oracle.e1.bssvfoundation.util.E1Message;
import oracle.e1.bssvfoundation.util.E1MessageList;
import oracle.e1.bssvfoundation.util.MathNumeric;

import org.apache.pdfbox.multipdf.PDFMergerUtility;

/**
 * Holds only static helpers. The value object passed to every helper carries the input key and
 * file name override, and collects the error code and description that report the outcome.
 */
public abstract class FZPSCANMANPDFMergeProcessor extends BusinessService {
	/**
	 * Service property names. Each is read with a fallback used only when the lookup throws
	 * ServicePropertyException: "FILE" for the insert type, 5 for the selection type and 50 MB for
	 * the split size.
	 */
	private static final String SVC_CONSTANT_MOTYPE_FILE = "JFZPS300_MOTYPE_FILE";
	private static final String SVC_CONSTANT_MOTYPE_SELECTION = "JFZPS410_MEDIAOBJECTTYPE_SELECTION";
	private static final String SVC_CONSTANT_MERGEPDF_MAXSIZE = "JFZPS410_MERGEPDF_MAXSIZE";

	/**
	 * Runs the whole flow: select keys, download the PDF bytes, split them into size groups, merge
	 * and insert. The returned list is created here and nothing is added to it, so callers must
	 * read the outcome from internalVO's error code and description.
	 */
	public static E1MessageList mergePDFInternal(IContext context, IConnection connection,
			InternalPDFMergeProcessorVO internalVO) {
		startInternalMethod(context, "mergePDFInternal", internalVO);
		// Starts as success. Any later failure overwrites these values with "2" and a
		// step-specific description; a success never resets them.
		internalVO.setSzErrorDescription("BSSV Executed");
		internalVO.setCErrorCode("0");
		E1MessageList messages = new E1MessageList();

		context.getBSSVLogger().debug(context, "BSSV Consumer for Merging PDF, starting...");

		context.getBSSVLogger().debug(context, "Assemble the list of records from F00165...");
		ArrayList mediaObjectKeys = new ArrayList();
		// Fills mediaObjectKeys with one MediaObjectDetailRecordInfoVO per text key that has at
		// least one PDF item. Keys without PDFs are never added, so an empty list means nothing to
		// merge.
		selectMediaObjectRecords(context, connection, internalVO, mediaObjectKeys);

		if (mediaObjectKeys.size() > 0) {
			ArrayList byteArrayList = new ArrayList();
			// Downloads in list order, so the merged page order follows the FFZPS411 sort and then
			// MOSEQN within each key.
			for (int iMediaObjectKeyCounter = 0; iMediaObjectKeyCounter < mediaObjectKeys
					.size(); iMediaObjectKeyCounter++) {
				MediaObjectDetailRecordInfoVO mediaObjectDetailRecord = (MediaObjectDetailRecordInfoVO) mediaObjectKeys
						.get(iMediaObjectKeyCounter);
				selectMediaObjectForDetailRecords(context, connection, internalVO, mediaObjectDetailRecord,
						byteArrayList);
			}

			/******** PDF Merging Logic *********/
			context.getBSSVLogger().debug(context, "Total streams available:" + byteArrayList.size());

			// If no bytes were downloaded, nothing is inserted and the error fields keep whatever
			// the earlier steps set.
			if (byteArrayList.size() > 0) {
				Integer iMaxSizeinMB = null;
				// The property text is trimmed and parsed as a whole number of megabytes. Only a
				// failed lookup falls back to 50.
				try {
					iMaxSizeinMB = new Integer(
							JDEAtinaOverrideServicesConstants.getSvcPropertyValue(context, SVC_CONSTANT_MERGEPDF_MAXSIZE).trim());
				} catch (ServicePropertyException se) {
					iMaxSizeinMB = new Integer(50);
				}

				// The counting pass below only works out how many output files are needed, so the
				// single-file case can use a name without a part suffix.
				int totalStreamSize = 0;
				int loopStreamSize = 0;
				int noOfPDFRecordsNeeded = 1;

				for (int iByteArrayCounter = 0; iByteArrayCounter < byteArrayList.size(); iByteArrayCounter++) {

					byte[] dataByteArrayLoop = (byte[]) byteArrayList.get(iByteArrayCounter);
					totalStreamSize += dataByteArrayLoop.length;
					loopStreamSize += dataByteArrayLoop.length;
					// The item that pushes the running total past the limit starts a new group,
					// and the total restarts at that item's size. Example with a 50 MB limit and
					// items of 30, 30 and 30 MB: the totals are 30, then 60 (group 2, reset to
					// 30), then 60 (group 3), giving 3 files. The first item never splits, so a
					// single stream larger than the limit still forms one file.
					if (iByteArrayCounter > 0 && loopStreamSize > iMaxSizeinMB.intValue() * 1024 * 1024) {
						loopStreamSize = dataByteArrayLoop.length;
						noOfPDFRecordsNeeded++;
					}

				}

				context.getBSSVLogger().debug(context, "Total stream size:" + totalStreamSize);
				context.getBSSVLogger().debug(context, "Total PDFs to be generated:" + noOfPDFRecordsNeeded);

				PDFMergerUtility PDFmerger = null;
				ByteArrayOutputStream byteArrayOutputStreamforMergedPDF = null;

				// With one group, every stream goes into a single merger writing to one in-memory
				// buffer.
				if (noOfPDFRecordsNeeded == 1) {
					PDFmerger = new PDFMergerUtility();
					byteArrayOutputStreamforMergedPDF = new ByteArrayOutputStream();
					PDFmerger.setDestinationStream(byteArrayOutputStreamforMergedPDF);
					for (int iByteArrayCounter = 0; iByteArrayCounter < byteArrayList.size(); iByteArrayCounter++) {
						byte[] dataByteArrayLoop = (byte[]) byteArrayList.get(iByteArrayCounter);
						PDFmerger.addSource(new ByteArrayInputStream(dataByteArrayLoop));
						context.getBSSVLogger().debug(context, "Adding source with size: " + dataByteArrayLoop.length);
					}
					try {
						// Writes the merged document into byteArrayOutputStreamforMergedPDF, which
						// insertMediaObject reads afterwards.
						PDFmerger.mergeDocuments(null);
						MOItem_Internal moItemMerged = new MOItem_Internal();
						String szItemNameFile;
						// A blank override, after trimming, falls back to the unique key ID. For
						// example, key 123 gives "123.pdf" and override " Scan " gives "Scan.pdf".
						if (internalVO.getSzMergedFileNameOverride().trim().isEmpty()) {
							szItemNameFile = String.valueOf(internalVO.getMnUniqueKeyIDInternal().intValue()) + ".pdf";
						} else {
							szItemNameFile = internalVO.getSzMergedFileNameOverride().trim() + ".pdf";
						}

						moItemMerged.setSzItemName(szItemNameFile);
						// Every merged file is stored under the unique key ID as its media object
						// key. Split parts share that key and differ only by item name.
						String moKeysMerged = String.valueOf(internalVO.getMnUniqueKeyIDInternal().intValue());
						insertMediaObject(context, connection, internalVO, moItemMerged, moKeysMerged,
								byteArrayOutputStreamforMergedPDF);
					} catch (IOException e) {
						context.getBSSVLogger().debug(context, "Merge Exception...");
						context.getBSSVLogger().debug(context, e.getMessage());
						internalVO.setSzErrorDescription("Exception in Merging PDFs");
						internalVO.setCErrorCode("2");
					}
				} else {
					// Repeats the grouping of the counting pass, so the split points match the
					// count. noOfPDFRecordsNeeded is reused as the part number of the file
					// currently being built.
					loopStreamSize = 0;
					noOfPDFRecordsNeeded = 1;
					MOItem_Internal moItemMerged = null;
					for (int iByteArrayCounter = 0; iByteArrayCounter < byteArrayList.size(); iByteArrayCounter++) {
						byte[] dataByteArrayLoop = (byte[]) byteArrayList.get(iByteArrayCounter);
						// True only for the first item. After a split, loopStreamSize holds the
						// new item's length, so the merger created at the split is kept.
						if (loopStreamSize == 0) {
							PDFmerger = new PDFMergerUtility();
							byteArrayOutputStreamforMergedPDF = new ByteArrayOutputStream();
							PDFmerger.setDestinationStream(byteArrayOutputStreamforMergedPDF);
						}
						loopStreamSize += dataByteArrayLoop.length;
						// Same test as the counting pass. When it holds, the sources gathered so
						// far are merged and inserted, and the current item opens the next part.
						if (iByteArrayCounter > 0 && loopStreamSize > iMaxSizeinMB.intValue() * 1024 * 1024) {
							loopStreamSize = dataByteArrayLoop.length;
							try {
								// Merges only the earlier items. The item that crossed the limit
								// has not been added yet and goes into the fresh merger below.
								PDFmerger.mergeDocuments(null);
								moItemMerged = new MOItem_Internal();

								String szItemNameFile;
								if (internalVO.getSzMergedFileNameOverride().trim().isEmpty()) {
									// Parts get a 1-based suffix. For example, key 123 split three
									// ways gives 123_1.pdf, 123_2.pdf and 123_3.pdf.
									szItemNameFile = String.valueOf(internalVO.getMnUniqueKeyIDInternal().intValue())
											+ "_" + noOfPDFRecordsNeeded + ".pdf";
								} else {
									szItemNameFile = internalVO.getSzMergedFileNameOverride().trim() + "_"
											+ noOfPDFRecordsNeeded + ".pdf";
								}

								moItemMerged.setSzItemName(szItemNameFile);
								String moKeysMerged = String
										.valueOf(internalVO.getMnUniqueKeyIDInternal().intValue());
								insertMediaObject(context, connection, internalVO, moItemMerged, moKeysMerged,
										byteArrayOutputStreamforMergedPDF);
							} catch (IOException e) {
								context.getBSSVLogger().debug(context, "Merge Exception...");
								context.getBSSVLogger().debug(context, e.getMessage());
								internalVO.setSzErrorDescription("Exception in Merging PDFs");
								internalVO.setCErrorCode("2");
							}
							// Opens the next part with the item that crossed the limit, which
							// keeps every stream in exactly one part.
							PDFmerger = new PDFMergerUtility();
							byteArrayOutputStreamforMergedPDF = new ByteArrayOutputStream();
							PDFmerger.setDestinationStream(byteArrayOutputStreamforMergedPDF);
							PDFmerger.addSource(new ByteArrayInputStream(dataByteArrayLoop));
							context.getBSSVLogger().debug(context,
									"Adding source with size: " + dataByteArrayLoop.length);
							noOfPDFRecordsNeeded++;
						} else {
							PDFmerger.addSource(new ByteArrayInputStream(dataByteArrayLoop));
							context.getBSSVLogger().debug(context,
									"Adding source with size: " + dataByteArrayLoop.length);
						}
					}

					// The last group is still pending after the loop and is merged here. Its part
					// number equals the file count from the counting pass.
					try {
						PDFmerger.mergeDocuments(null);
						moItemMerged = new MOItem_Internal();
						String szItemNameFile;
						if (internalVO.getSzMergedFileNameOverride().trim().isEmpty())
							szItemNameFile = internalVO.getMnUniqueKeyIDInternal().toString() + "_"
									+ noOfPDFRecordsNeeded + ".pdf";
						else {
							szItemNameFile = internalVO.getSzMergedFileNameOverride().trim() + "_"
									+ noOfPDFRecordsNeeded + ".pdf";
						}
						moItemMerged.setSzItemName(szItemNameFile);
						// Same key as the earlier parts, so all parts of one run sit under one
						// media object key.
						String moKeysMerged = internalVO.getMnUniqueKeyIDInternal().toString();
						insertMediaObject(context, connection, internalVO, moItemMerged, moKeysMerged,
								byteArrayOutputStreamforMergedPDF);
					} catch (IOException e) {
						context.getBSSVLogger().debug(context, "Merge Exception...");
						context.getBSSVLogger().debug(context, e.getMessage());
						internalVO.setSzErrorDescription("Exception in Merging PDFs");
						internalVO.setCErrorCode("2");
					}
				}
			}
		}
		finishInternalMethod(context, "mergePDFInternal");
		return messages;
	}

	/**
	 * Turns each FFZPS411 row into the text key "KCO|DCT|DOC|SFX" and collects the PDF items under
	 * each key. For example, KCO 00100, DCT PV, DOC printing as 5001 and SFX 000 give
	 * "00100|PV|5001|000".
	 */
	private static void selectMediaObjectRecords(IContext context, IConnection connection,
			InternalPDFMergeProcessorVO internalVO, ArrayList mediaObjectKeys) {
		try {

			ArrayList detailRecords = new ArrayList();
			context.getBSSVLogger().debug(context, "Get the list of detail records from FFZPS411...");
			// The message list returned here is not used. Database errors set the error code on
			// internalVO and leave the detail list empty.
			selectFromFFZPS411(context, connection, internalVO, detailRecords);

			if (detailRecords.size() > 0) {
				context.getBSSVLogger().debug(context, detailRecords.size()
						+ " Records present. For each identified FFZPS411 record fetch the F00165 record.");
				// Keys are looked up one by one in FFZPS411 sort order, which fixes the order of
				// entries in mediaObjectKeys.
				for (int loopCounter = 0; loopCounter < detailRecords.size(); loopCounter++) {
					InternalSelectionRecordDetail loopObject = (InternalSelectionRecordDetail) detailRecords
							.get(loopCounter);
					String mediaObjectKeyString = loopObject.getFFZPS411_KCO() + "|" + loopObject.getFFZPS411_DCT()
							+ "|" + loopObject.getFFZPS411_DOC().toString() + "|" + loopObject.getFFZPS411_SFX();
					context.getBSSVLogger().debug(context, "Select F00165 records for key " + mediaObjectKeyString);
					selectFromF00165(context, connection, internalVO, mediaObjectKeyString, mediaObjectKeys);
				}

				context.getBSSVLogger().debug(context,
						"Total no of details records which has PDFs to be merged:" + mediaObjectKeys.size());
			}
		} catch (Exception e) {
			context.getBSSVLogger().debug(context, "Exception: " + e);
			internalVO.setSzErrorDescription("Exception in FFZPS411 selection");
			internalVO.setCErrorCode("2");
		}
	}

	/**
	 * Selects every column of the FFZPS411 rows whose UKID equals the value object's key. Rows are
	 * sorted by UKID, DOC, DCT, KCO and SFX, and this order becomes the merge order. Of the
	 * columns copied, only KCO, DCT, DOC and SFX are used to build the keys in
	 * selectMediaObjectRecords.
	 */
	private static E1MessageList selectFromFFZPS411(IContext context, IConnection connection,
			InternalPDFMergeProcessorVO internalVO, ArrayList detailRecords) {
		E1MessageList returnMessages = new E1MessageList();

		BSSVDBField[] selectFields = new BSSVDBField[] { new BSSVDBField("FFZPS411.UKID"),
				new BSSVDBField("FFZPS411.DOC"), new BSSVDBField("FFZPS411.DCT"), new BSSVDBField("FFZPS411.KCO"),
				new BSSVDBField("FFZPS411.SFX"), new BSSVDBField("FFZPS411.SFXE"), new BSSVDBField("FFZPS411.CO"),
				new BSSVDBField("FFZPS411.DGL"), new BSSVDBField("FFZPS411.IVD"), new BSSVDBField("FFZPS411.MCU"),
				new BSSVDBField("FFZPS411.OBJ"), new BSSVDBField("FFZPS411.SUB"), new BSSVDBField("FFZPS411.AN8"),
				new BSSVDBField("FFZPS411.URCD"), new BSSVDBField("FFZPS411.URRF"), new BSSVDBField("FFZPS411.URDT"),
				new BSSVDBField("FFZPS411.URAB"), new BSSVDBField("FFZPS411.URAT"), new BSSVDBField("FFZPS411.PID"),
				new BSSVDBField("FFZPS411.USER"), new BSSVDBField("FFZPS411.JOBN"), new BSSVDBField("FFZPS411.UPMJ"),
				new BSSVDBField("FFZPS411.UPMT") };

		BSSVDBSortField[] sortOrder = { new BSSVDBSortField(new BSSVDBField("FFZPS411.UKID"),
				oracle.e1.bssvfoundation.services.BSSVDBSortDirection.ASCENDING), 
				new BSSVDBSortField(new BSSVDBField("FFZPS411.DOC"),
				oracle.e1.bssvfoundation.services.BSSVDBSortDirection.ASCENDING), 
				new BSSVDBSortField(new BSSVDBField("FFZPS411.DCT"),
				oracle.e1.bssvfoundation.services.BSSVDBSortDirection.ASCENDING), 
				new BSSVDBSortField(new BSSVDBField("FFZPS411.KCO"),
				oracle.e1.bssvfoundation.services.BSSVDBSortDirection.ASCENDING), 
				new BSSVDBSortField(new BSSVDBField("FFZPS411.SFX"),
				oracle.e1.bssvfoundation.services.BSSVDBSortDirection.ASCENDING) };

		BSSVDBWhereField[] whereFields = new BSSVDBWhereField[] {
				new BSSVDBWhereField(null, new BSSVDBField("FFZPS411.UKID"), "=",
						internalVO.getMnUniqueKeyIDInternal()) };

		BSSVDBWhereClauseBuilder whereClause = new BSSVDBWhereClauseBuilder(context, whereFields);

		BSSVDBResultSet resultSet = null;

		boolean selectDistinct = false;

		try {
			IDBService dbService = context.getDBService();
			context.getBSSVLogger().debug(context, "Execute SQL to fetch records from FFZPS411.");
			resultSet = dbService.select(context, connection, "FFZPS411", "TABLE", selectDistinct, -1L, selectFields,
					sortOrder, whereClause);
		} catch (DBServiceException e) {
			// resultSet stays null after a database error, so detailRecords is left empty and the
			// caller finds no records.
			returnMessages.addMessage(new oracle.e1.bssvfoundation.util.E1Message(context, "005FIS", e.getMessage()));
			internalVO.setSzErrorDescription("Exception in FFZPS411 selection");
			internalVO.setCErrorCode("2");
		}

		if (resultSet != null) {
			BSSVDBFieldMap[] fieldMap = resultSet.getFieldMap();

			if ((fieldMap != null) && (fieldMap.length > 0)) {
				context.getBSSVLogger().debug(context,
						"Records found from FFZPS411, add to result set. Total records:" + fieldMap.length);
				// Each result row becomes one InternalSelectionRecordDetail. The casts assume the
				// column types returned by the select service, and a mismatch throws
				// ClassCastException into the caller's catch.
				for (int i = 0; i < fieldMap.length; i++) {
					BSSVDBFieldMap map = fieldMap[i];
					InternalSelectionRecordDetail result = new InternalSelectionRecordDetail();

					result.setFFZPS411_UKID((MathNumeric) map.getValue("FFZPS411.UKID"));
					result.setFFZPS411_DOC((MathNumeric) map.getValue("FFZPS411.DOC"));
					result.setFFZPS411_DCT((String) map.getValue("FFZPS411.DCT"));
					result.setFFZPS411_KCO((String) map.getValue("FFZPS411.KCO"));
					result.setFFZPS411_SFX((String) map.getValue("FFZPS411.SFX"));
					result.setFFZPS411_SFXE((MathNumeric) map.getValue("FFZPS411.SFXE"));
					result.setFFZPS411_CO((String) map.getValue("FFZPS411.CO"));
					result.setFFZPS411_DGL((java.util.Date) map.getValue("FFZPS411.DGL"));
					result.setFFZPS411_IVD((java.util.Date) map.getValue("FFZPS411.IVD"));
					result.setFFZPS411_MCU((String) map.getValue("FFZPS411.MCU"));
					result.setFFZPS411_OBJ((String) map.getValue("FFZPS411.OBJ"));
					result.setFFZPS411_SUB((String) map.getValue("FFZPS411.SUB"));
					result.setFFZPS411_AN8((MathNumeric) map.getValue("FFZPS411.AN8"));
					result.setFFZPS411_URCD((String) map.getValue("FFZPS411.URCD"));
					result.setFFZPS411_URRF((String) map.getValue("FFZPS411.URRF"));
					result.setFFZPS411_URDT((java.util.Date) map.getValue("FFZPS411.URDT"));
					result.setFFZPS411_URAB((MathNumeric) map.getValue("FFZPS411.URAB"));
					result.setFFZPS411_URAT((MathNumeric) map.getValue("FFZPS411.URAT"));
					result.setFFZPS411_PID((String) map.getValue("FFZPS411.PID"));
					result.setFFZPS411_USER((String) map.getValue("FFZPS411.USER"));
					result.setFFZPS411_JOBN((String) map.getValue("FFZPS411.JOBN"));
					result.setFFZPS411_UPMJ((java.util.Date) map.getValue("FFZPS411.UPMJ"));
					result.setFFZPS411_UPMT((MathNumeric) map.getValue("FFZPS411.UPMT"));

					detailRecords.add(result);
				}

				// The rows already read are kept. Only a message is added to the returned list
				// when the service reports further rows.
				if (resultSet.hasMoreRows()) {
					returnMessages.addMessage(new oracle.e1.bssvfoundation.util.E1Message(context, "028FIS", ""));
				}
			} else {
				context.getBSSVLogger().debug(context, "No Records found from FFZPS411");
			}
		}

		return returnMessages;
	}

	/**
	 * Finds the attachments stored under object name GT0411S with the configured media object type
	 * and the given text key, ordered by MOSEQN. It adds one MediaObjectDetailRecordInfoVO holding
	 * the sequence numbers of the PDF items, or adds nothing when the key has none.
	 */
	private static E1MessageList selectFromF00165(IContext context, IConnection connection,
			InternalPDFMergeProcessorVO internalVO, String mediaObjectKey, ArrayList mediaObjectKeysList) {
		E1MessageList returnMessages = new E1MessageList();
		Integer iMOType = null;
		try {
			// Parsed as an integer so it compares with GTMOTYPE. The fallback 5 applies only when
			// the property lookup fails.
			iMOType = new Integer(JDEAtinaOverrideServicesConstants
					.getSvcPropertyValue(context, SVC_CONSTANT_MOTYPE_SELECTION).trim());
		} catch (ServicePropertyException se) {
			iMOType = new Integer(5);
		}
		
		BSSVDBField[] selectFields = new BSSVDBField[] { 
				new BSSVDBField("F00165.OBNM"),
				new BSSVDBField("F00165.TXKY"), 
				new BSSVDBField("F00165.MOSEQN"), 
				new BSSVDBField("F00165.GTMOTYPE"),
				new BSSVDBField("F00165.LNGP"), 
				new BSSVDBField("F00165.USER"), 
				new BSSVDBField("F00165.UPMJ"), 
				new BSSVDBField("F00165.TDAY"),
				new BSSVDBField("F00165.GTITNM"), 
				new BSSVDBField("F00165.QUNAM"), 
				new BSSVDBField("F00165.GTFILENM"), 
				new BSSVDBField("F00165.GTFUTS1"),
				new BSSVDBField("F00165.GTFUTS2"), 
				new BSSVDBField("F00165.GTFUTS3"), 
				new BSSVDBField("F00165.GTFUTS4"), 
				new BSSVDBField("F00165.GTFUTM1"),
				new BSSVDBField("F00165.GTFUTM2"), 
				new BSSVDBField("F00165.TXFT") 
				};

		BSSVDBSortField[] sortOrder = {
				new BSSVDBSortField(new BSSVDBField("F00165.MOSEQN"), BSSVDBSortDirection.ASCENDING) 
				};

		BSSVDBWhereField[] whereFields = 
			{
				new BSSVDBWhereField(null, new BSSVDBField("F00165.OBNM"), "=", "GT0411S"), 
				new BSSVDBWhereField(null, new BSSVDBField("F00165.GTMOTYPE"), "=", iMOType),
				new BSSVDBWhereField(null, new BSSVDBField("F00165.TXKY"), "=", mediaObjectKey) 
			};

		BSSVDBWhereClauseBuilder whereClause = new BSSVDBWhereClauseBuilder(context, whereFields);

		BSSVDBResultSet resultSet = null;

		boolean selectDistinct = false;

		try {
			IDBService dbService = context.getDBService();
			resultSet = dbService.select(context, connection, "F00165", "TABLE", selectDistinct, -1L, selectFields,
					sortOrder, whereClause);
		} catch (DBServiceException e) {
			returnMessages.addMessage(new oracle.e1.bssvfoundation.util.E1Message(context, "005FIS", e.getMessage()));
			internalVO.setSzErrorDescription("Exception in F00165 selection");
			internalVO.setCErrorCode("2");
		}

		if (resultSet != null) {
			BSSVDBFieldMap[] fieldMap = resultSet.getFieldMap();

			if ((fieldMap != null) && (fieldMap.length > 0)) {
				context.getBSSVLogger().debug(context, "Records found from F00165 for mediaobject key "
						+ mediaObjectKey + ", add to result set. Total records:" + fieldMap.length);
				// Two passes: the first counts matching rows so the array below can be sized
				// exactly, and the second fills it.
				int validRecordCount = 0;
				for (int i = 0; i < fieldMap.length; i++) {
					BSSVDBFieldMap map = fieldMap[i];
					// Lower-casing makes the test case-insensitive, and contains matches anywhere
					// in the name. "Scan.PDF" and "a.pdf.txt" both count, while "scan.tif" does
					// not. A null item name throws here and ends up in selectMediaObjectRecords'
					// catch.
					String lowerItemName = ((String) map.getValue("F00165.GTITNM")).toLowerCase();
					if (lowerItemName.contains(".pdf"))
						validRecordCount++;
				}
				context.getBSSVLogger().debug(context, "Total valid records found: " + validRecordCount);
				// A key with rows but no PDF names adds no entry, which keeps mediaObjectKeys
				// limited to keys that have something to merge.
				if (validRecordCount > 0) {
					int validRecordLoopCounter = 0;
					MediaObjectDetailRecordInfoVO internalDetailRecordMO = new MediaObjectDetailRecordInfoVO();
					internalDetailRecordMO.setMediaObjectKey(mediaObjectKey);

					MOItem_Internal[] moItems = new MOItem_Internal[validRecordCount];

					for (int i = 0; i < fieldMap.length; i++) {
						BSSVDBFieldMap map = fieldMap[i];
						String lowerItemName = ((String) map.getValue("F00165.GTITNM")).toLowerCase();
						if (lowerItemName.contains(".pdf")) {
							// Only the sequence number is copied from the row. The item's other
							// fields keep whatever MOItem_Internal holds after construction.
							moItems[validRecordLoopCounter] = new MOItem_Internal();
							moItems[validRecordLoopCounter]
									.setMoSeqNo((Integer) map.getValue("F00165.MOSEQN"));
							validRecordLoopCounter++;
						}
					}

					if (resultSet.hasMoreRows()) {
						returnMessages.addMessage(new E1Message(context, "028FIS", ""));
					}
					// The array and the key travel together so the download step can ask for each
					// sequence number under the same key.
					internalDetailRecordMO.setMoItems(moItems);
					mediaObjectKeysList.add(internalDetailRecordMO);
				}

			} else {
				context.getBSSVLogger().debug(context, "No Records found in F00165");
			}
		}

		return returnMessages;
	}

	/**
	 * Downloads each PDF item of one detail record and appends the raw bytes to byteArrayList in
	 * item order. Each MOInfo is built and passed to the media object service's select through
	 * reflection, so the method names and parameter types must match at run time, and any mismatch
	 * throws inside the try block.
	 */
	private static E1MessageList selectMediaObjectForDetailRecords(IContext context, IConnection connection,
			InternalPDFMergeProcessorVO internalVO, MediaObjectDetailRecordInfoVO mediaObjectDetailRecord,
			ArrayList byteArrayList) {
		E1MessageList returnMessages = new E1MessageList();
		context.getBSSVLogger().debug(context,"Select media object call for detail record:" + mediaObjectDetailRecord.getMediaObjectKey());
		ArrayList results = new ArrayList();
		MOItem_Internal[] moItems = mediaObjectDetailRecord.getMoItems();
		String szMOName = "GT0411S";
		// Each item has its own try block, so one failed download sets error code "2" and the loop
		// moves on to the next item.
		for (int i = 0; i < moItems.length; i++) {
			try {

				MOItem_Internal moItem = moItems[i];
				Class moInfoClass = Class.forName("oracle.e1.bssvfoundation.base.MOInfo");
				Object moInfoInstance = moInfoClass.newInstance();

				Class[] parameterTypes1 = new Class[] { String.class };


				Method setSzMoNameMethod = moInfoClass.getMethod("setSzMoName", parameterTypes1);
				// The object name and key match those used in the F00165 selection, so the service
				// can locate the same attachments.
				setSzMoNameMethod.invoke(moInfoInstance, new Object[] { szMOName });


				Method setSzMoKeyMethod = moInfoClass.getMethod("setSzMoKey", parameterTypes1);
				setSzMoKeyMethod.invoke(moInfoInstance, new Object[] { mediaObjectDetailRecord.getMediaObjectKey() });


				Class[] parameterTypes3 = new Class[] { boolean.class };


				Method setDownloadMediaObjectMethod = moInfoClass.getMethod("setDownloadMediaObject", parameterTypes3);
				// Asks the service to return the attachment contents, which the second loop reads
				// through getSzDataAsByteArray.
				setDownloadMediaObjectMethod.invoke(moInfoInstance, new Object[] { new Boolean(true) });


				Class[] parameterTypes4 = new Class[] { int.class };


				Method setMoSeqNoMethod = moInfoClass.getMethod("setMoSeqNo", parameterTypes4);
				setMoSeqNoMethod.invoke(moInfoInstance, new Object[] { new Integer(moItem.getMoSeqNo()) });


				Method setSzMoTypeMethod = moInfoClass.getMethod("setSzMoType", parameterTypes1);
				setSzMoTypeMethod.invoke(moInfoInstance, new Object[] { moItem.getSzMoType() });


				Method setSzItemNameMethod = moInfoClass.getMethod("setSzItemName", parameterTypes1);
				setSzItemNameMethod.invoke(moInfoInstance, new Object[] { moItem.getSzItemName() });


				// The method is looked up on the runtime class of context, not on IContext, so
				// that class must declare a public getMOService with no parameters.
				Method getMOServiceMethod = context.getClass().getMethod("getMOService", new Class[0]);
				Object moServiceInstance = getMOServiceMethod.invoke(context, new Object[0]);


				Class[] parameterTypes2 = {
						IContext.class,
						IConnection.class,
						moInfoClass };


				// getMethod needs exact parameter types, so select must be declared as taking
				// IContext, IConnection and MOInfo in that order.
				Method selectMethod = moServiceInstance.getClass().getMethod("select", parameterTypes2);
				ArrayList result = (ArrayList) selectMethod
						.invoke(moServiceInstance, new Object[] { context, connection, moInfoInstance });
				// One item's select can return several objects, and all of them are added in the
				// order returned.
				if (result.size() > 0) {
					results.addAll(result);
					context.getBSSVLogger().debug(context,"Select media object call --> Result size > 0...");
				} else {
					context.getBSSVLogger().debug(context,"Select media object call --> Result size = 0...");
					context.getBSSVLogger().debug(context,moInfoInstance.toString());
				}

			} catch (Exception e) {
				e.printStackTrace();
				returnMessages.addMessage(new E1Message(context, "007FIS", e.getMessage()));
				context.getBSSVLogger().debug(context, "Select media object call --> MO Exception...");
				internalVO.setSzErrorDescription("Exception in media object selection");
				internalVO.setCErrorCode("2");
				context.getBSSVLogger().debug(context, e.getMessage());
			}
		}

		// Reads the downloaded bytes out of each returned object. A failure here is only printed:
		// that object adds nothing to byteArrayList and the error code is left unchanged.
		Iterator iterator = results.iterator();
		int i = 0;
		while (iterator.hasNext()) {
			try{
				Object moInfoInstance = iterator.next();

				Method getSzItemNameMethod = moInfoInstance.getClass().getMethod("getSzItemName", new Class[0]);
				String itemName = (String) getSzItemNameMethod.invoke(moInfoInstance, new Object[0]);


				Method getSzDataMethod = moInfoInstance.getClass().getMethod("getSzDataAsByteArray", new Class[0]);
				byte[] data = (byte[]) getSzDataMethod.invoke(moInfoInstance, new Object[0]);
				// The bytes are appended before the later reflective calls, so a failure in those
				// calls does not remove data already added.
				byteArrayList.add(data);


				Method getMoSeqNoMethod = moInfoInstance.getClass().getMethod("getMoSeqNo", new Class[0]);
				Integer moSeqNo = (Integer) getMoSeqNoMethod.invoke(moInfoInstance, new Object[0]);

				Method getSzMoTypeMethod = moInfoInstance.getClass().getMethod("getSzMoType", new Class[0]);
				String szMoType = (String) getSzMoTypeMethod.invoke(moInfoInstance, new Object[0]);
			}catch(Exception nsme) {
				nsme.printStackTrace();
			}
			i++;
		}

		return returnMessages;
	}

	/**
	 * Stores one merged PDF as a media object under object name GTFZPS410, with the given key and
	 * item name and the configured type. The type falls back to "FILE" when the property lookup
	 * fails. Any exception sets error code "2" and a description on internalVO and adds a message
	 * to the returned list.
	 */
	private static E1MessageList insertMediaObject(IContext context, IConnection connection,
			InternalPDFMergeProcessorVO internalVO, MOItem_Internal moItemMerged, String moKeysMerged,
			ByteArrayOutputStream byteArrayOutputStreamforMergedPDF) {
		E1MessageList returnMessages = new E1MessageList();
		String szMOName = "GTFZPS410";
		String szMOType = null;
		try {
			szMOType = JDEAtinaOverrideServicesConstants.getSvcPropertyValue(context, SVC_CONSTANT_MOTYPE_FILE).trim();
		} catch (ServicePropertyException se) {
			szMOType = "FILE";
		}


		try {
			Class moInfoClass = Class.forName("oracle.e1.bssvfoundation.base.MOInfo");


			Object moInfoInstance = moInfoClass.newInstance();


			Class[] parameterTypes1 = new Class[] { String.class };

			Method setSzMoNameMethod = moInfoClass.getMethod("setSzMoName", parameterTypes1);
			setSzMoNameMethod.invoke(moInfoInstance, new Object[] { szMOName });


			Method setSzMoKeyMethod = moInfoClass.getMethod("setSzMoKey", parameterTypes1);
			setSzMoKeyMethod.invoke(moInfoInstance, new Object[] { moKeysMerged });


			Method setSzItemNameMethod = moInfoClass.getMethod("setSzItemName", parameterTypes1);
			setSzItemNameMethod.invoke(moInfoInstance, new Object[] { moItemMerged.getSzItemName() });


			Method setSzMoTypeMethod = moInfoClass.getMethod("setSzMoType", parameterTypes1);
			setSzMoTypeMethod.invoke(moInfoInstance, new Object[] { szMOType });


			// setSzData is looked up with an Object parameter, so the MOInfo method must be
			// declared as taking Object; the byte array is passed through it.
			Class[] parameterTypes3 = new Class[] { Object.class };

			Method setSzDataMethod = moInfoClass.getMethod("setSzData", parameterTypes3);
			// toByteArray takes a copy of everything the merger wrote, so the merge must have
			// finished before this call.
			setSzDataMethod.invoke(moInfoInstance, new Object[] { byteArrayOutputStreamforMergedPDF.toByteArray() });


			Method getMOServiceMethod = context.getClass().getMethod("getMOService", new Class[0]);
			Object moServiceInstance = getMOServiceMethod.invoke(context, new Object[0]);


			Class[] parameterTypes2 = {
					IContext.class, IConnection.class,
					moInfoClass };


			// Resolved on the runtime class of the service with exact parameter types, like select
			// in selectMediaObjectForDetailRecords.
			Method insertMethod = moServiceInstance.getClass().getMethod("insert", parameterTypes2);
			insertMethod.invoke(moServiceInstance, new Object[] { context, connection, moInfoInstance });


		} catch (Exception e) {
			e.printStackTrace();
			returnMessages.addMessage(new E1Message(context, "007FIS", e.getMessage()));
			context.getBSSVLogger().debug(context, "insertMediaObject method --> Insert Exception...");
			internalVO.setSzErrorDescription("Exception in inserting merged PDF");
			internalVO.setCErrorCode("2");
			context.getBSSVLogger().debug(context, e.getMessage());
		}

		return returnMessages;
	}
}
