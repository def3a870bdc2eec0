/*
 * Data carrier for one optical channel: the shared general attributes plus the expected and actual
 * wavelength. sOpticalChannelAttributesHelper marshals the fields in the order general,
 * expectedLambda, actualLambda.
 */
package sellatix.cms.idl.Optics;

import sellatix.cms.idl.Common.eWavelength;

import org.omg.CORBA.portable.IDLEntity;

public final class sOpticalChannelAttributes
    implements IDLEntity
{
    public sGeneralOpticsAttributes general;
    public eWavelength expectedLambda;
    public eWavelength actualLambda;

    public sOpticalChannelAttributes() {
    }

    public sOpticalChannelAttributes(sGeneralOpticsAttributes general, eWavelength expectedLambda, eWavelength actualLambda) {
        this.general = general;
        this.expectedLambda = expectedLambda;
        this.actualLambda = actualLambda;
    }

}
