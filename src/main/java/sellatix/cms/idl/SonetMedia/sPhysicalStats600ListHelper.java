/*
 * Marshals sPhysicalStats600List, an unbounded sequence of sPhysicalStats600, as a 32-bit element
 * count followed by each element encoded by sPhysicalStats600Helper. type wraps that sequence
 * typecode in an alias named by id and caches it after the first call. insert and extract pass
 * arrays through an Any using write and read.
 */
package sellatix.cms.idl.SonetMedia;

public final class sPhysicalStats600ListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.SonetMedia.sPhysicalStats600[] that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }
  public static sellatix.cms.idl.SonetMedia.sPhysicalStats600[] extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // A bound of 0 in create_sequence_tc marks the sequence as unbounded.
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.SonetMedia.sPhysicalStats600ListHelper.id (), "sPhysicalStats600List", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.SonetMedia.sPhysicalStats600Helper.type ()));
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:SonetMedia/sPhysicalStats600List:1.0";
  }
  public static sellatix.cms.idl.SonetMedia.sPhysicalStats600[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.SonetMedia.sPhysicalStats600 value[] = null;
    int length = istream.read_long ();
    // Reject a length larger than the data left in the stream
    try
    {
      int available = istream.available ();
      // The check compares an element count with a byte count. With 8 bytes available, a count of
      // 10 throws MARSHAL. If available is 0 or throws IOException, the check is skipped and the
      // array is allocated at the claimed size.
      if (available > 0 && length > available)
        throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only "+available+" available and trying to assign "+length);
    }
    catch (java.io.IOException e)
    {
	}
    value = new sellatix.cms.idl.SonetMedia.sPhysicalStats600[length];
    for (int i = 0;i < value.length; ++i)
      value[i] = sellatix.cms.idl.SonetMedia.sPhysicalStats600Helper.read (istream);
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetMedia.sPhysicalStats600[] value)
  {
    ostream.write_long (value.length);
    for (int i = 0;i < value.length; ++i)
      sellatix.cms.idl.SonetMedia.sPhysicalStats600Helper.write (ostream, value[i]);
  }
}
