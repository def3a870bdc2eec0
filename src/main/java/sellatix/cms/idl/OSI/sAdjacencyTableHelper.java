/*
 * Marshals a sAdjacencyTable, an unbounded sequence of sMatEntry, between CORBA streams and Any
 * containers. The wire form is a 32-bit element count followed by each entry written by
 * sMatEntryHelper. read reverses this, first checking the count against the bytes the stream still
 * holds. type() builds an alias TypeCode over a sequence TypeCode and caches it on first use.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.ORB;

public final class sAdjacencyTableHelper 
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (final org.omg.CORBA.Any a, final sMatEntry[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sMatEntry[] extract (final org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // A bound of 0 makes the sequence unbounded.
      _type = ORB.init ().create_alias_tc (id (), "sAdjacencyTable", 
        ORB.init ().create_sequence_tc (0, sMatEntryHelper.type ()));
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:OSI/sAdjacencyTable:1.0";
  }

  public static sMatEntry[] read (final org.omg.CORBA.portable.InputStream _in)
  {
    sMatEntry[] _result;
    int _l_result0 = _in.read_long ();

    // Reject a declared length larger than the data left in the stream
    try {
      int capacity = _in.available ();
      // Compares an element count to a byte count: with 120 bytes left, a count of 500 is rejected
      // but 100 passes. A zero from available(), or an IOException, skips the check.
      if (capacity > 0 && _l_result0 > capacity)
        throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " + capacity + 
                                         " available and trying to assign " + _l_result0);
    } catch (final java.io.IOException e) {}
    _result = new sMatEntry[_l_result0];
    for (int i = 0; i < _result.length; i++)
    {
      _result[i] = sMatEntryHelper.read (_in);
    }
    return _result;
  }

  public static void write (final org.omg.CORBA.portable.OutputStream _out, final sMatEntry[] _s)
  {
    _out.write_long (_s.length);
    for (int i = 0; i < _s.length; i++)
    {
      sMatEntryHelper.write (_out, _s[i]);
    }
  }
}
