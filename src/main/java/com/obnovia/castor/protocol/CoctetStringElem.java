package com.obnovia.castor.protocol;

/**
 * Class CoctetStringElem.
 */
public class CoctetStringElem extends com.obnovia.castor.protocol.COctetStringType implements java.io.Serializable {
}
