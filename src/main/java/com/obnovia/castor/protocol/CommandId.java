package com.obnovia.castor.protocol;

/**
 * Class CommandId.
 */
public class CommandId extends com.obnovia.castor.protocol.NumberType implements java.io.Serializable {
}
