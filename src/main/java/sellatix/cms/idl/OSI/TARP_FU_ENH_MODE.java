package sellatix.cms.idl.OSI;

//
// IDL:OSI/TARP_FU_ENH_MODE:1.0
//
public interface TARP_FU_ENH_MODE
{

    /**
     * Short 256, the single bit 8, shared by no other TARP_FU value.
     */
    short value = 256;
}
