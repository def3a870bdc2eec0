/*
 * Streamable holder for out and inout parameters of xVlanHardwareViolation. value starts null;
 * _read replaces it through the helper, and _write emits the id through the helper even while
 * value is null.
 */
package sellatix.cms.idl.Epos;


public final class xVlanHardwareViolationHolder implements org.omg.CORBA.portable.Streamable
{
  public xVlanHardwareViolation value = null;

  public xVlanHardwareViolationHolder ()
  {
  }

  public xVlanHardwareViolationHolder (xVlanHardwareViolation initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xVlanHardwareViolationHelper.type ();
  }


  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xVlanHardwareViolationHelper.read (i);
  }


  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xVlanHardwareViolationHelper.write (o, value);
  }

}
