package sellatix.cms.model;

public interface IValue
{
    public void dispose();
    public void update();
}
