/*
 * Trunk line attribute record with sixteen public fields, encoded and decoded by
 * sTrunkLineAttributesHelper in declaration order. tcmList and sendTTI travel through list
 * helpers. payloadLabel, ttiMode, ttiFormat and expectedTTI are fixed four-entry arrays on the
 * wire. regenPeerSlot and regenPeerSlotIndex are carried as unsigned 16- and 32-bit values in
 * signed Java types.
 */
package sellatix.cms.idl.Dwdm;


/** Trunk Line Attributes */
public final class sTrunkLineAttributes implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.Dwdm.sGeneralLineAttributes general = null;
  public sellatix.cms.idl.Dwdm.ePayloadType payloadType = null;
  public sellatix.cms.idl.Common.eWavelength wavelength = null;
  public boolean otnEnabled = false;
  public sellatix.cms.idl.Dwdm.sTandemMonitor tcmList[] = null;
  /**
   * Sent as an unsigned 16-bit value, so 65535 on the wire reads back as -1 here.
   */
  public short regenPeerSlot = (short)0;
  public int regenPeerSlotIndex = (int)0;
  public boolean ftflEnabled = false;

  /** FTFL payload type label */
  public byte payloadLabel[] = null;

  /** Trace Identifier modes */
  public sellatix.cms.idl.Dwdm.eTraceMode ttiMode[] = null;

  /** TTI structure type */
  public sellatix.cms.idl.Dwdm.eTraceFormat ttiFormat[] = null;

  /** Expected TTI */
  public char expectedTTI[][] = null;

  /** Send TTI */
  public String sendTTI[] = null;

  /** Regen group name */
  public String regenGroupName = null;

  /** FEC mode */
  public sellatix.cms.idl.Dwdm.eDwdmFecMode fecMode = null;

  /** Mapping type */
  public sellatix.cms.idl.Dwdm.eMappingType mappingType = null;

  /**
   * Leaves every reference field null; all of them except possibly the enums must be filled in
   * before sTrunkLineAttributesHelper.write, which dereferences the arrays and lists.
   */
  public sTrunkLineAttributes ()
  {
  } // ctor

  /**
   * Stores each argument by reference, without copying or length checks. payloadLabel, ttiMode,
   * ttiFormat and expectedTTI need at least four entries before sTrunkLineAttributesHelper.write
   * accepts them.
   */
  public sTrunkLineAttributes (sellatix.cms.idl.Dwdm.sGeneralLineAttributes _general, sellatix.cms.idl.Dwdm.ePayloadType _payloadType, sellatix.cms.idl.Common.eWavelength _wavelength, boolean _otnEnabled, sellatix.cms.idl.Dwdm.sTandemMonitor[] _tcmList, short _regenPeerSlot, int _regenPeerSlotIndex, boolean _ftflEnabled, byte[] _payloadLabel, sellatix.cms.idl.Dwdm.eTraceMode[] _ttiMode, sellatix.cms.idl.Dwdm.eTraceFormat[] _ttiFormat, char[][] _expectedTTI, String[] _sendTTI, String _regenGroupName, sellatix.cms.idl.Dwdm.eDwdmFecMode _fecMode, sellatix.cms.idl.Dwdm.eMappingType _mappingType)
  {
    general = _general;
    payloadType = _payloadType;
    wavelength = _wavelength;
    otnEnabled = _otnEnabled;
    tcmList = _tcmList;
    regenPeerSlot = _regenPeerSlot;
    regenPeerSlotIndex = _regenPeerSlotIndex;
    ftflEnabled = _ftflEnabled;
    payloadLabel = _payloadLabel;
    ttiMode = _ttiMode;
    ttiFormat = _ttiFormat;
    expectedTTI = _expectedTTI;
    sendTTI = _sendTTI;
    regenGroupName = _regenGroupName;
    fecMode = _fecMode;
    mappingType = _mappingType;
  } // ctor

} // class sTrunkLineAttributes
