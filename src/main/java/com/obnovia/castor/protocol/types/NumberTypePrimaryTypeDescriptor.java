package com.obnovia.castor.protocol.types;

public class NumberTypePrimaryTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl  {


    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName = "NumberTypePrimaryType";
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    static java.lang.Class class$com$yhjx$castor$protocol$types$NumberTypePrimaryType;

    public java.lang.Class getJavaClass() {
        java.lang.Class var = null;
        if (class$com$yhjx$castor$protocol$types$NumberTypePrimaryType == null) {
            var = class$com$yhjx$castor$protocol$types$NumberTypePrimaryType = class$("com.obnovia.castor.protocol.types.NumberTypePrimaryType");
        } else {
            var = class$com$yhjx$castor$protocol$types$NumberTypePrimaryType;
        }
        return var;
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

    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    static java.lang.Class class$(java.lang.String class_name) {
        try {
            Class myclass = Class.forName(class_name);
            return myclass;
        }
        catch(java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
}
