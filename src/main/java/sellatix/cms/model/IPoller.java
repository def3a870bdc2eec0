package sellatix.cms.model;

public interface IPoller
{
    public boolean poll();
    public void recover(int value);
    public int recoverWithStatus(int value);
    public void stoprecover();
}
