/*
 * Converts the field-less xMaxSnmpDestinations exception to and from CORBA streams and Any values.
 * On the wire it is exactly one string, the repository ID: write puts it out, and read checks that
 * it matches and throws MARSHAL otherwise. insert and extract reuse those two methods, and type
 * caches the TypeCode.
 */
package sellatix.cms.idl.Node;


// Maximum number of SNMP destinations has been reached.
public final class xMaxSnmpDestinationsHelper
{
  private static String  _id = "IDL:Node/xMaxSnmpDestinations:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.xMaxSnmpDestinations that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xMaxSnmpDestinations extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Node.xMaxSnmpDestinationsHelper.id (), "xMaxSnmpDestinations",
            new org.omg.CORBA.StructMember [0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xMaxSnmpDestinations read (org.omg.CORBA.portable.InputStream istream)
  {
    // The instance is created with the no-arg constructor, so its reason is the repository ID. If
    // the ID does not match, it is discarded.
    xMaxSnmpDestinations value = new xMaxSnmpDestinations ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");

    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xMaxSnmpDestinations value)
  {
    // write the repository ID
    ostream.write_string (id ());

  }

}
