package com.obnovia.util;

import java.io.CharConversionException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

/**
 * ByteString
 * ==========
 * An immutable sequence of bytes with string-like operations.
 */

public final class ByteString implements Serializable, Comparable {

    /**
     * A growable byte buffer used to build a ByteString.
     */

    public static final class Buffer implements Serializable {
        /**
         * Bytes from index 0 to count - 1 are the content, and the rest of data is spare capacity.
         * Every method keeps count <= data.length, and anything beyond count is never read as
         * content.
         */
        private byte[] data;
        private int count;

        /**
         * Public Constructor
         * --------------------------
         *
         * @param capacity The buffer initial capacity.
         */
        public Buffer(int capacity) {
            // A negative capacity makes the array allocation throw NegativeArraySizeException. A
            // capacity of zero is allowed, and the first append grows it.
            data = new byte[capacity];
            count = 0;
        }

        /**
         * Public Constructor
         * --------------------------
         *
         * Default with an initial length of <b>16</b>.
         */
        public Buffer() {
            this(16);
        }

        /**
         * Public Constructor
         * --------------------------
         *
         * @param string to initialize the buffer.
         */
        public Buffer(ByteString string) {
            // This leaves 16 spare bytes beyond the copied content, so short appends right after
            // construction do not need to reallocate.
            this(16 + string.bytes.length);
            string.getBytes(0, string.bytes.length, data, 0);
            count = string.bytes.length;
        }

        /**
         * public synchronized Buffer append(short[] shorts)
         * -----------------------------------
         * This method appends the low bytes of the short data array to the buffer, growing the buffer capacity.
         *
         * @param shorts The data to append.
         * @return this Buffer.
         */
        public synchronized Buffer append(short[] shorts) {
            // Each short contributes only its low 8 bits, so 0x0141 is stored as 0x41.
            return append(shorts, 0, shorts.length);
        }

        /**
         * public synchronized Buffer append(byte[] byteArray)
         * ------------------------------------
         * This method appends the byteArray to the buffer, growing the buffer capacity.
         *
         * @return this Buffer with bytes appended.
         */
        public synchronized Buffer append(byte[] byteArray) {
            // Capacity must be grown before the copy, because System.arraycopy does not extend the
            // destination.
            ensureCapacity(this.count + byteArray.length);
            System.arraycopy(byteArray, 0, this.data, count, byteArray.length);
            this.count += byteArray.length;
            return this;
        }

        /**
         * public synchronized Buffer append(short[] shorts, int offset, int len)
         * ------------------------------------
         * This method appends the low bytes of the short data array starting at offset to the buffer, growing
         * the buffer capacity.
         *
         * @param shorts the source array of the appended data.
         * @param offset to the array shorts.
         * @param len the number of values to append.
         * @return this Buffer with data appended.
         * @throws java.lang.IndexOutOfBoundsException if offset or offset+len less than 0 or greater than
         * shorts.length.
         */
        public synchronized Buffer append(short[] shorts, final int offset, int len) {
            // A zero or negative len leaves the buffer unchanged: ensureCapacity does not grow it,
            // and the loop test 0 < len-- fails at once.
            ensureCapacity(this.count + len);
            int index = offset;
            while (0 < len--) {
                // The cast keeps the low 8 bits of each short and drops the high bits.
                this.data[this.count++] = (byte) shorts[index++];
            }
            return this;
        }

        /**
         * public synchronized Buffer append(byte[] byteArray, int offset, int len)
         * ------------------------------------
         * This method appends the data byte array of byteArray starting at offset to the buffer, growing the buffer
         * capacity.
         *
         * @param byteArray the byte array of source of appending stream.
         * @param offset to the array byteArray.
         * @param len the In length of byteArray.
         * @return this Buffer with byteArray appended.
         * @throws java.lang.IndexOutOfBoundsException if offset or offset+len less than 0 or greater than
         * byteArray.length.
         */
        public synchronized Buffer append(byte[] byteArray, final int offset, int len) {
            ensureCapacity(this.count + len);
            System.arraycopy(byteArray, offset, this.data, this.count, len);
            this.count += len;
            return this;
        }

        public synchronized Buffer append(short value) {
            ensureCapacity(this.count + 1);
            // The cast keeps the low 8 bits, so 0x1FF and 0xFF store the same byte.
            this.data[count++] = (byte) value;
            return this;
        }

        public synchronized Buffer append(ByteString string) {
            ensureCapacity(count + string.bytes.length);
            System.arraycopy(string.bytes, 0, this.data, this.count, string.bytes.length);
            this.count += string.bytes.length;
            return this;
        }

        /**
         * public synchronized Buffer deleteByteAt(int index)
         * ----------------------------------
         * Deletes the byte at the specified position in this Buffer, shifting any subsequent bytes left (subtracts
         * <b>one</b> from their indexes).
         *
         * @param index The position of the data to be deleted.
         * @return this Buffer by deleted any data specified index.
         * @throws java.lang.StringIndexOutOfBoundsException if the index is less than <b>0</b> or not less than length().
         */
        public synchronized Buffer deleteByteAt(int index) {
            // Valid indexes are 0 to count - 1. The range is checked against count, not capacity,
            // so spare bytes cannot be deleted.
            if (this.count <= index || index < 0) {
                throw new java.lang.StringIndexOutOfBoundsException(index);
            }
            // count is reduced first, so count - index is the number of bytes after the deleted
            // one. Example: count 5 and index 1 give count 4, and 3 bytes move from index 2 down
            // to index 1.
            this.count--;
            // When the last byte is deleted nothing follows it, and lowering count is enough.
            if (index < this.count) {
                System.arraycopy(this.data, index + 1, this.data, index, this.count - index);
            }
            return this;
        }

