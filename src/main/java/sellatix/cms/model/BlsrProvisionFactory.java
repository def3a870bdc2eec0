/*
 * Converts BLSR provisioning data between the model interface IBlsrProvision and the IDL struct
 * sBlsrProvision, in both directions, for single objects and for arrays. The array methods call
 * the single-object converters element by element.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eReversionMode;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.SonetTopology.sBlsrProvision;

public class BlsrProvisionFactory {
    /**
     * Arguments are passed positionally, so their order must match the sBlsrProvision constructor.
     * The ring reversion is converted as is. A null span reversion becomes NON_REVERTIVE_BEHAVIOR
     * with a zero short value, so the struct never receives a null there.
     */
    public static sBlsrProvision getBlsrProvision(IBlsrProvision blsrp) {
        return new sBlsrProvision(  blsrp.getEastEntityIndex(),
                                    blsrp.getWestEntityIndex(),
                                    blsrp.getEastProtectEntityIndex(),
                                    blsrp.getWestProtectEntityIndex(),
                                    blsrp.getRingId(),
                                    blsrp.getRingName(),
                                    blsrp.getRingMapAutoGen(),
                                    blsrp.getExtendedRing(),
                                    blsrp.getNodeId(),
                                    RevertiveBehaviorFactory.getRevertiveBehavior(blsrp.getRingReversion()),
                                    blsrp.getSpanReversion() != null ?
                                    RevertiveBehaviorFactory.getRevertiveBehavior(blsrp.getSpanReversion()) :
                                    new sRevertiveBehavior(eReversionMode.NON_REVERTIVE_BEHAVIOR, (short) 0)
                                    );
    }

    /**
     * The struct's globalRingId field feeds the model's ringId. Because the eleven-argument
     * constructor is used, a negative east or west port or node id makes this throw
     * IllegalArgumentException.
     */
    public static IBlsrProvision getIBlsrProvision(sBlsrProvision blsrp) {
        return new BlsrProvision( blsrp.eastPort,
                                    blsrp.westPort,
                                    blsrp.eastProtectPort,
                                    blsrp.westProtectPort,
                                    blsrp.globalRingId,
                                    blsrp.ringName,
                                    blsrp.ringMapAutoGen,
                                    blsrp.extendedRing,
                                    blsrp.nodeId,
                                    RevertiveBehaviorFactory.getIRevertiveBehavior(blsrp.ringReversion),
                                    RevertiveBehaviorFactory.getIRevertiveBehavior(blsrp.spanReversion)
                                 );
    }

    /**
     * The output keeps the input order, one element per input element. An empty array gives an
     * empty array.
     */
    public static IBlsrProvision[] getIBlsrProvisionArray(sBlsrProvision[] array) {
        IBlsrProvision[] ret = new IBlsrProvision[array.length];
        for (int i = 0; i < array.length; i++) {
            ret[i] = getIBlsrProvision(array[i]);
        }
        return ret;
    }

    /**
     * Same mapping in the other direction. Each element goes through getBlsrProvision, including
     * its span-reversion default.
     */
    public static sBlsrProvision[] getBlsrProvisionArray(IBlsrProvision[] array) {
        sBlsrProvision[] ret = new sBlsrProvision[array.length];
        for (int i = 0; i < array.length; i++) {
            ret[i] = getBlsrProvision(array[i]);
        }
        return ret;
    }
}
