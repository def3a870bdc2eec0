/*
 * The attributes passed to createOhCircuit: a name, a type, one source end, an array of
 * destination ends and a Set of end nodes. The name has no setter, unlike the type and the end
 * points.
 */
package sellatix.cms.model;

import java.util.Set;

/**
 * The attributes of an overhead circuit.
 */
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
