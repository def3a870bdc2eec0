/*
 * Converts sStatusVtConn values to and from CORBA streams and Any containers. write sends the four
 * members in a fixed order (vtConn, connObjIndex, status, memNum), handing the object reference
 * and the enum to their own helpers, and read rebuilds a new instance in exactly that order.
 * insert and extract are built on read and write. type builds a struct TypeCode once, caches it,
 * and lists the members in that same order.
 */
package sellatix.cms.idl.SonetTopology;

final public class sStatusVtConnHelper
{
  public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sStatusVtConn that)
  {
    // The Any's type is set before anything is written, and the written bytes are then read back
    // into the Any, so it ends up holding the value in marshalled form under a matching TypeCode.
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write (out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static sellatix.cms.idl.SonetTopology.sStatusVtConn extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  /**
   * Null until the first type() call builds the TypeCode; later calls return this cached instance.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      _type = orb.create_struct_tc(id(), "sStatusVtConn", 
        new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember("vtConn", orb.create_interface_tc("IDL:SonetTopology/VtConnection:1.0", "VtConnection"), null), 
          new org.omg.CORBA.StructMember("connObjIndex", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)), null), 
          new org.omg.CORBA.StructMember("status", sellatix.cms.idl.SonetTopology.eVcatMemStatusHelper.type(), null), 
          new org.omg.CORBA.StructMember("memNum", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null)
        });
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:SonetTopology/sStatusVtConn:1.0";
  }

  public static sellatix.cms.idl.SonetTopology.sStatusVtConn read(org.omg.CORBA.portable.InputStream istream)
  {
    // Members are consumed in the same order write emits them; reordering one side without the
    // other misaligns every later member in the stream.
    sellatix.cms.idl.SonetTopology.sStatusVtConn value = new sellatix.cms.idl.SonetTopology.sStatusVtConn();
    value.vtConn = sellatix.cms.idl.SonetTopology.VtConnectionHelper.read(istream);
    value.connObjIndex = istream.read_ulong();
    value.status = sellatix.cms.idl.SonetTopology.eVcatMemStatusHelper.read(istream);
    value.memNum = istream.read_ushort();
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.sStatusVtConn value)
  {
    sellatix.cms.idl.SonetTopology.VtConnectionHelper.write(ostream, value.vtConn);
    ostream.write_ulong(value.connObjIndex);
    sellatix.cms.idl.SonetTopology.eVcatMemStatusHelper.write(ostream, value.status);
    ostream.write_ushort(value.memNum);
  }

}
