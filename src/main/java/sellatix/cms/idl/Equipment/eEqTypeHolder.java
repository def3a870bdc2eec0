/*
 * Wraps an eEqType so it can be passed as an out or inout argument, handing the TypeCode, reading
 * and writing to eEqTypeHelper.
 */
package sellatix.cms.idl.Equipment;

public final class eEqTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public eEqType value;

  public eEqTypeHolder ()
  {
  }

  /**
   * Stores initial as given; the no-argument constructor leaves value null until _read fills it.
   */
  public eEqTypeHolder (eEqType initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eEqTypeHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream in)
  {
    value = eEqTypeHelper.read (in);
  }

  public void _write (org.omg.CORBA.portable.OutputStream out)
  {
    eEqTypeHelper.write (out, value);
  }

}
