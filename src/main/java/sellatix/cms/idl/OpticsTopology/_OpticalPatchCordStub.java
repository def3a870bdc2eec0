/*
 * Client-side CORBA stub that forwards patch-cord operations (add, lookup, list, remove, automatic
 * connection setup) either to a remote object or to a servant in the same process. Every operation
 * first asks _is_local(). On the remote path it marshals the arguments into a request, calls
 * _invoke, and reads the result with the matching helper. It maps any user exception back to its
 * Java type by repository id, retries by recursion on RemarshalException, and releases the reply
 * in finally. On the local path it obtains the servant through _servant_preinvoke with the shared
 * static _opsClass, calls it directly, and always pairs the call with _servant_postinvoke.
 */
package sellatix.cms.idl.OpticsTopology;

import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.Optics.xFeatureUnsupported;
import sellatix.cms.idl.Optics.xFeatureUnsupportedHelper;

public class _OpticalPatchCordStub extends org.omg.CORBA.portable.ObjectImpl implements OpticalPatchCord
{
	/**
	 * Single repository id this stub reports; _ids hands back this same array object on every
	 * call.
	 */
	private String[] ids = { "IDL:OpticsTopology/OpticalPatchCord:1.0" };
	public String[] _ids() { return ids; }

	/**
	 * Arguments go on the wire in declaration order, NEAid then FEAid, each as a 32-bit CORBA
	 * unsigned long. A negative Java int keeps its bit pattern, so -1 arrives as 4294967295 at an
	 * unsigned reader.
	 */
	public sOpticalPatchCord add(int NEAid, int FEAid) throws xEndPointIncompatible, xDuplicatedPatchCord, xFeatureUnsupported, xEndPointInUse, xNoSuchInterface
	{
		// The object reference decides the path: remote references marshal a GIOP request, while
		// colocated ones call the servant directly.
		if (!this._is_local()) {
			org.omg.CORBA.portable.InputStream $in = null;
			try {
				// The second argument true marks the request as two-way, so _invoke waits for a
				// reply stream.
				org.omg.CORBA.portable.OutputStream $out = _request("add",true);
				$out.write_ulong(NEAid);
				$out.write_ulong(FEAid);
				// _invoke returns the reply stream on success. A declared user exception arrives
				// as ApplicationException and an ORB resend request as RemarshalException instead.
				$in = _invoke($out);
				return sOpticalPatchCordHelper.read($in);
			}
			catch(org.omg.CORBA.portable.RemarshalException $rm) {
				// The ORB asks for the request to be sent again, for example after a forward. The
				// retry is a fresh recursive call with the same arguments, and its result or
				// exception becomes this call's outcome.
				return add(NEAid,FEAid);
			}
			catch(org.omg.CORBA.portable.ApplicationException $ex) {
				// The repository id picks the exception type. Each helper reads the exception body
				// from the exception's own input stream. An id not listed here becomes a plain
				// RuntimeException carrying that id.
				String $id = $ex.getId();
				if ($id.equals("IDL:OpticsTopology/xEndPointIncompatible:1.0")) throw xEndPointIncompatibleHelper.read($ex.getInputStream());
				else if ($id.equals("IDL:OpticsTopology/xDuplicatedPatchCord:1.0")) throw xDuplicatedPatchCordHelper.read($ex.getInputStream());
				else if ($id.equals("IDL:Optics/xFeatureUnsupported:1.0")) throw xFeatureUnsupportedHelper.read($ex.getInputStream());
				else if ($id.equals("IDL:OpticsTopology/xEndPointInUse:1.0")) throw xEndPointInUseHelper.read($ex.getInputStream());
				else if ($id.equals("IDL:If/xNoSuchInterface:1.0")) throw xNoSuchInterfaceHelper.read($ex.getInputStream());
				else throw new RuntimeException("Unexpected exception " + $id);
			}
			finally {
				// $in is still null if the request failed before _invoke returned; the reply is
				// handed back to the ORB in every outcome.
				this._releaseReply($in);
			}
		}
		else {
			// Colocated call: the ORB returns a ServantObject whose servant must implement the
			// operations type named by _opsClass.
			org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("add",_opsClass);
			// A null ServantObject means no servant is available for direct dispatch, and the call
			// fails with a CORBA UNKNOWN system exception.
			if ($so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			OpticalPatchCordOperations $self = (OpticalPatchCordOperations) $so.servant;
			try {
				return $self.add(NEAid,FEAid);
			}
			finally {
				// _servant_postinvoke must follow every successful _servant_preinvoke, even when
				// the servant throws.
				_servant_postinvoke($so);
			}
		}
	}

	/**
	 * There are no arguments, so the request carries only the operation name; the void reply is
	 * not read.
	 */
	public void createAutomaticConnections() throws xCannotPerform, xFeatureUnsupported
	{
		if (!this._is_local()) {
			org.omg.CORBA.portable.InputStream $in = null;
			try {
				org.omg.CORBA.portable.OutputStream $out = _request("createAutomaticConnections",true);
				$in = _invoke($out);
				return;
			}
			catch(org.omg.CORBA.portable.RemarshalException $rm) {
				// Because the operation is void, control falls out of the catch and the method
				// returns normally once the retried call completes.
				createAutomaticConnections();
			}
			catch(org.omg.CORBA.portable.ApplicationException $ex) {
				String $id = $ex.getId();
				if ($id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) throw xCannotPerformHelper.read($ex.getInputStream());
				else if ($id.equals("IDL:Optics/xFeatureUnsupported:1.0")) throw xFeatureUnsupportedHelper.read($ex.getInputStream());
				else throw new RuntimeException("Unexpected exception " + $id);
			}
			finally {
				this._releaseReply($in);
			}
		}
		else {
			org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("createAutomaticConnections",_opsClass);
			if ($so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			OpticalPatchCordOperations $self = (OpticalPatchCordOperations) $so.servant;
			try {
				$self.createAutomaticConnections();
			}
			finally {
				_servant_postinvoke($so);
			}
		}
	}

	/**
	 * One card handle is written as an unsigned long; the reply is decoded as a sequence into a
	 * Java array by sOpticalPatchCordListHelper.
	 */
	public sOpticalPatchCord[] getOpticalLinksByCard(int cardHandle) throws xFeatureUnsupported
	{
		if (!this._is_local()) {
			org.omg.CORBA.portable.InputStream $in = null;
			try {
				org.omg.CORBA.portable.OutputStream $out = _request("getOpticalLinksByCard",true);
				$out.write_ulong(cardHandle);
				$in = _invoke($out);
				return sOpticalPatchCordListHelper.read($in);
			}
			catch(org.omg.CORBA.portable.RemarshalException $rm) {
				return getOpticalLinksByCard(cardHandle);
			}
			catch(org.omg.CORBA.portable.ApplicationException $ex) {
				String $id = $ex.getId();
				if ($id.equals("IDL:Optics/xFeatureUnsupported:1.0")) throw xFeatureUnsupportedHelper.read($ex.getInputStream());
				else throw new RuntimeException("Unexpected exception " + $id);
			}
			finally {
				this._releaseReply($in);
			}
		}
		else {
			org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("getOpticalLinksByCard",_opsClass);
			if ($so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			OpticalPatchCordOperations $self = (OpticalPatchCordOperations) $so.servant;
			try {
				return $self.getOpticalLinksByCard(cardHandle);
			}
			finally {
				_servant_postinvoke($so);
			}
		}
	}

	/**
	 * Same argument order as add. The reply body is a single CORBA boolean read straight from the
	 * stream without a helper.
	 */
	public boolean inUse(int NEAid, int FEAid) throws xNoSuchPatchCord, xFeatureUnsupported, xNoSuchInterface
	{
		if (!this._is_local()) {
			org.omg.CORBA.portable.InputStream $in = null;
			try {
				org.omg.CORBA.portable.OutputStream $out = _request("inUse",true);
				$out.write_ulong(NEAid);
				$out.write_ulong(FEAid);
				$in = _invoke($out);
				// The result is read before the finally block releases the reply, since the stream
				// is not read after release.
				boolean $result;
				$result = $in.read_boolean();
				return $result;
			}
			catch(org.omg.CORBA.portable.RemarshalException $rm) {
				return inUse(NEAid,FEAid);
			}
			catch(org.omg.CORBA.portable.ApplicationException $ex) {
				String $id = $ex.getId();
				if ($id.equals("IDL:OpticsTopology/xNoSuchPatchCord:1.0")) throw xNoSuchPatchCordHelper.read($ex.getInputStream());
				else if ($id.equals("IDL:Optics/xFeatureUnsupported:1.0")) throw xFeatureUnsupportedHelper.read($ex.getInputStream());
				else if ($id.equals("IDL:If/xNoSuchInterface:1.0")) throw xNoSuchInterfaceHelper.read($ex.getInputStream());
				else throw new RuntimeException("Unexpected exception " + $id);
			}
			finally {
				this._releaseReply($in);
			}
		}
		else {
			org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("inUse",_opsClass);
			if ($so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			OpticalPatchCordOperations $self = (OpticalPatchCordOperations) $so.servant;
			try {
				return $self.inUse(NEAid,FEAid);
			}
			finally {
				_servant_postinvoke($so);
			}
		}
	}

	/**
	 * No arguments; the whole set is returned as a sequence decoded by the list helper.
	 */
	public sOpticalPatchCord[] getAllOpticalLinks() throws xFeatureUnsupported
	{
		if (!this._is_local()) {
			org.omg.CORBA.portable.InputStream $in = null;
			try {
				org.omg.CORBA.portable.OutputStream $out = _request("getAllOpticalLinks",true);
				$in = _invoke($out);
				return sOpticalPatchCordListHelper.read($in);
			}
			catch(org.omg.CORBA.portable.RemarshalException $rm) {
				return getAllOpticalLinks();
			}
			catch(org.omg.CORBA.portable.ApplicationException $ex) {
				String $id = $ex.getId();
				if ($id.equals("IDL:Optics/xFeatureUnsupported:1.0")) throw xFeatureUnsupportedHelper.read($ex.getInputStream());
				else throw new RuntimeException("Unexpected exception " + $id);
			}
			finally {
				this._releaseReply($in);
			}
		}
		else {
			org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("getAllOpticalLinks",_opsClass);
			if ($so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			OpticalPatchCordOperations $self = (OpticalPatchCordOperations) $so.servant;
			try {
				return $self.getAllOpticalLinks();
			}
			finally {
				_servant_postinvoke($so);
			}
		}
	}

	/**
	 * Removal addressed by one unsigned-long index rather than by the endpoint pair used in
	 * remove. xBusy is among the four mapped exception ids.
	 */
	public void removeByIndex(int index) throws xBusy, xNoSuchPatchCord, xFeatureUnsupported, xNoSuchInterface
	{
		if (!this._is_local()) {
			org.omg.CORBA.portable.InputStream $in = null;
			try {
				org.omg.CORBA.portable.OutputStream $out = _request("removeByIndex",true);
				$out.write_ulong(index);
				$in = _invoke($out);
				return;
			}
			catch(org.omg.CORBA.portable.RemarshalException $rm) {
				removeByIndex(index);
			}
			catch(org.omg.CORBA.portable.ApplicationException $ex) {
				String $id = $ex.getId();
				if ($id.equals("IDL:OpticsTopology/xBusy:1.0")) throw xBusyHelper.read($ex.getInputStream());
				else if ($id.equals("IDL:OpticsTopology/xNoSuchPatchCord:1.0")) throw xNoSuchPatchCordHelper.read($ex.getInputStream());
				else if ($id.equals("IDL:Optics/xFeatureUnsupported:1.0")) throw xFeatureUnsupportedHelper.read($ex.getInputStream());
				else if ($id.equals("IDL:If/xNoSuchInterface:1.0")) throw xNoSuchInterfaceHelper.read($ex.getInputStream());
				else throw new RuntimeException("Unexpected exception " + $id);
			}
			finally {
				this._releaseReply($in);
			}
		}
		else {
			org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("removeByIndex",_opsClass);
			if ($so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			OpticalPatchCordOperations $self = (OpticalPatchCordOperations) $so.servant;
			try {
				$self.removeByIndex(index);
			}
			finally {
				_servant_postinvoke($so);
			}
		}
	}

	/**
	 * The enum argument is marshalled by eConnectionTypeHelper rather than by a primitive write.
	 */
	public sOpticalPatchCord[] getOpticalLinksByType(eConnectionType connType) throws xFeatureUnsupported
	{
		if (!this._is_local()) {
			org.omg.CORBA.portable.InputStream $in = null;
			try {
				org.omg.CORBA.portable.OutputStream $out = _request("getOpticalLinksByType",true);
				eConnectionTypeHelper.write($out,connType);
				$in = _invoke($out);
				return sOpticalPatchCordListHelper.read($in);
			}
			catch(org.omg.CORBA.portable.RemarshalException $rm) {
				return getOpticalLinksByType(connType);
			}
			catch(org.omg.CORBA.portable.ApplicationException $ex) {
				String $id = $ex.getId();
				if ($id.equals("IDL:Optics/xFeatureUnsupported:1.0")) throw xFeatureUnsupportedHelper.read($ex.getInputStream());
				else throw new RuntimeException("Unexpected exception " + $id);
			}
			finally {
				this._releaseReply($in);
			}
		}
		else {
			org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("getOpticalLinksByType",_opsClass);
			if ($so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			OpticalPatchCordOperations $self = (OpticalPatchCordOperations) $so.servant;
			try {
				return $self.getOpticalLinksByType(connType);
			}
			finally {
				_servant_postinvoke($so);
			}
		}
	}

	/**
	 * Lookup keyed by the same NEAid and FEAid pair as add and remove, marshalled in the same
	 * order.
	 */
	public sOpticalPatchCord get(int NEAid, int FEAid) throws xNoSuchPatchCord, xFeatureUnsupported, xNoSuchInterface
	{
		if (!this._is_local()) {
			org.omg.CORBA.portable.InputStream $in = null;
			try {
				org.omg.CORBA.portable.OutputStream $out = _request("get",true);
				$out.write_ulong(NEAid);
				$out.write_ulong(FEAid);
				$in = _invoke($out);
				return sOpticalPatchCordHelper.read($in);
			}
			catch(org.omg.CORBA.portable.RemarshalException $rm) {
				return get(NEAid,FEAid);
			}
			catch(org.omg.CORBA.portable.ApplicationException $ex) {
				String $id = $ex.getId();
				if ($id.equals("IDL:OpticsTopology/xNoSuchPatchCord:1.0")) throw xNoSuchPatchCordHelper.read($ex.getInputStream());
				else if ($id.equals("IDL:Optics/xFeatureUnsupported:1.0")) throw xFeatureUnsupportedHelper.read($ex.getInputStream());
				else if ($id.equals("IDL:If/xNoSuchInterface:1.0")) throw xNoSuchInterfaceHelper.read($ex.getInputStream());
				else throw new RuntimeException("Unexpected exception " + $id);
			}
			finally {
				this._releaseReply($in);
			}
		}
		else {
			org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("get",_opsClass);
			if ($so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			OpticalPatchCordOperations $self = (OpticalPatchCordOperations) $so.servant;
			try {
				return $self.get(NEAid,FEAid);
			}
			finally {
				_servant_postinvoke($so);
			}
		}
	}

	/**
	 * Only two exception ids are mapped here. A reply carrying the xNoSuchInterface id, which get
	 * and remove accept, ends up in the RuntimeException branch.
	 */
	public sOpticalPatchCord getByIndex(int index) throws xNoSuchPatchCord, xFeatureUnsupported
	{
		if (!this._is_local()) {
			org.omg.CORBA.portable.InputStream $in = null;
			try {
				org.omg.CORBA.portable.OutputStream $out = _request("getByIndex",true);
				$out.write_ulong(index);
				$in = _invoke($out);
				return sOpticalPatchCordHelper.read($in);
			}
			catch(org.omg.CORBA.portable.RemarshalException $rm) {
				return getByIndex(index);
			}
			catch(org.omg.CORBA.portable.ApplicationException $ex) {
				String $id = $ex.getId();
				if ($id.equals("IDL:OpticsTopology/xNoSuchPatchCord:1.0")) throw xNoSuchPatchCordHelper.read($ex.getInputStream());
				else if ($id.equals("IDL:Optics/xFeatureUnsupported:1.0")) throw xFeatureUnsupportedHelper.read($ex.getInputStream());
				else throw new RuntimeException("Unexpected exception " + $id);
			}
			finally {
				this._releaseReply($in);
			}
		}
		else {
			org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("getByIndex",_opsClass);
			if ($so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			OpticalPatchCordOperations $self = (OpticalPatchCordOperations) $so.servant;
			try {
				return $self.getByIndex(index);
			}
			finally {
				_servant_postinvoke($so);
			}
		}
	}

	/**
	 * Same exception mapping as removeByIndex, but the patch cord is identified by its endpoint
	 * pair.
	 */
	public void remove(int NEAid, int FEAid) throws xBusy, xNoSuchPatchCord, xFeatureUnsupported, xNoSuchInterface
	{
		if (!this._is_local()) {
			org.omg.CORBA.portable.InputStream $in = null;
			try {
				org.omg.CORBA.portable.OutputStream $out = _request("remove",true);
				$out.write_ulong(NEAid);
				$out.write_ulong(FEAid);
				$in = _invoke($out);
				return;
			}
			catch(org.omg.CORBA.portable.RemarshalException $rm) {
				remove(NEAid,FEAid);
			}
			catch(org.omg.CORBA.portable.ApplicationException $ex) {
				String $id = $ex.getId();
				if ($id.equals("IDL:OpticsTopology/xBusy:1.0")) throw xBusyHelper.read($ex.getInputStream());
				else if ($id.equals("IDL:OpticsTopology/xNoSuchPatchCord:1.0")) throw xNoSuchPatchCordHelper.read($ex.getInputStream());
				else if ($id.equals("IDL:Optics/xFeatureUnsupported:1.0")) throw xFeatureUnsupportedHelper.read($ex.getInputStream());
				else if ($id.equals("IDL:If/xNoSuchInterface:1.0")) throw xNoSuchInterfaceHelper.read($ex.getInputStream());
				else throw new RuntimeException("Unexpected exception " + $id);
			}
			finally {
				this._releaseReply($in);
			}
		}
		else {
			org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("remove",_opsClass);
			if ($so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
			OpticalPatchCordOperations $self = (OpticalPatchCordOperations) $so.servant;
			try {
				$self.remove(NEAid,FEAid);
			}
			finally {
				_servant_postinvoke($so);
			}
		}
	}

	/**
	 * Holds the loaded operations class; it is read and written only by the initializer of
	 * _opsClass below.
	 */
	static java.lang.Class operationsClassCache;
	/**
	 * Resolves a class by name with Class.forName. A ClassNotFoundException is rethrown as
	 * NoClassDefFoundError with the original as its cause, so a missing class fails static
	 * initialization as an Error rather than a checked exception.
	 */
	static java.lang.Class loadClass(java.lang.String name)
	{
		try {
			return java.lang.Class.forName(name);
		} catch (java.lang.ClassNotFoundException e) {
			throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);
		}
	}

	/**
	 * Runs once during class initialization. operationsClassCache is declared earlier and is still
	 * null at that point, so the class is loaded and stored in both fields. Every
	 * _servant_preinvoke call in this stub passes this value.
	 */
	public static final java.lang.Class _opsClass = (operationsClassCache == null)
		? operationsClassCache = loadClass("sellatix.cms.idl.OpticsTopology.OpticalPatchCordOperations")
		: operationsClassCache;
}
