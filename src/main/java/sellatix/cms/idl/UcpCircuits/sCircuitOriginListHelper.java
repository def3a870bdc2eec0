/*
 * Marshals arrays of sCircuitOrigin as a CORBA unbounded sequence, aliased under the name
 * sCircuitOriginList. write sends an element count and then each element through
 * sCircuitOriginHelper, and read consumes the same order, so both ends must agree on the element
 * layout. insert and extract move the same encoding into and out of an Any. type() builds the
 * alias TypeCode on first use and keeps it in a static field that every other method shares.
 */
package sellatix.cms.idl.UcpCircuits;

public final class sCircuitOriginListHelper
{
    /**
     * Null until type() first runs; after that it holds the cached alias TypeCode for all callers.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.UcpCircuits.sCircuitOrigin[] that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        // Reads the marshalled bytes back into the Any, so the Any ends up holding both the
        // TypeCode and the value.
        any.read_value(out.create_input_stream(), type());
    }

    public static sellatix.cms.idl.UcpCircuits.sCircuitOrigin[] extract(org.omg.CORBA.Any any)
    {
        // Reads straight from the Any's stream without comparing its TypeCode to type().
        return read(any.create_input_stream());
    }

    
    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
          // A bound of 0 in create_sequence_tc makes the inner sequence unbounded.
          _type = org.omg.CORBA.ORB.init().create_alias_tc(id(),
          "sCircuitOriginList",org.omg.CORBA.ORB.init().create_sequence_tc(0, sCircuitOriginHelper.type()));
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:UcpCircuits/sCircuitOriginList:1.0";
    }


    public static sellatix.cms.idl.UcpCircuits.sCircuitOrigin[] read(org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.UcpCircuits.sCircuitOrigin[] value = null;
        // The element count is read as a signed 32-bit long.
        int _len0c = istream.read_long();

        try
        {
          // The size check is skipped if available() reports 0 or throws IOException, because the
          // IOException is swallowed below.
          int x = istream.available();
          // Example: with 8 bytes available, a count of 20 raises MARSHAL, while a count of 8
          // passes on to element reading.
          if ((x > 0) && (_len0c > x)) {
            throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + x + " available and trying to assign " + _len0c);
          }
        }

        catch (java.io.IOException e) {}

        // A negative count fails here with NegativeArraySizeException, and a count of zero yields
        // an empty array.
        sellatix.cms.idl.UcpCircuits.sCircuitOrigin _value0c[] = new sellatix.cms.idl.UcpCircuits.sCircuitOrigin[_len0c];
        for (int _o1c = 0; _o1c < _value0c.length; ++_o1c)
        _value0c[_o1c] = sCircuitOriginHelper.read(istream);
        value = _value0c;

        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.UcpCircuits.sCircuitOrigin[] value)
    {
        // The count is written before the elements, matching what read consumes first.
        ostream.write_long(value.length);
        for (int _i0c = 0; _i0c < value.length; ++_i0c) {
            sCircuitOriginHelper.write(ostream, value[_i0c]);
        }

    }

}
