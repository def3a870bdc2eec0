/*
 * Records one pending deletion, either a single model entry at a sequence number or a whole
 * partition, together with the persistence strategy that will carry it out, so the work runs later
 * when delete() is called. The two short constructors both delegate to the typed constructor, and
 * delete() dispatches on the stored type.
 */
package sellatix.cms.model;

import sellatix.util.ISequenceNumberConstants;
import sellatix.util.id.INetwideModelIdentity;
import sellatix.util.id.INetwideModelTypeIdentity;

public class DeletionToken {
    protected static final long UNINITIALIZED_SEQ_NUM = -1L;
    protected static final Long UNINITIALIZED_SEQ_NUM_OBJ = ISequenceNumberConstants.UNINITIALIZED_SEQ_NUM_OBJ;

    public static final int MODEL_DELETE = 1;
    public static final int PARTITION_DELETE = 2;

    private Long seqNum;
    private INetwideModelIdentity id;
    private IModelPersistenceStrategy strategy;
    private byte deletionType;

    
    public DeletionToken(long seqNum, INetwideModelIdentity id,
                         IModelPersistenceStrategy strategy) {
        this(MODEL_DELETE,seqNum,id,strategy);
    }
    
    /**
     * Partition deletions carry no sequence number. The type identity is cast, so the passed
     * object must also implement INetwideModelIdentity or a ClassCastException is thrown.
     */
    public DeletionToken(INetwideModelTypeIdentity id,
                         IModelPersistenceStrategy strategy) {
        this(PARTITION_DELETE,UNINITIALIZED_SEQ_NUM,(INetwideModelIdentity) id,strategy);
    }
    
    public DeletionToken(int type,long seqNum, INetwideModelIdentity id,
            IModelPersistenceStrategy strategy) {
        this.deletionType = (byte) type;
        // The sentinel -1 maps to the shared constant object rather than to a new Long.
        if (seqNum == UNINITIALIZED_SEQ_NUM) {
            this.seqNum = UNINITIALIZED_SEQ_NUM_OBJ;
        } else {
            this.seqNum = new Long(seqNum);
        }
        this.id = id;
        this.strategy = strategy;
    }

    public Long getSequenceNumber() {
        return seqNum;
    }

    public IModelPersistenceStrategy getStrategy() {
        return strategy;
    }

    public INetwideModelIdentity getId() {
        return id;
    }
    
    public short getSlotNum() {
        return (short) InterfaceModelTypeUtil.getSlotNum(id.getModelType());
    }

    
    public void delete() throws PersistenceException {

        // A null strategy or an unknown deletion type makes delete() do nothing.
        if (strategy != null) {
            switch (deletionType) {
            case MODEL_DELETE:
                strategy.deleteIndex(id, seqNum);
                break;
            case PARTITION_DELETE:
                strategy.deletePartition(id);
                break;
            default:                
            }
        }
    }
}
