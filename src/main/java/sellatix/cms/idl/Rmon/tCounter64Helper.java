/*
 * Handles tCounter64, an IDL alias of unsigned long long held in a signed Java long. type() lazily
 * creates and caches the alias TypeCode; insert and extract wrap read and write, which copy all 64
 * bits as they are.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class tCounter64Helper
{
  private static TypeCode  _type  = null;

  // insert and extract methods
  public static void insert(Any any, long l) 
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, l);
    any.read_value(out.create_input_stream(), type());
  }
  public static long extract(Any any) 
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
      _typeOri = orb.create_alias_tc(id(), "tCounter64", 
          orb.get_primitive_tc(TCKind.from_int(TCKind._tk_ulonglong)));
      _type = _typeOri;
    }
    return _type;
  }

  // id method
  public static String id()  
  {  
    return "IDL:Rmon/tCounter64:1.0";  
  }

  // read and write methods
  public static long read(InputStream in)
  {
    // Counts at or above 2^63 come back negative, for example 2^64 - 1 reads as -1;
    // Long.toUnsignedString and Long.compareUnsigned treat them as unsigned.
    long l = in.read_ulonglong();

    return l;
  }
  public static void write(OutputStream out, long l)
  {
    out.write_ulonglong(l);
  }
}
