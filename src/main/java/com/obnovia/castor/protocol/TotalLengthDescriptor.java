package com.obnovia.castor.protocol;

/**
 * Class TotalLengthDescriptor.
 */
public class TotalLengthDescriptor extends com.obnovia.castor.protocol.NumberTypeDescriptor {

    public TotalLengthDescriptor() {
        super();
        setExtendsWithoutFlatten(new com.obnovia.castor.protocol.NumberTypeDescriptor());
    } //-- com.obnovia.castor.protocol.TotalLengthDescriptor()

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return com.obnovia.castor.protocol.TotalLength.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        return "total-length";
    } //-- java.lang.String getXMLName() 

}
