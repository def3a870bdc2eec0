/*
 * Dialog that collects a source and destination subnet and turns them into an sIpTunnel. The
 * content pane holds a TunnelCreatePane with an address field and a prefix-length spinner per
 * side, each spinner keeping a read-only mask field filled in, plus OK and Cancel buttons. OK runs
 * validateFields over the four text fields and closes the dialog only when all parse, setting the
 * flag returned by ok(). A caller then reads getTunnel, which converts the field text into
 * addresses at the time of the call.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.sIpSubnet;
import sellatix.cms.idl.Common.sIpTunnel;
import sellatix.cms.model.IpAddrFactory;
import sellatix.cms.ui.Pane;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.SpinPropertyEditor;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class TunnelsDialog extends UDialog
{
    private static final SDebug db = new SDebug("TunnelsDialog");
    
    public static final String TITLE = "Create Tunnel"; 

    private JButton okButton;
    private JButton cancelButton;

    /**
     * Set only by a successful OK; stays false after Cancel or closing the dialog another way.
     */
    private boolean ok = false;
    
    /**
     * Pane passed as content; its frame owns the dialog, and the reference is cleared in dispose.
     */
    private Pane parent;
    
    TunnelCreatePane createPane;

    /**
     * Finds the frame holding the pane and uses it as the dialog's owner.
     */
    public static TunnelsDialog instance(Pane p)
    {
	Frame w = JOptionPane.getFrameForComponent(p);
	return new TunnelsDialog(w, TITLE, p);
    }

    private TunnelsDialog(Frame owner, String title, Object content)
    {
	super(owner, title, true, content);
    }

    /**
     * Resets the OK flag and builds the form in the centre with the buttons below.
     */
    protected void initContentPane(JPanel panel, Object content)
    {
	ok = false;
	
	parent = (Pane)content;

	panel.add(getCreatePanel(), BorderLayout.CENTER);
	panel.add(getButtonPanel(), BorderLayout.SOUTH);
    }
    
    public void dispose() {
	parent = null;
	super.dispose();
    }
    
    private void doOk()
    {
	// A failed validation has already shown its errors, so the dialog stays open for correction.
	if(apply()) {
	    ok = true;
	    dispose();
	}
    }
	
    private void doCancel()
    {
	dispose();
    }

    protected boolean apply()
    {
	return validateFields();
    }

    public boolean ok() { return ok; }

    private sIpAddr getIpAddr(String s)
    {
	return IpAddrFactory.getIpAddr(InetUtil.makeIpAddr(s));
    }
    private sIpSubnet getSourceSubnet()
    {
	return new sIpSubnet(getIpAddr(createPane.getSourceAddress()), 
	    getIpAddr(createPane.getSourceMask()));
    }
    private sIpSubnet getDestinationSubnet()
    {
	return new sIpSubnet(getIpAddr(createPane.getDestinationAddress()),
	    getIpAddr(createPane.getDestinationMask()));
    }
    /**
     * Reads the current field text, so it reflects what was validated only when ok() is true.
     */
    public sIpTunnel getTunnel()
    {
	return new sIpTunnel(getSourceSubnet(), getDestinationSubnet());
    }
    
    private JPanel getCreatePanel()
    {
	return (createPane = new TunnelCreatePane());
    }
    
    private JPanel getButtonPanel()
    {
	JPanel p = new JPanel();
	p.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
	
	okButton = new JButton("OK");
	okButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		doOk();
	    }
	});
	p.add(okButton);
	
	cancelButton = new JButton("Cancel");
	cancelButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		doCancel();
	    }
	});
	p.add(cancelButton);

	return p;
    }

    /**
     * Keeps the text after the first colon, if the colon is not the first character, and
     * lowercases its first letter so it reads on after the label, e.g. "Invalid value" becomes
     * "invalid value".
     */
    private String exceptionMessage(NumberFormatException ex)
    {
	String s = ex.getMessage();
	int ix = s.indexOf(':');
	if(ix > 0) {
	    s = s.substring(ix+1);
	}
	if(Character.isUpperCase(s.charAt(0))) {
	    StringBuffer sb = new StringBuffer();
	    sb.append(Character.toLowerCase(s.charAt(0)));
	    sb.append(s.substring(1));
	    s = sb.toString();
	}
	return s;
    }
    
    /**
     * Checks all four fields rather than stopping at the first error, joins the messages with
     * newlines, shows them in one error dialog and returns true only when none failed.
     */
    private boolean validateFields()
    {
	StringBuffer msg = new StringBuffer();
	
	try {
	    InetUtil.parseDottedString(createPane.getSourceAddress());
	}
	catch(NumberFormatException ex) {
	    msg.append("Invalid source subnet address: " + 
		exceptionMessage(ex));
	}
	
	try {
	    InetUtil.parseDottedString(createPane.getSourceMask());
	}
	catch(NumberFormatException ex) {
	    if(msg.length() > 0) {
		msg.append('\n');
	    }
	    msg.append("Invalid source subnet mask: " + exceptionMessage(ex));
	}

	try {
	    InetUtil.parseDottedString(createPane.getDestinationAddress());
	}
	catch(NumberFormatException ex) {
	    if(msg.length() > 0) {
		msg.append('\n');
	    }
	    msg.append("Invalid destination subnet address: " + 
		exceptionMessage(ex));
	}
	
	try {
	    InetUtil.parseDottedString(createPane.getDestinationMask());
	}
	catch(NumberFormatException ex) {
	    if(msg.length() > 0) {
		msg.append('\n');
	    }
	    msg.append("Invalid destination subnet mask: " + 
		exceptionMessage(ex));
	}

	if(msg.length() > 0) {
	    SellatixDialog.errorDialog(this, msg.toString());
	}

	return msg.length() == 0;
    }
    
    /**
     * Form with one row per subnet: address field, length spinner and mask field.
     */
    private static class TunnelCreatePane extends JPanel
    {
	private JTextField _srcAddress;
	private JTextField _srcMask;
        private SpinPropertyEditor _srcLength;
	private JTextField _dstAddress;
	private JTextField _dstMask;
        private SpinPropertyEditor _dstLength;
	
	TunnelCreatePane()
	{
	    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

	    Dimension minLabelSize = new Dimension(140, 22);
	    
	    {
		JPanel p = new JPanel();
		p.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
		{
		    JLabel l = new JLabel("Source Address:");
		    l.setPreferredSize(minLabelSize);
		    p.add(l);
		}
		p.add(_srcAddress = new JTextField(16));
                p.add(_srcLength = new SpinPropertyEditor("Length: ", 1,
                                                          0, 32));
		p.add(new JLabel("Mask:"));
		p.add(_srcMask = new JTextField(16));
		add(p);
	    }
	    
	    {
		JPanel p = new JPanel();
		p.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
		{
		    JLabel l = new JLabel("Destination Address:");
		    l.setPreferredSize(minLabelSize);
		    p.add(l);
		}
		p.add(_dstAddress = new JTextField(16));
                p.add(_dstLength = new SpinPropertyEditor("Length: ", 1,
                                                          0, 32));
		p.add(new JLabel("Mask:"));
		p.add(_dstMask = new JTextField(16));
		add(p);
	    }

	    // Masks are derived only from the length spinners, so they are read-only and drawn without
	    // a border to look like labels.
	    _srcMask.setEditable(false);
	    _srcMask.setBorder(new EmptyBorder(0,0,0,0));
	    _dstMask.setEditable(false);
	    _dstMask.setBorder(new EmptyBorder(0,0,0,0));

            // Each change of a spinner recomputes the mask shown beside it.
            _srcLength.addPropertyChangeListener(new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent e) 
                    {
                        updateSourceMask();
                    }
            });
            _dstLength.addPropertyChangeListener(new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent e) 
                    {
                        updateDestinationMask();
                    }
            });

            // Sets both lengths to 24, then updates the masks directly so they are filled even
            // when setting the value fires no change event.
            _srcLength.setValue("24");
            _dstLength.setValue("24");
            updateSourceMask();
            updateDestinationMask();
	}
	
	String getSourceAddress() {
	    return _srcAddress.getText();
	}
	String getDestinationAddress() {
	    return _dstAddress.getText();
	}
	String getSourceMask() {
	    return _srcMask.getText();
	}
	String getDestinationMask() {
	    return _dstMask.getText();
	}

        /**
         * Reads the spinner value as a String and converts that prefix length into a dotted
         * netmask string.
         */
        private String getLength(SpinPropertyEditor spe)
        {
            String _s = (String)spe.getValue();
            int len = Integer.parseInt(_s);
            return InetUtil.makeDottedString(InetUtil.makeNetMask(len));
        }

        private void updateSourceMask()
        {
            // If the spinner text is not a number, the mask keeps its previous text and the
            // failure is only logged.
            try {
                _srcMask.setText(getLength(_srcLength));
            }
            catch (NumberFormatException ex) {
                db.finer("updateSourceMask() failed: " + ex);
            }
        }

        private void updateDestinationMask()
        {
            try {
                _dstMask.setText(getLength(_dstLength));
            }
            catch (NumberFormatException ex) {
                db.finer("updateDestinationMask() failed: " + ex);
            }
        }
    }
}
