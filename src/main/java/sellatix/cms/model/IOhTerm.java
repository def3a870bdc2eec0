package sellatix.cms.model;

/**
 * An overhead termination on a port.
 */
public interface IOhTerm
{
    public IOhChannel getChannel();
    public int getPortIndex();
    /**
     * The UDC rate is an int and can be changed through setUdcRate.
     */
    public int getUdcRate();
    public void setUdcRate(int udcRate);
}
