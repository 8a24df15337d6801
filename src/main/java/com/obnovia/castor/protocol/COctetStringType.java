package com.obnovia.castor.protocol;

/**
 * Class COctetStringType.
 */
public abstract class COctetStringType implements java.io.Serializable {
}
