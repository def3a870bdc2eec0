/*
 * Maps the sUcpInterfaceList sequence to a Java array. The encoding is a 4-byte element count
 * followed by each element through sUcpInterfaceHelper. read rejects a count larger than the bytes
 * the stream reports as available. type() wraps a sequence TypeCode in an alias named
 * sUcpInterfaceList.
 */
package sellatix.cms.idl.Ucp;

public final class sUcpInterfaceListHelper
{
  public static void insert(org.omg.CORBA.Any a, sUcpInterface[] that)
  {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static sUcpInterface[] extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // A bound of 0 in create_sequence_tc declares an unbounded sequence.
      _type = org.omg.CORBA.ORB.init().create_alias_tc(sUcpInterfaceListHelper.id(), "sUcpInterfaceList", org.omg.CORBA.ORB.init().create_sequence_tc(0, sUcpInterfaceHelper.type()));
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:Ucp/sUcpInterfaceList:1.0";
  }

  public static sUcpInterface[] read(org.omg.CORBA.portable.InputStream istream)
  {
    sUcpInterface[] value = null;
    // The count is read as a signed 4-byte value, the same width write_long emits.
    int _len0 = istream.read_long();
    // Make sure we don't allocate more than something sane...
    int availableLength = 0;
    try
    {
      // When the stream cannot report a size, or throws IOException, availableLength stays 0 and
      // the size check below is skipped.
      availableLength = istream.available();
    } catch (java.io.IOException ex) {}
    // For example, a count of 1000 with 200 bytes available throws MARSHAL before the array is
    // allocated.
    if (availableLength > 0 && _len0 > availableLength)
    {
      throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + availableLength + " available and trying to assign " + _len0);
    }
    value = new sUcpInterface[_len0];
    for (int _o1 = 0; _o1 < value.length; ++_o1)
      value[_o1] = sUcpInterfaceHelper.read(istream);
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, sUcpInterface[] value)
  {
    // The array must be non-null, since its length is written first and then each element is
    // written in index order.
    ostream.write_long(value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0)
      sUcpInterfaceHelper.write(ostream, value[_i0]);
  }

} // class sUcpInterfaceListHelper
