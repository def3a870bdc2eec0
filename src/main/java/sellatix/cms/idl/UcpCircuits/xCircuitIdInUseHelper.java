/*
 * Marshals xCircuitIdInUse exceptions and moves them through Any values. write sends the
 * repository id string and then the message. read first checks that the id matches before it reads
 * the message. type() lazily builds a one-member exception TypeCode and caches it in a static
 * field.
 */
package sellatix.cms.idl.UcpCircuits;

public final class xCircuitIdInUseHelper
{
    /**
     * Null until type() first builds the exception TypeCode.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
          _type = org.omg.CORBA.ORB.init().create_exception_tc(
              id(),
              "xCircuitIdInUse",
              new org.omg.CORBA.StructMember[]{
                                               new org.omg.CORBA.StructMember("message", sellatix.cms.idl.Ucp.tExceptionMessageHelper.type(), null)
                                              }
          );
          
    	}
        return _type;
    }
    
    public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.UcpCircuits.xCircuitIdInUse that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        // Loads the written id and message back into the Any.
        any.read_value(out.create_input_stream(), type());
    }
    
    
    public static sellatix.cms.idl.UcpCircuits.xCircuitIdInUse extract(org.omg.CORBA.Any any)
    {
        // Reads straight from the Any, so its first string must be this exception's id.
        return read(any.create_input_stream());
    }
    
    public static String id()
    {
        return "IDL:UcpCircuits/xCircuitIdInUse:1.0";
    }


    public static sellatix.cms.idl.UcpCircuits.xCircuitIdInUse read(org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.UcpCircuits.xCircuitIdInUse new_one = new sellatix.cms.idl.UcpCircuits.xCircuitIdInUse();
        // Any id other than this exception's raises MARSHAL before the message is read.
        if (!istream.read_string().equals(id()))
          throw new org.omg.CORBA.MARSHAL("wrong id");
        new_one.message = istream.read_string();
        return new_one;
    }
    
    public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.UcpCircuits.xCircuitIdInUse value)
    {       
    	// The id goes first so read can verify the exception type.
    	ostream.write_string(id());
    	ostream.write_string(value.message);
    }

}
