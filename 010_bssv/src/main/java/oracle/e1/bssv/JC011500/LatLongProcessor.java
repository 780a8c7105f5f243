package oracle.e1.bssv.JC011500;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.e1.bssv.JC011500.valueobject.InternalEquipmentMasterGeoCode;
import oracle.e1.bssv.JC011500.valueobject.InternalEquipmentMasterGeoCodeWhereFields;
import oracle.e1.bssv.JC011500.valueobject.InternalGEOCodeTable;
import oracle.e1.bssv.JC011500.valueobject.InternalGetABAddressForLocation;
import oracle.e1.bssv.JC011500.valueobject.InternalGetABAddressesWhereFields;
import oracle.e1.bssv.JC011500.valueobject.InternalGetAddressBook;
import oracle.e1.bssv.JC011500.valueobject.InternalGetAuditInfo;
import oracle.e1.bssv.JC011500.valueobject.InternalShowABAddressesForLocation;
import oracle.e1.bssv.JC011500.valueobject.InternalUpdateEquipmentLocation;
import oracle.e1.bssv.JC011500.valueobject.InternalUpdateEquipmentLocationWhereFields;
import oracle.e1.bssv.JC011500.valueobject.UpdateAddressBookProximity;
import oracle.e1.bssvfoundation.base.BSFNParameters;
import oracle.e1.bssvfoundation.base.BusinessService;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BSFNServiceInvalidArgException;
import oracle.e1.bssvfoundation.exception.BSFNServiceSystemException;
import oracle.e1.bssvfoundation.exception.DBServiceException;
import oracle.e1.bssvfoundation.services.BSSVDBField;
import oracle.e1.bssvfoundation.services.BSSVDBFieldMap;
import oracle.e1.bssvfoundation.services.BSSVDBResultSet;
import oracle.e1.bssvfoundation.services.BSSVDBSortField;
import oracle.e1.bssvfoundation.services.BSSVDBWhereClauseBuilder;
import oracle.e1.bssvfoundation.services.BSSVDBWhereField;
import oracle.e1.bssvfoundation.services.IBSFNService;
import oracle.e1.bssvfoundation.services.IDBService;
import oracle.e1.bssvfoundation.util.E1Message;
import oracle.e1.bssvfoundation.util.E1MessageList;
import oracle.e1.bssvfoundation.util.MathNumeric;
import oracle.e1.bssvfoundation.util.SoftCodingRecordAccess;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Shared state for every call in the JVM. longitude and latitude carry the result of
 * getGEOCODEByAddress back to the caller instead of a return value, and url keeps the endpoint
 * from earlier calls. getProcessLatLong is synchronized, so calls run one at a time.
 */
public abstract class LatLongProcessor extends BusinessService{

	/**
	 * Holds the last geocoded longitude. The caller replaces it with a new object before each
	 * address, and getGEOCODEByAddress zeroes it before parsing, so zero means no match.
	 */
	private static MathNumeric longitude = new MathNumeric();
	private static MathNumeric latitude = new MathNumeric();
	private static final String PROGRAM_ID = "JC011500";
	/**
	 * Reloaded at the start of every getProcessLatLong call; it is only read there to pick the
	 * endpoint.
	 */
	private static Element softCodingRecord;
	/**
	 * Starts empty. It takes the "endpoint" field whenever a soft coding record exists. It falls
	 * back to the default only when no record exists and no earlier call set a value, or when the
	 * lookup throws. So an endpoint from an earlier call survives a later call that finds no
	 * record.
	 */
	private static String url = "";
	/**
	 * Up to six fraction digits with trailing zeros dropped, e.g. 12.3456789 gives "12.345679" and
	 * 12.5 gives "12.5". DecimalFormat keeps internal state, so sharing it relies on the
	 * synchronized caller.
	 */
	private static DecimalFormat df=new DecimalFormat("#.######");

