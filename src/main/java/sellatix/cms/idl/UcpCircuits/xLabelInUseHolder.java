/*
 * Carries an xLabelInUse as a CORBA Streamable. _read, _write and _type all forward to
 * xLabelInUseHelper, so the encoding stays identical to the helper's.
 */
package sellatix.cms.idl.UcpCircuits;

public final class xLabelInUseHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.UcpCircuits.xLabelInUse value = null;

  public xLabelInUseHolder ()
  {
  }

  public xLabelInUseHolder (sellatix.cms.idl.UcpCircuits.xLabelInUse initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.UcpCircuits.xLabelInUseHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // value is null until it is set or read; if it is still null here, the helper's write
    // dereferences it and throws NullPointerException.
    sellatix.cms.idl.UcpCircuits.xLabelInUseHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.UcpCircuits.xLabelInUseHelper.type ();
  }

}
