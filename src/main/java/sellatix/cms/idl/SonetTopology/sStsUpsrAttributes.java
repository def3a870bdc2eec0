/*
 * Plain data record that mirrors an IDL struct of four public fields: two signed short levels, a
 * revertive-behavior struct and a boolean switch flag. sStsUpsrAttributesHelper marshals them in
 * the order they are declared here.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Common.sRevertiveBehavior;

public final class sStsUpsrAttributes implements org.omg.CORBA.portable.IDLEntity {

    //fields
    public short upsrSfBerLevel;
    /**
     * Unlike tapNumber in sStsTapItem, both level fields are signed IDL shorts, so negative values
     * travel unchanged.
     */
    public short upsrSdBerLevel;
    public sRevertiveBehavior upsrReversion;
    public boolean upsrSwitchOnPdiP;

    public sStsUpsrAttributes() {
    }

    public sStsUpsrAttributes(
            short _upsrSfBerLevel,
            short _upsrSdBerLevel,
            sRevertiveBehavior _upsrReversion,
            boolean _upsrSwitchOnPdiP) {
        upsrSfBerLevel = _upsrSfBerLevel;
        upsrSdBerLevel = _upsrSdBerLevel;
        upsrReversion = _upsrReversion;
        upsrSwitchOnPdiP = _upsrSwitchOnPdiP;
    }
} // class sStsUpsrAttributes