	/**
	 * Each of the three branches ends with finishInternalMethod and returns the same list. Only an
	 * exception caught in the branch adds a message to it. Lists returned by the select, update,
	 * delete and audit helpers are not merged into the result.
	 */
	public static synchronized E1MessageList getProcessLatLong(IContext context, IConnection connection, UpdateAddressBookProximity internalVO) 
	{
		startInternalMethod(context, "getLatLong", internalVO);

		// Timestamps go to standard output only, to time the address fetch and the geocoding
		// phases.
		Long time= (new Date()).getTime();
		System.out.println("Srart - " + time);
		E1MessageList messages = new E1MessageList();
		
		try
		{
			// Looked up on every call, so a change to the soft coding record takes effect on the
			// next request without a restart.
			softCodingRecord = SoftCodingRecordAccess.getSoftCodingRecord(context, PROGRAM_ID);
			if (softCodingRecord != null)
			{
				url = SoftCodingRecordAccess.getSoftcodingRecordFieldvalue(context, "endpoint", softCodingRecord);
			}
			else if (url == null || url.length() == 0)
			{
				// Reached only when no record exists and no earlier call left an endpoint in the
				// static field.
				url = "http://elocation.oracle.com/geocoder/gcserver";   
			}
		}
		catch(Exception e)
		{
			// Any failure during the lookup resets the endpoint to the default, replacing a value
			// kept from earlier calls.
			url = "http://elocation.oracle.com/geocoder/gcserver";   
		}
		
		InternalGetAddressBook internalVO_AB = new InternalGetAddressBook();
		// Passed unchanged to the select helpers as their row limit.
		long maxReturnedRows = -1;

		InternalGetABAddressesWhereFields getABAddressWhereFields = new InternalGetABAddressesWhereFields();  

		// Only a positive address number narrows the address book query; null or zero leaves that
		// where field unset.
		if (internalVO != null && internalVO.getMnAddressNumber()!= null
				&& internalVO.getMnAddressNumber().doubleValue() > 0)
		{
			internalVO_AB.getQueryWhereFields().setF0101_AN8 (internalVO.getMnAddressNumber());
		}
		// Mode "3" takes the equipment path, whatever the session ID or address number hold.
		if (internalVO.getCMode().equals("3"))
		{
			InternalEquipmentMasterGeoCodeWhereFields equipmentGeoCodeWhereFields = new InternalEquipmentMasterGeoCodeWhereFields();
			InternalEquipmentMasterGeoCode equipmentGeoCode = new InternalEquipmentMasterGeoCode();
			// The session ID is the only key of the F17220W work rows read and later deleted here.
			equipmentGeoCodeWhereFields.setF17220W_UOID(internalVO.getSzSessionID());
			try
			{
				// If the select fails, its result list is never set, so the size check below skips
				// the loop.
				selectFromF17220W(context, connection, equipmentGeoCodeWhereFields, equipmentGeoCode, maxReturnedRows);
				if (equipmentGeoCode.getQueryResults() != null && equipmentGeoCode.getQueryResults().size() > 0)
				{
					String country = "";
					String address1 = "";
					String address2 = "";
					String city = "";
					String state = "";
					String postalCode = "";

					InternalGetAuditInfo internalVOGetAuditInfo = new InternalGetAuditInfo();
					// Fetched once before the loop, so every row written in this run carries the
					// same user, date, time and workstation. If the business function fails, those
					// fields stay unset.
					callGetAuditInfo(context, connection, internalVOGetAuditInfo);
					
					for (int i= 0; i < equipmentGeoCode.getQueryResults().size(); i++)
					{
						// Cleared per row so that a null column does not keep the previous row's
						// value.
						country = ""; address1 = ""; address2 = ""; city = ""; state = ""; postalCode = "";
						if (equipmentGeoCode.getQueryResults(i).getF17220W_ADD1() != null)
						{
							address1 = equipmentGeoCode.getQueryResults(i).getF17220W_ADD1().trim();
						}
						if (equipmentGeoCode.getQueryResults(i).getF17220W_ADD2() != null)
						{
							address2 = equipmentGeoCode.getQueryResults(i).getF17220W_ADD2().trim();
						}
						if (equipmentGeoCode.getQueryResults(i).getF17220W_CTY1() != null)
						{
							city = equipmentGeoCode.getQueryResults(i).getF17220W_CTY1().trim();
						}
						if (equipmentGeoCode.getQueryResults(i).getF17220W_ADDS() != null)
						{
							state = equipmentGeoCode.getQueryResults(i).getF17220W_ADDS().trim();
						}
						if (equipmentGeoCode.getQueryResults(i).getF17220W_CTR() != null)
						{
							country = equipmentGeoCode.getQueryResults(i).getF17220W_CTR().trim();
						}
						if (equipmentGeoCode.getQueryResults(i).getF17220W_ADDZ() != null)
						{
							postalCode = equipmentGeoCode.getQueryResults(i).getF17220W_ADDZ().trim();
						}
						InternalUpdateEquipmentLocation internalVOF17311Update = new InternalUpdateEquipmentLocation();

						// Fresh objects for each row, so coordinates from the previous address
						// cannot leak into this one when the lookup returns early.
						longitude = new MathNumeric();
						latitude = new MathNumeric();

						if (address1 != null && address1.length() > 0
								&& city != null && city.length() > 0                         
								&& postalCode != null && postalCode.length() > 0) 
						{
							// No return value: the result is read from the static longitude and
							// latitude fields just below.
							getGEOCODEByAddress(country, address1, address2, city, state, postalCode);

							// Both coordinates need to be nonzero. Otherwise the F17311 row
							// keeps its old location.
							if (longitude.doubleValue() != 0 && latitude.doubleValue() != 0)
							{
								//Update F17311
								InternalUpdateEquipmentLocationWhereFields f17311WhereFields = new InternalUpdateEquipmentLocationWhereFields ();
								// The F17311 row is found by the unique key carried in the work
								// row.
								f17311WhereFields.setF17311_UKID(equipmentGeoCode.getQueryResults(i).getF17220W_UKID());

								// Address columns are copied untrimmed from the work row; the
								// trimmed copies only go to the geocoder.
								internalVOF17311Update.setF17311_ADD1(equipmentGeoCode.getQueryResults(i).getF17220W_ADD1());
								internalVOF17311Update.setF17311_ADD2(equipmentGeoCode.getQueryResults(i).getF17220W_ADD2());
								internalVOF17311Update.setF17311_ADD3(equipmentGeoCode.getQueryResults(i).getF17220W_ADD3());
								internalVOF17311Update.setF17311_ADD4(equipmentGeoCode.getQueryResults(i).getF17220W_ADD4());
								internalVOF17311Update.setF17311_CTY1(equipmentGeoCode.getQueryResults(i).getF17220W_CTY1());
								internalVOF17311Update.setF17311_ADDS(equipmentGeoCode.getQueryResults(i).getF17220W_ADDS());
								internalVOF17311Update.setF17311_ADDZ(equipmentGeoCode.getQueryResults(i).getF17220W_ADDZ());
								internalVOF17311Update.setF17311_CTR(equipmentGeoCode.getQueryResults(i).getF17220W_CTR());
								internalVOF17311Update.setF17311_COUN(equipmentGeoCode.getQueryResults(i).getF17220W_COUN());
								// The numeric columns get the full MathNumeric values, and the
								// text columns get the six-place strings built below.
								internalVOF17311Update.setF17311_NLATT(latitude);
								internalVOF17311Update.setF17311_NLONG(longitude);
								String stringLatt = latitude.toString();
								Double doubleLatt = Double.parseDouble(stringLatt);
								// MathNumeric goes to String, then to Double, then through df,
								// e.g. 37.53012345 is stored as "37.530123".
								internalVOF17311Update.setF17311_LATT(df.format(doubleLatt).toString());
								String stringLong = longitude.toString();
								Double doubleLong = Double.parseDouble(stringLong);
								internalVOF17311Update.setF17311_LONG(df.format(doubleLong).toString());
								internalVOF17311Update.setF17311_MLNM(equipmentGeoCode.getQueryResults(i).getF17220W_MLNM());
								internalVOF17311Update.setF17311_UPMJ(internalVOGetAuditInfo.getDate_UPMJ());
								internalVOF17311Update.setF17311_UPMT(internalVOGetAuditInfo.getTime_UPMT());
								internalVOF17311Update.setF17311_USER(internalVOGetAuditInfo.getUser_USER());
								internalVOF17311Update.setF17311_JOBN(internalVOGetAuditInfo.getWorkStationId_JOBN());
								// Marks the row as last changed by this program.
								internalVOF17311Update.setF17311_PID(PROGRAM_ID);
							
								// Any database error is returned as a message list that is not
								// checked here, so the loop continues.
								updateF17311(context, connection, internalVOF17311Update, f17311WhereFields);
							}
						}
					}
				}
			}
			catch (Exception e)
			{
				// The first exception ends the loop: rows after the failing one are not processed,
				// and the run still returns normally with one 003FIS message.
				context.getBSSVLogger().app(context, "WEB_SERVICE_CALL", "Web Service Call Failed", internalVO.toString(), e);
				String strMessage = "LatLongProcessor.getLatLong" + "|" + e.toString();

				// The message text has the form "LatLongProcessor.getLatLong|" followed by the
				// exception's toString.
				E1Message scMessage = new E1Message(context, "003FIS", strMessage);
				messages.addMessage(scMessage);
			}
			// Placed after the catch, so the session's work rows are removed even when processing
			// failed partway. Rows that were not reached are removed too.
			deleteFromF17220W(context, connection, equipmentGeoCodeWhereFields);
			finishInternalMethod(context, "getLatLong");
		}
		else if (internalVO.getSzSessionID() != null && internalVO.getSzSessionID().length() > 0)
		{
			try
			{
				// F0116T rows are selected and deleted by this session ID.
				getABAddressWhereFields.setF0116T_UOID(internalVO.getSzSessionID());
				InternalGetABAddressForLocation internalVO_Addresses = new InternalGetABAddressForLocation();
				selectFromF0116T(context,connection, getABAddressWhereFields,internalVO_Addresses, maxReturnedRows); 

				// Printed even when no rows were found.
				time= (new Date()).getTime();
				System.out.println("End Get Address - " + time);
				if (internalVO_Addresses.getQueryResults() != null && internalVO_Addresses.getQueryResults().size() > 0)
				{
					String country = "";
					String address1 = "";
					String address2 = "";
					String city = "";
					String state = "";
					String postalCode = "";

					//Get Audit Info
					InternalGetAuditInfo internalVOGetAuditInfo = new InternalGetAuditInfo();
					// One audit stamp is shared by all rows of this run.
					callGetAuditInfo(context, connection, internalVOGetAuditInfo);
					
					for (int i= 0; i < internalVO_Addresses.getQueryResults().size(); i++)
					{
						// Cleared per row so a null column cannot keep the previous row's text.
						country = ""; address1 = ""; address2 = ""; city = ""; state = ""; postalCode = "";
						if (internalVO_Addresses.getQueryResults(i).getF0116T_ADD1() != null)
						{
							address1 = internalVO_Addresses.getQueryResults(i).getF0116T_ADD1().trim();
						}
						if (internalVO_Addresses.getQueryResults(i).getF0116T_ADD2() != null)
						{
							address2 = internalVO_Addresses.getQueryResults(i).getF0116T_ADD2().trim();
						}
						if (internalVO_Addresses.getQueryResults(i).getF0116T_CTY1() != null)
						{
							city = internalVO_Addresses.getQueryResults(i).getF0116T_CTY1().trim();
						}
						if (internalVO_Addresses.getQueryResults(i).getF0116T_ADDS() != null)
						{
							state = internalVO_Addresses.getQueryResults(i).getF0116T_ADDS().trim();
						}
						if (internalVO_Addresses.getQueryResults(i).getF0116T_CTR() != null)
						{
							country = internalVO_Addresses.getQueryResults(i).getF0116T_CTR().trim();
						}
						if (internalVO_Addresses.getQueryResults(i).getF0116T_ADDZ() != null)
						{
							postalCode = internalVO_Addresses.getQueryResults(i).getF0116T_ADDZ().trim();
						}

						InternalGEOCodeTable internalVOInsert = new InternalGEOCodeTable();
						// EV01 starts at "1", and only a lookup with both coordinates nonzero
						// changes it to "0". Rows missing a required field are still written, with
						// "1" and the fresh unset coordinates.
						internalVOInsert.setF0119_EV01("1");
						longitude = new MathNumeric();
						latitude = new MathNumeric();

						if (address1 != null && address1.length() > 0
								&& city != null && city.length() > 0                         
								&& postalCode != null && postalCode.length() > 0) 
						{

							getGEOCODEByAddress(country, address1, address2, city, state, postalCode);

							if (longitude.doubleValue() != 0 && latitude.doubleValue() != 0)
							{
								internalVOInsert.setF0119_EV01("0");
							}
						} 
										
						//Update or Add GEOCode
						internalVOInsert.setF0119_AN8(internalVO_Addresses.getQueryResults(i).getF0116T_AN8());
						internalVOInsert.setF0119_ALPH(internalVO_Addresses.getQueryResults(i).getF0116T_ALPH());
						internalVOInsert.setF0119_ADD1(internalVO_Addresses.getQueryResults(i).getF0116T_ADD1());
						internalVOInsert.setF0119_ADDS(internalVO_Addresses.getQueryResults(i).getF0116T_ADDS());
						internalVOInsert.setF0119_ADDZ(internalVO_Addresses.getQueryResults(i).getF0116T_ADDZ());
						internalVOInsert.setF0119_CTY1(internalVO_Addresses.getQueryResults(i).getF0116T_CTY1());
						internalVOInsert.setF0119_CTR(internalVO_Addresses.getQueryResults(i).getF0116T_CTR());
						internalVOInsert.setF0119_CTY1(internalVO_Addresses.getQueryResults(i).getF0116T_CTY1());
						// The coordinates are whatever the lookup left in the statics: the match,
						// zeros, or the fresh objects when no lookup ran.
						internalVOInsert.setF0119_NLATT(latitude);
						internalVOInsert.setF0119_NLONG(longitude);
						
						internalVOInsert.setF0119_UPMJ(internalVOGetAuditInfo.getDate_UPMJ());
						internalVOInsert.setF0119_UPMT(internalVOGetAuditInfo.getTime_UPMT());
						internalVOInsert.setF0119_USER(internalVOGetAuditInfo.getUser_USER());
						internalVOInsert.setF0119_JOBN(internalVOGetAuditInfo.getWorkStationId_JOBN());
											
						//Insert into F0119
						boolean isInserted = insertToF0119(context,  connection,  internalVOInsert);
						// Any DBServiceException from the insert, not only a duplicate key, leads
						// to an update of the row with the same AN8.
						if (!isInserted)
						{
							//Record could no be inserted, do update.
							updateF0119(context,  connection,  internalVOInsert);					
						}
					}          
				}

				// Skipped when an exception is caught, so a missing end line in the output marks a
				// failed run.
				time= (new Date()).getTime();
				System.out.println("End Get GEOCode - " + time);
			}
			catch (Exception e)
			{
				context.getBSSVLogger().app(context, "WEB_SERVICE_CALL", "Web Service Call Failed", internalVO.toString(), e);
				String strMessage = "LatLongProcessor.getLatLong" + "|" + e.toString();

				E1Message scMessage = new E1Message(context, "003FIS", strMessage);
				messages.addMessage(scMessage);
			}
			// Runs after the catch, so this session's F0116T rows are deleted whether or not
			// geocoding finished.
			deleteFromF0116T(context,connection, getABAddressWhereFields);
			finishInternalMethod(context, "getLatLong");
		}
		else
		{
			try
			{
				// Fills internalVO_AB's results, limited to one address number when one was set
				// above.
				LocalABQueryProcessor.getAddressBook(context, connection, internalVO_AB);

				time= (new Date()).getTime();
				System.out.println("End Get Address - " + time);

				if (internalVO_AB.getQueryResults() != null && internalVO_AB.getQueryResults().size() > 0)
				{
					String country = "";
					String address1 = "";
					String address2 = "";
					String city = "";
					String state = "";
					String postalCode = "";

					InternalGetAuditInfo internalVOGetAuditInfo = new InternalGetAuditInfo();
					callGetAuditInfo(context, connection, internalVOGetAuditInfo);

					for (int i= 0; i < internalVO_AB.getQueryResults().size(); i++)
					{
						// Trimmed without a null check. A null column throws here, the catch below
						// records it, and the remaining rows are skipped.
						address1 = internalVO_AB.getQueryResults(i).getF0116_ADD1().trim();
						address2 = internalVO_AB.getQueryResults(i).getF0116_ADD2().trim();
						city = internalVO_AB.getQueryResults(i).getF0116_CTY1().trim();
						state = internalVO_AB.getQueryResults(i).getF0116_ADDS().trim();
						country = internalVO_AB.getQueryResults(i).getF0116_CTR().trim();
						postalCode = internalVO_AB.getQueryResults(i).getF0116_ADDZ().trim();

						InternalGEOCodeTable internalVOInsert = new InternalGEOCodeTable();
						internalVOInsert.setF0119_EV01("1");
						longitude = new MathNumeric();
						latitude = new MathNumeric();

						if (address1 != null && address1.length() > 0
								&& city != null && city.length() > 0                         
								&& postalCode != null && postalCode.length() > 0) {

							getGEOCODEByAddress(country, address1, address2, city, state, postalCode);

							if (longitude.doubleValue() != 0 && latitude.doubleValue() != 0) {
								internalVOInsert.setF0119_EV01("0");
							}
						} 

						//Update or Add GEOCode
						internalVOInsert.setF0119_AN8(internalVO_AB.getQueryResults(i).getF0101_AN8());
						// The name comes from the F0101 part of the joined result and the address
						// from the F0116 part.
						internalVOInsert.setF0119_ALPH(internalVO_AB.getQueryResults(i).getF0101_ALPH());
						internalVOInsert.setF0119_ADD1(internalVO_AB.getQueryResults(i).getF0116_ADD1());
						internalVOInsert.setF0119_ADDS(internalVO_AB.getQueryResults(i).getF0116_ADDS());
						internalVOInsert.setF0119_ADDZ(internalVO_AB.getQueryResults(i).getF0116_ADDZ());
						internalVOInsert.setF0119_CTY1(internalVO_AB.getQueryResults(i).getF0116_CTY1());
						internalVOInsert.setF0119_CTR(internalVO_AB.getQueryResults(i).getF0116_CTR());
						internalVOInsert.setF0119_CTY1(internalVO_AB.getQueryResults(i).getF0116_CTY1());
						internalVOInsert.setF0119_NLATT(latitude);
						internalVOInsert.setF0119_NLONG(longitude);

						internalVOInsert.setF0119_UPMJ(internalVOGetAuditInfo.getDate_UPMJ());
						internalVOInsert.setF0119_UPMT(internalVOGetAuditInfo.getTime_UPMT());
						internalVOInsert.setF0119_USER(internalVOGetAuditInfo.getUser_USER());
						internalVOInsert.setF0119_JOBN(internalVOGetAuditInfo.getWorkStationId_JOBN());

						//Insert into F0119
						boolean isInserted = insertToF0119(context,  connection,  internalVOInsert);
						// Same upsert as the session branch: a failed insert falls back to an
						// update keyed by AN8.
						if (!isInserted)
						{
							//Record could no be inserted, do update.
							updateF0119(context,  connection,  internalVOInsert);					
						}
					} 
				}

				time= (new Date()).getTime();
				System.out.println("End Get GEOCode - " + time);
			}
			catch (Exception e)
			{
				context.getBSSVLogger().app(context, "WEB_SERVICE_CALL", "Web Service Call Failed", internalVO.toString(), e);
				String strMessage = "LatLongProcessor.getLatLong" + "|" + e.toString();

				E1Message scMessage = new E1Message(context, "003FIS", strMessage);
				messages.addMessage(scMessage);
			}

			// There is no cleanup here, because this branch reads the address book directly
			// instead of a session work table.
			finishInternalMethod(context, "getLatLong");
		}

		// An empty list means no branch caught an exception. It does not mean that every row got
		// coordinates.
		return messages;
	}

