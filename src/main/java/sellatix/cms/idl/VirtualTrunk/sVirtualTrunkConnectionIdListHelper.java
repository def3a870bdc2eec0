/*
 * Encodes a list of connection ids as a signed length followed by that many ulongs. It describes
 * the list as an alias of an unbounded sequence of tVirtualTrunkConnectionId.
 */
package sellatix.cms.idl.VirtualTrunk;

public final class sVirtualTrunkConnectionIdListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, int[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static int[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnectionIdListHelper.id (), "sVirtualTrunkConnectionIdList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.VirtualTrunk.tVirtualTrunkConnectionIdHelper.type ()));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:VirtualTrunk/sVirtualTrunkConnectionIdList:1.0";
  }

  public static int[] read (org.omg.CORBA.portable.InputStream istream)
  {
    int value[] = null;
    // Before the array is allocated, the length is compared with the bytes the stream reports as
    // available. For example, 1000 ids claimed with 40 bytes left raises MARSHAL. The check is
    // skipped when available() returns 0 or throws IOException.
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
    value = new int[_len0];
    istream.read_ulong_array (value, 0, _len0);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, int[] value)
  {
    // An empty array writes only a zero length; a null array throws NullPointerException here.
    ostream.write_long (value.length);
    ostream.write_ulong_array (value, 0, value.length);
  }

}
