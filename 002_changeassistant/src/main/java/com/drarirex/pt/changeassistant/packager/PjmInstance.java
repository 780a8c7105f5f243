/*
 * Reads a project definition XML file with a SAX parser and summarizes it: how many objects of
 * each numeric type code 0 to 72 it lists, which kinds are present, and lists of update IDs,
 * executed App Engine programs and file references. The file constructor fills the type table and
 * then parses. The callbacks push element names on a stack, buffer text, and hand each element's
 * text to processText when it closes. Objects are built field by field and filed when their
 * bTakeAction element closes. When the instance element closes, the counts become the existence
 * flags and string arrays that the getters return.
 */
package com.drarirex.pt.changeassistant.packager;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

/**
 * Acts as its own content handler, so all parse state lives in these fields and one object serves
 * one parse; results are read through the getters after the constructor returns.
 */
public class PjmInstance extends org.xml.sax.helpers.DefaultHandler implements Serializable {
	/**
	 * Names of the open elements, innermost on top; processText peeks here to know which element
	 * the buffered text belongs to.
	 */
	private Stack m_stack = new Stack();
	/**
	 * Text of the current element; it is cleared at each start tag and after each end tag's
	 * processing, so a parent only sees the text that follows its last child.
	 */
	private StringBuffer m_sbText = new StringBuffer();
	/**
	 * True between the start and end of an instance element; processText ignores text outside it.
	 */
	private boolean m_bPjmInstance = false;
	private String m_sProjectName;
	private String m_sLastUpdateDateTime;
	private String m_sLastUpdateOperatorID;
	private String m_sProjectDescr;
	private boolean m_buildNonManagedObjects = false;
	private boolean m_recordsExist = false;
	private boolean m_indexesExist = false;
	private boolean m_treesExist = false;
	private boolean m_accessGroupsExist = false;
	private boolean m_rolesExist = false;
	private boolean m_messageCatalogsExist = false;
	private boolean m_dimensionsExist = false;
	private boolean m_analysisModelsExist = false;
	private boolean m_cubeTemplatesExist = false;
	private boolean m_AEExist = false;
	private String[] m_sAEPrograms;
	private boolean m_fileReferencesExist = false;
	private String[] m_sExecuteFileReferences;
	private String[] m_sDeployFileReferences;
	/**
	 * Incident IDs in the order they appear; copied into m_sUpdateIDs when instance closes, and
	 * m_sUpdateIDs stays null if none were seen.
	 */
	private Stack m_stackIncidentID = new Stack();
	private String[] m_sUpdateIDs;
	/**
	 * Must match the number of entries initialize adds (codes 0 to 72), since it bounds the index
	 * into m_ObjTypes.
	 */
	private int TOTALOBJECTTYPES = 73;
	private boolean m_bObjectType = false;
	/**
	 * One ObjectType per type code, where list index equals the code because initialize adds them
	 * in order; endElement and processText index it directly by code.
	 */
	private List m_ObjTypes = new ArrayList();
	/**
	 * Object being assembled: created by eObjectType, filled by the value and flag elements, and
	 * released after bTakeAction.
	 */
	private ObjectType m_CurrentObject = null;
	/**
	 * Objects of codes 12, 13, 19 and 25 to 28, plus qualifying 33 and 68 objects, in the order
	 * their bTakeAction closed.
	 */
	private List m_SpecialObjects = new ArrayList();
	/**
	 * Cache for getObjectTypes, built on its first call.
	 */
	private String[] m_sObjectTypes = null;
	
	
	/**
	 * Parses the whole file during construction, so a returned object already holds every result;
	 * SAX and IO errors propagate to the caller.
	 */
	public PjmInstance(String sFileName) throws org.xml.sax.SAXException,IOException {
		XMLReader parser = new org.apache.xerces.parsers.SAXParser();
		// Namespace processing makes the parser supply localName, which every tag comparison below
		// uses.
		parser.setFeature("http://xml.org/sax/features/namespaces", true);
		parser.setFeature("http://xml.org/sax/features/namespace-prefixes",true);
		// Do not resolve external entities in project files
		parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
		parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		parser.setContentHandler(this);
		// The type table must exist before parsing, because processText and endElement index
		// m_ObjTypes by type code.
		initialize();
		// The name is passed to the parser as a SAX system identifier.
		parser.parse(sFileName);
	}
	
