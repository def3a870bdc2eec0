/*
 * Marshals xInvalidWaterMarkValue, an exception with no members, as just its repository id. read
 * checks the incoming id against id() and throws MARSHAL on any difference; write sends that same
 * id. insert and extract pass the exception through an Any using them. type lazily creates an
 * exception type code with an empty member list.
 */
package sellatix.cms.idl.EtherMedia;

public final class xInvalidWaterMarkValueHelper
{

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.EtherMedia.xInvalidWaterMarkValue that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.EtherMedia.xInvalidWaterMarkValue extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      __typeCode = orb.create_exception_tc (sellatix.cms.idl.EtherMedia.xInvalidWaterMarkValueHelper.id (), "xInvalidWaterMarkValue", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:EtherMedia/xInvalidWaterMarkValue:1.0";
  }

  public static sellatix.cms.idl.EtherMedia.xInvalidWaterMarkValue read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.EtherMedia.xInvalidWaterMarkValue value = new sellatix.cms.idl.EtherMedia.xInvalidWaterMarkValue ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    // A new default instance is returned, so its message is the repository id regardless of the
    // sender's message.
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.EtherMedia.xInvalidWaterMarkValue value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
