/*
 * Declares, without bodies, the operations a SonetFactory offers, as the Java signatures mapped
 * from an IDL interface; stubs and servants supply the behavior. Default protection settings are
 * read and written through same-name pairs, where the no-argument form reads and the one-argument
 * form writes. Creation methods build protection groups, VCAT terminations, connections, taps,
 * rolls, loopbacks and topology upgrades, and each lists the exceptions it can raise. Lookups come
 * in several forms: object references, arrays of item structs, and integer indexes that feed
 * per-item getters.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Circuits.xNoSuchCircuit;
import sellatix.cms.idl.Circuits.xWrongCircuitType;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xLoopbackActive;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.SonetMedia.Pool;
import sellatix.cms.idl.SonetMedia.eVtPathWidth;
import sellatix.cms.idl.SonetMedia.sStsPathDef;

public interface SonetFactoryOperations
{
  sXcResources getXcResources ();
  /**
   * Can fail with xUnableSwitchMode; getVtMode reads the mode back.
   */
  void setVtMode (eVtMode vtMode) throws xUnableSwitchMode;
  eVtMode getVtMode ();
  short biggestEtherPathAvailable ();
  /**
   * This read/write pairing by overloading repeats for every default through
   * defaultBlsrSpanReversion; the setters return nothing, so a caller rereads the value to see
   * what took effect.
   */
  boolean defaultOnePlusOneBidirectional ();
  void defaultOnePlusOneBidirectional (boolean bidirectional);
  sRevertiveBehavior defaultOnePlusOneReversion ();
  void defaultOnePlusOneReversion (sRevertiveBehavior reversion);
  /**
   * The three guard timer defaults are enum typed, so only enumerated values can be passed.
   */
  eRecoveryGuardTimer defaultRecoveryGuardTimer ();
  void defaultRecoveryGuardTimer (eRecoveryGuardTimer timer);
  eVerifyGuardTimer defaultVerifyGuardTimer ();
  void defaultVerifyGuardTimer (eVerifyGuardTimer timer);
  eDetectionGuardTimer defaultDetectionGuardTimer ();
  void defaultDetectionGuardTimer (eDetectionGuardTimer timer);
  boolean defaultYCableBidirectional ();
  void defaultYCableBidirectional (boolean bidirectional);
  sRevertiveBehavior defaultYCableReversion ();
  void defaultYCableReversion (sRevertiveBehavior reversion);
  sRevertiveBehavior defaultSplitterReversion ();
  void defaultSplitterReversion (sRevertiveBehavior reversion);
  sRevertiveBehavior defaultBlsrRingReversion ();
  void defaultBlsrRingReversion (sRevertiveBehavior reversion);
  sRevertiveBehavior defaultBlsrSpanReversion ();
  void defaultBlsrSpanReversion (sRevertiveBehavior reversion);
  sBlsrLimits getBlsrLimits ();
  /**
   * The provision arrives in a holder, which in the CORBA Java mapping marks an out or inout
   * parameter, so the caller reads the provision back from the holder's value after the call.
   */
  Blsr createBlsr (sBlsrProvisionHolder blsrProvisionHolder, eElementType elementType) throws xBusy, xProvisionError;
  /**
   * One-plus-one and Y-cable creation each take a provision struct plus a device name string, and
   * both can raise xNoMoreVtCapableSts and xInvalidUpperBound.
   */
  OnePlusOne createOnePlusOne (sOnePlusOneProvision provision, String nativeDeviceName) throws xRevertiveNotAllowed, xMediumTypeNotSupported, xUniDirectionalNotSupported, xInvalidUpperBound, xBusy, xNoMoreVtCapableSts, xProvisionError;
  YCable createYCable (sYCableProvision provision, String nativeDeviceName) throws xInvalidUpperBound, xBusy, xNoMoreVtCapableSts, xProvisionError;
  /**
   * The STS variant sizes the group with a short member count, while the VT variant below takes a
   * VT path width instead; only the STS variant declares xMediumTypeNotSupported.
   */
  StsVcatTerm createStsVcatTerm (sCircuitId circuitId, int encodeFormat, sVcatTermAttributes attributes, short numberOfMembers, String nativeDeviceName) throws xAsymVcatNotSupported, xCcatCircuitsExistsOnPort, xUniDirVcatNotSupported, xVcatNotSupported, xInvalidCircuitName, xInvalidNumOfMembers, xInvalidVcatMode, xPathWidthNotsupported, xVcatExists, xMediumTypeNotSupported, xNoSuchEquipment, xBusy;
  VtVcatTerm createVtVcatTerm (sCircuitId circuitId, int encodeFormat, sVcatTermAttributes attributes, eVtPathWidth vtPathWidth, String nativeDeviceName) throws xAsymVcatNotSupported, xCcatCircuitsExistsOnPort, xUniDirVcatNotSupported, xVcatNotSupported, xInvalidCircuitName, xInvalidNumOfMembers, xInvalidVcatMode, xPathWidthNotsupported, xVcatExists, xNoSuchEquipment, xBusy;
  /**
   * Single lookups by number raise xNoSuchVcat for an unknown number; the getAll methods return
   * every term as an array.
   */
  sStsVcatTermItem getStsVcatTerm (int number) throws xNoSuchVcat;
  sVtVcatTermItem getVtVcatTerm (int number) throws xNoSuchVcat;
  sStsVcatTermItem[] getAllStsVcatTerms ();
  sVtVcatTermItem[] getAllVtVcatTerms ();
  /**
   * The path list is an array whose length is checked against the connection type, as
   * xWrongNumberOfPaths shows; the attributes struct carries the remaining settings.
   */
  StsConnection createStsConnection (sCircuitId circuitId, eConnectionType connectionType, sStsPathDef[] pathList, sConnCreateAttrs connectionAttributes) throws xWrongNumberOfPaths, xBlsrTimeslotMismatch, xInvalidPath, xConnectionTypeError, xNoVcatExistsOnThePort, xInvalidState, xInvalidDriNodeType, xInvalidCircuitName, xPathWidthNotsupported, xPathNotSupported, xInsufficientBandwidth, xInvalidDriTopology, xPathInUse, xProvisionError, xUpsrSelectorPayloadMismatch;
  /**
   * The one-way form takes a single from/to pair, the two-way form takes A and Z pairs, and
   * createOchnc takes a general path list with a connection type.
   */
  OchncConnection createOchncOneWay (sCircuitId circuitId, sOchncPathDef fromPath, sOchncPathDef toPath, eAdminState loopbackState, String nativeDeviceName) throws xPathInUse, xInvalidPath, xInvalidState, xInvalidCircuitName;
  OchncConnection createOchncTwoWay (sCircuitId circuitId, sOchncPathDef fromPathA, sOchncPathDef toPathA, sOchncPathDef fromPathZ, sOchncPathDef toPathZ, eAdminState loopbackState, String nativeDeviceName) throws xPathInUse, xInvalidPath, xInvalidState, xInvalidCircuitName;
  OchncConnection createOchnc (sCircuitId circuitId, eConnectionType connectionType, sOchncPathDef[] pathList, sConnCreateAttrs connectionAttributes) throws xPathInUse, xWrongNumberOfPaths, xInvalidPath, xInvalidState, xConnectionTypeError, xInvalidCircuitName;
  OchTrailConnection createOchTrail (sCircuitId circuitId, eConnectionType connectionType, sOchTrailPathDef[] pathList, sConnCreateAttrs connectionAttributes) throws xPathInUse, xWrongNumberOfPaths, xInvalidPath, xInvalidState, xConnectionTypeError, xInvalidCircuitName;
  /**
   * Ether stitches can be requested by timeslot count alone, by one end path, or by an input and
   * output path; only the path-based forms raise xPathInUse.
   */
  StsConnection createEtherStitch (sCircuitId circuitId, short numberOfTimeslots) throws xInsufficientBandwidth, xInvalidPath;
  StsConnection createEtherStitchEnd (sCircuitId circuitId, sStsPathDef path) throws xInsufficientBandwidth, xPathInUse, xInvalidPath;
  StsConnection createEtherStitchThrough (sCircuitId circuitId, sStsPathDef pathIn, sStsPathDef pathOut) throws xInsufficientBandwidth, xPathInUse, xInvalidPath;
  /**
   * A VT ADIT is created on an STS path and can fail with xNoMoreVtCapableSts.
   */
  VtAdit createVtAdit (sCircuitId circuitId, sStsPathDef encodedPath, sAditCreateAttrs connectionAttributes) throws xPathInUse, xInvalidPath, xNoMoreVtCapableSts, xInvalidState;
  OchTrailAdit createOchTrailAdit (sCircuitId circuitId, sOchncPathDef[] pathList, eAdminState loopbackState) throws xPathInUse, xInvalidPath, xInvalidState;
  /**
   * Mirrors createStsConnection with VT path definitions, adding xDriNotSupported,
   * xGroomingModeDoesNotSupport and xDiagnosticMaxConnections.
   */
  VtConnection createVtConnection (sCircuitId circuitId, eConnectionType connectionType, sVtDef[] pathList, sConnCreateAttrs connectionAttributes) throws xWrongNumberOfPaths, xBlsrTimeslotMismatch, xInvalidPath, xDriNotSupported, xConnectionTypeError, xNoVcatExistsOnThePort, xInvalidState, xInvalidCircuitName, xPathNotSupported, xGroomingModeDoesNotSupport, xInsufficientBandwidth, xPathInUse, xProvisionError, xDiagnosticMaxConnections, xUpsrSelectorPayloadMismatch;
  /**
   * Raises xNoSuchElement when no element matches the index.
   */
  Element getElement (int index) throws xNoSuchElement;
  sUnprotectedLineItem[] getUnprotectedLineList ();
  sOnePlusOneItem[] getOnePlusOneList ();
  sYCableItem[] getYCableList ();
  sBlsrItem[] getBlsrList ();
  /**
   * xWrongCircuitType separates an existing circuit of another kind from xNoSuchCircuit, where no
   * circuit matches the id.
   */
  StsCircuitPart getStsCircuitPart (sCircuitId circuitId) throws xWrongCircuitType, xNoSuchCircuit;
  StsConnection getStsConnection (sStsPathDef path) throws xNoSuchConnection;
  OchncConnection getOchncConnection (sOchncPathDef path) throws xNoSuchConnection;
  /**
   * Unlike the single-path lookup above, a bad path list is reported as xInvalidPath rather than
   * xNoSuchConnection.
   */
  OchncConnection getOchncConnFromPaths (sOchncPathDef[] path) throws xInvalidPath;
  OchTrailConnection getOchTrailConnection (sOchTrailPathDef path) throws xNoSuchConnection;
  /**
   * The integer arrays from the get...Indexes methods are the keys for the matching get...Item
   * methods, which raise xNoSuchConnection for an index they do not know.
   */
  int[] getStsConnectionIndexes ();
  int[] getOchncConnectionIndexes ();
  int[] getOchTrailConnectionIndexes ();
  sStsConnectionItem getStsConnectionItem (int index) throws xNoSuchConnection;
  sOchncConnectionItem getOchncConnectionItem (int index) throws xNoSuchConnection;
  sOchTrailConnectionItem getOchTrailConnectionItem (int index) throws xNoSuchConnection;
  int[] getOchTrailAditIndexes ();
  sOchTrailAditItem getOchTrailAditItem (int index) throws xNoSuchConnection;
  int[] getVtConnectionIndexes ();
  sVtConnectionItem getVtConnectionItem (int index) throws xNoSuchConnection;
  int[] getVtAditIndexes ();
  sVtAditItem getVtAditItem (int index) throws xNoSuchConnection;
  /**
   * The path-list form returns one connection; the single-path form returns every connection using
   * that path.
   */
  StsConnection getStsConnectionUsingPathList (sStsPathDef[] connectionPathList) throws xNoSuchConnection;
  StsConnection[] getStsConnectionsUsingPath (sStsPathDef path) throws xNoSuchConnection;
  VtAdit getVtAdit (sStsPathDef stsPath) throws xNoSuchConnection;
  OchTrailAdit getOchTrailAdit (sOchncPathDef path) throws xNoSuchConnection;
  VtConnection getVtCircuitPart (sCircuitId circuitId) throws xWrongCircuitType, xNoSuchCircuit;
  VtConnection getVtConnection (sVtDef path) throws xNoSuchConnection;
  VtConnection getVtConnectionUsingPathList (sVtDef[] connectionPathList) throws xNoSuchConnection;
  VtConnection[] getVtConnectionsUsingPath (sVtDef path) throws xNoSuchConnection;
  /**
   * Returns the ADITs belonging to the given pool; it declares no exception.
   */
  VtAdit[] getAditsInPool (Pool pool);
  StsConnection[] getStsConnections ();
  OchncConnection[] getOchncConnections ();
  OchTrailConnection[] getOchTrailConnections ();
  /**
   * Slot and logical port filters both take an int, so a caller must pass the right kind of
   * number.
   */
  StsConnection[] getStsConnectionsOnSlot (int slot);
  StsConnection[] getStsConnectionsOnPort (int logicalPort);
  VtAdit[] getVtAdits ();
  VtConnection[] getVtConnections ();
  OchTrailAdit[] getOchTrailAdits ();
  VtConnection[] getVtConnectionsOnSlot (int slot);
  VtConnection[] getVtConnectionsOnPort (int logicalPort);
  /**
   * These list methods return item structs for every entry in one call, while the methods above
   * return object references.
   */
  sStsConnectionItem[] getStsConnectionList ();
  sOchncConnectionItem[] getOchncConnectionList ();
  sOchTrailConnectionItem[] getOchTrailConnectionList ();
  sOchTrailAditItem[] getOchTrailAditList ();
  sVtAditItem[] getVtAditList ();
  sVtConnectionItem[] getVtConnectionList ();
  /**
   * STS path widths are shorts, matching the array from getSupportedStsPathWidths, while VT widths
   * use the eVtPathWidth enum.
   */
  int[] getAvailEntitiesForStsPath (short width);
  int[] getAvailEntitiesForVtVcat (sVcatTermAttributes attrs, eVtPathWidth vtPathWidth);
  int[] getAvailEntitiesForStsVcat (sVcatTermAttributes attrs, short numberOfMembers);
  short[] getSupportedStsPathWidths ();
  int[] getAvailEntitiesForVtPath (eVtPathWidth width);
  /**
   * A tap joins two paths under a short tap number; a taken number raises xTapNumberInUse and an
   * invalid one xInvalidTapNumber.
   */
  StsTap createStsTap (short tapNumber, sStsPathDef path1, sStsPathDef path2) throws xPathInUse, xInvalidOperation, xInvalidPath, xTapNumberInUse, xInvalidTapNumber;
  VtTap createVtTap (short tapNumber, sVtDef path1, sVtDef path2) throws xPathInUse, xInvalidOperation, xInvalidPath, xTapNumberInUse, xInvalidTapNumber;
  sStsTapItem[] getStsTaps ();
  /**
   * Taps can be found by number or by one of their paths, each with its own failure exception.
   */
  sStsTapItem getStsTap (short tapNumber) throws xInvalidTapNumber;
  sStsTapItem getStsTapFromPath (sStsPathDef path) throws xInvalidPath;
  sVtTapItem[] getVtTaps ();
  sVtTapItem getVtTap (short tapNumber) throws xInvalidTapNumber;
  sVtTapItem getVtTapFromPath (sVtDef path) throws xInvalidPath;
  /**
   * Moves traffic from one path to another in the given mode, using a temporary circuit id and
   * extra circuit data.
   */
  StsRoll createStsRoll (sStsPathDef fromPath, sStsPathDef toPath, eRollMode mode, sCircuitId tempCircuitId, sRollCircuitData nativeCircuitData) throws xInvalidPath, xConnectionTypeError, xDropsExceedMax, xConnectionInRoll, xConnectionInTestAccess, xPathInUse, xInvalidRollMode, xBusy, xConnectionInLoopback, xBlsrSpanSwitched;
  /**
   * Besides the boolean result, created roll objects and failed paths come back through the four
   * holders; validateOnly is passed along with the request.
   */
  boolean createBulkRoll (sStsPathRoll[] stsList, sVtPathRoll[] vtList, boolean validateOnly, StsRollObjectListHolder stsRollObjects, VtRollObjectListHolder vtRollObjects, sStsFailedPathRollListHolder stsFail, sVtFailedPathRollListHolder vtFail) throws xBridgeAndRollNotSupported, xLoopbackActive, xNoSuchConnection, xProvisionError, xRollDestNoBandwidth, xBlsrSpanSwitched, xRollDestNotAligned;
  /**
   * Range-based bulk roll: failed paths come back in holders and the number of created STS and VT
   * rolls in IntHolders; xAllRollsFailed is declared.
   */
  boolean createBulkRollRange (sBulkRollRangeInfo from, sBulkRollRangeInfo to, sBulkRollRangeInfo route, boolean disconnect, eRollMode mode, sStsFailedPathRollListHolder stsFail, sVtFailedPathRollListHolder vtFail, org.omg.CORBA.IntHolder stsCreated, org.omg.CORBA.IntHolder vtCreated) throws xRollDestNoBandwidth, xNoSuchElement, xAllRollsFailed, xLoopbackActive, xNoSuchConnection, xProvisionError, xBridgeAndRollNotSupported, xRollDestNotAligned, xBlsrSpanSwitched;
  /**
   * Applies one roll operation to every listed parent id and reports the failures through the
   * holders.
   */
  boolean editBulkRoll (int[] stsParentList, int[] vtParentList, eRollOperation oper, sStsFailedPathRollListHolder stsFail, sVtFailedPathRollListHolder vtFail) throws xNoSuchConnection;
  boolean editBulkRollRange (sBulkRollRangeInfo fromRange, sBulkRollRangeInfo toRange, sBulkRollRangeInfo modifyRange, eRollOperation oper, sStsFailedPathRollListHolder stsFail, sVtFailedPathRollListHolder vtFail, org.omg.CORBA.IntHolder stsEdited, org.omg.CORBA.IntHolder vtEdited) throws xBridgeAndRollNotSupported, xNoSuchElement, xAllRollsFailed, xNoSuchConnection, xProvisionError, xRollDestNoBandwidth, xBlsrSpanSwitched, xRollDestNotAligned;
  sStsRollItem[] getStsRolls ();
  /**
   * Rolls are looked up by system id, by path, or by port.
   */
  sStsRollItem getStsRoll (int sysid) throws xNoSuchConnection;
  sStsRollItem getStsRollFromPath (sStsPathDef path) throws xInvalidPath;
  sStsRollItem[] getStsRollsOnPort (int port);
  sVtRollItem[] getVtRolls ();
  sVtRollItem getVtRoll (int sysid) throws xNoSuchConnection;
  sVtRollItem getVtRollFromPath (sVtDef path) throws xInvalidPath;
  sVtRollItem[] getVtRollsOnPort (int port);
  StsLoopback createStsLoopback (sStsPathDef path) throws xConnectionInTestAccess, xInvalidPath, xConnectionInLoopback, xInvalidState, xLoopbackActive, xConnectionInRoll;
  sStsLoopbackItem[] getStsLoopbacks ();
  sStsLoopbackItem getStsLoopback (int sysid) throws xNoSuchConnection;
  /**
   * Adds xNoSuchLoopback to xInvalidPath, so a valid path without a loopback is reported
   * separately.
   */
  sStsLoopbackItem getStsLoopbackFromPath (sStsPathDef path) throws xInvalidPath, xNoSuchLoopback;
  /**
   * connectEndIndex is an int passed with the path array; validateOnly and withConnection are
   * separate flags, and the left topology pool is a list of circuit ids.
   */
  StsTopologyUpgrade createStsTopologyUpgrade (sStsPathDef[] stsPaths, int connectEndIndex, eTopologyUpgradeType operation, sCircuitId[] leftTopologyPool, eConnectionType connectionType, sConnCreateAttrs attrs, eTopologyUpgradeState upgradeState, boolean validateOnly, boolean withConnection) throws xPathListIncomplete, xConnectionInRoll, xTopologyUpgradeNotAllowed, xPathInUse, xConnectionInTestAccess, xNoSuchConnection, xBusy, xConnectionInLoopback, xConnectionInTopologyUpgrade;
  VtTopologyUpgrade createVtTopologyUpgrade (sVtDef[] vtPaths, int connectEndIndex, eTopologyUpgradeType operation, sCircuitId[] leftTopologyPool, eConnectionType connectionType, sConnCreateAttrs attrs, eTopologyUpgradeState upgradeState, boolean validateOnly, boolean withConnection) throws xPathListIncomplete, xConnectionInRoll, xTopologyUpgradeNotAllowed, xPathInUse, xConnectionInTestAccess, xNoSuchConnection, xBusy, xConnectionInLoopback, xConnectionInTopologyUpgrade;
  sStsTopologyUpgradeItem[] getStsTopologyUpgradeList ();
  /**
   * Single upgrade lookups take a system id and raise xNoSuchConnection when none matches.
   */
  sStsTopologyUpgradeItem getStsTopologyUpgrade (int sysId) throws xNoSuchConnection;
  sVtTopologyUpgradeItem[] getVtTopologyUpgradeList ();
  sVtTopologyUpgradeItem getVtTopologyUpgrade (int sysId) throws xNoSuchConnection;
} // interface SonetFactoryOperations
