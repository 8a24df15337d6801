package com.obnovia.castor.protocol;

/**
 * Class NumberType.
 */
public abstract class NumberType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _primary
     */
    private com.obnovia.castor.protocol.types.NumberTypePrimaryType primary;

    /**
     * Field _max
     */
    private int max;

    /**
     * keeps track of state for field: _max
     */
    private boolean maxSet;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'primary'.
     * 
     * @return the value of field 'Primary'.
     */
    public com.obnovia.castor.protocol.types.NumberTypePrimaryType getPrimary(
    ) {
        return this.primary;
    } //-- com.obnovia.castor.protocol.types.NumberTypePrimaryType getPrimary() 

    /**
     * Returns the value of field 'max'.
     * 
     * @return the value of field 'Max'.
     */
    public int getMax(
    ) {
        return this.max;
    } //-- int getMax() 

    /**
     * Method hasMax
     * 
     * @return boolean
     */
    public boolean hasMax(
    ) {
        return this.maxSet;
    } //-- boolean hasMax() 

    /**
     * Sets the value of field 'primary'.
     * 
     * @param primary the value of field 'primary'.
     */
    public void setPrimary(
            final com.obnovia.castor.protocol.types.NumberTypePrimaryType primary) {
        this.primary = primary;
    } //-- void setPrimary(com.obnovia.castor.protocol.types.NumberTypePrimaryType) 

    /**
     * Sets the value of field 'max'.
     * 
     * @param max the value of field 'max'.
     */
    public void setMax(
            final int max) {
        this.max = max;
        this.maxSet = true;
    } //-- void setMax(int) 

}
