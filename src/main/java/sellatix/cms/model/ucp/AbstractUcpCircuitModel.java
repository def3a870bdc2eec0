/*
 * Base for circuit models: it holds a circuit's node, id, size, label and state as received, and
 * passes the raw id and label through factories on each read instead of caching the converted
 * values. It keeps itself current by observing the node's event dispatcher. init registers the
 * object under the subclass's object type and its index. update reacts to dispatcher messages by
 * type: a change refreshes the model, and a deletion detaches it from its parent through the
 * subclass hook and then disposes it, which unregisters it.
 */
package sellatix.cms.model.ucp;

import sellatix.cms.idl.Circuits.eCircuitSize;
import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.UcpCircuits.eCircuitState;
import sellatix.cms.idl.UcpCircuits.sLabel;
import sellatix.cms.model.CircuitIdFactory;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.EventDispatcher;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.Observable;

public abstract class AbstractUcpCircuitModel extends sellatix.cms.model.Model
{
    protected NodeModelDelegate        node;
    protected sCircuitId               circuitId;
    protected eCircuitSize             cktSize;
    protected sLabel                   label;
    protected eCircuitState            state;
    /**
     * Null until init fetches it from the node; dispose uses it to unregister, so a model that
     * never ran init skips that step.
     */
    private   EventDispatcher          dispatcher;

    public AbstractUcpCircuitModel( NodeModelDelegate node,
                                    int               index,
                                    sCircuitId        circuitId,
                                    eCircuitSize      ckt_size,
                                    eCircuitState     state,
                                    sLabel            label,
                                    SDebug            db)
    {
        super(db);
        this.node = node;
        // index is not declared here, so it comes from the superclass; together with
        // getObjectType() it is the key under which init and dispose register with the dispatcher.
        this.index = index;
        this.circuitId = circuitId;
        cktSize = ckt_size;
        this.label = label;
        this.state = state;
        dispatcher = null;
    }

    public INodeModel getNodeModel()
    {
        return node;
    }

    public ICircuitId getCircuitId()
    {
        // Converts the raw id through the factory on each call; nothing converted is stored here.
        return CircuitIdFactory.getICircuitId(circuitId);
    }

    public int getCktSize()
    {
        // Returns the enum's integer value, which printString passes back into CircuitSize to show
        // the width.
        return cktSize.value();
    }
    public ILabel getLabel()
    {
        return LabelFactory.getILabel(label);
    }
    public int getCircuitState()
    {
        return state.value();
    }

    public void update(Observable observable, Object obj)
    {
        // Messages from other observables are ignored; for a CmsObservable the payload is cast to
        // IObjectMessageInfo, so any other payload throws ClassCastException.
        if (observable instanceof CmsObservable)
        {
            IObjectMessageInfo info = (IObjectMessageInfo)obj;
            int update_type = info.getUpdateType();

            switch(update_type)
            {
                case 0:
                {
                    if (db.on())
                        db.println(getClass().getName() + "::update():    this DELETED");

                    // Detaching first means the parent no longer holds the model when dispose
                    // unregisters it from the dispatcher.
                    removeFromParent();
                    dispose();

                    break;
                }
                case 1:
                {
                    if (db.on())
                        db.println(getClass().getName() + " update():    this CHANGED");
                    // setChanged comes before updateLocal, so the superclass refresh runs with the
                    // changed flag already set.
                    setChanged();
                    updateLocal();
                    break;
                }
                case 2:
                {
                    if (db.on())
                        db.println(getClass().getName() + " update():    STRUCTURE CHANGED");
                    // Structure changes are only logged; nothing is rebuilt or notified.
                    break;
                }
                default:
                {
                    if (db.on())
                        db.println(getClass().getName() + "update():    " + "UNKNOWN NE UPDATE TYPE" + update_type);
                }
            }
        }
    }

    protected abstract ObjectType getObjectType();
    protected abstract void removeFromParent();

    /**
     * Must run after construction for any update to arrive: it takes the node's dispatcher and
     * registers under getObjectType() and index, and if the node has no dispatcher the model gets
     * no events.
     */
    public void init()
    {
        super.init0();
        dispatcher = node.getDispatcher();
        if (dispatcher != null)
            dispatcher.addObserver(getObjectType(), index,  this);
    }

    public void destroy()
    {
        super.destroy();
    }

    public void dispose()
    {
        // Unregisters with the same type and index used in init before the superclass releases the
        // rest.
        if (dispatcher != null)
            dispatcher.deleteObserver(getObjectType(), index,  this);
        super.dispose();
    }

    protected void printString(SDebug db)
    {
        db.println("CircuitId:: nodeId: "        + circuitId.nodeId                   +
                   " UniquePart:: uniqueId: "   + circuitId.uniquePart.uniqueId);

        // Round-trips the size through its integer value to reach size2widthOfHoCircuit for
        // display.
        ICircuitSize check = CircuitSize.getCircuitSize(getCktSize());
        db.print("cktSize: " + check.size2widthOfHoCircuit() + " State: ");


        // Example: a state value of 7 prints OPEN; any value outside 0 to 8 prints UNKNOWN.
        switch (state.value())
        {
            case 0:
                db.println("CLOSED");
                break;
            case 1:
                db.println("OPENING");
                break;
            case 2:
                db.println("WAIT_CC");
                break;
            case 3:
                db.println("RETRY");
                break;
            case 4:
                db.println("LISTENING");
                break;
            case 5:
                db.println("OPEN_PENDING");
                break;
            case 6:
                db.println("CLEARING");
                break;
            case 7:
                db.println("OPEN");
                break;
            case 8:
                db.println("FAILED");
                break;
            default:
                db.println("UNKNOWN");
                break;
        }

        db.println("Label:: s: " + label.s    + " u: "   + label.u   +
                   " k: "         + label.k    + " l: "   + label.l   +
                   " m: "         + label.m);
    }
}
