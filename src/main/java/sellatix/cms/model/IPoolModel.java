/*
 * A pool of paths on one entity of a node, with an optional protect entity. It reports connected,
 * included and free paths as IPathInfo, the largest free path, and STS counts and sizes.
 */
package sellatix.cms.model;

/**
 * A pool of paths on a node.
 */
public interface IPoolModel extends IModel
{
    public short biggestPathAvailable();
    public IPathInfo[] connectedPaths();
    public boolean containsEntity(int entityIndex);
    public IPathInfo[] getAvailablePaths(short width);
    /**
     * Takes a member count along with the width, both as shorts.
     */
    public IPathInfo[] getAvailableVcatPaths(short width, short numOfMems);
    public int getEntityIndex();
    /**
     * Both entity getters may throw AbstractCmsNoSuchEntityException, while the index getters do
     * not.
     */
    public IEntityModel getEntityModel() throws AbstractCmsNoSuchEntityException;
    public int getMaxStsSize();
    public IEntityModel getProtectEntity() throws AbstractCmsNoSuchEntityException;
    public int getProtectEntityIndex();
    public Integer[] getSizeArray();
    public int getStsCount();
    public IPathInfo[] getUcpAvailablePaths(short pathWidth);
    public IPathInfo includedPath();
}
