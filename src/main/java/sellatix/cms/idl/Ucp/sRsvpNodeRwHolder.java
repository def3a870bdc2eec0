/*
 * Streamable wrapper that lets an sRsvpNodeRw travel as an out or inout parameter. _read replaces
 * the wrapped value with a freshly decoded one, and _write emits the current value through the
 * helper.
 */
package sellatix.cms.idl.Ucp;

public final class sRsvpNodeRwHolder implements org.omg.CORBA.portable.Streamable
{
  public sRsvpNodeRw value = null;

  public sRsvpNodeRwHolder()
  {
  }

  public sRsvpNodeRwHolder(sRsvpNodeRw initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = sRsvpNodeRwHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sRsvpNodeRwHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sRsvpNodeRwHelper.type();
  }

}
