// Stand-in for yzq's zxing library Constant (not served by any registry): the intent keys of the
// scan screen.
package com.yzq.zxinglibrary.common;

public class Constant {

    /** extra of the scan request: a ZxingConfig */
    public static final String INTENT_ZXING_CONFIG = "zxingConfig";
    /** extra of the scan result: the decoded text */
    public static final String CODED_CONTENT = "codedContent";
}