	/**
	 * Updates every F17311 row whose UKID equals the given key, setting 19 columns. A database
	 * error becomes a 005FIS message in the returned list, not an exception.
	 */
	private static E1MessageList updateF17311(
			IContext context,
			IConnection connection,
			InternalUpdateEquipmentLocation internalVO,
			InternalUpdateEquipmentLocationWhereFields internalWhereFields) 
	{
		E1MessageList returnMessages = new E1MessageList();

		// Paired with updateValues by position: adding, removing or reordering a column here needs
		// the same change there.
		BSSVDBField[] updateFields =
			{
					new BSSVDBField("F17311.LONG"),
					new BSSVDBField("F17311.LATT"), 
					new BSSVDBField("F17311.MLNM"),
					new BSSVDBField("F17311.ADD1"),
					new BSSVDBField("F17311.ADD2"),
					new BSSVDBField("F17311.ADD3"),
					new BSSVDBField("F17311.ADD4"),
					new BSSVDBField("F17311.CTY1"),
					new BSSVDBField("F17311.COUN"),
					new BSSVDBField("F17311.ADDS"),
					new BSSVDBField("F17311.ADDZ"),
					new BSSVDBField("F17311.CTR"),
					new BSSVDBField("F17311.USER"),
					new BSSVDBField("F17311.UPMJ"),
					new BSSVDBField("F17311.JOBN"),
					new BSSVDBField("F17311.PID"),
					new BSSVDBField("F17311.UPMT"),
					new BSSVDBField("F17311.NLATT"),
					new BSSVDBField("F17311.NLONG"),
			};
		// Must keep the same length and order as updateFields above.
		Object[] updateValues =
			{
					internalVO.getF17311_LONG(),
					internalVO.getF17311_LATT(),
					internalVO.getF17311_MLNM(),
					internalVO.getF17311_ADD1(),
					internalVO.getF17311_ADD2(),
					internalVO.getF17311_ADD3(),
					internalVO.getF17311_ADD4(),
					internalVO.getF17311_CTY1(),
					internalVO.getF17311_COUN(),
					internalVO.getF17311_ADDS(),
					internalVO.getF17311_ADDZ(),
					internalVO.getF17311_CTR(),
					internalVO.getF17311_USER(),
					internalVO.getF17311_UPMJ(),
					internalVO.getF17311_JOBN(),
					internalVO.getF17311_PID(),
					internalVO.getF17311_UPMT(),
					internalVO.getF17311_NLATT(),
					internalVO.getF17311_NLONG()
			};
	
		BSSVDBWhereField[] whereFields = { 
				
				new BSSVDBWhereField(null,
						new BSSVDBField("F17311.UKID"),
						"=",
						internalWhereFields.getF17311_UKID()) };

			BSSVDBWhereClauseBuilder whereClause =  new BSSVDBWhereClauseBuilder(context, whereFields);       

			try {
				IDBService dbService = context.getDBService();
				// The caller has already checked that both coordinates are nonzero, so zeros never
				// reach F17311 through this path.
				dbService.update(context, connection, "F17311", "TABLE", updateFields, updateValues, whereClause);
			} catch (DBServiceException e) {
				returnMessages.addMessage(new E1Message(context, "005FIS", e.getMessage()));
			}

			return returnMessages;
	}



