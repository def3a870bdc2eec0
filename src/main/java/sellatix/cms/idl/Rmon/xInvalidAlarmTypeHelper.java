/*
 * Carries the field-less xInvalidAlarmType exception across CORBA streams and Any values as only
 * its repository id. write puts id() on the stream, read insists on the same string, and type()
 * caches an exception TypeCode with no members.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xInvalidAlarmTypeHelper
{
  private static TypeCode _type = null;

  // type method

  public static TypeCode type()
  {
    //IT IS NOT THREAD SAFE
    if ( _type == null )
    {
      ORB orb = ORB.init();
      _type = orb.create_exception_tc(id(), "xInvalidAlarmType", new StructMember[]
                                                                                  { });
    }

    return _type;
  }

  // inserts and extract methods
  public static void insert(Any any, xInvalidAlarmType e) 
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, e);
    // Loads the id just written to the scratch stream back into the Any under the exception type.
    any.read_value(out.create_input_stream(), type());
  }
  public static xInvalidAlarmType extract(Any any) 
  {
    return read(any.create_input_stream());
  }

  // id method
  public static String id()  
  {  
    return "IDL:Rmon/xInvalidAlarmType:1.0";  
  }

  public static xInvalidAlarmType read(InputStream in)
  {
    xInvalidAlarmType ex = new xInvalidAlarmType();
    // A mismatched id ends in MARSHAL rather than in an instance of the wrong exception.
    if(! in.read_string().equals(id()))
    {
      throw new MARSHAL("wrong id");
    } 

    return ex;
  }
  public static void write(OutputStream out, xInvalidAlarmType ex)
  {
    out.write_string(id());

  }
}
