package com.obnovia.castor.client;

/**
 * Class HostAddrDescriptor.
**/
public class HostAddrDescriptor extends HostIPDescriptor {




      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String nameSpacePrefix;
    private java.lang.String nameSpaceURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public HostAddrDescriptor() {
        super();
        // A separate HostIPDescriptor instance serves as the parent, apart from the one built by
        // super().
        org.exolab.castor.xml.XMLClassDescriptor hostIPDescriptor = new HostIPDescriptor();
        // Without flattening, the ip and maximum descriptors stay in the parent. getExtends
        // returns that parent.
        setExtendsWithoutFlatten(hostIPDescriptor);
        // This overrides the parent's "Host-IP" name, so HostAddr is read and written as
        // "hostAddr".
        xmlName = "hostAddr";
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        // No access mode is declared for HostAddr.
        return null;
    }

    /**
     * Method getExtends.
     * 
     * @return the extended descriptor
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends(
    ) {
        return super.getExtends();
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // Nothing here assigns identity, so the identity always comes from the parent chain.
        if (identity == null ) {
            return super.getIdentity();
        }
        return identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return com.obnovia.castor.client.HostAddr.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        return nameSpacePrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        return nameSpaceURI;
    }

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        return xmlName;
    }

}
