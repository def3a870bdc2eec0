/*
 * Wraps an eEqState for use as an out or inout argument, with the helper doing the TypeCode,
 * reading and writing.
 */
package sellatix.cms.idl.Equipment;

public final class eEqStateHolder implements org.omg.CORBA.portable.Streamable
{
  public eEqState value;

  public eEqStateHolder ()
  {
  }

  public eEqStateHolder (eEqState initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eEqStateHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream in)
  {
    // Replaces value with the constant matching the next code; an unknown code throws BAD_PARAM.
    value = eEqStateHelper.read (in);
  }

  public void _write (org.omg.CORBA.portable.OutputStream out)
  {
    eEqStateHelper.write (out, value);
  }

}
