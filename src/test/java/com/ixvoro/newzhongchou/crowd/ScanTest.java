/*
 * Encodes a URL as a 240 by 240 QR code and paints it into an RGB image. That image is handed to
 * the Scan screen, which is opened with isLocal set after a login. The result can only be seen in
 * the log, so the test waits for the zmh tag before reading its first message.
 */
package com.ixvoro.newzhongchou.crowd;

import static org.junit.Assert.assertEquals;

import com.dorredex.common.widget.TitleBar;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.Scan;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends CrowdCase {

    @Test
    public void aQrCodeIsReadFromAPickedImage() throws Exception {
        login(PHONE);
        BitMatrix code = new QRCodeWriter().encode("https://shop.example/yao/1", BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                // Set modules become black (0) and unset ones white, giving the plain two-tone
                // code a reader expects.
                image.setRGB(x, y, code.get(x, y) ? 0 : 0xffffff);
            }
        }
        picture("code.png", image);
        Scan scan = start(intent(Scan.class).putExtra("isLocal", true));
        click(((TitleBar) scan.findViewById(R.id.titlebar)).getRightTextView());
        waitFor(() -> !ShadowLog.getLogsForTag("zmh").isEmpty());
        // The logged message is the decoded text with "--" appended, so the expected value carries
        // that suffix.
        assertEquals("https://shop.example/yao/1--", ShadowLog.getLogsForTag("zmh").get(0).msg);
    }
}
