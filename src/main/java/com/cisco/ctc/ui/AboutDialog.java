/*
 * Builds a modal about box shared as a single instance, showing a banner image, the vignette, a
 * version list and a live heap-usage line. The version list is rebuilt by queryNodes on every
 * show(), so it matches the network elements present at that moment. The heap line is refreshed
 * every two seconds by a Swing timer that starts in the constructor. The license button opens the
 * shared LicenseDialog on top of this one.
 */
package com.cisco.ctc.ui;

import sellatix.cms.loader.ElementFactoryFinder;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NodeModel;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.util.BuildInfo;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Dialog to display the CTC version. Contains the build info of the
 * network-element handlers of the nodes in use.
 */
public class AboutDialog extends JDialog implements ActionListener
{
    private static final int GAP = 10;
    private static final String CTC_TITLE = "/images/CTC_title.gif";

   	/**
   	 * Created on the first instance() call and reused for the rest of the run.
   	 */
   	private static AboutDialog _instance;
	
	// Keep track of memory usage. Update with a timer.
	private static JLabel lblMemUsage = new JLabel();
	/**
	 * Fires every 2000 ms. The listener re-posts the update through invokeLater, so the label
	 * changes on the event thread.
	 */
	private Timer timer = new Timer(2000, new TimerListener());
	/**
	 * Shared formatter; the constructor limits it to one fraction digit, so 12.34 MB prints as
	 * 12.3.
	 */
	private static NumberFormat nf = NumberFormat.getInstance();    
    /**
     * Divisor turning byte counts into megabytes, e.g. 3145728 / 1048576 = 3.0.
     */
    private static final double ONE_MEGABYTE = 1024.0 * 1024.0;
    
    private JPanel aboutPanel;
    private JPanel buttonPanel;
    private JPanel buildPanel;

    private UScrollPane scrollPane;
    private LicenseDialog ld;

    /**
     * Only the first call's frame and title are used; later calls return the existing dialog
     * unchanged.
     */
    public static AboutDialog instance(JFrame frame, String title)
    {
        if (_instance == null) {
            _instance = new AboutDialog(frame, title);
        }
        return _instance;
    }       

    private AboutDialog(JFrame frame, String title)
    {    
        super(frame, title, true);
        ImageIcon titleIcon = new ImageIcon(getClass().getResource(CTC_TITLE));
        JLabel title_banner = new JLabel(titleIcon);
        title_banner.setBackground(Color.white);
        // Pinning the minimum to the preferred size keeps the layout from shrinking the banner
        // below the image size.
        title_banner.setMinimumSize(title_banner.getPreferredSize());
        
        JPanel vignettePanel = new JPanel(new FlowLayout()); 
        vignettePanel.setBackground(Color.white);
        vignettePanel.add(new CTCVignette());
        
        buildPanel = new JPanel(new BorderLayout());
        buildPanel.setBackground(Color.white);
        // Holds the scroll pane that queryNodes replaces. The fixed 550x100 preferred size keeps
        // the dialog's size steady and lets longer lists scroll instead.
        buildPanel.setPreferredSize(new Dimension(550, 100));
        
        aboutPanel = new JPanel(new BorderLayout());
        aboutPanel.setBackground(Color.white);
        aboutPanel.add(title_banner, BorderLayout.NORTH);
        aboutPanel.add(vignettePanel, BorderLayout.CENTER);
        
        JPanel enclosingPanel = new JPanel(new BorderLayout(GAP, GAP));
        enclosingPanel.add(buildPanel, BorderLayout.NORTH);
        enclosingPanel.setBackground(Color.white);
        
        enclosingPanel.add(getJvmPanel(), BorderLayout.SOUTH);
        aboutPanel.add(enclosingPanel, BorderLayout.SOUTH);
        // Set before the first updateMemoryUsage so even the initial text uses one decimal.
        nf.setMaximumFractionDigits(1);
        
        // Fills the label now so it is not blank until the timer's first tick two seconds later.
        updateMemoryUsage();
        timer.start();
        
        // The panel that contains the license and close buttons
        buttonPanel = new JPanel();
        
        JButton licenseButton = new JButton("Show Licenses");
        licenseButton.addActionListener(this);
        licenseButton.setActionCommand("License");
        buttonPanel.add(licenseButton);

        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(this);
        closeButton.setActionCommand("Close");
        buttonPanel.add(closeButton);
        buttonPanel.setBackground(Color.white);
        
        JPanel c = (JPanel)this.getContentPane(); 
        c.setBorder(BorderFactory.createEmptyBorder(GAP,GAP,GAP,GAP));
        c.setLayout(new BorderLayout(GAP, GAP));
        c.setBackground(Color.white);
        c.add(aboutPanel, BorderLayout.CENTER);
        c.add(buttonPanel, BorderLayout.SOUTH);
        
    	pack();
        setLocationRelativeTo(frame);
    }

