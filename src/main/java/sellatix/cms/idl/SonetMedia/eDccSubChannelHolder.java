/*
 * Holds an eDccSubChannel in a mutable field so CORBA out and inout parameters can return one,
 * delegating stream reads, writes and the TypeCode to eDccSubChannelHelper.
 */
package sellatix.cms.idl.SonetMedia;


/**
 * Types of subChannels.
 */
public final class eDccSubChannelHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetMedia.eDccSubChannel value = null;

  public eDccSubChannelHolder ()
  {
  }

  public eDccSubChannelHolder (sellatix.cms.idl.SonetMedia.eDccSubChannel initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetMedia.eDccSubChannelHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // With the no-argument constructor value is null, and writing it then throws
    // NullPointerException.
    sellatix.cms.idl.SonetMedia.eDccSubChannelHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetMedia.eDccSubChannelHelper.type ();
  }

}
