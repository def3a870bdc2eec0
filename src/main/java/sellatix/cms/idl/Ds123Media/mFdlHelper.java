/*
 * Converts mFdl to and from CORBA streams and Any values. The code travels as a 32-bit long,
 * insert and extract build on read and write, and the enum TypeCode is built lazily and kept.
 */
package sellatix.cms.idl.Ds123Media;

public final class mFdlHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Ds123Media.mFdl that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Copies the written code into the Any under the TypeCode, which completes the insert.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Ds123Media.mFdl extract (org.omg.CORBA.Any a)
  {
    // A code other than 0 or 1 in the Any throws BAD_PARAM.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Built once. The name order must match the codes 0 and 1.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (id (), "mFdl", new String[]{"FDL_ANSI_T1403","FDL_ATT_54016"});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Ds123Media/mFdl:1.0";
  }

  public static sellatix.cms.idl.Ds123Media.mFdl read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.Ds123Media.mFdl.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Ds123Media.mFdl value)
  {
    // A null value throws NullPointerException.
    ostream.write_long (value.value ());
  }

}
