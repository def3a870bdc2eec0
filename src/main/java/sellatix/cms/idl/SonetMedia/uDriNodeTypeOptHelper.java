/*
 * Marshals uDriNodeTypeOpt, an optional eDriNodeType encoded as a union with a boolean
 * discriminator. A true discriminator is followed by the node type, and a false one by nothing.
 * read and write mirror each other, and type() describes the same layout with one member labelled
 * true.
 */
package sellatix.cms.idl.SonetMedia;

public final class uDriNodeTypeOptHelper
{
  private static String  _id = "IDL:SonetMedia/uDriNodeTypeOpt:1.0";

  public static void insert (org.omg.CORBA.Any a, uDriNodeTypeOpt that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static uDriNodeTypeOpt extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Built lazily on the first call and cached in _type; the single union member is selected by
      // the label true, so a false discriminator has no member.
      org.omg.CORBA.UnionMember[] _members0 = new org.omg.CORBA.UnionMember [1];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      org.omg.CORBA.Any _anyOf_members0 = null;
      _anyOf_members0 = org.omg.CORBA.ORB.init().create_any();
      _anyOf_members0.insert_boolean((boolean)true);
      _tcOf_members0 = sellatix.cms.idl.SonetMedia.eDriNodeTypeHelper.type ();
      _members0[0] = new org.omg.CORBA.UnionMember (
      "value",
      _anyOf_members0,
      _tcOf_members0,
      null);
      _type = org.omg.CORBA.ORB.init ().create_union_tc (uDriNodeTypeOptHelper.id (), "uDriNodeTypeOpt", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int(8)), _members0);
    }
    return _type;
  }
    private static org.omg.CORBA.TypeCode _type = null;

  public static String id ()
  {
    return _id;
  }

  public static uDriNodeTypeOpt read (org.omg.CORBA.portable.InputStream istream)
  {
    uDriNodeTypeOpt value = new uDriNodeTypeOpt ();
    // read the discriminator
    boolean disc = istream.read_boolean ();
    // When disc is false, __default(disc) records the absence and no value is read, so a later
    // value() call on the result throws BAD_OPERATION.
    if (disc)
      value.value (sellatix.cms.idl.SonetMedia.eDriNodeTypeHelper.read (istream)); 
    else
      value.__default (disc);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, uDriNodeTypeOpt value)
  {
    // write the discriminator
    ostream.write_boolean (value.discriminator ());
    // This guard is needed because value() throws BAD_OPERATION when the discriminator is false.
    if (value.discriminator ())
      sellatix.cms.idl.SonetMedia.eDriNodeTypeHelper.write (ostream, value.value ());
  }

}
