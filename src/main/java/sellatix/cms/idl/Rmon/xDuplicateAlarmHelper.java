/*
 * Marshals the member-less xDuplicateAlarm exception, whose entire wire form is its repository id
 * string: write emits id(), read requires it back, and type() caches an exception TypeCode with no
 * members.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xDuplicateAlarmHelper
{
  private static TypeCode _type = null;

  // type method

  public static TypeCode type()
  {
    //IT IS NOT THREAD SAFE
    if ( _type == null )
    {
      ORB orb = ORB.init();
      _type = orb.create_exception_tc(id(), "xDuplicateAlarm", new StructMember[]
                                                                                { });
    }

    return _type;
  }

  // inserts and extract methods
  public static void insert(Any any, xDuplicateAlarm e) 
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, e);
    any.read_value(out.create_input_stream(), type());
  }
  public static xDuplicateAlarm extract(Any any) 
  {
    return read(any.create_input_stream());
  }

  // id method
  public static String id()  
  {  
    return "IDL:Rmon/xDuplicateAlarm:1.0";  
  }

  public static xDuplicateAlarm read(InputStream in)
  {
    xDuplicateAlarm ex = new xDuplicateAlarm();
    // A leading string other than id() fails with MARSHAL and the exception built above is
    // dropped.
    if(! in.read_string().equals(id()))
    {
      throw new MARSHAL("wrong id");
    } 

    // Its message is always the id, since the no-argument constructor passes id() and no reason
    // text travels on the wire.
    return ex;
  }
  public static void write(OutputStream out, xDuplicateAlarm ex)
  {
    out.write_string(id());

  }
}
