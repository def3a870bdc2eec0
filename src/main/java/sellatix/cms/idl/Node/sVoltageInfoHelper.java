/*
 * Describes and marshals the sVoltageInfo struct. type() caches a struct TypeCode whose second
 * member refers to the tPwrVoltagemV alias. read and write carry idx as a signed 32-bit integer
 * and mV as an unsigned one. insert and extract route a value through an Any using those same
 * methods.
 */
package sellatix.cms.idl.Node;

public final class sVoltageInfoHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // mV takes its TypeCode from tPwrVoltagemVHelper, so the member is described by that alias
      // instead of a bare primitive.
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Node.sVoltageInfoHelper.id (), "sVoltageInfo",
        new org.omg.CORBA.StructMember[]
          {
            new org.omg.CORBA.StructMember (
                "idx",
                org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (3)),
                null),
            new org.omg.CORBA.StructMember (
                "mV",
                sellatix.cms.idl.Node.tPwrVoltagemVHelper.type (),
                null)
          });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.sVoltageInfo that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Node.sVoltageInfo extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Node/sVoltageInfo:1.0";
  }

  public static sellatix.cms.idl.Node.sVoltageInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Node.sVoltageInfo value = new sellatix.cms.idl.Node.sVoltageInfo ();
    value.idx = istream.read_long ();
    // read_ulong returns the unsigned value in a Java int, so a wire value of 3000000000 arrives
    // as -1294967296. Use Integer.toUnsignedLong to recover the magnitude.
    value.mV = istream.read_ulong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Node.sVoltageInfo value)
  {
    ostream.write_long (value.idx);
    ostream.write_ulong (value.mV);
  }

}
