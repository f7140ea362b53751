/*
 * Launches LoginActivity against a fresh PodServer as a launcher would, lets it settle for a
 * second, then prints the server port and the shown texts and writes the decor view to
 * target/screenshot-login.png.
 */
package com.torvalio.phoneopendoor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.torvalio.phoneopendoor.module.login.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the stand-in server, launches LoginActivity as the launcher would, prints
 * what the screen shows and saves a screenshot to target/screenshot-login.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server on http://127.0.0.1:" + server.getPort() + "/");
        LoginActivity activity = launch(LoginActivity.class, null);
        settle(1000);
        View screen = activity.getWindow().getDecorView();
        System.out.println("screen shows: " + texts(screen));
        // The NATIVE graphics mode makes draw paint real pixels into this bitmap, which is sized
        // from the laid-out decor view.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory; FileOutputStream throws if the target directory does
        // not exist.
        File file = new File("target/screenshot-login.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
