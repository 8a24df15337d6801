/*
 * A concrete element class built on StringType's fields; it implements the two abstract marshal
 * methods and adds a static unmarshal factory. marshal and unmarshal pass the work to Castor,
 * which uses StringElemDescriptor to map the object to the string-elem element. isValid turns the
 * result of validate into a boolean.
 */
package com.obnovia.castor.protocol;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class StringElem.
 */
public class StringElem extends com.obnovia.castor.protocol.StringType implements java.io.Serializable {


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid
     * 
     * @return boolean
     */
    public boolean isValid(
    ) {
        // A ValidationException becomes false; any other exception thrown by validate still
        // propagates.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor's static Marshaller writes this object using the descriptor found for its class.
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method unmarshal
     * 
     * @param reader
     * @return StringElem
     */
    public static com.obnovia.castor.protocol.StringElem unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because Castor is asked for StringElem.class; failures surface as
        // MarshalException or ValidationException.
        return (com.obnovia.castor.protocol.StringElem) Unmarshaller.unmarshal(com.obnovia.castor.protocol.StringElem.class, reader);
    } //-- com.obnovia.castor.protocol.StringElem unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is created on each call and checks this object against its class
        // descriptor, throwing ValidationException when a check fails.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
