package com.obnovia.cmpp;

import com.obnovia.adapter.PDU;
import com.obnovia.exception.InvalidException;

import org.apache.log4j.Logger;

public abstract class CMPPpdu {

    private static final Logger logger = Logger.getLogger(CMPPpdu.class);

    public static final String SEQUENCE_ID = "Sequence_ID";
    private static long sequenceCounter = 0L;
    private Long commandId = null;
    private Long sequence = null;
    /**指消息的总长度(含消息头及消息体)*/
    private Long totalLength = null;


    /**
     * 输出消息内容到日志
     */
    public abstract void dump();

    /**
     * 将子类的属性写入pdu
     *
     * @param pdu 描述pdu
     */
    protected abstract void doExports(PDU pdu);

    /**
     * 从pdu读取子类的属性
     *
     * @param pdu 描述pdu.
     */
    protected abstract void doImports(PDU pdu);

    public CMPPpdu() {
        super();
        commandId = null;
    }

    protected Object NVL(Object obj) {
        return ((obj == null) ? "" : obj);
    }

    /**
     * 生成包含消息头和消息体的pdu
     *
     * @return pdu
     */
    public PDU exports() {
        PDU cmpppdu = new PDU();
        //提取包的序列号
        if (sequence == null) {
            sequence = new Long(sequenceCounter++);
        }
        //加入包的头部
        cmpppdu.put(SEQUENCE_ID, sequence);
        //加入各个子类的变量属性
        doExports(cmpppdu);
        //加入总的COMMAND 
        cmpppdu.put("Command_ID", commandId);
        return cmpppdu;
    }

    public Long getCommandID() {
        return commandId;
    }

    public Long getSequence() {
        return sequence;
    }

    public Long getTotalLength() {
        return totalLength;
    }

    /**
     * 从pdu读取消息头和消息体
     *
     * @param pdu 描述pdu
     * @throws InvalidException InvalidException.
     */
    protected void imports(PDU pdu) throws InvalidException {
        if (pdu == null) {
            logger.error("Invalide PDU instance.");
            throw new InvalidException();
        } else {
            totalLength = (Long) pdu.get("Total_Length");
            commandId = (Long) pdu.get("Command_ID");
            sequence = (Long) pdu.get("Sequence_ID");
            doImports(pdu);
            return;
        }
    }

    /**
     * 根据命令字创建对应的消息实例
     *
     * @param commandid 描述commandid
     * @param pdus      描述pdus
     * @return 消息实例
     * @throws InvalidException InvalidException.
     */
    public static CMPPpdu instance(int commandid, PDU pdus) throws
            InvalidException {
        CMPPpdu pdu = null;
        switch (commandid) {
            case 1: // '\001'
                pdu = new CMPPConnect(pdus);
                break;

            case 2: // '\002'
                pdu = new CMPPTerminate(pdus);
                break;

            case 4: // '\004'
                pdu = new CMPPSubmit(pdus);
                break;

            case 8: // '\b'
                pdu = new CMPPActiveTest(pdus);
                break;

            case -2147483647:
                pdu = new CMPPConnectREP(pdus);
                break;

            case -2147483646:
                pdu = new CMPPTerminateREP(pdus);
                break;

            case -2147483640:
                pdu = new CMPPActiveTestREP(pdus);
                break;

            case -2147483644:
                pdu = new CMPPSubmitREP(pdus);
                break;
            case 5:
                pdu = new CMPPDeliver(pdus);
                break;
            case -2147483643:
                pdu = new CMPPDeliverREP(pdus);
                break;
            default:
                logger.error(new StringBuffer().append("Unsupported CMPP message [").append(commandid).append("].").toString());
                throw new InvalidException();
        }
        return pdu;
    }

    protected void setCommandID(Long commandid) {
        commandId = commandid;
    }

    public void setSequence(Long seq) {
        sequence = seq;
    }

    public void setTotalLength(Long totalLength) {
        this.totalLength = totalLength;
    }

}
