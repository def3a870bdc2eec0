/*
 * Marshals sFECPmThresholds directly as five 64-bit integers without nested helpers. type() caches
 * a struct TypeCode whose members use the tCounter64 TypeCode. read and write stream bitErrCor,
 * byteErrCor, zeroErrDet, oneErrDet and uncorWords in that order. insert and extract reuse the
 * same code for an Any.
 */
package sellatix.cms.idl.Dwdm;

public final class sFECPmThresholdsHelper
{
  /**
   * Cached after the first type() call.
   */
  private static org.omg.CORBA.TypeCode _type = null;    

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The members are declared with the tCounter64 TypeCode here. read and write encode each one
      // with read_longlong and write_longlong.
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sFECPmThresholdsHelper.id (), "sFECPmThresholds", new org.omg.CORBA.StructMember []
        {
          new org.omg.CORBA.StructMember (
            "bitErrCor",
            sellatix.cms.idl.Common.tCounter64Helper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "byteErrCor",
            sellatix.cms.idl.Common.tCounter64Helper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "zeroErrDet",
            sellatix.cms.idl.Common.tCounter64Helper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "oneErrDet",
            sellatix.cms.idl.Common.tCounter64Helper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "uncorWords",
            sellatix.cms.idl.Common.tCounter64Helper.type (),
            null)
        });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Dwdm.sFECPmThresholds that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sFECPmThresholds extract (org.omg.CORBA.Any that)
  {
    return read (that.create_input_stream ());
  }

  public static java.lang.String id ()
  {
    return "IDL:Dwdm/sFECPmThresholds:1.0";
  }

  public static sellatix.cms.idl.Dwdm.sFECPmThresholds read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sFECPmThresholds value = new sellatix.cms.idl.Dwdm.sFECPmThresholds ();
    // Five 8-byte values are read in member order, which is 40 bytes of data after any alignment
    // padding the stream inserts.
    value.bitErrCor = istream.read_longlong ();
    value.byteErrCor = istream.read_longlong ();
    value.zeroErrDet = istream.read_longlong ();
    value.oneErrDet = istream.read_longlong ();
    value.uncorWords = istream.read_longlong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sFECPmThresholds value)
  {
    // Java long is signed, so each counter travels as a signed 64-bit value. The order matches
    // read.
    ostream.write_longlong (value.bitErrCor);
    ostream.write_longlong (value.byteErrCor);
    ostream.write_longlong (value.zeroErrDet);
    ostream.write_longlong (value.oneErrDet);
    ostream.write_longlong (value.uncorWords);
  }

}
