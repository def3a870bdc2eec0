/*
 * Imports ANS parameters from the wizard info through a fresh ANSHelper. Start and end are logged
 * to the CTM log or the colour pane. Status moves idle → working → completed within a single
 * doTask call.
 */
package sellatix.cms.ui.nodesetup;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.ans.ANSHelper;

import java.awt.Color;

public class AnsManager extends WzTask {

    private NsdWizardInfo wzInfo;
    private NsdWizardInfo.ColorPane logArea;
    private NsdWizardInfo.CtmLog logCtm;
    private NodeModelDelegate node;
    private ANSHelper ansHelper;

    public AnsManager(NsdWizardInfo wz, NodeModelDelegate nmd) {
        if (wz.isCtm())
            logCtm = wz.getCtmLog();
        else
            logArea = wz.getLogArea();
        node = nmd;
        wzInfo = wz;
        status = "idle";
    }

    public synchronized void doTask() {
        status = "working";
        if( wzInfo.isCtm() )
            logCtm.append(">> Starting ANS Parameters import...\n");
        else
            logArea.append(Color.BLUE, ">> Starting ANS Parameters import...\n");
        // A new helper is built on every run, with null as its first argument.
        ansHelper = new ANSHelper(null, node);
        ansHelper.importAnsParams(wzInfo);
        if( wzInfo.isCtm() ) {
            logCtm.append(">> Done...\n");
            logCtm.append("------------------------------------------------");
        } else {
            logArea.append(Color.BLUE, ">> Done...\n");
            logArea.append(Color.BLUE, "------------------------------------------------");
        }
        status = "completed";
    }

    public String getStatus() {
        return status;
    }

}
