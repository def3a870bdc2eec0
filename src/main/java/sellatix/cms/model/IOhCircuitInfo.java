package sellatix.cms.model;

import java.util.Set;

public interface IOhCircuitInfo
{
    public Set getCircuitEndNodes();
    public String getCircuitName();
    public int getCircuitType();
    public IOhCircuitEnd[] getDestPoints();
    public IOhCircuitEnd getSrcPoint();
    public void setCircuitType(int type);
    public void setDestPoints(IOhCircuitEnd[] destPts);
    public void setSrcPoint(IOhCircuitEnd srcPt);
}
