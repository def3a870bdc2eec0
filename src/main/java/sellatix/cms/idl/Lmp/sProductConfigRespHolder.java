/*
 * Streamable box for one sProductConfigResp. _read replaces value with a freshly read object, and
 * _write sends the current value. All three operations defer to sProductConfigRespHelper.
 */
package sellatix.cms.idl.Lmp;

public final class sProductConfigRespHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set by the constructor, _read or the caller.
   */
  public sellatix.cms.idl.Lmp.sProductConfigResp value = null;

  public sProductConfigRespHolder ()
  {
  }

  public sProductConfigRespHolder (sellatix.cms.idl.Lmp.sProductConfigResp initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Lmp.sProductConfigRespHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Lmp.sProductConfigRespHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Lmp.sProductConfigRespHelper.type ();
  }

}
