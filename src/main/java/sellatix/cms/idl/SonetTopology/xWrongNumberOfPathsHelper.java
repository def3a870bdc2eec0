/*
 * Reads and writes xWrongNumberOfPaths on CORBA streams and packs it into Any values; the stream
 * form holds only the repository id string.
 */
package sellatix.cms.idl.SonetTopology;

public final class xWrongNumberOfPathsHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    // Built on first use and cached, with an empty member array because the exception carries no
    // data.
    if (_type == null)
    {
      final org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      _type = orb.create_exception_tc (id (),"xWrongNumberOfPaths",new org.omg.CORBA.StructMember[0]);
    }
    return _type;
  }

  public static void insert (final org.omg.CORBA.Any a,final sellatix.cms.idl.SonetTopology.xWrongNumberOfPaths that)
  {
    a.type (type ());
    final org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out,that);
    // The Any is refilled from the bytes just written, so extract can later read them back through
    // read.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.SonetTopology.xWrongNumberOfPaths extract (final org.omg.CORBA.Any a)
  {
    final org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
    return read (in);
  }

  public static String id()
  {
    return "IDL:SonetTopology/xWrongNumberOfPaths:1.0";
  }

  public static sellatix.cms.idl.SonetTopology.xWrongNumberOfPaths read (final org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.SonetTopology.xWrongNumberOfPaths value = new sellatix.cms.idl.SonetTopology.xWrongNumberOfPaths();
    // read_string must return exactly the id from id(); any other string raises MARSHAL with the
    // message "wrong id".
    if ( ! istream.read_string().equals(id()) ) throw new org.omg.CORBA.MARSHAL("wrong id");
    return value;
  }

  public static void write (final org.omg.CORBA.portable.OutputStream ostream,final sellatix.cms.idl.SonetTopology.xWrongNumberOfPaths value)
  {
    ostream.write_string (id ());
  }

}
