/*
 * Marshals sPassThruAttributesList, an unbounded sequence of sPassThruAttributes, as a Java array.
 * write sends the element count as a long, then each element through sPassThruAttributesHelper.
 * read takes the count, checks it against the bytes the stream reports as available, allocates the
 * array and decodes that many elements. type() caches an alias TypeCode over a sequence TypeCode
 * with bound 0.
 */
package sellatix.cms.idl.Dwdm;


public final class sPassThruAttributesListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Dwdm.sPassThruAttributes[] s)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, s);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sPassThruAttributes[] extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Dwdm.sPassThruAttributesListHelper.id (), "sPassThruAttributesList", org.omg.CORBA.ORB.init ()
          .create_sequence_tc (0, sellatix.cms.idl.Dwdm.sPassThruAttributesHelper.type ()));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Dwdm/sPassThruAttributesList:1.0";
  }

  public static sellatix.cms.idl.Dwdm.sPassThruAttributes[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sPassThruAttributes value[] = null;
    int _len0 = istream.read_long ();
    try {
      // Compares the element count with the available byte count. For example, a count of 10 with
      // 4 bytes left throws MARSHAL. If the stream reports 0 available or throws IOException, the
      // check is skipped and the count is used as read.
      int _avlen0 = istream.available();
      if (_avlen0 > 0 && _len0 > _avlen0)
        throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " +
                                        _avlen0 + " available and trying to assign " + _len0);
    } catch (java.io.IOException _ex) {}
    value = new sellatix.cms.idl.Dwdm.sPassThruAttributes[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Dwdm.sPassThruAttributesHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sPassThruAttributes[] value)
  {
    // value must be non-null; its length goes out first so that read can size the array before
    // decoding elements.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.Dwdm.sPassThruAttributesHelper.write (ostream, value[_i0]);
  }

}
