/*
 * Converts eControlChannelOperationalState values to and from the CORBA wire form, where each
 * state travels as its int code, and wraps that form in an Any tagged with a lazily built enum
 * TypeCode.
 */
package sellatix.cms.idl.Lmp;

public final class eControlChannelOperationalStateHelper
 { private static org.omg.CORBA.TypeCode _type = null;
  public eControlChannelOperationalStateHelper()
  { } //cons()

  public static org.omg.CORBA.TypeCode type()
  { if (_type == null)
     { org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      // Names are listed in code order, so index i names the state whose value() is i, e.g. index
      // 5 is OS_CC_ACTIVE; reordering them would mislabel codes.
      _type = orb.create_enum_tc(id(),"eControlChannelOperationalState",new String[] { "OS_CC_UNKNOWN","OS_CC_UP","OS_CC_DOWN","OS_CC_CFG_SND","OS_CC_CFG_RCV","OS_CC_ACTIVE","OS_CC_GOING_DOWN" });
     }
    return _type;
  } //type

  public static void insert(org.omg.CORBA.Any any,eControlChannelOperationalState that)
  { any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out,that);
    // Reads the marshalled bytes back so the Any holds the encoded value together with the
    // TypeCode set above.
    any.read_value(out.create_input_stream(),type());
  } //insert

  public static eControlChannelOperationalState extract(org.omg.CORBA.Any any)
  { org.omg.CORBA.portable.InputStream in = any.create_input_stream();
    return read(in);
  } //extract

  public static String id()
  { return "IDL:Lmp/eControlChannelOperationalState:1.0";
  } //id

  public static eControlChannelOperationalState read(org.omg.CORBA.portable.InputStream in)
  { return eControlChannelOperationalState.from_int(in.read_long());
  } //read

  public static void write(org.omg.CORBA.portable.OutputStream out,eControlChannelOperationalState that)
  { out.write_long(that.value());
  } //write
 } //class eControlChannelOperationalStateHelper
