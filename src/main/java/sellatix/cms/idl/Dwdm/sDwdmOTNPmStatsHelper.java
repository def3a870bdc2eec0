/*
 * Marshals sDwdmOTNPmStats by delegating each of its eight members to a member helper. The first
 * five go to sPmStatHelper and the last three to sPmStatRatioHelper. type() builds and caches a
 * struct TypeCode from those helpers' TypeCodes. read and write walk the members in one fixed
 * order, and insert and extract reuse that stream code for an Any. Because the fields are
 * positional on the wire, adding, removing or reordering a member means changing type, read and
 * write together.
 */
package sellatix.cms.idl.Dwdm;

public final class sDwdmOTNPmStatsHelper
{
  /**
   * Holds the struct TypeCode once the first type() call has built it, so later calls return the
   * same object.
   */
  private static org.omg.CORBA.TypeCode _type = null;    

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Members are listed as es, ses, uas, bbe and fc, then esr, sesr and bber. Member types are
      // fetched from the helpers, so building this TypeCode also builds theirs if they are not
      // cached yet.
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sDwdmOTNPmStatsHelper.id (), "sDwdmOTNPmStats", new org.omg.CORBA.StructMember []
        {
          new org.omg.CORBA.StructMember (
            "es",
            sellatix.cms.idl.Common.sPmStatHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "ses",
            sellatix.cms.idl.Common.sPmStatHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "uas",
            sellatix.cms.idl.Common.sPmStatHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "bbe",
            sellatix.cms.idl.Common.sPmStatHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "fc",
            sellatix.cms.idl.Common.sPmStatHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "esr",
            sellatix.cms.idl.Common.sPmStatRatioHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "sesr",
            sellatix.cms.idl.Common.sPmStatRatioHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "bber",
            sellatix.cms.idl.Common.sPmStatRatioHelper.type (),
            null)
        });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Dwdm.sDwdmOTNPmStats that)
  {
    // The type is set before writing. The written stream is then read back into the Any, so
    // extract later decodes the same bytes.
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sDwdmOTNPmStats extract (org.omg.CORBA.Any that)
  {
    return read (that.create_input_stream ());
  }

  public static java.lang.String id ()
  {
    return "IDL:Dwdm/sDwdmOTNPmStats:1.0";
  }

  public static sellatix.cms.idl.Dwdm.sDwdmOTNPmStats read (org.omg.CORBA.portable.InputStream istream)
  {
    // Starts from an all-null struct and fills the fields in wire order. A short stream fails
    // partway through, and the partly filled struct is never returned.
    sellatix.cms.idl.Dwdm.sDwdmOTNPmStats value = new sellatix.cms.idl.Dwdm.sDwdmOTNPmStats ();
    value.es = sellatix.cms.idl.Common.sPmStatHelper.read (istream);
    value.ses = sellatix.cms.idl.Common.sPmStatHelper.read (istream);
    value.uas = sellatix.cms.idl.Common.sPmStatHelper.read (istream);
    value.bbe = sellatix.cms.idl.Common.sPmStatHelper.read (istream);
    value.fc = sellatix.cms.idl.Common.sPmStatHelper.read (istream);
    value.esr = sellatix.cms.idl.Common.sPmStatRatioHelper.read (istream);
    value.sesr = sellatix.cms.idl.Common.sPmStatRatioHelper.read (istream);
    value.bber = sellatix.cms.idl.Common.sPmStatRatioHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sDwdmOTNPmStats value)
  {
    // Every field must be non-null; a null member reaches its helper's write. The order matches
    // read exactly.
    sellatix.cms.idl.Common.sPmStatHelper.write (ostream, value.es);
    sellatix.cms.idl.Common.sPmStatHelper.write (ostream, value.ses);
    sellatix.cms.idl.Common.sPmStatHelper.write (ostream, value.uas);
    sellatix.cms.idl.Common.sPmStatHelper.write (ostream, value.bbe);
    sellatix.cms.idl.Common.sPmStatHelper.write (ostream, value.fc);
    sellatix.cms.idl.Common.sPmStatRatioHelper.write (ostream, value.esr);
    sellatix.cms.idl.Common.sPmStatRatioHelper.write (ostream, value.sesr);
    sellatix.cms.idl.Common.sPmStatRatioHelper.write (ostream, value.bber);
  }

}
