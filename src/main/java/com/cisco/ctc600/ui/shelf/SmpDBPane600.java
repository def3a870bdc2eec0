/*
 * Handles the database pane's backup and restore buttons by opening a BackupRestoreDialog in mode
 * 1 or 2 for the node model. destroy detaches this listener from both buttons before the base
 * cleanup.
 */
package com.cisco.ctc600.ui.shelf;

import sellatix.cms.ui.BackupRestoreDialog;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.shelf.SmpDBPane;
import sellatix.util.SDebug;

import java.awt.event.ActionEvent;

public class SmpDBPane600 extends SmpDBPane
{
  public SmpDBPane600(String name, TabbedView parent)
  {
    super(name, parent);
  }

  public void actionPerformed(ActionEvent e)
  {
    Object source = e.getSource();

    // Any exception from building or showing the dialog is only logged, so the action handler
    // never throws.
    try
    {
      // mode 1: backup, mode 2: restore
      if (source == backupButton)
      {
        new BackupRestoreDialog(this, nodeModel, 1).show();
      }

      else if (source == restoreButton)
      {
        new BackupRestoreDialog(this, nodeModel, 2)
            .show();
      }
    }
    catch (Exception ex)
    {
        SDebug.printStackTrace(ex);
    }

  }
  public void destroy()
  {
    // Null checks let destroy run even when a button was never created.
    if (restoreButton != null)
        restoreButton.removeActionListener(this);
    if (backupButton != null)
        backupButton.removeActionListener(this);
    super.destroy();
  }
}
