package sellatix.util;

import sellatix.cms.model.CTCRuntimeException;
import sellatix.util.orb.IOngORB;
import sellatix.util.orb.OngORB;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

import org.omg.CORBA.Any;
import org.omg.CORBA.Principal;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;

/**
 * Reads CORBA values back from a Java serialization stream. Primitives map onto the matching
 * ObjectInputStream reads, and strings are serialized String objects. Primitives carry no type
 * tags, so reads must follow the exact order and types used when writing. Failures surface as
 * CTCRuntimeException.
 */
public class CORBAInputStream extends InputStream {
    private ObjectInputStream ois;
    private IOngORB orb;

    /** Create the CORBAInputStream object
     */
    public CORBAInputStream(java.io.InputStream is) throws IOException {
        // Building the ObjectInputStream reads the serialization header at once. An empty or
        // non-serialized source therefore throws IOException here, not on the first read.
        this.ois = new ObjectInputStream(is) {
            // Every class descriptor is rejected, so readObject can only yield Strings, null or
            // back-references to earlier Strings. Arrays, enums, Class objects and any other
            // serializable object fail here with InvalidClassException.
            protected Class resolveClass(ObjectStreamClass desc)
                throws IOException, ClassNotFoundException {
                throw new InvalidClassException(desc.getName(),
                    "Only strings and primitive values may be read from this stream");
            }

            // Dynamic proxies are refused as well, closing the other path by which readObject
            // would load a class.
            protected Class resolveProxyClass(String[] interfaces)
                throws IOException, ClassNotFoundException {
                throw new InvalidClassException(
                    "Proxy classes may not be read from this stream");
            }
        };
        // Looked up once per stream and used only by read_Object.
        this.orb = OngORB.instance();
    }

    /** Close the stream
     */
    public void close() throws IOException {
        // Closing the ObjectInputStream also closes the stream given to the constructor.
        this.ois.close();
    }

    /** Read an Any
     * @return The Any
     */
    public Any read_any() {
        // Always throws, so a stream carrying an Any cannot be read with this class.
        throw new CTCRuntimeException("read_any() not implemented for CORBAInputStream.");
    }

    /** Read a Boolean
     * @return The boolean
     */
    public boolean read_boolean() {
        try {
        // EOFException at the end of the data is an IOException, so it is wrapped here with its
        // message and cause kept.
        return this.ois.readBoolean();
	} catch (IOException e) {
            throw new CTCRuntimeException(e.getMessage(), e);
	}
    }

    /** Read an array of Booleans
     * @param value  The array of booleans
     * @param offset  The offset
     * @param length  Length of the result
     */
    public void read_boolean_array(boolean[] value, int offset, int length) {
        try {
            // Fills value[offset] through value[offset+length-1]. An index out of range is only
            // hit when reached, so the earlier elements are already filled and their bytes
            // consumed. A zero or negative length reads nothing. If offset+length overflows int,
            // the bound goes negative and nothing is read.
            for (int x = offset; x < offset+length; x++) {
                value[x] = read_boolean();
            }
        } catch (IndexOutOfBoundsException e) {
            // I/O errors are already wrapped by read_boolean, so only index errors are caught
            // here, and they are wrapped without a separate message.
            throw new CTCRuntimeException(e);
        }
    }

    /** Read a Char
     * @return The char
     */
    public char read_char() {
	try {
        return this.ois.readChar();
	} catch (IOException e) {
            throw new CTCRuntimeException(e.getMessage(), e);
	}
    }

    /** Read an array of Chars
     * @param value  The array of chars
     * @param offset  The offset
     * @param length  Length of the result
     */
    public void read_char_array(char[] value, int offset, int length) {
        // Unlike the other array readers, the end is clamped to the array length, so an overlong
        // length raises no exception and the extra chars stay unread in the stream. For example,
        // with a 4-element array, offset 2 and length 5, it reads two chars and leaves three in
        // the stream.
        int end = Math.min(offset + length, value.length);
	try {
        for (int x = offset; x < end; x++) {
            value[x] = read_char();
        }
	} catch (IndexOutOfBoundsException e) {
            throw new CTCRuntimeException(e.getMessage(), e);
	}
    }

