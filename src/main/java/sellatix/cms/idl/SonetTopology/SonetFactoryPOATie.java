/*
 * Adapts a separate implementation object to the CORBA skeleton SonetFactoryPOA using the tie
 * pattern. The POA dispatches an incoming request to this servant, and each operation method
 * passes its arguments unchanged and in the same order to the same-named method of the current
 * SonetFactoryOperations delegate, then returns its result. The class holds no state beyond the
 * delegate and an optional POA. It does not check, copy or translate arguments, results or
 * exceptions. The delegate is read on each call, so replacing it through _delegate(...) redirects
 * later requests without activating the servant again.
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

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

/**
 * Extends the skeleton but keeps the logic in a separate object, so the implementation class does
 * not need to inherit from the skeleton; the tie supplies the operation methods purely by
 * delegation.
 */
public class SonetFactoryPOATie extends SonetFactoryPOA {
  /**
   * Target of every forwarded call. It is read fresh on each call and never checked for null, so a
   * null delegate shows up as a NullPointerException at the first forwarded operation.
   */
  private SonetFactoryOperations _delegate;
  /**
   * Null when the one-argument constructor is used; _default_POA treats null as a request to use
   * the inherited default.
   */
  private POA _poa;

  /**
   * Leaves _poa null, so _default_POA, and with it _this(), falls back to the skeleton's default
   * POA; the delegate is stored as given, with no null check.
   */
  public SonetFactoryPOATie(SonetFactoryOperations d) {
    _delegate = d;
  }

  /**
   * Supplying p binds this servant to that POA, because _default_POA returns it. Passing null here
   * behaves the same as the one-argument constructor.
   */
  public SonetFactoryPOATie(SonetFactoryOperations d, POA p) {
    _delegate = d;
    _poa = p;
  }

  /**
   * Narrows the generic reference obtained from the skeleton to the typed SonetFactory interface;
   * the POA involved is the one _default_POA reports, so the constructor used decides which POA
   * that is.
   */
  public SonetFactory _this() {
    return SonetFactoryHelper.narrow(super._this_object());
  }

  /**
   * Same narrowing as _this(), but hands the given ORB to the skeleton's lookup instead of relying
   * on one it already holds.
   */
  public SonetFactory _this(ORB orb) {
    return SonetFactoryHelper.narrow(super._this_object(orb));
  }

  /**
   * Exposes the current implementation, so code in the same process can reach it directly without
   * going through the CORBA layer.
   */
  public SonetFactoryOperations _delegate() {
    return _delegate;
  }

  /**
   * Swaps the implementation at run time. The field is plain and unsynchronized, and a call
   * already in progress keeps the delegate it read when it started.
   */
  public void _delegate(SonetFactoryOperations delegate) {
    _delegate = delegate;
  }

  public POA _default_POA() {
    // The explicit POA from the two-argument constructor takes precedence; otherwise the inherited
    // default is used.
    if (_poa != null) return _poa;
    else return super._default_POA();
  }

  /**
   * From here on, each operation forwards its arguments unchanged and in order to the same-named
   * delegate method and returns its result; declared exceptions come from the delegate and pass
   * through untouched, because the tie catches nothing.
   */
  public eVtMode getVtMode() {
    return _delegate.getVtMode();
  }

  /**
   * If the delegate raises xUnableSwitchMode, it reaches the caller unchanged; whether the mode
   * changed in that case is decided entirely by the delegate.
   */
  public void setVtMode(eVtMode vt_type) throws xUnableSwitchMode {
    _delegate.setVtMode(vt_type);
  }

  /**
   * The tie returns the delegate's array object itself without copying it; its contents depend
   * only on what the delegate computes for streq.
   */
  public int[] getAvailEntitiesForStsPath(short streq) {
    return _delegate.getAvailEntitiesForStsPath(streq);
  }

  /**
   * Like getAvailEntitiesForStsPath, but terminfo is also passed through, ahead of streq, in the
   * order the delegate declares.
   */
  public int[] getAvailEntitiesForStsVcat(sVcatTermAttributes terminfo, short streq) {
    return _delegate.getAvailEntitiesForStsVcat(terminfo, streq);
  }

  public int[] getAvailEntitiesForVtPath(eVtPathWidth vtreq) {
    return _delegate.getAvailEntitiesForVtPath(vtreq);
  }

