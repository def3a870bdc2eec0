/*
 * Holds one sCircuitDropInfo so it can be passed as a CORBA out or inout argument. _read replaces
 * value with a freshly decoded struct, and _write and _type delegate to sCircuitDropInfoHelper.
 */
package sellatix.cms.idl.Circuits;

public final class sCircuitDropInfoHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Must be non-null before _write, since the helper's write reads its fields.
   */
  public sellatix.cms.idl.Circuits.sCircuitDropInfo value = null;

  public sCircuitDropInfoHolder ()
  {
  }

  public sCircuitDropInfoHolder (sellatix.cms.idl.Circuits.sCircuitDropInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Circuits.sCircuitDropInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Circuits.sCircuitDropInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Circuits.sCircuitDropInfoHelper.type ();
  }

}
