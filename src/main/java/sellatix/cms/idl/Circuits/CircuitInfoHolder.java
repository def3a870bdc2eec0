/*
 * Wraps one CircuitInfo reference as a Streamable for out and inout parameters; _read replaces
 * value from the stream, and _write sends the current value through CircuitInfoHelper.
 */
package sellatix.cms.idl.Circuits;

public final class CircuitInfoHolder        implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Circuits.CircuitInfo value = null;

  public CircuitInfoHolder ()
  {
  }

  public CircuitInfoHolder (sellatix.cms.idl.Circuits.CircuitInfo initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Circuits.CircuitInfoHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = sellatix.cms.idl.Circuits.CircuitInfoHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    sellatix.cms.idl.Circuits.CircuitInfoHelper.write (ostream, value);
  }

}
