/*
 * Handles tTimeStamp, an IDL alias of unsigned long carried in a signed Java int. type() builds
 * and caches the alias TypeCode on first call; insert and extract use read and write, which copy
 * the 32 bits unchanged.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class tTimeStampHelper
{
  private static TypeCode  _type  = null;

  // insert and extract methods
  public static void insert(Any any, int i) 
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, i);
    any.read_value(out.create_input_stream(), type());
  }
  public static int extract(Any any) 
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
      _typeOri = orb.create_alias_tc(id(), "tTimeStamp", 
          orb.get_primitive_tc(TCKind.from_int(TCKind._tk_ulong)));
      _type = _typeOri;
    }
    return _type;
  }

  // id method
  public static String id()  
  {  
    return "IDL:Rmon/tTimeStamp:1.0";  
  }

  // read and write methods
  public static int read(InputStream in)
  {
    // Values of 2^31 and above come back negative, for example 3000000000 reads as -1294967296;
    // Integer.toUnsignedLong restores the unsigned number.
    int i = in.read_ulong();

    return i;
  }
  public static void write(OutputStream out, int i)
  {
    out.write_ulong(i);
  }
}
