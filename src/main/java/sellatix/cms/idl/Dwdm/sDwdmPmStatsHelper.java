/*
 * Marshals sDwdmPmStats by delegating each of its four members to that member's own helper. type()
 * caches a struct TypeCode built from those helpers' TypeCodes. read and write stream otn, fec,
 * dwdm8B10B and optics in that fixed order. insert and extract reuse the stream code for an Any.
 */
package sellatix.cms.idl.Dwdm;

public final class sDwdmPmStatsHelper
{
  /**
   * Built lazily by type() and reused afterwards.
   */
  private static org.omg.CORBA.TypeCode _type = null;    

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Member order is otn, fec, dwdm8B10B, optics. It must stay identical to read and write,
      // since the encoding is positional.
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sDwdmPmStatsHelper.id (), "sDwdmPmStats", new org.omg.CORBA.StructMember []
        {
          new org.omg.CORBA.StructMember (
            "otn",
            sellatix.cms.idl.Dwdm.sOTNLinePmStatsHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "fec",
            sellatix.cms.idl.Dwdm.sDwdmFECPmStatsHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "dwdm8B10B",
            sellatix.cms.idl.Dwdm.s8B10BPmStatsHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "optics",
            sellatix.cms.idl.Dwdm.sOpticsPmStatsHelper.type (),
            null)
        });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Dwdm.sDwdmPmStats that)
  {
    // Type first, then write and read back, so the Any ends up carrying the encoded struct under
    // this TypeCode.
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sDwdmPmStats extract (org.omg.CORBA.Any that)
  {
    return read (that.create_input_stream ());
  }

  public static java.lang.String id ()
  {
    return "IDL:Dwdm/sDwdmPmStats:1.0";
  }

  public static sellatix.cms.idl.Dwdm.sDwdmPmStats read (org.omg.CORBA.portable.InputStream istream)
  {
    // Each sub-struct is decoded by its helper in turn, so the stream must hold them back to back
    // in this order.
    sellatix.cms.idl.Dwdm.sDwdmPmStats value = new sellatix.cms.idl.Dwdm.sDwdmPmStats ();
    value.otn = sellatix.cms.idl.Dwdm.sOTNLinePmStatsHelper.read (istream);
    value.fec = sellatix.cms.idl.Dwdm.sDwdmFECPmStatsHelper.read (istream);
    value.dwdm8B10B = sellatix.cms.idl.Dwdm.s8B10BPmStatsHelper.read (istream);
    value.optics = sellatix.cms.idl.Dwdm.sOpticsPmStatsHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sDwdmPmStats value)
  {
    // All four fields must be non-null. Each nested helper writes its whole struct before the next
    // one starts.
    sellatix.cms.idl.Dwdm.sOTNLinePmStatsHelper.write (ostream, value.otn);
    sellatix.cms.idl.Dwdm.sDwdmFECPmStatsHelper.write (ostream, value.fec);
    sellatix.cms.idl.Dwdm.s8B10BPmStatsHelper.write (ostream, value.dwdm8B10B);
    sellatix.cms.idl.Dwdm.sOpticsPmStatsHelper.write (ostream, value.optics);
  }

}
