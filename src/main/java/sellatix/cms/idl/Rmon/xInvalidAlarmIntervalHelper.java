/*
 * Moves xInvalidAlarmInterval, an exception with no fields, between CORBA streams and Any values
 * using only its repository id: write sends id(), read checks it, and type() builds the empty
 * exception TypeCode once and caches it.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xInvalidAlarmIntervalHelper
{
  private static TypeCode _type = null;

  // type method

  public static TypeCode type()
  {
    //IT IS NOT THREAD SAFE
    if ( _type == null )
    {
      ORB orb = ORB.init();
      _type = orb.create_exception_tc(id(), "xInvalidAlarmInterval", new StructMember[]
                                                                                      { });
    }

    return _type;
  }

  // inserts and extract methods
  public static void insert(Any any, xInvalidAlarmInterval e) 
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, e);
    any.read_value(out.create_input_stream(), type());
  }
  public static xInvalidAlarmInterval extract(Any any) 
  {
    return read(any.create_input_stream());
  }

  // id method
  public static String id()  
  {  
    return "IDL:Rmon/xInvalidAlarmInterval:1.0";  
  }

  public static xInvalidAlarmInterval read(InputStream in)
  {
    xInvalidAlarmInterval ex = new xInvalidAlarmInterval();
    // Any other leading string raises MARSHAL, so a stream holding a different exception is never
    // read as this one.
    if(! in.read_string().equals(id()))
    {
      throw new MARSHAL("wrong id");
    } 

    // The returned object's message is the id, set by the no-argument constructor.
    return ex;
  }
  public static void write(OutputStream out, xInvalidAlarmInterval ex)
  {
    out.write_string(id());

  }
}
