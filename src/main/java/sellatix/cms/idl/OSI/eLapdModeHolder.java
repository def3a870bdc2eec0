/*
 * Carries an eLapdMode for out and inout parameters, and hands reading, writing and its TypeCode
 * to eLapdModeHelper.
 */
package sellatix.cms.idl.OSI;

// Whether the LAPD link is in user mode or network mode.
public final class eLapdModeHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts as null unless a value is given; writing while it is null fails at the helper's value()
   * call.
   */
  public eLapdMode value = null;

  public eLapdModeHolder ()
  {
  }

  public eLapdModeHolder (eLapdMode initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = eLapdModeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    eLapdModeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eLapdModeHelper.type ();
  }

}
