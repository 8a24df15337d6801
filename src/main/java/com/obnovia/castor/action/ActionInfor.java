package com.obnovia.castor.action;

/**
 * Base type of Action Definition. The name attribute is used to 
 * reusing the definition and total action handler as default.
**/

public abstract class ActionInfor implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String handler;

    private java.lang.String name;


      //----------------/
     //- Constructors -/
    //----------------/

	public ActionInfor() {
		super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'handler'.
     * 
     * @return the value of field 'handler'.
    **/
    public java.lang.String getHandler() {
        return this.handler;
    }

    /**
     * Returns the value of field 'name'. The field 'name' has the
     * following description: name of the action for reusing the
     *  definition.
     * 
     * @return the value of field 'name'.
    **/
    public java.lang.String getName() {
        return this.name;
    }

    /**
     * Turns a ValidationException into false, so callers can test an instance without catching.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Declared abstract so that each concrete subclass marshals itself through Castor.
     */
    public abstract void marshal(org.xml.sax.ContentHandler handler) 
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;

    public abstract void marshal(java.io.Writer out) 
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;
    /**
     * Sets the value of field 'handler'.
     * 
     * @param handler the value of field 'handler'.
    **/
    public void setHandler(java.lang.String handler) {
        this.handler = handler;
    }

    /**
     * Sets the value of field 'name'. The field 'name' has the
     * following description: name of the action for reusing the
     *  definition.
     * 
     * @param name the value of field 'name'.
    **/
    public void setName(java.lang.String name) {
        this.name = name;
    }

    /**
     * Validates this object.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
    **/
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }


}
