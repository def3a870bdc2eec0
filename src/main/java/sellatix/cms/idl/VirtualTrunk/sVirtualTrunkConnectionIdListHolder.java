/*
 * Holds a connection id array for out and inout arguments, encoding it through
 * sVirtualTrunkConnectionIdListHelper.
 */
package sellatix.cms.idl.VirtualTrunk;

public final class sVirtualTrunkConnectionIdListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set; the helper's write needs a non-null array.
   */
  public int[] value = null;

  public sVirtualTrunkConnectionIdListHolder ()
  {
  }

  public sVirtualTrunkConnectionIdListHolder (int[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnectionIdListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnectionIdListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnectionIdListHelper.type ();
  }

}
