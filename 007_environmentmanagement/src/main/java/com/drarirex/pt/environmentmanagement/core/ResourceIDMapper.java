/*
 * Turns integer message identifiers into localized text in two steps: a static table maps each
 * identifier, stored as its decimal string, to a key name, and a ResourceBundle maps that key name
 * to text. The static initializer fills the table once when the class loads and loads the bundle
 * for en_US; if that bundle is missing, it logs and prints a warning and then tries en_US again.
 * The one-argument lookup reads the shared bundle in _messages, which setLocale replaces, so a
 * locale change affects every later caller. The two-argument lookup loads a bundle on each call
 * and leaves the shared fields alone.
 */
package com.drarirex.pt.environmentmanagement.core;

import com.drarirex.pt.environmentmanagement.logging.EMFLogger;

import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Provides static lookup methods for obtaining the String resource
 * associated with an integer string identifier code.
 */
public class ResourceIDMapper {

    /**
     * Keys: String forms of the integer string identifiers
     * Entries: String objects representing the resource key in the
     * MessagesBundle.properties file associated with each key.
     */
    private static Hashtable _mapping;

    /**
     * The two letter language code for the current locale
     */
    private static String _language;

    /**
     * The two letter country code for the current locale
     */
    private static String _country;

    /**
     * The Locale object for the current locale
     */
    private static Locale _currentLocale;

    /**
     * The ResourceBundle for the current locale from which strings
     * are obtained.
     */
    private static ResourceBundle _messages;

