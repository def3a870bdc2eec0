/*
 * Button that mirrors the shared alert collector. Clicking pops up the collector's window, the
 * icon follows the collector's window icon, and the tooltip shows live total and unread counts.
 */
package sellatix.cms.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

class ErrorReportButton extends JButton implements ActionListener, Observer, Runnable {
    private DetailedLogCollector dlc = DetailedLogCollector.instance();

    private Icon icon;
    
    ErrorReportButton() {
    	super();
    	setIcon(dlc.getWindowIcon());
    	addActionListener(this);
    	dlc.addObserver(this);
    	// A non-null tooltip registers the button with Swing's tooltip manager, so the
    	// getToolTipText(MouseEvent) override is asked for the dynamic text.
    	setToolTipText("");
    }
    
    public void actionPerformed(ActionEvent e) {
    	dlc.popup();
    }
    
    public void update(Observable o, Object arg) {
    	Icon ic = dlc.getWindowIcon();
    	// Icons are compared by reference. A changed icon is stored here and applied later on the
    	// event thread through run().
    	if (icon != ic) {
    		icon = ic;
    		SwingUtilities.invokeLater(this);
    	}
    }
    
    public String getToolTipText(MouseEvent me) {
	    return "CTC Alerts ("+dlc.getTotalDlCount()+
               " total, "+dlc.getUnreadCount()+" unread)";
	}
	
    public void run() {
        setIcon(icon);
    }
}
