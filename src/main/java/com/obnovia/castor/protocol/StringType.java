package com.obnovia.castor.protocol;

/**
 * Class StringType.
 */
public abstract class StringType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _encoding
     */
    private com.obnovia.castor.protocol.types.Encoding encoding;

    /**
     * Field _encodingRef
     */
    private java.lang.String encodingRef;

    /**
     * Field _length
     */
    private int length;

    /**
     * keeps track of state for field: _length
     */
    private boolean lengthSet;

    /**
     * Field _lengthRef
     */
    private java.lang.String lengthRef;

    /**
     * Field _numberRef
     */
    private int numberRef;

    /**
     * keeps track of state for field: _numberRef
     */
    private boolean numberRefSet;


      //----------------/
     //- Constructors -/
    //----------------/

    public StringType() {
        // All fields start unset: the object fields are null, the ints are 0 and the has-flags are
        // false.
        super();
    } //-- com.obnovia.castor.protocol.StringType()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteLength
     */
    public void deleteLength(
    ) {
        // Only the flag is cleared. getLength still returns the old value, so callers must check
        // hasLength first.
        this.lengthSet= false;
    } //-- void deleteLength() 

    /**
     * Method deleteNumberRef
     */
    public void deleteNumberRef(
    ) {
        // Only the flag is cleared. getNumberRef keeps the old value, so hasNumberRef decides
        // whether it counts.
        this.numberRefSet= false;
    } //-- void deleteNumberRef() 

    /**
     * Returns the value of field 'encoding'.
     * 
     * @return the value of field 'Encoding'.
     */
    public com.obnovia.castor.protocol.types.Encoding getEncoding(
    ) {
        return this.encoding;
    } //-- com.obnovia.castor.protocol.types.Encoding getEncoding() 

    /**
     * Returns the value of field 'encodingRef'.
     * 
     * @return the value of field 'EncodingRef'.
     */
    public java.lang.String getEncodingRef(
    ) {
        return this.encodingRef;
    } //-- java.lang.String getEncodingRef() 

    /**
     * Returns the value of field 'length'.
     * 
     * @return the value of field 'Length'.
     */
    public int getLength(
    ) {
        // A primitive int cannot be null, so 0 here may mean either "set to 0" or "never set".
        // Only hasLength tells them apart.
        return this.length;
    } //-- int getLength() 

    /**
     * Returns the value of field 'lengthRef'.
     * 
     * @return the value of field 'LengthRef'.
     */
    public java.lang.String getLengthRef(
    ) {
        return this.lengthRef;
    } //-- java.lang.String getLengthRef() 

    /**
     * Returns the value of field 'numberRef'.
     * 
     * @return the value of field 'NumberRef'.
     */
    public int getNumberRef(
    ) {
        // As with length, 0 is ambiguous unless hasNumberRef is checked.
        return this.numberRef;
    } //-- int getNumberRef() 

    /**
     * Method hasLength
     * 
     * @return boolean
     */
    public boolean hasLength(
    ) {
        return this.lengthSet;
    } //-- boolean hasLength() 

    /**
     * Method hasNumberRef
     * 
     * @return boolean
     */
    public boolean hasNumberRef(
    ) {
        return this.numberRefSet;
    } //-- boolean hasNumberRef() 

    /**
     * Method isValid
     * 
     * @return boolean
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException becomes false; other exceptions still propagate.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param writer
     */
    public abstract void marshal(
            java.io.Writer writer)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;

    /**
     * Method marshal
     * 
     * @param handler
     */
    public abstract void marshal(
            org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;

    /**
     * Sets the value of field 'encoding'.
     * 
     * @param encoding the value of field 'encoding'.
     */
    public void setEncoding(
            final com.obnovia.castor.protocol.types.Encoding encoding) {
        this.encoding = encoding;
    } //-- void setEncoding(com.obnovia.castor.protocol.types.Encoding) 

    /**
     * Sets the value of field 'encodingRef'.
     * 
     * @param encodingRef the value of field 'encodingRef'.
     */
    public void setEncodingRef(
            final java.lang.String encodingRef) {
        this.encodingRef = encodingRef;
    } //-- void setEncodingRef(java.lang.String) 

    /**
     * Sets the value of field 'length'.
     * 
     * @param length the value of field 'length'.
     */
    public void setLength(
            final int length) {
        this.length = length;
        // The flag records presence, so setLength(0) counts as set and hasLength returns true.
        this.lengthSet = true;
    } //-- void setLength(int) 

    /**
     * Sets the value of field 'lengthRef'.
     * 
     * @param lengthRef the value of field 'lengthRef'.
     */
    public void setLengthRef(
            final java.lang.String lengthRef) {
        this.lengthRef = lengthRef;
    } //-- void setLengthRef(java.lang.String) 

    /**
     * Sets the value of field 'numberRef'.
     * 
     * @param numberRef the value of field 'numberRef'.
     */
    public void setNumberRef(
            final int numberRef) {
        this.numberRef = numberRef;
        // The flag records presence, so setNumberRef(0) counts as set.
        this.numberRefSet = true;
    } //-- void setNumberRef(int) 

    /**
     * Method validate
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // StringType is abstract, so this always validates an instance of a concrete subclass such
        // as StringElem, using that subclass's descriptor.
        validator.validate(this);
    } //-- void validate() 

}
