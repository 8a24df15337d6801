package com.obnovia.castor.protocol;

/**
 * Class TotalLength.
 */
public class TotalLength extends com.obnovia.castor.protocol.NumberType implements java.io.Serializable {
}
