/*
 * Marshals sNodeSetupPort for CORBA. type() caches a struct TypeCode built from the tIndex
 * TypeCode, a primitive TypeCode for success and the two enum helpers' TypeCodes. read() and
 * write() encode port, success, result and attr in that order, with the enums delegated to their
 * own helpers. insert() and extract() pass an Any through them.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sNodeSetupPortHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init().create_struct_tc(
        sellatix.cms.idl.OpticsTopology.sNodeSetupPortHelper.id (),
        "sNodeSetupPort",
        new org.omg.CORBA.StructMember[] {
          new org.omg.CORBA.StructMember (
            "port",
            sellatix.cms.idl.If.tIndexHelper.type (),
            null),

          new org.omg.CORBA.StructMember (
            "success",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)),
            null),

          new org.omg.CORBA.StructMember (
            "result",
            sellatix.cms.idl.OpticsTopology.eNodeSetupResultHelper.type (),
            null),

          new org.omg.CORBA.StructMember (
            "attr",
            sellatix.cms.idl.OpticsTopology.eNodeSetupPortAttrHelper.type (),
            null)
        });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.OpticsTopology.sNodeSetupPort that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.OpticsTopology.sNodeSetupPort extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:OpticsTopology/sNodeSetupPort:1.0";
  }

  public static sellatix.cms.idl.OpticsTopology.sNodeSetupPort read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.OpticsTopology.sNodeSetupPort value = new sellatix.cms.idl.OpticsTopology.sNodeSetupPort ();
    // port is sent as an unsigned 32-bit value but held in a signed int, so wire value 4294967295
    // reads back as -1 and 2147483648 as Integer.MIN_VALUE. write_ulong sends the same bits back,
    // so round trips keep the value.
    value.port = istream.read_ulong ();
    value.success = istream.read_boolean ();
    value.result = sellatix.cms.idl.OpticsTopology.eNodeSetupResultHelper.read (istream);
    value.attr = sellatix.cms.idl.OpticsTopology.eNodeSetupPortAttrHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OpticsTopology.sNodeSetupPort value)
  {
    ostream.write_ulong (value.port);
    // value must be non-null; result and attr are passed to their helpers exactly as held.
    ostream.write_boolean (value.success);
    sellatix.cms.idl.OpticsTopology.eNodeSetupResultHelper.write (ostream, value.result);
    sellatix.cms.idl.OpticsTopology.eNodeSetupPortAttrHelper.write (ostream, value.attr);
  }

}
