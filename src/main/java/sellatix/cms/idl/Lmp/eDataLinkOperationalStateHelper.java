/*
 * Marshals eDataLinkOperationalState as its int code and wraps it in an Any typed by an enum
 * TypeCode that type() builds once from ORB.init() and caches in _type.
 */
package sellatix.cms.idl.Lmp;

public final class eDataLinkOperationalStateHelper
 { private static org.omg.CORBA.TypeCode _type = null;
  public eDataLinkOperationalStateHelper()
  { } //cons()

  public static org.omg.CORBA.TypeCode type()
  { if (_type == null)
     { org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      // Each member name sits at the index equal to its code, e.g. OS_DL_TESTING at 4.
      _type = orb.create_enum_tc(id(),"eDataLinkOperationalState",new String[] { "OS_DL_UNKNOWN","OS_DL_UP_ALLOC","OS_DL_UP_FREE","OS_DL_DOWN","OS_DL_TESTING" });
     }
    return _type;
  } //type

  public static void insert(org.omg.CORBA.Any any,eDataLinkOperationalState that)
  { any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out,that);
    any.read_value(out.create_input_stream(),type());
  } //insert

  /**
   * Decodes whatever int the Any holds; a code outside 0..4 throws BAD_PARAM from from_int.
   */
  public static eDataLinkOperationalState extract(org.omg.CORBA.Any any)
  { org.omg.CORBA.portable.InputStream in = any.create_input_stream();
    return read(in);
  } //extract

  public static String id()
  { return "IDL:Lmp/eDataLinkOperationalState:1.0";
  } //id

  public static eDataLinkOperationalState read(org.omg.CORBA.portable.InputStream in)
  { return eDataLinkOperationalState.from_int(in.read_long());
  } //read

  public static void write(org.omg.CORBA.portable.OutputStream out,eDataLinkOperationalState that)
  { out.write_long(that.value());
  } //write
 } //class eDataLinkOperationalStateHelper