  public int[] getAvailEntitiesForVtVcat(sVcatTermAttributes terminfo, eVtPathWidth vtreq) {
    return _delegate.getAvailEntitiesForVtVcat(terminfo, vtreq);
  }

  /**
   * Declares fifteen checked exceptions, and any of them can only originate in the delegate,
   * because the tie adds no validation of cid, connType, paths or attrs before forwarding.
   */
  public StsConnection createStsConnection(sCircuitId cid, eConnectionType connType, sStsPathDef[] paths, sConnCreateAttrs attrs) throws xWrongNumberOfPaths, xBlsrTimeslotMismatch, xInvalidPath, xConnectionTypeError, xNoVcatExistsOnThePort, xInvalidState, xInvalidDriNodeType, xInvalidCircuitName, xPathWidthNotsupported, xPathNotSupported, xInsufficientBandwidth, xInvalidDriTopology, xPathInUse, xProvisionError, xUpsrSelectorPayloadMismatch {
    return _delegate.createStsConnection(cid, connType, paths, attrs);
  }

  /**
   * Three lookup shapes share one contract: a single path definition, a list of paths, and a
   * single path returning every matching connection; all three report misses through the
   * delegate's xNoSuchConnection.
   */
  public StsConnection getStsConnection (sStsPathDef def) throws xNoSuchConnection {
    return _delegate.getStsConnection(def);
  }

  /**
   * The parameter uses the C-style declarator paths[], which is the same type as sStsPathDef[] and
   * is forwarded as is.
   */
  public StsConnection getStsConnectionUsingPathList (sStsPathDef paths[]) throws xNoSuchConnection {
    return _delegate.getStsConnectionUsingPathList(paths);
  }

  public StsConnection[] getStsConnectionsUsingPath (sStsPathDef def) throws xNoSuchConnection {
    return _delegate.getStsConnectionsUsingPath(def);
  }

  public StsConnection[] getStsConnections() {
    return _delegate.getStsConnections();
  }

  /**
   * Returns StsCircuitPart, while getVtCircuitPart below returns a VtConnection; the tie simply
   * passes through whatever type each delegate method declares.
   */
  public StsCircuitPart getStsCircuitPart(sCircuitId cid) throws xWrongCircuitType, xNoSuchCircuit {
    return _delegate.getStsCircuitPart(cid);
  }

  public VtConnection getVtCircuitPart(sCircuitId cid) throws xWrongCircuitType, xNoSuchCircuit {
    return _delegate.getVtCircuitPart(cid);
  }

  /**
   * Guard timer defaults use the IDL attribute mapping: a one-argument void method sets the value
   * and a no-argument method of the same name reads it. The tie caches nothing, so a read always
   * returns the delegate's current value.
   */
  public void defaultDetectionGuardTimer(eDetectionGuardTimer l) {
    _delegate.defaultDetectionGuardTimer(l);
  }

  public eDetectionGuardTimer defaultDetectionGuardTimer() {
    return _delegate.defaultDetectionGuardTimer();
  }

  public void defaultRecoveryGuardTimer(eRecoveryGuardTimer l) {
    _delegate.defaultRecoveryGuardTimer (l);
  }

  public eRecoveryGuardTimer defaultRecoveryGuardTimer() {
    return _delegate.defaultRecoveryGuardTimer();
  }

  public void defaultVerifyGuardTimer(eVerifyGuardTimer l) {
    _delegate.defaultVerifyGuardTimer (l);
  }

  public eVerifyGuardTimer defaultVerifyGuardTimer() {
    return _delegate.defaultVerifyGuardTimer();
  }

  /**
   * The loopback creator refuses through its declared exceptions, such as xConnectionInRoll or
   * xConnectionInTestAccess; the tie itself performs no checks.
   */
  public StsLoopback createStsLoopback (sStsPathDef def) throws xInvalidPath, xConnectionInLoopback, xInvalidState, xLoopbackActive, xConnectionInRoll, xConnectionInTestAccess {
    return _delegate.createStsLoopback(def);
  }

  public sStsLoopbackItem getStsLoopbackFromPath (sStsPathDef def) throws xInvalidPath, xNoSuchLoopback {
    return _delegate.getStsLoopbackFromPath(def);
  }

  public sStsLoopbackItem getStsLoopback (int loopbackId) throws xNoSuchConnection {
    return _delegate.getStsLoopback(loopbackId);
  }

