package com.obnovia.castor.protocol;

/**
 * Class NumberElemDescriptor.
 */
public class NumberElemDescriptor extends com.obnovia.castor.protocol.NumberTypeDescriptor {

    public NumberElemDescriptor() {
        super();
        setExtendsWithoutFlatten(new com.obnovia.castor.protocol.NumberTypeDescriptor());
    } //-- com.obnovia.castor.protocol.NumberElemDescriptor()

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return com.obnovia.castor.protocol.NumberElem.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        return "number-elem";
    } //-- java.lang.String getXMLName() 

}
