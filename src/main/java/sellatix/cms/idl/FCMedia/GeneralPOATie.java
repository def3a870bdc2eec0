package sellatix.cms.idl.FCMedia;

import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.Rmon.sTimedStats;
import sellatix.cms.idl.Rmon.sTimedStatsPair;

import org.omg.CORBA.LongHolder;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

/**
 * This class defines the REX interface for obtaining Fibre Channel Link
 * information and statistics
 * 
 */

public class GeneralPOATie extends GeneralPOA
{
	//instance variables
	private GeneralOperations _delegate;
	/**
	 * This stays null when the one-argument constructor is used. That null is what makes
	 * _default_POA fall back to the superclass.
	 */
	private POA _poa;
	/** constructor */
	public GeneralPOATie(GeneralOperations delegate)
	{
		// The tie holds no logic of its own. Every operation below forwards to this delegate
		// unchanged, so a null delegate makes every call fail with a NullPointerException.
		_delegate = delegate;
	}
	/** constructor */
	public GeneralPOATie(GeneralOperations delegate, POA poa)
	{
		// A null poa here behaves the same as the one-argument constructor.
		_delegate = delegate;
		// This POA is returned by _default_POA in preference to the superclass default.
		_poa = poa;
	}
	/** _this method */
	public General _this()
	{
		// This narrows the object reference produced for this servant to the typed General
		// interface. The no-argument form has no ORB to activate with, so it relies on the servant
		// already being reachable through its POA or being called from within a request it is
		// serving.
		return GeneralHelper.narrow(_this_object());
	}
	/** _this method */
	public General _this(ORB orb)
	{
		// Passing the ORB lets the reference be produced through that ORB, so the servant can be
		// activated implicitly on its default POA if it is not already active.
		return GeneralHelper.narrow(_this_object(orb));
	}
	/** _delegate accessor */
	public GeneralOperations _delegate()
	{
		// This returns the current delegate as it stands, which may be one set later through the
		// mutator.
		return _delegate;
	}
	/** _delegate mutator */
	public void _delegate(GeneralOperations delegate)
	{
		// This swaps the implementation behind the tie without re-registering the servant. Every
		// forwarding method reads this field on each call, so calls made after the swap reach the
		// new delegate. If null is set, each later call fails with a NullPointerException.
		_delegate = delegate;
	}
	/** _default_POA accessor */
	public POA _default_POA()
	{
		// With no POA given at construction, or with null passed, the servant falls back to the
		// default POA of the superclass. A POA given here makes that POA the one used when the
		// servant is activated implicitly through _this.
		if (_poa != null)
		{
			// A POA supplied at construction always wins over the superclass default.
			return _poa;
		}
		else
		{
			// This is the path taken when _poa was never set.
			return super._default_POA();
		}
	}
	/**
	 * <pre>
	 * This is the general matrix fill in for any statistics by sample
	 * call. The caller identifies the statistics series to be retrieved
	 * by the ID and sample count. The number of samples are specified as
	 * the number of samples from the most recent.  For example the sample
	 * count of 2 will yield the two most recent samples in the series.
	 * The list of Stats objects are returned, one object per sample, with
	 * the most recent first followed by older and older samples.
	 * 
	 * @param a_statsSeriesId
	 *          The stats series ID requested
	 * @param a_intId
	 *          The line id number
	 * @param a_numberOfSamples
	 *          The count of the number of series of samples requested
	 * @param a_lastSampleTimestamp
	 *          The timestamp of the most recent sample group returned
	 * @return The array of ordered Stats structures for all counters in the sample
	 *         set.
	 * @raise NO_RESOURCES
	 *          If the huge array of stats can't be allocated from the heap
	 * @raise xNoSuchStatsId
	 *          If there is no such itemID
	 * @raise xNoSuchInterface
	 *          If the Interface ID passed is invalid
	 * @raise xNoSuchSampleIndex
	 * 	        If the sample count is larger than the deepest one available.
	 * @raise xWrongInterfaceType
  	 * 			if the interface is not a FibreChannel OC-n type 
	 * @raise xInternalCommError
	 *          Software generated and received internal communication error 
	 * </pre>
	 */
	public sTimedStats[] getStatsSeriesSampleForAllCounters(
	   short a_statsSeriesId,
	   int a_intId,
	   int a_numberOfSamples,
	   LongHolder a_lastSampleTimestamp)
			throws xWrongInterfaceType, xInternalCommError, xNoSuchSampleIndex, xNoSuchStatsId, xNoSuchInterface
	{
		// The timestamp of the newest sample comes back through the LongHolder out parameter, not
		// the return value, so the caller must pass a holder. The exceptions the delegate throws
		// reach the caller unchanged because nothing here catches them.
		return _delegate.getStatsSeriesSampleForAllCounters(a_statsSeriesId, a_intId, a_numberOfSamples, a_lastSampleTimestamp);
	}
	/**
	 * <pre>
	 * This is a general utilization stats call. The caller identifies the
	 * sample count.  The number of samples are specified as the number of
	 * samples from the most recent.  For example the sample count of 2 will yield
	 * the two most recent samples in the series.  The KPMType structures are
	 * returned, one per sample, with the most recent first followed by older and
	 * older samples.
	 * 
	 * @param a_kpiId
	 *          The utilization KPI filled in for the call
	 * @param a_interfaceId
	 *          The line ID for this KPI call
	 * @param a_lastSampleTimestamp
	 *          The time of the most recent sample returned.
	 * @return The array of ordered KPM structures for both the TX and RX sample
	 *         set.
	 * @raise xWrongInterfaceType
	 * 			Interface Id passed in from the client isn't a managed interface
	 * @raise xNoSuchStatsSeries
	 *          Utilization data for the stats Id in question does not exist
	 * @raise xNoSuchInterface
	 *          Specified a_interfaceId does not exist or is not managed
	 * @raise NO_RESOURCES
	 *          If the heap is exceeded during the retrieval/fill in of the
	 *          structure
	 * </pre>
	 */
	public sTimedStatsPair[] getTxRxUtilizationSeries(
	   short a_kpiId,
	   int a_interfaceId,
	   LongHolder a_lastSampleTimestamp)
			throws xWrongInterfaceType, xNoSuchStatsSeries, xNoSuchInterface
	{
		// As with the sample series, the time of the most recent sample is written into the
		// LongHolder by the delegate. The returned array carries TX and RX values as pairs.
		return _delegate.getTxRxUtilizationSeries(a_kpiId, a_interfaceId, a_lastSampleTimestamp);
	}
	/**
	 * <pre>
	 * This method gets the stats for the current card by slot with TCC Server interaction.
	 * 
	 * @param aSlot
	 *            The slot # for the card being selected
	 * @param aCardStatsList
	 *            A list of stats for the card specefied in aSlot
	 * @return a_errorCode
	 *            An indication of whether there was an error or not and 
	 *            if there was then what the error is since this call 
	 *			  requires the card to talk to the TCC Server 
	 * @raise xWrongInterfaceType
	 * 			Interface Id passed in from the client isn't a managed interface
	 * @raise xInternalCommError
	 *            Internal error communication between two servers (UDCServer &amp; TCCServer)
	 * @raise xNoSuchInterface
	 *          Specified aSlot does not exist or is not managed
	 * </pre>
	 */
		public short getBulkFCCurrentCardStats(int aSlot, sFCPmStatsListHolder aCardStatsList )
			throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
	{
		// The stats list comes back through the holder, and the short return is the error
		// indication. Callers need to check both, because a call that returns normally can still
		// report an error in the code.
		return _delegate.getBulkFCCurrentCardStats(aSlot, aCardStatsList);
	}
	/**
	 * <pre>
	 * Get the time when the statistics were last cleared. If the counters are managed 
	 * 	as continuous, the started time is returned.
	 * 
	 * @param a_linkId 
	 *           The line whose last cleared time is requested
	 * @return time the line stats were last cleared
	 * @raise xWrongInterfaceType
	 * 			Interface Id passed in from the client isn't a managed interface
	 * @raise xInternalCommError
	 *            Software generated and received internal communication error
	 * @raise xNoSuchInterface
	 *            Specified Interface Id does not exist or is not managed
	 * </pre>
	 */
	public int getStatsLineLastClearedTime(int a_linkId)
			throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
	{
		// For counters managed as continuous, this returns the start time rather than a clear
		// time.
		return _delegate.getStatsLineLastClearedTime(a_linkId);
	}

