/*
 * The common contract for events is that each implementation releases its own resources in
 * destroy.
 */
package com.obnovia.event;

public interface Event {
    public void destroy();
}
