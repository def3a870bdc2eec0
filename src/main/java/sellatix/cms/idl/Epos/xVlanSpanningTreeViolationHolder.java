/*
 * Streamable holder that carries xVlanSpanningTreeViolation as an out or inout parameter. value
 * starts null. _read replaces it with the helper's result, and _write sends the id through the
 * helper, which works even while value is null.
 */
package sellatix.cms.idl.Epos;


public final class xVlanSpanningTreeViolationHolder implements org.omg.CORBA.portable.Streamable
{
  public xVlanSpanningTreeViolation value = null;

  public xVlanSpanningTreeViolationHolder ()
  {
  }

  public xVlanSpanningTreeViolationHolder (xVlanSpanningTreeViolation initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xVlanSpanningTreeViolationHelper.type ();
  }


  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xVlanSpanningTreeViolationHelper.read (i);
  }


  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xVlanSpanningTreeViolationHelper.write (o, value);
  }

}
