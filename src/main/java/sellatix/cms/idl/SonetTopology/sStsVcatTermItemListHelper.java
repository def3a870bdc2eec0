/*
 * Marshals arrays of sStsVcatTermItem as a CORBA sequence: a 32-bit length prefix, then each
 * element in index order through the item helper. The TypeCode is an alias for the list name
 * wrapping an unbounded sequence of the item TypeCode; it is built once and then cached. insert
 * and extract route Any values through the same write and read.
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
 * Generated from IDL definition of alias "sStsVcatTermItemList".
 */
public final class sStsVcatTermItemListHelper
{
    /**
     * Null until type() first runs, then reused for every later call.
     */
    private static TypeCode _type = null;

    public static void insert (Any any, sStsVcatTermItem[] s)
    {
        any.type (type ());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        write (out, s);
        any.read_value (out.create_input_stream (), type ());
    }

    public static sStsVcatTermItem[] extract (final Any any)
    {
        return read (any.create_input_stream ());
    }

    public static TypeCode type ()
    {
        if (_type == null)
        {
            // A bound of 0 in create_sequence_tc means the sequence has no maximum length.
            _type = ORB.init().create_alias_tc
                    (
                        sStsVcatTermItemListHelper.id (),
                        "sStsVcatTermItemList",
                        ORB.init().create_sequence_tc
                            (
                                0,
                                sStsVcatTermItemHelper.type ()
                            )
                    );
        }
        return _type;
    }

    public static String id ()
    {
        return "IDL:SonetTopology/sStsVcatTermItemList:1.0";
    }

    public static sStsVcatTermItem[] read (InputStream _in)
    {
        sStsVcatTermItem[] result;
        // The length prefix is read as a signed 32-bit value and sizes the result array directly.
        int _length = _in.read_long();
        try
        {
            // If the stream reports bytes remaining, a count larger than that is rejected with
            // MARSHAL before any allocation; for example, with 10 bytes available and a length of
            // 50, read throws. When available() returns 0 or throws IOException, the check is
            // skipped and reading goes ahead.
            int _avail = _in.available ();
            if (_avail > 0 && _length > _avail)
                throw new MARSHAL ("Sequence length too large. Only " + _avail + " available and trying to assign " + _length);
        }
        catch (IOException ex)
        {
            // ignore
        }
        // A negative length makes this allocation throw NegativeArraySizeException; a length of 0
        // gives an empty array and reads nothing more.
        result = new sStsVcatTermItem[_length];
        for (int _i = 0; _i < result.length; ++_i)
        {
            result[_i] = sStsVcatTermItemHelper.read (_in);
        }

        return result;
    }

    public static void write (OutputStream _out, sStsVcatTermItem[] s)
    {
        // An empty array writes only the 0 prefix; a null array throws NullPointerException here.
        _out.write_long (s.length);
        for (int _i=0; _i< s.length; _i++)
        {
            sStsVcatTermItemHelper.write (_out, s[_i]);
        }
    }

}
