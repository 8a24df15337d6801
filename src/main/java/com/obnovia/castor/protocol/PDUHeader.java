package com.obnovia.castor.protocol;

/**
 * Class PDUHeader.
 */
public class PDUHeader extends com.obnovia.castor.protocol.ListElem implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _totalLength
     */
    private com.obnovia.castor.protocol.TotalLength totalLength;

    /**
     * Field _commandId
     */
    private com.obnovia.castor.protocol.CommandId commandId;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'commandId'.
     * 
     * @return the value of field 'CommandId'.
     */
    public com.obnovia.castor.protocol.CommandId getCommandId(
    ) {
        return this.commandId;
    } //-- com.obnovia.castor.protocol.CommandId getCommandId() 

    /**
     * Returns the value of field 'totalLength'.
     * 
     * @return the value of field 'TotalLength'.
     */
    public com.obnovia.castor.protocol.TotalLength getTotalLength(
    ) {
        return this.totalLength;
    } //-- com.obnovia.castor.protocol.TotalLength getTotalLength() 

    /**
     * Sets the value of field 'commandId'.
     * 
     * @param commandId the value of field 'commandId'.
     */
    public void setCommandId(
            final com.obnovia.castor.protocol.CommandId commandId) {
        this.commandId = commandId;
    } //-- void setCommandId(com.obnovia.castor.protocol.CommandId) 

    /**
     * Sets the value of field 'totalLength'.
     * 
     * @param totalLength the value of field 'totalLength'.
     */
    public void setTotalLength(
            final com.obnovia.castor.protocol.TotalLength totalLength) {
        this.totalLength = totalLength;
    } //-- void setTotalLength(com.obnovia.castor.protocol.TotalLength) 

}
