/*
 * Marshals the member-less xAllRollsFailed exception, whose wire form is only its repository ID
 * string. write emits that ID, and read checks it against id(), throwing MARSHAL on a mismatch.
 * type() caches an exception TypeCode with an empty member list.
 */
package sellatix.cms.idl.SonetTopology;

public final class xAllRollsFailedHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.xAllRollsFailed that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }
  public static sellatix.cms.idl.SonetTopology.xAllRollsFailed extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.SonetTopology.xAllRollsFailedHelper.id (), "xAllRollsFailed", new org.omg.CORBA.StructMember[]{});
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:SonetTopology/xAllRollsFailed:1.0";
  }
  public static sellatix.cms.idl.SonetTopology.xAllRollsFailed read (org.omg.CORBA.portable.InputStream istream)
  {
    // The instance is built before the check and dropped if the ID differs; no message travels on
    // the wire, so a decoded exception always has the repository ID as its message.
    sellatix.cms.idl.SonetTopology.xAllRollsFailed value = new sellatix.cms.idl.SonetTopology.xAllRollsFailed ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.xAllRollsFailed value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }
}
