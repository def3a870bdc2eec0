package sellatix.cms.idl.FCMedia;

/**
 * Streamable wrapper for one sFCLineInfo. Reading replaces value with the helper's decoded struct,
 * and writing and the TypeCode come from sFCLineInfoHelper.
 */
public final class sFCLineInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.FCMedia.sFCLineInfo value = null;

  public sFCLineInfoHolder()
  {
  }

  public sFCLineInfoHolder(sellatix.cms.idl.FCMedia.sFCLineInfo initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.FCMedia.sFCLineInfoHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.FCMedia.sFCLineInfoHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.FCMedia.sFCLineInfoHelper.type();
  }

}