    static {
        // Keys are always produced with Integer.toString, so 424 is stored as "424". Any new entry
        // or lookup must convert its id the same way, or the get returns null.
        _mapping = new Hashtable();
        // Language and country together select the bundle variant; here they give the locale
        // en_US.
        _language = new String("en");
        _country = new String("US");
        try {
            _currentLocale = new Locale(_language, _country);
            // getBundle searches from the most specific name, MessagesBundle_en_US, through
            // MessagesBundle_en and the JVM default locale's variants, down to the base
            // MessagesBundle. It throws MissingResourceException only when none of them can be
            // found.
            _messages = ResourceBundle.getBundle("com.drarirex.pt.environmentmanagement.resources.MessagesBundle", _currentLocale);
        } catch (MissingResourceException e) {
            // We're missing resources for this locale, so try using
            // the default one.
            EMFLogger logger = EMFLogger.getInstance("EMF_CATEGORY");
            // The same warning goes to the EMF logger and to standard output, so it is seen even
            // when logging output is not being watched.
            logger.error("Missing Resources - Please make sure the file MessagesBundle_"+_language+"_"+_country+".properties exists. Defaulting to English");
            System.out.println("Missing Resources - Please make sure the file MessagesBundle_"+_language+"_"+_country+".properties exists. Defaulting to English");
            // The retry asks again for en_US. If the bundle is still missing, the exception leaves
            // the static block, the class fails to initialize, and every later use of
            // ResourceIDMapper fails too.
            _currentLocale = new Locale("en", "US");
            _messages = ResourceBundle.getBundle("com.drarirex.pt.environmentmanagement.resources.MessagesBundle", _currentLocale);
        }
        // The bundle is loaded once more for whichever locale the try or catch settled on. Every
        // path out of the block above therefore ends with _messages set from the final
        // _currentLocale.
        _messages = ResourceBundle.getBundle("com.drarirex.pt.environmentmanagement.resources.MessagesBundle", _currentLocale);

        // Ids in the 100 range and in the 400s are put here. A key name only takes effect if the
        // loaded MessagesBundle defines it; otherwise the lookup fails later, not here.
        _mapping.put(Integer.toString(100), "IDS_EXCEPTION_DEBUG_STR");
        _mapping.put(Integer.toString(102), "IDS_LEVEL_STR");
        _mapping.put(Integer.toString(465), "IDS_DEFAULT_ERROR");
        _mapping.put(Integer.toString(401), "IDS_UNKNOWN_ERROR");
        _mapping.put(Integer.toString(402), "IDS_CLASSNAME_EXCEPTION");
        _mapping.put(Integer.toString(403), "IDS_PEER_REGISTER_EXCEPTION");
        _mapping.put(Integer.toString(404), "IDS_REMOTE_CONNECTION_EXCEPTION");
        _mapping.put(Integer.toString(103), "IDS_EXCEPTION_STATE");
        _mapping.put(Integer.toString(104), "IDS_ROOT_CAUSE");
        _mapping.put(Integer.toString(405), "IDS_BEAN_REGISTRATION_EXCEPTION");
        // Putting a key that is already present replaces its value. Since this value equals the
        // one just stored for 405, the table stays the same; 904 and 905 are put twice in the same
        // way below.
        _mapping.put(Integer.toString(405), "IDS_BEAN_REGISTRATION_EXCEPTION");
        _mapping.put(Integer.toString(406), "IDS_INVALID_PEERID_EXCEPTION");
        _mapping.put(Integer.toString(407), "IDS_SECURITY_VIOLATION_EXCEPTION");
        _mapping.put(Integer.toString(414), "IDS_CANNOT_OPEN_CONFIG");
        _mapping.put(Integer.toString(415), "IDS_PUSHED_COMMAND_TO_QUEUE");
        _mapping.put(Integer.toString(416), "IDS_REGISTRATION_LOOKUP_EXCEPTION");
        _mapping.put(Integer.toString(417), "IDS_PEER_EXCEPTION_REGISTRATION");
        _mapping.put(Integer.toString(418), "IDS_PEER_NOTIFICATION_EXCEPTION");
        _mapping.put(Integer.toString(908), "IDS_RECOVERY_PEER_EXCEPTION_REGISTRATION");
        _mapping.put(Integer.toString(909), "IDS_RECOVERY_PEER_NOTIFICATION_EXCEPTION");
        _mapping.put(Integer.toString(419), "IDS_NON_SERIALIZABLE_CLASS_EXCEPTION");
        _mapping.put(Integer.toString(420), "IDS_EMFPSAEBAT_EXCEPTION");
        _mapping.put(Integer.toString(421), "IDS_EXEC_STREAM_HDLR_EXCEPTION");
        _mapping.put(Integer.toString(422), "IDS_UNKNOWN_HOST_EXCEPTION");
        _mapping.put(Integer.toString(423), "IDS_SFMAINT_FAILED");
        _mapping.put(Integer.toString(424), "IDS_IO_EXCEPTION");
        _mapping.put(Integer.toString(425), "IDS_INTERRUPT_EXCEPTION");
        _mapping.put(Integer.toString(426), "IDS_PSAEXML_GUID_EXCEPTION");
        _mapping.put(Integer.toString(427), "IDS_PSAEXML_GENERAL_EXCEPTION");
        _mapping.put(Integer.toString(428), "IDS_OBJECTNAME_EXCEPTION");
        _mapping.put(Integer.toString(429), "IDS_PROXY_REGISTRATION_EXCEPTION");
        _mapping.put(Integer.toString(430), "IDS_ENVIRONMENT_REGISTRATION_EXCEPTION");
        _mapping.put(Integer.toString(457), "IDS_PEER_RESOURCE_NOT_NULL");
        _mapping.put(Integer.toString(459), "IDS_CANNOT_OPEN_OPTIONS");
        _mapping.put(Integer.toString(431), "IDS_PSAE_BAT_INTERRUPT_EXCEPTION");
        _mapping.put(Integer.toString(432), "IDS_PSAE_BAT_IO_EXCEPTION");
        _mapping.put(Integer.toString(433), "IDS_PSAE_EXCEPTION"); 
        _mapping.put(Integer.toString(434), "IDS_MBEAN_CONFIG_FILE_PARSE_EXCEPTION");
        _mapping.put(Integer.toString(435), "IDS_HUB_NOTIFICATION_MBEAN_EXCEPTION");
        _mapping.put(Integer.toString(436), "IDS_PSRELEASEINFO_EXCEPTION");
        _mapping.put(Integer.toString(437), "IDS_MBEAN_OBJECTNAME_EXCEPTION");
        _mapping.put(Integer.toString(438), "IDS_SFMAINT_EXEC_STREAM_HDLR_EXCEPTION");
        _mapping.put(Integer.toString(439), "IDS_PSRELEASEINFO_EXEC_STREAM_HDLR_EXCEPTION");
        
        // Every id in the 900s maps to a key name beginning with IDS_RECOVERY_, as does 105, so a
        // caller can pair a message id with a recovery id.
        _mapping.put(Integer.toString(105), "IDS_RECOVERY_HINT");
        _mapping.put(Integer.toString(901), "IDS_RECOVERY_UNKNOWN_ERROR");
        _mapping.put(Integer.toString(902), "IDS_RECOVERY_CLASSNAME_EXCEPTION");
        _mapping.put(Integer.toString(903), "IDS_RECOVERY_REGISTRATION_EXCEPTION");
        _mapping.put(Integer.toString(904), "IDS_RECOVERY_CONNECTION_EXCEPTION");
        _mapping.put(Integer.toString(905), "IDS_RECOVERY_FILE_PARSE_EXCEPTION");
        _mapping.put(Integer.toString(907), "IDS_RECOVERY_REGISTRATION_LOOKUP_EXCEPTION");
        _mapping.put(Integer.toString(910), "IDS_RECOVERY_NON_SERIALIZABLE_CLASS_EXCEPTION");
        _mapping.put(Integer.toString(931), "IDS_RECOVERY_INVOKE_DESTROY");
        _mapping.put(Integer.toString(904), "IDS_RECOVERY_CONNECTION_EXCEPTION");

        // Ids 408 to 411 map to key names that say whether the message takes no parameters or
        // four. This class only returns the raw string; it fills in no placeholders.
        _mapping.put(Integer.toString(408), "IDS_EXCEPTIONS_TEST_NO_PARAMS");
        _mapping.put(Integer.toString(409), "IDS_EXCEPTIONS_TEST_FOUR_PARAMS");
        _mapping.put(Integer.toString(410), "IDS_RECOVERY_TEST_NO_PARAMS");
        _mapping.put(Integer.toString(411), "IDS_RECOVERY_TEST_FOUR_PARAMS");
        _mapping.put(Integer.toString(413), "IDS_FILE_PARSE_EXCEPTION");
        _mapping.put(Integer.toString(905), "IDS_RECOVERY_FILE_PARSE_EXCEPTION");

        _mapping.put(Integer.toString(911), "IDS_RECOVERY_EMFPSAEBAT");
        _mapping.put(Integer.toString(912), "IDS_RECOVERY_EXEC_STREAM_HDLR_EXCEPTION");
        _mapping.put(Integer.toString(913), "IDS_RECOVERY_UNKNOWN_HOST_EXCEPTION");
        _mapping.put(Integer.toString(914), "IDS_RECOVERY_SFMAINT_FAILED");
        _mapping.put(Integer.toString(915), "IDS_RECOVERY_SFMAINT_IO_EXCEPTION");
        _mapping.put(Integer.toString(916), "IDS_RECOVERY_SFMAINT_INTERRUPT_EXCEPTION");
        _mapping.put(Integer.toString(917), "IDS_RECOVERY_PSAEXML_GUID_EXCEPTION");
        _mapping.put(Integer.toString(918), "IDS_RECOVERY_PSAEXML_GENERAL_EXCEPTION");
        _mapping.put(Integer.toString(919), "IDS_RECOVERY_OBJECTNAME_EXCEPTION");
        _mapping.put(Integer.toString(920), "IDS_RECOVERY_PROXY_REGISTRATION_EXCEPTION");
        _mapping.put(Integer.toString(921), "IDS_RECOVERY_ENVIRONMENT_REGISTRATION_EXCEPTION");
        _mapping.put(Integer.toString(906), "IDS_RECOVERY_CANNOT_OPEN_CONFIG");
        _mapping.put(Integer.toString(922), "IDS_RECOVERY_PSAE_BAT_INTERRUPT_EXCEPTION");
        _mapping.put(Integer.toString(923), "IDS_RECOVERY_PSAE_BAT_IO_EXCEPTION");
        _mapping.put(Integer.toString(924), "IDS_RECOVERY_PSAE_EXCEPTION"); 
        _mapping.put(Integer.toString(925), "IDS_RECOVERY_MBEAN_CONFIG_FILE_PARSE_EXCEPTION");
        _mapping.put(Integer.toString(926), "IDS_RECOVERY_HUB_NOTIFICATION_MBEAN_EXCEPTION");
        _mapping.put(Integer.toString(927), "IDS_RECOVERY_PSRELEASEINFO_EXCEPTION");
        _mapping.put(Integer.toString(928), "IDS_RECOVERY_MBEAN_OBJECTNAME_EXCEPTION");
        _mapping.put(Integer.toString(929), "IDS_RECOVERY_PSRELEASEINFO_IO_EXCEPTION");
        _mapping.put(Integer.toString(930), "IDS_RECOVERY_PSRELEASEINFO_INTERRUPT_EXCEPTION");
        _mapping.put(Integer.toString(932), "IDS_RECOVERY_CONFIG_FILE_PATH");
        _mapping.put(Integer.toString(933), "IDS_RECOVERY_MISSING_PSJREG_DLL");
        _mapping.put(Integer.toString(934), "IDS_RECOVERY_GUID_MISSING");
        
        // Ids are not kept in numeric order; for example, 460 is put after 462. Only the key
        // matters to the Hashtable, so the order of puts does not change any lookup.
        _mapping.put(Integer.toString(440), "IDS_PSAE_EXECUTED_BUT_NO_XML");
        _mapping.put(Integer.toString(441), "IDS_DETECTED_INCOMPLETE_APPSERVER");
        _mapping.put(Integer.toString(442), "IDS_PATH_NOT_VALIDATED");
        _mapping.put(Integer.toString(443), "IDS_CREATING_DOM_FOR_APPSERVER");
        _mapping.put(Integer.toString(444), "IDS_ERROR_CREATING_DOM");
        _mapping.put(Integer.toString(445), "IDS_ERROR_CREATING_ENTRIES");
        _mapping.put(Integer.toString(446), "IDS_UNABLE_TO_FIND_PSAE_EXEC");
        _mapping.put(Integer.toString(447), "IDS_CREATING_DOM_FOR_BINCLIENT");
        _mapping.put(Integer.toString(448), "IDS_DIRECTORY_DOESNOT_EXIST");
        _mapping.put(Integer.toString(449), "IDS_FOUND_MATCHING_PRODUCT");
        _mapping.put(Integer.toString(450), "IDS_PROCEEDING_WITH_MATCHING");
        _mapping.put(Integer.toString(451), "IDS_MORE_THAN_ONE_WILD_CARD");
        _mapping.put(Integer.toString(452), "IDS_INVALID_PATH_NAME");
        
        _mapping.put(Integer.toString(454), "IDS_PRCS_SCHD_NO_CONFIG_FILE");
        _mapping.put(Integer.toString(455), "IDS_CREATING_DOM_FOR_PRCSSERVER");
        _mapping.put(Integer.toString(456), "IDS_CREATING_DOM_FOR_WEBSERVER");
        _mapping.put(Integer.toString(458), "IDS_DETECTED_INCOMPLETE_WEBSERVER");
        _mapping.put(Integer.toString(461), "IDS_CONFIG_FILE_PATH");
        _mapping.put(Integer.toString(462), "IDS_SETATTRIBUTE_ERROR");
        _mapping.put(Integer.toString(460), "IDS_ERROR_EXECUTING_PSAE");
        
        _mapping.put(Integer.toString(463), "IDS_MISSING_PSJREG_DLL");
        _mapping.put(Integer.toString(464), "IDS_GUID_MISSING");

    } // end static

