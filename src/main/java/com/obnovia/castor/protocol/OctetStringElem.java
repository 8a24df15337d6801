package com.obnovia.castor.protocol;

/**
 * Class OctetStringElem.
 */
public class OctetStringElem extends com.obnovia.castor.protocol.OctetStringType implements java.io.Serializable {
}
