/*
 * Client-side proxy for a RouterManager object that queries and configures routers identified by a
 * short ID. These include area addresses, enable state, system ID, two tables and router lists.
 * Every method takes the same two-way path: marshal the arguments in declared order, invoke, and
 * read any result before the reply is released. A RemarshalException restarts the attempt, and
 * when the reference is co-located the call goes directly to the servant returned by
 * _servant_preinvoke for _opsClass. User exceptions are mapped from ApplicationException by
 * repository ID. IDs from the OSI and If modules are both recognized, and anything else becomes a
 * RuntimeException.
 */
package sellatix.cms.idl.OSI;

public class _RouterManagerStub extends org.omg.CORBA.portable.ObjectImpl implements RouterManager {

    public _RouterManagerStub() {
		super();
	}

    /**
     * Repository ID returned by _ids(), the single type this stub claims.
     */
    private String[] __ids = {"IDL:OSI/RouterManager:1.0"};
	public String[] _ids() {
		return __ids;
	}

    // Operations interface, used to dispatch calls to a co-located servant
    public static final Class _opsClass = _RouterManagerStub.routerManagerOperationsClass == null 
        ? (_RouterManagerStub.routerManagerOperationsClass = class$("sellatix.cms.idl.OSI.RouterManagerOperations")) 
        : _RouterManagerStub.routerManagerOperationsClass;

