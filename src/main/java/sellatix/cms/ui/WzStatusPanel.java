package sellatix.cms.ui;

import sellatix.util.gui.GridPanel;
import sellatix.util.gui.PersistentFileChooserDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Stack;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.border.Border;
import javax.swing.text.JTextComponent;

/**
 * - Currently has a vertical layout manager
 * 
 * - @todo- Might eventually want to change the behavior so that each component expands to its minimum height, and when more
 * than one component is pushed, the bottom-most one expands (and the others stay their minimum heights).
 */

public class WzStatusPanel extends JPanel implements MouseListener, ActionListener {

	public final static Font STATUS_FONT = new Font( "Arial", Font.PLAIN, 12 );
	public final static Font TITLE_FONT = new Font( "Arial", Font.BOLD, 12 );

	/** The name of the component that is inside the title JLabel */
	public static final String ORIGINAL_COMPONENT = "Original Component";
	/** The name of the title JLabel component */
	public static final String TITLE_COMPONENT = "Title Component";

	protected static String VIGNETTE = "/images/CTC_dialogVignette.gif";

	/**
	 * Holds the wrapped panels built by encapsulateComponent, never the raw components. pop() and
	 * getText() cast entries to JPanel.
	 */
	protected Stack componentStack = new Stack();
	// @todo!!- It'd probably be better to keep track of an arbitrary amount
	// into the stack, in order to undo (it might be possible to reuse the wizard dialog undo buffer)

	protected GridBagLayout gridbag;
	protected GridBagConstraints gbc;

