package com.fentafen.temperaturectrl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fentafen.temperaturectrl.bean.FunctionCodeConstants;
import com.fentafen.temperaturectrl.utils.CommonUtils;
import com.fentafen.temperaturectrl.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The function-code rule that gates several jobs: the codes a login stores decide what a user may do.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionCodeTest {

    @Test
    public void noFunctionFollowsTheStoredCodes() {
        Context context = RuntimeEnvironment.getApplication();
        // 未登录：没有任何功能
        assertTrue(CommonUtils.noFunction(context, FunctionCodeConstants.search));

        // Codes are stored as one comma-separated string under FUNCTION_CODES, as a login stores
        // them.
        SPUtils.putString(context, Constants.FUNCTION_CODES, "E101,E102,E110");
        assertFalse(CommonUtils.noFunction(context, FunctionCodeConstants.search));
        assertFalse(CommonUtils.noFunction(context, FunctionCodeConstants.addGroup));
        // This code is not among the three stored, so the function is denied.
        assertTrue(CommonUtils.noFunction(context, FunctionCodeConstants.powerOnOff));
        // a code is matched whole, not as a part of another
        assertTrue(CommonUtils.noFunction(context, "E10"));
    }
}
