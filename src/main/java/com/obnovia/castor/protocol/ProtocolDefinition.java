package com.obnovia.castor.protocol;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class ProtocolDefinition.
 */
public class ProtocolDefinition implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _protocolName
     */
    private java.lang.String protocolName;

    /**
     * Field _PDUHeader
     */
    private PDUHeader pduHeader;

    /**
     * Field _PDUBodyList
     */
    private java.util.ArrayList pduBodyList;


      //----------------/
     //- Constructors -/
    //----------------/

    public ProtocolDefinition() {
        super();
        // The list is created here, so the add, get, count and array methods never meet a null
        // list. With no bodies, getPDUBody() returns an empty array.
        this.pduBodyList = new ArrayList();
    } //-- com.obnovia.castor.protocol.ProtocolDefinition()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addPDUBody
     * 
     * @param vPDUBody
     */
    public void addPDUBody(
            final com.obnovia.castor.protocol.PDUBody vPDUBody)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. ArrayList accepts duplicates and null, so neither is rejected here.
        this.pduBodyList.add(vPDUBody);
    } //-- void addPDUBody(com.obnovia.castor.protocol.PDUBody) 

    /**
     * Method addPDUBody
     * 
     * @param index
     * @param vPDUBody
     */
    public void addPDUBody(
            final int index,
            final com.obnovia.castor.protocol.PDUBody vPDUBody)
    throws java.lang.IndexOutOfBoundsException {
        // An index equal to the current size appends. A negative index, or one beyond the size,
        // makes ArrayList throw IndexOutOfBoundsException.
        this.pduBodyList.add(index, vPDUBody);
    } //-- void addPDUBody(int, com.obnovia.castor.protocol.PDUBody) 

    /**
     * Method clearPDUBody
     */
    public void clearPDUBody(
    ) {
        this.pduBodyList.clear();
    } //-- void clearPDUBody() 

    /**
     * Method enumeratePDUBody
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumeratePDUBody(
    ) {
        // The enumeration wraps a live iterator over the list. Adding or removing bodies while it
        // is in use makes the iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(pduBodyList.iterator());
    } //-- java.util.Enumeration enumeratePDUBody() 

    /**
     * Method getPDUBody
     * 
     * @param index
     * @return PDUBody
     */
    public com.obnovia.castor.protocol.PDUBody getPDUBody(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > this.pduBodyList.size()) {
            throw new IndexOutOfBoundsException();
        }

        // The cast holds because the list is filled only through methods that take a PDUBody.
        return (com.obnovia.castor.protocol.PDUBody) pduBodyList.get(index);
    } //-- com.obnovia.castor.protocol.PDUBody getPDUBody(int) 

    /**
     * Method getPDUBody
     * 
     * @return PDUBody[]
     */
    public PDUBody[] getPDUBody(
    ) {
        // The zero-length array tells toArray to allocate a PDUBody[] of the right size. The
        // result is a new array, so changing it does not change the list, though the elements are
        // shared.
        PDUBody[] array = new PDUBody[0];
        return (PDUBody[]) this.pduBodyList.toArray(array);
    } //-- com.obnovia.castor.protocol.PDUBody[] getPDUBody() 

    /**
     * Method getPDUBodyCount
     * 
     * @return int
     */
    public int getPDUBodyCount(
    ) {
        return this.pduBodyList.size();
    } //-- int getPDUBodyCount() 

    /**
     * Method getPDUHeader
     * 
     * @return PDUHeader
     */
    public com.obnovia.castor.protocol.PDUHeader getPDUHeader(
    ) {
        return this.pduHeader;
    } //-- com.obnovia.castor.protocol.PDUHeader getPDUHeader() 

    /**
     * Method getProtocolName
     * 
     * @return String
     */
    public java.lang.String getProtocolName(
    ) {
        return this.protocolName;
    } //-- java.lang.String getProtocolName() 

    /**
     * Method isValid
     * 
     * @return boolean
     */
    public boolean isValid(
    ) {
        // Only ValidationException becomes false. Other runtime exceptions from validate still
        // propagate.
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
        // Castor finds ProtocolDefinitionDescriptor for this class and writes the
        // Protocol-Definition element from it.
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
     * Method removePDUBody
     * 
     * @param vPDUBody
     * @return boolean
     */
    public boolean removePDUBody(
            final com.obnovia.castor.protocol.PDUBody vPDUBody) {
        // Removes only the first element equal to vPDUBody, and returns false when none matches.
        boolean removed = pduBodyList.remove(vPDUBody);
        return removed;
    } //-- boolean removePDUBody(com.obnovia.castor.protocol.PDUBody) 

    /**
     * Method setPDUBody
     * 
     * @param vPDUBodyArray
     */
    public void setPDUBody(
            final com.obnovia.castor.protocol.PDUBody[] vPDUBodyArray) {
        //-- copy array
        pduBodyList.clear();

        // The list is cleared before the loop. An empty array therefore leaves no bodies, and a
        // null array throws NullPointerException after the old bodies are already gone.
        for (int i = 0; i < vPDUBodyArray.length; i++) {
                this.pduBodyList.add(vPDUBodyArray[i]);
        }
    } //-- void setPDUBody(com.obnovia.castor.protocol.PDUBody[]) 

    /**
     * Method setPDUBody
     * 
     * @param index
     * @param vPDUBody
     */
    public void setPDUBody(
            final int index,
            final com.obnovia.castor.protocol.PDUBody vPDUBody)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > this.pduBodyList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces the body at index; the size does not change.
        this.pduBodyList.set(index, vPDUBody);
    } //-- void setPDUBody(int, com.obnovia.castor.protocol.PDUBody) 

    /**
     * Method setPDUHeader
     * 
     * @param vPDUHeader
     */
    public void setPDUHeader(
            final com.obnovia.castor.protocol.PDUHeader vPDUHeader) {
        this.pduHeader = vPDUHeader;
    } //-- void setPDUHeader(com.obnovia.castor.protocol.PDUHeader) 

    /**
     * Method setProtocolName
     * 
     * @param vProtocolName
     */
    public void setProtocolName(
            final java.lang.String vProtocolName) {
        this.protocolName = vProtocolName;
    } //-- void setProtocolName(java.lang.String) 

    /**
     * Method unmarshal
     * 
     * @param reader
     * @return ProtocolDefinition
     */
    public static com.obnovia.castor.protocol.ProtocolDefinition unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a new ProtocolDefinition from the reader. The cast holds because that class is
        // passed to the unmarshaller.
        return (com.obnovia.castor.protocol.ProtocolDefinition) Unmarshaller.unmarshal(com.obnovia.castor.protocol.ProtocolDefinition.class, reader);
    } //-- com.obnovia.castor.protocol.ProtocolDefinition unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on each call, so calls share no validation state.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
