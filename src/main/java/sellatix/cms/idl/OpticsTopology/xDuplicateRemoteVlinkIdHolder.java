/*
 * Holder that lets xDuplicateRemoteVlinkId be passed as an out or inout argument, with each
 * Streamable method forwarding to its helper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xDuplicateRemoteVlinkIdHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.OpticsTopology.xDuplicateRemoteVlinkId value = null;

  public xDuplicateRemoteVlinkIdHolder ()
  {
  }

  public xDuplicateRemoteVlinkIdHolder (sellatix.cms.idl.OpticsTopology.xDuplicateRemoteVlinkId initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // value is overwritten with a freshly read instance on each call.
    value = sellatix.cms.idl.OpticsTopology.xDuplicateRemoteVlinkIdHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.OpticsTopology.xDuplicateRemoteVlinkIdHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.OpticsTopology.xDuplicateRemoteVlinkIdHelper.type ();
  }

}