        /**
         * public synchronized Buffer delete(int start, int end)
         * ------------------------------------
         * Removes the byte seq from the specified start to the specified end of this Buffer,
         * moving all subsequent bytes left to close sequence. The sequence to eliminated begins
         * at the specified start and extends to the byte at index end - 1
         * or Buffer.length(), if no such byte exists.
         *
         * @param start The beginning position, inclusive.
         * @param end The ending position, exclusive.
         * @return this Buffer by deleted sequence specified start to end.
         * @throws java.lang.StringIndexOutOfBoundsException if start < 0 or start > end.
         */
        public synchronized Buffer delete(int start, int end) {
            // An end past the content is clamped to count, so delete(2, 1000) removes everything
            // from index 2 onward.
            if (end > this.count) {
                end = this.count;
            }
            // After clamping, a start greater than count makes end < start, so it throws as well.
            // A start equal to end deletes nothing.
            if (end >= start && start >= 0) {
                if (start < end) {
                    // Only the count - end bytes after the removed range are shifted. Example:
                    // count 10 with delete(2, 5) moves 5 bytes from index 5 to index 2 and leaves
                    // count at 7.
                    System.arraycopy(this.data, end, this.data, start, this.count - end);
                    this.count -= (end - start);
                }
            } else {
                throw new java.lang.StringIndexOutOfBoundsException(start);
            }
            return this;
        }

        /**
         * public synchronized short byteAt(int index)
         * ------------------------------------
         * Returns the byte at the specified position in this Buffer. Position
         * begins at index 0.
         *
         * @param index Index of the position as bytes to start.
         * @return The byte at the specified position.
         * @throws java.lang.StringIndexOutOfBoundsException if the index is less than <b>0</b> or not less than length().
         */
        public synchronized short byteAt(int index) {
            if (this.count <= index || index < 0) {
                throw new java.lang.StringIndexOutOfBoundsException(index);
            }
            // Masking returns the unsigned value from 0 to 255, so a stored -1 is returned as 255.
            return (short) (this.data[index] & 0xff);
        }

        /**
         * public int capacity()
         * ---------------------
         * Returns the current capacity of these Buffer. The capacity is the amount of
         * bytes of information for which space has been allocated.
         * <p/>
         * <br>Capacity is the amount of storage available for newly inserted
         * bytes and the length is the amount of information contained in the buffer.
         *
         * @return The current capacity of these Buffer, available as bytes.
         */
        public int capacity() {
            return this.data.length;
        }

        /**
         * public synchronized Buffer insert(int offset, short[] shorts)
         * -----------------------------------------
         * Inserts the low bytes of the shorts into these Buffer at the specified offset.
         * <p/>
         *
         * @param offset The offset.
         * @param shorts A short array inserted.
         * @return this Buffer with inserted data.
         * @throws java.lang.StringIndexOutOfBoundsException if the offset is invalid.
         */
        public synchronized Buffer insert(final int offset, short[] shorts) {
            return insert(offset, shorts, 0, shorts.length);
        }

        /**
         * public synchronized Buffer insert(int offset, byte[] byteArray)
         * -----------------------------------------
         * Inserts the bytes into these Buffer at the specified offset.
         * <p/>
         *
         * @param offset The offset.
         * @param byteArray A byte array inserted.
         * @return this Buffer with inserted data.
         * @throws java.lang.StringIndexOutOfBoundsException if the offset is invalid.
         */
        public synchronized Buffer insert(final int offset, byte[] byteArray) {
            // offset may equal count, which appends at the end. Anything beyond count or below 0
            // is rejected before the buffer changes.
            if (this.count < offset || offset < 0) {
                throw new java.lang.StringIndexOutOfBoundsException(offset);
            }
            ensureCapacity(this.count + byteArray.length);
            // The tail is shifted right before the new bytes are copied in. Doing it the other way
            // round would overwrite the tail. System.arraycopy copies overlapping regions within
            // one array correctly.
            System.arraycopy(this.data, offset, this.data, offset + byteArray.length, this.count - offset);
            System.arraycopy(byteArray, 0, this.data, offset, byteArray.length);
            this.count += byteArray.length;
            return this;
        }

        /**
         * public synchronized Buffer insert(int offset, short data)
         * -----------------------------------------
         * Inserts the byte into this Buffer at the specified offset.
         * <p/>
         *
         * @param offset The position index.
         * @param data A byte inserted.
         * @return this Buffer with inserted data.
         * @throws java.lang.StringIndexOutOfBoundsException if the offset is invalid.
         */
        public synchronized Buffer insert(final int offset, short data) {
            if (this.count < offset || offset < 0) {
                throw new java.lang.StringIndexOutOfBoundsException(offset);
            }
            ensureCapacity(this.count + 1);
            // The tail moves right by one to open a single-byte gap at offset, and then the low 8
            // bits of data fill it.
            System.arraycopy(this.data, offset, this.data, offset + 1, this.count - offset);
            this.data[offset] = (byte) data;
            this.count++;
            return this;
        }

        /**
         * public synchronized Buffer insert(int offset, short[] shorts, int start, int len)
         * -----------------------------------------
         * Inserts the low bytes of shorts beginning at start into this Buffer at the specified offset.
         * <p/>
         *
         * @param offset The position index.
         * @param shorts A short array inserted.
         * @param start The start position in shorts.
         * @param len The number of values to insert.
         * @return this Buffer with inserted data.
         * @throws java.lang.StringIndexOutOfBoundsException if the offset is invalid.
         */
        public synchronized Buffer insert(int offset, short[] shorts, int start, int len) {
            // Every index is checked before anything moves, so invalid arguments throw with the
            // buffer unchanged.
            if (this.count < offset || offset < 0 || start < 0 || len < 0 || start + len > shorts.length) {
                throw new java.lang.StringIndexOutOfBoundsException();
            }
            ensureCapacity(this.count + len);
            // The tail is shifted first. The loop then fills the len-byte gap at offset with the
            // low bytes of shorts[start ... start + len - 1].
            System.arraycopy(this.data, offset, this.data, offset + len, this.count - offset);
            // count is updated before the fill because the loop uses up len.
            this.count += len;
            for (; 0 < len--; ) {
                this.data[offset++] = (byte) shorts[start++];
            }
            return this;
        }

