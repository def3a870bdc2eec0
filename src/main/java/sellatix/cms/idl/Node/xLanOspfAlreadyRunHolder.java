/*
 * Streamable wrapper for passing the exception as an out or inout value; each call forwards to the
 * helper.
 */
package sellatix.cms.idl.Node;

public final class xLanOspfAlreadyRunHolder implements org.omg.CORBA.portable.Streamable
{
  public xLanOspfAlreadyRun value = null;

  public xLanOspfAlreadyRunHolder ()
  {
  }

  public xLanOspfAlreadyRunHolder (xLanOspfAlreadyRun initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // A failed read leaves the old value in place.
    value = xLanOspfAlreadyRunHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xLanOspfAlreadyRunHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xLanOspfAlreadyRunHelper.type ();
  }

}
