/*
 * Streamable box that lets the exception travel as an out or inout argument. value starts null,
 * and _read replaces it through the helper. _write sends only the repository id, so it still
 * writes while value is null.
 */
package sellatix.cms.idl.Epos;


public final class xNoSuchCircuitHolder implements org.omg.CORBA.portable.Streamable
{
  public xNoSuchCircuit value = null;

  public xNoSuchCircuitHolder ()
  {
  }

  public xNoSuchCircuitHolder (xNoSuchCircuit initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xNoSuchCircuitHelper.type ();
  }


  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xNoSuchCircuitHelper.read (i);
  }


  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xNoSuchCircuitHelper.write (o, value);
  }

}
