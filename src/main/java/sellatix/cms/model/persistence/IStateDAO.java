package sellatix.cms.model.persistence;

import sellatix.cms.model.IModelPersistenceStrategy;
import sellatix.cms.model.IStreamer;
import sellatix.cms.model.PersistenceException;
import sellatix.util.id.INetwideModelIdentity;
import sellatix.util.id.INetwideModelTypeIdentity;
import sellatix.util.id.INetwideNodeIdentity;

import java.util.List;

/**
 * Database access for model state, where the IStreamer given to init encodes and decodes stored
 * objects.
 */
public interface IStateDAO extends IModelPersistenceStrategy
{
    //
    // initialize the StateDAO with the IStreamer that will be used to encode
    // and decode object data stored in the back-end database.
    //

    void init(IStreamer streamer, Object context) throws PersistenceException;

    //
    // same as the init above, without a streamer or context.
    //

    void init() throws PersistenceException;

    //
    // tells whether the given state object really gets persisted
    //

    boolean doesGetReallyPersisted(Object state);

    //
    // save/replace just this object under the given model identifier.
    //
    // RETURNS: true if an insert was done; false otherwise
    //

    boolean save(INetwideModelIdentity id, Object obj)
     throws PersistenceException;

    //
    // same as above, additionally associating a sequence number with this
    // version of the state.
    //

    boolean save(INetwideModelIdentity id, Object obj, long seqNum)
     throws PersistenceException;
    
    //
    //  retrieve and return the object stored under id.  If the record isn't
    //  found then null is returned.
    //

    Object retrieve(INetwideModelIdentity id, Object context)
     throws PersistenceException;

    //
    // retrieve all objects matching the given identity; factory.find() is
    // called for each record retrieved from the database.
    //

    void bulkRetrieve(INetwideModelTypeIdentity q, IContextFactory factory)
     throws PersistenceException;

    /**
     * Covers every model type stored under one node, not just a single model type.
     */
    void bulkRetrieve(INetwideNodeIdentity q, IContextFactory factory)
     throws PersistenceException;

    //
    // count all rows that match the passed in model type identity.
    //

    int retrieveCount(INetwideModelTypeIdentity qid) 
     throws PersistenceException;

    //
    // get a list of all the model indices stored for the given model type.
    //

    List retrieveModelIndicies(INetwideModelTypeIdentity id)
     throws PersistenceException;

    //
    // return the sequence number stored for the given identity; -1 if not found
    //

    long retrieveSequenceNum(INetwideModelTypeIdentity mid, long nodeId)
     throws PersistenceException;

    //
    // delete all rows stored for the given model identity
    //

    int delete(INetwideModelIdentity id) throws PersistenceException;

    //
    // delete rows of the given model identity, qualified by a sequence number
    //

    int delete(INetwideModelIdentity id, long seqNo) 
     throws PersistenceException;

    //
    // Delete all rows with the specified indexId
    //

    int deleteIndex(INetwideModelIdentity id, long indexId) 
     throws PersistenceException;

    //
    // delete all rows of the given model type
    //

    int delete(INetwideModelTypeIdentity id) throws PersistenceException;

    //
    // delete all rows in the partition of the given model type identity
    //

    int deletePartition(INetwideModelTypeIdentity id) 
     throws PersistenceException;


    //
    // delete all rows with the specified node id; return the number of records
    // deleted.
    //

    int delete(INetwideNodeIdentity id) throws PersistenceException;

    //
    // change a nodeid to a different value.
    //
    // Returns true if it changed any rows, otherwise false.
    //

    boolean changeNodeId(int oldNodeId, int newNodeId) 
     throws PersistenceException;
}
