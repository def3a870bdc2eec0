package sellatix.cms.model;

public interface IModelPersistenceStrategy
{
    public boolean batchSave(IStateBatchInfo[] stateBatch) throws PersistenceException;
    public boolean doesGetReallyPersisted(Object modelOrKey);
    public void init(IStreamer streamer, Object dsource) throws PersistenceException;
}
