/*
 * Marshals the field-less xInvalidAlarmThresholds exception as just its repository id string.
 * type() creates the exception TypeCode, with an empty member list, on first call and caches it;
 * insert and extract pass through write and read, which emit and verify that id.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xInvalidAlarmThresholdsHelper
{
  private static TypeCode _type = null;

  // type method

  public static TypeCode type()
  {
    //IT IS NOT THREAD SAFE
    if ( _type == null )
    {
      ORB orb = ORB.init();
      _type = orb.create_exception_tc(id(), "xInvalidAlarmThresholds", new StructMember[]
                                                                                         { });
    }

    return _type;
  }

  // inserts and extract methods
  public static void insert(Any any, xInvalidAlarmThresholds e) 
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, e);
    any.read_value(out.create_input_stream(), type());
  }
  public static xInvalidAlarmThresholds extract(Any any) 
  {
    return read(any.create_input_stream());
  }

  // id method
  public static String id()  
  {  
    return "IDL:Rmon/xInvalidAlarmThresholds:1.0";  
  }

  public static xInvalidAlarmThresholds read(InputStream in)
  {
    xInvalidAlarmThresholds ex = new xInvalidAlarmThresholds();
    // The first string on the stream must equal id(); otherwise MARSHAL is thrown, for example
    // when a different exception's id is found.
    if(! in.read_string().equals(id()))
    {
      throw new MARSHAL("wrong id");
    } 

    // Returned with the id as its message, because no reason text is carried.
    return ex;
  }
  public static void write(OutputStream out, xInvalidAlarmThresholds ex)
  {
    out.write_string(id());

  }
}
