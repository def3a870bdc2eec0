/*
 * Marshals arrays of StsConnection object references as an aliased, unbounded sequence. write
 * sends the count followed by each reference through StsConnectionHelper, and read allocates an
 * array of that count and reads the references back in order. type caches the alias TypeCode.
 */
package sellatix.cms.idl.SonetTopology;

final public class sStsConnectionListHelper
{
  public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.StsConnection[] that)
  {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write (out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static sellatix.cms.idl.SonetTopology.StsConnection[] extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      // The element TypeCode is built inline from a repository id and name. The stsConn member in
      // sStsConnectionItemHelper uses the same pair, so a change to one should be carried over to
      // the other.
      _type = orb.create_alias_tc(sellatix.cms.idl.SonetTopology.sStsConnectionListHelper.id(), "sStsConnectionList", orb.create_sequence_tc(0, orb.create_interface_tc("IDL:SonetTopology/StsConnection:1.0", "StsConnection")));
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:SonetTopology/sStsConnectionList:1.0";
  }

  public static sellatix.cms.idl.SonetTopology.StsConnection[] read(org.omg.CORBA.portable.InputStream istream)
  {
    int origLen = istream.read_long();
    int len = origLen;
    try
    {
      int available = istream.available();
      // This size check applies only when available() reports a positive byte count. A declared
      // length above that count, for example 300 against 12, raises MARSHAL; an IOException from
      // available() is ignored.
      if (available > 0 && len > available)
      {
        throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + available +
          " available and trying to assign " + len);
      }
    }
    catch (java.io.IOException ex_) {}
    sellatix.cms.idl.SonetTopology.StsConnection value[] = new sellatix.cms.idl.SonetTopology.StsConnection[len];
    for (int i = 0; i < value.length; i++)
    {
      value[i] = sellatix.cms.idl.SonetTopology.StsConnectionHelper.read(istream);
    }
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.StsConnection[] value)
  {
    // The array must be non-null. Each element is handed to StsConnectionHelper.write after the
    // count, so an empty array writes only 0.
    ostream.write_long(value.length);
    for (int i = 0; i < value.length; i++)
    {
      sellatix.cms.idl.SonetTopology.StsConnectionHelper.write(ostream, value[i]);
    }
  }

}