    private JPanel getJvmPanel() {
        JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT));
        p.setBackground(Color.white);
        p.add(new JLabel("Java Heap Usage (MB): "));
        p.add(lblMemUsage);
        return p;
    }

	/**
	 * Serves as both the timer's listener and the Runnable it queues, so each tick schedules a
	 * single run() that refreshes the label.
	 */
	class TimerListener implements ActionListener, Runnable {
		public void actionPerformed(ActionEvent ae) {
			SwingUtilities.invokeLater(this);
		}
		public void run() {
			updateMemoryUsage();
        }
        
	}

	/**
	 * Used memory is derived as total minus free. For example, total 64 MB and free 16 MB give "48
	 * used, 16 free, 64 allocated (maximum=...)".
	 */
	private void updateMemoryUsage() {
		Runtime rt = Runtime.getRuntime();
		long max = rt.maxMemory();
		long total = rt.totalMemory();
		long free = rt.freeMemory();

        StringBuffer memStats = new StringBuffer();
        memStats.append(nf.format((double)(total-free)/ONE_MEGABYTE)).append(" used, ")
            .append(nf.format((double)free/ONE_MEGABYTE)).append(" free, ")
            .append(nf.format((double)total/ONE_MEGABYTE)).append(" allocated")
            .append(" (maximum=").append(nf.format((double)max/ONE_MEGABYTE)).append(")");

        lblMemUsage.setText(memStats.toString());
	}

    // Build the list of nodes and platforms, and their build info from
    // the entire node collection in use.
    private void queryNodes()
    {
        // Text area listing the versions.
  		JTextArea textArea = new JTextArea("Versions:");
		textArea.setEditable(false);
		textArea.setBackground(Color.white);
        
        // First the CTC itself.
        String ctcVersion = BuildInfo.sanitize(BuildInfo.version) 
            + " - " + BuildInfo.date;
		textArea.append("\n  CTC Core: " + ctcVersion);

        // Organize the nodes and their NE handler versions by their NE handler.
        Map groupMap = new TreeMap();
        Network netModel = Network.instance();
        Collection elements = netModel.getElements();
        for (Iterator iter = elements.iterator(); iter.hasNext();)        
        {
            INetElement el = (INetElement)iter.next();            
            INodeModel model = el.getNodeModel();            
            // Only initialized NodeModel instances are listed, because the cast and the factory
            // lookup below need a NodeModel; other elements are skipped.
            if (model.isInited()  && model instanceof NodeModel)
            {
                // The key joins the NE type with the handler's build info. Nodes of the same type
                // but with different build info therefore form separate groups.
                String key = model.getNeType() + " Support: " +
                    ElementFactoryFinder.getElementFactory(model).getBuildInfo(
                        (NodeModel)model);
                // Looks up the group list and creates it on first use, so each key maps to every
                // model that produced it.
                List l = (List) groupMap.get(key);
                if (l == null)
                {
                    l = new ArrayList();  
                    groupMap.put(key, l);
                }
                l.add(model);                    
            }
        }
        // Keys come from a TreeMap, so groups print in sorted key order, each followed by its node
        // names indented one level deeper.
        for (Iterator idIter = groupMap.keySet().iterator();  idIter.hasNext();) {
            String version = (String) idIter.next(); 
            List modelList = (List) groupMap.get(version);
            textArea.append("\n  " + version);
            for (Iterator compIter = modelList.iterator(); compIter.hasNext();) {
                INodeModel model = (INodeModel) compIter.next();
                textArea.append("\n    - " + model.getName());                
            }
        }
        
        // Next line includes Java version.
        textArea.append("\n  JRE version: " + System.getProperty("java.version"));
        
        // Replace the previous version list.
        if (scrollPane != null)
            buildPanel.remove(scrollPane);
        // The old scroll pane was removed just above, so repeated shows replace the list rather
        // than stacking copies in buildPanel.
        scrollPane = new UScrollPane(textArea);
        scrollPane.setBackground(Color.white);         
        scrollPane.setBorder(
            BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(Color.black), 
                BorderFactory.createEmptyBorder(5, 5, 5, 5)));	
        buildPanel.add(scrollPane, BorderLayout.CENTER);
    }

    /**
     * The list must be built before super.show(), because showing a modal dialog blocks until it
     * is hidden.
     */
    public void show()
    {
        queryNodes();
        super.show();
    }

    /**
     * Commands match the strings set in the constructor. Close only hides the dialog, so the
     * singleton can be shown again; License reuses the LicenseDialog singleton and repacks it each
     * time.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getActionCommand().equals("Close"))            
            setVisible(false);
        if(e.getActionCommand().equals("License"))  {
        	ld = LicenseDialog.instance(this, "License Dialog");
        	ld.pack();
        	ld.setVisible(true);       	
        }
    }

}
