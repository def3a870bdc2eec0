/*
 * Marshals sDwdmClientPmStats as a struct of two nested structs, delegating optics to
 * sOpticsPmStatsHelper and dwdm8B10B to s8B10BPmStatsHelper. read and write handle the members in
 * the same order, optics first, and type() declares them in that order too, which is what lets
 * insert and extract exchange the value through an Any.
 */
package sellatix.cms.idl.Dwdm;

public final class sDwdmClientPmStatsHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Dwdm.sDwdmClientPmStatsHelper.id (), "sDwdmClientPmStats", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember (
              "optics",
              sellatix.cms.idl.Dwdm.sOpticsPmStatsHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "dwdm8B10B",
              sellatix.cms.idl.Dwdm.s8B10BPmStatsHelper.type (),
              null)});
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Dwdm.sDwdmClientPmStats that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sDwdmClientPmStats extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Dwdm/sDwdmClientPmStats:1.0";
  }

  public static sellatix.cms.idl.Dwdm.sDwdmClientPmStats read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sDwdmClientPmStats value = new sellatix.cms.idl.Dwdm.sDwdmClientPmStats ();
    // optics is read first because write emits it first; the stream carries no field tags to tell
    // the two records apart.
    value.optics = sellatix.cms.idl.Dwdm.sOpticsPmStatsHelper.read (istream);
    value.dwdm8B10B = sellatix.cms.idl.Dwdm.s8B10BPmStatsHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sDwdmClientPmStats value)
  {
    sellatix.cms.idl.Dwdm.sOpticsPmStatsHelper.write (ostream, value.optics);
    sellatix.cms.idl.Dwdm.s8B10BPmStatsHelper.write (ostream, value.dwdm8B10B);
  }

}
