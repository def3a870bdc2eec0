/*
 * Marshals sSdccTerminationList, an unbounded sequence of sDccId values, as a CORBA long count
 * followed by each element encoded by sDccIdHelper. type caches an alias typecode over that
 * sequence, built once with the singleton ORB. insert and extract move arrays through an Any using
 * read and write.
 */
package sellatix.cms.idl.SonetMedia;

public final class sSdccTerminationListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.SonetMedia.sDccId[] that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }
  public static sellatix.cms.idl.SonetMedia.sDccId[] extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.SonetMedia.sSdccTerminationListHelper.id (), "sSdccTerminationList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.SonetMedia.sDccIdHelper.type ()));
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:SonetMedia/sSdccTerminationList:1.0";
  }
  public static sellatix.cms.idl.SonetMedia.sDccId[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.SonetMedia.sDccId value[] = null;
    // read_long returns a signed count. A negative count is never greater than available, so it
    // reaches the array allocation below, where Java throws NegativeArraySizeException.
    int length = istream.read_long ();
    // Reject a length larger than the data left in the stream
    try
    {
      int available = istream.available ();
      // With 12 bytes available, a count of 13 throws MARSHAL before any allocation. A count of 12
      // passes, even if each sDccId needs more than one byte.
      if (available > 0 && length > available)
        throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only "+available+" available and trying to assign "+length);
    }
    catch (java.io.IOException e)
    {
	}
    value = new sellatix.cms.idl.SonetMedia.sDccId[length];
    for (int i = 0;i < value.length; ++i)
      value[i] = sellatix.cms.idl.SonetMedia.sDccIdHelper.read (istream);
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetMedia.sDccId[] value)
  {
    ostream.write_long (value.length);
    for (int i = 0;i < value.length; ++i)
      sellatix.cms.idl.SonetMedia.sDccIdHelper.write (ostream, value[i]);
  }
}
