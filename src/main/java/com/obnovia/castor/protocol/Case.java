package com.obnovia.castor.protocol;

/**
 * Class Case.
 */
public class Case extends com.obnovia.castor.protocol.ListElem implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _value
     */
    private java.lang.String value;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'value'.
     * 
     * @return the value of field 'Value'.
     */
    public java.lang.String getValue(
    ) {
        return this.value;
    } //-- java.lang.String getValue() 

    /**
     * Sets the value of field 'value'.
     * 
     * @param value the value of field 'value'.
     */
    public void setValue(
            final java.lang.String value) {
        this.value = value;
    } //-- void setValue(java.lang.String) 

}
