package sellatix.cms.model;

import sellatix.cms.idl.Circuits.eCircuitSize;
import sellatix.cms.idl.Equipment.eEqType;

/**
 * Facts about equipment types (eEqType values) that circuits need.
 */
public final class EqType
{
    private EqType() {
    }

    /**
     * The circuit size that carries exactly the traffic of one port of the given type on a node
     * of the given framing; SIZE_NULL for a type that is not a traffic port.
     */
    public static CircuitSize getCircuitSizeWithSameCapacity(int portEqType, int framingType) {
        // The framing chooses between the SONET and SDH names of the same rate, e.g. an OC3 port
        // gives STS_3C on SONET and VC_4 otherwise.
        boolean sonet = FramingType.isSonet(framingType);
        switch (portEqType) {
            case eEqType._DS1_VT_MAPPED:
                return CircuitSize.getCircuitSize(sonet ? eCircuitSize._SIZE_VT_1_5 : eCircuitSize._SIZE_VC_11);
            // These three port types share one size, STS_1 or VC_3.
            case eEqType._EC1_PORT:
            case eEqType._DS3:
            case eEqType._DS3_TRANS_MUX:
                return CircuitSize.getCircuitSize(sonet ? eCircuitSize._SIZE_STS_1 : eCircuitSize._SIZE_VC_3);
            case eEqType._OC3_PORT:
                return CircuitSize.getCircuitSize(sonet ? eCircuitSize._SIZE_STS_3C : eCircuitSize._SIZE_VC_4);
            case eEqType._OC12_PORT:
                return CircuitSize.getCircuitSize(sonet ? eCircuitSize._SIZE_STS_12C : eCircuitSize._SIZE_VC_4_4C);
            case eEqType._OC48_PORT:
                return CircuitSize.getCircuitSize(sonet ? eCircuitSize._SIZE_STS_48C : eCircuitSize._SIZE_VC_4_16C);
            case eEqType._OC192_PORT:
                return CircuitSize.getCircuitSize(sonet ? eCircuitSize._SIZE_STS_192C : eCircuitSize._SIZE_VC_4_64C);
            // Any other type, including equipment that is not a port, yields SIZE_NULL rather than
            // an exception.
            default:
                return CircuitSize.SIZE_NULL;
        }
    }
}
