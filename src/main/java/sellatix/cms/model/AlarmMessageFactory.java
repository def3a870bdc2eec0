/*
 * Converts alarm messages between the model interface IAlarmMessage and the CORBA struct
 * sAlarmMessage, field by field. The object identity and alarm state go through their own
 * factories, while time stamp, sequence number and reference number are copied as they are. The
 * array methods apply the single-message conversion to each element, keeping order and length; a
 * null array fails with NullPointerException and an empty one gives an empty result.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Alarm.sAlarmMessage;

public class AlarmMessageFactory
{
    public static sAlarmMessage getAlarmMessage(IAlarmMessage alarmMessage)
    {
        // Argument order must follow the sAlarmMessage constructor: ident, state, time stamp,
        // sequence number, reference number.
        sAlarmMessage message = new sAlarmMessage(
            ObjectIdentFactory.getObjectIdent(alarmMessage.getObject()),
            OneAlarmStateFactory.getOneAlarmState(alarmMessage.getAlarm()),
            alarmMessage.getTimeStamp(),
            alarmMessage.getSeqNum(),
            alarmMessage.getRefNum());
        return message;
    }

    public static IAlarmMessage getIAlarmMessage(sAlarmMessage alarmMessage)
    {
        IAlarmMessage message = new AlarmMessage(
            ObjectIdentFactory.getIObjectIdent(alarmMessage.objectIdent),
            OneAlarmStateFactory.getIOneAlarmState(alarmMessage.alarmState),
            alarmMessage.timeStamp,
            alarmMessage.seqNum,
            alarmMessage.refNum);
        return message;
    }

    public static IAlarmMessage[] getIAlarmMessageArray(sAlarmMessage[] sMessage)
    {
        IAlarmMessage[] messageArray = new IAlarmMessage[sMessage.length];
        for (int i = 0; i < sMessage.length; i++)
        {
            messageArray[i] = getIAlarmMessage(sMessage[i]);
        }

        return messageArray;
    }

    public static sAlarmMessage[] getAlarmMessageArray(IAlarmMessage[] iMessage)
    {
        sAlarmMessage[] messageArray = new sAlarmMessage[iMessage.length];
        for (int i = 0; i < iMessage.length; i++)
        {
            messageArray[i] = getAlarmMessage(iMessage[i]);
        }

        return messageArray;
    }
}
