/*
 * Wraps one sFCAttributes value so it can be passed where a CORBA Streamable is expected, handing
 * reading, writing and the TypeCode to sFCAttributesHelper.
 */
package sellatix.cms.idl.FCMedia;

public final class sFCAttributesHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.FCMedia.sFCAttributes value = null;

  public sFCAttributesHolder()
  {
  }

  public sFCAttributesHolder(sellatix.cms.idl.FCMedia.sFCAttributes initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    // Overwrites value with whatever sFCAttributesHelper.read returns from the stream.
    value = sellatix.cms.idl.FCMedia.sFCAttributesHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.FCMedia.sFCAttributesHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.FCMedia.sFCAttributesHelper.type();
  }

}
