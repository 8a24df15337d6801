/*
 * Type-safe enumeration of five number kinds, each a singleton holding an int code from 0 to 4 and
 * a lowercase name. Once the constants exist, the static block fills a table from name to
 * constant. valueOf resolves names through that table, and enumerate walks its values.
 */
package com.obnovia.castor.protocol.types;

public class NumberTypePrimaryType implements java.io.Serializable {

    private int type = -1;
    private java.lang.String name = null;

    public static final int BYTE_TYPE = 0;
    public static final NumberTypePrimaryType BYTE = new NumberTypePrimaryType(BYTE_TYPE, "byte");
    public static final int SHORT_TYPE = 1;
    public static final NumberTypePrimaryType SHORT = new NumberTypePrimaryType(SHORT_TYPE, "short");
    public static final int INT_TYPE = 2;
    public static final NumberTypePrimaryType INT = new NumberTypePrimaryType(INT_TYPE, "int");
    public static final int UINT_TYPE = 3;
    public static final NumberTypePrimaryType UINT = new NumberTypePrimaryType(UINT_TYPE, "uint");
    public static final int LONG_TYPE = 4;
    public static final NumberTypePrimaryType LONG = new NumberTypePrimaryType(LONG_TYPE, "long");

    private NumberTypePrimaryType(int type, java.lang.String name) {
        this.type = type;
        this.name = name;
    }
    public int getType() {
        return this.type;
    }
    /**
     * Must stay declared before the static block: its null initializer runs first in textual
     * order, and the block then replaces it.
     */
    private static java.util.Hashtable enumTable = null;
    public static java.util.Enumeration enumerate() {
        return enumTable.elements();
    }
    /**
     * Matching is exact and case-sensitive: "uint" yields UINT, whose getType() is 3, while
     * "UINT", unknown names or null throw IllegalArgumentException.
     */
    public static NumberTypePrimaryType valueOf(java.lang.String string) {
        java.lang.Object obj = null;
        if (string != null) obj = enumTable.get(string);
        if (obj == null) { String err = "'" + string + "' is not a valid NumberTypePrimaryType"; throw new IllegalArgumentException(err);}
        return ((NumberTypePrimaryType)obj);
    }
    public java.lang.String toString() {
        return this.name;
    }
    private static java.util.Hashtable buildEnumTable() {
        // Each key must equal its constant's name, so that valueOf(c.toString()) returns c for
        // every constant.
        java.util.Hashtable tmpTable = new java.util.Hashtable(5);
        tmpTable.put("byte", NumberTypePrimaryType.BYTE);
        tmpTable.put("short", NumberTypePrimaryType.SHORT);
        tmpTable.put("int", NumberTypePrimaryType.INT);
        tmpTable.put("uint", NumberTypePrimaryType.UINT);
        tmpTable.put("long", NumberTypePrimaryType.LONG);
        return tmpTable;
    }

    static {
        NumberTypePrimaryType.enumTable = NumberTypePrimaryType.buildEnumTable();
    }
}