  public sStsLoopbackItem[] getStsLoopbacks () {
    return _delegate.getStsLoopbacks();
  }

  public sBlsrItem[] getBlsrList() {
    return _delegate.getBlsrList();
  }

  public sBlsrLimits getBlsrLimits() {
    return _delegate.getBlsrLimits();
  }

  /**
   * provision is passed as the same object the tie received, so any change the delegate makes to
   * it is visible to the caller after the call returns.
   */
  public Blsr createBlsr (sBlsrProvisionHolder provision, eElementType elemType) throws xBusy, xProvisionError {
    return _delegate.createBlsr(provision, elemType);
  }

  public sOnePlusOneItem[] getOnePlusOneList() {
    return _delegate.getOnePlusOneList();
  }

  /**
   * name is forwarded as given; the tie neither trims nor checks it, including for null.
   */
  public OnePlusOne createOnePlusOne (sOnePlusOneProvision provision, String name) throws xInvalidUpperBound, xNoMoreVtCapableSts, xBusy, xProvisionError, xRevertiveNotAllowed, xUniDirectionalNotSupported, xMediumTypeNotSupported {
    return _delegate.createOnePlusOne (provision, name);
  }

  public sYCableItem[] getYCableList() {
    return _delegate.getYCableList();
  }

  public YCable createYCable (sYCableProvision provision, String name) throws xInvalidUpperBound, xNoMoreVtCapableSts, xBusy, xProvisionError {
    return _delegate.createYCable (provision, name);
  }

  public boolean defaultYCableBidirectional () {
    return _delegate.defaultYCableBidirectional();
  }

  /**
   * The boolean parameter, named uni, goes straight to the delegate's setter; the tie does not
   * invert or interpret it.
   */
  public void defaultYCableBidirectional (boolean uni) {
    _delegate.defaultYCableBidirectional(uni);
  }

  /**
   * The reversion defaults pass sRevertiveBehavior objects by reference; the setters hand the
   * delegate the object the tie received, not a copy.
   */
  public sRevertiveBehavior defaultYCableReversion () {
    return _delegate.defaultYCableReversion();
  }

  public void defaultYCableReversion (sRevertiveBehavior rb) {
    _delegate.defaultYCableReversion(rb);
  }

  public boolean defaultOnePlusOneBidirectional () {
    return _delegate.defaultOnePlusOneBidirectional();
  }

  public void defaultOnePlusOneBidirectional (boolean uni) {
    _delegate.defaultOnePlusOneBidirectional(uni);
  }

  public sRevertiveBehavior defaultOnePlusOneReversion () {
    return _delegate.defaultOnePlusOneReversion();
  }

  public void defaultOnePlusOneReversion (sRevertiveBehavior rb) {
    _delegate.defaultOnePlusOneReversion(rb);
  }

  public sRevertiveBehavior defaultSplitterReversion () {
    return _delegate.defaultSplitterReversion();
  }

  public void defaultSplitterReversion (sRevertiveBehavior rb) {
    _delegate.defaultSplitterReversion(rb);
  }

  public sRevertiveBehavior defaultBlsrRingReversion () {
    return _delegate.defaultBlsrRingReversion();
  }

  public void defaultBlsrRingReversion (sRevertiveBehavior rb) {
    _delegate.defaultBlsrRingReversion(rb);
  }

  public sRevertiveBehavior defaultBlsrSpanReversion () {
    return _delegate.defaultBlsrSpanReversion();
  }

  public void defaultBlsrSpanReversion (sRevertiveBehavior rb) {
    _delegate.defaultBlsrSpanReversion(rb);
  }

  /**
   * stsFailedRolls, vtFailedRolls, stsFailedCount and vtFailedCount act as output slots. The
   * delegate writes into them, for example into IntHolder.value, and because the tie passes the
   * same objects those writes reach the caller. The tie reads neither the holders nor the boolean
   * result.
   */
  public boolean createBulkRollRange(sBulkRollRangeInfo sourceToMove, sBulkRollRangeInfo allRolls, sBulkRollRangeInfo rangeToRoll, boolean no_broadcast, eRollMode rollMode, sStsFailedPathRollListHolder stsFailedRolls, sVtFailedPathRollListHolder vtFailedRolls, IntHolder stsFailedCount, IntHolder vtFailedCount) throws xRollDestNoBandwidth, xNoSuchElement, xAllRollsFailed, xLoopbackActive, xNoSuchConnection, xProvisionError, xBridgeAndRollNotSupported, xRollDestNotAligned, xBlsrSpanSwitched {
    return _delegate.createBulkRollRange(sourceToMove, allRolls, rangeToRoll, no_broadcast, rollMode, stsFailedRolls, vtFailedRolls, stsFailedCount, vtFailedCount);
  }

