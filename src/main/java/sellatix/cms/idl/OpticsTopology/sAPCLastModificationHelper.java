/*
 * Converts sAPCLastModification records to and from CORBA streams and Anys. write emits index as
 * an unsigned long, the two other int fields as longs, haveSense as a boolean, and attr through
 * its own helper. read consumes the fields in exactly that order into a new record. type lazily
 * builds a struct TypeCode listing the same five members in the same order and caches it in _type.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sAPCLastModificationHelper{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.OpticsTopology.sAPCLastModification that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.OpticsTopology.sAPCLastModification extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type (){
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      // Member order and kinds here must match read and write, because the TypeCode describes the
      // bytes those two methods produce.
      _type = orb.create_struct_tc (id (), "sAPCLastModification", new org.omg.CORBA.StructMember []{
        new org.omg.CORBA.StructMember (
          "index",
          sellatix.cms.idl.If.tIndexHelper.type (), 
          null),
        new org.omg.CORBA.StructMember (
          "lastModification",
          org.omg.CORBA.ORB.init ().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)), 
          null),
        new org.omg.CORBA.StructMember (
          "lastChecked",
          org.omg.CORBA.ORB.init ().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)), 
          null),
        new org.omg.CORBA.StructMember (
          "haveSense",
          org.omg.CORBA.ORB.init ().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), 
          null),
        new org.omg.CORBA.StructMember (
          "attr",
          sellatix.cms.idl.OpticsTopology.eNodeSetupPortAttrHelper.type (), 
          null)
      });
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:OpticsTopology/sAPCLastModification:1.0";
  }

  public static sellatix.cms.idl.OpticsTopology.sAPCLastModification read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.OpticsTopology.sAPCLastModification value = new sellatix.cms.idl.OpticsTopology.sAPCLastModification ();
    // An unsigned value above Integer.MAX_VALUE lands in the Java int as a negative number; for
    // example, 4294967295 becomes -1, and write_ulong sends the same bits back unchanged.
    value.index = istream.read_ulong ();
    value.lastModification = istream.read_long ();
    value.lastChecked = istream.read_long ();
    value.haveSense = istream.read_boolean ();
    // attr is read last, after the fixed-size fields, so any change to the field order here must
    // be mirrored in write and in the TypeCode.
    value.attr = sellatix.cms.idl.OpticsTopology.eNodeSetupPortAttrHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OpticsTopology.sAPCLastModification value)
  {
    ostream.write_ulong (value.index);
    ostream.write_long (value.lastModification);
    ostream.write_long (value.lastChecked);
    ostream.write_boolean (value.haveSense);
    sellatix.cms.idl.OpticsTopology.eNodeSetupPortAttrHelper.write (ostream, value.attr);
  }

}
