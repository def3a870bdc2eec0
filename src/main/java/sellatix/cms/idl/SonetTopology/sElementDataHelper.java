/*
 * Converts sElementData to and from CORBA streams and Any values and supplies its struct TypeCode.
 * type() builds the TypeCode lazily and caches it. read and write move name first and then type,
 * the same order the TypeCode declares.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Common.tNameHelper;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class sElementDataHelper
{
  /**
   * Null until type() first runs; afterwards the same TypeCode object is returned.
   */
  private static TypeCode _type = null;

  
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      _type = ORB.init().create_struct_tc(sElementDataHelper.id(),
                                          "sElementData",
                                          new StructMember[] { new StructMember("name",
                                                                                tNameHelper.type(),
                                                                                null),
                                                               new StructMember("type",
                                                                                eElementTypeHelper.type(),
                                                                                null) });
    }
    return _type;
  }
  
  /**
   * Writes the struct into a stream obtained from the Any and reads it back into the Any under
   * type(), so the Any ends up holding both the value and its TypeCode.
   */
  public static void insert(org.omg.CORBA.Any any, sElementData s)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  /**
   * Does not check the Any's TypeCode before reading, so a mismatched Any is decoded as if it held
   * this struct.
   */
  public static sElementData extract(org.omg.CORBA.Any any)
  {
    return read(any.create_input_stream());
  }

  public static java.lang.String id()
  {
    return "IDL:SonetTopology/sElementData:1.0";
  }
    
  /**
   * name must be read before type because write emits them in that order.
   */
  public static sElementData read(org.omg.CORBA.portable.InputStream istream)
  {
    sElementData s_var = new sElementData();
    s_var.name = istream.read_string();
    s_var.type = eElementTypeHelper.read(istream);
    
    return s_var;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, sElementData s)
  {
    ostream.write_string(s.name);
    eElementTypeHelper.write(ostream, s.type);
    
  }

}
