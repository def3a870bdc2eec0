package sellatix.cms.idl.OSI;

//
// IDL:OSI/TARP_FU_TDC:1.0
//
public interface TARP_FU_TDC
{

    /**
     * Short 8, bit 3, used by no other TARP_FU value.
     */
    short value = 8;
}
