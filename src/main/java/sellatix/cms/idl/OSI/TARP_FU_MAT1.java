package sellatix.cms.idl.OSI;

//
// IDL:OSI/TARP_FU_MAT1:1.0
//
public interface TARP_FU_MAT1
{

    /**
     * Short 64, bit 6, not shared with any other TARP_FU value.
     */
    short value = 64;
}
