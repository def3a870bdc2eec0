package sellatix.cms.model;

public interface IDwdmPortModel extends IPortModel
{
    public IElementModel getElementModel() throws AbstractCmsNoSuchElementException;
    public boolean isClientPort();
    public boolean isGccTermination();
    public boolean isSonetDccTermination();
}
