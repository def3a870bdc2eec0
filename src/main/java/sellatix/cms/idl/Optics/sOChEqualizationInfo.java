package sellatix.cms.idl.Optics;

/******************************************************************
 * This struct defines a list of Optical Channel(OCh) Equalization Information
 ********************************************************************/
public final class sOChEqualizationInfo implements org.omg.CORBA.portable.IDLEntity
{
    /** Optical Equalization Direction */
    public sellatix.cms.idl.Optics.eRingDirection direction;
    /** Optical Equalization Attribute of a channel */
    public sellatix.cms.idl.Optics.sOChEqualizationAttributes ochEqualizationAttributesList[] = null;


    /**
     * Both fields start null and must be set before the struct is marshalled.
     */
    public sOChEqualizationInfo()
    {
    }

    public sOChEqualizationInfo(
        sellatix.cms.idl.Optics.eRingDirection direction,
        sellatix.cms.idl.Optics.sOChEqualizationAttributes ochEqualizationAttributesList[]
    )
    {
        // The array is stored by reference, so later changes by the caller show through.
        this.direction = direction;
        this.ochEqualizationAttributesList = ochEqualizationAttributesList;
    }

} // class sOChEqualizationInfo
