/*
 * Reads and writes eAlarmSeverityRank as a 32-bit code and builds its enum TypeCode for storage in
 * an Any.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eAlarmSeverityRankHelper
{
  private static TypeCode _type = null;
  
  public static TypeCode type()
  {
    if (_type == null)
    {
      // Created once from the singleton ORB; later calls return the cached TypeCode.
      ORB orb = ORB.init();

      // The name order must mirror the codes 0 through 5.
      _type = orb.create_enum_tc(
        id(),
        "eAlarmSeverityRank", 
        new String[] { "HIGHWATER_NO_ALARMS", "HIGHWATER_NOT_REPORTED", "HIGHWATER_NOT_ALARMED", "HIGHWATER_MINOR", "HIGHWATER_MAJOR", "HIGHWATER_CRITICAL" });
    }
    return _type;
  }
  
  public static void insert(Any any, eAlarmSeverityRank rank)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, rank);
    // The Any is filled by writing the rank into a scratch stream and reading it back with the
    // TypeCode set above.
    any.read_value(out.create_input_stream(), type());
  }
  
  public static eAlarmSeverityRank extract(Any any)
  {
    return read(any.create_input_stream());
  }
  
  public static String id()
  {
    return "IDL:Equipment/eAlarmSeverityRank:1.0";
  }
  
  public static eAlarmSeverityRank read(InputStream stream)
  {
    // BAD_PARAM from from_int rejects any code outside 0 to 5.
    return eAlarmSeverityRank.from_int(stream.read_long());
  }
  
  public static void write(OutputStream stream, eAlarmSeverityRank rank)
  {
    stream.write_long(rank.value());
  }
}
