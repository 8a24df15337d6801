/*
 * Base for CMPP messages, turning a message object into a PDU map and back. exports() gives the
 * object a sequence number from a counter shared by all instances, puts it, and lets the subclass
 * add its fields and command id through doExports before putting the command id. imports() reads
 * the total length, command id and sequence, then calls doImports. instance() picks the subclass
 * from a command id and builds it from a PDU.
 */
package com.obnovia.cmpp;

import com.obnovia.adapter.PDU;
import com.obnovia.adapter.Protocol;
import com.obnovia.exception.InvalidException;

import org.apache.log4j.Logger;

public abstract class CMPPpdu {

    private static final Logger logger = Logger.getLogger(CMPPpdu.class);

    public static final String SEQUENCE_ID = "Sequence_ID";
    /**
     * Static, so all message types share one numbering; it starts at 0 and advances only when
     * exports() numbers a message that has no sequence yet.
     */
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

    /**
     * Lets toString keep an empty slot for a null field instead of the text null.
     */
    protected Object NVL(Object obj) {
        return ((obj == null) ? "" : obj);
    }

    /**
     * 生成包含消息头和消息体的pdu
     *
     * @return pdu
     */
    public PDU exports() {
        // The command id is put after doExports because subclasses set it inside doExports;
        // putting it first would write the old value.
        PDU cmpppdu = new PDU();
        //提取包的序列号
        if (sequence == null) {
            // Post-increment: with the counter at 0 this message gets 0 and the counter becomes 1.
            // A message that already has a sequence, from imports or setSequence, keeps it on
            // every later export.
            sequence = new Long(sequenceCounter++);
        }
        //加入包的头部
        cmpppdu.put(SEQUENCE_ID, sequence);
        //加入各个子类的变量属性
        doExports(cmpppdu);
        //加入总的COMMAND 
        cmpppdu.put(Protocol.COMMAND_ID, commandId);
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
            // Header values are cast to Long, so a PDU holding another type under these keys
            // throws ClassCastException.
            totalLength = (Long) pdu.get(Protocol.TOTAL_LENGTH);
            commandId = (Long) pdu.get(Protocol.COMMAND_ID);
            sequence = (Long) pdu.get(SEQUENCE_ID);
            // Runs after the header is read, so subclass fields are filled last.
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
        // Response ids such as 0x80000004 are negative int constants, and matching works because
        // commandid is an int too; any id not listed is logged and rejected with InvalidException.
        switch (commandid) {
            case CMPPConnect.COMMAND_ID:
                pdu = new CMPPConnect(pdus);
                break;

            case CMPPTerminate.COMMAND_ID:
                pdu = new CMPPTerminate(pdus);
                break;

            case CMPPSubmit.COMMAND_ID:
                pdu = new CMPPSubmit(pdus);
                break;

            case CMPPActiveTest.COMMAND_ID:
                pdu = new CMPPActiveTest(pdus);
                break;

            case CMPPConnectREP.COMMAND_ID:
                pdu = new CMPPConnectREP(pdus);
                break;

            case CMPPTerminateREP.COMMAND_ID:
                pdu = new CMPPTerminateREP(pdus);
                break;

            case CMPPActiveTestREP.COMMAND_ID:
                pdu = new CMPPActiveTestREP(pdus);
                break;

            case CMPPSubmitREP.COMMAND_ID:
                pdu = new CMPPSubmitREP(pdus);
                break;
            case CMPPDeliver.COMMAND_ID:
                pdu = new CMPPDeliver(pdus);
                break;
            case CMPPDeliverREP.COMMAND_ID:
                pdu = new CMPPDeliverREP(pdus);
                break;
            default:
                logger.error("Unsupported CMPP message [" + commandid + "].");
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

    /**
     * exports() does not write the total length, so a value set here stays on the object only.
     */
    public void setTotalLength(Long totalLength) {
        this.totalLength = totalLength;
    }

}
