package sellatix.cms.ui.ransvc;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.shelf.CardView;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;

public class RanSvcCardView extends CardView
{

    public RanSvcCardView(ModuleModel model)
    {
        super(model);
    }

    /**
     * Adds the OC3 and DS1/E1 port graphics to the panel, each group under
     * its label, one column at a time.
     */
    protected void addPorts(boolean canEdit)
    {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.insets = new Insets(2, 3, 2, 2);

        // The labels are created once per view, on the first call, and reused afterwards; the
        // framing type is read only at that point.
        if (DS1_LABEL == null)
        {
            boolean isSonet = model.
                              getNodeModel().getFramingTypeObj().isSonet();

            // SONET framing uses DS1 and OC3 names; any other framing uses E1 and STM1.
            DS1_LABEL = new JLabel(isSonet ? "DS1" : "E1");
            OC3_LABEL = new JLabel(isSonet ? "OC3" : "STM1");
        }

        // The OC3 group fills the first column(s), then the DS1/E1 group starts in the next column
        // after it.
        add(OC3_LABEL, gbc);
        addPorts(getOc3Types(), gbc);

        add(DS1_LABEL, gbc);
        addPorts(getDs1E1Types(), gbc);

        repaint();
    }

    // equipment type of the OC3 ports
    private int[] getOc3Types()
    {
        // Only ports whose equipment type is in this array are drawn in the OC3 group.
        return new int[]{28};
    }

    // equipment types of the ports that behave as DS1's
    private int[] getDs1E1Types()
    {
        // Ports of either equipment type are drawn in the same group.
        return new int[]{34, 68};
    }

    /**
     * Add the ports of the given types to the card panel, starting a new
     * column after MAX_PER_COLUMN ports.
     */
    private void addPorts(int[] portTypes, GridBagConstraints gbc)
    {
        // Row 0 holds the label, so ports start at row 1.
        gbc.gridy = 1;
        for (int i = 0; i < numPorts; i++)
        {
            // Entries that are not entity models are skipped and leave their slot in ports unset.
            Object obj = portModels.get(i);

            if (obj instanceof EntityModel)
            {
                EntityModel portModel = (EntityModel)obj;
                if (isa(portModel, portTypes))
                {
                    ports[i] = new RanSvcPortGraphic(this, portModel,
                                                     portModel.getPort());

                    add(ports[i], gbc);

                    // Continue to next column if needed
                    if (++gbc.gridy > MAX_PER_COLUMN)
                    {
                        gbc.gridy = 1;
                        gbc.gridx++;
                    }
                }
            }
        }
        // The next group's label goes to row 0 of the following column.
        gbc.gridy = 0;
        gbc.gridx++;
    }

    private JLabel DS1_LABEL;
    private JLabel OC3_LABEL;

    /**
     * True when the port's equipment type matches any of the given types; an empty array never
     * matches.
     */
    private boolean isa(EntityModel portModel, int[] types)
    {
        int type = portModel.getEqType();
        for (int i = 0; i < types.length; i++)
        {
            if (types[i] == type)
            {
                return true;
            }
        }
        return false;
    }

    private static final int MAX_PER_COLUMN = 14;
}
