/*
 * Converts eChassisVoltageType values to and from their CORBA form: write sends value() as a long,
 * read rebuilds an instance through eChassisVoltageType.from_int, and insert and extract run those
 * two methods through an Any.
 */
package sellatix.cms.idl.Node;

public final class eChassisVoltageTypeHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, eChassisVoltageType that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static eChassisVoltageType extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Names are listed in wire order, so index 0 names the value written as 0 and index 3 the
      // one written as 3.
      _type = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.Node.eChassisVoltageTypeHelper.id (), "eChassisVoltageType", new String[] { "CHASSIS_VOTLAGE_TYPE_UNKNOWN", "V48", "V60", "NUMBER_OF_CHASSIS_VOLTAGE_TYPES"} );    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Node/eChassisVoltageType:1.0";
  }

  public static eChassisVoltageType read (org.omg.CORBA.portable.InputStream istream)
  {
    return eChassisVoltageType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eChassisVoltageType value)
  {
    ostream.write_long (value.value ());
  }

}
