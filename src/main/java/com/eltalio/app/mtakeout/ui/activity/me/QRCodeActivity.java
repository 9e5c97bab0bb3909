/*
 * Builds the pay code text from the stored login name and the optional extras, and shows it as
 * text. It then draws the same text as a QR bitmap by copying each module of the encoded matrix
 * into a pixel array.
 */
package com.eltalio.app.mtakeout.ui.activity.me;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * The pay code screen: shows the code that the counter reads to charge the logged-in user,
 * made of the account, the business type ("busiType" extra) and the order ("objId" extra) if any,
 * as a QR image with its text beneath.
 */
public class QRCodeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.qrcode_title);
        String busiType = getIntent().getStringExtra("busiType");
        String objId = getIntent().getStringExtra("objId");
        // Example: login name "u1", busiType "2" and objId "88" give "u1-2-88". With no objId the
        // code is "u1-2", and with neither extra it is "u1-".
        String code = PreferenceUtils.getString("LOGINNAME") + "-" + (busiType == null ? "" : busiType)
                + (objId == null ? "" : "-" + objId);
        ((TextView) findViewById(R.id.tv_content)).setText(code);
        try {
            // Asks for a 480 by 480 matrix; the loops below read its actual size back rather than
            // assuming it.
            BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 480, 480);
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    // Row-major layout: the pixel at column x of row y sits at y times width plus
                    // x. Set modules are black and the rest are white.
                    pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            ((ImageView) findViewById(R.id.iv_qrcode)).setImageBitmap(Bitmap.createBitmap(pixels,
                    matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            // If encoding fails, the image stays empty while the text above is still shown.
            e.printStackTrace();
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
