/*
 * Data struct of two ints and three enum-typed status fields, which sActualOpticsAttributesHelper
 * streams field by field in declaration order.
 */
package sellatix.cms.idl.Optics;

// /Optic Interface
public final class sActualOpticsAttributes implements org.omg.CORBA.portable.IDLEntity
{
  public int power = (int)0;
  public int addPower = (int)0;
  /**
   * These three status fields start null after the no-argument constructor and are passed to their
   * own helpers when this struct is written.
   */
  public sellatix.cms.idl.Optics.eLaserStatus laserStatus = null;
  public sellatix.cms.idl.Optics.eAWGStatus awgStatus = null;
  public sellatix.cms.idl.Optics.eHeaterStatus heaterStatus = null;

  public sActualOpticsAttributes ()
  {
  } // ctor

  public sActualOpticsAttributes (int _power, int _addPower, sellatix.cms.idl.Optics.eLaserStatus _laserStatus, sellatix.cms.idl.Optics.eAWGStatus _awgStatus, sellatix.cms.idl.Optics.eHeaterStatus _heaterStatus)
  {
    power = _power;
    addPower = _addPower;
    laserStatus = _laserStatus;
    awgStatus = _awgStatus;
    heaterStatus = _heaterStatus;
  } // ctor

} // class sActualOpticsAttributes
