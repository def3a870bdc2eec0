/*
 * Value struct holding a peer-card flag plus six sPmStat counters and three sPmStatRatio values,
 * marshalled by sVtStatsHelper in the order the fields are declared here.
 */
package sellatix.cms.idl.SonetMedia;

public final class sVtStats
        implements  org.omg.CORBA.portable.IDLEntity{
    /**
     * Leaves every stat reference null; sVtStatsHelper.read builds each one from the stream after
     * calling this.
     */
    public sVtStats() {
         }

    /**
     * Assigns each argument to the field of the same name with no checks; the argument order
     * matches the marshalling order used by sVtStatsHelper.
     */
    public sVtStats(

                    boolean fromPeerCard,
                    sellatix.cms.idl.Common.sPmStat
                                                   es,
                    sellatix.cms.idl.Common.sPmStat
                                                   ses,
                    sellatix.cms.idl.Common.sPmStat
                                                   cv,
                    sellatix.cms.idl.Common.sPmStat
                                                   uas,
                    sellatix.cms.idl.Common.sPmStat
                                                   fc,
                    sellatix.cms.idl.Common.sPmStat
                                                   bbe,
                    sellatix.cms.idl.Common.sPmStatRatio
                                                   esr,
                    sellatix.cms.idl.Common.sPmStatRatio
                                                   sesr,
                    sellatix.cms.idl.Common.sPmStatRatio
                                                   bber) {

         this.fromPeerCard = fromPeerCard;
         this.es = es;
         this.ses = ses;
         this.cv = cv;
         this.uas = uas;
         this.fc = fc;
         this.bbe = bbe;
         this.esr = esr;
         this.sesr = sesr;
         this.bber = bber;

         }

    /**
     * Written first on the wire, ahead of every stat.
     */
    public boolean fromPeerCard;
    /**
     * The six sPmStat fields es through bbe go on the wire in this declaration order, each through
     * sPmStatHelper.
     */
    public sellatix.cms.idl.Common.sPmStat
                                                    es;
    public sellatix.cms.idl.Common.sPmStat
                                                    ses;
    public sellatix.cms.idl.Common.sPmStat
                                                    cv;
    public sellatix.cms.idl.Common.sPmStat
                                                    uas;
    public sellatix.cms.idl.Common.sPmStat
                                                    fc;
    public sellatix.cms.idl.Common.sPmStat
                                                    bbe;
    /**
     * The three ratio fields follow the counters and are marshalled by sPmStatRatioHelper in this
     * order.
     */
    public sellatix.cms.idl.Common.sPmStatRatio
                                                    esr;
    public sellatix.cms.idl.Common.sPmStatRatio
                                                    sesr;
    public sellatix.cms.idl.Common.sPmStatRatio
                                                    bber;
}
