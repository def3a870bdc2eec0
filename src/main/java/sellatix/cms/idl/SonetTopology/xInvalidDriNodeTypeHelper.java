/*
 * Converts the member-less xInvalidDriNodeType exception to and from CORBA streams and Any values.
 * write outputs the repository ID string and nothing else, and read creates a new exception once
 * that string matches. insert and extract apply the same encoding through an Any, and type gives
 * an exception TypeCode with no members.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.MARSHAL;

final public class xInvalidDriNodeTypeHelper
{
  private static String  _id = "IDL:SonetTopology/xInvalidDriNodeType:1.0";

  public static void insert (org.omg.CORBA.Any a, xInvalidDriNodeType that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Feeding the written bytes back into the Any stores the encoded form, which extract later
    // decodes with read.
    a.read_value (out.create_input_stream (), type ());
  }

  public static xInvalidDriNodeType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (xInvalidDriNodeTypeHelper.id (),
          "xInvalidDriNodeType", new org.omg.CORBA.StructMember [0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xInvalidDriNodeType read (org.omg.CORBA.portable.InputStream istream)
  {
    xInvalidDriNodeType value = new xInvalidDriNodeType ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      // When the stream holds any other ID, decoding ends here with MARSHAL and no value is
      // returned.
      throw new MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xInvalidDriNodeType value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
