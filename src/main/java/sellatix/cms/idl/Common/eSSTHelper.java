/*
 * Moves eSST values across CORBA. write emits value() as a 32-bit long, read decodes a long with
 * eSST.from_int, and insert and extract apply these to an Any. type() creates the enum TypeCode
 * from id() and the member names on first use and reuses it afterwards.
 */
package sellatix.cms.idl.Common;

public final class eSSTHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Common.eSST that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Writing first and then calling read_value on the resulting input stream is how the value
    // ends up stored in the Any.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Common.eSST extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.Common.eSSTHelper.id (), "eSST", new String[] { "SST_NONE", "SST_AINS", "SST_DSBLD", "SST_MEA", "SST_MT", "SST_LPBK", "SST_UAS", "SST_UEQ", "SST_SWDL", "SST_OOG", "SST_FLT" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Common/eSST:1.0";
  }

  public static sellatix.cms.idl.Common.eSST read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.Common.eSST.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Common.eSST value)
  {
    ostream.write_long (value.value ());
  }

}
