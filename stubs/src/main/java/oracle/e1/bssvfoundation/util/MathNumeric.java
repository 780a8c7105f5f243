// Stand-in for the business-service foundation (host that loads and publishes the services):
// a decimal number of the host.
package oracle.e1.bssvfoundation.util;

import java.math.BigDecimal;

public class MathNumeric extends Number implements Comparable<MathNumeric> {
    private BigDecimal value;

    public MathNumeric() { value = BigDecimal.ZERO; }
    public MathNumeric(int v) { value = BigDecimal.valueOf(v); }
    public MathNumeric(long v) { value = BigDecimal.valueOf(v); }
    public MathNumeric(double v) { value = BigDecimal.valueOf(v); }
    public MathNumeric(String v) { value = new BigDecimal(v.trim()); }
    public MathNumeric(BigDecimal v) { value = v; }

    public BigDecimal bigDecimalValue() { return value; }
    public BigDecimal asBigDecimal() { return value; }
    public void setValue(BigDecimal v) { value = v; }
    public boolean isZero() { return value.signum() == 0; }
    public int intValue() { return value.intValue(); }
    public long longValue() { return value.longValue(); }
    public float floatValue() { return value.floatValue(); }
    public double doubleValue() { return value.doubleValue(); }
    public int compareTo(MathNumeric o) { return value.compareTo(o.value); }
    public boolean equals(Object o) { return o instanceof MathNumeric && value.compareTo(((MathNumeric) o).value) == 0; }
    public int hashCode() { return value.stripTrailingZeros().hashCode(); }
    public String toString() { return value.toPlainString(); }
}
