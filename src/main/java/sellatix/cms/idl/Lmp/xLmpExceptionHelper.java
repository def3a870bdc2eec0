/*
 * Marshals xLmpException as its repository id string followed by dataError. read checks the id
 * before reading the field and throws MARSHAL on a mismatch. type() builds an exception TypeCode
 * with that one member, and insert and extract carry the exception through a CORBA Any with the
 * same write and read.
 */
package sellatix.cms.idl.Lmp;

public final class xLmpExceptionHelper
{
  /**
   * Cached on the first type() call that finds it null.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Lmp.xLmpException that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Lmp.xLmpException extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [1];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = sellatix.cms.idl.Lmp.eLmpErrorHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
        "dataError",
        _tcOf_members0,
        null);
      // create_exception_tc, not create_struct_tc, marks this TypeCode as an exception kind.
      _type = orb.create_exception_tc (sellatix.cms.idl.Lmp.xLmpExceptionHelper.id (), "xLmpException", _members0);
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Lmp/xLmpException:1.0";
  }

  public static sellatix.cms.idl.Lmp.xLmpException read (org.omg.CORBA.portable.InputStream istream)
  {
    // write sends only the id and dataError, so a reason given to the two-argument constructor
    // does not cross the wire. read always builds with the no-argument constructor.
    sellatix.cms.idl.Lmp.xLmpException value = new sellatix.cms.idl.Lmp.xLmpException ();
    // read and verify the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    // Reached only after the id matched, so a stream holding another exception fails with MARSHAL
    // before dataError is read.
    value.dataError = sellatix.cms.idl.Lmp.eLmpErrorHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Lmp.xLmpException value)
  {
    // write the repository ID
    ostream.write_string (id ());
    // value must not be null because dataError is read from it directly.
    sellatix.cms.idl.Lmp.eLmpErrorHelper.write (ostream, value.dataError);
  }

}
