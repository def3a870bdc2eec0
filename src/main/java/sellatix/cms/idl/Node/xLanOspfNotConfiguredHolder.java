/*
 * Wraps an xLanOspfNotConfigured so it can be passed as a CORBA out or inout argument. _read
 * replaces value with whatever xLanOspfNotConfiguredHelper decodes from the stream, _write encodes
 * the current value through the same helper, and _type reports the helper's TypeCode.
 */
package sellatix.cms.idl.Node;


// OSPF area protocol area not configured on LAN-side interface.
public final class xLanOspfNotConfiguredHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Node.xLanOspfNotConfigured value = null;

  public xLanOspfNotConfiguredHolder ()
  {
  }

  public xLanOspfNotConfiguredHolder (sellatix.cms.idl.Node.xLanOspfNotConfigured initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Node.xLanOspfNotConfiguredHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Node.xLanOspfNotConfiguredHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Node.xLanOspfNotConfiguredHelper.type ();
  }

}
