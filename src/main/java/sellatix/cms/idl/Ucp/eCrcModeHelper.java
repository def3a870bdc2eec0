/*
 * Converts eCrcMode to and from CORBA streams and Any values, marshalling each member as its
 * 32-bit integer code and building the enum TypeCode once, on first use.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.TypeCode;

//-- eCrcModeHelper
public final class eCrcModeHelper
{

  //-- _type
  private static TypeCode _type = null;
  
  //-- type
  public static TypeCode type ()
  {
    // Built lazily from the singleton ORB; member names are listed in code order, so index 0 is
    // MODE_16BIT.
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      _type = orb.create_enum_tc(id(), "eCrcMode", new String[] { "MODE_16BIT", "MODE_32BIT" });
    }
    return _type;
  }
    
  //-- insert
  public static void insert (org.omg.CORBA.Any a, eCrcMode that)
  {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    // The value is written to a scratch stream and read back so the Any holds it under the enum
    // TypeCode.
    a.read_value(out.create_input_stream(), type());
  }
  
  //-- extract
  public static eCrcMode extract (org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  //-- id
  public static String id ()
  {
    return "IDL:Ucp/eCrcMode:1.0";
  }
    
  //-- read
  public static eCrcMode read (org.omg.CORBA.portable.InputStream in)
  {
    // Unknown codes fail in from_int with BAD_PARAM.
    return eCrcMode.from_int(in.read_long());
  }
  
  //-- write
  public static void write(org.omg.CORBA.portable.OutputStream out, eCrcMode that)
  {
    out.write_long(that.value());
  }
  
} // class eCrcModeHelper

/* end of Ucp/eCrcModeHelper.java */
