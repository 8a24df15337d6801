package com.obnovia.castor.action;

/**
 * Class MappingDescriptor.
**/
public class MappingDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {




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

    public MappingDescriptor() {
        super();
        // Child elements are treated as an ordered sequence when validating and unmarshalling.
        setCompositorAsSequence();
        // This is the element name matched on input and written on output for Mapping.
        xmlName = "Mapping";
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

          //-- initialize element and attribute descriptors.

          //-- _actionDefList
          desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.obnovia.castor.action.ActionDef.class, "_actionDefList", "ActionDef", org.exolab.castor.xml.NodeType.Element);
          // The handler connects this field descriptor to Mapping's own accessors. Castor calls it
          // for each ActionDef element.
          handler = new org.exolab.castor.xml.XMLFieldHandler() {
               public java.lang.Object getValue( java.lang.Object object )
                   throws java.lang.IllegalStateException
               {
                    return ((Mapping) object).getActionDef();
               }
               public void setValue( java.lang.Object object, java.lang.Object value) 
                   throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
               { 
                    // Each ActionDef is added one at a time through addActionDef. Any failure is
                    // rethrown as IllegalStateException carrying only the message text, so the
                    // original stack trace is not kept.
                    try {
                         ((Mapping) object).addActionDef( (ActionDef) value);
                    }
                    catch (Exception ex) {
                          throw new java.lang.IllegalStateException(ex.toString());
                    }
               }
               public java.lang.Object newInstance( java.lang.Object parent ) {
                   // Supplies an empty ActionDef for the unmarshaller to fill before setValue adds
                   // it to the Mapping.
                   return new ActionDef();
               }
          };
          desc.setHandler( handler );
          desc.setRequired( true );
          // Because the field is multivalued, setValue is called once per ActionDef element rather
          // than once per list.
          desc.setMultivalued( true );
          addFieldDescriptor(desc);

          //-- validation code for: _actionDefList
          fieldValidator = new org.exolab.castor.xml.FieldValidator();
          // The field validator accepts zero ActionDef elements.
          fieldValidator.setMinOccurs(0);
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
        // No access mode is declared for Mapping.
        return null;
    }

    /**
     * Method getExtends.
     * 
     * @return the extended descriptor
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends(
    ) {
        // There is no parent descriptor, so Mapping has only the fields added in the constructor.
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
        return com.obnovia.castor.action.Mapping.class;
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
        // This descriptor also validates Mapping instances.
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
