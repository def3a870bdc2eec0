/*
 * A Model subclass whose update throws CTCRuntimeException on any Observable event, so subclasses
 * that receive events must override update.
 */
package sellatix.cms.model;

import sellatix.util.SDebug;

import java.util.Observable;

public class NetModelObserver extends Model {
    
    public void update(Observable o, Object arg) {
        throw new CTCRuntimeException("Unexpected event from "+o+". Please implement java.util.Observer update method");
    }

    /**
     * Constructor for NetModelObserver.
     */
    public NetModelObserver(SDebug debug) {
        super(debug);
    }

}
