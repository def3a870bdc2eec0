/*
 * Converts sCircuitTermination records to and from the CORBA wire form and to and from Any values.
 * write sends the seven fields in declaration order, handing nested types to their own helpers.
 * read builds a fresh record and fills it in that same order, so a change to one must be mirrored
 * in the other and in the struct TypeCode member list. type() builds that TypeCode on first call
 * and caches it in a static field, which insert and the Holder then use.
 */
package sellatix.cms.idl.UcpCircuits;

public final class sCircuitTerminationHelper
{
    /**
     * Cached struct TypeCode, null until type() first runs.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
          // Member names and order here describe the struct to generic CORBA code such as Any
          // handling, and must follow the field order that read and write use.
          _type = org.omg.CORBA.ORB.init().create_struct_tc(
              id(),
              "sCircuitTermination",
              new org.omg.CORBA.StructMember[]{
                                               new org.omg.CORBA.StructMember("objIndex", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(/*_tk_ulong*/5)), null),
                                               new org.omg.CORBA.StructMember("circuitId", sellatix.cms.idl.Circuits.sCircuitIdHelper.type(), null),
                                               new org.omg.CORBA.StructMember("termInterface", sellatix.cms.idl.If.tIndexHelper.type(), null),
                                               new org.omg.CORBA.StructMember("origTna", sellatix.cms.idl.Ucp.sTnaAddrHelper.type(), null),
                                               new org.omg.CORBA.StructMember("cktSize", sellatix.cms.idl.Circuits.eCircuitSizeHelper.type(), null),
                                               new org.omg.CORBA.StructMember("label", sLabelHelper.type(), null),
                                               new org.omg.CORBA.StructMember("state", eCircuitStateHelper.type(), null)
                                              }
          );
          
    	}
        return _type;
    }
    
    public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.UcpCircuits.sCircuitTermination that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        // Reads the marshalled bytes back into the Any, so it carries both the TypeCode and the
        // value.
        any.read_value(out.create_input_stream(), type());
    }
    
    
    public static sellatix.cms.idl.UcpCircuits.sCircuitTermination extract(org.omg.CORBA.Any any)
    {
        // No TypeCode check is made before reading, so the Any must already hold this struct.
        return read(any.create_input_stream());
    }
    
    public static String id()
    {
        return "IDL:UcpCircuits/sCircuitTermination:1.0";
    }


    public static sellatix.cms.idl.UcpCircuits.sCircuitTermination read(org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.UcpCircuits.sCircuitTermination new_one = new sellatix.cms.idl.UcpCircuits.sCircuitTermination();
        // An unsigned 32-bit value lands in a Java int, so 4294967295 on the wire reads as -1.
        new_one.objIndex = istream.read_ulong();
        new_one.circuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper.read(istream);
        // Read as a plain ulong here, even though the TypeCode member refers to tIndexHelper's
        // type.
        new_one.termInterface = istream.read_ulong();
        new_one.origTna = sellatix.cms.idl.Ucp.sTnaAddrHelper.read(istream);
        new_one.cktSize = sellatix.cms.idl.Circuits.eCircuitSizeHelper.read(istream);
        new_one.label = sLabelHelper.read(istream);
        new_one.state = eCircuitStateHelper.read(istream);
        return new_one;
    }

     
    public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.UcpCircuits.sCircuitTermination value)
    {
        // Fields go out in exactly the order read consumes them: objIndex, circuitId,
        // termInterface, origTna, cktSize, label, state.
        ostream.write_ulong(value.objIndex);
        sellatix.cms.idl.Circuits.sCircuitIdHelper.write(ostream, value.circuitId);
        ostream.write_ulong(value.termInterface);
        sellatix.cms.idl.Ucp.sTnaAddrHelper.write(ostream, value.origTna);
        sellatix.cms.idl.Circuits.eCircuitSizeHelper.write(ostream, value.cktSize);
        sLabelHelper.write(ostream, value.label);
        eCircuitStateHelper.write(ostream, value.state);
    }

}
