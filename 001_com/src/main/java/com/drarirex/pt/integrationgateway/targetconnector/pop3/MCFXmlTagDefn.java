/*
 * Holds the fixed vocabulary of an XML reply about mail messages: integer status codes, open,
 * close and self-closing tag strings, field-type templates and slash-separated access paths.
 * Nothing here runs; BEGIN and END strings form matching open and close tags, and EMPTY strings
 * are the self-closing form of a field. The same element names recur across groups, so
 * MCF_EMAIL_TEXT, for instance, appears as an empty tag, inside a field-type template and in a
 * path, and renaming an element means editing each of those strings. The int codes are final,
 * while every String is a static field without final.
 */
package com.drarirex.pt.integrationgateway.targetconnector.pop3;

/**
 * Declares only static members and no constructor, so Java supplies a public no-argument one and
 * an instance carries no state.
 */
public class MCFXmlTagDefn {

	//The following are SERVER ERROR STATUS values. 
	//The server returns these upon success or error.
	public static final int SUCCESS = 0;	
	/**
	 * As static final int literals these are compile-time constants that Java copies into each
	 * class that reads them, so changing a value here takes effect there only after those classes
	 * are recompiled.
	 */
	public static final int REJECT_OVERFLOW = 1;
	public static final int XML_OVERFLOW = 2;
	public static final int DELETE_EMAIL_FAILURE = 3;
	public static final int NOT_CONNECTED = 4;
	public static final int DELETE_ATTACH_NOTFOUND = 5;
	public static final int DELETE_ATTACH_FAILURE = 6;
	public static final int UNSUPPORTED_ENCODING = 7;
	public static final int REPOSITORY_FAILURE = 8;
	public static final int FORCE_DOWNLOAD = 9;
	public static final int CONTENT_ERROR = 10;
	public static final int INCOMPATIBLE_PROTOCOL = 11;
	public static final int CREATE_FOLDER_FAILURE = 12;

    /**
     * Codes run from 0 to 13 with no gaps or repeats, so 0 alone marks success and any value from
     * 1 to 13 names one failure or condition.
     */
    public static final int INTERNAL_ERROR = 13;
    //Email address which isn't recognized
    public static String BAD_ADDRESS = "BAD_ADDRESS";
	
	//Client or server failure resulting from unrecognized encoding
    public static String BAD_BODY = "BAD_BODY: UnsupportedEncoding";
    
    //XML version string
    public static String XML_VERSION = "<?xml version=\"1.0\"?>";
	
	//Message count
	public static String BEGIN_MSGCOUNT = "<MCFEM_RES_MSGCOUNT>";
	/**
	 * Each END string in these pairs is its BEGIN string with a slash after the opening angle
	 * bracket, so <MCFEM_RES_MSGCOUNT> closes with </MCFEM_RES_MSGCOUNT>.
	 */
	public static String END_MSGCOUNT = "</MCFEM_RES_MSGCOUNT>";

	//Read headers and attachment data only
	public static String BEGIN_READHDRATT = "<MCFEM_RES_READHDRATT>";
	public static String END_READHDRATT = "</MCFEM_RES_READHDRATT>";
	
	//Read everything (whole message)
	public static String BEGIN_READALL = "<MCFEM_RES_READALL>";
	public static String END_READALL = "</MCFEM_RES_READALL>";
	
	//Read in full one message attachment data
	public static String BEGIN_READMSGATT = "<MCFEM_RES_READMSGATT>";
	public static String END_READMSGATT = "</MCFEM_RES_READMSGATT>";

	
	//Delete specified message
	public static String BEGIN_DELMSG = "<MCFEM_RES_DELMSG>";
	public static String END_DELMSG = "</MCFEM_RES_DELMSG>";

		
	//Delete specified attachment
	public static String BEGIN_DELATT = "<MCFEM_RES_DELATT>";
	public static String END_DELATT = "</MCFEM_RES_DELATT>";
	
	
	//Create new folder
	public static String BEGIN_MKFOLDER = "<MCFEM_RES_MKFOLDER>";
	public static String END_MKFOLDER = "</MCFEM_RES_MKFOLDER>";

	//Message part (header, text or attachment)
	public static String BEGIN_PART = "<MCFEM_RES_PART class=\"R\">";
	/**
	 * BEGIN_PART carries the attribute class="R" and the closing tag drops it, so an end tag
	 * cannot be made by inserting a slash into BEGIN_PART; the same holds for BEGIN_MAINMSG and
	 * BEGIN_PSCAMA.
	 */
	public static String END_PART = "</MCFEM_RES_PART>";
	
