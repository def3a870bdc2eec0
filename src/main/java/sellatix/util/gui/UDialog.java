package sellatix.util.gui;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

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
        // init runs inside the superclass constructor call, before the subclass's field
        // initializers and constructor body. initContentPane must therefore use only args, not
        // subclass fields.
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
        // The content pane is filled before pack so the size fits the components. The dialog is
        // placed after pack so centering uses the final size.
        initContentPane(contentPane, args);
        pack();
        setLocationRelativeTo(getOwner());
    }

    /**
     * A dialog of the class kept in the DialogCache for the owner, set up anew with the title and
     * arguments, or null when none is kept.
     */
    protected static UDialog getRecycledDialog(Frame owner, String title, Class dialogClass, Object args)
    {
        // A recycled dialog gets a new content pane, so its old components are dropped and rebuilt
        // from the new args.
        UDialog d = (UDialog) DialogCache.getRecycledDialog(owner, dialogClass);
        if (d != null)
        {
            d.setTitle(title);
            d.init(args);
        }
        return d;
    }

    /** Places the dialog in the middle of its owner, or of the screen when the owner is not shown. */
    public void center()
    {
        Window owner = getOwner();
        // When the owner is not showing, the dialog is centered on the screen.
        setLocationRelativeTo(owner != null && owner.isShowing() ? owner : null);
    }

    /**
     * Builds the dialog's components into the content pane (a BorderLayout panel).
     * @param contentPane the dialog's content pane
     * @param args the arguments given to the constructor, or null
     */
    protected abstract void initContentPane(JPanel contentPane, Object args);
}
