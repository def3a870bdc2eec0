/*
 * Wraps a sYCableProvision in a mutable holder so it can be passed as an out or inout CORBA
 * argument, with all streaming delegated to sYCableProvisionHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sYCableProvisionHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is set or read; _write needs a non-null struct because the helper reads its
   * fields.
   */
  public sellatix.cms.idl.SonetTopology.sYCableProvision value = null;

  public sYCableProvisionHolder ()
  {
  }

  public sYCableProvisionHolder (sellatix.cms.idl.SonetTopology.sYCableProvision initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetTopology.sYCableProvisionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.sYCableProvisionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.sYCableProvisionHelper.type ();
  }

}
