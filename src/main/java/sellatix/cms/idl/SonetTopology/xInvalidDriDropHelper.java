/*
 * Converts the member-less xInvalidDriDrop exception to and from CORBA streams and Any values. Its
 * wire form is the repository ID string alone: write emits it and read verifies it. insert and
 * extract route that form through an Any, and type lazily creates the matching exception TypeCode.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.MARSHAL;

final public class xInvalidDriDropHelper
{
  private static String  _id = "IDL:SonetTopology/xInvalidDriDrop:1.0";

  public static void insert (org.omg.CORBA.Any a, xInvalidDriDrop that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // The Any takes its value from the written bytes, keeping the TypeCode set above.
    a.read_value (out.create_input_stream (), type ());
  }

  public static xInvalidDriDrop extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (xInvalidDriDropHelper.id (), "xInvalidDriDrop",
          new org.omg.CORBA.StructMember [0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xInvalidDriDrop read (org.omg.CORBA.portable.InputStream istream)
  {
    xInvalidDriDrop value = new xInvalidDriDrop ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      // A mismatched ID throws MARSHAL; a match returns the new instance, since there is nothing
      // further to read.
      throw new MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xInvalidDriDrop value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
