/*
 * Marshals eAiciExtAlarms values as 32-bit codes and supplies the enum TypeCode used when they
 * travel inside an Any.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eAiciExtAlarmsHelper
{
  private static TypeCode _type = null;
  
  public static TypeCode type()
  {
    // Built lazily on first use from the singleton ORB and reused afterwards.
    if (_type == null)
    {
      ORB orb = ORB.init();

      // Member names are listed in code order, 0 to 2, because the members of an enum TypeCode are
      // identified by position.
      _type = orb.create_enum_tc(
        id(),
        "eAiciExtAlarms", 
        new String[] { "AICI_DEFAULT", "ALRM_EXP_PANEL", "ALRM_INT_EXT" });
    }
    return _type;
  }
  
  public static void insert(Any any, eAiciExtAlarms alarms)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, alarms);
    any.read_value(out.create_input_stream(), type());
  }
  
  public static eAiciExtAlarms extract(Any any)
  {
    return read(any.create_input_stream());
  }
  
  public static String id()
  {
    return "IDL:Equipment/eAiciExtAlarms:1.0";
  }
  
  public static eAiciExtAlarms read(InputStream stream)
  {
    // An unknown code on the wire surfaces as BAD_PARAM from from_int.
    return eAiciExtAlarms.from_int(stream.read_long());
  }
  
  public static void write(OutputStream stream, eAiciExtAlarms alarms)
  {
    stream.write_long(alarms.value());
  }
}
