/*
 * Holder that lets the connection-id exception travel as an out or inout parameter. _type, _read
 * and _write forward to the helper, so the bytes on the wire are only the repository id string.
 */
package sellatix.cms.idl.VirtualTrunk;

/**
 * Represents an exception which appears when a VirtualTrunk connection does not exist 
 * in the system
 *
 */
public final class xNoSuchVirtualTrunkConnectionIdHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set or read; _write never looks at it, because the helper writes only the id.
   */
  public sellatix.cms.idl.VirtualTrunk.xNoSuchVirtualTrunkConnectionId value = null;

  public xNoSuchVirtualTrunkConnectionIdHolder ()
  {
  }

  public xNoSuchVirtualTrunkConnectionIdHolder (sellatix.cms.idl.VirtualTrunk.xNoSuchVirtualTrunkConnectionId initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.VirtualTrunk.xNoSuchVirtualTrunkConnectionIdHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.VirtualTrunk.xNoSuchVirtualTrunkConnectionIdHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.VirtualTrunk.xNoSuchVirtualTrunkConnectionIdHelper.write (o, value);
  }

}
