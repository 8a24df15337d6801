/*
 * Type-safe enumeration of three text encodings, each a singleton constant with an int code and a
 * name. A static table maps each name to its constant, so valueOf turns a string back into the
 * shared instance and enumerate lists them.
 */
package com.obnovia.castor.protocol.types;

public class Encoding implements java.io.Serializable {

    private int type = -1;
    private java.lang.String name = null;

    public static final int ASCII_TYPE = 0;
    public static final Encoding ASCII = new Encoding(ASCII_TYPE, "ASCII");
    public static final int GBK_TYPE = 1;
    public static final Encoding GBK = new Encoding(GBK_TYPE, "GBK");
    public static final int UCS2_TYPE = 2;
    public static final Encoding UCS2 = new Encoding(UCS2_TYPE, "UCS2");

    private Encoding(int type, java.lang.String name) {
        this.type = type;
        this.name = name;
    }
    public int getType() {
        return this.type;
    }
    /**
     * Its null initializer runs before the static block below, because static initializers run in
     * textual order. Moving the block above this line would leave the table null.
     */
    private static java.util.Hashtable enumTable = null;
    public static java.util.Enumeration enumerate() {
        return enumTable.elements();
    }
    /**
     * Lookup is by exact, case-sensitive name: "GBK" gives GBK, while "gbk", an unknown name or
     * null throws IllegalArgumentException.
     */
    public static Encoding valueOf(java.lang.String string) {
        java.lang.Object obj = null;
        if (string != null) obj = enumTable.get(string);
        if (obj == null) { String err = "'" + string + "' is not a valid Encoding"; throw new IllegalArgumentException(err);}
        return ((Encoding)obj);
    }
    public java.lang.String toString() {
        return this.name;
    }
    private static java.util.Hashtable buildEnumTable() {
        java.util.Hashtable tmpTable = new java.util.Hashtable(3);
        tmpTable.put("ASCII", Encoding.ASCII);
        tmpTable.put("GBK", Encoding.GBK);
        tmpTable.put("UCS2", Encoding.UCS2);
        return tmpTable;
    }

    static {
        Encoding.enumTable = Encoding.buildEnumTable();
    }
}
