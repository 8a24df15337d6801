/*
 * Castor-bound action definition that adds no fields to ActionInfor, supplies the marshal methods
 * ActionInfor leaves abstract, and adds its own unmarshal factory and validation.
 */
package com.obnovia.castor.action;

/**
 * Java class for ActionDef. 
**/

public class ActionDef extends com.obnovia.castor.action.ActionInfor
implements java.io.Serializable {

	public ActionDef() {
		super();
    }

    /**
     * Reports validity by running validate and turning a ValidationException into false.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor writes this object to the handler as XML events.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Builds an ActionDef from XML text through Castor's Unmarshaller and casts the result to this
     * type.
     */
    public static com.obnovia.castor.action.ActionDef unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.obnovia.castor.action.ActionDef) org.exolab.castor.xml.Unmarshaller.unmarshal(com.obnovia.castor.action.ActionDef.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
