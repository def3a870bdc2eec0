/*
 * An overhead termination with a channel type, an optical port and a UDC rate.
 * supportOwTermPCMCoding answers for a single PCM coding value.
 */
package sellatix.cms.model;

/**
 * An overhead termination of a node.
 */
public interface IOhTermModel extends IOhConnectionModel
{
    public int getChannelType();
    public int getOpticalPortIndex();
    public int getOwTermPCMCoding();
    public int getUdcRate();
    public void setOwTermPCMCoding(int coding);
    public boolean supportOwTermPCMCoding(int coding);
}