        /**
         * public synchronized Buffer insert(int offset, byte[] byteArray, int start, int len)
         * -----------------------------------------
         * Inserts the byteArray beginning at start into this Buffer at the specified offset.
         * <p/>
         *
         * @param offset The position index.
         * @param byteArray A byte array inserted.
         * @param start The start position in byteArray.
         * @param len The number of bytes to insert.
         * @return this Buffer with inserted data.
         * @throws java.lang.StringIndexOutOfBoundsException if the offset is invalid.
         */
        public synchronized Buffer insert(final int offset, byte[] byteArray, int start, int len) {
            // Every index is checked before anything moves, so invalid arguments throw with the
            // buffer unchanged.
            if (this.count < offset || offset < 0 || start < 0 || len < 0 || start + len > byteArray.length) {
                throw new java.lang.StringIndexOutOfBoundsException();
            }
            ensureCapacity(this.count + len);
            // The tail is shifted before the inserted bytes are written, for the same reason as
            // the other inserts.
            System.arraycopy(this.data, offset, this.data, offset + len, this.count - offset);
            System.arraycopy(byteArray, start, this.data, offset, len);
            this.count += len;
            return this;
        }

        public synchronized Buffer insert(final int offset, ByteString string) {
            if (this.count < offset || offset < 0) {
                throw new java.lang.StringIndexOutOfBoundsException(offset);
            }
            // The content of string is read directly from its internal array, with no extra copy.
            ensureCapacity(this.count + string.bytes.length);
            System.arraycopy(this.data, offset, this.data, offset + string.bytes.length, this.count - offset);
            System.arraycopy(string.bytes, 0, this.data, offset, string.bytes.length);
            this.count += string.bytes.length;
            return this;
        }

        /**
         * public void ensureCapacity(int minimumCapacity)
         * --------------------------------
         * Ensures that the capacity is at least the given minimum.
         *
         * @param minimumCapacity The minimum desired capacity.
         */
        public synchronized void ensureCapacity(final int minimumCapacity) {
            // The buffer never shrinks here. A request at or below the current capacity does
            // nothing.
            if (this.data.length < minimumCapacity) {
                // Capacity grows to (old + 1) * 2, so 16 becomes 34, and an empty array becomes 2.
                int n = (this.data.length + 1) << 1;
                // When doubling is still too small, the requested minimum is used exactly.
                // Example: capacity 16 with a request for 100 allocates 100.
                byte[] bigger = new byte[(n > minimumCapacity ? n : minimumCapacity)];
                // Only the count bytes in use are carried over. The new array is zero beyond them.
                System.arraycopy(this.data, 0, bigger, 0, this.count);
                this.data = bigger;
            }
        }

        /**
         * public synchronized void getBytes(int start, int end, short[] shorts, int offset)
         * -------------------------------------
         * Copies the bytes of this Buffer as unsigned values into the short array.
         *
         * @param start Index of the source begin, inclusive.
         * @param end Index of the source end, exclusive.
         * @param shorts The destination array.
         * @param offset Start position in the shortArray.
         * @throws java.lang.StringIndexOutOfBoundsException if start > end || end > Buffer.length()
         */
        public synchronized void getBytes(int start, int end, short[] shorts, int offset) {
            // end must not exceed count, and start must not exceed end. A negative start or an
            // offset out of range is caught by the try below.
            if (this.count < end || end < start) {
                throw new java.lang.StringIndexOutOfBoundsException();
            }
            try {
                for (; start < end; ) {
                    // Each byte is stored as its unsigned value from 0 to 255. Bytes written
                    // before an out-of-range index stay written.
                    shorts[offset++] = (short) (this.data[start++] & 0xff);
                }
            } catch (IndexOutOfBoundsException e) {
                throw new java.lang.StringIndexOutOfBoundsException();
            }
        }

        /**
         * public synchronized void getBytes(int start, int end, byte[] byteArray, int offset)
         * -------------------------------------
         * Copies the bytes in this Buffer from start to end into byteArray at offset.
         *
         * @param start Index of the source begin, inclusive.
         * @param end Index of the source end, exclusive.
         * @param byteArray The destination array.
         * @param offset Start position in the byteArray.
         * @throws java.lang.StringIndexOutOfBoundsException if start > end || end > Buffer.length()
         */
        public synchronized void getBytes(int start, int end, byte[] byteArray, int offset) {
            // end must not exceed count, and start must not exceed end. A negative start or an
            // offset out of range is caught by the try below.
            if (this.count < end || end < start) {
                throw new java.lang.StringIndexOutOfBoundsException();
            }
            try {
                System.arraycopy(this.data, start, byteArray, offset, end - start);
            } catch (IndexOutOfBoundsException e) {
                throw new java.lang.StringIndexOutOfBoundsException();
            }
        }

        /**
         * public int length()
         * ---------------------
         * Returns the length (byte count) of these Buffer.
         *
         * @return The length of the sequence of bytes represented by this
         *         object.
         */
        public int length() {
            return this.count;
        }

        /**
         * public synchronized Buffer replace(int start, int end, ByteString string)
         * ---------------------
         * Replaces the byte(s) in a substring of this Buffer
         * with bytes in the specified sequence. The substring begins at
         * the specified <code>start</code> and extends to the byte
         * at index <code>end - 1</code> or to the end of the
         * Buffer if no such byte exists.
         *
         * @param start The beginning index, inclusive.
         * @param end The ending index, exclusive.
         * @param string Specifies the substitution sequence.
         * @return This Buffer modified.
         * @throws java.lang.StringIndexOutOfBoundsException if start < 0 or start > end.
         */
        public synchronized Buffer replace(int start, int end, ByteString string) {
            // An end past the content is clamped to count, as in delete.
            if (end > this.count) {
                end = this.count;
            }
            if (end >= start && start >= 0) {
                // d is the change in length and may be negative. Example: count 10 with replace(2,
                // 5, s) where s has 1 byte gives d = 1 - 3 = -2, so the 5 tail bytes move from
                // index 5 to index 3 and count becomes 8.
                int d = string.bytes.length - end + start;
                // Capacity is grown only when the result is longer. A shrinking replace works
                // within the existing array.
                if (d > 0) {
                    ensureCapacity(this.count + d);
                }
                // The tail moves before string is copied in. When d > 0, copying string first
                // would overwrite tail bytes that had not yet moved.
                System.arraycopy(this.data, end, this.data, end + d, this.count - end);
                System.arraycopy(string.bytes, 0, this.data, start, string.bytes.length);
                this.count += d;
            } else {
                throw new java.lang.StringIndexOutOfBoundsException(start);
            }
            return this;
        }

