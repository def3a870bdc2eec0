/*
 * Holds one overhead termination's channel and port index, both fixed, plus a UDC rate that
 * defaults to 0 and can be changed later.
 */
package sellatix.cms.model;

public class OhTerm implements IOhTerm {

    protected final IOhChannel channel;
    protected final int portIndex;
    protected int udcRate;

    /**
     * Goes through the two-argument constructor, so the copy's UDC rate is 0 whatever the source
     * holds.
     */
    public OhTerm(IOhTerm ohTerm) {
        this(ohTerm.getChannel(),
            ohTerm.getPortIndex());
    }

    public OhTerm(IOhChannel channel, int portIndex) {
        this(channel, portIndex, 0);
    }

    public OhTerm(IOhChannel channel, int portIndex, int udcRate) {
        this.channel = channel;
        this.portIndex = portIndex;
        this.udcRate = udcRate;
    }

    public IOhChannel getChannel() {
        return channel;
    }

    public int getPortIndex() {
        return portIndex;
    }

public INodeModel getNodeModel()
{
    return null;
}

    public int getUdcRate() {
        return udcRate;
    }

    public void setUdcRate(int udcRate) {
        this.udcRate = udcRate;
    }

    /**
     * The port index is printed in hex, so port 26 appears as AIC Port=1a; the UDC rate is not
     * included.
     */
    @Override
	public String toString() {
		return
		new StringBuffer()
			.append("Channel=").append(channel)
			.append(", AIC Port=").append(Integer.toHexString(portIndex))
        .toString();
    }
}
