/*
 * Placeholder for the circuits tab while circuit management mode is off: a single enable button
 * plus a help pane. Clicking the button turns the mode on and re-enters the parent's current pane,
 * a CircuitsTabbedView. That view's getCircuitsPane swaps this placeholder for a full
 * CircuitsPane, so the placeholder only has to trigger the switch. Its page lifecycle methods do
 * nothing because there is no circuit data to load or release.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.IModel;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;

import com.cisco.ctc.CtcApplication;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

public class CircuitsDisabledPane extends CircuitsPane
{
    private JButton enablePB;
    private TabbedView parentView;
    
    public CircuitsDisabledPane(String name, IModel model, TabbedView parentView)
    {
        super(name, model, parentView);
        this.parentView = parentView;
        if(db.on())
            db.println("ParentView: " + this.parentView);
        
        enablePB = new JButton("Enable Circuit Management");
        enablePB.addActionListener(this);
        enablePB.setToolTipText("Circuit Management is not enabled."); 
                          
        JPanel nPanel = new JPanel(); 
        nPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        nPanel.add(enablePB);
                        
        this.setLayout(new BorderLayout());
        CSHelpButtonPane result = new CSHelpButtonPane(NetCSHelpConst.CircuitsDisabledPane);
        this.add(nPanel, BorderLayout.NORTH);
        this.add(result, BorderLayout.SOUTH);
        
    }
    
    public void leavingPage() throws Exception { }
    
    public void enteringPage() { }
    
    public void refresh() { }
    
    protected void removeActionListeners()
    {
        enablePB.removeActionListener(this);
    }
    
    public void actionPerformed(ActionEvent anEvent)
    {
        if (anEvent.getSource() == enablePB)
        {
            // The listener is detached first, so further clicks during or after the switch,
            // including after a failure, do nothing.
            removeActionListeners();
            // The cast sits outside the try, so a current pane of another type raises
            // ClassCastException here rather than the error dialog below.
            CircuitsTabbedView currentPane = (CircuitsTabbedView)parentView.getCurrentPane();
            try 
            {
                if(db.on())
                    db.println("Current pane : " + currentPane);
                // The mode must be on before enteringPage, because the tabbed view checks it to
                // decide whether to replace this pane.
                CtcApplication.instance().setCktMgtMode(true);
                         
                // The hide, enter, show order makes the tabbed view rebuild its child and then
                // show it with the new pane in place.
                currentPane.setShowing(false);
                currentPane.enteringPage();
                currentPane.setShowing(true);
            }
            catch (Exception e)
            {
                if(db.on())
                    db.println("Exception " + e + " entering pane " + currentPane);
                    
                // The failure is reported against the current pane.
                ErrorMsg.displayError(this,
                                    NEMC.EID_NAV_ENTER_PAGE_ERROR_PARAM_1,
                                    currentPane);
            }
        }
    }
    
    private static final SDebug db = new SDebug("CircuitsDisabledPane");
}
