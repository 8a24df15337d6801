package com.obnovia.castor.client;

import java.io.Serializable;

/**
 * Class Client.
**/
public class Client extends InforType implements Serializable {




      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    static java.lang.Class class$com$yhjx$castor$client$Client;


      //----------------/
     //- Constructors -/
    //----------------/

    public Client() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Loads the named class, rethrowing a missing class as an error.
     */
    static java.lang.Class class$(
            final java.lang.String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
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
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * 
     * @param out
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.obnovia.castor.client.Client
     */
    public static com.obnovia.castor.client.Client unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.obnovia.castor.client.Client) org.exolab.castor.xml.Unmarshaller.unmarshal(class$com$yhjx$castor$client$Client == null ? (class$com$yhjx$castor$client$Client = class$("com.obnovia.castor.client.Client")) : class$com$yhjx$castor$client$Client, reader);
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