    /**
     * Replaces the router's primary area address. Four user exceptions are declared and each has
     * an ID test below.
     */
    public void changePaa(short _routerId, byte[] _newPaa) throws sellatix.cms.idl.OSI.xRouterNotEnabled, sellatix.cms.idl.OSI.xNoSuchRouter, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.OSI.xDuplicateAreaAddress {
        while(!this._is_local()){
            org.omg.CORBA.portable.InputStream in = null;
            try {
                // The second argument true asks the ORB for a response, so the call waits for the
                // reply or an exception.
                org.omg.CORBA.portable.OutputStream out = this._request("changePaa", true);
                // The server reads arguments positionally, so the router ID must be written before
                // the area address.
                out.write_short(_routerId);
                sellatix.cms.idl.OSI.AreaAddressHelper.write(out,_newPaa);
                in = this._invoke(out);
                // A void operation returns once _invoke succeeds. The finally block still releases
                // the reply stream.
                return;
            } catch(org.omg.CORBA.portable.RemarshalException e){
                // Restarting also re-runs _is_local(), so a retried call may switch to the local
                // servant.
                continue;
            } catch(org.omg.CORBA.portable.ApplicationException ex) {
                String _id = ex.getId();
                // Example: a reply carrying "IDL:OSI/xDuplicateAreaAddress:1.0" fails the first
                // three tests and is rebuilt by its helper on the fourth, then thrown.
                if (_id.equals("IDL:OSI/xRouterNotEnabled:1.0"))
                    throw sellatix.cms.idl.OSI.xRouterNotEnabledHelper.read(ex.getInputStream());
                if (_id.equals("IDL:OSI/xNoSuchRouter:1.0"))
                    throw sellatix.cms.idl.OSI.xNoSuchRouterHelper.read(ex.getInputStream());
                if (_id.equals("IDL:If/xInternalCommError:1.0"))
                    throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(ex.getInputStream());
                if (_id.equals("IDL:OSI/xDuplicateAreaAddress:1.0"))
                    throw sellatix.cms.idl.OSI.xDuplicateAreaAddressHelper.read(ex.getInputStream());
                // Reached only for an ID this method does not declare; the ID is kept in the
                // message.
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                // in is null here if the failure happened before a reply arrived.
                this._releaseReply(in);
            }
        }

        // Local dispatch, reached once the reference is co-located.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("changePaa", _opsClass);
        // A null ServantObject ends the call with UNKNOWN rather than retrying remotely.
        if(_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");        
        // The servant was requested with _opsClass, so it is cast to the operations interface.
        RouterManagerOperations _localServant = (RouterManagerOperations)_so.servant;
		try {
            // No marshalling happens on this path, so the servant receives the caller's own array
            // object.
            _localServant.changePaa(_routerId,_newPaa);
        } finally {
            // Postinvoke must follow every successful preinvoke, including when the servant throws
            // one of the declared exceptions.
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends the router ID and an area address, then reads one boolean from the reply.
     */
    public boolean hasMaa(short _routerId, byte[] _maa) throws sellatix.cms.idl.OSI.xNoSuchRouter {
        while(!this._is_local()){
            org.omg.CORBA.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = this._request("hasMaa", true);
                out.write_short(_routerId);
                sellatix.cms.idl.OSI.AreaAddressHelper.write(out,_maa);
                in = this._invoke(out);
                // The result must be read before the finally block releases the reply stream.
                boolean ret =  in.read_boolean();
                return ret;
            } catch(org.omg.CORBA.portable.RemarshalException e){
                continue;
            } catch(org.omg.CORBA.portable.ApplicationException ex) {
                String _id = ex.getId();
                // xNoSuchRouter is the only declared exception, so every other ID becomes a
                // RuntimeException.
                if (_id.equals("IDL:OSI/xNoSuchRouter:1.0"))
                    throw sellatix.cms.idl.OSI.xNoSuchRouterHelper.read(ex.getInputStream());
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("hasMaa", _opsClass);
        if(_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");        
        RouterManagerOperations _localServant = (RouterManagerOperations)_so.servant;
		try {
            return _localServant.hasMaa(_routerId,_maa);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends only the router ID and returns the system ID bytes decoded from the reply.
     */
    public byte[] getSystemId(short _routerId) throws sellatix.cms.idl.OSI.xNoSuchRouter {
        while(!this._is_local()){
            org.omg.CORBA.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = this._request("getSystemId", true);
                out.write_short(_routerId);
                in = this._invoke(out);
                // SystemIdHelper decodes the bytes while the stream is still open; releasing it
                // first would leave nothing to read.
                byte[] ret = sellatix.cms.idl.OSI.SystemIdHelper.read(in);
                return ret;
            } catch(org.omg.CORBA.portable.RemarshalException e){
                continue;
            } catch(org.omg.CORBA.portable.ApplicationException ex) {
                String _id = ex.getId();
                // An unknown router ID surfaces as xNoSuchRouter, and the method returns no value
                // in that case.
                if (_id.equals("IDL:OSI/xNoSuchRouter:1.0"))
                    throw sellatix.cms.idl.OSI.xNoSuchRouterHelper.read(ex.getInputStream());
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getSystemId", _opsClass);
        if(_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");        
        RouterManagerOperations _localServant = (RouterManagerOperations)_so.servant;
		try {
            return _localServant.getSystemId(_routerId);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Removes an area address. Its four declared exceptions are checked in order, and since the
     * IDs are distinct the order has no effect.
     */
    public void removeMaa(short _routerId, byte[] _oldMaa) throws sellatix.cms.idl.OSI.xCannotRemovePaa, sellatix.cms.idl.OSI.xRouterNotEnabled, sellatix.cms.idl.OSI.xNoSuchRouter, sellatix.cms.idl.OSI.xNoSuchAreaAddress {
        while(!this._is_local()){
            org.omg.CORBA.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = this._request("removeMaa", true);
                // Same argument layout as changePaa and addMaa: the short first, then the area
                // address.
                out.write_short(_routerId);
                sellatix.cms.idl.OSI.AreaAddressHelper.write(out,_oldMaa);
                in = this._invoke(out);
                return;
            } catch(org.omg.CORBA.portable.RemarshalException e){
                continue;
            } catch(org.omg.CORBA.portable.ApplicationException ex) {
                String _id = ex.getId();
                // Example: "IDL:OSI/xNoSuchAreaAddress:1.0" misses the first three tests and is
                // rebuilt by the fourth.
                if (_id.equals("IDL:OSI/xCannotRemovePaa:1.0"))
                    throw sellatix.cms.idl.OSI.xCannotRemovePaaHelper.read(ex.getInputStream());
                if (_id.equals("IDL:OSI/xRouterNotEnabled:1.0"))
                    throw sellatix.cms.idl.OSI.xRouterNotEnabledHelper.read(ex.getInputStream());
                if (_id.equals("IDL:OSI/xNoSuchRouter:1.0"))
                    throw sellatix.cms.idl.OSI.xNoSuchRouterHelper.read(ex.getInputStream());
                if (_id.equals("IDL:OSI/xNoSuchAreaAddress:1.0"))
                    throw sellatix.cms.idl.OSI.xNoSuchAreaAddressHelper.read(ex.getInputStream());
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("removeMaa", _opsClass);
        if(_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");        
        RouterManagerOperations _localServant = (RouterManagerOperations)_so.servant;
		try {
            _localServant.removeMaa(_routerId,_oldMaa);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Takes no arguments, so the request body is empty apart from what the ORB adds.
     */
    public short getMaxRouterCount() {
        while(!this._is_local()){
            org.omg.CORBA.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = this._request("getMaxRouterCount", true);
                in = this._invoke(out);
                // A signed 16-bit count read directly from the reply, ranging from -32768 to
                // 32767.
                short ret =  in.read_short();
                return ret;
            } catch(org.omg.CORBA.portable.RemarshalException e){
                continue;
            } catch(org.omg.CORBA.portable.ApplicationException ex) {
                String _id = ex.getId();
                // No exceptions are declared for this operation, so any user exception ID is
                // reported as a RuntimeException.
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getMaxRouterCount", _opsClass);
        if(_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");        
        RouterManagerOperations _localServant = (RouterManagerOperations)_so.servant;
		try {
            return _localServant.getMaxRouterCount();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Reads the router's enable state as one boolean after sending its ID.
     */
    public boolean isEnabled(short _routerId) throws sellatix.cms.idl.OSI.xNoSuchRouter {
        while(!this._is_local()){
            org.omg.CORBA.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = this._request("isEnabled", true);
                out.write_short(_routerId);
                in = this._invoke(out);
                boolean ret =  in.read_boolean();
                return ret;
            } catch(org.omg.CORBA.portable.RemarshalException e){
                continue;
            } catch(org.omg.CORBA.portable.ApplicationException ex) {
                String _id = ex.getId();
                // Only xNoSuchRouter is recognized.
                if (_id.equals("IDL:OSI/xNoSuchRouter:1.0"))
                    throw sellatix.cms.idl.OSI.xNoSuchRouterHelper.read(ex.getInputStream());
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("isEnabled", _opsClass);
        if(_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");        
        RouterManagerOperations _localServant = (RouterManagerOperations)_so.servant;
		try {
            return _localServant.isEnabled(_routerId);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Returns the router's record as an sRouter decoded by sRouterHelper from the reply.
     */
    public sRouter getInfo(short _routerId) throws sellatix.cms.idl.OSI.xNoSuchRouter {
        while(!this._is_local()){
            org.omg.CORBA.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = this._request("getInfo", true);
                out.write_short(_routerId);
                in = this._invoke(out);
                // Decoding finishes before the finally block releases the stream.
                sRouter ret = sellatix.cms.idl.OSI.sRouterHelper.read(in);
                return ret;
            } catch(org.omg.CORBA.portable.RemarshalException e){
                continue;
            } catch(org.omg.CORBA.portable.ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:OSI/xNoSuchRouter:1.0"))
                    throw sellatix.cms.idl.OSI.xNoSuchRouterHelper.read(ex.getInputStream());
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getInfo", _opsClass);
        if(_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");        
        RouterManagerOperations _localServant = (RouterManagerOperations)_so.servant;
		try {
            return _localServant.getInfo(_routerId);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Adds an area address. Four user exceptions are declared, and xMaxMaa is the first ID tested.
     */
    public void addMaa(short _routerId, byte[] _newMaa) throws sellatix.cms.idl.OSI.xMaxMaa, sellatix.cms.idl.OSI.xRouterNotEnabled, sellatix.cms.idl.OSI.xNoSuchRouter, sellatix.cms.idl.OSI.xDuplicateAreaAddress {
        while(!this._is_local()){
            org.omg.CORBA.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = this._request("addMaa", true);
                // The router ID goes first, then the address encoded by AreaAddressHelper,
                // matching the server's read order.
                out.write_short(_routerId);
                sellatix.cms.idl.OSI.AreaAddressHelper.write(out,_newMaa);
                in = this._invoke(out);
                return;
            } catch(org.omg.CORBA.portable.RemarshalException e){
                continue;
            } catch(org.omg.CORBA.portable.ApplicationException ex) {
                String _id = ex.getId();
                // Each matching ID is rebuilt from ex.getInputStream() and thrown from here;
                // unmatched IDs reach the RuntimeException below.
                if (_id.equals("IDL:OSI/xMaxMaa:1.0"))
                    throw sellatix.cms.idl.OSI.xMaxMaaHelper.read(ex.getInputStream());
                if (_id.equals("IDL:OSI/xRouterNotEnabled:1.0"))
                    throw sellatix.cms.idl.OSI.xRouterNotEnabledHelper.read(ex.getInputStream());
                if (_id.equals("IDL:OSI/xNoSuchRouter:1.0"))
                    throw sellatix.cms.idl.OSI.xNoSuchRouterHelper.read(ex.getInputStream());
                if (_id.equals("IDL:OSI/xDuplicateAreaAddress:1.0"))
                    throw sellatix.cms.idl.OSI.xDuplicateAreaAddressHelper.read(ex.getInputStream());
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("addMaa", _opsClass);
        if(_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");        
        RouterManagerOperations _localServant = (RouterManagerOperations)_so.servant;
		try {
            _localServant.addMaa(_routerId,_newMaa);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Fetches a table for one router. Besides xNoSuchRouter it can raise xInternalCommError from
     * the If module.
     */
    public sEsiEntry[] getEsiTable(short _routerId) throws sellatix.cms.idl.OSI.xNoSuchRouter, sellatix.cms.idl.If.xInternalCommError {
        while(!this._is_local()){
            org.omg.CORBA.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = this._request("getEsiTable", true);
                out.write_short(_routerId);
                in = this._invoke(out);
                // The whole table is decoded by sEsiTableHelper before the method returns.
                sEsiEntry[] ret = sellatix.cms.idl.OSI.sEsiTableHelper.read(in);
                return ret;
            } catch(org.omg.CORBA.portable.RemarshalException e){
                continue;
            } catch(org.omg.CORBA.portable.ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:OSI/xNoSuchRouter:1.0"))
                    throw sellatix.cms.idl.OSI.xNoSuchRouterHelper.read(ex.getInputStream());
                // Repository IDs are matched in full, so the module prefix If rather than OSI must
                // be exact.
                if (_id.equals("IDL:If/xInternalCommError:1.0"))
                    throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(ex.getInputStream());
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getEsiTable", _opsClass);
        if(_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");        
        RouterManagerOperations _localServant = (RouterManagerOperations)_so.servant;
		try {
            return _localServant.getEsiTable(_routerId);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Turns a router on or off; three user exceptions are declared.
     */
    public void setEnabled(short _routerId, boolean _enable) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.OSI.xNoSuchRouter, sellatix.cms.idl.OSI.xRouterLacksCommonMaa {
        while(!this._is_local()){
            org.omg.CORBA.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = this._request("setEnabled", true);
                // The ID and then the flag are written in parameter order; swapping them would
                // change what the server reads.
                out.write_short(_routerId);
                out.write_boolean(_enable);
                in = this._invoke(out);
                return;
            } catch(org.omg.CORBA.portable.RemarshalException e){
                continue;
            } catch(org.omg.CORBA.portable.ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:If/xConfigError:1.0"))
                    throw sellatix.cms.idl.If.xConfigErrorHelper.read(ex.getInputStream());
                if (_id.equals("IDL:OSI/xNoSuchRouter:1.0"))
                    throw sellatix.cms.idl.OSI.xNoSuchRouterHelper.read(ex.getInputStream());
                // Example: a reply with ID "IDL:OSI/xRouterLacksCommonMaa:1.0" fails the first two
                // tests and is rebuilt by the third.
                if (_id.equals("IDL:OSI/xRouterLacksCommonMaa:1.0"))
                    throw sellatix.cms.idl.OSI.xRouterLacksCommonMaaHelper.read(ex.getInputStream());
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setEnabled", _opsClass);
        if(_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");        
        RouterManagerOperations _localServant = (RouterManagerOperations)_so.servant;
		try {
            _localServant.setEnabled(_routerId,_enable);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Same shape as getEsiTable, but the reply is decoded by sGriTableHelper.
     */
    public sGriEntry[] getGriTable(short _routerId) throws sellatix.cms.idl.OSI.xNoSuchRouter, sellatix.cms.idl.If.xInternalCommError {
        while(!this._is_local()){
            org.omg.CORBA.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = this._request("getGriTable", true);
                out.write_short(_routerId);
                in = this._invoke(out);
                sGriEntry[] ret = sellatix.cms.idl.OSI.sGriTableHelper.read(in);
                return ret;
            } catch(org.omg.CORBA.portable.RemarshalException e){
                continue;
            } catch(org.omg.CORBA.portable.ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:OSI/xNoSuchRouter:1.0"))
                    throw sellatix.cms.idl.OSI.xNoSuchRouterHelper.read(ex.getInputStream());
                // xInternalCommError is tested after xNoSuchRouter; the two IDs cannot both match.
                if (_id.equals("IDL:If/xInternalCommError:1.0"))
                    throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(ex.getInputStream());
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getGriTable", _opsClass);
        if(_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");        
        RouterManagerOperations _localServant = (RouterManagerOperations)_so.servant;
		try {
            return _localServant.getGriTable(_routerId);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Takes no arguments and returns the router list decoded by sRoutersListHelper.
     */
    public sRouter[] getRouters() {
        while(!this._is_local()){
            org.omg.CORBA.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = this._request("getRouters", true);
                in = this._invoke(out);
                sRouter[] ret = sellatix.cms.idl.OSI.sRoutersListHelper.read(in);
                return ret;
            } catch(org.omg.CORBA.portable.RemarshalException e){
                continue;
            } catch(org.omg.CORBA.portable.ApplicationException ex) {
                String _id = ex.getId();
                // No user exceptions are declared, so any ApplicationException becomes a
                // RuntimeException.
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                this._releaseReply(in);
            }
        }

        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getRouters", _opsClass);
        if(_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");        
        RouterManagerOperations _localServant = (RouterManagerOperations)_so.servant;
		try {
            return _localServant.getRouters();
        } finally {
            _servant_postinvoke(_so);
        }
    }

	/**
	 * Loads the operations interface for _opsClass. A missing class becomes NoClassDefFoundError,
	 * with the ClassNotFoundException as its cause.
	 */
	static Class class$(final String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}

 /**
  * Null when _opsClass is first initialized, so class$ runs once and the loaded class is also
  * stored here.
  */
 static Class routerManagerOperationsClass;
}
