package com.obnovia.castor.protocol;

/**
 * Class NumberElem.
 */
public class NumberElem extends com.obnovia.castor.protocol.NumberType implements java.io.Serializable {
}
