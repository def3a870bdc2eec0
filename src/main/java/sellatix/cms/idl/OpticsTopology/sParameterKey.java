/*
 * A plain data record that identifies one parameter through six public fields, which
 * sParameterKeyHelper marshals in the order they are declared here.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sParameterKey implements org.omg.CORBA.portable.IDLEntity{
    
    /**
     * The enum fields start out null, and the no-argument constructor leaves them that way until
     * they are assigned.
     */
    public eNodeSide side = null;
    public eParamCategory cat = null;
    public eParamType  type = null;
    public eSpectrumGranularity spectrum = null;
    /**
     * Travels on the wire as an unsigned 32-bit value, so an index above Integer.MAX_VALUE appears
     * here as a negative int.
     */
    public int spectrumIndex = 0;
    public eDwdmIO dwdmIO = null;
    
    public sParameterKey() { } // ctor
    
    public sParameterKey (
        final eNodeSide side_,
        final eParamCategory cat_,
        final eParamType type_,
        final eSpectrumGranularity spectrum_,
        final int spectrumIndex_,
        final eDwdmIO dwdmIO_
        ) {
        side = side_;
        cat = cat_;
        type = type_;
        spectrum = spectrum_;
        spectrumIndex = spectrumIndex_;
        dwdmIO = dwdmIO_;
    } // ctor
    
} // sParameterKey
