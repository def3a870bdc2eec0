/*
 * Marshals the field-less connection-id exception, whose whole wire form is its repository id
 * string: write emits it, and read checks it before returning a new instance. type() builds an
 * exception type code with no members the first time it is called and caches it. insert and
 * extract use the same write and read to move the exception through an Any.
 */
package sellatix.cms.idl.VirtualTrunk;

/**
 * Represents an exception which appears when a VirtualTrunk connection does not exist 
 * in the system
 *
 */
public final class xNoSuchVirtualTrunkConnectionIdHelper
{
  /**
   * Cached on first use; concurrent first calls are not guarded and may each build a type code.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Zero members because the exception carries nothing beyond its repository id.
      int _memberCount = 0;
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [_memberCount];

      _type = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.VirtualTrunk.xNoSuchVirtualTrunkConnectionIdHelper.id (), "xNoSuchVirtualTrunkConnectionId", _members);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.VirtualTrunk.xNoSuchVirtualTrunkConnectionId that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.VirtualTrunk.xNoSuchVirtualTrunkConnectionId extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:VirtualTrunk/xNoSuchVirtualTrunkConnectionId:1.0";
  }

  public static sellatix.cms.idl.VirtualTrunk.xNoSuchVirtualTrunkConnectionId read (org.omg.CORBA.portable.InputStream istream)
  {
    // The instance is created before the id check and is dropped when the check throws MARSHAL;
    // nothing from the stream is copied into it.
    sellatix.cms.idl.VirtualTrunk.xNoSuchVirtualTrunkConnectionId value = new sellatix.cms.idl.VirtualTrunk.xNoSuchVirtualTrunkConnectionId ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    return value;
  }

  /**
   * The value argument is never read, so a null value produces the same bytes as any instance.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.VirtualTrunk.xNoSuchVirtualTrunkConnectionId value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
