/*
 * Stand-in for ilog.views.linkconnector.IlvPinLinkConnector of the ILOG JViews graph-drawing
 * library, which no package registry here serves. Written from this project's callers only: a
 * node's links meet it at pins; a link end that is connected to no pin meets the node's centre.
 */
package ilog.views.linkconnector;

import ilog.views.IlvGraphic;
import ilog.views.IlvLinkConnector;
import ilog.views.IlvLinkImage;
import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IlvPinLinkConnector extends IlvLinkConnector {

    private final List<IlvDefaultGrapherPin> pins = new ArrayList<IlvDefaultGrapherPin>();
    private final Map<IlvLinkImage, IlvDefaultGrapherPin> fromPins = new HashMap<IlvLinkImage, IlvDefaultGrapherPin>();
    private final Map<IlvLinkImage, IlvDefaultGrapherPin> toPins = new HashMap<IlvLinkImage, IlvDefaultGrapherPin>();

    public IlvPinLinkConnector(IlvGraphic node) {
        super(node);
    }

    synchronized void addPin(IlvDefaultGrapherPin pin) {
        if (!pins.contains(pin))
            pins.add(pin);
    }

    public synchronized IlvDefaultGrapherPin[] getPins() {
        return pins.toArray(new IlvDefaultGrapherPin[0]);
    }

    /** Connects the origin (or destination) of link to pin. */
    public synchronized void connectLink(IlvLinkImage link, IlvDefaultGrapherPin pin, boolean origin) {
        addPin(pin);
        (origin ? fromPins : toPins).put(link, pin);
    }

    public synchronized void disconnectLink(IlvLinkImage link, boolean origin) {
        (origin ? fromPins : toPins).remove(link);
    }

    public synchronized IlvDefaultGrapherPin getPin(IlvLinkImage link, boolean origin) {
        return (origin ? fromPins : toPins).get(link);
    }

    public IlvPoint getConnectionPoint(IlvLinkImage link, boolean origin, IlvTransformer t) {
        IlvDefaultGrapherPin pin = getPin(link, origin);
        return pin != null ? pin.getPosition(t) : getNodeCenter(t);
    }
}
