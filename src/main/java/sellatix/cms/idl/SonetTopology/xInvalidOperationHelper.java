/*
 * Converts the member-less xInvalidOperation exception to and from CORBA streams and Any values.
 * Its encoded form is only the repository ID string, written by write and matched by read. insert
 * and extract pass that form through an Any, and type builds the exception TypeCode on first use
 * and reuses it afterwards.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.MARSHAL;

final public class xInvalidOperationHelper
{
  private static String  _id = "IDL:SonetTopology/xInvalidOperation:1.0";

  public static void insert (org.omg.CORBA.Any a, xInvalidOperation that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reading the written bytes back into the Any leaves it holding the encoded ID under this
    // TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static xInvalidOperation extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (xInvalidOperationHelper.id (),
          "xInvalidOperation", new org.omg.CORBA.StructMember [0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xInvalidOperation read (org.omg.CORBA.portable.InputStream istream)
  {
    xInvalidOperation value = new xInvalidOperation ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      // Any other ID on the stream stops decoding with MARSHAL instead of returning an instance.
      throw new MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xInvalidOperation value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
