package sellatix.cms.model;

public interface IOhXcon
{
    public IOhChannel getA();
    public IOhChannel getB();
}
