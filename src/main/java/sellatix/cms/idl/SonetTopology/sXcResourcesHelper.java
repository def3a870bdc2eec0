/*
 * Converts sXcResources records to and from CORBA streams and Any values. type() builds, once, a
 * struct type code whose fifteen members, a system mode then fourteen unsigned shorts, list the
 * order that read and write must follow field by field. insert writes a record into a scratch
 * stream and loads it into an Any; extract decodes an Any's stream with read. Adding or moving a
 * field means editing all three of type, read and write in the same order.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Node.eSystemModeHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sXcResourcesHelper
{
  /**
   * Cached struct type code, null until the first type() call.
   */
  private static TypeCode _type = null;
  public static TypeCode type()
  {
    if (_type == null)
    {
      // Member order here is the wire order; it must match the sequence of calls in read and write
      // below.
      _type = ORB.init().create_struct_tc(sXcResourcesHelper.id(), "sXcResources", new StructMember[] {
            new StructMember("systemMode", eSystemModeHelper.type(), null),
            new StructMember("numSts", ORB.init().get_primitive_tc(TCKind.tk_ushort), null),
            new StructMember("maxSts", ORB.init().get_primitive_tc(TCKind.tk_ushort), null),
            new StructMember("numTermVc4", ORB.init().get_primitive_tc(TCKind.tk_ushort), null),
            new StructMember("maxTermVc4", ORB.init().get_primitive_tc(TCKind.tk_ushort), null),
            new StructMember("numTug3", ORB.init().get_primitive_tc(TCKind.tk_ushort), null),
            new StructMember("maxTug3", ORB.init().get_primitive_tc(TCKind.tk_ushort), null),
            new StructMember("numTermVt15", ORB.init().get_primitive_tc(TCKind.tk_ushort), null),
            new StructMember("maxTermVt15", ORB.init().get_primitive_tc(TCKind.tk_ushort), null),
            new StructMember("numTermVt2", ORB.init().get_primitive_tc(TCKind.tk_ushort), null),
            new StructMember("maxTermVt2", ORB.init().get_primitive_tc(TCKind.tk_ushort), null),
            new StructMember("numVt15", ORB.init().get_primitive_tc(TCKind.tk_ushort), null),
            new StructMember("maxVt15", ORB.init().get_primitive_tc(TCKind.tk_ushort), null),
            new StructMember("numVt2", ORB.init().get_primitive_tc(TCKind.tk_ushort), null),
            new StructMember("maxVt2", ORB.init().get_primitive_tc(TCKind.tk_ushort), null)
          });
    }
    return _type;
  }

  public static void insert(Any a, sXcResources that)
  {
    // The type is set first, then the value is encoded and read back into the Any, so both agree
    // on the layout.
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static sXcResources extract(Any a)
  {
    // Decodes the Any's bytes as this struct through read.
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:SonetTopology/sXcResources:1.0";
  }

  public static sXcResources read(InputStream _in)
  {
    sXcResources $result = new sXcResources();
    // The enum comes first on the wire, ahead of all the counters.
    $result.systemMode = eSystemModeHelper.read(_in);
    // read_ushort yields a signed Java short: a wire value of 65535 becomes -1 here.
    $result.numSts = _in.read_ushort();
    $result.maxSts = _in.read_ushort();
    $result.numTermVc4 = _in.read_ushort();
    $result.maxTermVc4 = _in.read_ushort();
    $result.numTug3 = _in.read_ushort();
    $result.maxTug3 = _in.read_ushort();
    $result.numTermVt15 = _in.read_ushort();
    $result.maxTermVt15 = _in.read_ushort();
    $result.numTermVt2 = _in.read_ushort();
    $result.maxTermVt2 = _in.read_ushort();
    $result.numVt15 = _in.read_ushort();
    $result.maxVt15 = _in.read_ushort();
    $result.numVt2 = _in.read_ushort();
    $result.maxVt2 = _in.read_ushort();
    return $result;
  }

  public static void write(OutputStream _out, sXcResources s)
  {
    // Must mirror read: the enum first, then the counters pair by pair, num before max.
    eSystemModeHelper.write(_out, s.systemMode);
    // write_ushort sends the low 16 bits, so a field holding -1 goes out as 65535.
    _out.write_ushort(s.numSts);
    _out.write_ushort(s.maxSts);
    _out.write_ushort(s.numTermVc4);
    _out.write_ushort(s.maxTermVc4);
    _out.write_ushort(s.numTug3);
    _out.write_ushort(s.maxTug3);
    _out.write_ushort(s.numTermVt15);
    _out.write_ushort(s.maxTermVt15);
    _out.write_ushort(s.numTermVt2);
    _out.write_ushort(s.maxTermVt2);
    _out.write_ushort(s.numVt15);
    _out.write_ushort(s.maxVt15);
    _out.write_ushort(s.numVt2);
    _out.write_ushort(s.maxVt2);
  }

}
