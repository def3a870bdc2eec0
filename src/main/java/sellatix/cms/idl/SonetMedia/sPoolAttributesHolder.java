/*
 * Streamable box for one sPoolAttributes, used to pass the struct by reference; _read, _write and
 * _type delegate to sPoolAttributesHelper.
 */
package sellatix.cms.idl.SonetMedia;


// The pool base attributes

public final class sPoolAttributesHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetMedia.sPoolAttributes value = null;

  public sPoolAttributesHolder ()
  {
  }

  public sPoolAttributesHolder (sellatix.cms.idl.SonetMedia.sPoolAttributes initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = sellatix.cms.idl.SonetMedia.sPoolAttributesHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    // value must be set first, since the helper reads value.poolRef and the other fields directly.
    sellatix.cms.idl.SonetMedia.sPoolAttributesHelper.write (ostream, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetMedia.sPoolAttributesHelper.type ();
  }

}
