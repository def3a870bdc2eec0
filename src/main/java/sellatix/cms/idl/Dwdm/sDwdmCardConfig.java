/*
 * Value object for card configuration with six public fields, set directly or through the full
 * constructor. After the no-argument constructor the four reference fields are null and the two
 * numeric fields are 0.
 */
package sellatix.cms.idl.Dwdm;

public final class sDwdmCardConfig implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.Dwdm.eTermMode termMode = null;
  public sellatix.cms.idl.Common.eWavelength wavelength = null;
  /**
   * regenPeerSlot and regenPeerSlotIndex travel as unsigned ushort and ulong, so negative Java
   * values here stand for the upper half of those unsigned ranges.
   */
  public short regenPeerSlot = (short)0;
  public int regenPeerSlotIndex = (int)0;
  public String regenGroupName = null;
  public sellatix.cms.idl.Dwdm.eAisSquelchMode aisSquelch = null;

  public sDwdmCardConfig ()
  {
  } // ctor

  public sDwdmCardConfig (sellatix.cms.idl.Dwdm.eTermMode _termMode, sellatix.cms.idl.Common.eWavelength _wavelength, short _regenPeerSlot, int _regenPeerSlotIndex, String _regenGroupName, sellatix.cms.idl.Dwdm.eAisSquelchMode _aisSquelch)
  {
    termMode = _termMode;
    wavelength = _wavelength;
    regenPeerSlot = _regenPeerSlot;
    regenPeerSlotIndex = _regenPeerSlotIndex;
    regenGroupName = _regenGroupName;
    aisSquelch = _aisSquelch;
  } // ctor

} // class sDwdmCardConfig
