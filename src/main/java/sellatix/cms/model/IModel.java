package sellatix.cms.model;

import java.util.Observable;
import java.util.Observer;
import sellatix.util.IObservable;

/**
 * A model of the client: observable, with an index and the node it belongs to.
 */
public interface IModel extends IObservable
{
    public void destroy();
    public void dispose();
    public int getIndex();
    public INodeModel getNodeModel();
    /**
     * Has Observer's update signature, but IModel does not extend Observer, so registering one as
     * an observer needs the class to implement it.
     */
    public void update(Observable observ, Object obj);
}
