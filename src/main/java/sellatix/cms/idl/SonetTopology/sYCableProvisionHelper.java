/*
 * Converts sYCableProvision structs to and from CORBA streams and Any values, and supplies the
 * struct's TypeCode and repository ID. write emits the four fields in a fixed order, and read
 * consumes them in that same order. insert and extract reuse read and write through the Any's own
 * streams. type() builds the struct TypeCode on first use and keeps it in a static field for later
 * calls.
 */
package sellatix.cms.idl.SonetTopology;

public final class sYCableProvisionHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sYCableProvision that)
  {
    // insert first sets the Any's TypeCode, then marshals the struct into a stream the Any
    // creates, then loads those bytes back into the Any as its value.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }
  public static sellatix.cms.idl.SonetTopology.sYCableProvision extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    // The TypeCode is built lazily on the first call and reused after that, so callers get the
    // same object each time.
    if (_type == null)
    {
      // The member order here must match the order that read and write use: main, protect,
      // reversion, bidirectional.
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.SonetTopology.sYCableProvisionHelper.id (), "sYCableProvision", new org.omg.CORBA.StructMember[] {
        new org.omg.CORBA.StructMember (
          "main",
          sellatix.cms.idl.Equipment.tIndexHelper.type (),
          null),
        new org.omg.CORBA.StructMember (
          "protect",
          sellatix.cms.idl.Equipment.tIndexHelper.type (),
          null),
        new org.omg.CORBA.StructMember (
          "reversion",
          sellatix.cms.idl.Common.sRevertiveBehaviorHelper.type (),
          null),
        new org.omg.CORBA.StructMember (
          "bidirectional",
          org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)),
          null)
      });
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:SonetTopology/sYCableProvision:1.0";
  }
  public static sellatix.cms.idl.SonetTopology.sYCableProvision read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.SonetTopology.sYCableProvision value = new sellatix.cms.idl.SonetTopology.sYCableProvision ();
    // Fields are read in exactly the order write emits them; reordering either side would shift
    // every later field.
    value.main = istream.read_ulong ();
    value.protect = istream.read_ulong ();
    value.reversion = sellatix.cms.idl.Common.sRevertiveBehaviorHelper.read (istream);
    value.bidirectional = istream.read_boolean ();
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.sYCableProvision value)
  {
    ostream.write_ulong (value.main);
    ostream.write_ulong (value.protect);
    sellatix.cms.idl.Common.sRevertiveBehaviorHelper.write (ostream, value.reversion);
    ostream.write_boolean (value.bidirectional);
  }
}
