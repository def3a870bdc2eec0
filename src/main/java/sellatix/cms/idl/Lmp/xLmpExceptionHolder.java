package sellatix.cms.idl.Lmp;

/**
 * Streamable box for one xLmpException. _read replaces value with an exception rebuilt by
 * xLmpExceptionHelper, including its id check, and _write sends the id and dataError.
 */
public final class xLmpExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until assigned.
   */
  public sellatix.cms.idl.Lmp.xLmpException value = null;

  public xLmpExceptionHolder ()
  {
  }

  public xLmpExceptionHolder (sellatix.cms.idl.Lmp.xLmpException initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Lmp.xLmpExceptionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Lmp.xLmpExceptionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Lmp.xLmpExceptionHelper.type ();
  }

}
