/*
 * Logs in to an ISMG over the connection set up by CMPPClient. doConnect sends a connect request
 * built from the stored address and password, then reads the connect response. A missing or
 * non-zero status, or an InvalidException, becomes a FailureException.
 */
package com.obnovia.cmpp;

import com.obnovia.exception.FailureException;
import com.obnovia.exception.InvalidException;
import com.obnovia.util.ByteString;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * CMPP客户端
 */
public class CMPPXJDeliverClient extends CMPPClient {
    /**
     * 日志
     */
    private static final Logger logger = Logger.getLogger(CMPPXJDeliverClient.class);

    private String sourceAddr = null;
    private String password = null;

    /**
     * @param host             the host of ISMG
     * @param port             the port of ISMG
     * @param sourceAddr       登录用户名
     * @param password         登录密码
     */
    public CMPPXJDeliverClient(String host, int port, String sourceAddr, String password) throws FailureException {
        super(host, port);
        this.sourceAddr = sourceAddr;
        this.password = password;
    }

    /**
     * 登录ISMG并校验连接应答状态
     */
    protected void doConnect() throws FailureException {
        logger.warn("Just connect to ISMG.");
        try {
            CMPPConnect connect = new CMPPConnect();
            connect.setSourceAddr(sourceAddr);
            // The timestamp is MMddHHmmss parsed as a number, so 3 January 14:05:09 gives
            // 0103140509 and the Long 103140509, with the leading zero dropped.
            SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmss");
            long t = Long.parseLong(sdf.format(new Date()));
            connect.setTimeStamp(new Long(t));
            connect.setVersion(CMPPConnect.PROTOCOL_VERSION);
            // Computed after address, timestamp and version are set, since the connect message
            // itself is passed in.
            ByteString src = CMPPConnect.caculateAuthSource(connect, password);
            connect.setAuthSource(src);
            write(connect);
            Long status = ((CMPPConnectREP) read(CMPPConnectREP.COMMAND_ID)).getStatus();
            // Status 0 means the login was accepted; null or any other value is logged and raised
            // as FailureException.
            if (status != null && status.equals(new Long(0))) {
                CMPPConnectREP.caculateAuthISMG(status, src, password);
            } else {
                logger.error("Connect Failed [" + status + "].");
                throw new FailureException();
            }
        } catch (InvalidException err) {
            // The InvalidException is not chained into the FailureException, so only this log line
            // records the cause.
            logger.error("Invalid parameter.");
            throw new FailureException();
        }
    }
}
