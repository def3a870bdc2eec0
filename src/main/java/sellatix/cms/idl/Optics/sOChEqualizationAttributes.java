package sellatix.cms.idl.Optics;

/******************************************************************
 * This struct defines the Optical Channel(OCh) Equalization Attributes
 ********************************************************************/
public final class sOChEqualizationAttributes implements org.omg.CORBA.portable.IDLEntity
{
    /** Equalized Channel Wavelength Configuration */
    public sellatix.cms.idl.Common.eWavelength lambdaId;
    /** Output power level of the OCh port */
    public int outputPower;
    /** Power level of wavelengths passing through the node */
    public int passThroughPower;
    /** Power level of wavelengths added to the node */
    public int addPower;


    /**
     * lambdaId is left null and must be set before the struct is marshalled.
     */
    public sOChEqualizationAttributes()
    {
    }

    public sOChEqualizationAttributes(
        sellatix.cms.idl.Common.eWavelength lambdaId,
        int outputPower,
        int passThroughPower,
        int addPower
    )
    {
        this.lambdaId = lambdaId;
        this.outputPower = outputPower;
        this.passThroughPower = passThroughPower;
        this.addPower = addPower;
    }

} // class sOChEqualizationAttributes
