// Replaces the Gprinter (佳博) Android SDK's com.gprinter.command.LabelCommand (vendor jar, not served):
// only the members the app calls. It builds TSPL label commands for real: each call appends the
// command text (or the BITMAP raster) to one byte vector, which getCommand() hands to the port.
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public class LabelCommand {

    public enum DIRECTION {
        FORWARD(0), BACKWARD(1);
        private final int value;
        DIRECTION(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    public enum MIRROR {
        NORMAL(0), MIRROR(1);
        private final int value;
        MIRROR(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    public enum RESPONSE_MODE {
        ON("ON"), OFF("OFF"), BATCH("BATCH");
        private final String value;
        RESPONSE_MODE(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    public enum FONTTYPE {
        FONT_1("1"), FONT_2("2"), FONT_3("3"), FONT_4("4"), FONT_5("5"),
        SIMPLIFIED_CHINESE("TSS24.BF2"), TRADITIONAL_CHINESE("TST24.BF2"), KOREAN("K");
        private final String value;
        FONTTYPE(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    public enum ROTATION {
        ROTATION_0(0), ROTATION_90(90), ROTATION_180(180), ROTATION_270(270);
        private final int value;
        ROTATION(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    public enum FONTMUL {
        MUL_1(1), MUL_2(2), MUL_3(3), MUL_4(4), MUL_5(5), MUL_6(6), MUL_7(7), MUL_8(8), MUL_9(9), MUL_10(10);
        private final int value;
        FONTMUL(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    public enum FOOT {
        F2(0), F5(1);
        private final int value;
        FOOT(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    private final Vector<Byte> command = new Vector<>(4096, 1024);

    /** Appends str in the given charset (the app uses GB2312); an unknown charset adds nothing. */
    public void addStrToCommand(String str, String charset) {
        if (str == null) return;
        try {
            for (byte b : str.getBytes(charset)) {
                command.add(b);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void addStr(String str) {
        addStrToCommand(str, "GB2312");
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xMul, FONTMUL yMul, String text) {
        addStr("TEXT " + x + "," + y + ",\"" + font.getValue() + "\"," + rotation.getValue() + ","
                + xMul.getValue() + "," + yMul.getValue() + ",\"" + text + "\"\r\n");
    }

    public void addBox(int x, int y, int xEnd, int yEnd, int thickness) {
        addStr("BOX " + x + "," + y + "," + xEnd + "," + yEnd + "," + thickness + "\r\n");
    }

    public void addBar(int x, int y, int width, int height) {
        addStr("BAR " + x + "," + y + "," + width + "," + height + "\r\n");
    }

    public void addCashdrwer(FOOT foot, int t1, int t2) {
        addStr("CASHDRAWER " + foot.getValue() + "," + t1 + "," + t2 + "\r\n");
    }

    /**
     * BITMAP x,y,widthBytes,height,0,raster: the bitmap is scaled to nWidth dots wide (height in
     * proportion); each row is packed MSB first, a bit of 1 for a light pixel (not printed) and 0
     * for a dark one (printed).
     */
    public void addBitmap(int x, int y, int nWidth, Bitmap bitmap) {
        if (bitmap == null) return;
        int width = (nWidth + 7) / 8 * 8;
        int height = bitmap.getHeight() * width / bitmap.getWidth();
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int widthBytes = width / 8;
        addStr("BITMAP " + x + "," + y + "," + widthBytes + "," + height + ",0,");
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < widthBytes; col++) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int pixel = scaled.getPixel(col * 8 + bit, row);
                    int gray = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                    if (Color.alpha(pixel) < 128 || gray > 128) {
                        b |= 0x80 >> bit;
                    }
                }
                command.add((byte) b);
            }
        }
        addStr("\r\n");
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
