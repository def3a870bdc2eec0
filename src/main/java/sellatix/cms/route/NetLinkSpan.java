package sellatix.cms.route;

import sellatix.cms.ncp.eSpanDirection;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.util.HoLoComparator;
import sellatix.util.HoLoNum;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILabel;
import sellatix.util.ILoNum;

/*
 * A span (or hop) is a link that belongs to a path.
 */

public class NetLinkSpan implements INetLinkSpan {
    private static final HoLoComparator holoComp = HoLoComparator.instance();

    private INetLink link;      // SRC <==> DST
    private INetLink reverseLink;   // DST <==> SRC

    private boolean omni = false;

    private boolean secondaryCircuit = false;

    private IHoNum srcHoNum;    // Source HO
    private IHoNum dstHoNum;    // Dest HO
    private ILoNum iLoNum;      // Lo to use

    private boolean sourceRing = true;

    public NetLinkSpan(INetLink link, INetLink reverseLink) {
        this.link = link;
        this.reverseLink = reverseLink;
        this.omni = false;
        sourceRing = true;
    }

    // This is a transit span... srcHoNum!=dstHoNum
    //
    public NetLinkSpan(INetLink link, INetLink reverseLink, IHoNum srcHoNum, IHoNum dstHoNum, ILoNum iLoNum) {
        // No omni or source-ring setting here, so the field defaults apply: omni false, sourceRing
        // true.
        this.link = link;
        this.reverseLink = reverseLink;
        this.srcHoNum = srcHoNum;
        this.dstHoNum = dstHoNum;
        this.iLoNum = iLoNum;
    }

    // Builds the span from HO or HO/LO labels
    //
    public NetLinkSpan(INetLink link, INetLink reverseLink, ILabel srcLabel, ILabel dstLabel) {
        this.link = link;
        this.reverseLink = reverseLink;
        // An IHoNum label carries no LO, so iLoNum stays null and later getters return bare HO
        // labels.
        if (srcLabel instanceof IHoNum) {
            IHoNum srcHo = (IHoNum) srcLabel;
            // Assumes dstLabel is the same kind as srcLabel; a mismatched pair fails this cast
            // with ClassCastException.
            IHoNum dstHo = (IHoNum) dstLabel;
            this.srcHoNum = srcHo;   // sets which ho's to use
            this.dstHoNum = dstHo;   // sets which ho's to use
            this.iLoNum = null; // no lo to use!!
        } else if (srcLabel instanceof IHoLoNum) {
            IHoLoNum srcHoLoNum = (IHoLoNum) srcLabel;
            IHoLoNum dstHoLoNum = (IHoLoNum) dstLabel;

            this.srcHoNum = srcHoLoNum.getHoNum();   // sets which ho's to use
            this.dstHoNum = dstHoLoNum.getHoNum();   // sets which ho's to use
            // Only the source LO is kept; the span reuses it for the destination label too.
            iLoNum = srcHoLoNum.getLoNum();
        } else
            debug("Warning: create NetLinkspan from label: unknown label type");
    }

    // Span without a reverse link
    public NetLinkSpan(INetLink link, ILabel srcLabel, ILabel dstLabel) {
        this(link, null, srcLabel, dstLabel);
    }

    public String prettyString() {
        StringBuffer sb = new StringBuffer();
        sb.append(link.prettyString());
        // With an LO both HOs are shown; without one only the source HO is printed.
        if (iLoNum != null) {
            sb.append(" srcHo ").append(srcHoNum).append(" : ").
                    append("dsHo ").append(dstHoNum).append(" : ").append("Lo ").append(iLoNum);
            return sb.toString();
        }

        sb.append(" Ho ").append(srcHoNum).append(getOmni() ? " (OMNI) " : "");
        return sb.toString();
    }

    ///////////////////////////////////////////
    // Methods from INetLinkSpan interface
    ///////////////////////////////////////////

    //** getLink
    //
    public INetLink getLink() {
        return link;
    }

    //** getSrc
    //
    public INetElement getSrc() {
        return getLink().getSrc();
    }

    //** getDst
    //
    public INetElement getDst() {
        return getLink().getDst();
    }