	/**
	 * <pre>
	 * The getFCLineAdminInfo method returns the configuration information of a error performance monitoring line. 
	 * It is the responsibility of the calling process to free up the sFCLineAdminInfo structure.
	 * 
	 * @param a_linkId 
	 *            The line being asked to create a sFCLineAdminInfo structure 
	 *            for the user to receive all attributes of this specific link id on that card
	 * @return a_lineAdminInfo
	 *            Filled in structure of the current line parameters
	 * @raise xNoSuchInterface
	 *            Specified a_linkId does not exist or is not managed
	 * @raise xWrongInterfaceType
	 * 			Interface Id passed in from the client isn't a managed interface
	 * @raise NO_RESOURCES
	 *            If the heap was exceeded during the allocation of the content 
	 * 			of the configuration structure 
	 * </pre>
	 */
	public sFCLineAdminInfo getFCLineAdminInfo(int a_linkId)
			throws xWrongInterfaceType, xNoSuchInterface
	{
		// Each call returns the structure the delegate builds; the tie keeps no copy of it.
		return _delegate.getFCLineAdminInfo(a_linkId);
	}
	/**
	 * <pre>
	 * The getDefaultFCLineAdminInfo method returns the default configuration 
	 * information for this specific card for provisioning purposes. 
	 * It is the responsibility of the calling process to free up the sFCLineAdminInfo structure.
	 * 
	 * @param a_slotType 
	 *            The slot type being asked to create a sFCLineAdminInfo structure 
	 *            for the user to receive all attributes of this specific full card id
	 * @param a_interfaceType
	 *            The line type being asked to create a sFCLineAdminInfo structure 
	 *            for the user to receive all attributes of this specific lowest order id 
	 * @return a_lineAdminInfo
	 *            Filled in structure of the default line parameters
	 * @raise NO_RESOURCES
	 *            If the heap was exceeded during the provision of the content 
	 *            of the default configuration structure 
	 * @raise xNoSuchEquipment
	 *            Specified card type does not match with requested interface type
	 *            For Example: asking for GBIC or copper on a SFRM
	 * </pre>
	 */
	public sFCLineAdminInfo getDefaultFCLineAdminInfo(eEqType a_slotType, eEqType a_interfaceType)
			throws xNoSuchEquipment
	{
		// The two equipment types must match each other, or the delegate raises xNoSuchEquipment.
		return _delegate.getDefaultFCLineAdminInfo(a_slotType, a_interfaceType);
	}
	/**
	 * <pre>
	 * This method will set the default configuration for a port for 
	 * provisioning purposes. 
	 * 
	 * @param a_slotType 
	 *           The slot type being set up via the remote agent RAID or TL1
	 *           not the client 
	 * @param a_interfaceType
	 *           The link id type being set up via the remote agent RAID or TL1
	 *           not the client
	 * @param a_cardOperatingMode
	 *           The card operating mode of eCardOperMode type available to the 
	 *           agent as passed in from the client. One of monitor(NMP/in service)
	 *           or normal/automatic mode; provisioning state
	 * @param a_interfaceAdminInfo
	 *            The default FC Link Admin Info as requested by the client program being
	 *            applied to the link ids of that specified card configuration.
	 * @raise xProvisionError
	 *            If an invalid combination, could be an indication that the card type
	 *            is not supportive of this policy. Such as mixed and ignore options.
	 * @raise xNoSuchEquipment
	 *            Specified card type does not match with requested interface type
	 *            For Example: asking for GBIC or copper on a SFRM 
	 * @raise xInvalidState
	 * 			Can only change defaults if the card is down and in provisioning
	 *		     state and this is if the card is being set up via the remote agent 
	 *           RAID or TL1 not the client, this is person made
	 * </pre>
	 */
	public void setDefaultFCLineAdminInfo(eEqType a_slotType,
						eEqType a_interfaceType,  
						eCardOperMode a_cardOperatingMode,
						sFCLineAdminInfo a_interfaceAdminInfo)
			throws xInvalidState, xProvisionError, xNoSuchEquipment
	{
		// The arguments are passed through in the same order. Whether the card state and operating
		// mode allow the change is left to the delegate, which reports a refusal as xInvalidState
		// or xProvisionError.
		_delegate.setDefaultFCLineAdminInfo(a_slotType, a_interfaceType ,
						a_cardOperatingMode, a_interfaceAdminInfo);
	}
	/**
	 * <pre>
	 * The getAlarmCombinedInfoList method returns the list of all alarms and thier 
	 * default values for the entire UPX Crossconnect. (both types of cards)
	 * It is the responsibility of the calling process to free up the sAlarmCombinedInfo structure.
	 * 
	 * @return alarmCombinedInfoList
	 *             A filled-out unbounded sequence of alarmCombinedInfo structures
	 * 
	 * @raise NO_RESOURCES
	 *   	 If the heap has been exceeded during the provision 
	 * 			of the alarm info complex structure
	 * </pre>
	 */
	public sAlarmCombinedInfo[] getAlarmCombinedInfoList( ) {
		// This operation declares no user exceptions, so any failure in the delegate reaches the
		// caller only as a runtime or system exception.
		return _delegate.getAlarmCombinedInfoList();
	}
	/**
	 * <pre>
	 * The getInterfacesOnSlot method returns the list of Fibre Channel (FC) type link ids on
	 * a specified slot. 
	 * It is the responsibility of the calling process to free up the sFCAttributes structure.
	 * 
	 * @param a_slot 
	 			 the slot id being passed up to the controller to run the 
	 * 			 test to determine if the line is awaiting servicing
	 * @return a_lineList
	 *             A filled-out unbounded sequence of sequences of structures holding information like interface type
	 *             LowerLayerState, NativeLowerLayerState, OperState, MTU, etc... anything the calling 
	 * 			       process asks for in the first sequence (the top level)
	 * 			   if the FC isn't on that slot or if there's no card present, then nothing is returned  
	 * 
	 * @raise NO_RESOURCES
	 *   	 If the heap has been exceeded during the provision 
	 * 			of the alarm info complex structure
	 * @raise xNoSuchInterface
	 *             Will never be wrong slot in this case since should only be called by table filler in client.
	 * 			   It is ok to return nothing if the slot does not 
	 * 			   contain a FC line with this call
	 * @raise xWrongInterfaceType
	 * 			Interface Id passed in from the client isn't a managed interface
	 * </pre>
	 */
	public sFCAttributes[] getInterfacesOnSlot( int a_slot) throws xWrongInterfaceType, xNoSuchInterface 
	{
		// An empty array is a valid result when the slot holds no FC line or no card. Callers
		// should treat it as "nothing on that slot" rather than as an error.
		return _delegate.getInterfacesOnSlot(a_slot);
	}
	/**
	 * <pre>
	 * This method will set the FC configuration for the link Id to be used.
	 * The interface id determine the slot and resource components of the action.
	 * The receive signal status can be controlled using the a_receiveState flag.
	 * The transmit signal status can be controlled using the a_transmitState flag
	 * 
	 *   a_interfaceState
	 * down - Causes LoofOfSignal alarm and SendVirtualCR will be true
	 * up   - Defaults SendVirtualCR to false
	 * To comply with real world operation , this command shall remain blocked 
	 * while the line is being shared
	 * 
	 * @param a_linkID 
	 *            The line being asked to set up a sFCLineAdminInfo structure as 
	 *            passed in from the client 
	 * @param a_interfaceAdminInfo
	 *            The FC Link Admin Info as requested by the client program being 
	 *            applied to the link id defined in the interface structure  
	 *   		  of specific configuration. 
	 * @raise xInvalidState
	 * 			can only set the settings if the card is down and in provisioning state 
	 * 			(card stateXstatus)
	 * @raise xProvisionError
	 * 			If the requested config cannot be provisioned, e.g. unable to 
	 * 			disable SendVirtualCR 
	 * @raise xNoSuchInterface
	 *            If the slot or interface attributes match any resource
	 * @raise xWrongInterfaceType
	 * 			if the interface is not supported in that slot/interface 
	 * 			type combination (bogus config for a SFRM board)
	 * @raise xInvalidCardMode
	 *            If the card is not in provisioned mode and in the NMP 
	 * 			  (not in service flag set) mode while the interface 
	 * 			  is being configured. 
	 * @raise xCircuitExists
	 *            Indicating that the circuit does exist which contains this
	 *            interface.  The user should delete the circuit they
	 *            are using before attempting to make any changes
	 *            to any interface under that circuit
	 * @raise xUnsupportedOperation
	 * 			Configuration setting butted up beyond the supported range 
	 * </pre>
	 */
	public void setFCLineAdminInfo(int a_linkID,
						sFCLineAdminInfo a_interfaceAdminInfo)
					throws xWrongInterfaceType, xUnsupportedOperation , xInvalidState, xCircuitExists,
					xProvisionError, xInvalidCardMode, xNoSuchInterface
	{
		// All state, circuit and card-mode checks belong to the delegate. The tie only relays the
		// seven declared exceptions to the caller.
		_delegate.setFCLineAdminInfo(a_linkID, a_interfaceAdminInfo);
	}

