package com.obnovia.castor.protocol;

/**
 * Class PDUBody.
 */
public class PDUBody extends com.obnovia.castor.protocol.ListElem implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _pduName
     */
    private java.lang.String pduName;

    /**
     * Field _commandId
     */
    private java.lang.String commandId;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'commandId'.
     * 
     * @return the value of field 'CommandId'.
     */
    public java.lang.String getCommandId(
    ) {
        return this.commandId;
    } //-- java.lang.String getCommandId() 

    /**
     * Returns the value of field 'pduName'.
     * 
     * @return the value of field 'PduName'.
     */
    public java.lang.String getPduName(
    ) {
        return this.pduName;
    } //-- java.lang.String getPduName() 

    /**
     * Sets the value of field 'commandId'.
     * 
     * @param commandId the value of field 'commandId'.
     */
    public void setCommandId(
            final java.lang.String commandId) {
        this.commandId = commandId;
    } //-- void setCommandId(java.lang.String) 

    /**
     * Sets the value of field 'pduName'.
     * 
     * @param pduName the value of field 'pduName'.
     */
    public void setPduName(
            final java.lang.String pduName) {
        this.pduName = pduName;
    } //-- void setPduName(java.lang.String) 

}
