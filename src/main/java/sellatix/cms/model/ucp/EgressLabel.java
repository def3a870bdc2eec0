/*
 * Holds a port id and a label in final fields set by the constructor, and returns them unchanged
 * through the IEgressLabel getters.
 */
package sellatix.cms.model.ucp;

/**
 * Value form of an egress label.
 */
public class EgressLabel implements IEgressLabel
{
    private final int portId;
    private final ILabel label;

    public EgressLabel(int portId, ILabel label)
    {
        this.portId = portId;
        this.label = label;
    }

    public int getPortId() { return portId; }
    public ILabel getLabel() { return label; }

    /**
     * A null label prints as "null", since string concatenation turns a null reference into that
     * text.
     */
    public String toString()
    {
        return "port " + portId + " label " + label;
    }
}
