/*
 * Converts the member-less xForceToPrimaryNotAllowed exception to and from CORBA streams and Any
 * values. On the wire the exception is just its repository ID string: write emits it and read
 * checks it. insert and extract pass the same encoding through an Any, and type supplies an
 * exception TypeCode with an empty member array.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.MARSHAL;

final public class xForceToPrimaryNotAllowedHelper
{
  private static String  _id = "IDL:SonetTopology/xForceToPrimaryNotAllowed:1.0";

  public static void insert (org.omg.CORBA.Any a, xForceToPrimaryNotAllowed that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // The Any is loaded from an input stream over the bytes write produced, so extract later
    // decodes exactly that ID.
    a.read_value (out.create_input_stream (), type ());
  }

  public static xForceToPrimaryNotAllowed extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (xForceToPrimaryNotAllowedHelper.id (),
          "xForceToPrimaryNotAllowed", new org.omg.CORBA.StructMember [0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xForceToPrimaryNotAllowed read (org.omg.CORBA.portable.InputStream istream)
  {
    xForceToPrimaryNotAllowed value = new xForceToPrimaryNotAllowed ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      // Any other string ends decoding with MARSHAL; the instance built before the check is
      // returned only when the IDs match.
      throw new MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xForceToPrimaryNotAllowed value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
