/*
 * Castor XML class descriptor that binds NumberTypePrimaryType to the XML name
 * "NumberTypePrimaryType", declaring no superclass descriptor and no access mode.
 */
package com.obnovia.castor.protocol.types;

public class NumberTypePrimaryTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl  {


    /**
     * Prefix, URI and identity are never set inside this class, so their getters yield null.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName = "NumberTypePrimaryType";
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public java.lang.Class getJavaClass() {
        return com.obnovia.castor.protocol.types.NumberTypePrimaryType.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    }

    /**
     * Returning this makes the descriptor act as its own type validator.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

}
