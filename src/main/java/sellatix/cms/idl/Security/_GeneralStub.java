/*
 * Routes each operation of the IDL interface Security/General either to a remote object through
 * the ORB or to a servant in the same process, and _is_local() picks the path on every call. On
 * the remote path a method opens a two-way request under the IDL operation name, writes its
 * arguments in IDL order, invokes it and decodes the reply. A user-exception reply is matched by
 * repository id and rebuilt through its Helper, and any id the method does not list becomes a
 * RuntimeException. A RemarshalException makes the method call itself again with the same
 * arguments, and a finally block returns the reply stream with _releaseReply. On the local path
 * _servant_preinvoke, typed by the static _opsClass, yields the servant, which is called directly
 * and then released with _servant_postinvoke.
 */
package sellatix.cms.idl.Security;

import sellatix.cms.idl.Common.xInvalidRange;
import sellatix.cms.idl.Common.xInvalidRangeHelper;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side proxy whose connection to the target lives in the delegate that ObjectImpl holds;
 * the stub methods reach it only through the protected underscore methods inherited from
 * ObjectImpl.
 */
public class _GeneralStub extends ObjectImpl implements General {

    /**
     * Repository ids this proxy claims to support, reported through _ids(); the single entry names
     * the module, the interface and version 1.0, the same scheme used by every exception id
     * checked below.
     */
    private String[] ids = { "IDL:Security/General:1.0" };

    /**
     * Returns the field itself rather than a copy, so all callers share one array and a change
     * made by one is seen by later calls on this instance.
     */
    public String[] _ids() {
        return ids;
    }

