/*
 * Describes to Castor how a PDUHeader maps to the XML element PDU-Header, which holds three kinds
 * of child element in a fixed order: total-length, command-id and then any number of infor
 * elements. The constructor builds one field descriptor per child. Each descriptor gets an
 * anonymous handler that reads and writes a PDUHeader through its accessors, and an occurrence
 * validator. When reading XML, Castor calls newInstance to create a child, fills it, then passes
 * it to setValue. When writing XML, it calls getValue. The other methods report fixed metadata: no
 * namespace, no parent descriptor, and this object as its own validator.
 */
package com.obnovia.castor.protocol;

/**
 * Class PDUHeaderDescriptor.
 */
public class PDUHeaderDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public PDUHeaderDescriptor() {
        super();
        nsURI = null;
        // Root element name used both to match input and to name output; nsURI is null, so the
        // element belongs to no namespace.
        xmlName = "PDU-Header";
        // Sequence compositor: children must appear in the order their descriptors are added
        // below, so reordering the addFieldDescriptor calls changes which XML is accepted.
        this.setCompositorAsSequence();
        // Both locals are reused for every child; desc is replaced by a new object for each field,
        // so its validator must be attached before the next reassignment.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.FieldValidator          fieldValidator = null;
        //-- initialize element descriptors

        //-- _totalLength
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.obnovia.castor.protocol.TotalLength.class, "_totalLength", "total-length", org.exolab.castor.xml.NodeType.Element);
        // Connects the generic descriptor to PDUHeader's typed accessors; each method casts the
        // incoming object to PDUHeader.
        desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                PDUHeader target = (PDUHeader) object;
                return target.getTotalLength();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                // Any failure, including a ClassCastException when value has the wrong type, is
                // rethrown as IllegalStateException carrying only the original exception's
                // toString text.
                try {
                    PDUHeader target = (PDUHeader) object;
                    target.setTotalLength( (com.obnovia.castor.protocol.TotalLength) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Supplies an empty TotalLength for Castor to fill from the element's content before
            // it reaches setValue; the parent argument is not used.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.obnovia.castor.protocol.TotalLength();
            }
        } );
        // Not multivalued, and the validator below sets minOccurs to 1, so a header without
        // total-length fails validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _totalLength
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
        //-- _commandId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.obnovia.castor.protocol.CommandId.class, "_commandId", "command-id", org.exolab.castor.xml.NodeType.Element);
        // Same pattern as total-length, bound to getCommandId and setCommandId.
        desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                PDUHeader target = (PDUHeader) object;
                return target.getCommandId();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    PDUHeader target = (PDUHeader) object;
                    target.setCommandId( (com.obnovia.castor.protocol.CommandId) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.obnovia.castor.protocol.CommandId();
            }
        } );
        // As with total-length, command-id must appear once: it cannot repeat and minOccurs is 1.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _commandId
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
        //-- _inforList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.obnovia.castor.protocol.Infor.class, "_inforList", "infor", org.exolab.castor.xml.NodeType.Element);
        // Collection field: for output, getValue returns whatever getInfor gives, while for input
        // setValue receives one Infor at a time.
        desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                PDUHeader target = (PDUHeader) object;
                return target.getInfor();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    PDUHeader target = (PDUHeader) object;
                    // Appends instead of replacing, so three infor elements read in document order
                    // produce three addInfor calls and three entries.
                    target.addInfor( (com.obnovia.castor.protocol.Infor) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.obnovia.castor.protocol.Infor();
            }
        } );
        desc.setRequired(true);
        // Multivalued lets infor repeat; with minOccurs 0 below, a header with no infor elements
        // passes the occurrence check.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        //-- validation code for: _inforList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    } //-- com.obnovia.castor.protocol.PDUHeaderDescriptor()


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
        // Null means PDUHeader has no described parent type whose fields would be merged in.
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
        // identity is never assigned in this class, so this returns null.
        return identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        // Links this descriptor to PDUHeader, the class created for each PDU-Header element.
        return com.obnovia.castor.protocol.PDUHeader.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // nsPrefix is never assigned here, so it stays null.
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
        // The descriptor acts as its own type validator, applying the FieldValidators attached in
        // the constructor.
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
