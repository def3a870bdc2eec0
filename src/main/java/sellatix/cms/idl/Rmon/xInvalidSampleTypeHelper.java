/*
 * Marshals the member-less xInvalidSampleType exception, whose wire form is nothing but its
 * repository id string. type() builds the empty exception TypeCode once and caches it; write emits
 * id() and read checks it, with insert and extract built on those two.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xInvalidSampleTypeHelper
{
  private static TypeCode _type = null;

  // type method

  public static TypeCode type()
  {
    //IT IS NOT THREAD SAFE
    if ( _type == null )
    {
      ORB orb = ORB.init();
      _type = orb.create_exception_tc(id(), "xInvalidSampleType", new StructMember[]
                                                                                    { });
    }

    return _type;
  }

  // inserts and extract methods
  public static void insert(Any any, xInvalidSampleType e) 
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, e);
    // The Any receives the id bytes written above, tagged with this exception's TypeCode.
    any.read_value(out.create_input_stream(), type());
  }
  public static xInvalidSampleType extract(Any any) 
  {
    return read(any.create_input_stream());
  }

  // id method
  public static String id()  
  {  
    return "IDL:Rmon/xInvalidSampleType:1.0";  
  }

  public static xInvalidSampleType read(InputStream in)
  {
    xInvalidSampleType ex = new xInvalidSampleType();
    // Any other leading string is rejected with MARSHAL, so only this exception's id yields an
    // instance.
    if(! in.read_string().equals(id()))
    {
      throw new MARSHAL("wrong id");
    } 

    return ex;
  }
  public static void write(OutputStream out, xInvalidSampleType ex)
  {
    out.write_string(id());

  }
}
