/*
 * Castor-bound root that holds an ordered list of ActionDef entries, with list-style accessors and
 * XML marshal, unmarshal and validation through Castor. Entries are kept in insertion order and
 * are read back as a copied array, by index, or as an enumeration.
 */
package com.obnovia.castor.action;

/**
 * Holds the list of action definitions.
 */

public class Mapping implements java.io.Serializable {

	/**
	 * Raw list that holds only ActionDef objects, which the getters cast back.
	 */
	private java.util.ArrayList actionDefs;

	public Mapping() {
		super();
		actionDefs = new java.util.ArrayList();
	}

	public void addActionDef(com.obnovia.castor.action.ActionDef actionDef) throws java.lang.IndexOutOfBoundsException {
		actionDefs.add(actionDef);
	}

	public void addActionDef(int index, com.obnovia.castor.action.ActionDef actionDef) throws java.lang.IndexOutOfBoundsException {
		// Inserts at the index and shifts later entries up; the list's own bounds rules apply.
		actionDefs.add(index, actionDef);
	}

	public void clearActionDef() {
		actionDefs.clear();
	}

	public java.util.Enumeration enumerateActionDef() {
		// Wraps a fresh iterator over the live list.
		return new org.exolab.castor.util.IteratorEnumeration(actionDefs.iterator());
	}

	/**
	 * Copies into a new array, so changes to the array leave the list as it is.
	 */
	public com.obnovia.castor.action.ActionDef[] getActionDef() {
		int size = actionDefs.size();
		com.obnovia.castor.action.ActionDef[] mArray = new com.obnovia.castor.action.ActionDef[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (com.obnovia.castor.action.ActionDef) actionDefs.get(index);
		}
		return mArray;
	}

	public com.obnovia.castor.action.ActionDef getActionDef(int index) throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > actionDefs.size()) {
			throw new IndexOutOfBoundsException();
		}

		return (com.obnovia.castor.action.ActionDef) actionDefs.get(index);
	}

	public int getActionDefCount() {
		return actionDefs.size();
	}

	public boolean isValid() {
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}

	public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}

	public boolean removeActionDef(com.obnovia.castor.action.ActionDef actionDef) {
		// Uses equals, which neither ActionDef nor ActionInfor overrides, so only the same
		// instance is removed, and only its first occurrence.
		boolean removed = actionDefs.remove(actionDef);
		return removed;
	}

	public void setActionDef(com.obnovia.castor.action.ActionDef[] actionDefArray) {
		// -- copy array
		actionDefs.clear();

		// Existing entries were cleared first, so the list ends up holding exactly the array's
		// elements in order.
		for (int i = 0; i < actionDefArray.length; i++) {
			actionDefs.add(actionDefArray[i]);
		}
	}

	public void setActionDef(int index, com.obnovia.castor.action.ActionDef actionDef) throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > actionDefs.size()) {
			throw new IndexOutOfBoundsException();
		}
		// Replaces the entry at the index rather than inserting.
		actionDefs.set(index, actionDef);
	}

	public static com.obnovia.castor.action.Mapping unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Reads a whole Mapping from XML through Castor and casts the result to this type.
		return (com.obnovia.castor.action.Mapping) org.exolab.castor.xml.Unmarshaller.unmarshal(com.obnovia.castor.action.Mapping.class, reader);
	}

	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}
}
