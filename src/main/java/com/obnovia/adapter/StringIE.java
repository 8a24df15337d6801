/*
 * Reads and writes one text field of a PDU, turning bytes into trimmed strings with a character
 * encoding and back. The encoding comes from a format number held in the PDU under encodingRef, or
 * from the ASCII format when there is no such reference. With numberRef above zero the field is a
 * run of equal slots of numberRef bytes, each holding one string, and the PDU keeps them as a
 * String array under this element's name. The size is either the fixed length from the definition
 * or, when a length reference is set, a count that encode writes into the PDU and length reads
 * back.
 */
package com.obnovia.adapter;

import com.obnovia.castor.protocol.StringType;
import com.obnovia.exception.FailureException;
import com.obnovia.exception.InvalidException;
import com.obnovia.exception.NotAvailableException;
import com.obnovia.util.ByteString;

import java.io.UnsupportedEncodingException;

import org.apache.log4j.Logger;

/**
 * Information element (Adapter) of Strings.
 */
public class StringIE extends Adapter {

    /**
     * The Logger used to log messages for this class.
     */
    private static final Logger logger = Logger.getLogger( StringIE.class );

    private final StringType stringType;
    /**
     * Key into the PDU for the numeric encoding format; null means ASCII is used.
     */
    private final String encodingRef;
    /**
     * Bytes per string slot; zero or below means a single string, not an array.
     */
    private final int numberRef;
    /**
     * Size that length returns when no length reference is set, and the size encode checks against
     * on that path.
     */
    private final int fixedLength;

    /**
     * Creates String IE with a StringType definition node.
     * A null definition is logged as an error and refused.
     *
     * @param stringType the <code>StringType</code> definition of this IE
     * @param name the name of this IE
     */
    public StringIE(StringType stringType, String name)
        throws InvalidException {

        // The definition is dereferenced just below, so a null one becomes InvalidException before
        // any field is set.
        if(stringType==null) {
            logger.error("Invalid String Type definition.");
            throw new InvalidException();
        }
        
        this.stringType = stringType;
        
        setName( name );
        
        logger.debug( "IE [" + name + "]." );        
                
        String lengthRef = stringType.getLengthRef();
        // Stored in Adapter; encode and length read it back through getLengthRef to choose between
        // the fixed and the referenced size.
        setLengthRef( lengthRef );        
        this.encodingRef = stringType.getEncodingRef();
        this.numberRef = stringType.getNumberRef();
        this.fixedLength = stringType.getLength();
        
        logger.debug( "Length Ref to [" + lengthRef + "]." );
        logger.debug( "Number Ref to [" + numberRef + "]." );
        logger.debug( "Encoding Ref to [" + encodingRef + "]." );
        logger.debug( "Length [" + fixedLength + "]." );
    }

    public void decode(ByteString bytes, PDU pdu) throws FailureException {

    	if(numberRef>0) {
            // Divide by the number
            
            logger.debug( "Divide by the number [" + numberRef + "]." );        
            
            // Number of whole slots; bytes past the last full slot are not decoded. For example,
            // 10 bytes with numberRef 4 give two strings, from bytes 0-3 and 4-7.
            int length = bytes.length()/numberRef;
            String[] strings = new String[length];
            ByteString onestring = null;
            for( int i=0; i<length; i++ ) {
                int start = i*numberRef;
                onestring = bytes.substring( start, start+numberRef );
                strings[i] = decodeString( onestring, pdu );
            }
            // The array is stored under the element's name, which is the form encode expects when
            // numberRef is above zero.
            pdu.put( getName(), strings );        
            logger.debug( "Key [" + getName() + "] with Values." );
        }
        else {
            // Without slots, the whole byte run decodes to one string.
            String string = decodeString( bytes, pdu );
            pdu.put( getName(), string );
            logger.debug( "Key [" + getName() + "] : Value [" + string + "]." );
        }
    }
    
