package sellatix.cms.idl.OSI;

//
// IDL:OSI/TARP_FU_L1_PROPAGATION:1.0
//
public interface TARP_FU_L1_PROPAGATION
{

    /**
     * Short 1, bit 0, the lowest of the TARP_FU bit values.
     */
    short value = 1;
}
