/*
 * Converts sOpticsPmStats to and from the CORBA stream format and Any containers. write sends
 * ifIndex as an unsigned long followed by the sValPmStat, and read takes them back in that order.
 * type() lazily builds a matching two-member struct TypeCode that insert stamps on the Any.
 */
package sellatix.cms.idl.Optics;

final public class sOpticsPmStatsHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Optics.sOpticsPmStats that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // The Any ends up holding the encoded bytes read back from the scratch stream, so later
    // changes to the passed object do not reach it.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Optics.sOpticsPmStats extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Optics.sOpticsPmStatsHelper.id (), "sOpticsPmStats", new org.omg.CORBA.StructMember[]{
        new org.omg.CORBA.StructMember (
          "ifIndex",
          sellatix.cms.idl.If.tIndexHelper.type (),
          null),
        new org.omg.CORBA.StructMember (
          "opticalPower",
          sellatix.cms.idl.Dwdm.sValPmStatHelper.type (),
          null)
      });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Optics/sOpticsPmStats:1.0";
  }

  public static sellatix.cms.idl.Optics.sOpticsPmStats read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Optics.sOpticsPmStats value = new sellatix.cms.idl.Optics.sOpticsPmStats ();
    // An unsigned wire value above 2147483647 lands here as a negative int, for example 4294967295
    // becomes -1.
    value.ifIndex = istream.read_ulong ();
    value.opticalPower = sellatix.cms.idl.Dwdm.sValPmStatHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Optics.sOpticsPmStats value)
  {
    // Must stay in the same order as read and the StructMember list, or the receiver misreads
    // opticalPower.
    ostream.write_ulong (value.ifIndex);
    sellatix.cms.idl.Dwdm.sValPmStatHelper.write (ostream, value.opticalPower);
  }

}
