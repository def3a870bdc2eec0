/*
 * Encodes eSystemType as its int code through write_long and decodes it with read_long and
 * from_int, so an unknown code on the wire fails with BAD_PARAM. insert and extract apply the same
 * encoding inside an Any, and type builds the enum TypeCode once and caches it.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eSystemTypeHelper{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.OpticsTopology.eSystemType s)
  {
    // Setting the Any's type first and then reloading it from a scratch stream leaves the Any
    // holding the encoded bytes together with the matching TypeCode.
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, s);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.OpticsTopology.eSystemType extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null){
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      _type = orb.create_enum_tc(
      	id (), 
      	"eSystemType", 
      	new String []{	"SMF_28_GAIN", "SMF_28_POWER", "SMF_28_POWER_8CH", "SMF_28_POWER_16CH", 
      			"E_LEAF_GAIN", "E_LEAF_POWER", "E_LEAF_POWER_8CH", "E_LEAF_POWER_16CH", 
      			"TW_RS_GAIN", "TW_RS_POWER", "TW_RS_POWER_8CH", "TW_RS_POWER_16CH" 
      		});
    }
    return _type;
  }

  public static String id (){
    return	"IDL:OpticsTopology/eSystemType:1.0";
  }
  public static sellatix.cms.idl.OpticsTopology.eSystemType read (org.omg.CORBA.portable.InputStream istream){
    return sellatix.cms.idl.OpticsTopology.eSystemType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OpticsTopology.eSystemType value){
    ostream.write_long (value.value ());
  }

}