  /**
   * Uses the same holder arrangement as createBulkRollRange, with rollOp in place of no_broadcast
   * and rollMode; the declared exceptions differ, for example xLoopbackActive is declared only on
   * the create form.
   */
  public boolean editBulkRollRange(sBulkRollRangeInfo sourceToMove, sBulkRollRangeInfo allRolls, sBulkRollRangeInfo rangeToRoll, eRollOperation rollOp, sStsFailedPathRollListHolder stsFailedRolls, sVtFailedPathRollListHolder vtFailedRolls, IntHolder stsFailedCount, IntHolder vtFailedCount) throws xRollDestNoBandwidth, xNoSuchElement, xAllRollsFailed, xNoSuchConnection, xProvisionError, xBridgeAndRollNotSupported, xRollDestNotAligned, xBlsrSpanSwitched {
    return _delegate.editBulkRollRange(sourceToMove, allRolls, rangeToRoll, rollOp, stsFailedRolls, vtFailedRolls, stsFailedCount, vtFailedCount);
  }

  /**
   * elemIdx goes to the delegate unvalidated; any range check, and the xNoSuchElement it may
   * raise, belong to the delegate.
   */
  public Element getElement(int elemIdx) throws xNoSuchElement {
    return _delegate.getElement(elemIdx);
  }

  /**
   * stsRolls and vtRolls are holder arguments for roll objects, alongside the failed-roll holders;
   * the tie passes all seven arguments in order and returns the delegate's boolean.
   */
  public boolean createBulkRoll(sStsPathRoll stsPaths[], sVtPathRoll vtPaths[], boolean roll_one_way , StsRollObjectListHolder stsRolls, VtRollObjectListHolder vtRolls, sStsFailedPathRollListHolder stsFailedRolls, sVtFailedPathRollListHolder vtFailedRolls) throws xBridgeAndRollNotSupported, xLoopbackActive, xNoSuchConnection, xProvisionError, xRollDestNoBandwidth, xBlsrSpanSwitched, xRollDestNotAligned {
    return _delegate.createBulkRoll(stsPaths, vtPaths, roll_one_way, stsRolls, vtRolls, stsFailedRolls, vtFailedRolls);
  }

  /**
   * Unlike createBulkRoll, stsRolls and vtRolls here are plain int arrays rather than holders; the
   * two failed-roll holders are the outputs the signature provides for results.
   */
  public boolean editBulkRoll(int[] stsRolls, int[] vtRolls, eRollOperation op, sStsFailedPathRollListHolder stsFailedRolls, sVtFailedPathRollListHolder vtFailedRolls) throws xNoSuchConnection {
    return _delegate.editBulkRoll(stsRolls, vtRolls, op, stsFailedRolls, vtFailedRolls);
  }

  /**
   * conn is an eRollMode despite its name; it is forwarded as the third argument exactly as
   * received.
   */
  public StsRoll createStsRoll (sStsPathDef from, sStsPathDef to, eRollMode conn, sCircuitId cid, sRollCircuitData rollAndCircData) throws xInvalidPath, xConnectionTypeError, xConnectionInRoll, xInvalidRollMode, xConnectionInTestAccess, xPathInUse, xBusy, xConnectionInLoopback, xBlsrSpanSwitched, xDropsExceedMax {
    return _delegate.createStsRoll (from, to, conn, cid, rollAndCircData);
  }

  /**
   * Path-based lookups such as this one declare xInvalidPath, while the id-based getStsRoll
   * declares xNoSuchConnection; the tie keeps each signature exactly as the delegate declares it.
   */
  public sStsRollItem getStsRollFromPath (sStsPathDef def) throws xInvalidPath {
    return _delegate.getStsRollFromPath(def);
  }

  public sStsRollItem[] getStsRolls () {
    return _delegate.getStsRolls();
  }

  public sStsRollItem[] getStsRollsOnPort (int port) {
    return _delegate.getStsRollsOnPort(port);
  }

