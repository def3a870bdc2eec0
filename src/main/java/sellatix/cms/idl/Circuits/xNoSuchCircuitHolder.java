/*
 * Streamable wrapper around one xNoSuchCircuit that hands reading, writing and its TypeCode to
 * xNoSuchCircuitHelper.
 */
package sellatix.cms.idl.Circuits;

public final class xNoSuchCircuitHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until assigned.
   */
  public sellatix.cms.idl.Circuits.xNoSuchCircuit value = null;

  public xNoSuchCircuitHolder ()
  {
  }

  public xNoSuchCircuitHolder (sellatix.cms.idl.Circuits.xNoSuchCircuit initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // A mismatched repository ID raises MARSHAL here, and value keeps its previous content.
    value = sellatix.cms.idl.Circuits.xNoSuchCircuitHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Circuits.xNoSuchCircuitHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Circuits.xNoSuchCircuitHelper.type ();
  }

}
