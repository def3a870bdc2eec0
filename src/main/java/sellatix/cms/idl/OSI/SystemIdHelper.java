/*
 * Marshals SystemId, an IDL alias for an octet sequence bounded at 6 bytes and held in Java as
 * byte[]. write sends a long length followed by the bytes, and read reverses that with length
 * checks. insert and extract route Any values through those same two methods. type builds the
 * alias TypeCode once and keeps it in a static field.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;

//
// IDL:OSI/SystemId:1.0
//
final public class SystemIdHelper
{
    /**
     * Built on the first call to type and reused afterwards.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert (org.omg.CORBA.Any a, byte[] that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        // The bytes are written to a temporary stream and the Any is loaded from it, so the Any
        // carries the marshalled form under the SystemId TypeCode.
        a.read_value (out.create_input_stream (), type ());
    }

    public static byte[] extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
            _type = ORB.init().create_alias_tc (id (), "SystemId", 
                  ORB.init().create_sequence_tc ( 6, 
                    ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_octet)) ) );
        return _type;
    }

    public static String id ()
    {
        return "IDL:OSI/SystemId:1.0";	
    }

    public static byte[] read (org.omg.CORBA.portable.InputStream istream)
    {
        int len = istream.read_long();
        // A length of 7 or more is rejected before any array is allocated or byte read.
        if (len > 6) throw new org.omg.CORBA.MARSHAL("Sequence length incorrect!");
        // Guard against forged lengths on incoming data
        try
        {
           int available = istream.available();
           // When available() reports 0 the size check is skipped; with 4 bytes available, a
           // length of 6 raises MARSHAL. An IOException from available() is ignored and reading
           // continues.
           if (available > 0 )
              if (len > available)
                 throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "+available+" available and trying to assign "+len);
        }
        catch (java.io.IOException ex) {}
        byte[] data = new byte[len];
        istream.read_octet_array(data,0,len);
        return data;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, byte[]value)
    {
        // A 7-byte array raises MARSHAL before the length is written, leaving the stream
        // untouched.
        if (value.length > 6) throw new org.omg.CORBA.MARSHAL("Incorrect sequence length");
        ostream.write_long(value.length);
        ostream.write_octet_array(value,0,value.length);
    }

}