	/**
	 * <pre>
	 * Retrieve the list of historical bulk stats for FC Line Mgr (UPXLine)
	 * 
	 * @param a_linkId 
	 *            The line whose historical stats are requested
	 * @param a_FCPmStatsList 
	 *            the list of historical bulk stats 
	 * @raise xNoSuchInterface
	 *            Backup utility when link Id does not exist
	 * 			  unlike getting the current stats will give a proper response to the client 
	 * 			  with No comm error or will warn about the stats being invalid because 
	 * 			  there's none in the card, the idea here is that there are two different 
	 * 			  user cases given inside the Backup utility
	 * @raise xInternalCommError
	 *            Software generated and received internal communication error
	 * @raise xWrongInterfaceType
	 * 			Interface Id passed in from the client isn't a managed interface
	 * </pre>
	 */
	public void getBulkFCHistLineStats( int a_linkId, sBulkFCPmStatsHolder a_FCPmStatsList )
			throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
	{
		// This returns void. The historical stats are delivered only through the holder, so a
		// caller that passes a fresh holder reads the result from its value afterwards.
		_delegate.getBulkFCHistLineStats(a_linkId, a_FCPmStatsList);	
	}

	/**
	 * <pre>
	 * The getFCLineInfo method returns the list of state information from a external server. 
	 * The caller can only set the configuration for one interface ID at a time.
	 * It is the responsibility of the calling process to free up the sFCLineInfo structure.
	 * 
	 * @param a_linkId 
	 *             the id being passed up to the controller to run the 
	 * 		       test to determine if the line is awaiting servicing
	 * @return a_lineInfo
	 *             A filled-out structure of state information from a external server
	 *             
	 * @raise NO_RESOURCES
	 *             If the heap has been exceeded during the provision 
	 * 			   of the alarm info complex structure
	 * @raise xWrongInterfaceType
	 *             If a non managed ID was passed in from the client
	 * @raise xNoSuchInterface
	 * 	           Specified Interface ID does not exist or is not managed
	 * </pre>
	 */
	public sFCLineInfo getFCLineInfo( int a_linkId ) throws xWrongInterfaceType, xNoSuchInterface
	{
		// One interface ID is handled per call; the tie does no batching.
		return _delegate.getFCLineInfo(a_linkId);
	}
	
	/**
	 * <pre>
	 * This method is used to clear line stats from counters. This can be 
	 * invoked either based on the management configuration and shall be done 
	 * on explict management command. The command is used on per line basis only.
	 * Clearing a FC line's stats requires clearing current&historical bulk 
	 * stats and setting started/last cleared time in agent data structures.
	 * This routine is for clearing stats via CMS client like UDX.
	 * @param a_linkId. The ID of the line being cleared
	 * @raise xNoSuchInterface
 	 *        The interface specified does not exist or is not managed
 	 * @raise xWrongInterfaceType
 	 *        The Interface Type for the interface specified is invalid,
 	 *        all the stats should be done by getUPXPMStatsSeriesIdList call
 	 * </pre>
 	 */
 	public void clearLineStats( int a_linkId ) throws xWrongInterfaceType, xNoSuchInterface
	{
 		// Clearing is per line. It resets both current and historical stats, and it changes what
 		// getStatsLineLastClearedTime reports for that line.
 		_delegate.clearLineStats(a_linkId);
 	}
}
