/*
 * Marshals eAttributeName as a 32-bit IDL long and supplies its enum TypeCode, built once and
 * cached in _type.
 */
package sellatix.cms.idl.Event;

public final class eAttributeNameHelper
{

  private static org.omg.CORBA.TypeCode _type =  null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      // Member names are listed in ordinal order, so position 0 names value 0.
      _type = orb.create_enum_tc (
        eAttributeNameHelper.id (), "eAttributeName",
          new String[] {"SERVICE_STATE"});
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, eAttributeName that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static eAttributeName extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id (){return "IDL:Event/eAttributeName:1.0";}

  public static eAttributeName read (org.omg.CORBA.portable.InputStream istream)
  {
    // A wire value of 0 gives SERVICE_STATE; any other value, such as 1, makes from_int throw
    // BAD_PARAM.
    return eAttributeName.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eAttributeName value)
  {
    ostream.write_long (value.value ());
  }

}