  public sStsRollItem getStsRoll(int rollId) throws xNoSuchConnection {
    return _delegate.getStsRoll(rollId);
  }

  /**
   * Mirrors createStsConnection for sVtDef paths, but the declared exceptions differ:
   * xDriNotSupported, xGroomingModeDoesNotSupport and xDiagnosticMaxConnections appear here and
   * not on the Sts variant.
   */
  public VtConnection createVtConnection(sCircuitId cid, eConnectionType connType, sVtDef paths[], sConnCreateAttrs attrs) throws xWrongNumberOfPaths, xBlsrTimeslotMismatch, xInvalidPath, xDriNotSupported, xConnectionTypeError, xNoVcatExistsOnThePort, xInvalidState, xInvalidCircuitName, xPathNotSupported, xGroomingModeDoesNotSupport, xInsufficientBandwidth, xPathInUse, xProvisionError, xDiagnosticMaxConnections, xUpsrSelectorPayloadMismatch {
    return _delegate.createVtConnection (cid, connType, paths, attrs);
  }

  public VtConnection getVtConnection(sVtDef def) throws xNoSuchConnection {
    return _delegate.getVtConnection(def);
  }

  public VtConnection getVtConnectionUsingPathList(sVtDef paths[]) throws xNoSuchConnection {
    return _delegate.getVtConnectionUsingPathList(paths);
  }

  public VtConnection[] getVtConnectionsUsingPath(sVtDef def) throws xNoSuchConnection {
    return _delegate.getVtConnectionsUsingPath(def);
  }

  public VtConnection[] getVtConnections() {
    return _delegate.getVtConnections();
  }

  /**
   * Port- and slot-scoped queries take a bare int, declare no exceptions and return the delegate's
   * array unchanged.
   */
  public VtConnection[] getVtConnectionsOnPort (int port) {
    return _delegate.getVtConnectionsOnPort(port);
  }

  public VtConnection[] getVtConnectionsOnSlot (int slot) {
    return _delegate.getVtConnectionsOnSlot(slot);
  }

  public sVtRollItem[] getVtRolls () {
    return _delegate.getVtRolls();
  }

  public sVtRollItem getVtRoll(int rollId) throws xNoSuchConnection {
    return _delegate.getVtRoll(rollId);
  }

  public sVtRollItem getVtRollFromPath(sVtDef def) throws xInvalidPath {
    return _delegate.getVtRollFromPath(def);
  }

  public sVtRollItem[] getVtRollsOnPort (int port) {
    return _delegate.getVtRollsOnPort(port);
  }

  /**
   * tapNumber is a short passed without range checks; whether it is valid or already taken is
   * decided by the delegate through xInvalidTapNumber and xTapNumberInUse.
   */
  public VtTap createVtTap(short tapNumber, sVtDef from, sVtDef to) throws xPathInUse, xInvalidPath, xInvalidOperation, xInvalidTapNumber, xTapNumberInUse {
    return _delegate.createVtTap(tapNumber, from, to);
  }

  public sVtTapItem getVtTap (short tapNumber) throws xInvalidTapNumber {
    return _delegate.getVtTap(tapNumber);
  }

  public sVtTapItem getVtTapFromPath (sVtDef def) throws xInvalidPath {
    return _delegate.getVtTapFromPath(def);
  }

  public sVtTapItem[] getVtTaps () {
    return _delegate.getVtTaps();
  }

  /**
   * cid, aditStsPath and create_attrs are forwarded in that order, with no check that the path is
   * free.
   */
  public VtAdit createVtAdit(sCircuitId cid, sStsPathDef aditStsPath, sAditCreateAttrs create_attrs) throws xInvalidPath, xPathInUse, xInvalidState, xNoMoreVtCapableSts {
    return _delegate.createVtAdit(cid, aditStsPath, create_attrs);
  }

  public VtAdit getVtAdit(sStsPathDef stsPathDef) throws xNoSuchConnection {
    return _delegate.getVtAdit(stsPathDef);
  }

  public VtAdit[] getVtAdits() {
    return _delegate.getVtAdits();
  }

  /**
   * Pool is the SonetMedia type imported at the top; the tie forwards the reference unchanged.
   */
  public VtAdit[] getAditsInPool(Pool pool) {
    return _delegate.getAditsInPool(pool);
  }

