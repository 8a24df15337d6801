package com.obnovia.castor.client;

/**
 * Class HostIPDescriptor.
**/
public class HostIPDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {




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

    public HostIPDescriptor() {
        super();
        // This name is used only when this descriptor describes an object directly. The subclass
        // descriptors override it.
        xmlName = "Host-IP";
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

          //-- initialize element and attribute descriptors.

          //-- _ip
          desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_ip", "ip", org.exolab.castor.xml.NodeType.Attribute);
          // Because the type is immutable, Castor assigns a new value instead of changing the
          // existing one.
          desc.setImmutable( true );
          handler = new org.exolab.castor.xml.XMLFieldHandler() {
               public java.lang.Object getValue( java.lang.Object object )
                   throws java.lang.IllegalStateException
               {
                    // An unset ip gives null, and Castor then has no attribute value to write.
                    return ((HostIP) object).getIp();
               }
               public void setValue( java.lang.Object object, java.lang.Object value) 
                   throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
               { 
                    try {
                         ((HostIP) object).setIp( (java.lang.String) value);
                    }
                    catch (Exception ex) {
                          // Any failure, including a bad cast, is rethrown as
                          // IllegalStateException with only the message text.
                          throw new java.lang.IllegalStateException(ex.toString());
                    }
               }
               public java.lang.Object newInstance( java.lang.Object parent ) {
                   // Attribute values are converted from text, so no instance has to be created
                   // here.
                   return null;
               }
          };
          desc.setHandler( handler );
          desc.setRequired( true );
          addFieldDescriptor(desc);

          //-- validation code for: _ip
          fieldValidator = new org.exolab.castor.xml.FieldValidator();
          { //-- local scope
            // A minimum of 1 means validation requires the ip attribute to be present.
            fieldValidator.setMinOccurs(1);
                org.exolab.castor.xml.validators.StringValidator typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            // Leading and trailing spaces in the ip text are kept exactly as read.
            typeValidator.setWhiteSpace("preserve");
            fieldValidator.setValidator(typeValidator);
          }
          desc.setValidator( fieldValidator );

          //-- _maximum
          desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Integer.TYPE, "_maximum", "maximum", org.exolab.castor.xml.NodeType.Attribute);
          handler = new org.exolab.castor.xml.XMLFieldHandler() {
               public java.lang.Object getValue( java.lang.Object object )
                   throws java.lang.IllegalStateException
               {
                    HostIP target = (HostIP) object;
                    // Returning null for an unset maximum keeps a default of 0 from being written
                    // as maximum="0".
                    if(!target.hasMaximum()) return null;
                    return new java.lang.Integer(target.getMaximum());
               }
               public void setValue( java.lang.Object object, java.lang.Object value) 
                   throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
               { 
                    try {
                       // A null value is ignored, so hasMaximum stays false and no 0 is stored.
                       if (value == null) return;
                         ((HostIP) object).setMaximum( ((java.lang.Integer) value).intValue());
                    }
                    catch (Exception ex) {
                          throw new java.lang.IllegalStateException(ex.toString());
                    }
               }
               public java.lang.Object newInstance( java.lang.Object parent ) {
                   return null;
               }
          };
          desc.setHandler( handler );
          desc.setRequired( true );
          addFieldDescriptor(desc);

          //-- validation code for: _maximum
          fieldValidator = new org.exolab.castor.xml.FieldValidator();
          { //-- local scope
            fieldValidator.setMinOccurs(1);
                    // The IntegerValidator has no bounds set, so any int value passes.
                    org.exolab.castor.xml.validators.IntegerValidator typeValidator = new org.exolab.castor.xml.validators.IntegerValidator();
            fieldValidator.setValidator(typeValidator);
          }
          desc.setValidator( fieldValidator );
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
        return null;
    }

    /**
     * Method getExtends.
     * 
     * @return the extended descriptor
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends(
    ) {
        // HostIP is the root type and has no parent descriptor.
        return null;
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // Nothing assigns identity, so this always returns null.
        return identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return com.obnovia.castor.client.HostIP.class;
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
        // This descriptor also validates HostIP instances.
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
