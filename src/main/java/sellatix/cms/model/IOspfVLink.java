/*
 * A mutable OSPF virtual link to one neighbour, with an authentication type and key and four
 * timers. The dead interval is an int, while the hello, retransit and transit delay values are
 * shorts.
 */
package sellatix.cms.model;

/**
 * An OSPF virtual link.
 */
public interface IOspfVLink
{
    public String getAuthKey();
    public int getAuthType();
    public int getDeadInterval();
    public short getHelloInterval();
    public IIpAddr getNeighbor();
    public short getRetransitInterval();
    public short getTransitDelay();
    public void setAuthKey(String authKey);
    public void setAuthType(int authType);
    public void setDeadInterval(int deadInterval);
    public void setHelloInterval(short helloInterval);
    public void setNeighbor(IIpAddr neighbor);
    public void setRetransitInterval(short retransitInterval);
    public void setTransitDelay(short transitDelay);
}
