package sellatix.cms.model;

import java.util.Observer;

/**
 * The table of DCC connections of a node, with observers of its SDCCs.
 */
public interface IDccConnectionTableModel
{
    /**
     * Adding throws NoSuchTerm for an unknown term, while deleting declares no exception.
     */
    public void addSdccObserver(int termIndex, Observer observer) throws NoSuchTerm;
    public void deleteSdccObserver(int termIndex, Observer observer);
}
