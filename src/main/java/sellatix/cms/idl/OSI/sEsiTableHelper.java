/*
 * Marshals a sEsiTable, an unbounded sequence of sEsiEntry, between CORBA streams and Any
 * containers, and builds its alias TypeCode. The layout is a 32-bit count followed by each entry
 * written through sEsiEntryHelper, so a nested escbList sequence appears inside every element.
 * read checks the count against the stream's remaining bytes before allocating the array.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.ORB;

public final class sEsiTableHelper 
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (final org.omg.CORBA.Any a, final sEsiEntry[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sEsiEntry[] extract (final org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = ORB.init ().create_alias_tc (id (), "sEsiTable", 
        ORB.init ().create_sequence_tc (0, sEsiEntryHelper.type ()));
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:OSI/sEsiTable:1.0";
  }

  public static sEsiEntry[] read (final org.omg.CORBA.portable.InputStream _in)
  {
    sEsiEntry[] _result;
    int _l_result1 = _in.read_long ();

    // Reject a declared length larger than the data left in the stream
    try {
      int capacity = _in.available ();
      // For example, a count of 200 with 64 bytes left raises MARSHAL, while a count of 50 with 64
      // bytes left passes. When available() returns 0 or throws IOException, no limit applies.
      if (capacity > 0 && _l_result1 > capacity)
        throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " + capacity + 
                                         " available and trying to assign " + _l_result1);
    } catch (final java.io.IOException e) {}
    _result = new sEsiEntry[_l_result1];
    for (int i = 0; i < _result.length; i++)
    {
      _result[i] = sEsiEntryHelper.read (_in);
    }
    return _result;
  }

  public static void write (final org.omg.CORBA.portable.OutputStream _out, final sEsiEntry[] _s)
  {
    _out.write_long (_s.length);
    for (int i = 0; i < _s.length; i++)
    {
      sEsiEntryHelper.write (_out, _s[i]);
    }
  }
}
