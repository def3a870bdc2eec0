/*
 * Wraps one sPhysicalStats600 in a mutable Streamable box for out and inout parameters, forwarding
 * marshalling and typecode lookup to sPhysicalStats600Helper.
 */
package sellatix.cms.idl.SonetMedia;


// This structure models the physical statistics of a media facility

public final class sPhysicalStats600Holder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetMedia.sPhysicalStats600 value = null;

  public sPhysicalStats600Holder ()
  {
  }

  public sPhysicalStats600Holder (sellatix.cms.idl.SonetMedia.sPhysicalStats600 initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = sellatix.cms.idl.SonetMedia.sPhysicalStats600Helper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    // value starts null, so writing before it is set reaches the helper, which dereferences
    // value.lbc and throws NullPointerException.
    sellatix.cms.idl.SonetMedia.sPhysicalStats600Helper.write (ostream, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetMedia.sPhysicalStats600Helper.type ();
  }

}
