/*
 * Converts eTidAddressMapError values to and from CORBA streams and Any containers, writing each
 * one as a 32-bit long. The enum type code is created on the first call to type() and cached in
 * _type for later calls.
 */
package sellatix.cms.idl.Node;

/**
 * Helper class for eTidAddressMapError. 
 * <b>Coded From IDL definition:	* typedef enum 	{	*     TID_EXISTS, 	*     ADDRESS_EXISTS, 	*     MAX_TID_ADDRESS, 	*     TID_NOT_FOUND, 	*     ADDRESS_NOT_FOUND, 	*     DELETE_DISCOVERED_NOT_ALLOWED, 	*     ADDRESS_TYPE_INVALID, 	*     MODE_TYPE_INVALID, 	*     MEMORY_ALLOCATION_FAILED, 	*     LIST_INSERTION_FAILED,	*	  TARP_DISABLED 	*  }eTidAddressMapError;
 */
public final class eTidAddressMapErrorHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // Name order here must follow the numeric codes, because position n in this list describes
      // code n on the wire.
      _type=org.omg.CORBA.ORB.init().create_enum_tc(id(),"eTidAddressMapError", new java.lang.String[] { "TID_EXISTS","ADDRESS_EXISTS","MAX_TID_ADDRESS","TID_NOT_FOUND","ADDRESS_NOT_FOUND","DELETE_DISCOVERED_NOT_ALLOWED","ADDRESS_TYPE_INVALID","MODE_TYPE_INVALID","MEMORY_ALLOCATION_FAILED","LIST_INSERTION_FAILED","TARP_DISABLED"});
    }
   return _type;
  }
  public static void insert(org.omg.CORBA.Any any, eTidAddressMapError s)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }
  public static eTidAddressMapError extract(org.omg.CORBA.Any any)
  {   return read(any.create_input_stream());
  }
  public static String id()
  {
    return "IDL:Node/eTidAddressMapError:1.0";
  }
 public static eTidAddressMapError read(org.omg.CORBA.portable.InputStream in)
  {
    // The long is decoded through from_int, so a value of 8 becomes MEMORY_ALLOCATION_FAILED and
    // an unknown value raises BAD_PARAM.
    return eTidAddressMapError.from_int(in.read_long());
  }
 public static void write(org.omg.CORBA.portable.OutputStream out, eTidAddressMapError s) 
  {
    out.write_long(s.value());
  }

}
