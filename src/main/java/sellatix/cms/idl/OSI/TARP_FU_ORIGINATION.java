package sellatix.cms.idl.OSI;

//
// IDL:OSI/TARP_FU_ORIGINATION:1.0
//
public interface TARP_FU_ORIGINATION
{

    /**
     * Short 4, bit 2, distinct from every other TARP_FU constant.
     */
    short value = 4;
}
