/*
 * Sends eDataLinkType as its int code and builds, once, the enum TypeCode that tags it inside an
 * Any; insert writes then reads back into the Any, while extract and read decode through from_int.
 */
package sellatix.cms.idl.Lmp;

public final class eDataLinkTypeHelper
 { private static org.omg.CORBA.TypeCode _type = null;
  public eDataLinkTypeHelper()
  { } //cons

  public static org.omg.CORBA.TypeCode type()
  { if (_type == null)
     { org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      // Array position must equal the code: TYPE_PORT at 0, TYPE_COMPONENT at 1.
      _type = orb.create_enum_tc(id(),"eDataLinkType",new String[] { "TYPE_PORT","TYPE_COMPONENT" });
     }
    return _type;
  } //type

  public static void insert(org.omg.CORBA.Any any,eDataLinkType that)
  { any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out,that);
    any.read_value(out.create_input_stream(), type());
  } //insert

  public static eDataLinkType extract(org.omg.CORBA.Any any)
  { org.omg.CORBA.portable.InputStream in = any.create_input_stream();
    return read(in);
  } //extract

  public static String id()
  { return "IDL:Lmp/eDataLinkType:1.0";
  } //id

  public static eDataLinkType read(org.omg.CORBA.portable.InputStream in)
  { return eDataLinkType.from_int(in.read_long());
  } //read

  /**
   * that must be non-null, since value() is called on it.
   */
  public static void write(org.omg.CORBA.portable.OutputStream out,eDataLinkType that)
  { out.write_long(that.value());
  } //write
 } //eDataLinkTypeHelper
