package sellatix.cms.model.ucp;

/**
 * The label a UCP circuit leaves by, and the port it leaves on.
 */
public interface IEgressLabel
{
    public int getPortId();
    /**
     * The label used on the port of getPortId.
     */
    public ILabel getLabel();
}
