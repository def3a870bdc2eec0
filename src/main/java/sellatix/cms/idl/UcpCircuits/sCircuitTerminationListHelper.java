/*
 * Marshals arrays of sCircuitTermination as an unbounded CORBA sequence aliased as
 * sCircuitTerminationList. write sends a count followed by each element through
 * sCircuitTerminationHelper, and read mirrors that order. insert and extract carry the same
 * encoding through an Any. type() creates the alias TypeCode once and caches it in a static field
 * shared by every method.
 */
package sellatix.cms.idl.UcpCircuits;

public final class sCircuitTerminationListHelper
{
    /**
     * Null until the first type() call, then reused by insert and the Holder.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.UcpCircuits.sCircuitTermination[] that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // Copies the freshly written bytes back into the Any together with the TypeCode.
        a.read_value(out.create_input_stream(), type());
    }

    public static sellatix.cms.idl.UcpCircuits.sCircuitTermination[] extract(org.omg.CORBA.Any a)
    {
        // Reads without verifying the Any's TypeCode.
        return read(a.create_input_stream());
    }

    
    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
          _type = org.omg.CORBA.ORB.init().create_alias_tc(id(),
          "sCircuitTerminationList",org.omg.CORBA.ORB.init().create_sequence_tc(0, sCircuitTerminationHelper.type()));
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:UcpCircuits/sCircuitTerminationList:1.0";
    }


    public static sellatix.cms.idl.UcpCircuits.sCircuitTermination[] read(org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.UcpCircuits.sCircuitTermination[] value = null;
        // The element count arrives as a signed 32-bit long.
        int _len0c = istream.read_long();

        try
        {
          // If available() returns 0 or throws an IOException, which is ignored below, no length
          // check happens.
          int x = istream.available();
          // Example: 16 bytes available and a count of 40 raises MARSHAL, while a count of 16 goes
          // on to read elements.
          if ((x > 0) && (_len0c > x)) {
            throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + x + " available and trying to assign " + _len0c);
          }
        }

        catch (java.io.IOException e) {}

        // A count of zero gives an empty array; a negative count throws NegativeArraySizeException
        // here.
        sellatix.cms.idl.UcpCircuits.sCircuitTermination _value0c[] = new sellatix.cms.idl.UcpCircuits.sCircuitTermination[_len0c];
        for (int _o1c = 0; _o1c < _value0c.length; ++_o1c)
        _value0c[_o1c] = sCircuitTerminationHelper.read(istream);
        value = _value0c;

        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.UcpCircuits.sCircuitTermination[] value)
    {
        // The length goes first so read can size its array before the elements.
        ostream.write_long(value.length);
        for (int _i0c = 0; _i0c < value.length; ++_i0c) {
            sCircuitTerminationHelper.write(ostream, value[_i0c]);
        }

    }

}
