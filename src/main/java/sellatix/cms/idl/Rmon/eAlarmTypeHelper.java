/*
 * Encodes eAlarmType as a 32-bit long on CORBA streams and inside Any values, building the enum
 * TypeCode lazily through the default ORB.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eAlarmTypeHelper
{
  private static TypeCode _type = null;
  public static TypeCode type ()
  {
    if (_type == null)
    {
      // The label order must match codes 0–3, because RISING_OR_FALLING, for example, is
      // identified by position 3.
      _type = ORB.init ().create_enum_tc (id (), "eAlarmType", new String [] { "ALARM_TYPE_UNKNOWN","ALARM_TYPE_RISING","ALARM_TYPE_FALLING","ALARM_TYPE_RISING_OR_FALLING"});
    }
    return _type;
  }

  public static void insert (Any a, eAlarmType that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static eAlarmType extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Rmon/eAlarmType:1.0";
  }

  public static eAlarmType read (InputStream istream)
  {
    // Decodes the long and maps it to the shared instance; a code of 4 or more throws BAD_PARAM.
    return eAlarmType.from_int (istream.read_long ());
  }

  public static void write (OutputStream ostream, eAlarmType value)
  {
    ostream.write_long (value.value ());
  }
}