  /**
   * Each kind of connection has a parallel family of methods: an item by id, the full item list,
   * and the ids alone; all of them go straight to the delegate.
   */
  public sStsConnectionItem getStsConnectionItem(int connectionId) throws xNoSuchConnection {
    return _delegate.getStsConnectionItem(connectionId);
  }

  public sStsConnectionItem[] getStsConnectionList () {
    return _delegate.getStsConnectionList();
  }

  public int[] getStsConnectionIndexes() {
    return _delegate.getStsConnectionIndexes();
  }

  public StsConnection[] getStsConnectionsOnPort(int port) {
    return _delegate.getStsConnectionsOnPort(port);
  }

  public StsConnection[] getStsConnectionsOnSlot(int slot) {
    return _delegate.getStsConnectionsOnSlot(slot);
  }

  public sUnprotectedLineItem[] getUnprotectedLineList() {
    return _delegate.getUnprotectedLineList();
  }

  public sVtConnectionItem getVtConnectionItem(int connectionId) throws xNoSuchConnection {
    return _delegate.getVtConnectionItem(connectionId);
  }

  public sVtConnectionItem[] getVtConnectionList () {
    return _delegate.getVtConnectionList();
  }

  public int[] getVtConnectionIndexes() {
    return _delegate.getVtConnectionIndexes();
  }

  public StsTap createStsTap(short tapNumber, sStsPathDef from, sStsPathDef to) throws xPathInUse, xInvalidPath, xInvalidOperation, xInvalidTapNumber, xTapNumberInUse {
    return _delegate.createStsTap(tapNumber, from, to);
  }

  public sStsTapItem[] getStsTaps() {
    return _delegate.getStsTaps();
  }

  public sStsTapItem getStsTap(short tapNumber) throws xInvalidTapNumber {
    return _delegate.getStsTap(tapNumber);
  }

  public sStsTapItem getStsTapFromPath(sStsPathDef def) throws xInvalidPath {
    return _delegate.getStsTapFromPath(def);
  }

  public sVtAditItem[] getVtAditList () {
    return _delegate.getVtAditList();
  }

  public sVtAditItem getVtAditItem(int aditId) throws xNoSuchConnection {
    return _delegate.getVtAditItem(aditId);
  }

  public int[] getVtAditIndexes() {
    return _delegate.getVtAditIndexes();
  }

  public sXcResources getXcResources() {
    return _delegate.getXcResources();
  }

  /**
   * The short produced by the delegate is returned without conversion.
   */
  public short biggestEtherPathAvailable() {
    return _delegate.biggestEtherPathAvailable();
  }

  /**
   * numPaths is a short count handed over as is; the tie does not reject zero or negative values.
   */
  public StsConnection createEtherStitch (sCircuitId cid, short numPaths) throws xInsufficientBandwidth, xInvalidPath {
    return _delegate.createEtherStitch (cid, numPaths);
  }

  public StsConnection createEtherStitchEnd (sCircuitId cid, sStsPathDef etherPathToStitch) throws xPathInUse, xInvalidPath, xInsufficientBandwidth {
    return _delegate.createEtherStitchEnd (cid, etherPathToStitch);
  }

  public StsConnection createEtherStitchThrough (sCircuitId cid, sStsPathDef fromPathDef, sStsPathDef toPathDef) throws xPathInUse, xInvalidPath, xInsufficientBandwidth {
    return _delegate.createEtherStitchThrough (cid, fromPathDef, toPathDef);
  }

  public short[] getSupportedStsPathWidths() {
    return _delegate.getSupportedStsPathWidths();
  }

  /**
   * The Sts and Vt vcat term creators differ in the type of pathWidth, a short here and an
   * eVtPathWidth on createVtVcatTerm; only this Sts form also declares xMediumTypeNotSupported.
   */
  public StsVcatTerm createStsVcatTerm (sCircuitId cid, int numMembers, sVcatTermAttributes termInfo, short pathWidth, String name) throws xInvalidCircuitName, xInvalidNumOfMembers, xInvalidVcatMode, xPathWidthNotsupported, xUniDirVcatNotSupported, xAsymVcatNotSupported, xVcatNotSupported, xVcatExists, xMediumTypeNotSupported, xNoSuchEquipment, xBusy, xCcatCircuitsExistsOnPort {
    return _delegate.createStsVcatTerm(cid, numMembers, termInfo, pathWidth, name);
  }

