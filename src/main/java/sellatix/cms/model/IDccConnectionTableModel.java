package sellatix.cms.model;

import java.util.Observer;

public interface IDccConnectionTableModel
{
    public void addSdccObserver(int termIndex, Observer observer) throws NoSuchTerm;
    public void deleteSdccObserver(int termIndex, Observer observer);
}
