package sellatix.cms.model;

/**
 * A protection element of a node (BLSR, 1+1, Y-cable) and its entities.
 */
public interface IElementModel extends IModel
{
    public int getEntityEqType() throws AbstractCmsNoSuchEntityException;
    public IEntityModel getEntityModel() throws AbstractCmsNoSuchEntityException;
    /**
     * The main and protect indexes can fail with an I/O exception, unlike getName and getType.
     */
    public int getMainEntityIndex() throws AbstractCmsIOException;
    public String getName();
    public int getProtectEntityIndex() throws AbstractCmsIOException;
    public int getType();
    public void setName(String name);
}
