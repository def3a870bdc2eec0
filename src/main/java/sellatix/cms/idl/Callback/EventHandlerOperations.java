/*
 * Declares the three void callback operations shared by the stub, the skeleton and the tie, each
 * taking an int trClient first.
 */
package sellatix.cms.idl.Callback;

public interface EventHandlerOperations	{
	public void updateAlarms(int trClient, sellatix.cms.idl.Alarm.sAlarmMessage[] objects);
	public void updateObjects(int trClient, sellatix.cms.idl.Event.sObjectChange[] objects);
	public void update(int trClient, sellatix.cms.idl.Common.ObjectType objectType, int objectID, sellatix.cms.idl.Event.eUpdateType action);
}