	/**
	 * Does not call initialize, so m_ObjTypes stays empty and getObjectTypes returns a zero-length
	 * array.
	 */
	public PjmInstance() {
		super();
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws org.xml.sax.SAXException {
		String sAttributeValue = null;
		String sElement = null;
		
		// Every start tag is pushed and every end tag popped, so peek when text is handled always
		// gives the innermost open element.
		m_sbText.setLength(0);
		m_stack.push(localName);
		// Text is only processed while this flag is set, so elements outside an instance element
		// are ignored.
		if (localName.equals("instance")) {
			m_bPjmInstance = true;
		}
	}
	
	@Override
	public void endElement(String uri, String localName, String qName) throws org.xml.sax.SAXException {
		// Text is handled before popping, so the top of the stack is still this element's name.
		processText();
		m_stack.pop();
		
		if (localName.equals("instance")) {
			if (m_bPjmInstance == true) {
				m_bPjmInstance = false;
				// Update IDs
				if (!m_stackIncidentID.empty()) {
					// Stack extends Vector, so elementAt(0) is the first ID pushed and the array
					// keeps document order.
					m_sUpdateIDs = new String[m_stackIncidentID.size()];
					for (int i = 0; i < m_stackIncidentID.size(); i++) {
						m_sUpdateIDs[i] = (String) m_stackIncidentID.elementAt(i);
					}
				}
				
				// Record
				if (((ObjectType) m_ObjTypes.get(0)).m_iObjectCount > 0) {
					m_recordsExist = true;
				}
				
				// Index
				if (((ObjectType) m_ObjTypes.get(1)).m_iObjectCount > 0) {
					m_indexesExist = true;
				}
				
				// Tree
				if (((ObjectType) m_ObjTypes.get(12)).m_iObjectCount > 0) {
					// For the seven codes 12, 13, 19, 25, 26, 27 and 28, presence also sets
					// m_buildNonManagedObjects; Record and Index presence does not.
					m_treesExist = true;
					m_buildNonManagedObjects = true;
				}
				
				// Access Group
				if (((ObjectType) m_ObjTypes.get(13)).m_iObjectCount > 0) {
					m_accessGroupsExist = true;
					m_buildNonManagedObjects = true;
				}
				
				// Role
				if (((ObjectType) m_ObjTypes.get(19)).m_iObjectCount > 0) {
					m_rolesExist = true;
					m_buildNonManagedObjects = true;
				}
				
				// Message
				if (((ObjectType) m_ObjTypes.get(25)).m_iObjectCount > 0) {
					m_messageCatalogsExist = true;
					m_buildNonManagedObjects = true;
				}
				
				// Dimension
				if (((ObjectType) m_ObjTypes.get(26)).m_iObjectCount > 0) {
					m_dimensionsExist = true;
					m_buildNonManagedObjects = true;
				}
				
				// Cube Definitions
				if (((ObjectType) m_ObjTypes.get(27)).m_iObjectCount > 0) {
					m_analysisModelsExist = true;
					m_buildNonManagedObjects = true;
				}
				
				// Cube Instance Definitions
				if (((ObjectType) m_ObjTypes.get(28)).m_iObjectCount > 0) {
					m_cubeTemplatesExist = true;
					m_buildNonManagedObjects = true;
				}
				
				// App Engine Program
				if ((((ObjectType) m_ObjTypes.get(33)).m_iObjectCount) > 0) {
					m_AEExist = true;
					// Sized by m_iExecuteAECount, which counts only type 33 objects whose bExecute
					// was 1 when their bTakeAction closed, while m_iObjectCount counts every type
					// 33 object; for example, three programs with one executed give a one-element
					// array.
					int iAECount = ((ObjectType) m_ObjTypes.get(33)).m_iExecuteAECount;
					m_sAEPrograms = new String[iAECount];
					int j = 0;
					
					for (int i=0; i<m_SpecialObjects.size(); i++) {
						ObjectType obj = (ObjectType) m_SpecialObjects.get(i);
						// A kept object whose first value is null is skipped; filling goes from
						// the front, so each skip leaves one slot at the end null.
						if ((obj.m_iObjectType==33) && ((obj.m_bExecute==1) && (obj.m_szObjectValue0!=null))) {
							m_sAEPrograms[j++] = obj.m_szObjectValue0;
						}
					}
				}
				
				// File Reference
				if (((ObjectType) m_ObjTypes.get(68)).m_iObjectCount > 0) {
					m_fileReferencesExist = true;
					// Both counts cover only type 68 objects whose eUpgradeAction was 0; one
					// object adds to both counts when its bExecute and bTakeAction are both 1.
					int iExecuteFileRefCount = ((ObjectType) m_ObjTypes.get(68)).m_iExecuteFileRefCount;
					int iDeployFileRefCount = ((ObjectType) m_ObjTypes.get(68)).m_iDeployFileRefCount;
					m_sExecuteFileReferences = new String[iExecuteFileRefCount];
					m_sDeployFileReferences = new String[iDeployFileRefCount];
					int j = 0;
					int k = 0;
					
					for (int i = 0; i<m_SpecialObjects.size(); i++) {
						ObjectType obj = (ObjectType) m_SpecialObjects.get(i);
						if (obj.m_iObjectType==68 && obj.m_szObjectValue0!=null) {
							if (obj.m_bExecute==1) {
								// Each entry is the first and second values joined by a comma;
								// values A and B give "A,B". A value given as Not Specified was
								// stored as empty, giving "A,", and a value never set is appended
								// as null.
								m_sExecuteFileReferences[j++] = new StringBuffer().append(obj.m_szObjectValue0).append(",").append(obj.m_szObjectValue1).toString();
							}
							if (obj.m_bTakeAction==1) {
								m_sDeployFileReferences[k++] = new StringBuffer().append(obj.m_szObjectValue0).append(",").append(obj.m_szObjectValue1).toString();
							}
						}						
					}
				}
			}
		}
	}
	
	@Override
	public void characters(char[] ch, int start, int length) throws org.xml.sax.SAXException {
		// SAX may deliver one element's text in several chunks, so chunks are appended rather than
		// assigned.
		m_sbText.append(ch, start, length);
	}
	
	private void processText() throws org.xml.sax.SAXException {
		String sText = m_sbText.toString();
		// Cleared so that the parent element, whose end tag comes later, does not receive this
		// child's text.
		m_sbText.setLength(0);
		// The length test is on the untrimmed text, so whitespace-only text still reaches the
		// branches below as an empty string, which parseInt rejects for the numeric tags.
		if (m_bPjmInstance == true && sText.length() > 0) {
			String sData = "";
			String sCurrentTag = (String)m_stack.peek();
			sData = sText.trim();
			
			if (sCurrentTag.equals("szProjectName")) {
				m_sProjectName = sData;
			}
			else if (sCurrentTag.equals("szLastUpdDttm")) {
				m_sLastUpdateDateTime = sData;
			}
			else if (sCurrentTag.equals("szLastUpdOprId")) {
				m_sLastUpdateOperatorID = sData;
			}
			else if (sCurrentTag.equals("szProjectDescr")) {
				m_sProjectDescr = sData;
			}
			else if (sCurrentTag.equals("eObjectType")) {
				// Non-numeric text throws NumberFormatException, which ends the parse. An
				// out-of-range number is not counted but still starts a new object.
				int num = Integer.parseInt(sData);
				if ((num >= 0) && (num < TOTALOBJECTTYPES)) {
					((ObjectType) m_ObjTypes.get(num)).m_iObjectCount = ((ObjectType) m_ObjTypes.get(num)).m_iObjectCount + 1;
				}
				// The type name is empty here; only the table entries from initialize carry names.
				m_CurrentObject = new ObjectType(num, "");
			}
			else if (sCurrentTag.equals("szIncidentID")) {
				m_stackIncidentID.push(sData);
			}
			else if (sCurrentTag.equals("szObjectValue_0")) {
				// The comparison ignores case, so "not specified" also becomes empty; values 2 and
				// 3 are kept as given.
				if (sData.compareToIgnoreCase("Not Specified") == 0) {
					sData = "";
				}
				m_CurrentObject.m_szObjectValue0 = new String(sData);
			}
			else if (sCurrentTag.equals("szObjectValue_1")) {
				if (sData.compareToIgnoreCase("Not Specified") == 0) {
					sData = "";
				}
				m_CurrentObject.m_szObjectValue1 = new String(sData);
			}
			else if (sCurrentTag.equals("szObjectValue_2")) {
				m_CurrentObject.m_szObjectValue2 = new String(sData);
			}
			else if (sCurrentTag.equals("szObjectValue_3")) {
				m_CurrentObject.m_szObjectValue3 = new String(sData);
			}
			else if (sCurrentTag.equals("bExecute")) {
				// bExecute and bTakeAction are later compared only with 1, so any other number
				// counts as not set.
				int bExecute = Integer.parseInt(sData);
				m_CurrentObject.m_bExecute = bExecute;
			}
			else if (sCurrentTag.equals("eUpgradeAction")) {
				int eUpgradeAction = Integer.parseInt(sData);
				m_CurrentObject.m_eUpgradeAction = eUpgradeAction;
			}
			else if (sCurrentTag.equals("bTakeAction")) {
				int bTakeAction = Integer.parseInt(sData);
				// bTakeAction is the last field read for an object, because filing and counting
				// happen here; bExecute and eUpgradeAction only take effect if they appear earlier
				// in the object.
				m_CurrentObject.m_bTakeAction = bTakeAction;
				
				// Objects of other type codes are counted by eObjectType but are not kept.
				switch (m_CurrentObject.m_iObjectType) {
					// Tree, Access Group, Role, Message, Dimension, Cube Definitions, Cube Instance Definitions
					case 12:
					case 13:
					case 19:
					case 25:
					case 26:
					case 27:
					case 28:
						m_SpecialObjects.add(m_CurrentObject);
						break;
					// App Engine Program
					case 33:
						// Only executed programs are counted and kept, and that count sets the
						// size of m_sAEPrograms at the end.
						if (m_CurrentObject.m_bExecute == 1) {
							incrementObjectCount(33, false);
							m_SpecialObjects.add(m_CurrentObject);
						}
						break;
					// File Reference
					case 68:
						// File references are kept only when eUpgradeAction is 0; the execute and
						// deploy counts are kept apart because they size separate arrays.
						if (m_CurrentObject.m_eUpgradeAction == 0) {
							if (m_CurrentObject.m_bExecute == 1) {
								incrementObjectCount(68, false);
							}
							
							if (m_CurrentObject.m_bTakeAction == 1) {
								incrementObjectCount(68, true);
							}
							
							m_SpecialObjects.add(m_CurrentObject);
						}
						break;
				}
				// After this, value elements need a new eObjectType before them; otherwise they
				// write through a null object and throw NullPointerException.
				m_CurrentObject = null;
			}
		}
	}
	
	/**
	 * Only codes 33 and 68 have counters. For 33 the flag is ignored; for 68, true adds to the
	 * deploy count and false adds to the execute count.
	 */
	private void incrementObjectCount(int iObjectType, boolean bTakeAction) {
		switch (iObjectType) {
			case(33) :
				((ObjectType) m_ObjTypes.get(33)).m_iExecuteAECount++;
				break;
			case (68) :
				if (bTakeAction) {
					((ObjectType) m_ObjTypes.get(68)).m_iDeployFileRefCount++;
				}
				else {
					((ObjectType) m_ObjTypes.get(68)).m_iExecuteFileRefCount++;
				}
				break;
		}
	}
	
	public String getProjectName() {
		return m_sProjectName;
	}
	public String getProjectDescr() {
		return m_sProjectDescr;
	}
	public String getLastUpdateDateTime() {
		return m_sLastUpdateDateTime;
	}
	public String getLastUpdateOperatorID() {
		return m_sLastUpdateOperatorID;
	}
	public boolean isRecordsExist() {
		return m_recordsExist;
	}
	public boolean isIndexesExist() {
		return m_indexesExist;
	}
	public boolean isBuildNonManagedObjects() {
		return m_buildNonManagedObjects;
	}
	public boolean isAccessGroupsExist() {
		return m_accessGroupsExist;
	}
	public boolean isAEExist() {
		return m_AEExist;
	}
	public boolean isAnalysisModelsExist() {
		return m_analysisModelsExist;
	}
	public boolean isCubeTemplatesExist() {
		return m_cubeTemplatesExist;
	}
	public boolean isDimensionsExist() {
		return m_dimensionsExist;
	}
	public boolean isFileReferencesExist() {
		return m_fileReferencesExist;
	}
	public boolean isMessageCatalogsExist() {
		return m_messageCatalogsExist;
	}
	public boolean isRolesExist() {
		return m_rolesExist;
	}
	public boolean isTreesExist() {
		return m_treesExist;
	}
	public String[] getUpdateIDs() {
		return m_sUpdateIDs;
	}
	public String[] getAEPrograms() {
		return m_sAEPrograms;
	}
	public String[] getDeployFileReferences() {
		return m_sDeployFileReferences;
	}
	public String[] getExecuteFileReferences() {
		return m_sExecuteFileReferences;
	}
	/**
	 * Built once, so it shows the counts as they were at the first call; entries look like
	 * "Record(3)" and follow type-code order.
	 */
	public String[] getObjectTypes() {
		if (m_sObjectTypes == null) {
			m_sObjectTypes = new String[m_ObjTypes.size()];
			
			for (int i = 0; i<m_ObjTypes.size(); i++) {
				ObjectType obj = (ObjectType) m_ObjTypes.get(i);
				m_sObjectTypes[i] = new String(new StringBuffer().append(obj.m_sObjectName).append("(").append(obj.m_iObjectCount).append(")").toString());
			}
		}
		return m_sObjectTypes;
	}
	public List getObjectTypesList() {
		// Returns the internal list itself, so changes made through it affect this object.
		return m_ObjTypes;
	}
	/**
	 * Also the internal list; objects appear in the order their bTakeAction closed.
	 */
	public List getSpecialObjectTypesList() {
		return m_SpecialObjects;
	}
	
	private void initialize() {
		// Entries are added in code order so that list index equals type code; inserting or
		// removing one would shift every index used in endElement and break the 73-entry bound.
		m_ObjTypes.add(new ObjectType(0, "Record"));
		m_ObjTypes.add(new ObjectType(1, "Index"));
		m_ObjTypes.add(new ObjectType(2, "Field"));
		m_ObjTypes.add(new ObjectType(3, "Format Definition"));
		m_ObjTypes.add(new ObjectType(4, "Translate"));
		m_ObjTypes.add(new ObjectType(5, "Page"));
		m_ObjTypes.add(new ObjectType(6, "Menu"));
		m_ObjTypes.add(new ObjectType(7, "Component"));
		m_ObjTypes.add(new ObjectType(8, "Record PeopleCode"));
		m_ObjTypes.add(new ObjectType(9, "Menu PeopleCode"));
		m_ObjTypes.add(new ObjectType(10, "Query"));
		m_ObjTypes.add(new ObjectType(11, "Tree Structure"));
		m_ObjTypes.add(new ObjectType(12, "Tree"));
		m_ObjTypes.add(new ObjectType(13, "Access Group"));
		m_ObjTypes.add(new ObjectType(14, "Color"));
		m_ObjTypes.add(new ObjectType(15, "Style"));
		m_ObjTypes.add(new ObjectType(16, "unused (was Business Process Map)"));
		m_ObjTypes.add(new ObjectType(17, "Business Process"));
		m_ObjTypes.add(new ObjectType(18, "Activity"));
		m_ObjTypes.add(new ObjectType(19, "Role"));
		m_ObjTypes.add(new ObjectType(20, "Process Definition"));
		m_ObjTypes.add(new ObjectType(21, "Process Server"));
		m_ObjTypes.add(new ObjectType(22, "Process Type"));
		m_ObjTypes.add(new ObjectType(23, "Process Job"));
		m_ObjTypes.add(new ObjectType(24, "Process Recurrence"));
		m_ObjTypes.add(new ObjectType(25, "Message"));
		m_ObjTypes.add(new ObjectType(26, "Dimension"));
		m_ObjTypes.add(new ObjectType(27, "Cube Definitions"));
		m_ObjTypes.add(new ObjectType(28, "Cube Instance Definitions"));
		m_ObjTypes.add(new ObjectType(29, "Business Interlink"));
		m_ObjTypes.add(new ObjectType(30, "SQL Object"));
		m_ObjTypes.add(new ObjectType(31, "File layout Definition"));
		m_ObjTypes.add(new ObjectType(32, "Component Interface"));
		m_ObjTypes.add(new ObjectType(33, "App Engine Program"));
		m_ObjTypes.add(new ObjectType(34, "App Engine Section"));
		m_ObjTypes.add(new ObjectType(35, "Message Node"));
		m_ObjTypes.add(new ObjectType(36, "Message Channel"));
		m_ObjTypes.add(new ObjectType(37, "Message Definition"));
		m_ObjTypes.add(new ObjectType(38, "Approval rule set"));
		m_ObjTypes.add(new ObjectType(39, "Message PeopleCode"));
		m_ObjTypes.add(new ObjectType(40, "Subscription PeopleCode"));
		m_ObjTypes.add(new ObjectType(41, "Not Used"));
		m_ObjTypes.add(new ObjectType(42, "Business Component PeopleCode"));
		m_ObjTypes.add(new ObjectType(43, "Application Engine PeopleCode"));
		m_ObjTypes.add(new ObjectType(44, "Panel PeopleCode"));
		m_ObjTypes.add(new ObjectType(45, "Panel Field PeopleCode"));
		m_ObjTypes.add(new ObjectType(46, "Panel Group PeopleCode"));
		m_ObjTypes.add(new ObjectType(47, "Panel Group Record PeopleCode"));
		m_ObjTypes.add(new ObjectType(48, "Panel Group Record Field PeopleCode"));
		m_ObjTypes.add(new ObjectType(49, "Image"));
		m_ObjTypes.add(new ObjectType(50, "Style Sheet"));
		m_ObjTypes.add(new ObjectType(51, "HTML Catalog"));
		m_ObjTypes.add(new ObjectType(52, "File Reference objects"));
		m_ObjTypes.add(new ObjectType(53, "Class"));
		m_ObjTypes.add(new ObjectType(54, "Portal Registry Definition"));
		m_ObjTypes.add(new ObjectType(55, "Portal Registry Structure"));
		m_ObjTypes.add(new ObjectType(56, "URL Definitions"));
		m_ObjTypes.add(new ObjectType(57, "Application Package"));
		m_ObjTypes.add(new ObjectType(58, "Application Package PeopleCode"));
		m_ObjTypes.add(new ObjectType(59, "Portal Registry User Homepage"));
		m_ObjTypes.add(new ObjectType(60, "Problem Type Definition"));
		m_ObjTypes.add(new ObjectType(61, "Data Archival"));
		m_ObjTypes.add(new ObjectType(62, "XSLT"));
		m_ObjTypes.add(new ObjectType(63, "Portal Registry User Favorite"));
		m_ObjTypes.add(new ObjectType(64, "Mobile Page"));
		m_ObjTypes.add(new ObjectType(65, "Relationship"));
		m_ObjTypes.add(new ObjectType(66, "Component Interface Property PeopleCode"));		
		m_ObjTypes.add(new ObjectType(67, "Optimization Model"));		
		m_ObjTypes.add(new ObjectType(68, "File Reference"));		
		m_ObjTypes.add(new ObjectType(69, "File Reference Type Code"));
		m_ObjTypes.add(new ObjectType(70, "Archive Objects"));
		m_ObjTypes.add(new ObjectType(71, "Archive Templates"));
		m_ObjTypes.add(new ObjectType(72, "Diagnostic Plug-In"));
	}
	
	/**
	 * Prints every result for one file given by a fixed local path.
	 */
	public static void main(String[] args) {
		try {
			String pathToProjectFile = "C:\\temp\\reformattedproject.xml";
			
			PjmInstance objInstance = new PjmInstance(pathToProjectFile);
			System.out.println(new StringBuffer().append("getProjectName = ").append(objInstance.getProjectName()).toString());
			System.out.println(new StringBuffer().append("getProjectDescr = ").append(objInstance.getProjectDescr()).toString());
			System.out.println(new StringBuffer().append("getLastUpdateDateTime = ").append(objInstance.getLastUpdateDateTime()).toString());
			System.out.println(new StringBuffer().append("getLastUpdateOperatorID = ").append(objInstance.getLastUpdateOperatorID()).toString());
			System.out.println(new StringBuffer().append("isBuildNonManagedObjects = ").append(objInstance.isBuildNonManagedObjects()).toString());
			System.out.println(new StringBuffer().append("isRecordsExist = ").append(objInstance.isRecordsExist()).toString());
			System.out.println(new StringBuffer().append("isIndexesExist = ").append(objInstance.isIndexesExist()).toString());
			System.out.println(new StringBuffer().append("isTreesExist = ").append(objInstance.isTreesExist()).toString());
			System.out.println(new StringBuffer().append("isAccessGroupsExist = ").append(objInstance.isAccessGroupsExist()).toString());
			System.out.println(new StringBuffer().append("isRolesExist = ").append(objInstance.isRolesExist()).toString());
			System.out.println(new StringBuffer().append("isMessageCatalogsExist = ").append(objInstance.isMessageCatalogsExist()).toString());
			System.out.println(new StringBuffer().append("isDimensionsExist = ").append(objInstance.isDimensionsExist()).toString());
			System.out.println(new StringBuffer().append("isAnalysisModelsExist = ").append(objInstance.isAnalysisModelsExist()).toString());
			System.out.println(new StringBuffer().append("isCubeTemplatesExist = ").append(objInstance.isCubeTemplatesExist()).toString());			

			String[] sUpdateIDs = objInstance.getUpdateIDs(); 
			for (int i=0; i<sUpdateIDs.length; i++) {
				System.out.println(new StringBuffer().append("sUpdateIDs[").append(i).append("] = ").append(sUpdateIDs[i]).toString());
			}
			
			System.out.println(new StringBuffer().append("isAEExist = ").append(objInstance.isAEExist()).toString());
			if (objInstance.isAEExist()) {
				String[] sAEPrograms = objInstance.getAEPrograms();
				for (int i = 0;i<sAEPrograms.length; i++) {
					System.out.println(new StringBuffer().append("sAEPrograms[").append(i).append("] = ").append(sAEPrograms[i]).toString());
				}
			}
			
			System.out.println(new StringBuffer().append("isFileReferencesExist = ").append(objInstance.isFileReferencesExist()).toString());
			if (objInstance.isFileReferencesExist()) {
				String[] sExecuteFileReferences = objInstance.getExecuteFileReferences();
				for (int i=0; i<sExecuteFileReferences.length; i++) {
					System.out.println(new StringBuffer().append("sExecuteFileReferences[").append(i).append("] = ").append(sExecuteFileReferences[i]).toString());
				}
				String[] sDeployFileReferences = objInstance.getDeployFileReferences();
				if (sDeployFileReferences == null) {
					System.out.println("sDeployFileReferences is null");
				}
				else {
					for (int i = 0; i<sDeployFileReferences.length; i++) {
						System.out.println(new StringBuffer().append("sDeployFileReferences[").append(i).append("] = ").append(sDeployFileReferences[i]).toString());
					}
				}
			}
			else {
				System.out.println(new StringBuffer().append("isFileReferencesExist() = ").append(objInstance.isFileReferencesExist()).toString());
			}

			// Lists every type with its count, zero counts included.
			String[] ObjectTypes = objInstance.getObjectTypes();
			for (int i=0;i<ObjectTypes.length;i++) {
				System.out.println(ObjectTypes[i]);
			}
		}
		catch (Exception e) {
			// Any parse, IO or runtime error is printed instead of thrown, and the closing line
			// below still prints.
			System.out.println(e.toString());
		}
		
		System.out.println("End of Run.");
	}
}
