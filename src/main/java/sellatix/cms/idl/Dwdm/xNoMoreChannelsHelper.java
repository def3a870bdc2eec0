/*
 * Converts xNoMoreChannels values to and from CORBA streams and Any containers, and supplies their
 * TypeCode and repository ID. On the wire the value is only its repository ID string: write emits
 * it, read checks it and returns a new value, and insert and extract are built on those two. The
 * TypeCode is made on the first call to type() and reused after that.
 */
package sellatix.cms.idl.Dwdm;

/**
* sellatix/cms/idl/Dwdm/xNoMoreChannelsHelper.java .
*/

public final class xNoMoreChannelsHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // An exception TypeCode with an empty member array, matching a wire form that carries
      // nothing after the ID.
      _type = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Dwdm.xNoMoreChannelsHelper.id (), "xNoMoreChannels", new org.omg.CORBA.StructMember[0]);
     }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Dwdm.xNoMoreChannels that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reads the bytes just written back through an input stream, so the Any ends up holding the
    // value under the TypeCode set above.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.xNoMoreChannels extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Dwdm/xNoMoreChannels:1.0";
  }

  public static sellatix.cms.idl.Dwdm.xNoMoreChannels read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.xNoMoreChannels value = new sellatix.cms.idl.Dwdm.xNoMoreChannels ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.xNoMoreChannels value)
  {
    // write the repository ID
    ostream.write_string (id ());

  }

}
