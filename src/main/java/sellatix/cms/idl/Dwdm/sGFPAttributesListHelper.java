/*
 * Marshals sGFPAttributesList, an unbounded sequence mapped to an sGFPAttributes array. write
 * emits the 32-bit element count, then each element through sGFPAttributesHelper. read decodes the
 * count, checks it against the bytes left and fills a new array. type() caches an
 * alias-over-sequence TypeCode, and insert and extract carry the array through an Any.
 */
package sellatix.cms.idl.Dwdm;

public final class sGFPAttributesListHelper
{

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Dwdm.sGFPAttributes[] val)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    any.type (type ());
    write (out, val);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sGFPAttributes[] extract (org.omg.CORBA.Any that)
  {
    return read (that.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Sequence bound 0 means unbounded. The alias carries the list's repository id and name.
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Dwdm.sGFPAttributesListHelper.id (), "sGFPAttributesList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Dwdm.sGFPAttributesHelper.type ()));
    }
    return _type;
  }

  public static java.lang.String id ()
  {
    return "IDL:Dwdm/sGFPAttributesList:1.0";
  }

  public static sellatix.cms.idl.Dwdm.sGFPAttributes[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sGFPAttributes value[] = null;
    int _len0 = istream.read_long ();
      try {
          int available = istream.available();
          // A count larger than the bytes still available throws MARSHAL before the array is
          // allocated. For example, 50 elements with 16 bytes left is rejected. When available()
          // returns 0 or throws IOException, no check is made.
          if (available > 0 && _len0 > available)
          {
              throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " +
                      available + " available and trying to assign " + _len0);
          } 
      } catch (java.io.IOException e) {}
    value = new sellatix.cms.idl.Dwdm.sGFPAttributes[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Dwdm.sGFPAttributesHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sGFPAttributes[] value)
  {
    // The array must be non-null. A zero-length array sends only the count 0.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.Dwdm.sGFPAttributesHelper.write (ostream, value[_i0]);
  }

}