    /** Read a Double
     * @return The Double
     */
    public double read_double() {
	try {
        return this.ois.readDouble();
	} catch (IOException e) {
            throw new CTCRuntimeException(e.getMessage(), e);
	}
    }

    /** Read an array of Doubles
     * @param value  The array of doubles
     * @param offset  The offset
     * @param length  Length of the result
     */
    public void read_double_array(double[] value, int offset, int length) {
        try {
            for (int x = offset; x < offset+length; x++) {
                value[x] = read_double();
            }
        } catch (IndexOutOfBoundsException e) {
            throw new CTCRuntimeException(e);
        }
    }

    /** Read a Float
     * @return The Float
     */
    public float read_float() {
        try {
        return this.ois.readFloat();
	} catch (IOException e) {
            throw new CTCRuntimeException(e.getMessage(), e);
	}
    }

    /** Read an array of Floats
     * @param value  The array of floats
     * @param offset  The offset
     * @param length  Length of the result
     */
    public void read_float_array(float[] value, int offset, int length) {
        try {
            for (int x = offset; x < offset+length; x++) {
                value[x] = read_float();
            }
        } catch (IndexOutOfBoundsException e) {
            throw new CTCRuntimeException(e);
        }
    }

    /** Read a Long
     * @return The Long
     */
    public int read_long() {
	try {
        // A CORBA long is 32 bits, so it maps to readInt. A longlong maps to readLong.
        return this.ois.readInt();
	} catch (IOException e) {
            throw new CTCRuntimeException(e.getMessage(), e);
	}
    }

    /** Read an array of Longs
     * @param value  The array of longs
     * @param offset  The offset
     * @param length  Length of the result
     */
    public void read_long_array(int[] value, int offset, int length) {
        try {
            for (int x = offset; x < offset+length; x++) {
                value[x] = read_long();
            }
        } catch (IndexOutOfBoundsException e) {
            throw new CTCRuntimeException(e);
        }
    }

    /** Read a LongLong
     * @return The LongLong
     */
    public long read_longlong() {
	try {
        return this.ois.readLong();
	} catch (IOException e) {
            throw new CTCRuntimeException(e.getMessage(), e);
	}
    }

    /** Read an array of LongLongs
     * @param value  The array of longlongs
     * @param offset  The offset
     * @param length  Length of the result
     */
    public void read_longlong_array(long[] value, int offset, int length) {
        try {
            for (int x = offset; x < offset+length; x++) {
                value[x] = read_longlong();
            }
        } catch (IndexOutOfBoundsException e) {
            throw new CTCRuntimeException(e);
        }
    }

    /** Read an Octet
     * @return The Octet
     */
    public byte read_octet() {
        try {
            return this.ois.readByte();
	} catch (IOException e) {
            throw new CTCRuntimeException(e.getMessage(), e);
	}
    }

    /** Read an array of Octets
     * @param value  The array of octets
     * @param offset  The offset
     * @param length  Length of the result
     */
    public void read_octet_array(byte[] value, int offset, int length) {
        try {
            for (int x = offset; x < offset+length; x++) {
                value[x] = read_octet();
            }
        } catch (IndexOutOfBoundsException e) {
            throw new CTCRuntimeException(e);
        }
    }

    /** Read an Object (an IOR of an object)
     * @return The new Corba Object that stands for the data
     */
    public org.omg.CORBA.Object read_Object() {
        // The object reference travels as a serialized string and is turned back into an object by
        // the ORB. Runtime failures from that conversion are wrapped.
        String ior = read_string();
        
        try
        {
            return this.orb.string_to_object(ior);
        }
        catch(RuntimeException e)
        {
            throw new CTCRuntimeException(e);
        }
    }

    /** Read a Short
     * @return The short
     */
    public short read_short() {
	try {
        return this.ois.readShort();
	} catch (IOException e) {
            throw new CTCRuntimeException(e.getMessage(), e);
	}
    }

    /** Read an array of Shorts
     * @param value  The array of shorts
     * @param offset  The offset
     * @param length  Length of the result
     */
    public void read_short_array(short[] value, int offset, int length) {
        try {
            for (int x = offset; x < offset+length; x++) {
                value[x] = read_short();
            }
        } catch (IndexOutOfBoundsException e) {
            throw new CTCRuntimeException(e);
        }
    }

