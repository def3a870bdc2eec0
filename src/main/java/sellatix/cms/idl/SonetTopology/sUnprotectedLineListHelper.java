/*
 * Marshals arrays of sUnprotectedLineItem as a CORBA sequence: a 32-bit length prefix followed by
 * each element in index order through the item helper. The TypeCode is a list alias over an
 * unbounded sequence of the item TypeCode, created once and cached. insert and extract route Any
 * values through the same write and read.
 */
package sellatix.cms.idl.SonetTopology;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL definition of alias "sUnprotectedLineList".
 */
public final class sUnprotectedLineListHelper
{
    /**
     * Null until type() first runs, then shared by every later call.
     */
    private static TypeCode _type = null;

    public static void insert (Any any, sUnprotectedLineItem[] s)
    {
        any.type (type ());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        write (out, s);
        any.read_value (out.create_input_stream (), type ());
    }

    public static sUnprotectedLineItem[] extract (final Any any)
    {
        return read (any.create_input_stream ());
    }

    public static TypeCode type ()
    {
        if (_type == null)
        {
            // The 0 passed to create_sequence_tc marks the sequence as unbounded.
            _type = ORB.init().create_alias_tc
                    (
                        sUnprotectedLineListHelper.id (),
                        "sUnprotectedLineList",
                        ORB.init().create_sequence_tc
                            (
                                0,
                                sUnprotectedLineItemHelper.type ()
                            )
                    );
        }
        return _type;
    }

    public static String id ()
    {
        return "IDL:SonetTopology/sUnprotectedLineList:1.0";
    }

    public static sUnprotectedLineItem[] read (InputStream _in)
    {
        sUnprotectedLineItem[] result;
        // The signed 32-bit length prefix decides how many elements follow and the size of the
        // array.
        int _l_result = _in.read_long();
        try
        {
            // When the stream reports a positive number of bytes left, a length above it raises
            // MARSHAL before allocation; for example, 8 available and a length of 20 fails. If
            // available() returns 0 or throws IOException, reading continues unchecked.
            int _avail = _in.available ();
            if (_avail > 0 && _l_result > _avail)
                throw new MARSHAL ("Sequence length too large. Only " + _avail + " available and trying to assign " + _l_result);
        }
        catch (IOException ex)
        {
            // ignore
        }
        // A negative length makes this allocation throw NegativeArraySizeException; a length of 0
        // yields an empty array.
        result = new sUnprotectedLineItem[_l_result];
        for (int _i = 0; _i < result.length; ++_i)
        {
            result[_i] = sUnprotectedLineItemHelper.read (_in);
        }

        return result;
    }

    public static void write (OutputStream _out, sUnprotectedLineItem[] s)
    {
        // An empty array writes just a 0 prefix; a null array throws NullPointerException on
        // s.length.
        _out.write_long (s.length);
        for (int _i = 0; _i< s.length; _i++)
        {
            sUnprotectedLineItemHelper.write (_out, s[_i]);
        }
    }

}
