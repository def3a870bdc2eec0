/*
 * Converts ePST values to and from CORBA streams and Any containers. write sends the int code as a
 * CORBA long, read decodes it through ePST.from_int, and insert and extract are built on those
 * two.
 */
package sellatix.cms.idl.Common;

public final class ePSTHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Common.ePST that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Common.ePST extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Member names must stay in code order because an enum member is identified by its index:
      // PST_OOS_AU sits at index 2, matching _PST_OOS_AU.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.Common.ePSTHelper.id (), "ePST", new String[] { "PST_IS_NR", "PST_OOS_MA", "PST_OOS_AU", "PST_OOS_AUMA" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Common/ePST:1.0";
  }

  public static sellatix.cms.idl.Common.ePST read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.Common.ePST.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Common.ePST value)
  {
    ostream.write_long (value.value ());
  }

}
