// Stand-in for the business-service foundation (host that loads and publishes the services):
// formats a value to the stored form of its data item (companies zero-filled to 5 digits,
// business units right-justified to 12 characters, anything else unchanged).
package oracle.e1.bssvfoundation.base;

import oracle.e1.bssvfoundation.exception.BSSVDataFormatterException;

public class BSSVDataFormatter {
    public String format(String value, String dataItem) throws BSSVDataFormatterException {
        if (value == null) return null;
        String v = value.trim();
        if (dataItem.equals("CO") || dataItem.equals("KCOO")) {
            if (!v.matches("\\d{1,5}")) throw new BSSVDataFormatterException("Invalid " + dataItem + ": " + value);
            return "00000".substring(v.length()) + v;
        }
        if (dataItem.equals("MCU")) {
            if (v.length() > 12) throw new BSSVDataFormatterException("Invalid MCU: " + value);
            return String.format("%12s", v);
        }
        // Other data items pass through unchanged here, while the foundation formats each by its
        // data-dictionary rules.
        return value;
    }
}