    //** getReverseLink
    //
    public INetLink getReverseLink() {
        return reverseLink;
    }

    //** getSrcLabel
    //
    public ILabel getSrcLabel() {
        // A fresh HoLoNum is built on each call, so callers should compare it by equals, not by
        // identity.
        if (iLoNum != null)
            return new HoLoNum(getSrcHoNum(), getLoNum());

        return getSrcHoNum();
    }

    //** getDstLabel
    //
    public ILabel getDstLabel() {
        if (iLoNum != null)
            return new HoLoNum(getDstHoNum(), getLoNum());

        return getDstHoNum();
    }

    //** getLoNum
    //
    public ILoNum getLoNum() {
        return iLoNum;
    }

    //** getSrcHoNum
    //
    public IHoNum getSrcHoNum() {
        return srcHoNum;
    }

    //** getDstHoNum
    //
    public IHoNum getDstHoNum() {
        return dstHoNum;
    }

    //** getOmni
    //
    public boolean getOmni() {
        return omni;
    }

    //** setOmni
    //
    public void setOmni(boolean omni) {
        this.omni = omni;
    }

    public boolean isSecondaryCircuit() {
        return secondaryCircuit;
    }

    public void setSecondaryCircuit(boolean secondaryCircuit) {
        this.secondaryCircuit = secondaryCircuit;
    }

    //** getSourceRing
    //
    public boolean getSourceRing() {
        return sourceRing;
    }

    //** setSourceRing
    //
    public void setSourceRing(boolean sourceRing) {
        this.sourceRing = sourceRing;
    }

    //** isRelevantLink
    // link is either making this span impossible or simply not relevant
    //
    public boolean isRelevantLink(INetLink forwardLink) {
        return link.equals(forwardLink);
    }

    //** biSpanDir
    //
    public eSpanDirection biSpanDir(INetElement ne) {
        // An omni span is bidirectional at every element, ahead of the endpoint checks.
        if (omni) return eSpanDirection.BIDIRECTIONAL;

        // Compared by identity, so only the very element objects held by the link match; any other
        // element falls through to BIDIRECTIONAL.
        if (ne == link.getSrc())
            return eSpanDirection.ORIGINATING;
        else if (ne == link.getDst())
            return eSpanDirection.TERMINATING;

        return eSpanDirection.BIDIRECTIONAL;
    }

    //** equals ()
    // it is used as part of the circuit route equivalence
    //
    public boolean equals(Object obj) {
        if (!(obj instanceof INetLinkSpan))
            return false;
        INetLinkSpan otherNLS = (INetLinkSpan) obj;

        // The following test may be unnecessary....
        if (!otherNLS.getLink().equals(link)) {
            return false;
        }

        // Determine if this is part of a bi-directional circuit.
        // If so, we need to make sure all elements of the span, including the reverse
        // link, have the same label set assignment.
        //
        if (otherNLS.getReverseLink() != null) {
            // A null reverse link matches only another null reverse link.
            if (!otherNLS.getReverseLink().equals(reverseLink)) return false;
        } else if (reverseLink != null) return false;

        // Compare label sets
        //
        if (!holoComp.isEqual(otherNLS.getSrcHoNum(), getSrcHoNum())) return false;
        if (!holoComp.isEqual(otherNLS.getDstHoNum(), getDstHoNum())) return false;
        if (!holoComp.isEqual(otherNLS.getLoNum(), getLoNum())) return false;

        return true;
    }


    //** hashCode()
    //
    public int hashCode() {
        int result = 17;

        // Hashes the same fields equals compares; link must be non-null here, unlike the optional
        // reverse link and labels.
        result = 37 * result + link.hashCode();
        result = 37 * result + (reverseLink == null ? 0 : reverseLink.hashCode());
        result = 37 * result + (srcHoNum == null ? 0 : srcHoNum.hashCode());
        result = 37 * result + (dstHoNum == null ? 0 : dstHoNum.hashCode());
        result = 37 * result + (iLoNum == null ? 0 : iLoNum.hashCode());

        return result;
    }

    private void debug(String msg) {
        DebugLog.instance().info(msg);
    }
}
