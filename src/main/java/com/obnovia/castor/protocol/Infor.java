package com.obnovia.castor.protocol;

/**
 * Class Infor.
 */
public class Infor implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _name
     */
    private java.lang.String name;

    /**
     * Field _numberElem
     */
    private com.obnovia.castor.protocol.NumberElem numberElem;

    /**
     * Field _stringElem
     */
    private com.obnovia.castor.protocol.StringElem stringElem;

    /**
     * Field _octetStringElem
     */
    private com.obnovia.castor.protocol.OctetStringElem octetStringElem;

    /**
     * Field _coctetStringElem
     */
    private com.obnovia.castor.protocol.CoctetStringElem coctetStringElem;

    /**
     * Field _listElem
     */
    private com.obnovia.castor.protocol.ListElem listElem;

    /**
     * Field _switchElem
     */
    private com.obnovia.castor.protocol.SwitchElem switchElem;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'name'.
     * 
     * @return the value of field 'Name'.
     */
    public java.lang.String getName(
    ) {
        return this.name;
    } //-- java.lang.String getName() 

    /**
     * Returns the value of field 'numberElem'.
     * 
     * @return the value of field 'NumberElem'.
     */
    public com.obnovia.castor.protocol.NumberElem getNumberElem(
    ) {
        return this.numberElem;
    } //-- com.obnovia.castor.protocol.NumberElem getNumberElem() 

    /**
     * Returns the value of field 'stringElem'.
     * 
     * @return the value of field 'StringElem'.
     */
    public com.obnovia.castor.protocol.StringElem getStringElem(
    ) {
        return this.stringElem;
    } //-- com.obnovia.castor.protocol.StringElem getStringElem() 

    /**
     * Returns the value of field 'octetStringElem'.
     * 
     * @return the value of field 'OctetStringElem'.
     */
    public com.obnovia.castor.protocol.OctetStringElem getOctetStringElem(
    ) {
        return this.octetStringElem;
    } //-- com.obnovia.castor.protocol.OctetStringElem getOctetStringElem() 

    /**
     * Returns the value of field 'coctetStringElem'.
     * 
     * @return the value of field 'CoctetStringElem'.
     */
    public com.obnovia.castor.protocol.CoctetStringElem getCoctetStringElem(
    ) {
        return this.coctetStringElem;
    } //-- com.obnovia.castor.protocol.CoctetStringElem getCoctetStringElem() 

    /**
     * Returns the value of field 'listElem'.
     * 
     * @return the value of field 'ListElem'.
     */
    public com.obnovia.castor.protocol.ListElem getListElem(
    ) {
        return this.listElem;
    } //-- com.obnovia.castor.protocol.ListElem getListElem() 

    /**
     * Returns the value of field 'switchElem'.
     * 
     * @return the value of field 'SwitchElem'.
     */
    public com.obnovia.castor.protocol.SwitchElem getSwitchElem(
    ) {
        return this.switchElem;
    } //-- com.obnovia.castor.protocol.SwitchElem getSwitchElem() 

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(
            final java.lang.String name) {
        this.name = name;
    } //-- void setName(java.lang.String) 

    /**
     * Sets the value of field 'numberElem'.
     * 
     * @param numberElem the value of field 'numberElem'.
     */
    public void setNumberElem(
            final com.obnovia.castor.protocol.NumberElem numberElem) {
        this.numberElem = numberElem;
    } //-- void setNumberElem(com.obnovia.castor.protocol.NumberElem) 

    /**
     * Sets the value of field 'stringElem'.
     * 
     * @param stringElem the value of field 'stringElem'.
     */
    public void setStringElem(
            final com.obnovia.castor.protocol.StringElem stringElem) {
        this.stringElem = stringElem;
    } //-- void setStringElem(com.obnovia.castor.protocol.StringElem) 

    /**
     * Sets the value of field 'octetStringElem'.
     * 
     * @param octetStringElem the value of field 'octetStringElem'.
     */
    public void setOctetStringElem(
            final com.obnovia.castor.protocol.OctetStringElem octetStringElem) {
        this.octetStringElem = octetStringElem;
    } //-- void setOctetStringElem(com.obnovia.castor.protocol.OctetStringElem) 

    /**
     * Sets the value of field 'coctetStringElem'.
     * 
     * @param coctetStringElem the value of field 'coctetStringElem'.
     */
    public void setCoctetStringElem(
            final com.obnovia.castor.protocol.CoctetStringElem coctetStringElem) {
        this.coctetStringElem = coctetStringElem;
    } //-- void setCoctetStringElem(com.obnovia.castor.protocol.CoctetStringElem) 

    /**
     * Sets the value of field 'listElem'.
     * 
     * @param listElem the value of field 'listElem'.
     */
    public void setListElem(
            final com.obnovia.castor.protocol.ListElem listElem) {
        this.listElem = listElem;
    } //-- void setListElem(com.obnovia.castor.protocol.ListElem) 

    /**
     * Sets the value of field 'switchElem'.
     * 
     * @param switchElem the value of field 'switchElem'.
     */
    public void setSwitchElem(
            final com.obnovia.castor.protocol.SwitchElem switchElem) {
        this.switchElem = switchElem;
    } //-- void setSwitchElem(com.obnovia.castor.protocol.SwitchElem) 

}
