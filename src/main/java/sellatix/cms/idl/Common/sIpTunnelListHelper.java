/*
 * Marshals an unbounded sequence of sIpTunnel as a 32-bit element count followed by each element's
 * encoding. type() caches an alias TypeCode named sIpTunnelList over a sequence of the sIpTunnel
 * struct, where bound 0 means unbounded. read() checks the count against the stream before it
 * allocates the array.
 */
package sellatix.cms.idl.Common;

public final class sIpTunnelListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, sIpTunnel[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sIpTunnel[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sIpTunnelListHelper.id (), "sIpTunnelList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sIpTunnelHelper.type ()));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Common/sIpTunnelList:1.0";
  }

  public static sIpTunnel[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sIpTunnel value[] = null;
    int _len0 = istream.read_long ();
    
    // reject a sequence length larger than the remaining stream data
try {
    // available() counts bytes, so a count of 50 with 40 bytes left throws MARSHAL. A zero or
    // negative available() skips the check, and so does an IOException, which the catch below
    // swallows.
    int available = istream.available ();
    if ( (available > 0) && (_len0 > available))
      throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " +  available + " available and trying to assign " + _len0);
    } catch (java.io.IOException ex) {}

    value = new sIpTunnel[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sIpTunnelHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sIpTunnel[] value)
  {
    // An empty array writes only the count 0.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sIpTunnelHelper.write (ostream, value[_i0]);
  }

}