  /**
   * The parameter is named cid but is an int, unlike the sCircuitId taken by the create methods;
   * it is forwarded unchanged.
   */
  public sStsVcatTermItem getStsVcatTerm(int cid) throws xNoSuchVcat {
    return _delegate.getStsVcatTerm(cid);
  }

  public sStsVcatTermItem[] getAllStsVcatTerms() {
    return _delegate.getAllStsVcatTerms();
  }

  public VtVcatTerm createVtVcatTerm (sCircuitId cid, int numMembers, sVcatTermAttributes termInfo, eVtPathWidth pathWidth, String name) throws xInvalidCircuitName, xInvalidNumOfMembers, xInvalidVcatMode, xPathWidthNotsupported, xUniDirVcatNotSupported, xAsymVcatNotSupported, xVcatNotSupported, xVcatExists, xNoSuchEquipment, xBusy, xCcatCircuitsExistsOnPort {
    return _delegate.createVtVcatTerm (cid, numMembers, termInfo, pathWidth, name);
  }

  public sVtVcatTermItem getVtVcatTerm(int cid) throws xNoSuchVcat {
    return _delegate.getVtVcatTerm(cid);
  }

  public sVtVcatTermItem[] getAllVtVcatTerms() {
    return _delegate.getAllVtVcatTerms();
  }

  /**
   * numberOfPath is forwarded separately from stsPathDefs, so nothing here relates it to the array
   * length; any such relationship is left to the delegate.
   */
  public StsTopologyUpgrade createStsTopologyUpgrade(sStsPathDef[] stsPathDefs, int numberOfPath, eTopologyUpgradeType upgradeType, sCircuitId[] cids, eConnectionType ringType, sConnCreateAttrs attrs, eTopologyUpgradeState toUpgradeState, boolean disable_ber, boolean autoLoopback) throws xPathListIncomplete, xTopologyUpgradeNotAllowed, xPathInUse, xBusy, xNoSuchConnection, xConnectionInRoll, xConnectionInTestAccess, xConnectionInLoopback, xConnectionInTopologyUpgrade {
    return _delegate.createStsTopologyUpgrade(stsPathDefs, numberOfPath, upgradeType, cids, ringType, attrs, toUpgradeState, disable_ber, autoLoopback);
  }

  public VtTopologyUpgrade createVtTopologyUpgrade(sVtDef[] vtPathDefs, int numberOfPath, eTopologyUpgradeType upgradeType, sCircuitId[] cids, eConnectionType ringType, sConnCreateAttrs attrs, eTopologyUpgradeState toUpgradeState, boolean disable_ber, boolean autoLoopback) throws xPathListIncomplete, xTopologyUpgradeNotAllowed, xPathInUse, xBusy, xNoSuchConnection, xConnectionInRoll, xConnectionInTestAccess, xConnectionInLoopback, xConnectionInTopologyUpgrade {
    return _delegate.createVtTopologyUpgrade(vtPathDefs, numberOfPath, upgradeType, cids, ringType, attrs, toUpgradeState, disable_ber, autoLoopback);
  }

  /**
   * idx is passed as given; the delegate reports an unknown index through xNoSuchConnection.
   */
  public sStsTopologyUpgradeItem getStsTopologyUpgrade(int idx) throws xNoSuchConnection {
    return _delegate.getStsTopologyUpgrade(idx);
  }

  public sStsTopologyUpgradeItem[] getStsTopologyUpgradeList() {
    return _delegate.getStsTopologyUpgradeList();
  }

  public sVtTopologyUpgradeItem getVtTopologyUpgrade(int idx) throws xNoSuchConnection {
    return _delegate.getVtTopologyUpgrade(idx);
  }

  public sVtTopologyUpgradeItem[] getVtTopologyUpgradeList() {
    return _delegate.getVtTopologyUpgradeList();
  }

  public OchTrailConnection[] getOchTrailConnections() {
    return _delegate.getOchTrailConnections();
  }

  public sOchTrailConnectionItem[] getOchTrailConnectionList() {
    return _delegate.getOchTrailConnectionList();
  }

  public int[] getOchTrailConnectionIndexes() {
    return _delegate.getOchTrailConnectionIndexes();
  }

  public sOchTrailConnectionItem getOchTrailConnectionItem(int index) throws xNoSuchConnection {
    return _delegate.getOchTrailConnectionItem(index);
  }

