/*
 * Scans a QR code with the old Camera API: the camera opens only once the preview surface exists
 * and camera permission is held, and its preview callback hands every frame to a ZXing QR reader.
 * The first frame that decodes closes the camera, sets the text as the result and finishes.
 * onResume, surfaceCreated and the permission result all call openCamera, which returns early
 * until every condition holds; onPause and surfaceDestroyed release the camera.
 */
package com.demo.gatheredhui.zxing.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.util.ToastUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * 扫描二维码：相机预览的每一帧交给 ZXing 解码，解出后返回 RESULT_OK，extra "result" 为二维码的文字；返回则取消。
 * 传入 title（标题）、title_color（标题栏颜色）、title_text_color（标题文字颜色）。
 */
public class QR_code_Activity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private SurfaceHolder holder;
    private Camera camera;
    /**
     * One reader is reused across frames and reset after every attempt.
     */
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        Intent intent = getIntent();
        TextView title = (TextView) findViewById(R.id.text_title);
        title.setText(intent.getStringExtra("title"));
        // Missing colour extras fall back to the R.color.white and R.color.red resources.
        title.setTextColor(intent.getIntExtra("title_text_color", getResources().getColor(R.color.white)));
        findViewById(R.id.layout_title_bg).setBackgroundColor(intent.getIntExtra("title_color", getResources().getColor(R.color.red)));
        findViewById(R.id.relative_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
        // When permission is missing, opening waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, as when the request is interrupted, counts as a denial and closes
        // the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ToastUtil.show(this, "没有相机权限，无法扫描");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera after a pause; does nothing until the surface exists.
        openCamera();
    }

    @Override
    protected void onPause() {
        // The camera is released on every pause so other apps can take it.
        closeCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing holder keeps openCamera from attaching to a surface that is gone.
        this.holder = null;
        closeCamera();
    }

    /** 有预览面、有权限、相机还没开时打开相机并开始预览 */
    private void openCamera() {
        // These checks make the repeated calls from onResume, surfaceCreated and the permission
        // result harmless.
        if (camera != null || holder == null
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Any failure while opening, such as a camera already in use, releases what was opened
            // and ends the screen.
            closeCamera();
            ToastUtil.show(this, "无法打开相机");
            finish();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // Unhooking the callback before stopping keeps frames from reaching onPreviewFrame
            // after release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** 预览帧是 NV21：前 width*height 字节是亮度，解码只用它 */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The source covers the whole frame, with no crop and no mirroring.
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
                size.width, size.height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            // Closing before finishing stops later frames from decoding again.
            closeCamera();
            setResult(RESULT_OK, new Intent().putExtra("result", result.getText()));
            finish();
        } catch (ReaderException e) {
            // 这一帧里没有二维码，等下一帧
        } finally {
            // Clears the reader's state for the next frame whether decoding succeeded or not.
            reader.reset();
        }
    }
}
