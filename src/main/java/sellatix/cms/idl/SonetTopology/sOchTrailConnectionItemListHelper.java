/*
 * Marshals sOchTrailConnectionItem arrays as an unbounded CORBA sequence: a count, then each
 * element through sOchTrailConnectionItemHelper. type() lazily builds and caches an alias TypeCode
 * named sOchTrailConnectionItemList around that sequence.
 */
package sellatix.cms.idl.SonetTopology;

import java.io.IOException;

final public class sOchTrailConnectionItemListHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, sOchTrailConnectionItem[] seq)
    {
      any.type(type());
      org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
      write(out, seq);
      any.read_value(out.create_input_stream(), type());
    }

    public static sOchTrailConnectionItem[] extract(org.omg.CORBA.Any any)
    {
      return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
      if (_type == null)
      {
        _type = org.omg.CORBA.ORB.init().create_alias_tc( sOchTrailConnectionItemListHelper.id(),
                                                          "sOchTrailConnectionItemList",
                                                          org.omg.CORBA.ORB.init().create_sequence_tc( 0,
                                                                                                       sOchTrailConnectionItemHelper.type()) );
      }
      return _type;
    }

    public static java.lang.String id()
    {
      return "IDL:SonetTopology/sOchTrailConnectionItemList:1.0";
    }

    /**
     * Before allocating, the count is checked against the bytes left: 30 items with 20 bytes
     * available raise MARSHAL, since every element needs at least one byte. If available() returns
     * 0 or throws IOException, the check is skipped.
     */
    public static sOchTrailConnectionItem[] read(org.omg.CORBA.portable.InputStream in)
    {
      int _len0 = in.read_long();
      // reject a sequence length larger than the data left in the stream
      try
      {
        int available = in.available();
        if (available > 0 && _len0 > available)
          throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
      } catch (IOException ex) {}

      // The loop fills elements in stream order, so element i of the array is the i-th struct that
      // write emitted.
      sOchTrailConnectionItem _value[] = new sOchTrailConnectionItem[_len0];
      for (int _o1 = 0;_o1 < _value.length; ++_o1)
        _value[_o1] = sOchTrailConnectionItemHelper.read(in);
      return _value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, sOchTrailConnectionItem[] _value)
    {
      // The count goes out as a signed long equal to the array length; an empty array sends only
      // this zero, and a null array fails here with NullPointerException.
      out.write_long(_value.length);
      for (int _i0 = 0;_i0 < _value.length; ++_i0)
        sOchTrailConnectionItemHelper.write(out, _value[_i0]);
    }
}
