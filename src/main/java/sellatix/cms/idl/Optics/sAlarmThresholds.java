/*
 * Plain data holder pairing two sValThresholds sets, one for fail and one for degrade;
 * sAlarmThresholdsHelper marshals them in that order, and both start null.
 */
package sellatix.cms.idl.Optics;

public final class sAlarmThresholds implements org.omg.CORBA.portable.IDLEntity
{
    public sellatix.cms.idl.Optics.sValThresholds fail = null;
    public sellatix.cms.idl.Optics.sValThresholds degrade = null;


    public sAlarmThresholds()
    {
    }

    public sAlarmThresholds(
        sellatix.cms.idl.Optics.sValThresholds fail,
        sellatix.cms.idl.Optics.sValThresholds degrade
    )
    {
        this.fail = fail;
        this.degrade = degrade;
    }

} // class sAlarmThresholds
