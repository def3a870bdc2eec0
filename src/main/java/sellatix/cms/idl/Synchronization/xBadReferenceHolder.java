/*
 * Streamable wrapper that lets an xBadReference travel as an out or inout argument; reading,
 * writing and typing all go to xBadReferenceHelper.
 */
package sellatix.cms.idl.Synchronization;

public final class xBadReferenceHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts out null; _read overwrites it with the instance that the helper decodes.
   */
  public sellatix.cms.idl.Synchronization.xBadReference value = null;

  public xBadReferenceHolder ()
  {
  }

  public xBadReferenceHolder (sellatix.cms.idl.Synchronization.xBadReference initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xBadReferenceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xBadReferenceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xBadReferenceHelper.type ();
  }

}
