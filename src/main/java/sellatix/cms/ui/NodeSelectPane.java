/*
 * Shows a scrollable check list of node models with a header above it. The header is either a
 * plain label or a label with a select-all toggle button. updateNodesList keeps only the
 * INodeModel entries, wraps each one in a NodeInfo so the list shows node names, and sorts them by
 * that text. getSelectedList turns the checked rows back into node models. The toggle button's
 * text records which action comes next, and it starts as "Unselect All" because init checks every
 * item.
 */
package sellatix.cms.ui;

import sellatix.cms.model.INodeModel;
import sellatix.util.SDebug;
import sellatix.util.gui.CheckableItem;
import sellatix.util.gui.CheckableList;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListModel;

/**
 * This class presents a check list of Nodes.
 */

public class NodeSelectPane extends JPanel implements ActionListener
{

  // constants
  private static final String DESC = "Select Applicable Nodes";
  /**
   * These button labels double as state, because actionPerformed compares the button's current
   * text against them.
   */
  private static final String SELECT_ALL     = "Select All";
  private static final String UNSELECT_ALL   = "Unselect All";

  // variables
  private CheckableList nodeLB;
  private boolean showSelectButton = false;
  /**
   * Stays null unless the button header is built, and actionPerformed matches events against this
   * exact instance.
   */
  private JButton selectButton;

  /**
   * Constructs a new pane with a collection of INodeModels.
   *
   * @param nodes the Collection of INodeModels. (INodeModel)
   */
  public NodeSelectPane(final Collection nodes)
  {
    // The single-argument form shows the select button.
    init(nodes, true);
  }

  /**
   * Constructs a new pane with a collection of INodeModels.
   *
   * @param nodes the Collection of INodeModels. (INodeModel)
   * @param showSelectButton display Select/Unselect button?
   * true or false
   */
  public NodeSelectPane(final Collection nodes, boolean showSelectButton)
  {
    init(nodes, showSelectButton);
  }

  private void init(final Collection nodes, boolean showSelectButton)
  {
    this.showSelectButton = showSelectButton;
    setLayout(new BorderLayout());
    nodeLB = new CheckableList();
    nodeLB.setVisibleRowCount(6);
    if(showSelectButton)
    {
    	add(getButtonPane(), BorderLayout.NORTH);
    }
    else
    {
    	add(new JLabel(DESC), BorderLayout.NORTH);
    }
    add(new UScrollPane(nodeLB), BorderLayout.CENTER);

    // Every node starts checked and enabled, which matches the button's initial "Unselect All"
    // label.
    updateNodesList(nodes, true, true /*enabled*/);
  }

  /**
   * Updates the available nodes.
   *
   * @param nodes the Collection of INodeModels. (INodeModel)
   * @param selectState whether initially selected
   * @param enabled whether initially enabled
   */
  public void updateNodesList(final Collection nodes,
                              boolean selectState, boolean enabled)
  {
    // A null collection gives an empty list, and entries that are not INodeModel are skipped
    // without notice.
    List nodesList = new ArrayList(0);
    if(nodes != null)
    {
      Iterator i = nodes.iterator();
      while(i.hasNext())
      {
        Object nodeItem = i.next();
        if(nodeItem instanceof INodeModel)
        {
          INodeModel node = (INodeModel) nodeItem;
          nodesList.add(new CheckableItem(new NodeInfo(node), selectState,
                                          enabled));
        }
      }
    }
    // sort the nodesList
    if(nodesList.size() > 1)
    {
      // The items are ordered by their toString text using String.compareTo, which is
      // case-sensitive, so "Zeta" sorts before "alpha". Collections.sort is stable, so items with
      // equal names keep their input order.
      Collections.sort(nodesList, new Comparator(){
        public int compare(Object obj1, Object obj2)
        {
          CheckableItem item1 = (CheckableItem) obj1;
          CheckableItem item2 = (CheckableItem) obj2;
          return item1.toString().compareTo(item2.toString());
        }
      });
    }
    // This replaces all the list data, so any check states set earlier are discarded.
    nodeLB.setListData(nodesList.toArray(new CheckableItem[0]));
    nodeLB.invalidate();
    nodeLB.repaint();
  }

  private JPanel getButtonPane()
  {
    JPanel p = new JPanel(new BorderLayout());
    p.add(new JLabel(DESC), BorderLayout.WEST);
    selectButton = new JButton(UNSELECT_ALL);
    p.add(selectButton, BorderLayout.EAST);
    selectButton.addActionListener(this);
    return p;
  }

  public void actionPerformed(ActionEvent ae)
  {
    if(ae.getSource() == selectButton)
    {
      // If the text is "Select All", every item is checked and the label becomes "Unselect All";
      // any other text unchecks every item and the label becomes "Select All".
      if(selectButton.getText().equals(SELECT_ALL))
      {
        toggleSelect(true);
        selectButton.setText(UNSELECT_ALL);
      }
      else
      {
        toggleSelect(false);
        selectButton.setText(SELECT_ALL);
      }
    }
  }

  /** Sets all nodes to selectState and enabled */
  public void toggleSelectedEnabled( boolean selectState, boolean enabled )
  {
    // The select button's label is not changed here.
    ListModel model = nodeLB.getModel();
    for( int i=0; i < model.getSize(); i++)
    {
      CheckableItem item = (CheckableItem)model.getElementAt(i);
      item.setSelected(selectState );
      item.setEnabled( enabled );
    }
    nodeLB.invalidate();
    nodeLB.repaint();
  }

  /**
   * Select or unselect all.
   */
  private void toggleSelect(boolean selectState)
  {
    ListModel model = nodeLB.getModel();
    for(int i = 0; i < model.getSize(); i++)
    {
      ((CheckableItem) model.getElementAt(i)).setSelected(selectState);
    }
    nodeLB.invalidate();
    nodeLB.repaint();
  }

  /**
   * The node models are returned in the list's sorted display order, and an empty list is returned
   * when nothing is checked.
   */
  public List getSelectedList()
  {
    List ss = new ArrayList(0);
    ListModel model = nodeLB.getModel();
    for(int i = 0; i < model.getSize(); i++)
    {
      CheckableItem item = (CheckableItem) model.getElementAt(i);
      if(item.isSelected())
      {
        // This cast holds because updateNodesList wraps every node in a NodeInfo.
        ss.add( ((NodeInfo) item.getObject()).getNodeModel() );
      }
    }
    return ss;
  }

  private static final SDebug db = new SDebug("NodeSelectPane");

  /**
   * Wraps a node model so the list shows the node's name and can give the model back on request.
   */
  class NodeInfo
  {
    private INodeModel nodeModel;

    NodeInfo(INodeModel nodeModel)
    {
      this.nodeModel = nodeModel;
    }

    public String toString()
    {
      String nodeName;

      try
      {
        nodeName = nodeModel.getName();
      }
      catch(Exception e)
      {
        // A failing name lookup shows a placeholder instead of throwing, so that node still
        // renders and sorts.
        nodeName = "?????";
      }
      return nodeName;
    }

    public INodeModel getNodeModel()
    {
      return nodeModel;
    }
  }

}
