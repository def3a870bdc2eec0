package sellatix.cms.idl.Lmp;

/**
 * Streamable box for one sTELinkResp. _read replaces value with a fresh object from
 * sTELinkRespHelper, and _write sends the held value.
 */
public final class sTELinkRespHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until assigned.
   */
  public sellatix.cms.idl.Lmp.sTELinkResp value = null;

  public sTELinkRespHolder ()
  {
  }

  public sTELinkRespHolder (sellatix.cms.idl.Lmp.sTELinkResp initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Lmp.sTELinkRespHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Lmp.sTELinkRespHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Lmp.sTELinkRespHelper.type ();
  }

}
