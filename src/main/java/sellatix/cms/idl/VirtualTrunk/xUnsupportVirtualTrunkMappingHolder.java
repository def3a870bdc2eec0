/*
 * Holder that lets the mapping exception travel as an out or inout parameter. _type, _read and
 * _write forward to the helper, so only the repository id string crosses the wire.
 */
package sellatix.cms.idl.VirtualTrunk;

/**
 * Represents an exception which appears when mapping for a VirtualTrunk connection is not supported
 *
 */
public final class xUnsupportVirtualTrunkMappingHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set or read; _write ignores it, since the helper writes only the id.
   */
  public sellatix.cms.idl.VirtualTrunk.xUnsupportVirtualTrunkMapping value = null;

  public xUnsupportVirtualTrunkMappingHolder ()
  {
  }

  public xUnsupportVirtualTrunkMappingHolder (sellatix.cms.idl.VirtualTrunk.xUnsupportVirtualTrunkMapping initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.VirtualTrunk.xUnsupportVirtualTrunkMappingHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.VirtualTrunk.xUnsupportVirtualTrunkMappingHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.VirtualTrunk.xUnsupportVirtualTrunkMappingHelper.write (o, value);
  }

}
