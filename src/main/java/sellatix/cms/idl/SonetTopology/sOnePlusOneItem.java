/*
 * Plain data record that groups a OnePlusOne reference, its element data, provisioning settings, a
 * SonetMedia Pool reference and a protection operation; sOnePlusOneItemHelper reads and writes
 * these five fields in declaration order.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOnePlusOneItem implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Every field starts null; the no-argument constructor leaves them so, and the helper's read
   * fills all five.
   */
  public sellatix.cms.idl.SonetTopology.OnePlusOne element = null;
  public sellatix.cms.idl.SonetTopology.sElementData elementData = null;
  public sellatix.cms.idl.SonetTopology.sOnePlusOneProvision provision = null;
  public sellatix.cms.idl.SonetMedia.Pool pool = null;
  public sellatix.cms.idl.SonetTopology.eProtectionOp protectionOp = null;

  public sOnePlusOneItem ()
  {
  } // ctor

  public sOnePlusOneItem (sellatix.cms.idl.SonetTopology.OnePlusOne _element, sellatix.cms.idl.SonetTopology.sElementData _elementData, sellatix.cms.idl.SonetTopology.sOnePlusOneProvision _provision, sellatix.cms.idl.SonetMedia.Pool _pool, sellatix.cms.idl.SonetTopology.eProtectionOp _protectionOp)
  {
    element = _element;
    elementData = _elementData;
    provision = _provision;
    pool = _pool;
    protectionOp = _protectionOp;
  } // ctor

} // class sOnePlusOneItem
