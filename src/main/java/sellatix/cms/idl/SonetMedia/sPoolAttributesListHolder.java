/*
 * Holds an sPoolAttributes array for sequence out and inout parameters, forwarding Streamable
 * calls to sPoolAttributesListHelper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sPoolAttributesListHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetMedia.sPoolAttributes[] value = null;

  public sPoolAttributesListHolder ()
  {
  }

  public sPoolAttributesListHolder (sellatix.cms.idl.SonetMedia.sPoolAttributes[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    // Reading replaces the whole array reference, so callers holding the previous array do not see
    // the update.
    value = sellatix.cms.idl.SonetMedia.sPoolAttributesListHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    sellatix.cms.idl.SonetMedia.sPoolAttributesListHelper.write (ostream, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetMedia.sPoolAttributesListHelper.type ();
  }

}
