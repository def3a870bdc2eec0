/*
 * Converts sVtVcatTermItem records to and from CORBA streams and Any values. read and write handle
 * the seven fields in one fixed order, which matches the member order of the struct type code that
 * type() builds once and caches. insert and extract reuse read and write through the Any's own
 * streams. Nested fields go through their own helpers, so changing a field means changing read,
 * write and type together.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Circuits.tCktNameHelper;
import sellatix.cms.idl.SonetMedia.eVtPathWidthHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sVtVcatTermItemHelper
{
  /**
   * Null until type() first runs, then shared by insert and the holder's _type.
   */
  private static TypeCode _type = null;
  public static TypeCode type()
  {
    if (_type == null)
    {
      // Members must keep the order read and write use, because this code describes the byte
      // layout of an Any that holds the record.
      _type = ORB.init().create_struct_tc(sVtVcatTermItemHelper.id(), "sVtVcatTermItem", new StructMember[] {
            new StructMember("vcatTerm", ORB.init().create_interface_tc("IDL:SonetTopology/VtVcatTerm:1.0", "VtVcatTerm"), null),
            new StructMember("objIndex", ORB.init().get_primitive_tc(TCKind.tk_ulong), null),
            new StructMember("vcatCirId", sCircuitIdHelper.type(), null),
            new StructMember("vcatTermAttributes", sVcatTermAttributesHelper.type(), null),
            new StructMember("memPathWidth", eVtPathWidthHelper.type(), null),
            new StructMember("portIndex", sellatix.cms.idl.Equipment.tIndexHelper.type(), null),
            new StructMember("name", tCktNameHelper.type(), null)
          });
    }
    return _type;
  }

  public static void insert(Any a, sVtVcatTermItem that)
  {
    // Order matters: set the type, write the value into a scratch stream, then load those bytes
    // into the Any as its value.
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static sVtVcatTermItem extract(Any a)
  {
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:SonetTopology/sVtVcatTermItem:1.0";
  }

  public static sVtVcatTermItem read(InputStream _in)
  {
    sVtVcatTermItem $result = new sVtVcatTermItem();
    // vcatTerm is an object reference, so VtVcatTermHelper reads it, not a primitive call.
    $result.vcatTerm = VtVcatTermHelper.read(_in);
    // read_ulong returns a Java int, so wire 4294967295 becomes -1 here.
    $result.objIndex = _in.read_ulong();
    $result.vcatCirId = sCircuitIdHelper.read(_in);
    $result.vcatTermAttributes = sVcatTermAttributesHelper.read(_in);
    $result.memPathWidth = eVtPathWidthHelper.read(_in);
    $result.portIndex = _in.read_ulong();
    // The type code lists name as tCktName, but the bytes are read as a plain CORBA string.
    $result.name = _in.read_string();
    return $result;
  }

  public static void write(OutputStream _out, sVtVcatTermItem s)
  {
    // Writes in exactly the order read expects; reordering a line here without the same change in
    // read would misalign every field after it.
    VtVcatTermHelper.write(_out, s.vcatTerm);
    _out.write_ulong(s.objIndex);
    sCircuitIdHelper.write(_out, s.vcatCirId);
    sVcatTermAttributesHelper.write(_out, s.vcatTermAttributes);
    eVtPathWidthHelper.write(_out, s.memPathWidth);
    _out.write_ulong(s.portIndex);
    _out.write_string(s.name);
  }

}
