package sellatix.cms.model;

import sellatix.cms.idl.SonetTopology.sSquelchTblVtEntry;

/**
 * The squelch table entry of one LO path of a BLSR span: the ids of the nodes that source
 * traffic on it.
 */
public class LoSquelchTblEntry implements ILoSquelchTblEntry
{
    private final short[] sourceNodes;

    public LoSquelchTblEntry(sSquelchTblVtEntry vtEntry) {
        // A missing IDL array becomes empty, so the getter and toString never see null; the array
        // is shared, not copied.
        sourceNodes = vtEntry.srcNodeId == null ? new short[0] : vtEntry.srcNodeId;
    }

    public short[] getSourceNodes() {
        return sourceNodes;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("sources:");
        for (int i = 0; i < sourceNodes.length; i++)
            sb.append(' ').append(sourceNodes[i]);
        return sb.toString();
    }
}
