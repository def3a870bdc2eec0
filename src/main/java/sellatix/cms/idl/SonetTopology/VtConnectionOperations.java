package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Common.xInvalidRange;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.SonetMedia.eDriNodeType;

/**
 * Operations of a VT cross connection: identity, connection type, UPSR protection settings, admin
 * state, outputs and naming.
 */
public interface VtConnectionOperations {
	int objIndex();

	sCircuitId circuitId();

	void circuitId(sCircuitId id);

	/* <B>Returns:</B> The connection type for this VT. */
	eConnectionType connectionType();

	/*
	 * Allows this connection type to be changed to one of the newXxxxxx
	 * connection types. (Note: this is allowed even if the provisioned state is
	 * currently something else.) When this is done, <I>connectionType</I> will
	 * return the provisioned type: this only matters during an ISSU.
	 *
	 * @exception xConnectionInTopologyUpgrade The connection belongs to a path
	 * that is part of the current Path Procotol ISSU.
	 *
	 * @exception xConnectionTypeError The required change is not allowed. In
	 * particular in Path Protection, dropping (or adding) outputs can cause a
	 * connection type conversion. This conversion is automatic. However, to
	 * perform it, the lineType of at least one the paths of ONE of the inputs
	 * must match the required connection type and must have no other outputs.
	 * Therefore if all paths in the selected input already have outputs, then
	 * this operation will throw ConnectionTypeError regardless of data passed
	 * by the client. This exception can also be thrown if this connection has
	 * more than 16 paths and one of the modified paths is a multicast path.
	 */
	void changeIntendedType(eConnectionType connectionType)
			throws xConnectionInTopologyUpgrade, xConnectionTypeError;

	/* Returns the DRI node type for the paths. */
	eDriNodeType getDriNodeType();

	/*
	 * This sets the DRI node type for the paths.
	 *
	 * @exception xConnectionTypeError Connection based on <I>eDriNodeType</I>
	 * cannot be created with current number of paths.
	 */
	void setDriNodeType(eDriNodeType nodeType) throws xConnectionTypeError;

	/* The paths of this connection */
	sVtDef[] paths();

	/*
	 * <B>Description:</B> UPSR service revertive behavior. The default is
	 * non-revertive).
	 */
	sRevertiveBehavior upsrReversion();

	/* Sets UPSR revertive behavior */
	void upsrReversion(sRevertiveBehavior reversion);

	/*
	 * <B>Description:</B> UPSR service revertive behavior for reverse direction
	 * switches.
	 */
	sRevertiveBehavior getReverseUpsrReversion() throws xConnectionTypeError;

	/* Sets UPSR service revertive behavior for reverse direction switches. */
	void setReverseUpsrReversion(sRevertiveBehavior reversion)
			throws xConnectionTypeError;

	/*
	 * <B>Description:</B> UPSR service revertive behavior for the specified
	 * path.
	 */
	sRevertiveBehavior getUpsrReversionForPath(sVtDef path)
			throws xInvalidPath, xConnectionTypeError;

	/* Sets UPSR revertive behavior for the specified path. */
	void setUpsrReversionForPath(sRevertiveBehavior reversion, sVtDef path)
			throws xInvalidPath, xConnectionTypeError;

	/* Returns: UPSR switch on path defect indication. */
	boolean getUpsrSwitchOnPdiP() throws xConnectionTypeError;

	/* Sets UPSR switch on path defect indication. */
	void setUpsrSwitchOnPdiP(boolean switchOnPdi) throws xConnectionTypeError;

	/*
	 * <B>Returns:</B> UPSR switch on path defect indication for reverse
	 * direction switches.
	 */
	boolean getReverseUpsrSwitchOnPdiP() throws xConnectionTypeError;

	/*
	 * <B>Description:</B> Sets UPSR switch on path defect indication for
	 * reverse direction switches.
	 */
	void setReverseUpsrSwitchOnPdiP(boolean switchOnPdi)
			throws xConnectionTypeError;

	/*
	 * <B>Returns:</B> UPSR switch on path defect indication for the specified
	 * path.
	 */
	boolean getUpsrSwitchOnPdiPForPath(sVtDef path) throws xInvalidPath,
			xConnectionTypeError;

	/* sets UPSR switch on path defect indication for the specified path. */
	void setUpsrSwitchOnPdiPForPath(boolean switchOnPdi, sVtDef path)
			throws xInvalidPath, xConnectionTypeError;

	/*
	 * <B>Description:</B> Return switch count for the specified interval and
	 * interval number except for the current interval, which always has an
	 * interval of zero.
	 *
	 * @exception xInternalCommError A protection FSM message could not be sent
	 * to hardware.
	 *
	 * @exception xConnectionTypeError Connection type cannot be used with
	 * switch count.
	 */
	sPmStat getSwitchCount(eIntervalType intervalType, short intervalNumber)
			throws xInternalCommError, xConnectionTypeError, xProvisionError;

