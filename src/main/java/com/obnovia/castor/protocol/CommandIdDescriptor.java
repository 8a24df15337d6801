package com.obnovia.castor.protocol;

/**
 * Class CommandIdDescriptor.
 */
public class CommandIdDescriptor extends com.obnovia.castor.protocol.NumberTypeDescriptor {

    public CommandIdDescriptor() {
        super();
        setExtendsWithoutFlatten(new com.obnovia.castor.protocol.NumberTypeDescriptor());
    } //-- com.obnovia.castor.protocol.CommandIdDescriptor()

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return com.obnovia.castor.protocol.CommandId.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        return "command-id";
    } //-- java.lang.String getXMLName() 

}
