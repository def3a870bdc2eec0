/*
 * Holds nine int thresholds named like the nine sPmStat members of sPathStats600.
 * sPathThresholds600Helper marshals them as 32-bit longs in declaration order.
 */
package sellatix.cms.idl.SonetMedia;

public final class sPathThresholds600 implements org.omg.CORBA.portable.IDLEntity {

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
     * Every field starts at zero until it is set.
     */
    public sPathThresholds600() {
    }

    public sPathThresholds600(
            int es, 
            int ses, 
            int cv, 
            int uas, 
            int fc, 
            int pjpIn, 
            int pjpOut, 
            int pjnIn,
            int pjnOut) {
        this.es = es;
        this.ses = ses;
        this.cv = cv;
        this.uas = uas;
        this.fc = fc;
        this.pjpIn = pjpIn;
        this.pjpOut = pjpOut;
        this.pjnIn = pjnIn;
        this.pjnOut = pjnOut;
    }
}
