/*
 * Plain data struct for an alarm's runtime state; sAlarmRunTimeInfoHelper sends lastTimeSent as a
 * signed 64-bit value, lastValue as an unsigned 64-bit value, and active as a boolean.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.portable.IDLEntity;

//----------------------------------------------------------------
//        sAlarmRunTimeInfo
public final class sAlarmRunTimeInfo implements IDLEntity {

    public sAlarmRunTimeInfo() {
    }

    public sAlarmRunTimeInfo(long lastTimeSent, long lastValue, boolean active) {
        this.lastTimeSent = lastTimeSent;
        this.lastValue = lastValue;
        this.active = active;
    }

    public long lastTimeSent;
    public long lastValue;
    public boolean active;
}
