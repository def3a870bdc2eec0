/*
 * Adds a Refresh button and a "Refreshed:" timestamp label to a shelf table pane that needs only
 * retrieve privilege. Pressing Refresh repopulates the table, and every repopulate first stamps
 * the label. The label text is set on the Swing event thread, either directly or through
 * invokeLater with this pane as the Runnable.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.TabbedView;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public abstract class AbstractShelfRetrieveTablePane
    extends AbstractShelfTablePane
    implements ActionListener, Runnable
{

    public AbstractShelfRetrieveTablePane(String name, TabbedView ui)
    {
        super(name, ui);
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        setLayout(new BorderLayout(5, 5));
        setDefaultPrivilegeLevel(SecurityLevel.RETRIEVE);

    }

    /**
     * refreshB and refreshL exist only after this runs, so it must be called before any refresh is
     * requested or the label is updated.
     */
    protected JPanel createButtonPanel(JPanel extraPanel)
    {
        CSHelpButtonPane panel = new CSHelpButtonPane(getHelpID());
        if (extraPanel != null)
        {
            panel.addLeft(extraPanel);
        }
        refreshB = new JButton("Refresh");
        refreshB.addActionListener(this);
        panel.addLeft(refreshB);
        refreshL = new JLabel(" ");
        panel.addLeft(refreshL);
        return panel;
    }

    public void run()
    {
        refreshL.setText(refreshLabelText);
    }

    /**
     * The text is kept in a field so that run can apply it later on the event thread when this is
     * called from another thread.
     */
    public void updateRefreshLabel()
    {
        refreshLabelText = "Refreshed: " + getFormattedDateTime(new Date());
        if (SwingUtilities.isEventDispatchThread())
        {
            run();
        }
        else
        {
            SwingUtilities.invokeLater(this);
        }
    }

    /**
     * The timestamp is set before the rows are reloaded, so it marks when the refresh started.
     */
    public void repopulateTable()
    {
        updateRefreshLabel();
        super.repopulateTable();
    }

    public void actionPerformed(ActionEvent e)
    {
        Object src = e.getSource();
        // Only the Refresh button triggers a repopulate; events from any other source are ignored.
        if (src.equals(refreshB))
            repopulateTable();
    }

    private java.lang.String refreshLabelText;

    private javax.swing.JButton refreshB;

    private javax.swing.JLabel refreshL;
}
