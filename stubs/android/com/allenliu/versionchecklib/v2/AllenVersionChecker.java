// Stand-in for the version-check library's entry point (com.allenliu.versionchecklib.v2.AllenVersionChecker).
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    /** A mission that asks with the UIData's title and content, then downloads its URL. */
    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(uiData);
    }
}
