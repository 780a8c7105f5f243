package com.drarirex.pt.environmentmanagement.utils;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.exceptions.EMFFileParseException;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Reads files in .INI format. Has the following characteristics<br>
 * Takes key as particular section + particular key name; following lines are
 * valid<br>
 * [section1]<br>
 * key1=value1<br>
 * key2=value2<br>
 * [section2]<br>
 * key3=value3 <br>
 * Following lines are ignored<br>
 * comments that start with ;<br>
 * lines that are just keys and have "=" missing e.g. sgon <br>
 */

public class INIReader {
    /**
     * Create an object of this INIReader passing name of the file. Constructor
     * creates an instance of BufferedReader which is used to scan the file
     * contents.
     */
    public INIReader(String file_name) throws EMFFileParseException {
        setFileName(file_name);
        try {
            // The file is opened once here; every later lookup reopens it by name through
            // closeEverything.
            _myFR = new FileReader(getFileName());
            _myBR = new BufferedReader(getFR());
        } catch(FileNotFoundException ex1) {
            System.out.println("FileNotFoundException Caught");
            throw new EMFFileParseException();
        }
    }

    /**
     * Caling this function closes the fileReader and BufferedReader instances,
     * and then once again creates these 2 instances so that file has been
     * re-read for further scanning.
     */
    private void closeEverything() {
        // Closing and reopening puts the reader back at the top of the file, so each lookup scans
        // from the beginning.
        try {
            _myBR.close();
            _myFR.close();
            _myFR = new FileReader(getFileName());
            _myBR = new BufferedReader(getFR());
        } catch(IOException ex1) {
            // ignored
        }
    }

    /**
     * getter function for BufferedReader
     * 
     * @return: buffered reader
     */
    private BufferedReader getBR() {
        return _myBR;
    }

    /**
     * getter function for FileReader
     * 
     * @return:file reader
     */
    private FileReader getFR() {
        return _myFR;
    }

    /**
     * getter function for filename
     * 
     * @return: filename
     */
    private String getFileName() {
        return _fileName;
    }

    /**
     * Reads lines from the current position of the reader until the next
     * section starts or the file ends, and returns the value of the first
     * KEY=VALUE line whose key matches.
     * 
     * @param: param_BR: Buffered Reader positioned just after a section header
     * @param: param_key: key name to look for in that section
     * 
     * @return String: value of key name or null if key name couldn't be located
     */
    private String getMatchingValueForKeyFromHereOn(BufferedReader param_BR,
                    String param_key) {
        String ret_value = null;
        String next_line = null;
        try {
            do {
                next_line = param_BR.readLine();
                if(next_line == null) {
                    return ret_value;
                }
                // Comment and section tests run on the trimmed line, so indented "; ..." or "[x]"
                // lines still count.
                next_line = next_line.trim();
                // skip comment lines starting with ;
                if(next_line.startsWith(";")) {
                    continue;
                }
                // if next section name, then stop over here
                if(next_line.startsWith("[") && next_line.endsWith("]")) {
                    return ret_value;
                }
                // A result greater than 0 skips lines without "=" and lines that start with "="
                // (an empty key).
                if(next_line.indexOf("=") > 0) {
                    // The key is not trimmed, so "key1 = v" has key "key1 " and does not match
                    // "key1". The value is everything after the first "=": "a=b=c" gives "b=c",
                    // and "a=" gives "".
                    String key_part = next_line.substring(0, next_line.indexOf("="));
                    if((0 == key_part.compareTo(param_key))
                                    && next_line.indexOf("=") < next_line.length()) {
                        ret_value = next_line.substring(next_line.indexOf("=") + 1,
                                        next_line.length());
                        return ret_value;
                    }
                }
                else {
                    continue;
                }
            } while(next_line != null);
        } catch(IOException ex1) {
            ret_value = null;
        }
        return ret_value;
    }

    /**
     * Main function which reads all the lines from beginning of the file, till
     * it reaches correct section that starts with [section_name]. if it reads
     * EOF before it reaches correct section, then we will always return null
     * from here. If section name, and key name is correct in the INI file, then
     * we will be able to get the value over here. subsequent functions will
     * find the first occurrence of key name in that particular section, and
     * once we get correct section, we will stop calling new function for that.
     * 
     * @param: section: section name the client wants to search
     * @param: key: key name the client wants to search in that particular
     *         section
     * @return: Client value, or null if key not found anywhere
     */
    public String getValue(String section, String key) {
        // Only the first section whose name matches is searched; a later section with the same
        // name is never read. Returns null when the section or key is absent.
        String ret_value = null;
        String next_line = null;
        boolean flag = true;
        try {
            closeEverything();

            do {
                next_line = _myBR.readLine();
                if(next_line == null) {
                    return ret_value;
                }
                next_line = next_line.trim();
                if(!(next_line.startsWith("[") && next_line.endsWith("]"))) {
                    continue;
                }
                // The name is taken between the outer brackets without trimming, so "[ s ]" yields
                // " s ", which does not match "s".
                String sec_name = next_line.substring(1, next_line.length() - 1);
                if(0 == sec_name.compareTo(section)) {
                    ret_value = getMatchingValueForKeyFromHereOn(_myBR, key);
                    return ret_value;
                }
            } while(next_line != null);
        } catch(IOException ex1) {
            ret_value = null;
        }
        return ret_value;
    }

