/*
 * Describes to Castor how a ProtocolDefinition maps to the root element Protocol-Definition, which
 * holds one protocol-name, one PDU-Header and any number of PDU-Body elements, in that order. The
 * constructor registers one field descriptor per child. Each descriptor pairs a handler, which
 * moves values in and out of ProtocolDefinition through its getters, setters and adders, with an
 * occurrence validator. PDU-Header and PDU-Body content is handed on to their own classes, whose
 * descriptors handle the nested elements. The accessor methods return fixed metadata: no
 * namespace, no parent descriptor and no identity field.
 */
package com.obnovia.castor.protocol;

/**
 * Class ProtocolDefinitionDescriptor.
 */
public class ProtocolDefinitionDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    /**
     * Field nsPrefix.
     */
    private java.lang.String nsPrefix;

    /**
     * Field nsURI.
     */
    private java.lang.String nsURI;

    /**
     * Field xmlName.
     */
    private java.lang.String xmlName;

      //----------------/
     //- Constructors -/
    //----------------/

    public ProtocolDefinitionDescriptor() {
        super();
        nsURI = null;
        // Root element name; nsURI is null, so Protocol-Definition is matched and written in no
        // namespace.
        xmlName = "Protocol-Definition";
        // Sequence compositor: the order of the addFieldDescriptor calls below is the order the
        // child elements must follow.
        this.setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.FieldValidator          fieldValidator = null;
        //-- initialize element descriptors

        //-- _protocolName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_protocolName", "protocol-name", org.exolab.castor.xml.NodeType.Element);
        // Marked immutable because a String cannot be filled in after it is created; the whole
        // value is set in one step through setValue.
        desc.setImmutable(true);
        desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                ProtocolDefinition target = (ProtocolDefinition) object;
                return target.getProtocolName();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                // Failures, such as a ClassCastException when value is not a String, are rethrown
                // as IllegalStateException holding only the original exception's toString text.
                try {
                    ProtocolDefinition target = (ProtocolDefinition) object;
                    target.setProtocolName( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // Returns null: there is no empty String to create for later filling, so Castor
                // builds the value from the element text.
                return null;
            }
        } );
        // Single occurrence, with minOccurs 1 below, so a definition without protocol-name fails
        // validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _protocolName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            // preserve keeps the element text exactly as written, so leading, trailing and inner
            // whitespace stays part of the protocol name.
            typeValidator.setWhiteSpace("preserve");
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
        //-- _PDUHeader
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.obnovia.castor.protocol.PDUHeader.class, "_PDUHeader", "PDU-Header", org.exolab.castor.xml.NodeType.Element);
        // Maps the nested PDU-Header element to a PDUHeader object, whose own descriptor handles
        // total-length, command-id and infor.
        desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                ProtocolDefinition target = (ProtocolDefinition) object;
                return target.getPDUHeader();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    ProtocolDefinition target = (ProtocolDefinition) object;
                    target.setPDUHeader( (com.obnovia.castor.protocol.PDUHeader) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // Supplies an empty PDUHeader for Castor to fill from the nested element before
                // setValue stores it.
                return new com.obnovia.castor.protocol.PDUHeader();
            }
        } );
        // Required once; minOccurs 1 below makes a missing PDU-Header a validation failure.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _PDUHeader
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
        //-- _PDUBodyList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.obnovia.castor.protocol.PDUBody.class, "_PDUBodyList", "PDU-Body", org.exolab.castor.xml.NodeType.Element);
        // Collection field: for output, getValue returns the array from getPDUBody, while for
        // input setValue is called once per PDU-Body element.
        desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                ProtocolDefinition target = (ProtocolDefinition) object;
                // The list is copied into a new array, so the caller iterates a snapshot rather
                // than the live list.
                return target.getPDUBody();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    ProtocolDefinition target = (ProtocolDefinition) object;
                    // Appends each body in document order; two PDU-Body elements give two
                    // addPDUBody calls and a list of size two.
                    target.addPDUBody( (com.obnovia.castor.protocol.PDUBody) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.obnovia.castor.protocol.PDUBody();
            }
        } );
        desc.setRequired(true);
        // Multivalued lets PDU-Body repeat; minOccurs 0 below means a definition with no bodies
        // still passes the occurrence check.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        //-- validation code for: _PDUBodyList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    } //-- com.obnovia.castor.protocol.ProtocolDefinitionDescriptor()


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
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getExtends.
     * 
     * @return the extends
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends(
    ) {
        // Null: ProtocolDefinition has no described parent type.
        return null;
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends() 

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // identity is never assigned here, so this returns null.
        return identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        // Links this descriptor to ProtocolDefinition, the class that unmarshal builds for the
        // root element.
        return com.obnovia.castor.protocol.ProtocolDefinition.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // nsPrefix is never assigned in this class, so it stays null.
        return nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        return nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor doubles as the type validator, applying the per-field FieldValidators set
        // up in the constructor.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        return xmlName;
    } //-- java.lang.String getXMLName() 

}
