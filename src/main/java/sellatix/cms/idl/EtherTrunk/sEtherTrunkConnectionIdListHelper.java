/*
 * Converts lists of Ether Trunk connection IDs, held as Java int arrays, to and from streams and
 * Any values. The wire form is a signed long count followed by that many unsigned longs. read and
 * write keep that order, and insert and extract go through them.
 */
package sellatix.cms.idl.EtherTrunk;

import org.omg.CORBA.TypeCode;

public final class sEtherTrunkConnectionIdListHelper
{
    public static void insert(org.omg.CORBA.Any a, int[] that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }
    
    public static int[] extract(org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }
    
    // returns the TypeCode of this type
    private static TypeCode _type = null;
    
    public static TypeCode type()
    {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // Builds an alias whose target is an unbounded sequence (bound 0) of the connection ID
            // type, and caches it after the first call.
            _type = orb.create_alias_tc(id(), "sEtherTrunkConnectionIdList",
                                        orb.create_sequence_tc(0, 
                                        tEtherTrunkConnectionIdHelper.type()));
        }
        return _type;
    }
    
    // returns the id of this type
    public static String id()
    {
        return "IDL:EtherTrunk/sEtherTrunkConnectionIdList:1.0";
    }
    
    public static int[] read(org.omg.CORBA.portable.InputStream in)
    {
        int a_result[];
        int size0 = in.read_long();
        try{
             int avail = in.available();
             // The count is checked only when the stream reports a positive byte count. For
             // example, with 8 bytes available a count of 10 is rejected but a count of 3 is
             // accepted. An IOException from available skips the check.
             if(avail > 0) {
                if(size0 > avail) {
                   throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + avail + " available and trying to assign " + size0);
                    }
                 }
              }
             catch(java.io.IOException ex) {
          }
        // A count of zero gives an empty array, while a negative count makes the array allocation
        // throw NegativeArraySizeException.
        a_result = new int[(int)(size0)];
        in.read_ulong_array(a_result, 0, a_result.length);
        
        return a_result;
    }
    
    public static void write(org.omg.CORBA.portable.OutputStream out, int[] that)
    {
        out.write_long(that.length);
        out.write_ulong_array(that, 0, that.length);
    }
    
}
