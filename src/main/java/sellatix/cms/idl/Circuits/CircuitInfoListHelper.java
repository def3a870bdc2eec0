/*
 * Marshals CircuitInfoList, a sequence of CircuitInfo references, as a long element count followed
 * by each reference written by CircuitInfoHelper. insert round-trips that encoding through the
 * Any's own streams, so the Any ends up holding both the type and the value.
 */
package sellatix.cms.idl.Circuits;

public final class CircuitInfoListHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Circuits.CircuitInfo[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Circuits.CircuitInfo[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Built on the first type() call and reused afterwards: an unbounded sequence (bound 0) of the
   * CircuitInfo interface, aliased under the list's id.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Circuits.CircuitInfoListHelper.id (), "CircuitInfoList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().create_interface_tc ("IDL:Circuits/CircuitInfo:1.0", "CircuitInfo")));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Circuits/CircuitInfoList:1.0";
  }

  public static sellatix.cms.idl.Circuits.CircuitInfo[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Circuits.CircuitInfo value[] = null;
    // Rejects a count larger than the bytes left; for example, 1000 elements with 40 bytes
    // available gives MARSHAL. When available() returns 0 or throws IOException, the check is
    // skipped and the count is used as it is.
    int _len0 = istream.read_long ();
    try
    {
      int available = istream.available (); 
      if (available > 0 && _len0 > available)
      {
        throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
      } 
    }
    catch (java.io.IOException __ex) {}
    value = new sellatix.cms.idl.Circuits.CircuitInfo[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Circuits.CircuitInfoHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Circuits.CircuitInfo[] value)
  {
    // value must not be null, since its length is written first; an empty array writes only a
    // count of 0.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.Circuits.CircuitInfoHelper.write (ostream, value[_i0]);
  }

}
