/*
 * Maps the sConnCreateAttrs struct to and from CORBA streams and Any values, and describes it with
 * a TypeCode. type() builds the struct TypeCode once and caches it in _type. insert, extract, read
 * and write all depend on one field order: driNodeType, selectorAttrs, adminState, then name. Each
 * optional-union field is handed to its own helper, while name travels as a plain string.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.tCktNameHelper;
import sellatix.cms.idl.Common.uAdminStateOptHelper;
import sellatix.cms.idl.SonetMedia.uDriNodeTypeOptHelper;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class sConnCreateAttrsHelper
{
  /**
   * Cached struct TypeCode: null until the first call to type(), then reused by every later call.
   */
  private static TypeCode _type = null;

  
  /**
   * The member list must name the fields in the same order that read and write stream them, or a
   * receiver decoding through this TypeCode would see shifted values.
   */
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      _type = ORB.init().create_struct_tc(sConnCreateAttrsHelper.id(),
                                          "sConnCreateAttrs",
                                          new StructMember[] { new StructMember("driNodeType",
                                                                                uDriNodeTypeOptHelper.type(),
                                                                                null),
                                                               new StructMember("selectorAttrs",
                                                                                uSelectorAttrsOptHelper.type(),
                                                                                null),
                                                               new StructMember("adminState",
                                                                                uAdminStateOptHelper.type(),
                                                                                null),
                                                               new StructMember("name",
                                                                                tCktNameHelper.type(),
                                                                                null) });
    }
    return _type;
  }
  
  /**
   * Sets the Any's type first, marshals the struct into an output stream created by the Any, then
   * loads those bytes back into the Any under the same TypeCode.
   */
  public static void insert(org.omg.CORBA.Any any, sConnCreateAttrs s)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  /**
   * Reads straight from the Any's input stream without checking the Any's TypeCode, so the Any
   * must already hold an sConnCreateAttrs.
   */
  public static sConnCreateAttrs extract(org.omg.CORBA.Any any)
  {
    return read(any.create_input_stream());
  }

  public static java.lang.String id()
  {
    return "IDL:SonetTopology/sConnCreateAttrs:1.0";
  }
    
  /**
   * Consumes fields in exactly the order write produced them; if only one side is reordered, every
   * field after the change is misread.
   */
  public static sConnCreateAttrs read(org.omg.CORBA.portable.InputStream istream)
  {
    sConnCreateAttrs s_var = new sConnCreateAttrs();
    s_var.driNodeType = uDriNodeTypeOptHelper.read(istream);
    s_var.selectorAttrs = uSelectorAttrsOptHelper.read(istream);
    s_var.adminState = uAdminStateOptHelper.read(istream);
    s_var.name = istream.read_string();
    
    return s_var;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, sConnCreateAttrs s)
  {
    uDriNodeTypeOptHelper.write(ostream, s.driNodeType);
    uSelectorAttrsOptHelper.write(ostream, s.selectorAttrs);
    uAdminStateOptHelper.write(ostream, s.adminState);
    // name goes on the wire as a plain string, matching the read_string call in read.
    ostream.write_string(s.name);
    
  }

}
