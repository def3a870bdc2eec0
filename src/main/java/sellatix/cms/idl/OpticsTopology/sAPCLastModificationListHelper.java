/*
 * Marshals a Java array of sAPCLastModification as a CORBA sequence. write sends the element count
 * as a long and then each record through sAPCLastModificationHelper, and read rebuilds the array
 * the same way. type caches an alias TypeCode named sAPCLastModificationList over an unbounded
 * sequence of the record type. insert and extract reuse that encoding inside an Any.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sAPCLastModificationListHelper{
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.OpticsTopology.sAPCLastModification[] s){
        any.type (type ());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        write (out, s);
        any.read_value (out.create_input_stream (), type ());
    }
    public static sellatix.cms.idl.OpticsTopology.sAPCLastModification[] extract (org.omg.CORBA.Any any){
        return read (any.create_input_stream ());
    }
    public static org.omg.CORBA.TypeCode type (){
        if (_type == null){
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
            // A sequence bound of 0 means unbounded in CORBA, so the TypeCode places no limit on
            // the count that write sends.
            _type = orb.create_alias_tc(
                        id (),
                        "sAPCLastModificationList",
                        org.omg.CORBA.ORB.init ().create_sequence_tc(
                            0,
                            sellatix.cms.idl.OpticsTopology.sAPCLastModificationHelper.type ()
                        )
                    );
        }
        return _type;
    }
    public static String id (){
        return "IDL:OpticsTopology/sAPCLastModificationList:1.0";
    }
    public static sellatix.cms.idl.OpticsTopology.sAPCLastModification[] read (org.omg.CORBA.portable.InputStream istream){
        sellatix.cms.idl.OpticsTopology.sAPCLastModification[]  value = null;
        int length = istream.read_long ();
        // Reject a sequence length larger than the bytes left in the stream
        try
        {
            int available = istream.available ();
            // The check runs only when the stream reports a positive byte count; if available()
            // returns 0 or throws IOException, the length is used as read. For example, a length
            // of 10 with 4 bytes available throws MARSHAL before any array is allocated.
            if (available > 0 && length > available)
                throw new org.omg.CORBA.MARSHAL( "Sequence length too large. Only " + available + " available and trying to assign " + length);
        }
        catch(java.io.IOException e){}
        value = new sellatix.cms.idl.OpticsTopology.sAPCLastModification[length];
        for (int i = 0;i < value.length; ++i)
            value[i] = sellatix.cms.idl.OpticsTopology.sAPCLastModificationHelper.read (istream);
        return value;
    }
    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OpticsTopology.sAPCLastModification[] value){
        ostream.write_long (value.length);
        for (int i = 0;i < value.length; ++i)
            sellatix.cms.idl.OpticsTopology.sAPCLastModificationHelper.write (ostream, value[i]);
    }
}
