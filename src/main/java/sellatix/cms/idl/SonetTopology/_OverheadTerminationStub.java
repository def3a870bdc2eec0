/*
 * Proxies calls on a remote or in-process OverheadTermination object through the standard CORBA
 * portable stub API, with one method per interface operation or attribute accessor. Each method
 * first tries the remote path: it marshals arguments into a request, invokes it, and unmarshals
 * the reply. If the object turns out to be colocated, it instead takes the local path and calls
 * the servant directly through the operations interface. Declared user exceptions are rebuilt from
 * the reply by their helpers. Any other application exception becomes a RuntimeException that
 * carries its repository id.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.If.xConfigErrorHelper;
import sellatix.cms.idl.If.xUnsupportedOperationHelper;
import sellatix.cms.idl.Node.xDuplicateDccHelper;
import sellatix.cms.idl.OSI.sLapdTerm;
import sellatix.cms.idl.OSI.sLapdTermHelper;
import sellatix.cms.idl.OSI.sSubnet;
import sellatix.cms.idl.OSI.sSubnetHelper;
import sellatix.cms.idl.OSI.xNoSuchLapdTerm;
import sellatix.cms.idl.OSI.xNoSuchLapdTermHelper;
import sellatix.cms.idl.OSI.xNoSuchSubnet;
import sellatix.cms.idl.OSI.xNoSuchSubnetHelper;
import sellatix.cms.idl.SonetMedia.sOverheadTerm;
import sellatix.cms.idl.SonetMedia.sOverheadTermHelper;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Inherits the delegate, request, invoke and servant pre/post-invoke plumbing from ObjectImpl, so
 * each method here only handles marshalling and exception mapping.
 */
