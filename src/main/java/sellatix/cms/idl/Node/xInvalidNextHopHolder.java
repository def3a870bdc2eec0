/*
 * Streamable holder for an xInvalidNextHop, used for out and inout parameters; every operation
 * goes through xInvalidNextHopHelper.
 */
package sellatix.cms.idl.Node;

public final class xInvalidNextHopHolder implements org.omg.CORBA.portable.Streamable
{
  public xInvalidNextHop value = null;

  public xInvalidNextHopHolder ()
  {
  }

  public xInvalidNextHopHolder (xInvalidNextHop initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xInvalidNextHopHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xInvalidNextHopHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    // Returns the single TypeCode cached by the helper.
    return xInvalidNextHopHelper.type ();
  }

}
