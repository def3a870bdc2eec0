package sellatix.util.gui;

import java.awt.Color;

import javax.swing.JLabel;

/**
 * A subsystem's light in the status bar: a label drawn grey when the subsystem is disabled, in
 * the normal colours when it is enabled and on green when it is active.
 */
public class DefaultStatusItem
{
    private static final int DISABLED = 0;
    private static final int ACTIVE = 2;

    private final JLabel label;
    private final Color foreground;
    private final Color background;

    /**
     * The colours are taken once here and restored by setStatus, so later colour changes to the
     * label are overwritten.
     */
    public DefaultStatusItem(JLabel label)
    {
        this.label = label;
        this.foreground = label.getForeground();
        this.background = label.getBackground();
    }

    /**
     * The label placed in the status bar.
     */
    public JLabel getComponent()
    {
        return label;
    }

    /**
     * Shows the status: 0 disabled, 1 enabled or 2 active. Call on the event dispatch thread.
     */
    public void setStatus(int status)
    {
        switch (status)
        {
            case DISABLED:
                // Opaque only when active, so the green background is not painted in the other
                // states.
                label.setOpaque(false);
                label.setBackground(background);
                label.setForeground(Color.gray);
                break;
            case ACTIVE:
                label.setOpaque(true);
                label.setBackground(Color.green);
                label.setForeground(foreground);
                break;
            // Any value other than 0 and 2, not only 1, shows as enabled.
            default:
                label.setOpaque(false);
                label.setBackground(background);
                label.setForeground(foreground);
                break;
        }
        label.repaint();
    }
}
