/*
 * Data struct of thirteen int thresholds whose names match counters in sStats; sThresholdsHelper
 * marshals them as CORBA longs in declaration order.
 */
package sellatix.cms.idl.Ds123Media;

import org.omg.CORBA.portable.IDLEntity;

public final class sThresholds
    implements IDLEntity
{

    public int cv;
    public int es;
    public int ses;
    public int loss;
    public int sas;
    public int ais;
    public int uas;
    public int bbe;
    public int sefs;
    public int esa;
    public int esb;
    public int css;
    public int fc;

    public sThresholds()
    {
    }

    /**
     * Assigns each argument to the field of the same name. The argument order is the wire order,
     * so swapping two arguments silently swaps the thresholds.
     */
    public sThresholds(int cv, int es, int ses, int loss, int sas, int ais, int uas, int bbe, int sefs, int esa, 
            int esb, int css, int fc)
    {
        this.cv = cv;
        this.es = es;
        this.ses = ses;
        this.loss = loss;
        this.sas = sas;
        this.ais = ais;
        this.uas = uas;
        this.bbe = bbe;
        this.sefs = sefs;
        this.esa = esa;
        this.esb = esb;
        this.css = css;
        this.fc = fc;
    }
}
