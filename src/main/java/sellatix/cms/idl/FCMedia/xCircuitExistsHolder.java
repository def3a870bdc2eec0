/*
 * Wraps one xCircuitExists as a Streamable, delegating _read, _write and _type to
 * xCircuitExistsHelper; value starts null until set or replaced by _read.
 */
package sellatix.cms.idl.FCMedia;

public final class xCircuitExistsHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.FCMedia.xCircuitExists value = null;

  public xCircuitExistsHolder ()
  {
  }

  public xCircuitExistsHolder (sellatix.cms.idl.FCMedia.xCircuitExists initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.FCMedia.xCircuitExistsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.FCMedia.xCircuitExistsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.FCMedia.xCircuitExistsHelper.type ();
  }

}