        /**
         * public synchronized Buffer reverse()
         * --------------------
         * This method reverses the bytes.
         *
         * @return this Buffer with bytes reversed.
         */
        public synchronized Buffer reverse() {
            // Indexes j and n meet in the middle, and for an odd count the middle byte stays in
            // place. With count 0 or 1, n <= 0 and nothing is swapped.
            int n = this.count - 1;
            for (int j = 0; j < n; ) {
                byte temp = this.data[j];
                this.data[j++] = this.data[n];
                this.data[n--] = temp;
            }
            return this;
        }

        /**
         * public synchronized void setByteAt(int index, short value)
         * -----------------------------
         * Sets the byte at the specified <code>index</code> in
         * this Buffer to be the specified byte. A
         * new byte array is not created.
         *
         * @param index The index of data which will be replaced.
         * @param value The new byte.
         * @throws java.lang.StringIndexOutOfBoundsException if the <code>index</code>
         *         argument is less than 0 or not less than the length
         *         of this Buffer.
         */
        public synchronized void setByteAt(int index, short value) {
            // Only indexes within the content can be set, not spare capacity. The stored byte is
            // the low 8 bits of value.
            if (index < this.count && index >= 0) {
                this.data[index] = (byte) value;
            } else {
                throw new java.lang.StringIndexOutOfBoundsException(index);
            }
        }

        /**
         * public synchronized void setLength(int newLength)
         * --------------------------
         * Set the length of these Buffer.
         * <p/>
         * <br>If the newLength argument is less than the current length of the
         * Buffer, the length is changed to be the specified length.
         * <p/>
         * <br>If the newLength argument is greater than or equal to the current
         * length, sufficient null bytes are appended so that
         * length becomes the newLength argument.
         * <p/>
         * <br>The newLength argument must be greater than or equal to
         * <code>0</code>.
         *
         * @param newLength The new length of the buffer.
         * @throws java.lang.StringIndexOutOfBoundsException if the
         *                                      <code>newLength</code> argument is negative.
         */
        public synchronized void setLength(final int newLength) {
            if (newLength < 0) {
                throw new java.lang.StringIndexOutOfBoundsException();
            }
            // Capacity is grown only when newLength exceeds it. Shrinking keeps the array and
            // lowers only count.
            if (this.data.length < newLength) {
                ensureCapacity(newLength);
            }
            // Bytes between the old count and newLength are zeroed explicitly. After a delete or
            // an earlier shrink, the array can still hold old bytes there.
            while (this.count < newLength) {
                this.data[this.count++] = 0;
            }
            this.count = newLength;
        }

        /**
         * public ByteString substring(int start)
         * --------------------------
         * Returns a new ByteString that contains a subsequence of bytes currently
         * contained in this Buffer. This substring begins at the specified byte
         * <code>start</code> and extends to the end of this Buffer.
         *
         * @param start The beginning index, inclusive.
         * @return The new string.
         * @throws java.lang.StringIndexOutOfBoundsException if <code>start</code> is less than zero, or
         *         greater than the length of this Buffer.
         */
        public synchronized ByteString substring(int start) {
            // The ByteString constructor copies the range, so later edits to this buffer do not
            // change the result.
            return new ByteString(this.data, start, this.count - start);
        }

        /**
         * public ByteString substring(int start, int end)
         * --------------------------
         * Returns a new ByteString that contains a subsequence of bytes currently
         * contained in this Buffer. This substring begins at the specified byte
         * <code>start</code> and extends to the byte at index
         * <code>end - 1</code>.
         *
         * @param start The beginning index, inclusive.
         * @param end The ending index, exclusive.
         * @return The new string.
         */
        public synchronized ByteString substring(int start, int end) {
            // The range is copied, so the result does not share data with this buffer.
            return new ByteString(this.data, start, end - start);
        }

        /**
         * public synchronized String toString()
         * ---------------------------------
         * Converts this buffer to a hex string.
         *
         * @return A string representing the data in this buffer.
         */
        public synchronized String toString() {
            // Only the count bytes in use are printed, not spare capacity.
            return ByteString.toHexString(data, count);
        }

        /**
         * public synchronized void write(OutputStream stream)
         * ---------------------------------
         * Write the bytes to the stream.
         *
         * @param stream The output stream.
         */
        public synchronized void write(OutputStream stream) throws IOException {
            // Only the content is written, never the spare bytes beyond count.
            stream.write(data, 0, count);
        }
    }

    private static final Interned INTERN_POOL = new Interned();

    /**
     * Declaration
     * ----------
     *
     * @param object the ByteString to compare with
     * @return 1:Higher, 0:equals, -1:Lower
     */

    public int compareTo(java.lang.Object object) {
        // Only ByteString arguments are accepted. Any other type fails this cast with
        // ClassCastException, and a null argument fails on the field access.
        ByteString string = (ByteString) object;
        int n = bytes.length <= string.bytes.length ? bytes.length : string.bytes.length;
        int i = 0;
        // Bytes are compared as signed Java bytes, so {0x80} (-128) orders before {0x7F} (127).
        for (; i < n && bytes[i] == string.bytes[i]; i++) ;
        // When one array is a prefix of the other, the shorter one orders first. Equal length and
        // equal bytes give 0.
        if (i == n) {
            if (bytes.length < string.bytes.length) {
                return -1;
            }
            if (bytes.length > string.bytes.length) {
                return 1;
            }
            return 0;
        }
        return bytes[i] < string.bytes[i] ? -1 : 1;
    }

