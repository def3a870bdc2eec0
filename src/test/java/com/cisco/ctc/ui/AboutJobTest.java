package com.cisco.ctc.ui;

import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import sellatix.cms.loader.ElementFactoryFinder;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NeStandInProcess;

/** Help > About: the build info of the node's element code, as the About box lists it per node. */
public class AboutJobTest {
    @BeforeClass
    public static void startNe() throws Exception {
        NeStandInProcess.shared();
    }

    @After
    public void dropLoginNode() {
        // Logging out after each test drops the login node, so every login starts afresh.
        NeStandInProcess.logout();
    }

    @Test(timeout = 60000)
    public void nodeBuildInfoIsTheSoftwareOfItsElementCode() throws Exception {
        INodeModel node = NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER,
                NeStandInProcess.PASSWORD).getNodeModel();
        String info = ElementFactoryFinder.getElementFactory(node).getBuildInfo(node);
        // The info string is the failure message, so a mismatch shows what was reported.
        assertTrue(info, info.startsWith(node.getSwVersion()));
    }
}
