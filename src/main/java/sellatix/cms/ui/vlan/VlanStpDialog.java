/*
 * Shows a node's VLAN and spanning-tree table in a dialog that wraps a VlanStpPane built from the
 * node's ether bridge, optionally with VLANs to preselect. Window position and size are read from
 * Preferences when the dialog is built and written back when it is disposed. Opening the window
 * starts the pane's data load, and closing it saves the pane's column layout.
 */
package sellatix.cms.ui.vlan;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IVlanModel;
import sellatix.util.Preferences;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

/**
 * VLAN + Spanning Tree Dialog
 * 
 */
public class VlanStpDialog extends JDialog implements WindowListener {
    private static final String TITLE = "Vlan / Spanning Tree Table on ";

    private static final String PROP_GEN_PATH = "ctc.vlanspt.window";

    private static final String PROP_WINX = "x";
    private static final String PROP_WINY = "y";
    private static final String PROP_WINH = "h";
    private static final String PROP_WINW = "w";

    private VlanStpPane pane;
    
    public VlanStpDialog(Component parent, Object[] params) 
        throws IllegalArgumentException {
       // The title stays empty here because the node can only be read once params is checked; it
       // is set just below.
       super(JOptionPane.getFrameForComponent(parent), "", true);
            
       if (params == null || params.length < 1 || !(params[0] instanceof INodeModel) ||
               (params.length>1 && !(params[1] instanceof IVlanModel[]))) 
           throw new IllegalArgumentException("Expecting INodeModel");

       INodeModel node = (INodeModel)params[0];
       setTitle(TITLE + node.getName());
       
       IVlanModel[] vlans = null;
       if (params.length>1) {
           if (!(params[1] instanceof IVlanModel[]))
               throw new IllegalArgumentException("Expecting IVlanModel[]");
           vlans = (IVlanModel[])params[1];
       }
       init(parent, node, vlans);
    }
    
    public VlanStpDialog(Dialog parent, INodeModel node, IVlanModel[] vlans) {
        super(parent, TITLE + node.getName(), true);

        init(parent,node, vlans);
    }

    public VlanStpDialog(Frame parent, INodeModel node, IVlanModel[] vlans) {
        super(parent, TITLE + node.getName());

        init(parent, node, vlans);
    }

    private void init(Component parent, INodeModel node, IVlanModel[] vlans) {
        // Disposing on close is what makes windowClosed fire, both for the window's close box and
        // for the pane's Close button, which calls dispose.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(this);

        // The pane is added before pack, so the packed size is the pane's preferred size unless a
        // saved size replaces it.
        pane = new VlanStpPane(this, node.getEtherBridgeModel(), vlans);

        getContentPane().add(pane);
        pack();

        // restore size and location on previous instances...
        Preferences tmp = Preferences.instance();
        try {
            // If any of the four values is missing, "" fails to parse, so none is applied and the
            // dialog is centred on the parent instead.
            int x = Integer.parseInt(tmp.getProperty(PROP_GEN_PATH, PROP_WINX,
                    ""));
            int y = Integer.parseInt(tmp.getProperty(PROP_GEN_PATH, PROP_WINY,
                    ""));
            int w = Integer.parseInt(tmp.getProperty(PROP_GEN_PATH, PROP_WINW,
                    ""));
            int h = Integer.parseInt(tmp.getProperty(PROP_GEN_PATH, PROP_WINH,
                    ""));

            // A saved width or height of 0 keeps the packed size, and a negative x or y keeps the
            // current location.
            if (w > 0 && h > 0) {
                setSize(w, h);
            }
            if (x >= 0 && y >= 0) {
                setLocation(x, y);
            }
        } catch (Exception e) {
            // Ignore
            setLocationRelativeTo(parent);
        }

    }

    public void windowOpened(WindowEvent e) {
        try {
            // enteringPage restores the column layout and starts the asynchronous refresh; any
            // failure is ignored so the window still opens.
            pane.enteringPage();
        } catch (Exception ex) {
        }
    }

    public void windowClosing(WindowEvent e) {
    }

    public void windowClosed(WindowEvent e) {
        // persist to preferences
        Preferences tmp = Preferences.instance();
        Point loc = getLocation();
        Dimension sz = getSize();

        // These are the same keys init reads, so the next dialog reopens with these bounds.
        tmp.setProperty(PROP_GEN_PATH, PROP_WINX, Integer.toString(loc.x));
        tmp.setProperty(PROP_GEN_PATH, PROP_WINY, Integer.toString(loc.y));
        tmp.setProperty(PROP_GEN_PATH, PROP_WINH, Integer.toString(sz.height));
        tmp.setProperty(PROP_GEN_PATH, PROP_WINW, Integer.toString(sz.width));

        try {
            // leavingPage stores the column layout under a key that includes whether VLANs were
            // preselected.
            pane.leavingPage();
        } catch (Exception ex) {
        }
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }
}