    /**
     * Protected and empty because all state is static. Subclasses may still be created, but an
     * instance adds nothing to the lookups.
     */
    protected ResourceIDMapper () {}

    /**
     * Returns the text for the id from the shared bundle. Example: 424 becomes "424", then
     * "IDS_IO_EXCEPTION", then whatever the current locale's bundle defines for that key.
     */
    public static String getStringMapping (int istringID) {
        // An id with no entry, such as 999, gives null here.
        String key_in_bundle = (String) _mapping.get(Integer.toString(istringID));
        // ResourceBundle.getString throws NullPointerException for a null key, and
        // MissingResourceException if the bundle and its parents lack the key. An unknown id or an
        // undefined key therefore surfaces as an exception, not as a default text.
        return _messages.getString(key_in_bundle);
    }

    /**
     * Looks up one string in another locale without touching _currentLocale or _messages. Other
     * callers and the one-argument method keep using the shared locale.
     */
    public static String getStringMapping(int istringID, Locale anotherLocale) {
        String key_in_bundle = (String) _mapping.get(Integer.toString(istringID));
        // A bundle lookup runs on every call, relying on the JDK's internal bundle cache. It can
        // throw MissingResourceException if no variant exists, and it can fall back to the default
        // locale's or the base bundle's text.
        ResourceBundle messages_in_this_locale = ResourceBundle.getBundle("com.drarirex.pt.environmentmanagement.resources.MessagesBundle", anotherLocale);
        // Failure cases match the one-argument method: an unmapped id yields a null key and a
        // NullPointerException, and an undefined key yields MissingResourceException.
        return messages_in_this_locale.getString(key_in_bundle);
    }

    /**
     * Method to set the locale to be used for retrieving resource strings.
     */
    public static void setLocale(Locale locale) {
        // The locale field is assigned before the bundle is loaded. If getBundle then throws,
        // _currentLocale already holds the new locale while _messages keeps the previous bundle.
        _currentLocale = locale;
        // Replacing _messages changes the result of every later one-argument getStringMapping
        // call, in any thread, because the field is static and shared. The id-to-key table is not
        // reloaded and stays the same for all locales.
        _messages = ResourceBundle.getBundle("com.drarirex.pt.environmentmanagement.resources.MessagesBundle", _currentLocale);
    }

}
