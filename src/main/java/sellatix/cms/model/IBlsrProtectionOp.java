package sellatix.cms.model;

public interface IBlsrProtectionOp
{
    public IBlsrProtectionOp duplicate();
    public int getKOp();
    public boolean isLopAllSpansOp();
    public boolean isLowRingOp();
    public boolean isLowSpanOp();
    public void setKOp(int k);
}
