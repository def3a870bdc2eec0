/*
 * Declares the alarm service operations that both the POA skeleton and the tie implement. Results
 * come back through Holder arguments whose value the implementation must set. The exceptions are
 * the three sNames[] lists, which the skeleton dispatches as read-only attribute getters. The
 * skeleton turns only the exceptions named in throws clauses into user-exception replies.
 */
package sellatix.cms.idl.Alarm;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.sNames;
import sellatix.cms.idl.OnsError.xProvisionError;

public interface AlarmManagerOperations {
    void getAllReportedAlarms( sAlarmMessageListHolder allAlarms );

    void getAllReportedConditions( sAlarmMessageListHolder allConditions );

    void getAllConditions( boolean initialFlag, sAlarmMessageListHolder allConditions );

    void getObjectReportedAlarms( ObjectType objectType, int id, sAlarmMessageListHolder alarmMessageList ) throws xObjectNotFound;

    void getObjectReportedConditions( ObjectType objectType, int recordId, sAlarmMessageListHolder conditionsList ) throws xObjectNotFound;

    void getPathReportedConditions( int shelf, short slot, sAlarmMessageListHolder pathConditions ) throws xObjectNotFound;

    void getPathReportedAlarms( int shelf, short slot, sAlarmMessageListHolder pathAlarms ) throws xObjectNotFound;

    void GetAlarmHistory( eSeverity severity, sAlarmMessageListHolder alarmMessageList ) throws xInvalidData;

    void ClearAlarmHistory( int interval );

    void GetNodeStatusList( tNodeStatusListHolder nodeStatusList );

    sNames[] alarmCondList();

    sNames[] alarmableList();

    sNames[] alarmProfileList();

    void setAlarmProfile( String profileName, String pathName ) throws xEndOfList, xInvalidData, xObjectNotFound, xProvisionError;
}