	// The rest of these are default values, but might be re-required:
	protected Border useThisBorder = BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(), BorderFactory.createLoweredBevelBorder());
	protected Color useThisBgColor = Color.white;
	protected static Color TITLE_COLOR = new Color( 205, 205, 255 );

	JPopupMenu popup;
	protected static final String CMD_SAVE_TEXT = "SAVETEXT";

	/**
	 * Initialize panel with a gridbag layout, the use-this background color
	 * (white as default) and the popup menu
	 */
	public WzStatusPanel( boolean allowPopup ) {
		setBackground( useThisBgColor );

		gridbag = new GridBagLayout();
		this.setLayout( gridbag );

		// Do magic to put in vignette:
		redoLayout();

		setupPopupMenu();
		if( allowPopup ) {
			addMouseListener( this );
		}
	}

	public WzStatusPanel() {
		this( true );
	}

	protected void setupPopupMenu() {
		popup = new JPopupMenu();

		JMenuItem menuItem;
		menuItem = new JMenuItem( "Save Status to Text File..." );
		menuItem.addActionListener( this );
		menuItem.setActionCommand( CMD_SAVE_TEXT );
		popup.add( menuItem );
	}

	/**
	 * Extract the component passed into a JPanel by push().
	 * 
	 * @param encapsulatedComponent The panel that was passed back by WzStatusPanel.pop()
	 * @return The original JComponent
	 */
	public static JComponent decapsulateComponent( JPanel encapsulatedComponent ) {
		Component[] panelComponents = encapsulatedComponent.getComponents();
		for( int i = 0; i < panelComponents.length; i++ ) {
			// Assumes every child is a JComponent. A plain AWT child would cause a
			// ClassCastException here.
			JComponent panelComponent = (JComponent) panelComponents[ i ];
			String componentName = panelComponent.getName();
			// Finds the original by the name that encapsulateComponent gave it. Renaming the
			// component after a push makes it impossible to find, and this returns null.
			if( componentName != null && componentName.equals( ORIGINAL_COMPONENT ) ) {
				return panelComponent;
			}
		}
		return null;
	}

	/**
	 * Extract the title of the original JComponent
	 * 
	 * @param encapsulatedComponent
	 * @return The title of the original component, null if there is none
	 */
	public static String getTitleOfEncapsulatedComponent( JPanel encapsulatedComponent ) {
		Component[] panelComponents = encapsulatedComponent.getComponents();
		for( int i = 0; i < panelComponents.length; i++ ) {
			JComponent panelComponent = (JComponent) panelComponents[ i ];
			if( panelComponent instanceof JLabel ) {
				String componentName = panelComponent.getName();
				if( componentName != null && componentName.equals( TITLE_COMPONENT ) ) {
					return ( (JLabel) panelComponent ).getText();
				}
			}
		}
		return null;
	}

	/**
	 * Standardize the font and color of the given component
	 * 
	 * @param component
	 * @param useThisFont
	 * @param useThisColor
	 */
	protected static void standardizeComponent( Component component, Font useThisFont, Color useThisColor, String skipName ) {

		String componentName = component.getName();
		// Components named skipName are left unchanged, but their children are still visited. This
		// keeps the title label's own color when backgrounds are changed.
		if( componentName == null || skipName == null || !skipName.equals( componentName ) ) {
			if( useThisFont != null ) {
				component.setFont( useThisFont );
			}

			if( useThisColor != null ) {
				component.setBackground( useThisColor );
			}
		}
		// Recursive, so the font and color reach every nested child.
		if( component instanceof Container ) {
			Component[] c = ( (Container) component ).getComponents();
			for( int i = 0; i < c.length; i++ ) {
				standardizeComponent( c[ i ], useThisFont, useThisColor, skipName );
			}
		}
	}

	/**
	 * Overload standardizeComponent(Component, Font, Color, String) only in the case
	 * where nothing needs to be skipped
	 *  
	 */

	protected static void standardizeComponent( Component component, Font useThisFont, Color useThisColor ) {
		standardizeComponent( component, useThisFont, useThisColor, null );
	}

	/**
	 * Override existing border with user-defined border, and redo layout
	 * 
	 * @param useThisBorder
	 */

	public void setComponentBorder( Border useThisBorder ) {
		this.useThisBorder = useThisBorder;
		redoLayout();
	}

	/**
	 * Override existing component backgrounds with user-defined background color,
	 * and redo layout
	 * 
	 * @param useThisBgColor
	 */

	public void setEntireBackground( Color useThisBgColor ) {
		this.useThisBgColor = useThisBgColor;
		setBackground( useThisBgColor );
		for( int i = 0; i < componentStack.size(); i++ ) {
			// Skips TITLE_COMPONENT so the titles keep TITLE_COLOR.
			standardizeComponent( ( (JComponent) componentStack.get( i ) ), null, this.useThisBgColor, TITLE_COMPONENT ); // Note the color changes are being done directly onscreen
		}
		redoLayout();
	}

	/**
	 * Encapsulate component in a panel with the given status title
	 * @param component
	 * @param bgColor
	 * @param statusTitle
	 */

	public static JPanel encapsulateComponent( JComponent component, Color bgColor, String statusTitle ) {

		// Set other attrib for component
		component.setAlignmentX( 0 );
		// Overwrites any name the caller set. decapsulateComponent depends on this name.
		component.setName( ORIGINAL_COMPONENT );
		standardizeComponent( component, STATUS_FONT, bgColor ); // no title exception, since there is no title yet

		JPanel titledComponent = new JPanel();
		titledComponent.setLayout( new BorderLayout() );
		titledComponent.setAlignmentX( 0 );
		// A null or empty title adds no label, and getTitleOfEncapsulatedComponent then returns
		// null.
		if( statusTitle != null && statusTitle.length() > 0 ) {
			JLabel titleLabel = new JLabel( statusTitle );
			titleLabel.setName( TITLE_COMPONENT );
			titleLabel.setBackground( TITLE_COLOR );
			titleLabel.setOpaque( true );
			titleLabel.setFont( TITLE_FONT );
			titledComponent.add( titleLabel, BorderLayout.NORTH );
		}

		titledComponent.add( component, BorderLayout.CENTER );

		return titledComponent;
	}

	/**
	 * Override new component borders with user-defined borders, push into and redo layout
	 * 
	 * @param component
	 */

	public void push( JComponent component, String statusTitle, boolean useRegularBorder ) {
		JComponent titledComponent = encapsulateComponent( component, useThisBgColor, statusTitle );

		if( useRegularBorder ) {
			titledComponent.setBorder( useThisBorder );
		}

		// redoLayout rebuilds every row on each push or pop, so the cost grows with the stack
		// size.
		componentStack.add( titledComponent );
		redoLayout();
	}

	/**
	 * Overload push(JComponent, String, boolean) to
	 * use the WizardStatusPanel's editable border
	 * 
	 * @param component
	 */

	public void push( JComponent component, String statusTitle ) {
		push( component, statusTitle, true );
	}

	/**
	 * Overload push for null status title
	 * 
	 * @param component
	 */

	public void push( JComponent component ) {
		push( component, null, true );
	}

	/**
	 * Return the topmost component on the stack, or if empty, null
	 * 
	 * @return
	 */

	public JComponent pop() {
		if( componentStack.empty() ) {
			return null;
		}

		JPanel panelComponent = (JPanel) componentStack.pop();
		JComponent unencapsulatedComponent = decapsulateComponent( panelComponent );
		redoLayout();
		return unencapsulatedComponent;
	}

	/**
	 * Remove all existing components and rebuild the layout in the order of
	 * the component stack
	 *  
	 */
	private void redoLayout() {
		// Clears the layout entirely before rebuilding from componentStack, which is the only
		// source of truth.
		this.removeAll(); // remove all components from the container

		// If there are no components, insert a JLabel in the status panel
		if( componentStack.size() == 0 ) {
			handleNoComponents();
		}
		else { // otherwise, rebuild components in gridbag layout
			gbc = new GridBagConstraints();

			// Worked example: with 3 stacked panels, the first row starts at gridy 0. Later rows
			// use RELATIVE, so they stack below it in push order.
			gbc.gridheight = componentStack.size();
			gbc.weightx = 1;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.insets = new Insets( 0, 0, 1, 0 );

			// add filled components, hugging top
			for( int i = 0; i < componentStack.size(); i++ ) {
				JComponent component = (JComponent) componentStack.get( i );
				gridbag.setConstraints( component, gbc );
				this.add( component );
				gbc.gridy = GridBagConstraints.RELATIVE;
			}

			// Only the trailing filler gets vertical weight. The pushed panels keep their
			// preferred height and stay at the top.
			gbc.weighty = 1;

			// create empty panel, consuming rest of panel
			JPanel emptySpace = new JPanel();
			standardizeComponent( emptySpace, STATUS_FONT, useThisBgColor ); // no title exception, since there is no title

			gridbag.setConstraints( emptySpace, gbc );
			this.add( emptySpace );
		}

		this.repaint(); // redraw the container
	}

	/**
	 * Is there a push()ed component with the given title? 
	 * 
	 * @param title
	 * @return
	 */
	public boolean containsComponentWithTitle( String title ) {
		for( int i = 0; i < componentStack.size(); i++ ) {
			if( componentStack.get( i ) instanceof JPanel ) {
				String storedTitle = getTitleOfEncapsulatedComponent( (JPanel) componentStack.get( i ) );
				if( storedTitle != null && storedTitle.equals( title ) ) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Put a vignette on the empty status panel
	 */

	protected void handleNoComponents() {
		// getResource returns null if the image is missing from the classpath.
		ImageIcon vignette = new ImageIcon( getClass().getResource( VIGNETTE ) );
		JLabel vignetteLabel = new JLabel( vignette );
		gbc = new GridBagConstraints();
		gridbag.setConstraints( vignetteLabel, gbc );
		this.add( vignetteLabel );
	}

	/**
	 * Gets the text representation of this entire panel.
	 */
	public String getText() {
		String text = "";

		for( int i = 0; i < componentStack.size(); i++ ) {
			JPanel component = (JPanel) componentStack.get( i );
			String titleText = getTitleOfEncapsulatedComponent( component );
			String compText = getStringFromJComponent( decapsulateComponent( component ) );
			// Each block is prefixed with "[title]" on its own line when a title exists. Blocks
			// with no title are joined with no separator.
			text += ( ( titleText != null ) ? ( "[" + titleText + "]\n" ) : "" ) + compText;
		}

		return text;
	}

	/**
	 * Get the String representation of the JComponent. If the JComponent is a
	 * WzStatusPanel, then call WzStatusPanel.getText(). If the JComponent is
	 * some other compound JComponent (e.g. JSplitPane) call
	 * getStringFromJComponent() on its top- and bottom-most elements. If the
	 * JComponent is some other container, call getStringFromJComponent() on
	 * each of its children. Otherwise, extract text representation of the given
	 * JComponent.
	 * 
	 * @return text representation of the given JComponent
	 */
	public static String getStringFromJComponent( Component originalComponent ) {
		String extractedText = "";
		if( originalComponent instanceof WzStatusPanel ) {
			extractedText = ( (WzStatusPanel) originalComponent ).getText();
		}
		else if( originalComponent instanceof GridPanel ) {
			Component childArray[] = ( (GridPanel) originalComponent ).getComponents();
			for( int i = 0; i < childArray.length; i++ ) {
				extractedText += getStringFromJComponent( childArray[ i ] );

				// After a left-column cell, replace the trailing newline with a tab
				if( extractedText.endsWith( "\n" ) ) {
					if( ( i % 2 ) == 0 ) {
						extractedText = extractedText.substring( 0, extractedText.length() - 1 ) + "\t";
					}
				}
			}

		}
		else if( originalComponent instanceof JPanel ) {
			Component childArray[] = ( (JPanel) originalComponent ).getComponents();
			for( int i = 0; i < childArray.length; i++ ) {
				extractedText += getStringFromJComponent( childArray[ i ] );
			}
		}
		else if( originalComponent instanceof JTextComponent ) {
			JTextComponent jtextComponent = (JTextComponent) originalComponent;
			extractedText = jtextComponent.getText();
		}
		else if( originalComponent instanceof AbstractButton ) {
			AbstractButton jComponent = (AbstractButton) originalComponent;
			extractedText = jComponent.getText();
		}
		else if( originalComponent instanceof JLabel ) {
			JLabel jComponent = (JLabel) originalComponent;
			extractedText = jComponent.getText();
		}
		else if( originalComponent instanceof JList ) {
			JList jComponent = (JList) originalComponent;
			ListModel listModel = jComponent.getModel();

			for( int i = 0; i < listModel.getSize(); i++ ) {
				extractedText += listModel.getElementAt( i ) + "\n";
			}
		}
		else if( originalComponent instanceof JTable ) {
			JTable jComponent = (JTable) originalComponent;
			for( int col = 0; col < jComponent.getColumnCount(); col++ ) {
				extractedText += jComponent.getColumnName( col ) + "\t";
			}
			extractedText += "\n";

			for( int row = 0; row < jComponent.getRowCount(); row++ ) {
				for( int col = 0; col < jComponent.getColumnCount(); col++ ) {
					extractedText += jComponent.getValueAt( row, col ) + "\t";
				}
				extractedText += " \n";
			}
		}
		else if( originalComponent instanceof JComboBox ) {
			// Empty when no item is selected.
			Object selectedItem = ( (JComboBox) originalComponent ).getSelectedItem();
			extractedText = ( selectedItem != null ) ? selectedItem.toString() : null;
		}
		else if( originalComponent instanceof JSlider ) {
			extractedText = String.valueOf( ( (JSlider) originalComponent ).getValue() );
		}
		else if( originalComponent instanceof JSpinner ) {
			extractedText = ( (JSpinner) originalComponent ).getValue().toString();
		}
		else if( originalComponent instanceof JSplitPane ) {
			int orientation = ( (JSplitPane) originalComponent ).getOrientation();

			Component topOrLeftComponent = ( orientation == JSplitPane.VERTICAL_SPLIT ) ? ( (JSplitPane) originalComponent ).getTopComponent() : ( (JSplitPane) originalComponent ).getLeftComponent();
			Component bottomOrRightComponent = ( orientation == JSplitPane.VERTICAL_SPLIT ) ? ( (JSplitPane) originalComponent ).getBottomComponent() : ( (JSplitPane) originalComponent ).getRightComponent();

			if( topOrLeftComponent != null && topOrLeftComponent instanceof JComponent ) {
				extractedText += getStringFromJComponent( (JComponent) topOrLeftComponent );
			}
			if( bottomOrRightComponent != null && bottomOrRightComponent instanceof JComponent ) {
				extractedText += getStringFromJComponent( (JComponent) bottomOrRightComponent );
			}
		}

		// Every result ends with a newline. Nested containers therefore add an extra line for each
		// level, and the GridPanel branch relies on that newline.
		if( extractedText != null ) {
			extractedText += "\n";
		}
		else {
			extractedText = "\n";
		}
		return extractedText;
	}

	public void actionPerformed( ActionEvent ae ) {
		if( ae.getActionCommand().equals( CMD_SAVE_TEXT ) ) {
			doSaveText();
		}
	}

	protected void doSaveText() {
		File file = PersistentFileChooserDialog.getFile(this, "Save Status To Text File", "Select the file where the status text will be saved to:", 
				(byte) 3, "ctc.dialog.wz", "save", 4);
		if( file == null) {
			return;
		}
		PrintWriter out = null;
		try {
			// false means an existing file is overwritten, not appended to. PrintWriter does not
			// report write errors as exceptions, so only the error from opening the file reaches
			// the catch.
			out = new PrintWriter(new FileOutputStream(file, false));
			out.println( getText() );
		} catch (IOException e) {
			JOptionPane.showMessageDialog(this, "Unable to save to " + file.getAbsolutePath() + "\n" + e.getMessage(), "Error Saving", JOptionPane.ERROR_MESSAGE);
		} finally {
			if (out != null) {
				out.flush();
				out.close();
			}
		}
	}

	public void mouseClicked( MouseEvent e ) {
	}

	/**
	 * Checked on both press and release because the popup trigger comes on different events on
	 * different platforms.
	 */
	public void mouseReleased( MouseEvent e ) {
		maybeShowPopup( e );
	}

	public void mouseEntered( MouseEvent e ) {
	}

	public void mouseExited( MouseEvent e ) {
	}

	public void mousePressed( MouseEvent e ) {
		maybeShowPopup( e );
	}

	private void maybeShowPopup( MouseEvent e ) {
		if( e.isPopupTrigger() ) {
			popup.show( e.getComponent(), e.getX(), e.getY() );
		}
	}
}
