package sellatix.util.ior;

import java.io.IOException;

/**
 * Sequential CDR reader over a byte array; offsets count from the start of the buffer, which
 * alignment depends on.
 */
public class CdrReader
{
    private boolean _littleEndian;
    private byte[]  _buffer;
    private int     _offset;

    /**
     * Creates a new <tt>CdrReader</tt> for reading CORBA data, in either big-endian or
     * little-endian format. Values will be aligned according to the "2^size" rule (i.e. 
     * multi-byte values will be aligned on byte boundaries that are a multiple of their
     * size).
     */
    public CdrReader(boolean littleEndian, byte[] buffer)
    {
        _littleEndian = littleEndian;
        _buffer = buffer;
        _offset = 0;
    }

    /**
     * Creates a new <tt>CdrReader</tt> for reading CORBA encapsulation data, in 
     * either big-endian or little-endian format, as determined by byte order flag
     * encoded as a boolean in the first byte of the buffer. Values will be aligned 
     * according to the "2^size" rule (i.e. multi-byte values will be aligned on byte
     * boundaries that are a multiple of their size).
     */
    public CdrReader(byte[] buffer)
        throws IOException
    {
        _buffer = buffer;
        _offset = 0;
        // The first byte is the byte-order flag: 1 means little-endian, 0 big-endian, anything
        // else throws.
        _littleEndian = this.getBoolean();
    }

    public boolean endian()
    {
        return _littleEndian;
    }

    public void endian(boolean littleEndian)
    {
        _littleEndian = littleEndian;
    }

    /**
     * @return true if the reader has exhausted the buffer; false if there is more
     *         data available
     */
    public boolean eof()
    {
        return _offset >= _buffer.length;
    }

    public int getByte()
    {
        // Reading past the end throws ArrayIndexOutOfBoundsException rather than IOException.
        return (int) _buffer[_offset++] & 0x000000FF;
    }

    public byte[] getBytes()
        throws IOException
    {
        int    length = getInt();
        // The length is checked against the bytes left so a bad count cannot allocate a huge array
        // or overrun.
        if(length < 0 || length > _buffer.length - _offset)
            throw new IOException("Illegal byte sequence length " + length);
        byte[] bytes  = new byte[length];
        System.arraycopy(_buffer, _offset, bytes, 0, length);
        _offset += length;
        return bytes;
    }

    public int getShort()
        throws IOException
    {
        align(2);
        // Example: bytes 0x01 0x02 read 0x0201 little-endian and 0x0102 big-endian.
        return _littleEndian ?
               getByte() | (getByte() << 8) :
               (getByte() << 8) | getByte();
    }

    public int getInt()
        throws IOException
    {
        align(4);
        return _littleEndian ?
               getByte() | (getByte() << 8) | (getByte() << 16) | (getByte() << 24) :
               (getByte() << 24) | (getByte() << 16) | (getByte() << 8) | getByte();
    }

    public long getLong()
        throws IOException
    {
        align(8);
        return _littleEndian ?
               (long) getByte() | ((long) getByte() << 8) | ((long) getByte() << 16) | ((long) getByte() << 24) |
               ((long) getByte() << 32) | ((long) getByte() << 40) | ((long) getByte() << 48) | ((long) getByte() << 56) :
               ((long) getByte() << 56) | ((long) getByte() << 48) | ((long) getByte() << 40) | ((long) getByte() << 32) |
               ((long) getByte() << 24) | ((long) getByte() << 16) | ((long) getByte() << 8) | (long) getByte();
    }

    public float getFloat()
        throws IOException
    {
        return Float.intBitsToFloat(getInt());
    }

    public double getDouble()
        throws IOException
    {
        return Double.longBitsToDouble(getLong());
    }

    public boolean getBoolean()
        throws IOException
    {
        int b = getByte();
        switch(b)
        {
        case 0:
            return false;
        case 1:
            return true;
        default:
            throw new IOException("Illegal boolean value " + b);
        }
    }

    public String getString()
        throws IOException
    {
        int          length  = getInt();
        // The length counts the terminating NUL, so 1 is the empty string and 0 is rejected.
        if(length < 1 || length > _buffer.length - _offset)
            throw new IOException("Illegal string length " + length);
        StringBuffer s       = new StringBuffer(length - 1);
        for(int i = 0; i < (length - 1); i++)
            s.append((char) getByte());
        char         c       = (char) getByte();
        if(c != '\000')
            throw new IOException("Illegal string null terminator " + c);
        return s.toString();
    }

    private void align(int boundary)
        throws IOException
    {
        // Skips padding until the offset is a multiple of boundary, e.g. offset 5 advances to 8
        // for align(4).
        while((_offset % boundary) != 0)
            getByte();
    }
}
