/*
 * Supplies the CORBA type code, repository id and long-based encoding for eEtherSpeed. Holders and
 * Any values go through write, which emits the int code, and read, which turns that code back into
 * a singleton through from_int.
 */
package sellatix.cms.idl.EtherMedia;

public final class eEtherSpeedHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null) {
      // The order of the name array must match the int codes, since an enum type code identifies
      // its members by position.
      _type = org.omg.CORBA.ORB.init ().create_enum_tc (eEtherSpeedHelper.id (), "eEtherSpeed", new String[] {"ETHER_SPEED_10","ETHER_SPEED_100","ETHER_SPEED_1000","ETHER_SPEED_AUTO"});

    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, eEtherSpeed val) 
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, val);
    any.read_value (out.create_input_stream (), type ());
  }
  public static eEtherSpeed extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream());
  }

  public static String id ()
  {
    return "IDL:EtherMedia/eEtherSpeed:1.0";
  }
  public static eEtherSpeed read (org.omg.CORBA.portable.InputStream istream)
  {
    return eEtherSpeed.from_int (istream.read_long ());
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, eEtherSpeed value)
  {
    ostream.write_long (value.value ());
  }

}
