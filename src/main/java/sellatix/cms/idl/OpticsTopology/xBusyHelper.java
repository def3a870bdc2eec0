/*
 * Marshals the field-less xBusy exception, whose wire form is only its repository id string. write
 * emits that id, while read checks it and returns a new xBusy. insert and extract route through
 * those two via an Any. type() caches a type code with no members.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xBusyHelper
{
  private static String  _id = "IDL:OpticsTopology/xBusy:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.OpticsTopology.xBusy that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.OpticsTopology.xBusy extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The empty member array matches write, which puts nothing after the id.
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.OpticsTopology.xBusyHelper.id (), "xBusy", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.OpticsTopology.xBusy read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.OpticsTopology.xBusy value = new sellatix.cms.idl.OpticsTopology.xBusy ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OpticsTopology.xBusy value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
