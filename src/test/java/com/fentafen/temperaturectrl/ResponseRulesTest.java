package com.fentafen.temperaturectrl;

import static com.fentafen.temperaturectrl.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fentafen.temperaturectrl.bean.response.LoginResponseBean;
import com.fentafen.temperaturectrl.net.Api;
import com.fentafen.temperaturectrl.net.ApiException;
import com.fentafen.temperaturectrl.net.CustomException;
import com.fentafen.temperaturectrl.ui.login.LoginActivity;
import com.fentafen.temperaturectrl.utils.SPUtils;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ResponseTransformer's rules on the server's {code, msg, data} answers, through the real Api and the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseRulesTest {

    /** The item or the error the call ends with. */
    private static Object result(Observable<?> call) {
        Object[] out = new Object[1];
        // The slot takes either the item or the error. RxJava 2 emits no null, so a filled slot
        // always means the call has ended.
        call.subscribe(v -> out[0] = v, e -> out[0] = e);
        waitUntil("the server's answer", () -> out[0] != null);
        return out[0];
    }

    @Test
    public void answersBecomeDataOrApiException() {
        // Called only for its effect, before the first request.
        server();
        // success: the data
        LoginResponseBean login = (LoginResponseBean) result(Api.getInstance().login(PHONE, PASSWORD, ""));
        assertFalse(login.token.isEmpty());
        // Saved so that logOut sends this token.
        SPUtils.putString(app(), Constants.TOKEN, login.token);
        // success without data: an empty string
        assertEquals("", result(Api.getInstance().logOut(app(), PHONE, PASSWORD)));

        // a server code: ApiException with the server's message
        SPUtils.putString(app(), Constants.TOKEN, "");
        ApiException e = (ApiException) result(Api.getInstance().queryTypeList(app()));
        assertEquals(CustomException.TOKEN_NULL_ERROR, e.getCode());
        assertEquals("缺少登录凭证", e.getMessage());
        // A missing token only yields the error and opens no screen, unlike the expired one below.
        assertNull(shadowOf(app()).getNextStartedActivity());

        // the logged-out token has expired: the login screen opens
        SPUtils.putString(app(), Constants.TOKEN, login.token);
        // The token is still the login's, but it was logged out above.
        e = (ApiException) result(Api.getInstance().queryTypeList(app()));
        assertEquals(CustomException.TOKEN_OUT_ERROR, e.getCode());
        assertEquals(app().getString(R.string.token_time_out_relogin), e.getMessage());
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        // Started from the application context rather than an activity, which needs a new task.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
