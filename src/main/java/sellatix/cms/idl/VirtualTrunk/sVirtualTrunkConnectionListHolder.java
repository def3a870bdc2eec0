/*
 * Wraps a connection array so it can travel as a CORBA out or inout parameter. The ORB fills or
 * sends value through _read and _write, and these hand all marshalling and the type code to the
 * list helper.
 */
package sellatix.cms.idl.VirtualTrunk;

/**
 * Represents a list of VirtualTrunk connections.
 *
 */
public final class sVirtualTrunkConnectionListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a caller assigns it or _read replaces the reference with whatever the helper reads.
   */
  public sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnection value[] = null;

  public sVirtualTrunkConnectionListHolder ()
  {
  }

  public sVirtualTrunkConnectionListHolder (sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnection[] initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnectionListHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnectionListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnectionListHelper.write (o, value);
  }

}
