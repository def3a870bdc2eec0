/*
 * Holds nine sPmStat references as public fields, listed in the same order that
 * sPathStats600Helper writes and reads them on a CORBA stream. The no-argument constructor leaves
 * every field null. The other constructor fills all nine fields at once.
 */
package sellatix.cms.idl.SonetMedia;

public final class sPathStats600 implements org.omg.CORBA.portable.IDLEntity {

    public sellatix.cms.idl.Common.sPmStat es;
    public sellatix.cms.idl.Common.sPmStat ses;
    public sellatix.cms.idl.Common.sPmStat cv;
    public sellatix.cms.idl.Common.sPmStat uas;
    public sellatix.cms.idl.Common.sPmStat fc;

    /**
     * The four pj fields come after the first five, and the helper marshals them after those five
     * as well.
     */
    public sellatix.cms.idl.Common.sPmStat pjpIn;
    public sellatix.cms.idl.Common.sPmStat pjpOut;
    public sellatix.cms.idl.Common.sPmStat pjnIn;
    public sellatix.cms.idl.Common.sPmStat pjnOut;

    public sPathStats600() {
    }

    /**
     * Stores each argument in the field of the same name. The references are kept as given, with
     * no copy and no null check.
     */
    public sPathStats600(
            sellatix.cms.idl.Common.sPmStat es,
            sellatix.cms.idl.Common.sPmStat ses,
            sellatix.cms.idl.Common.sPmStat cv,
            sellatix.cms.idl.Common.sPmStat uas,
            sellatix.cms.idl.Common.sPmStat fc,
            sellatix.cms.idl.Common.sPmStat pjpIn,
            sellatix.cms.idl.Common.sPmStat pjpOut,
            sellatix.cms.idl.Common.sPmStat pjnIn,
            sellatix.cms.idl.Common.sPmStat pjnOut) {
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
