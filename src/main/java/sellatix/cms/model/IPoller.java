package sellatix.cms.model;

/**
 * Polls a node and recovers it.
 */
public interface IPoller
{
    public boolean poll();
    public void recover(int value) throws NodePollerException;
    /**
     * Works as recover does but also returns an int status.
     */
    public int recoverWithStatus(int value) throws NodePollerException;
    public void stoprecover() throws NodePollerException;
}
