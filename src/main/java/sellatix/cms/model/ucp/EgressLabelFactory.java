/*
 * Converts egress labels between the IDL struct sEgressLabel and the IEgressLabel interface,
 * either singly or element by element for arrays, and delegates the nested label to LabelFactory.
 * Array results keep order and length, and an empty array gives an empty one. A null array or a
 * null element throws NullPointerException.
 */
package sellatix.cms.model.ucp;

import sellatix.cms.idl.UcpCircuits.sEgressLabel;

public class EgressLabelFactory
{
    public static sEgressLabel getEgressLabel(IEgressLabel egre_label)
    {
        return new sEgressLabel(egre_label.getPortId(), LabelFactory.getLabel(egre_label.getLabel()));
    }

    public static IEgressLabel getIEgressLabel(sEgressLabel egre_label)
    {
        return new EgressLabel(egre_label.portId, LabelFactory.getILabel(egre_label.label));
    }

    public static IEgressLabel[] getIEgressLabelArray(sEgressLabel[] egresses_labels)
    {
        IEgressLabel[] ret = new IEgressLabel[egresses_labels.length];

        for (int i = 0; i < egresses_labels.length ; ++i)
            ret[i] = getIEgressLabel(egresses_labels[i]);

        return ret;
    }

    public static sEgressLabel[] getEgressLabelArray(IEgressLabel[] egresses_labels)
    {
        sEgressLabel[] ret = new sEgressLabel[egresses_labels.length];

        for (int i = 0; i < egresses_labels.length ; ++i)
            ret[i] = getEgressLabel(egresses_labels[i]);

        return ret;
    }
}
