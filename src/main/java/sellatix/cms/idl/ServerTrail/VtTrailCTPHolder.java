/*
 * Gives out and inout parameters a mutable VtTrailCTP slot. _read and _write move the value
 * through VtTrailCTPHelper, and _type reports the helper's TypeCode.
 */
package sellatix.cms.idl.ServerTrail;

public final class VtTrailCTPHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.ServerTrail.VtTrailCTP value = null;

  public VtTrailCTPHolder ()
  {
  }

  public VtTrailCTPHolder (sellatix.cms.idl.ServerTrail.VtTrailCTP initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the held value with a reference that the helper has already narrowed.
    value = sellatix.cms.idl.ServerTrail.VtTrailCTPHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.ServerTrail.VtTrailCTPHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.ServerTrail.VtTrailCTPHelper.type ();
  }

}
