/*
 * Marshals sYCableItem records: read and write handle the four fields in the same order as the
 * struct type code that type() builds and caches. Each field goes through its own helper, and
 * insert and extract use read and write through an Any's streams.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sYCableItemHelper
{
  /**
   * Null until type() first runs, then reused.
   */
  private static TypeCode _type = null;
  public static TypeCode type()
  {
    if (_type == null)
    {
      // Member order matches read and write: element, elementData, provision, protectionOp.
      _type = ORB.init().create_struct_tc(sYCableItemHelper.id(), "sYCableItem", new StructMember[] {
            new StructMember("element", ORB.init().create_interface_tc("IDL:SonetTopology/YCable:1.0", "YCable"), null),
            new StructMember("elementData", sElementDataHelper.type(), null),
            new StructMember("provision", sYCableProvisionHelper.type(), null),
            new StructMember("protectionOp", eProtectionOpHelper.type(), null)
          });
    }
    return _type;
  }

  public static void insert(Any a, sYCableItem that)
  {
    // Type first, then encode and reload, so the Any's value matches its type code.
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static sYCableItem extract(Any a)
  {
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:SonetTopology/sYCableItem:1.0";
  }

  public static sYCableItem read(InputStream _in)
  {
    sYCableItem $result = new sYCableItem();
    // element is an object reference decoded by YCableHelper.
    $result.element = YCableHelper.read(_in);
    $result.elementData = sElementDataHelper.read(_in);
    $result.provision = sYCableProvisionHelper.read(_in);
    $result.protectionOp = eProtectionOpHelper.read(_in);
    return $result;
  }

  public static void write(OutputStream _out, sYCableItem s)
  {
    // Same order as read; any change here must be mirrored there.
    YCableHelper.write(_out, s.element);
    sElementDataHelper.write(_out, s.elementData);
    sYCableProvisionHelper.write(_out, s.provision);
    eProtectionOpHelper.write(_out, s.protectionOp);
  }

}
