/*
 * Client-side proxy for the AlarmManager remote interface. Each method either marshals its
 * arguments into a request, sends it through the ORB and unmarshals the reply, or calls the
 * servant's operations object directly when the target lives in the same process. Every method has
 * the same two phases: a retry loop for the remote path, then a local path bracketed by
 * _servant_preinvoke and _servant_postinvoke. Results come back as return values for the name-list
 * attribute reads, or through holder objects whose value field is overwritten. Declared user
 * exceptions are rebuilt from the reply by their helpers, and any other user exception id becomes
 * a RuntimeException.
 */
package sellatix.cms.idl.Alarm;

import sellatix.cms.idl.Common.ObjectTypeHelper;
import sellatix.cms.idl.Common.sNames;
import sellatix.cms.idl.Common.tNamesListHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _AlarmManagerStub extends ObjectImpl implements AlarmManager {

    /**
     * Type ids this stub reports through _ids(); the single entry is the repository id of the
     * AlarmManager interface.
     */
    private String[] ids = {"IDL:Alarm/AlarmManager:1.0"};

    public String[] _ids() {
        return ids;
    }

    /**
     * Passed to _servant_preinvoke on every local path, so the ORB knows which operations type the
     * collocated servant is expected to implement.
     */
    public static final Class _opsClass = sellatix.cms.idl.Alarm.AlarmManagerOperations.class;

    @Override // Alarm.AlarmManager
    public void getAllReportedAlarms(sAlarmMessageListHolder _out) {
        // a remarshal request retries the remote call
        while (!this._is_local()) {
            // Starts as null so the finally block runs even when _request or _invoke throws before
            // any reply exists.
            InputStream _in = null;
            try {
                // The second argument true asks for a response; without it there would be no reply
                // stream to read the list from.
                OutputStream _output = this._request("getAllReportedAlarms", true);
                // _invoke sends the request and waits for the reply. A user exception arrives as
                // ApplicationException, and a demand to resend arrives as RemarshalException,
                // which the empty catch swallows so the loop goes round again.
                _in = this._invoke(_output);
                // The list is stored in the caller's holder instead of being returned, because the
                // operation delivers it as an out parameter; any earlier holder value is replaced.
                _out.value = sAlarmMessageListHelper.read(_in);
                return;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                // This operation declares no user exceptions, so any id the server reports is
                // wrapped in an unchecked exception that carries only the id text.
                throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
            } finally {
                // Runs on return, on retry and on throw alike, so each reply stream is released
                // before the next attempt or before control leaves the method.
                this._releaseReply(_in);
            }
        }
        // Local path: asks the ORB for the collocated servant, naming the same operation the
        // remote request would use.
        ServantObject _so = _servant_preinvoke("getAllReportedAlarms", _opsClass);
        if (_so == null) {
            // Reached when the object counts as local but the ORB gives no servant; the call then
            // fails with a CORBA system exception instead of falling back to a remote request.
            throw new UNKNOWN("local invocations not supported!");
        }
        // The servant is used through its operations interface, the type named by _opsClass.
        AlarmManagerOperations _localServant = (AlarmManagerOperations) _so.servant;
        try {
            // The servant fills the same holder the caller passed, so the caller reads the result
            // from _out on both paths.
            _localServant.getAllReportedAlarms(_out);
        } finally {
            // Every successful preinvoke needs a matching postinvoke, so the call sits in finally
            // and still runs if the servant throws.
            _servant_postinvoke(_so);
        }
    }

    @Override // Alarm.AlarmManager
    public sNames[] alarmableList() {
        while (!this._is_local()) {
            InputStream _in = null;
            try {
                // An attribute read travels under the operation name "_get_" plus the attribute
                // name, following the CORBA rule for attribute accessors; the local path below
                // uses the same name.
                OutputStream _output = this._request("_get_alarmableList", true);
                _in = this._invoke(_output);
                // The reply carries a sequence of sNames, decoded by tNamesListHelper and returned
                // directly with no holder involved.
                sNames alarmableList[] = tNamesListHelper.read(_in);
                return alarmableList;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
            } finally {
                this._releaseReply(_in);
            }
        }

        ServantObject _so = _servant_preinvoke("_get_alarmableList", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        AlarmManagerOperations _localServant = (AlarmManagerOperations) _so.servant;
        try {
            // The value is returned from inside try, and postinvoke still runs in finally before
            // the caller receives it.
            return _localServant.alarmableList();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    @Override // Alarm.AlarmManager
    public void GetNodeStatusList(tNodeStatusListHolder _out) {
        while (!this._is_local()) {
            InputStream _in = null;
            try {
                OutputStream _output = this._request("GetNodeStatusList", true);
                _in = this._invoke(_output);
                // Unlike the alarm queries, this reply is a node status list, decoded by
                // tNodeStatusListHelper into a tNodeStatusListHolder.
                _out.value = tNodeStatusListHelper.read(_in);
                return;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
            } finally {
                this._releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("GetNodeStatusList", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        AlarmManagerOperations _localServant = (AlarmManagerOperations) _so.servant;
        try {
            _localServant.GetNodeStatusList(_out);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    @Override // Alarm.AlarmManager
    public sNames[] alarmProfileList() {
        while (!this._is_local()) {
            InputStream _in = null;
            try {
                // The same accessor naming as alarmableList; only the attribute name differs, and
                // the reply is again an sNames sequence.
                OutputStream _output = this._request("_get_alarmProfileList", true);
                _in = this._invoke(_output);
                sNames alarmProfileList[] = tNamesListHelper.read(_in);
                return alarmProfileList;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
            } finally {
                this._releaseReply(_in);
            }
        }

        ServantObject _so = _servant_preinvoke("_get_alarmProfileList", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        AlarmManagerOperations _localServant = (AlarmManagerOperations) _so.servant;
        try {
            return _localServant.alarmProfileList();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    @Override // Alarm.AlarmManager
    public void getAllReportedConditions(sAlarmMessageListHolder _out) {
        while (!this._is_local()) {
            InputStream _in = null;
            try {
                OutputStream _output = this._request("getAllReportedConditions", true);
                _in = this._invoke(_output);
                // Uses the same sAlarmMessageListHelper as getAllReportedAlarms, so conditions and
                // alarms share one message layout; only the operation name chooses which list the
                // server sends.
                _out.value = sAlarmMessageListHelper.read(_in);
                return;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
            } finally {
                this._releaseReply(_in);
            }
        }

        ServantObject _so = _servant_preinvoke("getAllReportedConditions", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        AlarmManagerOperations _localServant = (AlarmManagerOperations) _so.servant;
        try {
            _localServant.getAllReportedConditions(_out);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    @Override // Alarm.AlarmManager
    public void setAlarmProfile(String ProfileName, String ProfileDesc) throws xEndOfList, xInvalidData, xObjectNotFound, xProvisionError {
        while (!this._is_local()) {
            InputStream _in = null;
            try {
                OutputStream _output = this._request("setAlarmProfile", true);
                // Arguments are written in declaration order, name then description, and are read
                // back in that same order, so swapping these two lines would swap the fields.
                _output.write_string(ProfileName);
                _output.write_string(ProfileDesc);
                // No result is read here; a normal reply only confirms that the call succeeded,
                // and the stream is then released in finally.
                _in = this._invoke(_output);
                return;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                // Each declared exception is matched by its repository id, rebuilt from the reply
                // body by its helper and thrown as the checked type. xProvisionError belongs to
                // the OnsError module, which is why its id prefix differs.
                if (_id.equals("IDL:Alarm/xEndOfList:1.0")) {
                    throw xEndOfListHelper.read(applicationException.getInputStream());
                } else if (_id.equals("IDL:Alarm/xInvalidData:1.0")) {
                    throw xInvalidDataHelper.read(applicationException.getInputStream());
                } else if (_id.equals("IDL:Alarm/xObjectNotFound:1.0")) {
                    throw xObjectNotFoundHelper.read(applicationException.getInputStream());
                } else if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(applicationException.getInputStream());
                } else {
                    // Any id outside these four ends up as a RuntimeException with the id in its
                    // message.
                    throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
                }
            } finally {
                this._releaseReply(_in);
            }
        }

        ServantObject _so = _servant_preinvoke("setAlarmProfile", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        AlarmManagerOperations _localServant = (AlarmManagerOperations) _so.servant;
        try {
            _localServant.setAlarmProfile(ProfileName, ProfileDesc);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    @Override // Alarm.AlarmManager
    public void getObjectReportedAlarms(sellatix.cms.idl.Common.ObjectType Type, int ObjectIndex, sAlarmMessageListHolder _out) throws xObjectNotFound {
        while (!this._is_local()) {
            InputStream _in = null;
            try {
                OutputStream _output = this._request("getObjectReportedAlarms", true);
                // The object type goes first, encoded by ObjectTypeHelper, followed by the index
                // as a 32-bit CORBA long.
                ObjectTypeHelper.write(_output, Type);
                _output.write_long(ObjectIndex);
                _in = this._invoke(_output);
                _out.value = sAlarmMessageListHelper.read(_in);
                return;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                // xObjectNotFound is the only declared exception, so it is the only id turned back
                // into a checked exception.
                if (_id.equals("IDL:Alarm/xObjectNotFound:1.0")) {
                    throw xObjectNotFoundHelper.read(applicationException.getInputStream());
                } else {
                    throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
                }
            } finally {
                this._releaseReply(_in);
            }
        }

        ServantObject _so = _servant_preinvoke("getObjectReportedAlarms", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        AlarmManagerOperations _localServant = (AlarmManagerOperations) _so.servant;
        try {
            _localServant.getObjectReportedAlarms(Type, ObjectIndex, _out);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    @Override // Alarm.AlarmManager
    public void getPathReportedAlarms(int ObjectIndex, short pathIndex, sAlarmMessageListHolder _out) throws xObjectNotFound {
        while (!this._is_local()) {
            InputStream _in = null;
            try {
                OutputStream _output = this._request("getPathReportedAlarms", true);
                _output.write_long(ObjectIndex);
                // The Java short is sent as a CORBA unsigned short with its bits kept as they are;
                // a pathIndex of -1 goes out as 0xFFFF, which an unsigned reader sees as 65535.
                _output.write_ushort(pathIndex);
                _in = this._invoke(_output);
                _out.value = sAlarmMessageListHelper.read(_in);
                return;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                if (_id.equals("IDL:Alarm/xObjectNotFound:1.0")) {
                    throw xObjectNotFoundHelper.read(applicationException.getInputStream());
                } else {
                    throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
                }
            } finally {
                this._releaseReply(_in);
            }
        }

        ServantObject _so = _servant_preinvoke("getPathReportedAlarms", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        AlarmManagerOperations _localServant = (AlarmManagerOperations) _so.servant;
        try {
            _localServant.getPathReportedAlarms(ObjectIndex, pathIndex, _out);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    @Override // Alarm.AlarmManager
    public sNames[] alarmCondList() {
        while (!this._is_local()) {
            InputStream _in = null;
            try {
                // A third attribute accessor; the "_get_" name here must match the name given to
                // _servant_preinvoke below.
                OutputStream _output = this._request("_get_alarmCondList", true);
                _in = this._invoke(_output);
                sNames alarmCondList[] = tNamesListHelper.read(_in);
                return alarmCondList;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
            } finally {
                this._releaseReply(_in);
            }
        }

        ServantObject _so = _servant_preinvoke("_get_alarmCondList", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        AlarmManagerOperations _localServant = (AlarmManagerOperations) _so.servant;
        try {
            return _localServant.alarmCondList();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    @Override // Alarm.AlarmManager
    public void getObjectReportedConditions(sellatix.cms.idl.Common.ObjectType Type, int ObjectIndex, sAlarmMessageListHolder _out) throws xObjectNotFound {
        while (!this._is_local()) {
            InputStream _in = null;
            try {
                OutputStream _output = this._request("getObjectReportedConditions", true);
                // Marshals exactly like getObjectReportedAlarms; only the operation name tells the
                // two requests apart.
                ObjectTypeHelper.write(_output, Type);
                _output.write_long(ObjectIndex);
                _in = this._invoke(_output);
                _out.value = sAlarmMessageListHelper.read(_in);
                return;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                if (_id.equals("IDL:Alarm/xObjectNotFound:1.0")) {
                    throw xObjectNotFoundHelper.read(applicationException.getInputStream());
                } else {
                    throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
                }
            } finally {
                this._releaseReply(_in);
            }
        }

        ServantObject _so = _servant_preinvoke("getObjectReportedConditions", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        AlarmManagerOperations _localServant = (AlarmManagerOperations) _so.servant;
        try {
            _localServant.getObjectReportedConditions(Type, ObjectIndex, _out);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    @Override // Alarm.AlarmManager
    public void GetAlarmHistory(eSeverity minSeverity, sAlarmMessageListHolder _out) throws xInvalidData {
        while (!this._is_local()) {
            InputStream _in = null;
            try {
                OutputStream _output = this._request("GetAlarmHistory", true);
                // The severity is sent as its integer value through eSeverityHelper; for example,
                // MAJOR goes out as 3.
                eSeverityHelper.write(_output, minSeverity);
                _in = this._invoke(_output);
                _out.value = sAlarmMessageListHelper.read(_in);
                return;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                // Here xInvalidData is the only declared exception, whereas the object and path
                // queries declare xObjectNotFound.
                if (_id.equals("IDL:Alarm/xInvalidData:1.0")) {
                    throw xInvalidDataHelper.read(applicationException.getInputStream());
                } else {
                    throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
                }
            } finally {
                this._releaseReply(_in);
            }
        }

        ServantObject _so = _servant_preinvoke("GetAlarmHistory", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        AlarmManagerOperations _localServant = (AlarmManagerOperations) _so.servant;
        try {
            _localServant.GetAlarmHistory(minSeverity, _out);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    @Override // Alarm.AlarmManager
    public void ClearAlarmHistory(int daysOld) {
        while (!this._is_local()) {
            InputStream _in = null;
            try {
                OutputStream _output = this._request("ClearAlarmHistory", true);
                // daysOld goes out unchanged as a 32-bit long; the stub does no range check, so
                // zero or negative values reach the server as given.
                _output.write_long(daysOld);
                _in = this._invoke(_output);
                // The operation returns nothing, so success is shown only by _invoke returning
                // without an exception.
                return;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
            } finally {
                this._releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("ClearAlarmHistory", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        AlarmManagerOperations _localServant = (AlarmManagerOperations) _so.servant;
        try {
            _localServant.ClearAlarmHistory(daysOld);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    @Override // Alarm.AlarmManager
    public void getAllConditions(boolean filtered, sAlarmMessageListHolder _out) {
        while (!this._is_local()) {
            InputStream _in = null;
            try {
                OutputStream _output = this._request("getAllConditions", true);
                // filtered travels as a single CORBA boolean; what it does to the returned list is
                // decided by the receiving side.
                _output.write_boolean(filtered);
                _in = this._invoke(_output);
                _out.value = sAlarmMessageListHelper.read(_in);
                return;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
            } finally {
                this._releaseReply(_in);
            }
        }

        ServantObject _so = _servant_preinvoke("getAllConditions", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        AlarmManagerOperations _localServant = (AlarmManagerOperations) _so.servant;
        try {
            _localServant.getAllConditions(filtered, _out);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    @Override // Alarm.AlarmManager
    public void getPathReportedConditions(int ObjectIndex, short pathIndex, sAlarmMessageListHolder _out) throws xObjectNotFound {
        while (!this._is_local()) {
            InputStream _in = null;
            try {
                OutputStream _output = this._request("getPathReportedConditions", true);
                _output.write_long(ObjectIndex);
                // Uses the same ObjectIndex-then-pathIndex order and the same unsigned short
                // encoding as getPathReportedAlarms.
                _output.write_ushort(pathIndex);
                _in = this._invoke(_output);
                _out.value = sAlarmMessageListHelper.read(_in);
                return;
            } catch (RemarshalException remarshalException) {
            } catch (ApplicationException applicationException) {
                String _id = applicationException.getId();
                if (_id.equals("IDL:Alarm/xObjectNotFound:1.0")) {
                    throw xObjectNotFoundHelper.read(applicationException.getInputStream());
                } else {
                    throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
                }
            } finally {
                this._releaseReply(_in);
            }
        }

        ServantObject _so = _servant_preinvoke("getPathReportedConditions", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        AlarmManagerOperations _localServant = (AlarmManagerOperations) _so.servant;
        try {
            _localServant.getPathReportedConditions(ObjectIndex, pathIndex, _out);
        } finally {
            _servant_postinvoke(_so);
        }
    }
}
