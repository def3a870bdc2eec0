/*
 * Defines tNodeDbInfo as an alias for sDbInfo. read and write delegate entirely to sDbInfoHelper,
 * so the bytes on the wire are identical to a plain sDbInfo. Only the TypeCode differs: it wraps
 * sDbInfoHelper.type() under this alias's own id and name, which is what an Any filled by insert
 * reports as its type.
 */
package sellatix.cms.idl.Node;

public final class tNodeDbInfoHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.sDbInfo that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Node.sDbInfo extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Node.tNodeDbInfoHelper.id (), "tNodeDbInfo", sellatix.cms.idl.Node.sDbInfoHelper.type ());
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Node/tNodeDbInfo:1.0";
  }

  public static sellatix.cms.idl.Node.sDbInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Node.sDbInfo value = sellatix.cms.idl.Node.sDbInfoHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Node.sDbInfo value)
  {
    sellatix.cms.idl.Node.sDbInfoHelper.write (ostream, value);
  }

}
