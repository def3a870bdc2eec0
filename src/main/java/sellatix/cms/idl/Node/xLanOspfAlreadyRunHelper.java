/*
 * Moves the field-less exception across CORBA streams and Any values; write sends only the
 * repository ID, and read accepts only that ID, throwing MARSHAL for any other. type builds the
 * TypeCode lazily.
 */
package sellatix.cms.idl.Node;

public final class xLanOspfAlreadyRunHelper
{
/**
 * Null until type() first runs, then reused.
 */
private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Node.xLanOspfAlreadyRunHelper.id (), "xLanOspfAlreadyRun", new org.omg.CORBA.StructMember[0]);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, xLanOspfAlreadyRun that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Makes the written bytes the Any's value under this TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static xLanOspfAlreadyRun extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Node/xLanOspfAlreadyRun:1.0";
  }

  public static xLanOspfAlreadyRun read (org.omg.CORBA.portable.InputStream istream)
  {
    // Its message is the ID, since no reason arrives from the stream.
    xLanOspfAlreadyRun value = new xLanOspfAlreadyRun ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xLanOspfAlreadyRun value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
