package com.torvalio.phoneopendoor.module.login;

import static org.junit.Assert.assertTrue;

import com.torvalio.phoneopendoor.AppTestSupport;
import com.torvalio.phoneopendoor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestSupport {

    @Test
    public void launcherShowsTheLoginScreen() {
        LoginActivity activity = launch(LoginActivity.class, null);
        String shown = texts(activity.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("本机号码"));
        assertTrue(activity.findViewById(R.id.btn_one_click).isShown());
    }
}
