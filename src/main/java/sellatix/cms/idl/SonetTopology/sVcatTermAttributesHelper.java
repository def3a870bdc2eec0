/*
 * Converts sVcatTermAttributes records to and from CORBA streams and Any values, and builds their
 * TypeCode. read and write go through five members in a fixed order: two unsigned 16-bit counts,
 * two enums through their helpers, and a boolean. insert and extract wrap read and write for Any
 * values. type() creates the TypeCode on first call and caches it, and the item struct's TypeCode
 * and the Holder reuse it.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.eCircuitDirectionHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL struct "sVcatTermAttributes".
 */
public final class sVcatTermAttributesHelper
{
    /**
     * Null until type() first runs, then returned unchanged.
     */
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if (_type == null)
        {
            // Member order and types must match read and write, because receivers decode members
            // by position.
            _type = ORB.init().create_struct_tc(id(), "sVcatTermAttributes", new StructMember[]
            {
            new StructMember
            (
                "numOfTxMems",
                ORB.init().get_primitive_tc (TCKind.from_int (TCKind._tk_ushort)),
                null
            ),
            new StructMember
            (
                "numOfRxMems",
                ORB.init().get_primitive_tc (TCKind.from_int (TCKind._tk_ushort)),
                null
            ),
            new StructMember
            (
                "mode",
                eVcatModeHelper.type(),
                null
            ),
            new StructMember
            (
                "direction",
                eCircuitDirectionHelper.type(),
                null
            ),
            new StructMember
            (
                "extBuffer",
                ORB.init().get_primitive_tc (TCKind.from_int (TCKind._tk_boolean)),
                null
            )
            });
         }
        return _type;
    }

    /**
     * Sets the TypeCode, writes the struct into a scratch stream, and then loads those bytes into
     * the Any as its value.
     */
    public static void insert (Any any, sVcatTermAttributes s)
    {
        any.type (type ());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        write (out, s);
        any.read_value (out.create_input_stream (), type ());
    }

    /**
     * Decodes from the Any's stream in write order, without comparing the Any's TypeCode.
     */
    public static sVcatTermAttributes extract (final Any any)
    {
        return read (any.create_input_stream ());
    }

    public static String id ()
    {
        return "IDL:SonetTopology/sVcatTermAttributes:1.0";
    }

    /**
     * Mirrors write step by step; each read consumes exactly what the matching write produced.
     */
    public static sVcatTermAttributes read (InputStream _in)
    {
        sVcatTermAttributes result = new sVcatTermAttributes();
        // Unsigned 16-bit values read into shorts, so a wire value of 65535 becomes -1 in either
        // count.
        result.numOfTxMems = _in.read_ushort();
        result.numOfRxMems = _in.read_ushort();
        result.mode = eVcatModeHelper.read(_in);
        result.direction = eCircuitDirectionHelper.read(_in);
        result.extBuffer = _in.read_boolean();
        return result;
    }

    /**
     * The enum fields go to their helpers as they are; this method checks nothing for null.
     */
    public static void write (OutputStream _out, sVcatTermAttributes s)
    {
        _out.write_ushort (s.numOfTxMems);
        _out.write_ushort(s.numOfRxMems);
        eVcatModeHelper.write(_out,s.mode);
        eCircuitDirectionHelper.write(_out,s.direction);
        _out.write_boolean(s.extBuffer);
    }

}
