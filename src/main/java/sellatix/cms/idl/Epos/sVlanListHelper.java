/*
 * Marshals a list of VLAN ids as a CORBA sequence alias. write emits a count followed by the
 * unsigned shorts, and read reverses that. insert and extract route the same calls through an Any.
 * type() lazily builds the alias type code over an unbounded sequence of tVlanIdHelper.type() and
 * caches it in _type.
 */
package sellatix.cms.idl.Epos;

import sellatix.cms.idl.Vlan.tVlanIdHelper;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sVlanListHelper
{
  public static void insert (Any a, short[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reads the just-written bytes back so the Any holds the value under the alias type code.
    a.read_value (out.create_input_stream (), type ());
  }

  public static short[] extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  private static TypeCode _type = null;
  public static TypeCode type ()
  {
    if (_type == null)
    {
        ORB orb = ORB.init ();
      // Bound 0 makes the sequence unbounded.
      _type = orb.create_alias_tc (sVlanListHelper.id (), "sVlanList", orb.create_sequence_tc (0, tVlanIdHelper.type ()));
    }
    return _type;
  }

  public static String id ()
  {
    return _id;
  }

  private static final String _id = "IDL:Epos/sVlanList:1.0";

  public static short[] read (InputStream istream)
  {
    int length = istream.read_long ();
    // Reject a length larger than what the stream can still deliver
    try
    {
      int available = istream.available ();
      // For example, a count of 10 with 6 reported available throws MARSHAL, while a report of 0
      // skips the check.
      if (available > 0 && length > available)
        throw new MARSHAL ("Sequence length too large. Only " + available + " available and trying to assign " + length);
    }
    catch (IOException e)
    {
    }
    short[] value = new short[length];
    istream.read_ushort_array (value, 0, length);
    return value;
  }

  public static void write (OutputStream ostream, short[] value)
  {
    ostream.write_long (value.length);
    ostream.write_ushort_array (value, 0, value.length);
  }

}