public class _OverheadTerminationStub extends org.omg.CORBA.portable.ObjectImpl
        implements sellatix.cms.idl.SonetTopology.OverheadTermination	{

	/**
	 * Repository id list that ObjectImpl uses for type checks such as _is_a. It holds one entry,
	 * so only this exact interface id is matched.
	 */
	private String[] ids = {"IDL:SonetTopology/OverheadTermination:1.0"};
	/**
	 * Returns the internal array itself rather than a copy, so callers must not modify it.
	 */
	public String[] _ids () { return ids; }

	/**
	 * Sends no arguments and reads no result. Only the xNoLanAccess and xBusy exceptions reach the
	 * caller as typed exceptions.
	 */
	public void        destroy() throws sellatix.cms.idl.SonetTopology.xNoLanAccess, sellatix.cms.idl.SonetTopology.xBusy 
	{
		// The condition is rechecked after every RemarshalException retry, so a call that starts
		// remotely can end on the local servant path if the delegate becomes local in between.
		while (!_is_local()) {
			String opName = "destroy";
			InputStream _is = null;
			try {
				// The true flag asks for a reply, which is why _invoke below blocks and may raise
				// ApplicationException. A RemarshalException from here or from _invoke is
				// swallowed by its empty catch and the loop builds a fresh request.
				OutputStream _os = _request(opName,true);
				_is = _invoke(_os);
				return;
			}
			catch(RemarshalException _rx){
			}
			catch(ApplicationException _ax) {
				// Maps the exception by its repository id, checked in order. For example, an id of
				// "IDL:SonetTopology/xBusy:1.0" is rebuilt by xBusyHelper from the exception's own
				// stream. Ids matching no branch are wrapped in RuntimeException.
				String _id = _ax.getId();
				if (_id.equals("IDL:SonetTopology/xNoLanAccess:1.0")) {
					throw xNoLanAccessHelper.read(_ax.getInputStream());
				} else if (_id.equals("IDL:SonetTopology/xBusy:1.0")) {
					throw xBusyHelper.read(_ax.getInputStream());
				} else {
					throw new RuntimeException
							("Unexpected exception " + _id);
				}
			}
			finally {
				// Runs on return, retry and throw alike, and _is may still be null if the request
				// failed before a reply arrived.
				this._releaseReply(_is);
			}
		}
		// Asks the ORB for the colocated servant, checked against the operations class, under the
		// same operation name the remote path would send.
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "destroy", _opsClass );
		// A null servant means the ORB cannot dispatch locally. The stub then throws CORBA UNKNOWN
		// instead of falling back to the remote loop, which has already exited.
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		}
		// The cast assumes the servant implements OverheadTerminationOperations, which
		// _servant_preinvoke was asked to enforce through _opsClass.
		OverheadTerminationOperations _self = (OverheadTerminationOperations) _so.servant;
		try {
			_self.destroy(); 
		}
		finally {
			// Must pair with every successful preinvoke, even when the servant throws, or the
			// ORB's per-call state for this servant is left open.
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Reads the circuitId attribute. The "_get_" prefix follows the CORBA naming rule for
	 * attribute getters, so the server dispatches it as an attribute read.
	 */
	public sellatix.cms.idl.Circuits.sCircuitId        circuitId() 
	{
		while (!_is_local()) {
			String opName = "_get_circuitId";
			InputStream _is = null;
			try {
				OutputStream _os = _request(opName,true);
				_is = _invoke(_os);
				// Unmarshals the struct before the finally block releases the reply stream, so the
				// returned value stays valid after release.
				return sCircuitIdHelper.read(_is);
			}
			catch(RemarshalException _rx){
			}
			catch(ApplicationException _ax) {
				String _id = _ax.getId();
				throw new RuntimeException
						("Unexpected exception " + _id);
			}
			finally {
				this._releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "_get_circuitId", _opsClass );
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		}
		OverheadTerminationOperations _self = (OverheadTerminationOperations) _so.servant;
		try {
			return _self.circuitId(); 
		}
		finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Attribute setter for circuitId. It declares no user exceptions, so every application
	 * exception reaching it is wrapped in RuntimeException.
	 */
	public void        circuitId(sCircuitId term) 
	{
		while (!_is_local()) {
			String opName = "_set_circuitId";
			InputStream _is = null;
			try {
				OutputStream _os = _request(opName,true);
				// Arguments must be written after _request and before _invoke. Writing them after
				// invocation would send an empty body.
				sCircuitIdHelper.write(_os,term);
				_is = _invoke(_os);
				return ;
			}
			catch(RemarshalException _rx){
			}
			catch(ApplicationException _ax) {
				String _id = _ax.getId();
				throw new RuntimeException
						("Unexpected exception " + _id);
			}
			finally {
				this._releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "_set_circuitId", _opsClass );
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		}
		OverheadTerminationOperations _self = (OverheadTerminationOperations) _so.servant;
		try {
			_self.circuitId(term); 
		}
		finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * The attribute is marshalled as an IDL unsigned long but returned in a Java int.
	 */
	public int         objIndex() 
	{
		while (!_is_local()) {
			String opName = "_get_objIndex";
			InputStream _is = null;
			try {
				OutputStream _os = _request(opName,true);
				_is = _invoke(_os);
				// read_ulong keeps all 32 bits, so server values above 2147483647 arrive negative.
				// For example, 4294967295 is read as -1.
				return _is.read_ulong();
			}
			catch(RemarshalException _rx){
			}
			catch(ApplicationException _ax) {
				String _id = _ax.getId();
				throw new RuntimeException
						("Unexpected exception " + _id);
			}
			finally {
				this._releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "_get_objIndex", _opsClass );
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		}
		OverheadTerminationOperations _self = (OverheadTerminationOperations) _so.servant;
		try {
			return _self.objIndex(); 
		}
		finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Returns the eUdcRate enum decoded by its helper. If the server reports the operation as
	 * unsupported, the caller gets xUnsupportedOperation. Unlike the attributes above, the
	 * operation name has no "_get_" prefix, so it is dispatched as a plain IDL operation.
	 */
	public sellatix.cms.idl.If.eUdcRate getUdcRate() throws sellatix.cms.idl.If.xUnsupportedOperation { while (!_is_local()) { String opName = "getUdcRate"; InputStream _is = null; try { OutputStream _os = _request(opName,true); _is = _invoke(_os); return sellatix.cms.idl.If.eUdcRateHelper.read(_is); } catch(RemarshalException _rx){ } catch(ApplicationException _ax) { String _id = _ax.getId(); if (_id.equals("IDL:If/xUnsupportedOperation:1.0")) { throw xUnsupportedOperationHelper.read(_ax.getInputStream()); } else { throw new RuntimeException ("Unexpected exception " + _id); } } finally { this._releaseReply(_is); } } org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getUdcRate", _opsClass ); if (_so == null) { throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!"); } OverheadTerminationOperations _self = (OverheadTerminationOperations) _so.servant; try { return _self.getUdcRate(); } finally { _servant_postinvoke(_so); } }
	/**
	 * Same remote-then-local pattern, with the reply decoded as an ePCMCoding enum. Only
	 * xUnsupportedOperation is mapped to a typed exception.
	 */
	public sellatix.cms.idl.Equipment.ePCMCoding getOrderwireTermPCMCoding() throws sellatix.cms.idl.If.xUnsupportedOperation { while (!_is_local()) { String opName = "getOrderwireTermPCMCoding"; InputStream _is = null; try { OutputStream _os = _request(opName,true); _is = _invoke(_os); return sellatix.cms.idl.Equipment.ePCMCodingHelper.read(_is); } catch(RemarshalException _rx){ } catch(ApplicationException _ax) { String _id = _ax.getId(); if (_id.equals("IDL:If/xUnsupportedOperation:1.0")) { throw xUnsupportedOperationHelper.read(_ax.getInputStream()); } else { throw new RuntimeException ("Unexpected exception " + _id); } } finally { this._releaseReply(_is); } } org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getOrderwireTermPCMCoding", _opsClass ); if (_so == null) { throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!"); } OverheadTerminationOperations _self = (OverheadTerminationOperations) _so.servant; try { return _self.getOrderwireTermPCMCoding(); } finally { _servant_postinvoke(_so); } }
	/**
	 * Marshals the coding enum as the only argument. Any xUnsupportedOperation from the server is
	 * rethrown to the caller.
	 */
	public void setOrderwireTermPCMCoding(sellatix.cms.idl.Equipment.ePCMCoding pcmCoding) throws sellatix.cms.idl.If.xUnsupportedOperation        { while (!_is_local()) { String opName = "setOrderwireTermPCMCoding"; InputStream _is = null; try { OutputStream _os = _request(opName,true); sellatix.cms.idl.Equipment.ePCMCodingHelper.write(_os,pcmCoding); _is = _invoke(_os); return ; } catch(RemarshalException _rx){ } catch(ApplicationException _ax) { String _id = _ax.getId(); if (_id.equals("IDL:If/xUnsupportedOperation:1.0")) { throw xUnsupportedOperationHelper.read(_ax.getInputStream()); } else { throw new RuntimeException ("Unexpected exception " + _id); } } finally { this._releaseReply(_is); } } org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setOrderwireTermPCMCoding", _opsClass ); if (_so == null) { throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!"); } OverheadTerminationOperations _self = (OverheadTerminationOperations) _so.servant; try { _self.setOrderwireTermPCMCoding(pcmCoding); } finally { _servant_postinvoke(_so); } }
	/**
	 * Declares no user exceptions. Any application exception, whatever its id, becomes a
	 * RuntimeException.
	 */
	public boolean     isFarEndForeign() { while (!_is_local()) { String opName = "isFarEndForeign"; InputStream _is = null; try { OutputStream _os = _request(opName,true); _is = _invoke(_os); return _is.read_boolean(); } catch(RemarshalException _rx){ } catch(ApplicationException _ax) { String _id = _ax.getId(); throw new RuntimeException ("Unexpected exception " + _id); } finally { this._releaseReply(_is); } } org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "isFarEndForeign", _opsClass ); if (_so == null) { throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!"); } OverheadTerminationOperations _self = (OverheadTerminationOperations) _so.servant; try { return _self.isFarEndForeign(); } finally { _servant_postinvoke(_so); } }
	/**
	 * Decodes an sIpAddr struct from the reply. No user exceptions are mapped.
	 */
	public sellatix.cms.idl.Common.sIpAddr getFarEndIpAddress() { while (!_is_local()) { String opName = "getFarEndIpAddress"; InputStream _is = null; try { OutputStream _os = _request(opName,true); _is = _invoke(_os); return sellatix.cms.idl.Common.sIpAddrHelper.read(_is); } catch(RemarshalException _rx){ } catch(ApplicationException _ax) { String _id = _ax.getId(); throw new RuntimeException ("Unexpected exception " + _id); } finally { this._releaseReply(_is); } } org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getFarEndIpAddress", _opsClass ); if (_so == null) { throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!"); } OverheadTerminationOperations _self = (OverheadTerminationOperations) _so.servant; try { return _self.getFarEndIpAddress(); } finally { _servant_postinvoke(_so); } }
	/**
	 * Unlike the sibling setters, this maps only xConfigError. xUnsupportedOperation from the
	 * server would surface as a RuntimeException here.
	 */
	public void setFarEndIpAddress(sellatix.cms.idl.Common.sIpAddr farEndIp) throws sellatix.cms.idl.If.xConfigError { while (!_is_local()) { String opName = "setFarEndIpAddress"; InputStream _is = null; try { OutputStream _os = _request(opName,true); sellatix.cms.idl.Common.sIpAddrHelper.write(_os,farEndIp); _is = _invoke(_os); return ; } catch(RemarshalException _rx){ } catch(ApplicationException _ax) { String _id = _ax.getId(); if (_id.equals("IDL:If/xConfigError:1.0")) { throw xConfigErrorHelper.read(_ax.getInputStream()); } else { throw new RuntimeException ("Unexpected exception " + _id); } } finally { this._releaseReply(_is); } } org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setFarEndIpAddress", _opsClass ); if (_so == null) { throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!"); } OverheadTerminationOperations _self = (OverheadTerminationOperations) _so.servant; try { _self.setFarEndIpAddress(farEndIp); } finally { _servant_postinvoke(_so); } }
	/**
	 * Reads an sOverheadIpTunnel struct. xUnsupportedOperation is rethrown as a typed exception.
	 */
	public sellatix.cms.idl.SonetTopology.sOverheadIpTunnel getIpTunnel() throws sellatix.cms.idl.If.xUnsupportedOperation { while (!_is_local()) { String opName = "getIpTunnel"; InputStream _is = null; try { OutputStream _os = _request(opName,true); _is = _invoke(_os); return sellatix.cms.idl.SonetTopology.sOverheadIpTunnelHelper.read(_is); } catch(RemarshalException _rx){ } catch(ApplicationException _ax) { String _id = _ax.getId(); if (_id.equals("IDL:If/xUnsupportedOperation:1.0")) { throw xUnsupportedOperationHelper.read(_ax.getInputStream()); } else { throw new RuntimeException ("Unexpected exception " + _id); } } finally { this._releaseReply(_is); } } org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getIpTunnel", _opsClass ); if (_so == null) { throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!"); } OverheadTerminationOperations _self = (OverheadTerminationOperations) _so.servant; try { return _self.getIpTunnel(); } finally { _servant_postinvoke(_so); } }
	/**
	 * Writes the tunnel struct as the only argument before invoking.
	 */
	public void setIpTunnel(sellatix.cms.idl.SonetTopology.sOverheadIpTunnel tunnel) throws sellatix.cms.idl.If.xUnsupportedOperation { while (!_is_local()) { String opName = "setIpTunnel"; InputStream _is = null; try { OutputStream _os = _request(opName,true); sellatix.cms.idl.SonetTopology.sOverheadIpTunnelHelper.write(_os,tunnel); _is = _invoke(_os); return ; } catch(RemarshalException _rx){ } catch(ApplicationException _ax) { String _id = _ax.getId(); if (_id.equals("IDL:If/xUnsupportedOperation:1.0")) { throw xUnsupportedOperationHelper.read(_ax.getInputStream()); } else { throw new RuntimeException ("Unexpected exception " + _id); } } finally { this._releaseReply(_is); } } org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setIpTunnel", _opsClass ); if (_so == null) { throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!"); } OverheadTerminationOperations _self = (OverheadTerminationOperations) _so.servant; try { _self.setIpTunnel(tunnel); } finally { _servant_postinvoke(_so); } }
	/**
	 * Returns the boolean read straight from the reply. xUnsupportedOperation is mapped.
	 */
	public boolean     isOspfEnable() throws sellatix.cms.idl.If.xUnsupportedOperation { while (!_is_local()) { String opName = "isOspfEnable"; InputStream _is = null; try { OutputStream _os = _request(opName,true); _is = _invoke(_os); return _is.read_boolean(); } catch(RemarshalException _rx){ } catch(ApplicationException _ax) { String _id = _ax.getId(); if (_id.equals("IDL:If/xUnsupportedOperation:1.0")) { throw xUnsupportedOperationHelper.read(_ax.getInputStream()); } else { throw new RuntimeException ("Unexpected exception " + _id); } } finally { this._releaseReply(_is); } } org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "isOspfEnable", _opsClass ); if (_so == null) { throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!"); } OverheadTerminationOperations _self = (OverheadTerminationOperations) _so.servant; try { return _self.isOspfEnable(); } finally { _servant_postinvoke(_so); } }
	/**
	 * Maps two user exceptions, checked in order: xUnsupportedOperation first, then xDuplicateDcc.
	 * The boolean goes out as a single IDL boolean argument.
	 */
	public void        setOspfEnable(boolean enable) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Node.xDuplicateDcc { while (!_is_local()) { String opName = "setOspfEnable"; InputStream _is = null; try { OutputStream _os = _request(opName,true); _os.write_boolean(enable); _is = _invoke(_os); return ; } catch(RemarshalException _rx){ } catch(ApplicationException _ax) { String _id = _ax.getId(); if (_id.equals("IDL:If/xUnsupportedOperation:1.0")) { throw xUnsupportedOperationHelper.read(_ax.getInputStream()); } else if (_id.equals("IDL:Node/xDuplicateDcc:1.0")) { throw xDuplicateDccHelper.read(_ax.getInputStream()); } else { throw new RuntimeException ("Unexpected exception " + _id); } } finally { this._releaseReply(_is); } } org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setOspfEnable", _opsClass ); if (_so == null) { throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!"); } OverheadTerminationOperations _self = (OverheadTerminationOperations) _so.servant; try { _self.setOspfEnable(enable); } finally { _servant_postinvoke(_so); } }

	/**
	 * Sends one boolean and expects an empty reply. It has no typed exceptions, so all application
	 * errors become RuntimeException.
	 */
	public void        setFarEndIsForeign(boolean foreign) 
	{
		while (!_is_local()) {
			String opName = "setFarEndIsForeign";
			InputStream _is = null;
			try {
				OutputStream _os = _request(opName,true);
				// The flag is the only payload, written between request creation and invocation.
				_os.write_boolean(foreign);
				_is = _invoke(_os);
				return ;
			}
			catch(RemarshalException _rx){
			}
			catch(ApplicationException _ax) {
				String _id = _ax.getId();
				throw new RuntimeException ("Unexpected exception " + _id);
			}
			finally {
				this._releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setFarEndIsForeign", _opsClass );
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		}
		OverheadTerminationOperations _self = (OverheadTerminationOperations) _so.servant;
		try {
			_self.setFarEndIsForeign(foreign); 
		}
		finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Returns subnet data decoded by sSubnetHelper. xNoSuchSubnet is the only user exception
	 * passed through as itself.
	 */
	public sSubnet     getSubnetInfo() throws xNoSuchSubnet 
	{
		while (!_is_local()) {
			String opName = "getSubnetInfo";
			InputStream _is = null;
			try {
				OutputStream _os = _request(opName,true);
				_is = _invoke(_os);
				return sSubnetHelper.read(_is);
			}
			catch(RemarshalException _rx){
			}
			catch(ApplicationException _ax) {
				String _id = _ax.getId();
				// The comparison is exact and case-sensitive on the full repository id, including
				// its version suffix.
				if (_id.equals("IDL:OSI/xNoSuchSubnet:1.0")) {
					throw xNoSuchSubnetHelper.read(_ax.getInputStream());
				} else {
					throw new RuntimeException
							("Unexpected exception " + _id);
				}
			}
			finally {
				this._releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getSubnetInfo", _opsClass );
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		}
		OverheadTerminationOperations _self = (OverheadTerminationOperations) _so.servant;
		try {
			return _self.getSubnetInfo(); 
		}
		finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Same shape as getSubnetInfo, but decodes an sLapdTerm and maps only xNoSuchLapdTerm.
	 */
	public sLapdTerm   getLapdInfo() throws xNoSuchLapdTerm 
	{
		while (!_is_local()) {
			String opName = "getLapdInfo";
			InputStream _is = null;
			try {
				OutputStream _os = _request(opName,true);
				_is = _invoke(_os);
				return sLapdTermHelper.read(_is);
			}
			catch(RemarshalException _rx){
			}
			catch(ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:OSI/xNoSuchLapdTerm:1.0")) {
					throw xNoSuchLapdTermHelper.read(_ax.getInputStream());
				} else {
					throw new RuntimeException
							("Unexpected exception " + _id);
				}
			}
			finally {
				this._releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getLapdInfo", _opsClass );
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		}
		OverheadTerminationOperations _self = (OverheadTerminationOperations) _so.servant;
		try {
			return _self.getLapdInfo(); 
		}
		finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Getter for the term attribute, sent as "_get_term" so the server treats it as an attribute
	 * read rather than an operation call.
	 */
	public sellatix.cms.idl.SonetMedia.sOverheadTerm        term() 
	{
		while (!_is_local()) {
			String opName = "_get_term";
			InputStream _is = null;
			try {
				OutputStream _os = _request(opName,true);
				_is = _invoke(_os);
				return sOverheadTermHelper.read(_is);
			}
			catch(RemarshalException _rx){
			}
			catch(ApplicationException _ax) {
				String _id = _ax.getId();
				throw new RuntimeException
						("Unexpected exception " + _id);
			}
			finally {
				this._releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "_get_term", _opsClass );
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		}
		OverheadTerminationOperations _self = (OverheadTerminationOperations) _so.servant;
		try {
			return _self.term(); 
		}
		finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Setter for the term attribute. It shares the name term with the getter and is told apart by
	 * its parameter.
	 */
	public void        term(sOverheadTerm term) 
	{
		while (!_is_local()) {
			String opName = "_set_term";
			InputStream _is = null;
			try {
				OutputStream _os = _request(opName,true);
				// The struct is marshalled by its helper into the request body before _invoke
				// sends it.
				sOverheadTermHelper.write(_os,term);
				_is = _invoke(_os);
				return ;
			}
			catch(RemarshalException _rx){
			}
			catch(ApplicationException _ax) {
				String _id = _ax.getId();
				throw new RuntimeException
						("Unexpected exception " + _id);
			}
			finally {
				this._releaseReply(_is);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "_set_term", _opsClass );
		if (_so == null) {
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		}
		OverheadTerminationOperations _self = (OverheadTerminationOperations) _so.servant;
		try {
			_self.term(term); 
		}
		finally {
			_servant_postinvoke(_so);
		}
	}


	/**
	 * Resolved once when the class initializes. At that point operationsClass still holds its
	 * default null, so classForName runs and its result is stored in both fields.
	 */
	public static final java.lang.Class _opsClass = _OverheadTerminationStub.operationsClass == null ? _OverheadTerminationStub.operationsClass = _OverheadTerminationStub .classForName ("sellatix.cms.idl.SonetTopology.OverheadTerminationOperations"): _OverheadTerminationStub.operationsClass;

	/**
	 * Cache that the _opsClass initializer fills. It is package-visible and non-final, so other
	 * code in the package can read or overwrite it.
	 */
	static java.lang.Class operationsClass;

	/**
	 * Loads a class by name through Class.forName, using the caller's class loader.
	 */
	static java.lang.Class classForName (java.lang.String className) {
		// Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError and
		// keeps the original as its cause. During static initialization this makes the stub class
		// itself fail to initialize.
		try { return java.lang.Class.forName (className); } catch (java.lang.ClassNotFoundException ex) { throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError ().initCause (ex); }
	}
} // class _OverheadTerminationStub
