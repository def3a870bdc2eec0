/*
 * Converts eSaBit to and from CORBA streams and Any containers. write and read carry the code as a
 * 32-bit long, insert and extract build on them, and type lazily builds and caches the enum
 * TypeCode.
 */
package sellatix.cms.idl.Ds123Media;

public final class eSaBitHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Ds123Media.eSaBit that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Loads the bytes just written back into the Any, so its stored value matches the type set
    // above.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Ds123Media.eSaBit extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Built on the first call only. The names must stay in code order, so SA4 is first and
      // SA_NONE is sixth.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (id (), "eSaBit", new String[]{"SA4","SA5","SA6","SA7","SA8","SA_NONE"});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Ds123Media/eSaBit:1.0";
  }

  public static sellatix.cms.idl.Ds123Media.eSaBit read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.Ds123Media.eSaBit.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Ds123Media.eSaBit value)
  {
    // A null value throws NullPointerException here before anything is written.
    ostream.write_long (value.value ());
  }

}
