/*
 * Marshals sEtherCardAdminInfo by passing its only field to eCardModeHelper. It also provides a
 * lazily cached struct TypeCode, and Any insert and extract that go through write and read.
 */
package sellatix.cms.idl.Epos;

public final class sEtherCardAdminInfoHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, sEtherCardAdminInfo that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sEtherCardAdminInfo extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init().create_struct_tc(sellatix.cms.idl.Epos.sEtherCardAdminInfoHelper.id(), "sEtherCardAdminInfo", new org.omg.CORBA.StructMember[] {
        new org.omg.CORBA.StructMember (
        "cardMode",
        sellatix.cms.idl.Epos.eCardModeHelper.type(),
        null)
      });
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:Epos/sEtherCardAdminInfo:1.0";
  }

  public static sEtherCardAdminInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    sEtherCardAdminInfo value = new sEtherCardAdminInfo ();
    // The struct's wire form is just the enum's, so read consumes exactly what eCardModeHelper
    // reads.
    value.cardMode = sellatix.cms.idl.Epos.eCardModeHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sEtherCardAdminInfo value)
  {
    // value must be non-null; a null cardMode is passed on to eCardModeHelper unchanged.
    eCardModeHelper.write (ostream, value.cardMode);
  }

}
