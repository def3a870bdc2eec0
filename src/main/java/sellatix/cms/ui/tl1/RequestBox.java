/*
 * Builds the request area: a label, an entry field that runs its text when its action fires, and
 * Connect, Disconnect and Close buttons that call into TL1ClientPanel. executeCommand splits the
 * text into single TL1 commands and puts a generated ctag wherever '$' stands in the ctag field.
 * It then hands each command to TL1ClientPanel for writing, the history and the summary. getReqEnd
 * turns the backslash escapes in the line-end field, preset to the four characters \r\n, into the
 * control characters that write appends. display() must run first.
 */
package sellatix.cms.ui.tl1;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RequestBox
{
	private GridBagLayout gbl = new GridBagLayout();
	private GridBagConstraints gbc = new GridBagConstraints();	

	private JPanel requestPanel;
	private EntryField tl1RequestTextField;
	private JTextField tl1ReqEndTextField;
	private JLabel tl1RequestLabel;
	private JPanel buttonPanel;	
	private JButton connectButton, disconnectButton, closeButton;
	private TL1ClientPanel tl1Client;
		
	public RequestBox(TL1ClientPanel tl1Client)
	{
		this.tl1Client = tl1Client;
	}

	public JComponent getClientPanel()
	{
		return requestPanel;
	}

	public void display()
	{

		requestPanel = new JPanel();		
			   
		tl1RequestLabel = new JLabel("TL1 request (ctag can be generated automatically by using the $ symbol)");
		tl1RequestTextField = new EntryField(80);
		tl1RequestTextField.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					executeCommand(tl1RequestTextField.getText());
				}
			}
		);
				
		
		buttonPanel = new JPanel();
	    
		
		connectButton = new JButton("Connect");
		connectButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						tl1Client.connect();
					}
					catch (java.io.IOException ex)
					{
						// Connect failures are shown in the message log instead of being thrown
						// further.
						tl1Client.printlnError("\n\nTL1 client connection error.");
						tl1Client.printlnError(ex.toString());
					}
				}
			}
		);
		buttonPanel.add(connectButton);
		
		disconnectButton = new JButton("Disconnect");
		disconnectButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					tl1Client.disconnect();
				}
			}
		);
		// Starts disabled, and TL1ClientPanel toggles the two buttons as the connection opens and
		// closes.
		disconnectButton.setEnabled(false);
		buttonPanel.add(disconnectButton);
		
		tl1ReqEndTextField = new JTextField("\\r\\n", 10);

		closeButton = new JButton("Close");
		closeButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					tl1Client.disconnect();
					// Disconnects first, then hides and disposes the frame that holds the client
					// panel.
					Frame topFrame = JOptionPane.getFrameForComponent(tl1Client);
					topFrame.setVisible(false);
					topFrame.dispose();
				}
			}
		);
		buttonPanel.add(closeButton);

		requestPanel.setLayout(gbl);
		
    
	    gbc.fill = GridBagConstraints.NONE;
	    gbc.anchor = GridBagConstraints.WEST;		

		gbc.gridy = 0;
		gbc.gridx = 0;		
		gbc.gridwidth = 10;

		requestPanel.add(tl1RequestLabel,gbc);

		gbc.fill = GridBagConstraints.HORIZONTAL;		
		gbc.gridy = 1;
		gbc.weightx = 1.0;

		requestPanel.add(tl1RequestTextField,gbc);

		gbc.fill = GridBagConstraints.NONE;
		gbc.gridy = 2;
		gbc.weightx = 0.0;

		requestPanel.add(buttonPanel,gbc);
	}

	public void setTl1RequestText(HistoryItem item)
	{
		if (item == null)
			tl1RequestTextField.setText("");
		else
			tl1RequestTextField.setText(item.value());
	}
	
	public void setConnectButtonEnabled(boolean enabled)
	{
		connectButton.setEnabled(enabled);
	}
	
	public void setDisconnectButtonEnabled(boolean enabled)
	{
		disconnectButton.setEnabled(enabled);
	}
    
	public String getReqEnd()
	{
		String rendText = tl1ReqEndTextField.getText();
		int lastIndex = 0;
		int index;
		StringBuffer buf = null;

		// Walks each backslash from lastIndex: n, r and t become LF, CR and TAB, and a doubled
		// backslash becomes one backslash. With the default text, \r and then \n each use up two
		// characters, which yields CR LF. Any other escape pair is copied as typed.
		while ( (index = rendText.indexOf((int)'\\', lastIndex)) != -1)
		{
			if (index+1 < rendText.length())
			{
				int c = 0;
				if (buf == null) buf = new StringBuffer();
				switch (rendText.charAt(index+1))
				{
					case 'n':
						c = 0x0A;
						break;
					case 'r':
						c = 0x0D;
						break;
					case 't':
						c = 0x09;
						break;
					case '\\':
						c = '\\';
						break;
					default:
						buf.append(rendText.substring(lastIndex, index+2));
				}

				// c stays 0 only on the default branch, which has already copied the text up to
				// and including the pair.
				if (c != 0)
				{
					buf.append(rendText.substring(lastIndex,index));
					buf.append((char) c);
				}
				lastIndex = index+2;
			}
		}

		// lastIndex stays 0 when no escape was handled, so text without backslashes is returned
		// unchanged.
		if (lastIndex != 0)
		{
			buf.append(rendText.substring(lastIndex));
			rendText = buf.toString();
		}

		return rendText;
	}

	public void executeCommand(String reqText)
	{
		if (reqText == null)
			return;
		
		if (reqText.length() <= 0)
			return;

		ArrayList cmdList = new ArrayList();		
		TL1CtagGen ctagGen = TL1CtagGen.instance();
				
		
		char endChar = reqText.charAt(reqText.length() - 1);
		
		// Delimiters are returned as tokens, so each command can be joined again with the ';' or
		// '?' that ended it.
		StringTokenizer st = new StringTokenizer(reqText,";?", true);

		while (st.hasMoreTokens())
		{
			String cmd = st.nextToken().trim();
			if (cmd == null || cmd.length() <= 0) continue;
			         	
			String semi = "";
			// A command with no delimiter after it, at the end of the text, gets ';' appended.
			// Otherwise the next token, which is its own delimiter, is taken here.
			if (!cmd.equals(";") && !cmd.endsWith("?"))
			{
				if (st.countTokens() > 0)
					semi = st.nextToken();
				else
					semi = ";";
			}
			
			String cmdSemi = cmd + semi;
			StringBuffer requestSB = new StringBuffer(cmdSemi);
						 
			// the ctag field follows the third ':'
			int ctagPos = -1;
			String str = requestSB.toString();
			// Finds the third ':', since the ctag lies between it and the next ':', ';' or '?'.
			// For example, in RTRV-ALM-ALL:::$; the colons sit at 12, 13 and 14, and the '$' at 15
			// is replaced by a ctag such as C0.
			for (int i = 0; i < 3; i++)
			{
				ctagPos = str.indexOf(':',ctagPos+1);
				if (ctagPos == -1) break;
			}

			int ctagUsePos = -1;
			if (ctagPos > -1)
			{
				for (int i = ctagPos+1 ; i < str.length(); i++)
				{
					char c = str.charAt(i);

					if (c == ':' )
					{
						ctagPos = -1;
						break;
					}
					else if (c == ';' )
					{
						ctagPos = -1;
						break;
					}
					else if (c == '?' )
					{
						ctagPos = -1;
						break;
					}
					else if (c == '$' )
					{
						ctagUsePos = i;
						break;
					}
				}
			}

			String ctag = null;
			if (ctagUsePos != -1)
			{
				ctag = ctagGen.getCtag();
				requestSB.replace(ctagUsePos,ctagUsePos+1,ctag);
			}

			// The request goes out with its ctag filled in. The history receives cmdSemi with '$'
			// still in it, while the summary records the sent text.
			tl1Client.write(requestSB.toString());
						
			tl1Client.appendToHistoryLog(cmdSemi);
			tl1Client.appendToSummaryLog(requestSB.toString());
    		
    		// TL1 request text field		
			tl1RequestTextField.setText("");
		}
    	
	}

}
