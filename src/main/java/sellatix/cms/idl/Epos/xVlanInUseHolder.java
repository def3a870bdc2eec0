/*
 * Streamable wrapper around one xVlanInUse, null until set. _read stores the helper's result, and
 * _write passes value to the helper.
 */
package sellatix.cms.idl.Epos;


public final class xVlanInUseHolder implements org.omg.CORBA.portable.Streamable
{
  public xVlanInUse value = null;

  public xVlanInUseHolder ()
  {
  }

  public xVlanInUseHolder (xVlanInUse initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xVlanInUseHelper.type ();
  }


  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xVlanInUseHelper.read (i);
  }


  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xVlanInUseHelper.write (o, value);
  }

}
