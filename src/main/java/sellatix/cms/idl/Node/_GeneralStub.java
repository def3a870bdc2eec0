/*
 * Client-side proxy for the remote Node/General interface: each public method either marshals its
 * arguments into a CORBA request, sends it and unmarshals the reply, or, when the reference
 * resolves to a servant in the same ORB, calls that servant directly through GeneralOperations. On
 * the remote path a RemarshalException sends control round the enclosing while loop to rebuild and
 * resend the request. A reply carrying a user exception is matched by exact repository id against
 * the ids the method declares and rethrown as the typed exception its Helper reads, while any
 * other id becomes a RuntimeException naming it. Every attempt releases its reply stream in a
 * finally block, and every local call is bracketed by _servant_preinvoke and _servant_postinvoke.
 * The only shared state is the ids array and the class-level _opsClass, which the static
 * initializer loads once and which every local call hands to _servant_preinvoke.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sClassBSubnetAddr;
import sellatix.cms.idl.Common.sClassBSubnetAddrHelper;
import sellatix.cms.idl.Common.sClassBSubnetAddrHolder;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.sIpAddrHelper;
import sellatix.cms.idl.Common.sIpTunnel;
import sellatix.cms.idl.Common.sIpTunnelHelper;
import sellatix.cms.idl.Common.sIpTunnelListHelper;
import sellatix.cms.idl.Common.sNames;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Common.sRevertiveBehaviorHelper;
import sellatix.cms.idl.Common.tNamesListHelper;
import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.Common.xInvalidUpperBoundHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends ObjectImpl, so _request, _invoke, _is_local, _releaseReply and the servant
 * pre/post-invoke hooks all go through the delegate the ORB installs on this object; without a
 * delegate, the first call on any method fails inside ObjectImpl before anything is marshalled.
 */
public class _GeneralStub extends ObjectImpl implements General
{

    /**
     * The single repository id this stub reports for its interface. It is the only entry, so the
     * stub claims exactly one type, and the prefix, name and version suffix have to match the id
     * the server side uses.
     */
    private String[] ids = { "IDL:Node/General:1.0" };

    /**
     * Hands back the field itself rather than a copy, so anything a caller writes into the
     * returned array changes what this stub reports from then on.
     */
    public String[] _ids()
    {
        return ids;
    }

