/*
 * Plain value type of five int counters. Its helper marshals them as signed longs in the order es,
 * ses, uas, fc, bbe.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.portable.IDLEntity;

public final class sOTNThresholds
        implements IDLEntity
{
    public int es;
    public int ses;
    public int uas;
    public int fc;
    public int bbe;

    public sOTNThresholds()
    {
    }

    /**
     * Stores the five counters exactly as given, with no range checks.
     */
    public sOTNThresholds(int es, int ses, int uas, int fc, int bbe)
    {
        this.es = es;
        this.ses = ses;
        this.uas = uas;
        this.fc = fc;
        this.bbe = bbe;
    }
}
