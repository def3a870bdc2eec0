/*
 * Encodes an array of sVirtualTrunkConnection as a signed length followed by each struct in turn.
 * It describes the array as an alias of an unbounded sequence of that struct. Each element is
 * handed to sVirtualTrunkConnectionHelper, so each one takes three ulongs.
 */
package sellatix.cms.idl.VirtualTrunk;

public final class sVirtualTrunkConnectionListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnection[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnection[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * The alias TypeCode is built once and cached; 0 as the sequence bound means unbounded.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnectionListHelper.id (), "sVirtualTrunkConnectionList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnectionHelper.type ()));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:VirtualTrunk/sVirtualTrunkConnectionList:1.0";
  }

  public static sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnection[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnection value[] = null;
    // The claimed element count is compared with the available byte count. For example, 5 claimed
    // with 60 bytes left passes, while 100 claimed with 60 left raises MARSHAL. The check is
    // skipped when available() is 0 or throws IOException.
    int _len0 = istream.read_long ();
    try
    {
      int _available = istream.available ();
      if ((_available > 0) && (_len0 > _available))
      {
        throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only "+_available+" available and trying to assign "+_len0);
      }
    }
    catch(java.io.IOException i) {}
    // Each slot gets a freshly read struct, so after a successful read the array holds no nulls.
    value = new sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnection[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnectionHelper.read (istream);
    return value;
  }

  /**
   * A null element makes the per-element write fail, since its fields are read directly.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnection[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnectionHelper.write (ostream, value[_i0]);
  }

}
