package com.drarirex.pt.changeassistant.client.misc;

/**
 * UI define for supported platforms
 */
public class Platforms {
    /**Platform Description*/
    private String m_platformdescr;
    /**Platform Short Description*/
    private String m_platformshortdescr;
    /**Platform Code*/
    private String m_platformcode;
    
    /**
     * Platforms constructor
     * @param platformdescr Platform Description
     * @param platformshortdescr Platform Short description
     * @param platformcode Platform code
     */
    public Platforms(String platformdescr, String platformshortdescr,
            String platformcode) {
        // Stored as given. With no setters, a Platforms entry is fixed once built. SelectionTable
        // shows the description in column 1 and the code in column 2.
        m_platformdescr = platformdescr;
        m_platformshortdescr = platformshortdescr;
        m_platformcode=platformcode;
    }
    /**
     * Returns Platform description
     * @return String Platform Description
     */
    public String getPlatformDescr() {
        return m_platformdescr;
    }
    /**
     * Returns Platform short description
     * @return String Platform Short description
     */
    public String getPlatformShortDescr() {
        return m_platformshortdescr;
    }
    /**
     * Returns Platform code
     * @return String Platform code
     */
    public String getPlatformCode() {
        // Codes from all checked rows are joined with commas by
        // SelectionTable.getProductSelection, then handed to Utils.convertPlatformStringToInt.
        return m_platformcode;
    }

}