    /**
     * Reads one boolean from the server; the method shows in full the pattern every other method
     * here repeats, differing only in the operation name, the values written, the values read and
     * the exception ids tested.
     */
    public boolean isMultishelfEnabled()
    {
        // _is_local() is asked again on each pass: while it is false the call is marshalled and
        // sent from inside the loop, and the loop ends only by returning, throwing, or the
        // reference turning local, after which the in-process branch below runs.
        while(!this._is_local()) {
            // Reset to null on every pass, so the finally block never hands back a reply stream
            // left over from an earlier, remarshalled attempt.
            InputStream _input = null;
            try {
                // No arguments are written; true asks the ORB to wait for a reply, which here
                // carries a single IDL boolean.
                OutputStream _request = this._request("isMultishelfEnabled", true);
                // Sends the request and blocks for the reply. A RemarshalException thrown here is
                // caught by the empty handler below, and the loop then builds and sends a fresh
                // request, so a reference that keeps asking for remarshalling keeps this loop
                // going. ORB system exceptions are not caught anywhere in this method and reach
                // the caller unchanged.
                _input = this._invoke(_request);
                return _input.read_boolean();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                // This operation declares no user exceptions, so whatever id the reply carries is
                // unexpected; only the id survives in the message, and the exception body in the
                // reply is never read.
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                // Runs on return, on retry and on throw alike, so the reply buffer goes back to
                // the ORB however the attempt ends; when _invoke did not return, _input still
                // holds null from the top of this pass.
                _releaseReply(_input);
            }
        }
        // Reached only once the reference is local. The operation name matches the one used on the
        // remote path, and _opsClass tells the ORB the type the returned servant is expected to
        // have.
        ServantObject _so = _servant_preinvoke("isMultishelfEnabled", _opsClass);
        // A null ServantObject means the ORB would not hand out a local servant for this call; the
        // stub then fails with the CORBA system exception UNKNOWN instead of falling back to a
        // remote request.
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        // From here the call is a plain Java method call with no marshalling, so objects passed in
        // or returned are shared by reference with the servant rather than copied through a
        // stream.
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.isMultishelfEnabled();
        } finally {
            // Paired with the successful _servant_preinvoke above; it runs even when the servant
            // throws, so the ORB's per-call bookkeeping is always closed.
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends dbId as an IDL long, which has the same 32-bit signed range as a Java int, and returns
     * the IDL long from the reply unchanged; xOperationNotSupported is the only reply id turned
     * into a typed exception.
     */
    public int restoreDB(int dbId)
        throws xOperationNotSupported
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("restoreDB", true);
                // The argument is written after the request header and before _invoke; the server
                // reads it back from the same position, so adding or reordering writes here
                // changes the wire format.
                _request.write_long(dbId);
                _input = this._invoke(_request);
                return _input.read_long();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                // Exact string comparison: only a reply whose repository id equals this string is
                // rebuilt by the Helper from the exception stream and thrown. Any other id,
                // including the same name with a different version suffix, ends in the
                // RuntimeException below.
                if(_id.equals("IDL:Node/xOperationNotSupported:1.0"))
                    throw xOperationNotSupportedHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("restoreDB", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.restoreDB(dbId);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Setter for the proxyPort attribute, sent under the attribute operation name
     * "_set_proxyPort". The value goes out as an IDL unsigned long, so the Java int bits are
     * reinterpreted: passing -1 is received as 4294967295. Nothing is read from the reply beyond
     * its arrival.
     */
    public void proxyPort(int _val)
    {
        // Declared outside the loop but reassigned at the start of every pass, so a remarshalled
        // attempt always writes into a freshly created request stream.
        OutputStream _request;
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                _request = this._request("_set_proxyPort", true);
                _request.write_ulong(_val);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_set_proxyPort", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.proxyPort(_val);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes the whole info array as one IDL sequence through sRestoreInfoListHelper, so its
     * length travels with the elements; the array is only sent, never read back into. The result
     * is one IDL long from the reply.
     */
    public int restoreDBFiles(sRestoreInfo info[])
        throws xDatabaseBusy, xFtpPortInUse, xGeneralException, xStandbyTccNotReady, xReleaseDbMissing, xProvDbMissing
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("restoreDBFiles", true);
                sRestoreInfoListHelper.write(_request, info);
                _input = this._invoke(_request);
                return _input.read_long();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                // Six declared user exceptions are tested one after another in this order. Each
                // matching branch throws, so at most one is raised; only when none of the six ids
                // matches does the final else raise a RuntimeException carrying the id.
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xDatabaseBusy:1.0"))
                    throw xDatabaseBusyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xFtpPortInUse:1.0"))
                    throw xFtpPortInUseHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xGeneralException:1.0"))
                    throw xGeneralExceptionHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xStandbyTccNotReady:1.0"))
                    throw xStandbyTccNotReadyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xReleaseDbMissing:1.0"))
                    throw xReleaseDbMissingHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xProvDbMissing:1.0"))
                    throw xProvDbMissingHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("restoreDBFiles", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.restoreDBFiles(info);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Setter for the proxyEnable attribute, marshalled as one IDL boolean under
     * "_set_proxyEnable"; it declares no user exceptions, so any application exception from the
     * server is reported only as a RuntimeException with its id.
     */
    public void proxyEnable(boolean _val)
    {
        OutputStream _request;
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                _request = this._request("_set_proxyEnable", true);
                _request.write_boolean(_val);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_set_proxyEnable", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.proxyEnable(_val);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends a request with no arguments and no reply expected; the caller therefore gets neither a
     * result nor any server-side error back from this operation on the remote path.
     */
    public void deleteTransferTask()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                // false marks the request as not expecting a response, so _invoke does not wait
                // for the server's outcome and the method reads nothing afterwards; the
                // ApplicationException handler below is only reachable on a path that delivers a
                // reply.
                OutputStream _request = this._request("deleteTransferTask", false);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("deleteTransferTask", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.deleteTransferTask();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes ip, user, password, path and filename as IDL strings in that order, then port as an
     * IDL unsigned short and connInfo through sFttdConnInfoHelper. Because Java has no unsigned
     * short, a port above 32767 is passed as its signed form: 40000 is (short) 40000, which is
     * -25536, and arrives on the wire as 40000.
     */
    public void ftpDownloadSoftware(String ip, String user, String password, String path, String filename, short port, sFttdConnInfo connInfo)
        throws xDatabaseBusy, xActiveFlashNotReady, xStbyFlashNotReady, xFlashBusy, xSoftwareError
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("ftpDownloadSoftware", true);
                _request.write_string(ip);
                _request.write_string(user);
                _request.write_string(password);
                _request.write_string(path);
                _request.write_string(filename);
                // write_ushort takes the 16 bits of the Java short as they stand; recovering the
                // intended number on the caller side is port & 0xFFFF, e.g. -25536 & 0xFFFF =
                // 40000.
                _request.write_ushort(port);
                sFttdConnInfoHelper.write(_request, connInfo);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                // Five declared ids are checked in turn; each match reads the matching exception
                // body from the reply and throws it, so the Helper has to consume exactly the
                // fields the server wrote for that exception.
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xDatabaseBusy:1.0"))
                    throw xDatabaseBusyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xActiveFlashNotReady:1.0"))
                    throw xActiveFlashNotReadyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xStbyFlashNotReady:1.0"))
                    throw xStbyFlashNotReadyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xFlashBusy:1.0"))
                    throw xFlashBusyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xSoftwareError:1.0"))
                    throw xSoftwareErrorHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("ftpDownloadSoftware", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.ftpDownloadSoftware(ip, user, password, path, filename, port, connInfo);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Marshals ipAddr through sIpAddrHelper and then defRouterAddr as a plain IDL long, and
     * returns the IDL long from the reply. The two address arguments use different encodings, one
     * a struct and one a bare 32-bit integer, so they cannot be swapped without changing the
     * message.
     */
    public int configureNodeAndReboot(sIpAddr ipAddr, int defRouterAddr)
        throws xDatabaseBusy, xFtpPortInUse, xGeneralException, xStandbyTccNotReady
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("configureNodeAndReboot", true);
                sIpAddrHelper.write(_request, ipAddr);
                _request.write_long(defRouterAddr);
                _input = this._invoke(_request);
                return _input.read_long();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                // Four declared ids are tested in this order; a reply whose id is not one of them
                // becomes a RuntimeException whose message carries the id.
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xDatabaseBusy:1.0"))
                    throw xDatabaseBusyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xFtpPortInUse:1.0"))
                    throw xFtpPortInUseHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xGeneralException:1.0"))
                    throw xGeneralExceptionHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xStandbyTccNotReady:1.0"))
                    throw xStandbyTccNotReadyHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("configureNodeAndReboot", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.configureNodeAndReboot(ipAddr, defRouterAddr);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Marshals sourceOrder with eCircuitOrderHelper and returns the IDL short from the reply; the
     * result is signed, so any value the server sends above 32767 would appear negative here.
     * xInvalidOperation is the one id mapped to a typed exception.
     */
    public short getUpsrSdBerLevel(eCircuitOrder sourceOrder)
        throws xInvalidOperation
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getUpsrSdBerLevel", true);
                eCircuitOrderHelper.write(_request, sourceOrder);
                _input = this._invoke(_request);
                return _input.read_short();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xInvalidOperation:1.0"))
                    throw xInvalidOperationHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getUpsrSdBerLevel", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getUpsrSdBerLevel(sourceOrder);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends a single sIpConfig struct and expects an empty reply on success. Four user exceptions
     * are mapped from the reply id; the local path passes the caller's cfg object itself to the
     * servant.
     */
    public void setIpConfigAndReboot(sIpConfig cfg)
        throws xStandbyTccNotReady, xConfigError, xDefaultGreTunnelExists, xNotSupportedInSecureMode
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("setIpConfigAndReboot", true);
                sIpConfigHelper.write(_request, cfg);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                // The first three ids sit in the Node module; the comparisons are exact, so an id
                // differing only in module prefix or version is not recognised and falls to the
                // RuntimeException branch.
                if(_id.equals("IDL:Node/xStandbyTccNotReady:1.0"))
                    throw xStandbyTccNotReadyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xConfigError:1.0"))
                    throw xConfigErrorHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xDefaultGreTunnelExists:1.0"))
                    throw xDefaultGreTunnelExistsHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xNotSupportedInSecureMode:1.0"))
                    throw xNotSupportedInSecureModeHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("setIpConfigAndReboot", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.setIpConfigAndReboot(cfg);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends last as one IDL boolean and returns the boolean in the reply; the argument is written
     * before _invoke, since the request body is complete once the call has been sent.
     */
    public boolean getCtcIpDisplaySuppression(boolean last)
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getCtcIpDisplaySuppression", true);
                _request.write_boolean(last);
                _input = this._invoke(_request);
                return _input.read_boolean();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getCtcIpDisplaySuppression", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getCtcIpDisplaySuppression(last);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends enable as one IDL boolean; no result is read. With no declared user exceptions, any
     * application exception from the server surfaces as a RuntimeException whose message holds
     * only the repository id.
     */
    public void setDefaultAisvOnSdp(boolean enable)
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("setDefaultAisvOnSdp", true);
                _request.write_boolean(enable);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("setDefaultAisvOnSdp", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.setDefaultAisvOnSdp(enable);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Wire order is respInfo via sFtamResponderInfoHelper, then os, cer and rev as strings, then
     * port as an IDL unsigned short, then imaName, swName and logicPref; the port sits between rev
     * and imaName, so the server reads it from that position. It shares its five declared
     * exceptions with the FTP download, backup and restore calls.
     */
    public void ftamDbRestore(sFtamResponderInfo respInfo, String os, String cer, String rev, short port, String imaName, String swName, String logicPref)
        throws xDatabaseBusy, xActiveFlashNotReady, xStbyFlashNotReady, xFlashBusy, xSoftwareError
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("ftamDbRestore", true);
                sFtamResponderInfoHelper.write(_request, respInfo);
                _request.write_string(os);
                _request.write_string(cer);
                _request.write_string(rev);
                _request.write_ushort(port);
                _request.write_string(imaName);
                _request.write_string(swName);
                _request.write_string(logicPref);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                // The same five ids in the same order as the other transfer operations; the branch
                // that matches reads the exception body from the reply stream before throwing it.
                if(_id.equals("IDL:Node/xDatabaseBusy:1.0"))
                    throw xDatabaseBusyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xActiveFlashNotReady:1.0"))
                    throw xActiveFlashNotReadyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xStbyFlashNotReady:1.0"))
                    throw xStbyFlashNotReadyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xFlashBusy:1.0"))
                    throw xFlashBusyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xSoftwareError:1.0"))
                    throw xSoftwareErrorHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("ftamDbRestore", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.ftamDbRestore(respInfo, os, cer, rev, port, imaName, swName, logicPref);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends no arguments and returns one boolean; with no declared user exceptions, any
     * application exception ends in a RuntimeException, and system exceptions from the ORB pass
     * straight through.
     */
    public boolean isCodeVolumeOkay()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("isCodeVolumeOkay", true);
                _input = this._invoke(_request);
                return _input.read_boolean();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("isCodeVolumeOkay", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.isCodeVolumeOkay();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends level as a signed IDL short; no result is read. The one typed exception,
     * xProvisionError, belongs to the OnsError module, which is why its id begins with
     * "IDL:OnsError/" rather than "IDL:Node/".
     */
    public void setDefaultAisvOnSdpBerLevel(short level)
        throws xProvisionError
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("setDefaultAisvOnSdpBerLevel", true);
                _request.write_short(level);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                // Any id other than this exact OnsError string, including an error from the Node
                // module, produces a RuntimeException instead of xProvisionError.
                if(_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("setDefaultAisvOnSdpBerLevel", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.setDefaultAisvOnSdpBerLevel(level);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for the operatorId attribute under "_get_operatorId"; the reply holds one IDL string,
     * returned as read. Its setter counterpart further down uses "_set_operatorId".
     */
    public String operatorId()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_operatorId", true);
                _input = this._invoke(_request);
                return _input.read_string();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_operatorId", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.operatorId();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends no arguments and returns the IDL short in the reply, a signed 16-bit value; the local
     * path returns whatever the servant's method returns, without a stream in between.
     */
    public short getDefaultAisvOnSdpBerLevel()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getDefaultAisvOnSdpBerLevel", true);
                _input = this._invoke(_request);
                return _input.read_short();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getDefaultAisvOnSdpBerLevel", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getDefaultAisvOnSdpBerLevel();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends mode as one IDL boolean; success is an empty reply. Two ids, xBlsrProvisioned and
     * xStandbyTccNotReady, are recognised in that order; any other id becomes a RuntimeException.
     */
    public void systemReset(boolean mode)
        throws xBlsrProvisioned, xStandbyTccNotReady
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("systemReset", true);
                _request.write_boolean(mode);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xBlsrProvisioned:1.0"))
                    throw xBlsrProvisionedHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xStandbyTccNotReady:1.0"))
                    throw xStandbyTccNotReadyHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("systemReset", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.systemReset(mode);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Marshals tunnel with sIpTunnelHelper and reads nothing back. No user exceptions are
     * declared, so any application exception the server raises for this tunnel reaches the caller
     * only as a RuntimeException with its id.
     */
    public void deleteFirewallTunnel(sIpTunnel tunnel)
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("deleteFirewallTunnel", true);
                sIpTunnelHelper.write(_request, tunnel);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("deleteFirewallTunnel", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.deleteFirewallTunnel(tunnel);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for the snmpTrapDestinations attribute under "_get_snmpTrapDestinations";
     * sSnmpTrapDestinationListHelper reads the entire sequence from the reply, length first, into
     * the returned array.
     */
    public sSnmpTrapDestination[] snmpTrapDestinations()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_snmpTrapDestinations", true);
                _input = this._invoke(_request);
                return sSnmpTrapDestinationListHelper.read(_input);
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_snmpTrapDestinations", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.snmpTrapDestinations();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends no arguments; the reply is an IDL sequence of eNeType read in one step by
     * eNeTypeListHelper, so the method returns an array rather than a single value.
     */
    public eNeType[] getNeType()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getNeType", true);
                _input = this._invoke(_request);
                return eNeTypeListHelper.read(_input);
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getNeType", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getNeType();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Same argument layout as ftpDownloadSoftware with one extra field: withBddb is written as a
     * boolean after the unsigned-short port and before connInfo. Moving that write elsewhere
     * shifts every later field the server reads.
     */
    public void ftpDbBackup(String ip, String user, String password, String path, String filename, short port, boolean withBddb, sFttdConnInfo connInfo)
        throws xDatabaseBusy, xActiveFlashNotReady, xStbyFlashNotReady, xFlashBusy, xSoftwareError
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("ftpDbBackup", true);
                _request.write_string(ip);
                _request.write_string(user);
                _request.write_string(password);
                _request.write_string(path);
                _request.write_string(filename);
                _request.write_ushort(port);
                // The boolean sits between the port and the connection info struct; the server
                // reads it at that position, not after the struct.
                _request.write_boolean(withBddb);
                sFttdConnInfoHelper.write(_request, connInfo);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xDatabaseBusy:1.0"))
                    throw xDatabaseBusyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xActiveFlashNotReady:1.0"))
                    throw xActiveFlashNotReadyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xStbyFlashNotReady:1.0"))
                    throw xStbyFlashNotReadyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xFlashBusy:1.0"))
                    throw xFlashBusyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xSoftwareError:1.0"))
                    throw xSoftwareErrorHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("ftpDbBackup", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.ftpDbBackup(ip, user, password, path, filename, port, withBddb, connInfo);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Returns the IDL short from a reply to an argument-free request; the value is signed, ranging
     * from -32768 to 32767 as read.
     */
    public short getAisvOnSdpBerLevel()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getAisvOnSdpBerLevel", true);
                _input = this._invoke(_request);
                return _input.read_short();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getAisvOnSdpBerLevel", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getAisvOnSdpBerLevel();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends no arguments and returns the IDL long from the reply; only the id of
     * xOperationNotSupported is turned into a typed exception, everything else into
     * RuntimeException.
     */
    public int getBackupDB()
        throws xOperationNotSupported
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getBackupDB", true);
                _input = this._invoke(_request);
                return _input.read_long();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xOperationNotSupported:1.0"))
                    throw xOperationNotSupportedHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getBackupDB", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getBackupDB();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for nodeId under "_get_nodeId". The reply is an IDL unsigned long stored in a Java
     * int, so values of 2^31 and up come back negative: 3000000000 reads as -1294967296, and
     * nodeId() & 0xFFFFFFFFL turns it back into 3000000000.
     */
    public int nodeId()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_nodeId", true);
                _input = this._invoke(_request);
                return _input.read_ulong();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_nodeId", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.nodeId();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends enable as one IDL boolean and reads nothing; unlike the attribute setters this is an
     * ordinary operation whose name carries no "_set_" prefix.
     */
    public void setAisvOnSdp(boolean enable)
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("setAisvOnSdp", true);
                _request.write_boolean(enable);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("setAisvOnSdp", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.setAisvOnSdp(enable);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Setter for operatorSpecInfo under "_set_operatorSpecInfo", writing one IDL string; the
     * getter with the same Java name and no argument reads it back under "_get_operatorSpecInfo".
     */
    public void operatorSpecInfo(String _val)
    {
        OutputStream _request;
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                _request = this._request("_set_operatorSpecInfo", true);
                _request.write_string(_val);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_set_operatorSpecInfo", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.operatorSpecInfo(_val);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for proxyPort under "_get_proxyPort", read as an IDL unsigned long into a Java int; a
     * stored value of 4294967295 appears here as -1, and proxyPort() & 0xFFFFFFFFL restores the
     * unsigned number.
     */
    public int proxyPort()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_proxyPort", true);
                _input = this._invoke(_request);
                return _input.read_ulong();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_proxyPort", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.proxyPort();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends no arguments; sIpTunnelListHelper reads the whole tunnel sequence from the reply into
     * the returned array. The matching getter for firewall tunnels uses the same helper.
     */
    public sIpTunnel[] getProxyTunnels()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getProxyTunnels", true);
                _input = this._invoke(_request);
                return sIpTunnelListHelper.read(_input);
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getProxyTunnels", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getProxyTunnels();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Returns the boolean from a reply to an argument-free request; any application exception is
     * unexpected here and reported by id only.
     */
    public boolean getAisvOnSdp()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getAisvOnSdp", true);
                _input = this._invoke(_request);
                return _input.read_boolean();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getAisvOnSdp", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getAisvOnSdp();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends no arguments and expects an empty reply; xConfigError is the only id turned into a
     * typed exception, matched by exact string comparison.
     */
    public void makeSecurityPermanent()
        throws xConfigError
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("makeSecurityPermanent", true);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xConfigError:1.0"))
                    throw xConfigErrorHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("makeSecurityPermanent", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.makeSecurityPermanent();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends no arguments and returns the IDL long in the reply as is; with no declared exceptions,
     * every application exception ends as a RuntimeException.
     */
    public int revert()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("revert", true);
                _input = this._invoke(_request);
                return _input.read_long();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("revert", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.revert();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for the position attribute under "_get_position"; sPositionHelper reads the whole
     * struct from the reply. The setter taking an sPosition writes the same struct under
     * "_set_position".
     */
    public sPosition position()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_position", true);
                _input = this._invoke(_request);
                return sPositionHelper.read(_input);
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_position", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.position();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes network first and mask second, both through sClassBSubnetAddrHelper; the server tells
     * them apart only by position, so exchanging the arguments still marshals cleanly but swaps
     * their roles on the server. Three user exceptions are mapped from the reply id.
     */
    public void setInternalNetworkSubnetAndReboot(sClassBSubnetAddr network, sClassBSubnetAddr mask)
        throws xSubnetAddrAlreadyExists, xInvalidSubnetAddr, xStandbyTccNotReady
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("setInternalNetworkSubnetAndReboot", true);
                sClassBSubnetAddrHelper.write(_request, network);
                sClassBSubnetAddrHelper.write(_request, mask);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                // Tested in this order: xSubnetAddrAlreadyExists, xInvalidSubnetAddr, then
                // xStandbyTccNotReady; since each branch throws, the order only decides which
                // check is evaluated first.
                if(_id.equals("IDL:Node/xSubnetAddrAlreadyExists:1.0"))
                    throw xSubnetAddrAlreadyExistsHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xInvalidSubnetAddr:1.0"))
                    throw xInvalidSubnetAddrHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xStandbyTccNotReady:1.0"))
                    throw xStandbyTccNotReadyHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("setInternalNetworkSubnetAndReboot", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.setInternalNetworkSubnetAndReboot(network, mask);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends no arguments and returns the IDL long from the reply; the pair acceptSwUpgrade and
     * cancelSwUpgrade share this exact wire shape.
     */
    public int cancelSwUpgrade()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("cancelSwUpgrade", true);
                _input = this._invoke(_request);
                return _input.read_long();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("cancelSwUpgrade", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.cancelSwUpgrade();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for the ipConfig attribute under "_get_ipConfig"; sIpConfigHelper reads the whole
     * struct, the same type setIpConfigAndReboot and setLanSecurityConfigAndReboot send.
     */
    public sIpConfig ipConfig()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_ipConfig", true);
                _input = this._invoke(_request);
                return sIpConfigHelper.read(_input);
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_ipConfig", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.ipConfig();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends name as an IDL string and reads nothing back on success. The three typed exceptions
     * come from three modules, Common, OnsError and Node, so each comparison string uses its own
     * module prefix.
     */
    public void removeProperty(String name)
        throws xInvalidUpperBound, xProvisionError, xNoSuchProperty
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("removeProperty", true);
                _request.write_string(name);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                // An id that matches none of the three strings, for example one whose version
                // suffix differs, produces a RuntimeException rather than one of the declared
                // types.
                if(_id.equals("IDL:Common/xInvalidUpperBound:1.0"))
                    throw xInvalidUpperBoundHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xNoSuchProperty:1.0"))
                    throw xNoSuchPropertyHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("removeProperty", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.removeProperty(name);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes quiet as a boolean, passwd as a string and obsolete as an IDL long, in that order,
     * then returns the IDL long from the reply. The password travels as an ordinary string field
     * inside the request body.
     */
    public int activateWithStatus(boolean quiet, String passwd, int obsolete)
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("activateWithStatus", true);
                _request.write_boolean(quiet);
                _request.write_string(passwd);
                _request.write_long(obsolete);
                _input = this._invoke(_request);
                return _input.read_long();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("activateWithStatus", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.activateWithStatus(quiet, passwd, obsolete);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for operatorSpecInfo under "_get_operatorSpecInfo", returning the IDL string read
     * from the reply.
     */
    public String operatorSpecInfo()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_operatorSpecInfo", true);
                _input = this._invoke(_request);
                return _input.read_string();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_operatorSpecInfo", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.operatorSpecInfo();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for the time attribute under "_get_time"; the result type lives in the Common package
     * and is named in full here, and its Helper reads the struct from the reply.
     */
    public sellatix.cms.idl.Common.sTime time()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_time", true);
                _input = this._invoke(_request);
                return sellatix.cms.idl.Common.sTimeHelper.read(_input);
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_time", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.time();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Returns the boolean in the reply to an argument-free request; its counterpart
     * setUseGenericMib sends the value as a normal operation rather than an attribute setter.
     */
    public boolean getUseGenericMib()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getUseGenericMib", true);
                _input = this._invoke(_request);
                return _input.read_boolean();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getUseGenericMib", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getUseGenericMib();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes oldId then newId, each as an IDL unsigned long, so negative Java ints go out as large
     * unsigned values: -1 is sent as 4294967295. xInvalidNodeId is the one id mapped to a typed
     * exception.
     */
    public void updateCircuitIds(int oldId, int newId)
        throws xInvalidNodeId
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("updateCircuitIds", true);
                _request.write_ulong(oldId);
                _request.write_ulong(newId);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xInvalidNodeId:1.0"))
                    throw xInvalidNodeIdHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("updateCircuitIds", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.updateCircuitIds(oldId, newId);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Setter for the name attribute under "_set_name", writing one IDL string; name() without
     * arguments reads it back.
     */
    public void name(String _val)
    {
        OutputStream _request;
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                _request = this._request("_set_name", true);
                _request.write_string(_val);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_set_name", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.name(_val);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends ip through sIpAddrHelper and reads one sSnmpTrapDestination struct from the reply. A
     * reply with the xDoesNotExist id is rebuilt and thrown as that type, which is the route by
     * which the server reports an address it does not hold.
     */
    public sSnmpTrapDestination getSnmpTrapDestination(sIpAddr ip)
        throws xDoesNotExist
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getSnmpTrapDestination", true);
                sIpAddrHelper.write(_request, ip);
                _input = this._invoke(_request);
                return sSnmpTrapDestinationHelper.read(_input);
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xDoesNotExist:1.0"))
                    throw xDoesNotExistHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getSnmpTrapDestination", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getSnmpTrapDestination(ip);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for systemDescription under "_get_systemDescription"; no setter is present in this
     * stub, so the attribute can only be read through it.
     */
    public String systemDescription()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_systemDescription", true);
                _input = this._invoke(_request);
                return _input.read_string();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_systemDescription", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.systemDescription();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Setter for allowSnmpProxy under "_set_allowSnmpProxy", writing one IDL boolean; the getter
     * of the same Java name reads it back under "_get_allowSnmpProxy".
     */
    public void allowSnmpProxy(boolean _val)
    {
        OutputStream _request;
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                _request = this._request("_set_allowSnmpProxy", true);
                _request.write_boolean(_val);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_set_allowSnmpProxy", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.allowSnmpProxy(_val);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for tickRate under "_get_tickRate". The reply is an IDL unsigned short placed in a
     * Java short, so 65535 reads as -1 and 40000 as -25536; tickRate() & 0xFFFF gives back the
     * unsigned value.
     */
    public short tickRate()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_tickRate", true);
                _input = this._invoke(_request);
                return _input.read_ushort();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_tickRate", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.tickRate();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends one sStaticRoute struct and reads nothing on success. Seventeen user exceptions are
     * declared and each is matched by its own exact id below, so a rejection by the server reaches
     * the caller as the specific exception type for that case.
     */
    public void setOspfStaticRoute(sStaticRoute route)
        throws xMaxStaticRoutes, xInvalidStaticRouteToClassC, xInvalidStaticDefaultRouteMask, xInvalidStaticRouteToClassB, xInvalidNextHop, xInvalidStaticRouteToClassA, xInvalidStaticRouteToBroadcast, xInvalidMask, xInvalidStaticRouteToLocalNet, xConfigError, xDefaultGreTunnelExists, xDefaultRouterConflict, xInvalidStaticRouteToAllOnes, 
               xInvalidStaticRouteToClassDE, xInvalidStaticRouteToInternalNet, xInvalidStaticRouteToSelfSubnet, xInvalidStaticRouteToSelf
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("setOspfStaticRoute", true);
                sStaticRouteHelper.write(_request, route);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                // Seventeen ids are tested in sequence and the first match throws. Ids such as
                // xInvalidStaticRouteToSelf and xInvalidStaticRouteToSelfSubnet never clash,
                // because equals compares whole strings, not prefixes.
                if(_id.equals("IDL:Node/xMaxStaticRoutes:1.0"))
                    throw xMaxStaticRoutesHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xInvalidStaticRouteToClassC:1.0"))
                    throw xInvalidStaticRouteToClassCHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xInvalidStaticDefaultRouteMask:1.0"))
                    throw xInvalidStaticDefaultRouteMaskHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xInvalidStaticRouteToClassB:1.0"))
                    throw xInvalidStaticRouteToClassBHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xInvalidNextHop:1.0"))
                    throw xInvalidNextHopHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xInvalidStaticRouteToClassA:1.0"))
                    throw xInvalidStaticRouteToClassAHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xInvalidStaticRouteToBroadcast:1.0"))
                    throw xInvalidStaticRouteToBroadcastHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xInvalidMask:1.0"))
                    throw xInvalidMaskHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xInvalidStaticRouteToLocalNet:1.0"))
                    throw xInvalidStaticRouteToLocalNetHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xConfigError:1.0"))
                    throw xConfigErrorHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xDefaultGreTunnelExists:1.0"))
                    throw xDefaultGreTunnelExistsHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xDefaultRouterConflict:1.0"))
                    throw xDefaultRouterConflictHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xInvalidStaticRouteToAllOnes:1.0"))
                    throw xInvalidStaticRouteToAllOnesHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xInvalidStaticRouteToClassDE:1.0"))
                    throw xInvalidStaticRouteToClassDEHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xInvalidStaticRouteToInternalNet:1.0"))
                    throw xInvalidStaticRouteToInternalNetHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xInvalidStaticRouteToSelfSubnet:1.0"))
                    throw xInvalidStaticRouteToSelfSubnetHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xInvalidStaticRouteToSelf:1.0"))
                    throw xInvalidStaticRouteToSelfHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("setOspfStaticRoute", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.setOspfStaticRoute(route);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Reads three values from one reply, in order: the short return value, then ver, then size as
     * IDL strings. Both holders have to be non-null, since the strings are stored straight into
     * their value fields; on the local path the servant receives the caller's holders itself and
     * fills them there.
     */
    public short queryCodeVol(StringHolder ver, StringHolder size)
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("queryCodeVol", true);
                _input = this._invoke(_request);
                // The return value comes first in the reply and the out parameters follow it, so
                // the short has to be read before either string.
                short _rv = _input.read_short();
                ver.value = _input.read_string();
                size.value = _input.read_string();
                short _rv1 = _rv;
                return _rv1;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("queryCodeVol", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.queryCodeVol(ver, size);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Despite the attribute-style parameter name, this is sent as the operation
     * "setUseGenericMib", not "_set_useGenericMib"; the boolean is its only argument, and
     * xOperationNotSupported is the one id mapped to a typed exception.
     */
    public void setUseGenericMib(boolean _val)
        throws xOperationNotSupported
    {
        OutputStream _request;
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                _request = this._request("setUseGenericMib", true);
                _request.write_boolean(_val);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xOperationNotSupported:1.0"))
                    throw xOperationNotSupportedHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("setUseGenericMib", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.setUseGenericMib(_val);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for properties under "_get_properties"; tNamesListHelper reads the sequence into an
     * sNames array. The same helper serves featureList.
     */
    public sNames[] properties()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_properties", true);
                _input = this._invoke(_request);
                return tNamesListHelper.read(_input);
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_properties", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.properties();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Wire order is respInfo, then imaIp, imaUser and imaPasswd as strings, imaPort as an unsigned
     * short, imaName, swName and logicPref as strings, and withBDDB as a boolean last. Unlike
     * ftpDbBackup, where the backup flag precedes the connection struct, here it comes after every
     * other field.
     */
    public void ftamDbBackup(sFtamResponderInfo respInfo, String imaIp, String imaUser, String imaPasswd, short imaPort, String imaName, String swName, String logicPref, boolean withBDDB)
        throws xDatabaseBusy, xActiveFlashNotReady, xStbyFlashNotReady, xFlashBusy, xSoftwareError
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("ftamDbBackup", true);
                sFtamResponderInfoHelper.write(_request, respInfo);
                _request.write_string(imaIp);
                _request.write_string(imaUser);
                _request.write_string(imaPasswd);
                _request.write_ushort(imaPort);
                _request.write_string(imaName);
                _request.write_string(swName);
                _request.write_string(logicPref);
                _request.write_boolean(withBDDB);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                // The same five transfer-related ids used by the FTP and FTAM restore and upgrade
                // calls, checked in the same order.
                if(_id.equals("IDL:Node/xDatabaseBusy:1.0"))
                    throw xDatabaseBusyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xActiveFlashNotReady:1.0"))
                    throw xActiveFlashNotReadyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xStbyFlashNotReady:1.0"))
                    throw xStbyFlashNotReadyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xFlashBusy:1.0"))
                    throw xFlashBusyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xSoftwareError:1.0"))
                    throw xSoftwareErrorHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("ftamDbBackup", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.ftamDbBackup(respInfo, imaIp, imaUser, imaPasswd, imaPort, imaName, swName, logicPref, withBDDB);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter under "_get_isSDH", returning the boolean in the reply; only a getter is present, so
     * the value cannot be written through this stub.
     */
    public boolean isSDH()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_isSDH", true);
                _input = this._invoke(_request);
                return _input.read_boolean();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_isSDH", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.isSDH();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for craftAccessOnly under "_get_craftAccessOnly"; the setter of the same name writes
     * the boolean under "_set_craftAccessOnly".
     */
    public boolean craftAccessOnly()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_craftAccessOnly", true);
                _input = this._invoke(_request);
                return _input.read_boolean();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_craftAccessOnly", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.craftAccessOnly();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for upsrSwitchOnPdip under "_get_upsrSwitchOnPdip", reading one boolean; its setter
     * appears further down.
     */
    public boolean upsrSwitchOnPdip()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_upsrSwitchOnPdip", true);
                _input = this._invoke(_request);
                return _input.read_boolean();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_upsrSwitchOnPdip", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.upsrSwitchOnPdip();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes the Common sTime struct through its Helper and reads nothing on success. Three ids
     * are mapped, two under Node and xProvisionError under OnsError, checked in that order.
     */
    public void setTime(sellatix.cms.idl.Common.sTime time)
        throws xSntpHostInUse, xProvisionError, xConfigError
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("setTime", true);
                sellatix.cms.idl.Common.sTimeHelper.write(_request, time);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xSntpHostInUse:1.0"))
                    throw xSntpHostInUseHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xConfigError:1.0"))
                    throw xConfigErrorHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("setTime", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.setTime(time);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends no arguments and returns the IDL long in the reply; activateWithStatus is the variant
     * that also sends a flag, a password string and a further long.
     */
    public int activate()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("activate", true);
                _input = this._invoke(_request);
                return _input.read_long();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("activate", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.activate();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Same wire shape as getUpsrSdBerLevel: sourceOrder via eCircuitOrderHelper, a signed IDL
     * short back, and xInvalidOperation as the only typed exception.
     */
    public short getUpsrSfBerLevel(eCircuitOrder sourceOrder)
        throws xInvalidOperation
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getUpsrSfBerLevel", true);
                eCircuitOrderHelper.write(_request, sourceOrder);
                _input = this._invoke(_request);
                return _input.read_short();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xInvalidOperation:1.0"))
                    throw xInvalidOperationHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getUpsrSfBerLevel", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getUpsrSfBerLevel(sourceOrder);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends no arguments and reads an IDL sequence of sVoltageInfo through its list helper;
     * xInvalidOperation is recognised, any other application exception becomes RuntimeException.
     */
    public sVoltageInfo[] getSystemPowerVoltage()
        throws xInvalidOperation
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getSystemPowerVoltage", true);
                _input = this._invoke(_request);
                return sVoltageInfoListHelper.read(_input);
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xInvalidOperation:1.0"))
                    throw xInvalidOperationHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getSystemPowerVoltage", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getSystemPowerVoltage();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for sntpHost under "_get_sntpHost", reading one sIpAddr struct; it is changed through
     * the separate operation setSntpHost, which can raise typed errors this getter cannot.
     */
    public sIpAddr sntpHost()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_sntpHost", true);
                _input = this._invoke(_request);
                return sIpAddrHelper.read(_input);
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_sntpHost", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.sntpHost();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for upsrReversion under "_get_upsrReversion", reading an sRevertiveBehavior from the
     * Common module through its Helper.
     */
    public sRevertiveBehavior upsrReversion()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_upsrReversion", true);
                _input = this._invoke(_request);
                return sRevertiveBehaviorHelper.read(_input);
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_upsrReversion", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.upsrReversion();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Fills two out holders from one reply, network first and mask second, the same order
     * setInternalNetworkSubnetAndReboot writes them. Both holders have to be non-null, since each
     * read is stored straight into its value field.
     */
    public void getInternalNetworkSubnet(sClassBSubnetAddrHolder network, sClassBSubnetAddrHolder mask)
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getInternalNetworkSubnet", true);
                _input = this._invoke(_request);
                network.value = sClassBSubnetAddrHelper.read(_input);
                mask.value = sClassBSubnetAddrHelper.read(_input);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getInternalNetworkSubnet", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.getInternalNetworkSubnet(network, mask);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for timeZone under "_get_timeZone"; the Common sTimeZone struct is read through its
     * fully qualified Helper.
     */
    public sellatix.cms.idl.Common.sTimeZone timeZone()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_timeZone", true);
                _input = this._invoke(_request);
                return sellatix.cms.idl.Common.sTimeZoneHelper.read(_input);
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_timeZone", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.timeZone();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for positionDescription under "_get_positionDescription", returning the IDL string
     * read from the reply.
     */
    public String positionDescription()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_positionDescription", true);
                _input = this._invoke(_request);
                return _input.read_string();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_positionDescription", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.positionDescription();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for ticksSinceBoot under "_get_ticksSinceBoot"; the reply is an IDL long long, which
     * matches Java long's signed 64-bit range exactly, so no widening or sign handling is
     * involved.
     */
    public long ticksSinceBoot()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_ticksSinceBoot", true);
                _input = this._invoke(_request);
                return _input.read_longlong();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_ticksSinceBoot", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.ticksSinceBoot();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends cmd through eShellCommandHelper and stores the string from the reply into
     * result.value; result has to be non-null on the remote path. xInvalidOperation is the one id
     * mapped to a typed exception.
     */
    public void getShellDebugCommand(eShellCommand cmd, StringHolder result)
        throws xInvalidOperation
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getShellDebugCommand", true);
                eShellCommandHelper.write(_request, cmd);
                _input = this._invoke(_request);
                result.value = _input.read_string();
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xInvalidOperation:1.0"))
                    throw xInvalidOperationHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getShellDebugCommand", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.getShellDebugCommand(cmd, result);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Setter for position under "_set_position", writing the whole sPosition struct through its
     * Helper; nothing is read back.
     */
    public void position(sPosition _val)
    {
        OutputStream _request;
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                _request = this._request("_set_position", true);
                sPositionHelper.write(_request, _val);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_set_position", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.position(_val);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends a request with no arguments and reads nothing on success; unlike deleteTransferTask it
     * expects a reply, so the caller waits for the server to finish.
     */
    public void deleteAllSnmpTrapDestination()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("deleteAllSnmpTrapDestination", true);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("deleteAllSnmpTrapDestination", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.deleteAllSnmpTrapDestination();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes last and then suppressDisplay as two IDL booleans; because both have the same type,
     * swapping them still marshals cleanly, and only their position tells the server which is
     * which.
     */
    public void setLcdIpDisplaySuppression(boolean last, boolean suppressDisplay)
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("setLcdIpDisplaySuppression", true);
                _request.write_boolean(last);
                _request.write_boolean(suppressDisplay);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("setLcdIpDisplaySuppression", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.setLcdIpDisplaySuppression(last, suppressDisplay);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends one sSnmpTrapDestination struct; xMaxSnmpDestinations, xProvisionError and
     * xConfigError are the ids rebuilt into typed exceptions, with xProvisionError taken from the
     * OnsError module.
     */
    public void setSnmpTrapDestination(sSnmpTrapDestination dest)
        throws xMaxSnmpDestinations, xProvisionError, xConfigError
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("setSnmpTrapDestination", true);
                sSnmpTrapDestinationHelper.write(_request, dest);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xMaxSnmpDestinations:1.0"))
                    throw xMaxSnmpDestinationsHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xConfigError:1.0"))
                    throw xConfigErrorHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("setSnmpTrapDestination", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.setSnmpTrapDestination(dest);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Setter for allowSnmpSet under "_set_allowSnmpSet", writing one IDL boolean; its getter reads
     * it under "_get_allowSnmpSet".
     */
    public void allowSnmpSet(boolean _val)
    {
        OutputStream _request;
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                _request = this._request("_set_allowSnmpSet", true);
                _request.write_boolean(_val);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_set_allowSnmpSet", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.allowSnmpSet(_val);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Returns the boolean in the reply to an argument-free request; setDefaultAisvOnSdp sends the
     * matching value.
     */
    public boolean getDefaultAisvOnSdp()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getDefaultAisvOnSdp", true);
                _input = this._invoke(_request);
                return _input.read_boolean();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getDefaultAisvOnSdp", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getDefaultAisvOnSdp();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends s as an IDL string and reads nothing on success; a reply carrying
     * "IDL:Common/xInvalidUpperBound:1.0" is rebuilt as xInvalidUpperBound, any other id as
     * RuntimeException.
     */
    public void setDefaultsDescription(String s)
        throws xInvalidUpperBound
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("setDefaultsDescription", true);
                _request.write_string(s);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Common/xInvalidUpperBound:1.0"))
                    throw xInvalidUpperBoundHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("setDefaultsDescription", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.setDefaultsDescription(s);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Returns one boolean from the reply; setSendPDIP is the write side and can raise
     * xInvalidOperation, which this getter does not declare.
     */
    public boolean getSendPDIP()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getSendPDIP", true);
                _input = this._invoke(_request);
                return _input.read_boolean();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getSendPDIP", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getSendPDIP();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends last as a boolean and returns a boolean; same wire shape as getCtcIpDisplaySuppression
     * and getLcdIpDisplaySuppression, differing only in the operation name.
     */
    public boolean getLcdIpLockout(boolean last)
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getLcdIpLockout", true);
                _request.write_boolean(last);
                _input = this._invoke(_request);
                return _input.read_boolean();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getLcdIpLockout", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getLcdIpLockout(last);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes last then suppressDisplay as two booleans; positional, like
     * setLcdIpDisplaySuppression, so the argument order is the only thing distinguishing them on
     * the wire.
     */
    public void setCtcIpDisplaySuppression(boolean last, boolean suppressDisplay)
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("setCtcIpDisplaySuppression", true);
                _request.write_boolean(last);
                _request.write_boolean(suppressDisplay);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("setCtcIpDisplaySuppression", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.setCtcIpDisplaySuppression(last, suppressDisplay);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for contact under "_get_contact"; the overload taking a String writes the attribute
     * under "_set_contact".
     */
    public String contact()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_contact", true);
                _input = this._invoke(_request);
                return _input.read_string();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_contact", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.contact();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Setter for contact under "_set_contact", writing one IDL string and reading nothing back.
     */
    public void contact(String _val)
    {
        OutputStream _request;
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                _request = this._request("_set_contact", true);
                _request.write_string(_val);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_set_contact", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.contact(_val);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends ip through sIpAddrHelper and reads nothing; declares no user exceptions, so any
     * application exception reaches the caller as a RuntimeException with its id only.
     */
    public void deleteSnmpTrapDestination(sIpAddr ip)
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("deleteSnmpTrapDestination", true);
                sIpAddrHelper.write(_request, ip);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("deleteSnmpTrapDestination", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.deleteSnmpTrapDestination(ip);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends last as a boolean and returns the boolean in the reply; the local path forwards last
     * to the servant unchanged.
     */
    public boolean getLcdIpDisplaySuppression(boolean last)
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getLcdIpDisplaySuppression", true);
                _request.write_boolean(last);
                _input = this._invoke(_request);
                return _input.read_boolean();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getLcdIpDisplaySuppression", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getLcdIpDisplaySuppression(last);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for featureList under "_get_featureList"; tNamesListHelper reads the sequence into an
     * sNames array, as properties() does.
     */
    public sNames[] featureList()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_featureList", true);
                _input = this._invoke(_request);
                return tNamesListHelper.read(_input);
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_featureList", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.featureList();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends level as a signed IDL short; the only typed exception is the OnsError xProvisionError,
     * matched by its exact id.
     */
    public void setAisvOnSdpBerLevel(short level)
        throws xProvisionError
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("setAisvOnSdpBerLevel", true);
                _request.write_short(level);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("setAisvOnSdpBerLevel", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.setAisvOnSdpBerLevel(level);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Same wire shape and the same six exception ids as restoreDBFiles, but the info array is
     * written through sBackupInfoListHelper; the array is sent only, nothing is read back into it,
     * and the result is one IDL long.
     */
    public int getBackupDBFiles(sBackupInfo info[])
        throws xDatabaseBusy, xFtpPortInUse, xGeneralException, xStandbyTccNotReady, xReleaseDbMissing, xProvDbMissing
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getBackupDBFiles", true);
                sBackupInfoListHelper.write(_request, info);
                _input = this._invoke(_request);
                return _input.read_long();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xDatabaseBusy:1.0"))
                    throw xDatabaseBusyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xFtpPortInUse:1.0"))
                    throw xFtpPortInUseHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xGeneralException:1.0"))
                    throw xGeneralExceptionHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xStandbyTccNotReady:1.0"))
                    throw xStandbyTccNotReadyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xReleaseDbMissing:1.0"))
                    throw xReleaseDbMissingHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xProvDbMissing:1.0"))
                    throw xProvDbMissingHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getBackupDBFiles", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getBackupDBFiles(info);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends no arguments and reads the whole sStaticRoute sequence through its list helper; the
     * entries are the type setOspfStaticRoute sends one at a time.
     */
    public sStaticRoute[] getOspfStaticRoutes()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getOspfStaticRoutes", true);
                _input = this._invoke(_request);
                return sStaticRouteListHelper.read(_input);
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getOspfStaticRoutes", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getOspfStaticRoutes();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Returns the IDL string in the reply; setDefaultsDescription is the write side and can raise
     * xInvalidUpperBound.
     */
    public String getDefaultsDescription()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getDefaultsDescription", true);
                _input = this._invoke(_request);
                return _input.read_string();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getDefaultsDescription", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getDefaultsDescription();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends no arguments and returns the IDL long from the reply; with no declared exceptions, any
     * application exception becomes RuntimeException.
     */
    public int acceptSwUpgrade()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("acceptSwUpgrade", true);
                _input = this._invoke(_request);
                return _input.read_long();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("acceptSwUpgrade", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.acceptSwUpgrade();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for nodeMACAddress under "_get_nodeMACAddress", reading one sMACAddr struct;
     * secureMACAddress uses the same struct type under its own attribute name.
     */
    public sMACAddr nodeMACAddress()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_nodeMACAddress", true);
                _input = this._invoke(_request);
                return sMACAddrHelper.read(_input);
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_nodeMACAddress", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.nodeMACAddress();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes cfg through sIpConfigHelper and then secureCfg through sSecureIpConfigHelper; the
     * server reads the two structs in that order. Four ids are mapped to typed exceptions,
     * starting with xSecurityIsPermanent.
     */
    public void setLanSecurityConfigAndReboot(sIpConfig cfg, sSecureIpConfig secureCfg)
        throws xSecurityIsPermanent, xActiveOrStandbyTccPortMismatch, xStandbyTccNotReady, xConfigError
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("setLanSecurityConfigAndReboot", true);
                sIpConfigHelper.write(_request, cfg);
                sSecureIpConfigHelper.write(_request, secureCfg);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                // Checked in the order xSecurityIsPermanent, xActiveOrStandbyTccPortMismatch,
                // xStandbyTccNotReady, xConfigError; the first id that matches reads its body from
                // the reply and throws.
                if(_id.equals("IDL:Node/xSecurityIsPermanent:1.0"))
                    throw xSecurityIsPermanentHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xActiveOrStandbyTccPortMismatch:1.0"))
                    throw xActiveOrStandbyTccPortMismatchHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xStandbyTccNotReady:1.0"))
                    throw xStandbyTccNotReadyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xConfigError:1.0"))
                    throw xConfigErrorHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("setLanSecurityConfigAndReboot", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.setLanSecurityConfigAndReboot(cfg, secureCfg);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for secureIpConfig under "_get_secureIpConfig", reading the same sSecureIpConfig
     * struct setLanSecurityConfigAndReboot sends.
     */
    public sSecureIpConfig secureIpConfig()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_secureIpConfig", true);
                _input = this._invoke(_request);
                return sSecureIpConfigHelper.read(_input);
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_secureIpConfig", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.secureIpConfig();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes name then value as two IDL strings; because both are strings, swapping them still
     * marshals cleanly and only the order tells them apart. xInvalidUpperBound and xProvisionError
     * are the typed exceptions.
     */
    public void setProperty(String name, String value)
        throws xInvalidUpperBound, xProvisionError
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("setProperty", true);
                _request.write_string(name);
                _request.write_string(value);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Common/xInvalidUpperBound:1.0"))
                    throw xInvalidUpperBoundHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("setProperty", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.setProperty(name, value);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends no arguments and reads the tunnel sequence through sIpTunnelListHelper, the same
     * helper getProxyTunnels uses.
     */
    public sIpTunnel[] getFirewallTunnels()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getFirewallTunnels", true);
                _input = this._invoke(_request);
                return sIpTunnelListHelper.read(_input);
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getFirewallTunnels", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getFirewallTunnels();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for proxyEnable under "_get_proxyEnable", reading one boolean; the overload taking a
     * boolean writes it.
     */
    public boolean proxyEnable()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_proxyEnable", true);
                _input = this._invoke(_request);
                return _input.read_boolean();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_proxyEnable", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.proxyEnable();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes sourceOrder through eCircuitOrderHelper and then level as a signed short;
     * xConfigError and xInvalidOperation are tested in that order.
     */
    public void setUpsrSfBerLevel(eCircuitOrder sourceOrder, short level)
        throws xConfigError, xInvalidOperation
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("setUpsrSfBerLevel", true);
                eCircuitOrderHelper.write(_request, sourceOrder);
                _request.write_short(level);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xConfigError:1.0"))
                    throw xConfigErrorHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xInvalidOperation:1.0"))
                    throw xInvalidOperationHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("setUpsrSfBerLevel", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.setUpsrSfBerLevel(sourceOrder, level);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for allowSnmpProxy under "_get_allowSnmpProxy", reading one boolean.
     */
    public boolean allowSnmpProxy()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_allowSnmpProxy", true);
                _input = this._invoke(_request);
                return _input.read_boolean();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_allowSnmpProxy", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.allowSnmpProxy();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends no arguments and reads one sCopyInfo struct through its Helper; no user exceptions are
     * declared.
     */
    public sCopyInfo getCopyInfo()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getCopyInfo", true);
                _input = this._invoke(_request);
                return sCopyInfoHelper.read(_input);
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getCopyInfo", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getCopyInfo();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends ip through sIpAddrHelper; the OnsError xProvisionError id is checked before the Node
     * xConfigError id, and any other id becomes RuntimeException.
     */
    public void setSntpHost(sIpAddr ip)
        throws xProvisionError, xConfigError
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("setSntpHost", true);
                sIpAddrHelper.write(_request, ip);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xConfigError:1.0"))
                    throw xConfigErrorHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("setSntpHost", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.setSntpHost(ip);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Setter for operatorId under "_set_operatorId", writing one IDL string.
     */
    public void operatorId(String _val)
    {
        OutputStream _request;
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                _request = this._request("_set_operatorId", true);
                _request.write_string(_val);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_set_operatorId", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.operatorId(_val);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Setter for craftAccessOnly under "_set_craftAccessOnly", writing one IDL boolean.
     */
    public void craftAccessOnly(boolean _val)
    {
        OutputStream _request;
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                _request = this._request("_set_craftAccessOnly", true);
                _request.write_boolean(_val);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_set_craftAccessOnly", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.craftAccessOnly(_val);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends name as a string and returns the string from the reply; the three typed exceptions are
     * the same as removeProperty's, including xNoSuchProperty for the Node module.
     */
    public String getProperty(String name)
        throws xInvalidUpperBound, xProvisionError, xNoSuchProperty
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getProperty", true);
                _request.write_string(name);
                _input = this._invoke(_request);
                return _input.read_string();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Common/xInvalidUpperBound:1.0"))
                    throw xInvalidUpperBoundHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xNoSuchProperty:1.0"))
                    throw xNoSuchPropertyHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getProperty", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getProperty(name);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Setter for positionDescription under "_set_positionDescription", writing one IDL string.
     */
    public void positionDescription(String _val)
    {
        OutputStream _request;
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                _request = this._request("_set_positionDescription", true);
                _request.write_string(_val);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_set_positionDescription", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.positionDescription(_val);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends ip through sIpAddrHelper and reads nothing; the route to delete is identified by that
     * address alone, while setOspfStaticRoute sends a whole sStaticRoute.
     */
    public void deleteOspfStaticRoute(sIpAddr ip)
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("deleteOspfStaticRoute", true);
                sIpAddrHelper.write(_request, ip);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("deleteOspfStaticRoute", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.deleteOspfStaticRoute(ip);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for name under "_get_name", returning the IDL string read from the reply.
     */
    public String name()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_name", true);
                _input = this._invoke(_request);
                return _input.read_string();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_name", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.name();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends no arguments and reads one sDbInfo struct through its Helper.
     */
    public sDbInfo getDbInfo()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getDbInfo", true);
                _input = this._invoke(_request);
                return sDbInfoHelper.read(_input);
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getDbInfo", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getDbInfo();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Setter for upsrReversion under "_set_upsrReversion", writing the Common sRevertiveBehavior
     * through its Helper.
     */
    public void upsrReversion(sRevertiveBehavior _val)
    {
        OutputStream _request;
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                _request = this._request("_set_upsrReversion", true);
                sRevertiveBehaviorHelper.write(_request, _val);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_set_upsrReversion", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.upsrReversion(_val);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Same argument layout and the same five exception ids as ftamDbRestore, differing only in the
     * operation name; the unsigned-short port again sits between rev and imaName.
     */
    public void ftamSwUpgrade(sFtamResponderInfo respInfo, String os, String cer, String rev, short port, String imaName, String swName, String logicPref)
        throws xDatabaseBusy, xActiveFlashNotReady, xStbyFlashNotReady, xFlashBusy, xSoftwareError
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("ftamSwUpgrade", true);
                sFtamResponderInfoHelper.write(_request, respInfo);
                _request.write_string(os);
                _request.write_string(cer);
                _request.write_string(rev);
                _request.write_ushort(port);
                _request.write_string(imaName);
                _request.write_string(swName);
                _request.write_string(logicPref);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xDatabaseBusy:1.0"))
                    throw xDatabaseBusyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xActiveFlashNotReady:1.0"))
                    throw xActiveFlashNotReadyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xStbyFlashNotReady:1.0"))
                    throw xStbyFlashNotReadyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xFlashBusy:1.0"))
                    throw xFlashBusyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xSoftwareError:1.0"))
                    throw xSoftwareErrorHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("ftamSwUpgrade", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.ftamSwUpgrade(respInfo, os, cer, rev, port, imaName, swName, logicPref);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends tunnel through sIpTunnelHelper; xMaxTunnels is checked before xTunnelExists, and only
     * those two ids become typed exceptions.
     */
    public void addFirewallTunnel(sIpTunnel tunnel)
        throws xMaxTunnels, xTunnelExists
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("addFirewallTunnel", true);
                sIpTunnelHelper.write(_request, tunnel);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xMaxTunnels:1.0"))
                    throw xMaxTunnelsHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xTunnelExists:1.0"))
                    throw xTunnelExistsHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("addFirewallTunnel", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.addFirewallTunnel(tunnel);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Same wire shape and the same two exception ids as addFirewallTunnel, under the operation
     * name "addProxyTunnel".
     */
    public void addProxyTunnel(sIpTunnel tunnel)
        throws xMaxTunnels, xTunnelExists
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("addProxyTunnel", true);
                sIpTunnelHelper.write(_request, tunnel);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xMaxTunnels:1.0"))
                    throw xMaxTunnelsHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xTunnelExists:1.0"))
                    throw xTunnelExistsHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("addProxyTunnel", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.addProxyTunnel(tunnel);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends no arguments and reads an IDL unsigned long into a Java int, so a reading of 2^31 or
     * more would come back negative and need & 0xFFFFFFFFL to restore it; xInvalidOperation is the
     * one typed exception.
     */
    public int getSystemTemp()
        throws xInvalidOperation
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getSystemTemp", true);
                _input = this._invoke(_request);
                return _input.read_ulong();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xInvalidOperation:1.0"))
                    throw xInvalidOperationHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getSystemTemp", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getSystemTemp();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends state as one boolean; a reply with the xInvalidOperation id is rebuilt and thrown as
     * that type, any other id as RuntimeException.
     */
    public void setSendPDIP(boolean state)
        throws xInvalidOperation
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("setSendPDIP", true);
                _request.write_boolean(state);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xInvalidOperation:1.0"))
                    throw xInvalidOperationHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("setSendPDIP", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.setSendPDIP(state);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes last and then suppressLockout as two booleans, positional like the other
     * last-plus-flag setters.
     */
    public void setLcdIpLockout(boolean last, boolean suppressLockout)
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("setLcdIpLockout", true);
                _request.write_boolean(last);
                _request.write_boolean(suppressLockout);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("setLcdIpLockout", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.setLcdIpLockout(last, suppressLockout);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends tunnel through sIpTunnelHelper and reads nothing; declares no user exceptions, unlike
     * addProxyTunnel.
     */
    public void deleteProxyTunnel(sIpTunnel tunnel)
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("deleteProxyTunnel", true);
                sIpTunnelHelper.write(_request, tunnel);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("deleteProxyTunnel", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.deleteProxyTunnel(tunnel);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Setter for timeZone under "_set_timeZone", writing the Common sTimeZone struct through its
     * fully qualified Helper.
     */
    public void timeZone(sellatix.cms.idl.Common.sTimeZone _val)
    {
        OutputStream _request;
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                _request = this._request("_set_timeZone", true);
                sellatix.cms.idl.Common.sTimeZoneHelper.write(_request, _val);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_set_timeZone", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.timeZone(_val);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for secureMACAddress under "_get_secureMACAddress", reading one sMACAddr struct.
     */
    public sMACAddr secureMACAddress()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_secureMACAddress", true);
                _input = this._invoke(_request);
                return sMACAddrHelper.read(_input);
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_secureMACAddress", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.secureMACAddress();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for allowSnmpSet under "_get_allowSnmpSet", reading one boolean.
     */
    public boolean allowSnmpSet()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_allowSnmpSet", true);
                _input = this._invoke(_request);
                return _input.read_boolean();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_allowSnmpSet", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.allowSnmpSet();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for productId under "_get_productId"; eProductIdHelper reads the enum value from the
     * reply.
     */
    public eProductId productId()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_productId", true);
                _input = this._invoke(_request);
                return eProductIdHelper.read(_input);
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_productId", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.productId();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Identical argument layout to ftpDownloadSoftware, five strings, an unsigned-short port and
     * the connection struct, with the same five exception ids; only the operation name differs.
     */
    public void ftpDbRestore(String ip, String user, String password, String path, String filename, short port, sFttdConnInfo connInfo)
        throws xDatabaseBusy, xActiveFlashNotReady, xStbyFlashNotReady, xFlashBusy, xSoftwareError
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("ftpDbRestore", true);
                _request.write_string(ip);
                _request.write_string(user);
                _request.write_string(password);
                _request.write_string(path);
                _request.write_string(filename);
                _request.write_ushort(port);
                sFttdConnInfoHelper.write(_request, connInfo);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xDatabaseBusy:1.0"))
                    throw xDatabaseBusyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xActiveFlashNotReady:1.0"))
                    throw xActiveFlashNotReadyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xStbyFlashNotReady:1.0"))
                    throw xStbyFlashNotReadyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xFlashBusy:1.0"))
                    throw xFlashBusyHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xSoftwareError:1.0"))
                    throw xSoftwareErrorHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("ftpDbRestore", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.ftpDbRestore(ip, user, password, path, filename, port, connInfo);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Fills two out holders from one reply, dbId first and size second, each read as an IDL long;
     * both holders have to be non-null on the remote path. xOperationNotSupported is the only
     * typed exception.
     */
    public void buildBackupDB(IntHolder dbId, IntHolder size)
        throws xOperationNotSupported
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("buildBackupDB", true);
                _input = this._invoke(_request);
                // The reply carries no return value, only the two out parameters, so the first
                // read is dbId.
                dbId.value = _input.read_long();
                size.value = _input.read_long();
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xOperationNotSupported:1.0"))
                    throw xOperationNotSupportedHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("buildBackupDB", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.buildBackupDB(dbId, size);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Setter for firewallEnable under "_set_firewallEnable", writing one IDL boolean.
     */
    public void firewallEnable(boolean _val)
    {
        OutputStream _request;
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                _request = this._request("_set_firewallEnable", true);
                _request.write_boolean(_val);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_set_firewallEnable", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.firewallEnable(_val);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for firewallEnable under "_get_firewallEnable", reading one boolean.
     */
    public boolean firewallEnable()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_firewallEnable", true);
                _input = this._invoke(_request);
                return _input.read_boolean();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_firewallEnable", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.firewallEnable();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for apiVersion under "_get_apiVersion", returning the IDL string read from the reply;
     * there is no setter.
     */
    public String apiVersion()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_apiVersion", true);
                _input = this._invoke(_request);
                return _input.read_string();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_apiVersion", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.apiVersion();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends no arguments and returns the IDL long from the reply; the FTP and FTAM variants above
     * carry their transfer details as arguments instead.
     */
    public int downloadSoftware()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("downloadSoftware", true);
                _input = this._invoke(_request);
                return _input.read_long();
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("downloadSoftware", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.downloadSoftware();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes sourceOrder through eCircuitOrderHelper and then level as a signed short, the same
     * shape as setUpsrSfBerLevel; xConfigError is checked before xInvalidOperation.
     */
    public void setUpsrSdBerLevel(eCircuitOrder sourceOrder, short level)
        throws xConfigError, xInvalidOperation
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("setUpsrSdBerLevel", true);
                eCircuitOrderHelper.write(_request, sourceOrder);
                _request.write_short(level);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                if(_id.equals("IDL:Node/xConfigError:1.0"))
                    throw xConfigErrorHelper.read(_exception.getInputStream());
                if(_id.equals("IDL:Node/xInvalidOperation:1.0"))
                    throw xInvalidOperationHelper.read(_exception.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("setUpsrSdBerLevel", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.setUpsrSdBerLevel(sourceOrder, level);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Setter for upsrSwitchOnPdip under "_set_upsrSwitchOnPdip", writing one IDL boolean.
     */
    public void upsrSwitchOnPdip(boolean _val)
    {
        OutputStream _request;
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                _request = this._request("_set_upsrSwitchOnPdip", true);
                _request.write_boolean(_val);
                _input = this._invoke(_request);
                return;
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_set_upsrSwitchOnPdip", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            _localServant.upsrSwitchOnPdip(_val);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends no arguments and reads one sSwUpgradeUpdate struct through its Helper.
     */
    public sSwUpgradeUpdate getSwUpgradeUpdate()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("getSwUpgradeUpdate", true);
                _input = this._invoke(_request);
                return sSwUpgradeUpdateHelper.read(_input);
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("getSwUpgradeUpdate", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.getSwUpgradeUpdate();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Getter for systemMode under "_get_systemMode"; eSystemModeHelper reads the enum value.
     */
    public eSystemMode systemMode()
    {
        while(!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _request = this._request("_get_systemMode", true);
                _input = this._invoke(_request);
                return eSystemModeHelper.read(_input);
            } catch(RemarshalException _exception) {
            } catch(ApplicationException _exception) {
                String _id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_input);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_systemMode", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _localServant = (GeneralOperations) _so.servant;
        try {
            return _localServant.systemMode();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Class object for GeneralOperations, given to every _servant_preinvoke call as the type the
     * local servant is expected to have. It is final and set exactly once, by the static
     * initializer below.
     */
    public static final Class _opsClass;
    /**
     * Package-private cache of the same Class; in this class it is assigned only inside the static
     * initializer, so it is still null when that initializer starts.
     */
    static Class generalOperationsClass;

    /**
     * Class.forName loads and initializes the named class through the class loader that defined
     * this stub. A ClassNotFoundException is rethrown as NoClassDefFoundError with the original as
     * its cause, an unchecked Error, which a static initializer may throw where a checked
     * exception would not compile.
     */
    static Class loadClass(String className)
    {
        Class clazz;
        try {
            clazz = Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
        return clazz;
    }

    /**
     * Runs once, when the stub class is initialized and before any of its methods can be called.
     * generalOperationsClass is null at this point, so the conditional takes the loadClass branch
     * and stores the result in both fields; if the class cannot be found, the error escapes
     * initialization and the stub class cannot be used.
     */
    static 
    {
        _opsClass = (generalOperationsClass == null ? (generalOperationsClass = loadClass("sellatix.cms.idl.Node.GeneralOperations")) : generalOperationsClass);
    }
}
