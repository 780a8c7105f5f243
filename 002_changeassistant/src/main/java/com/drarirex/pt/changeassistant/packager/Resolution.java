package com.drarirex.pt.changeassistant.packager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One resolution read from its DOM element. The constructor fills the scalar fields first, then
 * the requisite, language and product arrays, and finally the translated requisites, which depend
 * on the requisites.
 */
public class Resolution 
implements Serializable
{
	private String	        m_postDateTime;
	private String			m_description;
	private String			m_reason;
	private String			m_translationAction;
	private String			m_translationStatus;
	private String			m_updateID;
	private String			m_rootUpdateID;
    private String          m_resolutionTypeCode;
    private String[]		m_preRequisites;
    private String[]		m_translatePreRequisites;
    private String[]		m_translatePostRequisites;
    private String[]		m_postRequisites;
    private String[]		m_bundledIncidents;
    private String[]		m_rootbundledIncidents;
    private String[]		m_derivedbundledIncidents;
	private String[]		m_LanguageCodes;
	private Product[] 		m_productInfo;
    private boolean         m_ReviewTranslation;
    private boolean         m_PeopleToolsRelScriptFlag;
    private boolean         m_translationOnly;
    private boolean         m_PeopleToolsTranslation;  
    private boolean 		m_dbChangeFlag;
    private boolean 		m_requiredAtInstall;
    private boolean 		m_requiredAtUpgrade;
    private boolean			m_bundle;
    
    public Resolution (org.w3c.dom.Element resolution)
    throws javax.xml.transform.TransformerException
    {
        // Get the reponse for the specified keyname.
		m_reason   = getValue(resolution, "RQ_SUBJECT");

		// Each newline in the long description becomes "<BR/>", so "a\nb\nc" is stored as
		// "a<BR/>b<BR/>c". Text without a newline is stored as read.
		String aTempStr = getValue(resolution, "DESCRLONG");
		String aResultStr = "";
		int aIndex = (aTempStr == null) ? -1 : aTempStr.indexOf('\n');
		
		while (aIndex != -1)
		{
			aResultStr += aTempStr.substring(0, aIndex) + "<BR/>";
			aTempStr = aTempStr.substring(aIndex+1);
			aIndex = aTempStr.indexOf('\n');
		}
		if (aResultStr.length() > 0)
		{
			aResultStr += aTempStr;
			m_description = aResultStr;
		}
		else
			m_description = aTempStr;
        
        m_translationAction = getValue(resolution, "RQ_TRAN_ACTION_CD");                    
        m_translationStatus = getValue(resolution, "RQ_TRANS_STATUS_CD");
		// m_translationOnly has to be set before updateTranslateIDs and updateLanguageCodes run,
		// because both read it.
		m_translationOnly = getBooleanValue(resolution, "RQ_TRAN_ONLY_FLG");
        m_PeopleToolsTranslation = getBooleanValue(resolution, "RQ_TOOLS_TRANS_FLG");
		m_ReviewTranslation = getBooleanValue(resolution, "RQ_TRAN_REVIEW_FLG");
		m_PeopleToolsRelScriptFlag = getBooleanValue(resolution, "RQ_REL_SCRIPT_FLG");
		m_updateID = getValue(resolution, "RQ_SYS_RSLT_ID");
    	m_resolutionTypeCode = getValue(resolution, "RQ_RSLT_TYPE_CD");
    	// If the RQ_POST_DTTM element is missing, getValue fails on the null node and the
    	// exception is caught here. An empty element makes getValue return null. Both cases fall
    	// back to the fixed default below, so m_postDateTime is never null after construction.
    	try
    	{
    	m_postDateTime = getValue(resolution, "RQ_POST_DTTM");
    	}
    	catch (Exception e)
    	{
    		m_postDateTime = null;
    	}
    	if (m_postDateTime == null)
    		m_postDateTime = "1/1/1900";
       	m_dbChangeFlag = getBooleanValue(resolution, "RQ_DB_CHANGE_FLG");
        m_requiredAtInstall = getBooleanValue(resolution, "RQ_REQ_INSTALL_SW");
        m_requiredAtUpgrade = getBooleanValue(resolution, "RQ_REQ_UPGRADE_SW");
        
    	// Only BNDL and XLBN count as bundles. XLBN alone also reads derived bundle IDs, and XLAT
    	// or XLBN that is not translation-only reads the root update ID.
    	if ((m_resolutionTypeCode.compareTo("BNDL") != 0) && (m_resolutionTypeCode.compareTo("XLBN") != 0))
    		m_bundle = false;
    	else
    	{
    		m_bundle = true;
    		updateBundledIDs(resolution);
    	}
 
    	if (m_resolutionTypeCode.compareTo("XLBN") == 0)
    	{
    		updateDerivedBundledIDs(resolution);
    	}
     	
    	if ((m_resolutionTypeCode.compareTo("XLAT") == 0) || (m_resolutionTypeCode.compareTo("XLBN") == 0))
    	{
    		if (!m_translationOnly)
    			updateTranslateIDs(resolution);    		
    	}
     	// Requisites must be read before the translate steps below, because those steps index
     	// m_preRequisites and m_postRequisites. The arrays stay null when a resolution has no
     	// accepted requisites, which is why both steps are guarded.
     	updateRequisiteIDs(resolution);
        updateLanguageCodes(resolution); 
        updateProductInformation(resolution);  
        if (m_preRequisites != null)
        {
        	// When there are no UG_RSLT_DRV_VW rows, the translated prerequisites are a plain copy
        	// of the prerequisites. The two arrays always have equal length, and a caller can read
        	// either one without a null check once m_preRequisites is set.
        	if (!updatetranslatePreRequistes(resolution))
        	{
        		int nLength = m_preRequisites.length;
        		m_translatePreRequisites = new String[nLength];
        		for (int aCount = 0; aCount < nLength; aCount++)
        			m_translatePreRequisites[aCount] = m_preRequisites[aCount];
        	}
        } 
        if (m_postRequisites != null)
        {
        	if (!updatetranslatePostRequistes(resolution))
        	{
        		int nLength = m_postRequisites.length;
        		m_translatePostRequisites = new String[nLength];
        		for (int aCount = 0; aCount < nLength; aCount++)
        			m_translatePostRequisites[aCount] = m_postRequisites[aCount];
        	}
        } 
   }
    /**
     * Reads the root update ID of the resolution.
     * @param parent
     * @throws DOMException
     * @throws TransformerException
     */
    private void updateTranslateIDs(org.w3c.dom.Element parent)
    throws org.w3c.dom.DOMException,javax.xml.transform.TransformerException
    {
		// Only the first RQ_RSLT_ROOT element is read. m_rootUpdateID stays null when there is
		// none.
		String name = "RQ_RSLT_ROOT";
		org.w3c.dom.Element result = null;
		
		if (parent == null)
			return;
		
		org.w3c.dom.NodeList nodes = parent.getElementsByTagName(name);
		// Handle Errors
		if (nodes == null)
			return;
		
		int nNodes = nodes.getLength();
		if (nNodes == 0)
			return;

		// Get the reponse for the specified keyname. Since there could be only one
		// value for the key, we are interested in the zeroth node.
		result = (org.w3c.dom.Element) nodes.item(0);
		m_rootUpdateID = getValue(result, "RQ_RSLT_ROOT_ID");     	
     				
    }
    
    /**
     * To fill the Product collection in the resolution instance.
     * @param parent
     * @throws DOMException
     * @throws TransformerException
     */
    private void updateProductInformation(org.w3c.dom.Element parent)
    throws org.w3c.dom.DOMException,javax.xml.transform.TransformerException
    {
		String name = "RQ_XML_R_IND_VW";
		
		if (parent == null)
			return;
		
		org.w3c.dom.NodeList nodes = parent.getElementsByTagName(name);
		// Handle Errors
		if (nodes == null)
			return;
		
		int nNodes = nodes.getLength();
		if (nNodes == 0)
			return;

		// Sized one past the node count to hold the single combined FIN/SCM entry. When no FIN or
		// SCM product occurs, the last slot stays null. For example, products HRMS, FIN, SCM give
		// HRMS, FIN, FIN/SCM, SCM in an array of length 4.
		m_productInfo = new Product[nNodes+1];
		
		org.w3c.dom.Element aTempNode = null;
		Product             aTempProduct = null;
		boolean            bSetFinSCM = false;
		int 				aProductCount = 0;
		for (int aCount=0; aCount < nNodes; aCount++, aProductCount++)
		{
			aTempNode = (org.w3c.dom.Element) nodes.item(aCount);
			aTempProduct = new Product (aTempNode);
			m_productInfo[aProductCount] = aTempProduct;
			// The first FIN or SCM product also gets a combined FIN/SCM entry
			if (!bSetFinSCM)
			{
				String aTempStr = aTempProduct.getProductLine();
				if ((aTempStr.compareToIgnoreCase("SCM") == 0) ||
					(aTempStr.compareToIgnoreCase("FIN") == 0))
				{
					// The combined entry goes in the slot right after the first FIN or SCM product
					// and copies its product, application release and sub-product. The shared
					// counter then runs one ahead of aCount for the rest of the loop.
					aProductCount++;
					Product aTemp = new Product();
					aTemp.setProductLine("FIN/SCM");
					aTemp.setProduct(aTempProduct.getProduct());
					aTemp.setApplicationRelease(aTempProduct.getApplicationRelease());
					aTemp.setSubProduct(aTempProduct.getSubProduct());
					m_productInfo[aProductCount] = aTemp;
					bSetFinSCM = true;					
				}
			}			
		}     	
     	
    }


	/**
	 * Language codes come from RQ_LANG_CD in each RQ_XML_R_TRN_VW row, in document order. The
	 * array stays null when there are none.
	 */
	private void updateLanguageCodes (org.w3c.dom.Element parent)
    throws org.w3c.dom.DOMException,javax.xml.transform.TransformerException
    {        
        String name = "RQ_XML_R_TRN_VW";
        
        org.w3c.dom.NodeList nodes = parent.getElementsByTagName(name);
        // Handle Errors
        if (nodes == null)
            return;
        
        int nNodes = nodes.getLength();
        if (nNodes > 0)
        {
	        // When not translation-only, one extra slot is reserved for "ENG", which is always
	        // placed last. For example, two language rows give three codes, with "ENG" third.
	        if (!m_translationOnly)
	            m_LanguageCodes = new String[nNodes+1];
	        else
	            m_LanguageCodes = new String[nNodes];
	            
	        org.w3c.dom.Element aTempNode = null;
	        String aLanguage = null;
	        for (int i=0; i<nNodes; i++)
	        {
	            aTempNode = (org.w3c.dom.Element)nodes.item(i);
	            aLanguage = getValue(aTempNode, "RQ_LANG_CD");
	            m_LanguageCodes[i] = new String(aLanguage);
	        }
	        if (!m_translationOnly)//English
	            m_LanguageCodes[nNodes] = new String ("ENG");
        }
    }
    
	/**
	 * Leaves every field at its default: null strings and arrays, false flags. Callers then
	 * populate the object through the setters.
	 */
	public Resolution()
    { 
    }
    

	/**
	 * Returns the description.
	 * @return String
	 */
	public String getDescription()
	{
		return m_description;
	}

	/**
	 * Returns the reason.
	 * @return String
	 */
	public String getReason()
	{
		return m_reason;
	}

    /**
     * Returns the translationAction.
     * @return String
     */
    public String getTranslationAction()
    {
        return m_translationAction;
    }

	/**
     * Returns the translationStatus.
     * @return String
     */
    public String getTranslationStatus()
    {
        return m_translationStatus;
    }

	public boolean isReviewTranslation()
	{
		return m_ReviewTranslation;
	}

    public boolean isTranslationOnly()
	{
		return m_translationOnly;
	}
  
    /**
	 * Get the Value for the specified by keyName from the given DOM Element Object.
	 * @param DOM Element Object
	 * @param Name of the Key in the KeyList
	 * @return String Value 
	 * @throws DOMException - Unchecked Exception - DOMException.
	 * @throws TransformerException
	 */
	private String getValue(org.w3c.dom.Element parent, String name)
	throws org.w3c.dom.DOMException, javax.xml.transform.TransformerException
	{
		// A null parent yields the marker text "Error Invalid Element" rather than null.
		if (parent == null)
			return "Error Invalid Element";
		
		// getElementsByTagName searches every descendant, not only direct children. Only the first
		// match in document order is used, so an earlier nested element with the same tag would be
		// read instead.
		org.w3c.dom.NodeList nodes = parent.getElementsByTagName(name);
		// Handle Errors
		if (nodes == null)
		{
			javax.swing.JFrame frame = new javax.swing.JFrame ("");
			javax.swing.JOptionPane.showMessageDialog(frame,
					 "Invalid Key Name for ICE : " + name,
					 "Resolution",
					 javax.swing.JOptionPane.ERROR_MESSAGE); 
			frame.dispose();
			return null;
		}
		// Get the reponse for the specified keyname. Since there could be only one
		// value for the key, we are interested in the zeroth node.
		org.w3c.dom.Node         node       = nodes.item(0);
		// Null is returned when the first matching element has no child node.
		org.w3c.dom.Text         text       = (org.w3c.dom.Text)node.getFirstChild(); 
		String                   areturnStr = null;
		if ( text!=null )
		{
			areturnStr = text.getNodeValue();
		}
		return areturnStr;
	}

	private boolean getBooleanValue(org.w3c.dom.Element parent, String name)
	throws org.w3c.dom.DOMException, javax.xml.transform.TransformerException
	{

		String value = getValue (parent, name);
		// Only an exact upper-case "Y" is true. "y", "N" or any other value is false.
		return (value.compareTo("Y") == 0);
	}

    /**
     * Returns the peopleToolsRelScriptFlag.
     * @return boolean
     */
    public boolean isPeopleToolsRelScriptFlag()
    {
        return m_PeopleToolsRelScriptFlag;
    }
    
	/**
	 * Sets the description.
	 * @param description The description to set
	 */
	public void setDescription(String description)
	{
		m_description = description;
	}

    /**
     * Sets the peopleToolsRelScriptFlag.
     * @param peopleToolsRelScriptFlag The peopleToolsRelScriptFlag to set
     */
    public void setPeopleToolsRelScriptFlag(boolean peopleToolsRelScriptFlag)
    {
        m_PeopleToolsRelScriptFlag = peopleToolsRelScriptFlag;
    }
    
	/**
	 * Sets the reason.
	 * @param reason The reason to set
	 */
	public void setReason(String reason)
	{
		m_reason = reason;
	}

    /**
     * Sets the reviewTranslation.
     * @param reviewTranslation The reviewTranslation to set
     */
    public void setReviewTranslation(boolean reviewTranslation)
    {
        m_ReviewTranslation = reviewTranslation;
    }
    
    /**
     * Sets the translationAction.
     * @param translationAction The translationAction to set
     */
    public void setTranslationAction(String translationAction)
    {
        m_translationAction = translationAction;
    }

    /**
     * Sets the translationOnly.
     * @param translationOnly The translationOnly to set
     */
    public void setTranslationOnly(boolean translationOnly)
    {
        m_translationOnly = translationOnly;
    }

    /**
     * Sets the translationStatus.
     * @param translationStatus The translationStatus to set
     */
    public void setTranslationStatus(String translationStatus)
    {
        m_translationStatus = translationStatus;
    }

    /**
     * Returns the peopleToolsTranslation.
     * @return boolean
     */
    public boolean isPeopleToolsTranslation()
    {
        return m_PeopleToolsTranslation;
    }

    /**
     * Sets the peopleToolsTranslation.
     * @param peopleToolsTranslation The peopleToolsTranslation to set
     */
    public void setPeopleToolsTranslation(boolean peopleToolsTranslation)
    {
        this.m_PeopleToolsTranslation = peopleToolsTranslation;
    }
    
    /**
	 * Method to extract all the pre and post requisites for a given resolution.
	 * The extracted requisite IDs are saved in the resolution instance variables
	 * @param      parent
	 * @throws     DOMException - Unchecked Exception 
	 */
	private void updateRequisiteIDs (org.w3c.dom.Element parent)
	throws org.w3c.dom.DOMException, javax.xml.transform.TransformerException
	{
		String name = "QR_RSLT_REQUSIT";
		
		if (parent == null)
			return;
		
		org.w3c.dom.NodeList nodes = parent.getElementsByTagName(name);
		// Handle Errors
		if (nodes == null)	
		{
			javax.swing.JFrame frame = new javax.swing.JFrame ("");
			javax.swing.JOptionPane.showMessageDialog(frame,
					 "Invalid Key Name for ICE : " + name,
					 "Resolution",
					 javax.swing.JOptionPane.ERROR_MESSAGE); 
			frame.dispose();
			return;
		}
		int nNodes = nodes.getLength();
		if (nNodes == 0)
			return;
			
		// Get the response for the specified keyname. Since there could be more
		// than one		
		org.w3c.dom.Element aTempNode = null;        
		String              aRequisiteType = null;
		String				aResolutionID = null;
		String              aAcceptFlag = null;
        
		List                aRequisites = new ArrayList();
        
		int nPreReqs=0;
		int nPostReqs=0;
		
		// The first pass only counts accepted PRER and PST rows, so the second pass can fill
		// arrays of exactly that size. Both passes must apply the same filter, or the fill pass
		// would overrun or under-fill the arrays.
		for (int i = 0; i<nNodes; i++)
		{
			aTempNode = (org.w3c.dom.Element)nodes.item(i);
			// Rows whose accept flag is "N" in any case are skipped. Any other value, including an
			// empty string, counts as accepted. Requisite types other than PRER and PST are
			// ignored.
			aAcceptFlag = getValue (aTempNode, "QR_ACCEPT_FLG");
			//Condition : Requisite has not been accepted
			if (aAcceptFlag.compareToIgnoreCase ("N") == 0)	{
			}
			else
			{
				aRequisiteType    = getValue (aTempNode, "RQ_REQ_TYPE_CD");
				if (aRequisiteType.compareTo("PRER") == 0) {
					nPreReqs++;
				}
				else if (aRequisiteType.compareTo("PST") == 0) {
					nPostReqs++;
				}
			}
		}
		if (nPreReqs > 0)
			m_preRequisites = new String[nPreReqs];
		if (nPostReqs > 0)
			m_postRequisites = new String[nPostReqs];
			
		nPostReqs=0;
		nPreReqs=0;
		
		for (int i = 0; i<nNodes; i++)
		{
			aTempNode = (org.w3c.dom.Element)nodes.item(i);
			aAcceptFlag = getValue (aTempNode, "QR_ACCEPT_FLG");
			//Condition : Requisite has not been accepted
			if (aAcceptFlag.compareToIgnoreCase ("N") == 0)
			{	
			}
			else
			{
				aRequisiteType    = getValue (aTempNode, "RQ_REQ_TYPE_CD");
				aResolutionID     = getValue (aTempNode, "RQ_ASSOC_RSLT_ID");
				if (aRequisiteType.compareTo("PRER") == 0) {
					m_preRequisites[nPreReqs++] = new String (aResolutionID);
				}
				else if (aRequisiteType.compareTo("PST") == 0) {
					m_postRequisites[nPostReqs++] = new String (aResolutionID);
				}
			}
		}     
	}
	/**
	 * Returns the postRequisites.
	 * @return String[]
	 */
	public String[] getPostRequisites()
	{
		return m_postRequisites;
	}

	/**
	 * Returns the preRequisites.
	 * @return String[]
	 */
	public String[] getPreRequisites()
	{
		return m_preRequisites;
	}

	/**
	 * Sets the postRequisites.
	 * @param postRequisites The postRequisites to set
	 */
	public void setPostRequisites(String[] postRequisites)
	{
		m_postRequisites = postRequisites;
	}

	/**
	 * Sets the preRequisites.
	 * @param preRequisites The preRequisites to set
	 */
	public void setPreRequisites(String[] preRequisites)
	{
		m_preRequisites = preRequisites;
	}

	/**
	 * Returns the bundledIncidents.
	 * @return String[]
	 */
	public String[] getBundledIncidents()
	{
		return m_bundledIncidents;
	}
	
    /**
	 * Sets the bundledIncidents.
	 * @param bundledIncidents The bundledIncidents to set
	 */
	public void setBundledIncidents(String[] bundledIncidents)
	{
		m_bundledIncidents = bundledIncidents;
	}

	/**
	 * Returns the resolutionTypeCode.
	 * @return String
	 */
	public String getResolutionTypeCode()
	{
		return m_resolutionTypeCode;
	}
	/**
	 * Returns the m_LanguageCodes.
	 * @return String[]
	 */
	public String[] getLanguageCodes()
	{
		return m_LanguageCodes;
	}
	/**
	 * Sets the m_LanguageCodes.
	 * @param LanguageCodes The LanguageCodes to set
	 */
	public void setLanguageCodes(String[] LanguageCodes)
	{
		this.m_LanguageCodes = LanguageCodes;
    }

	/**
	 * Sets the resolutionTypeCode.
	 * @param resolutionTypeCode The resolutionTypeCode to set
	 */
	public void setResolutionTypeCode(String resolutionTypeCode)
	{
		m_resolutionTypeCode = resolutionTypeCode;
	}
	
	/**
	 * Fills m_bundledIncidents from UG_RSLT_BNDL_VW and m_rootbundledIncidents from
	 * UG_RSLT_ROOT_VW. Each array stays null when its view has no rows.
	 */
	private void updateBundledIDs(org.w3c.dom.Element parent)
	throws org.w3c.dom.DOMException, javax.xml.transform.TransformerException
	{
		String name = "UG_RSLT_BNDL_VW";
				
		if (parent == null)
			return;
		
		int nNodes = 0;
		org.w3c.dom.Element aTempNode = null;        
		String              aBundleID = null;
		int 				nIncidents = 0;
        
		org.w3c.dom.NodeList nodes = parent.getElementsByTagName(name);
		// Handle Errors
		if (nodes != null)	
		{
			nNodes = nodes.getLength();
			if (nNodes != 0)
			{
				List aBundledIDs = new ArrayList();
			
				m_bundledIncidents = new String[nNodes];
			
				for (int i = 0; i<nNodes; i++)
				{
					aTempNode = (org.w3c.dom.Element)nodes.item(i);
					aBundleID = getValue (aTempNode, "RQ_SYS_RSLT_ID");
					// IDs equal to "0" are skipped without moving the write index, so the array
					// keeps trailing null slots. Three rows with one "0" give two IDs and one
					// null.
					if (aBundleID.compareTo("0") != 0)
						m_bundledIncidents[nIncidents++] = new String (aBundleID);
				}	
			}
		}
		// The root view is read even when the bundle view had no rows. The early return below only
		// ends the root part.
		name = "UG_RSLT_ROOT_VW";
		nodes = parent.getElementsByTagName(name);
		// Handle Errors
		if (nodes != null)	
		{
			nNodes = nodes.getLength();
			if (nNodes == 0)
				return;
						
			aTempNode = null;        
			aBundleID = null;
			nIncidents = 0;
			// As with the bundle IDs, "0" entries leave null slots at the end of this array.
			m_rootbundledIncidents = new String[nNodes];
							
			for (int i = 0; i<nNodes; i++)
			{
				aTempNode = (org.w3c.dom.Element)nodes.item(i);
				aBundleID = getValue (aTempNode, "RQ_RSLT_ROOT_ID");
				if (aBundleID.compareTo("0") != 0)
					m_rootbundledIncidents[nIncidents++] = new String (aBundleID);
			}			
		}
	}
	
	/**
	 * Called only for XLBN resolutions. It reads RQ_RSLT_ID_DRV from every UG_RSLT_DRV_VW row into
	 * m_derivedbundledIncidents, which stays null when there are no rows.
	 */
	private void updateDerivedBundledIDs(org.w3c.dom.Element parent)
	throws org.w3c.dom.DOMException, javax.xml.transform.TransformerException
	{
		String name = "UG_RSLT_DRV_VW";
				
		if (parent == null)
			return;
		
		int nNodes = 0;
		org.w3c.dom.Element aTempNode = null;        
		String              aBundleID = null;
		int 				nIncidents = 0;
        
		org.w3c.dom.NodeList nodes = parent.getElementsByTagName(name);
		// Handle Errors
		if (nodes == null)	
			return;

		nNodes = nodes.getLength();
		if (nNodes == 0)
			return;
						
		aTempNode = null;        
		aBundleID = null;
		nIncidents = 0;
		// "0" IDs are skipped here too, leaving null slots at the end of the array.
		m_derivedbundledIncidents = new String[nNodes];
							
		for (int i = 0; i<nNodes; i++)
		{
			aTempNode = (org.w3c.dom.Element)nodes.item(i);
			aBundleID = getValue (aTempNode, "RQ_RSLT_ID_DRV");
			if (aBundleID.compareTo("0") != 0)
				m_derivedbundledIncidents[nIncidents++] = new String (aBundleID);
		}
	}

	/**
	 * Maps each prerequisite ID through the derived view's pairs of RQ_SYS_RSLT_ID to
	 * RQ_RSLT_ID_DRV. The match ignores case, the first match wins, and unmatched IDs are kept as
	 * they are. For example, prerequisites 100 and 200 with one row mapping 100 to 150 give 150
	 * and 200. It returns false only when there is nothing to map against.
	 */
	private boolean updatetranslatePreRequistes(org.w3c.dom.Element parent)
	throws javax.xml.transform.TransformerException
	{
		String name = "UG_RSLT_DRV_VW";
		
		
		if (parent == null)
			return false;
		
		int nNodes = 0;
		org.w3c.dom.Element aTempNode = null;
		String              aBundleID = null;
		int 				nIncidents = 0;
		
		org.w3c.dom.NodeList nodes = parent.getElementsByTagName(name);
		// Handle Errors
		if (nodes == null)
			return false;
		
		nNodes = nodes.getLength();
		if (nNodes == 0)
			return false;
		
		String aTempArrayOne[] = new String[nNodes];
		String aTempArrayTwo[] = new String[nNodes];
		aTempNode = null;
		aBundleID = null;
		String aTempStr = null;
		nIncidents = 0;

		for (int i = 0; i < nNodes; i++)
		{
			aTempNode = (org.w3c.dom.Element)nodes.item(i);
			aTempStr = getValue (aTempNode, "RQ_SYS_RSLT_ID");
			aTempArrayOne[i] = new String (aTempStr);
			aTempStr = getValue (aTempNode, "RQ_RSLT_ID_DRV");
			aTempArrayTwo[i] = new String (aTempStr);
		}
		int nLength = m_preRequisites.length;
		m_translatePreRequisites = new String[nLength];
 
		for (int i=0; i < nLength; i++)
		{
			aTempStr = m_preRequisites[i];
			int aFoundLoc = translateExists(aTempArrayOne, aTempStr);
			if (aFoundLoc != -1)
				m_translatePreRequisites[i] = aTempArrayTwo[aFoundLoc];
			else
				m_translatePreRequisites[i] = aTempStr;
		}
		return true;
	}

	/**
	 * Same mapping as the prerequisite version, applied to m_postRequisites. Returning false lets
	 * the constructor copy the post-requisites unchanged.
	 */
	private boolean updatetranslatePostRequistes(org.w3c.dom.Element parent)
	throws javax.xml.transform.TransformerException
	{
		String name = "UG_RSLT_DRV_VW";
						
		if (parent == null)
			return false;
            
		int nNodes = 0;
		org.w3c.dom.Element aTempNode = null;        
		String              aBundleID = null;
		int                 nIncidents = 0;
        
		org.w3c.dom.NodeList nodes = parent.getElementsByTagName(name);
		// Handle Errors
		if (nodes == null)	
			return false;
		
		nNodes = nodes.getLength();
		if (nNodes == 0)
			return false;
			
		String aTempArrayOne[] = new String[nNodes];
		String aTempArrayTwo[] = new String[nNodes];
		aTempNode = null;        
		aBundleID = null;
		String aTempStr = null;
		nIncidents = 0;
		
		for (int i = 0; i<nNodes; i++)
		{
			aTempNode = (org.w3c.dom.Element)nodes.item(i);
			aTempStr = getValue (aTempNode, "RQ_SYS_RSLT_ID");
			aTempArrayOne[i] = new String (aTempStr);
			aTempStr = getValue (aTempNode, "RQ_RSLT_ID_DRV");
			aTempArrayTwo[i] = new String (aTempStr);
		}
				
		int nLength = m_postRequisites.length;
		m_translatePostRequisites = new String[nLength];
							 
		for (int i=0; i < nLength; i++)
		{
			aTempStr = m_postRequisites[i];
			int aFoundLoc = translateExists(aTempArrayOne, aTempStr);
			if (aFoundLoc != -1)
				m_translatePostRequisites[i] = aTempArrayTwo[aFoundLoc];
			else
				m_translatePostRequisites[i] = aTempStr;
		}
		return true;
	}

	/**
	 * Returns the index of the first entry equal to preReqStr, ignoring case, or -1 when none
	 * matches.
	 */
	private int translateExists (String tempArrayOne[], String preReqStr)
	{
		int nLength = tempArrayOne.length;
		String aTempStr = null;
		for (int i = 0; i < nLength; i++)
		{
			aTempStr = tempArrayOne[i];
			if (preReqStr.compareToIgnoreCase(aTempStr) == 0)
				return i;
		}
		return -1;
	}
	/**
	 * Returns the dbChangeFlag.
	 * @return boolean
	 */
	public boolean isDbChangeFlag()
	{
		return m_dbChangeFlag;
	}

	/**
	 * Returns the postDateTime.
	 * @return String
	 */
	public String getPostDateTime()
	{
		return m_postDateTime;
	}

	/**
	 * Returns the requiredAtInstall.
	 * @return boolean
	 */
	public boolean isRequiredAtInstall()
	{
		return m_requiredAtInstall;
	}

	/**
	 * Returns the requiredAtUpgrade.
	 * @return boolean
	 */
	public boolean isRequiredAtUpgrade()
	{
		return m_requiredAtUpgrade;
	}

	/**
	 * Sets the dbChangeFlag.
	 * @param dbChangeFlag The dbChangeFlag to set
	 */
	public void setDbChangeFlag(boolean dbChangeFlag)
	{
		m_dbChangeFlag = dbChangeFlag;
	}

	/**
	 * Sets the postDateTime.
	 * @param string The postDateTime to set
	 */
	public void setPostDateTime(String string)
	{
		m_postDateTime = string;
	}

	/**
	 * Sets the requiredAtInstall.
	 * @param requiredAtInstall The requiredAtInstall to set
	 */
	public void setRequiredAtInstall(boolean requiredAtInstall)
	{
		m_requiredAtInstall = requiredAtInstall;
	}

	/**
	 * Sets the requiredAtUpgrade.
	 * @param requiredAtUpgrade The requiredAtUpgrade to set
	 */
	public void setRequiredAtUpgrade(boolean requiredAtUpgrade)
	{
		m_requiredAtUpgrade = requiredAtUpgrade;
	}

	/**
	 * Returns the bundle.
	 * @return boolean
	 */
	public boolean isBundle()
	{
		return m_bundle;
	}

	/**
	 * Sets the bundle.
	 * @param bundle The bundle to set
	 */
	public void setBundle(boolean bundle)
	{
		m_bundle = bundle;
	}

	/**
	 * Returns the updateID.
	 * @return String
	 */
	public String getUpdateID()
	{
		return m_updateID;
	}

	/**
	 * Sets the updateID.
	 * @param updateID The updateID to set
	 */
	public void setUpdateID(String updateID)
	{
		m_updateID = updateID;
	}

	/**
	 * Returns the productInfo.
	 * @return Product[]
	 */
	public Product[] getProductInfo()
	{
		return m_productInfo;
	}

	/**
	 * Sets the productInfo.
	 * @param productInfo The productInfo to set
	 */
	public void setProductInfo(Product[] productInfo)
	{
		m_productInfo = productInfo;
	}

	
	/**
	 * Returns the rootUpdateID.
	 * @return String
	 */
	public String getRootUpdateID()
	{
		return m_rootUpdateID;
	}

	/**
	 * Sets the rootUpdateID.
	 * @param rootUpdateID The rootUpdateID to set
	 */
	public void setRootUpdateID(String rootUpdateID)
	{
		m_rootUpdateID = rootUpdateID;
	}
	
	/**
	 * Returns the derivedbundledIncidents.
	 * @return String[]
	 */
	public String[] getDerivedbundledIncidents()
	{
		return m_derivedbundledIncidents;
	}

	/**
	 * Returns the rootbundledIncidents.
	 * @return String[]
	 */
	public String[] getRootbundledIncidents()
	{
		return m_rootbundledIncidents;
	}

	/**
	 * Sets the derivedbundledIncidents.
	 * @param strings The derivedbundledIncidents to set
	 */
	public void setDerivedbundledIncidents(String[] strings)
	{
		m_derivedbundledIncidents = strings;
	}

	/**
	 * Sets the rootbundledIncidents.
	 * @param strings The rootbundledIncidents to set
	 */
	public void setRootbundledIncidents(String[] strings)
	{
		m_rootbundledIncidents = strings;
	}
    /**
     * Returns the translatePreRequisites.
     * @return String[]
     */
    public String[] getTranslatePreRequisites()
    {
        return m_translatePreRequisites;
    }

    /**
     * Sets the translatePreRequisites.
     * @param translatePreRequisites The translatePreRequisites to set
     */
    public void setTranslatePreRequisites(String[] translatePreRequisites)
    {
        m_translatePreRequisites = translatePreRequisites;
    }
    /**
     * Returns the translatePostRequisites.
     * @return String[]
     */
    public String[] getTranslatePostRequisites()
    {
        return m_translatePostRequisites;
    }

    /**
     * Sets the translatePostRequisites.
     * 
     * @param translatePostRequisites The translatePostRequisites to set
     */
    public void setTranslatePostRequisites(String[] translatePostRequisites)
    {
        m_translatePostRequisites = translatePostRequisites;
    }

}
