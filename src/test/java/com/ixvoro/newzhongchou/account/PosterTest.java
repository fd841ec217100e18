/*
 * UI tests for saving the invite poster from TuiGuang into the pictures folder. The first test
 * decodes the saved image to prove that it carries the user's invite code. The second test blocks
 * the target folder and checks that no success toast appears.
 */
package com.ixvoro.newzhongchou.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.TuiGuang;
import com.king.zxing.util.CodeUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;

/**
 * Native graphics mode draws real pixels into bitmaps, which CodeUtils.parseQRCode needs in order
 * to read the QR code back out of the saved file.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterTest extends AccountCase {

    @Test
    public void savedPosterCarriesTheInviteQrCode() {
        login(PHONE);
        TuiGuang screen = start(TuiGuang.class);
        TextView code = screen.findViewById(R.id.code);
        ImageView qr = screen.findViewById(R.id.img);
        // The QR image is produced asynchronously, so saving before it is ready would save a
        // poster without it.
        waitFor(() -> qr.getDrawable() != null);
        assertEquals("我的邀请码：888888", code.getText().toString());

        click(screen, R.id.xiazai);
        assertEquals("图片已保存至相册", toast());
        // Posters are written into a "test" folder under the public pictures directory.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "test");
        File[] saved = dir.listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
        // The code decoded from the saved poster must equal the invite code shown on the screen.
        assertEquals("888888", CodeUtils.parseQRCode(saved[0].getAbsolutePath()));
    }

    @Test
    public void aPosterThatCannotBeWrittenIsNotReportedSaved() throws IOException {
        login(PHONE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The pictures directory may not exist yet, and the blocking file cannot be created
        // without it.
        pictures.mkdirs();
        // a file where the poster folder goes: nothing can be written into it
        assertTrue(new File(pictures, "test").createNewFile());
        TuiGuang screen = start(TuiGuang.class);
        ImageView qr = screen.findViewById(R.id.img);
        waitFor(() -> qr.getDrawable() != null);
        click(screen, R.id.xiazai);
        // A failed write must not show the "saved" toast, or any other toast.
        assertNull(toast());
    }
}
