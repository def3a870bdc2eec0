package sellatix.cms.model;

public interface IPoolModels extends IModel
{
    public IPoolModel getPoolModel(int entityIndex);
    public IPoolModel[] getPoolModels(int entityIndex);
    public IPoolModel getProtectPoolModel(int entityIndex);
}
