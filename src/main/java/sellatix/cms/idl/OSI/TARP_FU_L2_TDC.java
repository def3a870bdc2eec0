package sellatix.cms.idl.OSI;

//
// IDL:OSI/TARP_FU_L2_TDC:1.0
//
public interface TARP_FU_L2_TDC
{

    /**
     * Short 16, bit 4, distinct from every other TARP_FU value.
     */
    short value = 16;
}
