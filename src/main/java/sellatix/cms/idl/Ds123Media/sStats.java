/*
 * Data struct for one set of performance statistics: a fromPeerCard flag, fifteen sPmStat counters
 * and three sPmStatRatio ratios, all marshalled by sStatsHelper in declaration order.
 */
package sellatix.cms.idl.Ds123Media;

import org.omg.CORBA.portable.IDLEntity;

public final class sStats
    implements IDLEntity
{

    /**
     * This flag is carried first on the wire, ahead of every statistic.
     */
    public boolean fromPeerCard;
    public sellatix.cms.idl.Common.sPmStat cv;
    public sellatix.cms.idl.Common.sPmStat es;
    public sellatix.cms.idl.Common.sPmStat ses;
    public sellatix.cms.idl.Common.sPmStat loss;
    public sellatix.cms.idl.Common.sPmStat sas;
    public sellatix.cms.idl.Common.sPmStat ais;
    public sellatix.cms.idl.Common.sPmStat uas;
    public sellatix.cms.idl.Common.sPmStat bbe;
    /**
     * The ratio statistics use sPmStatRatio rather than sPmStat and are marshalled with
     * sPmStatRatioHelper, between bbe and sefs.
     */
    public sellatix.cms.idl.Common.sPmStatRatio esr;
    public sellatix.cms.idl.Common.sPmStatRatio sesr;
    public sellatix.cms.idl.Common.sPmStatRatio bber;
    /**
     * sefs through lofc follow the ratios on the wire, so a new member added here must also be
     * placed at the same position in sStatsHelper's TypeCode, read and write.
     */
    public sellatix.cms.idl.Common.sPmStat sefs;
    public sellatix.cms.idl.Common.sPmStat esa;
    public sellatix.cms.idl.Common.sPmStat esb;
    public sellatix.cms.idl.Common.sPmStat css;
    public sellatix.cms.idl.Common.sPmStat fc;
    public sellatix.cms.idl.Common.sPmStat bes;
    public sellatix.cms.idl.Common.sPmStat lofc;

    /**
     * Leaves fromPeerCard false and all eighteen object fields null, to be filled field by field
     * or by sStatsHelper.read.
     */
    public sStats()
    {
    }

    /**
     * Assigns each argument to the field of the same name; the arguments follow the wire order
     * that sStatsHelper uses.
     */
    public sStats(boolean fromPeerCard, sellatix.cms.idl.Common.sPmStat cv, sellatix.cms.idl.Common.sPmStat es, sellatix.cms.idl.Common.sPmStat ses, sellatix.cms.idl.Common.sPmStat loss, sellatix.cms.idl.Common.sPmStat sas, sellatix.cms.idl.Common.sPmStat ais, sellatix.cms.idl.Common.sPmStat uas, sellatix.cms.idl.Common.sPmStat bbe, sellatix.cms.idl.Common.sPmStatRatio esr, sellatix.cms.idl.Common.sPmStatRatio sesr, 
            sellatix.cms.idl.Common.sPmStatRatio bber, sellatix.cms.idl.Common.sPmStat sefs, sellatix.cms.idl.Common.sPmStat esa, sellatix.cms.idl.Common.sPmStat esb, sellatix.cms.idl.Common.sPmStat css, sellatix.cms.idl.Common.sPmStat fc, sellatix.cms.idl.Common.sPmStat bes, sellatix.cms.idl.Common.sPmStat lofc)
    {
        this.fromPeerCard = fromPeerCard;
        this.cv = cv;
        this.es = es;
        this.ses = ses;
        this.loss = loss;
        this.sas = sas;
        this.ais = ais;
        this.uas = uas;
        this.bbe = bbe;
        this.esr = esr;
        this.sesr = sesr;
        this.bber = bber;
        this.sefs = sefs;
        this.esa = esa;
        this.esb = esb;
        this.css = css;
        this.fc = fc;
        this.bes = bes;
        this.lofc = lofc;
    }
}
