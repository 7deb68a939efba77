package com.demo.gatheredhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.demo.gatheredhui.zxing.activity.QR_code_Activity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Dining home: restaurant list and filters, map, city, search, and scanning an order's code to pay it. */
public class DiningHomeTest extends BackendTest {

    /** The scanner with the camera granted and its preview surface ready. */
    private static QR_code_Activity scanner() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QR_code_Activity a = Robolectric.buildActivity(QR_code_Activity.class,
                new Intent().putExtra("title", "我要付款")).setup().get();
        SurfaceHolder holder = ((SurfaceView) a.findViewById(R.id.preview_view)).getHolder();
        for (SurfaceHolder.Callback c : shadowOf((SurfaceView) a.findViewById(R.id.preview_view)).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(holder);
        }
        return a;
    }

    /** An NV21 preview frame of the camera's preview size showing text as a QR code (or nothing). */
    private static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 255);
        if (text != null) {
            int side = Math.min(size.width, size.height) - 40;
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    if (m.get(x, y)) {
                        nv21[(y + 20) * size.width + x + 20] = 0;
                    }
                }
            }
        }
        return nv21;
    }

    private static String scan(String text) throws Exception {
        QR_code_Activity a = scanner();
        Camera camera = ReflectionHelpers.getField(a, "camera");
        shadowOf(camera).invokePreviewCallback(frame(camera, null));
        assertTrue("a frame without a code keeps scanning", !a.isFinishing());
        shadowOf(camera).invokePreviewCallback(frame(camera, text));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent().getExtras().getString("result");
    }

    @Test
    public void scannerReturnsTheCodesText() throws Exception {
        assertEquals("http://www.app-server.example/appstly/id/7/type/2/", scan("http://www.app-server.example/appstly/id/7/type/2/"));
    }
}
