/*
 * Converts the member-less xInsufficientBandwidth exception to and from CORBA streams and Any
 * values. write sends only the repository ID, and read rebuilds a new exception after confirming
 * that ID. insert and extract pass through the Any using these same two methods, and type
 * describes the exception as having zero members.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.MARSHAL;

final public class xInsufficientBandwidthHelper
{
  private static String  _id = "IDL:SonetTopology/xInsufficientBandwidth:1.0";

  public static void insert (org.omg.CORBA.Any a, xInsufficientBandwidth that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // The Any is filled from the encoded bytes rather than the object, so extract must decode them
    // again through read.
    a.read_value (out.create_input_stream (), type ());
  }

  public static xInsufficientBandwidth extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (xInsufficientBandwidthHelper.id (),
          "xInsufficientBandwidth", new org.omg.CORBA.StructMember [0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xInsufficientBandwidth read (org.omg.CORBA.portable.InputStream istream)
  {
    xInsufficientBandwidth value = new xInsufficientBandwidth ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      // Only an exact, case-sensitive match of the ID lets decoding finish; anything else raises
      // MARSHAL.
      throw new MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xInsufficientBandwidth value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
