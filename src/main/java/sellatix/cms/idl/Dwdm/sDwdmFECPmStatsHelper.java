/*
 * Converts sDwdmFECPmStats to and from CORBA streams and Any values. All five members share the
 * sPmStat64 type, so read and write call sPmStat64Helper five times, and only the position in the
 * stream tells bitErrCor, byteErrCor, zeroErrDet, oneErrDet and uncorWords apart. type() lists
 * them in that same order under this struct's repository id.
 */
package sellatix.cms.idl.Dwdm;

public final class sDwdmFECPmStatsHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Each member reuses the sPmStat64 type code; reordering entries here changes how an Any
      // holding this struct is interpreted even if read and write stay the same.
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Dwdm.sDwdmFECPmStatsHelper.id (), "sDwdmFECPmStats", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember (
              "bitErrCor",
              sellatix.cms.idl.Common.sPmStat64Helper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "byteErrCor",
              sellatix.cms.idl.Common.sPmStat64Helper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "zeroErrDet",
              sellatix.cms.idl.Common.sPmStat64Helper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "oneErrDet",
              sellatix.cms.idl.Common.sPmStat64Helper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "uncorWords",
              sellatix.cms.idl.Common.sPmStat64Helper.type (),
              null)});
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Dwdm.sDwdmFECPmStats that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sDwdmFECPmStats extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Dwdm/sDwdmFECPmStats:1.0";
  }

  public static sellatix.cms.idl.Dwdm.sDwdmFECPmStats read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sDwdmFECPmStats value = new sellatix.cms.idl.Dwdm.sDwdmFECPmStats ();
    // Swapping any two of these lines, or the matching lines in write, would exchange counters
    // between sender and receiver unnoticed, because the encoded records look alike.
    value.bitErrCor = sellatix.cms.idl.Common.sPmStat64Helper.read (istream);
    value.byteErrCor = sellatix.cms.idl.Common.sPmStat64Helper.read (istream);
    value.zeroErrDet = sellatix.cms.idl.Common.sPmStat64Helper.read (istream);
    value.oneErrDet = sellatix.cms.idl.Common.sPmStat64Helper.read (istream);
    value.uncorWords = sellatix.cms.idl.Common.sPmStat64Helper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sDwdmFECPmStats value)
  {
    sellatix.cms.idl.Common.sPmStat64Helper.write (ostream, value.bitErrCor);
    sellatix.cms.idl.Common.sPmStat64Helper.write (ostream, value.byteErrCor);
    sellatix.cms.idl.Common.sPmStat64Helper.write (ostream, value.zeroErrDet);
    sellatix.cms.idl.Common.sPmStat64Helper.write (ostream, value.oneErrDet);
    sellatix.cms.idl.Common.sPmStat64Helper.write (ostream, value.uncorWords);
  }

}
