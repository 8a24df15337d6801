/*
 * Castor XML class descriptor for StringType: the constructor builds one field descriptor for each
 * of five attributes (encoding, encoding-ref, length, length-ref and number-ref), gives each a
 * handler that casts the target to StringType and calls its getter or setter, and attaches a
 * validator. Each descriptor is registered with addFieldDescriptor, and the getters below give
 * Castor the described class, the element name string-type and a null namespace. Marshaling reads
 * each attribute through its handler's getValue. Unmarshaling writes it through setValue.
 */
package com.obnovia.castor.protocol;

/**
 * Class StringTypeDescriptor.
 */
public class StringTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public StringTypeDescriptor() {
        super();
        // A null namespace URI, together with nsPrefix, which is never assigned, puts the
        // string-type element and its attributes in no namespace.
        nsURI = null;
        xmlName = "string-type";
        // These three locals are reused for every attribute below. Each block registers desc and
        // then sets its validator, which still works because the registered object is the same
        // one. A new block must not reassign desc before the previous block's setValidator call.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator          fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _encoding
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.obnovia.castor.protocol.types.Encoding.class, "_encoding", "encoding", org.exolab.castor.xml.NodeType.Attribute);
        // This plain handler deals in Encoding values only. The EnumFieldHandler wrapping it below
        // turns the attribute text into an Encoding and back.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                // getValue has no try block, so a target that is not a StringType throws
                // ClassCastException to the caller unwrapped.
                StringType target = (StringType) object;
                return target.getEncoding();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                // Any failure, including a ClassCastException from a value of the wrong type, is
                // rethrown as IllegalStateException whose message is only ex.toString().
                try {
                    StringType target = (StringType) object;
                    target.setEncoding( (com.obnovia.castor.protocol.types.Encoding) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Every handler in this constructor returns null here, so none of them creates a value
            // object for its parent.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        // The EnumFieldHandler sits between Castor and the inner handler, translating between the
        // attribute's text and Encoding values before it delegates.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(com.obnovia.castor.protocol.types.Encoding.class, handler));
        desc.setImmutable(true);
        // Encoding is optional twice over: not required here, and minOccurs 0 in its validator
        // below.
        desc.setRequired(false);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _encoding
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);

        //-- _encodingRef
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_encodingRef", "encoding-ref", org.exolab.castor.xml.NodeType.Attribute);
        // As with encoding, the value is treated as immutable, so it is replaced by a new String
        // rather than changed in place.
        desc.setImmutable(true);
        desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                StringType target = (StringType) object;
                return target.getEncodingRef();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    StringType target = (StringType) object;
                    target.setEncodingRef( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _encodingRef
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            // With preserve, the attribute text is validated exactly as written, with no trimming
            // or collapsing of spaces.
            typeValidator.setWhiteSpace("preserve");
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _length
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Integer.TYPE, "_length", "length", org.exolab.castor.xml.NodeType.Attribute);
        desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                StringType target = (StringType) object;
                // An int has no empty value. When hasLength reports the field unset, returning
                // null makes Castor skip the length attribute instead of writing length="0".
                if (!target.hasLength()) { return null; }
                // Boxes the int because handlers exchange Objects. setValue below unboxes it
                // again.
                return new java.lang.Integer(target.getLength());
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    StringType target = (StringType) object;
                    // ignore null values for non optional primitives
                    if (value == null) { return; }
                    // Only Integer values are accepted. Any other type fails the cast and leaves
                    // as IllegalStateException. For example, value 42 calls setLength(42).
                    target.setLength( ((java.lang.Integer) value).intValue());
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _length
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // No minimum or maximum is set on this IntValidator, so every int value passes.
            org.exolab.castor.xml.validators.IntValidator typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _lengthRef
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_lengthRef", "length-ref", org.exolab.castor.xml.NodeType.Attribute);
        // length-ref is handled exactly as encoding-ref: an immutable String read and written
        // through StringType with whitespace preserved.
        desc.setImmutable(true);
        desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                StringType target = (StringType) object;
                return target.getLengthRef();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    StringType target = (StringType) object;
                    target.setLengthRef( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _lengthRef
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            typeValidator.setWhiteSpace("preserve");
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _numberRef
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Integer.TYPE, "_numberRef", "number-ref", org.exolab.castor.xml.NodeType.Attribute);
        desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                StringType target = (StringType) object;
                // Same pattern as length: an unset number-ref gives null and is left out of the
                // XML, and a null on unmarshal leaves the field untouched.
                if (!target.hasNumberRef()) { return null; }
                return new java.lang.Integer(target.getNumberRef());
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    StringType target = (StringType) object;
                    // ignore null values for non optional primitives
                    if (value == null) { return; }
                    target.setNumberRef( ((java.lang.Integer) value).intValue());
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _numberRef
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
    } //-- com.obnovia.castor.protocol.StringTypeDescriptor()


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
        // Null means no access mode is given for StringType.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // identity is never assigned in this class, so this always returns null: StringType is
        // described without an identity field.
        return identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        // The described class is StringType, not this descriptor. Castor calls the handlers above
        // with StringType instances.
        return com.obnovia.castor.protocol.StringType.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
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
        // The descriptor acts as its own TypeValidator, so checking a StringType runs through the
        // field validators attached in the constructor.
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
