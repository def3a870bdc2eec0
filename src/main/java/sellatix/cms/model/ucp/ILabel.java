package sellatix.cms.model.ucp;

/**
 * A generalized label of a UCP circuit: the LSP encoding (an eLspEncoding value) and the
 * S, U, K, L and M numbers that name the timeslot.
 */
public interface ILabel
{
    /**
     * The LSP encoding comes apart from S to M, which alone name the timeslot.
     */
    public int getLspEncoding();
    public short getS();
    public short getU();
    public short getK();
    public short getL();
    public short getM();
}
