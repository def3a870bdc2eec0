package sellatix.cms.model;

/**
 * An Ethernet port of an L2 switching card.
 */
public interface IL2scEtherPortModel extends IPortModel
{
}
