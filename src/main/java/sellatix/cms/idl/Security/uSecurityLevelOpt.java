/*
 * Optional eSecurityLevel held as a union with a boolean discriminator, where true means a level
 * is present.
 */
package sellatix.cms.idl.Security;

/** Optional security strength
 */
public final class uSecurityLevelOpt implements org.omg.CORBA.portable.IDLEntity
{
  private boolean _d;
  private eSecurityLevel value;
  public uSecurityLevelOpt ()
  {
  }

  public boolean discriminator ()
  {
    return _d;
  }

  public eSecurityLevel value ()
  {
    // With the discriminator false, this throws BAD_OPERATION instead of returning the stored
    // level.
    if (!_d)
      throw new org.omg.CORBA.BAD_OPERATION ();
    return value;
  }

  public void value (eSecurityLevel _v)
  {
    _d = true;
    value = _v;
  }

  public void __default ()
  {
    _d = false;
  }

  public void __default (boolean disc)
  {
    _d = disc;
  }
}
