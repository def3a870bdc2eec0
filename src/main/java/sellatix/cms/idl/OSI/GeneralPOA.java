/*
 * Server-side skeleton for the OSI General CORBA interface. The ORB hands each incoming request to
 * _invoke with the operation name, which is looked up in a static name-to-number table and
 * switched on. Each case reads the arguments from the request stream in declared order, opens a
 * normal reply, calls the matching abstract GeneralOperations method that a subclass implements,
 * and writes the result. A declared user exception swaps the normal reply for an exception reply
 * carrying the marshalled exception. _this and _all_interfaces expose the typed object reference
 * and the single repository id.
 */
package sellatix.cms.idl.OSI;

import sellatix.cms.idl.Common.NSAPHelper;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.sIpAddrHelper;
import sellatix.cms.idl.Common.xInvalidRange;
import sellatix.cms.idl.Common.xInvalidRangeHelper;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xConfigErrorHelper;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xUnsupportedOperationHelper;
import sellatix.cms.idl.Node.xInvalidMask;
import sellatix.cms.idl.Node.xInvalidMaskHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class GeneralPOA extends Servant implements InvokeHandler, 
GeneralOperations
 {
	/**
	 * Maps each operation name the ORB may pass to _invoke onto the case number of its switch
	 * branch; it is filled once when the class loads and only read afterwards. Each of the 16
	 * numbers 0 to 15 has its own case, so a new operation needs both a new entry and a matching
	 * case, or its requests would fall into default and return a null reply.
	 */
	private static final Hashtable m_opsHash = new Hashtable();
	static {
		m_opsHash.put("getL1LspBufSize", new Integer(0));
		m_opsHash.put("isPartitionRepairEnabled", new Integer(1));
		m_opsHash.put("setPartitionRepair", new Integer(2));
		m_opsHash.put("getIsIsLinkMetrics", new Integer(3));
		m_opsHash.put("hasGreTunnel", new Integer(4));
		m_opsHash.put("getSystemNsap", new Integer(5));
		m_opsHash.put("createGreTunnel", new Integer(6));
		m_opsHash.put("getGreTunnels", new Integer(7));
		m_opsHash.put("getL2LspBufSize", new Integer(8));
		m_opsHash.put("setL2LspBufSize", new Integer(9));
		m_opsHash.put("getValidGreNsels", new Integer(10));
		m_opsHash.put("setRoutingMode", new Integer(11));
		m_opsHash.put("removeGreTunnel", new Integer(12));
		m_opsHash.put("setIsIsLinkMetrics", new Integer(13));
		m_opsHash.put("setL1LspBufSize", new Integer(14));
		m_opsHash.put("getRoutingMode", new Integer(15));
	}

	/**
	 * Repository id list returned by _all_interfaces; it names one interface and lists no base
	 * interfaces.
	 */
	private String[] ids = {
		"IDL:OSI/General:1.0"
	};

	/**
	 * Narrows the reference obtained for this servant to the typed General interface through
	 * GeneralHelper.
	 */
	public General _this() {
		return GeneralHelper.narrow(_this_object());
	}

	/**
	 * Same as _this(), but the servant gets its reference through the given ORB.
	 */
	public General _this(ORB orb) {
		return GeneralHelper.narrow(_this_object(orb));
	}

	/**
	 * Entry point the ORB calls for every request: m_method is the operation name, in holds the
	 * marshalled arguments, and m_reply creates the reply stream that is returned. An unknown name
	 * raises BAD_OPERATION with the name in its message before anything is read from in.
	 */
	public OutputStream _invoke(final String m_method, final InputStream in, final ResponseHandler m_reply) throws SystemException {
		OutputStream m_result = null;
		final Integer __method = (Integer)m_opsHash.get(
				m_method);
		if (null == __method)
			throw new BAD_OPERATION(m_method + " not found");
		switch (__method.intValue()) {
			// short getL1LspBufSize ()
			case 0: {
					 // A query with no arguments opens the reply first and writes the short result
					 // straight into it.
					 m_result = m_reply.createReply();
					 m_result.write_short(this.getL1LspBufSize());
				 }
				 break;
				 // boolean isPartitionRepairEnabled ()
			case 1: {
					 m_result = m_reply.createReply();
					 m_result.write_boolean(this.isPartitionRepairEnabled());
				 }
				 break;
				 // void setPartitionRepair (boolean repair_)
			case 2: {
					 // Arguments are taken from in before the reply is created, in the order the
					 // client marshalled them; the void call then leaves the reply with no body.
					 final boolean repair_ = in.read_boolean();
					 m_result = m_reply.createReply();
					 this.setPartitionRepair(repair_);
				 }
				 break;
				 // sLinkMetrics getIsIsLinkMetrics ()
			case 3: {
					 m_result = m_reply.createReply();
					 // sLinkMetricsHelper writes the metrics, which the Java side holds as a byte
					 // array.
					 sLinkMetricsHelper.write(m_result, this.getIsIsLinkMetrics());
				 }
				 break;
				 // boolean hasGreTunnel (sIpAddr ipAddress_, sIpAddr netmask_, Nsap nsap_, int nsel_)
			case 4: {
					 // Reads address, mask, NSAP and selector in exactly that order; swapping any
					 // two would misparse every later field. The selector is an IDL long, read as
					 // a 32-bit Java int.
					 final sIpAddr ipAddress_ = sIpAddrHelper.read(in);
					 final sIpAddr netmask_ = sIpAddrHelper.read(in);
					 // The NSAP arrives as a byte array through NSAPHelper, not as a wrapper type.
					 final byte[] nsap_ = NSAPHelper.read(in);
					 final int nsel_ = in.read_long();
					 m_result = m_reply.createReply();
					 m_result.write_boolean(this.hasGreTunnel(ipAddress_, netmask_, nsap_, nsel_));
				 }
				 break;
				 // Nsap getSystemNsap ()
			case 5: {
					 m_result = m_reply.createReply();
					 NSAPHelper.write(m_result, this.getSystemNsap());
				 }
				 break;
				 // sGreTunnel createGreTunnel (sIpAddr ipAddress_, sIpAddr netmask_, Nsap nsap_, int nsel_) throws xInvalidGreTunnelRouteToInternalNet, xInvalidGreTunnelRouteToClassDE, xDuplicateGreTunnel, xInvalidStaticRouteOrGateway, xInvalidGreTunnelDefaultRouteMask, xMaxGreTunnels, xInvalidGreTunnelRouteToBroadcast, xInvalidMask, xInvalidGreTunnelRouteToLocalNet, xConfigError, xInvalidGreTunnelRouteToClassC, xInvalidGreTunnelRouteToClassB, xInvalidGreTunnelRouteToClassA, xInvalidGreTunnelRouteToSelf, xInvalidGreTunnelRouteToAllOnes, xInvalidNsel, xInvalidGreTunnelRouteToSelfSubnet
			case 6: {
					 // The reply is created before createGreTunnel runs. If the call throws one of
					 // the 17 declared exceptions, the matching catch replaces that stream with an
					 // exception reply and writes the exception with its helper, so the client can
					 // rethrow the same type. Exceptions not caught here, such as CORBA system
					 // exceptions, leave _invoke for the ORB to report.
					 try {
						 final sIpAddr ipAddress_ = sIpAddrHelper.read(in);
						 final sIpAddr netmask_ = sIpAddrHelper.read(in);
						 final byte[] nsap_ = NSAPHelper.read(in);
						 final int nsel_ = in.read_long();
						 m_result = m_reply.createReply();
						 sGreTunnelHelper.write(m_result, this.createGreTunnel(ipAddress_, netmask_, nsap_, nsel_));
					 } catch (xInvalidGreTunnelRouteToInternalNet $ex) {
						 m_result = m_reply.createExceptionReply();
						 xInvalidGreTunnelRouteToInternalNetHelper.write(m_result, $ex);
					 } catch (xInvalidGreTunnelRouteToClassDE $ex) {
						 m_result = m_reply.createExceptionReply();
						 xInvalidGreTunnelRouteToClassDEHelper.write(m_result, $ex);
					 } catch (xDuplicateGreTunnel $ex) {
						 m_result = m_reply.createExceptionReply();
						 xDuplicateGreTunnelHelper.write(m_result, $ex);
					 } catch (xInvalidStaticRouteOrGateway $ex) {
						 m_result = m_reply.createExceptionReply();
						 xInvalidStaticRouteOrGatewayHelper.write(m_result, $ex);
					 } catch (xInvalidGreTunnelDefaultRouteMask $ex) {
						 m_result = m_reply.createExceptionReply();
						 xInvalidGreTunnelDefaultRouteMaskHelper.write(m_result, $ex);
					 } catch (xMaxGreTunnels $ex) {
						 m_result = m_reply.createExceptionReply();
						 xMaxGreTunnelsHelper.write(m_result, $ex);
					 } catch (xInvalidGreTunnelRouteToBroadcast $ex) {
						 m_result = m_reply.createExceptionReply();
						 xInvalidGreTunnelRouteToBroadcastHelper.write(m_result, $ex);
					 } catch (xInvalidMask $ex) {
						 m_result = m_reply.createExceptionReply();
						 xInvalidMaskHelper.write(m_result, $ex);
					 } catch (xInvalidGreTunnelRouteToLocalNet $ex) {
						 m_result = m_reply.createExceptionReply();
						 xInvalidGreTunnelRouteToLocalNetHelper.write(m_result, $ex);
					 } catch (xConfigError $ex) {
						 m_result = m_reply.createExceptionReply();
						 xConfigErrorHelper.write(m_result, $ex);
					 } catch (xInvalidGreTunnelRouteToClassC $ex) {
						 m_result = m_reply.createExceptionReply();
						 xInvalidGreTunnelRouteToClassCHelper.write(m_result, $ex);
					 } catch (xInvalidGreTunnelRouteToClassB $ex) {
						 m_result = m_reply.createExceptionReply();
						 xInvalidGreTunnelRouteToClassBHelper.write(m_result, $ex);
					 } catch (xInvalidGreTunnelRouteToClassA $ex) {
						 m_result = m_reply.createExceptionReply();
						 xInvalidGreTunnelRouteToClassAHelper.write(m_result, $ex);
					 } catch (xInvalidGreTunnelRouteToSelf $ex) {
						 m_result = m_reply.createExceptionReply();
						 xInvalidGreTunnelRouteToSelfHelper.write(m_result, $ex);
					 } catch (xInvalidGreTunnelRouteToAllOnes $ex) {
						 m_result = m_reply.createExceptionReply();
						 xInvalidGreTunnelRouteToAllOnesHelper.write(m_result, $ex);
					 } catch (xInvalidNsel $ex) {
						 m_result = m_reply.createExceptionReply();
						 xInvalidNselHelper.write(m_result, $ex);
					 } catch (xInvalidGreTunnelRouteToSelfSubnet $ex) {
						 m_result = m_reply.createExceptionReply();
						 xInvalidGreTunnelRouteToSelfSubnetHelper.write(m_result, $ex);
					 }
				 }
				 break;
				 // sGreTunnel[] getGreTunnels ()
			case 7: {
					 m_result = m_reply.createReply();
					 sGreTunnelListHelper.write(m_result, this.getGreTunnels());
				 }
				 break;
				 // short getL2LspBufSize () throws xUnsupportedOperation
			case 8: {
					 // The reply is opened before getL2LspBufSize is called, so if that call
					 // throws xUnsupportedOperation no short has been written yet and the
					 // exception reply replaces the stream.
					 try {
						 m_result = m_reply.createReply();
						 m_result.write_short(this.getL2LspBufSize());
					 } catch (xUnsupportedOperation $ex) {
						 m_result = m_reply.createExceptionReply();
						 xUnsupportedOperationHelper.write(m_result, $ex);
					 }
				 }
				 break;
				 // void setL2LspBufSize (short size_) throws xUnsupportedOperation, xInvalidRange, xLspSizeExceedsMtu
			case 9: {
					 try {
						 // The size is an IDL short read as a 16-bit Java short. Range and MTU
						 // checks are left to setL2LspBufSize, and each of its three declared
						 // exceptions becomes an exception reply below.
						 final short size_ = in.read_short();
						 m_result = m_reply.createReply();
						 this.setL2LspBufSize(size_);
					 } catch (xUnsupportedOperation $ex) {
						 m_result = m_reply.createExceptionReply();
						 xUnsupportedOperationHelper.write(m_result, $ex);
					 } catch (xInvalidRange $ex) {
						 m_result = m_reply.createExceptionReply();
						 xInvalidRangeHelper.write(m_result, $ex);
					 } catch (xLspSizeExceedsMtu $ex) {
						 m_result = m_reply.createExceptionReply();
						 xLspSizeExceedsMtuHelper.write(m_result, $ex);
					 }
				 }
				 break;
				 // sValidNsels getValidGreNsels ()
			case 10: {
					 m_result = m_reply.createReply();
					 // The valid selectors are written by their helper, held on the Java side as a
					 // byte array.
					 sValidNselsHelper.write(m_result, this.getValidGreNsels());
				 }
				 break;
				 // void setRoutingMode (eOsiMode mode_) throws xConfigError
			case 11: {
					 try {
						 // The mode enum is read by eOsiModeHelper before the reply is created; an
						 // xConfigError from setRoutingMode becomes an exception reply.
						 final eOsiMode mode_ = eOsiModeHelper.read(in);
						 m_result = m_reply.createReply();
						 this.setRoutingMode(mode_);
					 } catch (xConfigError $ex) {
						 m_result = m_reply.createExceptionReply();
						 xConfigErrorHelper.write(m_result, $ex);
					 }
				 }
				 break;
				 // void removeGreTunnel (sIpAddr ipAddress_, sIpAddr netmask_, Nsap nsap_) throws xNoSuchGreTunnel
			case 12: {
					 try {
						 // Unlike hasGreTunnel and createGreTunnel, removal reads no selector:
						 // only address, mask and NSAP are on the stream.
						 final sIpAddr ipAddress_ = sIpAddrHelper.read(in);
						 final sIpAddr netmask_ = sIpAddrHelper.read(in);
						 final byte[] nsap_ = NSAPHelper.read(in);
						 m_result = m_reply.createReply();
						 this.removeGreTunnel(ipAddress_, netmask_, nsap_);
					 } catch (xNoSuchGreTunnel $ex) {
						 m_result = m_reply.createExceptionReply();
						 xNoSuchGreTunnelHelper.write(m_result, $ex);
					 }
				 }
				 break;
				 // void setIsIsLinkMetrics (sLinkMetrics metrics_) throws xConfigError, xInvalidRange
			case 13: {
					 try {
						 // Metrics arrive as a byte array; xConfigError and xInvalidRange from
						 // setIsIsLinkMetrics are both returned as exception replies.
						 final byte[] metrics_ = sLinkMetricsHelper.read(in);
						 m_result = m_reply.createReply();
						 this.setIsIsLinkMetrics(metrics_);
					 } catch (xConfigError $ex) {
						 m_result = m_reply.createExceptionReply();
						 xConfigErrorHelper.write(m_result, $ex);
					 } catch (xInvalidRange $ex) {
						 m_result = m_reply.createExceptionReply();
						 xInvalidRangeHelper.write(m_result, $ex);
					 }
				 }
				 break;
				 // void setL1LspBufSize (short size_) throws xInvalidRange, xLspSizeExceedsMtu
			case 14: {
					 try {
						 // Like setL2LspBufSize, except that xUnsupportedOperation is not declared
						 // for level 1, so only range and MTU failures are caught.
						 final short size_ = in.read_short();
						 m_result = m_reply.createReply();
						 this.setL1LspBufSize(size_);
					 } catch (xInvalidRange $ex) {
						 m_result = m_reply.createExceptionReply();
						 xInvalidRangeHelper.write(m_result, $ex);
					 } catch (xLspSizeExceedsMtu $ex) {
						 m_result = m_reply.createExceptionReply();
						 xLspSizeExceedsMtuHelper.write(m_result, $ex);
					 }
				 }
				 break;
				 // eOsiMode getRoutingMode ()
			case 15: {
					 m_result = m_reply.createReply();
					 eOsiModeHelper.write(m_result, this.getRoutingMode());
				 }
				 break;

			// Not reached while every table value has a case; if it were, m_result would stay
			// null.
			default: {
					 break;
				 }
		}
		return m_result;
	}

	/**
	 * Returns the same ids array for any POA and object id, without copying it.
	 */
	public String[] _all_interfaces(final POA poa, final byte[] objectId) {
		return ids;
	}
}