    public ByteString encode(PDU pdu) throws FailureException {
        ByteString bytes = null;
        ByteString temp = null;
        
        String lengthRef = getLengthRef();
        
        // No length reference means the size is fixed, so no count is written to the PDU on this
        // path.
        if(lengthRef==null) {
            Object value = pdu.get( getName() );
            // An array here comes from a slot-wise decode: each string goes through
            // OctetStringIE.checkLength with numberRef, and the joined run then goes through it
            // with fixedLength.
            if(value instanceof String[]) { // strings decoded with a number ref
                bytes = new ByteString();
                String[] strings = (String[])value;
                for( int i=0; i<strings.length; i++ ) {
                    bytes = bytes.concat(OctetStringIE.checkLength(encodeString( strings[i], pdu ), numberRef));
                }
                return OctetStringIE.checkLength(bytes, fixedLength);
            }
            String string = (String)value;
            // A missing value encodes as an empty run, which still goes through the fixed-length
            // check below.
            if(string==null) {
                logger.debug( "[" + getName() + "] not found." );                
                bytes = new ByteString();            
            }
            else {
                bytes = encodeString( string, pdu );
            }
            bytes = OctetStringIE.checkLength(bytes, fixedLength);
            return bytes;
        }
        
        if(numberRef>0) {
            // Multiplied by the number
            
            logger.debug( "Multiplied by the number [" + numberRef + "]." );        
        
            bytes = new ByteString();
            
            Object value = pdu.get( getName() );            
            // With a length reference and slots, the array must be in the PDU, so a missing value
            // is a failure instead of an empty run. The value must be a String array, or the cast
            // below fails.
            if(value==null) {
                logger.error( "[" + getName() + "] not found." );
                throw new FailureException();
            }

            String[] strings = (String[])value;
            String oneString = null;

            for( int i=0; i<strings.length; i++ ) {
                oneString = strings[i];
                // Null entries add no slot, so the count written below covers only the strings
                // present.
                if(oneString==null) {
                    logger.warn( "Null Value String." );                
                    continue;
                }
                temp = encodeString( oneString, pdu );                
                // Each string is passed through checkLength with numberRef so it fills one slot
                // before being joined.
                temp = OctetStringIE.checkLength(temp, numberRef);            
                bytes = bytes.concat(temp);
            }
        }
        else {
            String string = (String)pdu.get( getName() );
            if(string==null) {
                logger.debug( "[" + getName() + "] value not set." );
                // An unset value encodes as the empty string, which gives a length of zero below.
                string = "";
            }
            bytes = encodeString( string, pdu );
        }
        
        // The count written to the PDU is in bytes, or in slots when numberRef is set: 12 bytes
        // with numberRef 4 give 3.
        int length = bytes.length();
        if(numberRef>0) {
            length = length/numberRef;
        }
        
        logger.debug("Set the Reference Length value [" + length + "].");
        
        // The count is stored under the length reference, so length, given the same PDU, reads it
        // back.
        pdu.put( lengthRef, new Integer(length) ); 
        
        return bytes;
    }


    private ByteString encodeString(String source, PDU pdu) throws FailureException {

        // A null source returns null rather than throwing.
        if(source==null) {
            logger.warn( "Null value." );                
            return null;
        }

        ByteString bytes = null;
        // The encoding is looked up on each call, so a format number changed in the PDU between
        // calls takes effect.
        String encoding = getEncoding( pdu );
        try {
            bytes = new ByteString( source.getBytes(encoding));        
            logger.debug( "Content Bytes [" + bytes + "]" );
        }
        catch (UnsupportedEncodingException uee){
            logger.error("Unsupported Encoding: " + uee.getMessage());
            throw new FailureException();
        }
        return bytes;
    }

    private String getEncoding(PDU pdu) throws FailureException {

        String encoding = null;

        if(encodingRef==null) {
    		// Take the ASCII as default.
            logger.debug("[" + getName() + "] do not have Encoding Format Ref.");
    		encoding = Protocol.encoding(Protocol.ASCII_FORMAT);           
            logger.debug("Take the ASCII format instead.");
        }
        else {
            logger.debug("Get the Encoding Reference.");
            // The format must be a Number in the PDU; Protocol.encoding maps its int value to a
            // charset name.
            Number encodingFormat = (Number)pdu.get( encodingRef );
            if(encodingFormat==null) {
                logger.error("[" + getName() + "]'s Encoding Reference [" +
                             encodingRef + "] not set.");
                throw new FailureException();
            }            
            encoding = Protocol.encoding( encodingFormat.intValue() );
        }        
        return encoding;
    }

    private String decodeString( ByteString bytes, PDU pdu )
        throws FailureException {

        String content = null;
        
        try {
            
            String encoding = getEncoding( pdu );        
        
            logger.debug( "Bytes [" + bytes + "] encoding [" + encoding + "]." );            

            content = new String( bytes.toByteArray(), encoding );
            
            logger.debug( "Got a String [" + content + "]." );
            
            // Leading and trailing whitespace is removed, so a value encoded with spaces at its
            // ends decodes without them.
            content = content.trim();
            
        }
        catch (UnsupportedEncodingException uee)
        {
            logger.error("Unsupported Encoding: " + uee.getMessage());
            throw new FailureException();
        }       

        return content;
    }    

    public int length(PDU pdu) throws NotAvailableException, FailureException {

        // The PDU is needed to read the length reference, so null is a failure rather than an
        // unavailable length.
        if(pdu==null) {
            logger.error("Invalid PDU for reference.");
            throw new FailureException();
        }
        
        String lengthRef = getLengthRef();
        
        if(lengthRef==null) {
            logger.debug("Fixed length String.");
            return fixedLength;
        }

        logger.debug("Referenced length String.");        

        Number length = (Number)pdu.get(lengthRef);
        
        if(length==null) {
            logger.debug("Length Ref not found.");
            // NotAvailableException, not FailureException, signals that the length is not yet in
            // the PDU.
            throw new NotAvailableException();
        }
        
        int len = length.intValue();
        
        // A negative count is read as unsigned: a Short adds 65536 and any other Number adds 256,
        // so a Short -1 gives 65535 and a Byte -56 gives 200.
        if(len<0) {
            len = len + ((length instanceof Short) ? 65536 : 256);
        }
        // Still negative means the value was below -256, or below -65536 for a Short; for example,
        // an Integer -300 gives -44 and is refused.
        if(len<0) {
            logger.error("Too long a message.");
            throw new FailureException();
        }

        if(numberRef>0) {            
            logger.debug("Multiply the number [" + numberRef + "].");
            // The referenced count is in slots, so it turns back into bytes: 3 slots of 4 bytes
            // give 12.
            len = len*numberRef;
        }        
        
        return len;
    }    
}
