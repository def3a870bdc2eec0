/*
 * Builds each form from the other: the two BER levels and the PDI-P flag are copied as they are,
 * and the reversion is converted by RevertiveBehaviorFactory.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetTopology.sStsUpsrAttributes;

/**
 * Converts between {@link IHoUpsrAttributes} model data and the IDL sStsUpsrAttributes.
 */
public class HoUpsrAttributesFactory {
    public static sStsUpsrAttributes getHoUpsrAttributes(
            IHoUpsrAttributes st) {
        // The model's getters are read at call time, so the struct holds a copy of those values.
        return new sStsUpsrAttributes(
                st.getUpsrSfBerLevel(),
                st.getUpsrSdBerLevel(),
                RevertiveBehaviorFactory.getRevertiveBehavior(st.getUpsrReversion()),
                st.getUpsrSwitchOnPdiP());
    }

    public static IHoUpsrAttributes getIHoUpsrAttributes(
        sStsUpsrAttributes st) {
        // Each call returns a new HoUpsrAttributes.
        return new HoUpsrAttributes(
            st.upsrSfBerLevel,
            st.upsrSdBerLevel,
            RevertiveBehaviorFactory.getIRevertiveBehavior(st.upsrReversion),
            st.upsrSwitchOnPdiP);
    }
} // HoUpsrAttributesFactory
