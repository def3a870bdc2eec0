/*
 * Converts sSquelchTblEntry to and from CORBA streams and Any values by composing the helpers of
 * its parts. read and write handle the six fields in one order: east source, east destination,
 * east VT group list, then the same three for west. The struct type code lists its members in that
 * same order. Changing the struct means keeping all three in step. insert and extract are built on
 * write and read.
 */
package sellatix.cms.idl.SonetTopology;

public final class sSquelchTblEntryHelper
{
  private static String  _id = "IDL:SonetTopology/sSquelchTblEntry:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sSquelchTblEntry that)
  {
    // Sets the struct type code first, then writes to a new stream whose bytes the Any loads.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.SonetTopology.sSquelchTblEntry extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Built on the first call and cached; it pulls in the nested helpers' type codes, so the
      // first call here also creates theirs if they do not yet exist.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.SonetTopology.sSquelchTblEntryHelper.id (), "sSquelchTblEntry", new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember (
            "eastStsSource",
            sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntryHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "eastStsDestination",
            sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntryHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "eastVtGroupSquelchList",
            sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupListHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "westStsSource",
            sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntryHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "westStsDestination",
            sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntryHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "westVtGroupSquelchList",
            sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupListHelper.type (),
            null)
        });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.SonetTopology.sSquelchTblEntry read (org.omg.CORBA.portable.InputStream istream)
  {
    // Each nested helper consumes its own part of the stream in turn. Reading a field out of order
    // would misalign every field after it.
    sellatix.cms.idl.SonetTopology.sSquelchTblEntry value = new sellatix.cms.idl.SonetTopology.sSquelchTblEntry ();
    value.eastStsSource = sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntryHelper.read (istream);
    value.eastStsDestination = sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntryHelper.read (istream);
    value.eastVtGroupSquelchList = sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupListHelper.read (istream);
    value.westStsSource = sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntryHelper.read (istream);
    value.westStsDestination = sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntryHelper.read (istream);
    value.westVtGroupSquelchList = sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupListHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.sSquelchTblEntry value)
  {
    // value must be non-null; each of its fields goes to the nested helpers as is.
    sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntryHelper.write (ostream, value.eastStsSource);
    sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntryHelper.write (ostream, value.eastStsDestination);
    sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupListHelper.write (ostream, value.eastVtGroupSquelchList);
    sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntryHelper.write (ostream, value.westStsSource);
    sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntryHelper.write (ostream, value.westStsDestination);
    sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupListHelper.write (ostream, value.westVtGroupSquelchList);
  }

}
