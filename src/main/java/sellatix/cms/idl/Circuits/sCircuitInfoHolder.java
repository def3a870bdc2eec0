/*
 * Holds one sCircuitInfo so it can be passed as a CORBA out or inout argument. _read replaces
 * value with a decoded struct, and _write and _type delegate to sCircuitInfoHelper.
 */
package sellatix.cms.idl.Circuits;

public final class sCircuitInfoHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Must be set before _write.
   */
  public sellatix.cms.idl.Circuits.sCircuitInfo value = null;

  public sCircuitInfoHolder ()
  {
  }

  public sCircuitInfoHolder (sellatix.cms.idl.Circuits.sCircuitInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Circuits.sCircuitInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Circuits.sCircuitInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Circuits.sCircuitInfoHelper.type ();
  }

}
