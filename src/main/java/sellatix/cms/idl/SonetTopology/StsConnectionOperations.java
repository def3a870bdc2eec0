/*
 * Declares the operations a SONET STS connection offers to remote clients, on top of those
 * inherited from StsCircuitPartOperations. Most protection settings come in three forms: a plain
 * one, a Reverse counterpart, and a ForPath form whose sStsPathDef argument selects a single path.
 * The Reverse and ForPath forms declare xConnectionTypeError, so callers must expect them to be
 * refused for connection types where they do not apply. ForPath setters take the new value first
 * and the path last. A read-only value appears as a bare getter, and a read-write attribute
 * appears as an overloaded getter/setter pair of the same name.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.SonetMedia.sStsPathDef;

public interface StsConnectionOperations extends StsCircuitPartOperations
{
  /**
   * paths and activePaths both return arrays of sStsPathDef, the same path type that addOutput,
   * removeOutput and every ForPath operation accept.
   */
  sStsPathDef[] paths ();
  /**
   * intendedType is read here and changed only through changeIntendedType, which can be refused
   * during test access, loopback, topology upgrade or roll, or with xConnectionTypeError.
   */
  sellatix.cms.idl.SonetTopology.eConnectionType intendedType ();
  sellatix.cms.idl.SonetTopology.sBridgePortAssociation[] bridgePortAssociationList ();
  void changeIntendedType (sellatix.cms.idl.SonetTopology.eConnectionType adminValue) throws sellatix.cms.idl.SonetTopology.xConnectionInTestAccess, sellatix.cms.idl.SonetTopology.xConnectionInLoopback, sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.SonetTopology.xConnectionInRoll;
  /**
   * addOutput and removeOutput change the outputs one sStsPathDef at a time; removeOutput also
   * declares xDeleteInstead, which callers have to handle alongside the state exceptions the two
   * share.
   */
  void addOutput (sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.SonetTopology.xInvalidDriDrop, sellatix.cms.idl.SonetTopology.xDropsExceedMax, sellatix.cms.idl.SonetTopology.xConnectionInRoll, sellatix.cms.idl.SonetTopology.xPathNotSupported, sellatix.cms.idl.SonetTopology.xPathInUse, sellatix.cms.idl.SonetTopology.xConnectionInTestAccess, sellatix.cms.idl.SonetTopology.xConnectionInLoopback, sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade;
  void removeOutput (sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xConnectionInTestAccess, sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionInLoopback, sellatix.cms.idl.SonetTopology.xDeleteInstead, sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.SonetTopology.xConnectionInRoll;
  sellatix.cms.idl.SonetMedia.eDriNodeType getDriNodeType ();
  void setDriNodeType (sellatix.cms.idl.SonetMedia.eDriNodeType driNodeType) throws sellatix.cms.idl.SonetTopology.xConnectionTypeError;
  /**
   * Overloaded pair: the no-argument form reads the reversion behaviour and the one-argument form
   * writes it, and neither declares an exception, unlike the Reverse and ForPath variants that
   * follow.
   */
  sellatix.cms.idl.Common.sRevertiveBehavior upsrReversion ();
  void upsrReversion (sellatix.cms.idl.Common.sRevertiveBehavior revBehavior);
  sellatix.cms.idl.Common.sRevertiveBehavior getReverseUpsrReversion () throws sellatix.cms.idl.SonetTopology.xConnectionTypeError;
  void setReverseUpsrReversion (sellatix.cms.idl.Common.sRevertiveBehavior revBehaviorInput) throws sellatix.cms.idl.SonetTopology.xConnectionTypeError;
  sellatix.cms.idl.Common.sRevertiveBehavior getUpsrReversionForPath (sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError;
  void setUpsrReversionForPath (sellatix.cms.idl.Common.sRevertiveBehavior revBehavior, sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError;
  /**
   * The PDI-P switching flag follows the same plain, Reverse and ForPath pattern, with getter and
   * setter for each.
   */
  boolean getUpsrSwitchOnPdiP () throws sellatix.cms.idl.SonetTopology.xConnectionTypeError;
  void setUpsrSwitchOnPdiP (boolean value) throws sellatix.cms.idl.SonetTopology.xConnectionTypeError;
  boolean getReverseUpsrSwitchOnPdiP () throws sellatix.cms.idl.SonetTopology.xConnectionTypeError;
  void setReverseUpsrSwitchOnPdiP (boolean value) throws sellatix.cms.idl.SonetTopology.xConnectionTypeError;
  boolean getUpsrSwitchOnPdiPForPath (sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError;
  void setUpsrSwitchOnPdiPForPath (boolean value, sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError;
  /**
   * Switch counts are read per interval type with a short offset, but clearSwitchCount takes only
   * the interval type; these three operations also declare xInternalCommError and xProvisionError.
   */
  sellatix.cms.idl.Common.sPmStat getSwitchCount (sellatix.cms.idl.Common.eIntervalType interval, short offset) throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.OnsError.xProvisionError;
  sellatix.cms.idl.Common.sPmStat getReverseSwitchCount (sellatix.cms.idl.Common.eIntervalType interval, short offset) throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.OnsError.xProvisionError;
  void clearSwitchCount (sellatix.cms.idl.Common.eIntervalType interval) throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.OnsError.xProvisionError;
  /**
   * Protection operations are read without exceptions. Only setProtectionOp declares the
   * test-access and loopback exceptions, and a per-path form exists for setting but not for
   * reading.
   */
  sellatix.cms.idl.SonetTopology.eProtectionOp protectionOp ();
  sellatix.cms.idl.SonetTopology.eProtectionOp reverseProtectionOp ();
  void setProtectionOp (sellatix.cms.idl.SonetTopology.eProtectionOp protectionOp) throws sellatix.cms.idl.SonetTopology.xConnectionInTestAccess, sellatix.cms.idl.SonetTopology.xConnectionInLoopback, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.SonetTopology.xInvalidProtectionOp;
  void setReverseProtectionOp (sellatix.cms.idl.SonetTopology.eProtectionOp protectionOp) throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.SonetTopology.xInvalidProtectionOp;
  void setProtectionOpForPath (sellatix.cms.idl.SonetTopology.eProtectionOp protectionOp, sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.SonetTopology.xInvalidProtectionOp;
  /**
   * Hold-off times are plain ints; the setters declare xInvalidRange, so values outside the range
   * the implementation accepts are rejected there.
   */
  int getHoldoffTime ();
  int getReverseHoldoffTime ();
  void setHoldoffTime (int holdOffTime) throws sellatix.cms.idl.Common.xInvalidRange, sellatix.cms.idl.SonetTopology.xConnectionTypeError;
  void setReverseHoldoffTime (int holdOffTime) throws sellatix.cms.idl.Common.xInvalidRange, sellatix.cms.idl.SonetTopology.xConnectionTypeError;
  int getHoldoffTimeForPath (sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError;
  void setHoldoffTimeForPath (int holdOffTime, sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.Common.xInvalidRange, sellatix.cms.idl.SonetTopology.xConnectionTypeError;
  sellatix.cms.idl.SonetTopology.ePathType getPathType (sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError;
  /**
   * isPathOnSelector declares only xInvalidPath, not xConnectionTypeError, unlike the other path
   * queries.
   */
  boolean isPathOnSelector (sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath;
  /**
   * upsrBerLevel has only a getter, while upsrSfBerLevel and upsrSdBerLevel are read-write pairs;
   * their Reverse setters additionally declare xProvisionError.
   */
  short upsrBerLevel ();
  short upsrSfBerLevel ();
  void upsrSfBerLevel (short upsrSfBerLevelInput);
  short getReverseUpsrSfBerLevel () throws sellatix.cms.idl.SonetTopology.xConnectionTypeError;
  void setReverseUpsrSfBerLevel (short upsrSfBerLevelInput) throws sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.OnsError.xProvisionError;
  short getUpsrSfBerLevelForPath (sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError;
  void setUpsrSfBerLevelForPath (short upsrSfBerLevelInput, sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError;
  short upsrSdBerLevel ();
  void upsrSdBerLevel (short upsrSdBerLevelInput);
  short getReverseUpsrSdBerLevel () throws sellatix.cms.idl.SonetTopology.xConnectionTypeError;
  void setReverseUpsrSdBerLevel (short upsrSdBerLevelInput) throws sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.OnsError.xProvisionError;
  short getUpsrSdBerLevelForPath (sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError;
  void setUpsrSdBerLevelForPath (short upsrSdBerLevelInput, sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError;
  /**
   * These queries declare no exceptions; inRoll and isInTopologyUpgrade report states that many
   * mutators above refuse with xConnectionInRoll or xConnectionInTopologyUpgrade.
   */
  sStsPathDef[] activePaths ();
  boolean inRoll ();
  boolean isInTopologyUpgrade ();
  /**
   * Whatever forceDestroy is set to, callers must handle xBusy, xVcatMemberNotOutOfGroup and the
   * test-access, topology-upgrade and roll exceptions.
   */
  void destroy (boolean forceDestroy) throws sellatix.cms.idl.SonetTopology.xConnectionInTestAccess, sellatix.cms.idl.SonetTopology.xBusy, sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade, sellatix.cms.idl.SonetTopology.xVcatMemberNotOutOfGroup, sellatix.cms.idl.SonetTopology.xConnectionInRoll;
} // interface StsConnectionOperations
