/*
 * Carries a CircuitInfo array as an out or inout parameter, delegating _read, _write and _type to
 * CircuitInfoListHelper; _read replaces the array with a newly allocated one.
 */
package sellatix.cms.idl.Circuits;

public final class CircuitInfoListHolder        implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until a constructor or _read sets it.
   */
  public sellatix.cms.idl.Circuits.CircuitInfo value[] = null;

  public CircuitInfoListHolder ()
  {
  }

  public CircuitInfoListHolder (sellatix.cms.idl.Circuits.CircuitInfo[] initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Circuits.CircuitInfoListHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = sellatix.cms.idl.Circuits.CircuitInfoListHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    sellatix.cms.idl.Circuits.CircuitInfoListHelper.write (ostream, value);
  }

}
