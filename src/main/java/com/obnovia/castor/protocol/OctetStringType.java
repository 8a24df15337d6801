package com.obnovia.castor.protocol;

/**
 * Class OctetStringType.
 */
public abstract class OctetStringType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _length
     */
    private int length;

    /**
     * Field _lengthRef
     */
    private java.lang.String lengthRef;

    /**
     * Field _numberRef
     */
    private int numberRef;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'length'.
     * 
     * @return the value of field 'Length'.
     */
    public int getLength(
    ) {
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
        return this.numberRef;
    } //-- int getNumberRef() 

    /**
     * Sets the value of field 'length'.
     * 
     * @param length the value of field 'length'.
     */
    public void setLength(
            final int length) {
        this.length = length;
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
    } //-- void setNumberRef(int) 

}
