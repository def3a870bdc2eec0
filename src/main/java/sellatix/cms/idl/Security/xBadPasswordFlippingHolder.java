/*
 * Streamable holder for an xBadPasswordFlipping, so the ORB can fill or send the value in place
 * through the helper.
 */
package sellatix.cms.idl.Security;

public final class xBadPasswordFlippingHolder implements org.omg.CORBA.portable.Streamable
{
  public xBadPasswordFlipping value = null;

  public xBadPasswordFlippingHolder ()
  {
  }

  public xBadPasswordFlippingHolder (xBadPasswordFlipping initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the field with a new instance; the helper's id check can throw MARSHAL here, and if
    // it does the old value stays.
    value = xBadPasswordFlippingHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xBadPasswordFlippingHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xBadPasswordFlippingHelper.type ();
  }

}
