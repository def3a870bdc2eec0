package sellatix.cms.xml;

import java.util.Iterator;

/**
 * Iterates over the responses to an association request; release() frees what the iterator
 * still holds when the caller stops early.
 */
public interface IAssociationIterator extends Iterator {
    void release();
}
