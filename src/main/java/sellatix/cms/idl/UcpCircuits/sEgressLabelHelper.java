/*
 * Converts sEgressLabel values to and from the CORBA wire form and Any values. write sends portId
 * as an unsigned 32-bit value and then the label through sLabelHelper, and read rebuilds a new
 * record in the same order. type() lazily builds a two-member struct TypeCode and caches it in a
 * static field used by insert and the Holder.
 */
package sellatix.cms.idl.UcpCircuits;

public final class sEgressLabelHelper
{
    /**
     * Holds the struct TypeCode after the first type() call.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
          // Member order here must match the order read and write use: portId, then label.
          _type = org.omg.CORBA.ORB.init().create_struct_tc(
              id(),
              "sEgressLabel",
              new org.omg.CORBA.StructMember[]{
                                               new org.omg.CORBA.StructMember("portId", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(/*_tk_ulong*/5)), null),
                                               new org.omg.CORBA.StructMember("label", sellatix.cms.idl.UcpCircuits.sLabelHelper.type(), null)
                                              }
          );
          
    	}
        return _type;
    }
    
    public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.UcpCircuits.sEgressLabel that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        // Reads the marshalled form back into the Any so it holds type and value together.
        any.read_value(out.create_input_stream(), type());
    }
    
    
    public static sellatix.cms.idl.UcpCircuits.sEgressLabel extract(org.omg.CORBA.Any any)
    {
        // The Any's TypeCode is not checked before reading.
        return read(any.create_input_stream());
    }
    
    public static String id()
    {
        return "IDL:UcpCircuits/sEgressLabel:1.0";
    }


    public static sellatix.cms.idl.UcpCircuits.sEgressLabel read(org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.UcpCircuits.sEgressLabel new_one = new sellatix.cms.idl.UcpCircuits.sEgressLabel();
        // An unsigned 32-bit port on the wire becomes a Java int, so values over 2147483647 read
        // as negative.
        new_one.portId = istream.read_ulong();
        new_one.label = sellatix.cms.idl.UcpCircuits.sLabelHelper.read(istream); 
        return new_one;
    }

    
    public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.UcpCircuits.sEgressLabel value)
    {       
    	// portId is written first, matching read.
    	ostream.write_ulong(value.portId);
    	sellatix.cms.idl.UcpCircuits.sLabelHelper.write(ostream, value.label);
    }

}
