/*
 * Encodes and decodes the memberless xBadPasswordFlipping exception, whose entire wire form is its
 * repository id string. write emits that id, and read checks it before returning a fresh instance.
 * The type method caches the matching exception TypeCode, which insert sets on an Any before it
 * loads the encoded bytes.
 */
package sellatix.cms.idl.Security;

public final class xBadPasswordFlippingHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Created once through a default ORB and then reused; it has no members because nothing
    // follows the id on the wire.
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_exception_tc (xBadPasswordFlippingHelper.id (), "xBadPasswordFlipping", new org.omg.CORBA.StructMember[0]);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, xBadPasswordFlipping that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xBadPasswordFlipping extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Security/xBadPasswordFlipping:1.0";
  }

  public static xBadPasswordFlipping read (org.omg.CORBA.portable.InputStream istream)
  {
    xBadPasswordFlipping value = new xBadPasswordFlipping ();
    String _id = istream.read_string ();
    // Any other leading id means the stream holds a different type, so read stops with MARSHAL
    // instead of building this one.
    if (!_id.equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xBadPasswordFlipping value)
  {
    ostream.write_string (id ());
  }

}
