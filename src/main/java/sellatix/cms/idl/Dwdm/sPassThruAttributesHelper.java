/*
 * Encodes and decodes sPassThruAttributes, whose sole member base is handed to
 * sIfAttributesHelper, so its wire form is exactly that of one sIfAttributes value. type() wraps
 * the sIfAttributes TypeCode in a one-member struct and caches it in _type. insert and extract
 * route Any values through write and read.
 */
package sellatix.cms.idl.Dwdm;


public final class sPassThruAttributesHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ()
                   .create_struct_tc (id (), "sPassThruAttributes", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember ("base", sellatix.cms.idl.If.sIfAttributesHelper.type (), null)
                   });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Dwdm.sPassThruAttributes s)
  {
    // The Any is typed before the scratch stream is created, and read_value then copies the
    // encoded bytes into it under that same TypeCode.
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, s);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sPassThruAttributes extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Dwdm/sPassThruAttributes:1.0";
  }

  public static sellatix.cms.idl.Dwdm.sPassThruAttributes read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sPassThruAttributes s = new sellatix.cms.idl.Dwdm.sPassThruAttributes ();
    s.base = sellatix.cms.idl.If.sIfAttributesHelper.read (istream);
    return s;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sPassThruAttributes s)
  {
    // Writes nothing but base, so a struct read back here differs from the original only in object
    // identity.
    sellatix.cms.idl.If.sIfAttributesHelper.write (ostream, s.base);
  }

}
