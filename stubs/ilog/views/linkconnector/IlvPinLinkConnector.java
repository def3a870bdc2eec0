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

import java.util.HashMap;
import java.util.Map;

public class IlvPinLinkConnector extends IlvLinkConnector {

    private final Map<IlvLinkImage, IlvDefaultGrapherPin> fromPins = new HashMap<IlvLinkImage, IlvDefaultGrapherPin>();
    private final Map<IlvLinkImage, IlvDefaultGrapherPin> toPins = new HashMap<IlvLinkImage, IlvDefaultGrapherPin>();

    public IlvPinLinkConnector(IlvGraphic node) {
        super(node);
    }

    /** Connects the origin (or destination) of link to pin. */
    public synchronized void connectLink(IlvLinkImage link, IlvDefaultGrapherPin pin, boolean origin) {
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
