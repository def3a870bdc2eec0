/*
 * Wraps one xNoMoreChannels so it can be passed as a CORBA out or inout argument. _read, _write
 * and _type each hand off to xNoMoreChannelsHelper, and value stays null until a constructor or
 * _read sets it.
 */
package sellatix.cms.idl.Dwdm;

/**
* sellatix/cms/idl/Dwdm/xNoMoreChannelsHolder.java .
*/

public final class xNoMoreChannelsHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Dwdm.xNoMoreChannels value = null;

  public xNoMoreChannelsHolder ()
  {
  }

  public xNoMoreChannelsHolder (sellatix.cms.idl.Dwdm.xNoMoreChannels initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.xNoMoreChannelsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.xNoMoreChannelsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.xNoMoreChannelsHelper.type ();
  }

}
