/*
 * Streamable wrapper for one sFCLineAdminInfo, so it can be passed where a holder is expected. All
 * encoding and the TypeCode come from sFCLineAdminInfoHelper, and the holder itself adds nothing
 * to the wire.
 */
package sellatix.cms.idl.FCMedia;

public final class sFCLineAdminInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.FCMedia.sFCLineAdminInfo value = null;

  public sFCLineAdminInfoHolder()
  {
  }

  public sFCLineAdminInfoHolder(sellatix.cms.idl.FCMedia.sFCLineAdminInfo initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.FCMedia.sFCLineAdminInfoHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.FCMedia.sFCLineAdminInfoHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.FCMedia.sFCLineAdminInfoHelper.type();
  }

}
