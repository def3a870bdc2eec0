/*
 * Marshals sLinkEnd for CORBA. type() caches a struct TypeCode whose members are the sIpAddr
 * TypeCode and a primitive one. read() and write() encode ipAdd through sIpAddrHelper and then
 * vlinkId, the order the TypeCode lists them.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sLinkEndHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init().create_struct_tc(
        sellatix.cms.idl.OpticsTopology.sLinkEndHelper.id (),
        "sLinkEnd",
        new org.omg.CORBA.StructMember[] {
          new org.omg.CORBA.StructMember (
            "ipAdd",
            sellatix.cms.idl.Common.sIpAddrHelper.type (),
            null),

          new org.omg.CORBA.StructMember (
            "vlinkId",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)),
            null)
        });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.OpticsTopology.sLinkEnd that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.OpticsTopology.sLinkEnd extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:OpticsTopology/sLinkEnd:1.0";
  }

  public static sellatix.cms.idl.OpticsTopology.sLinkEnd read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.OpticsTopology.sLinkEnd value = new sellatix.cms.idl.OpticsTopology.sLinkEnd ();
    value.ipAdd = sellatix.cms.idl.Common.sIpAddrHelper.read (istream);
    // vlinkId travels as an unsigned 16-bit value but lands in a signed Java short, so wire value
    // 40000 reads back as -25536. write_ushort sends the same bits, so the round trip keeps the
    // value.
    value.vlinkId = istream.read_ushort ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OpticsTopology.sLinkEnd value)
  {
    // value must be non-null, because its fields are read directly.
    sellatix.cms.idl.Common.sIpAddrHelper.write (ostream, value.ipAdd);
    ostream.write_ushort (value.vlinkId);
  }

}
