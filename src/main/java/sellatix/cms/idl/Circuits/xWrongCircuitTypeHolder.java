/*
 * Streamable wrapper for one xWrongCircuitType; reading, writing and the TypeCode all come from
 * xWrongCircuitTypeHelper, so the stream holds the ID and then the circuit type.
 */
package sellatix.cms.idl.Circuits;

public final class xWrongCircuitTypeHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a constructor or _read assigns it.
   */
  public sellatix.cms.idl.Circuits.xWrongCircuitType value = null;

  public xWrongCircuitTypeHolder ()
  {
  }

  public xWrongCircuitTypeHolder (sellatix.cms.idl.Circuits.xWrongCircuitType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Circuits.xWrongCircuitTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Circuits.xWrongCircuitTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Circuits.xWrongCircuitTypeHelper.type ();
  }

}
