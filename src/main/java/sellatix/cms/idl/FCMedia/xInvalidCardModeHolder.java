/*
 * Wraps one xInvalidCardMode as a Streamable, delegating _read, _write and _type to
 * xInvalidCardModeHelper; value starts null until set by a constructor or replaced by _read.
 */
package sellatix.cms.idl.FCMedia;

public final class xInvalidCardModeHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.FCMedia.xInvalidCardMode value = null;

  public xInvalidCardModeHolder ()
  {
  }

  public xInvalidCardModeHolder (sellatix.cms.idl.FCMedia.xInvalidCardMode initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.FCMedia.xInvalidCardModeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.FCMedia.xInvalidCardModeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.FCMedia.xInvalidCardModeHelper.type ();
  }

}
