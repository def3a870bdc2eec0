/*
 * Marshals xAlreadyInUse as its repository id string followed by idx as an unsigned long. read and
 * write must keep that field order, and insert and extract reuse them through an Any's streams.
 * type() caches an exception type code with one member.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xAlreadyInUseHelper
{
  private static String  _id = "IDL:OpticsTopology/xAlreadyInUse:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.OpticsTopology.xAlreadyInUse that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.OpticsTopology.xAlreadyInUse extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The member idx takes its type code from tIndexHelper, and the result is built on the first
      // call and then kept in __typeCode.
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.OpticsTopology.xAlreadyInUseHelper.id (), "xAlreadyInUse", new org.omg.CORBA.StructMember[] {
        new org.omg.CORBA.StructMember (
          "idx",
          sellatix.cms.idl.Equipment.tIndexHelper.type (),
          null)});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.OpticsTopology.xAlreadyInUse read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.OpticsTopology.xAlreadyInUse value = new sellatix.cms.idl.OpticsTopology.xAlreadyInUse ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    // idx is read as an unsigned long into a Java int, so wire values above 2147483647 come out
    // negative.
    value.idx = istream.read_ulong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OpticsTopology.xAlreadyInUse value)
  {
    // write the repository ID
    ostream.write_string (id ());
    // The order must match read, which expects the id first and then idx.
    ostream.write_ulong (value.idx);
  }

}
