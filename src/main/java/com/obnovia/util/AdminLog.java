/*
 * Writes administrative messages through a class-named log4j logger at INFO level.
 */
package com.obnovia.util;

import org.apache.log4j.Logger;

public class AdminLog {
    private static Logger LOG = Logger.getLogger(AdminLog.class.getName());

    public static void record(String message) {
        LOG.info(message);
    }

}
