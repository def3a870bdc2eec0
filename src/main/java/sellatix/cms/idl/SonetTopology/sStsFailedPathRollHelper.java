/*
 * Converts sStsFailedPathRoll values to and from CORBA streams and Any containers. write emits
 * both path definitions through sStsPathDefHelper, then the roll mode, the connection index and
 * the roll error, and read reconstructs a new instance in the same order. type caches a struct
 * TypeCode whose members follow that order. Any change to the field list must be made in read,
 * write and type alike.
 */
package sellatix.cms.idl.SonetTopology;

final public class sStsFailedPathRollHelper
{
  public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sStsFailedPathRoll that)
  {
    // The type is set, the value is written, and the written bytes are read back into the Any, so
    // the Any ends up holding the marshalled value.
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write (out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static sellatix.cms.idl.SonetTopology.sStsFailedPathRoll extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  /**
   * Null until the first type() call, which builds the TypeCode and stores it here for every later
   * call.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      // rollFromPath and rollToPath share the same element TypeCode, so only their order tells
      // them apart on the wire; swapping them here or in read and write would exchange the two
      // paths.
      _type = orb.create_struct_tc(id(), "sStsFailedPathRoll", 
        new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember("rollFromPath", sellatix.cms.idl.SonetMedia.sStsPathDefHelper.type(), null), 
          new org.omg.CORBA.StructMember("rollToPath", sellatix.cms.idl.SonetMedia.sStsPathDefHelper.type(), null), 
          new org.omg.CORBA.StructMember("rollMode", sellatix.cms.idl.SonetTopology.eRollModeHelper.type(), null), 
          new org.omg.CORBA.StructMember("connectionIndex", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)), null), 
          new org.omg.CORBA.StructMember("rollError", sellatix.cms.idl.SonetTopology.eRollErrorHelper.type(), null)
        });
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:SonetTopology/sStsFailedPathRoll:1.0";
  }

  public static sellatix.cms.idl.SonetTopology.sStsFailedPathRoll read(org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.SonetTopology.sStsFailedPathRoll value = new sellatix.cms.idl.SonetTopology.sStsFailedPathRoll();
    value.rollFromPath = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read(istream);
    value.rollToPath = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read(istream);
    value.rollMode = sellatix.cms.idl.SonetTopology.eRollModeHelper.read(istream);
    // The index is read as unsigned 32 bits into a signed int, so values above 2147483647 come
    // back negative; write returns the same bits.
    value.connectionIndex = istream.read_ulong();
    value.rollError = sellatix.cms.idl.SonetTopology.eRollErrorHelper.read(istream);
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.sStsFailedPathRoll value)
  {
    sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(ostream, value.rollFromPath);
    sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(ostream, value.rollToPath);
    sellatix.cms.idl.SonetTopology.eRollModeHelper.write(ostream, value.rollMode);
    ostream.write_ulong(value.connectionIndex);
    sellatix.cms.idl.SonetTopology.eRollErrorHelper.write(ostream, value.rollError);
  }

}
