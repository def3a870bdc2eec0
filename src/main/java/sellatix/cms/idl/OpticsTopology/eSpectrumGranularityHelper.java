/*
 * Marshals eSpectrumGranularity as its int code, written with write_long and read back through
 * from_int. insert and extract wrap the same encoding in an Any, and type caches an enum TypeCode
 * whose four names are listed in code order.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eSpectrumGranularityHelper{
  private static org.omg.CORBA.TypeCode _type = null;
  /**
   * Writes the value into a scratch stream and loads those bytes into the Any under this TypeCode,
   * so the Any holds the encoded form.
   */
  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.OpticsTopology.eSpectrumGranularity s)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, s);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.OpticsTopology.eSpectrumGranularity extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null){
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      _type = orb.create_enum_tc(id (), "eSpectrumGranularity", new String []{"SP_UNKNOWN", "SP_OTS", "SP_OMS", "SP_OCH"});
    }
    return _type;
  }
  public static String id (){
    return	"IDL:OpticsTopology/eSpectrumGranularity:1.0";
  }
  public static sellatix.cms.idl.OpticsTopology.eSpectrumGranularity read (org.omg.CORBA.portable.InputStream istream){
    return sellatix.cms.idl.OpticsTopology.eSpectrumGranularity.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OpticsTopology.eSpectrumGranularity value){
    ostream.write_long (value.value ());
  }
}
