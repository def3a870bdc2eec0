/*
 * Converts sLabel values to and from the CORBA wire form and Any values. write sends the encoding
 * through eLspEncodingHelper, then s, u, k, l and m as unsigned shorts, and read consumes them in
 * the same sequence into a new sLabel. type() lazily builds the matching struct TypeCode and
 * caches it in a static field shared by insert and the Holder.
 */
package sellatix.cms.idl.UcpCircuits;

public final class sLabelHelper
{
    /**
     * Null until type() first builds the struct TypeCode.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
          // The six members are listed in the same order read and write use, encoding first.
          _type = org.omg.CORBA.ORB.init().create_struct_tc(
              id(),
              "sLabel",
              new org.omg.CORBA.StructMember[]{
                                               new org.omg.CORBA.StructMember("encoding", sellatix.cms.idl.UcpCircuits.eLspEncodingHelper.type(), null),
                                               new org.omg.CORBA.StructMember("s", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null),
                                               new org.omg.CORBA.StructMember("u", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null),
                                               new org.omg.CORBA.StructMember("k", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null),
                                               new org.omg.CORBA.StructMember("l", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null),
                                               new org.omg.CORBA.StructMember("m", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null)
                                              }
          );
          
    	}
        return _type;
    }
    
    public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.UcpCircuits.sLabel that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        // Loads the written bytes back into the Any along with the TypeCode.
        any.read_value(out.create_input_stream(), type());
    }
    
    
    public static sellatix.cms.idl.UcpCircuits.sLabel extract(org.omg.CORBA.Any any)
    {
        // Reads directly, trusting that the Any holds an sLabel.
        return read(any.create_input_stream());
    }
    
    public static String id()
    {
        return "IDL:UcpCircuits/sLabel:1.0";
    }


    public static sellatix.cms.idl.UcpCircuits.sLabel read(org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.UcpCircuits.sLabel new_one = new sellatix.cms.idl.UcpCircuits.sLabel();
        // The encoding must come first because write emits it before the five shorts.
        new_one.encoding = sellatix.cms.idl.UcpCircuits.eLspEncodingHelper.read(istream);  
        // Each unsigned short lands in a Java short, so 65535 on the wire reads as -1 and 32768
        // reads as -32768.
        new_one.s = istream.read_ushort();
        new_one.u = istream.read_ushort();
        new_one.k = istream.read_ushort();
        new_one.l = istream.read_ushort();
        new_one.m = istream.read_ushort();
        return new_one;
    }

    
    public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.UcpCircuits.sLabel value)
    {       
    	// Field order here is the wire layout; reordering it breaks compatibility with read.
    	sellatix.cms.idl.UcpCircuits.eLspEncodingHelper.write(ostream, value.encoding);
    	ostream.write_ushort(value.s);
    	ostream.write_ushort(value.u);
    	ostream.write_ushort(value.k);
    	ostream.write_ushort(value.l);
    	ostream.write_ushort(value.m);
    }

}
