/*
 * Holds one sCircuitInfoItem so it can be passed as a CORBA out or inout argument. _read replaces
 * value with a decoded struct, and _write and _type delegate to sCircuitInfoItemHelper.
 */
package sellatix.cms.idl.Circuits;

public final class sCircuitInfoItemHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Must be set before _write, which reads its fields.
   */
  public sellatix.cms.idl.Circuits.sCircuitInfoItem value = null;

  public sCircuitInfoItemHolder ()
  {
  }

  public sCircuitInfoItemHolder (sellatix.cms.idl.Circuits.sCircuitInfoItem initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Circuits.sCircuitInfoItemHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Circuits.sCircuitInfoItemHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Circuits.sCircuitInfoItemHelper.type ();
  }

}
