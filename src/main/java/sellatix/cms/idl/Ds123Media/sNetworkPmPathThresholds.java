/*
 * Plain data struct for six int path thresholds, which sNetworkPmPathThresholdsHelper marshals in
 * declaration order; the no-argument constructor leaves every field at zero.
 */
package sellatix.cms.idl.Ds123Media;

import org.omg.CORBA.portable.IDLEntity;

public final class sNetworkPmPathThresholds
    implements IDLEntity
{

    public int esne;
    public int sesne;
    public int uasne;
    public int esfe;
    public int sesfe;
    public int uasfe;

    public sNetworkPmPathThresholds()
    {
    }

    public sNetworkPmPathThresholds(int esne, int sesne, int uasne, int esfe, int sesfe, int uasfe)
    {
        this.esne = esne;
        this.sesne = sesne;
        this.uasne = uasne;
        this.esfe = esfe;
        this.sesfe = sesfe;
        this.uasfe = uasfe;
    }
}
