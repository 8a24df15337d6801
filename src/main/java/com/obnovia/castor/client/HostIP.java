package com.obnovia.castor.client;

import java.io.Serializable;

/**
 * Class HostIP.
**/
public abstract class HostIP implements Serializable {




      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field ip
     */
    private java.lang.String ip;

    /**
     * Field maximum
     */
    private int maximum;

    /**
     * keeps track of state for field: maximum
     */
    private boolean _has_maximum;


      //----------------/
     //- Constructors -/
    //----------------/

    public HostIP() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'ip'.
     * 
     * @return String
     * @return the value of field 'ip'.
     */
    public java.lang.String getIp(
    ) {
        return this.ip;
    }

    /**
     * Returns the value of field 'maximum'.
     * 
     * @return int
     * @return the value of field 'maximum'.
     */
    public int getMaximum(
    ) {
        // The result is 0 when maximum was never set. Use hasMaximum to tell an unset value from
        // an explicit 0.
        return this.maximum;
    }

    /**
     * Method hasMaximum.
     * 
     * @return true if maximum has been set
     */
    public boolean hasMaximum(
    ) {
        // The descriptor uses this to leave the maximum attribute out on output when it was never
        // set.
        return this._has_maximum;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * @param handler
     */
    abstract public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;

    /**
     * 
     * @param out
     */
    abstract public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;

    /**
     * Sets the value of field 'ip'.
     * 
     * @param ip the value of field 'ip'.
     */
    public void setIp(
            final java.lang.String ip) {
        // A null value is stored as given. The descriptor marks ip as required.
        this.ip = ip;
    }

    /**
     * Sets the value of field 'maximum'.
     * 
     * @param maximum the value of field 'maximum'.
     */
    public void setMaximum(
            final int maximum) {
        // The value and its flag are set together. HostIP has no way to clear the flag, so once
        // set it stays set.
        this.maximum = maximum;
        this._has_maximum = true;
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
