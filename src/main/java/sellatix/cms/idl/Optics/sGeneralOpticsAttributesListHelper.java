/*
 * Marshals sGeneralOpticsAttributesList, an unbounded sequence of sGeneralOpticsAttributes mapped
 * to a Java array. write sends a 32-bit element count and then each element. read reads that
 * count, checks it against the bytes left and decodes that many elements. type() wraps a sequence
 * TypeCode in an alias carrying the list's name.
 */
package sellatix.cms.idl.Optics;

public final class sGeneralOpticsAttributesListHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Optics.sGeneralOpticsAttributes[] that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static sellatix.cms.idl.Optics.sGeneralOpticsAttributes[] extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            // The alias wraps a sequence TypeCode whose bound of 0 means unbounded.
            _type = org.omg.CORBA.ORB.init ().create_alias_tc (
               sellatix.cms.idl.Optics.sGeneralOpticsAttributesListHelper.id (),
               "sGeneralOpticsAttributesList",
               org.omg.CORBA.ORB.init ().create_sequence_tc (
                 0,
                 sellatix.cms.idl.Optics.sGeneralOpticsAttributesHelper.type ()
                 )
               );
        }
        return _type;
    }

    public static String id ()
    {
        return "IDL:Optics/sGeneralOpticsAttributesList:1.0";
    }

    public static sellatix.cms.idl.Optics.sGeneralOpticsAttributes[] read (org.omg.CORBA.portable.InputStream istream)
    {
        int _len0 = istream.read_long ();
        try {
          // When the stream reports remaining bytes, a count larger than them is rejected before
          // allocation: a count of 1000 with 200 bytes left throws MARSHAL. If available() returns
          // 0 or throws IOException, the check is skipped.
          int _rl = istream.available ();
          if (_rl > 0 && _len0 > _rl)
             throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " + _rl + " available and trying to assign " + _len0);
        }
	catch (java.io.IOException _ex) {}
        // A negative count reaches array creation and raises NegativeArraySizeException.
        sellatix.cms.idl.Optics.sGeneralOpticsAttributes value[] = new sellatix.cms.idl.Optics.sGeneralOpticsAttributes[_len0];
        for (int _o1 = 0;_o1 < value.length; ++_o1)
            value[_o1] = sellatix.cms.idl.Optics.sGeneralOpticsAttributesHelper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Optics.sGeneralOpticsAttributes[] value)
    {
        ostream.write_long (value.length);
        for (int _i0 = 0; _i0 < value.length; ++_i0)
            sellatix.cms.idl.Optics.sGeneralOpticsAttributesHelper.write (ostream, value[_i0]);
    }

} // class sGeneralOpticsAttributesListHelper
