/*
 * Marshals an unbounded sequence of sClientLineAttributes as a Java array: a long count, then each
 * struct in full through sClientLineAttributesHelper. type() names the sequence with an alias
 * carrying its own repository id, and insert and extract route Any values through the same read
 * and write.
 */
package sellatix.cms.idl.Dwdm;

public final class sClientLineAttributesListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Dwdm.sClientLineAttributes[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sClientLineAttributes[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Dwdm.sClientLineAttributesListHelper.id (), "sClientLineAttributesList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Dwdm.sClientLineAttributesHelper.type ()));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Dwdm/sClientLineAttributesList:1.0";
  }

  public static sellatix.cms.idl.Dwdm.sClientLineAttributes[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sClientLineAttributes value[] = null;
    // Guards allocation: with 12 bytes reported available, a count of 100 throws MARSHAL. When
    // available() is 0 or throws IOException the guard is skipped and the count is used as is; a
    // negative count fails at allocation.
    int _len0 = istream.read_long ();
    try
    {
      int e = istream.available();
      if( e > 0 && _len0 > e ) {
        throw
          new org.omg.CORBA.MARSHAL( 
                "Sequence length too large. Only " + e + " available and trying to assign "+_len0 
                );
      }
    } catch (java.io.IOException ee) {}
    value = new sellatix.cms.idl.Dwdm.sClientLineAttributes[_len0];
    // Elements are decoded in stream order, each reading all three struct members before the next
    // element starts.
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Dwdm.sClientLineAttributesHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sClientLineAttributes[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.Dwdm.sClientLineAttributesHelper.write (ostream, value[_i0]);
  }

}
