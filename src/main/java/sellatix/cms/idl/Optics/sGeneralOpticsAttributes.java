package sellatix.cms.idl.Optics;

/******************************************************************
 * This struct defines the general properties of an optical port
 ********************************************************************/
public final class sGeneralOpticsAttributes implements org.omg.CORBA.portable.IDLEntity
{
    /** Index management attributes */
    public sellatix.cms.idl.If.sIfAttributes base;
    /**
     * Marshalled with the tOptionalFeatures TypeCode as a 16-bit short.
     */
    public short features;
    /**
     * Object field that defaults to null; a value must be assigned before it is marshalled.
     */
    public sellatix.cms.idl.Optics.eRingDirection directionality;
    /** The type of optical flow model that governs this port type */
    public sellatix.cms.idl.Optics.eOpticalPortType type;
    /** Calibrated power */
    public int calibratedPower;
    /** Reference power level */
    public int referencePower;
    /** Tick count at which this port was created */
    public long creationTime;
    /** VOA (Variable Optical Attenuator) needed for optical equalization */
    public sellatix.cms.idl.Optics.sVOA voa;
    /** Port internal insertion loss */
    public int insertionLoss;
    /** OSRI (OSC (Optical Supervisory Channel) Service Readiness Information) indicator */
    public sellatix.cms.idl.Optics.eOSRIStatus osriState;

    /**
     * Every object field is left null, so they must all be filled before write().
     */
    public sGeneralOpticsAttributes()
    {
    }

    public sGeneralOpticsAttributes(
        sellatix.cms.idl.If.sIfAttributes base,
        short features,
        sellatix.cms.idl.Optics.eRingDirection directionality,
        sellatix.cms.idl.Optics.eOpticalPortType type,
        int calibratedPower,
        int referencePower,
        long creationTime,
        sellatix.cms.idl.Optics.sVOA voa,
        int insertionLoss,
        sellatix.cms.idl.Optics.eOSRIStatus osriState
    )
    {
        this.base = base;
        this.features = features;
        this.directionality = directionality;
        this.type = type;
        this.calibratedPower = calibratedPower;
        this.referencePower = referencePower;
        // A 64-bit longlong on the wire.
        this.creationTime = creationTime;
        this.voa = voa;
        this.insertionLoss = insertionLoss;
        this.osriState = osriState;
    }

} // class sGeneralOpticsAttributes
