package sellatix.cms.idl.Ds123Media;

/**
 * Helper class for : sDs123AttributesList
 */ 
public final class sDs123AttributesListHelper
{
    /**
     * Insert sDs123AttributesList into an any
     * @param a an any
     * @param t sDs123AttributesList value
     */
    public static void insert( org.omg.CORBA.Any a, sellatix.cms.idl.Ds123Media.sDs123Attributes[] t )
    {
        // The TypeCode is an alias of an unbounded sequence of sDs123Attributes.
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, t);
        a.read_value(out.create_input_stream(), type());
    }
 
    /**
     * Extract sDs123AttributesList from an any
     * @param a an any
     * @return the extracted sDs123AttributesList value
     */
    public static sellatix.cms.idl.Ds123Media.sDs123Attributes[] extract( org.omg.CORBA.Any a )
    {
        return read(a.create_input_stream());
    }
 
    /**
     * Built lazily and cached without locking.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    /**
     * Return the sDs123AttributesList TypeCode
     * @return a TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // A bound of 0 in create_sequence_tc means the sequence is unbounded.
        if (_type == null)
            _type = org.omg.CORBA.ORB.init().create_alias_tc(id(),"sDs123AttributesList", org.omg.CORBA.ORB.init().create_sequence_tc(0, sellatix.cms.idl.Ds123Media.sDs123AttributesHelper.type()));
        return _type;
    }
 
    /**
     * Return the sDs123AttributesList IDL ID
     * @return an ID
     */
    public static String id()
    {
        return "IDL:Ds123Media/sDs123AttributesList:1.0";
    }
 
    /**
     * Read sDs123AttributesList from a marshalled stream
     * @param istream the input stream
     * @return the readed sDs123AttributesList value
     */
    public static sellatix.cms.idl.Ds123Media.sDs123Attributes[] read(org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.Ds123Media.sDs123Attributes[] new_one;
        // The element count is read as a signed 32-bit long. Negative counts are rejected right
        // away.
        int length = istream.read_long();
        if( length < 0 )
            throw new org.omg.CORBA.MARSHAL("Sequence length negative: " + length);
        // Stays 0 when available() throws, and then the count cannot be checked against the stream
        // size.
        int available = 0;
        try {
            // a non-positive count means the stream size is unknown
            available = istream.available();
            // Rejects counts larger than the remaining bytes. Each element takes at least one
            // byte, so such a count cannot be valid.
            if( available > 0 && length > available )
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + length);
        } catch (java.io.IOException _ex ) { }
        // Presizes the array only after the count has been checked against the stream size.
        if( available > 0 ) {
            new_one = new sellatix.cms.idl.Ds123Media.sDs123Attributes [length];
            for (int i4=0;i4<new_one.length;i4++)
                new_one[i4] = sellatix.cms.idl.Ds123Media.sDs123AttributesHelper.read(istream);
        } else {
            // With an unknown stream size, the list grows as elements arrive instead of allocating
            // length slots up front, so a bogus large count fails on a short stream rather than
            // allocating a huge array.
            java.util.ArrayList<sellatix.cms.idl.Ds123Media.sDs123Attributes> items = new java.util.ArrayList<sellatix.cms.idl.Ds123Media.sDs123Attributes>();
            for (int i4=0;i4<length;i4++)
                items.add(sellatix.cms.idl.Ds123Media.sDs123AttributesHelper.read(istream));
            new_one = items.toArray(new sellatix.cms.idl.Ds123Media.sDs123Attributes [items.size()]);
        }
 
        // An empty sequence returns a zero-length array, never null.
        return new_one;
 
    }
 
    /**
     * Write sDs123AttributesList into a marshalled stream
     * @param ostream the output stream
     * @param value sDs123AttributesList value
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Ds123Media.sDs123Attributes[] value)
    {
        // Writes the count first and then each element. A null array or a null element throws
        // NullPointerException.
        ostream.write_long(value.length);
        for (int i4=0;i4<value.length;i4++)
            sellatix.cms.idl.Ds123Media.sDs123AttributesHelper.write(ostream,value[i4]);
    }
 
}
