/*
 * Wraps one sProductConfigAttrs value in a mutable Streamable box so ORB streaming code can fill
 * it or send it. _read, _write and _type all delegate to sProductConfigAttrsHelper, which owns the
 * wire layout.
 */
package sellatix.cms.idl.Lmp;

public final class sProductConfigAttrsHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts null. _write hands it to the helper unchanged, so it must be set before writing.
   */
  public sellatix.cms.idl.Lmp.sProductConfigAttrs value = null;

  public sProductConfigAttrsHolder ()
  {
  }

  public sProductConfigAttrsHolder (sellatix.cms.idl.Lmp.sProductConfigAttrs initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Lmp.sProductConfigAttrsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Lmp.sProductConfigAttrsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Lmp.sProductConfigAttrsHelper.type ();
  }

}
