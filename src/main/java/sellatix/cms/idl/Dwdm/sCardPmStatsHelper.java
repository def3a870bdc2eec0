/*
 * Converts sCardPmStats values to and from CORBA streams and Any containers, and supplies the
 * struct's type code and repository id. read and write move the single linePmStatsList member
 * through sLinePmStatsListHelper, and insert and extract reuse that same pair.
 */
package sellatix.cms.idl.Dwdm;

public final class sCardPmStatsHelper
{
  /**
   * Cached type code; stays null until the first call to type() builds it, after which every call
   * returns the same instance.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Dwdm.sCardPmStatsHelper.id (), "sCardPmStats", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember (
              "linePmStatsList",
              sellatix.cms.idl.Dwdm.sLinePmStatsListHelper.type (),
              null)});
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Dwdm.sCardPmStats that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reading the freshly written bytes back through read_value stores the encoded value in the
    // Any under the type code set above.
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * Decodes the Any's contents with read, so the Any must already hold an sCardPmStats.
   */
  public static sellatix.cms.idl.Dwdm.sCardPmStats extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Dwdm/sCardPmStats:1.0";
  }

  public static sellatix.cms.idl.Dwdm.sCardPmStats read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sCardPmStats value = new sellatix.cms.idl.Dwdm.sCardPmStats ();
    value.linePmStatsList = sellatix.cms.idl.Dwdm.sLinePmStatsListHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sCardPmStats value)
  {
    sellatix.cms.idl.Dwdm.sLinePmStatsListHelper.write (ostream, value.linePmStatsList);
  }

}
