/*
 * Converts sLineSyncConfig values to and from CORBA streams and Any values, and supplies their
 * struct type code. read and write handle four booleans and one eQualityLevel in a single fixed
 * order, and type() lists the same members in that order. Changing any one of the three without
 * the others breaks the wire layout.
 */
package sellatix.cms.idl.If;

public final class sLineSyncConfigHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built once on first use and then cached. Nothing locks this, so concurrent first calls may
    // each build one.
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember [5];
      // Kind code 8 pairs with the read_boolean and write_boolean calls below.
      _members[0] = new org.omg.CORBA.StructMember (
            "providesSyncFromCard",
            orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)),
            null);
      _members[1] = new org.omg.CORBA.StructMember (
            "syncMessageIn",
            orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)),
            null);
      _members[2] = new org.omg.CORBA.StructMember (
            "sendDoNotUse",
            orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)),
            null);
      _members[3] = new org.omg.CORBA.StructMember (
            "adminSSM",
            sellatix.cms.idl.Common.eQualityLevelHelper.type (),
            null);
      _members[4] = new org.omg.CORBA.StructMember (
            "sendDoNotUseFF",
            orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)),
            null);
      _type = orb.create_struct_tc (id (), "sLineSyncConfig", _members);
    }
    return _type;
  }
  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.If.sLineSyncConfig that)
  {
    // Marshals the value through write into a stream from the Any, then loads that stream back in
    // as the Any's value.
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }
  public static sellatix.cms.idl.If.sLineSyncConfig extract (org.omg.CORBA.Any any)
  {
    // There is no type check here, so the Any must already hold an sLineSyncConfig.
    return read (any.create_input_stream ());
  }
  public static String id ()
  {
    return "IDL:If/sLineSyncConfig:1.0";
  }
  public static sellatix.cms.idl.If.sLineSyncConfig read (org.omg. CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.If.sLineSyncConfig value = new sellatix.cms.idl.If.sLineSyncConfig ();
    value.providesSyncFromCard = istream.read_boolean ();
    value.syncMessageIn = istream.read_boolean ();
    value.sendDoNotUse = istream.read_boolean ();
    // On the wire, adminSSM sits between the third and the fifth flag and is handled by its own
    // helper.
    value.adminSSM = sellatix.cms.idl.Common.eQualityLevelHelper.read (istream);
    value.sendDoNotUseFF = istream.read_boolean ();
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.If.sLineSyncConfig value)
  {
    ostream.write_boolean (value.providesSyncFromCard);
    ostream.write_boolean (value.syncMessageIn);
    ostream.write_boolean (value.sendDoNotUse);
    sellatix.cms.idl.Common.eQualityLevelHelper.write (ostream, value.adminSSM);
    ostream.write_boolean (value.sendDoNotUseFF);
  }
}
