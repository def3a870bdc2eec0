/*
 * Streamable wrapper for one sFCLineAdminInfo_V1. _read replaces value with what the helper
 * decodes, while _write and _type delegate to sFCLineAdminInfo_V1Helper, so the holder adds no
 * encoding of its own.
 */
package sellatix.cms.idl.FCMedia;

public final class sFCLineAdminInfo_V1Holder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.FCMedia.sFCLineAdminInfo_V1 value = null;

  public sFCLineAdminInfo_V1Holder()
  {
  }

  public sFCLineAdminInfo_V1Holder(sellatix.cms.idl.FCMedia.sFCLineAdminInfo_V1 initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.FCMedia.sFCLineAdminInfo_V1Helper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.FCMedia.sFCLineAdminInfo_V1Helper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.FCMedia.sFCLineAdminInfo_V1Helper.type();
  }

}
