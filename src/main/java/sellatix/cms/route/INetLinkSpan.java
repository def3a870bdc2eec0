/*
 * Declares a span over a network link: the link, its end elements and reverse link, a high-order
 * number for each end with one shared low-order number, and settable omni, secondary-circuit and
 * source-ring flags.
 */
package sellatix.cms.route;

import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;

/**
 *  provides support for the INetLinkSpan data type
 */
public interface INetLinkSpan
{
    INetLink getLink();
    INetElement getSrc();
    INetElement getDst();
    INetLink getReverseLink();
    IHoNum getSrcHoNum();
    IHoNum getDstHoNum();
    ILoNum getLoNum();
    boolean getOmni();
    boolean isSecondaryCircuit();
    void setSecondaryCircuit(boolean sec);
    void setOmni(boolean omni);
    boolean isRelevantLink(INetLink cmpLink);
    boolean getSourceRing();
    void setSourceRing(boolean src);
    
    String prettyString();
}
