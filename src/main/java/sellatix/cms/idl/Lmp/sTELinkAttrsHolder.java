package sellatix.cms.idl.Lmp;

/**
 * Streamable box for one sTELinkAttrs. _read swaps in a newly read object, and _write sends the
 * held one. All three operations go through sTELinkAttrsHelper.
 */
public final class sTELinkAttrsHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until assigned.
   */
  public sellatix.cms.idl.Lmp.sTELinkAttrs value = null;

  public sTELinkAttrsHolder ()
  {
  }

  public sTELinkAttrsHolder (sellatix.cms.idl.Lmp.sTELinkAttrs initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Lmp.sTELinkAttrsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Lmp.sTELinkAttrsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Lmp.sTELinkAttrsHelper.type ();
  }

}
