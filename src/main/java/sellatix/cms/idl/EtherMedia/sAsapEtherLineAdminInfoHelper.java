/*
 * Marshals sAsapEtherLineAdminInfo field by field in declaration order, passing the loopback field
 * to eLoopbackHelper, and wraps the struct in an Any. type builds a struct type code once, giving
 * each member a primitive type code or the loopback enum's type code, and insert tags the Any with
 * it. read and write must visit the fields in the order that type code lists them, since the
 * stream carries no field names.
 */
package sellatix.cms.idl.EtherMedia;

public final class sAsapEtherLineAdminInfoHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Each member's primitive kind here has to agree with the stream call that read and write
      // use for that field, or an Any would be described by a type code that does not fit its
      // bytes.
      _type = 
        org.omg.CORBA.ORB.init()
            .create_struct_tc(
                sAsapEtherLineAdminInfoHelper.id(),
                "sAsapEtherLineAdminInfo",
                new org.omg.CORBA.StructMember[]
                    {
                        new org.omg.CORBA.StructMember(
                                "maxFrameSize",
                                org.omg.CORBA.ORB.init().get_primitive_tc(
                                        org.omg.CORBA.TCKind.from_int(5)),
                                null),
                        new org.omg.CORBA.StructMember(
                                "autoNegotiate",
                                org.omg.CORBA.ORB.init().get_primitive_tc(
                                        org.omg.CORBA.TCKind.from_int(8)),
                                null),
                        new org.omg.CORBA.StructMember(
                                "flowControl",
                                org.omg.CORBA.ORB.init().get_primitive_tc(
                                        org.omg.CORBA.TCKind.from_int(8)),
                                null),
                        new org.omg.CORBA.StructMember(
                                "loopback",
                                sellatix.cms.idl.If.eLoopbackHelper.type(),
                                null),
                        new org.omg.CORBA.StructMember(
                                "highWaterMark",
                                org.omg.CORBA.ORB.init().get_primitive_tc(
                                        org.omg.CORBA.TCKind.from_int(4)),
                                null),
                        new org.omg.CORBA.StructMember(
                                "lowWaterMark",
                                org.omg.CORBA.ORB.init().get_primitive_tc(
                                        org.omg.CORBA.TCKind.from_int(4)),
                                null)
                    }
		);
    }
    return _type;
  }

  /**
   * Sets the struct's type code on the Any, then writes the fields to a stream and loads it into the Any.
   */
  public static void insert (org.omg.CORBA.Any a, sAsapEtherLineAdminInfo that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sAsapEtherLineAdminInfo extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:EtherMedia/sAsapEtherLineAdminInfo:1.0";
  }

  public static sAsapEtherLineAdminInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    sAsapEtherLineAdminInfo value = new sAsapEtherLineAdminInfo ();
    // An unsigned 32-bit value lands in a Java int with its bits kept, so 4294967295 on the wire
    // reads as -1.
    value.maxFrameSize = istream.read_ulong ();
    value.autoNegotiate = istream.read_boolean ();
    value.flowControl = istream.read_boolean ();
    value.loopback = sellatix.cms.idl.If.eLoopbackHelper.read (istream);
    // Likewise for the unsigned 16-bit marks: 65535 reads back as (short) -1, and write sends the
    // same bits out again.
    value.highWaterMark = istream.read_ushort ();
    value.lowWaterMark = istream.read_ushort ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sAsapEtherLineAdminInfo value)
  {
    // Write order mirrors read order exactly; reordering either side alone shifts every later
    // field. A null struct throws NullPointerException at this first field access.
    ostream.write_ulong (value.maxFrameSize);
    ostream.write_boolean (value.autoNegotiate);
    ostream.write_boolean (value.flowControl);
    sellatix.cms.idl.If.eLoopbackHelper.write (ostream, value.loopback);
    ostream.write_ushort (value.highWaterMark);
    ostream.write_ushort (value.lowWaterMark);
  }

}
