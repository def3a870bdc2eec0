/*
 * Moves the unsupported-mapping exception between CORBA streams, Any values and its TypeCode.
 * Having no members, it travels as its repository id alone. write puts the id, read verifies it
 * and builds a new instance, and insert and extract use that pair.
 */
package sellatix.cms.idl.EtherTrunk;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class xUnsupportEtherTrunkMappingHelper
{
  private static TypeCode _type = null;

  public static TypeCode type()
  {
    if (_type == null)
      _type = ORB.init().create_exception_tc
        (xUnsupportEtherTrunkMappingHelper.id(), "xUnsupportEtherTrunkMapping", new StructMember[0]);

    return _type;
  }

  public static void insert(Any any, xUnsupportEtherTrunkMapping val)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, val);
    // Reading back what was just written leaves the Any holding the encoded form under the
    // exception TypeCode.
    any.read_value(out.create_input_stream(), type());
  }

  public static xUnsupportEtherTrunkMapping extract(Any any)
  {
    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:EtherTrunk/xUnsupportEtherTrunkMapping:1.0";
  }              

  public static xUnsupportEtherTrunkMapping read(org.omg.CORBA.portable.InputStream in)
  {
    xUnsupportEtherTrunkMapping result = new xUnsupportEtherTrunkMapping();

    // A mismatched id raises MARSHAL, and the instance built above is then discarded.
    if (!in.read_string().equals(id()))
      throw new org.omg.CORBA.MARSHAL("wrong id");

    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, xUnsupportEtherTrunkMapping this_)
  {
    out.write_string(id());
  }

}
