/*
 * Marshals arrays of sOchTrailAditItem as an unbounded CORBA sequence: a length prefix followed by
 * each element, written through sOchTrailAditItemHelper. type() caches an alias TypeCode wrapping
 * the sequence TypeCode, whose bound of 0 means unbounded.
 */
package sellatix.cms.idl.SonetTopology;

import java.io.IOException;

final public class sOchTrailAditItemListHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, sOchTrailAditItem[] seq)
    {
      any.type(type());
      org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
      write(out, seq);
      any.read_value(out.create_input_stream(), type());
    }

    public static sOchTrailAditItem[] extract(org.omg.CORBA.Any any)
    {
      return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
      if (_type == null)
      {
        _type = org.omg.CORBA.ORB.init().create_alias_tc( sOchTrailAditItemListHelper.id(),
                                                          "sOchTrailAditItemList",
                                                          org.omg.CORBA.ORB.init().create_sequence_tc( 0,
                                                                                                       sOchTrailAditItemHelper.type()) );
      }
      return _type;
    }

    public static java.lang.String id()
    {
      return "IDL:SonetTopology/sOchTrailAditItemList:1.0";
    }

    /**
     * Reads the count first and checks it against the bytes left before allocating; because each
     * element takes at least one byte, a count of 100 with 40 bytes left raises MARSHAL. When
     * available() reports 0 or throws IOException, the check is skipped and the array is sized by
     * the count as read.
     */
    public static sOchTrailAditItem[] read(org.omg.CORBA.portable.InputStream in)
    {
      int _len0 = in.read_long();
      // reject a sequence length larger than the data left in the stream
      try
      {
        int available = in.available();
        if (available > 0 && _len0 > available)
          throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
      } catch (IOException ex) {}

      sOchTrailAditItem _value[] = new sOchTrailAditItem[_len0];
      for (int _o1 = 0;_o1 < _value.length; ++_o1)
        _value[_o1] = sOchTrailAditItemHelper.read(in);
      return _value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, sOchTrailAditItem[] _value)
    {
      // An empty array writes only the zero length; a null array throws NullPointerException here.
      out.write_long(_value.length);
      for (int _i0 = 0;_i0 < _value.length; ++_i0)
        sOchTrailAditItemHelper.write(out, _value[_i0]);
    }
}