    private static String toHexString(byte[] data, int count) {
        // The initial capacity 2 * count + 2 holds exactly "0x" plus two digits per byte.
        StringBuffer buffer = new StringBuffer(2 * count + 2);
        buffer.append("0x");
        char[] a = new char[] { ' ', ' ' };
        for (int i = 0; i < count; i++) {
            // The shift sign-extends a negative byte, and the 0xf mask keeps only the high nibble.
            // Character.forDigit gives lowercase digits, so {0x1F, 0xA0} prints as "0x1fa0".
            a[0] = Character.forDigit((data[i] >> 4) & 0xf, RADIX_HEX);
            a[1] = Character.forDigit(data[i] & 0xf, RADIX_HEX);
            buffer.append(a);
        }
        // An empty array prints as "0x" alone.
        if (count > 0) {
            buffer.setLength(2 * count + 2);
        }
        return new String(buffer);
    }

    /**
     * Declaration
     * ----------
     * Combines two hex digits into one byte.
     *
     * @param c16_1 The high hex digit.
     * @param c16_2 The low hex digit.
     * @return The resulting byte.
     */

    public static byte convertAsciiToByte(String c16_1, String c16_2) throws NumberFormatException {
        // Each argument is parsed as one hex digit from 0 to 15. A non-hex digit throws
        // NumberFormatException. High * 16 + low ranges from 0 to 255 and wraps into a signed
        // byte, so "f" and "f" give -1.
        byte b8 = (byte) (Byte.parseByte(c16_1, RADIX_HEX) * 16 + Byte.parseByte(c16_2, RADIX_HEX));
        return b8;
    }

