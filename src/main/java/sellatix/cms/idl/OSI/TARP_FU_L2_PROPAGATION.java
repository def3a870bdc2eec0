package sellatix.cms.idl.OSI;

//
// IDL:OSI/TARP_FU_L2_PROPAGATION:1.0
//
public interface TARP_FU_L2_PROPAGATION
{

    /**
     * Short 2, bit 1; no other TARP_FU constant uses it.
     */
    short value = 2;
}
