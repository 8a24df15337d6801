/*
 * Castor class descriptor that maps ActionDef to the XML element named ActionDef, taking its name
 * and handler attributes from ActionInforDescriptor.
 */
package com.obnovia.castor.action;

/**
 * Class ActionDefDescriptor.
 */
public class ActionDefDescriptor extends ActionInforDescriptor {


	private org.exolab.castor.xml.XMLFieldDescriptor identity;


	private java.lang.String namespacePrefix;


	private java.lang.String namespaceURI;


	private java.lang.String xmlName;

	public ActionDefDescriptor() {
		super();
		// Registers the ActionInfor descriptor as the parent, where the attribute mappings live;
		// getExtends returns it.
		setExtendsWithoutFlatten(new ActionInforDescriptor());
		xmlName = "ActionDef";
	}


	@Override
	public org.exolab.castor.mapping.AccessMode getAccessMode() {
		return null;
	}


	@Override
	public org.exolab.castor.mapping.ClassDescriptor getExtends() {
		return super.getExtends();
	}


	@Override
	public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
		// With no identity set here, the parent's identity is used.
		if (identity == null)
			return super.getIdentity();
		return identity;
	}


	@Override
	public java.lang.Class getJavaClass() {
		return com.obnovia.castor.action.ActionDef.class;
	}


	@Override
	public java.lang.String getNameSpacePrefix() {
		return namespacePrefix;
	}


	@Override
	public java.lang.String getNameSpaceURI() {
		return namespaceURI;
	}


	@Override
	public org.exolab.castor.xml.TypeValidator getValidator() {
		// The descriptor acts as its own type validator.
		return this;
	}


	@Override
	public java.lang.String getXMLName() {
		return xmlName;
	}
}