  public OchTrailConnection createOchTrail(sCircuitId cid, eConnectionType connType, sOchTrailPathDef[] paths, sConnCreateAttrs attrs) throws xWrongNumberOfPaths, xConnectionTypeError, xInvalidPath, xInvalidCircuitName, xInvalidState, xPathInUse {
    return _delegate.createOchTrail(cid, connType, paths, attrs);
  }

  public OchTrailConnection getOchTrailConnection(sOchTrailPathDef ochtrailPath) throws xNoSuchConnection {
    return _delegate.getOchTrailConnection(ochtrailPath);
  }

  public OchncConnection[] getOchncConnections() {
    return _delegate.getOchncConnections();
  }

  public sOchncConnectionItem[] getOchncConnectionList() {
    return _delegate.getOchncConnectionList();
  }

  public int[] getOchncConnectionIndexes() {
    return _delegate.getOchncConnectionIndexes();
  }

  public sOchncConnectionItem getOchncConnectionItem(int index) throws xNoSuchConnection {
    return _delegate.getOchncConnectionItem(index);
  }

  /**
   * The one-way and two-way creators take explicit from/to paths, while createOchnc takes a path
   * array with a connection type and attributes; all three forward their arguments unchanged.
   */
  public OchncConnection createOchncOneWay(sCircuitId cid, sOchncPathDef fromPath, sOchncPathDef toPath, eAdminState state, String name) throws xPathInUse, xInvalidPath, xInvalidState, xInvalidCircuitName {
    return _delegate.createOchncOneWay(cid, fromPath, toPath, state, name);
  }

  /**
   * The four path arguments keep their pairing, fromPath1/toPath1 and then fromPath2/toPath2, in
   * the order the delegate declares.
   */
  public OchncConnection createOchncTwoWay(sCircuitId cid, sOchncPathDef fromPath1, sOchncPathDef toPath1, sOchncPathDef fromPath2, sOchncPathDef toPath2, eAdminState state, String name) throws xPathInUse, xInvalidPath, xInvalidState, xInvalidCircuitName {
    return _delegate.createOchncTwoWay(cid, fromPath1, toPath1, fromPath2, toPath2, state, name);
  }

  public OchncConnection createOchnc(sCircuitId cid, eConnectionType ct, sOchncPathDef[] paths, sConnCreateAttrs attrs) throws xWrongNumberOfPaths, xConnectionTypeError, xPathInUse, xInvalidPath, xInvalidState, xInvalidCircuitName {
    return _delegate.createOchnc(cid, ct, paths, attrs);
  }

  public OchncConnection getOchncConnection(sOchncPathDef ochncPath) throws xNoSuchConnection {
    return _delegate.getOchncConnection(ochncPath);
  }

  /**
   * Unlike getOchncConnection, a failed lookup from a path array is declared as xInvalidPath
   * rather than xNoSuchConnection.
   */
  public OchncConnection getOchncConnFromPaths(sOchncPathDef[] paths) throws xInvalidPath {
    return _delegate.getOchncConnFromPaths(paths);
  }

  public OchTrailAdit[] getOchTrailAdits() {
    return _delegate.getOchTrailAdits();
  }

  public sOchTrailAditItem[] getOchTrailAditList() {
    return _delegate.getOchTrailAditList();
  }

  public int[] getOchTrailAditIndexes() {
    return _delegate.getOchTrailAditIndexes();
  }

  public sOchTrailAditItem getOchTrailAditItem(int index) throws xNoSuchConnection {
    return _delegate.getOchTrailAditItem(index);
  }

  /**
   * Takes sOchncPathDef paths, the same path type the Ochnc creators use, plus an eAdminState that
   * is forwarded unchanged.
   */
  public OchTrailAdit createOchTrailAdit(sCircuitId cid, sOchncPathDef[] paths, eAdminState state) throws xPathInUse, xInvalidPath, xInvalidState {
    return _delegate.createOchTrailAdit(cid, paths, state);
  }

  /**
   * The parameter is named ochtrailPath but has type sOchncPathDef; the tie passes it through
   * without conversion.
   */
  public OchTrailAdit getOchTrailAdit(sOchncPathDef ochtrailPath) throws xNoSuchConnection {
    return _delegate.getOchTrailAdit(ochtrailPath);
  }

} // class SonetFactoryPOATie
