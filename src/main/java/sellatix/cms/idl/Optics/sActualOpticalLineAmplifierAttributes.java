/*
 * Plain data struct pairing an sActualOpticsAttributes record with three int fields;
 * sActualOpticalLineAmplifierAttributesHelper streams them in declaration order.
 */
package sellatix.cms.idl.Optics;

//Amplifier
public final class sActualOpticalLineAmplifierAttributes implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Null after the no-argument constructor, and it must be filled in before the helper writes this
   * struct, because the nested write reads its fields.
   */
  public sellatix.cms.idl.Optics.sActualOpticsAttributes actualGeneral = null;
  public int compAsePower = (int)0;
  public int gain = (int)0;
  public int dcuLoss = (int)0;

  public sActualOpticalLineAmplifierAttributes ()
  {
  } // ctor

  public sActualOpticalLineAmplifierAttributes (sellatix.cms.idl.Optics.sActualOpticsAttributes _actualGeneral, int _compAsePower, int _gain, int _dcuLoss)
  {
    actualGeneral = _actualGeneral;
    compAsePower = _compAsePower;
    gain = _gain;
    dcuLoss = _dcuLoss;
  } // ctor

} // class sActualOpticalLineAmplifierAttributes
