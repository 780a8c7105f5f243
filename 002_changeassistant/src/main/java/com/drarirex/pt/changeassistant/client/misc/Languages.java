package com.drarirex.pt.changeassistant.client.misc;

/**
 * Languages table core logic
 */
public class Languages {
    /**
     * Language Description
     */
    private String languagedescr;
    /**
     * Language short Description
     */
    private String languageshortdescr;
    /**
     * Language code
     */
    private String languagecode;
    
    /**
     * Languages constructor
     * @param m_languagedescr
     * @param m_languageshortdescr
     * @param m_languagecode
     */
    public Languages(String m_languagedescr, String m_languageshortdescr,
            String m_languagecode) {
        // Values are stored as given, nulls included. There are no setters, so a Languages entry
        // never changes after construction.
        languagedescr = m_languagedescr;
        languageshortdescr = m_languageshortdescr;
        languagecode=m_languagecode;
    }
    /**
     * Returns language description
     * @return String Language description
     */
    public String getLanguageDescr() {
        return languagedescr;
    }
    /**
     * Returns language short descripton
     * @return String language short description
     */
    public String getLanguageShortDescr() {
        return languageshortdescr;
    }
    /**
     * Returns language code
     * @return String language code
     */
    public String getLanguageCode() {
        // SelectionTable calls compareTo("COMMON") on this code when includeCOMMON is false, so
        // loaded languages need a non-null code.
        return languagecode;
    }
}
