/*
 * Server-side dispatcher for the MSTBridge CORBA interface. The ORB hands each incoming request to
 * _invoke with its operation name. _invoke turns that name into a number through a static table,
 * reads the arguments from the request stream, and calls the matching abstract operation that a
 * subclass implements. It then writes either the result or a declared user exception into the
 * reply stream it returns. The table and the switch in _invoke must stay in step, because a name
 * reaches its operation only through its number. The _this methods give callers a typed reference
 * to the servant, and _all_interfaces gives the ORB its repository id.
 */
package sellatix.cms.idl.Epos;

import java.util.Hashtable;

/**
 * Subclasses supply every MSTBridgeOperations method. Because the class is an InvokeHandler, the
 * POA passes raw requests to _invoke. Because it is a Servant, it can be activated on a POA.
 */
public abstract class MSTBridgePOA extends org.omg.PortableServer.Servant implements MSTBridgeOperations, org.omg.CORBA.portable.InvokeHandler {
	/**
	 * Builds a typed reference by narrowing the generic reference from _this_object to MSTBridge
	 * through the helper.
	 */
	public MSTBridge _this() {
		return MSTBridgeHelper.narrow(_this_object());
	}

	/**
	 * Same as _this(), but passes an ORB to _this_object so the servant can be tied to that ORB
	 * when the reference is made.
	 */
	public MSTBridge _this(org.omg.CORBA.ORB orb) {
		return MSTBridgeHelper.narrow(_this_object(orb));
	}

	/**
	 * Maps each operation name the ORB passes to _invoke onto a switch label. It is filled once in
	 * the static block, only read afterwards, and shared by every instance. Lookup is case
	 * sensitive, so keys must match the IDL operation names exactly. The numbers 0 to 44 carry no
	 * meaning beyond picking a case.
	 */
	private static final Hashtable m_opsHash = new Hashtable();

	static {
		// A new operation needs both an entry here with an unused number and a case with that same
		// number in _invoke. A name whose number has no case falls through the switch and makes
		// _invoke return a null reply.
		m_opsHash.put("setPortVlanTaggingNoProv", Integer.valueOf(0));
		m_opsHash.put("addStaticAddress", Integer.valueOf(1));
		m_opsHash.put("createVlan", Integer.valueOf(2));
		m_opsHash.put("getSpanningTreePortList", Integer.valueOf(3));
		m_opsHash.put("getPortList", Integer.valueOf(4));
		m_opsHash.put("getNextVlan", Integer.valueOf(5));
		m_opsHash.put("isVlanInUse", Integer.valueOf(6));
		m_opsHash.put("getStaticAddressList", Integer.valueOf(7));
		m_opsHash.put("deleteLearnedAddressList", Integer.valueOf(8));
		m_opsHash.put("clearAllLearnedAddresses", Integer.valueOf(9));
		m_opsHash.put("deleteVlan", Integer.valueOf(10));
		m_opsHash.put("getSpanningTreeAdminInfo", Integer.valueOf(11));
		m_opsHash.put("setPortAdminInfoNoProv", Integer.valueOf(12));
		m_opsHash.put("getEtherCardAdminInfo", Integer.valueOf(13));
		m_opsHash.put("setPortVlanTagging", Integer.valueOf(14));
		m_opsHash.put("finalizePortProvisioning", Integer.valueOf(15));
		m_opsHash.put("getVlanName", Integer.valueOf(16));
		m_opsHash.put("createCircuit", Integer.valueOf(17));
		m_opsHash.put("getPortInfo", Integer.valueOf(18));
		m_opsHash.put("getCircuitEndPorts", Integer.valueOf(19));
		m_opsHash.put("createPointToPointCircuitTest", Integer.valueOf(20));
		m_opsHash.put("changeCircuitTest", Integer.valueOf(21));
		// The _2_2 names are separate operations with their own numbers and their own argument
		// types, not aliases of the names without the suffix.
		m_opsHash.put("setPortAdminInfoNoProv_2_2", Integer.valueOf(22));
		m_opsHash.put("getSpanningTreeList", Integer.valueOf(23));
		m_opsHash.put("getSpanningTreeInfo", Integer.valueOf(24));
		m_opsHash.put("setPortAdminInfo_2_2", Integer.valueOf(25));
		m_opsHash.put("getPortVlans", Integer.valueOf(26));
		m_opsHash.put("setEtherCardAdminInfo", Integer.valueOf(27));
		m_opsHash.put("setPortVlans", Integer.valueOf(28));
		m_opsHash.put("getPortAdminInfo", Integer.valueOf(29));
		m_opsHash.put("getPortAdminInfo_2_2", Integer.valueOf(30));
		m_opsHash.put("deleteCircuitTest", Integer.valueOf(31));
		m_opsHash.put("setVlanName", Integer.valueOf(32));
		m_opsHash.put("getVlanList", Integer.valueOf(33));
		m_opsHash.put("setPortAdminInfo", Integer.valueOf(34));
		m_opsHash.put("setPortVlansNoProv", Integer.valueOf(35));
		m_opsHash.put("getCircuitVlans", Integer.valueOf(36));
		m_opsHash.put("createCircuitTest", Integer.valueOf(37));
		m_opsHash.put("changeCircuit", Integer.valueOf(38));
		m_opsHash.put("getPortVlanTagging", Integer.valueOf(39));
		m_opsHash.put("deleteCircuit", Integer.valueOf(40));
		m_opsHash.put("getLearnedAddressList", Integer.valueOf(41));
		m_opsHash.put("removeStaticAddress", Integer.valueOf(42));
		m_opsHash.put("getVlanInfoList", Integer.valueOf(43));
		m_opsHash.put("setSpanningTreeAdminInfo", Integer.valueOf(44));
	}
	/**
	 * Repository id of the one interface this servant implements. _all_interfaces hands it to the
	 * ORB.
	 */
	private String[] ids = {"IDL:Epos/MSTBridge:1.0"};

