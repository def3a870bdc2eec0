/*
 * Holds the same three sPmStat fields as sPhysicalStats, under a separate type. The no-argument
 * constructor leaves all three null.
 */
package sellatix.cms.idl.SonetMedia;

public final class sPhysicalStats600 implements org.omg.CORBA.portable.IDLEntity {

    public sellatix.cms.idl.Common.sPmStat lbc;
    public sellatix.cms.idl.Common.sPmStat opt;
    public sellatix.cms.idl.Common.sPmStat opr;

    public sPhysicalStats600() {
    }

    public sPhysicalStats600(
            sellatix.cms.idl.Common.sPmStat lbc,
            sellatix.cms.idl.Common.sPmStat opt,
            sellatix.cms.idl.Common.sPmStat opr) {
        this.lbc = lbc;
        this.opt = opt;
        this.opr = opr;
    }
}