	//Extra tag definitions
	public static String EMPTY_PART_FILEDATA = "<MCF_FILE_DATA/>";
	/**
	 * These self-closing tags use the element names of PART_FIELD_TYPES, and several have the same
	 * text as main-message constants below, such as EMPTY_PART_EMAILTEXT and EMPTY_EMAIL_TEXT,
	 * because parts and the main row share those element names.
	 */
	public static String EMPTY_PART_FILENAME = "<MCF_FILENAME/>";
	public static String EMPTY_PART_EMAILTEXT = "<MCF_EMAIL_TEXT/>";
	public static String EMPTY_PART_CONTENTTYPE = "<MCF_CONTENT_TYPE/>";
	public static String EMPTY_PART_ISATT = "<MCF_IS_ATT_URL/>";
	public static String EMPTY_PART_ATTURL = "<MCF_ATT_URL/>";
	public static String EMPTY_PART_ATTLONGURL = "<MCF_ATT_LONGURL/>";
	public static String EMPTY_PART_HEADERS = "<MCF_EMAIL_HEADERS/>";
	 

	
	//Main message tag definitions
	public static String BEGIN_MSGDATA = "<MsgData>";
	/**
	 * MsgData wraps Transaction here, the same nesting that TRANSACTION_PATH walks below.
	 */
	public static String END_MSGDATA = "</MsgData>";
	public static String BEGIN_TRANSACTION = "<Transaction>";
	public static String END_TRANSACTION = "</Transaction>";
	public static String BEGIN_MAINMSG = "<MCFEM_RES_MAIN class=\"R\">";
	public static String END_MAINMSG = "</MCFEM_RES_MAIN>";
	public static String EMPTY_FROM = "<MCF_EMAIL_FROM/>";
	public static String EMPTY_SENDER =  "<MCF_EMAIL_SENDER/>";
	public static String EMPTY_TO = "<MCF_NOTIFY_TO/>";
	public static String EMPTY_CC = "<MCF_NOTIFY_CC/>";
	public static String EMPTY_REPLY_TO = "<MCF_REPLY_TO/>";
	public static String EMPTY_SUBJECT = "<MCF_WL_SUBJECT/>";
	public static String EMPTY_UID = "<MCF_UID_LIST/>";
	public static String EMPTY_EMAIL_TEXT = "<MCF_EMAIL_TEXT/>";	
	/**
	 * MSG_FIELD_TYPES types this field as NUMBER, as it does the two offsets, the message size,
	 * the return status and the attachment-URL flag; the sent and received times are DATETIME and
	 * the rest are CHAR.
	 */
	public static String EMPTY_NUMPARTS = "<MCF_NUMROWS/>";
	public static String EMPTY_SENTTIME = "<MCF_DTTM_SENT/>";
	public static String EMPTY_RECVTIME = "<MCF_DTTM_RECV/>";
	public static String EMPTY_OFFSENTTIME = "<MCF_OFFSET_SENT/>";
	public static String EMPTY_OFFRECVTIME = "<MCF_OFFSET_RECV/>";
	public static String EMPTY_ATTLIST = "<MCF_ATTACH_LIST/>";
	public static String EMPTY_ATTSIZE = "<MCF_ATTACH_SIZES/>";
	public static String EMPTY_MSGSIZE = "<MCF_MSG_SIZE/>";
	public static String EMPTY_REPLY_ID = "<MCF_REPLY_IDS/>";
    public static String EMPTY_REF_ID = "<MCF_REF_IDS/>";
    public static String EMPTY_MSG_ID = "<MCF_EMAIL_MSG_ID/>";
	public static String EMPTY_RET_STATUS = "<MCF_RET_STATUS/>"; 
    public static String EMPTY_IS_ATT = "<MCF_IS_ATT_URL/>";
    public static String EMPTY_ATT_URL = "<MCF_ATT_URL/>";
    public static String EMPTY_ATT_LONGURL = "<MCF_ATT_LONGURL/>";
    public static String EMPTY_LANG = "<MCF_EMAIL_LANG_CD/>";
    public static String EMPTY_USER = "<MCF_USER/>";
    public static String EMPTY_SERVER = "<MCF_SERVER/>";
    public static String EMPTY_IBNODE = "<MCF_IBNODE_NAME/>";
    public static String EMPTY_SAVEDTIME = "<MCF_DTTM_SAVED/>";
    public static String EMPTY_EMAIL_STATUS = "<MCF_EMAIL_STATUS/>";
    public static String EMPTY_EMAIL_HEADERS = "<MCF_EMAIL_HEADERS/>";
    public static String EMPTY_EMAIL_CONTENTTYPE = "<MCF_CONTENT_TYPE/>";
    public static String EMPTY_ERROR_COUNT = "<MCF_ERROR_COUNT/>";
    public static String EMPTY_QUARANTINE_CNT = "<MCF_QUARANTINE_CNT/>";
    
