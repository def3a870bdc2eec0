/*
 * Handles tStatsSeriesIndex, another IDL alias of unsigned short carried in a Java short. The
 * alias TypeCode is made once by type() and cached; insert and extract sit on read and write,
 * which keep the raw 16 bits.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class tStatsSeriesIndexHelper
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
      _typeOri = orb.create_alias_tc(id(), "tStatsSeriesIndex", 
          orb.get_primitive_tc(TCKind.from_int(TCKind._tk_ushort)));
      _type = _typeOri;
    }
    return _type;
  }

  // id method
  public static String id()  
  {  
    return "IDL:Rmon/tStatsSeriesIndex:1.0";  
  }

  // read and write methods
  public static short read(InputStream in)
  {
    // Indexes above 32767 arrive negative, for example 40000 reads as -25536; s & 0xFFFF recovers
    // the unsigned value, and write sends the same bits back.
    short s = in.read_ushort();

    return s;
  }
  public static void write(OutputStream out, short s)
  {
    out.write_ushort(s);
  }
}
