/*
 * Marshals arrays of sSonetPathsPosPortInfo as an aliased sequence, passing each element to
 * sSonetPathsPosPortInfoHelper. write puts the element count first and then each element in index
 * order, and read consumes them in the same order, so the two must change together. insert and
 * extract move an array into and out of an org.omg.CORBA.Any by way of write and read. type builds
 * the alias type code on first use and keeps it in a static field that every caller shares.
 */
package sellatix.cms.idl.EtherMedia;

public final class sSonetPathsPosPortInfoListHelper
{

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfo[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfo[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      // A sequence bound of 0 means unbounded; the alias pairs this helper's repository id with
      // the element type code.
      __typeCode = orb.create_alias_tc (sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfoListHelper.id (), "sSonetPathsPosPortInfoList", orb.create_sequence_tc (0, sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfoHelper.type ()));
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:EtherMedia/sSonetPathsPosPortInfoList:1.0";
  }

  public static sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfo[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfo value[] = null;
    int _len0 = istream.read_long ();
    try {
      int _avl = istream.available ();
      // Rejects a count larger than the bytes the stream reports; for example, a count of 1000
      // with 40 bytes available throws MARSHAL before the array is allocated. If available returns
      // 0, the check is skipped.
      if (_avl > 0 && _len0 > _avl)
        throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " + _avl + " available and trying to assign " + _len0);
    } catch (java.io.IOException e) {}
    value = new sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfo[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfoHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfo[] value)
  {
    // If value is null, this throws NullPointerException.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfoHelper.write (ostream, value[_i0]);
  }

}
