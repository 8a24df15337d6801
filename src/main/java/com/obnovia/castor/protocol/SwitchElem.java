package com.obnovia.castor.protocol;

/**
 * Class SwitchElem.
 */
public class SwitchElem implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _switch
     */
    private java.lang.String _switch;

    /**
     * Field _caseList
     */
    private java.util.ArrayList caseList = new java.util.ArrayList();


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addCase
     * 
     * @param vCase
     */
    public void addCase(
            final com.obnovia.castor.protocol.Case vCase) {
        this.caseList.add(vCase);
    } //-- void addCase(com.obnovia.castor.protocol.Case) 

    /**
     * Method getCase
     * 
     * @param index
     * @return Case
     */
    public com.obnovia.castor.protocol.Case getCase(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        return (com.obnovia.castor.protocol.Case) this.caseList.get(index);
    } //-- com.obnovia.castor.protocol.Case getCase(int) 

    /**
     * Method getCaseCount
     * 
     * @return int
     */
    public int getCaseCount(
    ) {
        return this.caseList.size();
    } //-- int getCaseCount() 

    /**
     * Returns the value of field 'switch'.
     * 
     * @return the value of field 'Switch'.
     */
    public java.lang.String getSwitch(
    ) {
        return this._switch;
    } //-- java.lang.String getSwitch() 

    /**
     * Sets the value of field 'switch'.
     * 
     * @param _switch the value of field 'switch'.
     */
    public void setSwitch(
            final java.lang.String _switch) {
        this._switch = _switch;
    } //-- void setSwitch(java.lang.String) 

}
