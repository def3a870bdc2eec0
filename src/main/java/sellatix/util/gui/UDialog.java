package sellatix.util.gui;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Base dialog: the subclass fills the content pane in initContentPane, from the arguments given to
 * the constructor, before the dialog is packed and placed over its owner.
 */
public abstract class UDialog extends JDialog
{
    public UDialog(Frame owner, String title, boolean modal)
    {
        this(owner, title, modal, null);
    }

    public UDialog(Dialog owner, String title, boolean modal)
    {
        this(owner, title, modal, null);
    }

    public UDialog(Frame owner, String title, boolean modal, Object args)
    {
        super(owner, title, modal);
        init(args);
    }

    public UDialog(Dialog owner, String title, boolean modal, Object args)
    {
        super(owner, title, modal);
        init(args);
    }

    private void init(Object args)
    {
        JPanel contentPane = new JPanel(new BorderLayout());
        setContentPane(contentPane);
        initContentPane(contentPane, args);
        pack();
        setLocationRelativeTo(getOwner());
    }

    /**
     * Builds the dialog's components into the content pane (a BorderLayout panel).
     * @param contentPane the dialog's content pane
     * @param args the arguments given to the constructor, or null
     */
    protected abstract void initContentPane(JPanel contentPane, Object args);
}
