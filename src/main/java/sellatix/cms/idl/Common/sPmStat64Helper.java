/*
 * Marshals sPmStat64 as a CORBA long long followed by a boolean. type() caches a struct TypeCode
 * whose cnt member takes its TypeCode from tCounter64Helper, while read() and write() encode cnt
 * directly with read_longlong and write_longlong. insert() and extract() reuse write() and read().
 */
package sellatix.cms.idl.Common;

public final class sPmStat64Helper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // TCKind 8 = tk_boolean
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sPmStat64Helper.id (), "sPmStat64", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember ("cnt", tCounter64Helper.type (), null), new org.omg.CORBA.StructMember ("valid", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)), null)});
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sPmStat64 that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sPmStat64 extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Common/sPmStat64:1.0";
  }

  public static sPmStat64 read (org.omg.CORBA.portable.InputStream istream)
  {
    sPmStat64 value = new sPmStat64 ();
    // The order mirrors write(): cnt first, then valid.
    value.cnt = istream.read_longlong ();
    value.valid = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sPmStat64 value)
  {
    // A null value throws NullPointerException here, before any bytes are written.
    ostream.write_longlong (value.cnt);
    ostream.write_boolean (value.valid);
  }

}
