/*
 * Marshals sGFPAttributes, whose only member is base. type() caches a one-member struct TypeCode
 * built from sIfAttributesHelper's TypeCode. read and write hand base straight to
 * sIfAttributesHelper, and insert and extract reuse that for an Any.
 */
package sellatix.cms.idl.Dwdm;

public final class sGFPAttributesHelper
{
  /**
   * Lazily built by type() and then reused.
   */
  private static org.omg.CORBA.TypeCode _type = null;    

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sGFPAttributesHelper.id (), "sGFPAttributes", new org.omg.CORBA.StructMember []
        {
          new org.omg.CORBA.StructMember (
            "base",
            sellatix.cms.idl.If.sIfAttributesHelper.type (),
            null)
        });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Dwdm.sGFPAttributes that)
  {
    // Type is set, then the struct is written and read back so the Any holds its encoding.
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sGFPAttributes extract (org.omg.CORBA.Any that)
  {
    return read (that.create_input_stream ());
  }

  public static java.lang.String id ()
  {
    return "IDL:Dwdm/sGFPAttributes:1.0";
  }

  public static sellatix.cms.idl.Dwdm.sGFPAttributes read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sGFPAttributes value = new sellatix.cms.idl.Dwdm.sGFPAttributes ();
    // The whole wire form is base's encoding, so decoding is exactly sIfAttributesHelper.read.
    value.base = sellatix.cms.idl.If.sIfAttributesHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sGFPAttributes value)
  {
    // value must be non-null. Its base is written by sIfAttributesHelper.
    sellatix.cms.idl.If.sIfAttributesHelper.write (ostream, value.base);
  }

}
