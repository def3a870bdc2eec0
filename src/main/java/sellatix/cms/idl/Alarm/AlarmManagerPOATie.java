/*
 * Lets any AlarmManagerOperations object serve requests without extending the skeleton. The
 * inherited _invoke calls these methods, and each one forwards its arguments, results and
 * exceptions unchanged to the current delegate. The delegate can be replaced through
 * _delegate(...), and an optional POA overrides the servant's default POA.
 */
package sellatix.cms.idl.Alarm;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.sNames;
import sellatix.cms.idl.OnsError.xProvisionError;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

//
// Tie class implementing the abstract interface object
//
public class AlarmManagerPOATie extends AlarmManagerPOA {
    /**
     * Stays null unless it is given to the two-argument constructor; while it is null,
     * _default_POA falls back to the inherited choice.
     */
    private POA _poa;
    /**
     * Target of every forwarded call; it must be non-null before a request arrives, or dispatch
     * throws NullPointerException.
     */
    private AlarmManagerOperations _delegate;

    public AlarmManagerPOATie( AlarmManagerOperations delegate ) {
        this._delegate = delegate;
    }

    public AlarmManagerPOATie( AlarmManagerOperations delegate, POA poa ) {
        this._delegate = delegate;
        this._poa = poa;
    }

    public AlarmManager _this() {
        // Narrows the tie's own reference to AlarmManager, in the same way as the skeleton's
        // _this.
        return AlarmManagerHelper.narrow(this._this_object());
    }

    public AlarmManager _this( ORB orb ) {
        return AlarmManagerHelper.narrow(this._this_object(orb));
    }

    public AlarmManagerOperations _delegate() {
        return this._delegate;
    }

    public void _delegate( AlarmManagerOperations delegate ) {
        // Replaces the target for later calls; the POA and the object reference stay the same.
        this._delegate = delegate;
    }

    public POA _default_POA() {
        // A POA given at construction takes precedence; otherwise the default from Servant
        // applies.
        return this._poa != null?this._poa:super._default_POA();
    }

    public void getAllReportedAlarms( sAlarmMessageListHolder allAlarms ) {
        // The same holder object is passed on, so the delegate fills in the result itself.
        this._delegate.getAllReportedAlarms(allAlarms);
    }

    public sNames[] alarmableList() {
        return this._delegate.alarmableList();
    }

    public void GetNodeStatusList( tNodeStatusListHolder nodeStatusList ) {
        this._delegate.GetNodeStatusList(nodeStatusList);
    }

    public sNames[] alarmProfileList() {
        return this._delegate.alarmProfileList();
    }

    public void getAllReportedConditions( sAlarmMessageListHolder allConditions ) {
        this._delegate.getAllReportedConditions(allConditions);
    }

    public void setAlarmProfile( String profileName, String pathName ) throws xEndOfList, xInvalidData, xObjectNotFound, xProvisionError {
        // Any of the four declared exceptions from the delegate passes through to _invoke, which
        // turns it into an exception reply.
        this._delegate.setAlarmProfile(profileName, pathName);
    }

    public void getObjectReportedAlarms( ObjectType objectType, int id, sAlarmMessageListHolder alarmMessageList ) throws xObjectNotFound {
        this._delegate.getObjectReportedAlarms(objectType, id, alarmMessageList);
    }

    public void getPathReportedAlarms( int shelf, short slot, sAlarmMessageListHolder pathAlarms ) throws xObjectNotFound {
        this._delegate.getPathReportedAlarms(shelf, slot, pathAlarms);
    }

    public sNames[] alarmCondList() {
        return this._delegate.alarmCondList();
    }

    public void getObjectReportedConditions( ObjectType objectType, int recordId, sAlarmMessageListHolder conditionsList ) throws xObjectNotFound {
        this._delegate.getObjectReportedConditions(objectType, recordId, conditionsList);
    }

    public void GetAlarmHistory( eSeverity severity, sAlarmMessageListHolder alarmMessageList ) throws xInvalidData {
        this._delegate.GetAlarmHistory(severity, alarmMessageList);
    }

    public void ClearAlarmHistory( int Interval ) {
        // The interval is forwarded without checks, so zero or negative values reach the delegate
        // as they are.
        this._delegate.ClearAlarmHistory(Interval);
    }

    public void getAllConditions( boolean initialFlag, sAlarmMessageListHolder allConditions ) {
        this._delegate.getAllConditions(initialFlag, allConditions);
    }

    public void getPathReportedConditions( int shelf, short slot, sAlarmMessageListHolder pathConditions ) throws xObjectNotFound {
        this._delegate.getPathReportedConditions(shelf, slot, pathConditions);
    }
}
