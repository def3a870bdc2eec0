/*
 * Holds an xGeneralException for out and inout parameters, handing stream reading, writing and
 * TypeCode lookup to xGeneralExceptionHelper.
 */
package sellatix.cms.idl.Node;

public final class xGeneralExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public xGeneralException value = null;

  public xGeneralExceptionHolder ()
  {
  }

  public xGeneralExceptionHolder (xGeneralException initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces any previous value; a mismatched repository ID throws MARSHAL before the
    // assignment.
    value = xGeneralExceptionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xGeneralExceptionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xGeneralExceptionHelper.type ();
  }

}
