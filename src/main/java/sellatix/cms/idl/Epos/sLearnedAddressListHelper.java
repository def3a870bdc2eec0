/*
 * Marshals an sLearnedAddress array as a length followed by each element, written through
 * sLearnedAddressHelper. It builds a cached alias TypeCode over an unbounded sequence of that
 * struct, and insert and extract go through write and read.
 */
package sellatix.cms.idl.Epos;

import java.io.IOException;

public final class sLearnedAddressListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, sLearnedAddress[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sLearnedAddress[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init().create_alias_tc(sellatix.cms.idl.Epos.sLearnedAddressListHelper.id(), "sLearnedAddressList", org.omg.CORBA.ORB.init().create_sequence_tc(0,sellatix.cms.idl.Epos.sLearnedAddressHelper.type()));
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:Epos/sLearnedAddressList:1.0";
  }

  public static sLearnedAddress[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sLearnedAddress value[] = null;
    int _len0 = istream.read_long ();
    // reject a length larger than the data left in the stream
    try {
         // Each element takes at least one byte, so a length above the bytes left cannot be
         // satisfied. The test is skipped when available() returns 0 or throws IOException.
         int _available = istream.available();
         if (_available > 0 && _len0 > _available) {
             throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only "
                 + _available + " available and trying to assign "
                 + _len0);
         }
     } catch (IOException _e) {
     }
    // Elements are decoded one by one in index order; a length of 0 yields an empty array.
    value = new sLearnedAddress[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Epos.sLearnedAddressHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sLearnedAddress[] value)
  {
    // The array and every element must be non-null, since each element's fields are written
    // directly.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.Epos.sLearnedAddressHelper.write (ostream, value[_i0]);
  }

}
