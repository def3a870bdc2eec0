/*
 * Converts clientId values to and from CORBA streams and Any containers, and supplies their
 * TypeCode. write and read put name then locator on the stream, so both must keep that order, and
 * insert and extract build on them.
 */
package sellatix.cms.idl.Event;

public final class clientIdHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [2];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      // A bound of 0 makes the string member unbounded.
      _tcOf_members0 = orb.create_string_tc (0);
      _members[0] = new org.omg.CORBA.StructMember (
        "name",
        _tcOf_members0,
        null);
      org.omg.CORBA.TypeCode _tcOf_members1 = null;
      _tcOf_members1 = orb.create_string_tc (0);
      _members[1] = new org.omg.CORBA.StructMember (
        "locator",
        _tcOf_members1,
        null);
      _type = orb.create_struct_tc (clientIdHelper.id (), "clientId", _members);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, clientId that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Writing into a scratch stream and reading it back leaves the Any holding the encoded struct
    // under the TypeCode set above.
    a.read_value (out.create_input_stream (), type ());
  }

  public static clientId extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id (){return "IDL:Event/clientId:1.0";}

  public static clientId read (org.omg.CORBA.portable.InputStream istream)
  {
    clientId value = new clientId ();
    value.name = istream.read_string ();
    value.locator = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, clientId value)
  {
    ostream.write_string (value.name);
    ostream.write_string (value.locator);
  }

}