	/**
	 * Parses the geocoder's response into a DOM. Any failure, including a response that declares a
	 * DOCTYPE, prints a stack trace and yields null.
	 */
	private static Document  convertStringToDocument(String xmlStr) 
	{  
		DocumentBuilderFactory factory = DocumentBuilderFactory
				.newInstance();
		try { 
			// The geocoder response needs no DOCTYPE; refusing it keeps external entities out
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder;  
			builder = factory.newDocumentBuilder();  
			// The response is already decoded to characters, so the parser reads characters from a
			// reader and does not look at bytes.
			return builder.parse(new InputSource(new StringReader(xmlStr))); 
		}
		catch (Exception e) { 
			e.printStackTrace();  
		}  
		return null;
	}

	// Escapes a value for use inside a double-quoted XML attribute
	private static String escapeXml(String value) {
		// Null passes through, and string concatenation would then put the text null into the
		// request. Callers in this class pass empty strings instead.
		if (value == null) {
			return null;
		}
		// The ampersand is replaced first so the entities added afterwards are not escaped again,
		// e.g. "A&B <C>" becomes "A&amp;B &lt;C&gt;".
		return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("'", "&apos;");
	}

	/**
	 * Calls the geocoder for one address and leaves the first match in the static longitude and
	 * latitude. I/O and bad-URL errors and an answer that cannot be parsed are printed and
	 * swallowed, which leaves the coordinates as the caller set them. A match without a longitude
	 * or latitude attribute, or with a non-numeric value, throws to the caller's catch.
	 */
	private static void getGEOCODEByAddress(String country, String address1, String address2, String city, String state,
			String postalCode) {

		String xmlStr = 

				"<?xml version=\"1.0\" standalone=\"yes\"?>\n"+
				"<geocode_request>\n"+
				"  <address_list>\n"+
				"    <input_location id=\"27010\">\n"+
				"      <input_address match_mode=\"default\">\n"+
				"        <unformatted country=\"" + escapeXml(country) +"\">\n"+
				"        <address_line value =\"" + escapeXml(address1) +"\"/>\n"+
				"        <address_line value =\"" + escapeXml(address2) +"\"/>\n"+
				"        <address_line value =\"" + escapeXml(city) +"\"/>\n"+
				"        <address_line value =\"" + escapeXml(state) +"\"/>\n"+
				"        <address_line value =\"" + escapeXml(postalCode) +"\"/>\n"+
				"        </unformatted >\n"+
				"      </input_address>\n"+
				"    </input_location>\n"+
				"  </address_list>\n"+
				"</geocode_request>";

		String req1 = "";
		String requestStr = "xml_request=";


		try 
		{
			// The XML becomes the value of a form field named xml_request. UTF-8 is a charset
			// every Java platform must support, so the catch is not expected to run; if it did,
			// req1 would stay empty and an empty body would be posted.
			req1 = requestStr.concat(URLEncoder.encode(xmlStr, "UTF-8"));
		} 
		catch (UnsupportedEncodingException e) 
		{

			e.printStackTrace();
		}

		// Read only for logging; HttpURLConnection applies the standard http.proxyHost and
		// http.proxyPort properties by itself.
		String proxyHost = System.getProperty("http.proxyHost");
		String proxyPort = System.getProperty("http.proxyPort");

		System.out.println("http.proxyHost " + proxyHost);
		System.out.println("http.proxyPort " + proxyPort);

		try 
		{

			// Uses the static endpoint that getProcessLatLong sets first. An empty or malformed
			// value throws MalformedURLException, which is printed below, and the coordinates stay
			// as the caller set them.
			URL url2 = new URL(url);

			HttpURLConnection urlConnection = (HttpURLConnection) url2.openConnection();

			urlConnection.setRequestMethod("POST");

			urlConnection.setDoOutput(true);


			urlConnection.setDoInput(true);

			// Send POST output.
			urlConnection.setUseCaches(false);
			urlConnection.setAllowUserInteraction(false);
			// The body is URL-encoded form data, which matches this content type.
			urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			System.out.println("Just before the connection" + urlConnection.usingProxy());
			// Opening the output stream is what connects, so the usingProxy results printed before
			// and after it can differ.
			OutputStream out = urlConnection.getOutputStream();
			System.out.println("Just after the connection" + urlConnection.usingProxy());
			Writer writer = new OutputStreamWriter(out, "UTF-8");
			// After URL encoding, req1 holds only ASCII, so getBytes gives the same bytes under
			// any common default charset. Closing the writer also closes out.
			out.write(req1.getBytes());
			writer.close();
			out.close();

			// For an HTTP error status, getInputStream throws an IOException, which is caught
			// below. The response is decoded with the platform default charset.
			BufferedReader br = new BufferedReader(new InputStreamReader((urlConnection.getInputStream())));

			String output;
			String responseString = "";

			// readLine drops the line breaks, so the lines are joined with nothing between them.
			while ((output = br.readLine()) != null) {

				responseString = responseString + output;

			}

			Document doc1 = convertStringToDocument(responseString);
			// An answer that cannot be parsed is treated like an I/O error.
			if (doc1 == null) {
				urlConnection.disconnect();
				return;
			}

			// Finds match elements at any depth; only the first one is used.
			NodeList nodeList = doc1.getElementsByTagName("match");

			// Zeroed only once a response has been parsed, so a well-formed answer with no match
			// leaves both coordinates at zero, which the caller treats as not found.
			longitude.setValue(new BigDecimal(new Long(0).longValue()));
			latitude.setValue(new BigDecimal(new Long(0).longValue()));
			BigDecimal bdval;

			if (nodeList.getLength() > 0) {
				String sVal = nodeList.item(0).getAttributes().getNamedItem("longitude").getNodeValue();
				Double lVal = Double.parseDouble(sVal);
				// BigDecimal(double) keeps the exact binary value, e.g. 0.1 becomes
				// 0.1000000000000000055511151231257827…, so the numeric columns can carry many
				// digits while the text columns go through df.
				bdval = new BigDecimal(lVal.doubleValue());
				longitude.setValue(bdval);

				String sVal2 = nodeList.item(0).getAttributes().getNamedItem("latitude").getNodeValue();
				lVal = Double.parseDouble(sVal2);
				bdval = new BigDecimal(lVal.doubleValue());
				latitude.setValue(bdval);

				System.out.println("Lat/Long retrieved ok");
			}
			// Reached only on the normal path; the exceptions caught below and the early return
			// above handle disconnection separately.
			urlConnection.disconnect();	

		} 
		catch (MalformedURLException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{

			e.printStackTrace();
		}

	}



	/**
	 * Rewrites the 15 listed columns of the F0119 row whose AN8 matches, with PID set to this
	 * program. The AN8 column is set to the same value it is matched on.
	 */
	private static E1MessageList updateF0119(IContext context, IConnection connection, InternalGEOCodeTable internalVO) {
		E1MessageList returnMessages = new E1MessageList();

		// Same columns in the same order as insertToF0119, and each is paired with updateValues by
		// position.
		BSSVDBField[] updateFields = { 
				new BSSVDBField("F0119.AN8"),
				new BSSVDBField("F0119.ALPH"),
				new BSSVDBField("F0119.ADD1"),
				new BSSVDBField("F0119.ADDZ"),
				new BSSVDBField("F0119.CTY1"),
				new BSSVDBField("F0119.ADDS"),
				new BSSVDBField("F0119.CTR"),
				new BSSVDBField("F0119.NLONG"),
				new BSSVDBField("F0119.NLATT"),
				new BSSVDBField("F0119.EV01"),
				new BSSVDBField("F0119.USER"),
				new BSSVDBField("F0119.PID"),
				new BSSVDBField("F0119.UPMJ"),
				new BSSVDBField("F0119.JOBN"),
				new BSSVDBField("F0119.UPMT")
		};
		Object[] updateValues = { 
				internalVO.getF0119_AN8(), 
				internalVO.getF0119_ALPH(), 
				internalVO.getF0119_ADD1(),
				internalVO.getF0119_ADDZ(),
				internalVO.getF0119_CTY1(),
				internalVO.getF0119_ADDS(),
				internalVO.getF0119_CTR(),
				internalVO.getF0119_NLONG(),
				internalVO.getF0119_NLATT(),
				internalVO.getF0119_EV01(),
				internalVO.getF0119_USER(),
				PROGRAM_ID,
				internalVO.getF0119_UPMJ(),
				internalVO.getF0119_JOBN(),
				internalVO.getF0119_UPMT()
		};
		BSSVDBWhereField[] whereFields = { 
				new BSSVDBWhereField(null,
						new BSSVDBField("F0119.AN8"),
						"=",
						internalVO.getF0119_AN8())};

		BSSVDBWhereClauseBuilder whereClause = new BSSVDBWhereClauseBuilder(context, whereFields);

		try {
			IDBService dbService = context.getDBService();
			dbService.update(context, connection, "F0119", "TABLE", updateFields, updateValues,whereClause);
		} catch (DBServiceException e) {
			// The error is both returned and printed; getProcessLatLong does not read the returned
			// list.
			returnMessages.addMessage(new E1Message(context, "005FIS", e.getMessage()));
			e.printStackTrace();
		}

		return returnMessages;

	}

	/**
	 * Runs the GetAuditInfo business function with empty parameters and copies its user, date,
	 * time and workstation outputs into the given object. If the call throws, the object is left
	 * unchanged and a 018FIS or 019FIS list is returned instead.
	 */
	private static E1MessageList callGetAuditInfo(IContext context, IConnection connection, InternalGetAuditInfo internalVO) {
		BSFNParameters bsfnParams = new BSFNParameters();


		try {
			IBSFNService bsfnService = context.getBSFNService();
			bsfnService.execute(context, connection, "GetAuditInfo", bsfnParams);
		} catch (BSFNServiceInvalidArgException invalidArgEx) {
			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context, "018FIS", invalidArgEx.getMessage()));
			return returnMessages;
		} catch (BSFNServiceSystemException systemEx) {
			E1MessageList returnMessages = new E1MessageList();
			returnMessages.addMessage(new E1Message(context, "019FIS", systemEx.getMessage()));
			return returnMessages;
		}
		// The casts expect these output types; a different type throws ClassCastException to the
		// caller's catch.
		internalVO.setUser_USER((String) bsfnParams.getValue("szUserName"));
		internalVO.setDate_UPMJ((Date) bsfnParams.getValue("jdDate"));
		internalVO.setTime_UPMT((MathNumeric) bsfnParams.getValue("mnTime"));
		internalVO.setWorkStationId_JOBN((String) bsfnParams.getValue("szWorkstation_UserId"));

