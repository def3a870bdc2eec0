/*
 * Holds one sVirtualTrunkConnection for out and inout arguments, leaving its encoding and TypeCode
 * to sVirtualTrunkConnectionHelper.
 */
package sellatix.cms.idl.VirtualTrunk;

public final class sVirtualTrunkConnectionHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set. _write with a null value fails inside the helper, which reads the fields
   * directly.
   */
  public sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnection value = null;

  public sVirtualTrunkConnectionHolder ()
  {
  }

  public sVirtualTrunkConnectionHolder (sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnection initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnectionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnectionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnectionHelper.type ();
  }

}
