/*
 * Holds three sPmStat references as public fields. The no-argument constructor leaves all three
 * null, and the other constructor stores the given references as they are.
 */
package sellatix.cms.idl.SonetMedia;

public final class sPhysicalStats implements org.omg.CORBA.portable.IDLEntity {

    public sellatix.cms.idl.Common.sPmStat lbc;
    public sellatix.cms.idl.Common.sPmStat opt;
    public sellatix.cms.idl.Common.sPmStat opr;

    public sPhysicalStats() {
    }

    public sPhysicalStats(
            sellatix.cms.idl.Common.sPmStat lbc,
            sellatix.cms.idl.Common.sPmStat opt,
            sellatix.cms.idl.Common.sPmStat opr) {
        this.lbc = lbc;
        this.opt = opt;
        this.opr = opr;
    }
}
