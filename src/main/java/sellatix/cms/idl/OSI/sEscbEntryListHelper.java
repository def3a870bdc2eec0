/*
 * Marshals a sEscbEntryList, an unbounded sequence of sEscbEntry, between CORBA streams and Any
 * containers. On the wire it is a 32-bit count followed by that many entries, each written by
 * sEscbEntryHelper. read parses the count, checks it against the bytes left, then reads the
 * entries in order. sEsiEntryHelper uses this for its escbList field.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.ORB;

public final class sEscbEntryListHelper 
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (final org.omg.CORBA.Any a, final sEscbEntry[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sEscbEntry[] extract (final org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = ORB.init ().create_alias_tc (id (), "sEscbEntryList", 
        ORB.init ().create_sequence_tc (0, sEscbEntryHelper.type ()));
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:OSI/sEscbEntryList:1.0";
  }

  public static sEscbEntry[] read (final org.omg.CORBA.portable.InputStream _in)
  {
    sEscbEntry[] _result;
    int _l_result2 = _in.read_long ();

    // Reject a declared length larger than the data left in the stream
    try {
      int capacity = _in.available ();
      // With 40 bytes left, a declared count of 64 throws MARSHAL while 30 passes, since elements
      // are compared against bytes. A zero from available(), or an IOException, leaves the count
      // unchecked.
      if (capacity > 0 && _l_result2 > capacity)
        throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " + capacity + 
                                         " available and trying to assign " + _l_result2);
    } catch (final java.io.IOException e) {}
    _result = new sEscbEntry[_l_result2];
    for (int i = 0; i < _result.length; i++)
    {
      _result[i] = sEscbEntryHelper.read (_in);
    }
    return _result;
  }

  public static void write (final org.omg.CORBA.portable.OutputStream _out, final sEscbEntry[] _s)
  {
    _out.write_long (_s.length);
    for (int i = 0; i < _s.length; i++)
    {
      sEscbEntryHelper.write (_out, _s[i]);
    }
  }
}
