/*
 * Streams arrays of OchTrailAdit object references as an unbounded CORBA sequence, writing the
 * element count first and then each reference through OchTrailAditHelper. type() caches an alias
 * TypeCode around a sequence of an interface TypeCode built from the repository id.
 */
package sellatix.cms.idl.SonetTopology;

import java.io.IOException;

final public class sOchTrailAditListHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, OchTrailAdit[] seq)
    {
      any.type(type());
      org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
      write(out, seq);
      any.read_value(out.create_input_stream(), type());
    }

    public static OchTrailAdit[] extract(org.omg.CORBA.Any any)
    {
      return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
      if (_type == null)
      {
        _type = org.omg.CORBA.ORB.init().create_alias_tc( sOchTrailAditListHelper.id(),
                                                          "sOchTrailAditList",
                                                          org.omg.CORBA.ORB.init().create_sequence_tc( 0,
                                                                                                       org.omg.CORBA.ORB.init().create_interface_tc("IDL:SonetTopology/OchTrailAdit:1.0", "OchTrailAdit")) );
      }
      return _type;
    }

    public static java.lang.String id()
    {
      return "IDL:SonetTopology/sOchTrailAditList:1.0";
    }

    /**
     * The count is compared with available() before the array is made: with 12 bytes left, a count
     * of 50 raises MARSHAL, while a count of 10 passes. If available() returns 0 or throws
     * IOException, no check happens and the count sizes the array directly.
     */
    public static OchTrailAdit[] read(org.omg.CORBA.portable.InputStream in)
    {
      int _len0 = in.read_long();
      // reject a sequence length larger than the data left in the stream
      try
      {
        int available = in.available();
        if (available > 0 && _len0 > available)
          throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
      } catch (IOException ex) {}

      OchTrailAdit _value[] = new OchTrailAdit[_len0];
      for (int _o1 = 0;_o1 < _value.length; ++_o1)
        _value[_o1] = OchTrailAditHelper.read(in);
      return _value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, OchTrailAdit[] _value)
    {
      // The length goes first so read can size the array before reading references; an empty array
      // emits just that zero.
      out.write_long(_value.length);
      for (int _i0 = 0;_i0 < _value.length; ++_i0)
        OchTrailAditHelper.write(out, _value[_i0]);
    }
}
