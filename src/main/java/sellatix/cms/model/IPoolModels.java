package sellatix.cms.model;

/**
 * The path pools of a node.
 */
public interface IPoolModels extends IModel
{
    public IPoolModel getPoolModel(int entityIndex);
    /**
     * The array form returns every pool for the entity index.
     */
    public IPoolModel[] getPoolModels(int entityIndex);
    public IPoolModel getProtectPoolModel(int entityIndex);
}
