package sellatix.cms.idl.OSI;

//
// IDL:OSI/TARP_FU_LDB:1.0
//
public interface TARP_FU_LDB
{

    /**
     * Short 32, bit 5, unique among the TARP_FU constants.
     */
    short value = 32;
}
