package sellatix.cms.idl.OSI;

//
// IDL:OSI/TARP_FU_MAT2:1.0
//
public interface TARP_FU_MAT2
{

    /**
     * Short 128, bit 7, separate from the other TARP_FU bits.
     */
    short value = 128;
}
