package com.obnovia.castor.protocol;

/**
 * Class ListElem.
 */
public class ListElem implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _inforList
     */
    private java.util.ArrayList inforList = new java.util.ArrayList();


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addInfor
     * 
     * @param vInfor
     */
    public void addInfor(
            final com.obnovia.castor.protocol.Infor vInfor) {
        this.inforList.add(vInfor);
    } //-- void addInfor(com.obnovia.castor.protocol.Infor) 

    /**
     * Method getInfor
     * 
     * @return Infor[]
     */
    public com.obnovia.castor.protocol.Infor[] getInfor(
    ) {
        return (com.obnovia.castor.protocol.Infor[]) this.inforList.toArray(new com.obnovia.castor.protocol.Infor[0]);
    } //-- com.obnovia.castor.protocol.Infor[] getInfor() 

}
