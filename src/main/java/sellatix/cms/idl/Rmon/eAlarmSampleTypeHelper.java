/*
 * Marshals eAlarmSampleType to and from CORBA streams and Any values as a 32-bit long, building
 * its enum TypeCode once on first use.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**This class provides auxiliary functions for the eAlarmSampleType class.*/
public final class eAlarmSampleTypeHelper
{
  private static TypeCode _type = null;
  public static TypeCode type ()
  {
    if (_type == null)
      {
	// Labels must stay in the order of the integer codes 0–2 in eAlarmSampleType, because an enum
	// TypeCode names its members by position.
	_type = ORB.init ().create_enum_tc (id (), "eAlarmSampleType", new String[]{"ALARM_SAMPLE_TYPE_UNKNOWN"
,"ALARM_SAMPLE_TYPE_ABSOLUTE"
,"ALARM_SAMPLE_TYPE_RELATIVE"
});
      }
    return _type;
  }
  public static void insert (Any a, eAlarmSampleType that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }
  public static eAlarmSampleType extract (Any a)
  {
    return read (a.create_input_stream ());
  }
  public static String id ()
  {
    return "IDL:Rmon/eAlarmSampleType:1.0";
  }
  public static eAlarmSampleType read (InputStream istream)
  {
    // from_int throws BAD_PARAM for any code outside 0–2; for example, a 3 read from the stream
    // fails here.
    return eAlarmSampleType.from_int (istream.read_long ());
  }
  public static void write (OutputStream ostream, eAlarmSampleType value)
  {
    ostream.write_long (value.value ());
  }


}
