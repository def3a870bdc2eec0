/*
 * Converts eTL1ProtocolEncoding values to and from CORBA streams and Any containers. Each value is
 * encoded as a 32-bit long holding its code. The enum type code is built on the first call to
 * type() and then reused by insert and the holder class.
 */
package sellatix.cms.idl.Node;

/**
 * Helper class for eTL1ProtocolEncoding. 
 * <b>Coded From IDL definition:	* typedef enum 	{	*    RAW_CISCO, 	*    RAW_STD, 	*    LV 	*  } eTL1ProtocolEncoding;
 */
public final class eTL1ProtocolEncodingHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // The member names follow code order, so position 0 is RAW_CISCO and position 2 is LV;
      // reordering them would break the match with the wire values.
      _type=org.omg.CORBA.ORB.init().create_enum_tc(id(),"eTL1ProtocolEncoding", new java.lang.String[] { "RAW_CISCO","RAW_STD","LV"});
    }
   return _type;
  }
  public static void insert(org.omg.CORBA.Any any, eTL1ProtocolEncoding s)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    // The value is first marshalled into a stream the Any provides, then loaded back into the Any
    // under the enum type code.
    any.read_value(out.create_input_stream(), type());
  }
  public static eTL1ProtocolEncoding extract(org.omg.CORBA.Any any)
  {   return read(any.create_input_stream());
  }
  public static String id()
  {
    return "IDL:Node/eTL1ProtocolEncoding:1.0";
  }
 public static eTL1ProtocolEncoding read(org.omg.CORBA.portable.InputStream in)
  {
    // A long read as 2 yields LV, while an unknown code makes from_int throw BAD_PARAM.
    return eTL1ProtocolEncoding.from_int(in.read_long());
  }
 public static void write(org.omg.CORBA.portable.OutputStream out, eTL1ProtocolEncoding s) 
  {
    out.write_long(s.value());
  }

}