		return bsfnParams.getE1MessageList();
	}


	/**
	 * Inserts one F0119 row and reports success as a boolean; the caller uses false to switch to
	 * updateF0119. The message list built here does not leave the method.
	 */
	private static boolean insertToF0119(IContext context, IConnection connection, InternalGEOCodeTable internalVO) {
		E1MessageList returnMessages = new E1MessageList();

		BSSVDBField[] insertFields =
			{
					new BSSVDBField("F0119.AN8"),
					new BSSVDBField("F0119.ALPH"),
					new BSSVDBField("F0119.ADD1"),
					new BSSVDBField("F0119.ADDZ"),
					new BSSVDBField("F0119.CTY1"),
					new BSSVDBField("F0119.ADDS"),
					new BSSVDBField("F0119.CTR"),
					new BSSVDBField("F0119.NLONG"),
					new BSSVDBField("F0119.NLATT"),
					new BSSVDBField("F0119.EV01"),
					new BSSVDBField("F0119.USER"),
					new BSSVDBField("F0119.PID"),
					new BSSVDBField("F0119.UPMJ"),
					new BSSVDBField("F0119.JOBN"),
					new BSSVDBField("F0119.UPMT")
			};
		Object[] insertValues =
			{ 
					internalVO.getF0119_AN8(), 
					internalVO.getF0119_ALPH(), 
					internalVO.getF0119_ADD1(),
					internalVO.getF0119_ADDZ(),
					internalVO.getF0119_CTY1(),
					internalVO.getF0119_ADDS(),
					internalVO.getF0119_CTR(),
					internalVO.getF0119_NLONG(),
					internalVO.getF0119_NLATT(),
					internalVO.getF0119_EV01(),
					internalVO.getF0119_USER(),
					PROGRAM_ID,
					internalVO.getF0119_UPMJ(),
					internalVO.getF0119_JOBN(),
					internalVO.getF0119_UPMT()
			};
		
		// Stays true unless the insert throws a DBServiceException; any other exception propagates
		// to the caller.
		boolean isInserted = true;
		try {
			IDBService dbService = context.getDBService();
			dbService.insert(context, connection, "F0119", "TABLE", insertFields, insertValues);         
		} catch (DBServiceException e) {
			returnMessages.addMessage(new E1Message(context, "005FIS", e.getMessage()));
			isInserted = false;
		}

		return isInserted;
	}


	/**
	 * Reads the F0116T rows for one session ID into internalVOMain. When the select fails or finds
	 * nothing, the results are never set, and the caller's null check skips processing.
	 */
	private static E1MessageList selectFromF0116T(IContext context, IConnection connection,
			InternalGetABAddressesWhereFields internalVO, InternalGetABAddressForLocation internalVOMain,long maxReturnedRows) {

		E1MessageList returnMessages = new E1MessageList();

		BSSVDBField[] selectFields = { 
				new BSSVDBField("F0116T.AN8"),
				new BSSVDBField("F0116T.ADD1"),
				new BSSVDBField("F0116T.ADD2"),
				new BSSVDBField("F0116T.ADD3"),
				new BSSVDBField("F0116T.ADD4"),
				new BSSVDBField("F0116T.ADDZ"),
				new BSSVDBField("F0116T.CTY1"),
				new BSSVDBField("F0116T.COUN"),
				new BSSVDBField("F0116T.ADDS"),
				new BSSVDBField("F0116T.CTR"),
				new BSSVDBField("F0116T.UOID"),
				new BSSVDBField("F0116T.CTR"),
				new BSSVDBField("F0116T.ALPH")
		};

		// No sort, so the rows are processed in whatever order the database service returns them.
		BSSVDBSortField[] sortOrder = null;
		BSSVDBWhereField[] whereFields = { 
				new BSSVDBWhereField(null,
						new BSSVDBField("F0116T.UOID"),
						"=",
						internalVO.getF0116T_UOID())};

		BSSVDBWhereClauseBuilder whereClause = new BSSVDBWhereClauseBuilder(context, whereFields);        
		BSSVDBResultSet resultSet = null;
		boolean selectDistinct = false;

		try {
			IDBService dbService = context.getDBService();
			resultSet = dbService.select(context, connection, "F0116T", "TABLE", selectDistinct, maxReturnedRows,selectFields, sortOrder, whereClause);
		} catch (DBServiceException e) {
			returnMessages.addMessage(new E1Message(context, "005FIS", e.getMessage()));
		}

		if (resultSet != null) {
			BSSVDBFieldMap fieldMap[] = resultSet.getFieldMap();
			if (fieldMap != null && fieldMap.length > 0) {
				ArrayList<InternalShowABAddressesForLocation> queryResults = new ArrayList<InternalShowABAddressesForLocation>();               
				for (int i = 0;  i < fieldMap.length; i++) 
				{
					BSSVDBFieldMap map = fieldMap[i];
					InternalShowABAddressesForLocation result = new InternalShowABAddressesForLocation();
					// Each cast must match the column type that the database service returns; a
					// mismatch throws to the caller's catch.
					result.setF0116T_AN8((MathNumeric)map.getValue("F0116T.AN8"));
					result.setF0116T_ADD1((String) map.getValue("F0116T.ADD1"));
					result.setF0116T_ADD2((String) map.getValue("F0116T.ADD2"));
					result.setF0116T_ADD3((String) map.getValue("F0116T.ADD3"));
					result.setF0116T_ADD4((String) map.getValue("F0116T.ADD4"));
					result.setF0116T_ADDZ((String) map.getValue("F0116T.ADDZ"));
					result.setF0116T_CTY1((String) map.getValue("F0116T.CTY1"));
					result.setF0116T_COUN((String) map.getValue("F0116T.COUN"));
					result.setF0116T_ADDS((String) map.getValue("F0116T.ADDS"));
					result.setF0116T_CTR((String) map.getValue("F0116T.CTR"));
					result.setF0116T_UOID((String) map.getValue("F0116T.UOID"));
					result.setF0116T_ALPH((String) map.getValue("F0116T.ALPH"));

					queryResults.add(result);
				}               
				// More rows than the limit yields a 028FIS message, but the rows already read are
				// still returned.
				if (resultSet.hasMoreRows()) 
				{
					returnMessages.addMessage(new E1Message(context, "028FIS", ""));
				}
				internalVOMain.setQueryResults(queryResults);
			}
		}               

		return returnMessages;
	}



	/**
	 * Deletes every F0116T row carrying the session ID, processed or not.
	 */
	private static E1MessageList deleteFromF0116T(IContext context, IConnection connection,
			InternalGetABAddressesWhereFields internalVO) 
	{       
		E1MessageList returnMessages = new E1MessageList();

		BSSVDBWhereField[] whereFields = { 
				new BSSVDBWhereField(null,
						new BSSVDBField("F0116T.UOID"),
						"=",
						internalVO.getF0116T_UOID())};
		BSSVDBWhereClauseBuilder whereClause = new BSSVDBWhereClauseBuilder(context,whereFields);
		try 
		{
			IDBService dbService = context.getDBService();
			dbService.delete(context, connection, "F0116T", "TABLE", whereClause);

		} catch (DBServiceException e) {
			returnMessages.addMessage(new E1Message(context, "005FIS", e.getMessage()));
		}
		return returnMessages;
	}

	/**
	 * Reads the F17220W rows for one session ID into the given object, one result per row with 23
	 * columns. When the select fails or finds nothing, the results stay unset.
	 */
	private static E1MessageList selectFromF17220W(IContext context, IConnection connection,
			InternalEquipmentMasterGeoCodeWhereFields internalVO,InternalEquipmentMasterGeoCode equipmentMasterGeoCode, long maxReturnedRows) {

		E1MessageList returnMessages = new E1MessageList();

		BSSVDBField[] selectFields =
			{
					new BSSVDBField("F17220W.UOID"),
					new BSSVDBField("F17220W.UKID"),
					new BSSVDBField("F17220W.NLATT"),
					new BSSVDBField("F17220W.NLONG"),
					new BSSVDBField("F17220W.LATT"),
					new BSSVDBField("F17220W.LONG"),
					new BSSVDBField("F17220W.MLNM"),
					new BSSVDBField("F17220W.ADD1"),
					new BSSVDBField("F17220W.ADD2"),
					new BSSVDBField("F17220W.ADD3"),
					new BSSVDBField("F17220W.ADD4"),
					new BSSVDBField("F17220W.CTY1"),
					new BSSVDBField("F17220W.ADDS"),
					new BSSVDBField("F17220W.ADDZ"),
					new BSSVDBField("F17220W.COUN"),
					new BSSVDBField("F17220W.CTR"),
					new BSSVDBField("F17220W.CRTU"),
					new BSSVDBField("F17220W.CADT"),
					new BSSVDBField("F17220W.USER"),
					new BSSVDBField("F17220W.UPMJ"),
					new BSSVDBField("F17220W.JOBN"),
					new BSSVDBField("F17220W.PID"),
					new BSSVDBField("F17220W.UPMT")
			};
		// No sort order, so the equipment rows are updated in the order the database service
		// returns them.
		BSSVDBSortField[] sortOrder = null;
		BSSVDBWhereField[] whereFields = { 
				new BSSVDBWhereField(null,
						new BSSVDBField("F17220W.UOID"),
						"=",
						internalVO.getF17220W_UOID())};

		BSSVDBWhereClauseBuilder whereClause = new BSSVDBWhereClauseBuilder(context, whereFields);        
		BSSVDBResultSet resultSet = null;
		boolean selectDistinct = false;

		try {
			IDBService dbService = context.getDBService();
			resultSet = dbService.select(context, connection, "F17220W", "TABLE", selectDistinct, maxReturnedRows,selectFields, sortOrder, whereClause);
		} catch (DBServiceException e) {
			returnMessages.addMessage(new E1Message(context, "005FIS", e.getMessage()));
		}

		if (resultSet != null) {
			BSSVDBFieldMap fieldMap[] = resultSet.getFieldMap();
			if (fieldMap != null && fieldMap.length > 0) {
				ArrayList<InternalEquipmentMasterGeoCode> queryResults = new ArrayList<InternalEquipmentMasterGeoCode>();               
				for (int i = 0;  i < fieldMap.length; i++) 
				{
					BSSVDBFieldMap map = fieldMap[i];
					InternalEquipmentMasterGeoCode result = new InternalEquipmentMasterGeoCode();
					result.setF17220W_UOID((String)map.getValue("F17220W.UOID"));
					// The unique key read here is later used as the only match condition for the
					// F17311 update.
					result.setF17220W_UKID((MathNumeric) map.getValue("F17220W.UKID"));
					result.setF17220W_NLATT((MathNumeric) map.getValue("F17220W.NLATT"));
					result.setF17220W_NLONG((MathNumeric) map.getValue("F17220W.NLONG"));
					result.setF17220W_LATT((String) map.getValue("F17220W.LATT"));
					result.setF17220W_LONG((String) map.getValue("F17220W.LONG"));
					result.setF17220W_MLNM((String) map.getValue("F17220W.MLNM"));
					result.setF17220W_ADD1((String) map.getValue("F17220W.ADD1"));
					result.setF17220W_ADD2((String) map.getValue("F17220W.ADD2"));
					result.setF17220W_ADD3((String) map.getValue("F17220W.ADD3"));
					result.setF17220W_ADD4((String) map.getValue("F17220W.ADD4"));
					result.setF17220W_CTY1((String) map.getValue("F17220W.CTY1"));
					result.setF17220W_ADDS((String) map.getValue("F17220W.ADDS"));
					result.setF17220W_ADDZ((String) map.getValue("F17220W.ADDZ"));
					result.setF17220W_COUN((String) map.getValue("F17220W.COUN"));
					result.setF17220W_CTR((String) map.getValue("F17220W.CTR"));
					result.setF17220W_CRTU((String) map.getValue("F17220W.CRTU"));
					result.setF17220W_CADT((Date) map.getValue("F17220W.CADT"));
					result.setF17220W_USER((String) map.getValue("F17220W.USER"));
					result.setF17220W_UPMJ((Date) map.getValue("F17220W.UPMJ"));
					result.setF17220W_JOBN((String) map.getValue("F17220W.JOBN"));
					result.setF17220W_PID((String) map.getValue("F17220W.PID"));
					result.setF17220W_UPMT((MathNumeric) map.getValue("F17220W.UPMT"));

					queryResults.add(result);
				}               
				// A 028FIS message marks a result cut at the row limit; the rows read so far are
				// still set.
				if (resultSet.hasMoreRows()) 
				{
					returnMessages.addMessage(new E1Message(context, "028FIS", ""));
				}
				equipmentMasterGeoCode.setQueryResults(queryResults);
			}
		}               

		return returnMessages;
	}


	/**
	 * Removes every F17220W row for the session ID. A failure is returned as a 005FIS message, and
	 * the caller does not check it.
	 */
	private static E1MessageList deleteFromF17220W(IContext context, IConnection connection,
			InternalEquipmentMasterGeoCodeWhereFields internalVO) 
	{       
		E1MessageList returnMessages = new E1MessageList();
		BSSVDBWhereField[] whereFields = { 
				new BSSVDBWhereField(null,
						new BSSVDBField("F17220W.UOID"),
						"=",
						internalVO.getF17220W_UOID())};

		BSSVDBWhereClauseBuilder whereClause = new BSSVDBWhereClauseBuilder(context,whereFields);        

		try 
		{
			IDBService dbService = context.getDBService();
			dbService.delete(context, connection, "F17220W", "TABLE", whereClause);

		} catch (DBServiceException e) {
			returnMessages.addMessage(new E1Message(context, "005FIS", e.getMessage()));
		}

		return returnMessages;
	}
}