	/*
	 * <B>Description:</B> Return reverse direction switch count for the
	 * specified interval and interval number except for the current interval
	 * which always has an interval of zero.
	 *
	 * @exception xInternalCommError A protection FSM message could not be sent
	 * to hardware.
	 *
	 * @exception xConnectionTypeError Connection type cannot be used with
	 * switch count.
	 */
	sPmStat getReverseSwitchCount(eIntervalType intervalType,
			short intervalNumber) throws xInternalCommError,
			xConnectionTypeError, xProvisionError;

	/* <B>Description:</B> Clear the specified interval type. */
	void clearSwitchCount(eIntervalType intervalType) throws xInternalCommError,
			xConnectionTypeError, xProvisionError;

	/* <b>Description:</b> Returns: Current protection operation. */
	eProtectionOp protectionOp();

	/* <b>Description:</b> Returns: Current reverse protection operation. */
	eProtectionOp reverseProtectionOp();

	/*
	 * <b>Description:</b> Set protection operation for a path.
	 *
	 * @exception xInvalidProtectionOp Protection operation is not valid for the
	 * specified path.
	 */
	void setProtectionOpForPath(eProtectionOp op, sVtDef path)
			throws xInvalidPath, xInternalCommError, xConnectionTypeError,
			xInvalidProtectionOp;

	/**
	 * In hundredths of a second, as described for setHoldoffTime. For example, 50 means half a
	 * second.
	 */
	int getHoldoffTime();

	/**
	 * Reverse-direction counterpart of getHoldoffTime, in the same units.
	 */
	int getReverseHoldoffTime();

	/*
	 * <B>Description:</B> The holdoff time is a given amount of time, in
	 * hundredths of a second, that will elapse between the time a defect is
	 * detected and the time when protection switching is performed. If a new
	 * defect is detected during the holdoff time, then the time will be reset.
	 * The default is zero.
	 *
	 * @exception xInvalidRange Holdoff time is out of range.
	 *
	 * @exception xConnectionTypeError Connection type cannot use holdoff time.
	 */
	void setHoldoffTime(int holdoffTime) throws xInvalidRange,
			xConnectionTypeError;

	/*
	 * <B>Description:</B> Sets the reverse direction switching holdoff time,
	 * the amount of time that will elapse between the time a defect is detected
	 * and the time when protection switching is performed. The default is zero.
	 *
	 * @exception xInvalidRange Holdoff time is out of range.
	 *
	 * @exception xConnectionTypeError Connection type cannot be used to
	 * dynamically set holdoff time.
	 */
	void setReverseHoldoffTime(int holdoffTime) throws xInvalidRange,
			xConnectionTypeError;

	/**
	 * Holdoff time for one path. xInvalidPath means the path is not part of this connection.
	 */
	int getHoldoffTimeForPath(sVtDef path) throws xInvalidPath,
			xConnectionTypeError;

	void setHoldoffTimeForPath(int holdoffTime, sVtDef path)
			throws xInvalidPath, xInvalidRange, xConnectionTypeError;

	ePathType getPathType(sVtDef path) throws xInvalidPath,
			xConnectionTypeError;

	/**
	 * True if the given path currently feeds the selector. xInvalidPath means the path is not in
	 * this connection.
	 */
	boolean isPathOnSelector(sVtDef path) throws xInvalidPath;

	/**
	 * Applies to the whole connection. The per-path variant is setProtectionOpForPath.
	 */
	void setProtectionOp(eProtectionOp op) throws xInternalCommError,
			xConnectionTypeError, xInvalidProtectionOp;

	/*
	 * <b>Description:</b> SetReverseProtectionOp - Sets protection operation
	 * for reverse direction, if supported by the connection type. Protection
	 * operation is valid only for the Path Protection (PPRO) selector path.
	 *
	 * @exception xInternalCommError A protection FSM message could not be sent
	 * to hardware.
	 *
	 * @exception xConnectionTypeError Connection type cannot perform reverse
	 * direction switching.
	 *
	 * @exception xInvalidProtectionOp Protection operation is not valid for the
	 * selector path.
	 */
	void setReverseProtectionOp(eProtectionOp op) throws xInternalCommError,
			xConnectionTypeError, xInvalidProtectionOp;

	/*
	 * <b>Description:</b> setter method for <I>adminState</I>.
	 *
	 * @param state the new state for this object
	 *
	 * @param direction the direction the admin state should change
	 *
	 * @exception xTestAccessActive this object has a test access active.
	 *
	 * @exception xInvalidState
	 *
	 * @exception xConnectionInRoll the connection is in a roll.
	 */
	void setAdminState(eAdminState state, eEdAdminStateCmd direction)
			throws xTestAccessActive, xInvalidState, xConnectionInRoll;

	/*
	 * <B>Returns:</B> <I>true</I> if hardware allows the transition to this
	 * state.
	 */
	boolean validateNewState(eAdminState state);

	/**
	 * Current service state, as opposed to the provisioned adminState.
	 */
	sServiceState getServiceState();

	/**
	 * Admin states this connection may be moved to. validateNewState checks a single candidate.
	 */
	eAdminState[] validStates();