    /**
     * Sends one sAuthInput and returns the sAuthOutput the target answers with; NotAuthenticated
     * is the only user exception mapped, so any other exception reply reaches the caller as an
     * unchecked RuntimeException.
     */
    public sAuthOutput authenticate(sAuthInput authInput) throws NotAuthenticated {
        // _is_local() asks the delegate whether the servant is in this ORB; false means marshal
        // and send, true means skip the wire and call the servant object directly.
        if (!this._is_local()) {
            // Declared outside the try so the finally block can release the reply stream; it stays
            // null when _request, the argument write or _invoke throws before an assignment
            // happens.
            InputStream in = null;
            try {
                // The operation string must match the IDL operation name exactly, because the
                // server dispatches on it; true requests a reply, which the result and the
                // declared exception both need.
                OutputStream out = this._request("authenticate", true);
                // The Helper writes the struct into the request body in the layout fixed by the
                // IDL; nothing else is written, so the server reads exactly one sAuthInput back.
                sAuthInputHelper.write(out, authInput);
                in = this._invoke(out);
                // The reply is decoded only after _invoke returned normally, meaning the server
                // sent a normal reply and not an exception.
                sAuthOutput __result = sAuthOutputHelper.read(in);
                return __result;
            } catch (ApplicationException ex) {
                // For a user exception the ORB raises ApplicationException carrying the
                // exception's repository id and a stream holding its marshalled members.
                String _id = ex.getId();
                // The id comparison is exact, module prefix and version suffix included, so an id
                // spelled any other way falls through to the RuntimeException below.
                if (_id.equals("IDL:Security/NotAuthenticated:1.0")) {
                    // The Helper rebuilds a typed NotAuthenticated from the reply stream, so the
                    // caller sees the same exception class and field values the server threw.
                    throw NotAuthenticatedHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // RemarshalException asks for the request to be sent again, for example after a
                // location forward; the whole method reruns with the same argument and its result
                // is returned as this call's result.
                return this.authenticate(authInput);
            } finally {
                // Runs on every exit, including after the retry above returns, so the reply stream
                // of this attempt is handed back to the ORB; on the retry path it is still null
                // because _invoke threw before assigning it.
                this._releaseReply(in);
            }
        } else {
            // For a co-located target the ORB returns the servant wrapped in a ServantObject, or
            // null when it will not allow a direct call or the servant is not an instance of
            // _opsClass.
            ServantObject so = this._servant_preinvoke("authenticate", _GeneralStub._opsClass);
            // A null result is not turned into a remote call; the caller gets the standard CORBA
            // system exception UNKNOWN instead.
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            // The cast relies on _opsClass, the GeneralOperations class, having been passed as the
            // expected type to _servant_preinvoke.
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // On this path the servant receives the caller's own sAuthInput reference and
                // returns its own sAuthOutput reference, because no marshalling happens between
                // them.
                sAuthOutput __result = servantInstance.authenticate(authInput);
                return __result;
            } finally {
                // Pairs with the preinvoke above; inside finally it also runs when the servant
                // throws NotAuthenticated or a runtime exception, so the ORB's state for the local
                // call is closed in every case.
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sets the security level of one named user; the three user exceptions are tested in the order
     * xActiveUserSession, UnknownUser, xKeepOneSuperUser, and because the ids are distinct that
     * order does not change which one is thrown.
     */
    public void setUserSecurityLevel(String userName, eSecurityLevel secLevel) throws xActiveUserSession, UnknownUser, xKeepOneSuperUser {
        if (!this._is_local()) {
            // Holds the reply stream only so finally can release it; for this void operation
            // nothing is read from it.
            InputStream in = null;
            try {
                // Opened as two-way although there is no result, so server-side exceptions still
                // travel back to this caller.
                OutputStream out = this._request("setUserSecurityLevel", true);
                // userName goes first and secLevel second, matching the IDL parameter order the
                // server unmarshals; swapping the two writes would make the server read a string
                // where it expects an enum.
                out.write_string(userName);
                // Enums travel as their unsigned long index in CDR, so client and server must
                // agree on the order of the eSecurityLevel enumerators.
                eSecurityLevelHelper.write(out, secLevel);
                in = this._invoke(out);
                // A normal reply carries no body for a void operation, so the method returns as
                // soon as _invoke completes.
                return;
            } catch (ApplicationException ex) {
                // The repository id picks which of the three declared exceptions to rebuild.
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xActiveUserSession:1.0")) {
                    // The thrown object is the one the Helper rebuilt from the reply stream, so
                    // its fields are the server's values.
                    throw xActiveUserSessionHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/UnknownUser:1.0")) {
                    throw UnknownUserHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xKeepOneSuperUser:1.0")) {
                    throw xKeepOneSuperUserHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The retry has no result to return; once it completes, control leaves the catch,
                // finally releases this attempt's null stream and the method ends normally.
                this.setUserSecurityLevel(userName,secLevel);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch uses the same operation name as the remote request.
            ServantObject so = this._servant_preinvoke("setUserSecurityLevel", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            // Obtained only after the null check, so the cast never sees a missing ServantObject.
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant's own checked exceptions pass straight through to the caller, since
                // nothing here catches them.
                servantInstance.setUserSecurityLevel(userName, secLevel);
                return;
            } finally {
                // Runs after the servant returns or throws, closing the local invocation opened by
                // preinvoke.
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads a boolean for the given eSerialPortId; an unsupported port comes back as
     * xSerialPortIdNotSupported.
     */
    public boolean getSerialPortAccess(eSerialPortId port) throws xSerialPortIdNotSupported {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("getSerialPortAccess", true);
                // The port identifier is the only argument and is written as its enum index.
                eSerialPortIdHelper.write(out, port);
                in = this._invoke(out);
                // CDR booleans are a single octet, 0 for false and 1 for true, which read_boolean
                // turns into the Java value.
                boolean __result = in.read_boolean();
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xSerialPortIdNotSupported:1.0")) {
                    // Rebuilt from the reply so the caller can catch the declared type rather than
                    // a generic exception.
                    throw xSerialPortIdNotSupportedHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // A resend repeats the query for the same port and returns the repeated call's
                // answer.
                return this.getSerialPortAccess(port);
            } finally {
                // Releases the reply stream after the boolean has been read out of it, or the null
                // left by a failed attempt.
                this._releaseReply(in);
            }
        } else {
            // Co-located call for the same operation name, typed by _opsClass.
            ServantObject so = this._servant_preinvoke("getSerialPortAccess", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant answers directly and any xSerialPortIdNotSupported it throws reaches
                // the caller unchanged.
                boolean __result = servantInstance.getSerialPortAccess(port);
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads the IDL attribute legalDisclaimer; by the standard CORBA mapping the getter travels as
     * the operation _get_legalDisclaimer while the Java accessor drops that prefix.
     */
    public String legalDisclaimer() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("_get_legalDisclaimer", true));
                // The string is decoded from the CDR reply body and returned as is.
                String __result = in.read_string();
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // The attribute declares no user exceptions, so every ApplicationException here
                // becomes a RuntimeException naming the id.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // Retrying a read has no side effects in this stub; the repeated call's string is
                // returned.
                return this.legalDisclaimer();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // The local path also passes _get_legalDisclaimer as the operation name, though the
            // servant method invoked below is legalDisclaimer().
            ServantObject so = this._servant_preinvoke("_get_legalDisclaimer", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // Calls the plain Java accessor on the servant, so no prefix appears here.
                String __result = servantInstance.legalDisclaimer();
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Locks the named user; its throws clause and exception ids are the same three as
     * setUserSecurityLevel.
     */
    public void adminLockUsername(String userName) throws xActiveUserSession, UnknownUser, xKeepOneSuperUser {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("adminLockUsername", true);
                // The user name is the only argument and is written as a CDR string.
                out.write_string(userName);
                in = this._invoke(out);
                // Success is signalled only by a normal reply; there is no body to read.
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Each declared exception is tried in turn; the first id that matches decides the
                // exception type.
                if (_id.equals("IDL:Security/xActiveUserSession:1.0")) {
                    throw xActiveUserSessionHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/UnknownUser:1.0")) {
                    throw UnknownUserHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xKeepOneSuperUser:1.0")) {
                    throw xKeepOneSuperUserHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The repeated call sends the same name again; for this void method nothing is
                // returned from the retry.
                this.adminLockUsername(userName);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch under the name adminLockUsername.
            ServantObject so = this._servant_preinvoke("adminLockUsername", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // Exceptions from the servant are the same declared types and are not caught here.
                servantInstance.adminLockUsername(userName);
                return;
            } finally {
                // Always paired with the successful preinvoke above.
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads one boolean with no arguments and no declared user exceptions.
     */
    public boolean getFrontLanAccess() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("getFrontLanAccess", true));
                // The single octet in the reply becomes the returned boolean.
                boolean __result = in.read_boolean();
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Any user exception id is unexpected for this operation and is wrapped with its
                // id in the message.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The retried call's boolean becomes this call's result.
                return this.getFrontLanAccess();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Direct servant call under the same operation name.
            ServantObject so = this._servant_preinvoke("getFrontLanAccess", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The value comes straight from the servant without any CDR encoding.
                boolean __result = servantInstance.getFrontLanAccess();
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Asks whether the named user must change password; UnknownUser is the only mapped exception.
     */
    public boolean isPasswordChangeRequired(String userName) throws UnknownUser {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("isPasswordChangeRequired", true);
                // The name is written as the single in-argument.
                out.write_string(userName);
                in = this._invoke(out);
                // The answer is a CDR boolean read from the reply.
                boolean __result = in.read_boolean();
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // UnknownUser is rebuilt from the reply stream so the caller can catch it by type.
                if (_id.equals("IDL:Security/UnknownUser:1.0")) {
                    throw UnknownUserHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // A resend asks again for the same user and returns the new answer.
                return this.isPasswordChangeRequired(userName);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local path with the same operation name.
            ServantObject so = this._servant_preinvoke("isPasswordChangeRequired", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant may throw UnknownUser, which passes straight to the caller.
                boolean __result = servantInstance.isPasswordChangeRequired(userName);
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends a whole sDisableInactiveUserPolicy struct; the server can reject it with
     * xInvalidParms.
     */
    public void setDisableInactiveUserPolicy(sDisableInactiveUserPolicy disableInactiveUserPolicy) throws xInvalidParms {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                // The struct is the only argument of this request.
                OutputStream out = this._request("setDisableInactiveUserPolicy", true);
                // The Helper writes every field of the struct in IDL order; a field reordered in
                // the IDL without regenerating this Helper would be read wrongly on the server.
                sDisableInactiveUserPolicyHelper.write(out, disableInactiveUserPolicy);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xInvalidParms:1.0")) {
                    // xInvalidParms carries whatever members its IDL defines, restored here by its
                    // Helper.
                    throw xInvalidParmsHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The same struct object is marshalled again on the retry.
                this.setDisableInactiveUserPolicy(disableInactiveUserPolicy);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located call; the servant receives the caller's struct reference itself.
            ServantObject so = this._servant_preinvoke("setDisableInactiveUserPolicy", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // A change the servant makes to the struct is visible to the caller on this path,
                // since no copy is taken.
                servantInstance.setDisableInactiveUserPolicy(disableInactiveUserPolicy);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Returns the eSecurityLevel of the named user, or throws UnknownUser.
     */
    public eSecurityLevel getUserSecurityLevel(String userName) throws UnknownUser {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("getUserSecurityLevel", true);
                // Only the user name is sent.
                out.write_string(userName);
                in = this._invoke(out);
                // The Helper turns the enum index in the reply back into the eSecurityLevel value.
                eSecurityLevel __result = eSecurityLevelHelper.read(in);
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/UnknownUser:1.0")) {
                    // The only declared user exception for this query.
                    throw UnknownUserHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The repeated call's level is returned.
                return this.getUserSecurityLevel(userName);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Direct servant call when co-located.
            ServantObject so = this._servant_preinvoke("getUserSecurityLevel", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant's enum value is returned unchanged.
                eSecurityLevel __result = servantInstance.getUserSecurityLevel(userName);
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads one boolean with no arguments; no user exceptions are declared.
     */
    public boolean getDefaultForcePasswordChange() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("getDefaultForcePasswordChange", true));
                // One CDR octet decoded as the boolean result.
                boolean __result = in.read_boolean();
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // All user exception ids are unexpected here and become a RuntimeException.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The result of the resend is the result of this call.
                return this.getDefaultForcePasswordChange();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch under the same name.
            ServantObject so = this._servant_preinvoke("getDefaultForcePasswordChange", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // Value returned straight from the servant.
                boolean __result = servantInstance.getDefaultForcePasswordChange();
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends one string, cppw, and can be refused with NotAuthenticated; no result comes back.
     */
    public void setEnforceShellPasswordOff(String cppw) throws NotAuthenticated {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("setEnforceShellPasswordOff", true);
                // cppw is written as a CDR string and is the only argument.
                out.write_string(cppw);
                in = this._invoke(out);
                // A normal reply means the server accepted the call.
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/NotAuthenticated:1.0")) {
                    // NotAuthenticated is rebuilt from its marshalled members and thrown to the
                    // caller.
                    throw NotAuthenticatedHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The same cppw is sent again on a remarshal.
                this.setEnforceShellPasswordOff(cppw);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch with the same operation name.
            ServantObject so = this._servant_preinvoke("setEnforceShellPasswordOff", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant receives the caller's string reference directly.
                servantInstance.setEnforceShellPasswordOff(cppw);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads a short with no arguments and no declared user exceptions.
     */
    public short getPasswordTogglingPolicy() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("getPasswordTogglingPolicy", true));
                // Read as a signed CDR short, so it lies between -32768 and 32767.
                short __result = in.read_short();
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Any user exception id is wrapped as unexpected.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The resend's short is returned.
                return this.getPasswordTogglingPolicy();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Direct servant call.
            ServantObject so = this._servant_preinvoke("getPasswordTogglingPolicy", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant's short is returned unchanged.
                short __result = servantInstance.getPasswordTogglingPolicy();
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends one boolean; a target that does not support the operation answers with
     * xOperationNotSupported.
     */
    public void setAlarmOnLostBackLanLink(boolean enable) throws xOperationNotSupported {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                // Opened as two-way so the possible xOperationNotSupported can come back.
                OutputStream out = this._request("setAlarmOnLostBackLanLink", true);
                // The flag is the only argument and is encoded as one octet.
                out.write_boolean(enable);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // xOperationNotSupported is the only exception this method maps.
                if (_id.equals("IDL:Security/xOperationNotSupported:1.0")) {
                    throw xOperationNotSupportedHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The same flag is sent again on a remarshal.
                this.setAlarmOnLostBackLanLink(enable);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("setAlarmOnLostBackLanLink", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The flag is passed straight to the servant.
                servantInstance.setAlarmOnLostBackLanLink(enable);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends an sPasswordExprPolicy struct; xInvalidParms reports a rejected policy.
     */
    public void setPasswordExprPolicy(sPasswordExprPolicy passwordExprPolicy) throws xInvalidParms {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                // The struct is the single argument.
                OutputStream out = this._request("setPasswordExprPolicy", true);
                // Fields are written in the order the IDL declares them.
                sPasswordExprPolicyHelper.write(out, passwordExprPolicy);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xInvalidParms:1.0")) {
                    // Rebuilt from the reply so it can be caught as xInvalidParms.
                    throw xInvalidParmsHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The same struct is marshalled again for the retry.
                this.setPasswordExprPolicy(passwordExprPolicy);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch under the same name.
            ServantObject so = this._servant_preinvoke("setPasswordExprPolicy", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant receives the caller's struct reference.
                servantInstance.setPasswordExprPolicy(passwordExprPolicy);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends a request with no arguments, no result and no declared user exceptions.
     */
    public void clearSecurityIntrusionAlarm() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("clearSecurityIntrusionAlarm", true));
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Every user exception id is unexpected for this operation.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The retry simply sends the request once more.
                this.clearSecurityIntrusionAlarm();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch under the same name.
            ServantObject so = this._servant_preinvoke("clearSecurityIntrusionAlarm", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // Direct call with nothing to pass or return.
                servantInstance.clearSecurityIntrusionAlarm();
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends a timeout in minutes as a Java short, so only -32768 to 32767 can be expressed;
     * xInvalidParms reports a value the server rejects.
     */
    public void setLanAccessTimeout(short timeOutMinutes) throws xInvalidParms {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("setLanAccessTimeout", true);
                // Written as a signed CDR short; a negative Java value goes out as that negative
                // number.
                out.write_short(timeOutMinutes);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xInvalidParms:1.0")) {
                    // The only mapped user exception for this setter.
                    throw xInvalidParmsHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The same minute value is resent on a remarshal.
                this.setLanAccessTimeout(timeOutMinutes);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch under the same name.
            ServantObject so = this._servant_preinvoke("setLanAccessTimeout", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The short reaches the servant without encoding.
                servantInstance.setLanAccessTimeout(timeOutMinutes);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends one boolean and maps three exceptions, tried in the order xOperationFailed,
     * xDccNotConnected, xOperationNotSupported.
     */
    public void setBackLanAccess(boolean enable) throws xOperationFailed, xDccNotConnected, xOperationNotSupported {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("setBackLanAccess", true);
                // The flag is the only argument.
                out.write_boolean(enable);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xOperationFailed:1.0")) {
                    // First of the three declared exceptions; the order of the checks does not
                    // change the outcome because the ids differ.
                    throw xOperationFailedHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xDccNotConnected:1.0")) {
                    // Second declared exception, rebuilt by its own Helper.
                    throw xDccNotConnectedHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xOperationNotSupported:1.0")) {
                    // Third declared exception; anything else falls to the RuntimeException below.
                    throw xOperationNotSupportedHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The same flag is sent again on a retry.
                this.setBackLanAccess(enable);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch under the same name.
            ServantObject so = this._servant_preinvoke("setBackLanAccess", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant may throw any of the three declared exceptions, which are not caught
                // here.
                servantInstance.setBackLanAccess(enable);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends an eAccessMechanism and returns its eAccessState; no user exceptions are declared.
     */
    public eAccessState getAccessMechanismState(eAccessMechanism accessMechanism) {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("getAccessMechanismState", true);
                // The mechanism is written as its enum index.
                eAccessMechanismHelper.write(out, accessMechanism);
                in = this._invoke(out);
                // The state comes back as an enum index decoded by its Helper.
                eAccessState __result = eAccessStateHelper.read(in);
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // No exception ids are expected for this query, so any one is wrapped.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The retried call's state is returned.
                return this.getAccessMechanismState(accessMechanism);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Direct servant call.
            ServantObject so = this._servant_preinvoke("getAccessMechanismState", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant's enum value is returned as is.
                eAccessState __result = servantInstance.getAccessMechanismState(accessMechanism);
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends the disclaimer text as one string; xInvalidParms reports text the server rejects.
     */
    public void setDisclaimer(String disclaimer) throws xInvalidParms {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("setDisclaimer", true);
                // The whole text travels as a single CDR string.
                out.write_string(disclaimer);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xInvalidParms:1.0")) {
                    // The only mapped user exception.
                    throw xInvalidParmsHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The same text is sent again on a remarshal.
                this.setDisclaimer(disclaimer);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch under the same name.
            ServantObject so = this._servant_preinvoke("setDisclaimer", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant receives the caller's string reference.
                servantInstance.setDisclaimer(disclaimer);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads the sDisableInactiveUserPolicy struct with no arguments and no declared user
     * exceptions.
     */
    public sDisableInactiveUserPolicy getDisableInactiveUserPolicy() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("getDisableInactiveUserPolicy", true));
                // The Helper reads the struct fields in IDL order from the reply.
                sDisableInactiveUserPolicy __result = sDisableInactiveUserPolicyHelper.read(in);
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Every user exception id is unexpected here.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The resend's struct is returned.
                return this.getDisableInactiveUserPolicy();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("getDisableInactiveUserPolicy", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // On this path the caller gets the servant's own struct reference, not a decoded
                // copy.
                sDisableInactiveUserPolicy __result = servantInstance.getDisableInactiveUserPolicy();
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends one boolean with no result and no declared user exceptions.
     */
    public void setDefaultForcePasswordChange(boolean enabled) {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("setDefaultForcePasswordChange", true);
                // The flag is the only argument.
                out.write_boolean(enabled);
                in = this._invoke(out);
                // A normal reply ends the call.
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Any user exception id is wrapped as unexpected.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The flag is sent again on a remarshal.
                this.setDefaultForcePasswordChange(enabled);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch.
            ServantObject so = this._servant_preinvoke("setDefaultForcePasswordChange", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // Direct servant call with the flag.
                servantInstance.setDefaultForcePasswordChange(enabled);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sets a user's password and maps five exceptions: xBadPasswordSimple, xBadPasswordToggling,
     * xActiveUserSession, UnknownUser and xBadPasswordFlipping.
     */
    public void setUserPassword(String userName, String password) throws xBadPasswordSimple, xBadPasswordToggling, xActiveUserSession, UnknownUser, xBadPasswordFlipping {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("setUserPassword", true);
                // userName is written before password; both are strings, so swapping the two
                // writes would not fail to decode but would send each value in the other's place.
                out.write_string(userName);
                // The password goes out as a plain CDR string in the request body.
                out.write_string(password);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xBadPasswordSimple:1.0")) {
                    // Ids are checked one after another; with five distinct ids at most one branch
                    // matches.
                    throw xBadPasswordSimpleHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xBadPasswordToggling:1.0")) {
                    // Rebuilt with its own Helper like the others.
                    throw xBadPasswordTogglingHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xActiveUserSession:1.0")) {
                    // Same exception id as used by the user administration methods above.
                    throw xActiveUserSessionHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/UnknownUser:1.0")) {
                    // UnknownUser is shared by most per-user operations in this stub.
                    throw UnknownUserHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xBadPasswordFlipping:1.0")) {
                    // Last declared id; anything else becomes a RuntimeException.
                    throw xBadPasswordFlippingHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // Both strings are resent unchanged.
                this.setUserPassword(userName, password);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch under the same name.
            ServantObject so = this._servant_preinvoke("setUserPassword", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // Both string references are handed to the servant directly.
                servantInstance.setUserPassword(userName, password);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends one boolean, oneActiveFPLogin, with no result and no user exceptions.
     */
    public void setOneActiveLogin(boolean oneActiveFPLogin) {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("setOneActiveLogin", true);
                // The flag is the single argument.
                out.write_boolean(oneActiveFPLogin);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // No user exception id is expected here.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The flag is resent on a remarshal.
                this.setOneActiveLogin(oneActiveFPLogin);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch.
            ServantObject so = this._servant_preinvoke("setOneActiveLogin", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // Direct servant call.
                servantInstance.setOneActiveLogin(oneActiveFPLogin);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Ends one session identified by an IDL unsigned long; force is passed on to the server, and
     * xSessionNotFound reports an unknown id.
     */
    public void logoutSession(int sessionId, boolean force) throws xSessionNotFound {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("logoutSession", true);
                // An unsigned long maps to a Java int, so ids above 2147483647 appear negative
                // here: session 3000000000 must be passed as -1294967296, and write_ulong sends
                // the same 32 bits.
                out.write_ulong(sessionId);
                // force follows sessionId, matching the IDL parameter order.
                out.write_boolean(force);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xSessionNotFound:1.0")) {
                    // The only mapped user exception for this operation.
                    throw xSessionNotFoundHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // Both arguments are sent again on a retry.
                this.logoutSession(sessionId,force);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("logoutSession", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The int and the flag reach the servant without any unsigned conversion.
                servantInstance.logoutSession(sessionId, force);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Returns the idle timeout for the named user as an IDL unsigned short held in a Java short;
     * UnknownUser is the only mapped exception.
     */
    public short getIdleUserTimeout(String userName) throws UnknownUser {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("getIdleUserTimeout", true);
                // Only the user name is sent.
                out.write_string(userName);
                in = this._invoke(out);
                // read_ushort yields a Java short, so values above 32767 come out negative: a wire
                // value of 40000 is returned as -25536, and callers wanting the unsigned value can
                // use the short & 0xFFFF.
                short __result = in.read_ushort();
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/UnknownUser:1.0")) {
                    // UnknownUser is rebuilt from the reply stream.
                    throw UnknownUserHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The resend's timeout is returned.
                return this.getIdleUserTimeout(userName);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch.
            ServantObject so = this._servant_preinvoke("getIdleUserTimeout", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant's short is returned with no unsigned conversion.
                short __result = servantInstance.getIdleUserTimeout(userName);
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads a signed short with no arguments and no declared user exceptions.
     */
    public short getDisableInactiveUserDays() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("getDisableInactiveUserDays", true));
                // Read as a signed short, unlike the unsigned read in getIdleUserTimeout.
                short __result = in.read_short();
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Any user exception id is wrapped.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The repeated call's value is returned.
                return this.getDisableInactiveUserDays();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Direct servant call.
            ServantObject so = this._servant_preinvoke("getDisableInactiveUserDays", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant's value is returned unchanged.
                short __result = servantInstance.getDisableInactiveUserDays();
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads a string through the ordinary operation getDisclaimer, a different wire name from the
     * _get_legalDisclaimer attribute read above.
     */
    public String getDisclaimer() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("getDisclaimer", true));
                // The reply body is a single CDR string.
                String __result = in.read_string();
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // No user exceptions are declared for this operation.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The resend's string is returned.
                return this.getDisclaimer();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch under the same name.
            ServantObject so = this._servant_preinvoke("getDisclaimer", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant's string reference is returned directly.
                String __result = servantInstance.getDisclaimer();
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Unlocks the named user; it maps only xActiveUserSession and UnknownUser, so an
     * xKeepOneSuperUser reply would surface as a RuntimeException here, unlike adminLockUsername.
     */
    public void adminUnlockUsername(String userName) throws xActiveUserSession, UnknownUser {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("adminUnlockUsername", true);
                // The user name is the only argument.
                out.write_string(userName);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xActiveUserSession:1.0")) {
                    // First of the two mapped exceptions.
                    throw xActiveUserSessionHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/UnknownUser:1.0")) {
                    // Second mapped exception; all other ids fall through.
                    throw UnknownUserHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The name is resent on a remarshal.
                this.adminUnlockUsername(userName);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("adminUnlockUsername", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // Direct servant call with the caller's string.
                servantInstance.adminUnlockUsername(userName);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Returns whether the named user is disabled; UnknownUser is the only mapped exception.
     */
    public boolean getUserDisabled(String userName) throws UnknownUser {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("getUserDisabled", true);
                // The user name is the single argument.
                out.write_string(userName);
                in = this._invoke(out);
                // One CDR octet gives the boolean answer.
                boolean __result = in.read_boolean();
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/UnknownUser:1.0")) {
                    // Rebuilt and thrown as UnknownUser.
                    throw UnknownUserHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The retried call's answer is returned.
                return this.getUserDisabled(userName);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch.
            ServantObject so = this._servant_preinvoke("getUserDisabled", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant answers directly.
                boolean __result = servantInstance.getUserDisabled(userName);
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sets the eAccessState of one eAccessMechanism; xOperationNotSupported is the only mapped
     * exception.
     */
    public void setAccessMechanismState(eAccessMechanism accessMechanism, eAccessState value) throws xOperationNotSupported {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("setAccessMechanismState", true);
                // The mechanism is written first and the state second, matching the IDL parameter
                // order; both are enum indices, so a swap would send each index in the other's
                // place.
                eAccessMechanismHelper.write(out, accessMechanism);
                // The new state is the second argument.
                eAccessStateHelper.write(out, value);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xOperationNotSupported:1.0")) {
                    // The only mapped user exception.
                    throw xOperationNotSupportedHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // Both enum values are resent on a retry.
                this.setAccessMechanismState(accessMechanism,value);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("setAccessMechanismState", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // Both enum values pass straight to the servant.
                servantInstance.setAccessMechanismState(accessMechanism, value);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends an sPasswordFlippingPolicy struct; xInvalidParms reports a rejected policy.
     */
    public void setPasswordFlippingPolicy(sPasswordFlippingPolicy passwordFlippingPolicy) throws xInvalidParms {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("setPasswordFlippingPolicy", true);
                // The struct fields are written in IDL order by the Helper.
                sPasswordFlippingPolicyHelper.write(out, passwordFlippingPolicy);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xInvalidParms:1.0")) {
                    // The only mapped user exception.
                    throw xInvalidParmsHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The same struct is marshalled again.
                this.setPasswordFlippingPolicy(passwordFlippingPolicy);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch.
            ServantObject so = this._servant_preinvoke("setPasswordFlippingPolicy", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant receives the caller's struct reference.
                servantInstance.setPasswordFlippingPolicy(passwordFlippingPolicy);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads the sLockoutPolicy struct with no arguments and no declared user exceptions.
     */
    public sLockoutPolicy getLockoutPolicy() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("getLockoutPolicy", true));
                // The Helper decodes the struct from the reply.
                sLockoutPolicy __result = sLockoutPolicyHelper.read(in);
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Any user exception id is unexpected.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The resend's struct is returned.
                return this.getLockoutPolicy();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("getLockoutPolicy", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant's struct reference is returned directly.
                sLockoutPolicy __result = servantInstance.getLockoutPolicy();
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Returns a boolean and also fills dayWarning, an IDL out short passed as a ShortHolder; the
     * holder must be a non-null object, because the remote path assigns its value field.
     */
    public boolean isPasswordCloseToExpiring(String userName, org.omg.CORBA.ShortHolder dayWarning) throws UnknownUser {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("isPasswordCloseToExpiring", true);
                // Only userName is marshalled; dayWarning is not written, which is how an out
                // parameter differs from an inout one.
                out.write_string(userName);
                in = this._invoke(out);
                // GIOP puts the return value before out parameters in the reply, so the boolean
                // must be read first and the short second.
                boolean __result = in.read_boolean();
                // Written only on the normal reply path; after an exception reply the holder keeps
                // whatever value it had before.
                dayWarning.value = in.read_short();
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/UnknownUser:1.0")) {
                    // UnknownUser is the only mapped exception.
                    throw UnknownUserHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The retry reuses the same holder, so the repeated call fills it.
                return this.isPasswordCloseToExpiring(userName,dayWarning);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch under the same name.
            ServantObject so = this._servant_preinvoke("isPasswordCloseToExpiring", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant receives the caller's holder itself and sets its value directly.
                boolean __result = servantInstance.isPasswordCloseToExpiring(userName, dayWarning);
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends a request with no arguments and no result; UnknownUser is the only mapped exception.
     */
    public void logout() throws UnknownUser {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("logout", true));
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/UnknownUser:1.0")) {
                    // Rebuilt from the reply stream and thrown.
                    throw UnknownUserHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The request is simply sent again on a remarshal.
                this.logout();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("logout", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // Direct servant call with nothing passed.
                servantInstance.logout();
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads the telnet port as a signed short with no arguments; ports above 32767 come back
     * negative, for example 40000 as -25536.
     */
    public short getTelnetPort() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("getTelnetPort", true));
                // Decoded as a signed CDR short.
                short __result = in.read_short();
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // No user exceptions are declared.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The resend's port is returned.
                return this.getTelnetPort();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch.
            ServantObject so = this._servant_preinvoke("getTelnetPort", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant's short is returned unchanged.
                short __result = servantInstance.getTelnetPort();
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends an sLockoutPolicy struct; xInvalidParms reports a rejected policy.
     */
    public void setLockoutPolicy(sLockoutPolicy lockoutPolicy) throws xInvalidParms {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("setLockoutPolicy", true);
                // The Helper writes the struct fields in IDL order.
                sLockoutPolicyHelper.write(out, lockoutPolicy);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xInvalidParms:1.0")) {
                    // The only mapped user exception.
                    throw xInvalidParmsHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The same struct is resent.
                this.setLockoutPolicy(lockoutPolicy);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("setLockoutPolicy", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant receives the caller's struct reference.
                servantInstance.setLockoutPolicy(lockoutPolicy);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads one boolean with no arguments and no declared user exceptions.
     */
    public boolean isAlarmOnLostBackLanLinkEnabled() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("isAlarmOnLostBackLanLinkEnabled", true));
                // One octet decoded as the result.
                boolean __result = in.read_boolean();
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Any user exception id is wrapped.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The retried call's boolean is returned.
                return this.isAlarmOnLostBackLanLinkEnabled();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch.
            ServantObject so = this._servant_preinvoke("isAlarmOnLostBackLanLinkEnabled", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant answers directly.
                boolean __result = servantInstance.isAlarmOnLostBackLanLinkEnabled();
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends a short; the rejection comes as xInvalidRange, which lives in the Common module and is
     * imported from that package.
     */
    public void setMinChangedCharsInPwd(short minCharsDiffInPwd) throws xInvalidRange {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("setMinChangedCharsInPwd", true);
                // Written as a signed CDR short.
                out.write_short(minCharsDiffInPwd);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // The id prefix is IDL:Common rather than IDL:Security, matching the module the
                // exception is declared in.
                if (_id.equals("IDL:Common/xInvalidRange:1.0")) {
                    // Uses the Helper from the Common package imported at the top.
                    throw xInvalidRangeHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The same value is resent on a remarshal.
                this.setMinChangedCharsInPwd(minCharsDiffInPwd);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("setMinChangedCharsInPwd", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant may throw xInvalidRange directly.
                servantInstance.setMinChangedCharsInPwd(minCharsDiffInPwd);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads one boolean with no arguments and no declared user exceptions.
     */
    public boolean getEnforceShellPassword() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("getEnforceShellPassword", true));
                // One octet decoded as the result.
                boolean __result = in.read_boolean();
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Any user exception id is wrapped.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The resend's boolean is returned.
                return this.getEnforceShellPassword();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch.
            ServantObject so = this._servant_preinvoke("getEnforceShellPassword", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant answers directly.
                boolean __result = servantInstance.getEnforceShellPassword();
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads a sequence of sAccessMechanismState as a Java array; no user exceptions are declared.
     */
    public sAccessMechanismState[] getAccessMechanismStateList() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("getAccessMechanismStateList", true));
                // The list Helper decodes the whole IDL sequence, length first and then each
                // element, into one array.
                sAccessMechanismState __result[] = sAccessMechanismStateListHelper.read(in);
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Any user exception id is unexpected here.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The resend's array is returned.
                return this.getAccessMechanismStateList();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("getAccessMechanismStateList", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // On this path the caller gets the servant's own array, so writes to it reach the
                // servant's data.
                sAccessMechanismState __result[] = servantInstance.getAccessMechanismStateList();
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads one boolean with no arguments and no declared user exceptions.
     */
    public boolean getOneActiveLogin() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("getOneActiveLogin", true));
                // One octet decoded as the result.
                boolean __result = in.read_boolean();
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Any user exception id is wrapped.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The retried call's value is returned.
                return this.getOneActiveLogin();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch.
            ServantObject so = this._servant_preinvoke("getOneActiveLogin", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant answers directly.
                boolean __result = servantInstance.getOneActiveLogin();
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Creates a user from a name, a password and an eSecurityLevel, mapping xBadPasswordSimple,
     * ExistingUser and xMaximumUsers.
     */
    public void createUser(String userName, String password, eSecurityLevel secLevel) throws xBadPasswordSimple, ExistingUser, xMaximumUsers {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("createUser", true);
                // Arguments go out as name, password, level; the two strings must not change
                // places, since the server cannot tell them apart by type.
                out.write_string(userName);
                // The password travels as a plain CDR string.
                out.write_string(password);
                // The level is written last as its enum index.
                eSecurityLevelHelper.write(out, secLevel);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xBadPasswordSimple:1.0")) {
                    // First mapped exception, tested before ExistingUser and xMaximumUsers.
                    throw xBadPasswordSimpleHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/ExistingUser:1.0")) {
                    // ExistingUser is rebuilt with its Helper.
                    throw ExistingUserHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xMaximumUsers:1.0")) {
                    // Last mapped id; any other becomes a RuntimeException.
                    throw xMaximumUsersHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // All three arguments are resent on a retry.
                this.createUser(userName,password,secLevel);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("createUser", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant receives the three values directly.
                servantInstance.createUser(userName, password, secLevel);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends two booleans at once, first for front and then for back access, and maps the same
     * three exceptions as setBackLanAccess and setFrontLanAccess.
     */
    public void setBothLanAccess(boolean enableFrontAccess, boolean enableBackAccess) throws xOperationFailed, xDccNotConnected, xOperationNotSupported {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("setBothLanAccess", true);
                // The front flag must be written first; both are booleans, so swapping the writes
                // would decode cleanly but apply each flag to the other side.
                out.write_boolean(enableFrontAccess);
                // The back flag is the second octet of the body.
                out.write_boolean(enableBackAccess);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xOperationFailed:1.0")) {
                    // First of the three mapped ids.
                    throw xOperationFailedHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xDccNotConnected:1.0")) {
                    // Second mapped id.
                    throw xDccNotConnectedHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xOperationNotSupported:1.0")) {
                    // Third mapped id; others fall through.
                    throw xOperationNotSupportedHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // Both flags are resent in the same order.
                setBothLanAccess(enableFrontAccess, enableBackAccess);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch.
            ServantObject so = this._servant_preinvoke("setBothLanAccess", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant receives both flags directly, in the same order.
                servantInstance.setBothLanAccess(enableFrontAccess, enableBackAccess);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Deletes the named user, mapping xActiveUserSession, UnknownUser and xKeepOneSuperUser.
     */
    public void deleteUser(String userName) throws xActiveUserSession, UnknownUser, xKeepOneSuperUser {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("deleteUser", true);
                // The user name is the only argument.
                out.write_string(userName);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xActiveUserSession:1.0")) {
                    // First mapped id.
                    throw xActiveUserSessionHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/UnknownUser:1.0")) {
                    // Second mapped id.
                    throw UnknownUserHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xKeepOneSuperUser:1.0")) {
                    // Third mapped id; any other becomes a RuntimeException.
                    throw xKeepOneSuperUserHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The name is resent on a remarshal.
                this.deleteUser(userName);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("deleteUser", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // Direct servant call with the caller's string.
                servantInstance.deleteUser(userName);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends one eSecurityLevel; xInvalidParms reports a rejected value.
     */
    public void setPmClearingPrivilege(eSecurityLevel clearPrivilege) throws xInvalidParms {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("setPmClearingPrivilege", true);
                // The level is written as its enum index.
                eSecurityLevelHelper.write(out, clearPrivilege);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xInvalidParms:1.0")) {
                    // The only mapped user exception.
                    throw xInvalidParmsHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The same level is resent.
                this.setPmClearingPrivilege(clearPrivilege);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch.
            ServantObject so = this._servant_preinvoke("setPmClearingPrivilege", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The enum value passes straight to the servant.
                servantInstance.setPmClearingPrivilege(clearPrivilege);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Returns the eSecurityLevel of one session, whose id is an IDL unsigned long held in a Java
     * int; xSessionNotFound reports an unknown id.
     */
    public eSecurityLevel getSessionSecurityLevel(int sessionId) throws xSessionNotFound {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("getSessionSecurityLevel", true);
                // As in logoutSession, ids above 2147483647 must be given as their negative int
                // form; the 32 bits on the wire are the same.
                out.write_ulong(sessionId);
                in = this._invoke(out);
                // The level comes back as an enum index decoded by its Helper.
                eSecurityLevel __result = eSecurityLevelHelper.read(in);
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xSessionNotFound:1.0")) {
                    // The only mapped user exception.
                    throw xSessionNotFoundHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The resend's level is returned.
                return this.getSessionSecurityLevel(sessionId);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("getSessionSecurityLevel", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant's enum value is returned unchanged.
                eSecurityLevel __result = servantInstance.getSessionSecurityLevel(sessionId);
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads a sequence of sIdleUserTimeout as an array; no user exceptions are declared.
     */
    public sIdleUserTimeout[] getIdleUserTimeoutList() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("getIdleUserTimeoutList", true));
                // The list Helper decodes the sequence length and then each struct.
                sIdleUserTimeout __result[] = sIdleUserTimeoutListHelper.read(in);
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Any user exception id is wrapped.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The resend's array is returned.
                return this.getIdleUserTimeoutList();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch.
            ServantObject so = this._servant_preinvoke("getIdleUserTimeoutList", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The caller gets the servant's own array reference.
                sIdleUserTimeout __result[] = servantInstance.getIdleUserTimeoutList();
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads one boolean with no arguments and no declared user exceptions.
     */
    public boolean getBackLanAccess() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("getBackLanAccess", true));
                // One octet decoded as the result.
                boolean __result = in.read_boolean();
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Any user exception id is wrapped.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The retried call's value is returned.
                return this.getBackLanAccess();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("getBackLanAccess", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant answers directly.
                boolean __result = servantInstance.getBackLanAccess();
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads the sPasswordFlippingPolicy struct with no arguments and no declared user exceptions.
     */
    public sPasswordFlippingPolicy getPasswordFlippingPolicy() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("getPasswordFlippingPolicy", true));
                // The Helper decodes the struct fields in IDL order.
                sPasswordFlippingPolicy __result = sPasswordFlippingPolicyHelper.read(in);
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Any user exception id is wrapped.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The resend's struct is returned.
                return this.getPasswordFlippingPolicy();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch.
            ServantObject so = this._servant_preinvoke("getPasswordFlippingPolicy", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant's struct reference is returned directly.
                sPasswordFlippingPolicy __result = servantInstance.getPasswordFlippingPolicy();
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads a sequence of sActiveUserInfo as an array; no user exceptions are declared.
     */
    public sActiveUserInfo[] loggedOnUsers() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("loggedOnUsers", true));
                // Decoded by sActiveUserInfoListHelper, the Helper for the list type rather than
                // for a single element.
                sActiveUserInfo __result[] = sActiveUserInfoListHelper.read(in);
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Any user exception id is wrapped.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The resend's array is returned.
                return this.loggedOnUsers();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("loggedOnUsers", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The caller gets the servant's own array reference.
                sActiveUserInfo __result[] = servantInstance.loggedOnUsers();
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads the eSecurityLevel last given to setPmClearingPrivilege's wire operation counterpart;
     * no arguments and no user exceptions.
     */
    public eSecurityLevel getPmClearingPrivilege() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("getPmClearingPrivilege", true));
                // Enum index decoded by its Helper.
                eSecurityLevel __result = eSecurityLevelHelper.read(in);
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Any user exception id is wrapped.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The resend's level is returned.
                return this.getPmClearingPrivilege();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch.
            ServantObject so = this._servant_preinvoke("getPmClearingPrivilege", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant's value is returned unchanged.
                eSecurityLevel __result = servantInstance.getPmClearingPrivilege();
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Changes a password given the user name, the previous and the new password; seven exceptions
     * are mapped, more than any other method here except editUser, which also has seven.
     */
    public void changePassword(String userName, String previousPassword, String newPassword) throws NotAuthenticated, xBadPasswordSimple, xBadMinPwdDiff, xBadPasswordToggling, xActiveUserSession, UnknownUser, xBadPasswordFlipping {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("changePassword", true);
                // Three strings follow in IDL order: name, previous password, new password.
                out.write_string(userName);
                // previousPassword must precede newPassword; swapping these two writes would
                // decode without error but exchange their meaning.
                out.write_string(previousPassword);
                // The new password is the last string in the body.
                out.write_string(newPassword);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/NotAuthenticated:1.0")) {
                    // NotAuthenticated is tested first among the seven ids.
                    throw NotAuthenticatedHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xBadPasswordSimple:1.0")) {
                    // Rebuilt by its own Helper.
                    throw xBadPasswordSimpleHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xBadMinPwdDiff:1.0")) {
                    // xBadMinPwdDiff appears in this method only.
                    throw xBadMinPwdDiffHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xBadPasswordToggling:1.0")) {
                    // Rebuilt by its own Helper.
                    throw xBadPasswordTogglingHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xActiveUserSession:1.0")) {
                    // Rebuilt by its own Helper.
                    throw xActiveUserSessionHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/UnknownUser:1.0")) {
                    // Rebuilt by its own Helper.
                    throw UnknownUserHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xBadPasswordFlipping:1.0")) {
                    // Last mapped id; any other becomes a RuntimeException.
                    throw xBadPasswordFlippingHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // All three strings are resent in the same order.
                this.changePassword(userName,previousPassword,newPassword);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("changePassword", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant receives the three string references directly.
                servantInstance.changePassword(userName, previousPassword, newPassword);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sets the per-user force-change flag, mapping xActiveUserSession and UnknownUser.
     */
    public void setUserForcePasswordChange(String userName, boolean forcePasswordChange) throws xActiveUserSession, UnknownUser {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("setUserForcePasswordChange", true);
                // The name is written before the flag, in IDL order.
                out.write_string(userName);
                // The flag is the second argument.
                out.write_boolean(forcePasswordChange);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xActiveUserSession:1.0")) {
                    // First mapped id.
                    throw xActiveUserSessionHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/UnknownUser:1.0")) {
                    // Second mapped id; others fall through.
                    throw UnknownUserHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // Both arguments are resent.
                this.setUserForcePasswordChange(userName, forcePasswordChange);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch.
            ServantObject so = this._servant_preinvoke("setUserForcePasswordChange", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant receives both values directly.
                servantInstance.setUserForcePasswordChange(userName, forcePasswordChange);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Logs out every session of the named user, passing force on, and maps UnknownUser,
     * xKeepOneSuperUser and xUserNotLoggedIn.
     */
    public void logoutUserAllSessions(String userName, boolean force) throws UnknownUser, xKeepOneSuperUser, xUserNotLoggedIn {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("logoutUserAllSessions", true);
                // The name comes first, then the flag.
                out.write_string(userName);
                // force is the second argument.
                out.write_boolean(force);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/UnknownUser:1.0")) {
                    // First mapped id.
                    throw UnknownUserHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xKeepOneSuperUser:1.0")) {
                    // Second mapped id.
                    throw xKeepOneSuperUserHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xUserNotLoggedIn:1.0")) {
                    // xUserNotLoggedIn appears in this method only.
                    throw xUserNotLoggedInHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // Both arguments are resent on a retry.
                this.logoutUserAllSessions(userName, force);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("logoutUserAllSessions", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant receives both values directly.
                servantInstance.logoutUserAllSessions(userName, force);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sets access for one serial port; xSerialPortIdNotSupported is the only mapped exception.
     */
    public void setSerialPortAccess(eSerialPortId port, boolean enable) throws xSerialPortIdNotSupported {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("setSerialPortAccess", true);
                // The port index is written before the flag, in IDL order.
                eSerialPortIdHelper.write(out, port);
                // The flag is the second argument.
                out.write_boolean(enable);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xSerialPortIdNotSupported:1.0")) {
                    // The only mapped user exception, shared with getSerialPortAccess.
                    throw xSerialPortIdNotSupportedHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // Both arguments are resent.
                this.setSerialPortAccess(port, enable);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch.
            ServantObject so = this._servant_preinvoke("setSerialPortAccess", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant receives both values directly.
                servantInstance.setSerialPortAccess(port, enable);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sets the minimum eSecurityLevel for one eOperation; xInvalidParms reports a rejected pair.
     */
    public void setOperationPrivilege(eOperation operation, eSecurityLevel minSecurityLevel) throws xInvalidParms {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("setOperationPrivilege", true);
                // The operation comes first; both arguments are enum indices, so their order must
                // match the IDL exactly.
                eOperationHelper.write(out, operation);
                // The level is the second enum index in the body.
                eSecurityLevelHelper.write(out, minSecurityLevel);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xInvalidParms:1.0")) {
                    // The only mapped user exception.
                    throw xInvalidParmsHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // Both enums are resent.
                this.setOperationPrivilege(operation,minSecurityLevel);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("setOperationPrivilege", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant receives both enum values directly.
                servantInstance.setOperationPrivilege(operation, minSecurityLevel);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends a telnet port as a signed short, so a port such as 40000 must be passed as (short)
     * 40000, which is -25536; xInvalidParms and xPortInUse are mapped.
     */
    public void setTelnetPort(short port) throws xInvalidParms, xPortInUse {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("setTelnetPort", true);
                // Written as a signed CDR short.
                out.write_short(port);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xInvalidParms:1.0")) {
                    // First mapped id.
                    throw xInvalidParmsHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xPortInUse:1.0")) {
                    // xPortInUse appears in this method only.
                    throw xPortInUseHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The same port value is resent.
                this.setTelnetPort(port);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch.
            ServantObject so = this._servant_preinvoke("setTelnetPort", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The short passes straight to the servant.
                servantInstance.setTelnetPort(port);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads the sPasswordExprPolicy struct with no arguments and no declared user exceptions.
     */
    public sPasswordExprPolicy getPasswordExprPolicy() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("getPasswordExprPolicy", true));
                // The Helper decodes the struct fields in IDL order.
                sPasswordExprPolicy __result = sPasswordExprPolicyHelper.read(in);
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Any user exception id is wrapped.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The resend's struct is returned.
                return this.getPasswordExprPolicy();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("getPasswordExprPolicy", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant's struct reference is returned directly.
                sPasswordExprPolicy __result = servantInstance.getPasswordExprPolicy();
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Returns the minimum eSecurityLevel for one eOperation; no user exceptions are declared.
     */
    public eSecurityLevel getOperationPrivilege(eOperation operation) {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("getOperationPrivilege", true);
                // The operation enum is the only argument.
                eOperationHelper.write(out, operation);
                in = this._invoke(out);
                // The level comes back as an enum index.
                eSecurityLevel __result = eSecurityLevelHelper.read(in);
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Any user exception id is wrapped.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The resend's level is returned.
                return this.getOperationPrivilege(operation);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch.
            ServantObject so = this._servant_preinvoke("getOperationPrivilege", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant's value is returned unchanged.
                eSecurityLevel __result = servantInstance.getOperationPrivilege(operation);
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads the LAN access timeout as a signed short with no arguments and no user exceptions.
     */
    public short getLanAccessTimeout() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("getLanAccessTimeout", true));
                // Decoded as a signed short, unlike the unsigned read in getIdleUserTimeout.
                short __result = in.read_short();
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Any user exception id is wrapped.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The resend's value is returned.
                return this.getLanAccessTimeout();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("getLanAccessTimeout", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant's short is returned unchanged.
                short __result = servantInstance.getLanAccessTimeout();
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends one sIdleUserTimeout struct; the operation is spelled setIdleUserTimeOut with a
     * capital O, and the request string below must keep that exact spelling.
     */
    public void setIdleUserTimeOut(sIdleUserTimeout idleTimeout) throws xInvalidParms {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                // Dispatch is by exact name, so this string differs in case from the
                // getIdleUserTimeout request.
                OutputStream out = this._request("setIdleUserTimeOut", true);
                // The Helper writes the struct fields in IDL order.
                sIdleUserTimeoutHelper.write(out, idleTimeout);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xInvalidParms:1.0")) {
                    // The only mapped user exception.
                    throw xInvalidParmsHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The same struct is resent.
                this.setIdleUserTimeOut(idleTimeout);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch uses the same capital-O name.
            ServantObject so = this._servant_preinvoke("setIdleUserTimeOut", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant receives the caller's struct reference.
                servantInstance.setIdleUserTimeOut(idleTimeout);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Disables or enables the named user, mapping xActiveUserSession, UnknownUser and
     * xKeepOneSuperUser.
     */
    public void setUserDisabled(String userName, boolean disabled) throws xActiveUserSession, UnknownUser, xKeepOneSuperUser {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("setUserDisabled", true);
                // The name is written before the flag, in IDL order.
                out.write_string(userName);
                // The flag is the second argument.
                out.write_boolean(disabled);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xActiveUserSession:1.0")) {
                    // First mapped id.
                    throw xActiveUserSessionHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/UnknownUser:1.0")) {
                    // Second mapped id.
                    throw UnknownUserHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xKeepOneSuperUser:1.0")) {
                    // Third mapped id; others fall through.
                    throw xKeepOneSuperUserHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // Both arguments are resent.
                this.setUserDisabled(userName,disabled);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("setUserDisabled", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant receives both values directly.
                servantInstance.setUserDisabled(userName, disabled);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends a request with no arguments and no declared user exceptions, whereas
     * setEnforceShellPasswordOff takes a string and can throw NotAuthenticated.
     */
    public void setEnforceShellPasswordOn() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("setEnforceShellPasswordOn", true));
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Any user exception id is wrapped.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The request is sent again on a remarshal.
                this.setEnforceShellPasswordOn();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch.
            ServantObject so = this._servant_preinvoke("setEnforceShellPasswordOn", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // Direct servant call with nothing passed.
                servantInstance.setEnforceShellPasswordOn();
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads a signed short with no arguments and no declared user exceptions.
     */
    public short getMinChangedCharsInPwd() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("getMinChangedCharsInPwd", true));
                // Decoded as a signed CDR short.
                short __result = in.read_short();
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Any user exception id is wrapped.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The resend's value is returned.
                return this.getMinChangedCharsInPwd();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("getMinChangedCharsInPwd", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant's short is returned unchanged.
                short __result = servantInstance.getMinChangedCharsInPwd();
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends one sUserEdit struct and maps seven exceptions, in the order xBadPasswordSimple,
     * ExistingUser, xBadPasswordToggling, xActiveUserSession, UnknownUser, xBadPasswordFlipping,
     * xKeepOneSuperUser.
     */
    public void editUser(sUserEdit user) throws xBadPasswordSimple, ExistingUser, xBadPasswordToggling, xActiveUserSession, UnknownUser, xBadPasswordFlipping, xKeepOneSuperUser {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("editUser", true);
                // The whole edit travels as one struct written by its Helper.
                sUserEditHelper.write(out, user);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xBadPasswordSimple:1.0")) {
                    // First of the seven ids tested.
                    throw xBadPasswordSimpleHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/ExistingUser:1.0")) {
                    // ExistingUser is also mapped by createUser.
                    throw ExistingUserHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xBadPasswordToggling:1.0")) {
                    // Rebuilt by its own Helper.
                    throw xBadPasswordTogglingHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xActiveUserSession:1.0")) {
                    // Rebuilt by its own Helper.
                    throw xActiveUserSessionHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/UnknownUser:1.0")) {
                    // Rebuilt by its own Helper.
                    throw UnknownUserHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xBadPasswordFlipping:1.0")) {
                    // Rebuilt by its own Helper.
                    throw xBadPasswordFlippingHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xKeepOneSuperUser:1.0")) {
                    // Last mapped id; any other becomes a RuntimeException.
                    throw xKeepOneSuperUserHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The same struct is marshalled again.
                this.editUser(user);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch.
            ServantObject so = this._servant_preinvoke("editUser", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The servant receives the caller's struct reference, so its changes to it are
                // visible to the caller.
                servantInstance.editUser(user);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends one boolean and maps xOperationFailed, xDccNotConnected and xOperationNotSupported,
     * the same set as setBackLanAccess.
     */
    public void setFrontLanAccess(boolean enable) throws xOperationFailed, xDccNotConnected, xOperationNotSupported {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("setFrontLanAccess", true);
                // The flag is the only argument.
                out.write_boolean(enable);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xOperationFailed:1.0")) {
                    // First mapped id.
                    throw xOperationFailedHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xDccNotConnected:1.0")) {
                    // Second mapped id.
                    throw xDccNotConnectedHelper.read(ex.getInputStream());
                } else if (_id.equals("IDL:Security/xOperationNotSupported:1.0")) {
                    // Third mapped id; others fall through.
                    throw xOperationNotSupportedHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The flag is resent on a remarshal.
                this.setFrontLanAccess(enable);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("setFrontLanAccess", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The flag passes straight to the servant.
                servantInstance.setFrontLanAccess(enable);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends one signed short; xInvalidParms reports a rejected value.
     */
    public void setPasswordTogglingPolicy(short passwordTogglingPolicy) throws xInvalidParms {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("setPasswordTogglingPolicy", true);
                // Written as a signed CDR short.
                out.write_short(passwordTogglingPolicy);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Security/xInvalidParms:1.0")) {
                    // The only mapped user exception.
                    throw xInvalidParmsHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The same value is resent.
                this.setPasswordTogglingPolicy(passwordTogglingPolicy);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch.
            ServantObject so = this._servant_preinvoke("setPasswordTogglingPolicy", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The short passes straight to the servant.
                servantInstance.setPasswordTogglingPolicy(passwordTogglingPolicy);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads a sequence of userInfo as an array; no user exceptions are declared.
     */
    public userInfo[] users() {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                in = this._invoke(this._request("users", true));
                // Decoded by userListHelper, whose name does not follow the
                // element-plus-ListHelper pattern used for the other lists.
                userInfo __result[] = userListHelper.read(in);
                return __result;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Any user exception id is wrapped.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The resend's array is returned.
                return this.users();
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Co-located dispatch.
            ServantObject so = this._servant_preinvoke("users", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The caller gets the servant's own array reference.
                userInfo __result[] = servantInstance.users();
                return __result;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends a day count as a signed short; xInvalidRange from the Common module reports a value
     * out of the server's range.
     */
    public void setDisableInactiveUserDays(short days) throws xInvalidRange {
        if (!this._is_local()) {
            InputStream in = null;
            try {
                OutputStream out = this._request("setDisableInactiveUserDays", true);
                // Written as a signed CDR short.
                out.write_short(days);
                in = this._invoke(out);
                return;
            } catch (ApplicationException ex) {
                String _id = ex.getId();
                // Checked against the Common module prefix, as in setMinChangedCharsInPwd.
                if (_id.equals("IDL:Common/xInvalidRange:1.0")) {
                    throw xInvalidRangeHelper.read(ex.getInputStream());
                } else
                    throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException ex) {
                // The same count is resent.
                this.setDisableInactiveUserDays(days);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local dispatch.
            ServantObject so = this._servant_preinvoke("setDisableInactiveUserDays", _GeneralStub._opsClass);
            if (so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations servantInstance = (GeneralOperations) so.servant;
            try {
                // The short passes straight to the servant.
                servantInstance.setDisableInactiveUserDays(days);
                return;
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Cache for classForName; as a static field without an initializer it starts null, which is
     * what makes the first call load the class.
     */
    static java.lang.Class generalOperationsClass;

    /**
     * Loads a class by name once and caches it; after the field is set the argument is ignored, so
     * a later call with a different name still returns the first class.
     */
    static java.lang.Class classForName(String className) {
        // Only an empty cache triggers a lookup; later calls return at once.
        if (generalOperationsClass == null) {
            try {
                // Resolves through Class.forName, which also initialises the named class.
                generalOperationsClass = Class.forName(className);
            } catch (java.lang.ClassNotFoundException ex) {
                // Wraps the checked ClassNotFoundException in NoClassDefFoundError with the
                // original as cause, so the method needs no throws clause and can run from the
                // static initializer of _opsClass.
                throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(ex);
            }
        }
        // Returns the cached class, loaded now or on an earlier call.
        return generalOperationsClass;
    }

    /**
     * Resolved once when _GeneralStub is initialised and passed to every _servant_preinvoke call
     * as the type a co-located servant must have; if GeneralOperations cannot be found, the
     * NoClassDefFoundError propagates and _GeneralStub cannot be initialised.
     */
    public static final java.lang.Class _opsClass = classForName("sellatix.cms.idl.Security.GeneralOperations");

}
