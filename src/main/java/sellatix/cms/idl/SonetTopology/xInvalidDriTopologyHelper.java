/*
 * Converts the member-less xInvalidDriTopology exception to and from CORBA streams and Any values.
 * The encoding is just the repository ID, which write emits and read checks before returning a
 * fresh exception. insert and extract move that encoding through an Any, and type caches a
 * TypeCode built from the ID and name.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.MARSHAL;

final public class xInvalidDriTopologyHelper
{
  private static String  _id = "IDL:SonetTopology/xInvalidDriTopology:1.0";

  public static void insert (org.omg.CORBA.Any a, xInvalidDriTopology that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // The Any keeps the encoded ID bytes under the TypeCode set above, so extract must run read
    // over them.
    a.read_value (out.create_input_stream (), type ());
  }

  public static xInvalidDriTopology extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (xInvalidDriTopologyHelper.id (),
          "xInvalidDriTopology", new org.omg.CORBA.StructMember [0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xInvalidDriTopology read (org.omg.CORBA.portable.InputStream istream)
  {
    xInvalidDriTopology value = new xInvalidDriTopology ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      // Any string other than this exact ID ends decoding with MARSHAL.
      throw new MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xInvalidDriTopology value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