	//DrariRex tag definitions
	public static String BEGIN_PSCAMA = "<PSCAMA class=\"R\">";
	public static String END_PSCAMA = "</PSCAMA>";
	public static String EMPTY_LANG_CD = "<LANGUAGE_CD/>";
	public static String EMPTY_AUDIT_ACTN = "<AUDIT_ACTN/>";
	public static String EMPTY_BASE_LANG_CD = "<BASE_LANGUAGE_CD/>";
	public static String EMPTY_MSG_SEQ = "<MSG_SEQ_FLG/>";
	/**
	 * PROCESS_INSTANCE is the only DrariRex field with begin and end tags as well as an empty
	 * form, so a value can be written between them.
	 */
	public static String BEGIN_PROCESS_INST = "<PROCESS_INSTANCE>";
	/**
	 * A value goes between the pair, as in BEGIN_PROCESS_INST + "42" + END_PROCESS_INST giving
	 * <PROCESS_INSTANCE>42</PROCESS_INSTANCE>, while EMPTY_PROCESS_INST is the form with no value.
	 */
	public static String END_PROCESS_INST = "</PROCESS_INSTANCE>";
    public static String EMPTY_PROCESS_INST = "<PROCESS_INSTANCE/>";
	public static String EMPTY_PUB_RULE_ID = "<PUBLISH_RULE_ID/>";
	public static String EMPTY_NODE_NAME = "<MSGNODENAME/>";
	
	//Field type definitions
	public static String BEGIN_FIELD_TYPE = "<FieldTypes>";
	public static String END_FIELD_TYPE = "</FieldTypes>";
	/**
	 * Holds one self-closing element per field inside the MCFEM_RES_MAIN class="R" wrapper, each
	 * carrying a type attribute. As a single literal, a field's type changes only by editing this
	 * text, and an EMPTY tag added above gets a type only if its element is also added here.
	 */
	public static String MSG_FIELD_TYPES = "<MCFEM_RES_MAIN class=\"R\"><MCF_EMAIL_FROM type=\"CHAR\"/><MCF_EMAIL_SENDER type=\"CHAR\"/><MCF_UID_LIST type=\"CHAR\"/><MCF_WL_SUBJECT type=\"CHAR\"/><MCF_EMAIL_TEXT type=\"CHAR\"/><MCF_NOTIFY_TO type=\"CHAR\"/><MCF_NOTIFY_CC type=\"CHAR\"/><MCF_REPLY_TO type=\"CHAR\"/><MCF_NUMROWS type=\"NUMBER\"/><MCF_DTTM_SENT type=\"DATETIME\"/><MCF_DTTM_RECV type=\"DATETIME\"/><MCF_OFFSET_SENT type=\"NUMBER\"/><MCF_OFFSET_RECV type=\"NUMBER\"/><MCF_ATTACH_LIST type=\"CHAR\"/><MCF_ATTACH_SIZES type=\"CHAR\"/><MCF_MSG_SIZE type=\"NUMBER\"/><MCF_REPLY_IDS type=\"CHAR\"/><MCF_REF_IDS type=\"CHAR\"/><MCF_EMAIL_MSG_ID type=\"CHAR\"/><MCF_RET_STATUS type=\"NUMBER\"/><MCF_IS_ATT_URL type=\"NUMBER\"/><MCF_ATT_URL type=\"CHAR\"/><MCF_ATT_LONGURL type=\"CHAR\"/><MCF_EMAIL_LANG_CD type=\"CHAR\"/><MCF_USER type=\"CHAR\"/><MCF_SERVER type=\"CHAR\"/></MCFEM_RES_MAIN>";
	/**
	 * Lists the seven DrariRex fields in the same order as the EMPTY constants above, with
	 * PROCESS_INSTANCE the only NUMBER and the other six CHAR.
	 */
	public static String PSCAMA_FIELD_TYPES = "<PSCAMA class=\"R\"><LANGUAGE_CD type=\"CHAR\"/><AUDIT_ACTN type=\"CHAR\"/><BASE_LANGUAGE_CD type=\"CHAR\"/><MSG_SEQ_FLG type=\"CHAR\"/><PROCESS_INSTANCE type=\"NUMBER\"/><PUBLISH_RULE_ID type=\"CHAR\"/><MSGNODENAME type=\"CHAR\"/></PSCAMA>";
	/**
	 * MCF_FILE_DATA is the only element here with a format attribute, set to FILE with type IMAGE;
	 * of the other six fields, MCF_IS_ATT_URL is NUMBER and the rest are CHAR.
	 */
	public static String PART_FIELD_TYPES = "<MCFEM_RES_PART class=\"R\"><MCF_FILE_DATA format=\"FILE\" type=\"IMAGE\"/><MCF_FILENAME type=\"CHAR\"/><MCF_EMAIL_TEXT type=\"CHAR\"/><MCF_CONTENT_TYPE type=\"CHAR\"/><MCF_IS_ATT_URL type=\"NUMBER\"/><MCF_ATT_URL type=\"CHAR\"/><MCF_ATT_LONGURL type=\"CHAR\"/></MCFEM_RES_PART>";
	
