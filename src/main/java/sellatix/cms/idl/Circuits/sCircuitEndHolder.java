/*
 * Holds one sCircuitEnd so it can be passed as a CORBA out or inout argument. _read replaces value
 * with a decoded struct, and _write and _type delegate to sCircuitEndHelper.
 */
package sellatix.cms.idl.Circuits;

public final class sCircuitEndHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Must be set before _write, which reads its fields.
   */
  public sellatix.cms.idl.Circuits.sCircuitEnd value = null;

  public sCircuitEndHolder ()
  {
  }

  public sCircuitEndHolder (sellatix.cms.idl.Circuits.sCircuitEnd initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Circuits.sCircuitEndHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Circuits.sCircuitEndHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Circuits.sCircuitEndHelper.type ();
  }

}
