/*
 * Holds thirteen int thresholds. Their names match the thirteen sPmStat members of sPathStats, and
 * there is no field for fromPeerCard or the three ratio members. sPathThresholdsHelper marshals
 * them as 32-bit longs in declaration order.
 */
package sellatix.cms.idl.SonetMedia;

public final class sPathThresholds implements org.omg.CORBA.portable.IDLEntity {

    public int es;
    public int ses;
    public int cv;
    public int uas;
    public int fc;
    public int pjpIn;
    public int pjpOut;
    public int pjnIn;
    public int pjnOut;

    /**
     * These four fields have no counterpart in sPathThresholds600.
     */
    public int pjDiff;
    public int pjInSec;
    public int pjOutSec;
    public int bbe;

    /**
     * Every field starts at zero until it is set.
     */
    public sPathThresholds() {
    }

    /**
     * Assigns each argument to the field of the same name, in declaration order.
     */
    public sPathThresholds(
            int es,
            int ses,
            int cv,
            int uas,
            int fc,
            int pjpIn,
            int pjpOut,
            int pjnIn,
            int pjnOut,
            int pjDiff,
            int pjInSec,
            int pjOutSec,
            int bbe) {
        this.es = es;
        this.ses = ses;
        this.cv = cv;
        this.uas = uas;
        this.fc = fc;
        this.pjpIn = pjpIn;
        this.pjpOut = pjpOut;
        this.pjnIn = pjnIn;
        this.pjnOut = pjnOut;
        this.pjDiff = pjDiff;
        this.pjInSec = pjInSec;
        this.pjOutSec = pjOutSec;
        this.bbe = bbe;
    }
}
