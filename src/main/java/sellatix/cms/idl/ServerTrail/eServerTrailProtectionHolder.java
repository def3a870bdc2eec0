/*
 * Holds one eServerTrailProtection for an out or inout parameter and reads or writes it by
 * delegating to eServerTrailProtectionHelper.
 */
package sellatix.cms.idl.ServerTrail;

public final class eServerTrailProtectionHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.ServerTrail.eServerTrailProtection value;

  /**
   * Leaves value null, so value must be set before _write is called, because the helper calls
   * value() on it.
   */
  public eServerTrailProtectionHolder () 
  { 
  }

  public eServerTrailProtectionHolder (sellatix.cms.idl.ServerTrail.eServerTrailProtection __arg)
  {
    value = __arg;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.ServerTrail.eServerTrailProtectionHelper.type ();
  }

  /**
   * Replaces value with the enum read from the stream; an unknown code throws BAD_PARAM and leaves
   * the old value in place.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.ServerTrail.eServerTrailProtectionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.ServerTrail.eServerTrailProtectionHelper.write (o, value);
  }

}