	//MDSXML paths are globally used MDSXML access paths for views and column names
	//Note: Only add paths here for views and column names which need to be directly referenced
	public static String TRANSACTION_PATH = "MsgData/Transaction";
	/**
	 * Paths name elements from the row element downward, joined by slashes with no leading slash.
	 * PART_PATH reaches a part row beneath the main row, and every path from FROM_PATH onward
	 * names one field directly under MCFEM_RES_MAIN.
	 */
	public static String PART_PATH = "MCFEM_RES_MAIN/MCFEM_RES_PART";
	public static String FROM_PATH = "MCFEM_RES_MAIN/MCF_EMAIL_FROM";
	public static String SENDER_PATH = "MCFEM_RES_MAIN/MCF_EMAIL_SENDER";
	public static String UID_PATH = "MCFEM_RES_MAIN/MCF_UID_LIST";
	public static String SUBJECT_PATH = "MCFEM_RES_MAIN/MCF_WL_SUBJECT";
	public static String EMAIL_TEXT_PATH = "MCFEM_RES_MAIN/MCF_EMAIL_TEXT";
	public static String TO_PATH = "MCFEM_RES_MAIN/MCF_NOTIFY_TO";
	public static String CC_PATH = "MCFEM_RES_MAIN/MCF_NOTIFY_CC";
	public static String REPLYTO_PATH = "MCFEM_RES_MAIN/MCF_REPLY_TO";
	public static String NUMROWS_PATH = "MCFEM_RES_MAIN/MCF_NUMROWS";
	public static String SENTTIME_PATH = "MCFEM_RES_MAIN/MCF_DTTM_SENT";
	public static String RECVTIME_PATH = "MCFEM_RES_MAIN/MCF_DTTM_RECV";
	public static String SENTOFFSET_PATH = "MCFEM_RES_MAIN/MCF_OFFSET_SENT";
	public static String RECVOFFSET_PATH = "MCFEM_RES_MAIN/MCF_OFFSET_RECV";
	public static String ATTLIST_PATH = "MCFEM_RES_MAIN/MCF_ATTACH_LIST";
	public static String ATTSIZES_PATH = "MCFEM_RES_MAIN/MCF_ATTACH_SIZES";
	public static String SIZE_PATH = "MCFEM_RES_MAIN/MCF_MSG_SIZE";
	public static String REPLYIDS_PATH = "MCFEM_RES_MAIN/MCF_REPLY_IDS";
    public static String REFIDS_PATH = "MCFEM_RES_MAIN/MCF_REF_IDS";
    public static String MSGID_PATH = "MCFEM_RES_MAIN/MCF_EMAIL_MSG_ID";
	public static String STATUS_PATH = "MCFEM_RES_MAIN/MCF_RET_STATUS"; 
    public static String ISATT_PATH = "MCFEM_RES_MAIN/MCF_IS_ATT_URL";
    public static String ATTURL_PATH = "MCFEM_RES_MAIN/MCF_ATT_URL";
    public static String ATTLONGURL_PATH = "MCFEM_RES_MAIN/MCF_ATT_LONGURL";
    public static String LANGCD_PATH = "MCFEM_RES_MAIN/MCF_EMAIL_LANG_CD";
    /**
     * This path and the three after it use the element names of EMPTY_EMAIL_CONTENTTYPE,
     * EMPTY_EMAIL_HEADERS, EMPTY_ERROR_COUNT and EMPTY_QUARANTINE_CNT, so renaming one of those
     * tags means changing its path as well.
     */
    public static String CONTENT_TYPE_PATH = "MCFEM_RES_MAIN/MCF_CONTENT_TYPE"; 
    public static String HEADERS_PATH = "MCFEM_RES_MAIN/MCF_EMAIL_HEADERS"; 
    public static String ERROR_COUNT_PATH = "MCFEM_RES_MAIN/MCF_ERROR_COUNT"; 
    public static String QUARANTINE_CNT_PATH = "MCFEM_RES_MAIN/MCF_QUARANTINE_CNT"; 

	
	
}
