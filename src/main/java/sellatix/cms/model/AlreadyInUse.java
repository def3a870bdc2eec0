package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "already in use" error. When the node reports it, the index of the
 * entity already using the resource is kept.
 */
public class AlreadyInUse extends CTCUserException {
    /**
     * Only the UserException constructor sets this flag. A message-built instance keeps index 0,
     * which must not be read as a real entity.
     */
    private boolean hasEntityIndex;
    private int entityIndex;

    public AlreadyInUse(UserException ue, int entityIndex) {
        super(ue);
        this.hasEntityIndex = true;
        this.entityIndex = entityIndex;
    }

    public AlreadyInUse(String message) {
        super(message);
    }

    /** Tells whether the index of the entity using the resource is known. */
    public boolean hasEntityIndex() {
        return hasEntityIndex;
    }

    /** Returns the index of the entity using the resource; valid when hasEntityIndex(). */
    public int getEntityIndex() {
        return entityIndex;
    }
}