    /** Read an unsigned Long
     * @return The result as an int
     */
    public int read_ulong() {
	try {
        // The unsigned value comes back in a signed int, so a written 0xFFFFFFFF returns as -1.
        // Mask with 0xFFFFFFFFL to recover 4294967295.
        return this.ois.readInt();
	} catch (IOException e) {
            throw new CTCRuntimeException(e.getMessage(), e);
	}
    }

    /** Read an array of unsigned Longs
     * @param value  The array of longs
     * @param offset  The offset
     * @param length  Length of the result
     */
    public void read_ulong_array(int[] value, int offset, int length) {
        try {
            for (int x = offset; x < offset+length; x++) {
                value[x] = read_ulong();
            }
        } catch (IndexOutOfBoundsException e) {
            throw new CTCRuntimeException(e);
        }
    }

    /** Read an unsigned LongLong
     * @return A long
     */
    public long read_ulonglong() {
        try {
            return this.ois.readLong();
	} catch (IOException e) {
            throw new CTCRuntimeException(e.getMessage(), e);
	}
    }

    /** Read an array of unsigned LongLongs
     * @param value  The array of longs
     * @param offset  The offset
     * @param length  Length of the result
     */
    public void read_ulonglong_array(long[] value, int offset, int length) {
        try {
            for (int x = offset; x < offset+length; x++) {
                value[x] = read_ulonglong();
            }
        } catch (IndexOutOfBoundsException e) {
            throw new CTCRuntimeException(e);
        }
    }

    /** Read an unsigned Short
     * @return A short value
     */
    public short read_ushort() {
	try {
        // The unsigned short comes back signed, so 65535 returns as -1. Mask with 0xFFFF to
        // recover it.
        return this.ois.readShort();
	} catch (IOException e) {
            throw new CTCRuntimeException(e.getMessage(), e);
	}
    }

    /** Read an array of unsigned Shorts
     * @param value  The array of shorts
     * @param offset  The offset
     * @param length  Length of the result
     */
    public void read_ushort_array(short[] value, int offset, int length) {
        try {
            for (int x = offset; x < offset+length; x++) {
                value[x] = read_ushort();
            }
        } catch (IndexOutOfBoundsException e) {
            throw new CTCRuntimeException(e);
        }
    }

    /** Read a wide character
     * @return The character
     */
    public char read_wchar() {
      try {
        // wchar and char use the same two-byte read, so the two are indistinguishable in the
        // stream.
        return this.ois.readChar();
      } catch (IOException e) {
        throw new CTCRuntimeException(e.getMessage(), e);
      }
    }

    /** Read a wide character array
     * @param value  The array of characters
     * @param offset  The offset
     * @param length  Length of the result
     */
    public void read_wchar_array(char[] value, int offset, int length) {
        try {
            for (int x = offset; x < offset+length; x++) {
                value[x] = read_wchar();
            }
        } catch (IndexOutOfBoundsException e) {
            throw new CTCRuntimeException(e);
        }
    }

    /** Read a wide string
     * @return The string
     */
    public String read_wstring() {
        // Wide and narrow strings share one encoding, a serialized String.
        return read_string();
    }

    /** Read a Principal
     * @return null
     */
    public Principal read_Principal() {
        // we don't use Principal
        return null;
    }

    /** Read a String
     * @return The string
     */
    public String read_string() {
        try {
            // Given resolveClass above, only a String or null can come back, so the cast does not
            // fail on either. A null that was written is returned as null. ClassNotFoundException
            // is wrapped the same way as I/O errors.
            return (String)this.ois.readObject();
        } catch (IOException e) {
            throw new CTCRuntimeException(e.getMessage(), e);
        } catch (ClassNotFoundException e) {
            throw new CTCRuntimeException(e.getMessage(), e);
        }
    }

    /** Read a Type code
     */
    public TypeCode read_TypeCode() {
        // Always throws, so TypeCodes cannot be read with this class.
        throw new CTCRuntimeException("Method read_TypeCode() not implemented for CORBAInputStream.");
    }
}