	/**
	 * Called by the ORB once per request. Arguments are read from in strictly in the order the IDL
	 * declares them, because the stream carries no field names. A reply stream is created only
	 * after every read succeeds. If the operation throws a declared user exception, the catch
	 * swaps in an exception reply that carries it. Any other exception, including CORBA system
	 * exceptions raised while reading, leaves _invoke and is handled by the ORB.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh) throws org.omg.CORBA.SystemException {
		org.omg.CORBA.portable.OutputStream out = null;
		// Unknown or misspelled names give null here and are rejected with BAD_OPERATION, which
		// the ORB returns to the client as a system exception.
		Integer opsIndex = (Integer)m_opsHash.get(method);
		if (null == opsIndex)
			throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

		// Each of the 45 numbers in m_opsHash has a case, so every normal return hands back a
		// non-null stream. There is no default case.
		switch (opsIndex.intValue()) {
			case 0:
				try {
					// CORBA unsigned long maps to Java int and unsigned short maps to Java short,
					// so values above the signed range arrive negative. An entity id of 3000000000
					// reads as -1294967296, and a ushort of 40000 reads as -25536. Implementations
					// must treat these values as unsigned.
					int entityId = in.read_ulong();
					short defaultVlanId = in.read_ushort();
					// createReply comes after the reads but before the call. A void operation that
					// succeeds therefore returns an empty reply body.
					out = rh.createReply();
					setPortVlanTaggingNoProv(entityId, defaultVlanId);
				} catch (sellatix.cms.idl.Epos.xNoSuchVlan e) {
					// The exception reply replaces the normal reply stream created above. Only the
					// exception, written through its helper, goes back to the client.
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchVlanHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xVlanHardwareViolation e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xVlanHardwareViolationHelper.write(out, e);
				} catch (sellatix.cms.idl.If.xNoSuchInterface e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, e);
				}
				break;
			case 1:
				try {
					// The struct helper reads all of the struct's fields in sequence. A malformed
					// body fails with a system exception that none of these catch clauses handle.
					sellatix.cms.idl.Epos.sStaticAddress staticAddress = sellatix.cms.idl.Epos.sStaticAddressHelper.read(in);
					out = rh.createReply();
					addStaticAddress(staticAddress);
				} catch (sellatix.cms.idl.Epos.xDuplicateStaticAddress e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xDuplicateStaticAddressHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xNoSuchVlan e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchVlanHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xNoMoreStaticAddress e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoMoreStaticAddressHelper.write(out, e);
				}
				break;
			case 2:
				try {
					// The tag is read before the name, matching the IDL argument order. Swapping
					// the two reads would misread the stream.
					short tag = in.read_ushort();
					String vlanName = in.read_string();
					out = rh.createReply();
					createVlan(tag, vlanName);
				} catch (sellatix.cms.idl.Epos.xNoMoreVlan e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoMoreVlanHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xVlanNameTooLong e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xVlanNameTooLongHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xDuplicateVlan e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xDuplicateVlanHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xVlanIdOutOfRange e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xVlanIdOutOfRangeHelper.write(out, e);
				}
				break;
			case 3:
				// There is no try block because this operation declares no user exceptions. vlanId
				// is declared at switch scope without braces, so it stays in scope for the later
				// cases, and no later case may declare another local with this name.
				short vlanId = in.read_ushort();
				out = rh.createReply();
				sBridgePortListHelper.write(out, getSpanningTreePortList(vlanId));
				break;
			case 4:
				// There are no arguments to read. The port list is written straight into the
				// reply.
				out = rh.createReply();
				sBridgePortListHelper.write(out, getPortList());
				break;
			case 5:
				try {
					short tag = in.read_ushort();
					out = rh.createReply();
					// The result is written only if getNextVlan returns. If it throws, nothing is
					// written here and the catch builds the exception reply instead.
					out.write_ushort(getNextVlan(tag));
				} catch (sellatix.cms.idl.Epos.xNoSuchVlan e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchVlanHelper.write(out, e);
				}
				break;
			case 6:
				try {
					short vlanTag = in.read_ushort();
					out = rh.createReply();
					// The boolean result is the whole reply body.
					out.write_boolean(isVlanInUse(vlanTag));
				} catch (sellatix.cms.idl.Epos.xNoSuchVlan e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchVlanHelper.write(out, e);
				}
				break;
			case 7:
				out = rh.createReply();
				// Takes no arguments and declares no user exceptions, so only the address list is
				// written.
				sellatix.cms.idl.Epos.sStaticAddressListHelper.write(out, getStaticAddressList());
				break;
			case 8:
				try {
					int portEntityId = in.read_ulong();
					// CORBA sequences travel as an element count followed by the elements. This
					// read therefore consumes a variable number of bytes before the flags that
					// follow.
					sellatix.cms.idl.Epos.sLearnedAddress[] learnedAddressList = sellatix.cms.idl.Epos.sLearnedAddressListHelper.read(in);
					// The three flags follow the list in exactly this order. On the wire only
					// their position tells them apart, so the reads must match the IDL parameter
					// order.
					boolean allVlans = in.read_boolean();
					boolean staticDeleted = in.read_boolean();
					boolean apply = in.read_boolean();
					out = rh.createReply();
					// The boolean result is the only thing in the reply.
					out.write_boolean(deleteLearnedAddressList(portEntityId, learnedAddressList, allVlans, staticDeleted, apply));
				} catch (sellatix.cms.idl.Equipment.xNoSuchEquipment e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out, e);
				}
				break;
			case 9:
				try {
					int scId = in.read_ulong();
					out = rh.createReply();
					// The single unsigned long argument is passed on as it arrives, with the sign
					// rule described above.
					out.write_boolean(clearAllLearnedAddresses(scId));
				} catch (sellatix.cms.idl.Equipment.xNoSuchEquipment e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out, e);
				}
				break;
			case 10:
				try {
					short tag = in.read_ushort();
					out = rh.createReply();
					// Void operation. On success the reply created just before the call stays
					// empty.
					deleteVlan(tag);
				} catch (sellatix.cms.idl.Epos.xVlanInUse e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xVlanInUseHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xNoSuchVlan e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchVlanHelper.write(out, e);
				}
				break;
			case 11:
				try {
					short tag = in.read_ushort();
					out = rh.createReply();
					// The admin struct is written by its helper straight from the operation's
					// return value.
					sellatix.cms.idl.Epos.sSpanningTreeAdminInfoHelper.write(out, getSpanningTreeAdminInfo(tag));
				} catch (sellatix.cms.idl.Epos.xNoSuchSpanningTree e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchSpanningTreeHelper.write(out, e);
				}
				break;
			case 12:
				try {
					int entityId = in.read_ulong();
					sellatix.cms.idl.Epos.sBridgePortAdminInfo info = sellatix.cms.idl.Epos.sBridgePortAdminInfoHelper.read(in);
					out = rh.createReply();
					// This form declares only hardware and interface errors. The _2_2 forms in
					// cases 22 and 25 also declare the two spanning tree exceptions.
					setPortAdminInfoNoProv(entityId, info);
				} catch (sellatix.cms.idl.Epos.xVlanHardwareViolation e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xVlanHardwareViolationHelper.write(out, e);
				} catch (sellatix.cms.idl.If.xNoSuchInterface e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, e);
				}
				break;
			case 13:
				try {
					int entityId = in.read_ulong();
					out = rh.createReply();
					sellatix.cms.idl.Epos.sEtherCardAdminInfoHelper.write(out, getEtherCardAdminInfo(entityId));
				} catch (sellatix.cms.idl.Equipment.xNoSuchEquipment e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out, e);
				}
				break;
			case 14:
				try {
					int entityId = in.read_ulong();
					short defaultVlanId = in.read_ushort();
					out = rh.createReply();
					// Same argument layout as case 0, but this case calls setPortVlanTagging
					// instead of the NoProv form.
					setPortVlanTagging(entityId, defaultVlanId);
				} catch (sellatix.cms.idl.Epos.xNoSuchVlan e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchVlanHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xVlanHardwareViolation e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xVlanHardwareViolationHelper.write(out, e);
				} catch (sellatix.cms.idl.If.xNoSuchInterface e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, e);
				}
				break;
			case 15:
				out = rh.createReply();
				// Takes no arguments and declares no user exceptions. The reply is created first
				// and stays empty.
				finalizePortProvisioning();
				break;
			case 16:
				try {
					short tag = in.read_ushort();
					out = rh.createReply();
					out.write_string(getVlanName(tag));
				} catch (sellatix.cms.idl.Epos.xNoSuchVlan e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchVlanHelper.write(out, e);
				}
				break;
			case 17:
				try {
					sellatix.cms.idl.Circuits.sCircuitId circuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper.read(in);
					// The circuit id struct is read first and the VLAN sequence second, in the IDL
					// order.
					short[] vlanList = sellatix.cms.idl.Epos.sVlanListHelper.read(in);
					out = rh.createReply();
					// Six user exceptions are declared for this call. Each catch writes only its
					// own type into the exception reply.
					createCircuit(circuitId, vlanList);
				} catch (sellatix.cms.idl.Epos.xDuplicateCircuit e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xDuplicateCircuitHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xNoSuchCircuit e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchCircuitHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xNoSuchVlan e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchVlanHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xNoMoreEtherCircuit e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoMoreEtherCircuitHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xVlanSpanningTreeViolation e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xVlanSpanningTreeViolationHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xNoMoreSpanningTree e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoMoreSpanningTreeHelper.write(out, e);
				}
				break;
			case 18:
				try {
					int entityId = in.read_ulong();
					out = rh.createReply();
					// The port info struct is written directly from the operation's return value.
					sellatix.cms.idl.Epos.sBridgePortInfoHelper.write(out, getPortInfo(entityId));
				} catch (sellatix.cms.idl.If.xNoSuchInterface e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, e);
				}
				break;
			case 19:
				try {
					sellatix.cms.idl.Circuits.sCircuitId circuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper.read(in);
					// The holders receive the two out parameters. They start at 0 and keep that
					// value if the operation never sets them.
					org.omg.CORBA.IntHolder endA = new org.omg.CORBA.IntHolder();
					org.omg.CORBA.IntHolder endB = new org.omg.CORBA.IntHolder();
					out = rh.createReply();
					// The reply layout is the return value first, then the out parameters in
					// declared order: boolean, endA, endB. A client reads them back in the same
					// order, so these three writes must not be reordered.
					out.write_boolean(getCircuitEndPorts(circuitId, endA, endB));
					out.write_ulong(endA.value);
					out.write_ulong(endB.value);
				} catch (sellatix.cms.idl.Epos.xNoSuchCircuit e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchCircuitHelper.write(out, e);
				}
				break;
			case 20:
				try {
					short[] vlanList = sellatix.cms.idl.Epos.sVlanListHelper.read(in);
					out = rh.createReply();
					// Only a VLAN list is read here, with no circuit id. The boolean result forms
					// the whole reply.
					out.write_boolean(createPointToPointCircuitTest(vlanList));
				} catch (sellatix.cms.idl.Epos.xNoSuchCircuit e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchCircuitHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xNoSuchVlan e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchVlanHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xVlanSpanningTreeViolation e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xVlanSpanningTreeViolationHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xNoMoreSpanningTree e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoMoreSpanningTreeHelper.write(out, e);
				}
				break;
			case 21:
				try {
					sellatix.cms.idl.Circuits.sCircuitId circuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper.read(in);
					short[] vlanList = sellatix.cms.idl.Epos.sVlanListHelper.read(in);
					out = rh.createReply();
					// Reads the same circuit id and VLAN list as case 38, but returns a boolean
					// where changeCircuit returns nothing.
					out.write_boolean(changeCircuitTest(circuitId, vlanList));
				} catch (sellatix.cms.idl.Epos.xNoSuchCircuit e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchCircuitHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xNoSuchVlan e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchVlanHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xNoMoreSpanningTree e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoMoreSpanningTreeHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xVlanSpanningTreeViolation e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xVlanSpanningTreeViolationHelper.write(out, e);
				}
				break;
			case 22:
				try {
					int entityId = in.read_ulong();
					// Reads the _2_2 struct rather than the sBridgePortAdminInfo that case 12
					// reads, so the wire layouts of the two operations differ.
					sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2 info = sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2Helper.read(in);
					out = rh.createReply();
					setPortAdminInfoNoProv_2_2(entityId, info);
				} catch (sellatix.cms.idl.Epos.xNoMoreSpanningTree e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoMoreSpanningTreeHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xVlanSpanningTreeViolation e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xVlanSpanningTreeViolationHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xVlanHardwareViolation e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xVlanHardwareViolationHelper.write(out, e);
				} catch (sellatix.cms.idl.If.xNoSuchInterface e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, e);
				}
				break;
			case 23:
				out = rh.createReply();
				// There are no arguments. The spanning tree list is written straight into the
				// reply.
				sellatix.cms.idl.Epos.sSpanningTreeListHelper.write(out, getSpanningTreeList());
				break;
			case 24:
				try {
					short tag = in.read_ushort();
					out = rh.createReply();
					// Same tag argument and exception as case 11, but this case writes a different
					// struct type.
					sellatix.cms.idl.Epos.sSpanningTreeInfoHelper.write(out, getSpanningTreeInfo(tag));
				} catch (sellatix.cms.idl.Epos.xNoSuchSpanningTree e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchSpanningTreeHelper.write(out, e);
				}
				break;
			case 25:
				try {
					int entityId = in.read_ulong();
					sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2 info = sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2Helper.read(in);
					out = rh.createReply();
					// Same reads as case 22. Only the operation called differs.
					setPortAdminInfo_2_2(entityId, info);
				} catch (sellatix.cms.idl.Epos.xNoMoreSpanningTree e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoMoreSpanningTreeHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xVlanSpanningTreeViolation e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xVlanSpanningTreeViolationHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xVlanHardwareViolation e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xVlanHardwareViolationHelper.write(out, e);
				} catch (sellatix.cms.idl.If.xNoSuchInterface e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, e);
				}
				break;
			case 26:
				try {
					int portEntityId = in.read_ulong();
					out = rh.createReply();
					// Port VLANs come back as a sequence of unsigned shorts held in a short array,
					// so the same sign rule as for single tags applies to each element.
					sellatix.cms.idl.Epos.sVlanListHelper.write(out, getPortVlans(portEntityId));
				} catch (sellatix.cms.idl.If.xNoSuchInterface e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, e);
				}
				break;
			case 27:
				try {
					int syscardId = in.read_ulong();
					sellatix.cms.idl.Epos.sEtherCardAdminInfo info = sellatix.cms.idl.Epos.sEtherCardAdminInfoHelper.read(in);
					out = rh.createReply();
					// Besides xNoSuchEquipment, this call may raise xInUse from the Equipment
					// module. Both are written into the exception reply.
					setEtherCardAdminInfo(syscardId, info);
				} catch (sellatix.cms.idl.Equipment.xInUse e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Equipment.xInUseHelper.write(out, e);
				} catch (sellatix.cms.idl.Equipment.xNoSuchEquipment e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out, e);
				}
				break;
			case 28:
				try {
					int portId = in.read_ulong();
					// The port id is read first, then the VLAN sequence.
					short[] portVlans = sellatix.cms.idl.Epos.sVlanListHelper.read(in);
					out = rh.createReply();
					setPortVlans(portId, portVlans);
				} catch (sellatix.cms.idl.Epos.xNoSuchVlan e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchVlanHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xNoMoreSpanningTree e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoMoreSpanningTreeHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xVlanSpanningTreeViolation e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xVlanSpanningTreeViolationHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xVlanHardwareViolation e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xVlanHardwareViolationHelper.write(out, e);
				} catch (sellatix.cms.idl.If.xNoSuchInterface e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, e);
				}
				break;
			case 29:
				try {
					int entityId = in.read_ulong();
					out = rh.createReply();
					// Returns the struct without the _2_2 suffix. Case 30 returns the _2_2 struct
					// for the same kind of entity id.
					sellatix.cms.idl.Epos.sBridgePortAdminInfoHelper.write(out, getPortAdminInfo(entityId));
				} catch (sellatix.cms.idl.If.xNoSuchInterface e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, e);
				}
				break;
			case 30:
				try {
					int entityId = in.read_ulong();
					out = rh.createReply();
					sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2Helper.write(out, getPortAdminInfo_2_2(entityId));
				} catch (sellatix.cms.idl.If.xNoSuchInterface e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, e);
				}
				break;
			case 31:
				try {
					sellatix.cms.idl.Circuits.sCircuitId circuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper.read(in);
					out = rh.createReply();
					// Only a circuit id is read. The reply holds only the boolean result.
					out.write_boolean(deleteCircuitTest(circuitId));
				} catch (sellatix.cms.idl.Epos.xNoSuchCircuit e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchCircuitHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xVlanInUse e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xVlanInUseHelper.write(out, e);
				}
				break;
			case 32:
				try {
					short tag = in.read_ushort();
					String vlanName = in.read_string();
					out = rh.createReply();
					// The arguments are read in the same order as for createVlan in case 2, a tag
					// followed by a name.
					setVlanName(tag, vlanName);
				} catch (sellatix.cms.idl.Epos.xVlanNameTooLong e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xVlanNameTooLongHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xNoSuchVlan e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchVlanHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xDuplicateVlan e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xDuplicateVlanHelper.write(out, e);
				}
				break;
			case 33:
				out = rh.createReply();
				// There are no arguments. The VLAN list is written with the same helper used for
				// port VLANs.
				sellatix.cms.idl.Epos.sVlanListHelper.write(out, getVlanList());
				break;
			case 34:
				try {
					int entityId = in.read_ulong();
					sellatix.cms.idl.Epos.sBridgePortAdminInfo info = sellatix.cms.idl.Epos.sBridgePortAdminInfoHelper.read(in);
					out = rh.createReply();
					// Same reads as case 12, dispatched to setPortAdminInfo instead of the NoProv
					// form.
					setPortAdminInfo(entityId, info);
				} catch (sellatix.cms.idl.Epos.xVlanHardwareViolation e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xVlanHardwareViolationHelper.write(out, e);
				} catch (sellatix.cms.idl.If.xNoSuchInterface e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, e);
				}
				break;
			case 35:
				try {
					int portId = in.read_ulong();
					short[] portVlans = sellatix.cms.idl.Epos.sVlanListHelper.read(in);
					out = rh.createReply();
					// Same reads and exception set as case 28, dispatched to the NoProv form.
					setPortVlansNoProv(portId, portVlans);
				} catch (sellatix.cms.idl.Epos.xNoSuchVlan e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchVlanHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xNoMoreSpanningTree e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoMoreSpanningTreeHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xVlanSpanningTreeViolation e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xVlanSpanningTreeViolationHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xVlanHardwareViolation e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xVlanHardwareViolationHelper.write(out, e);
				} catch (sellatix.cms.idl.If.xNoSuchInterface e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, e);
				}
				break;
			case 36:
				try {
					sellatix.cms.idl.Circuits.sCircuitId circuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper.read(in);
					out = rh.createReply();
					// The VLAN list for the circuit is written with the same sequence helper used
					// elsewhere in this switch.
					sellatix.cms.idl.Epos.sVlanListHelper.write(out, getCircuitVlans(circuitId));
				} catch (sellatix.cms.idl.Epos.xNoSuchCircuit e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchCircuitHelper.write(out, e);
				}
				break;
			case 37:
				try {
					short[] vlanList = sellatix.cms.idl.Epos.sVlanListHelper.read(in);
					out = rh.createReply();
					// Only the VLAN list is read. The boolean result is the whole reply.
					out.write_boolean(createCircuitTest(vlanList));
				} catch (sellatix.cms.idl.Epos.xDuplicateCircuit e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xDuplicateCircuitHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xNoSuchVlan e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchVlanHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xNoMoreEtherCircuit e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoMoreEtherCircuitHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xVlanSpanningTreeViolation e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xVlanSpanningTreeViolationHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xNoMoreSpanningTree e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoMoreSpanningTreeHelper.write(out, e);
				}
				break;
			case 38:
				try {
					sellatix.cms.idl.Circuits.sCircuitId circuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper.read(in);
					short[] vlanList = sellatix.cms.idl.Epos.sVlanListHelper.read(in);
					out = rh.createReply();
					// Void operation with a circuit id and VLAN list. On success the reply stays
					// empty.
					changeCircuit(circuitId, vlanList);
				} catch (sellatix.cms.idl.Epos.xNoSuchCircuit e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchCircuitHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xNoSuchVlan e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchVlanHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xNoMoreSpanningTree e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoMoreSpanningTreeHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xVlanSpanningTreeViolation e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xVlanSpanningTreeViolationHelper.write(out, e);
				}
				break;
			case 39:
				try {
					int portEntityId = in.read_ulong();
					out = rh.createReply();
					// The result is written with write_ushort, so a negative Java short goes out
					// as its unsigned value. For example, -1 is sent as 65535.
					out.write_ushort(getPortVlanTagging(portEntityId));
				} catch (sellatix.cms.idl.If.xNoSuchInterface e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, e);
				}
				break;
			case 40:
				try {
					sellatix.cms.idl.Circuits.sCircuitId circuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper.read(in);
					out = rh.createReply();
					// Void operation. It declares the same two exceptions as deleteCircuitTest in
					// case 31.
					deleteCircuit(circuitId);
				} catch (sellatix.cms.idl.Epos.xNoSuchCircuit e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchCircuitHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xVlanInUse e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xVlanInUseHelper.write(out, e);
				}
				break;
			case 41:
				try {
					int portEntityId = in.read_ulong();
					out = rh.createReply();
					// The learned address list is written with the same helper that case 8 uses to
					// read one.
					sellatix.cms.idl.Epos.sLearnedAddressListHelper.write(out, getLearnedAddressList(portEntityId));
				} catch (sellatix.cms.idl.Equipment.xNoSuchEquipment e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out, e);
				}
				break;
			case 42:
				try {
					// The MAC struct is read first, then the VLAN tag. Together they name the
					// entry to remove.
					sellatix.cms.idl.Common.sEtherMacAddr mac = sellatix.cms.idl.Common.sEtherMacAddrHelper.read(in);
					short vlanTag = in.read_ushort();
					out = rh.createReply();
					removeStaticAddress(mac, vlanTag);
				} catch (sellatix.cms.idl.Epos.xNoSuchVlan e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchVlanHelper.write(out, e);
				} catch (sellatix.cms.idl.Epos.xNoSuchStaticAddress e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchStaticAddressHelper.write(out, e);
				}
				break;
			case 43:
				out = rh.createReply();
				// Uses the list helper from the Vlan module, not the Epos one.
				sellatix.cms.idl.Vlan.sVlanInfoListHelper.write(out, getVlanInfoList());
				break;
			case 44:
				try {
					short tag = in.read_ushort();
					// The tag is read before the admin struct to match the IDL argument order.
					sellatix.cms.idl.Epos.sSpanningTreeAdminInfo info = sellatix.cms.idl.Epos.sSpanningTreeAdminInfoHelper.read(in);
					out = rh.createReply();
					setSpanningTreeAdminInfo(tag, info);
				} catch (sellatix.cms.idl.Epos.xNoSuchSpanningTree e) {
					out = rh.createExceptionReply();
					sellatix.cms.idl.Epos.xNoSuchSpanningTreeHelper.write(out, e);
				}
				break;
		}
		// Either the normal reply or the exception reply, both created through rh. The ORB sends
		// back whichever stream is returned.
		return out;
	}

	/**
	 * Ignores both arguments: every object this servant serves reports the same single repository
	 * id.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
		return ids;
	}
}
