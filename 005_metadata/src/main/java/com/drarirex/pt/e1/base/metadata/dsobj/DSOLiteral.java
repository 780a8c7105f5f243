/*
 * Common type of the item, list and range literal forms, with no methods of its own. It holds two
 * enums: LiteralContext for where a literal's value is read from, and LiteralType for which of the
 * three forms an object is.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

public interface DSOLiteral extends DataStructObject {
    /**
     * Numbered 0 to 2 in declaration order: getEnumFromNum(2) gives LIT_OFFSET_FROM_BLOB and 3
     * throws IllegalArgumentException.
     */
    public enum LiteralContext {
        LIT_OFFSET_FROM_OBJ(0, "LIT_OFFSET_FROM_OBJ"), LIT_OFFSET_FROM_LIT(1, "LIT_OFFSET_FROM_LIT"), LIT_OFFSET_FROM_BLOB(2, "LIT_OFFSET_FROM_BLOB");

        private final int num;
        private final String label;

        LiteralContext(int num, String label) {
            this.num = num;
            this.label = label;
        }

        public int toInt() {
            return num;
        }

        public short toShort() {
            return (short) num;
        }

        public static LiteralContext getEnumFromNum(int num) {
            for (LiteralContext e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No LiteralContext for " + num);
        }

        /**
         * Case-sensitive exact match against the label, which is also what toString returns, so a
         * label written out reads back to the same constant.
         */
        public static LiteralContext getEnumFromLabel(String label) {
            for (LiteralContext e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No LiteralContext for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
    /**
     * Numbered 0 to 2 for item, list and range, the same order in which getTypeOfLiteral tests the
     * sub-interfaces.
     */
    public enum LiteralType {
        LITERALTYPE_ITEM(0, "LITERALTYPE_ITEM"), LITERALTYPE_LIST(1, "LITERALTYPE_LIST"), LITERALTYPE_RANGE(2, "LITERALTYPE_RANGE");

        private final int num;
        private final String label;

        LiteralType(int num, String label) {
            this.num = num;
            this.label = label;
        }

        public int toInt() {
            return num;
        }

        public short toShort() {
            return (short) num;
        }

        public static LiteralType getEnumFromNum(int num) {
            for (LiteralType e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No LiteralType for " + num);
        }

        public static LiteralType getEnumFromLabel(String label) {
            for (LiteralType e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No LiteralType for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }

        /**
         * Picks the form by runtime type: a DSOLiteralItem is ITEM, a DSOLiteralList is LIST, and
         * anything else falls through to RANGE. That includes a null argument, since instanceof is
         * false for null. An object that implements both item and list is reported as ITEM,
         * because that test runs first.
         */
        public static LiteralType getTypeOfLiteral(DSOLiteral literal) {
            if (literal instanceof DSOLiteralItem) {
                return LITERALTYPE_ITEM;
            }
            return literal instanceof DSOLiteralList ? LITERALTYPE_LIST : LITERALTYPE_RANGE;
        }
    }
}
