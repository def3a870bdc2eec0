/*
 * Handles tStatsIdString, an IDL alias of a string bounded to 32 characters. type() creates the
 * alias TypeCode on first use and caches it; insert and extract wrap read and write, which move
 * the value as one CORBA string.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class tStatsIdStringHelper
{
  private static TypeCode  _type  = null;
  // insert and extract methods

  public static void insert(Any any, String s) 
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }
  public static String extract(Any any) 
  {
    return read(any.create_input_stream());
  }

  // type method

  public static TypeCode type()
  {
    //IT IS NOT THREAD SAFE
    if (_type == null)
    {
      ORB orb = ORB.init();
      TypeCode _typeOri = null; 
      // The bound of 32 lives only in this TypeCode; read and write below do not check the
      // string's length.
      _typeOri = orb.create_alias_tc(id(), "tStatsIdString", 
          orb.create_string_tc((int)32));
      _type = _typeOri;
    }
    return _type;
  }

  // id method
  public static String id()  
  {  
    return "IDL:Rmon/tStatsIdString:1.0";  
  }

  // read and write methods
  public static String read(InputStream in)
  {
    String s = in.read_string();

    return  s;
  }
  public static void write(OutputStream out, String s)
  {
    out.write_string(s);
  }
}