    /**
     * This is a setter function in this file name got assigned.
     * 
     * @param:String: filename
     */
    private void setFileName(String string) {
        this._fileName = string;
    }

    /**
     * Collects the key/value pairs of the given section, then recurses into
     * the next section found, until the end of the file.
     */
    private void fillAllNameValuePairsForAllSections(BufferedReader param_BR,
                    String param_sectionname) {
        if(_sectionKeyValuePairs == null) {
            _sectionKeyValuePairs = new Hashtable();
        }
        Vector key_value_pairs = new Vector();
        String next_line = null;
        try {
            do {
                next_line = param_BR.readLine();
                if(next_line == null) {
                    break;
                }
                // skip comment lines starting with ;
                if(next_line.startsWith(";")) {
                    continue;
                }
                next_line = next_line.trim();
                // if next section name, then stop over here
                if(next_line.startsWith("[") && next_line.endsWith("]")) {
                    // Each header recurses, so recursion depth equals the number of sections.
                    // Because put runs after the deeper call returns, the first occurrence of a
                    // duplicated section name is stored last and wins.
                    this.fillAllNameValuePairsForAllSections(param_BR,
                                    this.getSectionNameFromSectionWithBrackets(next_line));
                    break;
                }
                if(next_line.indexOf("=") > 0) {
                    String key_part = next_line.substring(0, next_line.indexOf("="));
                    String key_value = next_line.substring(
                                    next_line.indexOf("=") + 1, next_line.length());
                    ArrayList arr_list = new ArrayList();
                    arr_list.add(0, key_part);
                    arr_list.add(1, key_value);
                    key_value_pairs.add(arr_list);
                    // Counts pairs over all sections and all parses; nothing here resets it, so
                    // parsing twice doubles the count.
                    _configsize++;
                }
                else {
                    continue;
                }
            } while(next_line != null);
            // Sections with no key/value lines get no entry in the table.
            if(key_value_pairs.size() > 0) {
                // fill all name values pairs for this particular section
                _sectionKeyValuePairs.put(param_sectionname, key_value_pairs);
            }
        } catch(IOException ex1) {
            // ignored
        }
    }

    private String getSectionNameFromSectionWithBrackets(
                    String param_name_plus_brackets) {
        // Uses the first "[" and the first "]": "[a]b]" yields "a".
        String section_name = param_name_plus_brackets.substring(
                        param_name_plus_brackets.indexOf("[") + 1,
                        param_name_plus_brackets.indexOf("]"));
        return section_name;
    }

    /*
     * Reads the file from the beginning up to the first section header and
     * fills _sectionKeyValuePairs with the key/value pairs of every section.
     */
    public void parseINIFileToCreateHash() {
        String ret_value = null;
        String next_line = null;
        boolean flag = true;
        try {
            closeEverything();
            // Lines before the first section header are skipped, so keys there are never stored.
            do {
                next_line = _myBR.readLine();
                if(next_line == null) {
                    break;
                }
                next_line = next_line.trim();
                if(!(next_line.startsWith("[") && next_line.endsWith("]"))
                                && next_line != null) {
                    continue;
                }
                break;
            } while(true);

            // no section in the file
            if(next_line == null) {
                return;
            }
            String section_name = this.getSectionNameFromSectionWithBrackets(next_line);
            this.fillAllNameValuePairsForAllSections(_myBR, section_name);
        } catch(IOException ex1) {
            // ignored
        }
    }

    public Vector getNameValuesPairsForThisSection(String param_section_name) {
        Vector ret_value = null;
        try {
            // Before parseINIFileToCreateHash has run, the table is null. The resulting
            // NullPointerException is caught, so null is returned and no warning is logged.
            ret_value = (Vector) _sectionKeyValuePairs.get(param_section_name);
            if(ret_value == null) {
                EMFLogger c = EMFLogger.getInstance("EMF_CATEGORY");
                c.warn(ResourceIDMapper.getStringMapping(412));
            }
        } catch(Exception e) {
            // ignored
        }
        return ret_value;
    }

    public String getValue2(String section, String key) {
        String ret_value = null;
        try {
            Vector v = getNameValuesPairsForThisSection(section);
            if(v != null) {
                // The loop does not stop at a match, so the last matching key in the section wins,
                // unlike getValue, which returns the first.
                for(int iCount = 0; iCount < v.size(); iCount++) {
                    ArrayList list = (ArrayList) v.elementAt(iCount);
                    String key_name = (String) list.get(0);
                    if(0 == key_name.compareTo(key)) {
                        ret_value = (String) list.get(1);
                    }
                }
                return ret_value;
            }
        } catch(Exception e) {
            // ignore
        }
        return ret_value;
    }

    private FileReader                     _myFR;

    private BufferedReader                 _myBR;

    private String                         _fileName;

    /**
     * Maps a section name to a Vector of two-element ArrayLists holding [key, value] in file
     * order.
     */
    public java.util.Hashtable          _sectionKeyValuePairs;

    public int                             _configsize = 0;

}
