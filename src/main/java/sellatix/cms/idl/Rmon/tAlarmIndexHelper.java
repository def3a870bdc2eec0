/*
 * Handles tAlarmIndex, an IDL alias of unsigned short that Java carries in a signed short. type()
 * builds the alias TypeCode once and caches it; insert and extract wrap read and write, which pass
 * the 16 bits through unchanged.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class tAlarmIndexHelper
{
  private static TypeCode  _type  = null;

  // insert and extract methods
  public static void insert(Any any, short s) 
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }
  public static short extract(Any any) 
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
      _typeOri = orb.create_alias_tc(id(), "tAlarmIndex", 
          orb.get_primitive_tc(TCKind.from_int(TCKind._tk_ushort)));
      _type = _typeOri;
    }
    return _type;
  }

  // id method
  public static String id()  
  {  
    return "IDL:Rmon/tAlarmIndex:1.0";  
  }

  // read and write methods
  public static short read(InputStream in)
  {
    // No sign conversion happens: a wire value of 65535 is returned as -1, and callers get the
    // unsigned number with s & 0xFFFF.
    short s = in.read_ushort();

    return s;
  }

  public static void write(OutputStream out, short s)
  {
    out.write_ushort(s);
  }
}
