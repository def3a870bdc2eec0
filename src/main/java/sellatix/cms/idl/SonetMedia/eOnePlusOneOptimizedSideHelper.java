/*
 * Encodes eOnePlusOneOptimizedSide on CORBA streams as a long holding its code and decodes it back
 * through from_int. insert and extract adapt that pair to Any, and type() lazily builds and caches
 * the enum TypeCode that insert stamps on the Any.
 */
package sellatix.cms.idl.SonetMedia;


/**
 * 1+1 optmized type (for OTN)
 */
public final class eOnePlusOneOptimizedSideHelper
{

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSide that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSide extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The names stay in code order, SECONDARY_SIDE at index 0, PRIMARY_SIDE at 1 and DONT_CARE
      // at 2.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSideHelper.id (), "eOnePlusOneOptimizedSide", new String[] { "OPTIMIZED_1P1_SECONDARY_SIDE", "OPTIMIZED_1P1_PRIMARY_SIDE", "OPTIMIZED_1P1_DONT_CARE"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:SonetMedia/eOnePlusOneOptimizedSide:1.0";
  }

  public static sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSide read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSide.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSide value)
  {
    // A null value throws NullPointerException.
    ostream.write_long (value.value ());
  }

}
