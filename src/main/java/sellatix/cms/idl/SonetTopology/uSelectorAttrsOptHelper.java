/*
 * Marshals uSelectorAttrsOpt as a union: a boolean discriminator, followed by an
 * sStsUpsrAttributes body only when that flag is true. read and write mirror each other, and
 * insert and extract route through them via the Any's streams. type() builds a union TypeCode with
 * one labelled member the first time it is called and caches it.
 */
package sellatix.cms.idl.SonetTopology;

public final class uSelectorAttrsOptHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.uSelectorAttrsOpt that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }
  public static sellatix.cms.idl.SonetTopology.uSelectorAttrsOpt extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.UnionMember[] _members0 = new org.omg.CORBA.UnionMember [1];
      // the single member is selected by a true discriminator
      org.omg.CORBA.Any _label = org.omg.CORBA.ORB.init ().create_any ();
      _label.insert_boolean (true);
      _members0[0] = new org.omg.CORBA.UnionMember (
          "value",
          _label,
          sellatix.cms.idl.SonetTopology.sStsUpsrAttributesHelper.type (),
          null);
      // The discriminator TypeCode is primitive, and the only member is labelled true with no
      // default branch, so a false discriminator carries no body.
      _type = org.omg.CORBA.ORB.init ().create_union_tc (sellatix.cms.idl.SonetTopology.uSelectorAttrsOptHelper.id (), "uSelectorAttrsOpt", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)), _members0);
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:SonetTopology/uSelectorAttrsOpt:1.0";
  }
  public static sellatix.cms.idl.SonetTopology.uSelectorAttrsOpt read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.SonetTopology.uSelectorAttrsOpt value = new sellatix.cms.idl.SonetTopology.uSelectorAttrsOpt ();
    boolean _disc_value = false;
    _disc_value = istream.read_boolean ();
    // With a false flag, the union keeps its constructed state, in which discriminator() is false
    // and value() throws.
    if (_disc_value)
    {
      sellatix.cms.idl.SonetTopology.sStsUpsrAttributes _v_value;
      _v_value = sellatix.cms.idl.SonetTopology.sStsUpsrAttributesHelper.read (istream);
      value.value (_v_value);
    }
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.uSelectorAttrsOpt value)
  {
    ostream.write_boolean (value.discriminator ());
    // The body is written only for a true flag, matching read; value() is called only inside this
    // branch, so write never triggers BAD_OPERATION.
    if (value.discriminator ())
    {
      sellatix.cms.idl.SonetTopology.sStsUpsrAttributesHelper.write (ostream, value.value ());
    }
  }
}
