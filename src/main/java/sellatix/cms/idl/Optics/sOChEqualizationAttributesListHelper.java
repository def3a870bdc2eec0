/*
 * Marshals sOChEqualizationAttributesList as an unbounded CORBA sequence mapped to a Java array.
 * write emits a 32-bit count and then each element through sOChEqualizationAttributesHelper. read
 * decodes the count, checks it against the bytes left and then decodes that many elements. type()
 * names the sequence through an alias TypeCode.
 */
package sellatix.cms.idl.Optics;

public final class sOChEqualizationAttributesListHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Optics.sOChEqualizationAttributes[] that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static sellatix.cms.idl.Optics.sOChEqualizationAttributes[] extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            // A sequence bound of 0 means there is no upper limit on the element count.
            _type = org.omg.CORBA.ORB.init ().create_alias_tc (
               sellatix.cms.idl.Optics.sOChEqualizationAttributesListHelper.id (),
               "sOChEqualizationAttributesList",
               org.omg.CORBA.ORB.init ().create_sequence_tc (
                 0,
                 sellatix.cms.idl.Optics.sOChEqualizationAttributesHelper.type ()
                 )
               );
        }
        return _type;
    }

    public static String id ()
    {
        return "IDL:Optics/sOChEqualizationAttributesList:1.0";
    }

    public static sellatix.cms.idl.Optics.sOChEqualizationAttributes[] read (org.omg.CORBA.portable.InputStream istream)
    {
        int _len0 = istream.read_long ();
        try {
          // The guard applies only when available() is positive; if 0 bytes are reported or an
          // IOException occurs, the count is used unchecked. A count of 50 with 40 bytes left
          // throws MARSHAL before any allocation.
          int _rl = istream.available ();
          if (_rl > 0 && _len0 > _rl)
             throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " + _rl + " available and trying to assign " + _len0);
        }
	catch (java.io.IOException _ex) {}
        sellatix.cms.idl.Optics.sOChEqualizationAttributes value[] = new sellatix.cms.idl.Optics.sOChEqualizationAttributes[_len0];
        for (int _o1 = 0;_o1 < value.length; ++_o1)
            value[_o1] = sellatix.cms.idl.Optics.sOChEqualizationAttributesHelper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Optics.sOChEqualizationAttributes[] value)
    {
        // An empty array writes just the count 0, and read then returns a zero-length array rather
        // than null.
        ostream.write_long (value.length);
        for (int _i0 = 0; _i0 < value.length; ++_i0)
            sellatix.cms.idl.Optics.sOChEqualizationAttributesHelper.write (ostream, value[_i0]);
    }

} // class sOChEqualizationAttributesListHelper
