package sellatix.cms.model;

/**
 * A protection operation on a BLSR span: the K byte operation and whether it is a ring or span
 * operation.
 */
public interface IBlsrProtectionOp
{
    public IBlsrProtectionOp duplicate();
    public int getKOp();
    public boolean isLopAllSpansOp();
    public boolean isLowRingOp();
    public boolean isLowSpanOp();
    public void setKOp(int k);
}
