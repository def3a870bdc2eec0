package sellatix.cms.model;

/**
 * A port of a DWDM card.
 */
public interface IDwdmPortModel extends IPortModel
{
    /**
     * Throws when no element model is found for the port.
     */
    public IElementModel getElementModel() throws AbstractCmsNoSuchElementException;
    public boolean isClientPort();
    public boolean isGccTermination();
    public boolean isSonetDccTermination();
}
