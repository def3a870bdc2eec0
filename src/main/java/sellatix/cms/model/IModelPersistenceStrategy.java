/*
 * Declares a store for model state keyed by network-wide model, type and node identities. init
 * receives a streamer and a data source, and the other methods save, batch-save, retrieve and
 * delete models, list the indices of a model type and read sequence numbers. Every method except
 * setDebug and doesGetReallyPersisted declares PersistenceException.
 */
package sellatix.cms.model;

import sellatix.util.id.INetwideModelIdentity;
import sellatix.util.id.INetwideModelTypeIdentity;
import sellatix.util.id.INetwideNodeIdentity;

import sellatix.util.SDebug;

import java.util.List;

/**
 * How the state of models is saved and read back.
 */
public interface IModelPersistenceStrategy
{
    public boolean batchSave(IStateBatchInfo[] stateBatch) throws PersistenceException;
    public boolean doesGetReallyPersisted(Object modelOrKey);
    public void init(IStreamer streamer, Object dsource) throws PersistenceException;
    public void setDebug(SDebug db);
    public boolean save(INetwideModelIdentity id, Object obj) throws PersistenceException;
    /**
     * Overload that takes an explicit sequence number. retrieveSequenceNum reads a long back for a
     * model type and a node id.
     */
    public boolean save(INetwideModelIdentity id, Object obj, long seqNum) throws PersistenceException;
    public Object retrieve(INetwideModelIdentity id, Object context) throws PersistenceException;
    public List retrieveModelIndicies(INetwideModelTypeIdentity id) throws PersistenceException;
    public long retrieveSequenceNum(INetwideModelTypeIdentity mid, long nodeId) throws PersistenceException;
    public int delete(INetwideModelIdentity id) throws PersistenceException;
    /**
     * Deletes by node identity, where the overload above deletes by model identity; both return an
     * int.
     */
    public int delete(INetwideNodeIdentity id) throws PersistenceException;
    public int deleteIndex(INetwideModelIdentity id, long indexId) throws PersistenceException;
    public int deletePartition(INetwideModelTypeIdentity id) throws PersistenceException;
}
