/*
 * Marshals an array of VtConnection object references as an unbounded CORBA sequence: a length
 * prefix, then each reference through VtConnectionHelper. type() caches an alias named
 * sVtConnectionList. insert and extract go through write and read.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtConnectionListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.VtConnection[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.SonetTopology.VtConnection[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The element TypeCode is built from the same literal repository id that
      // sVtConnectionItemHelper uses for its vtConn member.
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.SonetTopology.sVtConnectionListHelper.id (), "sVtConnectionList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().create_interface_tc ("IDL:SonetTopology/VtConnection:1.0", "VtConnection")));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:SonetTopology/sVtConnectionList:1.0";
  }

  public static sellatix.cms.idl.SonetTopology.VtConnection[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.SonetTopology.VtConnection value[] = null;
    // Read as a signed long. A negative length passes the size check and then makes the allocation
    // throw NegativeArraySizeException.
    int _len0 = istream.read_long ();
    // reject a sequence length larger than the bytes left in the stream
    try {
      int _availablebytes = istream.available();
      // For example, a length of 300 with 64 bytes available throws MARSHAL. When available()
      // gives 0 or throws IOException, the length is used unchecked.
      if (_availablebytes > 0 && _len0 > _availablebytes) {
          throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + _availablebytes + " available and trying to assign " + _len0);
      }
    } catch (java.io.IOException ex) {
    }
    value = new sellatix.cms.idl.SonetTopology.VtConnection[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.SonetTopology.VtConnectionHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.VtConnection[] value)
  {
    // Writing a null array throws NullPointerException here, before the length goes out.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.SonetTopology.VtConnectionHelper.write (ostream, value[_i0]);
  }

}
