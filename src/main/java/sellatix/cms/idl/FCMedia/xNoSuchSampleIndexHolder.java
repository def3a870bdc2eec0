/*
 * Wraps an xNoSuchSampleIndex in a mutable holder so CORBA out and inout parameters can carry it.
 * _read, _write and _type all pass the work to xNoSuchSampleIndexHelper.
 */
package sellatix.cms.idl.FCMedia;

public final class xNoSuchSampleIndexHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is set by the one-argument constructor or by _read.
   */
  public sellatix.cms.idl.FCMedia.xNoSuchSampleIndex value = null;

  public xNoSuchSampleIndexHolder ()
  {
  }

  public xNoSuchSampleIndexHolder (sellatix.cms.idl.FCMedia.xNoSuchSampleIndex initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.FCMedia.xNoSuchSampleIndexHelper.read(i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.FCMedia.xNoSuchSampleIndexHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.FCMedia.xNoSuchSampleIndexHelper.type();
  }

}
