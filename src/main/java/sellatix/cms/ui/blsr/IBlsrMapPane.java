package sellatix.cms.ui.blsr;

import sellatix.cms.model.blsr.BlsrRingModel;

import com.cisco.ctc.util.map.MapDomain;
import com.cisco.ctc.util.map.MapLink;
import com.cisco.ctc.util.map.MapNode;

/**
 * A window holding a BLSR map: it gives the map the ring to draw and hears of the clicks and
 * selections on it.
 */
public interface IBlsrMapPane {

    /** @return the ring the map shows */
    BlsrRingModel getBlsrRingModel();

    /**
     * Single and double clicks arrive as separate calls, each for nodes, links and domains.
     */
    void clicked(MapNode node);

    void doubleClicked(MapNode node);

    void clicked(MapLink link);

    void doubleClicked(MapLink link);

    void clicked(MapDomain domain);

    void doubleClicked(MapDomain domain);

    /**
     * Called with false when the node is deselected; linkSelected works the same way.
     */
    void nodeSelected(MapNode node, boolean selected);

    void linkSelected(MapLink link, boolean selected);

    void setLinkState(MapLink link, int state);
}
