/*
 * Holds one CircuitFactory reference so it can travel as an out or inout parameter, with _read,
 * _write and _type forwarding to CircuitFactoryHelper.
 */
package sellatix.cms.idl.Circuits;

public final class CircuitFactoryHolder        implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts null until a constructor or _read sets it.
   */
  public sellatix.cms.idl.Circuits.CircuitFactory value = null;

  public CircuitFactoryHolder ()
  {
  }

  public CircuitFactoryHolder (sellatix.cms.idl.Circuits.CircuitFactory initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Circuits.CircuitFactoryHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = sellatix.cms.idl.Circuits.CircuitFactoryHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    sellatix.cms.idl.Circuits.CircuitFactoryHelper.write (ostream, value);
  }

}
