package sellatix.cms.model;

/**
 * A protection operation on a BLSR span: the K byte operation and whether it is a ring or span
 * operation. The K byte operations are the values of the IDL eBlsrProtectionOp, named for
 * EnumStrings.
 */
public interface IBlsrProtectionOp
{
    /**
     * The values run from 0 to 8 in IDL enum order, so inserting or reordering a constant breaks
     * the mapping.
     */
    int BLSR_CMD_CLEAR = 0;
    int BLSR_CMD_LOCK_SPAN = 1;
    int BLSR_CMD_FORCE_SPAN = 2;
    int BLSR_CMD_FORCE_RING = 3;
    int BLSR_CMD_MANUAL_SPAN = 4;
    int BLSR_CMD_MANUAL_RING = 5;
    int BLSR_CMD_EXERCISE_SPAN = 6;
    int BLSR_CMD_EXERCISE_RING = 7;
    int BLSR_CMD_APS_CLEAR = 8;

    public IBlsrProtectionOp duplicate();
    public int getKOp();
    public boolean isLopAllSpansOp();
    public boolean isLowRingOp();
    public boolean isLowSpanOp();
    public void setKOp(int k);
}
