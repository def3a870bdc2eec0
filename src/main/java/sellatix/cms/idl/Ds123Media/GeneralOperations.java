/*
 * Declares the operations the General interface offers, in the groups its comments name. Per-port
 * calls take an int that picks one interface, while the Default calls take one or two
 * Equipment.eEqType values in place of a port. Several getters return void and hand their result
 * back through a Holder argument whose value field the call fills; the rest return the value
 * directly. Each checked failure is a CORBA user exception listed in the throws clause, so the
 * signature tells a caller which If, Ds123Media, Equipment and OnsError exceptions each call can
 * raise. The interface holds no state and fixes no order of calls.
 */
package sellatix.cms.idl.Ds123Media;


// This class manages a group of ports on a single line card

public interface GeneralOperations 
{

  // Functions to access interface objects.
  sellatix.cms.idl.Ds123Media.sDs123Attributes[] getInterfacesOnSlot (int slotNum);

  // Functions to set general parameters for the system.
  void setLoopback (int port, sellatix.cms.idl.If.eLoopback loopType) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xInvalidState, sellatix.cms.idl.Ds123Media.xBusy, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Returns an eLineType and declares xUnsupportedOperation besides xWrongInterfaceType and
   * xNoSuchInterface.
   */
  sellatix.cms.idl.Ds123Media.eLineType getReceivedFrameFormat (int port) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Declares fewer exceptions than setLoopback: no xUnsupportedOperation, xInvalidState or xBusy,
   * so a caller reading the mode only handles a missing or wrong-type interface.
   */
  sellatix.cms.idl.If.eLoopback getLoopback (int port) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Takes an int named mode and a flag but no port, and declares OnsError.xProvisionError and no
   * interface-lookup exceptions.
   */
  void setInhibitLpbk (int mode, boolean flag) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.OnsError.xProvisionError;
  /**
   * Declares no exceptions, so only unchecked CORBA system exceptions, such as a failed remote
   * call, can reach the caller; no xNoSuchInterface can be raised here.
   */
  boolean getInhibitLpbk (int moduleNumber);
  /**
   * The value is an eSaBit enum, so only its members can be passed; this setter also declares
   * If.xConfigError, which getE1SaBit does not.
   */
  void setE1SaBit (int port, sellatix.cms.idl.Ds123Media.eSaBit bit) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface;
  sellatix.cms.idl.Ds123Media.eSaBit getE1SaBit (int port) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * The setter and getDs1AisvEnabled declare the same three exceptions: xWrongInterfaceType,
   * xUnsupportedOperation and xNoSuchInterface.
   */
  void setDs1AisvEnabled (int intNum, boolean enabled) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface;
  boolean getDs1AisvEnabled (int port) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Same exception set as setDs1AisvEnabled; its per-card-type counterpart,
   * setDefaultDs1AisOnLofEnabled, declares only xUnsupportedOperation.
   */
  void setDs1AisOnLofEnabled (int intNum, boolean enabled) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface;
  boolean getDs1AisOnLofEnabled (int port) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * The boolean is named txDir; besides the lookup exceptions this setter declares If.xConfigError
   * and Ds123Media.xBusy, so callers must handle a busy port here as with setLoopback and
   * setSendCode.
   */
  void setDs1RetimingEnabled (int port, boolean txDir) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Ds123Media.xBusy, sellatix.cms.idl.If.xNoSuchInterface;
  boolean getDs1RetimingEnabled (int port) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Default calls key on a node eEqType and a card eEqType instead of a port; this pair also
   * declares Equipment.xNoSuchEquipment.
   */
  void setDefaultDs1RetimingEnabled (sellatix.cms.idl.Equipment.eEqType nodeType, sellatix.cms.idl.Equipment.eEqType cardType, boolean txDir) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  boolean getDefaultDs1RetimingEnabled (sellatix.cms.idl.Equipment.eEqType nodeType, sellatix.cms.idl.Equipment.eEqType cardType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  /**
   * setDs1Mapping and getDs1Mapping exchange an eDs1Mapping; only the setter declares
   * If.xConfigError.
   */
  void setDs1Mapping (int port, sellatix.cms.idl.Ds123Media.eDs1Mapping mapping) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface;
  sellatix.cms.idl.Ds123Media.eDs1Mapping getDs1Mapping (int port) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Unlike setDefaultDs1RetimingEnabled, this default setter and its getter declare no
   * Equipment.xNoSuchEquipment, so a caller can't receive that exception from them.
   */
  void setDefaultDs1Mapping (sellatix.cms.idl.Equipment.eEqType nodeType, sellatix.cms.idl.Equipment.eEqType cardType, sellatix.cms.idl.Ds123Media.eDs1Mapping val) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation;
  sellatix.cms.idl.Ds123Media.eDs1Mapping getDefaultDs1Mapping (sellatix.cms.idl.Equipment.eEqType nodeType, sellatix.cms.idl.Equipment.eEqType cardType) throws sellatix.cms.idl.If.xUnsupportedOperation;
  /**
   * Same shape as setDefaultDs1Mapping: node and card eEqType plus the value, declaring only
   * If.xConfigError and xUnsupportedOperation.
   */
  void setDefaultE1SaBit (sellatix.cms.idl.Equipment.eEqType nodeType, sellatix.cms.idl.Equipment.eEqType cardType, sellatix.cms.idl.Ds123Media.eSaBit val) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation;
  sellatix.cms.idl.Ds123Media.eSaBit getDefaultE1SaBit (sellatix.cms.idl.Equipment.eEqType nodeType, sellatix.cms.idl.Equipment.eEqType cardType) throws sellatix.cms.idl.If.xUnsupportedOperation;

  // Functions to set general parameters for the interfaces.
  void setSendCode (int port, sellatix.cms.idl.Ds123Media.eSendCode code) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xInvalidState, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.Ds123Media.xBusy, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Unlike setSendCode, which declares six exceptions, this getter declares none, so only
   * unchecked CORBA system exceptions can escape it.
   */
  sellatix.cms.idl.Ds123Media.eSendCode getSendCode (int port);

  // Functions to get interface information.
  sellatix.cms.idl.Ds123Media.sInfo getInfo (int port) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Returns an sConfig, the same type changeConfig takes, so the two form a read and write pair
   * for one port.
   */
  sellatix.cms.idl.Ds123Media.sConfig getConfig (int port) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Status comes back as a plain int rather than an enum, so its values get no type checking at
   * compile time.
   */
  int getStatus (int port) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Returns a 64-bit long where getStatus returns a 32-bit int; both declare only
   * xWrongInterfaceType and xNoSuchInterface.
   */
  long getLineStatusLastChange (int port) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

  // Functions to set/get interface parameters.
  void changeConfig (int port, sellatix.cms.idl.Ds123Media.sConfig config) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Ds123Media.xConfigError, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Declares Ds123Media.xConfigError, as changeConfig does; it is a different class from the
   * If.xConfigError declared by setDs1Mapping and others, so callers must catch the one this
   * signature names.
   */
  void setCbitRaiSource (int intNum, sellatix.cms.idl.Ds123Media.eRaiSource src) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Ds123Media.xConfigError, sellatix.cms.idl.If.xNoSuchInterface;
  sellatix.cms.idl.Ds123Media.eRaiSource getCbitRaiSource (int intNum) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * The per-port Sd and Sf levels travel as a Java short, so a level must lie between -32768 and
   * 32767; these getters declare only the two lookup exceptions.
   */
  short getDeclareSdBerLevel (int intNum) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;
  short getDeclareSfBerLevel (int intNum) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * The per-port level setters add xUnsupportedOperation but no xConfigError, unlike the
   * default-level setters below, which declare If.xConfigError and Equipment.xNoSuchEquipment.
   */
  void setDeclareSdBerLevel (int port, short sigDegRatio) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface;
  void setDeclareSfBerLevel (int port, short sigFailRatio) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Default levels are keyed by node and card eEqType; the parameter is named intrlvdSigFailRatio
   * but is one short, the same type the per-port setter takes.
   */
  void setDefaultDeclareSfBerLevel (sellatix.cms.idl.Equipment.eEqType nodeType, sellatix.cms.idl.Equipment.eEqType cardType, short intrlvdSigFailRatio) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  short getDefaultDeclareSfBerLevel (sellatix.cms.idl.Equipment.eEqType nodeType, sellatix.cms.idl.Equipment.eEqType cardType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  /**
   * Mirrors the Sf default pair above, with the same exceptions and a short value.
   */
  void setDefaultDeclareSdBerLevel (sellatix.cms.idl.Equipment.eEqType nodeType, sellatix.cms.idl.Equipment.eEqType cardType, short intrlvdSigDegRatio) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  short getDefaultDeclareSdBerLevel (sellatix.cms.idl.Equipment.eEqType nodeType, sellatix.cms.idl.Equipment.eEqType cardType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  /**
   * The three threshold setters share one signature (port, a farEnd flag, an eThresholdType and an
   * sThresholds) and declare the same four exceptions.
   */
  void setPmThresholds (int port, boolean farEnd, sellatix.cms.idl.Ds123Media.eThresholdType type, sellatix.cms.idl.Ds123Media.sThresholds thresh) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface;
  void setPmPathThresholds (int port, boolean farEnd, sellatix.cms.idl.Ds123Media.eThresholdType type, sellatix.cms.idl.Ds123Media.sThresholds thresh) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface;
  void setPmCPBitThresholds (int port, boolean farEnd, sellatix.cms.idl.Ds123Media.eThresholdType type, sellatix.cms.idl.Ds123Media.sThresholds thresh) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Threshold getters return void and write the result into thresh.value, so the caller passes a
   * holder and reads its value after the call; the boolean in second place here is named isDs3.
   */
  void getPmThresholds (int port, boolean isDs3, sellatix.cms.idl.Ds123Media.eThresholdType type, sellatix.cms.idl.Ds123Media.sThresholdsHolder thresh) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Same holder pattern and the same two lookup exceptions as getPmThresholds.
   */
  void getPmPathThresholds (int port, boolean isDs3, sellatix.cms.idl.Ds123Media.eThresholdType type, sellatix.cms.idl.Ds123Media.sThresholdsHolder thresh) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;
  void getPmCPBitThresholds (int port, boolean isDs3, sellatix.cms.idl.Ds123Media.eThresholdType type, sellatix.cms.idl.Ds123Media.sThresholdsHolder thresh) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;

  // Functions to access interface performance statistics.
  void getStats (int port, boolean isDs3, sellatix.cms.idl.Common.eIntervalType interval, short intervalNum, sellatix.cms.idl.Ds123Media.eStatsType dir, sellatix.cms.idl.Ds123Media.sStatsHolder stats) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * The result comes back in stats.value; intervalNum is a short, so the interval index is bounded
   * by short range. Declares If.xInternalCommError and OnsError.xProvisionError besides the lookup
   * exceptions.
   */
  void getNetworkPmPathStats (int interfaceNum, sellatix.cms.idl.Common.eIntervalType interval, short intervalNum, sellatix.cms.idl.Ds123Media.sNetworkPmPathStatsHolder stats) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Takes an eAttRequestType and fills an sStatsListHolder; it is the only operation here that
   * declares Ds123Media.xNotATT54016Mode.
   */
  void get54016Stats (int port, sellatix.cms.idl.Ds123Media.eAttRequestType requestType, sellatix.cms.idl.Ds123Media.sStatsListHolder stats) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.Ds123Media.xNotATT54016Mode, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Selects direction with Common.eTrafficDirection, while getStats takes a Ds123Media.eStatsType,
   * so the two direction types are not interchangeable.
   */
  void clearStats (int port, boolean isDs3, sellatix.cms.idl.Common.eIntervalType interval, sellatix.cms.idl.Common.eTrafficDirection dir) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Takes the same arguments as clearStats plus an int regNumMask, which as a Java int carries at
   * most 32 bits.
   */
  void clearStatsByRegister (int port, boolean isDs3, sellatix.cms.idl.Common.eIntervalType interval, sellatix.cms.idl.Common.eTrafficDirection dir, int regNumMask) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * The network path clear calls take no isDs3 flag and no direction, and unlike clearStats they
   * declare no OnsError.xProvisionError.
   */
  void clearNetworkPmPathStats (int port, sellatix.cms.idl.Common.eIntervalType interval) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface;
  void clearNetworkPmPathStatsByRegister (int port, sellatix.cms.idl.Common.eIntervalType interval, int regNumMask) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Returns an int directly rather than through a holder, and declares xInternalCommError along
   * with the lookup exceptions.
   */
  int getPmValidIntervals (int interfaceNum, sellatix.cms.idl.Common.eIntervalType interval, boolean useCurrDate) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Network path thresholds use their own sNetworkPmPathThresholds type and take no farEnd flag,
   * unlike setPmPathThresholds.
   */
  void setNetworkPmPathThresholds (int port, sellatix.cms.idl.Ds123Media.eThresholdType type, sellatix.cms.idl.Ds123Media.sNetworkPmPathThresholds thresh) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Fills thresh.value, and declares xUnsupportedOperation, which the other per-port threshold
   * getters above do not.
   */
  void getNetworkPmPathThresholds (int port, sellatix.cms.idl.Ds123Media.eThresholdType type, sellatix.cms.idl.Ds123Media.sNetworkPmPathThresholdsHolder thresh) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface;

  // Functions to set/get interface default parameters.
  void changeDefaultConfig (sellatix.cms.idl.Equipment.eEqType cardType, sellatix.cms.idl.Equipment.eEqType faceType, sellatix.cms.idl.Ds123Media.sConfig config) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  /**
   * The default config is keyed by cardType and faceType and comes back directly, whereas
   * getDefaultConfigDualRate fills two holders.
   */
  sellatix.cms.idl.Ds123Media.sConfig getDefaultConfig (sellatix.cms.idl.Equipment.eEqType cardType, sellatix.cms.idl.Equipment.eEqType faceType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  /**
   * Sets two configurations, c1 and c2, in one call; getDefaultConfigDualRate returns a pair
   * through two sConfigHolder arguments, also named c1 and c2.
   */
  void changeDefaultConfigDualRate (sellatix.cms.idl.Equipment.eEqType cardType, sellatix.cms.idl.Equipment.eEqType faceType, sellatix.cms.idl.Ds123Media.sConfig c1, sellatix.cms.idl.Ds123Media.sConfig c2) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  void getDefaultConfigDualRate (sellatix.cms.idl.Equipment.eEqType nodeType, sellatix.cms.idl.Equipment.eEqType cardType, sellatix.cms.idl.Ds123Media.sConfigHolder c1, sellatix.cms.idl.Ds123Media.sConfigHolder c2) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  /**
   * Default eRaiSource for a node and card type; it declares If.xConfigError, while the per-port
   * setCbitRaiSource declares Ds123Media.xConfigError.
   */
  void setDefaultCbitRaiSource (sellatix.cms.idl.Equipment.eEqType nodeType, sellatix.cms.idl.Equipment.eEqType cardType, sellatix.cms.idl.Ds123Media.eRaiSource src) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  sellatix.cms.idl.Ds123Media.eRaiSource getDefaultCbitRaiSource (sellatix.cms.idl.Equipment.eEqType nodeType, sellatix.cms.idl.Equipment.eEqType cardType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  /**
   * Default counterpart of setInhibitLpbk, keyed by an eEqType pair rather than the int the
   * non-default call takes.
   */
  void setDefaultInhibitLpbk (sellatix.cms.idl.Equipment.eEqType nodeType, sellatix.cms.idl.Equipment.eEqType cardType, boolean flag) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  boolean getDefaultInhibitLpbk (sellatix.cms.idl.Equipment.eEqType nodeType, sellatix.cms.idl.Equipment.eEqType cardType) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  /**
   * Default threshold setters take node and card types plus farEnd and an eThresholdType, and the
   * matching getters return sThresholds directly instead of through a holder.
   */
  void setDefaultPmThresholds (sellatix.cms.idl.Equipment.eEqType nodeType, sellatix.cms.idl.Equipment.eEqType cardType, boolean farEnd, sellatix.cms.idl.Ds123Media.eThresholdType type, sellatix.cms.idl.Ds123Media.sThresholds thresh) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  sellatix.cms.idl.Ds123Media.sThresholds getDefaultPmThresholds (sellatix.cms.idl.Equipment.eEqType nodeType, sellatix.cms.idl.Equipment.eEqType cardType, boolean farEnd, sellatix.cms.idl.Ds123Media.eThresholdType type) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  void setDefaultPmPathThresholds (sellatix.cms.idl.Equipment.eEqType nodeType, sellatix.cms.idl.Equipment.eEqType cardType, boolean farEnd, sellatix.cms.idl.Ds123Media.eThresholdType type, sellatix.cms.idl.Ds123Media.sThresholds thresh) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  sellatix.cms.idl.Ds123Media.sThresholds getDefaultPmPathThresholds (sellatix.cms.idl.Equipment.eEqType nodeType, sellatix.cms.idl.Equipment.eEqType cardType, boolean farEnd, sellatix.cms.idl.Ds123Media.eThresholdType type) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  /**
   * Takes two sThresholds, c1 and c2, in one call; its getter fills two sThresholdsHolder
   * arguments rather than returning a value.
   */
  void setDefaultPmPathThresholdsDS3XM (sellatix.cms.idl.Equipment.eEqType nodeType, sellatix.cms.idl.Equipment.eEqType cardType, boolean farEnd, sellatix.cms.idl.Ds123Media.eThresholdType type, sellatix.cms.idl.Ds123Media.sThresholds c1, sellatix.cms.idl.Ds123Media.sThresholds c2) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  void getDefaultPmPathThresholdsDS3XM (sellatix.cms.idl.Equipment.eEqType nodeType, sellatix.cms.idl.Equipment.eEqType cardType, boolean farEnd, sellatix.cms.idl.Ds123Media.eThresholdType type, sellatix.cms.idl.Ds123Media.sThresholdsHolder c1, sellatix.cms.idl.Ds123Media.sThresholdsHolder c2) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  /**
   * Same signature and exceptions as setDefaultPmPathThresholds, for the CPBit thresholds.
   */
  void setDefaultPmCPBitThresholds (sellatix.cms.idl.Equipment.eEqType nodeType, sellatix.cms.idl.Equipment.eEqType cardType, boolean farEnd, sellatix.cms.idl.Ds123Media.eThresholdType type, sellatix.cms.idl.Ds123Media.sThresholds thresh) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  sellatix.cms.idl.Ds123Media.sThresholds getDefaultPmCPBitThresholds (sellatix.cms.idl.Equipment.eEqType nodeType, sellatix.cms.idl.Equipment.eEqType cardType, boolean farEnd, sellatix.cms.idl.Ds123Media.eThresholdType type) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  /**
   * Network path defaults are keyed by a single cardType, while the other defaults take two
   * eEqType values.
   */
  sellatix.cms.idl.Ds123Media.sNetworkPmPathThresholds getDefaultNetworkPmPathThresholds (sellatix.cms.idl.Equipment.eEqType cardType, sellatix.cms.idl.Ds123Media.eThresholdType type) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  void setDefaultNetworkPmPathThresholds (sellatix.cms.idl.Equipment.eEqType cardType, sellatix.cms.idl.Ds123Media.eThresholdType type, sellatix.cms.idl.Ds123Media.sNetworkPmPathThresholds c1) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment;
  /**
   * The last four defaults declare only xUnsupportedOperation, so neither
   * Equipment.xNoSuchEquipment nor a config error can reach their callers.
   */
  void setDefaultDs1AisvEnabled (sellatix.cms.idl.Equipment.eEqType cardType, sellatix.cms.idl.Equipment.eEqType faceType, boolean enable) throws sellatix.cms.idl.If.xUnsupportedOperation;
  boolean getDefaultDs1AisvEnabled (sellatix.cms.idl.Equipment.eEqType cardType, sellatix.cms.idl.Equipment.eEqType faceType) throws sellatix.cms.idl.If.xUnsupportedOperation;
  void setDefaultDs1AisOnLofEnabled (sellatix.cms.idl.Equipment.eEqType cardType, sellatix.cms.idl.Equipment.eEqType faceType, boolean enable) throws sellatix.cms.idl.If.xUnsupportedOperation;
  /**
   * The second eEqType here is named subType, while the setter above names it faceType; both take
   * two eEqType values.
   */
  boolean getDefaultDs1AisOnLofEnabled (sellatix.cms.idl.Equipment.eEqType cardType, sellatix.cms.idl.Equipment.eEqType subType) throws sellatix.cms.idl.If.xUnsupportedOperation;
} // interface GeneralOperations
