/*
 * Marshals the field-less xNoMoreAlarms exception as its repository id alone. type() creates and
 * caches an exception TypeCode with no members; write sends id(), read verifies it, and insert and
 * extract build on that pair.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xNoMoreAlarmsHelper
{
  private static TypeCode _type = null;

  // type method

  public static TypeCode type()
  {
    //IT IS NOT THREAD SAFE
    if ( _type == null )
    {
      ORB orb = ORB.init();
      _type = orb.create_exception_tc(id(), "xNoMoreAlarms", new StructMember[]
                                                                               { });
    }

    return _type;
  }

  // inserts and extract methods
  public static void insert(Any any, xNoMoreAlarms e) 
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, e);
    any.read_value(out.create_input_stream(), type());
  }
  public static xNoMoreAlarms extract(Any any) 
  {
    return read(any.create_input_stream());
  }

  // id method
  public static String id()  
  {  
    return "IDL:Rmon/xNoMoreAlarms:1.0";  
  }

  public static xNoMoreAlarms read(InputStream in)
  {
    xNoMoreAlarms ex = new xNoMoreAlarms();
    // A stream that starts with another string, such as a different exception's id, raises MARSHAL
    // instead of returning.
    if(! in.read_string().equals(id()))
    {
      throw new MARSHAL("wrong id");
    } 

    // The message is always the id, set by the no-argument constructor, as no reason text is
    // marshalled.
    return ex;
  }
  public static void write(OutputStream out, xNoMoreAlarms ex)
  {
    out.write_string(id());

  }
}
