/*
 * Data carrier for one optical multiplex section: the general attributes plus the expected and
 * actual band. sOpticalMultiplexSectionAttributesHelper marshals the fields in that order.
 */
package sellatix.cms.idl.Optics;

import org.omg.CORBA.portable.IDLEntity;

public final class sOpticalMultiplexSectionAttributes
    implements IDLEntity
{
    public sGeneralOpticsAttributes general;
    public eBand expectedBand;
    public eBand actualBand;

    public sOpticalMultiplexSectionAttributes() {
    }

    public sOpticalMultiplexSectionAttributes(sGeneralOpticsAttributes general, eBand expectedBand, eBand actualBand) {
        this.general = general;
        this.expectedBand = expectedBand;
        this.actualBand = actualBand;
    }

}
