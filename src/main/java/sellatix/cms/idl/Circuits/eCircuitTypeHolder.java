/*
 * Holds an eCircuitType for CORBA out and inout parameters, with _read, _write and _type all
 * delegating to eCircuitTypeHelper.
 */
package sellatix.cms.idl.Circuits;

public final class eCircuitTypeHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts null and must be set before _write, because the helper calls value() on it.
   */
  public sellatix.cms.idl.Circuits.eCircuitType value = null;

  public eCircuitTypeHolder ()
  {
  }

  public eCircuitTypeHolder (sellatix.cms.idl.Circuits.eCircuitType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Circuits.eCircuitTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Circuits.eCircuitTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Circuits.eCircuitTypeHelper.type ();
  }

}
