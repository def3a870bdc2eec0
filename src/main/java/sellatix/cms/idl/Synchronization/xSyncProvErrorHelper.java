/*
 * Marshals xSyncProvError as its repository ID string followed by the reason field, which is
 * encoded by eSyncProvErrorHelper. read verifies the ID and then decodes the reason, and write
 * emits the two in the same order. The exception TypeCode declares reason as its single member,
 * and insert and extract reuse write and read.
 */
package sellatix.cms.idl.Synchronization;

public final class xSyncProvErrorHelper
{
  private static String  _id = "IDL:Synchronization/xSyncProvError:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Synchronization.xSyncProvError that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Synchronization.xSyncProvError extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The one member listed here must match the field that read and write carry after the ID.
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Synchronization.xSyncProvErrorHelper.id (), "xSyncProvError", new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember (
            "reason",
            sellatix.cms.idl.Synchronization.eSyncProvErrorHelper.type (),
            null)
        });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Synchronization.xSyncProvError read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Synchronization.xSyncProvError value = new sellatix.cms.idl.Synchronization.xSyncProvError ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    // The reason is read only after the ID check, because it follows the ID in the stream.
    value.reason = sellatix.cms.idl.Synchronization.eSyncProvErrorHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Synchronization.xSyncProvError value)
  {
    // write the repository ID
    ostream.write_string (id ());
    // value must be non-null, because its reason field is read here.
    sellatix.cms.idl.Synchronization.eSyncProvErrorHelper.write (ostream, value.reason);
  }

}
