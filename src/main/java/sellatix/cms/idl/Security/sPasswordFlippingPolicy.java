package sellatix.cms.idl.Security;

/** Password flipping
 */
public final class sPasswordFlippingPolicy implements org.omg.CORBA.portable.IDLEntity
{
  /** whether password flipping is enforced */
  public boolean enforce;

  /** minimum days between password changes */
  public short minDaysBetweenChanges;

  /**
   * The no-argument form leaves enforcement off and allows zero days between changes.
   */
  public sPasswordFlippingPolicy () { enforce = false; minDaysBetweenChanges = (short)0; }

  public sPasswordFlippingPolicy (boolean _enforce, short _minDaysBetweenChanges)
  { enforce = _enforce; minDaysBetweenChanges = _minDaysBetweenChanges; }
}
