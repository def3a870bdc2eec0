/*
 * Converts the one-member sUnprotectedLineProvision struct to and from CORBA streams and Any
 * values, and builds its TypeCode once, caching it on first use. write puts the single member on
 * the stream as an unsigned 32-bit value and read takes it back off, while insert and extract wrap
 * those two methods for Any values.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL struct "sUnprotectedLineProvision".
 */
public final class sUnprotectedLineProvisionHelper
{
    /**
     * Null until type() first runs, then reused for every later call.
     */
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if (_type == null)
        {
            // The member's TypeCode comes from the Equipment index alias helper, while read and
            // write handle the value as an unsigned 32-bit long.
            _type = ORB.init().create_struct_tc(id(), "sUnprotectedLineProvision", new StructMember[]
            {
                new StructMember
                (
                    "main",
                    sellatix.cms.idl.Equipment.tIndexHelper.type(),
                    null
                )
            });
        }
        return _type;
    }

    /**
     * Sets the TypeCode, then copies the written bytes back into the Any as its value.
     */
    public static void insert (Any any, sUnprotectedLineProvision s)
    {
        any.type (type ());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        write (out, s);
        any.read_value (out.create_input_stream (), type ());
    }

    public static sUnprotectedLineProvision extract (final Any any)
    {
        return read (any.create_input_stream ());
    }

    public static String id ()
    {
        return "IDL:SonetTopology/sUnprotectedLineProvision:1.0";
    }

    public static sUnprotectedLineProvision read (InputStream _in)
    {
        sUnprotectedLineProvision result = new sUnprotectedLineProvision ();
        // Unsigned 32-bit read into a signed int, so 4294967295 becomes -1.
        result.main = _in.read_ulong ();
        return result;
    }

    public static void write (OutputStream _out, sUnprotectedLineProvision s)
    {
        // Throws NullPointerException if s is null.
        _out.write_ulong (s.main);
    }

}
