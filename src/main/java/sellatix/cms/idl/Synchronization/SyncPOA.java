/*
 * Receives remote calls for the Sync interface and turns each one into a call on the abstract
 * SyncOperations methods that a subclass supplies. _invoke looks the operation name up in the
 * static m_opsHash table to get a small integer. A switch on that integer then reads the arguments
 * from the request stream in a fixed order, calls the matching method and writes its result into a
 * reply stream obtained from the ResponseHandler. Declared user exceptions thrown by the method
 * are caught and written into an exception reply instead. _this and _all_interfaces give callers
 * and the ORB a typed reference and the repository ID for this servant.
 */
package sellatix.cms.idl.Synchronization;

import java.util.Hashtable;

/**
*	Server skeleton that dispatches incoming Sync requests to SyncOperations.
*/

public abstract class SyncPOA
	extends	org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, SyncOperations
{
	/**
	 * Maps each operation name the ORB may pass to _invoke to the case label that handles it. It
	 * is static, so all servant instances share it, and it is filled once in the initializer below
	 * and only read afterwards. It is a raw Hashtable, so get returns Object and _invoke must cast
	 * the result to Integer.
	 */
	private static final Hashtable m_opsHash = new Hashtable ();
	static
	{
		// Each number must equal the case label of the matching branch in _invoke; for example, a
		// request named "getStatus" yields 9 and runs the case 9 branch. If a name maps to a
		// number outside 0 to 19, no case matches and _invoke returns _out still null.
		m_opsHash.put ( "setConfig", new Integer (0));
		m_opsHash.put ( "getManualSwitchStatus", new Integer (1));
		m_opsHash.put ( "setDefaultConfig", new Integer (2));
		m_opsHash.put ( "getSyncOnDemandReport", new Integer (3));
		m_opsHash.put ( "getActiveRefSource", new Integer (4));
		m_opsHash.put ( "setRefSources", new Integer (5));
		m_opsHash.put ( "tl1SwitchRefSource", new Integer (6));
		m_opsHash.put ( "getSonetConfig", new Integer (7));
		m_opsHash.put ( "switchRefSource", new Integer (8));
		m_opsHash.put ( "getStatus", new Integer (9));
		m_opsHash.put ( "setBitsConfig", new Integer (10));
		m_opsHash.put ( "getCurrentQuality", new Integer (11));
		m_opsHash.put ( "getConfig", new Integer (12));
		m_opsHash.put ( "getRefSources", new Integer (13));
		m_opsHash.put ( "getRefIndex", new Integer (14));
		m_opsHash.put ( "releaseRefSource", new Integer (15));
		m_opsHash.put ( "setDefaultBitsConfig", new Integer (16));
		m_opsHash.put ( "getBitsIndex", new Integer (17));
		m_opsHash.put ( "getBitsConfig", new Integer (18));
		m_opsHash.put ( "setSonetConfig", new Integer (19));
	}
	/**
	 * Repository ID list handed back by _all_interfaces. It holds the one interface ID this
	 * servant reports, and its contents are never changed inside this class.
	 */
	private String[] ids = {"IDL:Synchronization/Sync:1.0"};
	/**
	 * Builds a typed Sync reference for this servant by narrowing the generic reference from
	 * _this_object through SyncHelper. Under the standard POA mapping, this form needs the servant
	 * to be already activated or to be running inside a request on it.
	 */
	public Sync _this()
	{
		return SyncHelper.narrow(_this_object());
	}
	/**
	 * Does the same narrowing as the no-argument form, but passes the ORB to _this_object. Under
	 * the standard mapping, that associates the servant with that ORB before the reference is
	 * produced.
	 */
	public Sync _this(org.omg.CORBA.ORB orb)
	{
		return SyncHelper.narrow(_this_object(orb));
	}
	/**
	 * Called by the ORB once per incoming request. method is the operation name, _input is
	 * positioned at the first marshaled in-argument, and handler supplies the reply stream; the
	 * stream returned here is what goes back to the caller. CORBA system exceptions, including any
	 * raised while reading a malformed argument, are not caught and pass straight back to the ORB.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
		throws org.omg.CORBA.SystemException
	{
		// Stays null until a branch creates a normal or exception reply. Each case that runs to
		// its break assigns it first.
		org.omg.CORBA.portable.OutputStream _out = null;
		// quick lookup of operation
		Integer opsIndex = (Integer)m_opsHash.get ( method );
		// An unknown name produces a BAD_OPERATION system exception whose message carries the
		// name, such as "foo not found", and no reply stream is created.
		if ( null == opsIndex )
			throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
		// The index selects one branch. Each branch ends with a break after its try block and a
		// break in every catch, so control never falls through into the next case.
		switch ( opsIndex.intValue () )
		{
			// Reads the clock request number and then the sSyncConfig, in the same order the
			// caller wrote them; swapping the reads would misparse the stream.
			case 0: // setConfig
			{
				// The normal reply is created before the operation runs. If the operation then
				// throws one of the exceptions caught below, _out is reassigned to an exception
				// reply, so the ORB sends whichever stream was assigned last.
				try {
				// An IDL unsigned long is read into a Java int, so wire values above 2147483647
				// arrive negative; for example, 4294967295 becomes -1 in clkReq.
				int clkReq = _input.read_ulong();
				sSyncConfig config = sSyncConfigHelper.read(_input);
				_out = handler.createReply();
				// setConfig returns nothing, so nothing more is written into the reply once it
				// returns normally.
				setConfig(clkReq, config);
				}
				catch(sellatix.cms.idl.If.xConfigError _xOps)
				{
					// Each caught user exception is written through its own Helper so the caller
					// can rebuild the same exception type. The break leaves the switch at once.
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.If.xSyncProvBusy _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xSyncProvBusyHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Synchronization.xInvalidQuality _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xInvalidQualityHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.OnsError.xProvisionError _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Equipment.xNoSuchEquipment _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(_out, _xOps);
					break;
				}
				// Reached only when setConfig returned without throwing any of the exceptions
				// listed above.
				break;
			}
			// Takes a clock request number and an eRef selector and answers with an
			// sRefSwitchStatus.
			case 1: // getManualSwitchStatus
			{
				try {
				int clkReq = _input.read_ulong();
				sellatix.cms.idl.Synchronization.eRef index = sellatix.cms.idl.Synchronization.eRefHelper.read(_input);
				_out = handler.createReply();
				// getManualSwitchStatus is evaluated as an argument before the Helper writes
				// anything. If it throws, _out has received nothing from it, and the catch then
				// swaps in an exception reply.
				sellatix.cms.idl.Synchronization.sRefSwitchStatusHelper.write(_out, getManualSwitchStatus(clkReq, index));
				}
				catch(sellatix.cms.idl.Equipment.xNoSuchEquipment _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.If.xNoSuchInterface _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(_out, _xOps);
					break;
				}
				break;
			}
			// Unlike setConfig, no clock request number is read here; the stream holds only the
			// configuration.
			case 2: // setDefaultConfig
			{
				try {
				sSyncConfig config = sSyncConfigHelper.read(_input);
				_out = handler.createReply();
				setDefaultConfig(config);
				}
				catch(sellatix.cms.idl.If.xConfigError _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Synchronization.xInvalidQuality _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xInvalidQualityHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Equipment.xNoSuchEquipment _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(_out, _xOps);
					break;
				}
				break;
			}
			case 3: // getSyncOnDemandReport
			{
				try {
				// The single ulong argument is kept in i and passed unchanged; the same int
				// conversion as for clkReq applies.
				int i = _input.read_ulong();
				_out = handler.createReply();
				// The report list is produced first, then written into the reply by
				// sDemandReportListHelper.
				sellatix.cms.idl.Synchronization.sDemandReportListHelper.write(_out, getSyncOnDemandReport(i));
				}
				catch(sellatix.cms.idl.Equipment.xNoSuchEquipment _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(_out, _xOps);
					break;
				}
				break;
			}
			// Reads a clock request number and an eRef; the answer is a plain ulong.
			case 4: // getActiveRefSource
			{
				try {
				int clkReq = _input.read_ulong();
				sellatix.cms.idl.Synchronization.eRef ref = sellatix.cms.idl.Synchronization.eRefHelper.read(_input);
				_out = handler.createReply();
				// The int returned by the operation is written bit for bit as an unsigned long, so
				// -1 in Java reaches the caller as 4294967295.
				_out.write_ulong( getActiveRefSource(clkReq, ref) );
				}
				catch(sellatix.cms.idl.Equipment.xNoSuchEquipment _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.If.xNoSuchInterface _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(_out, _xOps);
					break;
				}
				break;
			}
			// Takes three arguments in order: clock request, eRef, then the source list.
			case 5: // setRefSources
			{
				try {
				int clkReq = _input.read_ulong();
				sellatix.cms.idl.Synchronization.eRef ref = sellatix.cms.idl.Synchronization.eRefHelper.read(_input);
				// sSourceListHelper reads the whole list into an int array, and the array is
				// passed to setRefSources as read.
				int[] sources = sellatix.cms.idl.Synchronization.sSourceListHelper.read(_input);
				_out = handler.createReply();
				setRefSources(clkReq, ref, sources);
				}
				catch(sellatix.cms.idl.Synchronization.xBadReference _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xBadReferenceHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Synchronization.xSyncSourceAlreadyDefinedForSlot _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xSyncSourceAlreadyDefinedForSlotHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.If.xSyncProvBusy _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xSyncProvBusyHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Synchronization.xInvalidClockSource _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xInvalidClockSourceHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Synchronization.xSyncProvError _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xSyncProvErrorHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Equipment.xNoSuchEquipment _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(_out, _xOps);
					break;
				}
				break;
			}
			// Takes four arguments in this order: clock request, eRef, a TL1_MAIN_SYNC_SW value
			// and an eManSwitchType. It catches the same exceptions, in the same order, as
			// switchRefSource.
			case 6: // tl1SwitchRefSource
			{
				try {
				int clkReq = _input.read_ulong();
				sellatix.cms.idl.Synchronization.eRef ref = sellatix.cms.idl.Synchronization.eRefHelper.read(_input);
				sellatix.cms.idl.Synchronization.TL1_MAIN_SYNC_SW mainSyncSw = sellatix.cms.idl.Synchronization.TL1_MAIN_SYNC_SWHelper.read(_input);
				sellatix.cms.idl.Synchronization.eManSwitchType type = sellatix.cms.idl.Synchronization.eManSwitchTypeHelper.read(_input);
				_out = handler.createReply();
				tl1SwitchRefSource(clkReq, ref, mainSyncSw, type);
				}
				catch(sellatix.cms.idl.Synchronization.xBadReference _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xBadReferenceHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Synchronization.xBusy _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xBusyHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Synchronization.xInvalidClockSource _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xInvalidClockSourceHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Synchronization.xBadQuality _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xBadQualityHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Equipment.xNoSuchEquipment _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(_out, _xOps);
					break;
				}
				break;
			}
			case 7: // getSonetConfig
			{
				try {
				// The argument is read as eqId rather than a clock request. The result is written
				// with sLineSyncConfigHelper from the If package.
				int eqId = _input.read_ulong();
				_out = handler.createReply();
				sellatix.cms.idl.If.sLineSyncConfigHelper.write(_out, getSonetConfig(eqId));
				}
				catch(sellatix.cms.idl.If.xUnsupportedOperation _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xUnsupportedOperationHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.If.xNoSuchInterface _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(_out, _xOps);
					break;
				}
				break;
			}
			// Takes the same arguments as tl1SwitchRefSource, except that a ulong timeout replaces
			// the TL1_MAIN_SYNC_SW value.
			case 8: // switchRefSource
			{
				try {
				int clkReq = _input.read_ulong();
				sellatix.cms.idl.Synchronization.eRef ref = sellatix.cms.idl.Synchronization.eRefHelper.read(_input);
				// swTimeout is read between ref and type, so it must appear in that position on
				// the wire. It is passed to switchRefSource unchanged.
				int swTimeout = _input.read_ulong();
				sellatix.cms.idl.Synchronization.eManSwitchType type = sellatix.cms.idl.Synchronization.eManSwitchTypeHelper.read(_input);
				_out = handler.createReply();
				switchRefSource(clkReq, ref, swTimeout, type);
				}
				catch(sellatix.cms.idl.Synchronization.xBadReference _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xBadReferenceHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Synchronization.xBusy _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xBusyHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Synchronization.xInvalidClockSource _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xInvalidClockSourceHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Synchronization.xBadQuality _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xBadQualityHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Equipment.xNoSuchEquipment _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(_out, _xOps);
					break;
				}
				break;
			}
			// Only xNoSuchInterface is turned into an exception reply here; any unchecked
			// exception from getStatus leaves _invoke and is handled by the ORB.
			case 9: // getStatus
			{
				try {
				int eqId = _input.read_ulong();
				_out = handler.createReply();
				// The status value is written as an unsigned long, with the same bit-for-bit
				// mapping as in getActiveRefSource.
				_out.write_ulong( getStatus(eqId) );
				}
				catch(sellatix.cms.idl.If.xNoSuchInterface _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(_out, _xOps);
					break;
				}
				break;
			}
			// Reads a clock request, an eBits index and an sBitsConfig. Its catch list is the
			// longest in this switch, with exceptions drawn from the Synchronization, If,
			// Equipment, OnsError and Node packages.
			case 10: // setBitsConfig
			{
				try {
				int clkReq = _input.read_ulong();
				sellatix.cms.idl.Synchronization.eBits index = sellatix.cms.idl.Synchronization.eBitsHelper.read(_input);
				sellatix.cms.idl.Synchronization.sBitsConfig config = sellatix.cms.idl.Synchronization.sBitsConfigHelper.read(_input);
				_out = handler.createReply();
				// Any of the eleven exception types caught below turns the reply created just
				// before this call into an exception reply.
				setBitsConfig(clkReq, index, config);
				}
				catch(sellatix.cms.idl.Synchronization.xBusy _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xBusyHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Synchronization.xInvalidClockSource _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xInvalidClockSourceHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.If.xConfigError _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.If.xUnsupportedOperation _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xUnsupportedOperationHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Synchronization.xInvalidQuality _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xInvalidQualityHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.If.xSyncProvBusy _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xSyncProvBusyHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Synchronization.xSyncProvError _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xSyncProvErrorHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Equipment.xNoSuchEquipment _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.OnsError.xProvisionError _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.If.xNoSuchInterface _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Node.xStandbyTccNotReady _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Node.xStandbyTccNotReadyHelper.write(_out, _xOps);
					break;
				}
				break;
			}
			// Takes one clock request number and answers with an sInfo written by sInfoHelper.
			case 11: // getCurrentQuality
			{
				try {
				int clkReq = _input.read_ulong();
				_out = handler.createReply();
				sellatix.cms.idl.Synchronization.sInfoHelper.write(_out, getCurrentQuality(clkReq));
				}
				catch(sellatix.cms.idl.If.xUnsupportedOperation _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xUnsupportedOperationHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.If.xNoSuchInterface _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(_out, _xOps);
					break;
				}
				break;
			}
			// Answers with an sSyncConfig written by sSyncConfigHelper, the same class that
			// setConfig and setDefaultConfig use to read one.
			case 12: // getConfig
			{
				try {
				int clkReq = _input.read_ulong();
				_out = handler.createReply();
				sellatix.cms.idl.Synchronization.sSyncConfigHelper.write(_out, getConfig(clkReq));
				}
				catch(sellatix.cms.idl.Equipment.xNoSuchEquipment _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(_out, _xOps);
					break;
				}
				break;
			}
			case 13: // getRefSources
			{
				try {
				int clkReq = _input.read_ulong();
				sellatix.cms.idl.Synchronization.eRef ref = sellatix.cms.idl.Synchronization.eRefHelper.read(_input);
				_out = handler.createReply();
				sellatix.cms.idl.Synchronization.sQualifiedSourceListHelper.write(_out, getRefSources(clkReq, ref));
				}
				catch(sellatix.cms.idl.Equipment.xNoSuchEquipment _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.If.xNoSuchInterface _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(_out, _xOps);
					break;
				}
				break;
			}
			// Has the same arguments, the same two caught exceptions and the same ulong result
			// form as getActiveRefSource.
			case 14: // getRefIndex
			{
				try {
				int clkReq = _input.read_ulong();
				sellatix.cms.idl.Synchronization.eRef ref = sellatix.cms.idl.Synchronization.eRefHelper.read(_input);
				_out = handler.createReply();
				_out.write_ulong( getRefIndex(clkReq, ref));
				}
				catch(sellatix.cms.idl.Equipment.xNoSuchEquipment _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.If.xNoSuchInterface _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(_out, _xOps);
					break;
				}
				break;
			}
			// Reads a clock request and an eRef and returns nothing. It is the only branch that
			// catches xNoSwitchCommandActive.
			case 15: // releaseRefSource
			{
				try {
				int clkReq = _input.read_ulong();
				sellatix.cms.idl.Synchronization.eRef ref = sellatix.cms.idl.Synchronization.eRefHelper.read(_input);
				_out = handler.createReply();
				releaseRefSource(clkReq, ref);
				}
				catch(sellatix.cms.idl.OnsError.xProvisionError _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Synchronization.xNoSwitchCommandActive _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xNoSwitchCommandActiveHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Equipment.xNoSuchEquipment _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(_out, _xOps);
					break;
				}
				break;
			}
			// Reads an eBits index and an sBitsConfig with no clock request. Unlike setBitsConfig,
			// it does not catch xSyncProvBusy or xProvisionError.
			case 16: // setDefaultBitsConfig
			{
				try {
				sellatix.cms.idl.Synchronization.eBits index = sellatix.cms.idl.Synchronization.eBitsHelper.read(_input);
				sellatix.cms.idl.Synchronization.sBitsConfig config = sellatix.cms.idl.Synchronization.sBitsConfigHelper.read(_input);
				_out = handler.createReply();
				setDefaultBitsConfig(index, config);
				}
				catch(sellatix.cms.idl.Synchronization.xBusy _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xBusyHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Synchronization.xInvalidClockSource _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xInvalidClockSourceHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.If.xConfigError _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.If.xUnsupportedOperation _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xUnsupportedOperationHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Synchronization.xInvalidQuality _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xInvalidQualityHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Synchronization.xSyncProvError _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xSyncProvErrorHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Equipment.xNoSuchEquipment _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.If.xNoSuchInterface _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Node.xStandbyTccNotReady _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Node.xStandbyTccNotReadyHelper.write(_out, _xOps);
					break;
				}
				break;
			}
			case 17: // getBitsIndex
			{
				try {
				int clkReq = _input.read_ulong();
				// The local is named ref even though it holds an eBits value, not an eRef.
				sellatix.cms.idl.Synchronization.eBits ref = sellatix.cms.idl.Synchronization.eBitsHelper.read(_input);
				_out = handler.createReply();
				// The index is returned as an unsigned long with the same int mapping as the other
				// ulong results.
				_out.write_ulong( getBitsIndex(clkReq, ref) );
				}
				catch(sellatix.cms.idl.Equipment.xNoSuchEquipment _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.If.xNoSuchInterface _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(_out, _xOps);
					break;
				}
				break;
			}
			// Reads a clock request and an eBits index and answers with an sBitsConfig. It is the
			// only getter that catches xProvisionError.
			case 18: // getBitsConfig
			{
				try {
				int clkReq = _input.read_ulong();
				sellatix.cms.idl.Synchronization.eBits index = sellatix.cms.idl.Synchronization.eBitsHelper.read(_input);
				_out = handler.createReply();
				sellatix.cms.idl.Synchronization.sBitsConfigHelper.write(_out, getBitsConfig(clkReq, index));
				}
				catch(sellatix.cms.idl.OnsError.xProvisionError _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Equipment.xNoSuchEquipment _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.If.xNoSuchInterface _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(_out, _xOps);
					break;
				}
				break;
			}
			// Reads eqId and then an sLineSyncConfig, the same type getSonetConfig returns. It
			// writes nothing further on success.
			case 19: // setSonetConfig
			{
				try {
				int eqId = _input.read_ulong();
				sellatix.cms.idl.If.sLineSyncConfig lineConfig = sellatix.cms.idl.If.sLineSyncConfigHelper.read(_input);
				_out = handler.createReply();
				setSonetConfig(eqId, lineConfig);
				}
				catch(sellatix.cms.idl.If.xConfigError _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xConfigErrorHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.If.xUnsupportedOperation _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xUnsupportedOperationHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.If.xSyncProvBusy _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xSyncProvBusyHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.Synchronization.xInvalidQuality _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Synchronization.xInvalidQualityHelper.write(_out, _xOps);
					break;
				}
				catch(sellatix.cms.idl.If.xNoSuchInterface _xOps)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(_out, _xOps);
					break;
				}
				break;
			}
		} // switch
		// Returns whichever stream was assigned last. For a void operation that finished normally,
		// this is the reply from createReply with nothing written after it.
		return _out;
	} // _invoke
	/**
	 * Returns ids whatever poa and objectId are passed, so every object this servant serves
	 * reports the same single repository ID. The caller receives the field's own array, not a
	 * copy.
	 */
	public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return ids;
	}
}
