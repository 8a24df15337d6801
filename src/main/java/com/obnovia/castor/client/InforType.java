package com.obnovia.castor.client;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Class InforType.
**/
public abstract class InforType implements Serializable {




      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field sp_id
     */
    private java.lang.String sp_id;

    /**
     * Field passwd
     */
    private java.lang.String passwd;

    /**
     * Field hostAddrList
     */
    private java.util.ArrayList hostAddrList;

    /**
     * Field subSPInforList
     */
    private java.util.ArrayList subSPInforList;

    /**
     * Field submiter
     */
    private int submiter;

    /**
     * keeps track of state for field: submiter
     */
    private boolean _has_submiter;

    /**
     * Field user
     */
    private java.lang.String user;

    /**
     * Field recurse
     */
    private int recurse;

    /**
     * keeps track of state for field: recurse
     */
    private boolean _has_recurse;


      //----------------/
     //- Constructors -/
    //----------------/

    public InforType() {
        super();
        // Both lists are created up front, so the collection methods never meet null. A new object
        // reports counts of 0 and returns empty arrays.
        hostAddrList = new ArrayList();
        subSPInforList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param index
     * @param vHostAddr
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addHostAddr(
            final int index,
            final com.obnovia.castor.client.HostAddr vHostAddr)
    throws java.lang.IndexOutOfBoundsException {
        // The index may equal the current size, which appends. An index outside that range makes
        // ArrayList throw IndexOutOfBoundsException.
        hostAddrList.add(index, vHostAddr);
    }

    /**
     * 
     * 
     * @param vHostAddr
     */
    public void addHostAddr(
            final com.obnovia.castor.client.HostAddr vHostAddr)
    throws java.lang.IndexOutOfBoundsException {
        // Duplicates and null are accepted and appended at the end.
        hostAddrList.add(vHostAddr);
    }

    /**
     * 
     * 
     * @param index
     * @param vSubSPInfor
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addSubSPInfor(
            final int index,
            final com.obnovia.castor.client.SubSPInfor vSubSPInfor)
    throws java.lang.IndexOutOfBoundsException {
        // The index may equal the current size, which appends. Any other out-of-range index
        // throws.
        subSPInforList.add(index, vSubSPInfor);
    }

    /**
     * 
     * 
     * @param vSubSPInfor
     */
    public void addSubSPInfor(
            final com.obnovia.castor.client.SubSPInfor vSubSPInfor)
    throws java.lang.IndexOutOfBoundsException {
        // Duplicates and null are accepted and appended at the end.
        subSPInforList.add(vSubSPInfor);
    }

    public void clearHostAddr(
    ) {
        hostAddrList.clear();
    }

    public void clearSubSPInfor(
    ) {
        subSPInforList.clear();
    }

    /**
     * Marks field 'recurse' as not set.
     */
    public void deleteRecurse(
    ) {
        // Only the flag is cleared. getRecurse still returns the last value stored.
        this._has_recurse= false;
    }

    /**
     * Method enumerateHostAddr.
     * 
     * @return an Enumeration over all
     * com.obnovia.castor.client.HostAddr elements
     */
    public java.util.Enumeration enumerateHostAddr(
    ) {
        // The enumeration iterates the live list. Changing the list while it is in use can make
        // the iterator fail.
        return new org.exolab.castor.util.IteratorEnumeration(hostAddrList.iterator());
    }

    /**
     * Method enumerateSubSPInfor.
     * 
     * @return an Enumeration over all
     * com.obnovia.castor.client.SubSPInfor elements
     */
    public java.util.Enumeration enumerateSubSPInfor(
    ) {
        return new org.exolab.castor.util.IteratorEnumeration(subSPInforList.iterator());
    }

    /**
     * Method getHostAddr.Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public com.obnovia.castor.client.HostAddr[] getHostAddr(
    ) {
        // Passing a zero-length array lets toArray create an array of the exact size and element
        // type. Changing the returned array does not change the list, but the elements are shared.
        com.obnovia.castor.client.HostAddr[] array = new com.obnovia.castor.client.HostAddr[0];
        return (com.obnovia.castor.client.HostAddr[]) this.hostAddrList.toArray(array);
    }

    /**
     * Method getHostAddr.
     * 
     * @param index
     * @return the value of the
     * com.obnovia.castor.client.HostAddr at the given index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public com.obnovia.castor.client.HostAddr getHostAddr(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > hostAddrList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (com.obnovia.castor.client.HostAddr) hostAddrList.get(index);
    }

    /**
     * Method getHostAddrCount.
     * 
     * @return the size of this collection
     */
    public int getHostAddrCount(
    ) {
        // This counts the entries, including any nulls or duplicates that were added.
        return this.hostAddrList.size();
    }

    /**
     * Returns the value of field 'passwd'.
     * 
     * @return String
     * @return the value of field 'passwd'.
     */
    public java.lang.String getPasswd(
    ) {
        return this.passwd;
    }

    /**
     * Returns the value of field 'recurse'.
     * 
     * @return int
     * @return the value of field 'recurse'.
     */
    public int getRecurse(
    ) {
        return this.recurse;
    }

    /**
     * Returns the value of field 'sp_id'.
     * 
     * @return String
     * @return the value of field 'sp_id'.
     */
    public java.lang.String getSp_id(
    ) {
        return this.sp_id;
    }

    /**
     * Method getSubSPInfor.Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public com.obnovia.castor.client.SubSPInfor[] getSubSPInfor(
    ) {
        // The result is a new array that is not tied to the list. The elements themselves are
        // shared.
        com.obnovia.castor.client.SubSPInfor[] array = new com.obnovia.castor.client.SubSPInfor[0];
        return (com.obnovia.castor.client.SubSPInfor[]) this.subSPInforList.toArray(array);
    }

    /**
     * Method getSubSPInfor.
     * 
     * @param index
     * @return the value of the
     * com.obnovia.castor.client.SubSPInfor at the given index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public com.obnovia.castor.client.SubSPInfor getSubSPInfor(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > subSPInforList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (com.obnovia.castor.client.SubSPInfor) subSPInforList.get(index);
    }

    /**
     * Method getSubSPInforCount.
     * 
     * @return the size of this collection
     */
    public int getSubSPInforCount(
    ) {
        return this.subSPInforList.size();
    }

    /**
     * Returns the value of field 'submiter'.
     * 
     * @return int
     * @return the value of field 'submiter'.
     */
    public int getSubmiter(
    ) {
        return this.submiter;
    }

    /**
     * Returns the value of field 'user'.
     * 
     * @return String
     * @return the value of field 'user'.
     */
    public java.lang.String getUser(
    ) {
        return this.user;
    }

    /**
     * Method hasRecurse.
     * 
     * @return true if recurse has been set
     */
    public boolean hasRecurse(
    ) {
        // This returns false until setRecurse is called, and again after deleteRecurse.
        return this._has_recurse;
    }

    /**
     * Method hasSubmiter.
     * 
     * @return true if submiter has been set
     */
    public boolean hasSubmiter(
    ) {
        // This stays false until setSubmiter is called. No method in this class resets it.
        return this._has_submiter;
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
     * 
     * 
     * @param vHostAddr
     * @return true if the object was removed from the collection.
     */
    public boolean removeHostAddr(
            final com.obnovia.castor.client.HostAddr vHostAddr) {
        // HostAddr and HostIP do not override equals, so an entry is removed only if it is the
        // same object. Only the first match is removed.
        boolean removed = hostAddrList.remove(vHostAddr);
        return removed;
    }

    /**
     * 
     * 
     * @param vSubSPInfor
     * @return true if the object was removed from the collection.
     */
    public boolean removeSubSPInfor(
            final com.obnovia.castor.client.SubSPInfor vSubSPInfor) {
        // Only the first entry equal to the argument is removed. This returns false when nothing
        // matched.
        boolean removed = subSPInforList.remove(vSubSPInfor);
        return removed;
    }

    /**
     * Method setHostAddr.
     * 
     * @param vHostAddrArray
     */
    public void setHostAddr(
            final com.obnovia.castor.client.HostAddr[] vHostAddrArray) {
        //-- copy array
        hostAddrList.clear();

        // The list is cleared before copying, so a null array throws NullPointerException and
        // leaves the list empty.
        for (int i = 0; i < vHostAddrArray.length; i++) {
                // References are copied one by one, so later changes to the array do not affect
                // the list.
                this.hostAddrList.add(vHostAddrArray[i]);
        }
    }

    /**
     * 
     * 
     * @param index
     * @param vHostAddr
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setHostAddr(
            final int index,
            final com.obnovia.castor.client.HostAddr vHostAddr)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > hostAddrList.size()) {
            throw new IndexOutOfBoundsException();
        }
        hostAddrList.set(index, vHostAddr);
    }

    /**
     * Sets the value of field 'passwd'.
     * 
     * @param passwd the value of field 'passwd'.
     */
    public void setPasswd(
            final java.lang.String passwd) {
        this.passwd = passwd;
    }

    /**
     * Sets the value of field 'recurse'.
     * 
     * @param recurse the value of field 'recurse'.
     */
    public void setRecurse(
            final int recurse) {
        this.recurse = recurse;
        // The value and its flag are set together, which undoes any earlier deleteRecurse.
        this._has_recurse = true;
    }

    /**
     * Sets the value of field 'sp_id'.
     * 
     * @param sp_id the value of field 'sp_id'.
     */
    public void setSp_id(
            final java.lang.String sp_id) {
        this.sp_id = sp_id;
    }

    /**
     * Method setSubSPInfor.
     * 
     * @param vSubSPInforArray
     */
    public void setSubSPInfor(
            final com.obnovia.castor.client.SubSPInfor[] vSubSPInforArray) {
        //-- copy array
        subSPInforList.clear();

        // The list is cleared before copying, so a null array throws NullPointerException and
        // leaves the list empty.
        for (int i = 0; i < vSubSPInforArray.length; i++) {
                this.subSPInforList.add(vSubSPInforArray[i]);
        }
    }

    /**
     * 
     * 
     * @param index
     * @param vSubSPInfor
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setSubSPInfor(
            final int index,
            final com.obnovia.castor.client.SubSPInfor vSubSPInfor)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > subSPInforList.size()) {
            throw new IndexOutOfBoundsException();
        }
        subSPInforList.set(index, vSubSPInfor);
    }

    /**
     * Sets the value of field 'submiter'.
     * 
     * @param submiter the value of field 'submiter'.
     */
    public void setSubmiter(
            final int submiter) {
        this.submiter = submiter;
        // The value and its flag are set together.
        this._has_submiter = true;
    }

    /**
     * Sets the value of field 'user'.
     * 
     * @param user the value of field 'user'.
     */
    public void setUser(
            final java.lang.String user) {
        this.user = user;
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
        // Validation follows the descriptors of the concrete subclass, so the required HostIP
        // attributes of each listed host are checked too.
        validator.validate(this);
    }

}
