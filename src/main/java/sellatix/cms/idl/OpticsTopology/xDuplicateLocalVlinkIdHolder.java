/*
 * Streamable holder for xDuplicateLocalVlinkId as an out or inout argument, and reading, writing
 * and type lookup all forward to its helper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xDuplicateLocalVlinkIdHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.OpticsTopology.xDuplicateLocalVlinkId value = null;

  public xDuplicateLocalVlinkIdHolder ()
  {
  }

  public xDuplicateLocalVlinkIdHolder (sellatix.cms.idl.OpticsTopology.xDuplicateLocalVlinkId initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // The held exception is replaced, not updated, on every read.
    value = sellatix.cms.idl.OpticsTopology.xDuplicateLocalVlinkIdHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.OpticsTopology.xDuplicateLocalVlinkIdHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.OpticsTopology.xDuplicateLocalVlinkIdHelper.type ();
  }

}
