/*
 * Wraps an xBadMinPwdDiff in a mutable Streamable holder, passing reading, writing and the
 * TypeCode through to the helper.
 */
package sellatix.cms.idl.Security;

public final class xBadMinPwdDiffHolder implements org.omg.CORBA.portable.Streamable
{
  public xBadMinPwdDiff value = null;

  public xBadMinPwdDiffHolder ()
  {
  }

  public xBadMinPwdDiffHolder (xBadMinPwdDiff initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xBadMinPwdDiffHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // A null value still writes, because the helper's write sends only the id and never reads the
    // value.
    xBadMinPwdDiffHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xBadMinPwdDiffHelper.type ();
  }

}
