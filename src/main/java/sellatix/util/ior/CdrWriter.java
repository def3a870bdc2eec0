/*
 * Encodes values into a growing byte array in CDR form: the first byte is the byte-order flag, and
 * each multi-byte value is padded with zero bytes to a multiple of its size, counted from the
 * buffer start, before its bytes go out in the chosen order. getBytes() copies out exactly the
 * bytes written so far, in the layout CdrReader's flag-reading constructor expects.
 */
package sellatix.util.ior;

public class CdrWriter
{
    /**
     * Buffer sizes are kept at multiples of this many bytes.
     */
    private static final int _block = 256;

    private boolean _littleEndian;
    private byte[]  _buffer;
    private int     _offset;
    private int     _max;

    public CdrWriter(boolean littleEndian)
    {
        _littleEndian = littleEndian;
        _buffer = new byte[_block];
        _offset = 0;
        _max = _block;
        // Writing the flag first puts it at offset 0, so later alignment counts it; an int written
        // next gets three padding bytes and starts at offset 4.
        putBoolean(_littleEndian);
    }

    public boolean endian()
    {
        return _littleEndian;
    }

    public void endian(boolean littleEndian)
    {
        // Changing the order later does not rewrite the flag byte already at offset 0.
        _littleEndian = littleEndian;
    }

    private void resize(int needed)
    {
        if((_offset + needed) >= _max)
        {
            // Rounds max plus needed up to a block multiple: max 256 with needed 1 gives 257, so
            // 512; with needed 300 it gives 556, so 768. The >= test also grows when the write
            // would exactly fill the buffer.
            int newSize = (_max + needed) / _block * _block;
            if(((_max + needed) % _block) != 0)
                newSize += _block;

            byte[] newBuffer = new byte[newSize];
            System.arraycopy(_buffer, 0, newBuffer, 0, _max);
            _buffer = newBuffer;
            _max = newSize;
        }
    }

    public void putByte(long b)
    {
        resize(1);
        _buffer[_offset++] = (byte) b;
    }

    public void putBytes(byte[] bytes)
    {
        // The length is written as an aligned int, and the raw bytes follow with no padding after
        // them.
        putInt(bytes.length);
        resize(bytes.length);
        System.arraycopy(bytes, 0, _buffer, _offset, bytes.length);
        _offset += bytes.length;
    }

    public void putShort(int s)
    {
        align(2);
        if(_littleEndian)
        {
            putByte((long) s & 0x000000FF);
            putByte((long) (s >> 8) & 0x000000FF);
        }
        else
        {
            putByte((long) (s >> 8) & 0x000000FF);
            putByte((long) s & 0x000000FF);
        }
    }

    public void putInt(int n)
    {
        align(4);
        if(_littleEndian)
        {
            putByte((long) n & 0x000000FF); 
            putByte((long) (n >> 8) & 0x000000FF);
            putByte((long) (n >> 16) & 0x000000FF);
            putByte((long) (n >> 24) & 0x000000FF);
        }
        else
        {
            putByte((long) (n >> 24) & 0x000000FF);
            putByte((long) (n >> 16) & 0x000000FF);
            putByte((long) (n >> 8) & 0x000000FF);
            putByte((long) n & 0x000000FF);
        }
    }

    public void putLong(long n)
    {
        align(8);
        if(_littleEndian)
        {
            putByte(n & 0x000000FF);
            putByte((n >> 8) & 0x000000FF);
            putByte((n >> 16) & 0x000000FF);
            putByte((n >> 24) & 0x000000FF);
            putByte((n >> 32) & 0x000000FF);
            putByte((n >> 40) & 0x000000FF);
            putByte((n >> 48) & 0x000000FF);
            putByte((n >> 56) & 0x000000FF);
        }
        else
        {
            putByte((n >> 56) & 0x000000FF);
            putByte((n >> 48) & 0x000000FF);
            putByte((n >> 40) & 0x000000FF);
            putByte((n >> 32) & 0x000000FF);
            putByte((n >> 24) & 0x000000FF);
            putByte((n >> 16) & 0x000000FF);
            putByte((n >> 8) & 0x000000FF);
            putByte(n & 0x000000FF);
        }
    }

    public void putFloat(float n)
    {
        int i = Float.floatToIntBits(n);
        putInt(i);
    }

    public void putDouble(double n)
    {
        long l = Double.doubleToLongBits(n);
        putLong(l);
    }

    public void putBoolean(boolean b)
    {
        putByte(b ? 1 : 0);
    }

    public void putString(String s)
    {
        // The length counts the terminating zero, so "ab" writes 3, then a, b and 0; each char
        // keeps only its low 8 bits.
        putInt(s.length() + 1);
        for(int i = 0; i < s.length(); i++)
            putByte(s.charAt(i));
        putByte('\000');
    }

    public void align(int boundary)
    {
        // The boundary must be positive, since a remainder by zero throws ArithmeticException.
        while((_offset % boundary) != 0)
            putByte((long) 0);
    }

    public byte[] getBytes()
    {
        byte[] buffer = new byte[_offset];
        System.arraycopy(_buffer, 0, buffer, 0, _offset);
        return buffer;
    }
}
