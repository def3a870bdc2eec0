/*
 * Holds the uTriggerInfo union. The discriminator _d records which of three branches is active:
 * each setter stores its branch and sets _d to match, and each getter throws BAD_OPERATION unless
 * _d selects its branch.
 */
package sellatix.cms.idl.Equipment;

public final class uTriggerInfo implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Null until a setter runs, so every getter throws on a fresh instance.
     */
    private eTriggerType _d = null;
    private eAlarmSeverityRank localAlrmRank;
    private eAlarmSeverityRank rmtAlrmRank;
    private eVirtWire virtualWireNumber;

    public uTriggerInfo()
    {
    }

    public eTriggerType discriminator()
    {
        return _d;
    }

    public eAlarmSeverityRank localAlrmRank()
    {
        if (_d != eTriggerType.LOCAL_ALARM_LEVEL)
            throw new org.omg.CORBA.BAD_OPERATION();
        return localAlrmRank;
    }

    public void localAlrmRank(eAlarmSeverityRank _o)
    {
        // Setting a new branch leaves the other branch fields unchanged; only _d decides which one
        // the getters expose.
        _d = eTriggerType.LOCAL_ALARM_LEVEL;
        localAlrmRank = _o;
    }

    public eAlarmSeverityRank rmtAlrmRank()
    {
        if (_d != eTriggerType.REMOTE_ALARM_LEVEL)
            throw new org.omg.CORBA.BAD_OPERATION();
        return rmtAlrmRank;
    }

    public void rmtAlrmRank(eAlarmSeverityRank _o)
    {
        _d = eTriggerType.REMOTE_ALARM_LEVEL;
        rmtAlrmRank = _o;
    }

    public eVirtWire virtualWireNumber()
    {
        if (_d != eTriggerType.VIRTUAL_WIRE)
            throw new org.omg.CORBA.BAD_OPERATION();
        return virtualWireNumber;
    }

    public void virtualWireNumber(eVirtWire _o)
    {
        _d = eTriggerType.VIRTUAL_WIRE;
        virtualWireNumber = _o;
    }
}
