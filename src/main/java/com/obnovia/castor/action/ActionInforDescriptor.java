/*
 * Castor class descriptor for ActionInfor under the XML name Action-Infor. The constructor
 * registers two attribute mappings, name and handler. Each mapping has a handler that reads and
 * writes through the ActionInfor getter and setter, and a string validator that keeps whitespace.
 * ActionDefDescriptor extends this descriptor to reuse both mappings.
 */
package com.obnovia.castor.action;

/**
 * Class ActionInforDescriptor.
 */
public class ActionInforDescriptor extends
		org.exolab.castor.xml.util.XMLClassDescriptorImpl {

	private org.exolab.castor.xml.XMLFieldDescriptor identity;

	private java.lang.String namespacePrefix;

	private java.lang.String namespaceURI;

	private java.lang.String xmlName;

	public ActionInforDescriptor() {
		super();
		// XML element name that this descriptor reports through getXMLName.
		xmlName = "Action-Infor";

		// -- initialize attribute descriptors

		// -- _name
		{
			// Maps the Java field _name, of type String, to the XML attribute name.
			org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
					java.lang.String.class,
					"_name", "name",
					org.exolab.castor.xml.NodeType.Attribute);
			// Marked immutable because a String value is replaced whole, never modified in place.
			desc.setImmutable(true);
			desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {


				@Override
				public java.lang.Object getValue(java.lang.Object object)
						throws IllegalStateException {
					// The object must be an ActionInfor; any other type fails this cast.
					com.obnovia.castor.action.ActionInfor target = (com.obnovia.castor.action.ActionInfor) object;
					return target.getName();
				}


				@Override
				public java.lang.Object newInstance(java.lang.Object parent) {
					// No instance is built for a String attribute; the value arrives ready-made in
					// setValue.
					return null;
				}


				@Override
				public void setValue(java.lang.Object object,
						java.lang.Object value)
						throws IllegalStateException, IllegalArgumentException {
					// Any failure, such as a wrong target type or a non-String value failing the
					// cast, is rethrown as IllegalStateException carrying the original's text.
					try {
						com.obnovia.castor.action.ActionInfor target = (com.obnovia.castor.action.ActionInfor) object;
						target.setName((java.lang.String) value);
					} catch (java.lang.Exception ex) {
						throw new IllegalStateException(ex.toString());
					}
				}
			});
			addFieldDescriptor(desc);

			// validation code for: _name
			{
				org.exolab.castor.xml.FieldValidator fieldValidator = new org.exolab.castor.xml.FieldValidator();
				{ // -- local scope
					final org.exolab.castor.xml.validators.StringValidator typeValidator = new org.exolab.castor.xml.validators.StringValidator();
					// Preserve keeps the attribute text exactly as written, with no trimming or
					// collapsing of spaces.
					typeValidator.setWhiteSpace("preserve");
					fieldValidator.setValidator(typeValidator);
				}
				desc.setValidator(fieldValidator);
			}
		}

		// -- _handler
		{
			// Same pattern as _name, for the Java field _handler and the XML attribute handler.
			org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
					java.lang.String.class,
					"_handler", "handler",
					org.exolab.castor.xml.NodeType.Attribute);
			desc.setImmutable(true);
			desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {


				@Override
				public java.lang.Object getValue(java.lang.Object object)
						throws IllegalStateException {
					com.obnovia.castor.action.ActionInfor target = (com.obnovia.castor.action.ActionInfor) object;
					return target.getHandler();
				}


				@Override
				public java.lang.Object newInstance(java.lang.Object parent) {
					return null;
				}


				@Override
				public void setValue(java.lang.Object object,
						java.lang.Object value)
						throws IllegalStateException, IllegalArgumentException {
					try {
						com.obnovia.castor.action.ActionInfor target = (com.obnovia.castor.action.ActionInfor) object;
						target.setHandler((java.lang.String) value);
					} catch (java.lang.Exception ex) {
						throw new IllegalStateException(ex.toString());
					}
				}
			});
			addFieldDescriptor(desc);

			// validation code for: _handler
			{
				org.exolab.castor.xml.FieldValidator fieldValidator = new org.exolab.castor.xml.FieldValidator();
				{ // -- local scope
					final org.exolab.castor.xml.validators.StringValidator typeValidator = new org.exolab.castor.xml.validators.StringValidator();
					typeValidator.setWhiteSpace("preserve");
					fieldValidator.setValidator(typeValidator);
				}
				desc.setValidator(fieldValidator);
			}
		}
	}

	@Override
	public org.exolab.castor.mapping.AccessMode getAccessMode() {
		return null;
	}

	@Override
	public org.exolab.castor.mapping.ClassDescriptor getExtends() {
		// Null marks this as the top of the descriptor chain.
		return null;
	}

	@Override
	public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
		return identity;
	}

	@Override
	public java.lang.Class getJavaClass() {
		return com.obnovia.castor.action.ActionInfor.class;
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
		// Returns itself as the type validator.
		return this;
	}

	@Override
	public java.lang.String getXMLName() {
		return xmlName;
	}
}