	eAdminState adminState();

	/*
	 * <B>Description:</B> UPSR service signal failure BER level for the UPSR
	 * primary (forward) switching direction. Value is a -<I>n</I>, meaning that
	 * the failure level is 10E-<I>n</I>.
	 */
	short upsrSfBerLevel();

	/* Sets upsr service signal failure BER level. */
	void upsrSfBerLevel(short level);

	/*
	 * <B>Description:</B> UPSR service signal failure BER level for the reverse
	 * direction.
	 */
	short getReverseUpsrSfBerLevel() throws xConnectionTypeError;

	/*
	 * <B>Description:</B> Sets UPSR service signal failure BER level for
	 * reverse direction.
	 */
	void setReverseUpsrSfBerLevel(short level) throws xConnectionTypeError,
			xProvisionError;

	/*
	 * <B>Description:</B> UPSR signal failure BER level for specified path.
	 */
	short getUpsrSfBerLevelForPath(sVtDef path) throws xInvalidPath,
			xConnectionTypeError, xProvisionError;

	/*
	 * <B>Description:</B> Sets UPSR signal failure BER level for specified
	 * path.
	 */
	void setUpsrSfBerLevelForPath(short level, sVtDef path)
			throws xInvalidPath, xConnectionTypeError, xProvisionError;

	/*
	 * <B>Description:</B> UPSR service signal degrade BER level. Value is a -
	 * <I>n</I>, meaning that the degrade level is 10E-<I>n</I>.
	 */
	short upsrSdBerLevel();

	/* Sets UPSR service signal degrade BER level. */
	void upsrSdBerLevel(short level);

	/*
	 * <B>Description:</B> UPSR service signal degrade BER level for the reverse
	 * direction.
	 */
	short getReverseUpsrSdBerLevel() throws xConnectionTypeError;

	/*
	 * <B>Description:</B> Sets UPSR service signal degrade BER level for the
	 * reverse direction.
	 */
	void setReverseUpsrSdBerLevel(short level) throws xConnectionTypeError,
			xProvisionError;

	/*
	 * <B>Description:</B> UPSR signal degrade BER level for specified path.
	 */
	short getUpsrSdBerLevelForPath(sVtDef path) throws xInvalidPath,
			xConnectionTypeError, xProvisionError;

	/*
	 * <B>Description:</B> Sets UPSR signal degrade BER level for specified
	 * path.
	 */
	void setUpsrSdBerLevelForPath(short level, sVtDef path)
			throws xInvalidPath, xConnectionTypeError, xProvisionError;

	/*
	 * <B>Description:</B> The headPaths for the head of this connection. The
	 * headPaths for the tails are the output paths.
	 */
	sVtDef[] activePaths();

	/*
	 * <B>Description:</B> Add an output to this connection.
	 *
	 * @exception xConnectionInTopologyUpgrade The connection belongs to a path
	 * that is part of the current Path Procotol ISSU.
	 *
	 * @exception xConnectionTypeError Connection type doesnt support tails.
	 */
	void addOutput(sVtDef output) throws xPathInUse, xInvalidPath,
			xConnectionInTopologyUpgrade, xPathNotSupported, xConnectionTypeError;

	/*
	 * <B>Description:</B> Remove an output from this connection.
	 *
	 * @exception xDeleteInstead Destroying this connection will delete this
	 * cross connection.
	 *
	 * @exception xConnectionInTopologyUpgrade The connection belongs to a path
	 * that is part of the current Path Procotol ISSU.
	 */
	void removeOutput(sVtDef tailPath) throws xInvalidPath, xDeleteInstead,
			xConnectionInTopologyUpgrade, xConnectionTypeError;

	/*
	 * <b>Description:</b> Check to see if this connection is being part of an
	 * ISSU.
	 *
	 * @return true if the connections happens to be in topology upgrade
	 * otherwise false.
	 */
	boolean isInTopologyUpgrade();

	/*
	 * <B>Description:</B> Destroy this connection.
	 *
	 * @exception xBusy There are still items depending on this object.
	 *
	 * @exception xConnectionInTopologyUpgrade The connection belongs to a path
	 * that is part of the current Path Procotol ISSU.
	 */
	void destroy(boolean forceVcatDestroy) throws xBusy,
			xConnectionInTopologyUpgrade, xVcatMemberNotOutOfGroup;

	/*
	 * <B>Description:</B> Indicates whether this VT is involved in a roll.
	 */
	boolean inRoll();

	/*
	 * <B>Description:</B> The user-defined name of the circuit.
	 *
	 * @exception xInvalidCircuitName Name unacceptable.
	 */
	void setConnectionName(String connectionName) throws xInvalidCircuitName;

	/*
	 * <B>Returns:</B> The user defined connection name. If none was given at
	 * the time this connection was added, it may be changed with
	 * <I>setConnectionName</I>. The value <I>eBlankString</I> value indicates
	 * no alias has been provided.
	 */
	String getConnectionName();
}