    public static byte[] convertSemiOctetBESymbolToByteArray(String c16) throws NumberFormatException {
        // Two characters make one byte, high digit first, and an odd trailing character is
        // ignored. "0A1b" gives {0x0A, 0x1B}, and "abc" gives {0xAB}.
        int count = c16.length() / 2;
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) {
            bytes[i] = convertAsciiToByte(c16.substring(i * 2, i * 2 + 1), c16.substring(i * 2 + 1, i * 2 + 2));
        }
        return bytes;
    }

    public static final int RADIX_HEX = 16;

    /**
     * The anonymous stream always reports end of input and is never read. It exists only so the
     * reader can report the platform default encoding name.
     */
    public static final String LOCAL_ENCODING = (new InputStreamReader(new InputStream() {
        public int read() {
            return -1;
        }
    })).getEncoding();

    /* The value is used for byte storage. */
    private byte[] bytes;

    /**
     * public ByteString(String c16)
     * --------------------------
     * Construct a String from 16 base data.
     *
     * @param c16 The hex data to constructed the ByteString.
     */
    public ByteString(String c16) throws NumberFormatException {
        // The hex text is parsed by convertSemiOctetBESymbolToByteArray, and the resulting array
        // is then copied by ByteString(byte[]).
        this(convertSemiOctetBESymbolToByteArray(c16));
    }

    /**
     * public ByteString(char[] chars, String encoding)
     * --------------------------
     * Construct a ByteString from a char array and a encoding character set.
     *
     * @param chars The char array to constructed the ByteString.
     * @param encoding The character set encoding.
     * @throws java.io.CharConversionException if the char array contains
     *                                         characters outside the required encoding range.
     * @throws UnsupportedEncodingException if the encoding set not
     *                                             supported.
     */
    public ByteString(char[] chars, String encoding) throws CharConversionException, UnsupportedEncodingException {
        this(new String(chars), encoding);
    }

    /**
     * public ByteString(char[] chars, int offset, int len, String encoding)
     * --------------------------
     * Construct a ByteString from a char array and a encoding character set.
     *
     * @param chars The char array to constructed the ByteString.
     * @param encoding The character set encoding.
     * @throws java.io.CharConversionException if the char array contains
     *                                         characters outside the required encoding range.
     * @throws UnsupportedEncodingException if the encoding set not
     *                                             supported.
     * @throws java.lang.StringIndexOutOfBoundsException if the offset is
     *                                             invalid.
     */
    public ByteString(char[] chars, int offset, int len, String encoding) throws CharConversionException, UnsupportedEncodingException {
        this(new String(chars, offset, len), encoding);
    }

    /**
     * Declaration
     * ----------
     *
     * @param string
     * @param encoding
     * @throws java.io.CharConversionException if the char array contains
     *                                         characters outside the required encoding range.
     * @throws UnsupportedEncodingException if the encoding set not
     *                                             supported.
     */
    public ByteString(String string, String encoding) throws CharConversionException, UnsupportedEncodingException {
        // String.getBytes replaces characters it cannot map instead of failing. Decoding the
        // result and comparing it with the input detects that substitution, which then becomes a
        // CharConversionException.
        bytes = string.getBytes(encoding);
        if (!string.equals(new String(bytes, encoding))) {
            throw new java.io.CharConversionException(string);
        }
    }

    /**
     * public ByteString(Buffer stream)
     * --------------------------
     * Construct a ByteString from a Buffer.
     *
     * @param stream The buffer to constructed the ByteString.
     */
    public ByteString(Buffer stream) {
        // Locking the buffer's monitor stops its synchronized methods from changing count or data
        // while the copy is taken, so the snapshot is consistent.
        synchronized (stream) {
            bytes = new byte[stream.count];
            System.arraycopy(stream.data, 0, bytes, 0, stream.count);
        }
    }

    /**
     * public ByteString(short[] shorts, int offset, int len)
     * --------------------------
     * Allocates a new ByteString containing the low bytes of the shorts.
     *
     * @param shorts The array from which the bytes are copied
     */
    public ByteString(short[] shorts, int offset, int len) {
        // A negative len makes this allocation throw NegativeArraySizeException before the try is
        // entered.
        bytes = new byte[len];
        try {
            for (int i = 0; i < len; i++) {
                // Each short contributes its low 8 bits.
                bytes[i] = (byte) shorts[offset++];
            }
        } catch (java.lang.ArrayIndexOutOfBoundsException e) {
            // An index outside shorts is reported as StringIndexOutOfBoundsException, matching the
            // other range errors in this class.
            throw new java.lang.StringIndexOutOfBoundsException();
        }
    }

    /**
     * public ByteString(byte[] bytes, int offset, int len)
     * --------------------------
     * Allocates a new ByteString containing the bytes.
     *
     * @param bytes The array from which the bytes are copied
     */
    public ByteString(byte[] bytes, int offset, int len) {
        this.bytes = new byte[len];
        try {
            // The array is copied, so the caller's later writes to bytes do not affect this
            // instance.
            System.arraycopy(bytes, offset, this.bytes, 0, len);
        } catch (java.lang.ArrayIndexOutOfBoundsException e) {
            throw new java.lang.StringIndexOutOfBoundsException();
        }
    }

    /**
     * public ByteString(ByteString origin)
     * --------------------------
     * Shares the same bytes array with an existing ByteString.
     *
     * @param origin A init ByteString.
     */
    public ByteString(ByteString origin) {
        // The array is shared without copying. This is only possible because no ByteString method
        // writes into bytes after construction, and toByteArray hands out copies.
        bytes = origin.bytes;
    }

    /**
     * The unused second parameter only separates this signature from the public
     * ByteString(byte[]), which clones. This one adopts origin as is, so callers must pass a fresh
     * array that nothing else holds.
     */
    private ByteString(byte[] origin, byte[] direct) {
        bytes = origin;
    }

    /**
     * public ByteString(short[] shorts)
     * --------------------------
     * Allocates a new ByteString so that it represents the bytes.
     *
     * @param shorts The bytes of value.
     */
    public ByteString(short[] shorts) {
        this(shorts, 0, shorts.length);
    }

    /**
     * public ByteString(byte[] bytes)
     * --------------------------
     * Allocates a new ByteString so that it represents the bytes.
     *
     * @param bytes The bytes of value.
     */
    public ByteString(byte[] bytes) {
        // The clone keeps later writes to the caller's array from changing this instance.
        this.bytes = bytes.clone();
    }

    /**
     * public ByteString()
     * --------------------------
     * Constructs a new empty ByteString.
     */
    public ByteString() {
        this.bytes = new byte[0];
    }

    /**
     * public short byteAt(int index)
     * -------------------------------------
     * Returns the unsigned byte value at the index. The integer argument must be within
     * the range of the bytes contained in this string.
     *
     * @param index The index of the byte.
     * @return The byte at the specified index.
     * @throws java.lang.StringIndexOutOfBoundsException if the index is less than
     *                                        <b>0</b> or not less than length().
     */
    public short byteAt(int index) {
        try {
            // Masking returns the unsigned value from 0 to 255. Any index outside the array
            // becomes StringIndexOutOfBoundsException.
            return (short) (bytes[index] & 0xff);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new java.lang.StringIndexOutOfBoundsException(index);
        }
    }

    public ByteString concat(ByteString str) {
        // An empty suffix returns this instance unchanged, with no allocation.
        if (str.bytes.length == 0) {
            return this;
        }
        byte buf[] = new byte[bytes.length + str.bytes.length];
        getBytes(0, bytes.length, buf, 0);
        str.getBytes(0, str.bytes.length, buf, bytes.length);
        // buf was allocated here and is referenced nowhere else, so it is adopted without a second
        // copy.
        return new ByteString(buf, buf);
    }

    /**
     * Override
     * ---------
     *
     * @param suffix the specified suffix bytes
     * @return True if the ByteString ends with suffix.
     */
    public boolean endsWith(ByteString suffix) {
        // When suffix is longer than this string the offset is negative. regionMatches then
        // returns false instead of throwing. An empty suffix always matches.
        return this.regionMatches(this.bytes.length - suffix.bytes.length, suffix, 0, suffix.bytes.length);
    }

    /**
     * public boolean equals(Object s)
     * -------------------------------------
     * Compares this ByteString to the specified object.
     *
     * @param s The object to compare this ByteString against.
     * @return True if the ByteString are equal; false otherwise.
     */
    public boolean equals(Object s) {
        // The instanceof check runs first because compareTo casts its argument. Equality therefore
        // means same length and same bytes.
        return (s != null) ? (s instanceof ByteString) ? (0 == this.compareTo(s)) : false : false;
    }

    /**
     * public void getBytes(int start, int end, short[] shorts, int offset)
     * ---------------------------------------
     * Copies bytes from this string as unsigned values into the destination
     * array.
     *
     * @param start The index of the start of the string to copy.
     * @param end The index of the end of the string to copy.
     * @param shorts The destination array.
     * @param offset The start offset in the destination array.
     * @throws java.lang.StringIndexOutOfBoundsException if an index is outside either array.
     */
    public void getBytes(int start, int end, short[] shorts, int offset) {
        try {
            while (start < end) {
                // Bytes written before an out-of-range index stay in shorts when the exception is
                // thrown.
                shorts[offset++] = (short) (bytes[start++] & 0xff);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new java.lang.StringIndexOutOfBoundsException();
        }
    }

    /**
     * public void getBytes(int start, int end, byte[] byteArray, int offset)
     * ---------------------------------------
     * Copies bytes from this string into the destination byte
     * array.
     *
     * @param start The index of the start of the string to copy.
     * @param end The index of the end of the string to copy.
     * @param byteArray The destination array.
     * @param offset The start offset in the destination array.
     * @throws java.lang.StringIndexOutOfBoundsException if an index is outside either array.
     */
    public void getBytes(int start, int end, byte[] byteArray, int offset) {
        try {
            while (start < end) {
                // Bytes written before an out-of-range index stay in byteArray when the exception
                // is thrown.
                byteArray[offset++] = bytes[start++];
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new java.lang.StringIndexOutOfBoundsException();
        }
    }

    /**
     * public char[] getChars(String encoding)
     * ---------------------------------------
     * Returns the character array.
     *
     * @param encoding The character set encoding.
     * @return The char array from the bytes.
     * @throws java.io.CharConversionException if cannot converted the bytes to the char array.
     */
    public char[] getChars(String encoding) throws UnsupportedEncodingException, CharConversionException {
        // The bytes are decoded and then re-encoded. If the result differs in length or in any
        // byte, some input bytes are not valid in that encoding, and the text would not
        // round-trip.
        String str = new String(this.bytes, encoding);
        byte[] bs = str.getBytes(encoding);
        if (bs.length != this.bytes.length) {
            throw new java.io.CharConversionException(this.toString());
        }
        for (int i = 0; i < bs.length; i++) {
            if (bs[i] != this.bytes[i]) {
                throw new java.io.CharConversionException(this.toString());
            }
        }
        return str.toCharArray();
    }

    /**
     * Override
     * ---------
     *
     * @return A hash code value for this object.
     */
    public int hashCode() {
        int h = 0;
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is added as its unsigned value in the same 31 * h recurrence that String
            // uses. Equal contents always give equal hashes, which keeps this consistent with
            // equals. Example: {0x01, 0x02} gives 31 * 1 + 2 = 33.
            h = 31 * h + (0xff & bytes[i]);
        }
        return h;
    }

    /**
     * public int indexOf(ByteString sub)
     * ---------------------------------------
     * Finds the first occurrence of the specified sequence of bytes in this
     * string.
     *
     * @param sub The specified subbytes.
     * @return If no such value of the byte exists, then <b>-1</b> is
     *         returned; otherwise, return the index.
     */
    public int indexOf(ByteString sub) {
        // When sub is longer than this string, lc is negative and the loop never runs. An empty
        // sub matches at 0.
        int lc = bytes.length - sub.bytes.length;
        for (int i = 0; i <= lc; i++) {
            if (regionMatches(i, sub, 0, sub.bytes.length)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * public int indexOf(ByteString sub, int fromIndex)
     * ---------------------------------------
     * Find the first occurrence of the specified byte string begin at fromIndex.
     *
     * @param sub The specified sub bytes.
     * @param fromIndex The start position find.
     * @return If no such value of the byte exists, then <b>-1</b> is
     *         returned; otherwise, return the index.
     */
    public int indexOf(ByteString sub, int fromIndex) {
        int lc = bytes.length - sub.bytes.length;
        // A negative fromIndex is treated as 0. A fromIndex beyond lc returns -1 without
        // searching.
        if (fromIndex < 0) {
            fromIndex = 0;
        }
        for (int i = fromIndex; i <= lc; i++) {
            if (regionMatches(i, sub, 0, sub.bytes.length)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * public int indexOf(short b, int fromIndex)
     * ---------------------------------------
     * Finds the first occurrence of the specified bytes after or at fromIndex.
     *
     * @param b Specifies a byte to be searched.
     * @param fromIndex Set the start position of the index.
     * @return If no such value of the byte exists, then <b>-1</b> is
     *         returned; otherwise, the index of the first occurrence is returned.
     */
    public int indexOf(short b, int fromIndex) {
        // Only the low 8 bits of b are compared, against signed stored bytes, so both 0xFF and
        // 0x1FF find a stored -1.
        byte sb = (byte) b;
        if (fromIndex < 0) {
            fromIndex = 0;
        }
        for (int i = fromIndex; i < bytes.length; i++) {
            if (bytes[i] == sb) {
                return i;
            }
        }
        return -1;
    }

    /**
     * public int indexOf(short b)
     * ---------------------------------------
     * Finds the first occurrence of the specified byte.
     *
     * @param b Specifies a byte to be searched.
     * @return If no such value of the byte exists, then <b>-1</b> is
     *         returned; otherwise, the index of the first occurrence is returned.
     */
    public int indexOf(short b) {
        // Only the low 8 bits of b are compared, so 0xFF and 0x1FF search for the same byte.
        byte sb = (byte) b;

        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == sb) {
                return i;
            }
        }
        return -1;
    }

    /**
     * public ByteString intern()
     * ------------------------
     * Returns the shared instance equal to this string.
     *
     * @return The interned data of the string.
     */
    public ByteString intern() {
        return (ByteString) INTERN_POOL.intern(this);
    }

    /**
     * public int lastIndexOf(ByteString sub)
     * ---------------------------------------
     * Returns the index of the last occurrence of the specified substring value
     * (reverse search).
     *
     * @param sub The specified substring value.
     * @return If no such value of the byte exists, then <b>-1</b> is
     *         returned; otherwise, return the index of the last occurrence.
     */
    public int lastIndexOf(ByteString sub) {
        // When sub is longer than this string, lc is negative and -1 is returned. An empty sub
        // matches at length().
        int lc = bytes.length - sub.bytes.length;
        for (int i = lc; i >= 0; i--) {
            if (regionMatches(i, sub, 0, sub.bytes.length)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * public int lastIndexOf(ByteString sub, int fromIndex)
     * ---------------------------------------
     * Returns the index of the last occurrence of the specified substring value
     * (reverse search) begin at fromIndex.
     *
     * @param sub The specified substring.
     * @param fromIndex The start position for the reverse search.
     * @return If no such value of the byte exists, then <b>-1</b> is
     *         returned; otherwise, return the index of the last occurrence.
     */
    public int lastIndexOf(ByteString sub, int fromIndex) {
        int lc = bytes.length - sub.bytes.length;
        // The search start is clamped to the last position where sub still fits. A negative
        // fromIndex returns -1.
        if (fromIndex > lc) {
            fromIndex = lc;
        }
        for (int i = fromIndex; i >= 0; i--) {
            if (regionMatches(i, sub, 0, sub.bytes.length)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * public lastIndexOf(short ch, int fromIndex)
     * ---------------------------------------
     * Returns the index within this string of the last occurrence of
     * the specified byte (reverse search).
     *
     * @param ch The specified byte data.
     * @param fromIndex The start index for the reverse search.
     * @return The index of the byte in the string.
     *         Returns -1 if the byte is not found.
     */
    public int lastIndexOf(short ch, int fromIndex) {
        // A fromIndex past the end starts the search at the last byte. For an empty string this
        // start is -1, and the loop returns -1.
        if (fromIndex >= bytes.length) {
            fromIndex = bytes.length - 1;
        } else if (fromIndex < 0) {
            return -1;
        }
        byte c = (byte) ch;
        for (int i = fromIndex; i >= 0; i--) {
            if (bytes[i] == c) {
                return i;
            }
        }
        return -1;
    }

    /**
     * public int lastIndexOf(short ch)
     * ---------------------------------------
     * Returns the index within this string of the last occurrence of
     * the specified byte (reverse search).
     *
     * @param ch The specified byte data.
     * @return The index of the byte in the string.
     *         Returns -1 if the byte is not found.
     */
    public int lastIndexOf(short ch) {
        byte c = (byte) ch;
        // When no byte matches, the loop leaves i at -1, which is the not-found result.
        int i = bytes.length - 1;
        for (; i >= 0; i--) {
            if (bytes[i] == c) {
                break;
            }
        }
        return i;
    }

    /**
     * public int length()
     * ---------------------
     * Returns the length of the bytes buffer of this string.
     *
     * @return The number of bytes in the string.
     */
    public int length() {
        return bytes.length;
    }

    /**
     * public boolean regionMatches(int offset, ByteString sub, int subOffset, int len)
     * --------------------------------------
     * Determines whether a range of byte within this string begin at
     * offset and another range of byte within the specified
     * substring, are the same. The length of the range compared is specified
     * by len argument.
     *
     * @param offset The starting offset of this Byte group.
     * @param sub The string argument.
     * @param subOffset The starting offset of the subbytes group.
     * @param len The number of byte to be compared.
     * @return <code>true</code> if the specified range of bytes of this string
     *         matches the specified range of bytes of the string argument;
     *         <code>false</code> otherwise.
     */
    public boolean regionMatches(int offset, ByteString sub, int subOffset, int len) {
        // Any index outside either array ends the comparison with false instead of an exception. A
        // len of 0 or less returns true without checking the offsets.
        try {
            while (len > 0) {
                if (bytes[offset++] != sub.bytes[subOffset++]) {
                    return false;
                }
                len--;
            }
            return true;
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    /**
     * public ByteString replace(short oldData, short newData)
     * --------------------------
     * Returns a new string resulting from replacing all occurrences of oldData in
     * this string with newData.
     * <p/>
     *
     * @param oldData The byte to be replaced.
     * @param newData The replacement byte.
     * @return The resulting string.
     */
    public ByteString replace(short oldData, short newData) {
        // The copy is always made. It is discarded when no byte matches, and then this instance is
        // returned.
        byte[] buse = this.bytes.clone();
        byte odc = (byte) oldData;
        byte ndc = (byte) newData;
        boolean modified = false;
        for (int i = 0; i < buse.length; i++) {
            // Only the low 8 bits of oldData and newData are used.
            if (buse[i] == odc) {
                buse[i] = ndc;
                modified = true;
            }
        }
        // The modified copy is referenced nowhere else, so it is adopted without cloning again.
        return modified ? new ByteString(buse, buse) : this;
    }

    /**
     * public boolean startsWith(ByteString sub)
     * -----------------------------------------
     * Override.
     *
     * @param sub A byte string to be tested.
     * @return A boolean value for start bytes searching.
     */
    public boolean startsWith(ByteString sub) {
        return startsWith(sub, 0);
    }

    /**
     * public boolean startsWith(ByteString sub, int offset)
     * -----------------------------------------
     * Override.
     *
     * @param sub A bytes string to be tested.
     * @param offset The position where the match starts.
     * @return A boolean value for start bytes searching.
     */
    public boolean startsWith(ByteString sub, int offset) {
        // A negative offset, or a sub that runs past the end, gives false through regionMatches.
        // An empty sub matches at any offset.
        return regionMatches(offset, sub, 0, sub.bytes.length);
    }

    /**
     * public ByteString substring(int begin)
     * --------------------------
     * Returns a new string that is a substring of this string. The
     * sub bytes begins with the bytes at the specified index and
     * extends to the end of this string.
     * <p/>
     *
     * @param begin The beginning index.
     * @return The specified substring.
     * @throws java.lang.StringIndexOutOfBoundsException if beginIndex is negative or
     *                                        larger than the length of this String object.
     */
    public ByteString substring(int begin) {
        // The range is copied. A begin outside 0 to length() throws
        // StringIndexOutOfBoundsException from the constructor.
        return new ByteString(this.bytes, begin, bytes.length - begin);
    }

    /**
     * public ByteString substring(int begin, int end)
     * --------------------------
     * Returns a new string that is a substring of this string. The
     * sub bytes begins with the bytes at the specified index and
     * extends to the byte at index end - 1.
     * <p/>
     *
     * @param begin The beginning index.
     * @param end The ending index.
     * @return The specified substring.
     * @throws java.lang.StringIndexOutOfBoundsException if the range is outside this string.
     */
    public ByteString substring(int begin, int end) {
        return new ByteString(this.bytes, begin, end - begin);
    }

    /**
     * public byte[] toByteArray()
     * ---------------
     * Returns a copy of the bytes.
     *
     * @return A new byte array.
     */
    public byte[] toByteArray() {
        // A copy is returned because the internal array may be shared with other instances through
        // the copy constructor, and must never change.
        return this.bytes.clone();
    }

    public short[] toShortArray() {
        short[] shorts = new short[bytes.length];
        for (int i = bytes.length - 1; i >= 0; i--) {
            // Each byte becomes its unsigned value from 0 to 255. The loop direction does not
            // affect the result.
            shorts[i] = (short) (bytes[i] & 0xff);
        }
        return shorts;
    }

    /**
     * Override
     * ---------------
     * Converts the bytes to a hex string prefixed with "0x".
     *
     * @return The hex representation of the bytes.
     */
    public String toString() {
        return toHexString(bytes, bytes.length);
    }

    /**
     * public void write(OutputStream stream)
     * Writes these bytes to a stream
     * <p/>
     *
     * @param stream An OutputStream to write.
     * @throws IOException if an I/O error occurs.
     */
    public void write(OutputStream stream) throws IOException {
        // The whole array is written, since a ByteString has no spare capacity.
        stream.write(bytes);
    }
}
