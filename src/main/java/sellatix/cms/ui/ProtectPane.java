package sellatix.cms.ui;

import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This is the Pane shown for Protect Modules.
 *
 */
public class ProtectPane extends AbstractPane
{
    /**
     * This field is never added to the pane; the panel from getDisplayText is shown instead.
     */
    JPanel text;
    /**
     * Constructs an new protect pane
     * @param paneName the name of this pane (for external calls)
     * @param tab the parent view
     */
    public  ProtectPane(String paneName, TabbedView tab)
    {

        super(paneName, tab);

        this.text = new JPanel();

        // layout

        this.setLayout(new GridLayout(1,1));
        this.add(getDisplayText());

    }

    protected JPanel getDisplayText()
    {
        JPanel text = new JPanel();
        text.setLayout(new BoxLayout(text, BoxLayout.Y_AXIS));
        // The 15-pixel top and left border insets the notice from the pane edge.
        text.setBorder(BorderFactory.createEmptyBorder(15,15,10,10));

        Font f = text.getFont();
        Font nf = f.deriveFont(Font.BOLD);
        // Only the panel's font is bolded; the JLabels added afterward do not inherit it.
        text.setFont(nf);
        text.add(new JLabel("This is a protect card."));
        // The single-space labels act as blank lines between paragraphs.
        text.add(new JLabel(" "));
        text.add(new JLabel("All provisioning information for this card must be retrieved from"));
        text.add(new JLabel("the working card, even when a protection switch is initiated."));
        text.add(new JLabel(" "));
        text.add(new JLabel("When the protect card is active, its performance data is displayed"));
        text.add(new JLabel("on the working card's performance monitoring pane."));
        return text;
    }

    /**
     * Nothing to do when leaving this pane
     */
    public void leavingPage() throws Exception
    {

    }

    public void enteringPage() throws Exception
    {
    }


    /**
     * The notice is static text, so refresh has nothing to reload.
     */
    public void refresh()
    {
    }

}
