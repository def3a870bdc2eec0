/*
 * Converts the no-such-connection exception between CORBA streams, Any values and its exception
 * TypeCode. The exception has no members, so write emits only the repository id, and read checks
 * that id and returns a fresh instance. insert and extract both route through this pair.
 */
package sellatix.cms.idl.EtherTrunk;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class xNoSuchEtherTrunkConnectionIdHelper
{
  private static TypeCode _type = null;

  public static TypeCode type()
  {
    // The exception TypeCode is made once, with an empty member list, and then cached.
    if (_type == null)
      _type = ORB.init().create_exception_tc
        (xNoSuchEtherTrunkConnectionIdHelper.id(), "xNoSuchEtherTrunkConnectionId", new StructMember[0]);

    return _type;
  }

  public static void insert(Any any, xNoSuchEtherTrunkConnectionId val)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, val);
    any.read_value(out.create_input_stream(), type());
  }

  public static xNoSuchEtherTrunkConnectionId extract(Any any)
  {
    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:EtherTrunk/xNoSuchEtherTrunkConnectionId:1.0";
  }              

  public static xNoSuchEtherTrunkConnectionId read(org.omg.CORBA.portable.InputStream in)
  {
    xNoSuchEtherTrunkConnectionId result = new xNoSuchEtherTrunkConnectionId();

    // Reading a different id, such as the unsupported-mapping exception's, fails with MARSHAL.
    if (!in.read_string().equals(id()))
      throw new org.omg.CORBA.MARSHAL("wrong id");

    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, xNoSuchEtherTrunkConnectionId this_)
  {
    out.write_string(id());
  }

}
