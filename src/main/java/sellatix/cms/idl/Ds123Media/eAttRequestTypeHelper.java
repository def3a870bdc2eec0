/*
 * Converts eAttRequestType to and from CORBA wire form and Any values. read and write carry the
 * constant as its int code, and type() lazily builds the enum TypeCode that insert attaches to an
 * Any.
 */
package sellatix.cms.idl.Ds123Media;

public final class eAttRequestTypeHelper
{
  /**
   * Repository id that type() embeds in the TypeCode.
   */
  private static String  _id = "IDL:Ds123Media/eAttRequestType:1.0";

  public static void insert (org.omg.CORBA.Any a, eAttRequestType that)
  {
    // The value is first written to a scratch stream from the Any, then loaded into the Any
    // together with its TypeCode.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static eAttRequestType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built on first use and cached, so later calls return the same TypeCode.
    if (__typeCode == null)
    {
      // The member names must stay in code order, because an enum TypeCode identifies a member by
      // its index; index 3, for example, is ATT_ENHANCED_SES_ONEDAY.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (eAttRequestTypeHelper.id (), "eAttRequestType", new String[] { "ATT_ENHANCED_ES_ONEDAY", "ATT_ENHANCED_UAS_ONEDAY", "ATT_ENHANCED_BES_ONEDAY", "ATT_ENHANCED_SES_ONEDAY", "ATT_ENHANCED_CSSLOFC_ONEDAY"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static eAttRequestType read (org.omg.CORBA.portable.InputStream istream)
  {
    // Reads a 32-bit CORBA long; from_int rejects an unknown code with BAD_PARAM.
    return eAttRequestType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eAttRequestType value)
  {
    // A null value throws NullPointerException here, because value() is called on it.
    ostream.write_long (value.value ());
  }

}
